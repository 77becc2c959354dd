/*
 * Renders tool categories as rounded tiles. A selected tile gets an outlined background, the entry
 * named "更多" gets the theme text color, and each tile gets an icon looked up by the category's id
 * string. selectTab changes only the flags that differ from the target and refreshes just those
 * rows. The layout comes from the constructor that was used, through layoutRes.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.ToolsTypeBean;
import com.bl.twd.utils.Utils;

import java.util.List;

public class ToolsSortAdapter extends ItemListAdapter<ToolsTypeBean> {

    /**
     * Set by both constructors before any holder exists. ToolsSortHolder reads it in its
     * constructor to pick the layout it inflates.
     */
    private int layoutRes = -1;

    public ToolsSortAdapter(@NonNull Context context) {
        super(context);
        layoutRes = R.layout.item_tools_sort;
    }

    public ToolsSortAdapter(@NonNull Context context, int res) {
        super(context);
        layoutRes = res;
    }

    public void selectTab(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean item = getItems().get(i);
            // Flags are rewritten only where they disagree with "i is the target", because ==
            // binds tighter than ^. Unchanged rows are not notified, and a position outside the
            // list clears every tile.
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
        return new ToolsSortHolder();
    }

    private final class ToolsSortHolder extends BaseItemViewHolder {
        private final TextView titleTv;
        private final ImageView hotIv;
        private final LinearLayout itemLl;

        {
            titleTv = findViewById(R.id.title_tv);
            hotIv = findViewById(R.id.hot_iv);
            itemLl = findViewById(R.id.item_ll);
        }

        private ToolsSortHolder() {
            super(layoutRes);
        }

        @Override
        public void bind(final int position) {
            ToolsTypeBean bean = getItemAt(position);
            titleTv.setText(bean.getName());
            // Both branches set the background, because recycled holders keep the previous tile's
            // background.
            if (bean.selected) {
                itemLl.setBackgroundResource(R.drawable.stoke_theme_cf5f5f5_r12);
            } else {
                itemLl.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
            }
            // The "更多" entry is recognised by its displayed name, so renaming that entry would
            // lose the theme color.
            if ("更多".equals(bean.getName())) {
                titleTv.setTextColor(ToolsSortAdapter.this.getColor(R.color.theme_color));
            } else {
                titleTv.setTextColor(ToolsSortAdapter.this.getColor(R.color.title_color));
            }

            // The icon comes from a map keyed by the category id string. An id with no entry falls
            // back to the generic ic_tools_sort_ty icon instead of leaving the image unset.
            Integer integer = Utils.getToolsMap().get(bean.getIdStr());

            if (integer == null) {
                integer = R.mipmap.ic_tools_sort_ty;
            }

            hotIv.setImageResource(integer);
        }
    }
}
