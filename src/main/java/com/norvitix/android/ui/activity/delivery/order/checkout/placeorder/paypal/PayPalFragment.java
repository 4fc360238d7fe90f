/*
 * Hosts an external payment page in a WebView and closes the hosting activity once the payment
 * flow ends. loadData reads the place-order state from OrderManager and loads its external payment
 * URL. The WebViewClient watches each navigation: it turns off back handling once the gateway
 * handles the payment, and it opens OrderStatusActivity when a completion URL is reached or a load
 * fails. An OK result from that screen finishes the activity, and so does a local broadcast that
 * is registered in onCreate and unregistered in onDestroy. The chrome client routes JavaScript
 * confirms to the app's prompt dialog and shows full-screen custom views on the root view.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.paypal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.status.OrderStatusActivity;

import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import unnamed.StringUtils;

public class PayPalFragment extends NorviTixSuperFragment {
    private static final String TAG = "PayPalFragment";

    private WebView webView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the URL of the last page that finished loading without an error. It stops updating
     * after the first error, because hasError is never reset in this class.
     */
    private String pageUrl;

    /**
     * Finishes the host activity when a local broadcast with the action
     * BROADCAST_CLEAR_VENDOR_INFO arrives.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getActivity().finish();
        }
    };

    /**
     * Set by the first load error. From then on, finished pages are no longer made visible and
     * pageUrl stays frozen.
     */
    protected boolean hasError = false;
    /**
     * Cleared once navigation reaches the gateway's handle-payment URL. After that, back presses
     * are swallowed without navigating or prompting.
     */
    private boolean backEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is set to OK up front, so the caller sees RESULT_OK however this screen
        // finishes, unless something later sets another result.
        getActivity().setResult(Activity.RESULT_OK);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(finishReceiver, new IntentFilter("BROADCAST_CLEAR_VENDOR_INFO"));
    }

    @Override
    public boolean onBackPressed() {
        if (backEnabled) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                showAbortDialog();
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    @Override
    public void initView() {
        webView = (WebView) rootView.findViewById(R.id.webview);
        swipeRefreshLayout = ((SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout));
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView paramAnonymousWebView, String paramAnonymousString) {
                if (!hasError) {
                    paramAnonymousWebView.setVisibility(View.VISIBLE);
                    pageUrl = paramAnonymousString;
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView paramAnonymousWebView, int paramAnonymousInt, String paramAnonymousString1, String paramAnonymousString2) {
                hasError = true;
                paramAnonymousWebView.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    startActivityForResult(new Intent(getActivity(), OrderStatusActivity.class), 54753);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString) {
                // A null or empty URL goes straight to the default handling, without any of the
                // substring checks below.
                if (StringUtils.isEmpty(paramAnonymousString)) {
                    return super.shouldOverrideUrlLoading(paramAnonymousWebView, paramAnonymousString);
                }
                if (paramAnonymousString.contains("payment-gateway/handle-payment")) {
                    backEnabled = false;
                } else if (paramAnonymousString.contains("order/incompleteorder/")
                        || paramAnonymousString.contains(
                        "/order/finishorder/") || paramAnonymousString.contains("3d-secure-complete-redirect") || paramAnonymousString.contains("/payment-gateway/complete-web-flow-payment")) {
                    startActivityForResult(new Intent(getActivity(), OrderStatusActivity.class), 54753);
                    return true;
                }
                return super.shouldOverrideUrlLoading(paramAnonymousWebView, paramAnonymousString);
            }
        });

        // JavaScript is enabled so the page can run scripts, including the confirm calls handled
        // by onJsConfirm below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            // The one full-screen view currently added to the root view, or null when none is
            // shown. A second request is refused while it is set.
            private View customView;
            private WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Returns true even when inactive, so the WebView never shows its own confirm
                // dialog. When active, the page's confirm resolves through the prompt's two
                // buttons; otherwise it is cancelled.
                if (isActive()) {
                    getNorviTixSuperActivity().showPromptDialog(-1, null, message, null,
                            null, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    result.confirm();
                                }
                            }, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    result.cancel();
                                }
                            }, null, false);
                } else {
                    result.cancel();
                }
                return true;
            }

            @Override
            public void onShowCustomView(View view,
                                         CustomViewCallback callback) {
                // if a view already exists then immediately terminate the new one
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                ((ViewGroup) rootView).addView(customView);
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                if (customView != null) {
                    // Hide the custom view.
                    ((ViewGroup) rootView).removeView(customView);
                    customView = null;
                }
                if (customViewCallback != null) {
                    // Tell the website that the fullscreen view has been closed.
                    customViewCallback.onCustomViewHidden();
                }
            }

        });
    }

    @Override
    public void loadData() {
        if ((webView != null) && OrderManager.getInstance().getPlaceOrderRequestModel() != null
                && OrderManager.getInstance().getPlaceOrderModel() != null
                && OrderManager.getInstance().getPlaceOrderModel().data != null
                && !StringUtils.isEmpty(OrderManager.getInstance().getPlaceOrderModel().data.external_payment_url)
                && OrderManager.getInstance().getPlaceOrderRequestModel().payment_type_id == 3) {
            webView.loadUrl(OrderManager.getInstance().getPlaceOrderModel().data.external_payment_url);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Halts any page load still in progress as the fragment's view is torn down.
            webView.stopLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 54753) {
                getActivity().finish();
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_paypal;
    }

    /**
     * Asks whether to abort the payment. Choosing yes finishes the activity, and choosing no runs
     * an empty handler.
     */
    private void showAbortDialog() {
        getNorviTixSuperActivity().showPromptDialog(-1, null, getString(R.string.delivery_paypal_abort_msg),
                getString(R.string.yes), getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, null, false);
    }
}
