package com.norvitix.android.ui.activity.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;

import unnamed.NorviTixWebViewClient;
import unnamed.StringUtils;

/**
 * Base of the web page fragments: a WebView inside a SwipeRefreshLayout, with an optional URL
 * line. It is loaded lazily like the home tabs: a host that is not a pager marks it visible.
 * Subclasses load their URL themselves (with the headers of NorviTixWebViewClient) and may replace
 * the WebViewClient; the default client reports loading, errors, the page title and URL overrides
 * back to this fragment.
 */
public abstract class WebViewFragment extends LazyLoadFragment {

    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView urlView;
    public String currentUrl;

    /** Set by a failed load; a finished page stays hidden while it is set. */
    public boolean hasError;
    /** The page title becomes the activity title. */
    public boolean useWebTitle = true;
    /** Cleared after the next finished page has cleared the WebView history. */
    public boolean needsClearHistory;
    /** When false, initView leaves the WebView unset; the subclass calls setupWebView itself. */
    public boolean autoLoadUrl = true;
    /** A reload waiting for the fragment to come to the front. */
    public boolean pendingReload;

    private boolean toolbarHidden;
    private boolean webViewReady;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void initView() {
        webView = rootView.findViewById(R.id.webview);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        urlView = rootView.findViewById(R.id.url_txt);
        if (urlView != null) {
            urlView.setVisibility(hasToolbar() ? View.VISIBLE : View.GONE);
        }
        if (swipeRefreshLayout != null) {
            setupSwipeRefreshLayout(swipeRefreshLayout, true, false);
            swipeRefreshLayout.setOnRefreshListener(() -> {
                if (webView != null) {
                    hasError = false;
                    webView.reload();
                }
            });
        }
        if (autoLoadUrl) {
            setupWebView();
        }
    }

    /**
     * Sets up the WebView once: settings, the default client and the title from the page.
     */
    public void setupWebView() {
        if (webView == null || webViewReady) {
            return;
        }
        webViewReady = true;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new NorviTixWebViewClient(webView, getActivity(), getClass().getSimpleName()) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
                setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!hasError) {
                    view.setVisibility(View.VISIBLE);
                }
                setLoading(false);
                if (needsClearHistory) {
                    view.clearHistory();
                    needsClearHistory = false;
                }
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                hasError = true;
                setLoading(false);
                view.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    showConnectionError(-1, v -> {
                        hasError = false;
                        view.reload();
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebViewFragment.this.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (useWebTitle && getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().setTitle(StringUtils.isEmpty(title) ? "" : title);
                }
            }
        });
        onWebViewCreated(webView);
    }

    /**
     * A URL the page navigates to; true keeps the WebView from loading it.
     */
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Called once the WebView has its settings and clients.
     */
    public void onWebViewCreated(WebView view) {
    }

    public void setLoading(boolean loading) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(loading);
        }
        onLoadingChanged(loading);
    }

    /**
     * Shows the progress bar of the host's toolbar while a page loads.
     */
    public void onLoadingChanged(boolean enable) {
        if (getNorviTixSuperActivity() == null || getNorviTixSuperActivity().getToolbar() == null) {
            return;
        }
        View progressBar = findProgressBar(getNorviTixSuperActivity().getToolbar());
        if (progressBar != null) {
            progressBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * The first ProgressBar inside the toolbar, or null.
     */
    public View findProgressBar(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ProgressBar) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findProgressBar((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public boolean hasToolbar() {
        return true;
    }

    public void setToolbarHidden(boolean hidden) {
        toolbarHidden = hidden;
    }

    public boolean isToolbarHidden() {
        return toolbarHidden;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getShareTitle() {
        return webView == null ? "" : webView.getTitle();
    }

    /**
     * Whether back steps through the page history.
     */
    public boolean isNavigationEnabled() {
        return true;
    }

    /**
     * Goes one page back in the WebView; true when it did.
     */
    public boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (isNavigationEnabled() && handleBackPressed()) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
        }
        webViewReady = false;
        super.onDestroyView();
    }
}
