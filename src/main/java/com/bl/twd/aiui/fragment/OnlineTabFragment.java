/*
 * Shows one tab of online background-music items in a list and turns a tapped item into the chosen
 * background music. A tap either queues a download with the shared DownloadManager or, for a
 * finished download or the built-in free item, goes to onItemDownloadRequested. That method shows
 * a loading dialog, converts the file to .mp3 with FFmpeg when needed, and posts message 1000 to
 * the handler. The handler then either opens a MusicCutDialog (type 1) or writes the choice
 * straight into CommonSetting, and both paths post a "refresh" event on RxBus. The list is bound
 * lazily on resume, and the handler is cleared and nulled when the view is destroyed.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bl.twd.R;
import com.bl.twd.aiui.adapter.BgMusicAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.aiui.dialog.MusicCutDialog;
import com.bl.twd.callback.BooleanCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.network.bean.BgMusicItem;
import com.bl.twd.network.bean.BgMusicItems;
import com.bl.twd.download.DownloadManager;
import com.bl.twd.bean.DownloadTask;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements the callbacks for the no-music text, the list rows, DownloadManager events and the
 * adapter's MusicItemListener.
 */
public class OnlineTabFragment extends BaseLazyFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DownloadManager.DownloadListener, BgMusicAdapter.MusicItemListener {
    private static final String TAG = "OnlineTabFragment";
    ListView listView;
    /**
     * Assigned directly by newInstance rather than through the argument Bundle; addFreeMusicItem
     * may insert an entry at index 0 of its item list.
     */
    BgMusicItems musicItems;
    /**
     * Chooses what message 1000 does: 1 opens the cutting dialog, and any other value saves the
     * music settings directly.
     */
    int type;
    View rootView;
    TextView noMusicText;
    BgMusicAdapter adapter;
    LoadingDialog progressDialog;

    // 1000: the music task is ready to use; 2000: decoding failed
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // The activity is checked because the message arrives a second after it was
                    // posted, and the fragment may have detached meanwhile.
                    boolean hasActivity = getActivity() != null;
                    if (hasActivity) {
                        if (null != progressDialog)
                            progressDialog.dismissIfShowing();
                        DownloadTask task = (DownloadTask) msg.obj;
                        if (type == 1) {
                            adapter.stopPlayer();
                            musicDialog = new MusicCutDialog(getActivity());
                            musicDialog.setMusicConfig(task);
                            musicDialog.setResultCallback(new BooleanCallback() {

                                @Override
                                public void onToggle(boolean bool) {
                                    CommonSetting.instance().setIsBackgroundMusic(true);
                                    RxBus.get().post("refresh", new CouponMp3Holder("music"));
                                }
                            });
                            musicDialog.show();
                        } else {
                            CommonSetting.instance().setBackgroundMusicName(task.name);
                            // Joins name, path and url with semicolons, e.g. name "a", path
                            // "/m/a", url "u" gives "a;/m/a;u".
                            CommonSetting.instance().setBackgroundMusicPath(task.name + ";" + task.path + ";" + task.url);
                            CommonSetting.instance().setBackgroundMusicPath2(task.url);
                            CommonSetting.instance().setIsBackgroundMusic(true);
                            RxBus.get().post("refresh", new CouponMp3Holder("music"));
                        }
                    }

