/*
 * Wraps a set of payment HTTP endpoints (session creation and update, 3-D Secure init and check,
 * payment completion, a gateway-bypass completion, and campaign offer lookup) around the inherited
 * requestApi call, through one shared singleton. Each public method builds a JSON body or query
 * list, picks a PaymentApiMethod that supplies path, timeout, retry and auth settings, and passes
 * an ApiListener that decodes the reply with Gson into the caller's model type. Responses with
 * status 200 or 304 go to IResponseHandler.onSuccess and any other status goes to onFailure. The
 * CreditCardSessionModel returned by createSession and updateSession is the input type for
 * initThreeDs and checkThreeDs. No per-call state is kept on the manager; each call carries its
 * own handler and tag.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.models.BypassPaymentCompleteResult;
import com.norvitix.android.network.models.CompletePaymentRequest;
import com.norvitix.android.network.models.CreateSessionRequest;
import com.norvitix.android.network.models.CreditCardCheck3dsRequest;
import com.norvitix.android.network.models.CreditCardInit3dsRequest;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardBrowserDetail;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.FaceIdHelper;

/**
 * Relies on the parent NorviTixLegacyApiManager for requestApi and handleGlobalErrorResponse. The
 * class holds no fields besides the singleton instance, so concurrent calls share nothing but that
 * reference.
 */
public class PaymentManager extends NorviTixLegacyApiManager {

    // region CODE - Network API
    private static final String PATH_COMPLETE = "/biz/api/v2/payment/mpgs/complete";
    /**
     * This is the v1 completion path, used only by BypassGatewayPaymentComplete; every other
     * payment path here is under the v2 mpgs prefix.
     */
    private static final String PATH_COMPLETE_V1 = "/biz/api/v1/payment/complete";
    private static final String PATH_CREATE_SESSION = "/biz/api/v2/payment/mpgs/createSession";
    private static final String PATH_CHECK_3DS = "/biz/api/v2/payment/mpgs/check3dSecure";
    private static final String PATH_INIT_3DS = "/biz/api/v2/payment/mpgs/init3dSecure";
    private static final String PATH_UPDATE_SESSION = "/biz/api/v2/payment/mpgs/updateSession";
    /**
     * The single %s is filled by GetCampaignOffer.getPath(Map) with the "PoiID" entry; calling the
     * no-argument getPath() returns the template with the placeholder still in it.
     */
    private static final String PATH_CAMPAIGN_OFFER = "/biz/api/v1/offer/campaign/%s";

