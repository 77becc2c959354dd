/*
 * Lets the user build an avatar image on a StickerView from a picked photo, decoration images, a
 * text caption and an optional server-stylized version of the photo, then saves the result to the
 * gallery. Each image sticker is tracked in stickerDrawables under a key: -1 for the photo, or the
 * material adapter position for a decoration. Picking the same slot again replaces the old sticker
 * instead of stacking a new one. The picker result is routed by pickType, which openPicker sets
 * just before launching, so the callback knows whether the image is the photo or a custom
 * decoration for slot 0. Materials are fetched in initView, while fonts and styles are fetched the
 * first time their tab is shown. Stylizing uploads the photo once, asks the server for a styled
 * image, and caches both the uploaded URL and each style's result in stylizedUrls until another
 * photo is picked.
 */
package com.bl.twd.aiui.activity.year;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.CreativeAvatarRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.CreativeAvatarStyleRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.CreativeAvatarTabRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.FontRVAdapter;
import com.bl.twd.aiui.dialog.ColorPickerDialog;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.ActivityCreativeAvatarBinding;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.manager.CreativeAvatarManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.manager.ImageUploadManager;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.CreativeAvatarStyleBean;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.FontBean;
import com.bl.twd.network.bean.StylizeResultBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.colorpicker.ColorChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.ZoomIconEvent;


import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import logging.core.util.Logger;

public class CreativeAvatarActivity extends BaseVBActivity<ActivityCreativeAvatarBinding> {

    /**
     * Tab definitions from CreativeAvatarManager; each item's id (0 decoration, 1 font, 2 style)
     * selects the panel shown in updateTabVisibility.
     */
    private List<TextBean> tabList; //分页
    private CreativeAvatarTabRVAdapter tabAdapter; //分页 适配器
    /**
     * Launched by openPicker; its callback reads pickType to decide where the picked image goes.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    private StickerView stickerView;
    /**
     * Backs materialAdapter. Position 0 is the upload tile (id -999) and positions 1..n hold the
     * fetched URLs, so an adapter position doubles as the sticker key.
     */
    private List<TextBean> materialList = new ArrayList<>(); //素材列表
    private CreativeAvatarRVAdapter materialAdapter;
    /**
     * 0 means the next picked image becomes the photo sticker (key -1); 1 means it becomes the
     * custom decoration under key 0.
     */
    private int pickType = 0;
    /**
     * Key -1 is the photo or its stylized replacement; other keys are material adapter positions.
     * Entries are added here but never removed anywhere in this class, so isEmpty() turns false at
     * the first image sticker and stays false, even after removeSticker takes that sticker off the
     * view.
     */
    final HashMap<Integer, Sticker> stickerDrawables = new HashMap<>();
    /**
     * Font grid; it gets its adapter only when loadFontList receives a successful response.
     */
    RecyclerView fontRecyclerView;

    private FontRVAdapter fontAdapter; //字体适配器

    /**
     * As an int, 0xFFFFFFFF equals -1. This initial opaque white, or white chosen later, therefore
     * makes drawStickerText fall back to R.color.theme_color.
     */
    private int textColor = 0xFFFFFFFF; //文本颜色值
    /**
     * Caption size, used as both the minimum and the maximum text size of the TextSticker; it also
     * sets the starting seek bar progress.
     */
    private int textSize = 15; //文本大小
    /**
     * Download progress dialog, created lazily in loadStickerImage and closed by the dismissDialog
     * override below.
     */
    LoadingDialog loadingDialog; //自定义加载的圈圈
    /**
     * Built on first use and then reused for later openings.
     */
    private ColorPickerDialog colorPickerDialog; //颜色拾取器
    /**
     * Last photo picked as the avatar. Its path keys the uploaded-URL entry in stylizedUrls, and
     * it lets a finished upload detect that the photo changed in the meantime.
     */
    private Media selectedMedia = null;
    private CreativeAvatarStyleRVAdapter styleAdapter; //风格适配器
    /**
     * Holds two kinds of entries: photo path to uploaded image URL, and style dictName to stylized
     * result URL. It is cleared whenever a new photo is picked, so results for the old photo are
     * not reused.
     */
    private HashMap<String, String> stylizedUrls = new HashMap<>(); //风格化结果及上传地址缓存

