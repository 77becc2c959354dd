/*
 * Binds template beans to grid cells in a caller-chosen layout, loading the cover URL with Glide
 * and writing the name. The type fixed at construction only decides which fallback image a failed
 * cover load shows.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawResultActivity;
import com.bl.twd.network.bean.PortraitAndIDCardsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid of portrait or ID-photo templates, each with its cover and name. type is
 * AIDrawResultActivity.TYPE_ONE for portraits and TYPE_TWO for ID photos.
 */
public class CaseGridAdapter extends BaseQuickAdapter<PortraitAndIDCardsBean, BaseViewHolder> {

    private final int type;

    public CaseGridAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PortraitAndIDCardsBean bean) {
        ImageView cover = holder.getView(R.id.iv);
        Glide.with(getContext())
                .load(bean.getCove_url())
                .error(type == AIDrawResultActivity.TYPE_ONE ? R.mipmap.default_portrait_image : R.mipmap.icon_defult_pic)
                .into(cover);
        holder.setText(R.id.tv, bean.getName());
    }
}
