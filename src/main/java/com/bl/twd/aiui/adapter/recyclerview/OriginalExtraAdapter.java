/*
 * Shows TextBean options as rows with a title and icon, highlighting the row at selectedPosition.
 * The selected row gets the theme color and imgId2, and the others get the title color and imgId.
 * setSelectedPosition rebinds every row, so the old highlight is cleared. The row layout defaults
 * to item_orginal_extra, and the second constructor can replace it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

public class OriginalExtraAdapter extends ItemListAdapter<TextBean> {
    /**
     * Defaults to 1, so the second row is highlighted until a caller picks another.
     */
    private int selectedPosition = 1;
    private int layoutId = R.layout.item_orginal_extra;

    public OriginalExtraAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because the previous position is not kept.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OriginalExtraViewHolder();
    }

    private final class OriginalExtraViewHolder extends BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView iconView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private OriginalExtraViewHolder() {
            // layoutId is read only when a holder is created, after the constructor has run, so
            // the layout given to the second constructor is the one inflated.
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItemAt(position);
            contentView.setText(bean.title);
            if (position == selectedPosition) {
                itemLayout.setSelected(true);
                contentView.setTextColor(getColor(R.color.theme_color));
                // The icon is set as the view's background, not as its image source.
                iconView.setBackgroundResource(bean.imgId2);
            } else {
                itemLayout.setSelected(false);
                contentView.setTextColor(getColor(R.color.title_color));
                iconView.setBackgroundResource(bean.imgId);
            }
        }
    }

    public OriginalExtraAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
