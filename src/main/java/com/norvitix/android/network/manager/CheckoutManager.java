/*
 * Requests checkout payment information for booking menus, vouchers and other order types by
 * sending a POST body, then passes the parsed CheckoutPaymentInfoModel to the caller's listener.
 * Each public method picks a CheckoutApiMethod constant and calls requestApi with an ApiListener.
 * That listener parses the body with Gson and maps the HTTP status and parse result to onSuccess
 * or onFailure. Voucher and takeaway requests share state with two cache singletons: when
 * cacheResponse is set the cache is asked first and a true answer skips the network. A parsed
 * response is stored in the cache, and an error response invalidates it.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.CheckoutPaymentInfoModel;
import com.belritec.util.Log;

import org.apache.http.HttpStatus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CheckoutManager extends NorviTixLegacyApiManager {
    private static final String TAG = CheckoutManager.class.getSimpleName();

    private static volatile CheckoutManager instance = null;
    private static final Object syncLock = new Object();

    private CheckoutManager() {}

    /**
     * Double-checked locking on the volatile instance: the second null test inside syncLock keeps
     * racing threads from building two instances.
     */
    public static CheckoutManager getInstance () {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new CheckoutManager();
                }
            }
        }
        return instance;
    }

    /**
     * The tag is handed to requestApi with the request. This method neither reads nor writes any
     * cache.
     */
    public void getBookingMenuCheckoutPayment(final int region, String body, final IResponseHandler<CheckoutPaymentInfoModel> listener,
                                              final Object tag) {
        // No query pairs are sent. The region only selects the base URL through CountryUrlMapping,
        // and body carries the request content.
        requestApi(false, CheckoutApiMethod.GetBookingMenuCheckoutPaymentList, CountryUrlMapping.mapping(region), null, null,
                null, body, Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse endpointResponse) {
                        // A missing listener drops the response before parsing, so unlike the
                        // voucher and generic methods this one accepts a null listener.
                        if (listener == null) {
                            return;
                        }
                        String responseString = new String(endpointResponse.data);
                        // Logs the whole raw body at debug level before parsing.
                        Log.d("js=", responseString);
                        Gson gson = new Gson();
                        CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                        try {
                            Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                            }.getType();
                            checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                        } catch (Exception e) {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(endpointResponse, e);
                            // An HTML body ends the call with code 9999. Other parse failures go
                            // on to the status check with a null model.
                            if (responseString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Only a 200 or 304 status with a non-null model succeeds. Anything else
                        // reaches onFailure with the received status.
                        if (endpointResponse.statusCode == HttpStatus.SC_OK || endpointResponse.statusCode == HttpStatus.SC_NOT_MODIFIED) {
                            if (null != checkoutPaymentInfoModel ) {
                                listener.onSuccess(endpointResponse.statusCode, 0, endpointResponse.data, checkoutPaymentInfoModel);
                            } else {
                                listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                            }
                        } else {
                            listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError volleyError) {
                        // Returns before any parsing when no listener was given.
                        if (listener == null) {
                            return;
                        }
                        if (volleyError != null) {
                            CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                            // Stays -1 when the error carries no network response, so the caller
                            // can tell that no HTTP status arrived.
                            int statusCode = -1;

                            if (volleyError.networkResponse != null) {
                                statusCode = volleyError.networkResponse.statusCode;
                                // An error body may still hold a payment model, so it is parsed
                                // and passed on. A parse failure here is only logged and leaves
                                // the model null.
                                String responseString = new String(volleyError.networkResponse.data);
                                Gson gson = new Gson();
                    try {
                                    Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                                    }.getType();
                        checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                    } catch (Exception e) {
                                    Log.w(TAG, responseString, e);
                                }
                            }
                            // The caller gets a new VolleyError, not the received one, so details
                            // reach it only through statusCode and the model. A null listener
                            // returns earlier.
                            listener.onFailure(statusCode, 0, new VolleyError(), checkoutPaymentInfoModel);
                        } else {
                            // Reached only for a null error, which is passed on as null.
                            handleGlobalErrorResponse(listener, volleyError);
                        }
                    }
                }, tag, false, false);
    }

    /**
     * The listener must be non-null, because both the response path and the error path call it
     * without a check.
     */
    public void getVoucherCheckoutPayment(final int region, int couponId, int quantity, String body, final IResponseHandler<CheckoutPaymentInfoModel> listener,
                                          final Object tag, boolean cacheResponse) {

        if (cacheResponse) {
            // A true result from the voucher cache ends the call with no network request. False
            // falls through to requestApi.
            if (VoucherCheckoutPaymentCacheManager.INSTANCE.getAPICache(listener)) {
                Log.d("Response by cache");
                return;
            }
        }

        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<String, String>("couponId", String.valueOf(couponId)));
        params.add(new Pair<String, String>("quantity", String.valueOf(quantity)));
        // couponId, quantity and regionId travel as string pairs. For example, couponId 12 and
        // quantity 2 become "12" and "2".
        params.add(new Pair<String, String>("regionId", String.valueOf(region)));
        requestApi(false, CheckoutApiMethod.GetVoucherCheckoutPaymentList, CountryUrlMapping.mapping(region), null, null, params, body, Request.Method.POST, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse endpointResponse) {
                String responseString = new String(endpointResponse.data);
                Log.d("js=", responseString);
                Gson gson = new Gson();
                CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                try {
                    Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                    }.getType();
                    checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                    // Runs only when fromJson did not throw, so a body that fails to parse is
                    // never cached.
                    VoucherCheckoutPaymentCacheManager.INSTANCE.cacheResponse(checkoutPaymentInfoModel);
                } catch (Exception e) {
                    Log.w(TAG, responseString, e);
                    ApiManager.sendLog(endpointResponse, e);
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if (endpointResponse.statusCode == HttpStatus.SC_OK || endpointResponse.statusCode == HttpStatus.SC_NOT_MODIFIED) {
                    if (null != checkoutPaymentInfoModel ) {
                        listener.onSuccess(endpointResponse.statusCode, 0, endpointResponse.data, checkoutPaymentInfoModel);
                    } else {
                        listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // Runs before the null test, so every error, even a null one, clears the voucher
                // cache.
                VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
                if (volleyError != null) {
                    CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                    int statusCode = -1;

                    if (volleyError.networkResponse != null) {
                        statusCode = volleyError.networkResponse.statusCode;
                        String responseString = new String(volleyError.networkResponse.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                            }.getType();
                            checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                        } catch (Exception e) {
                            Log.w(TAG, responseString, e);
                        }
                    }
                    // Unlike the booking and generic methods, this one hands on the received
                    // VolleyError itself, together with the status and any model from the error
                    // body.
                    listener.onFailure(statusCode, 0, volleyError, checkoutPaymentInfoModel);
                } else {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, tag, false, false);
    }

    /**
     * method picks the endpoint; only GetTakeawayCheckoutPaymentList reads and writes the
     * TakeAwayCheckoutPaymentCacheManager cache. The listener must be non-null here too.
     */
    public void getCheckoutPayment(final CheckoutApiMethod method, final int region, String body, final IResponseHandler<CheckoutPaymentInfoModel> listener,
                                   final Object tag, boolean cacheResponse) {

        // The cache is used only for GetTakeawayCheckoutPaymentList. For every other method
        // cacheResponse has no effect.
        if (cacheResponse && method == CheckoutApiMethod.GetTakeawayCheckoutPaymentList) {
            if (TakeAwayCheckoutPaymentCacheManager.INSTANCE.getAPICache(listener)) {
                Log.d("Response by cache");
                return;
            }
        }

        // No query pairs are sent, so request details go in body. The region only picks the base
        // URL.
        requestApi(false, method, CountryUrlMapping.mapping(region), null, null, null, body, Request.Method.POST, new ApiListener() {
            @Override
            public void onResponse(final ApiResponse endpointResponse) {
                String responseString = new String(endpointResponse.data);
                Log.d("js=", responseString);
                Gson gson = new Gson();
                CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                try {
                    Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                    }.getType();
                    checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                    // Only takeaway responses are cached, and only when parsing did not throw.
                    if (method == CheckoutApiMethod.GetTakeawayCheckoutPaymentList) {
                        TakeAwayCheckoutPaymentCacheManager.INSTANCE.cacheResponse(checkoutPaymentInfoModel);
                    }
                } catch (Exception e) {
                    Log.w(TAG, responseString, e);
                    ApiManager.sendLog(endpointResponse, e);
                    if (responseString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if (endpointResponse.statusCode == HttpStatus.SC_OK || endpointResponse.statusCode == HttpStatus.SC_NOT_MODIFIED) {
                    if (null != checkoutPaymentInfoModel ) {
                        listener.onSuccess(endpointResponse.statusCode, 0, endpointResponse.data, checkoutPaymentInfoModel);
                    } else {
                        listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                    }
                } else {
                    listener.onFailure(endpointResponse.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // The takeaway cache is invalidated on an error from any method, not only the
                // takeaway one.
                TakeAwayCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
                if (volleyError != null) {
                    CheckoutPaymentInfoModel checkoutPaymentInfoModel = null;
                    int statusCode = -1;

                    if (volleyError.networkResponse != null) {
                        statusCode = volleyError.networkResponse.statusCode;
                        String responseString = new String(volleyError.networkResponse.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<CheckoutPaymentInfoModel>() {
                            }.getType();
                            checkoutPaymentInfoModel = gson.fromJson(responseString, type);
                        } catch (Exception e) {
                            Log.w(TAG, responseString, e);
                        }
                    }
                    // A fresh VolleyError is sent, so the caller learns of the error only through
                    // the status and any model parsed from the error body. The status is -1 when
                    // there was no network response.
                    listener.onFailure(statusCode, 0, new VolleyError(), checkoutPaymentInfoModel);
                } else {
                    handleGlobalErrorResponse(listener, volleyError);
                }
            }
        }, tag, false, false);
    }

    /**
     * Six endpoints, all sent as POST by the methods above. Each constant sets its path, retry
     * flag and parameterized-path flag. The shared methods below give every constant the OR_V3
     * endpoint type, a timeout value of 20000 and a required auth token.
     */
    public enum CheckoutApiMethod implements ApiConstants.ApiMethod {
        GetDineinCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_DINEIN_CHECKOUT_PAYEMNT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        GetTakeawayCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_TAKEAWAY_CHECKOUT_PAYEMNT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        GetDeliveryCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_DELIVERY_CHECKOUT_PAYEMNT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        GetVoucherCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_VOUCHER_CHECKOUT_PAYMEMNT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        GetBookingMenuCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_BOOKING_MENU_PAYMENT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                // This is the only constant reporting a parameterized path. Its path has no
                // placeholder, and getPath(Map) returns it unchanged.
                return true;
            }
        },
        GetTakeawayPartyFoodCheckoutPaymentList {
            @Override
            public String getPath() {
                return URL_GET_TAKEAWAY_PARTY_FOOD_CHECKOUT_PAYEMNT_LIST;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        };

        @Override
        public String getPath(Map<String, String> urlParamSet) {
            // The URL parameter map is ignored, because every path here is fixed text.
            return getPath();
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public int getTimeOut() {
            return 20_000;
        }

        @Override
        public boolean isNeedAuthToken() {
            // Every checkout endpoint asks for an auth token, unlike the boost endpoints.
            return true;
        }

    }

    /**
     * Fixed endpoint paths returned by getPath. They are read only inside method bodies, so
     * declaring them after the enum does not affect their values.
     */
    private static final String URL_GET_DINEIN_CHECKOUT_PAYEMNT_LIST  = "/biz/api/v2/dinein/checkout/payment";
    private static final String URL_GET_TAKEAWAY_CHECKOUT_PAYEMNT_LIST  = "/biz/api/v2/takeaway/checkout/payment";
    private static final String URL_GET_DELIVERY_CHECKOUT_PAYEMNT_LIST  = "/biz/api/v2/takeaway/delivery/checkout/payment";
    private static final String URL_GET_TAKEAWAY_PARTY_FOOD_CHECKOUT_PAYEMNT_LIST = "/biz/api/v2/takeaway/partyFood/checkout/payment";
    private static final String URL_GET_VOUCHER_CHECKOUT_PAYMEMNT_LIST  = "/biz/api/v2/voucher/order/payment";
    private static final String URL_GET_BOOKING_MENU_PAYMENT_LIST = "/biz/api/v2/booking/payment";
}
