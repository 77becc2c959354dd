/*
 * Base for fragments that inflate a view binding from their generic type argument and load data
 * once, when first visible. Three flags drive this: viewReady is set in onViewCreated, and
 * visibleToUser is toggled by onResume and onPause, the view-lifecycle observer and
 * setUserVisibleHint. dataLoaded is set the first time tryLoad passes its check. Subclasses
 * override initView, init and lazyLoad. Since dataLoaded is never reset in this class, lazyLoad
 * runs at most once per fragment instance.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.ui.ContextHelper;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.dylanc.viewbinding.ViewBindingUtil;
import logging.core.util.Logger;


public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseLazyFragment implements ToastHelper, ContextHelper, HandlerHost {

    protected VB binding;
    private boolean viewReady = false;
    private boolean dataLoaded = false;
    protected boolean visibleToUser = false;


    protected void initView() {
    }

    /** The Kotlin fragments' set-up hook, run right after initView. */
    protected void init() {
    }

    /** Places a fragment's own title layout below the status bar. */
    protected void initTitleLayout(View titleLayout) {
        applyImmersionAlt(titleLayout, false, true);
    }

    protected void lazyLoad() {
    }

    protected void tryLoad() {
        // 仅在：视图已创建 + 用户可见 + 未加载
        if (viewReady && visibleToUser && !dataLoaded) {
            // The flag is set before lazyLoad runs, so a later resume or visibility change, or a
            // call to tryLoad from inside lazyLoad, cannot load a second time.
            dataLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 监听视图生命周期（ON_RESUME 时代表“当前可见”）
     */
    private void observeLifecycle() {
        // This repeats what onResume and onPause do, but for the view's lifecycle; the dataLoaded
        // check makes the doubled tryLoad calls harmless.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    visibleToUser = true;
                    tryLoad();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    visibleToUser = false;
                }
            }
        });
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The binding class comes from the VB type argument; if inflation throws, the error is
            // logged, binding is not assigned and the super view is returned.
            binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
            return binding.getRoot();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        tryLoad();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewReady is set before the hooks run, so that tryLoad can pass once the fragment is
        // also visible.
        viewReady = true;
        initView();
        init();
        observeLifecycle();
        // 注意：不在 onViewCreated 里立即 lazyLoad，只有可见时触发
        tryLoad();
    }

    // setUserVisibleHint 已弃用但仍可能被调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pagers that still report visibility through this deprecated call; only a true
        // flag can trigger a load.
        if (isVisibleToUser) {
            visibleToUser = true;
            tryLoad();
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Holds no binding before onCreateView, or when inflation fell back to the super view.
     */
    public VB getBinding() {
        return binding;
    }

    /**
     * Places the toolbar below the status bar, whose text is dark when darkFont is true.
     */
    protected void initToolbar(Toolbar toolbar, boolean darkFont) {
        applyImmersionAlt(toolbar, false, darkFont);
    }

}
