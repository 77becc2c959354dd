/*
 * Shows TextBean titles with an underline indicator visible only on the row at selectedPosition.
 * setSelectedPosition moves it by refreshing just the old and new rows, and setItemsAndSelect
 * replaces the list and picks a row in one step.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

import java.util.List;

public class TextSelectUnderlineAdapter extends ItemListAdapter<TextBean> {
    /**
     * -1 means no row is underlined.
     */
    private int selectedPosition = -1;
    private String value = null;
    private int layoutId = R.layout.item_text_select_underline;

    public TextSelectUnderlineAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextSelectUnderlineViewHolder();
    }

    private final class TextSelectUnderlineViewHolder extends BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView selectView = findViewById(R.id.select_iv);

        private TextSelectUnderlineViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItemAt(position).title);
            if (selectedPosition == position) {
                selectView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the indicator's space, so a row keeps the same
                // size whether selected or not.
                selectView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public TextBean getSelectedItem() {
        return getItemAt(selectedPosition);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemsAndSelect(List<TextBean> beans, int index) {
        // setItems already notifies a full change; the second notify follows the new index being
        // stored.
        setItems(beans);
        selectedPosition = index;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        // The old index is saved before it is overwritten so both rows can be refreshed. Example:
        // moving from 2 to 4 refreshes rows 2 and 4.
        int temp = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(temp);
        notifyItemChanged(selectedPosition);
    }

    public TextSelectUnderlineAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }


}
