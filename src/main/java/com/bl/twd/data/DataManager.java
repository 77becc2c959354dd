/*
 * Supplies the app's option lists and server-backed catalogs from one shared instance obtained
 * through getInstance. Fixed option lists are either rebuilt on every call or built once into a
 * field and then handed out as that same shared list. Remote catalogs are fetched through
 * NetworkRequest with a JSON-encoded parameter map, parsed with Gson into BaseNetBean or
 * BaseNetListBean2 envelopes, cached in fields, and delivered through a ResultCallback. A cache
 * counts as filled only when its list is non-empty or its object is non-null, so an empty reply or
 * a failure leads to a fresh request on the next call. Material data is delegated to
 * MaterialCache, and a few helpers (ratio lookup, material filtering, preview image path) build on
 * the lists above.
 */
package com.bl.twd.data;

import android.content.Context;
import android.util.Log;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.CreativeAvatarStyleBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.HomeExampleResult;
import com.bl.twd.network.bean.MakeMoneyStrategyBean;
import com.bl.twd.network.bean.MaterialTypeBean;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.PortraitAndIDCardsResult;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.network.bean.VideoVfxTypeBeans;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandlerHost so the home-example loaders can hand their callbacks to post instead of
 * calling them inside the network callback.
 */
public class DataManager implements HandlerHost {
    /**
     * Log tag used by loadHomeExamplesV2 on failure; it is public, static and not final, so any
     * code can reassign it.
     */
    public static String TAG = DataManager.class.getSimpleName();
    /**
     * Holds the single instance that getInstance creates lazily; nothing here ever resets it.
     */
    private static DataManager instance;
    /**
     * Unlike the other lists this one starts null, so getRatioOptions must create it on first use.
     */
    private List<TextBean> ratioBeans;
    /**
     * Each list initialised empty here works as a fill-once cache: its getter or loader checks
     * isEmpty, fills or fetches, and afterwards returns this same list object, so a caller that
     * mutates the returned list changes what every later caller sees.
     */
    private List<TextBean> homeTemplates = new ArrayList<>();
    private List<TextBean> hotTools = new ArrayList<>();
    private List<MakeMoneyStrategyBean> makeMoneyStrategies = new ArrayList<>();
    private List<TextBean> creativeTools = new ArrayList<>();
    private List<TextBean> coverTemplates = new ArrayList<>();
    private List<TextBean> videoTools = new ArrayList<>();
    private List<TextBean> audioTools = new ArrayList<>();
    /**
     * Null until loadCopyWritingStyleScale gets a reply; it stays null if the reply carries no
     * data, which makes the next call request again.
     */
    private AICopyWritingStyleScaleExample copyWritingStyleScale;
    private List<TextBean> tweetTypes = new ArrayList<>();
    private List<TextBean> authorList = new ArrayList<>();
    private List<PaintingStyleBean> paintingStyles = new ArrayList<>();
    /**
     * Both person-image lists are replaced wholesale by the server's list in loadIdCards and
     * loadPortraits rather than appended to.
     */
    private List<PortraitAndIDCardsResult> idCardList = new ArrayList<>();
    private List<PortraitAndIDCardsResult> portraitList = new ArrayList<>();
    /**
     * Filled by loadVideoVfxTypes; null means not loaded yet.
     */
    private VideoVfxTypeBeans videoVfxTypes;
    /**
     * Package-private and written by three loaders: loadHomeExamples reads it as a cache, while
     * loadHomeExamplesByType and loadHomeExamplesV2 overwrite it with each reply, so whichever
     * reply arrived last is what the deprecated loader then returns without any request.
     */
    List<HomeExampleResult> homeExamples = new ArrayList<>();
    private List<VideoTextExampleBean> videoTextExamples = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private DataManager() {
    }

    /**
     * Checks for an instance, then re-checks while holding the class lock before creating one, so
     * a thread that waited on the lock reuses the instance made by the thread ahead of it.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) instance = new DataManager();
            }
        }
        return instance;
    }

    /**
     * Holds a single entry, added on the first call; because the empty check drives the fill, a
     * caller that removes every entry causes the next call to add the default entry again.
     */
    public List<TextBean> getCoverTemplates() {
        if (coverTemplates.isEmpty()) {
            coverTemplates.add(new TextBean(1, "三联封面", R.mipmap.ic_tools_slfm));
        }
        return coverTemplates;
    }