                    break;
                case 2000:
                    if (null != progressDialog)
                        progressDialog.dismissIfShowing();
                    break;
            }
        }
    };

    /**
     * Fragments built this way carry their data only in fields, and type decides the handler's
     * branch for message 1000.
     */
    public static OnlineTabFragment newInstance(BgMusicItems musicItems, int type) {
        OnlineTabFragment fragment = new OnlineTabFragment();
        fragment.musicItems = musicItems;
        fragment.type = type;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_tab, container, false);
        listView = rootView.findViewById(R.id.anchors_list);
        noMusicText = rootView.findViewById(R.id.m_no_music_tv);
        noMusicText.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // Dismisses the dialog so it does not outlive the view's window.
        if (null != musicDialog) musicDialog.dismiss();
        if (null != handler) {
            // Drops pending 1000/2000 messages so none reaches this fragment after its view is
            // gone; nulling the field lets the FFmpeg callbacks detect teardown.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        // Resetting the flag makes the next onResume rebuild the adapter for the new list view.
        dataLoaded = false;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position maps straight into the item list, which starts with the free item whenever
        // addFreeMusicItem inserted it.
        BgMusicItem item = musicItems.item.get(position);
        // Without the permission the user is sent to the permission flow with an explanatory
        // message, and nothing is downloaded.
        if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> messageList = new ArrayList<>();
            messageList.add("存储权限用于保存下载的音乐，请同意授予权限!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(requireActivity(), messageList, permissionList);
            return;
        }
        // Taps within 1000 ms of the last one only show a toast, but the button registration and
        // list refresh below still run.
        if (!Utils.isFastDoubleClick(1000)) {
            DownloadTask task = DownloadManager.getInstance().findTask(item);
            if (task == null) {
                // The free item has an empty url and no download task, so it is handled as already
                // downloaded.
                if (item.getName().equals("免费音乐")) {
                    onItemDownloadRequested(item, true);
                } else {
                    DownloadTask mTask = new DownloadTask();
                    mTask.id = item.getId();
                    // Integer.parseInt throws NumberFormatException if the score is not a whole
                    // number.
                    mTask.score = Integer.parseInt(item.getScore());
                    // The file is saved under the item name with no extension;
                    // onItemDownloadRequested later writes a converted copy at this path plus
                    // ".mp3".
                    mTask.path = CommonConfig.getMusicPath() + item.getName();
                    mTask.url = item.url;
                    mTask.name = item.getName();
                    mTask.size = item.getSize();
                    DownloadManager.getInstance().addTask(mTask);
                }
            } else {
                switch (task.status) {
                    case Finished:
                        onItemDownloadRequested(item, true);
                        break;
                    // Any unfinished state asks the manager to start the existing task again
                    // instead of adding a second one.
                    default:
                        DownloadManager.getInstance().startTask(task);
                        break;
                }
            }
        } else {
            showShort("请不要快速点击");
        }
        TextView buttonView = view.findViewById(R.id.download_btn);
        // Registers the row's download button with OnlineMusicFragment under the item id.
        if (null != buttonView) OnlineMusicFragment.registerTagView(item.getId(), buttonView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadProgress(final DownloadTask task, float progress) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is forwarded only for the item last recorded by
                // onItemDownloadRequested(item, false), matched by id.
                if (playingItem != null && !TextUtils.isEmpty(playingItem.getId()) && playingItem.getId().equals(task.id)) {
                    adapter.handleDownloadProgress(task);
                }
            }
        });
    }

    @Override
    public void onDownloadComplete(DownloadTask task) {
        if (playingItem != null) {
            // Matched by url; when the playing item's download completes, the activity closes with
            // result code 1001.
            if (task.url.equals(playingItem.getUrl())) {
                CommonSetting.instance().setBackgroundMusicName(playingItem.getName());
                Intent intent = new Intent();
                getActivity().setResult(1001, intent);
                getActivity().finish();
            }
        }


    }

    @Override
    public void onDownloadCanceled(DownloadTask task) {
    }

    @Override
    public void onDownloadPaused(DownloadTask task) {
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode, String errorMsg, String detail) {
    }


    /**
     * Static, so the recorded item is shared by every instance of this fragment and survives view
     * teardown.
     */
    private static BgMusicItem playingItem;

    /**
     * Only stops the adapter's player; the list data is not reloaded.
     */
    public void refreshList() {
        if (null != adapter) adapter.stopPlayer();
    }

    @Override
    public void onItemDownloadRequested(final BgMusicItem item, boolean isDownloaded) {
        if (isDownloaded) {
            CommonSetting.instance().setBackgroundMusicUrl(item.url);
            CommonSetting.instance().setBackgroundMusicName(item.getName());
            CommonSetting.instance().setIsBackgroundMusic(true);
            if (null == progressDialog)
                progressDialog = new LoadingDialog(getActivity(), "解码中...");
            progressDialog.showIfHidden();
            // An empty url marks the built-in free item, which has no download, so a raw-source
            // task with a fixed file name is built instead.
            if (StringUtil.isEmpty(item.url)) {
                DownloadTask task = new DownloadTask();
                task.id = item.getId();
                task.score = Integer.parseInt(item.getScore());
                task.path = CommonConfig.getMusicPath() + "diamond.mp3";
                task.url = item.url;
                task.name = item.getName();
                task.size = item.getSize();
                task.sourceType = DownloadTask.SourceType.Raw;
                task.delayMs = 1000;
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = task;
                // The 1000 ms delay keeps the loading dialog visible for at least that long before
                // the handler dismisses it.
                handler.sendMessageDelayed(msg, 1000);
            } else {
                final DownloadTask task = DownloadManager.getInstance().findTask(item);
                // Clears the temporary mp3 path before decoding.
                FileUtil.delFile(CommonConfig.getMp3TmpPath());
                // Rebuilds the path from the task name so it matches the location set when the
                // task was created in onItemClick.
                task.path = CommonConfig.getMusicPath() + task.name;
                // Converts only once: for path "/m/song", an existing "/m/song.mp3" is reused,
                // otherwise FFmpeg writes it.
                if (!new File(task.path + ".mp3").exists()) {
                    FFmpegCommands.formatConvert(task.path, task.path + ".mp3", new RequestCallback2() {
                        @Override
                        public void onFailed(String msg) {
                            // Reads the field once into a local because onDestroyView may set it
                            // to null while FFmpeg runs.
                            Handler h = handler;
                            if (null != h) h.sendEmptyMessage(2000);
                        }

                        @Override
                        public void onSuccess(String data) {
                            Handler h = handler;
                            if (null == h) return;
                            Message msg = new Message();
                            msg.what = 1000;
                            msg.obj = task;
                            h.sendMessageDelayed(msg, 1000);
                        }
                    });
                } else {
                    Message msg = new Message();
                    msg.what = 1000;
                    msg.obj = task;
                    handler.sendMessageDelayed(msg, 1000);
                }


            }


        } else {
            // With isDownloaded false, the item is only recorded so progress and completion
            // callbacks can be matched to it.
            playingItem = item;
        }
    }

    @Override
    public void onPositionSelected(int position) {

    }

    MusicCutDialog musicDialog;

    private void bindAdapter(BgMusicItems items) {
        this.musicItems = items;
        adapter = new BgMusicAdapter(musicItems, getContext(), this, 0);
        listView.setAdapter(adapter);


    }

    private boolean dataLoaded;

    void addFreeMusicItem() {
        // Runs once per view, because onResume calls this on every resume and the flag is reset
        // only in onDestroyView.
        if (dataLoaded) return;
        dataLoaded = true;
        // Inserts the free item only for typeid "1" and only when index 0 is not already it, so
        // repeated calls never add a second one at the front.
        if (null != musicItems && "1".equals(musicItems.typeid) && (musicItems.item.isEmpty() || !"免费音乐".equals(musicItems.item.get(0).name))) {
            BgMusicItem bgMusicItem = new BgMusicItem();
            bgMusicItem.setId("0");
            bgMusicItem.setName("免费音乐");
            bgMusicItem.setScore("0");
            bgMusicItem.setSize("3.9");
            bgMusicItem.setUrl("");
            musicItems.item.add(0, bgMusicItem);
        }
        // Binding happens even when nothing is inserted, so every list gets its adapter here.
        bindAdapter(musicItems);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_no_music_tv) {
            // Clears the chosen music and its flag, tells listeners to refresh, then closes the
            // activity.
            CommonSetting.instance().setBackgroundMusicName("");
            CommonSetting.instance().setIsBackgroundMusic(false);
            RxBus.get().post("refresh", new CouponMp3Holder("music"));
            requireActivity().finish();
        }
    }

    @Override
    public void onItemClick2(BgMusicItem item) {
        // Unlike the download path, this only stores the name and flag and returns result 1001.
        CommonSetting.instance().setBackgroundMusicName(item.name);
        CommonSetting.instance().setIsBackgroundMusic(true);
        Intent intent = new Intent();
        getActivity().setResult(1001, intent);
        getActivity().finish();
    }

    public void onPlayerReset() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // release runs on every pause, while addFreeMusicItem on resume rebinds only after the
        // view was recreated.
        if (adapter != null) adapter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is bound when the tab first resumes, not in onCreateView.
        addFreeMusicItem();
    }


}
