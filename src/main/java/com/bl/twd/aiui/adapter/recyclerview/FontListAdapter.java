/*
 * Lists fonts as preview images, each loaded from urlPrefix joined to the bean's relative preview
 * path. The row at selectedPosition gets a blue frame and the rest get gray. The index starts at
 * -1, so no row is framed until setSelectedPosition is called. Every getSelected* accessor reads
 * getData() at selectedPosition, so each one needs a valid index to be set first. urlPrefix is
 * concatenated exactly as stored, so set it before rows are bound or URLs are built.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.network.bean.FontBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import logging.core.util.Logger;


public class FontListAdapter extends BaseQuickAdapter<FontBean, FontListAdapter.FontViewHolder> {
    //选中的下标
    public int selectedPosition = -1;
    private String urlPrefix;

    public FontListAdapter() {
        super(R.layout.item_font_list);

    }

    public FontListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull FontViewHolder holder, FontBean bean) {
        // Logs the full preview URL on each bind.
        Logger.log(getUrlPrefix() + bean.getPreviewUrl());
        ImageLoader.with(getContext())
                .placeholder(R.mipmap.icon_font1)
                .load(getUrlPrefix() + bean.getPreviewUrl())
                .into(holder.preview);
        // getItemPosition finds the bean's index so it can be compared with the selected index.
        holder.container.setBackgroundResource(
                selectedPosition == getItemPosition(bean)
                        ? R.drawable.rect_white_5_stroke_blue
                        : R.drawable.rect_white_5_stroke_gray);
    }

    public void setSelectedPosition(int position) {
        int prePosition = selectedPosition;
        selectedPosition = position;
        // Both the previous and the new row are redrawn so that only one blue frame remains.
        notifyItemChanged(prePosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getSelectedName() {
        // A font with an empty font URL reports an empty name rather than its stored name.
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) {
            return "";
        }
        return getData().get(selectedPosition).getName();
    }

    public String getSelectedFileName() {
        FontBean font = getData().get(selectedPosition);
        // Builds a local file name from the font code and the extension taken from its URL, joined
        // with a dot.
        return font.getCode() + "." + FileUtil.getExtensionNameFromUrl(font.getFontUrl());
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public String getSelectedFontUrl() {
        // The full download address is the prefix followed by the font's relative URL.
        return getUrlPrefix() + getData().get(selectedPosition).getFontUrl();
    }

    public String getSelectedCode() {
        return getData().get(selectedPosition).getCode();
    }

    public String getSelectedFontName() {
        // As with getSelectedName, an empty font URL yields "" instead of the font name.
        if (StringUtil.isEmpty(getData().get(selectedPosition).getFontUrl())) {
            return "";
        }
        return getData().get(selectedPosition).getFontName();
    }

    static class FontViewHolder extends BaseViewHolder {

        private final ImageView preview;
        private final RelativeLayout container;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            preview = findView(R.id.iv);
            container = findView(R.id.rl);
        }
    }
}
