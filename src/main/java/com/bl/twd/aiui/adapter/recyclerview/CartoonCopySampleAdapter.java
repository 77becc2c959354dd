/*
 * Shows each VideoTextExampleBean as a row holding only its title text, bound through the
 * item_cartoom_copy_sample layout.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CartoonCopySampleAdapter extends BaseQuickAdapter<VideoTextExampleBean, CartoonCopySampleAdapter.Holder> {
    public static class Holder extends BaseViewHolder {

        private final TextView textView = findView(R.id.tv);

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public CartoonCopySampleAdapter() {
        super(R.layout.item_cartoom_copy_sample);
    }

    @Override
    protected void convert(@NonNull Holder holder, VideoTextExampleBean item) {
        // Only the title is bound; no other field of the bean is displayed.
        holder.textView.setText(item.getTitle());
    }
}
