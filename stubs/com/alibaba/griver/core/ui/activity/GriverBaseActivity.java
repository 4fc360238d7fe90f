package com.alibaba.griver.core.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.griver.api.common.page.GriverUrlNavigationEvent;
import com.alibaba.griver.api.ui.loadingview.GriverLoadingViewExtension;
import com.alibaba.griver.base.common.bridge.GriverAppLanguageExtension;
import com.alibaba.griver.core.Griver;
import com.alibaba.griver.core.point.GriverEventManifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Griver runtime's mini-program screen (Alipay+ IAPMiniProgram SDK, not served;
 * there is no JS engine here). It hosts one app and its start page in a WebView, and calls the
 * host's extensions at the points the runtime does: the loading view while the page starts, the
 * app language for the page, the App-scoped event handlers (created on start, finalized on exit),
 * and the URL-navigation event before each page URL is loaded.
 */
public class GriverBaseActivity extends FragmentActivity {
    public static final String EXTRA_URL = "griver_url";
    public static final String EXTRA_PARAMS = "griver_params";
    public static final String PARAM_APP_ID = "_ariver_appid";
    public static final String PARAM_PATH = "_ariver_path";

    private final List<Extension> appHandlers = new ArrayList<>();
    private GriverApp app;
    private GriverPage page;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse(getIntent().getStringExtra(EXTRA_URL));
        app = new GriverApp(uri.getQueryParameter(PARAM_APP_ID));
        GriverAppLanguageExtension language = Griver.getExtension(GriverAppLanguageExtension.class);
        if (language != null) {
            app.language = language.getAppLanguage();
        }
        createAppHandlers();
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return navigate(request.getUrl().toString());
            }
        });
        setContentView(webView);
        GriverLoadingViewExtension loading = Griver.getExtension(GriverLoadingViewExtension.class);
        if (loading != null) {
            loading.show(this, "", true);
        }
        String path = uri.getQueryParameter(PARAM_PATH);
        String startUrl = "https://" + app.getAppId() + ".h5app.griver/index.html#" + (path == null ? "" : path);
        page = new GriverPage(app, startUrl);
        if (!navigate(startUrl)) {
            webView.loadUrl(startUrl);
        }
        if (loading != null) {
            loading.dismiss();
        }
    }

    /** Returns true when a host handler took over the URL, so the page must not load it. */
    boolean navigate(String url) {
        for (Extension handler : appHandlers) {
            if (handler instanceof GriverUrlNavigationEvent
                    && ((GriverUrlNavigationEvent) handler).onStartUrlNavigation(page, url)) {
                return true;
            }
        }
        return false;
    }

    private void createAppHandlers() {
        for (GriverEventManifest manifest : Griver.getEventHandlers()) {
            if (manifest.getScope() != App.class) {
                continue;
            }
            try {
                Extension handler = (Extension) Class.forName(manifest.getClassName()).newInstance();
                handler.onInitialized();
                appHandlers.add(handler);
            } catch (ReflectiveOperationException | ClassCastException e) {
                android.util.Log.e("Griver", "event handler " + manifest.getClassName(), e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        GriverLoadingViewExtension loading = Griver.getExtension(GriverLoadingViewExtension.class);
        if (loading != null && loading.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        for (Extension handler : appHandlers) {
            handler.onFinalized();
        }
        appHandlers.clear();
        super.onDestroy();
    }

    public App getApp() {
        return app;
    }

    public Page getPage() {
        return page;
    }

    class GriverApp implements App {
        private final String appId;
        String language;

        GriverApp(String appId) {
            this.appId = appId;
        }

        @Override
        public String getAppId() {
            return appId;
        }

        @Override
        public String getLanguage() {
            return language;
        }
    }

    class GriverPage implements Page {
        private final App pageApp;
        private final String pageUrl;

        GriverPage(App app, String pageUrl) {
            this.pageApp = app;
            this.pageUrl = pageUrl;
        }

        @Override
        public App getApp() {
            return pageApp;
        }

        @Override
        public String getPageURI() {
            return pageUrl;
        }

        @Override
        public void exit(boolean animated) {
            finish();
        }
    }
}
