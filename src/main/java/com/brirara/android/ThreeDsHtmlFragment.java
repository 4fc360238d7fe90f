/*
 * Shows the ACS HTML of a challenge in a WebView. onCreateView loads the decoded HTML and stores a
 * copy through ThreeDsWebView.saveHtml. onViewCreated then starts an SMS retriever whose received
 * code is inserted into that WebView, so webView must be set first. onStop reloads the stored HTML
 * for protocol 2.1.0, and onDetach unregisters the receiver.
 */
package com.brirara.android;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import webview.ThreeDsWebView;

import unnamed.SmsRetrieverReceiver;
import unnamed.DefaultWebViewClient;

/**
 * Extends {@link ChallengeInfoFragment} and displays html content.
 */
public class ThreeDsHtmlFragment extends ChallengeInfoFragment {

    private static final String TAG = "com.brirara.android.A";
    protected WebView webView;
    /**
     * Created in onViewCreated, so it is null before then; onDetach checks it for that reason.
     */
    private SmsRetrieverReceiver codeReceiver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        codeReceiver = new SmsRetrieverReceiver(new SmsRetrieverReceiver.SmsCallback() {
            @Override
            public void onSmsReceived(final String code) {
                Log.d(TAG, "Code has been received");
                ((ThreeDsWebView) webView).insertCode(code);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "Code has not been received: Time out");
            }
        });
        // The callbacks use webView, which onCreateView has already set by the time this runs.
        codeReceiver.startSmsRetriever(this.getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reads the HTML that ThreeDsWebView last stored, which is null if nothing was stored.
        String savedHtml = ThreeDsWebView.getSavedHtml();
        // for protocol version 2.1.0 the saved html form is loaded again
        if (savedHtml != null && transactionConfig.getMessageVersion() == MessageVersion.V2_1_0) {
            webView.loadDataWithBaseURL(null, savedHtml, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Guards the case where the fragment detaches before onViewCreated ran.
        if (codeReceiver != null) {
            codeReceiver.unregister(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_three_ds_html, container, false);
        bindViews(v);
        applyCustomization();
        String html = challengeResponse.getDecodedAcsHtml();

        // The layout's webview must be a ThreeDsWebView, because the SMS callback casts it to
        // insert the code.
        webView = v.findViewById(R.id.webview);
        Log.d(TAG, "Is used DefaultWebViewClient");
        webView.setWebViewClient(new DefaultWebViewClient(this));
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Stored statically so that onStop can reload the same form.
        ThreeDsWebView.saveHtml(html);

        // super runs after this fragment's own setup; its returned view is discarded and v is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState);

        return v;
    }
}
