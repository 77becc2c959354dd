package com.bl.twd.manager;

import android.content.Context;

import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.CreativeAvatarStyleBean;
import com.bl.twd.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The creative-avatar editor's tabs and its style list.
 */
public class CreativeAvatarManager {

    private static volatile CreativeAvatarManager instance;

    public static CreativeAvatarManager getInstance() {
        if (instance == null) {
            synchronized (CreativeAvatarManager.class) {
                if (instance == null) {
                    instance = new CreativeAvatarManager();
                }
            }
        }
        return instance;
    }

    /**
     * The editor switches its panels on these ids: 0 decorations, 1 fonts, 2 styles.
     */
    public List<TextBean> getTabList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "装饰"));
        list.add(new TextBean(1, "字体"));
        list.add(new TextBean(2, "风格"));
        return list;
    }

    /**
     * The styles from the server (API 1088), as DataManager loads them.
     */
    public void fetchStyleList(Context context, ResultCallback<BaseNetBean<List<CreativeAvatarStyleBean>>> callback) {
        DataManager.getInstance().loadCreativeAvatarStyles(context, callback);
    }
}
