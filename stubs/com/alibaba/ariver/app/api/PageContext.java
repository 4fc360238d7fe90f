package com.alibaba.ariver.app.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.ariver.app.api.ui.ErrorView;
import com.alibaba.ariver.app.api.ui.PageContainer;
import com.alibaba.ariver.app.api.ui.loading.LoadingView;
import com.alibaba.ariver.app.api.ui.titlebar.TitleBar;
import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;

/** Stand-in for the ARiver page's view context (runtime under Griver, not served). */
public interface PageContext {
    Activity getActivity();

    TitleBar getTitleBar();

    ErrorView getErrorView();

    LoadingView getLoadingView();

    ViewGroup getContentView();

    IEmbedViewManager getEmbedViewManager();

    PageContainer getPageContainer();

    void applyTransparentTitle(boolean transparent);

    void destroy();
}
