/*
 * Shows a shop page in a WebView on the MMS screens. When a link is flagged to open externally, it
 * instead shows an error page whose button opens the link in another app, with the #opensafari
 * marker removed. setUrl may run before or after the views exist. setUrl, initView and
 * onViewCreated each check what is ready, so the page loads, or the error shows, once the views
 * are there. Back first steps through WebView history, then goes to the host activity if it
 * implements MmsShopBackPressListener, then to the base class.
 */
package com.norvitix.android.ui.activity.mms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.webview.WebViewFragment;

import java.util.Map;

import unnamed.NorviTixWebViewClient;

public class MmsShopFragment extends WebViewFragment {

    private String url;
    private boolean openExternally;
    private View containerView;

    public static MmsShopFragment newInstance(Bundle bundle) {
        MmsShopFragment fragment = new MmsShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Safe to call before the views exist: both branches return early without views, and initView
     * or onViewCreated repeat the work later.
     */
    public void setUrl(String url, boolean openExternally) {
        this.url = url;
        this.openExternally = openExternally;
        if (openExternally) {
            showExternalLinkError();
        }else{
            loadPage();
        }
    }

    private void showExternalLinkError() {
        // containerView is set in initView; before that, initView itself calls this method again.
        if (containerView == null) {
            return;
        }
        showErrorPage(R.id.container, NoResultType.MMS_OPEN_WEB_IN_EXTERNAL, view -> {
            // The marker is stripped both from the URL opened and from the text shown on the error
            // page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url.replace("#opensafari","")));
            startActivity(intent);
        }).setContent(this.url.replace("#opensafari",""));
        // Hides the web container so only the error page is visible.
        containerView.setVisibility(View.GONE);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_mms_web;
    }

    @Override
    public void initView() {
        // Set before super.initView() so loading is left to loadPage and not done by the base
        // class.
        super.autoLoadUrl = false;
        containerView = rootView.findViewById(R.id.web_fragment);
        // Covers the case where setUrl ran before the views existed.
        if (openExternally) {
            showExternalLinkError();
        }
        super.initView();
    }

    /**
     * Left empty: loading is driven by setUrl and onViewCreated instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView must be set up before loadPage uses it.
        setupWebView();
        if (url != null && webView != null) {
            loadPage();
        }
    }

    private void loadPage() {
        if (url != null && webView != null) {
            // Extra request headers come from NorviTixWebViewClient.dispatch, given the URL and
            // the host activity, and are passed unchanged to loadUrl.
            Map<String, String> additionalHttpHeaders = (Map) NorviTixWebViewClient.dispatch(new Object[]{url, getActivity()}, 2144442999, -2144442998, (int) System.currentTimeMillis());
            webView.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through the WebView's history first and consumes the press.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, a live host that implements the listener handles the press;
        // otherwise the base class decides.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MmsShopBackPressListener) {
            ((MmsShopBackPressListener) getActivity()).onBackFromWebPressed();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onLoadingChanged(boolean enable) {
    }

    @Override
    public void onWebViewCreated(WebView view) {

    }
}
