/*
 * Hosts a payment page in the inherited WebView and turns its navigation into an activity result.
 * initView installs a client that shows the refresh spinner while pages load, hides the page and
 * offers a retry on load errors, hands intent:, phone and messaging links to other apps, and
 * watches for the success or cancel callback URL, whose path is returned to the calling activity
 * before it finishes. loadData loads the URL from the fragment arguments with extra headers. Once
 * the gateway's handle-payment page is requested, canNavigateBack is cleared and back presses stop
 * stepping through page history; the close menu asks for confirmation before cancelling.
 */
package com.norvitix.android.ui.activity.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.belritec.util.Log;

import java.util.Map;

import unnamed.NorviTixWebViewClient;
import unnamed.StringUtils;

public class PaymentWebViewFragment extends WebViewFragment{

    /**
     * Starts true and is only ever set false, when a URL containing the handle-payment path is
     * requested; nothing in this class sets it back.
     */
    public boolean canNavigateBack = true;

    /**
     * Both paths are matched with contains, so any host or query around them still counts; both
     * end the activity with RESULT_OK, so the receiver tells success from cancel only by the
     * returned path.
     */
    public static String cancelUrl = "biz/api/v1/paypal/cancel";
    public static String successUrl = "biz/api/v1/paypal/success";

    /**
     * The bundle must hold a string under booking_payment_url, which loadData reads.
     */
    public static PaymentWebViewFragment newInstance(Bundle bundle){
        PaymentWebViewFragment fragment = new PaymentWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // Without this the fragment gets no onCreateOptionsMenu call and the close item never
        // appears.
        setHasOptionsMenu(true);

        webView.setWebViewClient(new NorviTixWebViewClient(webView, getActivity(), "paypal") {
            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon){
                super.onPageStarted(view, url, favicon);
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(final WebView view, String url){
                // After an error the page stays hidden until the retry handler clears hasError and
                // a reload finishes cleanly.
                if(!hasError){
                    view.setVisibility(View.VISIBLE);
                    // The title update is deferred, and the check inside skips it if the activity
                    // is gone or finishing by then; the title is blank when the page has none or
                    // useWebTitle is off.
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
                // History is cleared only after the page has finished, so the new page becomes the
                // first entry; resetting the flag makes this a one-time step.
                if(needsClearHistory) {
                    webView.clearHistory();
                    needsClearHistory = false;
                }
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl){
                hasError = true;
                view.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    getNorviTixSuperActivity().showConnectionError(View.NO_ID, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // hasError must be reset before reloading, or the next onPageFinished
                            // would keep the view hidden.
                            hasError = false;
                            view.reload();
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){

                // A fallback URL wins and is loaded in this view; otherwise the intent is started
                // only if some activity resolves it. If neither happens, or parsing throws, the
                // URL falls through to the checks below.
                if (url.startsWith("intent:")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // With the browsable category added and component and selector cleared,
                        // the page cannot name a target class directly, and only activities
                        // accepting browsable intents can match.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // Looked up under the plain key first, then with the S. prefix that the
                        // intent: URI syntax uses for string extras.
                        if (fallbackUrl == null) {
                            fallbackUrl = intent.getStringExtra("S.browser_fallback_url");
                        }
                        if (fallbackUrl != null) {
                            view.loadUrl(fallbackUrl);
                            return true;
                        } else {
                            view.stopLoading();

                            PackageManager packageManager = view.getContext().getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                                return true;
                            }
                        }
                    }
                    catch (Exception e) {
                        Log.e("Cannot resolve url: " + url, e);
                    }
                }

                // These schemes always return true, even when no app handles them and only a log
                // entry is written, so the WebView never tries to load them itself.
                if(url.startsWith("tel:") ||//phone number
                        url.startsWith("sms:") || url.startsWith("smsto:") ||//sms
                        url.startsWith("mms:") || url.startsWith("mmsto:") ){
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("Cannot resolve url: " + url, e);
                    }
                    return true;
                }

                // From this request on, back presses no longer go back in the page history, so the
                // user cannot step back into the gateway while the payment is handled.
                if(url.contains("payment-gateway/handle-payment")){
                    canNavigateBack = false;
                }

                if (url.contains(successUrl)  || url.contains(cancelUrl)){
                    int start = url.indexOf("/biz/api");
                    if (start > -1) {
                        Intent intent = new Intent();
                        intent.putExtra("booking_payment_result_url",url.substring(start, url.length()));
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }

                // Every URL not consumed above, including the success and cancel ones, gets the
                // base client's handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void loadData(){
        String url = getArguments().getString("booking_payment_url");
        // The header map comes from the dispatch helper given the URL and activity, and is passed
        // unchanged to loadUrl.
        Map headers = (Map) NorviTixWebViewClient.dispatch(new Object[]{url, getActivity()}, 2144442999, -2144442998, (int) System.currentTimeMillis());
        webView.loadUrl(url, headers);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.close, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the close item, opens this confirmation dialog.
        CommonConfirmDialogFragment confirmDialogFragment = new CommonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", getString(R.string.tablemap_booking_deposit_cancel_alert));
        // Only the negative button, labelled yes, gets a listener here; it ends the activity with
        // RESULT_CANCELED.
        args.putString("positiveBtnString", getString(R.string.no));
        args.putString("negativeBtnString", getString(R.string.yes));

        confirmDialogFragment.setArguments(args);
        confirmDialogFragment.setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });

        getActivity().getSupportFragmentManager().beginTransaction().add(confirmDialogFragment
                , CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed(){
        // Nothing happens if back navigation is blocked, there is no view or history, or the
        // current page is the handle-payment page; otherwise the view goes back one page. Both
        // paths return false.
        if(!canNavigateBack || webView == null || !webView.canGoBack() || webView.getUrl().contains("payment-gateway/handle-payment")){
            return false;
        }else if (webView.canGoBack() && !webView.getUrl().contains("payment-gateway/handle-payment")) {
            webView.goBack();
            return false;
        }
        return true;
    }
}
