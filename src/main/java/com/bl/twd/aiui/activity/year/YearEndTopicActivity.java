/*
 * Shows the New Year topic screen: a title bar and seven image tiles, each wired in initView to
 * its own click handler. Every handler opens a feature screen and records a UmengUtil event under
 * the same topic category. Two handlers start fixed activities directly. Three go through
 * launchGeneration, which waits for the onEmpty callback of Utils.userTools before navigating. The
 * poster and wallpaper handlers open AIDrawSoleActivity with preset lists parsed from inline JSON.
 * No state is kept between clicks, so each tap builds a fresh Intent.
 */
package com.bl.twd.aiui.activity.year;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.bl.twd.aiui.activity.AIDrawSoleActivity;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.YearEndTopicBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class YearEndTopicActivity extends BaseVBActivity<YearEndTopicBinding> {

    @Override
    protected void initView() {
        // Hands the included title bar to the base class's immersion-bar setup before the title
        // text is set.
        applyImmersionBarView(getBinding().includeTitle.titleBar);
        getBinding().includeTitle.titleTv.setText("新年专题");

        // Each tile maps to one handler. The three text-generation tiles share launchGeneration
        // and differ only in their topic and prompt id.
        getBinding().yearEndXnzfIv.setOnClickListener(this::onBlessingClick);
        getBinding().yearEndNdhgIv.setOnClickListener(this::onYearReviewClick);
        getBinding().yearEndXnzjIv.setOnClickListener(this::onSummaryClick);
        getBinding().yearEndCytxIv.setOnClickListener(this::onAvatarClick);
        getBinding().yearEndZfhbIv.setOnClickListener(this::onPosterClick);
        getBinding().yearEndSpjbIv.setOnClickListener(this::onVideoScriptClick);
        getBinding().yearEndXnbz.setOnClickListener(this::onWallpaperClick);
    }

    private void onVideoScriptClick(View view) {
        startActivity(new Intent(this, YearEndVideoScriptActivity.class));
        UmengUtil.exportEvent("新年专题", "视频脚本");
    }

    private void onAvatarClick(View view) {
        startActivity(new Intent(this, CreativeAvatarActivity.class));
        UmengUtil.exportEvent("新年专题", "创意头像");
    }

    private void onBlessingClick(View view) {
        launchGeneration("新年祝福", "11393");
    }

    private void onYearReviewClick(View view) {
        launchGeneration("年度回顾", "11394");
    }

    private void onSummaryClick(View view) {
        launchGeneration("新年总结", "11395");
    }

    /**
     * Navigation and the analytics event both sit inside onEmpty, so nothing happens unless
     * Utils.userTools calls that method. The topic goes into extra "key" and the prompt id into
     * "key2". For example, the blessing tile sends topic 新年祝福 with id 11393, and the same topic
     * string is reused as the event label.
     */
    private void launchGeneration(String topic, String promptId) {
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                Intent intent = new Intent(YearEndTopicActivity.this, YearEndVideoGenerationActivity.class);
                intent.putExtra("key", topic);
                intent.putExtra("key2", promptId);
                startActivity(intent);
                UmengUtil.exportEvent("新年专题", topic);
            }
        });
    }

    private void onPosterClick(View view) {
        // AIDrawSoleActivity reads the title and the int extra "key" of 2. The same title string
        // doubles as the analytics label below.
        Intent intent = new Intent(this, AIDrawSoleActivity.class);
        intent.putExtra("KEY_TITLE", "祝福海报");
        intent.putExtra("key", 2);
        String data = "[{\"desc\":\"立体3D风格，超可爱的风格，盲盒，春节气氛，小女孩举着饼干质感的的文字“新春快乐”\",\"name\":\"新春快乐\"},{\"desc\":\"一幅以北京故宫为背景的大雪节气海报。画面展现了故宫在冬季的壮丽景象，金色的屋檐上覆盖着厚厚的白雪，天空飘着片片雪花，体现出冬季的宁静与恢宏。背景以冷蓝色和白色为主，突出冬天的清冷氛围。画面顶部用中国传统书法风格写着“元旦快乐”两个字，字的正下方标注日期“2025/1/1”，字体古朴而典雅，采用简洁清晰的字体。与整体设计和谐统一。除此之外不要再出现其他任何字符。\",\"name\":\"元旦快乐\"},{\"desc\":\"创建一个3D卡通风格的传统财神爷形象，面带微笑，穿着传统红色绣金纹样的长袍。财神爷手持金元宝碗，碗内装满闪亮的金元宝。头戴华丽的官帽，帽子上有'财'字装饰和红色装饰球。背景为喜庆的大红色，点缀金色光斑和光晕效果，写着“恭喜发财”。整体画面要突出喜庆、富贵、吉祥的节日氛围。画面上方可以添加金色毛笔字'财神护体'。要求画面细节精致，色彩鲜艳明亮，特别是红色和金色的对比要突出。\",\"name\":\"恭喜发财\"}]";
        // Parses the inline JSON into three TextSamplesBean entries, each a name plus a prompt
        // description, which are passed to the draw screen as presets.
        List<AICopyWritingStyleScaleExample.TextSamplesBean> list = GsonUtils.jsonToList(data, AICopyWritingStyleScaleExample.TextSamplesBean.class);
        // putParcelableArrayListExtra needs an ArrayList of Parcelable elements. The cast
        // therefore succeeds only if jsonToList returns an ArrayList.
        intent.putParcelableArrayListExtra("key3", (ArrayList<? extends Parcelable>) list);
        startActivity(intent);
        UmengUtil.exportEvent("新年专题", "祝福海报");
    }

    private void onWallpaperClick(View view) {
        Intent intent = new Intent(this, AIDrawSoleActivity.class);
        intent.putExtra("KEY_TITLE", "新年壁纸");
        intent.putExtra("key", 2);
        String data = "[{\"desc\":\"金色福字, 红色灯笼群, 飘扬的红绸, 绽放的梅花, 祥云缭绕, 盘旋的金龙, 喜庆烟花, 古典宫灯, 满月当空\",\"name\":\"金福迎春\"},{\"desc\":\"艺术海报设计，剪纸画，剪贴画，一条Q版的小蛇，IP设计，特写高清；海报画面左侧写草书字体”蛇年大吉“，海报画面右下角竖着用很小的字体写”迎新春 启新篇“，最下方写”2025“；版式高级，精准构图，大气，高级，特别，红白配色，留白艺术，对比，文字清晰，极简主义，充满创意的版式，中式审美，极致构图。\",\"name\":\"蛇年大吉\"},{\"desc\":\"水墨梅花枝头, 飞鸟掠过, 远山朦胧, 松针摇曳, 中国结装饰, 山水意境, 题字祝福\",\"name\":\"水墨新春\"}]";
        List<AICopyWritingStyleScaleExample.TextSamplesBean> list = GsonUtils.jsonToList(data, AICopyWritingStyleScaleExample.TextSamplesBean.class);
        // A second list of ResolutionsBean gives two output sizes, neither one preselected: a
        // portrait 576x1024 entry with id 8 and a landscape 1024x576 entry with id 2.
        String data2 = "[{\"id\":\"8\",\"pixelH\":\"1024\",\"pixelW\":\"576\",\"resolution\":\"手机壁纸\",\"selected\":false,\"url\":\"ic_mobile_phone_wallpaper\"},{\"id\":\"2\",\"pixelH\":\"576\",\"pixelW\":\"1024\",\"resolution\":\"电脑壁纸\",\"selected\":false,\"url\":\"ic_computer_wallpaper\"}]";
        List<AICopyWritingStyleScaleExample.ResolutionsBean> list2 = GsonUtils.jsonToList(data2, AICopyWritingStyleScaleExample.ResolutionsBean.class);
        intent.putParcelableArrayListExtra("key3", (ArrayList<? extends Parcelable>) list);
        // Wallpaper differs from the poster because it also sends this resolution list under
        // "key4". Its sample list goes in the same "key3" slot the poster uses.
        intent.putParcelableArrayListExtra ("key4" , ( ArrayList < ? extends Parcelable > ) list2);
        startActivity(intent);
        UmengUtil.exportEvent("新年专题", "新年壁纸");
    }
}
