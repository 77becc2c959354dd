/*
 * Shows either a group of portrait templates or a single ID-photo template, and passes a chosen
 * photo and template ids on to AIDrawResultActivity. initView reads the bean from extra "key" and
 * the mode from extra "key2". It then sets the title, button text and preview image, and fills
 * templateIds. For TYPE_ONE it also builds a horizontal template list whose taps change the
 * preview. The create button shows a consent dialog, then checks login and VIP before calling
 * Utils.choiceUpload. onActivityResult takes the image path returned under request code 900 or
 * 1000 and starts the result screen.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawResultActivity;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.adapter.recyclerview.PortraitCaseAdapter;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.PortraitAndIDCardsBean;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * 人像页面
 */
public class AiPortraitCreateActivity extends BaseActivity {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_portrait_ri)
    RoundImageView m_PortraitRi;
    @BindView(R.id.m_portrait_rv)
    RecyclerView mPortraitRv;
    @BindView(R.id.m_create_tv)
    GradientView mCreateTv;
    /**
     * In TYPE_ONE this is the group whose getList() supplies portraits. In TYPE_TWO it is the
     * single template whose cover and id are used directly.
     */
    private PortraitAndIDCardsBean portraitBean;
    /**
     * Assigned only in the TYPE_ONE branch of initView. It stays null otherwise, so
     * setupPortraitList and onPortraitItemClick are usable only in that mode.
     */
    List<PortraitAndIDCardsBean> portraits;
    ArrayList<Media> selectedMedia;

    PortraitCaseAdapter portraitAdapter;
    /**
     * Read from extra "key2" with default 0; only TYPE_ONE and TYPE_TWO configure the screen in
     * initView.
     */
    int  resultType;
    /**
     * Sent as the "templateIds" extra. In TYPE_ONE it holds the id of every template in portraits,
     * in list order, and tapping an item does not change it. In TYPE_TWO it holds the one
     * template's id.
     */
    private ArrayList<String> templateIds = new ArrayList<>();

    /**
     * Must run after portraits is set. Each call appends all ids again, so calling it twice would
     * duplicate every entry in templateIds.
     */
    private void setupPortraitList() {
        portraitAdapter = new PortraitCaseAdapter();
        portraitAdapter.setNewInstance(portraits);
        portraitAdapter.setOnItemClickListener(this::onPortraitItemClick);
        mPortraitRv.setAdapter(portraitAdapter);
        mPortraitRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        for (int i = 0; i < portraits.size(); i++) {
            templateIds.add(portraits.get(i).getTemplate_id());
        }
    }

    /**
     * Only marks the tapped position in the adapter and swaps the large preview to that template's
     * cover; a failed load shows default_portrait_image.
     */
    private void onPortraitItemClick(BaseQuickAdapter adapter, View view, int position) {
        portraitAdapter.setSelectedPosition(position);
        Glide.with(this).load(portraits.get(position).getCove_url()).error(R.mipmap.default_portrait_image).into(m_PortraitRi);
    }

    private void addTemplateId() {
        templateIds.add(portraitBean.getTemplate_id());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_portrait_create;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        portraitBean = (PortraitAndIDCardsBean) getIntent().getSerializableExtra("key");
        resultType = getIntent().getIntExtra("key2",0);
        // Any value other than TYPE_ONE or TYPE_TWO leaves the title, button text, preview and
        // templateIds untouched.
        if (resultType==AIDrawResultActivity.TYPE_ONE){
            mTitleTv.setText(portraitBean.getName());
            mCreateTv.setText("上传一张人像照，生成写真");
            portraits=portraitBean.getList();
            // The preview starts on the first template's cover; an empty group list makes get(0)
            // fail before the list is built.
            Glide.with(this).load(portraits.get(0).getCove_url()).error(R.mipmap.default_portrait_image).into(m_PortraitRi);
            setupPortraitList();
        }else if (resultType==AIDrawResultActivity.TYPE_TWO){
            mTitleTv.setText("AI证件照");
            mCreateTv.setText("上传一张人像照，生成AI证件照");
            Glide.with(this).load(portraitBean.getCove_url()).error(R.mipmap.default_portrait_image).into(m_PortraitRi);
            // For an ID photo exactly one template id is sent, e.g. templateIds = [bean's
            // template_id].
            addTemplateId();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent means no navigation for either request code.
        if (data != null) {
            if (requestCode == 900) {
                // Only the first picked item's path is forwarded. An empty selection starts
                // nothing.
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    Intent intent = new Intent(this, AIDrawResultActivity.class);
                    intent.putExtra("title",  resultType==AIDrawResultActivity.TYPE_ONE ? portraitBean.getName() : "AI证件照");
                    // Every mode other than TYPE_ONE is sent as TYPE_TWO, so the default 0 would
                    // also arrive as TYPE_TWO with the title "AI证件照".
                    intent.putExtra("type",  resultType==AIDrawResultActivity.TYPE_ONE ? AIDrawResultActivity.TYPE_ONE : AIDrawResultActivity.TYPE_TWO);
                    intent.putExtra("path", selectedMedia.get(0).path);
                    intent.putStringArrayListExtra("templateIds", templateIds);
                    startActivity(intent);

                }

            } else if (requestCode == 1000) {
                Intent intent = new Intent(this, AIDrawResultActivity.class);
                intent.putExtra("title", resultType==AIDrawResultActivity.TYPE_ONE ? portraitBean.getName() : "AI证件照");
                intent.putExtra("type", resultType==AIDrawResultActivity.TYPE_ONE ? AIDrawResultActivity.TYPE_ONE : AIDrawResultActivity.TYPE_TWO);
                // Unlike code 900, the "imagePath" string is forwarded without checking that it is
                // present or non-empty.
                intent.putExtra("path", data.getStringExtra("imagePath"));
                intent.putStringArrayListExtra("templateIds",templateIds);
                startActivity(intent);
            }

        }


    }

    @OnClick({R.id.m_create_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_create_tv) {
            // 进行选择图片操作
            Utils.showTip(this,"请上传脸部清晰照片，并确保照片已获得本人授权同意！", "取消", "确定",new ItemClickListener() {
                @Override
                public void onItemsClick(int selectedItem) {
                    // Only choice index 1 continues; any other index closes the tip without
                    // action.
                    if (selectedItem == 1) {
                        // Login is checked before VIP status, so a logged-out user goes to login
                        // without a VIP check. A logged-in non-VIP user gets a toast and
                        // Utils.goVipCenter with argument 0.
                        if (UserProfile.getInstance().isLogin()) {
                            if (VipManager.getInstance().isVip()) {
                                Utils.choiceUpload(AiPortraitCreateActivity.this);
                            } else {
                                showToast("该功能需先购买会员");
                                Utils.goVipCenter(AiPortraitCreateActivity.this, 0);
                            }
                        }  else {
                            Utils.goLogin(AiPortraitCreateActivity.this);
                        }
                    }
                }
            });
        }
    }
}
