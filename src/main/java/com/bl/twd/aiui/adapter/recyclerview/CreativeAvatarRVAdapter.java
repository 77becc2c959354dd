/*
 * Shows avatar tiles that can each be toggled on or off. Any number can be selected at once, since
 * toggling never clears other rows. A TextBean with a non-zero imgId is drawn as an add tile
 * showing that local image in its own layout; otherwise the avatar is loaded from the bean's image
 * URL. The selected flag lives on each bean and drives the selection background's state.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CreativeAvatarRVAdapter extends BaseQuickAdapter<TextBean, CreativeAvatarRVAdapter.Holder> {

    public static class Holder extends BaseViewHolder {

        private final ImageView avatarImage = findView(R.id.iv);

        private final ImageView selectBackground = findView(R.id.bg_select_iv);

        private final ImageView addImage = findView(R.id.add_image_iv);

        private final LinearLayout addLayout = findView(R.id.add_image_ll);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public CreativeAvatarRVAdapter() {
        super(R.layout.item_creative_avatar);
    }

    public CreativeAvatarRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        // The background takes its selected state from the bean's flag.
        holder.selectBackground.setSelected(item.selected);
        // Clearing any pending or shown avatar first stops a recycled row from showing an earlier
        // row's avatar. This matters most when the row becomes an add tile, where avatarImage is
        // hidden rather than reloaded.
        Glide.with(getContext()).clear(holder.avatarImage);
        if (item.imgId != 0) {
            Glide.with(getContext())
                    .load(item.imgId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.addImage);
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.avatarImage.setVisibility(View.INVISIBLE);
        } else {
            holder.addLayout.setVisibility(View.INVISIBLE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.default_image)
                    .into(holder.avatarImage);
        }
    }

    /**
     * Flips the flag on the bean at the position and rebinds only that row, so other rows keep
     * their state.
     */
    public void toggleSelected(int position) {
        if (position >= 0 && position <= getItemCount()) {
            getItem(position).selected = !getItem(position).selected;
            notifyItemChanged(position);
        }
    }

}
