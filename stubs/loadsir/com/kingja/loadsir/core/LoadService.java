// Stand-in for LoadSir (com.kingja.loadsir): wraps a view and shows it or a state page.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadService {

    private final LoadSir loadSir;
    private final Callback.OnReloadListener onReloadListener;
    private final FrameLayout loadLayout;
    private final View content;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(LoadSir loadSir, Object target, Callback.OnReloadListener onReloadListener) {
        this.loadSir = loadSir;
        this.onReloadListener = onReloadListener;
        // Only a View target works here; LoadSir also accepts an Activity and wraps its content
        // view.
        content = (View) target;
        ViewGroup parent = (ViewGroup) content.getParent();
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        }
    }

    /**
     * The page switch runs on the calling thread; LoadSir posts the switch to the main thread when
     * called from another thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View view = views.get(callback);
        if (view == null) {
            view = loadSir.callbacks.get(callback).createView(loadLayout, onReloadListener);
            views.put(callback, view);
            loadLayout.addView(view);
        }
        show(view);
    }

    public void showSuccess() {
        show(content);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    private void show(View shown) {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
