/*
 * Walks a list of runtime permissions passed in the intent one at a time, showing each with its
 * tip in a list and asking for it in turn. initView reads the "tips" and "permissions" extras,
 * maps each permission to a display label and a preference key, then starts at index 0.
 * checkCurrentPermission either requests the permission or, if a stored flag says it was refused
 * before, offers the app-settings dialog. Each outcome ends in nextPermission, which advances
 * currentIndex or finishes after the last entry. The pendingRecheck flag lets a return from the
 * settings screen resume the walk in onResume.
 */
package com.bl.twd.aiui.activity.permission;

import android.Manifest;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.m_permission_lv)
    ListView mPermissionLv;

    PermissionAdapter adapter;
    List<String> tips = new ArrayList<>();
    List<String> permissions = new ArrayList<>();
    /**
     * Holds one label per entry of permissions, in the same order, so tipTexts.get(currentIndex)
     * names the permission being handled.
     */
    List<String> tipTexts;
    HashMap<String, String> permissionTips = new HashMap<>();
    /**
     * Both storage permissions share the key "refuse_sdcard", so refusing either one marks both as
     * refused.
     */
    HashMap<String, String> permissionSpKeys = new HashMap<>();
    int currentIndex;
    // Set when the next permission should be handled once the activity resumes
    boolean pendingRecheck;

    @Override
    protected void initView() {
        Utils.setStatusBar(this, layout);
        // The intent lists replace the empty field initialisers: tips feeds the adapter text,
        // while permissions drives the walk by index.
        tips = getIntent().getStringArrayListExtra("tips");
        permissions = getIntent().getStringArrayListExtra("permissions");
        permissionTips = new HashMap<>();
        permissionTips.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "读取手机存储权限");
        permissionTips.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "读取手机存储权限");
        permissionTips.put(Manifest.permission.CAMERA, "相机权限");
        permissionTips.put(Manifest.permission.RECORD_AUDIO, "录音权限");
        permissionSpKeys = new HashMap<>();
        permissionSpKeys.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "refuse_sdcard");
        permissionSpKeys.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "refuse_sdcard");
        permissionSpKeys.put(Manifest.permission.CAMERA, "refuse_camera");
        permissionSpKeys.put(Manifest.permission.RECORD_AUDIO, "refuse_record");
        tipTexts = new ArrayList<>();
        for (String permission : permissions) {
            // A permission missing from permissionTips adds null here, which keeps this list
            // aligned by index with permissions.
            tipTexts.add(permissionTips.get(permission));
        }
        adapter = new PermissionAdapter(this);
        adapter.setTips(tips);
        adapter.setPermissionNames(tipTexts);
        mPermissionLv.setAdapter(adapter);

        currentIndex = 0;
        pendingRecheck = false;
        checkCurrentPermission();
    }

    private void checkCurrentPermission() {
        pendingRecheck = false;
        String permission = permissions.get(currentIndex);
        String spKey = permissionSpKeys.get(permission);
        // The flag defaults to false when never stored and becomes true only after a denial in
        // requestPermission, so a refused permission skips the system prompt and goes to
        // showSettingDialog.
        boolean refused = (Boolean) SPUtils.get(spKey, Boolean.FALSE);
        if (!refused) {
            if (permissions.get(currentIndex).equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // All-files storage access gets a confirmation dialog first: position 1 requests
                // it, any other position skips to the next permission.
                Utils.showTip(PermissionActivity.this, "确定授予读写权限吗","取消","确定",
                        new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            requestPermission(spKey);
                        } else {
                            nextPermission();
                        }
                    }
                });
            } else {
                requestPermission(spKey);
            }


        } else {
            showSettingDialog();
        }
    }

    private void requestPermission(String spKey) {
        // Both callbacks store the outcome under spKey before moving on, so a later run of this
        // activity sends a refused permission to the settings dialog instead.
        PermissionUtils.requestPermission(PermissionActivity.this, permissions.get(currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                SPUtils.put(spKey, Boolean.TRUE);
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                SPUtils.put(spKey, Boolean.FALSE);
                if (spKey.equals("refuse_sdcard")) {
                    // Only a granted storage permission triggers Utils.initSDCard, before the walk
                    // moves on.
                    Utils.initSDCard();
                }
                nextPermission();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    /**
     * Labels the dialog with tipTexts.get(currentIndex). Denied and granted both advance at once;
     * toAppSetting with type 1 only sets pendingRecheck, so the walk continues in onResume after
     * the user comes back, while any other type advances immediately.
     */
    private void showSettingDialog() {
        PermissionUtils.showToAppSettingDialog(PermissionActivity.this, tipTexts.get(currentIndex), new PermissionUtils.OnPermissionListener() {
            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                nextPermission();
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                nextPermission();
            }

            @Override
            public void toAppSetting(int type) {
                if (type == 1) {
                    pendingRecheck = true;
                } else {
                    nextPermission();
                }
            }
        });
    }

    private void nextPermission() {
        // With 3 permissions at currentIndex 2, 2 + 1 == 3 so the activity finishes; at index 0 or
        // 1 it moves to the next index and checks it, and checkCurrentPermission clears the flag
        // set here straight away.
        if (currentIndex + 1 == permissions.size()) {
            pendingRecheck = false;
            finish();
        } else {
            pendingRecheck = true;
            currentIndex++;
            checkCurrentPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After toAppSetting type 1, the first resume advances past the permission that sent the
        // user to settings, without checking it again.
        if (pendingRecheck) {
            nextPermission();
        }
    }
}
