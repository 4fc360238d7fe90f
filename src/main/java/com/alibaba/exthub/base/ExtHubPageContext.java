/*
 * Implements PageContext by exposing only the Activity given at construction, while every UI
 * accessor returns null and the transparent-title and destroy hooks do nothing.
 */
package com.alibaba.exthub.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.ariver.app.api.PageContext;
import com.alibaba.ariver.app.api.ui.ErrorView;
import com.alibaba.ariver.app.api.ui.PageContainer;
import com.alibaba.ariver.app.api.ui.loading.LoadingView;
import com.alibaba.ariver.app.api.ui.titlebar.TitleBar;
import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;

public class ExtHubPageContext implements PageContext {

    /**
     * Assigned once in the constructor and not changed afterwards, since destroy leaves it as is.
     */
    private Activity mActivity;

    /**
     * Stores the activity as given, with no null check.
     */
    public ExtHubPageContext(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public TitleBar getTitleBar() {
        // Returns null, so callers that use the title bar must check for null first.
        return null;
    }

    @Override
    public ErrorView getErrorView() {
        return null;
    }

    @Override
    public LoadingView getLoadingView() {
        return null;
    }

    @Override
    public ViewGroup getContentView() {
        return null;
    }

    @Override
    public IEmbedViewManager getEmbedViewManager() {
        return null;
    }

    @Override
    public PageContainer getPageContainer() {
        return null;
    }

    @Override
    public void applyTransparentTitle(boolean transparent) {

    }

    @Override
    public void destroy() {

    }
}
