package com.bl.twd.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bl.twd.callback.RequestCallback2;

import ou30070o.O0O00ooo;
import ou30070o.O0u3007888O;
import ou30070o.OO888ou3007;
import ou30070o.Oo80O;
import ou30070o.Ooo0;

public class TextSender {

    Context context;

    public TextSender(Context context) {
        this.context = context;
    }

    public void sendText(String str,  RequestCallback2 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json_write = new JSONObject();
                json_write.put("v", 1);
                json_write.put("token", "YOUR_API_TOKEN");
                json_write.put("type", "txt");
                json_write.put("content", str);
                String json = json_write.toJSONString();

                String url = "https://www.lycecho.com/api/getOriginal";
                O0O00ooo requestBody = O0O00ooo.create(Oo80O.oo("application/json"), json);
                Ooo0 request = new Ooo0.Oo0_2().oo8o〇O〇00(url)
                        .〇o0008("Content-Type", "application/json; charset=utf-8")
                        .O8〇〇O8OO(requestBody).〇0〇oO08();
                try {
                    O0u3007888O response = new OO888ou3007().Oo0(request).execute();
                    String msg = response.o〇0().string();
                    response.close();
                    callback.onSuccess(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
