package com.norvitix.android.network.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.utils.DeviceUtil;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OAuth2 grants against {endpoint}/oauth2/token, as the MP SDK's AccountManager sends them: the
 * password grant for a normal login, the refresh grant, and the other account types (guest and
 * social tokens) under their own names. A granted session's tokens are stored, as the MP SDK's
 * AccountManager stores them; callers read them from AuthStore.
 */
public class AccountManager {
    private static volatile AccountManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs the grant off the main thread and answers on it: 200 and 304 are a success, any other
     * code or an IOException (code -1) a failure.
     */
    public void performUserLogin(final Context context, final String userName, final String password, final String fullName,
                                 final String email, final String loginToken, final AccountType accountType,
                                 final String regionId, final String workFlowId, final String confirmCode,
                                 final IResponseHandler handler) {
        executor.execute(() -> {
            int code;
            OAuthModel model = null;
            Exception error = null;
            try {
                Response response = grant(context, userName, password, fullName, email, loginToken, accountType, regionId,
                        workFlowId, confirmCode);
                code = response.code();
                String body = response.body() != null ? response.body().string() : "";
                if (!TextUtils.isEmpty(body)) {
                    model = new Gson().fromJson(body, OAuthModel.class);
                }
                if ((code == 200 || code == 304) && model != null) {
                    AuthStore.setOAuthAccessToken(model.access_token);
                    AuthStore.setOAuthRefreshToken(model.refresh_token);
                    AuthStore.setOAuthSSOUserID(model.ssouserid);
                    AuthStore.setEats365AccessToken(model.eats365_token);
                    AuthStore.save(context);
                }
            } catch (IOException | RuntimeException e) {
                code = -1;
                error = e;
            }
            final int status = code;
            final OAuthModel result = model;
            final Exception failure = error;
            mainHandler.post(() -> {
                if (handler == null) {
                    return;
                }
                if ((status == 200 || status == 304) && result != null) {
                    handler.onSuccess(status, 0, null, result);
                } else {
                    handler.onFailure(status, 0, failure, result);
                }
            });
        });
    }

    /**
     * Synchronous grant. An unreadable or empty answer gives an empty model, so callers can test
     * access_token.
     */
    public OAuthModel reGrantOAuth2Authorize(Context context, String userName, String password, String fullName, String email,
                                             String loginToken, AccountType accountType, String regionId,
                                             String workFlowId, String confirmCode) throws IOException {
        try (Response response = grant(context, userName, password, fullName, email, loginToken, accountType, regionId,
                workFlowId, confirmCode)) {
            String body = response.body() != null ? response.body().string() : "";
            OAuthModel model;
            try {
                model = TextUtils.isEmpty(body) ? null : new Gson().fromJson(body, OAuthModel.class);
            } catch (JsonParseException e) {
                model = null;
            }
            return model != null ? model : new OAuthModel();
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }

    private Response grant(Context context, String userName, String password, String fullName, String email, String loginToken,
                           AccountType accountType, String regionId, String workFlowId, String confirmCode) throws IOException {
        FormBody.Builder form = new FormBody.Builder()
                .add("client_secret", ApiConstants.CLIENT_SECRET_FOR_PRODUCTION)
                .add("X-deviceId", DeviceUtil.getDeviceUUID(context))
                .add("regionid", regionId == null ? "0" : regionId);
        if (accountType == AccountType.RefreshToken) {
            form.add("grant_type", ApiConstants.GRANT_TYPE_REFRESH);
            String refreshToken = AuthStore.getOAuthRefreshToken();
            form.add("refresh_token", refreshToken == null ? "" : refreshToken);
        } else {
            // As the MP SDK's grant: a log-in of any kind (password, social, SMS) leaves the guest
            // state before it is sent, a guest grant enters it, a member's token refresh keeps it.
            if (accountType != AccountType.TMRefreshToken) {
                AuthStore.setIsGuest(accountType == AccountType.Guest);
            }
            form.add("grant_type", accountType == AccountType.Normal ? "password" : accountType.name());
            if (userName != null) {
                form.add("username", userName);
            }
            if (password != null) {
                form.add("password", password);
            }
            if (!TextUtils.isEmpty(loginToken)) {
                form.add("token", loginToken);
            }
            // A phone registration sends the details typed with it, under the profile's names.
            if (!TextUtils.isEmpty(fullName)) {
                form.add("fullname", fullName);
            }
            if (!TextUtils.isEmpty(email)) {
                form.add("email", email);
            }
            // An SMS login or registration sends the verification's workflow and the typed code,
            // under the names the code's verify request gives them.
            if (!TextUtils.isEmpty(workFlowId)) {
                form.add("workFlowId", workFlowId);
            }
            if (!TextUtils.isEmpty(confirmCode)) {
                form.add("confirmCode", confirmCode);
            }
        }
        String url = ApiConstants.getNorviTixHttpsApiEndpoint(CountryUrlMapping.mapping(regionId)) + "/oauth2/token";
        return client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute();
    }
}
