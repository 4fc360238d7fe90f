package com.alibaba.griver.ui.refresh;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Part of the Griver runtime UI (Alipay+ IAPMiniProgram SDK; this tree holds GriverSwipeRefreshLayout
 * without it), written from that caller: the push-to-load-more footer view; it follows the state the refresh layout
 * gives it.
 */
public abstract class LoadMoreFooter extends FrameLayout {
    public enum LoadMoreState {
        NONE, PUSH_TO_LOAD, RELEASE_TO_LOAD, LOADING
    }

    private LoadMoreState currentState = LoadMoreState.NONE;
    private GriverSwipeRefreshLayout.OnPushLoadMoreListener pushLoadMoreListener;

    public LoadMoreFooter(Context context) {
        super(context);
    }

    public void changeToState(LoadMoreState state) {
        LoadMoreState old = currentState;
        currentState = state;
        if (old != state && pushLoadMoreListener != null) {
            pushLoadMoreListener.onLoadMoreStateChanged(old, state);
        }
    }

    public LoadMoreState getCurrentState() {
        return currentState;
    }

    public void setPushLoadMoreListener(GriverSwipeRefreshLayout.OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }
}
