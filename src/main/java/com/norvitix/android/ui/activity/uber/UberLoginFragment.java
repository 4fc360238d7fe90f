/*
 * Runs an Uber OAuth login inside a WebView and then opens Uber's mobile page with pickup and drop
 * points. AuthStore is the state shared by every step. loadData checks whether an access token is
 * held: if so, checkUberToken validates it with the server and, on success, loads the formatted
 * Uber URL; if not, or if the check fails, startAuthorize clears the stored tokens and loads the
 * authorize endpoint. When a page whose URL contains the redirect path finishes while no token is
 * held, its code parameter is exchanged for tokens, which are saved before loadData runs again.
 */
package com.norvitix.android.ui.activity.uber;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.webview.WebViewFragment;

import java.util.Map;

import unnamed.NorviTixWebViewClient;
import unnamed.StringUtils;

public class UberLoginFragment extends WebViewFragment {
    /**
     * Appended to the region's API endpoint in startAuthorize.
     */
    public static final String AUTHORIZE_PATH = "/api/v3/uber/oauth/authorize";
    /**
     * Placeholders are positional: 1 is the access token, 2 and 3 the pickup latitude and
     * longitude, 4 the pickup nickname, and 5 and 6 the drop latitude and longitude, filled in
     * that order by handleCheckResponse.
     */
    public static final String UBER_URL_FORMAT = "https://m.uber.com/?action=setPickup&client_id=YOUR_UBER_CLIENT_ID&access_token=%1$s&pickup[latitude]=%2$s&pickup[longitude]=%3$s&pickup[nickname]=%4$s&drop[0]={\"latitude\":%5$s,\"longitude\":%6$s}";
    public static String CODE_PARAM = "code";
    /**
     * Matched as a substring in onPageFinished, so any URL that contains it is treated as the
     * OAuth redirect.
     */
    public static String REDIRECT_PATH = "uber/redirect";

