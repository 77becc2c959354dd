/*
 * Hosts a ChatFragment under a title bar, passing the TITLE, KEY and TEXT extras to it, and opens
 * CropActivity for an image chosen in a picker. initView sets up ImmersionBar with keyboard
 * resizing, reuses a fragment found under the tag "ChatFragment" or creates a new one, and puts it
 * into content_fl. Results with request code 66 start cropping with the first image's path.
 */
package com.bl.twd.aiui.activity;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.fragment.ChatFragment;
import com.bl.twd.network.bean.ToolsBean;
import com.dmcbig.mediapicker.entity.Media;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;

    private ChatFragment chatFragment;


    @Override
    protected void initView() {

        // keyboardEnable together with SOFT_INPUT_ADJUST_RESIZE makes the layout shrink when the
        // soft keyboard opens instead of being covered by it.
        ImmersionBar.with(this)
                .titleBar(mRootLl)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        Intent intent = getIntent();
        String mTitle = intent.getStringExtra("TITLE");
        String key = intent.getStringExtra("KEY");
        ToolsBean text = intent.getParcelableExtra("TEXT");
        initBackButton();
        setTitleText(mTitle);
        FragmentManager fm = getSupportFragmentManager();
        // A fragment restored under the same tag is reused, and a new one is created from the
        // extras only when none exists.
        chatFragment = (ChatFragment) fm.findFragmentByTag("ChatFragment");
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(mTitle, key, text);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever is in content_fl, so only one ChatFragment is shown.
        transaction.replace(R.id.content_fl, chatFragment, "ChatFragment");
        transaction.commit();
    }

    ArrayList<Media> selectedMedia;
    String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 66:
                if (data != null) {
                    selectedMedia = data.getParcelableArrayListExtra(
                            "select_result");
                    // Only the first item is used; unlike CameraActivity2 this screen stays open
                    // after CropActivity starts.
                    if (selectedMedia.size() > 0) {
                        imagePath = selectedMedia.get(0).path;
                        Intent intent = new Intent();
                        intent.setClass(this, CropActivity.class);
                        intent.putExtra("imagePath", imagePath);
                        startActivity(intent);
                    }
                } else {
                    // A null result only shows a message.
                    showMessage("视频文件出错，请重新选择文件！");
                }
                break;


        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
}
