/*
 * Presents a consent screen: a greeting with the app name, a sentence whose two bracketed titles
 * open the privacy policy and user terms in HelpActivity, and a permission list whose closing
 * words also open the privacy policy. The user's answer is posted on RxBus under the "refresh" tag
 * as a CouponMp3Holder. It carries "agree_xieyi" from the confirm button, or "refuse_xieyi" from
 * the cancel button or the back key. Each of these three paths then finishes the activity.
 */
package com.bl.twd.aiui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

public class StatementActivity extends BaseActivity implements View.OnClickListener {
    TextView nameTv;
    TextView xieyiTv;
    TextView cancelTv;
    TextView sureTv;
    TextView contentTv;

    /**
     * Opens HelpActivity titled with the app name plus "隐私政策" on the URL from Utils.getPricacyUrl.
     * The same span object is attached to both the notice sentence and the permission list.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(StatementActivity.this,getString(R.string.app_name)+"隐私政策", Utils.getPricacyUrl());
        }
    };
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(StatementActivity.this,"用户服务条款", Utils.getUserStatementUrl());
        }
    };

    @Override
    protected void initView() {
        nameTv = (TextView) findViewById(R.id.m_name_tv);
        xieyiTv = (TextView) findViewById(R.id.m_xieyi_tv);
        cancelTv = (TextView) findViewById(R.id.m_cancle_tv);
        sureTv = (TextView) findViewById(R.id.m_sure_tv);
        contentTv = (TextView) findViewById(R.id.m_content_tv);

        nameTv.setText("感谢您使用"+(getString(R.string.app_name)));

        // Offsets cover 《隐私政策》 and 《用户协议》, which become highlighted links
        String policyNotice = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder builder1 = new SpannableStringBuilder(policyNotice);
        ForegroundColorSpan yinsi = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // The end index is exclusive, so 14+1 ends just after the closing 》 at index 14. The link
        // and the colour span share the range [9, 15) and must be recounted together if the
        // sentence is reworded.
        builder1.setSpan(privacySpan,9,14+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(yinsi,9,14+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan yonghu = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        builder1.setSpan(userAgreementSpan,16,21+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(yonghu,16,21+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them never reach
        // onClick.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTv.setText(builder1);

        String cont = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");
        SpannableStringBuilder builder2 = new SpannableStringBuilder(cont);
        // Links the trailing "隐私政策" to the privacy policy
        ForegroundColorSpan yinsi1 = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Offsets count back from the end of a text ending in 隐私政策详情。, so length-7 is 隐 and the
        // exclusive end length-3 stops before 详. Editing earlier items leaves this intact, but
        // changing the last sentence means recounting.
        builder2.setSpan(privacySpan,cont.length() - 7,cont.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(yinsi1,cont.length() - 7,cont.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(builder2);

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    /**
     * Leaving with the back key counts as refusing the agreement.
     */
    @Override
    public void onBackPressed() {
        // Posts the same refusal event as the cancel button, then closes through finish() rather
        // than the default back handling.
        RxBus.get().post("refresh", new CouponMp3Holder("refuse_xieyi"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both buttons post on the "refresh" tag, and only the payload string tells agreement from
        // refusal. Any other id falls through without effect.
        switch (v.getId()){
            case R.id.m_cancle_tv:
                RxBus.get().post("refresh", new CouponMp3Holder("refuse_xieyi"));
                finish();
                break;
            case R.id.m_sure_tv:
                RxBus.get().post("refresh", new CouponMp3Holder("agree_xieyi"));
                finish();
                break;
            default:
                break;
        }
    }

}
