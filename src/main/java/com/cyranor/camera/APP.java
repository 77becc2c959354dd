/*
 * Application subclass that gives process-wide access to itself, a cache directory path and a
 * registry of contexts held by weak references under identity-hash keys. onCreate sets the
 * singleton; getInstance falls back to reflection through ActivityThread if it is called earlier.
 */
package com.cyranor.camera;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class APP extends Application {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully published value.
     */
    private static volatile APP instance;

    private final Map<String, WeakReference<Context>> contextMap = new ConcurrentHashMap<>();

    public static APP getInstance() {
        if (instance == null) {
            synchronized (APP.class) {
                if (instance == null) {
                    instance = obtainApplication();
                }
            }
        }
        return instance;
    }

    private static APP obtainApplication() {
        try {
            // 通过反射获取 Application
            final Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThread.getMethod("currentActivityThread").invoke(null);
            // Any failure, including a ClassCastException when the running application is not an
            // APP, surfaces as a RuntimeException.
            return (APP) activityThread.getMethod("getApplication").invoke(currentActivityThread);
        } catch (Exception e) {
            throw new RuntimeException("Failed to get application instance", e);
        }
    }

    public File getGlobalCacheDir() {
        File cacheDir = getExternalCacheDir();
        // External cache is null when shared storage is unavailable, so internal cache is used
        // instead.
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        // The subdirectory is only named here, not created; callers must create it.
        File globalCacheDir = new File(cacheDir, "global_cache");
        return globalCacheDir;
    }

    /**
     * 根据 key 获取对应的 Context
     * @param key 标识
     * @return 存在返回对应的 Context, 否则返回null
     */
    public Context getContextByKey(String key) {
        WeakReference<Context> ref = contextMap.get(key);
        if (ref != null && ref.get() != null) {
            return ref.get();
        }

        // Also clears entries whose context was garbage-collected; removing an absent key does
        // nothing.
        contextMap.remove(key);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before ARouter.init so getInstance calls made during that init skip the reflection
        // path.
        instance = this;
        ARouter.init(this);
        instance = this;
    }

    public void registerContext(Context context) {
        // Distinct contexts can share an identity hash; the later registration then replaces the
        // earlier entry.
        String key = Integer.toHexString(System.identityHashCode(context));
        contextMap.put(key, new WeakReference<>(context));
    }
}
