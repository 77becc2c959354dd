/*
 * Feeds a list of Mp3Info entries into an adapter-backed list, one row per entry. Each row shows
 * the entry's name, its artist or creation time, and a formatted duration. The selected row is
 * tracked in selectedPosition. Tapping a row or its cover image passes the entry's URL and a flag
 * to the ProgressCallback given through setPlayer, then redraws every row so the chosen row shows
 * the chosen and pause icons. setAudioList and setPlayer must both be called before rows are drawn
 * or tapped, because getView and the click handlers use both directly.
 */
package com.bl.twd.aiui.extract;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.widget.CircleImageView;
import com.bl.twd.callback.ProgressCallback;
import com.bl.twd.R;
import com.bl.twd.network.bean.Mp3Info;
import com.bl.twd.utils.StringUtil;

import java.util.List;

public class AudioAdapter extends BaseAdapter {
    List<Mp3Info> audioList;
    Context context;
    /**
     * -1 means no row is selected; any other value is an index into audioList.
     */
    int selectedPosition = -1;
    /**
     * Set only while the selected row is being drawn, and never reset to -1 in this class, so it
     * keeps the last index that was shown as selected.
     */
    int playingPosition = -1;
    ProgressCallback player;

    public int getPlayingPosition() {
        return playingPosition;
    }

    public AudioAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows are drawn.
        return audioList == null ? 0 : audioList.size();
    }

    @Override
    public Object getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder cached in its tag, so its views are looked up only when
        // a row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_audio, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind because a recycled row may now show another
        // position. Example: tapping the cover of row 2 while row 2 is selected passes true and
        // clears the selection. Tapping it while row 0 is selected moves the selection to 2 and
        // passes false.
        holder.mHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition == position) {
                    player.onProgress(audioList.get(position).getUrl(),true);
                    selectedPosition=-1;
                } else {
                    selectedPosition = position;
                    player.onProgress(audioList.get(position).getUrl(),false);
                }
                notifyDataSetChanged();
            }
        });
        holder.mTitleTv.setText(audioList.get(position).getFileName());
        // When StringUtil reports the artist as empty, the row shows the creation time instead.
        if (StringUtil.isEmpty(audioList.get(position).getArtist())) {
            holder.mArtistTv.setText(audioList.get(position).getCreateTime());
        } else {
            holder.mArtistTv.setText(audioList.get(position).getArtist());
        }
        holder.mDurationTv.setText(DateUtils.formatDuration(audioList.get(position).getDuration()));
        // Every branch sets both icons, because a recycled row may still carry the icons of the
        // position it showed before.
        if (selectedPosition != -1) {
            if (position == selectedPosition) {
                holder.mChoiceIv.setImageResource(R.mipmap.icon_choose);
                playingPosition = selectedPosition;
                holder.mHeadIv.setImageResource(R.mipmap.cover_pause);
            } else {
                holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                holder.mHeadIv.setImageResource(R.mipmap.cover_play);
            }
        } else {
            holder.mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
            holder.mHeadIv.setImageResource(R.mipmap.cover_play);
        }
        // Unlike the cover tap, a tap on the row always selects it and passes false, even when the
        // row is already selected.
        holder.mRootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                player.onProgress(audioList.get(position).getUrl(),false);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setPlayer(ProgressCallback player) {
        this.player = player;
    }

    public void setAudioList(List<Mp3Info> audioList) {
        this.audioList = audioList;
    }

    static class ViewHolder {
        @BindView(R.id.m_head_iv)
        CircleImageView mHeadIv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_artist_tv)
        TextView mArtistTv;
        @BindView(R.id.m_duration_tv)
        TextView mDurationTv;
        @BindView(R.id.m_choice_iv)
        ImageView mChoiceIv;
        @BindView(R.id.m_choice_ll)
        LinearLayout mChoiceLl;
        @BindView(R.id.m_root_ll)
        LinearLayout mRootLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
