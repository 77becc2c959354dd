/*
 * Builds paged text images. Text returned from EditeTextActivity is split by
 * Utils.splitTextForTextViews2 into pages sized from the content area at a 9:16 ratio. The pages
 * appear in a horizontal list with a thumbnail strip that follows the scroll position. One shared
 * TextBean holds the style that three bottom dialogs edit: background image or color, alpha, font,
 * spacing, margins and watermark. Each edit pushes that style into TextPageAdapter and then either
 * redraws or re-splits the text. A custom background goes picker → UCrop → onActivityResult, and
 * saving renders every page to a bitmap off the main thread for VIP users only.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.callback.ListCallback;
import com.bl.twd.binding.ActivityGraphicPictureBinding;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ThumbnailAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextPageAdapter;
import com.bl.twd.aiui.dialog.WatermarkSetting;
import com.bl.twd.aiui.dialog.BaseDialog;
import com.bl.twd.aiui.dialog.TextStyleDialog;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

public class GraphicPictureActivity extends BaseVBActivity<ActivityGraphicPictureBinding> {

    private final String pageTitle = "图文推文";
    /**
     * Full text from the editor. It is sent back to the editor under the "key" extra, so each edit
     * starts from the current text. If it is still empty when the editor is cancelled, the page
     * closes.
     */
    private String textContent;
    /**
     * Page size in pixels, derived from the measured content height in onTextEdited. Both stay 0
     * until the first edit returns, and refreshTextLayout splits text using them.
     */
    private int imageWidth;
    private int viewHeight = 0;

    private TextPageAdapter textAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ThumbnailAdapter thumbAdapter;
    /**
     * Page list shared by TextPageAdapter and ThumbnailAdapter. It is cleared and refilled in
     * place on every re-split, so both adapters keep pointing at the same list object.
     */
    List<TextBean> textBeans = new ArrayList<>();
    /**
     * Single style object applied to every page. Dialog callbacks mutate its fields and then call
     * refreshPreview to hand it to the adapter.
     */
    private TextBean textBean = new TextBean();
    /**
     * Destination file for UCrop output. Once cropping succeeds, the same path becomes the page
     * background image.
     */
    private String cropPath;
    /**
     * Request code handed to UCrop.start and matched in onActivityResult to recognise the crop
     * result.
     */
    private int requestCode = 1000;
    /**
     * Dialog builders are created on first open and kept in these fields, so their views and
     * listeners are wired once and reused on later opens with their state intact.
     */
    private WatermarkSetting.Builder textStyleDialog;
    private TextStyleDialog.Builder fontDialog;
    private BaseDialog.DialogBuilder<BaseDialog.DialogBuilder<?>> backgroundDialog;

    private ActivityResultLauncher<Intent> editTextLauncher;
    private ActivityResultLauncher<Intent> pickImageLauncher;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.titleLayout);
        getBinding().titleBar.tvTitle.setText(pageTitle);
        getBinding().titleBar.tvRight.setText("保存图片");
        getBinding().titleBar.tvRight.setTextColor(getColor(R.color.white));
        getBinding().titleBar.tvRight.setBackgroundResource(R.drawable.rect_theme_30);

        // registerForActivityResult has to run before the activity is started, which is why both
        // launchers are registered here, ahead of the openTextEditor call at the end of initView.
        editTextLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onTextEdited(result)
        );

        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onImagePicked(result)
        );

        textAdapter = new TextPageAdapter(this);
        textAdapter.setData(textBeans);

        // Gives only the first page a 10dp left inset, converted to pixels. Every other position
        // keeps the zero offsets set by the super call.
        getBinding().rvPages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int leftInset = Utils.dip2px(10f);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.set(leftInset, 0, 0, 0);
                }
            }
        });

        getBinding().rvPages.setAdapter(textAdapter);

        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvPages.setLayoutManager(linearLayoutManager);

        bindClickListeners();

        cropPath = CommonConfig.getCropPath();
        // Opens the editor straight away. Cancelling this first edit with no text finishes the
        // activity (see onTextEdited).
        openTextEditor();
    }

    private void bindClickListeners() {
        getBinding().titleBar.tvRight.setOnClickListener(view -> onSaveClick(view));

        getBinding().tvEmptyHint.setOnClickListener(view -> onPreviewTextClick(view));
        getBinding().tvEditText.setOnClickListener(view -> onEditTextClick(view));
        getBinding().tvBackground.setOnClickListener(view -> onBackgroundClick(view));
        getBinding().tvFont.setOnClickListener(view -> onFontClick(view));
        getBinding().tvTextStyle.setOnClickListener(view -> onTextStyleClick(view));
    }

    private void onPreviewTextClick(View view) {
        openTextEditor();
    }

    private void onEditTextClick(View view) {
        openTextEditor();
    }

    /**
     * Sends the current text so the editor opens with it. The result returns to onTextEdited
     * through editTextLauncher.
     */
    private void openTextEditor() {
        Intent intent = new Intent(this, EditeTextActivity.class);
        intent.putExtra("key",textContent);
        editTextLauncher.launch(intent);
    }

    private void onTextEdited(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                textContent = data.getStringExtra("key");
                Logger.d(textContent);
                // The height is read when the text comes back, after the layout has been measured;
                // the page width is then derived from it.
                viewHeight = getBinding().contentLayout.getMeasuredHeight();
                Logger.d("height = " + viewHeight);
                // Pages use a 9:16 aspect ratio
                imageWidth = viewHeight / 16 * 9;
                textAdapter.setItemSize(imageWidth, viewHeight);
                refreshTextLayout();
            }
        } else {
            // A cancel or any other non-OK result keeps the current pages. The activity closes
            // only when no text has ever been set.
            if (StringUtil.isEmpty(textContent)) {
                finish();
            }
        }
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    /**
     * Everything inside this branch runs on the first call only. Later calls just show the cached
     * dialog, whose tabs, lists and seek bar keep their last state.
     */
    private void showBackgroundDialog() {
        if (backgroundDialog == null) {
            backgroundDialog = new BaseDialog.DialogBuilder<>(this);
            backgroundDialog
                    .setContentView(R.layout.dialog_graphic_picture_background_setting)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);

            TextView imgBgTv = backgroundDialog.findViewById(R.id.img_bg_tv);
            TextView colorBgTv = backgroundDialog.findViewById(R.id.color_bg_tv);
            RecyclerView imageRecycler = backgroundDialog.findViewById(R.id.recycler_view);
            RecyclerView colorRecycler = backgroundDialog.findViewById(R.id.recycler_view_color);
            TextView speedText = backgroundDialog.findViewById(R.id.tv_speed);
            SeekBar speedBar = backgroundDialog.findViewById(R.id.sb_speed);

            GraphicPictureBackdropRVAdapter backdropAdapter = createBackdropAdapter();
            ColorAdapter colorAdapter = createColorAdapter();

            imageRecycler.setAdapter(backdropAdapter);
            imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));

            colorRecycler.setAdapter(colorAdapter);
            colorRecycler.setLayoutManager(new GridLayoutManager(this, 12));

            // Starts with the image tab marked: underline drawable and bold on imgBgTv, no
            // drawable and normal weight on colorBgTv. This matches what applyImageBackground
            // sets.
            Utils.setBottomDrawable(this,imgBgTv,
                    R.drawable.rect_black_7,40,10);
            colorBgTv.setCompoundDrawables(null,null,null,null);
            imgBgTv.setTypeface(null, Typeface.BOLD);
            colorBgTv.setTypeface(null, Typeface.NORMAL);

            speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is divided by 100 to get alpha, so 35 becomes 0.35. The value is
                    // stored on every change, but pages are redrawn only when the drag ends.
                    textBean.alpha = progress / 100f;
                    speedText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) { }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Alpha does not change how text flows, so the pages are redrawn without
                    // re-splitting.
                    refreshPreview(false);
                }
            });

            // The two tab listeners swap which grid is visible and move the underline and bold
            // style. Close and OK only dismiss, because every pick has already been written to
            // textBean when it was tapped.
            backgroundDialog
                    .setOnClickListener(R.id.iv_close, (dialog, view) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .setOnClickListener(R.id.img_bg_tv, (dialog, view) ->
                            applyImageBackground(imgBgTv, colorBgTv, imageRecycler,
                                    colorRecycler, dialog, view))
                    .setOnClickListener(R.id.color_bg_tv, (dialog, view) ->
                            applyColorBackground(colorBgTv, imgBgTv, imageRecycler,
                                    colorRecycler, dialog, view))
                    .setOnClickListener(R.id.tv_ok, (dialog, view) -> dialog.dismiss());
        }
        backgroundDialog.show();
    }

    /**
     * Marks the image tab as selected and shows the image grid while hiding the color grid.
     */
    private void applyImageBackground(TextView selected, TextView unselected,
                                      RecyclerView imageRecycler, RecyclerView colorRecycler,
                                      BaseDialog dialog, View view) {
        Utils.setBottomDrawable(this,selected,
                R.drawable.rect_black_7,40,10);
        unselected.setCompoundDrawables(null,null,null,null);

        selected.setTypeface(null, Typeface.BOLD);
        unselected.setTypeface(null, Typeface.NORMAL);
        imageRecycler.setVisibility(View.VISIBLE);
        colorRecycler.setVisibility(View.GONE);
    }

    /**
     * Counterpart of applyImageBackground for the color tab: it shows the color grid and hides the
     * image grid.
     */
    private void applyColorBackground(TextView selected, TextView unselected,
                                      RecyclerView imageRecycler, RecyclerView colorRecycler,
                                      BaseDialog dialog, View view) {
        Utils.setBottomDrawable(this,selected,
                R.drawable.rect_black_7,40,10);
        unselected.setCompoundDrawables(null,null,null,null);

        selected.setTypeface(null, Typeface.BOLD);
        unselected.setTypeface(null, Typeface.NORMAL);
        imageRecycler.setVisibility(View.GONE);
        colorRecycler.setVisibility(View.VISIBLE);
    }

    @NonNull
    private ColorAdapter createColorAdapter() {
        ColorAdapter adapter = new ColorAdapter();
        // Palette items carry their color string in the title field, which onColorItemClick copies
        // into colorStr.
        adapter.setNewInstance(DataManager.getInstance().getColorPalette());
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                onColorItemClick(adapter, baseAdapter, view, position));
        return adapter;
    }

    /**
     * Picking a color also sets imgId to -1 and replaces imgUrl, clearing any image background.
     * Only a redraw follows, since the background does not affect pagination.
     */
    private void onColorItemClick(ColorAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        TextBean item = adapter.getItem(position);
        textBean.colorStr = item.title;
        textBean.imgId = -1;
        textBean.imgUrl = "";
        Logger.d(textBean.colorStr);
        textAdapter.setTextStyle(textBean);
        textAdapter.notifyDataSetChanged();
    }

    @NonNull
    private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        // The backdrop list comes from DataManager. An entry whose id is -1 is handled as the
        // custom-image slot in onBackdropItemClick.
        adapter.setNewInstance(DataManager.getInstance().getAvatarBackgrounds());
        adapter.setOnItemClickListener((baseAdapter, view, position) ->
                onBackdropItemClick(adapter, baseAdapter, view, position));
        return adapter;
    }

    private void onBackdropItemClick(GraphicPictureBackdropRVAdapter adapter,
                                     BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        TextBean item = adapter.getItem(position);
        // The id -1 entry opens the gallery picker instead of applying a preset. Any other entry
        // copies its imgId and imgUrl into the shared style and redraws.
        if (item.id == -1) {
            pickImage();
        } else {
            textBean.imgId = item.imgId;
            textBean.imgUrl = item.imgUrl;
            textAdapter.setTextStyle(textBean);
            textAdapter.notifyDataSetChanged();
        }
    }

    private void pickImage() {
        // Without the storage permission this opens the permission flow and returns. The user must
        // tap the entry again after granting it.
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, messages, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Picker limited to images with a single selection. The result goes to onImagePicked.
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        pickImageLauncher.launch(intent);
    }

    private void onImagePicked(androidx.activity.result.ActivityResult result) {
        // The picker reports success with PickerConfig.RESULT_CODE rather than RESULT_OK. Only the
        // first selected item is passed on to cropping.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<Media> selectedList = data.getParcelableArrayListExtra("select_result");
            if (selectedList != null && !selectedList.isEmpty()) {
                cropImage(Uri.fromFile(new File(selectedList.get(0).path)));
            }
        }
    }

    private void onFontClick(View view) {
        showFontDialog();
    }

    /**
     * Font dialog built once. Choices that change glyphs, sizes, spacing or margins re-split the
     * pages with refreshPreview(true); a font color change only redraws.
     */
    private void showFontDialog() {
        if (fontDialog == null) {
            fontDialog = new TextStyleDialog.Builder(this);
            fontDialog.setCancelable(false);
            fontDialog.setCanceledOnTouchOutside(false);
            fontDialog.setListener(new TextStyleDialog.OnFontSettingListener() {
                @Override
                public void onFontSelected(TextBean data) {
                    textBean.ttfId = data.ttfId;
                    // The font path is built from the cache directory plus the chosen item's
                    // title. This method does not check that such a file exists.
                    textBean.fontPath = new File(getCacheDir(), data.title).getAbsolutePath();
                    refreshPreview(true);
                }

                @Override
                public void onLineIntervalChanged(int lineInterval) {
                    textBean.lineInterval = lineInterval;
                    refreshPreview(true);
                }

                @Override
                public void onMarginChanged(int top, int left, int right) {
                    textBean.top = top;
                    textBean.left = left;
                    textBean.right = right;
                    refreshPreview(true);
                }

                @Override
                public void onFontIntervalChanged(int fontInterval) {
                    textBean.fontInterval = fontInterval;
                    refreshPreview(true);
                }

                @Override
                public void onFontSizeChanged(int fontSize) {
                    textBean.fontSize = fontSize;
                    refreshPreview(true);
                }

                @Override
                public void onColorSelected(String fontColorStr) {
                    Logger.d("color = " + fontColorStr);
                    textBean.fontColorStr = fontColorStr;
                    refreshPreview(false);
                }

                @Override
                public void onPermutationSelected(int permutation) { }
            });
        }
        fontDialog.show();
    }

    /**
     * Re-splits textContent into pages from the current page size and style, measuring with
     * tvMeasure. The result arrives through a ListCallback. Empty text shows a toast and leaves
     * the existing pages as they are.
     */
    private void refreshTextLayout() {
        if (StringUtil.isEmpty(textContent)) {
            showToast("请输入文案");
            return;
        }

        Utils.splitTextForTextViews2(imageWidth, viewHeight,
                getBinding().tvMeasure, textContent, textBean, new ListCallback() {
                    @Override
                    public void onItems(List<String> texts) {
                        Logger.d(GsonUtils.beanToJson(texts));
                        // An empty split keeps the old pages. The thumbnail code below still runs
                        // in that case.
                        if (!texts.isEmpty()) {
                            getBinding().tvEmptyHint.setVisibility(View.GONE);
                            getBinding().previewLayout.setVisibility(View.VISIBLE);

                            // Refilled in place so both adapters see the new pages. Each bean gets
                            // its page index and that page's text.
                            textBeans.clear();
                            for (int i = 0; i < texts.size(); i++) {
                                TextBean bean = new TextBean(i, texts.get(i));
                                textBeans.add(bean);
                            }
                            textAdapter.notifyDataSetChanged();
                            Logger.d("heightRV = " + getBinding().rvPages.getMeasuredHeight());
                        }

                        // The thumbnail adapter and the page scroll listener are set up on the
                        // first callback only. Later splits reuse the adapter with the refilled
                        // list, so the scroll listener is never added twice.
                        if (thumbAdapter == null) {
                            thumbAdapter = new ThumbnailAdapter(textBeans);
                            thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                                    // Tapping a thumbnail smooth-scrolls the page list to the
                                    // matching page.
                                    linearLayoutManager.smoothScrollToPosition(getBinding().rvPages, null, position);
                                }
                            });
                            getBinding().rvThumbs.setLayoutManager(new LinearLayoutManager(GraphicPictureActivity.this,
                                    LinearLayoutManager.HORIZONTAL, false));
                            getBinding().rvThumbs.setAdapter(thumbAdapter);

                            getBinding().rvPages.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                                    // The highlighted thumbnail is the midpoint of the visible
                                    // range. For example, first 2 and last 4 give (2 + 4) / 2 = 3.
                                    int currentPosition = (firstVisibleItemPosition + lastVisibleItemPosition) / 2;
                                    Logger.d("middlePosition = " + currentPosition);
                                    // When scrolled to the end, highlight the last page
                                    if (textBeans.size() > 2 &&
                                            firstVisibleItemPosition == textBeans.size() - 2
                                            && lastVisibleItemPosition == textBeans.size() - 1) {
                                        // With 5 pages and pages 3 and 4 visible, the midpoint (3
                                        // + 4) / 2 = 3 is bumped to 4 so the last page can be
                                        // highlighted. With 2 or fewer pages this branch never
                                        // runs.
                                        currentPosition++;
                                    }
                                    Logger.d("middlePosition = " + currentPosition);
                                    thumbAdapter.setSelectedPosition(currentPosition);
                                }
                            });
                        } else {
                            thumbAdapter.setNewInstance(textBeans);
                            thumbAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void onTextStyleClick(View view) {
        showTextStyleDialog();
    }

    /**
     * Watermark settings live in a nested TextBean, textBean.mTextBean, which is created on the
     * first change. Each callback fetches or creates it, sets one field, stores it back and
     * re-splits the pages.
     */
    private void showTextStyleDialog() {
        if (textStyleDialog == null) {
            textStyleDialog = new WatermarkSetting.Builder(this);
            textStyleDialog.setCancelable(false);
            textStyleDialog.setCanceledOnTouchOutside(false);
            textStyleDialog.setListener(new WatermarkSetting.OnSettingChangeListener() {
                @Override
                public void onContentChanged(String content) {
                    // Fetch-or-create keeps the watermark fields already set when another one
                    // changes.
                    TextBean bean = textBean.mTextBean;
                    if (bean == null) {
                        bean = new TextBean();
                    }
                    bean.text = content;
                    textBean.mTextBean = bean;
                    refreshPreview(true);
                }

                @Override
                public void onLineIntervalChanged(int interval) {
                    TextBean bean = textBean.mTextBean;
                    if (bean == null) {
                        bean = new TextBean();
                    }
                    bean.lineInterval = interval;
                    textBean.mTextBean = bean;
                    refreshPreview(true);
                }

                @Override
                public void onFontIntervalChanged(int interval) {
                    TextBean bean = textBean.mTextBean;
                    if (bean == null) {
                        bean = new TextBean();
                    }
                    bean.fontInterval = interval;
                    textBean.mTextBean = bean;
                    refreshPreview(true);
                }

                @Override
                public void onFontSizeChanged(int size) {
                    TextBean bean = textBean.mTextBean;
                    if (bean == null) {
                        bean = new TextBean();
                    }
                    bean.fontSize = size;
                    textBean.mTextBean = bean;
                    refreshPreview(true);
                }
            });
        }
        textStyleDialog.show();
    }

    /**
     * true re-splits through refreshTextLayout, which notifies the adapter only when the split
     * yields pages. false just redraws the existing pages with the new style.
     */
    private void refreshPreview(boolean updateLayout) {
        // The style is set before either path, so both the redraw and any rebuilt pages use it.
        textAdapter.setTextStyle(textBean);
        if (updateLayout) {
            refreshTextLayout();
        } else {
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The permission is checked first, then VIP status. Users who are not VIP are sent to the VIP
     * center and nothing is saved.
     */
    private void onSaveClick(View view) {
        if (!PermissionUtils.checkPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于保存下载去水印后的视频!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, messages, permissions);
            return;
        }

        if (VipManager.getInstance().isVip()) {
            // The progress dialog opens here and closes in onSaveFinished. The usage event is
            // logged as soon as the task is queued, before any page is written.
            showDialog("请稍后...");
            TaskExecutor.getInstance().execute(() -> saveAllImages());
            UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "图文推文");
        } else {
            Utils.goVipCenter(this, 0);
        }
    }

    /**
     * Runs on the TaskExecutor thread. Each page bitmap is fetched from the adapter by index
     * against rvPages, and a null bitmap is logged and skipped so the remaining pages still save.
     */
    private void saveAllImages() {
        for (int i = 0; i < textAdapter.getItemCount(); i++) {
            Bitmap bitmap = textAdapter.getItemBitmap(getBinding().rvPages, i);
            if (bitmap != null) {
                FileUtil.saveImageToGallery2(this, bitmap);
            } else {
                Logger.d("bitmap is null");
            }
        }
        // The finish step is queued after every page has been attempted, including skipped ones,
        // so the success toast appears even when some bitmaps were null.
        post(() -> onSaveFinished());
    }

    private void onSaveFinished() {
        dismissDialog();
        showToast("保存成功，请到相册查看");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. On success the cropped file at
        // cropPath becomes the background, with imgId -1 for a custom image. A crop error shows a
        // toast, and a cancel changes nothing.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                textBean.imgId = -1;
                textBean.imgUrl = cropPath;
                textAdapter.setTextStyle(textBean);
                textAdapter.notifyDataSetChanged();
            } else if (resultCode == UCrop.RESULT_ERROR) {
                showToast("裁剪失败");
            }
        }
    }

    /**
     * Crops at a fixed 9:16 ratio, matching the pages, with free-style cropping off. Output is
     * capped at 750 by 1334 pixels and written as JPEG at quality 100 to cropPath. The result
     * returns to onActivityResult under requestCode.
     */
    public void cropImage(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        options.setFreeStyleCropEnabled(false);
        UCrop.of(sourceUri, Uri.fromFile(new File(cropPath)))
                .withAspectRatio(9, 16)
                .withMaxResultSize(750, 1334)
                .withOptions(options)
                .start(this, requestCode);
    }
}