    /**
     * Each constant describes one endpoint. The shared methods at the bottom of the enum give
     * every constant auth-token use, endpoint type OR_V3, a 30 s timeout, a fixed path, no
     * parameterized path and retry enabled, unless the constant overrides them.
     */
    public enum PaymentApiMethod implements ApiConstants.ApiMethod {
        /**
         * The overrides in this constant and the next four return the same values as the enum-wide
         * defaults. Only their paths differ.
         */
        PaymentCreateSession {

            @Override
            public String getPath() {
                return PATH_CREATE_SESSION;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        PaymentInit3DS {

            @Override
            public String getPath() {
                return PATH_INIT_3DS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        PaymentCheck3DS {

            @Override
            public String getPath() {
                return PATH_CHECK_3DS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        PaymentUpdate {

            @Override
            public String getPath() {
                return PATH_UPDATE_SESSION;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        PaymentComplete {

            @Override
            public String getPath() {
                return PATH_COMPLETE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        GetCampaignOffer {

            @Override
            public String getPath(final Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("PoiID"));
            }

            @Override
            public String getPath() {
                return PATH_CAMPAIGN_OFFER;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        /**
         * Keeps the enum-wide shouldRetry (true). It also keeps the default getPath(Map), so its
         * path stays "/biz/api/v1/payment/complete" whatever parameters are passed.
         */
        BypassGatewayPaymentComplete {

            @Override
            public String getPath() {
                return PATH_COMPLETE_V1;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        };

        @Override
        public boolean isNeedAuthToken() {
            // Every endpoint in this enum asks for the auth token; no constant overrides this.
            return true;
        }

        @Override
        public String getPath(Map<String, String> parameters) {
            return getPath();
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public int getTimeOut() {
            // 30 * 1000 = 30000 milliseconds, the timeout for every payment endpoint, since no
            // constant overrides it.
            return 30 * 1000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public boolean shouldRetry() {
            return true;
        }
    }
    // endregion

    // region CODE - Singleton pattern
    private static final Object LOCK = new Object();
    /**
     * volatile makes a fully constructed instance visible to other threads once the reference is
     * set, which the unlocked first check in getInstance depends on.
     */
    private static volatile PaymentManager instance;

    /**
     * Double-checked locking. The outer check avoids taking LOCK after the first creation. The
     * inner check stops two threads that both saw null from each creating a manager.
     */
    public static PaymentManager getInstance() {
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new PaymentManager();
                }
            }
        }
        return instance;
    }
    // endregion

    // region CODE - Payment Gateway
    public void createSession(final int regionId, final int poiId, final int transactionId, final PaymentGateway paymentGateway, final String dynamicData, final PaymentParameters paymentParamters, final IResponseHandler<CreditCardSessionModel> handler, final Object tag) {
        // Stays empty. Session creation sends its data only in the JSON body, not as query
        // parameters.
        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();

        final String accountId;

        // A non-null PaymentParameters takes precedence: its gateway account id, turned into a
        // string, is used as accountId and dynamicData is ignored. Only when paymentParamters is
        // null is dynamicData sent as the account id, and it may itself be null.
        if (null != paymentParamters) {
            accountId = String.valueOf(paymentParamters.getPaymentGatewayAccountId());
        } else {
            accountId = dynamicData;

        }

        final Integer pPoiId;

        // -1 is the caller's "no POI" marker and becomes null. Example: poiId -1 gives pPoiId
        // null, and poiId 7 gives 7. transactionId below follows the same rule.
        if (poiId == -1) {
            pPoiId = null;
        } else {
            pPoiId = poiId;
        }

        final Integer ptransactionId;

        if (transactionId == -1) {
            ptransactionId = null;
        } else {
            ptransactionId = transactionId;
        }


        // Gson's default settings skip null fields, so a -1 poiId or transactionId leaves that key
        // out of the JSON body entirely rather than sending it as null.
        final CreateSessionRequest createSessionRequest = new CreateSessionRequest(regionId, pPoiId, ptransactionId, paymentGateway, accountId);

        requestApi(true, PaymentApiMethod.PaymentCreateSession, CountryUrlMapping.mapping(regionId), queryList, new Gson().toJson(createSessionRequest), 1, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse response) {
                // With no handler, the reply is dropped without being decoded.
                if (null == handler) {
                    return;
                }

                // new String(byte[]) decodes the body with the platform default charset.
                final String jsonString = new String(response.data);

                final Gson gson = new Gson();

                CreditCardSessionModel model;
                try {
                    // A malformed body is only logged. The model becomes null, and the status
                    // check below still decides between success and failure, so onSuccess can
                    // receive a null model.
                    model = gson.fromJson(jsonString, CreditCardSessionModel.class);
                } catch (Exception e) {
                    Log.e("Error", e);
                    model = null;
                }

                // Only 200 and 304 count as success. Any other code that reaches onResponse is
                // reported as a failure.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    handler.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    // Failure gets a new NetworkError and a null model, so any decoded body is not
                    // passed on here.
                    handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError error) {
                // A null error is ignored and the handler is never called.
                if (null != error) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    // Unlike the 3DS and completion calls, this error path always hands off to
                    // handleGlobalErrorResponse, even when the server sent a response body.
                    handleGlobalErrorResponse(handler, error);
                }
            }
        }, tag, false, false);
    }

    /**
     * Sends the caller's CreditCardUpdateRequest as-is as JSON and decodes the reply into the same
     * CreditCardSessionModel type as createSession. Success and failure are handled the same way
     * as there.
     */
    public void updateSession(final int regionId, final CreditCardUpdateRequest updateRequest, final IResponseHandler<CreditCardSessionModel> handler, final Object tag) {
        // Passes null as the query list, where the other methods pass a list; no query parameters
        // are sent either way.
        requestApi(true, PaymentApiMethod.PaymentUpdate, CountryUrlMapping.mapping(regionId), null, new Gson().toJson(updateRequest), 1, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse response) {
                if (null == handler) {
                    return;
                }

                final String jsonString = new String(response.data);

                final Gson gson = new Gson();

                CreditCardSessionModel model;
                try {
                    model = gson.fromJson(jsonString, CreditCardSessionModel.class);
                } catch (Exception e) {
                    Log.e("Error", e);
                    model = null;
                }

                if (response.statusCode == 200 || response.statusCode == 304) {
                    handler.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError error) {
                if (null != error) {
                    LogManager.debug("paymentUpdateSession >>> " + error);
                    handleGlobalErrorResponse(handler, error);
                }
            }
        }, tag, false, false);
    }

    /**
     * 3DS init request.
     * Sends the X-IsFaceIdVerified header when a face ID verification state is available.
     */
    public void initThreeDs(final int regionId, final CreditCardSessionModel model, final IResponseHandler<CreditCard3dsInitModel> handler, final Object tag) {
        // A new FaceIdHelper is created on every call. The header is added only when
        // getFaceIdVerified() returns non-null, so an unknown state sends no header at all rather
        // than a default value.
        final Map<String, String> headers = new HashMap<String, String>();
        final FaceIdHelper faceIdHelper = new FaceIdHelper((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()));
        if (faceIdHelper.getFaceIdVerified() != null) {
            // The header value is the toString() of the verified state as returned by
            // FaceIdHelper.
            headers.put("X-IsFaceIdVerified", faceIdHelper.getFaceIdVerified().toString());
        }
        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();
        String body = null;

        // With a null model, or if building the request throws, body stays null and the request is
        // still sent without a body.
        if (null != model) {
            try {
                // Copies the session id, payment transaction id, 3-D Secure id and captcha request
                // id from the session model into the init request.
                CreditCardInit3dsRequest request = new CreditCardInit3dsRequest(model.sessionId, model.paymentTransactionId, model.threeDSecureId, model.captchaRequestId);
                body = new Gson().toJson(request);
            } catch (final Exception ex) {
                Log.e("error", ex);
            }
        }

        // This overload also takes headers and path parameters. Path parameters are null here
        // because PaymentInit3DS has a fixed path.
        requestApi(true,
                PaymentApiMethod.PaymentInit3DS,
                CountryUrlMapping.mapping(regionId),
                headers,
                null,
                queryList,
                body,
                1,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (null == handler) {
                            return;
                        }

                        final String jsonString = new String(response.data);

                        final Gson gson = new Gson();

                        CreditCard3dsInitModel model;
                        try {
                            model = gson.fromJson(jsonString, CreditCard3dsInitModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            model = null;
                        }

                        if (response.statusCode == 200 || response.statusCode == 304) {
                            handler.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if (null != error) {
                            // An error that carries an HTTP response, such as a 4xx or 5xx, is
                            // decoded here instead of going to the global handler. This lets the
                            // caller read the server's error fields from the model.
                            if (null != error.networkResponse) {
                                if (null == handler) {
                                    return;
                                }

                                // The error body is decoded into the same model type as a success.
                                // If decoding fails, the model is null but onFailure is still
                                // called.
                                final String jsonString = new String(error.networkResponse.data);
                                final Gson gson = new Gson();

                                CreditCard3dsInitModel model;
                                try {
                                    model = gson.fromJson(jsonString, CreditCard3dsInitModel.class);
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                    model = null;
                                }
                                // The status code comes from the HTTP response, but the error
                                // passed on is a new empty VolleyError rather than the original.
                                handler.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                // Without a network response, for example on a timeout or with no
                                // connection, there is no body to decode, so shared error handling
                                // takes over.
                                handleGlobalErrorResponse(handler, error);
                            }
                        }
                    }
                },
                tag, false, false);
    }

    /**
     * 3DS check request.
     * Sends the X-IsFaceIdVerified header when a face ID verification state is available.
     */
    public void checkThreeDs(final int regionId, final CreditCardSessionModel model, final IResponseHandler<CreditCard3dsModel> handler, final Object tag) {
        // The header is built the same way as in initThreeDs, once per call.
        final Map<String, String> headers = new HashMap<String, String>();
        final FaceIdHelper faceIdHelper = new FaceIdHelper((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()));
        if (faceIdHelper.getFaceIdVerified() != null) {
            headers.put("X-IsFaceIdVerified", faceIdHelper.getFaceIdVerified().toString());
        }

        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();
        String body = null;

        if (null != model) {
            try {
                // The amount is converted with Double.valueOf, and browser details come from
                // CreditCardBrowserDetail.createInstance(). Any exception while building the
                // request, such as an unparsable amount, is logged and leaves body null, and the
                // call then goes out with no body.
                CreditCardCheck3dsRequest request = new CreditCardCheck3dsRequest(model.sessionId, Double.valueOf(model.amount), CreditCardBrowserDetail.createInstance());
                body = new Gson().toJson(request);
            } catch (final Exception ex) {
                Log.e("error", ex);
            }
        }

        requestApi(true,
                PaymentApiMethod.PaymentCheck3DS,
                CountryUrlMapping.mapping(regionId),
                headers,
                null,
                queryList,
                body,
                1,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (null == handler) {
                            return;
                        }
                        final String jsonString = new String(response.data);
                        final Gson gson = new Gson();

                        CreditCard3dsModel model;
                        try {
                            model = gson.fromJson(jsonString, CreditCard3dsModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            model = null;
                        }

                        // Same status rule as the other calls: 200 or 304 gives onSuccess with the
                        // decoded CreditCard3dsModel, possibly null.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            handler.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if (null != error) {
                            // HTTP errors are decoded into CreditCard3dsModel, like initThreeDs
                            // does with its own model type.
                            if (null != error.networkResponse) {
                                if (null == handler) {
                                    return;
                                }
                                final String jsonString = new String(error.networkResponse.data);
                                final Gson gson = new Gson();

                                CreditCard3dsModel model;
                                try {
                                    model = gson.fromJson(jsonString, CreditCard3dsModel.class);
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                    model = null;
                                }
                                handler.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                handleGlobalErrorResponse(handler, error);
                            }
                        }
                    }
                },
                tag, false, false);
    }

    /**
     * 3DS complete request.
     * Sends the X-IsFaceIdVerified header when a face ID verification state is available.
     */
    public void completePayment(final int regionId, final CreditCard3dsSessionRequest model, final IResponseHandler<CreditCardModel> handler, final Object tag) {
        // Takes a CreditCard3dsSessionRequest, not the session model. Only its session id and
        // membership-point settings go into the body.
        final Map<String, String> headers = new HashMap<String, String>();
        final FaceIdHelper faceIdHelper = new FaceIdHelper((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()));
        if (faceIdHelper.getFaceIdVerified() != null) {
            headers.put("X-IsFaceIdVerified", faceIdHelper.getFaceIdVerified().toString());
        }
        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();
        String body = null;

        if (null != model) {
            try {
                // getUseMembershipPoint and getMembershipPointType are copied unchanged. A null
                // model or a failure here leaves body null.
                CompletePaymentRequest request = new CompletePaymentRequest(model.sessionId, model.getUseMembershipPoint(), model.getMembershipPointType());
                body = new Gson().toJson(request);
            } catch (final Exception ex) {
                Log.e("error", ex);
            }
        }

        requestApi(true,
                PaymentApiMethod.PaymentComplete,
                CountryUrlMapping.mapping(regionId),
                headers,
                null,
                queryList,
                body,
                1,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (null == handler) {
                            return;
                        }

                        final String jsonString = new String(response.data);

                        final Gson gson = new Gson();

                        CreditCardModel model;
                        try {
                            model = gson.fromJson(jsonString, CreditCardModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            model = null;
                        }

                        // On 200 or 304 the decoded CreditCardModel, possibly null, goes to
                        // onSuccess. Other statuses drop the model.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            handler.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if (null != error) {
                            if (null != error.networkResponse) {
                                if (null == handler) {
                                    return;
                                }
                                final String jsonString = new String(error.networkResponse.data);
                                final Gson gson = new Gson();

                                CreditCardModel model;
                                try {
                                    model = gson.fromJson(jsonString, CreditCardModel.class);
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                    model = null;
                                }
                                // As in the 3DS calls, an HTTP error body decoded as
                                // CreditCardModel reaches the caller through onFailure.
                                handler.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                handleGlobalErrorResponse(handler, error);
                            }
                        }
                    }
                },
                tag, false, false);
    }

    public void bypassComplete(final int regionId, final int poiId, final String requestBody, final IResponseHandler<BypassPaymentCompleteResult> handler, final Object tag) {
        // Adds the same optional face-verification header as the 3DS and completion calls.
        final Map<String, String> headers = new HashMap<String, String>();
        final FaceIdHelper faceIdHelper = new FaceIdHelper((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()));
        if (faceIdHelper.getFaceIdVerified() != null) {
            headers.put("X-IsFaceIdVerified", faceIdHelper.getFaceIdVerified().toString());
        }
        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();
        // poiId -1 leaves the poiId query parameter out, while regionId is always added. Example:
        // regionId 3 and poiId -1 send only regionId=3; poiId 12 sends poiId=12 and regionId=3.
        if (poiId != -1) {
            queryList.add(new Pair("poiId", String.valueOf(poiId)));
        }
        queryList.add(new Pair("regionId", String.valueOf(regionId)));

        // The caller's requestBody string is sent unchanged; this method does no JSON
        // serialization of its own.
        requestApi(true,
                PaymentApiMethod.BypassGatewayPaymentComplete,
                CountryUrlMapping.mapping(regionId),
                headers,
                null,
                queryList,
                requestBody,
                1,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (null == handler) {
                            return;
                        }

                        final String jsonString = new String(response.data);

                        final Gson gson = new Gson();

                        BypassPaymentCompleteResult result;
                        try {
                            // The reply is decoded as BypassPaymentCompleteResult. Success and
                            // failure follow the same 200/304 rule and null-on-parse-failure
                            // behaviour as the other calls.
                            result = gson.fromJson(jsonString, BypassPaymentCompleteResult.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            result = null;
                        }

                        if (response.statusCode == 200 || response.statusCode == 304) {
                            handler.onSuccess(response.statusCode, 0, response.data, result);
                        } else {
                            handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (null != error) {
                            if (null != error.networkResponse) {
                                if (null == handler) {
                                    return;
                                }

                                final String jsonString = new String(error.networkResponse.data);

                                final Gson gson = new Gson();

                                BypassPaymentCompleteResult result;
                                try {
                                    result = gson.fromJson(jsonString, BypassPaymentCompleteResult.class);
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                    result = null;
                                }

                                // An HTTP error body is decoded into BypassPaymentCompleteResult
                                // and passed to onFailure with the response status code.
                                handler.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), result);
                            } else {
                                handleGlobalErrorResponse(handler, error);
                            }
                        }
                    }
                },
                tag, false, false);

    }
    // endregion

