/*
 * Shows resolution options, each with a label and an icon, and keeps the choice in the options'
 * own selected flags rather than in an adapter field. The choice can be set by index, by id, by
 * resolution text or by a ratio string. Each setter clears every flag before marking, and the
 * readers scan the data for the first flagged option. Icons come either from a web address or from
 * a mipmap name.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.bl.twd.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AIDrawRatioRVAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.ResolutionsBean, AIDrawRatioRVAdapter.Holder> {
    public final class Holder extends BaseViewHolder {

        private final TextView textView = findView(R.id.text_tv);

        private final ImageView imageView = findView(R.id.iv);

        private final ImageView backgroundView = findView(R.id.bg_iv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public AIDrawRatioRVAdapter() {
        super(R.layout.item_ai_draw_img_ratio);
    }

    public AIDrawRatioRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull Holder holder, AICopyWritingStyleScaleExample.ResolutionsBean item) {
        holder.textView.setText(item.getResolution());
        // The icon string is either a web address that Glide loads directly, or the name of a
        // mipmap resource in this app's package.
        String drawableName = item.getIcon();
        if (drawableName != null && drawableName.startsWith("http")){
            Glide.with(getContext())
                    .load(drawableName)
                    .placeholder(R.mipmap.icon_defult_pic)
                    .into(holder.imageView);
        }else {
            // A null name gives id 0 without a lookup, and getIdentifier also returns 0 when no
            // mipmap of that name exists.
            int imageId = drawableName == null ? 0
                    : getContext().getResources().getIdentifier(drawableName, "mipmap", getContext().getPackageName());
            Glide.with(getContext())
                    .load(imageId)
                    .placeholder(R.mipmap.icon_defult_pic)
                    .into(holder.imageView);
        }
        // Icon and background both follow the option's selected flag, so their state-dependent
        // look switches with the selection.
        holder.imageView.setSelected(item.isSelected());
        holder.backgroundView.setSelected(item.isSelected());
    }

    /**
     * Returns the first option whose flag is set, or null when none is. If selectResolution
     * matched duplicates, this is the earliest of them.
     */
    public AICopyWritingStyleScaleExample.ResolutionsBean getSelectedResolution() {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean option = getData().get(i);
            if (option.isSelected()) {
                return option;
            }
        }
        return null;
    }

    /**
     * 设置选择原始
     */
    public int selectPositionById(String ratio) {
        // Compares each option's id with ratio and selects the first match through
        // setSelectedPosition. It returns 0 when nothing matches, which is the same value as a
        // match at index 0. In that case the selection is left as it was.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (StringUtil.isNotEmpty(getItem(i).getId()) && getItem(i).getId().equals(ratio)) {
                setSelectedPosition(i);
                return i;
            }
        }
        return 0;
    }

    /**
     * 选择原始
     */
    public void selectResolution(String ratio) {
        // The colon form is rewritten to the "x" form that is compared against each option's
        // resolution, so "16:9" becomes "16x9". ratio must not be null.
        if (ratio.contains(":")) {
            ratio = ratio.replaceAll(":", "x");
        }
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean option = getData().get(i);
            // Every flag is cleared first, and then any option whose resolution equals ratio is
            // set. Duplicates therefore all end up selected, and no match leaves nothing selected,
            // so getSelectedPosition then gives -1.
            option.setSelected(false);
            if (ratio.equals(option.getResolution())) {
                option.setSelected(true);
            }
        }
        // A full refresh, since any number of rows may have changed state.
        notifyDataSetChanged();
    }

    /**
     * 获取当前选择position
     *
     * @return 选择的position, 没有选择时为-1
     */
    public int getSelectedPosition() {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean option = getData().get(i);
            if (option.isSelected()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置选择position
     *
     * @param selecdtedPosition 要被选择的position
     */
    public void setSelectedPosition(int selecdtedPosition) {
        // Clears all flags, then flags the option at the index. The index must lie within the
        // data, as the list lookup below fails otherwise. notifyDataSetChanged then rebinds every
        // row.
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            AICopyWritingStyleScaleExample.ResolutionsBean option = getData().get(i);
            option.setSelected(false);
        }
        AICopyWritingStyleScaleExample.ResolutionsBean option = getData().get(selecdtedPosition);
        option.setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Works like selectPositionById but matches on the resolution text, with no colon rewriting.
     * It returns 0 and leaves the selection unchanged when nothing matches.
     */
    public int selectPositionByResolution(String resolution) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (StringUtil.isNotEmpty(getItem(i).getResolution()) && getItem(i).getResolution().equals(resolution)) {
                setSelectedPosition(i);
                return i;
            }
        }
        return 0;
    }
}
