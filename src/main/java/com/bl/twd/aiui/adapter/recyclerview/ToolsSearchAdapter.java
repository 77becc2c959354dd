package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.ToolsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * AI tools with their name and description. The list handed in is kept as it is, so the caller
 * may refill it in place; filterByTitle shows the part of it whose name contains a text.
 */
public class ToolsSearchAdapter extends ItemListAdapter<ToolsBean> {

    private final int layoutId;

    /**
     * Every tool handed in, of which the filters show a part.
     */
    private List<ToolsBean> allItems = new ArrayList<>();

    public ToolsSearchAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public void setItems(@Nullable List<ToolsBean> items) {
        allItems = items == null ? new ArrayList<>() : items;
        super.setItems(items);
    }

    public void setData(List<ToolsBean> items) {
        setItems(items);
    }

    @Nullable
    public List<ToolsBean> getData() {
        return getItems();
    }

    public ToolsBean getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Shows the tools whose name contains text; an empty text shows them all.
     */
    public void filterByTitle(String text) {
        List<ToolsBean> result = new ArrayList<>();
        for (ToolsBean bean : allItems) {
            if (bean.title != null && bean.title.contains(text)) {
                result.add(bean);
            }
        }
        super.setItems(result);
    }

    /**
     * Shows the tools whose name or description contains text.
     */
    public void filter(String text) {
        List<ToolsBean> result = new ArrayList<>();
        for (ToolsBean bean : allItems) {
            if ((bean.title != null && bean.title.contains(text))
                    || (bean.getDesc() != null && bean.getDesc().contains(text))) {
                result.add(bean);
            }
        }
        super.setItems(result);
    }

    @NonNull
    @Override
    public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolViewHolder();
    }

    private final class ToolViewHolder extends BaseItemViewHolder {
        private final TextView titleView = findViewById(R.id.title_tv);
        private final TextView descView = findViewById(R.id.text_tv);

        private ToolViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            ToolsBean bean = getItemAt(position);
            titleView.setText(bean.title);
            descView.setText(bean.getDesc());
        }
    }
}
