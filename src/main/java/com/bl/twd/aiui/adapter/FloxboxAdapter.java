/*
 * Gives a RecyclerView one text label per entry in the labels array. The entry at selectedPosition
 * gets the theme colour and every other entry gets the title colour. A click on a label passes its
 * position to the ItemClickListener; the caller supplies the listener, the labels and the
 * selection through the setters.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;

public class FloxboxAdapter extends RecyclerView.Adapter<FloxboxAdapter.FloxViewHolder> {

    Context context;
    /**
     * Starts at 0, so the first label is highlighted until setSelectedPosition is called.
     */
    int selectedPosition = 0;
    ItemClickListener listener;
    String[] labels;
    int[] iconResIds;

    public FloxboxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FloxViewHolder holder, int position) {
        holder.nameText.setText(labels[position]);
        if (selectedPosition == position) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        // A new listener is attached on every bind and reports the position this row was bound
        // with. listener has to be set before any label is clicked.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The item count comes from labels alone.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public FloxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloxViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox, parent, false));
    }

    class FloxViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;

        public FloxViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.m_name_tv);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index. The colours change on the next bind, so the caller has to notify the
     * adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setIconResIds(int[] iconResIds) {
        this.iconResIds = iconResIds;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }
}
