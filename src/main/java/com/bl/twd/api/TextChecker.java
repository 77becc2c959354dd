/*
 * Checks user text with the Huawei Cloud moderation v3 text service on a new background thread,
 * using event type "comment" in region "cn-north-4". A new credential and client are built on
 * every call. TextCheckListener receives code 0 when the suggestion is "pass". It receives code 1
 * for any other suggestion, with the flagged segments as a list and as a comma-joined string. It
 * receives code 2 when anything throws.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.TextCheckListener;
import com.bl.twd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import com.huaweicloud.sdk.core.auth.ICredential;
import com.huaweicloud.sdk.core.auth.BasicCredentials;
import com.huaweicloud.sdk.moderation.v3.model.TextDetectionDataReq;
import com.huaweicloud.sdk.moderation.v3.model.TextDetectionReq;
import com.huaweicloud.sdk.moderation.v3.model.RunTextModerationRequest;
import com.huaweicloud.sdk.moderation.v3.model.RunTextModerationResponse;
import com.huaweicloud.sdk.moderation.v3.ModerationClient;
import com.huaweicloud.sdk.moderation.v3.region.ModerationRegion;
import logging.core.util.Logger;

public class TextChecker {
    Context context;

    public TextChecker(Context context) {
        this.context = context;
    }

    public void checkText(final String text, final TextCheckListener textCheckListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ICredential auth = new BasicCredentials()
                            .withAk("YOUR_ACCESS_KEY")
                            .withSk("YOUR_SECRET_KEY");

                    ModerationClient client = ModerationClient.newBuilder()
                            .withCredential(auth)
                            .withRegion(ModerationRegion.valueOf("cn-north-4"))
                            .build();

                    RunTextModerationRequest request = new RunTextModerationRequest();
                    TextDetectionReq content = new TextDetectionReq();
                    TextDetectionDataReq data = new TextDetectionDataReq();
                    data.withText(text);
                    content.withData(data);
                    content.withEventType("comment");
                    request.withBody(content);

                    // This call blocks, so it must stay on the background thread.
                    RunTextModerationResponse response = client.runTextModeration(request);

                    // Any suggestion other than "pass" takes the flagged branch, even when no
                    // segments are returned. In that case code 1 comes with an empty list and an
                    // empty string.
                    if(response.getResult().getSuggestion().equals("pass")) {
                        textCheckListener.checkText(0, null, "");
                    }else{
                        List<String> wordsList = new ArrayList<>();
                        String wordsStr = "";
                        // Walks every detail and each of its segments in order. For example,
                        // details [{a,b},{c}] give the list [a,b,c] and the string "a,b,c".
                        for(int i=0; i<response.getResult().getDetails().size(); i++) {
                            for(int j=0; j<response.getResult().getDetails().get(i).getSegments().size(); j++) {
                                wordsList.add(response.getResult().getDetails().get(i).getSegments().get(j).getSegment());
                                // The first segment is written without a leading comma, and each
                                // later one is prefixed with ",".
                                if(StringUtil.isEmpty(wordsStr)) {
                                    wordsStr = response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                                }else{
                                    wordsStr += "," + response.getResult().getDetails().get(i).getSegments().get(j).getSegment();
                                }
                            }
                        }
                        textCheckListener.checkText(1, wordsList, wordsStr);
                    }
                }
                catch (Exception e) {
                    Logger.d(e.getMessage());
                    textCheckListener.checkText(2, null, "");
                }
            }
        }).start();
    }
}
