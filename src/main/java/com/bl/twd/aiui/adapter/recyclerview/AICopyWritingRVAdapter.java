/*
 * Binds each TextBean into a row with a background image, a head image, a name and a content text,
 * using item_ai_copy_writing unless another layout id is passed. The holder looks up its four
 * views once when it is built, and convert fills them on every bind.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.TextBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AICopyWritingRVAdapter extends BaseQuickAdapter<TextBean, AICopyWritingRVAdapter.Holder> {

    public static class Holder extends BaseViewHolder {

        private final TextView nameText = findView(R.id.name_tv);

        private final ImageView headImage = findView(R.id.head_iv);

        private final ImageView backgroundImage = findView(R.id.bg_iv);

        private final TextView contentText = findView(R.id.tvContent);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public AICopyWritingRVAdapter() {
        super(R.layout.item_ai_copy_writing);
    }

    public AICopyWritingRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull Holder holder, TextBean item) {
        // imgId becomes the view background of bg_iv rather than its image content, while imgId2
        // is set as the head image's content.
        holder.backgroundImage.setBackgroundResource(item.imgId);
        holder.headImage.setImageResource(item.imgId2);
        holder.nameText.setText(item.title);
        holder.contentText.setText(item.content);
    }
}
