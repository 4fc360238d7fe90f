/*
 * Web view fragment for general pages. onCreateView reads a url and a WebViewType from the
 * arguments. Each visibility change then applies settings for that type and opens the url, which
 * loads only while the web view has no page yet. loadData forces visibility when the host is not
 * HomeActivity or the parent is a CaptchaDialogFragment, and that visibility is what runs
 * onVisibilityChanged. PDF urls go to PreviewPdfActivity; other urls load with headers from
 * NorviTixWebViewClient.dispatch. updateToolbar hides or shows a parent's toolbar container, the
 * menu offers share, open in browser and copy link, and execute scrolls back to the top.
 */
package com.norvitix.android.ui.activity.webview;

import unnamed.SnackbarBuilder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.home.HomeActivity;
import com.norvitix.android.ui.activity.home.ToolbarHandler;
import com.norvitix.android.ui.activity.member.payment.CaptchaDialogFragment;
import com.norvitix.android.ui.activity.uploadPhoto.PreviewPdfActivity;

import java.util.Locale;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.NorviTixWebViewClient;
import unnamed.Command;
import unnamed.StringUtils;

public class CommonWebViewFragment extends WebViewFragment implements Command {
    private static final String TAG = "CommonWebViewFragment";

    /**
     * Stays COMMON when the arguments carry no "type".
     */
    private WebViewActivity.WebViewType webViewType = WebViewActivity.WebViewType.COMMON;

    /**
     * While this is empty, openUrl loads nothing.
     */
    private String url = "";

    public void setUrl(String url) {
        this.url = url;
    }

