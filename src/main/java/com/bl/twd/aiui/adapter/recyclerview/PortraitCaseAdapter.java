/*
 * Shows portrait cases as cover images loaded with Glide. The row at selectedPosition, 0 by
 * default, gets a highlighted frame and every other row gets a transparent background.
 * setSelectedPosition ignores indexes outside the current data, so the selection only moves to a
 * row that exists at that moment.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.PortraitAndIDCardsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PortraitCaseAdapter extends BaseQuickAdapter<PortraitAndIDCardsBean, PortraitCaseAdapter.PortraitViewHolder> {
    private int selectedPosition = 0;

    public PortraitCaseAdapter() {
        super(R.layout.item_ai_portrait_case2);
    }

    public PortraitCaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull PortraitCaseAdapter.PortraitViewHolder holder, PortraitAndIDCardsBean bean) {
        // The bean's index is compared with the selected one to pick the frame.
        int position = getItemPosition(bean);
        // If the load fails, a default portrait is shown. skipMemoryCache(false) keeps memory
        // caching on.
        Glide.with(getContext())
                .load(bean.getCove_url())
                .skipMemoryCache(false)
                .error(R.mipmap.default_portrait_image)
                .into(holder.avatar);

        if (position == selectedPosition) {
            holder.frame.setBackgroundResource(R.drawable.stoke_6b87ff_10);
        } else {
            holder.frame.setBackgroundResource(R.drawable.transparent);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // For example, with 3 items both 3 and -1 are ignored and the highlight stays where it
        // was.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
        // The old index may no longer exist if the data shrank. In that case only the new row is
        // redrawn.
        if (old < 0 || old >= getItemCount()) {
            return;
        }
        notifyItemChanged(old);
    }

    static class PortraitViewHolder extends BaseViewHolder {
        private final FrameLayout frame;
        private final RoundImageView avatar;

        public PortraitViewHolder(@NonNull View itemView) {
            super(itemView);
            frame = findView(R.id.fl);
            avatar = findView(R.id.iv);
        }
    }
}
