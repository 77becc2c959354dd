/*
 * Backs a ListView of background-music rows, each with a play toggle and a download status label.
 * The adapter is both the AudioPlayer's listener and a listener registered with the
 * DownloadManager singleton. Player callbacks flip isPlaying and redraw the rows. Download
 * callbacks are posted to a main-looper Handler, which rewrites the label that
 * OnlineMusicFragment.getTagView returns for the task's tag. Row binding, the click handler and
 * the player callbacks share isPlaying and playingPosition, and release() ends playback and resets
 * both.
 */
package com.bl.twd.aiui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.fragment.OnlineMusicFragment;
import com.bl.twd.audio.AudioPlayer;
import com.bl.twd.data.UserProfile;
import com.bl.twd.download.DownloadManager;
import com.bl.twd.bean.DownloadTask;
import com.bl.twd.network.bean.BgMusicItem;
import com.bl.twd.network.bean.BgMusicItems;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.ProgressWheel;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import logging.core.util.Logger;


public class BgMusicAdapter extends BaseAdapter implements
        AudioPlayer.PlayerListener, DownloadManager.DownloadListener{


    private BgMusicItems musicItems;
    private int columns;
    private int tabIndex = 0;
    private ListView listView;
    MusicItemListener listener;
    private Context context;
    private AudioPlayer player;
    /**
     * isPlaying is true after onStart and false after onStop, onFinished or release.
     * playingPosition is the last clicked row, or -1 for none. Together they decide which row
     * shows the pause icon.
     */
    private boolean isPlaying = false;
    private int playingPosition = -1;
    private int selectedPosition = -1;

    /**
     * Bound to the main looper, so labels are changed on the UI thread whatever thread the
     * DownloadManager calls back on. Message 1 carries a progress update and message 2 a state
     * change, each with the DownloadTask in obj.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("DefaultLocale")
        @Override
        public void handleMessage(Message msg) {
            TextView textView;
            switch (msg.what) {
                case 1:
                    final DownloadTask task = (DownloadTask) msg.obj;
                    // The label is found by the task's tag through the fragment, not through this
                    // adapter's rows. A null result means no visible row shows that tag, and the
                    // update is dropped.
                    textView = OnlineMusicFragment.getTagView(task.tag);
                    if (textView != null) {
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0, which %.0f shows
                        // as "25%".
                        float progress = task.downloadedBytes * 100.0F / task.totalBytes;
                        textView.setText(String.format("%.0f%%", progress));
                    }
                    break;
                case 2:
                    final DownloadTask downloadTask = (DownloadTask) msg.obj;
                    textView = OnlineMusicFragment.getTagView(downloadTask.tag);

                    if (textView != null) {
                        // Update status
                        styleDownloadButton(textView, !(downloadTask.state == DownloadTask.DownloadState.Finished));

                        // This maps states to text the same way as updateDownloadButton, except
                        // that a state matching no case here leaves the text unchanged.
                        switch (downloadTask.state) {
                            case Waiting:
                                textView.setText(BaseApplication.getInstance2().getString(R.string.waiting));
                                break;
                            case Downloading:
                                float dProgress = downloadTask.downloadedBytes * 100.0F / downloadTask.totalBytes;
                                textView.setText(String.format("%.0f%%", dProgress));

                                break;
                            case Finished:
                                textView.setText(BaseApplication.getInstance2().getString(R.string.downloaded));
                                break;
                            case Paused:
                                textView.setText(BaseApplication.getInstance2().getString(R.string.pause));
                                break;
                            case Failed:
                                textView.setText(BaseApplication.getInstance2().getString(R.string.fail));
                                break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Column count comes from screen width: 1080 pixels gives 2 and 960 gives 1. The player
     * reports back to this adapter, and the download registration routes status changes to the
     * handler.
     */
    public BgMusicAdapter(BgMusicItems items, Context context, MusicItemListener listener, int subType) {
        this.musicItems = items;
        this.listener = listener;
        this.context = context;
        this.tabIndex = subType;
        int width = Utils.getScreenW(BaseApplication.getInstance2());
        if (width > 960) {
            columns = 2;
        } else {
            columns = 1;
        }
        player = new AudioPlayer();
        player.setStreamPlayer(this);

        DownloadManager.getInstance().addListener(this);

    }


    /**
     * Pass link as true for a track not yet downloaded, which gives an outlined background with
     * theme-colored text. Pass false for the downloaded background with opaque white text.
     */
    private static void styleDownloadButton(TextView btnDownload, boolean link) {
        if (link) {
            btnDownload.setBackgroundResource(R.drawable.music_download_bg);
            btnDownload.setTextColor(BaseApplication.getInstance2().getResources().getColor(R.color.theme_color));
        } else {
            btnDownload.setBackgroundResource(R.drawable.music_downloaded_bg);
            btnDownload.setTextColor(0xffffffff);
        }
    }

    @Override
    public void onDownloadProgress(DownloadTask task, float percent) {
        handleDownloadProgress(task);
    }

    /**
     * A state change is queued as message 2, so the label is restyled on the main thread.
     */
    @Override
    public void onDownloadStatusChanged(DownloadTask task) {
        final Message msg = handler.obtainMessage(2);
        msg.obj = task;
        msg.sendToTarget();
    }

    @Override
    public void onDownloadError(DownloadTask task, int errorCode, String errorMessage, String msg) {

    }

    @Override
    public void onDownloadPaused(DownloadTask task) {

    }

    @Override
    public void onDownloadCancelled(DownloadTask task) {

    }

    /**
     * Returns zero when no item list is set. Otherwise the list inside musicItems must itself be
     * non-null.
     */
    @Override
    public int getCount() {
        if (musicItems != null)
            return musicItems.item.size();
        return 0;
    }

    /**
     * Returns the position boxed as an Integer, not the BgMusicItem.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled convertView brings back its cached holder, so every field is rebound below.
     * Otherwise the row would keep the previous item's name, icon and label.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The parent is cast to ListView, so this adapter must only be attached to a ListView.
        if (listView == null) {
            listView = (ListView) parent;
        }
        final BgMusicItem item = musicItems.item.get(position);
        final MusicViewHolder holder;
        final MusicViewHolder clickHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(BaseApplication.getInstance2()).inflate(
                    R.layout.online_music_tab_adapter, null);
            holder = new MusicViewHolder();
            // Find views
            holder.nameText = (TextView) convertView.findViewById(R.id.music_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.music_time);
            holder.downloadButton = (TextView) convertView.findViewById(R.id.download_btn);

            holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.play_layout);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.play_btn);
            holder.progressWheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);
            holder.playLayout.setTag(holder);

            // Save holder
            convertView.setTag(holder);
        } else {
            holder = (MusicViewHolder) convertView.getTag();
        }
        holder.nameText.setText(item.name);
        // An empty url marks a bundled track. It is always shown as downloaded, and the click
        // handler plays a local file for it.
        if (StringUtil.isEmpty(item.url)) {
            styleDownloadButton(holder.downloadButton, false);
            holder.downloadButton.setText(context.getString(R.string.downloaded));
        } else {
            styleDownloadButton(holder.downloadButton, true);
            updateDownloadButton(holder, item);
        }
        // Only the row at playingPosition can show the pause icon, and only while isPlaying is
        // true. Every other row is reset to the play icon, so recycled rows carry no stale pause
        // icon.
        if (playingPosition == position) {
            if (isPlaying) {
                holder.playIcon.setImageResource(R.mipmap.icon_pause);
            } else {
                holder.playIcon.setImageResource(R.mipmap.icon_play);
            }
        } else {
            holder.playIcon.setImageResource(R.mipmap.icon_play);
        }
        holder.timeText.setText("来源：用户分享   " + item.size + "MB");
        clickHolder = holder;
        // The listener is replaced on every bind, so it always captures this row's position and
        // item.
        holder.playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If anything is playing, a click on any row stops playback, clears
                // playingPosition and returns. Otherwise the clicked row switches to the pause
                // icon and starts playing.
                playingPosition = position;

                SPUtils.remove("loop_index");
                clickHolder.playIcon.setVisibility(View.VISIBLE);
                clickHolder.progressWheel.setVisibility(View.GONE);
                clickHolder.playIcon.setImageResource(R.mipmap.icon_play);
                if (isPlaying) {
                    if (player != null) {
                        player.stopPlayback();
                        isPlaying = false;
                        playingPosition = -1;
                        return;
                    }
                } else {
                    clickHolder.playIcon.setImageResource(R.mipmap.icon_pause);
                }
                if (player != null) {
                    if (StringUtil.isEmpty(item.url)) {
                        // With an empty url, diamond.mp3 is played from the configured music
                        // directory.
                        player.play(CommonConfig.getMusicPath() + "diamond.mp3");
                    } else {
                        player.play(item.url);
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Unlike release, this keeps the player and leaves playingPosition as it is.
     */
    public void stopPlayer() {
        if (null != player && player.isPlaying()) {
            player.stopPlayback();
        }
    }

    @Override
    public void onPrepared() {

    }

    /**
     * Redraws the rows so the playing row swaps to the pause icon.
     */
    @Override
    public void onStart() {
        isPlaying = true;
        notifyDataSetChanged();
    }

    /**
     * Clears the flag without redrawing, so the icons change only on the next redraw.
     */
    @Override
    public void onStop() {
        isPlaying = false;
    }

    /**
     * Clears the flag and redraws, so the row goes back to the play icon.
     */
    @Override
    public void onFinished() {
        isPlaying = false;
        notifyDataSetChanged();
    }

    @Override
    public void onFinished2() {

    }

    /**
     * After release, isPlaying is false, playingPosition is -1, and every row redraws with the
     * play icon.
     */
    public void release() {
        Logger.log("releasePlay");
        // Stops playback if active, then releases the player.
        if (null != player) {
            if (player.isPlaying()) {
                player.stopPlayback();
            }
            player.release();
            isPlaying = false;
            playingPosition = -1;
            notifyDataSetChanged();
        }
        Logger.log("releasePlay end");
    }

    /**
     * With no task for the item, the label shows "paid" when the profile holds the item id and
     * item.score parses above zero, and "download" otherwise. The score is parsed only when the id
     * matches, and it must then be numeric or parseInt throws. With a task, the label follows the
     * task's state.
     */
    public void updateDownloadButton(MusicViewHolder holder, BgMusicItem item) {
        DownloadTask task = DownloadManager.getInstance().getTask(item);

        if (task == null) {
            if (UserProfile.getInstance().containsMusicId(item.id) && Integer.parseInt(item.score) > 0) {
                holder.downloadButton.setText(context.getString(R.string.paid));
            } else {
                holder.downloadButton.setText(context.getString(R.string.download));
            }
        } else {
            styleDownloadButton(holder.downloadButton, !(task.state == DownloadTask.DownloadState.Finished));

            switch (task.state) {
                case Waiting:
                    holder.downloadButton.setText(context.getString(R.string.waiting));
                    break;
                case Downloading:
                    float dProgress = task.downloadedBytes * 100.0F / task.totalBytes;
                    holder.downloadButton.setText(String.format("%.0f%%", dProgress));

                    break;
                case Finished:
                    holder.downloadButton.setText(context.getString(R.string.downloaded));
                    break;
                case Paused:
                    holder.downloadButton.setText(context.getString(R.string.pause));
                    break;
                case Failed:
                    holder.downloadButton.setText(context.getString(R.string.fail));
                    break;
                default:
                    holder.downloadButton.setText(context.getString(R.string.downloaded));
            }
        }
    }

    /**
     * Only Downloading tasks post a progress message, so a late progress call cannot overwrite the
     * label of a paused or finished task.
     */
    public void handleDownloadProgress(DownloadTask task) {
        if (task.state == DownloadTask.DownloadState.Downloading) {
            final Message msg = handler.obtainMessage(1);
            msg.obj = task;
            msg.sendToTarget();

        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The whole list is replaced and redrawn. playingPosition is kept as a plain index into the
     * new list.
     */
    public void setMusicItems(BgMusicItems items) {
        musicItems = items;
        notifyDataSetChanged();
    }

    /**
     * Cached row views, stored as the row's tag and also as playLayout's tag.
     */
    private static class MusicViewHolder {
        TextView nameText, timeText;
        TextView downloadButton;
        RelativeLayout playLayout;
        ImageView playIcon;
        ProgressWheel progressWheel;
    }

    public interface MusicItemListener {
        void onItemDownloadRequested(BgMusicItem item, boolean downloadOnly);

        void onItemClick2(BgMusicItem item);

        void onPositionSelected(int position);
    }
}
