package com.bl.baseutils.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * A small builder over Glide: with(context), the look (placeholder, avatar, crop), load(model),
 * into(view).
 */
public class ImageLoader {
    private final RequestManager manager;
    private RequestOptions options = new RequestOptions();
    private boolean loadAsBitmap;
    private Object model;
    private String fallbackUrl;

    protected ImageLoader(Context context) {
        manager = Glide.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * Starts the request afresh, dropping any options set so far.
     */
    public ImageLoader newRequest() {
        options = new RequestOptions();
        loadAsBitmap = false;
        model = null;
        fallbackUrl = null;
        return this;
    }

    public ImageLoader configure() {
        return newRequest();
    }

    public ImageLoader request() {
        return newRequest();
    }

    /**
     * Shown while loading and when the load fails.
     */
    public ImageLoader placeholder(int resId) {
        options = options.placeholder(resId).error(resId);
        return this;
    }

    /**
     * Shown while loading, when the load fails and when there is nothing to load.
     */
    public ImageLoader defaultImage(int resId) {
        options = options.placeholder(resId).error(resId).fallback(resId);
        return this;
    }

    /**
     * Placeholder and error images, and a URL loaded instead when the model is empty.
     */
    public ImageLoader placeholders(int placeholderId, int errorId, String fallbackUrl) {
        options = options.placeholder(placeholderId).error(errorId);
        this.fallbackUrl = fallbackUrl;
        return this;
    }

    public ImageLoader asBitmap() {
        loadAsBitmap = true;
        return this;
    }

    /**
     * A round avatar.
     */
    public ImageLoader asAvatar() {
        options = options.circleCrop();
        return this;
    }

    public ImageLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        Object source = model;
        if ((source == null || (source instanceof String && TextUtils.isEmpty((String) source)))
                && !TextUtils.isEmpty(fallbackUrl)) {
            source = fallbackUrl;
        }
        if (loadAsBitmap) {
            manager.asBitmap().load(source).apply(options).into(view);
        } else {
            manager.load(source).apply(options).into(view);
        }
    }
}
