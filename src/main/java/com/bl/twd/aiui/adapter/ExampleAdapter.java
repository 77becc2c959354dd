/*
 * Feeds a RecyclerView from a list of ExampleBean rows, inflating adapter_example for each row and
 * filling its title and subtitle. The caller supplies the list with setItems, a display mode with
 * setMode and a click callback with setOnItemsClickListener. These setters only store references,
 * so the owner has to call the RecyclerView notify methods for a change to show. Mode 1 hides the
 * title and label views, and any other mode writes the bean's title.
 */
package com.bl.twd.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.network.bean.ExampleBean;

import java.util.List;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {

    /**
     * Read on every bind: 1 hides the title and label, and the default 0 writes the title text.
     */
    int mode;
    List<ExampleBean> items;
    Context context;
    ItemClickListener listener;

    public ExampleAdapter(Context context){
        this.context = context;
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent's layout params still apply.
        return new ExampleViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_example,parent,false));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, final int position) {
        if(mode == 1){
            holder.titleTv.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
        }else {
            holder.titleTv.setText(items.get(position).title);
        }
        holder.subtitleTv.setText(items.get(position).subtitle);

        // The adapter position is captured at bind time, so a click reports that index to
        // onItemsClick; a listener must be set before rows are tapped.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound until setItems supplies data.
        return items == null ? 0 : items.size();
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final TextView subtitleTv;
        ConstraintLayout layout;
        GradientView labelView;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.m_title_tv);
            subtitleTv = (TextView) itemView.findViewById(R.id.m_subtitle_tv);
            labelView = (GradientView) itemView.findViewById(R.id.m_label_tv);
            layout = (ConstraintLayout) itemView.findViewById(R.id.layout);
        }
    }

    public void setItems(List<ExampleBean> items){
        this.items = items;
    }

    public void setOnItemsClickListener(ItemClickListener listener){
        this.listener = listener;
    }
}
