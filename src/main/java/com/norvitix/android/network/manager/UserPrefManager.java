/*
 * Client for a group of user-account REST endpoints: sharing and push-notification preferences,
 * profile updates, email verification, password and username changes, third-party account
 * connection, bookmark category order, and saved credit cards. Each public request method builds
 * form pairs, headers, path parameters or a JSON body and wraps the caller's IResponseHandler in
 * an ApiListener. It passes both to the inherited requestApi, together with a ShareApiMethod
 * constant that supplies path, endpoint type, timeout and retry flags, and a country resolved
 * through CountryUrlMapping. Status 200 or 304 counts as success, usually with the body parsed by
 * Gson; errors without special handling go to handleGlobalErrorResponse. The card methods after
 * addCardCreateSession build their requests from a CreditCardSessionModel, the type
 * addCardCreateSession delivers to its listener.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import unnamed.DataStoreUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import unnamed.Interceptor4addFatigueAction;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.CardBinRangeMatchResult;
import com.norvitix.android.network.models.CreditCardCheck3dsRequest;
import com.norvitix.android.network.models.CreditCardInit3dsRequest;
import com.norvitix.android.network.models.ORConnectCheckModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.network.models.ThirdPartyAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.models.UserUpcomingServiceCountResponseModel;
import com.norvitix.android.network.models.VerifyResponse;
import com.norvitix.android.network.models.creditcard.AddCardCompleteRequest;
import com.norvitix.android.network.models.creditcard.AddCardCreateSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardBrowserDetail;
import com.norvitix.android.network.models.creditcard.CreditCardListModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FaceIdHelper;
import unnamed.IndexHolder;
import unnamed.StringUtils;

/**
 * One shared instance is obtained through getInstance, and the private constructor prevents other
 * instantiation. requestApi and the two overridden hooks come from NorviTixLegacyApiManager.
 */
public class UserPrefManager extends NorviTixLegacyApiManager {
    /**
     * Simple class name, used as the log tag when a response body fails to parse in the list and
     * profile handlers.
     */
    private static final String TAG = UserPrefManager.class.getSimpleName();
    /**
     * Declared volatile so that the double-checked lock in getInstance publishes a fully
     * constructed object to threads that skip the synchronized block.
     */
    private static volatile UserPrefManager instance = null;
    /**
     * Private monitor used only by getInstance, so outside code cannot hold the lock that guards
     * creation.
     */
    private static final Object syncLock = new Object();

    private UserPrefManager() {

    }

