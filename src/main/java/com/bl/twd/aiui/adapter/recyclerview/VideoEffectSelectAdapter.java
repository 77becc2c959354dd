/*
 * Lists video effect types and tracks which ones are chosen through each bean's own selected flag,
 * in single- or multi-select mode. toggleSelect changes the flags and refreshes the touched rows;
 * getSelectedItem, getSelectedItems and getSelectedCode read them back. Items marked required stay
 * selected through every toggle.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.VideoVfxTypeBeans;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class VideoEffectSelectAdapter extends BaseQuickAdapter<VideoVfxTypeBeans.VideoVfxTypeBean, VideoEffectSelectAdapter.VideoEffectViewHolder> {

    public VideoEffectSelectAdapter() {
        super(R.layout.item_video_second_creation_select);
    }

    @Override
    protected void convert(@NonNull VideoEffectViewHolder holder, VideoVfxTypeBeans.VideoVfxTypeBean item) {
        getItemPosition(item);
        holder.contentTv.setText(item.getDesc());
        holder.contentTv.setSelected(item.isSelected());
    }

    /**
     * First selected item in list order, or null when none is.
     */
    public VideoVfxTypeBeans.VideoVfxTypeBean getSelectedItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                return getItem(i);
            }
        }
        return null;

    }

    /**
     * True by default; switching modes leaves the current flags as they are.
     */
    boolean singleSelect = true;

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    /**
     * In single mode returns at most the first selected item; in multi mode returns all of them in
     * list order.
     */
    public ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> getSelectedItems() {
        ArrayList<VideoVfxTypeBeans.VideoVfxTypeBean> videoVfxTypeBeans = new ArrayList<>();
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    videoVfxTypeBeans.add(getItem(i));
                    return videoVfxTypeBeans;
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    videoVfxTypeBeans.add(getItem(i));
                }
            }
        }
        return videoVfxTypeBeans;
    }

    /**
     * Multi mode sums the codes of the selected items, so with codes 1 and 4 selected the result
     * is 5. Single mode yields 0.
     */
    public int getSelectedCode() {
        int code = 0;
        if (singleSelect) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    return 0;
                }
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    code += getItem(i).getCodeInt();
                }
            }
        }
        return code;
    }

    public void toggleSelect(int position) {
        // Single mode: required selections are skipped and kept. Tapping the optional item that is
        // already selected changes nothing. Any other selected optional item is cleared before the
        // tapped one is selected.
        if (singleSelect) {
            // 单选
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).isSelected()) {
                    if (getItem(i).isRequired())
                        continue;
                    if (i == position) {
                        return;
                    }
                    getItem(i).setSelected(false);
                    notifyItemChanged(i);
                }
            }
            getItem(position).setSelected(true);
            notifyItemChanged(position);
        } else {
            // 多选
            if (getItem(position).isRequired()) {
                getItem(position).setSelected(true);
                notifyItemChanged(position);
            } else {
                getItem(position).setSelected(!getItem(position).isSelected());
                notifyItemChanged(position);
            }
        }
    }

    public VideoEffectSelectAdapter(int layoutResId) {
        super(layoutResId);
    }


    static class VideoEffectViewHolder extends BaseViewHolder {
        private final TextView contentTv;

        public VideoEffectViewHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = findView(R.id.content_tv);
        }
    }
}
