/*
 * Loads a PayPal payment page in a WebView and turns the page the flow ends on into an activity
 * result. loadData opens the URL from the arguments with extra headers. The custom WebViewClient
 * shows the refresh spinner while pages load and hides the view with a retry on errors. After
 * every finished page, it checks the URL against the confirm and cancel patterns and finishes with
 * RESULT_OK or RESULT_CANCELED, carrying that URL. The menu is replaced by a close item.
 */
package com.norvitix.android.ui.activity.offers.voucher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.webview.WebViewFragment;

import java.util.Map;

import unnamed.NorviTixWebViewClient;
import unnamed.StringUtils;

public class VoucherPaypalPaymentFragment extends WebViewFragment {
    /**
     * Both patterns are matched by substring anywhere in the finished URL, not by exact path.
     */
    public static String confirmUrlPattern = "paypal/confirm";
    public static String cancelUrlPattern = "paypal/cancel";

    public static VoucherPaypalPaymentFragment newInstance(Bundle bundle) {
        VoucherPaypalPaymentFragment paymentFragment = new VoucherPaypalPaymentFragment();
        paymentFragment.setArguments(bundle);
        return paymentFragment;
    }

    @Override
    public void initView() {
        super.initView();
        setHasOptionsMenu(true);

        webView.setWebViewClient(new NorviTixWebViewClient(webView, getActivity(), "paypal") {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                // The title update is posted and rechecks the activity, which may be gone or
                // finishing when it runs; an empty page title, or useWebTitle being false, gives
                // an empty title.
                if (!hasError && isActive()) {
                    view.setVisibility(View.VISIBLE);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().setTitle(StringUtils.isEmpty(view.getTitle()) || !useWebTitle ? "" : view.getTitle());
                            }
                        }
                    });
                }
                swipeRefreshLayout.setRefreshing(false);
                // Clearing after the page finishes keeps only the current page in the back list;
                // resetting the flag lets later pages keep their history.
                if (needsClearHistory) {
                    webView.clearHistory();
                    needsClearHistory = false;
                }

                Intent paypalInfoIntent = new Intent();
                paypalInfoIntent.putExtra("voucher_paypal_payment_url", url);
                // This runs on every finished page whether or not hasError is set. Confirm is
                // tested first, so a URL containing both patterns counts as confirmed.
                if (url.contains(confirmUrlPattern)) {
                    getActivity().setResult(Activity.RESULT_OK, paypalInfoIntent);
                    getActivity().finish();
                } else if (url.contains(cancelUrlPattern)) {
                    getActivity().setResult(Activity.RESULT_CANCELED, paypalInfoIntent);
                    getActivity().finish();
                }
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                // hasError stops onPageFinished from showing the view after a failed load; the
                // retry clears it before reloading.
                hasError = true;
                view.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    getNorviTixSuperActivity().showConnectionError(-1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasError = false;
                            view.reload();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        String paymentUrl = getArguments().getString("voucher_paypal_payment_url");
        // Headers come from NorviTixWebViewClient for this URL and are sent with the first request
        // only.
        Map<String, String> customHeaders = (Map<String, String>) NorviTixWebViewClient.dispatch(new Object[]{paymentUrl, getActivity()}, 2144442999, -2144442998, (int) System.currentTimeMillis());
        webView.loadUrl(paymentUrl, customHeaders);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {
            // The menu is cleared first so that only the close item remains, whatever the activity
            // or superclass added.
            menu.clear();
        }

        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.close, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close goes through onBackPressed, so the activity's abort confirmation still applies.
        getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
