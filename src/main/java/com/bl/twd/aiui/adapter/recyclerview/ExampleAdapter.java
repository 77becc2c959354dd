/*
 * Shows example TextBean items as title and text rows, optionally limited to the first few
 * entries. getDataSize reports itemLimit rather than the list size. toggleExpand switches that
 * limit between the full count and at most three, then redraws. The row layout can be swapped
 * through the second constructor.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

public class ExampleAdapter extends ItemListAdapter<TextBean> {
    private int layoutRes = R.layout.item_create_example;
    /**
     * Starts at 0, so getDataSize reports 0 until setItemLimit or toggleExpand sets it.
     */
    int itemLimit = 0;

    public ExampleAdapter(Context context) {
        super(context);
    }

    public ExampleAdapter(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public @NonNull BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleViewHolder();
    }

    private final class ExampleViewHolder extends BaseItemViewHolder {

        private final TextView titleText = findViewById(R.id.title_tv);
        private final TextView contentText = findViewById(R.id.content_tv);

        private ExampleViewHolder() {
            // Reads the enclosing adapter's layoutRes, which the constructors set before any
            // holder is created.
            super(layoutRes);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItemAt(position);
            titleText.setText(bean.title);
            contentText.setText(bean.text);
        }
    }

    @Override
    public int getDataSize() {
        return itemLimit;
    }

    /**
     * Switches between the full item count and at most 3 rows. Any limit other than the full count counts
     * as collapsed, so that toggle expands.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void toggleExpand() {
        // 如果当前数据条数下条数相等表示应该收起条数
        if (itemLimit == getItems().size()) {
            // Example: with 5 items and a limit of 5 this gives 3; with 2 items it gives 2, so a
            // short list looks the same either way.
            itemLimit = Math.min(3, getItems().size());
        } else {
            itemLimit = getItems().size();
        }
        notifyDataSetChanged();
    }

    public void setItemLimit(int itemLimit) {
        // This setter does not notify the adapter, so a caller changing the limit while the list
        // is shown must trigger the refresh itself.
        this.itemLimit = itemLimit;
    }
}
