/*
 * Shows three fixed tables of collected data in three ListViews through one ItemAdapter class.
 * Each table row is a {title, key, purpose, scene} array. Row clicks arrive by position in the
 * three On...ItemClick methods, which take the key at index 1 of the matching table and pass it to
 * HistoryActivity as the "key" extra. Record counts are read from PersonalInfoCache each time a
 * row is bound, so they reflect the cache at display time.
 */
package com.bl.twd.aiui.activity.personal;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.binding.PersonalItemBinding;
import com.bl.twd.utils.Utils;

/**
 * The personal-information collection list: what the app collects about the user, the device and
 * its use, with how many records each holds. A row opens HistoryActivity with the records stored
 * under its PersonalInfoCache key.
 */
public class PersonalActivity extends BaseActivity {

    /**
     * No assignment of these views appears in this class, and initView relies on them being set
     * before it runs.
     */
    LinearLayout mRootLl;
    TextView mTitleTv;
    ListView mPersonalLv;
    ListView mUseLv;
    ListView mDeviceLv;

    /**
     * Each row: title, storage key, purpose, scene.
     */
    private final String[][] personalItems = {
            {PersonalInfoCache.phoneLoginTitle, PersonalInfoCache.userinfoPhoneKey, "用于账号注册和登录", "手机号登录时"},
            {PersonalInfoCache.thirdLoginTitle, PersonalInfoCache.userinfoThirdKey, "用于账号注册和登录", "微信、QQ登录时"},
            {PersonalInfoCache.loginIpTitle, PersonalInfoCache.ipInfoKey, "用于账号安全保护", "登录时"},
    };
    /**
     * Device section rows, shown in mDeviceLv, with the same column order as the personal rows.
     */
    private final String[][] deviceItems = {
            {PersonalInfoCache.snTitle, PersonalInfoCache.snKey, "用于识别设备、保障账号安全", "启动应用时"},
            {PersonalInfoCache.oaidTitle, PersonalInfoCache.oaidKey, "用于识别设备、统计分析", "启动应用时"},
            {PersonalInfoCache.androidIdTitle, PersonalInfoCache.androidIdKey, "用于识别设备、保障账号安全", "启动应用时"},
            {PersonalInfoCache.modelTitle, PersonalInfoCache.modelKey, "用于适配设备", "启动应用时"},
            {PersonalInfoCache.osVersionTitle, PersonalInfoCache.systemVersionKey, "用于适配系统", "启动应用时"},
            {PersonalInfoCache.resolutionTitle, PersonalInfoCache.screenDisplayKey, "用于适配屏幕", "启动应用时"},
            {PersonalInfoCache.carrierTitle, PersonalInfoCache.wifiStatusKey, "用于判断网络状态", "使用网络功能时"},
    };
    /**
     * Usage section rows, shown in mUseLv.
     */
    private final String[][] useItems = {
            {PersonalInfoCache.appInstallTitle, PersonalInfoCache.packageInfoKey, "用于分享和第三方登录", "分享或登录时"},
            {PersonalInfoCache.systemLogTitle, PersonalInfoCache.systemLogKey, "用于排查问题", "应用异常时"},
            {PersonalInfoCache.clipboardTitle, PersonalInfoCache.clipboardKey, "用于复制和粘贴文案", "复制文案时"},
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("个人信息收集清单");
        // Each list gets its own adapter over its own table, so a row position only has meaning
        // for that list's table.
        mPersonalLv.setAdapter(new ItemAdapter(personalItems));
        mDeviceLv.setAdapter(new ItemAdapter(deviceItems));
        mUseLv.setAdapter(new ItemAdapter(useItems));
    }

    /**
     * position indexes personalItems, so it must come from mPersonalLv. For example, position 2
     * opens the records stored under ipInfoKey.
     */
    public void OnPersonalItemClick(int position) {
        openHistory(personalItems[position][1]);
    }

    /**
     * position indexes useItems and must come from mUseLv.
     */
    public void OnUseItemClick(int position) {
        openHistory(useItems[position][1]);
    }

    /**
     * position indexes deviceItems and must come from mDeviceLv.
     */
    public void OnDeviceItemClick(int position) {
        openHistory(deviceItems[position][1]);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    /**
     * Only the storage key is passed, so HistoryActivity receives no title, purpose or scene.
     */
    private void openHistory(String key) {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
    }

    private static final class ItemAdapter extends BaseAdapter {
        private final String[][] items;

        ItemAdapter(String[][] items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PersonalItemBinding binding;
            if (convertView == null) {
                // A fresh binding is stored in its root's tag, so a recycled convertView returns
                // it without inflating again.
                binding = PersonalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (PersonalItemBinding) convertView.getTag();
            }
            String[] item = items[position];
            binding.nameText.setText(item[0]);
            binding.objectiveText.setText("使用目的：" + item[2]);
            binding.sceneText.setText("使用场景：" + item[3]);
            // The list stored under the row's key is fetched and counted on every bind. For
            // example, three stored entries show "收集情况：3条".
            binding.collectNumText.setText("收集情况：" + PersonalInfoCache.getInstance().getPersonalInfo(item[1]).size() + "条");
            binding.lookText.setText("查看");
            return binding.getRoot();
        }
    }
}