    /**
     * Describes each endpoint this class calls. Each constant gives its relative path and endpoint
     * type, and may override the defaults declared after the constant list: a path that ignores
     * parameters, no parameterised path, an auth token required, a 20 second timeout and retry on.
     */
    public enum ShareApiMethod implements ApiConstants.ApiMethod {
        /**
         * Used by listFacebookSetting; legacy endpoint type with a fixed path.
         */
        ListFacebookSetting {
            @Override
            public String getPath() {
                return LIST_FACEBOOK_SETING_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by save to write a single preference, identified by type, together with its enabled
         * flag.
         */
        Save{
            @Override
            public String getPath() {
                return SAVE_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by listPushSetting; same shape as ListFacebookSetting but a different path.
         */
        ListPushingSetting{
            @Override
            public String getPath() {
                return LIST_PUSHING_SETING_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },

        /**
         * Used by updateUserInfo, which sends a caller-built JSON body to this path.
         */
        UpDateUserInfo{
            @Override
            public String getPath() {
                return UPDATE_USER_INFO_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by verifyEmail, whose handler has extra handling for status 499.
         */
        verifyEmail {
            @Override
            public String getPath() {
                return VERIFY_EMAIL_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * No method in this class names this constant directly; it reaches requestApi when a
         * caller passes it to resetPassword.
         */
        findPasswordByPhone {
            @Override
            public String getPath() {
                return FIND_PASSWORD_BY_PHONE_URL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by connectAml. The shouldRetry override returns the same value as the enum default.
         */
        connectAml {
            @Override
            public String getPath() {
                return CONNECT_AML;
            }
            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
            @Override
            public boolean shouldRetry() {
                return true;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by sdkConnect. The path is /oauth2/connect, the only one here without an /api or
         * /biz prefix.
         */
        sdkConnect {
            @Override
            public String getPath() {
                return SDK_CONNECT;
            }
            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
            @Override
            public boolean shouldRetry() {
                return true;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by sdkConnectCheck, which sends the package name as its only parameter.
         */
        sdkConnectCheck {
            @Override
            public String getPath() {
                return SDK_CONNECT_CHECK;
            }
            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
            @Override
            public boolean shouldRetry() {
                return true;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Overrides only path and endpoint type, so it takes the enum defaults: no parameterised
         * path, auth token required, 20 second timeout, retry on.
         */
        reorderCategory {
            @Override
            public String getPath() {
                return REORDER_CATEGORY;
            }
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by resetUsernameAndPassword. The username-only and password-only variants follow as
         * separate constants.
         */
        changeUsernameAndPassword {
            @Override
            public String getPath() {
                return CHANGE_USERNAME_AND_PASSWORD;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        changeUserName {
            @Override
            public String getPath() {
                return CHANGE_USERNAME;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        changePassword {
            @Override
            public String getPath() {
                return CHANGE_PASSWORD;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * First of the card constants, all of which use the OR_V3 endpoint type instead of
         * OR_LEGACY. Used by addCardComplete.
         */
        addCreditCardComplete {
            @Override
            public String getPath() {
                return ADD_CARD_COMPLETE;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Used by addCardCreateSession, the first call of the card-adding sequence.
         */
        createCreditCardSession {
            @Override
            public String getPath() {
                return ADD_CARD_CREATE_SESSION;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Used by initCard3ds, which posts the session identifiers held in a
         * CreditCardSessionModel.
         */
        initCreditCard3ds {
            @Override
            public String getPath() {
                return ADD_CARD_INIT_3DS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Used by checkCard3ds, which posts the session id plus browser details.
         */
        checkCreditCard3ds {
            @Override
            public String getPath() {
                return ADD_CARD_CHECK_3DS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Used by getCreditCardList; optional membership query parameters are added by the caller
         * method, not here.
         */
        getCreditCardList {
            @Override
            public String getPath() {
                return GET_CARD_LIST;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Used by getCreditCardListWithOffer, which always sends regionId.
         */
        getCreditCardListWithOffer {
            @Override
            public String getPath() {
                return GET_CARD_LIST_WITH_OFFER;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * One of only two constants with a parameterised path; the card id is substituted into
         * DELETE_CARD.
         */
        deleteCreditCard {
            @Override
            public String getPath() {
                return DELETE_CARD;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The template holds a single %s, and String.format ignores surplus arguments, so
                // the second cardId has no effect. Example: cardId "42" yields
                // /biz/api/v1/user/creditcard/42. A map without "cardId" gives null, which formats
                // as the text "null".
                return String.format(getPath(), params.get("cardId"), params.get("cardId"));
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        updateCreditCard {
            @Override
            public String getPath() {
                return UPDATE_CARD;
            }

            // Same substitution as deleteCreditCard, over a template with the same text. Example:
            // cardId "7" yields /biz/api/v1/user/creditcard/7.
            @Override
            public String getPath(final Map<String, String> params) {
                return String.format(getPath(), params.get("cardId"), params.get("cardId"));
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }
        },
        /**
         * Like findPasswordByPhone, this is not named elsewhere in the class and is reached
         * through resetPassword's method parameter.
         */
        findPasswordByEmail {
            @Override
            public String getPath() {
                return URL_FINDE_PASSWORD_BY_EMAIL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        },
        /**
         * Used by getUserUpcomingServiceCount; legacy endpoint type even though its path starts
         * with /biz.
         */
        getUserUpcomingServiceCount {
            @Override
            public String getPath() {
                return URL_USER_UPCOMING_SERVICE_COUNT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_LEGACY;
            }
        }
        /**
         * Closes the constant list; the methods below are defaults that any constant may override.
         */
        ;

        /**
         * Default for constants with fixed paths: the parameter map is ignored, so passing path
         * parameters to them changes nothing.
         */
        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        /**
         * Default for hasParameterizedPath; only deleteCreditCard and updateCreditCard return
         * true.
         */
        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * No constant overrides this, so every request made through ShareApiMethod is marked as
         * needing an auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

        @Override
        public int getTimeOut() {
            // 20 * 1000 milliseconds, that is 20 seconds. No constant overrides it.
            return 20 * 1000;
        }

        @Override
        public boolean shouldRetry() {
            // Default retry flag. The constants that override shouldRetry return this same value,
            // so all of them report true.
            return true;
        }
    }

    /**
     * Relative endpoint paths returned by ShareApiMethod.getPath. The legacy ones start with
     * /api/v3 and the card ones with /biz.
     */
    private static final String LIST_FACEBOOK_SETING_URL = "/api/v3/user/userpref/listfacebooksetting";
    private static final String SAVE_URL = "/api/v3/user/userpref/save";
    private static final String LIST_PUSHING_SETING_URL = "/api/v3/user/userpref/listpushnotificationsetting";
    private static final String UPDATE_USER_INFO_URL = "/api/v3/user/info";
    private static final String VERIFY_EMAIL_URL = "/api/v3/user/send/email/confirmCode";
    private static final String FIND_PASSWORD_BY_PHONE_URL = "/api/v3/user/phone/setforgetpassword";
    private static final String CONNECT_AML = "/api/v3/user/aml/connect";
    /**
     * Has no version prefix, unlike the other legacy paths.
     */
    private static final String SDK_CONNECT = "/oauth2/connect";
    private static final String SDK_CONNECT_CHECK = "/api/v3/metadata/client/check";
    private static final String REORDER_CATEGORY = "/api/v3/user/UserPref/MyBookmarkCategory/Order";
    private static final String CHANGE_USERNAME_AND_PASSWORD = "/api/v3/user/change/usernameNpassword";
    private static final String CHANGE_USERNAME = "/api/v3/user/change/username";
    private static final String CHANGE_PASSWORD = "/api/v3/user/change/password";
    private static final String ADD_CARD_COMPLETE = "/biz/api/v2/user/creditcard/add/complete";
    private static final String ADD_CARD_CREATE_SESSION = "/biz/api/v2/user/creditcard/add/createSession";
    private static final String ADD_CARD_INIT_3DS = "/biz/api/v2/user/creditcard/add/init3dSecure";
    private static final String ADD_CARD_CHECK_3DS = "/biz/api/v2/user/creditcard/add/check3dSecure";
    private static final String GET_CARD_LIST = "/biz/api/v1/user/creditcard/mycards";
    private static final String GET_CARD_LIST_WITH_OFFER = "/biz/api/v1/takeaway/mycards";
    /**
     * Format template with one %s filled from the "cardId" path parameter; UPDATE_CARD below has
     * the same text.
     */
    private static final String DELETE_CARD = "/biz/api/v1/user/creditcard/%s";
    private static final String UPDATE_CARD = "/biz/api/v1/user/creditcard/%s";
    private static final String URL_FINDE_PASSWORD_BY_EMAIL = "/api/v3/user/email/setforgetpassword";
    private static final String URL_USER_UPCOMING_SERVICE_COUNT = "/biz/api/v1/user/upcomingService/count";

    /**
     * Lazily creates the singleton. The unsynchronized first check keeps later calls lock-free;
     * the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static UserPrefManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new UserPrefManager();
                }
            }
        }
        return instance;
    }


    /**
     * Hook override. On the path that returns, it gives a new, empty list, so no extra parameters
     * are contributed through this hook.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        int zero = 2 % 2;
        ArrayList<Pair<String, String>> defaultParameters = new ArrayList<>();
        int seed = stateIndex + 87;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
        return defaultParameters;
    }

    /**
     * Shared fallback that turns a VolleyError into listener.onFailure. Example: a 404 reply gives
     * onFailure(404, 0, error, null); a timeout with no HTTP response gives onFailure(-1, 0,
     * error, null).
     */
    @Override
    public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error) {
        int zero = 2 % 2;
        int seed = stateValue + 23;
        int next = seed % 128;
        stateIndex = next;
        if (seed % 2 != 0) {
            throw null;
        }
        // A null listener means nobody is waiting for the result, so the method returns without
        // reporting anything.
        if (listener == null) {
            next += 45;
            stateValue = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // networkResponse is present only when the server actually replied; otherwise the status
        // is reported as -1.
        if (error.networkResponse != null) {
            listener.onFailure((error).networkResponse.statusCode, 0, error, null);
        } else {
            listener.onFailure(-1, 0, error, null);
        }
    }

    /***************************************************************************
     * connectAml
     ***************************************************************************/
    public void connectAml(final int countryId, final String token, final IResponseHandler<ThirdPartyAuthModel> listener, Object tag) {
        int zero = 2 % 2;

        // Posts to the AML connect endpoint with the caller's token and no form pairs. countryId
        // is mapped through CountryUrlMapping.mapping to choose the country passed to requestApi.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                // A null listener makes this handler a no-op; the later handlers use the same
                // guard.
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                // On success the listener receives the raw bytes and a null model, so callers of
                // connectAml must read response.data themselves. Any other status reports a new
                // NetworkError without a model.
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Tries to read a ThirdPartyAuthModel from the error body so the listener receives
                // server error details.
                if (error != null) {
                    try {
                        NetworkResponse networkResponse = error.networkResponse;
                        String responseString = new String(networkResponse.data);
                        Gson gson = new Gson();
                        ThirdPartyAuthModel item = gson.fromJson(responseString, ThirdPartyAuthModel.class);
                        // The model is passed together with a new NetworkError, and the original
                        // VolleyError is not forwarded.
                        listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), item);
                    } catch (Exception e) {
                        // Reached on any exception in the try, including a missing networkResponse
                        // or a body Gson cannot parse; the global handler then reports the status
                        // or -1.
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }
        };
        requestApi(false, ShareApiMethod.connectAml, CountryUrlMapping.mapping(countryId), null, token, 1, requestHandler, tag, false);
        int seed = stateIndex + 45;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            throw null;
        }
    }

    /***************************************************************************
     * sdk connect
     ***************************************************************************/
    public void sdkConnect(final String clientId, final String clientSecret, final boolean discardOldBinding,
                           final String clientToken, final String token, final String snsRefreshToken,
                           final IResponseHandler<ThirdPartyAuthModel> listener, Object tag) {
        int zero = 2 % 2;
        int keyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
        char[] encoded = {'\u2c45', '\u74b9', '\u704d', '\u321f', '\ude6e', '\u2b90', '\u9e2e', '\ueb08', '\u497b', '\ua8e6',
                '\u88f7', '\u6363', '\u1623', '\uad1b'};
        Object[] decoded = new Object[1];
        // The form key for the client secret is produced at run time by decodeString instead of
        // appearing as a literal. intern() returns the canonical String instance for that text.
        decodeString(keyLength, encoded, decoded);
        String str_temp = ((String) decoded[0]).intern();
        // Unlike connectAml, a successful response is parsed into ThirdPartyAuthModel. A parse
        // failure is logged and success is still reported, with a null model.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                ThirdPartyAuthModel item;
                try {
                    item = gson.fromJson(responseString, ThirdPartyAuthModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    item = null;
                }

                // Status is checked after parsing, so a non-200/304 reply discards any parsed
                // model and reports null.
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error-body parsing and fallback as connectAml: a parse failure or missing
                // networkResponse ends in handleGlobalErrorResponse.
                if (error != null) {
                    try {
                        NetworkResponse networkResponse = error.networkResponse;
                        String responseString = new String(networkResponse.data);
                        Gson gson = new Gson();
                        ThirdPartyAuthModel item = gson.fromJson(responseString, ThirdPartyAuthModel.class);
                        listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), item);
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }
        };

        // Form pairs in send order: client_id, the decoded secret key with clientSecret, then
        // discard_old_aml_binding, then the optional tokens.
        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        postData.add(new Pair<>("client_id", clientId));
        postData.add(new Pair<>(str_temp, clientSecret));
        String discardValue;
        // The boolean is sent as the literal text "true" or "false".
        if (!discardOldBinding) {
            discardValue = "false";
        } else {
            int seed = stateIndex + 41;
            stateValue = seed % 128;
            if (seed % 2 == 0) {
                throw null;
            }
            discardValue = "true";
        }
        postData.add(new Pair<>("discard_old_aml_binding", discardValue));
        // Each optional value is added only when non-null, so a null token is left out entirely
        // rather than sent as an empty value.
        if (clientToken != null) {
            postData.add(new Pair<>("client_token", clientToken));
        }
        if (token != null) {
            postData.add(new Pair<>("token", token));
        }
        if (snsRefreshToken != null) {
            postData.add(new Pair<>("sns_refresh_token", snsRefreshToken));
            int seed = stateValue + 59;
            stateIndex = seed % 128;
            int parity = seed % 2;
        }
        // Always maps country id 0, whatever the caller's region, and sends no bearer token
        // argument.
        requestApi(false, ShareApiMethod.sdkConnect, CountryUrlMapping.mapping(0), postData, null, 0, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * sdk connect check
     ***************************************************************************/
    public void sdkConnectCheck(final String packageName, final IResponseHandler<ORConnectCheckModel> listener, Object tag) {
        int zero = 2 % 2;
        // Success parsing follows sdkConnect, yielding an ORConnectCheckModel or null when parsing
        // fails.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                ORConnectCheckModel item;
                try {
                    item = gson.fromJson(responseString, ORConnectCheckModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    item = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // No error-body parsing here; every error goes straight to the shared handler.
                handleGlobalErrorResponse(listener, error);
            }
        };

        ArrayList<Pair<String, String>> getData = new ArrayList<>();

        // The caller's package name is the only parameter; a null name is added as a pair with a
        // null value.
        getData.add(new Pair<>("package", packageName));

        // Like sdkConnect, uses country id 0.
        requestApi(false, ShareApiMethod.sdkConnectCheck, CountryUrlMapping.mapping(0), getData, null, 0, requestHandler, tag, false, false);
        int seed = stateIndex + 51;
        stateValue = seed % 128;
        int parity = seed % 2;
    }

    /***************************************************************************
     * list facebook setting
     ***************************************************************************/
    public void listFacebookSetting(final int countryId, final IResponseHandler<List<ShareSettingListModel>> listener, Object tag) {
        int zero = 2 % 2;
        // Lists the sharing settings for a country as a list of ShareSettingListModel.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                List<ShareSettingListModel> item = null;
                try {
                    // The anonymous TypeToken subclass preserves the generic element type, so Gson
                    // builds ShareSettingListModel objects instead of untyped maps.
                    item = gson.fromJson(responseString, new TypeToken<List<ShareSettingListModel>>() {
                    }.getType());
                } catch (Exception exception) {
                    Log.w(TAG, responseString, exception);
                    ApiManager.sendLog(response, exception);
                    // A body that is an HTML page, rather than JSON, is reported with the code
                    // 9999 and the handler stops there. Other parse failures fall through with
                    // item still null.
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // Success needs both an accepted status and a parsed list. Example: a 200 reply
                // with an empty body makes Gson return null, so the listener gets onFailure(200,
                // ...).
                if ((response.statusCode == 200 || response.statusCode == 304) && item != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        };

        // No headers, form pairs or body; only the method, country and handler are supplied.
        requestApi(false, ShareApiMethod.ListFacebookSetting, CountryUrlMapping.mapping(countryId), null, null, null, null, 0, requestHandler, tag, false);
        int seed = stateValue + 119;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /***************************************************************************
     * save
     ***************************************************************************/
    public void save(final int countryId, final int type,final boolean isEnabled, final IResponseHandler<String> listener, Object tag) {
        int zero = 2 % 2;

        // Reports the response body text on success, not a parsed model.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);

                // new String never returns null, so the outcome depends only on the status code.
                if ((response.statusCode == 200 || response.statusCode == 304) && responseString != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, responseString);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        };

        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        // Both values are sent as strings. Example: type 3 and isEnabled false are sent as type=3
        // and isenabled=false.
        postData.add(new Pair<>("type", String.valueOf(type)));
        postData.add(new Pair<>("isenabled", String.valueOf(isEnabled)));

        // postData is placed in a different argument position here than in sdkConnect, which uses
        // a shorter requestApi overload.
        requestApi(false, ShareApiMethod.Save, CountryUrlMapping.mapping(countryId), null, null, postData, null, 1, requestHandler, tag, false);
        int seed = stateValue + 31;
        stateIndex = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /***************************************************************************
     * list push setting
     ***************************************************************************/
    public void listPushSetting(final int countryId, final IResponseHandler<List<ShareSettingListModel>> listener, Object tag) {
        int zero = 2 % 2;
        // Same flow as listFacebookSetting, including the 9999 code for HTML bodies, but against
        // the push-notification settings path.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                List<ShareSettingListModel> item = null;
                try {
                    item = gson.fromJson(responseString, new TypeToken<List<ShareSettingListModel>>() {
                    }.getType());
                } catch (Exception exception) {
                    Log.w(TAG, responseString, exception);
                    ApiManager.sendLog(response, exception);
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && item != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        };

        // Sends no parameters, so the country mapping is the only input from the caller.
        requestApi(false, ShareApiMethod.ListPushingSetting, CountryUrlMapping.mapping(countryId), null, null, null, null, 0, requestHandler, tag, false);
        int seed = stateIndex + 73;
        stateValue = seed % 128;
        int parity = seed % 2;
    }

    /***************************************************************************
     * Update user info
     ***************************************************************************/
    public void updateUserInfo(final String jsonBody, final int countryId, String countryCode, final IResponseHandler<UserProfileModel> listener, Object tag) {
        int zero = 2 % 2;
        int seed = stateIndex + 1;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            CountryEnum defaultCountry = CountryEnum.HK;
            StringUtils.isEmpty(countryCode);
            ((Object) null).hashCode();
            throw null;
        }
        // A non-empty countryCode takes priority. Only when it is null or empty, as judged by
        // StringUtils.isEmpty, is the numeric countryId used through mappingByCountryId.
        CountryEnum defaultCountry = CountryEnum.HK;
        CountryEnum country;
        if (StringUtils.isEmpty(countryCode)) {
            country = CountryUrlMapping.mappingByCountryId(countryId);
            int idSeed = stateIndex + 41;
            stateValue = idSeed % 128;
            int idParity = idSeed % 2;
        } else {
            country = CountryUrlMapping.mappingByCountryString(countryCode);
        }
        // Unlike most handlers here, this one has no null-listener guard, so a non-null listener
        // is required.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String responseString = new String(response.data);
                Gson gson = new Gson();
                UserProfileModel item = null;
                try {
                    item = gson.fromJson(responseString, UserProfileModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    Log.w(TAG, responseString, exception);
                    ApiManager.sendLog(response, exception);
                    // Same HTML detection as the list methods: a page body becomes failure code
                    // 9999 instead of a status-based failure.
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // A 200 reply whose body did not parse into UserProfileModel is reported as a
                // failure.
                if ((response.statusCode == 200 || response.statusCode == 304) && item != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        };

        // jsonBody is sent unchanged; this method adds no fields of its own.
        requestApi(false, ShareApiMethod.UpDateUserInfo, country, null, null, null, jsonBody, 1, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * Verify Email
     ***************************************************************************/
    public void verifyEmail(final String captchaRequestId, final String email, final int countryId, final IResponseHandler<VerifyResponse> listener, Object tag) {
        int zero = 2 % 2;
        // The captcha header is added only for a non-empty request id, so an empty id sends no
        // header at all.
        Map<String, String> headerMap = new HashMap<>();
        if (!StringUtils.isEmpty(captchaRequestId)) {
            int seed = stateIndex + 3;
            stateValue = seed % 128;
            if (seed % 2 == 0) {
                headerMap.put("x-captcha-requestId", captchaRequestId);
                int quotient = 47 / 0;
            } else {
                headerMap.put("x-captcha-requestId", captchaRequestId);
            }
        }
        // No null-listener guard here either, so a listener must be supplied.
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String responseString = new String(response.data);
                Gson gson = new Gson();
                VerifyResponse item = null;
                try {
                    item = gson.fromJson(responseString, VerifyResponse.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                }

                // Unlike updateUserInfo, success does not depend on parsing: a 200 with an
                // unparsable body reaches onSuccess with a null VerifyResponse.
                if ((response.statusCode == 200 || response.statusCode == 304)) {
                    listener.onSuccess(response.statusCode, 0, response.data, item);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Status 499 is handled here: its body is parsed into VerifyResponse and passed
                // together with the original VolleyError. Any other error, or one without a
                // response, uses the shared handler.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 499) {
                    String responseString = new String(error.networkResponse.data);
                    Gson gson = new Gson();
                    VerifyResponse item = null;
                    try {
                        item = gson.fromJson(responseString, VerifyResponse.class);
                    } catch (Exception exception) {
                        Log.e("Error", exception);
                    }
                    listener.onFailure(error.networkResponse.statusCode, 0, error, item);
                } else {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        // The email string is passed in the body position and headerMap in the header position of
        // this requestApi overload.
        requestApi(false, ShareApiMethod.verifyEmail, CountryUrlMapping.mapping(countryId), headerMap, null, null, email, 1, requestHandler, tag, false, false);
        int seed = stateValue + 67;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Generic password-reset call; the caller chooses the endpoint through the method argument,
     * such as ShareApiMethod.findPasswordByPhone or findPasswordByEmail. On success the listener
     * receives the body text. There is no null-listener guard, so a listener is required.
     */
    public void resetPassword(ApiConstants.ApiMethod method, final String jsonBody, final int countryId, final IResponseHandler<String> listener, Object tag) {
        int zero = 2 % 2;
        ApiListener requestHandler = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String responseString = new String(response.data);
                if ((response.statusCode == 200 || response.statusCode == 304) && responseString != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, responseString);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                handleGlobalErrorResponse(listener, error);
            }
        };

        // Both the endpoint and its flags come from the supplied method, so the timeout and retry
        // behaviour follow that constant.
        requestApi(false, method, CountryUrlMapping.mapping(countryId), null, null, null, jsonBody, 2, requestHandler, tag, false, false);
        int seed = stateValue + 101;
        stateIndex = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /***************************************************************************
     * Reorder category
     ***************************************************************************/
    public void reorderCategory(final String bodyJson, final int countryId, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;

        // Reports true on success and sends no response content to the listener.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // The error is written to the debug log before the shared handler runs; a null
                    // error skips both, so the listener is never called.
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        // bodyJson is forwarded unchanged as the request body.
        requestApi(false, ShareApiMethod.reorderCategory, CountryUrlMapping.mapping(countryId), null, bodyJson, 2, requestHandler, tag, false);
        int seed = stateValue + 63;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Changes username and password in one call with a caller-built JSON body. The listener gets
     * true on an accepted status; failures carry a null payload.
     */
    public void resetUsernameAndPassword(final String jsonBody, final int countryId, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;

        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Same logging-then-fallback pattern as reorderCategory; a null error leaves
                    // the listener uncalled.
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        requestApi(false, ShareApiMethod.changeUsernameAndPassword, CountryUrlMapping.mapping(countryId), null, jsonBody, 1, requestHandler, tag, false);
        int seed = stateIndex + 91;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            int quotient = 78 / 0;
        }
    }


    /**
     * Username-only variant of resetUsernameAndPassword, with the same handler and the same
     * Boolean result.
     */
    public void changeUserName(final String jsonBody, final int countryId, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;

        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        requestApi(false, ShareApiMethod.changeUserName, CountryUrlMapping.mapping(countryId), null, jsonBody, 1, requestHandler, tag, false, false);
        int seed = stateValue + 95;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /**
     * Password-only variant, with the same handler and Boolean result as changeUserName.
     */
    public void changePassword(final String jsonBody, final int countryId, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;

        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        requestApi(false, ShareApiMethod.changePassword, CountryUrlMapping.mapping(countryId), null, jsonBody, 1, requestHandler, tag, false, false);
        int seed = stateIndex + 29;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            int quotient = 74 / 0;
        }
    }

    /***************************************************************************
     * Credit Card Add Session
     ***************************************************************************/
    public void addCardCreateSession(final int countryId, PaymentGateway gateway, CardBinRangeMatchResult cardBinRangeMatchResult,
                                     final IResponseHandler<CreditCardSessionModel> listener, Object tag) {
        // Starts the card-adding sequence. The listener gets a CreditCardSessionModel, whose
        // fields the later card methods read.
        int zero = 2 % 2;
        // Despite its name, this variable holds the serialized request body sent below, not a
        // response.
        String responseString = null;
        // Stays empty; the JSON string carries the payload.
        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        // Any exception while building the body, such as a null gateway, is logged and leaves the
        // body null. The request is still sent.
        try {
            int paymentGateway = 0;
            paymentGateway = gateway.value();
            String cardBin = null;
            // Without a BIN match the card BIN field stays null; with one, the match's rule id is
            // sent in its place.
            if (cardBinRangeMatchResult != null) {
                cardBin = cardBinRangeMatchResult.getRuleId();
            } else {
                int seed = stateValue + 61;
                stateIndex = seed % 128;
                if (seed % 2 != 0) {
                    int quotient = 5 / 3;
                }
            }
            // Example: countryId 1 with no match result builds a request of (1, gateway.value(),
            // null), which Gson serializes to JSON.
            AddCardCreateSessionRequest request = new AddCardCreateSessionRequest(countryId, paymentGateway, cardBin);
            responseString = new Gson().toJson(request);
        } catch (Exception e) {
            Log.e("error", e);
        }
        // Parse failures are logged and give a null model. A status other than 200 or 304 reports
        // a null model even if parsing worked.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCardSessionModel data;
                try {
                    data = gson.fromJson(responseString, CreditCardSessionModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };
        // Card requests pass true as the first argument, where all the non-card methods above pass
        // false.
        requestApi(true, ShareApiMethod.createCreditCardSession, CountryUrlMapping.mapping(countryId), postData, responseString, 1, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * Credit Card Init 3ds
     ***************************************************************************/
    public void initCard3ds(int countryId, CreditCardSessionModel creditCardSessionModel, final IResponseHandler<CreditCard3dsInitModel> listener, Object tag) {
        int zero = 2 % 2;
        // The face-id header is added only when FaceIdHelper reports a non-null value, sent as its
        // toString text.
        Map<String, String> headerMap = new HashMap<>();
        FaceIdHelper faceIndexWrapper = new FaceIdHelper((NorviTixApplication)NorviTixApplication.dispatch(new Object[]{}, -2146534999, 2146535001, (int) System.currentTimeMillis()));
        if (faceIndexWrapper.getFaceIdVerified() != null) {
            headerMap.put("X-IsFaceIdVerified", faceIndexWrapper.getFaceIdVerified().toString());
            int seed = stateValue + 71;
            stateIndex = seed % 128;
            int parity = seed % 2;
        }

        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        String responseString = null;
        try {
            // A null session skips the body entirely, so the request is sent with a null body
            // instead of failing here.
            if (creditCardSessionModel != null) {
                // Carries the four identifiers from the session model in the order the request
                // constructor takes them: session, payment transaction, 3-D Secure and captcha
                // request ids.
                CreditCardInit3dsRequest request = new CreditCardInit3dsRequest(creditCardSessionModel.sessionId,
                        creditCardSessionModel.paymentTransactionId, creditCardSessionModel.threeDSecureId,
                        creditCardSessionModel.captchaRequestId);
                responseString = new Gson().toJson(request);
                int seed = stateValue + 59;
                stateIndex = seed % 128;
                int parity = seed % 2;
            }
        } catch (Exception e) {
            Log.e("error", e);
        }
        // Success parsing matches the other card calls, yielding CreditCard3dsInitModel or null.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCard3dsInitModel data;
                try {
                    data = gson.fromJson(responseString, CreditCard3dsInitModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // When the server replied, its body is parsed into the same model type so the
                    // listener can read error details. With no reply, the shared handler reports
                    // -1.
                    if (error.networkResponse != null) {
                        if (listener == null) {
                            return;
                        }
                        String responseString = new String(error.networkResponse.data);
                        Gson gson = new Gson();
                        CreditCard3dsInitModel data;
                        try {
                            data = gson.fromJson(responseString, CreditCard3dsInitModel.class);
                        } catch (Exception exception) {
                            Log.e("Error", exception);
                            data = null;
                        }
                        // A fresh VolleyError is passed in place of the original, so listeners get
                        // the status and parsed body but not the original error's details.
                        listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), data);
                    } else {
                        handleGlobalErrorResponse(listener, error);
                    }

                }
            }
        };
        // This is the only card call that sends headers, using the overload that also takes a
        // header map.
        requestApi(true, ShareApiMethod.initCreditCard3ds, CountryUrlMapping.mapping(countryId), headerMap, null, postData, responseString, 1, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * Credit Card Check 3ds
     ***************************************************************************/
    public void checkCard3ds(int countryId, CreditCardSessionModel creditCardSessionModel, final IResponseHandler<CreditCard3dsModel> listener, Object tag) {
        int zero = 2 % 2;

        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        String responseString = null;
        try {
            // The second request field is always null here, and browser details are created fresh
            // on every call. A null session leaves the body null.
            if (creditCardSessionModel != null) {
                CreditCardCheck3dsRequest request = new CreditCardCheck3dsRequest(creditCardSessionModel.sessionId,
                        null, CreditCardBrowserDetail.createInstance());
                responseString = new Gson().toJson(request);
            }
        } catch (Exception e) {
            Log.e("error", e);
        }
        // Same success and error handling as initCard3ds, with CreditCard3dsModel as the parsed
        // type.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCard3dsModel data;
                try {
                    data = gson.fromJson(responseString, CreditCard3dsModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (error.networkResponse != null) {
                        if (listener == null) {
                            return;
                        }
                        String responseString = new String(error.networkResponse.data);
                        Gson gson = new Gson();
                        CreditCard3dsModel data;
                        try {
                            data = gson.fromJson(responseString, CreditCard3dsModel.class);
                        } catch (Exception exception) {
                            Log.e("Error", exception);
                            data = null;
                        }
                        // As in initCard3ds, a new VolleyError replaces the original when the
                        // server body is forwarded.
                        listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), data);
                    } else {
                        handleGlobalErrorResponse(listener, error);
                    }

                }
            }
        };
        // No header map; the body is the only payload.
        requestApi(true, ShareApiMethod.checkCreditCard3ds, CountryUrlMapping.mapping(countryId), postData, responseString, 1, requestHandler, tag, false, false);
        int seed = stateIndex + 65;
        stateValue = seed % 128;
        if (seed % 2 == 0) {
            int quotient = 25 / 0;
        }
    }

    /***************************************************************************
     * Credit Card Add Complete
     ***************************************************************************/
    public void addCardComplete(int countryId, CreditCardSessionModel creditCardSessionModel, final IResponseHandler<CreditCardModel> listener, Object tag) {
        int zero = 2 % 2;
        String responseString = null;
        ArrayList<Pair<String, String>> postData = new ArrayList<>();
        try {
            if (creditCardSessionModel != null) {
                String encryptedCardNumber;
                // The encrypted card number comes from the session's BIN match result and is null
                // when no match was recorded.
                if (creditCardSessionModel.cardBinRangeMatchResult == null) {
                    int seed = stateValue + 67;
                    stateIndex = seed % 128;
                    int parity = seed % 2;
                    encryptedCardNumber = null;
                } else {
                    encryptedCardNumber = creditCardSessionModel.cardBinRangeMatchResult.getEncryptedCardNumber();
                    int seed = stateValue + 35;
                    stateIndex = seed % 128;
                    int parity = seed % 2;
                }
                // Example: a session without a match result builds (sessionId, cardDisplayName,
                // null). A null session skips this and sends a null body.
                AddCardCompleteRequest request = new AddCardCompleteRequest(creditCardSessionModel.sessionId, creditCardSessionModel.cardDisplayName, encryptedCardNumber);
                responseString = new Gson().toJson(request);
            }
        } catch (Exception e) {
            Log.e("error", e);
        }
        // On success the listener receives the stored card as a CreditCardModel, or null if the
        // body did not parse.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCardModel data;
                try {
                    data = gson.fromJson(responseString, CreditCardModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Error bodies are parsed into CreditCardModel when a response exists;
                    // otherwise the shared handler reports -1.
                    if (error.networkResponse != null) {
                        if (listener == null) {
                            return;
                        }
                        String responseString = new String(error.networkResponse.data);
                        Gson gson = new Gson();
                        CreditCardModel data;
                        try {
                            data = gson.fromJson(responseString, CreditCardModel.class);
                        } catch (Exception exception) {
                            Log.e("Error", exception);
                            data = null;
                        }
                        listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), data);
                    } else {
                        handleGlobalErrorResponse(listener, error);
                    }

                }
            }
        };
        // Last step of the card-adding sequence, sent with the same argument shape as
        // checkCard3ds.
        requestApi(true, ShareApiMethod.addCreditCardComplete, CountryUrlMapping.mapping(countryId), postData, responseString, 1, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * Get CreditCard List With Offers
     ***************************************************************************/
    public void getCreditCardListWithOffer(final int countryId, final IResponseHandler<CreditCardListModel> listener, Object tag) {
        int zero = 2 % 2;
        // Parses the card list into CreditCardListModel; unparsable success bodies give a null
        // model.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCardListModel data;
                try {
                    data = gson.fromJson(responseString, CreditCardListModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        ArrayList<Pair<String, String>> getData = new ArrayList<>();
        // The same countryId chooses the country mapping and is also sent as the regionId query
        // value.
        getData.add(new Pair<>("regionId", String.valueOf(countryId)));
        requestApi(true, ShareApiMethod.getCreditCardListWithOffer, CountryUrlMapping.mapping(countryId), getData, null, 0, requestHandler, tag, false, false);
        int seed = stateValue + 13;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /***************************************************************************
     * Get Credit Card List
     ***************************************************************************/
    /** Without the membership filters: CreditCardRepository's form. */
    public void getCreditCardList(int countryId, IResponseHandler<CreditCardListModel> listener, Object tag) {
        // Passing false and null means the membership pairs are never added below.
        getCreditCardList(countryId, false, null, listener, tag);
    }

    /**
     * Full form of the card list request. Membership filters are sent only when pointType is
     * non-empty; isVerified is ignored otherwise.
     */
    public void getCreditCardList(final int countryId, boolean isVerified, String pointType, final IResponseHandler<CreditCardListModel> listener, Object tag) {
        int zero = 2 % 2;
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                CreditCardListModel data;
                try {
                    data = gson.fromJson(responseString, CreditCardListModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        ArrayList<Pair<String, String>> getData = new ArrayList<>();
        // Both checks must pass. Example: isVerified true with pointType "P" adds
        // membershipConnected=true and membershipPointType=P, while an empty pointType sends no
        // parameters.
        if (pointType != null) {
            int seed = stateValue + 101;
            stateIndex = seed % 128;
            int parity = seed % 2;
            if (pointType.length() > 0) {
                getData.add(new Pair<>("membershipConnected", String.valueOf(isVerified)));
                getData.add(new Pair<>("membershipPointType", pointType));
                int nextSeed = stateIndex + 91;
                stateValue = nextSeed % 128;
                if (nextSeed % 2 == 0) {
                    int remainder = 5 % 3;
                }
            }
        }
        // getData may be empty, in which case the request carries no query pairs.
        requestApi(true, ShareApiMethod.getCreditCardList, CountryUrlMapping.mapping(countryId), getData, null, 0, requestHandler, tag, false, false);
    }

    /***************************************************************************
     * Delete Credit Card
     ***************************************************************************/
    public void deleteCreditCard(final int countryId, String cardId, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;
        // String.valueOf turns a null cardId into the text "null", which then ends up in the path.
        Map<String, String> pathParameters = new HashMap<>();
        pathParameters.put("cardId", String.valueOf(cardId));
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                // Unlike most methods here, failure sends false as the payload instead of null.
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        // The path parameters fill DELETE_CARD through
        // ShareApiMethod.deleteCreditCard.getPath(params). Example: cardId "42" gives
        // /biz/api/v1/user/creditcard/42.
        requestApi(true, ShareApiMethod.deleteCreditCard, CountryUrlMapping.mapping(countryId), null, pathParameters, null, null, 3, requestHandler, tag, false, false);
        int seed = stateValue + 35;
        stateIndex = seed % 128;
        int parity = seed % 2;
    }

    /***************************************************************************
     * Update Credit Card
     ***************************************************************************/
    public void updateCreditCard(final int countryId, String cardId, final String requestJson, final IResponseHandler<Boolean> listener, Object tag) {
        int zero = 2 % 2;
        // Same path-parameter setup as deleteCreditCard, including the "null" text for a null
        // cardId.
        Map<String, String> pathParameters = new HashMap<>();
        pathParameters.put("cardId", String.valueOf(cardId));
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        // requestJson is sent as the body to the card-specific path built from pathParameters.
        requestApi(true, ShareApiMethod.updateCreditCard, CountryUrlMapping.mapping(countryId), null, pathParameters, null, requestJson, 2, requestHandler, tag, false, false);
        int seed = stateValue + 39;
        stateIndex = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    /***************************************************************************
     * Get UserUpComingService Info
     ***************************************************************************/

    public void getUserUpcomingServiceCount(final int countryId, final IResponseHandler<UserUpcomingServiceCountResponseModel> listener, Object tag) {
        int zero = 2 % 2;
        // On success the listener receives the count model, or null if the body did not parse.
        ApiListener requestHandler = new ApiListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String responseString = new String(response.data);
                Gson gson = new Gson();
                UserUpcomingServiceCountResponseModel data;
                try {
                    data = gson.fromJson(responseString, UserUpcomingServiceCountResponseModel.class);
                } catch (Exception exception) {
                    Log.e("Error", exception);
                    data = null;
                }
                if (response.statusCode != 200 && response.statusCode != 304) {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                } else {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        ArrayList<Pair<String, String>> getData = new ArrayList<>();
        // countryId is sent as a query value as well as selecting the country.
        getData.add(new Pair<>("countryId", String.valueOf(countryId)));
        // Resolves the country with mappingByCountryId, the same mapping updateUserInfo uses when
        // no country code is given, instead of mapping.
        requestApi(true, ShareApiMethod.getUserUpcomingServiceCount, CountryUrlMapping.mappingByCountryId(countryId), getData, null, 0, requestHandler, tag, false, false);
        int seed = stateIndex + 117;
        stateValue = seed % 128;
        int parity = seed % 2;
    }

    // Decodes the obfuscated character array and stores the first "length" characters in result[0].
    private static void decodeString(int length, char[] chars, Object[] result) {
        int zero = 2 % 2;
        // Holds the read position over chars; it is advanced by DataStoreUtils.w at the end of
        // each pass.
        IndexHolder position = new IndexHolder();
        // Output buffer the same size as the input; only its first length characters become the
        // result.
        char[] array = new char[chars.length];
        position.index = 0;
        char[] charBuff = new char[2];
        while (position.index < chars.length) {
            int seed = rollingSeedA + 29;
            rollingSeedB = seed % 128;
            int parity = seed % 2;
            int augBuff = 58224;
            if (parity == 0) {
                charBuff[1] = chars[position.index];
                charBuff[0] = chars[position.index];
            } else {
                charBuff[0] = chars[position.index];
                charBuff[1] = chars[position.index + 1];
            }
            int round = 0;
            // Each block goes through 16 rounds that mix the two characters with the four key
            // characters, changing augBuff by the same step every round.
            while (round < 16) {
                char high = charBuff[1];
                char low = charBuff[0];
                char mixed = Interceptor4addFatigueAction.u(high,
                        low + augBuff ^ (low << 4) + (char) (int) (keyC ^ 0x9980280e9c6049ffL), low >>> 5,
                        keyD);
                charBuff[1] = mixed;
                charBuff[0] = Interceptor4addFatigueAction.u(charBuff[0],
                        mixed + augBuff ^ (mixed << 4) + (char) (int) (keyA ^ 0x9980280e9c6049ffL), mixed >>> 5,
                        keyB);
                augBuff -= 40503;
                round++;
                int roundSeed = rollingSeedB + 73;
                rollingSeedA = roundSeed % 128;
                int roundParity = roundSeed % 2;
            }
            // Both block characters are written back at the current position before the position
            // advances.
            array[position.index] = charBuff[0];
            array[position.index + 1] = charBuff[1];
            DataStoreUtils.w(position, position);
        }
        // String(char[], int, int) throws if length exceeds the array size, so callers must pass a
        // length no larger than chars.length.
        result[0] = new String(array, 0, length);
    }

    private static int stateValue = 1;
    /**
     * Key characters read by decodeString; they hold zero until initKeys runs from the static
     * initializer.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int stateIndex = 0;
    private static int rollingSeedA;
    private static int rollingSeedB = 1;

    static {
        // Runs once at class initialization, after the field initializers above it and before any
        // static method such as getInstance can run, so decodeString always sees the key
        // characters already set.
        initKeys();
        int seed = stateIndex + 97;
        stateValue = seed % 128;
        int parity = seed % 2;
    }

    // Keys used by decodeString.
    static void initKeys() {
        // Assigns fixed values, so repeated calls leave the keys unchanged.
        keyB = '\u75d3';
        keyA = '\u3a0d';
        keyC = '\u7aef';
        keyD = '\u74a1';
    }
}
