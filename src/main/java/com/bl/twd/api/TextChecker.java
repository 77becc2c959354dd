package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.TextCheckListener;
import com.bl.twd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import o8u30070u3007.u3007u3007ooO80.Oo0.Oo0.Oo80O.OO88u3007Ooo;
import o8u30070u3007.u3007u3007ooO80.Oo0.Oo0.Oo80O.u3007u3007u3007o8oo8O;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.O8;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.OO888ou3007;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.Oo80O;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.ou3007;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.oO0o8u30078;
import o8u30070u3007.u3007u3007ooO80.Oo0.u30070u3007oO08.u30070u3007oO08.ou3007.Oo0_2;

/**
 * Sends text for moderation on a background thread and reports the result through
 * TextCheckListener.
 */
public class TextChecker {
    Context context;

    public TextChecker(Context context) {
        this.context = context;
    }

    /**
     * The listener always runs on the worker thread. Codes: 0 passed, 1 flagged with the matched
     * words, 2 request failed.
     */
    public void checkText(final String text, final TextCheckListener textCheckListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OO88u3007Ooo auth = new u3007u3007u3007o8oo8O()
                            .O8("YOUR_ACCESS_KEY")
                            .oO8OO0("YOUR_SECRET_KEY");

                    // A new client is built on every call, bound to region "cn-north-4".
                    oO0o8u30078 client = oO0o8u30078.o8〇0〇()
                            .〇〇ooO80(auth)
                            .〇o0008(Oo0_2.〇0〇oO08("cn-north-4"))
                            .Oo0();

                    Oo80O request = new Oo80O();
                    OO888ou3007 content = new OO888ou3007();
                    O8 data = new O8();
                    data.Oo(text);
                    content.O88(data);
                    content.〇o0008("comment");
                    request.Oo(content);

                    ou3007 response = client.O88(request);

                    // Any result other than "pass" is treated as flagged.
                    if(response.Oo().Oo().equals("pass")) {
                        textCheckListener.checkText(0, null, "");
                    }else{
                        // Matched words from every group go into one list and one comma-joined
                        // string, e.g. "a,b,c".
                        List<String> wordsList = new ArrayList<>();
                        String wordsStr = "";
                        for(int i=0; i<response.Oo().〇0〇oO08().size(); i++) {
                            for(int j=0; j<response.Oo().〇0〇oO08().get(i).Oo().size(); j++) {
                                wordsList.add(response.Oo().〇0〇oO08().get(i).Oo().get(j).〇0〇oO08());
                                if(StringUtil.isEmpty(wordsStr)) {
                                    wordsStr = response.Oo().〇0〇oO08().get(i).Oo().get(j).〇0〇oO08();
                                }else{
                                    wordsStr += "," + response.Oo().〇0〇oO08().get(i).Oo().get(j).〇0〇oO08();
                                }
                            }
                        }
                        textCheckListener.checkText(1, wordsList, wordsStr);
                    }
                }
                catch (Exception e) {
                    // Every exception, including one from a null part of the response, is logged
                    // and then reported as code 2.
                    o8u30070u3007.O88.Oo0.Oo0_2.Oo0〇8(e.getMessage());
                    textCheckListener.checkText(2, null, "");
                }
            }
        }).start();
    }
}
