/*
 * A plain RecyclerView adapter for the home menu. It renders each TextBean's local icon and title
 * from a list supplied at construction. Row taps are forwarded to an optional OnMenuClickListener
 * as the row's position. The list is stored by reference, so changes to it appear once the caller
 * notifies the adapter.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;

import java.util.List;

/**
 * 首页菜单列表
 */
public class HotMenuAdapter extends RecyclerView.Adapter<HotMenuAdapter.HotMenuViewHolder> {
    private List<TextBean> items;
    private OnMenuClickListener listener;

    public HotMenuAdapter(List<TextBean> items) {
        this.items = items;
    }

    private void dispatchItemClick(int position, View view) {
        // Taps made before setListener is called are dropped.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HotMenuViewHolder holder, int position) {
        TextBean item = items.get(position);
        holder.icon.setImageResource(item.imgId);
        holder.title.setText(item.title);
        // A fresh click listener is set on every bind, so a recycled row reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    @NonNull
    @Override
    public HotMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_menu, parent, false);
        return new HotMenuViewHolder(view);
    }

    static class HotMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public HotMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv);
        }
    }

    /**
     * Receives the position of the tapped row.
     */
    public interface OnMenuClickListener {
        void onItemClick(int position);
    }
}