    private boolean isHomeHost;
    private ViewGroup containerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getParentFragment() instanceof ToolbarHandler) {
            // Kept only when the parent is a ToolbarHandler; otherwise it stays null and
            // updateToolbar skips it.
            containerView = ((ToolbarHandler) getParentFragment()).getToolbarContainer();
        }
        if (getArguments() != null) {
            // An empty or missing "url" argument keeps any url already set through setUrl.
            if (!StringUtils.isEmpty(getArguments().getString("url"))) {
                this.url = getArguments().getString("url");
            }

            if (getArguments().getSerializable("type") != null) {
                // The cast assumes the serialized "type" is a WebViewType.
                webViewType = (WebViewActivity.WebViewType) getArguments().getSerializable("type");
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void loadData() {
        super.loadData();
        // Stored here for updateToolbar, which uses it to decide whether the navigation icon
        // shows.
        isHomeHost = getActivity() instanceof HomeActivity;
        if (!isHomeHost || getParentFragment() instanceof CaptchaDialogFragment) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Without arguments the host activity is closed and nothing loads.
        if (getArguments() == null) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }

        setupWebView();

        // These type-specific settings are applied after setupWebView.
        if (webViewType == WebViewActivity.WebViewType.QUEUING) {
            // QUEUING pages get DOM storage and database storage turned on.
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
        } else if (webViewType == WebViewActivity.WebViewType.AOMI) {
            NorviTixApplication application = (NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
            String userAgent = application.getString(R.string.api_user_agent);
            String customizedUserAgent = DeviceUtil.getUserAgentHeaderWithoutModel(userAgent, ApiConstants.APP_VERSION);
            String webUserAgent = webView.getSettings().getUserAgentString();
            // The app's own agent string is lowercased with Locale.ROOT, so no device locale
            // changes its letters, and is appended after "; ". For example, a web agent W and an
            // app agent A become "W; a".
            webView.getSettings().setUserAgentString(webUserAgent + "; " + customizedUserAgent.toLowerCase(Locale.ROOT));
        }
        // Runs on every visibility change, but openUrl loads only while the web view has no url.
        openUrl();
    }

    @Override
    public void updateToolbar(Toolbar toolbar, boolean fastLoad) {
        super.updateToolbar(toolbar, fastLoad);

        // The toolbar is only changed when the host is WebViewActivity; in other hosts only the
        // parent's changes apply.
        if (getActivity() instanceof WebViewActivity) {
            // For a fast load: hide the progress bar, shrink the app bar to the status bar height,
            // reload if a reload is pending, then hide the toolbar and its container.
            if (fastLoad) {
                View progressBar = findProgressBar(toolbar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (getActivity() != null) {
                    AppBarLayout appbar = getActivity().findViewById(R.id.appbar);
                    if (appbar != null) {
                        ViewGroup.LayoutParams params = appbar.getLayoutParams();
                        params.height = CommonUtils.getStatusBarHeight(getActivity());
                        appbar.setLayoutParams(appbar.getLayoutParams());
                    }
                }

                if (pendingReload) {
                    webView.reload();
                }

                if (containerView != null) {
                    containerView.setVisibility(View.GONE);
                }
                setToolbarHidden(true);
                getNorviTixSuperActivity().showNavigationIcon(isToolbarHidden() || !isHomeHost);
            } else {
                // Otherwise the container and toolbar are shown and the navigation icon is hidden.
                if (containerView != null) {
                    containerView.setVisibility(View.VISIBLE);
                }
                setToolbarHidden(false);
                getNorviTixSuperActivity().showNavigationIcon(false);
            }
        }
    }

    private void openUrl() {
        // Loads only when a url is set and the web view has not loaded a page yet, so repeated
        // visibility changes do not reload it.
        if (!StringUtils.isEmpty(url)
                && StringUtils.isEmpty(webView.getUrl())) {
            // PDF links open in the in-app preview instead of the web view
            if (url.matches("[^\\?]*[^\\/]+\\.pdf($|\\?|#).*")) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), PreviewPdfActivity.class);
                    intent.putExtra("PREVIEW_PDF_URL", url);
                    getActivity().startActivity(intent);
                }
                // Only a WebViewActivity host is closed after the preview starts; any other host
                // keeps this fragment.
                if (getActivity() instanceof WebViewActivity) {
                    getActivity().finish();
                }
            } else {
                urlView.setText(url);

                // The headers come from NorviTixWebViewClient.dispatch, given the url and the
                // activity.
                Map headers = (Map) NorviTixWebViewClient.dispatch(new Object[] { this.url, getActivity() }, 2144442999, -2144442998, (int) System.currentTimeMillis());
                webView.loadUrl(url, headers);

                // currentUrl records the url that was loaded last.
                currentUrl = url;
            }
        }
    }

    /** A short link the page opens goes to its screen, as the server decodes it; the page stays. */
    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewDeepLinkHelper deepLink = new WebViewDeepLinkHelper(getActivity(), url, TAG, false);
        // When the helper reports a deep link, checkDeeplink handles it and returning true stops
        // the web view from loading the url; otherwise the web view loads it.
        if (deepLink.isNeedDeeplink()) {
            deepLink.checkDeeplink();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // PRIVATE and QUEUING pages get no share, browser or copy menu.
        if (WebViewActivity.WebViewType.PRIVATE != webViewType
                && WebViewActivity.WebViewType.QUEUING != webViewType) {
            inflater.inflate(R.menu.menu_web_view, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setType("text/plain");
            // The share text is the title, a newline, then the url, or just the url when there is
            // no title: for example "Concert\n" followed by the url.
            sendIntent.putExtra(Intent.EXTRA_TEXT, (StringUtils.isEmpty(getShareTitle()) ?
                    "" : getShareTitle() + "\n") + getWebView().getUrl());
            startActivity(Intent.createChooser(sendIntent, getString(R.string.menu_share)));
            return true;
        } else if (itemId == R.id.action_open_in_browser) {
            getNorviTixSuperActivity().openInExternalBrowser(getWebView().getUrl());
            return true;
        } else if (itemId == R.id.action_copy_link) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The url serves as both the clip's label and its text.
            ClipData clip = ClipData.newPlainText(getWebView().getUrl(), getWebView().getUrl());
            clipboard.setPrimaryClip(clip);
            new SnackbarBuilder(getContext(), rootView).show(Snackbar.LENGTH_SHORT, getString(R.string.webview_copy_url_success), R.drawable.success_toast_icon);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void execute() {
        // Scrolling by minus the current offset returns to the top: at scrollY 1200 it scrolls by
        // -1200.
        int offset = webView.getScrollY();
        webView.scrollBy(0, -offset);
    }
}
