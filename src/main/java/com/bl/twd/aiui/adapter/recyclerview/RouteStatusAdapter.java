/*
 * Lists route statuses as name:status rows, highlighting one selected row and marking each row's
 * icon by its busy flag. Selection works as in RatioAdapter: selectedPosition is a data index
 * compared in convert, and setSelectedPosition redraws the old and new rows. getSelectedItem reads
 * the data at that index without clamping it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.twd.R;
import com.bl.twd.network.bean.RouteStatusesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RouteStatusAdapter extends BaseQuickAdapter<RouteStatusesBean, RouteStatusAdapter.RouteStatusViewHolder> {
    /**
     * Starts on the first route; the field is public, so writing it directly skips the row refresh
     * that setSelectedPosition does.
     */
    public int selectedPosition = 0;

    public RouteStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RouteStatusAdapter() {
        super(R.layout.item_text_select3);
    }

    @Override
    protected void convert(@NonNull RouteStatusViewHolder holder, RouteStatusesBean item) {
        int position = getItemPosition(item);
        // A route with name X and status Y is shown as X:Y.
        holder.contentText.setText(String.format("%s:%s", item.getName(), item.getStatusStr()));
        holder.container.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            holder.contentText.setTextColor(getContext().getColor(R.color.white));
        } else {
            holder.contentText.setTextColor(getContext().getColor(R.color.title_color));
        }
        // The icon's selected state follows the route's busy flag, independent of which row is
        // selected.
        holder.imageView.setSelected(item.isBusy());

    }

    static class RouteStatusViewHolder extends BaseViewHolder {
        private final TextView contentText = findView(R.id.content_tv);
        private final ImageView imageView= findView(R.id.iv);
        private final ConstraintLayout container = findView(R.id.cl);

        public RouteStatusViewHolder(@NonNull View view) {
            super(view);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public RouteStatusesBean getSelectedItem() {
        // With an empty list, or an index past the end, List.get throws IndexOutOfBoundsException.
        return getData().get(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Notifying the previous row clears its highlight, and the new row gets the highlight when
        // it rebinds.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(this.selectedPosition);
    }
}
