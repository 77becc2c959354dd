/*
 * Shows video materials as tiles with a cover, a name and a selection frame, plus an add tile
 * whose id is LOCAL_ADD_ID. A normal tile takes its cover from the cover URL, then from a frame of
 * the local file, then from a frame of the video URL. editMode changes how tiles look: mode 1
 * swaps the frame drawable and shows add_tv on the selected tile, and mode 2 replaces titles with
 * "删除". Selection is one position: selectItem and setSelectedPosition redraw the old and new rows.
 * Taps on tv, add_tv and bg_select_iv reach the base adapter's child click listener.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.network.bean.VideoMaterialBean;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoMaterialAdapter extends BaseQuickAdapter<VideoMaterialBean, VideoMaterialAdapter.Holder> {

    /**
     * Id that marks the add tile, which convert draws with an add icon and no selection frame.
     */
    public static final int LOCAL_ADD_ID = -99;

    /**
     * getRequestOptions creates this lazily, and every frame-based cover load then reuses it.
     */
    private RequestOptions requestOptions;

    /**
     * Index of the selected tile; it starts at 0.
     */
    private int selectedPosition = 0;

    private int editMode = 0; // 1：选中项显示 add_tv；2：标题显示“删除”

    /**
     * Only stores the mode and notifies nothing, so rows already on screen keep their old look
     * until they are bound again.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    public VideoMaterialAdapter() {
        super(R.layout.item_video_material);
        // Registering these ids makes taps on those child views go to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tv, R.id.add_tv, R.id.bg_select_iv);
    }

    public VideoMaterialAdapter(int layoutResId) {
        super(layoutResId);
        // Registers the same child ids as the default constructor, so a custom layout needs views
        // with those ids for the clicks to fire.
        addChildClickViewIds(R.id.tv, R.id.add_tv, R.id.bg_select_iv);
    }

    @NonNull
    private RequestOptions getRequestOptions() {
        if (requestOptions == null) {
            // 取视频 1 秒处的帧作为封面
            requestOptions = new RequestOptions()
                    .frame(1000000L)
                    .centerCrop();
        }
        return requestOptions;
    }

    @Override
    protected void convert(@NonNull Holder helper, VideoMaterialBean item) {
        int position = getItemPosition(item);
        helper.titleView.setText(item.getVideoName());
        // In mode 2 the name set just above is replaced; the add tile hides titleView anyway.
        if (2 == editMode) {
            helper.titleView.setText("删除");
        }
        // The add tile shows a plain white drawable when it has no cover URL and the cover
        // otherwise; both loads skip disk and memory caching.
        if (item.getId() == LOCAL_ADD_ID) {
            if (StringUtil.isEmpty(item.getCoverUrl())) {
                Glide.with(getContext())
                        .load(R.drawable.rect_white_7)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(helper.imageView);
            } else {
                Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(helper.imageView);
            }
            // The tile's name and the ic_add_img top icon go on addView. Its title and frame are
            // hidden whatever selectedPosition is.
            helper.addView.setVisibility(View.VISIBLE);
            helper.addView.setText(item.getVideoName());
            helper.addView.setTextColor(getContext().getResources().getColor(R.color.title_color));
            Utils.setTopDrawable(getContext(), helper.addView, R.mipmap.ic_add_img, -1, -1);
            helper.titleView.setVisibility(View.GONE);
            helper.selectView.setVisibility(View.INVISIBLE);
        } else {
            // Cover fallback: if coverUrl is empty and localUrl is set, the tile shows a decoded
            // frame of the local video; if both are empty, it shows a frame of videoUrl.
            if (StringUtil.isNotEmpty(item.getCoverUrl())) {
                Glide.with(getContext())
                        .load(item.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .error(R.drawable.default_image)
                        .into(helper.imageView);
            } else {
                if (StringUtil.isNotEmpty(item.getLocalUrl())) {
                    // asBitmap together with the frame option decodes a still frame from the video
                    // file instead of loading an image.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(item.getLocalUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .apply(getRequestOptions())
                            .error(R.drawable.default_image)
                            .into(helper.imageView);
                } else {
                    Glide.with(getContext())
                            .asBitmap()
                            .load(item.getVideoUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .apply(getRequestOptions())
                            .error(R.drawable.default_image)
                            .into(helper.imageView);
                }
            }
            // Every normal tile takes the mode 1 frame drawable while mode 1 is on, and the mode 1
            // frame is only visible on the selected tile.
            if (1 == editMode) {
                helper.selectView.setBackgroundResource(R.drawable.stoke_ccc000000_c383dff_r7);
            } else {
                helper.selectView.setBackgroundResource(R.drawable.stoke_c383dff_r7);
            }
            // Visibility is reset here because a recycled holder may still carry the add tile's
            // state, with the title hidden and addView shown.
            helper.addView.setVisibility(View.GONE);
            helper.titleView.setVisibility(View.VISIBLE);
            // In mode 1 the selected tile shows addView as well as the frame; in other modes only
            // the frame shows.
            if (position == selectedPosition) {
                if (1 == editMode) {
                    helper.addView.setVisibility(View.VISIBLE);
                } else {
                    helper.addView.setVisibility(View.GONE);
                }
                helper.selectView.setVisibility(View.VISIBLE);
            } else {
                helper.selectView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public int getEditMode() {
        return editMode;
    }

    /**
     * Returns -1 and leaves the selection unchanged when the item is not in the data; otherwise it
     * selects through setSelectedPosition and returns the index.
     */
    public int selectItem(VideoMaterialBean item) {
        int position = getItemPosition(item);
        if (position != -1) {
            setSelectedPosition(position);
        }
        return position;
    }

    /**
     * Falls back to the first item when selectedPosition is out of range, for example 5 with 3
     * items gives item 0, and returns null when the list is empty.
     */
    public VideoMaterialBean getSelectedItem() {
        if (0 <= selectedPosition && selectedPosition < getItemCount()) {
            return getItem(selectedPosition);
        } else if (getItemCount() > 0) {
            return getItem(0);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // Only indices of existing rows are accepted: 0 up to getItemCount() - 1.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = position;
        // Rebinds the new and old rows so that only one frame is shown; choosing the current row
        // notifies it twice.
        notifyItemChanged(position);
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
    }

    public static class Holder extends BaseViewHolder {

        private final TextView titleView;

        private final TextView addView;

        private final RoundImageView imageView;

        private final RoundImageView selectView;

        public Holder(@NonNull View view) {
            super(view);
            titleView = findView(R.id.tv);
            addView = findView(R.id.add_tv);
            imageView = findView(R.id.iv);
            selectView = findView(R.id.bg_select_iv);
        }
    }
}
