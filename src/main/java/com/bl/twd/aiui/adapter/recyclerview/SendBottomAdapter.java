/*
 * Renders the bottom send options as a picture loaded with Glide and a title from each
 * SendBottomBean. Views are looked up by id on every bind, and the adapter holds no selection
 * state.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.network.bean.SendBottomBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SendBottomAdapter extends BaseQuickAdapter<SendBottomBean, SendBottomAdapter.SendBottomViewHolder> {

    public SendBottomAdapter() {
        super(R.layout.adapter_send_bottom);
    }

    @Override
    protected void convert(@NonNull SendBottomAdapter.SendBottomViewHolder holder, SendBottomBean bean) {
        ImageView sendBottomPic = holder.getView(R.id.send_bottom_pic);
        TextView sendBottomTitle = holder.getView(R.id.send_bottom_title);

        // Binding Glide to the image view ties the request to that view.
        Glide.with(sendBottomPic).
                load(bean.getSendBottomPic()).
                into(sendBottomPic);
        sendBottomTitle.setText(bean.getSendBottomTitle());
    }

    static class SendBottomViewHolder extends BaseViewHolder {

        public SendBottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
