/*
 * Binds TextBean items into menu rows: a title, an optional content line and an icon that the
 * project's ImageLoader loads from imgId. Each holder finds its views once when it is created.
 * content_tv may be absent from a layout, so binding checks it before use. The adapter also holds
 * a ChargeInfo that callers set and read; the row binding never uses it.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineMenuRVAdapter extends BaseQuickAdapter<TextBean, MineMenuRVAdapter.MineMenuHolder> {

    /**
     * Selection that callers store and read back; convert never reads it, so setting it does not
     * redraw any row.
     */
    private ChargeInfo selectedInfo;

    public MineMenuRVAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    protected void convert(@NonNull MineMenuHolder helper, TextBean item) {
        helper.titleView.setText(item.title);
        // Empty text clears contentView. contentView is null-checked because a layout
        // may have no content_tv.
        if (StringUtil.isNotEmpty(item.text)) {
            if (helper.contentView != null) {
                helper.contentView.setText(item.text);
            }
        } else if (helper.contentView != null) {
            helper.contentView.setText("");
        }
        // The image request is built on the adapter's context and targets iconView, which is
        // looked up in every holder.
        ImageLoader.with(getContext())
                .request()
                .load(item.imgId)
                .into(helper.iconView);
    }

    public ChargeInfo getSelectedInfo() {
        return selectedInfo;
    }

    public void setSelectedInfo(ChargeInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

    /**
     * Lets a caller use another layout; tv and iv are written on every bind, so that layout needs
     * them, while content_tv may be missing.
     */
    public MineMenuRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class MineMenuHolder extends BaseViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView tipView;

        private final TextView contentView;

        public MineMenuHolder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.tv);
            iconView = findView(R.id.iv);
            tipView = findView(R.id.tv_tip);
            contentView = findView(R.id.content_tv);
        }
    }
}
