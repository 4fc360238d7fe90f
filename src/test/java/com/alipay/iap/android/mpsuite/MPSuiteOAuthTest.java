/*
 * Runs one ordered scenario under Robolectric. It initialises both SDKs, installs a stub connector
 * and a consent interaction, and launches a mini program so its container activity exists. It then
 * calls the OAuth service that WalletServiceManager returns. Callback results are caught in
 * one-element arrays so that lambdas can write them. Later steps depend on consent cached by
 * earlier ones, so the calls cannot be reordered.
 */
package com.alipay.iap.android.mpsuite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.griver.core.Griver;
import com.alibaba.griver.core.ui.activity.GriverBaseActivity;
import com.alipay.iap.android.mpsuite.oauth.IOAuthConnector;
import com.alipay.iap.android.mpsuite.oauth.IOAuthUserInteraction;
import com.alipay.iap.android.mpsuite.oauth.response.ConsultAuthResult;
import com.alipay.iap.android.mpsuite.oauth.response.GetAuthCodeResult;
import com.alipay.iap.android.wallet.acl.WalletServiceManager;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.oauth.OAuthCodeFlowType;
import com.alipay.iap.android.wallet.acl.oauth.OAuthPageConfirmResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthScopeQueryResult;
import com.alipay.iap.android.wallet.acl.oauth.OAuthService;
import com.iap.ac.android.biz.IAPConnect;
import com.iap.ac.android.biz.common.model.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A mini program asks for an auth code through the container's OAuth service, which MPSuite swaps
 * in when the first mini-program screen opens: silent scopes pass at once, other scopes need the
 * user's cached consent, and the consent page caches what the user grants.
 */
@RunWith(RobolectricTestRunner.class)
public class MPSuiteOAuthTest {
    /**
     * Used both as the _ariver_appid in the opened URL and as the appId of every OAuth call, so
     * the cached consent and the expected code both key on it.
     */
    private static final String APP_ID = "2021001";

    /** A wallet connector whose non-silent scopes always need the user's consent. */
    private static class ConsentingConnector implements IOAuthConnector {
        /**
         * Echoes every requested scope as granted and builds the code from the app id, so for
         * APP_ID the expected code is "code-2021001".
         */
        @Override
        public GetAuthCodeResult getAuthCode(String appId, Set<String> scopes, OAuthCodeFlowType flowType,
                                             Map<String, String> extInfo, APIContext context) {
            return GetAuthCodeResult.success("code-" + appId, null, scopes.toArray(new String[0]));
        }

        /**
         * Gives the same answer for every app, scope set and flow, so any difference between calls
         * comes from the service's consent cache and not from this connector.
         */
        @Override
        public ConsultAuthResult consultAuth(String appId, Set<String> scopes, OAuthCodeFlowType flowType,
                                             Map<String, String> extInfo, APIContext context) {
            return new ConsultAuthResult(true);
        }
    }

    @Test
    public void authCodeNeedsCachedConsentForNonSilentScopes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both SDKs are initialised against the Robolectric application before the OAuth
        // implementation is set and before any container opens.
        IAPConnect.init(app, new InitConfig(), null);
        MPSuiteManager.init(app);
        // A one-element array lets the lambda below read a value the test flips later, because
        // captured locals must be effectively final; it starts as a refusal.
        boolean[] consent = {false};
        // Ignores every argument and answers the callback with whatever consent[0] holds at the
        // time the page asks.
        IOAuthUserInteraction interaction = (context, appId, title, head, scopes, extInfo, apiContext, callback) ->
                callback.result(consent[0]);
        MPSuiteManager.OAuth.setOAuthImpl(new ConsentingConnector(), interaction);

        // Opening the URL only records a start intent on the shadow application; building the
        // activity from that intent and calling setup actually creates the container.
        Griver.openUrl(app, "https://m.example/?_ariver_appid=" + APP_ID, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(GriverBaseActivity.class, intent).setup();

        OAuthService oauth = WalletServiceManager.getInstance().getService(OAuthService.class);
        // Fails unless launching the container replaced the wallet's OAuth service.
        assertTrue(oauth instanceof MPOAuthService2);
        Map<String, String> extInfo = new HashMap<>();
        extInfo.put("authClientId", "client-1");
        // getAuthCode results are asserted with no looper idle in between, so their callbacks are
        // expected to run before each call returns.
        OAuthResult[] result = new OAuthResult[1];

        // A silent scope needs no consent.
        oauth.getAuthCode(APP_ID, Collections.singleton("USER_ID"), OAuthCodeFlowType.ALIPAY_CONNECT, extInfo,
                new APIContext(), r -> result[0] = r);
        assertEquals("code-" + APP_ID, result[0].getAuthCode());

        // Without cached consent a non-silent scope fails with 2001 and no code.
        oauth.getAuthCode(APP_ID, Collections.singleton("USER_INFO"), OAuthCodeFlowType.ALIPAY_CONNECT, extInfo,
                new APIContext(), r -> result[0] = r);
        assertEquals(2001, result[0].getResultError().getErrorCode());
        assertNull(result[0].getAuthCode());

        // A refused consent page answers 1001 and caches nothing.
        OAuthPageConfirmResult[] page = new OAuthPageConfirmResult[1];
        oauth.showAuthPage(APP_ID, "Jobs", "logo", Collections.singleton("USER_INFO"), extInfo, new APIContext(),
                r -> page[0] = r);
        // The consent page answers through the main looper, so it is idled before page[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1001, page[0].getResultError().getErrorCode());

        // A granted consent is cached, so the code is given and the scope listed.
        consent[0] = true;
        oauth.showAuthPage(APP_ID, "Jobs", "logo", Collections.singleton("USER_INFO"), extInfo, new APIContext(),
                r -> page[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page[0].isHasError());
        oauth.getAuthCode(APP_ID, Collections.singleton("USER_INFO"), OAuthCodeFlowType.ALIPAY_CONNECT, extInfo,
                new APIContext(), r -> result[0] = r);
        assertFalse(result[0].isHasError());
        // The granted scope comes back because the connector echoes the requested scopes.
        assertArrayEquals(new String[]{"USER_INFO"}, result[0].getAuthSuccessScopes());
        OAuthScopeQueryResult[] scopes = new OAuthScopeQueryResult[1];
        // Reports the scopes cached from the granted consent page, not scopes held by the
        // connector.
        oauth.getAuthorizedScopes(APP_ID, extInfo, new APIContext(), r -> scopes[0] = r);
        assertArrayEquals(new String[]{"USER_INFO"}, scopes[0].getAuthorizedScopes());

        // Other flows go to the real service; with none registered they are answered with 1000 and no code.
        result[0] = null;
        oauth.getAuthCode(APP_ID, Collections.singleton("USER_ID"), OAuthCodeFlowType.LOCAL_MINI_PROGRAM, extInfo,
                new APIContext(), r -> result[0] = r);
        // result[0] was cleared first, so this checks a fresh callback and not the earlier
        // success, which had no error to read.
        assertEquals(1000, result[0].getResultError().getErrorCode());
        assertNull(result[0].getAuthCode());
    }
}
