// Stand-in for the card gateway SDK's Gateway3DSecureActivity (outside code, not served): shows
// the 3-D Secure HTML page in a WebView. When the issuer's page redirects to
// gatewaysdk://3dsecure?acsResult=<json>, the activity finishes with RESULT_OK and the JSON in
// EXTRA_ACS_RESULT; the back key finishes with RESULT_CANCELED.
package com.sylatix.gateway.android.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Gateway3DSecureActivity extends AppCompatActivity {

    public static final String EXTRA_HTML = "com.sylatix.gateway.android.HTML";
    public static final String EXTRA_ACS_RESULT = "com.sylatix.gateway.android.ACS_RESULT";
    static final String REDIRECT_SCHEME = "gatewaysdk";

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3dsecure);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return webViewUrlChanges(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webViewUrlChanges(Uri.parse(url));
            }
        });
        String html = getIntent().getStringExtra(EXTRA_HTML);
        if (html == null) {
            cancel();
        } else {
            setWebViewHtml(html);
        }
    }

    public void setWebViewHtml(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** True when the URL ended the page (the redirect carrying the ACS result). */
    protected boolean webViewUrlChanges(Uri uri) {
        if (REDIRECT_SCHEME.equalsIgnoreCase(uri.getScheme())) {
            complete(uri.getQueryParameter("acsResult"));
            return true;
        }
        return false;
    }

    protected void complete(String acsResult) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ACS_RESULT, acsResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void cancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }
}
