/*
 * Lets the user pick an audio file and a target format, converts the file with FFmpeg into the
 * works folder and registers the result with the media store. The upload button checks the storage
 * permission and opens AddMediaActivity, and the chosen file returns as a "refresh" RxBus event
 * that sets mp3Info. The format grid's adapter holds the selected extension, which the convert
 * step reads. Conversion needs mp3Info to be set and runs inside the onEmpty callback of
 * Utils.userTools. RxBus registration in initView is paired with unregistration in onDestroy.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.aiui.activity.BaseVBFfmpegActivity;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectRVAdapter;
import com.bl.twd.aiui.extract.AddMediaActivity;
import com.bl.twd.binding.AudioFormatBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.Mp3Info;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;


import java.util.ArrayList;
import logging.core.util.Logger;

public class AudioFormatActivity extends BaseVBFfmpegActivity<AudioFormatBinding> {
    /**
     * Backs the three-column format grid; its selected position decides the output extension.
     */
    TextSelectRVAdapter adapter;
    /**
     * Audio chosen through the RxBus event. It stays null until the first update_audio event, and
     * while it is null conversion is refused.
     */
    private Mp3Info mp3Info;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.backView);
        setTitleText("音频格式转换");

        // Registration is what lets onRefresh receive the picked file.
        RxBus.get().register(this);
        adapter = new TextSelectRVAdapter();
        adapter.setNewData(DataManager.getInstance().getAudioFormats());
        adapter.setOnItemClickListener((adapter, view, position) -> AudioFormatActivity.this.onItemClick(adapter, view, position));
        getBinding2().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding2().recyclerView.setAdapter(adapter);


        getBinding2().uploadView.setOnClickListener(view -> onUploadClick(view));
        getBinding2().convertView.setOnClickListener(view -> onConvertClick(view));
    }

    private void onUploadClick(View view) {
        // Logs the current selection as JSON, which is null before any file has been picked.
        Logger.log(GsonUtils.beanToJson(mp3Info));
        openAddMediaOrRequestPermission();
    }

    private void onConvertClick(View view) {
        if (mp3Info == null) {
            showToast("请选择音频");
            return;
        }
        // The whole conversion sits in the onEmpty callback, so it runs only when userTools
        // invokes that callback.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在转换中...");
                String fileName = FileUtil.extractFileNameByPath(mp3Info.getUrl());
                // Keeps at most five characters of the source name, e.g. "recording" becomes
                // "recor", while "abc" is kept whole.
                int endIndex = Math.min(5, fileName.length());
                String outputFileName = fileName.substring(0, endIndex);

                // Output path is the works folder, then the short prefix, then a timestamp, then
                // the grid's selected extension, so two conversions of the same file get distinct
                // names.
                String videoFileWithoutExtension = CommonConfig.getWorksPath()
                        + outputFileName
                        + DateUtils.getTimeStamp() + adapter.getSelectedExtension();
                // The returned handle is kept in the inherited ffmpeg field while the command
                // runs.
                ffmpeg = FFmpegCommands.convert(mp3Info.getUrl(), videoFileWithoutExtension, new ProcessCallbacks.ConvertCallback() {

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Both callbacks close the progress dialog opened just before the command
                        // started.
                        dismissDialog();
                        showToast("音频格式转换失败");
                    }

                    @Override
                    public void onSuccess(int processId, String outputPath) {
                        dismissDialog();
                        showToast("音频格式转换成功:" + outputPath);
                        Utils.toolUsedSuccessfully();
                        // Takes the MIME type from the output's extension and falls back to
                        // audio/mpeg when Android's map has no entry, so the media store always
                        // receives a type.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                FileUtil.getExtensionName(outputPath));
                        FileUtil.saveToMediaStore(AudioFormatActivity.this, outputPath,
                                mimeType != null ? mimeType : "audio/mpeg");
                    }
                });
            }
        });
    }

    private void openAddMediaOrRequestPermission() {
        // Without all-files access, the permission screen opens with one explanation line per
        // requested permission and the picker does not open.
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> displayStrs = new ArrayList<>();
            displayStrs.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permissionStrs = new ArrayList<>();
            permissionStrs.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, displayStrs, permissionStrs);
        } else {
            Intent intent = new Intent(this, AddMediaActivity.class);
            // The "type" extra of "audio" asks the picker for audio files.
            intent.putExtra("type", "audio");
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    /**
     * Delivered on the main thread, so the file name view can be updated directly.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder couponMp3Holder) {
        // The "refresh" tag can carry other events too; only those named update_audio replace the
        // selection.
        if (couponMp3Holder.name.equals("update_audio")) {
            mp3Info = couponMp3Holder.getMp3Info();
            // The label changes only when the event's tag is "video"; with any other tag mp3Info
            // is still replaced but the label keeps its old text.
            if ("video".equals(couponMp3Holder.getTag())) {
                getBinding2().fileNameView.setText(FileUtil.extractFileNameByPath(mp3Info.getUrl()));
            }
            Logger.log(mp3Info.getUrl());
        }
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the selection is recorded here; the extension is read from the adapter when
        // conversion starts.
        this.adapter.setSelectedPosition(position);
    }
}
