package com.alibaba.griver.ui.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Part of the Griver runtime UI (Alipay+ IAPMiniProgram SDK; this tree holds GriverSwipeRefreshLayout
 * without it), written from that caller: the pull-to-refresh header view; it follows the state and drag progress the
 * refresh layout gives it.
 */
public abstract class RefreshHeader extends FrameLayout {
    public enum RefreshState {
        NONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, PREPARE_TO_SECOND_FLOOR, SECOND_FLOOR_START, SECOND_FLOOR_END
    }

    private RefreshState currentState = RefreshState.NONE;
    private GriverSwipeRefreshLayout.OnPullRefreshListener pullRefreshListener;

    public RefreshHeader(Context context) {
        super(context);
    }

    public void changeToState(RefreshState state) {
        RefreshState old = currentState;
        currentState = state;
        if (old != state && pullRefreshListener != null) {
            pullRefreshListener.onRefreshStateChanged(old, state);
        }
    }

    public RefreshState getCurrentState() {
        return currentState;
    }

    public abstract void setProgress(float progress);

    public View getSecondFloorView() {
        return null;
    }

    public void setPullRefreshListener(GriverSwipeRefreshLayout.OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }
}
