/*
 * Shows strings with a select indicator, where the marked row is chosen by position or, while no
 * position is set, by matching its text to a stored value. Setting either one redraws every row,
 * and bind decides per row which rule applies.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.utils.StringUtil;

import java.util.List;

public class TextSelectAdapter3 extends ItemListAdapter<String> {
    /**
     * -1 means no position is chosen, which hands selection over to selectedValue.
     */
    private int selectedPosition = -1;
    private String selectedValue = null;
    private int layoutId = R.layout.item_text_select;

    public TextSelectAdapter3(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextSelectViewHolder();
    }

    private final class TextSelectViewHolder extends BaseItemViewHolder {
        private final TextView contentView = findViewById(R.id.content_tv);
        private final ImageView selectView = findViewById(R.id.select_iv);

        private TextSelectViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentView.setText(getItemAt(position));
            // Position wins over value. Example: items a, b, c with value "b" mark b while the
            // position is -1; after setSelectedPosition(0), a is marked whatever the value holds.
            if (selectedPosition == -1) {
                if (StringUtil.isEmpty(selectedValue)) {
                    selectView.setSelected(false);
                } else {
                    if (selectedValue.equals(getItemAt(position))) {
                        selectView.setSelected(true);
                        selectedPosition = -1;
                    } else {
                        selectView.setSelected(false);
                    }
                }
            } else {
                selectView.setSelected(selectedPosition == position);
            }
        }
    }

    public String getSelectedItem() {
        // Reads by index, so it returns an item only once a position has been set; a selection
        // made by value is not reflected here.
        return getItemAt(selectedPosition);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedValue(String value) {
        this.selectedValue = value;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemsAndSelect(List<String> beans, int index) {
        // The list is stored before the position, so the full redraw from setSelectedPosition
        // binds the new items.
        setItems(beans);
        setSelectedPosition(index);
    }

    public TextSelectAdapter3(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

}
