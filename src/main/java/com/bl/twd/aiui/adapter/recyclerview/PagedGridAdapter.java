/*
 * Shows a flat list of TextBean items as pages of eight, and renders each page as a four-column
 * grid backed by its own HotMenuAdapter. getItemCount reports pages, not items. onBindViewHolder
 * cuts the page's slice out of the shared list. A tap inside a page is turned back into an index
 * in the full list before it reaches the PageListener.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class PagedGridAdapter extends RecyclerView.Adapter<PagedGridAdapter.PageHolder> {
    private final List<TextBean> items;
    /**
     * The field initializer runs before the constructor body, so the copying loop already sees 8.
     * Changing this value after construction would change both the page count and the slicing.
     */
    private int pageSize = 8;


    public interface PageListener {
        void onPageSelected(int position);
    }

    private PageListener pageListener;

    public PagedGridAdapter(List<TextBean> items) {
        // Copies the caller's list one chunk at a time into a list of its own, keeping the same
        // order. Later changes to the caller's list do not show up here, and a null list throws at
        // items.size().
        this.items = new ArrayList<>();
        for (int i = 0; i < items.size(); i += pageSize) {
            this.items.addAll(items.subList(i, Math.min(pageSize + i, items.size())));
        }
    }

    private void dispatchPageSelected(int pagePosition, int itemPosition) {
        // pagePosition is the page's start index in the full list. For example, page 2 starts at
        // 16, and a tap on its fourth cell (index 3) reports 19.
        int position = pagePosition + itemPosition;
        // With no listener set, taps are dropped.
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public TextBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The page count rounds up. For example, 17 items give ceil(17 / 8) = 3 pages, and an
        // empty list gives 0.
        return (int) Math.ceil((double) items.size() / pageSize);
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rv, parent, false);
        return new PageHolder(view);
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Example with 17 items and position 2: start is 16 and end is min(24, 17) = 17, so the
        // last page holds one item.
        int start = position * pageSize;
        int end = Math.min(start + pageSize, items.size());
        // The slice is a view of the adapter's own list, not a copy.
        List<TextBean> subSet = items.subList(start, end);
        HotMenuAdapter adapter = new HotMenuAdapter(subSet);
        // start is captured per bind, so each page's listener adds its own offset.
        adapter.setListener(index -> dispatchPageSelected(start, index));
        holder.recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 4));
        holder.recyclerView.setAdapter(adapter);
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public PageHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
