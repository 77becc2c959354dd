/*
 * Shows a chat transcript in two row kinds: items whose role is "user" get the right-hand layout,
 * and all others get the left-hand one. Each bound row paints its text over a speech-bubble
 * background and loads the avatar for its side with Glide. The avatar URL and a timestamp for each
 * side are held on the adapter, not on the items, so one setter call changes the picture on every
 * row of that side and rebinds the whole list. captureItemBitmap reuses the bound holders to copy
 * one row's bubble area into a bitmap.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.image.TimestampSignature;
import com.bl.twd.R;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.utils.DisplayUtil;
import com.bl.twd.widget.BubbleDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ChatRVAdapter extends ItemListAdapter<StreamInfo> implements HandlerHost, ToastHelper {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int viewTypeLeft = 0;
    private static final int viewTypeRight = 1;

    // 右侧角色头像
    private String rightHeadUrl;

    /**
     * Set to the current time by setLeftHeadUrl and passed to the left rows' Glide request as its
     * signature. It stays 0 until the first setter call.
     */
    private long leftHeadTime = 0;
    /**
     * Same role as leftHeadTime, but for the right rows and set by setRightHeadUrl.
     */
    private long rightHeadTime = 0;
    private String leftHeadUrl;

    public ChatRVAdapter(@NonNull Context context) {
        super(context);
    }

    public String getRightHeadUrl() {
        return rightHeadUrl;
    }

    /**
     * Returns a copy of the row's content bubble as a bitmap. Returns null if recyclerView is
     * null, the position is outside the adapter, or the row still has no bound holder after the
     * scroll and the immediate layout pass.
     */
    public Bitmap captureItemBitmap(RecyclerView recyclerView,int position) {
        if (recyclerView == null || position < 0 ||
                position >= recyclerView.getAdapter().getItemCount()) {
            return null;
        }

        // 1. 先滚动到目标位置（确保Item可见）
        recyclerView.scrollToPosition(position);
        // scrollToPosition alone takes effect only on the next layout pass. Measuring at the
        // current exact size and laying out at the current bounds runs that pass now; without it,
        // findViewHolderForAdapterPosition can return null for a row that was off screen.
        recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY));
        recyclerView.layout(recyclerView.getLeft(), recyclerView.getTop(),
                recyclerView.getRight(), recyclerView.getBottom());

        // 2. 获取目标 ViewHolder
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);

        // 用户Item LinearLayout ; 助手Item LinearLayout
        LinearLayout llTarget = null;

        // 3. 通过自定义ViewHolder取得内容布局并生成绘图缓存
        if (holder instanceof RightChatViewHolder) {
            // Both holder kinds expose their bubble container as contentLl. Any other holder,
            // including null, leaves llTarget null, and the method then returns null.
            RightChatViewHolder customHolder = (RightChatViewHolder) holder;
            llTarget = customHolder.contentLl;
            llTarget.setDrawingCacheEnabled(true);
            llTarget.buildDrawingCache();
        }else if (holder instanceof LeftChatViewHolder){
            LeftChatViewHolder customHolder = (LeftChatViewHolder) holder;
            llTarget = customHolder.contentLl;
            llTarget.setDrawingCacheEnabled(true);
            llTarget.buildDrawingCache();
        }
        if (llTarget != null) {

            // 获取Bitmap
            Bitmap bitmap = Bitmap.createBitmap(llTarget.getDrawingCache());
            llTarget.setDrawingCacheEnabled(false);
            return bitmap;

        }
        return null;

    }

    @NonNull
    @Override
    public BaseClickAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseClickAdapter<?>.BaseItemViewHolder itemViewHolder;
        // Any viewType other than viewTypeRight, including unknown values, builds a left row.
        switch (viewType) {
            case viewTypeRight:
                itemViewHolder = new RightChatViewHolder();
                break;
            case viewTypeLeft:
            default:
                itemViewHolder = new LeftChatViewHolder();
                break;
        }

        return itemViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Role "user" maps to the right layout. "assistant", any other role and a null role all
        // map to the left, because the literal is the receiver of equals. Example: role "system"
        // gives viewTypeLeft.
        StreamInfo chatInfo = getItemAt(position);
        if ("user".equals(chatInfo.getRole())) {
            return viewTypeRight;
        } else if ("assistant".equals(chatInfo.getRole())) {
            return viewTypeLeft;
        }
        return viewTypeLeft;
    }

    private final class LeftChatViewHolder extends BaseClickAdapter<BaseClickAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final LinearLayout contentLl;
        private final ImageView headIv;
        private final TextView contentTv;

        public LeftChatViewHolder() {
            super(R.layout.item_chat_letf_tw);
            headIv = findViewById(R.id.head_iv);
            contentTv = findViewById(R.id.content_tv);
            contentLl = findViewById(R.id.content_ll);
        }

        @Override
        public void bind(int position) {
            // A new drawable is built on every bind, so rows never share one. It differs from the
            // right row's bubble only in the first constructor argument and the colour, and dp2px
            // scales the sizes with screen density.
            BubbleDrawable bubbleDrawable = new BubbleDrawable(3, DisplayUtil.dp2px(8.0F));
            bubbleDrawable.setArrowWidth(DisplayUtil.dp2px(3.0F));
            bubbleDrawable.setArrowHeight(DisplayUtil.dp2px(8.0F));
            bubbleDrawable.setRadius(DisplayUtil.dp2px(12.0F));
            bubbleDrawable.setPadding(DisplayUtil.dp2px(10.0F));
            bubbleDrawable.setColor(ChatRVAdapter.this.getResources().getColor(R.color.cf4f4f4));

            contentTv.setBackground(bubbleDrawable);
            // 内容
            StreamInfo streamInfo = ChatRVAdapter.this.getItemAt(position);
            contentTv.setText(streamInfo.getContent());

            // 头像
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop()
                    .error(R.mipmap.icon_role_left);
            // The URL comes from the adapter, not the item, so every left row shows the same
            // avatar. circleCrop makes it round, and a failed load shows the icon_role_left
            // mipmap.
            Glide.with(ChatRVAdapter.this.getContext())
                    .load(leftHeadUrl)
                    .apply(options)
                    .signature(new TimestampSignature(leftHeadTime))
                    .into(headIv);
        }
    }

    private final class RightChatViewHolder extends BaseClickAdapter<BaseClickAdapter<?>.BaseItemViewHolder>.BaseItemViewHolder {

        private final TextView contentTv;
        private final ImageView headIv;
        private final LinearLayout contentLl;

        public RightChatViewHolder() {
            super(R.layout.item_chat_right_tw);
            contentTv = findViewById(R.id.content_tv);
            headIv = findViewById(R.id.head_iv);
            contentLl = findViewById(R.id.content_ll);
        }

        @Override
        public void bind(int position) {
            BubbleDrawable bubbleDrawable = new BubbleDrawable(5, DisplayUtil.dp2px(8.0F));
            bubbleDrawable.setArrowWidth(DisplayUtil.dp2px(3.0F));
            bubbleDrawable.setArrowHeight(DisplayUtil.dp2px(8.0F));
            bubbleDrawable.setRadius(DisplayUtil.dp2px(12.0F));
            bubbleDrawable.setPadding(DisplayUtil.dp2px(10.0F));
            bubbleDrawable.setColor(ChatRVAdapter.this.getResources().getColor(R.color.c95ec69));
            contentTv.setBackground(bubbleDrawable);
            StreamInfo streamInfo = ChatRVAdapter.this.getItemAt(position);
            String content = streamInfo.getContent();
            contentTv.setText(content);

            // 头像
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop()
                    .error(R.mipmap.icon_role_right);

            // Uses rightHeadUrl with rightHeadTime as the signature, so each setRightHeadUrl call
            // gives every right row a new signature value.
            Glide.with(ChatRVAdapter.this.getContext())
                    .load(rightHeadUrl)
                    .apply(options)
                    .signature(new TimestampSignature(rightHeadTime))
                    .into(headIv);
        }
    }

    public void setLeftHeadUrl(String head) {
        this.leftHeadUrl = head;
        this.leftHeadTime = System.currentTimeMillis();
        // Every left row shows this avatar, so the whole list is rebound rather than single rows.
        notifyDataSetChanged();
    }

    public String getLeftHeadUrl() {
        return leftHeadUrl;
    }

    // 设置右侧角色头像
    public void setRightHeadUrl(String rightHead) {
        // Same steps as setLeftHeadUrl: store the URL, stamp the time, and rebind all rows.
        this.rightHeadUrl = rightHead;
        this.rightHeadTime = System.currentTimeMillis();
        notifyDataSetChanged();
    }


}