    public static UberLoginFragment create(Bundle bundle) {
        UberLoginFragment fragment = new UberLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setHasOptionsMenu(true);

        webView.setWebViewClient(new NorviTixWebViewClient(webView, getActivity(), "uber") {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After an error, hasError keeps the view hidden until a retry clears it.
                if (!hasError) {
                    view.setVisibility(View.VISIBLE);
                }
                swipeRefreshLayout.setRefreshing(false);

                // The flag is consumed here, so history is cleared only on the first page that
                // finishes after the flag was set.
                if (needsClearHistory) {
                    webView.clearHistory();
                    needsClearHistory = false;
                }

                // OAuth redirect: exchange the returned code for a token, or close when no code came back
                if (!hasAccessToken() && url.contains(REDIRECT_PATH)) {
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter(CODE_PARAM);
                    if (!StringUtils.isEmpty(code)) {
                        exchangeUberToken(code, view);
                        // The view stays hidden while the exchange runs; the next onPageFinished
                        // without an error shows it again.
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        // Skips the finish call when the fragment is detached or the activity is
                        // already finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(final WebView webView, int errorCode, String description, String failingUrl) {
                // Because hasError is set, any later onPageFinished keeps the view hidden until
                // the retry listener resets it.
                hasError = true;
                webView.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    getNorviTixSuperActivity().showConnectionError(-1, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            hasError = false;
                            webView.reload();
                        }
                    });
                }
            }
        });
    }

    private void exchangeUberToken(String code, final WebView webView) {
        swipeRefreshLayout.setRefreshing(true);
        // The region ID is turned into a string by concatenation.
        RestaurantManager.getInstance().getUberToken(getActivity(), mRegionID + "", code, new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int taskId, byte[] result, Object objModel) {
                handleTokenResponse(statusCode, taskId, result, (OAuthModel) objModel);
            }

            public void handleTokenResponse(int statusCode, int taskId, byte[] result, OAuthModel objModel) {

                // Tokens are stored only when both are present and the fragment is still active.
                // loadData then sees a token and goes on to checkUberToken.
                if (isActive() && objModel.access_token != null && objModel.refresh_token != null) {
                    AuthStore.setUberAccessToken(objModel.access_token);
                    AuthStore.setUberRefreshToken(objModel.refresh_token);
                    AuthStore.save(getActivity());
                    loadData();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, Exception responseByte, Object objModel) {
                handleTokenError(statusCode, errorCode, responseByte, (OAuthModel) objModel);
            }

            // A retry reloads the current page, which is the redirect. Since no token was stored,
            // its onPageFinished repeats the exchange with the same code.
            public void handleTokenError(int statusCode, int errorCode, Exception responseByte, OAuthModel objModel) {
                hasError = true;
                webView.setVisibility(View.INVISIBLE);
                if (getNorviTixSuperActivity() != null && !getNorviTixSuperActivity().isFinishing()) {
                    getNorviTixSuperActivity().showConnectionError(-1, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            hasError = false;
                            webView.reload();
                        }
                    });
                }
            }
        }, this.toString());
    }

    private void checkUberToken() {
        swipeRefreshLayout.setRefreshing(true);
        // Validates the stored access token with the server before opening Uber's page.
        RestaurantManager.getInstance().checkUberToken(getActivity(), mRegionID + "", AuthStore.getUberAccessToken(), new IResponseHandler() {
            @Override
            public void onSuccess(int statusCode, int taskId, byte[] result, Object objModel) {
                handleCheckResponse(statusCode, taskId, result, (String) objModel);
            }

            public void handleCheckResponse(int statusCode, int taskId, byte[] result, String objModel) {
                if (isActive()) {
                    // The keys come from the activity's extras. A missing key gives null, which
                    // String.format writes into the URL as the text "null".
                    String pickUpFrom = getArguments().getString("pick_up_from");
                    String pickUpLat = getArguments().getString("pick_up_lat");
                    String pickUpLong = getArguments().getString("pick_up_long");
                    String arriveLat = getArguments().getString("arrive_lat");
                    String arriveLong = getArguments().getString("arrive_long");
                    String url = String.format(UBER_URL_FORMAT, AuthStore.getUberAccessToken(),
                            pickUpLat, pickUpLong, pickUpFrom, arriveLat, arriveLong);
                    // Request headers are built by NorviTixWebViewClient.dispatch from the URL and
                    // the activity, the same call startAuthorize uses.
                    final Map<String, String> headers = (Map<String, String>) NorviTixWebViewClient.dispatch(new Object[]{url, getActivity()}, 2144442999, -2144442998, (int) System.currentTimeMillis());

                    webView.loadUrl(url, headers);
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, Exception responseByte, Object objModel) {
                // Every failure is treated as an unusable token, so the login restarts through
                // startAuthorize.
                handleCheckResponse(statusCode, errorCode, responseByte, (String) objModel);
            }

            public void handleCheckResponse(int statusCode, int errorCode, Exception responseByte, String objModel) {
                if (isActive()) {
                    startAuthorize();
                }
            }
        }, this.toString());
    }

    @Override
    public void loadData() {
        // Both branches end in a WebView load, so loadData always leads to a page load.
        if (hasAccessToken()) {
            checkUberToken();
        } else {
            startAuthorize();
        }
    }

    private void startAuthorize() {
        // Clearing the tokens first makes hasAccessToken false when the redirect comes back, which
        // lets onPageFinished take the code-exchange branch.
        AuthStore.setUberAccessToken(null);
        AuthStore.setUberRefreshToken(null);
        AuthStore.save(getActivity());
        // The authorize endpoint sits on the NorviTix API host chosen for mRegionID.
        String url = ApiConstants.getNorviTixApiEndpoint(CountryUrlMapping.mapping(mRegionID)) + AUTHORIZE_PATH;
        final Map<String, String> headers = (Map<String, String>) NorviTixWebViewClient.dispatch(new Object[]{url, getActivity()}, 2144442999, -2144442998, (int) System.currentTimeMillis());

        webView.loadUrl(url, headers);
    }


    private boolean hasAccessToken() {
        // Any value that StringUtils.isEmpty accepts counts as no token; loadData and
        // onPageFinished both depend on this check.
        return !StringUtils.isEmpty(AuthStore.getUberAccessToken());
    }
}
