/*
 * Receives the outcome of the sensitivity check and, when the text passes, sends the work-creation
 * request whose reply CreateWorkCallback handles. It stores the fragment, build type, full text
 * and createPortion flag so that follow-up callback can read them. The loading indicator stays up
 * between the two requests; it is dismissed by a rejection here or by CreateWorkCallback.
 */
package com.bl.twd.aiui.fragment;

import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.UmengUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SensitivityCheckCallback implements RequestCallback2 {
    final TextToVideoFragment fragment;
    final int buildType;
    final String text;
    final boolean createPortion;
    SensitivityCheckCallback(TextToVideoFragment fragment, int buildType, String fullTxt, boolean createPortion) {
        this.fragment = fragment;
        this.buildType = buildType;
        this.text = fullTxt;
        this.createPortion = createPortion;
    }

    @Override
    public void onFailed(String msg, List<String> badWords) {
        // A null or empty word list only dismisses the loading indicator; otherwise the first word
        // is shown and logged.
        fragment.dismissLoading();
        if (badWords != null) {
            try {
                if (!badWords.isEmpty()) {
                    String word = badWords.get(0);
                    fragment.showToast("敏感词：" + word);
                    UmengUtil.useEventMapUserUse("-1",
                            UserProfile.userId,
                            "敏感词" + word,
                            "爆款复刻-输入文案");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        // Request body: the current anchor, speed and TextEncoder-encoded text vary, the rest are
        // fixed values; buildType and createPortion go in as Integer and Boolean while most others
        // are strings.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> advanceList = new HashMap<>();
        params.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getAnchorBean().getAnchor().getId());
        params.put("buildType", buildType);
        params.put("isEmotion", "0");
        params.put("degree",  "0");
        params.put("style", "0");
        params.put("text",  TextEncoder.encode(text));
        params.put("speed", "" +  AnchorManager.getInstance().getAnchorSpeed());
        params.put("isNewText",  "1");
        params.put("anchorVolume", "50");
        params.put("isSrt", "1");
        params.put("createPortion", createPortion);
        // Nested under "advance" as its own map of fixed timing and volume values.
        advanceList.put("textInterval", "3");
        advanceList.put("musicStartTime", "0");
        advanceList.put("musicVolumeRatio", "1");
        advanceList.put("textVolumeRatio", "1");
        advanceList.put("musicEndTime", "-1");
        advanceList.put("afterTextTime", "0");
        advanceList.put("beforeTextTime", "2");
        advanceList.put("loopTime", "1");
        params.put("advance", advanceList);
        // Sent with request code "10361"; its reply goes to a new CreateWorkCallback wrapping this
        // instance.
        NetworkRequest.sendTtsWithVipDialog(fragment.requireContext(), "10361", params, new CreateWorkCallback(SensitivityCheckCallback.this));
    }
}