    /**
     * Builds a new list on every call, so callers may change it freely; ids 1 to 6 follow list
     * order.
     */
    public List<TextBean> getScriptTemplates() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "影视解说", R.mipmap.icon_ai_script1));
        list.add(new TextBean(2, "情感语录", R.mipmap.icon_ai_script2));
        list.add(new TextBean(3, "励志鸡汤", R.mipmap.icon_ai_script3));
        list.add(new TextBean(4, "带货文案", R.mipmap.icon_ai_script4));
        list.add(new TextBean(5, "讲解文案", R.mipmap.icon_ai_script5));
        list.add(new TextBean(6, "恋爱指导", R.mipmap.icon_ai_script6));
        return list;
    }

    /**
     * Each entry pairs a duration label with a second text label, and id 1 is the unrestricted
     * option; a new list is built per call.
     */
    public List<TextBean> getDurationOptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "不限", "不限"));
        list.add(new TextBean(2, "1分钟左右", "300字左右"));
        list.add(new TextBean(3, "2分钟左右", "600字左右"));
        list.add(new TextBean(4, "3分钟以上", "900字以上"));
        return list;
    }

    /**
     * Ids do not follow list order (10, 2, 3, 4, 9, 8, 12, 13), so callers should pick a tool by
     * its id rather than its position; filled once and then shared.
     */
    public List<TextBean> getHotTools() {
        if (hotTools.isEmpty()) {
            hotTools.add(new TextBean(10, "故事创作", R.mipmap.ic_hot_tools_10));
            hotTools.add(new TextBean(2, "文案提取", R.mipmap.ic_hot_tools_02));
            hotTools.add(new TextBean(3, "文章提取", R.mipmap.ic_hot_tools_03));
            hotTools.add(new TextBean(4, "去水印", R.mipmap.ic_hot_tools_04));
            hotTools.add(new TextBean(9, "敏感词检测", R.mipmap.ic_hot_tools_09));
            hotTools.add(new TextBean(8, "推文教程", R.mipmap.ic_hot_tools_08));
            hotTools.add(new TextBean(12, "文案改写", R.mipmap.ic_hot_tools_12));
            hotTools.add(new TextBean(13, "文案润色", R.mipmap.ic_hot_tools_runse));
        }
        return hotTools;
    }

    /**
     * Filled once with ids 1 to 4 in order, then returned as the shared cached list.
     */
    public List<TextBean> getTweetTypes() {
        if (tweetTypes.isEmpty()) {
            tweetTypes.add(new TextBean(1, "表情包推文", R.mipmap.ic_tools_bqbtw));
            tweetTypes.add(new TextBean(2, "聊天推文", R.mipmap.ic_tools_lttw));
            tweetTypes.add(new TextBean(3, "滚动推文", R.mipmap.ic_tools_gdtw));
            tweetTypes.add(new TextBean(4, "图文推文", R.mipmap.ic_tools_twtw));
        }
        return tweetTypes;
    }

    /**
     * Fetches the portrait list once and then answers from portraitList; the cache counts as
     * filled only while the list is non-empty, so an empty server list makes every call request
     * again.
     */
    public void loadPortraits(ResultCallback<List<PortraitAndIDCardsResult>> callback) {
        if (portraitList.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            // The same appid parameter is also sent by loadIdCards, loadPaintingStyles and
            // loadMakeMoneyStrategies.
            data.put("appid", "aitwyu");
            // The parameter map is serialised to JSON by GsonUtils and sent with the request code
            // through NetworkRequest; the reply arrives later through the anonymous
            // RequestCallback2.
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1202", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // the nested list's elements as PortraitAndIDCardsResult instead of generic
                    // maps.
                    BaseNetBean<List<PortraitAndIDCardsResult>> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                    }.getType());
                    // The reply is stored only when it parsed to a non-null envelope and a
                    // callback was supplied; without a callback nothing is cached and the next
                    // call fetches again.
                    if (b != null) {
                        if (callback != null) {
                            portraitList = b.getData();
                            callback.onSuccess(portraitList);
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            // Cache hit: the callback runs synchronously on the calling thread before this method
            // returns, whereas a fetch answers later from the network callback.
            if (callback != null) {
                callback.onSuccess(portraitList);
            }
        }
    }

    /**
     * New list per call with ids 1 to 5 in order and the format name as the only text.
     */
    public List<TextBean> getVideoFormats() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "MP4"));
        list.add(new TextBean(2, "AVI"));
        list.add(new TextBean(3, "FLV"));
        list.add(new TextBean(4, "MOV"));
        list.add(new TextBean(5, "MPEG"));
        return list;
    }

    /**
     * Shares its request code with loadPaintingStyles and loadVideoVfxTypes; the three differ only
     * in the content value sent, and this one caches a single nullable object rather than a list.
     */
    public void loadCopyWritingStyleScale(ResultCallback<AICopyWritingStyleScaleExample> callback) {
        if (copyWritingStyleScale == null) {
            Map<String, String> data = new HashMap<>();
            data.put("content", "twToImgStyle");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1197", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetBean<AICopyWritingStyleScaleExample> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<AICopyWritingStyleScaleExample>>() {
                    }.getType());
                    // Stored before the callback check, so the result is cached even when no
                    // callback was passed.
                    copyWritingStyleScale = b.getData();
                    if (callback != null) {
                        callback.onSuccess(copyWritingStyleScale);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(copyWritingStyleScale);
            }
        }
    }

    /**
     * Six entries whose images bg_setting_1 to bg_setting_6 are the same resources
     * getAvatarBackgrounds uses for ids 1 to 6; new list per call.
     */
    public List<TextBean> getBackgroundSettings() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "毛毡", R.mipmap.bg_setting_1));
        list.add(new TextBean(2, "粘土", R.mipmap.bg_setting_2));
        list.add(new TextBean(3, "积木", R.mipmap.bg_setting_3));
        list.add(new TextBean(4, "美漫", R.mipmap.bg_setting_4));
        list.add(new TextBean(5, "工笔画", R.mipmap.bg_setting_5));
        list.add(new TextBean(6, "水彩画", R.mipmap.bg_setting_6));
        return list;
    }

    /**
     * Filled once with ids 1 to 4 in order and shared afterwards, like the other cached getters.
     */
    public List<TextBean> getHomeTemplates() {
        if (homeTemplates.isEmpty()) {
            homeTemplates.add(new TextBean(1, "表情包推文", R.mipmap.icon_home_bqb_tw));
            homeTemplates.add(new TextBean(2, "营销号推文", R.mipmap.icon_home_yxh_tw));
            homeTemplates.add(new TextBean(3, "滚屏推文", R.mipmap.icon_home_gp_tw));
            homeTemplates.add(new TextBean(4, "AI绘画", R.mipmap.icon_home_ai_hh));
        }
        return homeTemplates;
    }

    /**
     * Returns a new list of hex colour strings on every call, laid out in ten rows of twelve, 120
     * entries in all; one hex value appears in two different rows, so a colour string does not pin
     * down a single position.
     */
    public List<TextBean> getColorPalette() {
        List<TextBean> list = new ArrayList<>();

        // First row: greys running from white to black.
        list.add(new TextBean("#ffffff"));
        list.add(new TextBean("#EBEBEB"));
        list.add(new TextBean("#D6D6D6"));
        list.add(new TextBean("#C2C2C2"));
        list.add(new TextBean("#ADADAD"));
        list.add(new TextBean("#989898"));
        list.add(new TextBean("#858585"));
        list.add(new TextBean("#5C5C5C"));
        list.add(new TextBean("#474747"));
        list.add(new TextBean("#3D3D3D"));
        list.add(new TextBean("#333333"));
        list.add(new TextBean("#000000"));

        // From here on come nine rows of twelve colours; going down any column, the shade gets
        // lighter row by row.
        list.add(new TextBean("#153649"));
        list.add(new TextBean("#081C4F"));
        list.add(new TextBean("#160A4A"));
        list.add(new TextBean("#290837"));
        list.add(new TextBean("#34091A"));
        list.add(new TextBean("#541108"));
        list.add(new TextBean("#532108"));
        list.add(new TextBean("#52350D"));
        list.add(new TextBean("#533E0F"));
        list.add(new TextBean("#646019"));
        list.add(new TextBean("#505618"));
        list.add(new TextBean("#2B3D17"));

        list.add(new TextBean("#1E4B60"));
        list.add(new TextBean("#122E77"));
        list.add(new TextBean("#160A4A"));
        list.add(new TextBean("#3B1351"));
        list.add(new TextBean("#4D1629"));
        list.add(new TextBean("#771E0C"));
        list.add(new TextBean("#6E2E0E"));
        list.add(new TextBean("#724C1D"));
        list.add(new TextBean("#725919"));
        list.add(new TextBean("#8A8529"));
        list.add(new TextBean("#717626"));
        list.add(new TextBean("#3E5624"));

        list.add(new TextBean("#2F6C8B"));
        list.add(new TextBean("#1941A3"));
        list.add(new TextBean("#270B72"));
        list.add(new TextBean("#591D75"));
        list.add(new TextBean("#6C223D"));
        list.add(new TextBean("#A62C15"));
        list.add(new TextBean("#9F431A"));
        list.add(new TextBean("#A06B25"));
        list.add(new TextBean("#9E7B27"));
        list.add(new TextBean("#C0BD3C"));
        list.add(new TextBean("#9AA338"));
        list.add(new TextBean("#597A33"));

        list.add(new TextBean("#3E89B0"));
        list.add(new TextBean("#2351CB"));
        list.add(new TextBean("#331B8B"));
        list.add(new TextBean("#702896"));
        list.add(new TextBean("#8A2F4E"));
        list.add(new TextBean("#CF3920"));
        list.add(new TextBean("#C95A25"));
        list.add(new TextBean("#C6842E"));
        list.add(new TextBean("#C99E35"));
        list.add(new TextBean("#F2EC4E"));
        list.add(new TextBean("#C2CE46"));
        list.add(new TextBean("#749A45"));

        list.add(new TextBean("#489BD1"));
        list.add(new TextBean("#295FF3"));
        list.add(new TextBean("#4824AC"));
        list.add(new TextBean("#8635AF"));
        list.add(new TextBean("#AC3A5C"));
        list.add(new TextBean("#EB512F"));
        list.add(new TextBean("#ED7330"));
        list.add(new TextBean("#F0AD3C"));
        list.add(new TextBean("#F4C946"));
        list.add(new TextBean("#FDFB68"));
        list.add(new TextBean("#DCEB5E"));
        list.add(new TextBean("#86BA55"));

        list.add(new TextBean("#5AC4F4"));
        list.add(new TextBean("#5084F4"));
        list.add(new TextBean("#5833E2"));
        list.add(new TextBean("#AB44E8"));
        list.add(new TextBean("#D54A7B"));
        list.add(new TextBean("#EB6A57"));
        list.add(new TextBean("#EE8D58"));
        list.add(new TextBean("#F2B857"));
        list.add(new TextBean("#F5CB5B"));
        list.add(new TextBean("#FDF77F"));
        list.add(new TextBean("#E5EC78"));
        list.add(new TextBean("#A3D16F"));

        list.add(new TextBean("#78D2F5"));
        list.add(new TextBean("#7FA3F9"));
        list.add(new TextBean("#7E4FF3"));
        list.add(new TextBean("#C35FF3"));
        list.add(new TextBean("#DE789D"));
        list.add(new TextBean("#EE9088"));
        list.add(new TextBean("#F2A885"));
        list.add(new TextBean("#F8C985"));
        list.add(new TextBean("#F9DA87"));
        list.add(new TextBean("#FEFA9F"));
        list.add(new TextBean("#ECF09C"));
        list.add(new TextBean("#B6DA90"));

        list.add(new TextBean("#A3DFF9"));
        list.add(new TextBean("#ADC4FA"));
        list.add(new TextBean("#AC8DF4"));
        list.add(new TextBean("#D593F7"));
        list.add(new TextBean("#E8A7BF"));
        list.add(new TextBean("#F4B8B0"));
        list.add(new TextBean("#F5C7B0"));
        list.add(new TextBean("#F8DBAF"));
        list.add(new TextBean("#F8E3AE"));
        list.add(new TextBean("#FEFCC1"));
        list.add(new TextBean("#F1F4BD"));
        list.add(new TextBean("#D2E8BA"));

        list.add(new TextBean("#D2EDFE"));
        list.add(new TextBean("#D5E0FC"));
        list.add(new TextBean("#D5C7FA"));
        list.add(new TextBean("#EBCBFC"));
        list.add(new TextBean("#F3D5DF"));
        list.add(new TextBean("#F9DCD8"));
        list.add(new TextBean("#FAE4D7"));
        list.add(new TextBean("#FBECD5"));
        list.add(new TextBean("#FCF2D7"));
        list.add(new TextBean("#FCFDDE"));
        list.add(new TextBean("#F5F8DB"));
        list.add(new TextBean("#DFEDD6"));
        return list;
    }

    /**
     * Deprecated cached loader: it requests only while homeExamples is empty, including after an
     * earlier reply had no examples, and otherwise answers at once with whatever any of the three
     * home-example loaders stored last.
     */
    @Deprecated
    public void loadHomeExamples(ResultCallback<List<HomeExampleResult>> callback) {
        if (homeExamples.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            data.put("type", "v2");
            data.put("cat_id", "8");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1184", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetListBean2<HomeExampleResult> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetListBean2<HomeExampleResult>>() {
                    }.getType());
                    // examplesOf turns a null envelope or null data into an empty list, so
                    // homeExamples never becomes null here and the isEmpty check above stays
                    // valid.
                    homeExamples = examplesOf(b);
                    if (callback != null) {
                        // The runnable reads the field when it runs rather than capturing this
                        // reply, so a newer reply stored by another loader before it runs is what
                        // the callback receives.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(homeExamples);
                            }
                        });
                    }
                }
            });
        } else {
            if (callback != null) {
                // Cache hit: answered directly on the calling thread, without going through post.
                callback.onSuccess(homeExamples);
            }
        }
    }


    /**
     * The reply's examples, or an empty list when it has none.
     */
    private static List<HomeExampleResult> examplesOf(BaseNetListBean2<HomeExampleResult> b) {
        // Example: a reply whose data is a list of two examples returns that same list object; a
        // body that parsed to null, or an envelope with null data, yields a new empty list.
        return b == null || b.getData() == null ? new ArrayList<HomeExampleResult>() : b.getData();
    }

    /**
     * Ten entries with ids 1 to 10 that share one name and description; filled once and shared.
     */
    public List<TextBean> getAuthorList() {
        if (authorList.isEmpty()) {
            authorList.add(new TextBean(1, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(2, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(3, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(4, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(5, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(6, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(7, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(8, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(9, "艾琪", "四川女生，泼辣热情"));
            authorList.add(new TextBean(10, "艾琪", "四川女生，泼辣热情"));
        }
        return authorList;
    }

    /**
     * Same fill-once caching as loadPortraits, requested with both the appid and a content value
     * under the shared request code.
     */
    public void loadPaintingStyles(ResultCallback<List<PaintingStyleBean>> callback) {
        if (paintingStyles.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            data.put("appid", "aitwyu");
            data.put("content", "tuiWenImgStyle");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1197", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetBean<List<PaintingStyleBean>> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<List<PaintingStyleBean>>>() {
                    }.getType());
                    if (callback != null) {
                        // The cache gets an empty list when data is null, but the callback
                        // receives the raw data, so the first caller can be handed null while
                        // later callers get the cached list; nothing is stored when no callback is
                        // passed.
                        paintingStyles = b.getData() == null ? new ArrayList<PaintingStyleBean>() : b.getData();
                        callback.onSuccess(b.getData());
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(paintingStyles);
            }
        }
    }

    /**
     * Returns whatever MaterialCache's getMaterials returns; no caching happens in this class.
     */
    public List<DBMaterialBean> getDbMaterials() {
        return MaterialCache.getInstance().getMaterials();
    }

    /**
     * The GrayControl flag is read only while the list is first filled, so a later change of the
     * flag has no effect on the cached list; id 9 is present only if the flag was true then, and
     * ids 4, 10 and 12 are never used.
     */
    public List<TextBean> getVideoTools() {
        if (videoTools.isEmpty()) {
            videoTools.add(new TextBean(1, "视频裁剪", R.mipmap.ic_tools_spcj));
            videoTools.add(new TextBean(2, "视频拼接", R.mipmap.ic_tools_sppj2));
            videoTools.add(new TextBean(3, "视频变速", R.mipmap.ic_tools_spbs));
            videoTools.add(new TextBean(5, "视频格式转换", R.mipmap.ic_tools_spgszh));
            videoTools.add(new TextBean(6, "视频去音频", R.mipmap.ic_tools_spqsy));
            videoTools.add(new TextBean(7, "视频剪辑", R.mipmap.ic_tools_spjj));
            videoTools.add(new TextBean(8, "去水印", R.mipmap.ic_tools_link_qsy));
            if (GrayControl.getInstance().isDeWatermark2()) {
                videoTools.add(new TextBean(9, "视频去字幕", R.mipmap.ic_tools_qzm));
            }
            videoTools.add(new TextBean(11, "视频背景", R.mipmap.ic_tools_spbj));
            videoTools.add(new TextBean(13, "视频压缩", R.mipmap.ic_tools_spys));
        }
        return videoTools;
    }

    /**
     * New list of five sample paragraphs, ids 1 to 5, each with an empty second text.
     */
    public List<TextBean> getStoryParagraphs() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "我用五年的时间，从傅思安的女朋友变成了他的妻子，可是他不爱我。", ""));
        list.add(new TextBean(2, "我心存侥幸，以为自己总能感动他，却没料到，他的变心比真心来得更快。公开、明目张胆的偏心……我没能拥有的一切，都被傅思安给了那个女孩，他甚至允许，那个女孩在所有人面前欺辱我。但他不知道，攻略失败的我，就快死了。", ""));
        list.add(new TextBean(3, "傅思安像往常一样没有回来，我躺在床上，睁着眼，看着黑漆漆的夜像雾一样笼罩着这座华丽但空荡的别墅。五年了，我还是没能让他爱上我。", ""));
        list.add(new TextBean(4, "一股剧烈的疼痛笼罩了我，我捂住嘴角，腥甜的液体从我的手指缝里渗了出来。", ""));
        list.add(new TextBean(5, "我没有多余的时间了，如果这个月我还不能攻略下傅思安，我就会被系统制裁，得胃癌死去。然而，手机那边迟迟不回的消息，许久没有动过的枕头，所有的所有都在提醒我，我好像注定要失败了。", ""));
        return list;
    }

    /**
     * Always sends a request, with no cache check, and records the reply in homeExamples, where
     * the deprecated loader will later find it.
     */
    public void loadHomeExamplesByType(String typeId, ResultCallback<List<HomeExampleResult>> callback) {
        RequestCallback2 callback2 = new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                BaseNetListBean2<HomeExampleResult> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetListBean2<HomeExampleResult>>() {
                }.getType());
                // Kept in a final local so the posted runnable delivers this reply's list even if
                // another loader reassigns homeExamples before the runnable runs.
                final List<HomeExampleResult> result = examplesOf(b);
                homeExamples = result;
                if (callback != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            }
        };
        Map<String, String> data = new HashMap<>();
        // Sends curr_version 1 here against 2 in loadHomeExamplesV2, under the same request code,
        // together with the caller's type id.
        data.put("curr_version", "1");
        data.put("type_id", typeId);
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1210", GsonUtils.beanToJson(data), callback2);
    }

    /**
     * Uses the label, id and flag constructor; only the first source has the flag set, and
     * getDrawTypes holds the same three sources after an extra id 0 entry.
     */
    public List<TextBean> getAlbumSources() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("视频素材", 1, true));
        list.add(new TextBean("相册视频", 2, false));
        list.add(new TextBean("相册图片", 3, false));
        return list;
    }

    /**
     * Ids do not follow list order (13, 5, 2, 6, 4, 9), so callers should match tools by id;
     * filled once and shared.
     */
    public List<TextBean> getCreativeTools() {
        if (creativeTools.isEmpty()) {
            creativeTools.add(new TextBean(13, "故事创作", R.mipmap.ic_tools_gscz));
            creativeTools.add(new TextBean(5, "文案提取", R.mipmap.ic_tools_watq));
            creativeTools.add(new TextBean(2, "AI伪原创", R.mipmap.ic_tools_wyc));
            creativeTools.add(new TextBean(6, "文章内容分段", R.mipmap.ic_tools_wznrfd));
            creativeTools.add(new TextBean(4, "敏感词检测", R.mipmap.ic_tools_mgcjc));
            creativeTools.add(new TextBean(9, "爆款标题", R.mipmap.ic_tools_spbt));
        }
        return creativeTools;
    }

    /**
     * New list per call with ids 1 to 4 in order.
     */
    public List<TextBean> getImageFormats() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "JPG"));
        list.add(new TextBean(2, "JPEG"));
        list.add(new TextBean(3, "PNG"));
        list.add(new TextBean(4, "BMP"));
        return list;
    }

    /**
     * No caching: every call sends a request with the given category id and passes the envelope's
     * data list straight to the callback from the network callback, without post.
     */
    public void loadVideoTextExamples(String catId, ResultCallback<List<VideoTextExampleBean>> callback) {
        RequestCallback2 callback2 = new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                BaseNetListBean2<VideoTextExampleBean> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetListBean2<VideoTextExampleBean>>() {
                }.getType());
                if (callback != null) {
                    callback.onSuccess(b.getData());
                }
            }
        };
        Map<String, String> data = new HashMap<>();
        data.put("cat_id", catId);
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1187", GsonUtils.beanToJson(data), callback2);
    }

    /**
     * Each option carries an id, a title, a hint line and an icon; a new list is built per call.
     */
    public List<TextBean> getAlbumOptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "使用相册图片", "选择相册中图片，支持多选", R.mipmap.icon_album_photo));
        list.add(new TextBean(2, "使用相册视频", "选择相册中视频，仅单选", R.mipmap.icon_album_video));
        list.add(new TextBean(3, "使用素材库视频", "选择素材库中视频，仅单选", R.mipmap.icon_floder2));
        TextBean t4 = new TextBean(4, "智能绘制素材", "系统自动根据文案生成画面", R.mipmap.icon_ai_camera2);
        // Option 4 is the only one marked selected by default and the only one given an empty
        // TextBean in mTextBean; options 1 to 3 leave that field as the constructor set it.
        t4.selected = true;
        t4.mTextBean = new TextBean();
        list.add(t4);
        return list;
    }

    /**
     * Ids 11329 to 11344 run consecutively in list order; several categories reuse one background
     * and right-hand image pair, for example the b pair serves four categories.
     */
    public List<TextBean> getStoryCategories() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(11329, "民间故事", "传统民俗传说，文化缩影", R.mipmap.icon_item_story_bg_a, R.mipmap.icon_item_story_right_a));
        list.add(new TextBean(11330, "都市传奇", "现代都市奇遇，神秘轶事", R.mipmap.icon_item_story_bg_b, R.mipmap.icon_item_story_right_b));
        list.add(new TextBean(11331, "江湖武侠", "武林恩怨情仇，侠义风云", R.mipmap.icon_item_story_bg_c, R.mipmap.icon_item_story_right_c));
        list.add(new TextBean(11332, "仙侠玄幻", "仙法奇幻世界，修仙冒险", R.mipmap.icon_item_story_bg_d, R.mipmap.icon_item_story_right_d));
        list.add(new TextBean(11333, "霸道总裁", "商海情场博弈，总裁爱恋", R.mipmap.icon_item_story_bg_b, R.mipmap.icon_item_story_right_b));
        list.add(new TextBean(11334, "浪漫纯爱", "甜蜜真挚恋情，心动故事", R.mipmap.icon_item_story_bg_e, R.mipmap.icon_item_story_right_e));
        list.add(new TextBean(11335, "宫斗传奇", "后宫权谋争斗，生存智慧", R.mipmap.icon_item_story_bg_c, R.mipmap.icon_item_story_right_c));
        list.add(new TextBean(11336, "穿越重生", "时空穿梭逆袭，命运改写", R.mipmap.icon_item_story_bg_f, R.mipmap.icon_item_story_right_f));
        list.add(new TextBean(11337, "惊悚恐怖", "悬疑惊悚氛围，刺激体验", R.mipmap.icon_item_story_bg_b, R.mipmap.icon_item_story_right_b));
        list.add(new TextBean(11338, "推理悬疑", "烧脑谜题破解，逻辑探案", R.mipmap.icon_item_story_bg_d, R.mipmap.icon_item_story_right_d));
        list.add(new TextBean(11339, "科幻未来", "科技幻想设定，未来奇遇", R.mipmap.icon_item_story_bg_e, R.mipmap.icon_item_story_right_e));
        list.add(new TextBean(11340, "古风历史", "古代背景叙事，历史韵味", R.mipmap.icon_item_story_bg_b, R.mipmap.icon_item_story_right_b));
        list.add(new TextBean(11341, "知识教育", "故事融合知识，趣味学习", R.mipmap.icon_item_story_bg_a, R.mipmap.icon_item_story_right_a));
        list.add(new TextBean(11342, "历史人文", "历史事件演绎，人文内涵", R.mipmap.icon_item_story_bg_c, R.mipmap.icon_item_story_right_c));
        list.add(new TextBean(11343, "儿童故事", "童趣情节设计，寓教于乐", R.mipmap.icon_item_story_bg_g, R.mipmap.icon_item_story_right_g));
        list.add(new TextBean(11344, "风景名胜", "景点故事延伸，文化风光", R.mipmap.icon_item_story_bg_h, R.mipmap.icon_item_story_right_h));
        return list;
    }

    /**
     * Unlike the other loaders this one goes through startChatBean with the caller's Context and
     * passes the empty parameter map itself rather than JSON; the callback receives the whole
     * parsed envelope instead of just its data, and nothing is cached.
     */
    public void loadCreativeAvatarStyles(Context ctx, ResultCallback<BaseNetBean<List<CreativeAvatarStyleBean>>> callback) {
        Map<String, String> data = new HashMap<>();
        NetworkRequest.startChatBean(ctx, "1088", data, new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                BaseNetBean<List<CreativeAvatarStyleBean>> uploadTokenBean = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<List<CreativeAvatarStyleBean>>>() {
                }.getType());
                if (callback != null) {
                    callback.onSuccess(uploadTokenBean);
                }
            }
        });
    }

    /**
     * Each row calls getCharacterPersonas, so every row gets its own new persona list rather than
     * one shared list; in rows 2 to 4 the line text and prompt text grow step by step.
     */
    public List<TextBean> getSceneExamples() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "画面", "台词", "提示词", getCharacterPersonas()));
        list.add(new TextBean(2, "画面", "我用五年的时间", "傅思安", getCharacterPersonas()));
        list.add(new TextBean(3, "画面", "我用五年的时间，从傅思安的女朋友变成了他的妻子", "傅思安，婚姻问题", getCharacterPersonas()));
        list.add(new TextBean(4, "画面", "我用五年的时间，从傅思安的女朋友变成了他的妻子，可是他不爱我。", "傅思安，婚姻问题，情感纠葛", getCharacterPersonas()));
        list.add(new TextBean(5, "画面", "台词", "提示词", getCharacterPersonas()));
        return list;
    }

    /**
     * Only the extension text is set, using the single-string constructor that getColorPalette
     * also uses; new list per call.
     */
    public List<TextBean> getAudioFormats() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("mp3"));
        list.add(new TextBean("aac"));
        list.add(new TextBean("mov"));
        list.add(new TextBean("flac"));
        list.add(new TextBean("m4a"));
        list.add(new TextBean("wma"));
        return list;
    }

    /**
     * The int argument does not follow list order (0, 5, 1, 2, 7, 8), so callers should match a
     * menu by that value rather than its position.
     */
    public List<TextBean> getVipMenus() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("图文成片", "图片快速生成视频", 0, R.mipmap.ic_vip_menu_1));
        list.add(new TextBean("小说漫画推文", "小说一键转视频", 5, R.mipmap.ic_vip_menu_4));
        list.add(new TextBean("视频生成", "高品质视频生成", 1, R.mipmap.ic_vip_menu_2));
        list.add(new TextBean("图片生成", "AI智能创意绘画", 2, R.mipmap.ic_vip_menu_3));
        list.add(new TextBean("视频导出", "便捷下载分享", 7, R.mipmap.ic_vip_menu_5));
        list.add(new TextBean("推文工具", "推文视频创作利器", 8, R.mipmap.ic_vip_menu_6));
        return list;
    }

    /**
     * Builds one preview image file inside the work's save folder and returns its path.
     */
    public List<String> buildPreviewImages(DBWorkInfo info, int mCount) {
        // Example: a save path of /w and mCount 3 give /w/+3+.jpg; the plus signs are literal
        // parts of the file name.
        String savePath = info.getSaveImagePath() + "/+" + mCount + "+.jpg";
        // Deleting first means that if the removal succeeds the existence check below fails and
        // R.mipmap.bg_preview is copied in fresh, replacing any earlier file of that name.
        FileUtil.delFile(savePath);
        if (!FileUtil.isExist(savePath)) {
            FileUtil.copyResourceToPath(BaseApplication.getInstance2(), R.mipmap.bg_preview, savePath);
        }
        // Returns a one-element list holding the path, whether or not the copy produced a file.
        List<String> list = new ArrayList<>();
        list.add(savePath);
        return list;
    }

    /**
     * Four personas with ids 1 to 4 that differ only in their name suffix and share one
     * description; new list per call.
     */
    public List<TextBean> getCharacterPersonas() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "傅思安1", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(2, "傅思安2", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(3, "傅思安3", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        list.add(new TextBean(4, "傅思安4", "一位年轻的男人，中等身材，短发黑色，带着眼镜，穿着白色衬衫和蓝色牛仔裤"));
        return list;
    }

    /**
     * Ids are 1, 3 and 4; id 2 is not used.
     */
    public List<TextBean> getEditTools() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "颜色"));
        list.add(new TextBean(3, "排列"));
        list.add(new TextBean(4, "边距"));
        return list;
    }

    /**
     * A new mutable list on every call, so callers may add to it without affecting anyone else.
     */
    public List<TextBean> getEmptyList() {
        return new ArrayList<>();
    }

    /**
     * Filled once with ids 1 and 2 and shared afterwards.
     */
    public List<TextBean> getAudioTools() {
        if (audioTools.isEmpty()) {
            audioTools.add(new TextBean(1, "视频提取音频", R.mipmap.ic_tools_yptq));
            audioTools.add(new TextBean(2, "音频格式转换", R.mipmap.ic_tools_spzh));
        }
        return audioTools;
    }

    /**
     * Null-checked cache: the reply's data is stored whether or not a callback was passed, and a
     * null data value leaves the cache unfilled so the next call requests again.
     */
    public void loadVideoVfxTypes(ResultCallback<VideoVfxTypeBeans> callback) {
        if (videoVfxTypes == null) {
            Map<String, String> data = new HashMap<>();
            data.put("content", "videoVfxType");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1197", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetBean<VideoVfxTypeBeans> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<VideoVfxTypeBeans>>() {
                    }.getType());
                    videoVfxTypes = b.getData();
                    if (callback != null) {
                        callback.onSuccess(videoVfxTypes);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(videoVfxTypes);
            }
        }
    }

    /**
     * Same flow as loadPortraits under its own request code: stored only with a non-null envelope
     * and a callback, and retried on the next call after a failure or an empty list.
     */
    public void loadIdCards(ResultCallback<List<PortraitAndIDCardsResult>> callback) {
        if (idCardList.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            data.put("appid", "aitwyu");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1203", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetBean<List<PortraitAndIDCardsResult>> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<List<PortraitAndIDCardsResult>>>() {
                    }.getType());
                    if (b != null) {
                        if (callback != null) {
                            idCardList = b.getData();
                            callback.onSuccess(b.getData());
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(idCardList);
            }
        }
    }

    /**
     * Checks for null as well as empty because the field starts null; 9f / 16 gives 0.5625 and 16f
     * / 9 about 1.778, stored alongside the matching resolution string, and ids 1 and 4 match the
     * same ratios in getVideoRatioOptions.
     */
    public List<TextBean> getRatioOptions() {
        if (ratioBeans == null || ratioBeans.isEmpty()) {
            ratioBeans = new ArrayList<>();
            ratioBeans.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9f / 16, "720x1280"));
            ratioBeans.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 16f / 9, "1280x720"));
        }
        return ratioBeans;
    }

    /**
     * Id -999 marks the catch-all last option, the same value getToneTypes uses for its custom
     * option; new list per call.
     */
    public List<TextBean> getAudienceTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "上班族", ""));
        list.add(new TextBean(2, "大众", ""));
        list.add(new TextBean(3, "宝妈", ""));
        list.add(new TextBean(4, "贵妇", ""));
        list.add(new TextBean(5, "学生", ""));
        list.add(new TextBean(-999, "其他群体", ""));
        return list;
    }

    /**
     * Returns whatever MaterialCache's getMaterialTypes returns.
     */
    public List<MaterialTypeBean> getMaterialTypes() {

        return MaterialCache.getInstance().getMaterialTypes();
    }

    /**
     * Same fill-once flow as loadPortraits: the server's list replaces the cache only with a
     * non-null envelope and a callback, and an empty list or a failure leads to a new request next
     * time.
     */
    public void loadMakeMoneyStrategies(ResultCallback<List<MakeMoneyStrategyBean>> callback) {
        if (makeMoneyStrategies.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            data.put("appid", "aitwyu");
            NetworkRequest.requestApi(BaseApplication.getInstance2(), "1206", GsonUtils.beanToJson(data), new RequestCallback2() {
                @Override
                public void onSuccess(String content) {
                    BaseNetBean<List<MakeMoneyStrategyBean>> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetBean<List<MakeMoneyStrategyBean>>>() {
                    }.getType());
                    if (b != null) {
                        if (callback != null) {
                            makeMoneyStrategies = b.getData();
                            callback.onSuccess(b.getData());
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(makeMoneyStrategies);
            }
        }
    }

    /**
     * Ids 1 to 6 are fixed tones and -999 is the custom entry, which callers can tell apart by
     * that id; new list per call.
     */
    public List<TextBean> getToneTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "幽默"));
        list.add(new TextBean(2, "惊悚"));
        list.add(new TextBean(3, "写实"));
        list.add(new TextBean(4, "离奇"));
        list.add(new TextBean(5, "激情"));
        list.add(new TextBean(6, "平实"));
        list.add(new TextBean(-999, "自定义"));
        return list;
    }

    /**
     * The first two entries have the flag set and the last two do not; ids 1 to 3 repeat
     * getAlbumSources.
     */
    public List<TextBean> getDrawTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("AI绘画", 0, true));
        list.add(new TextBean("视频素材", 1, true));
        list.add(new TextBean("相册视频", 2, false));
        list.add(new TextBean("相册图片", 3, false));
        return list;
    }


    /**
     * Always sends a request with curr_version 2 and overwrites homeExamples with the reply; it is
     * the only home-example loader that logs failures and forwards them to onError.
     */
    public void loadHomeExamplesV2(ResultCallback<List<HomeExampleResult>> callback) {
        Map<String, String> data = new HashMap<>();
        data.put("curr_version", "2");
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1210", GsonUtils.beanToJson(data), new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                BaseNetListBean2<HomeExampleResult> b = GsonUtils.buildGson().fromJson(content, new TypeToken<BaseNetListBean2<HomeExampleResult>>() {
                }.getType());
                // Captured in a final local for the same reason as in loadHomeExamplesByType: the
                // posted runnable then delivers this reply even if homeExamples changes first.
                final List<HomeExampleResult> result = examplesOf(b);
                homeExamples = result;
                if (callback != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.e(TAG, "loadHomeExamplesV2 onFailed : " + msg);
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Ids 1 to 3 in list order; the 3:4 entry stores 0.75 with 768x1024.
     */
    public List<TextBean> getVideoRatios() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9f / 16, "720x1280"));
        list.add(new TextBean(2, "1:1", R.drawable.shape_video_radio3, 1f, "720x720"));
        list.add(new TextBean(3, "3:4", R.drawable.shape_video_radio4, 3f / 4, "768x1024"));
        return list;
    }

    /**
     * Entry -1 comes first and shows the same image as entry 1; ids 1 to 10 use bg_setting_1 to
     * bg_setting_10 with empty labels.
     */
    public List<TextBean> getAvatarBackgrounds() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(-1, "", R.mipmap.bg_setting_1));
        list.add(new TextBean(1, "", R.mipmap.bg_setting_1));
        list.add(new TextBean(2, "", R.mipmap.bg_setting_2));
        list.add(new TextBean(3, "", R.mipmap.bg_setting_3));
        list.add(new TextBean(4, "", R.mipmap.bg_setting_4));
        list.add(new TextBean(5, "", R.mipmap.bg_setting_5));
        list.add(new TextBean(6, "", R.mipmap.bg_setting_6));
        list.add(new TextBean(7, "", R.mipmap.bg_setting_7));
        list.add(new TextBean(8, "", R.mipmap.bg_setting_8));
        list.add(new TextBean(9, "", R.mipmap.bg_setting_9));
        list.add(new TextBean(10, "", R.mipmap.bg_setting_10));
        return list;
    }

    /**
     * Finds the getRatioOptions entry whose resolution string matches exactly; empty input or no
     * match falls back to the first entry, the 9:16 one. Example: "1280x720" returns the 16:9
     * entry, while "720x720", which only getVideoRatios offers, falls back to 9:16.
     */
    public TextBean findRatioByResolution(String resolution) {
        if (StringUtil.isEmpty(resolution)) {
            // Goes through getInstance rather than this, which is the same object because the
            // constructor is private.
            return DataManager.getInstance().getRatioOptions().get(0);
        } else {
            List<TextBean> list = DataManager.getInstance().getRatioOptions();
            for (TextBean b : list) {
                if (resolution.equals(b.resolution)) {
                    return b;
                }
            }
            return list.get(0);
        }
    }

    /**
     * An empty type returns the full list from getDbMaterials unchanged; otherwise a new list
     * holds only the matching materials, in their original order.
     */
    public List<DBMaterialBean> filterMaterialsByType(String type) {
        List<DBMaterialBean> list = getDbMaterials();
        if (StringUtil.isEmpty(type)) return list;
        List<DBMaterialBean> temp = new ArrayList<>();
        for (DBMaterialBean b : list) {
            // Exact, case-sensitive match; getType is called on every material, so each one must
            // have a non-null type.
            if (b.getType().equals(type)) {
                temp.add(b);
            }
        }
        return temp;
    }

    /**
     * The custom entry with id 0 stores -1f and "*x*" as markers rather than a real ratio and
     * resolution; the other five follow the id scheme of getRatioOptions and getVideoRatios, with
     * 4:3 stored as about 1.333 and 1024x768.
     */
    public List<TextBean> getVideoRatioOptions() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "自定义", R.mipmap.shape_video_radio, -1f, "*x*"));
        list.add(new TextBean(1, "9:16", R.drawable.shape_video_radio1, 9f / 16, "720x1280"));
        list.add(new TextBean(4, "16:9", R.drawable.shape_video_radio2, 16f / 9, "1280x720"));
        list.add(new TextBean(2, "1:1", R.drawable.shape_video_radio3, 1f, "720x720"));
        list.add(new TextBean(3, "3:4", R.drawable.shape_video_radio4, 3f / 4, "768x1024"));
        list.add(new TextBean(5, "4:3", R.drawable.shape_video_radio5, 4f / 3, "1024x768"));
        return list;
    }

    /**
     * Ids 0 to 2 in order, each with the same label in both text fields; new list per call.
     */
    public List<TextBean> getEffectTypes() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "加装饰", "加装饰"));
        list.add(new TextBean(1, "加文字", "加文字"));
        list.add(new TextBean(2, "风格化", "风格化"));
        return list;
    }
}
