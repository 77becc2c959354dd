/*
 * Shows avatar style pictures using the same item_creative_avatar layout as the avatar adapter,
 * but every row is an image tile. The add layout is always hidden, and the picture comes from the
 * bean's dictImg through Glide.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.CreativeAvatarStyleBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CreativeAvatarStyleRVAdapter extends BaseQuickAdapter<CreativeAvatarStyleBean, CreativeAvatarStyleRVAdapter.Holder> {

    public static class Holder extends BaseViewHolder {

        private final ImageView imageView = findView(R.id.iv);

        private final ImageView closeImage = findView(R.id.close_iv);

        private final ImageView selectBackground = findView(R.id.bg_select_iv);

        private final ImageView addImage = findView(R.id.add_image_iv);

        private final LinearLayout addLayout = findView(R.id.add_image_ll);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public CreativeAvatarStyleRVAdapter() {
        super(R.layout.item_creative_avatar);
    }

    @Override
    protected void convert(@NonNull Holder holder, CreativeAvatarStyleBean item) {
        // Hidden on every bind so the shared layout always shows the picture view instead of its
        // add section.
        holder.addLayout.setVisibility(View.GONE);
        holder.imageView.setVisibility(View.VISIBLE);
        // dictImg is loaded with disk and memory caching, and the default image serves as the
        // placeholder.
        Glide.with(getContext())
                .load(item.getDictImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(R.drawable.default_image)
                .into(holder.imageView);
    }

    public CreativeAvatarStyleRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void onSelectChanged(int selectPosition) {

    }
}
