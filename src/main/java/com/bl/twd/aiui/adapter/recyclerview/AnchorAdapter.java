/*
 * Shows voice anchors with avatar, name and description, and lets the user preview, use and
 * bookmark each one. Preview state is a single playingPosition: tapping a head starts or stops
 * playback through the ProgressCallback and redraws every row, so only one row shows the playing
 * mask. Bookmarks live as a JSON list in shared preferences under ANCHOR_COLLECT_DATA. Each bind
 * reads that list to pick the star icon, and toggleCollect rewrites it and posts an ANCHOR_refresh
 * event on RxBus. setPlayer must be called before any tap, since the click handlers call player
 * directly.
 */
package com.bl.twd.aiui.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.widget.CircleImageView;
import com.bl.twd.R;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.callback.ProgressCallback;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

public class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder> {
    List<AnchorBean> anchors;
    Context context;
    /**
     * Index of the anchor being previewed, or -1 when none is.
     */
    private int playingPosition = -1;
    ProgressCallback player;

    public AnchorAdapter(Context context) {
        this.context = context;
    }

    public void setPlayer(ProgressCallback player) {
        this.player = player;
    }

    public void setAnchors(List<AnchorBean> anchors) {
        this.anchors = anchors;
    }

    @Override
    public int getItemCount() {
        return anchors != null ? anchors.size() : 0;
    }

    /**
     * Click handlers capture the position and bean as they were at bind time, which the lint
     * suppression allows.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(AnchorViewHolder holder, int position) {
        AnchorBean anchorBean = anchors.get(position);
        ImageLoader.with(context).asAvatar().load(anchorBean.getData().getAnchor().getIcon()).into(holder.avatarIv);
        holder.nameTv.setText(anchorBean.getData().getAnchor().getName());
        holder.descTv.setText(anchorBean.getData().getAnchor().getCharacter());
        // The playing row gets the playing mask and hides its play icon; every other row shows the
        // normal mask and the icon.
        if (playingPosition == position) {
            holder.maskIv.setBackgroundResource(R.drawable.shape_head_bg_playing);
            holder.playIv.setVisibility(View.GONE);
        } else {
            holder.maskIv.setBackgroundResource(R.drawable.shape_head_bg);
            holder.playIv.setVisibility(View.VISIBLE);
        }
        holder.headRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the playing row stops it (false); a tap on another row switches
                // preview to that row (true). notifyDataSetChanged then redraws both the old and
                // the new row.
                if (playingPosition == position) {
                    playingPosition = -1;
                    player.onProgress(anchorBean.getData().getAnchor().getUrl(), false);
                } else {
                    playingPosition = position;
                    player.onProgress(anchorBean.getData().getAnchor().getUrl(), true);
                }
                AnchorAdapter.this.notifyDataSetChanged();
            }
        });
        holder.useTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row index, not the bean, to the callback.
                player.onStep(position);
            }
        });
        holder.collectIv.setOnClickListener(view -> toggleCollect(anchorBean, view));
        // Membership relies on AnchorBean equality against the stored list. With nothing stored,
        // the default "[]" gives an empty list and the unchecked icon.
        List<AnchorBean> beans = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorBean.class);
        if (beans.contains(anchorBean)) {
            holder.collectIv.setImageResource(R.mipmap.ic_collect_checked);
        } else {
            holder.collectIv.setImageResource(R.mipmap.ic_collect_unchecked);
        }
    }

    /**
     * 选择、取消
     */
    private void toggleCollect(AnchorBean audioMaterialBean, View v) {
        // Read, toggle, write back: the stored list is the only record of bookmarks, so both
        // binding and this method parse it again each time.
        List<AnchorBean> beans = GsonUtils.jsonToList((String) SPUtils.get("ANCHOR_COLLECT_DATA", "[]"), AnchorBean.class);
        // 这个音色 添加过则删除。没添加过则添加
        if (beans.contains(audioMaterialBean)) {
            beans.remove(audioMaterialBean);
        } else {
            beans.add(audioMaterialBean);
        }
        notifyDataSetChanged();
        SPUtils.put("ANCHOR_COLLECT_DATA", GsonUtils.beanToJson(beans));
        // 发送刷新列表命令
        RxBus.get().post("ANCHOR_refresh", new CouponMp3Holder("ANCHOR_COLLECT_DATA"));
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        View view = View.inflate(context, R.layout.item_dubbing_list, null);
        return new AnchorViewHolder(view);
    }

    class AnchorViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarIv, maskIv;
        TextView nameTv;
        TextView descTv;
        TextView useTv;
        ImageView playIv;
        RelativeLayout headRl;
        ImageView collectIv;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.m_head_iv);
            maskIv = itemView.findViewById(R.id.m_mask_iv);
            nameTv = itemView.findViewById(R.id.tv_name);
            descTv = itemView.findViewById(R.id.tv_desc);
            useTv = itemView.findViewById(R.id.tv_use);
            playIv = itemView.findViewById(R.id.m_play_iv);
            headRl = itemView.findViewById(R.id.m_head_rl);
            collectIv = itemView.findViewById(R.id.collect_iv);
        }
    }
}
