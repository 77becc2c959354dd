/*
 * Renders tool categories as tabs. The selected tab is bold at size 22 with its underline visible,
 * and the others are normal at size 15 with the line hidden. selectTab moves the selection by
 * rewriting only the flags that differ from the target and refreshing just those rows. The layout
 * comes from the constructor that was used, and every holder inflates it through the outer
 * adapter's layoutRes.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.ToolsTypeBean;

import java.util.List;

public class ToolsLeftAdapter extends ItemListAdapter<ToolsTypeBean> {

    /**
     * Both constructors set this before any holder is created, and each holder reads it when it is
     * constructed.
     */
    private int layoutRes = -1;

    public ToolsLeftAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_tools_left;
    }

    public ToolsLeftAdapter(@NonNull Context context, int res) {
        super(context);
        layoutRes = res;
    }

    public void selectTab(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean item = getItems().get(i);
            // Since == binds tighter than ^, the test is true only where the flag disagrees with
            // "i is the target". Example with tab 0 selected and selectTab(2): i=0 gives
            // true^false, so it is cleared; i=1 gives false^false and is skipped; i=2 gives
            // false^true, so it is set. A position outside the list clears every tab.
            if (item.selected ^ position == i) {
                item.selected = position == i;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void setItems(@Nullable List<ToolsTypeBean> items) {
        super.setItems(items);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolsLeftHolder();
    }

    private final class ToolsLeftHolder extends BaseItemViewHolder {
        private final TextView titleTv;
        private final ImageView lineIv;

        {
            titleTv = findViewById(R.id.title_tv);
            lineIv = findViewById(R.id.line_iv);
        }

        private ToolsLeftHolder() {
            super(layoutRes);
        }

        @Override
        public void bind(final int position) {
            ToolsTypeBean bean = getItemAt(position);
            titleTv.setText(bean.getName());
            // Both branches set typeface, size and line visibility, because recycled holders keep
            // the previous tab's styling. INVISIBLE keeps the line's space, so the row height
            // stays the same.
            if (bean.selected) {
                titleTv.setTypeface(null, Typeface.BOLD);
                titleTv.setTextSize(22);
                lineIv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setTextSize(15);
                titleTv.setTypeface(null, Typeface.NORMAL);
                lineIv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
