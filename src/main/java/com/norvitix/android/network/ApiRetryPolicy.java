/*
 * Volley retry policy that answers the first authentication failure by fetching new OAuth tokens
 * and letting the request run again. Every other case falls back to DefaultRetryPolicy's counting
 * and backoff. The refresh runs inside retry on the calling thread, and the new tokens are written
 * to AuthStore and saved.
 */
package com.norvitix.android.network;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.belritec.util.Log;

import java.io.IOException;

import com.android.volley.DefaultRetryPolicy;

public class ApiRetryPolicy extends DefaultRetryPolicy{

    /**
     * Per-instance flag, so each policy object tries at most one refresh and later auth failures
     * take the default path.
     */
    private boolean mIsRetriedRefreshToken = false;

    public ApiRetryPolicy() {}

    public ApiRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error instanceof AuthFailureError) {
            if (!mIsRetriedRefreshToken) {
                mIsRetriedRefreshToken = true;
                if (refreshAuthToken()) {
                    // Returning without calling super leaves the retry count and timeout
                    // unchanged, so a successful refresh uses up no retry attempt.
                    return;
                }
                LogManager.debug("ApiRetryPolicy - fail to refresh token, execute super implementation" +
                        " to use default retry mechanism");
            }
            else {
                LogManager.debug("ApiRetryPolicy - reach maximum of Auth Failure retry..." +
                        "give up retry and execute super implementation to use default retry mechanism");
            }
        }
        super.retry(error);
    }

    private boolean refreshAuthToken() {
        LogManager.debug("ApiRetryPolicy refreshing AuthToken...");
        AccountManager accountManager = AccountManager.getInstance();
        try {
            // A non-empty stored access token selects the RefreshToken grant; otherwise the Guest
            // grant is requested.
            AccountType accountType = (AuthStore.getOAuthAccessToken() != null && !AuthStore.getOAuthAccessToken().isEmpty()) ?
                    AccountType.RefreshToken : AccountType.Guest;

            OAuthModel oAuthModel = accountManager.reGrantOAuth2Authorize
                    ((NorviTixApplication) NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis()), null, null,
                    "", "", "", accountType, "0", "", "");
            // Tokens are stored and saved only when the response has a non-empty access token. An
            // empty one, or an IOException, makes the method return false.
            if (!TextUtils.isEmpty(oAuthModel.access_token)) {
                AuthStore.setOAuthAccessToken(oAuthModel.access_token);
                AuthStore.setOAuthRefreshToken(oAuthModel.refresh_token);
                AuthStore.setOAuthSSOUserID(oAuthModel.ssouserid);
                AuthStore.setEats365AccessToken(oAuthModel.eats365_token);
                AuthStore.save((NorviTixApplication) NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis()));
                return true;
            }
        } catch (IOException e) {
            Log.e("Error on auth user token", e);
        }
        return false;
    }
}