    // 文字贴纸
    private TextSticker textSticker;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleInclude.titleBar);
        getBinding().titleInclude.titleText.setText("创意头像");
        fontRecyclerView = getBinding().fontRecycler;
        tabList = CreativeAvatarManager.getInstance().getTabList(); //加载tab 数据
        tabAdapter = new CreativeAvatarTabRVAdapter(R.layout.item_creative_avatar_tab);
        tabAdapter.setNewInstance(tabList);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTabClick(adapter, view, position);
        });


        getBinding().tabRecycler.setAdapter(tabAdapter);
        // One span per tab puts all tabs in a single row. GridLayoutManager rejects a span count
        // below 1, so the tab list must not be empty.
        getBinding().tabRecycler.setLayoutManager(new GridLayoutManager(this, tabList.size()));

        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only results with the picker's own result code and non-null data are
                        // handled; a cancelled pick changes nothing.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE && result.getData() != null) {
                            ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                            if (null != selectList) {
                                Logger.log(GsonUtils.beanToJson(selectList));

                                // The picker is asked for one image. If more came back, each would
                                // be applied in turn and the last one would win for its key.
                                if (!selectList.isEmpty()) {
                                    for (int i = 0; i < selectList.size(); i++) {
                                        Media media = selectList.get(i);
                                        DBMaterialBean bean = new DBMaterialBean();
                                        bean.setCorverurl(media.path);
                                        bean.setLocalPath(media.path);
                                        bean.setTitle(media.name);

                                        // Mode 0: the image replaces sticker -1 and becomes
                                        // selectedMedia.
                                        if (pickType == 0) {
                                            selectedMedia = media;
                                            addStickerFromFile(media.path, -1);
                                            // The photo changed, so cached uploads and style
                                            // results no longer belong to it.
                                            stylizedUrls.clear();

                                            getBinding().addImageText.setVisibility(View.GONE);

                                        } else if (pickType == 1) {
                                            // Mode 1: the local image becomes sticker key 0, the
                                            // upload tile's slot. The tile then shows the picked
                                            // image instead of the add icon; onMaterialClick puts
                                            // the icon back when the tile is deselected.
                                            addStickerFromFile(media.path, 0);
                                            TextBean textBean = materialAdapter.getItem(0);
                                            textBean.imgUrl = media.path;
                                            textBean.imgId = 0;
                                            materialAdapter.notifyItemChanged(0);
                                        }

                                    }
                                }
                            }
                        }
                    }
                });

        // Caps the caption at 50 characters.
        getBinding().inputEdit.setMaxLength(50);
        //输入框键盘
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.log("onTextChanged ::" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Logger.log("afterTextChanged ::" + editable.toString());
                // Redraws the caption on every edit; an empty string removes the text sticker.
                drawStickerText(editable.toString());
            }
        });
        // 设置字体大小滑动条
        getBinding().captionSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress(textSize) below also triggers this when the bar's progress differs,
                // which brings the size label in line with textSize.
                textSize = progress;
                getBinding().captionSizeText.setText("" + textSize);
                drawStickerText(getBinding().inputEdit.getText().toString());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The size is persisted only when the drag ends, not on each step.
                CommonSetting.instance().setSrtSize(textSize);
            }
        });
        getBinding().captionSizeSeekBar.setProgress(textSize);
        //加载素材
        loadAvatarMaterials();
        // initStickerView assigns the stickerView field that every sticker method uses. The
        // material request above answers asynchronously, so its results arrive after this runs.
        initStickerView();
        // Buttons are wired last, once stickerView exists.
        bindClickListeners();

    }


    /**
     * Fetches the font list and builds the font grid once. fontAdapter stays null until a
     * successful response, so each visit to the font tab retries the fetch until then.
     */
    private void loadFontList() {
        if (fontAdapter != null) { //加载过了者不再加载
            return;
        }
        FontManager.getInstance().fetchFontList(this, new ResultCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> response) {
                // A response from a finishing activity or with a code other than 200 is dropped.
                // fontAdapter then stays null and the caption keeps the default typeface.
                if (fontRecyclerView == null || isFinishing() || response == null
                        || response.getCode() != 200) {
                    return;
                }
                fontAdapter = new FontRVAdapter();
                fontAdapter.setUrlPrefix(response.getData().getPrefixUrl());
                fontAdapter.setNewInstance(response.getData().getRecord());

                // Picking a font redraws the current caption, which first downloads the font file
                // if it is not yet on disk.
                fontAdapter.setOnItemClickListener((adapter, view, position) -> {
                    Logger.log(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                    fontAdapter.setSelectedPosition(position);
                    String inputText = getBinding().inputEdit.getText().toString();
                    drawStickerText(inputText);
                });

                fontRecyclerView.setAdapter(fontAdapter);
                fontRecyclerView.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                fontRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Gives each cell a 10dp gap on its left and top, converted to pixels on
                        // each call.
                        int space = Utils.dip2px(CreativeAvatarActivity.this, 10);
                        outRect.set(space, space, 0, 0);
                    }
                });

                // Restores the selection stored in CommonSetting.
                fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
            }
        });
    }

    /**
     * Opens the text color dialog. The first call builds it with colorPrimary as the starting
     * color; later calls reuse it.
     */
    private void showColorPicker(View v) {
        // Color picker
        if (null == colorPickerDialog) {
            colorPickerDialog = new ColorPickerDialog(this,
                    getResources().getColor(R.color.colorPrimary), false,
                    colorPickerListener).show();
        } else {
            colorPickerDialog.show();
        }
    }

    // 选择背景图
    private void onPickBackgroundClick(View v) {
        // Same mode as the add-photo button, so the picked image replaces the photo sticker (key
        // -1).
        openPicker(0); //选择背景图
    }

    /**
     * Tab 显示项处理
     */
    private void updateTabVisibility(int position) {
        // Shows exactly one of the three panels, chosen by the tab's id; an unknown id leaves the
        // panels as they were.
        TextBean tabItem = tabAdapter.getItem(position);
        switch (tabItem.id) {
            case 0: // 装饰 素材tab
                getBinding().decorationRecycler.setVisibility(View.VISIBLE);
                getBinding().typefaceLayout.setVisibility(View.GONE);
                getBinding().stylesRecycler.setVisibility(View.GONE);
                break;
            case 1: // 字体 字体列表
                getBinding().decorationRecycler.setVisibility(View.GONE);
                getBinding().typefaceLayout.setVisibility(View.VISIBLE);
                getBinding().stylesRecycler.setVisibility(View.GONE);
                // Fonts and styles load on the first visit to their tab; both loaders return early
                // once their adapter exists.
                loadFontList();
                break;
            case 2: // 风格  风格列表
                getBinding().decorationRecycler.setVisibility(View.GONE);
                getBinding().typefaceLayout.setVisibility(View.GONE);
                getBinding().stylesRecycler.setVisibility(View.VISIBLE);
                loadStyles();
                break;
            default:
                break;
        }
    }

    //从url生成文件全路径
    private String getImageFilePath(String url) {
        // The cache path is the image directory plus getImageFileName(url). The download below
        // writes to the same directory and name, so a later call finds the file and skips the
        // network.
        String fileName = getImageFileName(url);
        return CommonConfig.getImagePath() + fileName;
    }

    /**
     * Places a decoration image as the sticker under key position. It reads the image from the
     * cache when present; otherwise it downloads it there first, with a progress dialog. A null or
     * empty url, or a negative position, only shows a toast.
     */
    private void loadStickerImage(String url, int position) {
        if (null != url && !url.isEmpty() && position >= 0) {
            String filePath = getImageFilePath(url);
            if (FileUtil.isExist(filePath)) {
                addStickerFromFile(filePath, position);
                return;
            }
            try {
                // The dialog is created once and reused across downloads.
                if (loadingDialog == null) {
                    synchronized (this) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(CreativeAvatarActivity.this);
                        }
                    }
                }
                loadingDialog.showWithMessage("下载中:0%");
                DownloadUtil.get().download(new URL(url), CommonConfig.getImagePath(), getImageFileName(url), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        runOnUiThread(() -> {
                            addStickerFromFile(filePath, position);
                            dismissDialog();
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        runOnUiThread(() -> {
                            // Progress updates are dropped once the activity is finishing.
                            if (!CreativeAvatarActivity.this.isFinishing()) {
                                LoadingDialog loadingDialog1 = loadingDialog;
                                if (null != loadingDialog1) {
                                    loadingDialog1.showWithMessage("下载中:" + progress + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        runOnUiThread(() -> {
                            dismissDialog();
                            showShort("下载失败");
                            Logger.error(e.getMessage());
                        });
                    }
                });

            } catch (Exception e) {
                // A malformed url makes new URL throw, which ends up here as a toast.
                Logger.log(e.getMessage());
                showShort("下载请求失败");
            }

        } else {
            showShort("无效的输入参数");
        }
    }

    /**
     * Decodes the file at this path into a Drawable and places it under key position. If decoding
     * fails, the Drawable is null and setStickerDrawable only removes the old sticker for that
     * key.
     */
    private void addStickerFromFile(String url, int position) {
        Drawable drawable = Drawable.createFromPath(url);
        setStickerDrawable(position, drawable);
    }

    /**
     * Saves the composed sticker view as an image. Without the storage permission it only starts
     * the permission request, so the user must tap again after granting it.
     */
    private void saveToGallery(View v) {
        //保存图片 到系统相册中
        if (!PermissionUtils.checkPermission(CreativeAvatarActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> rationaleList = new ArrayList<>();
            rationaleList.add("存储权限用于存储照片，请同意授予权限!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(CreativeAvatarActivity.this, rationaleList, permissionList);
        } else {
            // 隐藏选中框
            stickerView.setLocked(true);
            // createBitmap runs while the view is locked, and the lock is lifted right after so
            // editing can continue.
            FileUtil.saveImageToGallery2(CreativeAvatarActivity.this, stickerView.createBitmap());
            //恢复选中框
            stickerView.setLocked(false);
            showShort("成功保存到相册");
        }
    }

    /**
     * Both the add-photo button and the change-picture button open the picker in mode 0, so both
     * replace sticker -1.
     */
    private void bindClickListeners() {
        getBinding().addImageText.setOnClickListener(this::onPickImageClick); // 选择头像
        getBinding().changePictureText.setOnClickListener(this::onPickBackgroundClick); //选择背景图
        getBinding().captionColorLayout.setOnClickListener(this::showColorPicker);  // 颜色拾取器
        getBinding().applyText.setOnClickListener(this::saveToGallery); //保存到相册
    }

    /**
     * Fetches the decoration URLs with request code 1086 and rebuilds materialList with the upload
     * tile first. Example: urls [a, b] give position 0 for the upload tile (id -999), position 1
     * for a (id 0) and position 2 for b (id 1); tapping b places it as sticker key 2.
     */
    private void loadAvatarMaterials() {
        // 加载 素材
        NetworkRequest.startChat(this, "1086", "", new RequestCallback2() {
            @Override
            public void onSuccess(String jsonString) {
                BaseNetBean baseNetBean = GsonUtils.buildGson().fromJson(jsonString, new TypeToken<BaseNetBean<List<String>>>() {
                }.getType());
                // A code other than 200, or a null or empty list, leaves the list and the panel
                // untouched.
                if (baseNetBean.getCode() == 200) {
                    // The bean was parsed as BaseNetBean<List<String>> but is typed raw here,
                    // hence the cast.
                    List<String> urls = (List<String>) baseNetBean.getData();
                    if (urls != null && !urls.isEmpty()) {
                        materialList.clear();
                        // 第一个值添加上传图标
                        TextBean uploadBean = new TextBean();
                        uploadBean.imgId = R.mipmap.ic_add_image3;
                        uploadBean.id = -999;
                        materialList.add(uploadBean);
                        // url 转换
                        for (int i = 0; i < urls.size(); i++) {
                            TextBean bean = new TextBean();
                            bean.imgUrl = urls.get(i);
                            bean.id = i;
                            materialList.add(bean);
                        }

                        // The adapter and the grid are built on the first successful load only.
                        // setNewInstance was given materialList itself, and a later load refills
                        // that same list.
                        if (materialAdapter == null) {
                            materialAdapter = new CreativeAvatarRVAdapter();
                            materialAdapter.setNewInstance(materialList);
                            materialAdapter.setOnItemClickListener((adapter, view, position) -> {
                                onMaterialClick(adapter, view, position);
                            });

                            getBinding().decorationRecycler.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                            getBinding().decorationRecycler.setAdapter(materialAdapter);
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles a decoration tile and adds or removes its sticker under the tile's position. Until
     * some image sticker exists, it opens the photo picker instead and leaves the tile unchanged.
     */
    private void onMaterialClick(BaseQuickAdapter adapter, View v, int position) {
        if (stickerDrawables.isEmpty()) {
            openPicker(0); //选择头像
            showShort("请先选择头像图片");
            return;
        }
        materialAdapter.toggleSelected(position); // 更新点击状态

        TextBean bean = materialAdapter.getItem(position);
        // 选中处理
        if (bean.selected) {
            // A fetched tile loads its URL into key position. The upload tile (id -999, always
            // position 0) opens the picker in mode 1, whose result lands in key 0.
            if (bean.id != -999) {
                loadStickerImage(materialAdapter.getItem(position).getImgUrl(), position);
            } else {
                // 选择本地图片素材
                openPicker(1);
            }
        } else {

            if (bean.id == -999) {
                // 添加图标恢复
                bean.imgId = R.mipmap.ic_add_image3;
                materialAdapter.notifyItemChanged(position);
            }
            // 取消 删除对应的贴纸
            removeSticker(position);
        }
    }

    private void onPickImageClick(View v) {
        // 选择头像
        openPicker(0);
    }

    /**
     * Takes the sticker for this key off the view but leaves it in stickerDrawables. A later
     * setStickerDrawable for the same key calls remove on it again before adding the new one; a
     * key with no entry does nothing.
     */
    private void removeSticker(int position) {
        Sticker entity = stickerDrawables.get(position);
        if (entity != null) {
            stickerView.remove(entity);
        }
    }

    /**
     * Shows the photo in the chosen style, trying three sources in order: a cached result for this
     * style, a cached upload URL for the current photo, then a fresh upload. Example: with photo A
     * and style x, A is uploaded, A maps to its URL and x maps to the result. Tapping x again
     * shows the cached result with no request; picking photo B clears both entries.
     */
    private void onStyleSelected(CreativeAvatarStyleBean bean) {
        // The map only becomes non-empty after a mode-0 pick, which sets selectedMedia first, so
        // selectedMedia is non-null from here on.
        if (stickerDrawables.isEmpty()) {
            openPicker(0); //选择头像
            showShort("请先选择头像图片");
            return;
        }
        //查询缓存
        String styleUrl = stylizedUrls.get(bean.getDictName());
        if (StringUtil.isNotEmpty(styleUrl)) {
            // 显示本地缓存
            showPreview(styleUrl);
        } else {
            // 照片 缓存
            String url = stylizedUrls.get(selectedMedia.path);
            if (StringUtil.isNotEmpty(url)) {
                stylizeImage(url, bean.getDictName());
            } else {
                // 上传图片后进行风格处理
                UUID uid = UUID.randomUUID();
                // The path is captured now so the callback can tell whether another photo was
                // picked while the upload ran; a random UUID is the upload name.
                final String mediaPath = selectedMedia.path;
                ImageUploadManager.getInstance(this)
                        .uploadImage(this, selectedMedia.path, uid.toString(), new RequestCallback2() {
                            @Override
                            public void onSuccess(String jsonString) {
                                Logger.log(jsonString);
                                // The response string itself is stored and later sent as the image
                                // URL.
                                stylizedUrls.put(mediaPath, jsonString);
                                // The upload stays cached under the old path, but the style
                                // request is skipped, since it would style a photo no longer
                                // shown.
                                if (!mediaPath.equals(selectedMedia.path)) {
                                    return;
                                }
                                //风格化图像
                                stylizeImage(jsonString, bean.getDictName());
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                Logger.log(errorMsg);
                                showShort(errorMsg);
                            }
                        });
            }
        }
    }

    /**
     * Loads url with Glide into bgImage3. When the image is ready, it also becomes the photo
     * sticker (key -1), replacing the current one. Returning false from both listener methods lets
     * Glide continue its normal handling, so the target still receives the image.
     */
    private void showPreview(String url) {
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setStickerDrawable(-1, resource);
                        return false;
                    }
                })
                .into(getBinding().bgImage3);

    }

    /**
     * Fetches the style list once. styleAdapter is set only inside onSuccess, so each visit to the
     * tab retries until a response arrives.
     */
    private void loadStyles() {
        if (styleAdapter != null) {
            return;
        }
        CreativeAvatarManager.getInstance().fetchStyleList(this, new ResultCallback<BaseNetBean<List<CreativeAvatarStyleBean>>>() {
            @Override
            public void onSuccess(BaseNetBean<List<CreativeAvatarStyleBean>> response) {
                styleAdapter = new CreativeAvatarStyleRVAdapter();
                styleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The item is read from the response list, which is the list given to the
                        // adapter below, so positions match.
                        CreativeAvatarStyleBean bean = response.getData().get(position);
                        onStyleSelected(bean);
                    }
                });
                styleAdapter.setNewInstance(response.getData());
                getBinding().stylesRecycler.setLayoutManager(new GridLayoutManager(CreativeAvatarActivity.this, 4));
                getBinding().stylesRecycler.setAdapter(styleAdapter);
            }
        });

    }

    private void onTabClick(BaseQuickAdapter adapter, View v, int position) {
        // Highlights the tab, then switches the visible panel.
        tabAdapter.setSelectedPosition(position); //更新选中
        updateTabVisibility(position);
    }


    // 初始化贴纸显示
    private void initStickerView() {
        // Configures the shared StickerView once, before any sticker is added.
        stickerView = getBinding().stickerView;
        // The first icon shows the scale drawable and zooms; the second shows the flip drawable
        // and flips horizontally.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
        deleteIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
        scaleIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon));
        // A transparent background means createBitmap adds no fill colour behind the stickers.
        stickerView.setBackgroundColor(getColor(R.color.transparent)); //透明背景
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // The listener only logs; no sticker event changes activity state.
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
                Logger.log("onStickerTouchedDown");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Logger.log("onStickerDragFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Logger.log("onStickerFlipped");
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Logger.log("onStickerDeleted");
            }

            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Logger.log("onStickerAdded");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Logger.log("onStickerZoomFinished");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Logger.log("onDoubleTapped: double tap will be with two click");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                Logger.log("onStickerClicked");
            }
        });
    }

    //打开选择图片
    private void openPicker(int type) {
        // pickType is stored before the permission check. The next picker result is therefore
        // routed by the most recent request, even if this one stopped at the permission prompt.
        pickType = type;
        if (!PermissionUtils.checkPermission(CreativeAvatarActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> rationaleList = new ArrayList<>();
            rationaleList.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(CreativeAvatarActivity.this, rationaleList, permissionList);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            // Single image selection; the result returns in resultLauncher's callback under
            // select_result.
            intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
            intent.putExtra("max_select_count", 1);

            resultLauncher.launch(intent);
        }
    }

    //调api进行风格化
    private void stylizeImage(String url, String styleId) {
        // Sends request 1087 with the uploaded image URL and the style name, under a waiting
        // dialog that both callbacks close. Only a parsed bean with data and status 1 counts as
        // success. The result URL is then cached under the style name and shown through
        // showPreview.
        HashMap params = new HashMap<>();
        params.put("imgUrl", url);
        params.put("styleName", styleId);
        showDialog("请稍后...");
        NetworkRequest.startChatBean(this, "1087", params, new RequestCallback2() {
            @Override
            public void onSuccess(String jsonString) {
                dismissDialog();
                BaseNetBean<StylizeResultBean> bean = GsonUtils.buildGson().fromJson(jsonString, new TypeToken<BaseNetBean<StylizeResultBean>>() {
                }.getType());
                if (null != bean && null != bean.getData() && bean.getData().getStatus() == 1) {
                    stylizedUrls.put(styleId, bean.getData().getPicUrl());
                    // 用指定 风格背景图片
                    showPreview(bean.getData().getPicUrl());
                } else {
                    showShort("风格化失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissDialog();
                showShort(errorMsg);
            }
        });

    }

    @NonNull
    private static String getImageFileName(String url) {
        // The cache name is the url's file name plus .png. For example, if extractFileNameByPath
        // returns flower, the file is flower.png, so two URLs with the same file name share one
        // cache file.
        return FileUtil.extractFileNameByPath(url) + ".png";
    }


    /**
     * Replaces the sticker stored under key with a new one for drawable. Example: setting key 2
     * twice first adds sticker s1; the second call removes s1 from the view, stores s2 and adds
     * it. A null drawable only removes the old sticker, and the map keeps the old entry.
     */
    private void setStickerDrawable(int key, Drawable drawable) {

        Sticker oldSticker = stickerDrawables.get(key);

        if (oldSticker != null) {
            // 从StickerView中移除旧的贴纸
            stickerView.remove(oldSticker);
        }
        if (drawable != null) {
            DrawableSticker sticker = new DrawableSticker(drawable);
            stickerDrawables.put(key, sticker);
            // The avatar goes in through the call that takes index 0; every other key is added
            // with addSticker(Sticker).
            if (key == -1) {
                stickerView.addSticker(sticker, 0);
            } else {
                stickerView.addSticker(sticker);
            }
        }
    }

    //绘制贴纸文本
    private void drawStickerText(String text) {
        // Draws the caption sticker from text with the current font, size and color. If the
        // selected font is not on disk, it downloads the font and returns. Once the download
        // succeeds it runs again with the same text; on error the caption stays as it was.
        String fontPath = null;
        if (fontAdapter != null) {
            fontPath = CommonConfig.getFontPath() + fontAdapter.getSelectedFontFileName();
            Logger.log(fontAdapter.getSelectedFontPath());
            Logger.log(fontPath);
            Logger.log(!FileUtil.isExist(fontPath));
            // The download branch needs a non-empty selected font path. Without a font adapter,
            // fontPath stays null and the default typeface is kept.
            if (!StringUtil.isEmpty(fontAdapter.getSelectedFontPath()) && !FileUtil.isExist(fontPath)) {
                showDialog("请稍后...");
                // 字体文件不存在，先下载
                FontManager.getInstance().downloadFont(fontAdapter.getSelectedFontUrl(), fontAdapter.getSelectedFontName(), new CloudUploader.UploadCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissDialog();
                        //下载成功后重新绘制文本
                        drawStickerText(text);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dismissDialog();
                        showShort(errorMessage);
                    }
                });
                return;
            }
        }

        if (StringUtil.isNotEmpty(text)) {
            // The sticker is created and added on the first non-empty text; later calls update
            // that same sticker.
            if (null == textSticker) {
                textSticker = new TextSticker(CreativeAvatarActivity.this);
                stickerView.addSticker(textSticker);
            }
            // 设置字体
            if (StringUtil.isNotEmpty(fontPath) && FileUtil.isExist(fontPath)) {
                Typeface typeface = Typeface.createFromFile(fontPath);
                textSticker.setTypeface(typeface);
            }

            textSticker.setText(text);
            // Equal minimum and maximum sizes hold the text at textSize, so resizeText cannot
            // choose another size.
            textSticker.setMaxTextSize(textSize);
            textSticker.setMinTextSize(textSize);
            // Example: the default 0xFFFFFFFF is -1 as an int, so it takes the else branch and
            // draws in theme_color. Any other color, such as 0xFFFF0000, is used as is.
            if (textColor != -1) {
                textSticker.setTextColor(textColor);
            } else {
                textSticker.setTextColor(getColor(R.color.theme_color));
            }

            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            stickerView.replace(textSticker);
            textSticker.resizeText();

        } else {
            // Empty text removes the sticker and drops the reference, so the next non-empty text
            // creates a new sticker at its default placement.
            if (null != textSticker) {
                stickerView.remove(textSticker);
                textSticker = null;
            }
        }

    }


    @Override
    public void dismissDialog() {
        // Closes the base dialog and also the download LoadingDialog; the latter is skipped while
        // the activity is finishing.
        super.dismissDialog();
        if (!isFinishing()) {
            LoadingDialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.dismissIfShowing(); //加载中
            }
        }
    }

    /**
     * 颜色监听器
     */
    private ColorChangeListener colorPickerListener = new ColorChangeListener() {
        // Only onColorChanged acts, so the caption recolors live while the user picks. Cancelling
        // keeps the last color previewed, since onCancel does nothing.
        @Override
        public void onColorSelected(ColorPickerDialog dialog, int color) {

        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {
            String hex = colorPickerDialog.getHexColor();
            Logger.log(hex);
            // The new color updates textColor and the swatch, then redraws the caption with the
            // current text.
            textColor = color;
            getBinding().fontColorImage.setBackgroundColor(textColor);
            String inputText = getBinding().inputEdit.getText().toString();
            drawStickerText(inputText);
        }
    };
}
