/*
 * Lists the device's local audio files so one can be picked, with live name filtering and in-row
 * play/pause preview. The chosen file goes back by posting an update_audio holder on the RxBus
 * "refresh" tag, and then the screen finishes. Typing rebuilds filteredList and points the adapter
 * at it, and the next button reads from whichever list the adapter shows. A video can also be
 * chosen through an external picker; its path comes back in onActivityResult and is posted the
 * same way. Playback starts when the player is prepared and is released on completion and on
 * destroy.
 */
package com.bl.twd.aiui.extract;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.dialog.AgreementDialog;
import com.bl.twd.callback.ProgressCallback;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.GrayControl;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.LocalMusic;
import com.bl.twd.network.bean.Mp3Info;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMediaActivity extends AudioBaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_audio_lv)
    ListView mAudioLv;
    @BindView(R.id.m_next_tv)
    TextView mNextTv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;


    AudioAdapter adapter;
    List<Mp3Info> localMusicList = new ArrayList<>();
    List<Mp3Info> filteredList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_list;
    }

    /**
     * 检查音频链接是否已存在
     */
    private boolean isLinkAdded(String url) {
        // 读取SP中的数据
        String jsonData = (String) SPUtils.get("audioLinkData", "[]");

        // Looks for url among the objects stored as a JSON array under audioLinkData, trimming
        // whitespace on both sides before comparing each link. An empty store parses as [] and
        // gives false. Bad JSON or an entry without link is caught and also gives false, even if a
        // later entry would match.
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            // 遍历检查是否存在相同链接
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (url.trim().equals(jsonObject.getString("link").trim())) {
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void processAudio(String url) {
        // This activity is both the prepared and the completion listener, so onPrepared starts
        // playback and onCompletion releases the player.
        AudioPlayer.play(url, this, this);
    }

    private void addAudioLink(String url) {
        // A link that is already stored gets duration 0 without probing; otherwise
        // AudioPlayer.getDuration reads the duration from the file.
        boolean isLinkAdd = isLinkAdded(url);

        Mp3Info mp3Info = new Mp3Info();
        mp3Info.setTitle(FileUtil.extractFileName(url));
        mp3Info.setUrl(url);
        if (isLinkAdd) {
            mp3Info.setDuration(0);
        } else {
            mp3Info.setDuration(AudioPlayer.getDuration(url));
        }

        // This is the same event the next button sends: the refresh receiver gets the Mp3Info, and
        // this screen closes.
        CouponMp3Holder holder = new CouponMp3Holder("update_audio");
        holder.setMp3Info(mp3Info);
        holder.setTag("video");
        RxBus.get().post("refresh", holder);
        finish();
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("导入音频");
        mRightTv.setText("选择视频");

        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // When the screen is opened for audio only, the video picker button is hidden.
            if ("audio".equals(type)) {
                mRightTv.setVisibility(View.GONE);
            }
        }

        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));

        // This is the unfiltered source. Filter results go into filteredList, and this list is left
        // unchanged.
        localMusicList = LocalMusic.getMp3Infos(this);

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new AudioAdapter(this);
        adapter.setAudioList(localMusicList);
        // The adapter reports the row's path and whether it is playing: a playing row pauses, and
        // any other row starts playing that path.
        adapter.setPlayer(new ProgressCallback() {
            @Override
            public void onProgress(String path, boolean isPlaying) {
                if (isPlaying) {
                    AudioPlayer.pause();
                } else {
                    processAudio(path);
                }
            }

            @Override
            public void onStep(int progress) {

            }
        });
        mAudioLv.setAdapter(adapter);

    }

    /**
     * Runs on every text change. The match is a case-sensitive substring test on the file name,
     * and empty text restores the full list. filteredList is reused: it is cleared first, so the
     * adapter has to be notified after refilling, as both branches do.
     */
    private void filterList() {
        filteredList.clear();
        String searchText = mInputEt.getText().toString();
        if (StringUtil.isEmpty(searchText)) {
            adapter.setAudioList(localMusicList);
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < localMusicList.size(); i++) {
                if (localMusicList.get(i).getFileName().contains(searchText)) {
                    filteredList.add(localMusicList.get(i));
                }
            }
            adapter.setAudioList(filteredList);
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.m_back_iv, R.id.m_next_tv, R.id.m_right_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                Intent intent = new Intent();
                intent.setClass(this, PickerActivity.class);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
                startActivityForResult(intent, 66);
                break;
            case R.id.m_next_tv:
                // -1 is treated as no selection and shows an error dialog. Any other value is a
                // position in the list the adapter currently shows.
                final int position = adapter.getPlayingPosition();
                if (position == -1) {
                    AgreementDialog dialog = new AgreementDialog(this);
                    dialog.setTitle("出错了");
                    dialog.setMessage("请先选择音频，然后才可以进入下一步！");
                    dialog.setPositiveButton("知道了", 0, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    String searchText = mInputEt.getText().toString();
                    // Picks the list with the same emptiness test filterList uses, so the position
                    // indexes the list on screen. For example, with filter text typed and the
                    // second match selected, position 1 reads filteredList.get(1).
                    Mp3Info mp3_Info = StringUtil.isEmpty(searchText) ? localMusicList.get(position) : filteredList.get(position);
                    // A file longer than the configured limit is refused with a toast naming that
                    // limit, and the screen stays open.
                    if (mp3_Info.getDuration() > GrayControl.getInstance().getMaxAudioToTextDuration()) {
                        showWarningToast("仅支持音频时长小于" + com.dmcbig.mediapicker.utils.FileUtils.formatDuration(GrayControl.getInstance().getMaxAudioToTextDuration()));
                        return;
                    }
                    // If there is no title, the file name minus its extension is used.
                    if (StringUtil.isEmpty(mp3_Info.getTitle())) {
                        mp3_Info.setTitle(FileUtil.getFileNameNoEx(mp3_Info.getFileName()));
                    }
                    CouponMp3Holder holder = new CouponMp3Holder("update_audio");
                    holder.setMp3Info(mp3_Info);
                    holder.setTag("video");
                    RxBus.get().post("refresh", holder);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Because the player is released after each track ends, the next preview goes through play
        // and prepare again.
        AudioPlayer.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 66 is the request code used when the picker is launched. Only the first selected
            // item is used, which matches the max_select_count of 1 set at launch.
            case 66:
                if (data != null) {
                    //获取选择器返回的数据
                    selectedMedia = data.getParcelableArrayListExtra("select_result");
                    if (selectedMedia.size() > 0) {
                        audioUrl = selectedMedia.get(0).path;
                        addAudioLink(audioUrl);
                    }
                }
                break;
        }
    }
}