    public void getCampaignOffer(final int regionId, final int couponId, final IResponseHandler<MenuOfferModel> handler, final Object tag) {
        // regionId goes in the query string. No request body and no extra headers are sent for
        // this lookup.
        final ArrayList<Pair<String, String>> queryList = new ArrayList<>();
        queryList.add(new Pair("regionId", String.valueOf(regionId)));

        Map<String, String> pathParameters = new HashMap<>();
        // couponId is stored under the "PoiID" key because that is the key
        // GetCampaignOffer.getPath(Map) reads. Renaming the key here alone would put "null" into
        // the URL path.
        pathParameters.put("PoiID", String.valueOf(couponId));

        requestApi(true,
                PaymentApiMethod.GetCampaignOffer,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameters,
                queryList,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (null == handler) {
                            return;
                        }

                        final String jsonString = new String(response.data);

                        final Gson gson = new Gson();

                        MenuOfferModel model;
                        try {
                            model = gson.fromJson(jsonString, MenuOfferModel.class);
                        } catch (Exception e) {
                            Log.e("Error", e);
                            model = null;
                        }

                        // A 200 or 304 reply yields the decoded MenuOfferModel, which is null if
                        // the body could not be parsed.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            handler.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            handler.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        if (null != error) {
                            if (null != error.networkResponse) {
                                if (null == handler) {
                                    return;
                                }

                                final String jsonString = new String(error.networkResponse.data);

                                final Gson gson = new Gson();

                                MenuOfferModel model;
                                try {
                                    model = gson.fromJson(jsonString, MenuOfferModel.class);
                                } catch (Exception e) {
                                    Log.e("Error", e);
                                    model = null;
                                }

                                // HTTP errors carry their decoded MenuOfferModel to onFailure,
                                // along with the response status code.
                                handler.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                handleGlobalErrorResponse(handler, error);
                            }
                        }
                    }
                },
                tag, false, false);
    }
}
