/*
 * Lists tutorials through BaseQuickAdapter, binding the cover, title and size of each. setList is
 * overridden so that a List passed in becomes the adapter's data object itself, which lets the
 * pages change that list and then notify. Other collections are copied, and null clears the data.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.network.bean.TutorialOnTweetBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tutorials, each with its first content image, its title and its size.
 */
public class TutorialAdapter extends BaseQuickAdapter<TutorialOnTweetBean, BaseViewHolder> {

    public TutorialAdapter() {
        super(R.layout.item_tutorial);
    }

    /**
     * Keeps the caller's list, which the tutorial list pages fill in place and then notify.
     */
    @Override
    public void setList(@Nullable Collection<? extends TutorialOnTweetBean> list) {
        // A Set, for example, is copied into a new ArrayList, so later changes to the Set are not
        // seen.
        setNewInstance(list instanceof List ? (List<TutorialOnTweetBean>) list
                : list == null ? null : new ArrayList<>(list));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TutorialOnTweetBean bean) {
        ImageView cover = holder.getView(R.id.iv);
        List<String> images = bean.getContent_imgs();
        Glide.with(getContext())
                .load(images == null || images.isEmpty() ? null : images.get(0))
                .placeholder(R.mipmap.img_draw_defult_pic)
                .error(R.mipmap.icon_defult_pic)
                .into(cover);
        holder.setText(R.id.title_tv, bean.getTitle());
        holder.setText(R.id.size_tv, bean.getSize());
    }
}
