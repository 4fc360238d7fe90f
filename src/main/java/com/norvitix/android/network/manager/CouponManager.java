/*
 * Wraps coupon, voucher, offer, QR-code, booking and payment endpoints behind one lazily created
 * manager. Each request method turns its arguments into a path map, name/value pairs, an optional
 * extra map and an optional body, then hands them to the inherited requestApi. The nested enum
 * gives each endpoint its path and how placeholders in that path are filled from the params map.
 * It also says whether the endpoint is retried and holds shared defaults for endpoint type,
 * timeout and auth token. Every call passes an anonymous ApiListener that decodes the raw bytes
 * with Gson and reports to the caller's IResponseHandler through onSuccess or onFailure. Error
 * callbacks mostly defer to handleGlobalErrorResponse; several instead parse the error body so the
 * caller gets a model alongside the failure status.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.BookingPaymentDetailModel;
import com.norvitix.android.network.models.CheckQRCodeResultModel;
import com.norvitix.android.network.models.ClaimRetentionOfferResultModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.OfferQRCodeResultModel;
import com.norvitix.android.network.models.RedeemCouponResultModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.models.VoucherOrderPreviewModel;
import com.norvitix.android.network.models.VoucherOrderResultModel;
import com.norvitix.android.network.models.VoucherRootModel;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.voucher.MyVoucherActivity;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.FaceIdHelper;
import com.android.volley.NetworkResponse;
import unnamed.SearchKeyHelper;

public class CouponManager extends NorviTixLegacyApiManager {

    /**
     * Read without the lock in the first check of getInstance. Being volatile means a thread that
     * skips the synchronized block still sees a fully constructed manager, never a half-built one.
     */
    private static volatile CouponManager instance;
    /**
     * Monitor used only by the second check in getInstance, so creation does not lock on the class
     * object.
     */
    private static final Object syncLock = new Object();
    private static final String TAG = CouponManager.class.getSimpleName();
    /**
     * Format string whose single %s takes the offerId that pickupRevisitOffer copies into the path
     * map.
     */
    private static final String URL_PICK_UP_REVISIT_OFFER = "biz/api/v1/offer/pickup/%s";
    /**
     * Three placeholders, filled in order with couponId, transactionId and entityId.
     * MyVoucherDetail (sent as GET) and MarkMyVoucherRedeemed (sent as PUT) both use it, so they
     * address one resource. Example: 10, 20, 30 gives /biz/api/v1/voucher/myvoucher/10/20/30.
     */
    private static final String URL_MY_VOUCHER_MARK_REDEEMED = "/biz/api/v1/voucher/myvoucher/%s/%s/%s";
    /**
     * Fixed path with no placeholders, which matches checkVoucherPromoCode reporting
     * hasParameterizedPath false; the promo code itself travels among the pairs.
     */
    private static final String URL_CHECK_VOUCHER_PROMOCODE = "/biz/api/v1/voucher/promocode/redeem";
    /**
     * Its one %s is the serviceType that getPartnerPromotion puts into a fresh params map, for
     * example food giving /biz/api/v1/promotion/food/promotion.
     */
    private static final String URL_PARTNER_PROMOTION = "/biz/api/v1/promotion/%s/promotion";
    /**
     * Fixed path for the getVoucherOffers constant; every input of that call is sent as a pair
     * built from headerParams.
     */
    private static final String URL_GET_VOUCHER_OFFERS = "/biz/api/v1/voucher/offers";
    private static final String URL_BOOKING_CLOSE = "/biz/api/v1/booking/close/%s";
    public static final int TYPE_ID_ANDROID = 0x4;

    /**
     * Private so that the only instance comes from getInstance.
     */
    private CouponManager() {

    }

    /**
     * Builds a new empty list on every call and ignores the context, so this manager contributes
     * no default pairs. A caller that adds to the returned list cannot affect later requests.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<Pair<String, String>>();
    }

    /**
     * Double-checked locking: the unsynchronized test keeps later calls lock-free. The second test
     * inside the lock stops two threads that both saw null from each building a manager.
     */
    public static CouponManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new CouponManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads a page of coupons. params supplies regionId, which CountryUrlMapping turns into the
     * host. It also supplies the StartAt, Rows, SortBy and SortDirection keys that
     * OffersCouponList.getPath(Map) writes into the query string. The context argument is not
     * read.
     */
    public void getOffersCoupons(Context context, final Map<String, String> params, final IResponseHandler<List<CouponModel>> listener, Object tag) {
        requestApi(false,
        OffersCouponManagerApiMethod.OffersCouponList, CountryUrlMapping.mapping(params.get("regionId")), null, params, null,
        null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // With no listener the response is dropped before any decoding, so nothing is
                // logged or reported either.
                if (listener == null) {
                    return;
                }
                List<CouponModel> model = null;
                // Decoded with the platform default charset; the same text is used both for Gson
                // and for the <html> test below.
                String data = new String(response.data);
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject root = parser.parse(data).getAsJsonObject();
                    // The coupons sit under the coupons key of a root object. A body that is not
                    // an object makes getAsJsonObject throw. A root without that key makes get
                    // return null, so isJsonArray throws. Both land in the catch. A present but
                    // non-array value leaves model null without an exception.
                    JsonElement couponsJson = root.get("coupons");
                    Gson gson = new Gson();
                    if (couponsJson.isJsonArray()) {
                        model = gson.fromJson(couponsJson, new TypeToken<List<CouponModel>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    // A parse failure is logged and sent to ApiManager.sendLog, then checked for
                    // an HTML page. A body containing <html> is reported as status 9999 with no
                    // model, and handling ends there. Any other unreadable body falls through with
                    // model still null.
                    Log.w(CouponManager.TAG, data, e);
                    ApiManager.sendLog(response, e);
                    if (data.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Success needs both a 200 or 304 status and a decoded list. Example: a 200 whose
                // coupons field is an object leaves model null, so the listener gets
                // onFailure(200) with a fresh NetworkError.
                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // A null error is dropped without telling the listener. Any other error goes to
            // handleGlobalErrorResponse, which reports the HTTP status or -1 when there was no
            // response.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }}, tag, false);
    }


    /**
     * Loads one coupon. params gives regionId for the host and couoponId, spelled as it stands,
     * which CouponDetail.getPath(Map) formats into /api/v3/coupon/%s; for example couoponId 42
     * gives /api/v3/coupon/42. The context argument is not read.
     */
    public void getCouponDetail(Context context, final Map<String, String> params, final IResponseHandler<CouponModel> listener, Object tag) {
        requestApi(false,
        OffersCouponManagerApiMethod.CouponDetail, CountryUrlMapping.mapping(params.get("regionId")), null, params, null,
        null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // The whole body is one CouponModel. Gson returns null for an empty body, so a 200
                // with nothing in it ends in onFailure(200) rather than onSuccess.
                Type type = new TypeToken<CouponModel>() {
                }.getType();
                Gson gson = new Gson();
                String data = new String(response.data);
                CouponModel model = null;
                try {
                    model = gson.fromJson(data, type);
                } catch (Exception e) {
                    Log.w(CouponManager.TAG, data, e);
                    ApiManager.sendLog(response, e);
                    if (data.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The try spans the whole error path. Reading the status of a missing
                // networkResponse throws, and so does a 499 body Gson cannot read. Both fall back
                // to handleGlobalErrorResponse, so the listener still hears about the failure.
                try {
                    if (error != null) {

                        NetworkResponse networkResponse = error.networkResponse;
                        // A 499 body is read as an APIControlledModel, not as a coupon. It is
                        // attached to a fresh CouponModel, so the listener receives the server's
                        // control payload inside its usual result type together with status 499.
                        if (networkResponse.statusCode == 499) {
                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();
                            APIControlledModel model = gson.fromJson(responseString, APIControlledModel.class);
                            CouponModel couponModel = new CouponModel();
                            couponModel.aPIControlledModel = model;
                            listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), couponModel);
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                } catch (Exception e) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tag, false);
    }

    /**
     * Same flow as getCouponDetail, but against VoucherDetail, whose path reads couponId rather
     * than couoponId. A geo pair is added to the extra list only when params holds geo; otherwise
     * an empty list is passed.
     */
    public void getVoucherDetail(final Map<String, String> params, final IResponseHandler<CouponModel> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        String geo = params.get("geo");
        if (geo != null) {
            Pair<String, String> extraHeaderGeopair = new Pair<>("geo", params.get("geo"));
            extraHeader.add(extraHeaderGeopair);
        }
        requestApi(false,
                OffersCouponManagerApiMethod.VoucherDetail, CountryUrlMapping.mapping(params.get("regionId")), null, params, extraHeader,
                null, Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        Type type = new TypeToken<CouponModel>() {
                        }.getType();
                        Gson gson = new Gson();
                        String data = new String(response.data);
                        CouponModel model = null;
                        try {
                            model = gson.fromJson(data, type);
                        } catch (Exception e) {
                            Log.w(CouponManager.TAG, data, e);
                            ApiManager.sendLog(response, e);
                            if (data.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error != null) {
                                NetworkResponse networkResponse = error.networkResponse;
                                // Here a 499 body is parsed directly as a CouponModel and passed
                                // with the failure. Other statuses, a missing response and
                                // unreadable bodies all reach handleGlobalErrorResponse, the last
                                // two through the catch.
                                if (networkResponse.statusCode == 499) {

                                    String responseString = new String(networkResponse.data);
                                    Gson gson = new Gson();
                                    CouponModel model = gson.fromJson(responseString, CouponModel.class);

                                    listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                                } else {
                                    handleGlobalErrorResponse(listener, error);
                                }
                            }
                        } catch (Exception e) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false, false);
    }

    /**
     * Each search key becomes one name/value pair through SearchKeyHelper, and a key whose name or
     * value comes back null is skipped. An empty list, or one where every key is skipped, sends no
     * pairs at all. regionId only chooses the host.
     */
    public void getVoucherDetailPois(List<SearchKeyInfo> searchKeyInfos, int regionId,
                                     final IResponseHandler<Sr1ListPoiModel> listener, Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (SearchKeyInfo info : searchKeyInfos) {
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                Pair<String, String> param = new Pair<>(key, value);
                params.add(param);
            }
        }
        requestVoucherDetailPois(params, regionId, listener, tag);
    }

    /**
     * The voucher outlet screen's form: its query map (startat, rows, regionId, sortBy, couponId,
     * geo) is sent as it is, and its regionId picks the host.
     */
    public void getVoucherDetailPois(Map<String, List<String>> query, IResponseHandler listener, Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        // Every value becomes its own pair under its key, so a key with several values repeats.
        // Example: sortBy mapped to [distance, rating] yields (sortBy, distance) then (sortBy,
        // rating).
        for (Map.Entry<String, List<String>> entry : query.entrySet()) {
            for (String value : entry.getValue()) {
                params.add(new Pair<>(entry.getKey(), value));
            }
        }
        // regionId must be present with a numeric first value. A missing key throws
        // NullPointerException and a non-number throws NumberFormatException, both before any
        // request is queued. The raw listener is passed on unchecked to the typed sender.
        requestVoucherDetailPois(params, Integer.parseInt(query.get("regionId").get(0)), listener, tag);
    }

    /**
     * Shared sender for both overloads. It uses the requestApi form without a path map.
     * VoucherDetailPois returns /api/v7/search whatever the params hold, so the pairs carry all
     * the search inputs. Success needs 200 or 304 and a decoded Sr1ListPoiModel.
     */
    private void requestVoucherDetailPois(List<Pair<String, String>> params, int regionId,
                                          final IResponseHandler<Sr1ListPoiModel> listener, Object tag) {
        requestApi(false, OffersCouponManagerApiMethod.VoucherDetailPois, CountryUrlMapping.mapping(regionId),
                params,
                null, Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String data = new String(response.data);
                        Gson gson = new Gson();
                        Sr1ListPoiModel model = null;
                        try {
                            model = gson.fromJson(data, Sr1ListPoiModel.class);
                        } catch (Exception e) {
                            Log.w(CouponManager.TAG, data, e);
                            ApiManager.sendLog(response, e);
                            if (data.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // As elsewhere, a 200 whose body Gson reads as null, such as an empty
                        // body, is reported through onFailure with the real status, not as an
                        // empty result.
                        if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false);
    }

    /**
     * The endpoint comes from the caller, so one flow of pair building and SearchCouponModel
     * decoding serves whichever ApiMethod is passed. SearchCoupon, SearchCouponV3 and CouponCount
     * all ignore the params map, which is null here.
     */
    public void getSearchCoupons(final ApiConstants.ApiMethod method, List<SearchKeyInfo> searchKeyInfos, int regionId,
                                 final IResponseHandler<SearchCouponModel> listener, Object tag) {
        List<Pair<String, String>> params = new ArrayList<>();
        for (SearchKeyInfo info : searchKeyInfos) {
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                Pair<String, String> param = new Pair<>(key, value);
                params.add(param);
            }
        }
        // The two slots before the pair list are null, so the chosen method gets no extra map and
        // no path map; its inputs exist only as the search pairs.
        requestApi(false, method, CountryUrlMapping.mapping(regionId),
            null, null, params, null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    Type type = new TypeToken<SearchCouponModel>() {
                    }.getType();
                    Gson gson = new Gson();
                    String data = new String(response.data);
                    SearchCouponModel model = null;
                    try {
                        model = gson.fromJson(data, type);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }

                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);
    }


    /**
     * The first version of the order preview: headerParams goes as the query, nothing is posted.
     * Answers as getVoucherOrderPreviewV2 does, an error with a response passing its parsed model.
     */
    public void getVoucherOrderPreview(final Map<String, String> headerParams,
                                       final IResponseHandler<VoucherOrderPreviewModel> listener, Object tag) {
        // The map's entries are copied into pairs in its iteration order. The same map also fills
        // the path slot, which voucherOrderPreview ignores, and the extra slot is null.
        List<Pair<String, String>> urlParams = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            urlParams.add(new Pair<>(key, headerParams.get(key)));
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherOrderPreview, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
            headerParams, urlParams,
            null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    VoucherOrderPreviewModel model = null;
                    try {
                        model = new Gson().fromJson(data, VoucherOrderPreviewModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A decoding failure here is only logged, not sent to ApiManager.sendLog, so
                    // onFailure still fires with a null model. The original VolleyError is handed
                    // over rather than a fresh NetworkError, so the listener can inspect it.
                    if (error != null && error.networkResponse != null) {
                        VoucherOrderPreviewModel model = null;
                        try {
                            model = new Gson().fromJson(new String(error.networkResponse.data), VoucherOrderPreviewModel.class);
                        } catch (Exception e) {
                            Log.w(CouponManager.TAG, e.getMessage(), e);
                        }
                        if (listener != null) {
                            listener.onFailure(error.networkResponse.statusCode, 0, error, model);
                        }
                    } else {
                        // Reached when the error has no response. handleGlobalErrorResponse then
                        // reports status -1 with the error itself.
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);
    }

    /**
     * POSTs the JSON text of body to /biz/api/v2/voucher/preview. headerParams fills both the path
     * slot and the pair list, and regionId also picks the host. body must be non-null because
     * toString runs while the call is being built. Decoding and the success rule match the first
     * version.
     */
    public void getVoucherOrderPreviewV2(final Map<String, String> headerParams, JSONObject body,
                                         final IResponseHandler<VoucherOrderPreviewModel> listener, Object tag) {


        List<Pair<String, String>> urlParams = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            urlParams.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherOrderPreviewV2, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
            headerParams, urlParams,
            body.toString(), Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherOrderPreviewModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherOrderPreviewModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any error that carries a response reports its own status and the decoded
                    // preview, or a null model if Gson fails. Errors without a response go to
                    // handleGlobalErrorResponse and report -1.
                    if (error != null) {
                        LogManager.debug("voucher API Testing Result >>> " + error);
                        if (error != null) {
                            if (error.networkResponse != null) {
                                int httpStatusCode = error.networkResponse.statusCode;
                                String json = new String(error.networkResponse.data);
                                VoucherOrderPreviewModel model = null;
                                Gson gson = new Gson();
                                try {
                                    Type type = new TypeToken<VoucherOrderPreviewModel>() {
                                    }.getType();
                                    model = gson.fromJson(json, type);
                                } catch (Exception e) {
                                    Log.w(CouponManager.TAG, json, e);
                                }
                                if (listener != null) {
                                    listener.onFailure(httpStatusCode, 0, error, model);
                                }
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
            }, tag, false, false);

    }


    /**
     * Cancels a voucher order by POSTing three pairs taken from the order result: regionId,
     * gateway and internalReferenceId, each turned into text with String.valueOf. The same
     * regionId picks the host. Nothing else from the result is sent.
     */
    public void cancelOrder(VoucherOrderResultModel voucherOrderPreviewModel, final IResponseHandler<String> listener, Object tag) {


        List<Pair<String, String>> urlParams = new ArrayList<>();

        urlParams.add(new Pair<String, String>("regionId", String.valueOf(voucherOrderPreviewModel.regionId)));
        urlParams.add(new Pair<String, String>("gateway", String.valueOf(voucherOrderPreviewModel.gateway)));
        urlParams.add(new Pair<String, String>("internalReferenceId", String.valueOf(voucherOrderPreviewModel.internalReferenceId)));


        requestApi(false,
            OffersCouponManagerApiMethod.voucherOrderCancel, CountryUrlMapping.mapping(voucherOrderPreviewModel.regionId), null,
            null, urlParams,
            null, Request.Method.POST, new ApiListener() {
                // The reply is never decoded. Its text goes to onSuccess with whatever status
                // reached this callback, so the listener receives a String, possibly empty.
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every error goes to handleGlobalErrorResponse, which returns early when the
                    // listener is null.
                    handleGlobalErrorResponse(listener, error);
                }
            }, tag, false, false);


    }


    /**
     * PUTs bookingNo as the raw body. The path's %s comes from headerParams' bookingId entry, so
     * that key must be set: bookingId B7 gives /biz/api/v1/booking/close/B7, while a missing key
     * puts the text null into the path.
     */
    public void bookingMenuOrderClose(final Map<String, String> headerParams, String bookingNo, final IResponseHandler<String> listener, Object tag) {
        requestApi(false,
                OffersCouponManagerApiMethod.bookingMenuOrderClose, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
                headerParams, null,
                bookingNo, Request.Method.PUT, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String data = new String(response.data);
                        Gson gson = new Gson();
                        String model = null;
                        try {
                            // The reply is read as a JSON string. Success needs 200 or 304 and a
                            // non-null string, so an empty body fails even on 200.
                            model = gson.fromJson(data, String.class);
                        } catch (Exception e) {
                            Log.w(CouponManager.TAG, data, e);
                            ApiManager.sendLog(response, e);
                            if (data.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (error != null) {
                                NetworkResponse networkResponse = error.networkResponse;
                                // Only 499 has its body read, here as a string passed with the
                                // failure. Other statuses go to handleGlobalErrorResponse, and a
                                // missing response or unreadable text reaches it through the
                                // catch.
                                if (networkResponse.statusCode == 499) {

                                    String responseString = new String(networkResponse.data);
                                    Gson gson = new Gson();
                                    String model = gson.fromJson(responseString, String.class);

                                    listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                                } else {
                                    handleGlobalErrorResponse(listener, error);
                                }
                            }
                        } catch (Exception e) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false, false);
    }

    /**
     * Places a booking payment order. bookingNo is POSTed as the body, headerParams fills both the
     * path slot and the pair list, and the map built below fills the slot before them.
     * bookingMenuOrder ignores the path map, so its path is fixed.
     */
    public void bookingMenuOrder(final Map<String, String> headerParams, String bookingNo, final IResponseHandler<BookingPaymentDetailModel> listener, Object tag) {
        Map<String, String> tempHeader = new HashMap<>();
        //for facial recognition
        FaceIdHelper faceIdVerify = new FaceIdHelper(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())));
        // The FaceIdHelper above is rebuilt on every call from the application object returned by
        // NorviTixApplication.dispatch. When its verified flag is non-null, its String.valueOf
        // text is sent as X-IsFaceIdVerified. When it is null the map stays empty and no such
        // entry goes out.
        if (faceIdVerify.getFaceIdVerified() != null) {
            tempHeader.put("X-IsFaceIdVerified", String.valueOf(faceIdVerify.getFaceIdVerified()));
        }


        List<Pair<String, String>> urlParams = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            urlParams.add(updateInfoPair);
        }
        requestApi(false,
           OffersCouponManagerApiMethod.bookingMenuOrder, CountryUrlMapping.mapping(headerParams.get("regionId")), tempHeader,
           headerParams, urlParams,
           bookingNo, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    BookingPaymentDetailModel model = null;
                    try {
                        model = gson.fromJson(data, BookingPaymentDetailModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;
                            // As in bookingMenuOrderClose, only a 499 body is decoded, here into a
                            // BookingPaymentDetailModel handed over with the failure. Every other
                            // case ends in handleGlobalErrorResponse.
                            if (networkResponse.statusCode == 499) {

                                String responseString = new String(networkResponse.data);
                                Gson gson = new Gson();
                                BookingPaymentDetailModel model = gson.fromJson(responseString, BookingPaymentDetailModel.class);

                                listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);

    }

    /**
     * Same flow as bookingMenuOrder but for voucher purchases. The voucherOrderPreviewModel string
     * is POSTed as the body exactly as given, and the reply is decoded as a
     * VoucherOrderResultModel.
     */
    public void voucherOrder(final Map<String, String> headerParams, String voucherOrderPreviewModel, final IResponseHandler<VoucherOrderResultModel> listener, Object tag) {
        Map<String, String> tempHeader = new HashMap<>();
        //for facial recognition
        FaceIdHelper faceIdVerify = new FaceIdHelper(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())));
        // Same optional X-IsFaceIdVerified entry as bookingMenuOrder. The two methods build it
        // independently, so a change to the entry name or value must be made in both.
        if (faceIdVerify.getFaceIdVerified() != null) {
            tempHeader.put("X-IsFaceIdVerified", String.valueOf(faceIdVerify.getFaceIdVerified()));
        }


        List<Pair<String, String>> urlParams = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            urlParams.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherOrder, CountryUrlMapping.mapping(headerParams.get("regionId")), tempHeader,
            headerParams, urlParams,
            voucherOrderPreviewModel, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherOrderResultModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherOrderResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;
                            // A 499 body becomes a VoucherOrderResultModel passed with the
                            // failure. Other statuses, a missing response and unreadable bodies
                            // all end in handleGlobalErrorResponse.
                            if (networkResponse.statusCode == 499) {

                                String responseString = new String(networkResponse.data);
                                Gson gson = new Gson();
                                VoucherOrderResultModel model = gson.fromJson(responseString, VoucherOrderResultModel.class);

                                listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);

    }

    /**
     * GET with headerParams as both path map and pair list. voucherPaypalOrder ignores the map, so
     * the path never varies. Decoding and the 499 rule are the same as in voucherOrder.
     */
    public void voucherPaypalOrder(final Map<String, String> headerParams, final IResponseHandler<VoucherOrderResultModel> listener, Object tag) {


        List<Pair<String, String>> urlParams = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            urlParams.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherPaypalOrder, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
            headerParams, urlParams,
            null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherOrderResultModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherOrderResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;
                            if (networkResponse.statusCode == 499) {

                                String responseString = new String(networkResponse.data);
                                Gson gson = new Gson();
                                VoucherOrderResultModel model = gson.fromJson(responseString, VoucherOrderResultModel.class);

                                listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);

    }

    private String listToString(List<String> list, char delimiter) {
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            sb.append(item).append(delimiter);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    /**
     * Lists the user's vouchers for one tab. Search keys become pairs exactly as in
     * getVoucherDetailPois, skipping null names or values, and myCouponType chooses the endpoint.
     */
    public void getMyVoucherList(List<SearchKeyInfo> searchKeyInfos, int regionId, int myCouponType, final IResponseHandler<VoucherRootModel> listener, Object tag) {


        List<Pair<String, String>> headerParams = new ArrayList<>();
        for (SearchKeyInfo info : searchKeyInfos) {
            String key = SearchKeyHelper.getKey(info);
            String value = SearchKeyHelper.getValue(info);
            if (key != null && value != null) {
                Pair<String, String> param = new Pair<>(key, value);
                headerParams.add(param);
            }
        }

        // myCouponType must equal one of MyVoucherActivity's AVAILABLE, REDEEMED or OTHERS
        // constants. Any other value leaves apiMethod null when it reaches requestApi.
        OffersCouponManagerApiMethod apiMethod = null;
        if (myCouponType == MyVoucherActivity.AVAILABLE_VOUCHER_TYPE) {
          apiMethod = OffersCouponManagerApiMethod.MyVoucher_Available;
        } else if (myCouponType == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
          apiMethod = OffersCouponManagerApiMethod.MyVoucher_Redeemed;
        } else if (myCouponType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
          apiMethod = OffersCouponManagerApiMethod.MyVoucher_Other;
        }

        // Uses the requestApi form without a path map or body. The three list paths are fixed, so
        // the pairs are the only inputs.
        requestApi(false,
           apiMethod, CountryUrlMapping.mapping(regionId), headerParams,
           null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    VoucherRootModel model = null;
                    Gson gson = new Gson();
                    try {
                        Type type = new TypeToken<VoucherRootModel>() {
                        }.getType();
                        model = gson.fromJson(data, type);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }

                }
            }, tag, false);
    }

    /**
     * Redeems a coupon. couponId goes into the path map under couoponId, the key
     * CouponRedeem.getPath(Map) reads, and redeemCode is sent as the single redeemcode pair.
     * Example: couponId 42 POSTs with no body to /api/v3/coupon/42/redeem.
     */
    public void redeemCoupon(int couponId, int regionId, String redeemCode,
                             final IResponseHandler<RedeemCouponResultModel> listener, Object tag) {

        List<Pair<String, String>> headerParams = new ArrayList<>();
        Pair<String, String> param = new Pair<>("redeemcode", redeemCode);
        headerParams.add(param);

        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("couoponId", String.valueOf(couponId));

        requestApi(false,
           OffersCouponManagerApiMethod.CouponRedeem, CountryUrlMapping.mapping(regionId), null, urlParams, headerParams,
           null, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    RedeemCouponResultModel model = null;
                    try {
                        model = gson.fromJson(data, RedeemCouponResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * params is sent twice, as the path map and as pairs. RetentionOfferDetail keeps the enum's
     * default getPath(Map), so the path stays /api/v3/coupon/retention/mobile whatever params
     * hold. regionId arrives separately and only picks the host.
     */
    public void getRetentionOfferDetail(int regionId, final Map<String, String> params, final IResponseHandler<CouponModel> listener, Object tag) {
        List<Pair<String, String>> headerParams = new ArrayList<>();
        for (String key : params.keySet()) {
            Pair<String, String> param = new Pair<>(key, params.get(key));
            headerParams.add(param);
        }

        requestApi(false,
        OffersCouponManagerApiMethod.RetentionOfferDetail, CountryUrlMapping.mapping(regionId), null, params, headerParams,
        null, Request.Method.GET, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                Type type = new TypeToken<CouponModel>() {
                }.getType();
                Gson gson = new Gson();
                String data = new String(response.data);
                CouponModel model = null;
                try {
                    model = gson.fromJson(data, type);
                } catch (Exception e) {
                    Log.w(CouponManager.TAG, data, e);
                    ApiManager.sendLog(response, e);
                    if (data.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error != null) {
                        NetworkResponse networkResponse = error.networkResponse;
                        // A 499 body is decoded as a CouponModel and passed with the failure, the
                        // same treatment as in getVoucherDetail.
                        if (networkResponse.statusCode == 499) {

                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();
                            CouponModel model = gson.fromJson(responseString, CouponModel.class);

                            listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                } catch (Exception e) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tag, false);
    }


    /**
     * Claims a transferred offer with a GET and no body. params needs entityId and transferCode,
     * which ClaimRetentionOffer.getPath(Map) formats in that order, so 5 and ABC give
     * /biz/api/v1/offer/transfer/5/ABC.
     */
    public void claimRetentionOffer(int regionId, final Map<String, String> params, final IResponseHandler<ClaimRetentionOfferResultModel> listener, Object tag) {
        requestApi(false,
           OffersCouponManagerApiMethod.ClaimRetentionOffer, CountryUrlMapping.mapping(regionId), null, params, null,
           null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    ClaimRetentionOfferResultModel model = null;
                    try {
                        model = gson.fromJson(data, ClaimRetentionOfferResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // An error with a response is decoded and reported through onSuccess with the
                    // error's own status, so the listener must read the status to tell a rejection
                    // from a claim. Any exception, such as a missing response or unreadable body,
                    // becomes onFailure 9999 with no model. A null error produces no callback.
                    if (listener == null) {
                        return;
                    }
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;

                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();

                            ClaimRetentionOfferResultModel model = gson.fromJson(responseString, ClaimRetentionOfferResultModel.class);

                            listener.onSuccess(networkResponse.statusCode, 0, networkResponse.data, model);
                        }
                    } catch (Exception e) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                    }
                }
            }, tag, false);
    }

    /**
     * POSTs with no body and no path map, every headerParams entry going into the pair list;
     * regionId also picks the host. getOfferQRCode has a fixed path and reports shouldRetry true.
     */
    public void getOfferQRCode(final Map<String, String> headerParams, final IResponseHandler<OfferQRCodeResultModel> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }

        requestApi(false, OffersCouponManagerApiMethod.getOfferQRCode, CountryUrlMapping.mapping(headerParams.get("regionId")),
            null, null, extraHeader, null, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    OfferQRCodeResultModel model = null;
                    try {
                        model = gson.fromJson(data, OfferQRCodeResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }

                }
            }, tag, false);
    }

    /**
     * Asks for the redemption status of a QR code. params supplies qrcode, which
     * checkOfferQRCode.getPath(Map) puts into /biz/api/v1/offer/redeemstatus/%s, and the same
     * entries also go as pairs. Among the QR constants, only this one reports shouldRetry false.
     */
    public void checkQRCode(int regionId, final Map<String, String> params, final IResponseHandler<CheckQRCodeResultModel> listener, Object tag) {

        List<Pair<String, String>> headerParams = new ArrayList<>();
        for (String key : params.keySet()) {
            Pair<String, String> param = new Pair<>(key, params.get(key));
            headerParams.add(param);
        }

        requestApi(false,
            OffersCouponManagerApiMethod.checkOfferQRCode, CountryUrlMapping.mapping(regionId), null, params, headerParams,
            null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    CheckQRCodeResultModel model = null;
                    try {
                        model = gson.fromJson(data, CheckQRCodeResultModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * Confirms a payment result. The caller chooses both the ApiMethod and the HTTP method, so
     * this one handler can serve any endpoint whose reply is a VoucherOrderResultModel.
     * headerParams entries are sent as pairs after the host, with no body.
     */
    public void onVoucherPaymentResult(final Map<String, String> headerParams, ApiConstants.ApiMethod apiMethod, int method,
                                       final IResponseHandler<VoucherOrderResultModel> listener, Object tag) {

        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
            apiMethod, CountryUrlMapping.mapping(headerParams.get("regionId")), extraHeader,
            null, method, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherOrderResultModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherOrderResultModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    // Success needs only a 200 or 304 status, not a model. A 200 whose body is
                    // empty, or unreadable without containing <html>, reaches onSuccess with a
                    // null model, so listeners must allow for that.
                    if (response.statusCode == 200 || response.statusCode == 304) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every error with a response, not only 499, is decoded into a
                    // VoucherOrderResultModel and passed with its status. A missing response or
                    // unreadable body throws into the catch and goes to handleGlobalErrorResponse,
                    // while a null error yields no callback.
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;

                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();
                            VoucherOrderResultModel model = gson.fromJson(responseString, VoucherOrderResultModel.class);
                            listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);

    }

    /**
     * Fixed-endpoint form of onVoucherPaymentResult. It sends a GET to voucherPaypalPaymentSuccess
     * with headerParams as pairs, and keeps the same success rule, which allows a null model, and
     * the same error decoding.
     */
    public void onVoucherPaypalPaymentSuccess(final Map<String, String> headerParams, final IResponseHandler<VoucherOrderResultModel> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
           OffersCouponManagerApiMethod.voucherPaypalPaymentSuccess, CountryUrlMapping.mapping(headerParams.get("regionId")), extraHeader,
           null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherOrderResultModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherOrderResultModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    // As in onVoucherPaymentResult, a 200 or 304 is success even when model is
                    // null.
                    if (response.statusCode == 200 || response.statusCode == 304) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;

                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();
                            VoucherOrderResultModel model = gson.fromJson(responseString, VoucherOrderResultModel.class);
                            listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);
    }

    /**
     * Reports a cancelled PayPal payment. The reply text is handed back undecoded on 200 or 304,
     * so any body, even an empty one, counts as success.
     */
    public void onVoucherPaypalPaymentCancel(final Map<String, String> headerParams, final IResponseHandler<String> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherPaypalPaymentCancel, CountryUrlMapping.mapping(headerParams.get("regionId")), extraHeader,
            null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);

                    if ((response.statusCode == 200 || response.statusCode == 304)) {
                        listener.onSuccess(response.statusCode, 0, response.data, data);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);
    }

    /**
     * Same handling as onVoucherPaypalPaymentCancel; only the endpoint differs.
     */
    public void onVoucherAlipayPaymentCancel(final Map<String, String> headerParams, final IResponseHandler<String> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.voucherAlipayPaymentCancel, CountryUrlMapping.mapping(headerParams.get("regionId")), extraHeader,
            null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);

                    if ((response.statusCode == 200 || response.statusCode == 304)) {
                        listener.onSuccess(response.statusCode, 0, response.data, data);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false, false);
    }

    /**
     * GETs one owned voucher. params must hold couponId, transactionId and entityId, which
     * MyVoucherDetail formats into URL_MY_VOUCHER_MARK_REDEEMED. Success needs 200 or 304 and a
     * decoded VoucherModel.
     */
    public void getMyVoucherDetail(int regionId, final Map<String, String> params, final IResponseHandler<VoucherModel> listener, Object tag) {

        requestApi(false,
           OffersCouponManagerApiMethod.MyVoucherDetail, CountryUrlMapping.mapping(regionId), null, params, null, null,
           Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * PUTs to the same path as getMyVoucherDetail with a body built from a one-entry map. The flag
     * is turned into text first, so isRedeemed true serialises as {"markRedeem":"true"}, a JSON
     * string rather than a boolean.
     */
    public void markMyVoucherRedeemedStatus(boolean isRedeemed, int regionId, final Map<String, String> params, final IResponseHandler<VoucherModel> listener, Object tag) {
        Map<String, String> data = new HashMap<>();
        data.put("markRedeem", String.valueOf(isRedeemed));
        requestApi(false,
            OffersCouponManagerApiMethod.MarkMyVoucherRedeemed, CountryUrlMapping.mapping(regionId), null, params, null, new Gson().toJson(data),
            Request.Method.PUT, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }
                    String data = new String(response.data);
                    Gson gson = new Gson();
                    VoucherModel model = null;
                    try {
                        model = gson.fromJson(data, VoucherModel.class);
                    } catch (Exception e) {
                        Log.w(CouponManager.TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);

    }

    // /biz/api/v1/offer/voucher/redeem
    public void getVoucherQRCode(final Map<String, String> headerParams, final IResponseHandler<OfferQRCodeResultModel> listener, Object tag) {

        // Every headerParams entry becomes a pair. The call is a POST with no body and no path map
        // to getVoucherQRCode, whose path is fixed and which reports shouldRetry true.
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }

        requestApi(false,
          OffersCouponManagerApiMethod.getVoucherQRCode, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
          null, extraHeader,
          null, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    OfferQRCodeResultModel model = null;
                    try {
                        model = gson.fromJson(data, OfferQRCodeResultModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any error with a response is decoded into an OfferQRCodeResultModel and
                    // passed with its status. A missing response or bad body throws and falls back
                    // to handleGlobalErrorResponse, and a null error produces no callback.
                    try {
                        if (error != null) {
                            NetworkResponse networkResponse = error.networkResponse;

                            String responseString = new String(networkResponse.data);
                            Gson gson = new Gson();
                            OfferQRCodeResultModel model = gson.fromJson(responseString, OfferQRCodeResultModel.class);
                            listener.onFailure(networkResponse.statusCode, 0, new NetworkError(), model);
                        }
                    } catch (Exception e) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);

    }

    /**
     * GETs the voucher offers as a MenuOffersModel. Every input is a pair built from headerParams,
     * and regionId also chooses the host.
     */
    public void getVoucherOffers(final Map<String, String> headerParams, final IResponseHandler<MenuOffersModel> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
          OffersCouponManagerApiMethod.getVoucherOffers, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
          null, extraHeader,
          null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    MenuOffersModel model = null;
                    try {
                        model = gson.fromJson(data, MenuOffersModel.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * Applies a promo code by POSTing only the pair list. The reply is decoded as the same
     * VoucherOrderPreviewModel that the order preview returns.
     */
    public void checkVoucherPromoCode(final Map<String, String> headerParams, final IResponseHandler<VoucherOrderPreviewModel> listener, Object tag) {
        // The checkout payment cache is cleared before the request is built. It is therefore empty
        // afterwards whether the code is accepted, rejected or the call never completes.
        VoucherCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        requestApi(false,
            OffersCouponManagerApiMethod.checkVoucherPromoCode, CountryUrlMapping.mapping(headerParams.get("regionId")),
        null, null,
        extraHeader,
        null, Request.Method.POST, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String data = new String(response.data);
                Gson gson = new Gson();
                VoucherOrderPreviewModel model = null;
                try {
                    model = gson.fromJson(data, VoucherOrderPreviewModel.class);
                } catch (Exception e) {
                    Log.w(TAG, data, e);
                    ApiManager.sendLog(response, e);
                    if (data.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, model);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("Poi API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, tag, false);
    }

    /**
     * serviceType goes into a fresh path map for getPartnerPromotion.getPath(Map), and
     * headerParams go as pairs. Example: serviceType food gives
     * /biz/api/v1/promotion/food/promotion on the host chosen by regionId.
     */
    public void getPartnerPromotion(String serviceType, final Map<String, String> headerParams, final IResponseHandler<PartnerPromotionModelData> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        Map<String, String> params = new HashMap<>();
        params.put("serviceType", serviceType);
        requestApi(false,
          OffersCouponManagerApiMethod.getPartnerPromotion, CountryUrlMapping.mapping(headerParams.get("regionId")),
          null, params,
          extraHeader,
          null, Request.Method.GET, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);
                    Gson gson = new Gson();
                    PartnerPromotionModelData model = null;
                    try {
                        model = gson.fromJson(data, PartnerPromotionModelData.class);
                    } catch (Exception e) {
                        Log.w(TAG, data, e);
                        ApiManager.sendLog(response, e);
                        if (data.contains("<html>")) {
                            listener.onFailure(9999, 0, new NetworkError(), null);
                            return;
                        }
                    }
                    if ((response.statusCode == 200 || response.statusCode == 304) && model != null) {
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * offerId is copied from headerParams into the path map for PickupRevisitOffer and is also
     * sent among the pairs. A missing offerId puts the text null into the path.
     */
    public void pickupRevisitOffer(final Map<String, String> headerParams, final IResponseHandler<Boolean> listener, Object tag) {
        List<Pair<String, String>> extraHeader = new ArrayList<>();
        for (String key : headerParams.keySet()) {
            Pair<String, String> updateInfoPair = new Pair<>(key, headerParams.get(key));
            extraHeader.add(updateInfoPair);
        }
        Map<String, String> params = new HashMap<>();
        params.put("offerId", headerParams.get("offerId"));
        requestApi(false,
          OffersCouponManagerApiMethod.PickupRevisitOffer, CountryUrlMapping.mapping(headerParams.get("regionId")), null,
          params, extraHeader,
          null, Request.Method.POST, new ApiListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (listener == null) {
                        return;
                    }

                    String data = new String(response.data);

                    // The body is never decoded. 200 or 304 maps to onSuccess(true), and any other
                    // status reaching this callback maps to onFailure(false).
                    if ((response.statusCode == 200 || response.statusCode == 304)) {
                        listener.onSuccess(response.statusCode, 0, response.data, true);
                    } else {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), false);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }, tag, false);
    }

    /**
     * Common failure report: the HTTP status when the error carries a response, otherwise -1,
     * always with the VolleyError itself and a null model. A null handler makes it return at once.
     */
    @Override
    public void handleGlobalErrorResponse(IResponseHandler handler, VolleyError error) {
        if (handler == null) {
            return;
        }
        if (error.networkResponse != null) {
            handler.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            handler.onFailure(-1, 0, error, null);
        }
    }

    /**
     * The endpoints used above. Each constant overrides only what differs from the defaults at the
     * end of the enum. A constant without its own hasParameterizedPath reports false, and one
     * without its own getPath(Map) returns its fixed path.
     */
    public enum OffersCouponManagerApiMethod implements ApiConstants.ApiMethod {
        OffersCouponList {
            @Override
            public String getPath() {
                return "/api/v3/coupon/mobile/";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The four paging keys are appended in a fixed order, and a missing key is
                // appended as the text null. Example: StartAt 0, Rows 20, SortBy distance,
                // SortDirection asc give
                // /api/v3/coupon/mobile/?StartAt=0&Rows=20&SortBy=distance&SortDirection=asc.
                String startAt = params.get("StartAt");
                String rows = params.get("Rows");
                String sortBy = params.get("SortBy");
                String sortDirection = params.get("SortDirection");

                StringBuilder builder = new StringBuilder(getPath()).append("?StartAt=").append(startAt)
                        .append("&Rows=").append(rows).append("&SortBy=").append(sortBy)
                        .append("&SortDirection=").append(sortDirection);

                return (builder.toString());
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
        CouponDetail {
            @Override
            public String getPath() {

                return "/api/v3/coupon/%s";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Reads couoponId, spelled as it stands, so getCouponDetail's params must use that
                // key. VoucherDetail reads couponId instead.
                String couponId = params.get("couoponId");
                return String.format(this.getPath(), couponId);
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
        VoucherDetail {
            @Override
            public String getPath() {

                return "/api/v3/coupon/%s/mobile";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // couponId 42 gives /api/v3/coupon/42/mobile; a missing key gives null in its
                // place.
                String couponId = params.get("couponId");
                return String.format(this.getPath(), couponId);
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
        VoucherDetailPois {
            @Override
            public String getPath() {

                return "/api/v7/search";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Reports a parameterized path but always returns the fixed search path; the
                // search inputs are carried by the pairs.
                return getPath();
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
        SearchCoupon {
            @Override
            public String getPath() {

                return "/api/v7/search/offer/mobile";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // SearchCoupon, SearchCouponV3 and CouponCount all ignore the params map. They
                // differ only in their fixed paths.
                return getPath();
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
        SearchCouponV3 {
            @Override
            public String getPath() {

                return "/api/v3/search/offer/mobile";
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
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
        CouponCount {
            @Override
            public String getPath() {

                return "/api/v3/search/offer/count";
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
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
        CouponRedeem {
            @Override
            public String getPath() {

                return "/api/v3/coupon/%s/redeem";
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Same couoponId key as CouponDetail; redeemCoupon fills it from its int couponId.
                String couoponId = params.get("couoponId");
                return String.format(this.getPath(), couoponId);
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
        RetentionOfferDetail {
            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath() {
                return "/api/v3/coupon/retention/mobile";
            }

            // Declares a parameterized path yet keeps the enum's getPath(Map), so the path never
            // changes with params.
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },

        ClaimRetentionOffer {
            @Override
            public String getPath(Map<String, String> params) {
                // Placeholders are filled in order, entityId first and transferCode second.
                String id = params.get("entityId");
                String code = params.get("transferCode");
                String path = String.format(getPath(), id, code);
                return path;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/offer/transfer/%s/%s";
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        getOfferQRCode {
            // No getPath(Map) override, so the enum default returns this fixed path even though
            // hasParameterizedPath is true.
            @Override
            public String getPath() {
                return "/biz/api/v1/offer/redeem";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        checkOfferQRCode {
            @Override
            public String getPath(Map<String, String> params) {
                // The qrcode value becomes the last path segment, for example Q1 giving
                // /biz/api/v1/offer/redeemstatus/Q1.
                String id = params.get("qrcode");
                String path = String.format(getPath(), id);
                return path;
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/offer/redeemstatus/%s";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherOrderPreview {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/preview";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        /**
         * Overrides only the path and retry flag, so it inherits hasParameterizedPath false.
         */
        voucherOrderPreviewV2 {
            @Override
            public String getPath() {
                return "/biz/api/v2/voucher/preview";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * Like voucherOrderPreviewV2, it inherits hasParameterizedPath false and the fixed-path
         * default.
         */
        voucherOrderCancel {
            @Override
            public String getPath() {
                return "/biz/api/v2/voucher/order/cancel";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },

        bookingMenuOrder {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/booking/payment/order";
            }

            // Returns false from shouldRetry, as every booking and voucher order or payment
            // constant in this enum does.
            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },

        bookingMenuOrderClose {
            @Override
            public String getPath(Map<String, String> params) {
                // Reads bookingId, which bookingMenuOrderClose takes from its headerParams, not
                // from its bookingNo argument.
                String bookingId = params.get("bookingId");
                String path = String.format(this.getPath(), bookingId);
                return path;
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/booking/close/%s";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },

        voucherOrder {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/mobile/order";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherPaypalOrder {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/web/order/paypal";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherPaypalPaymentSuccess {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/mobile/order/status";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherPaypalPaymentCancel {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/web/order/paypal/cancel";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherAlipayPaymentCancel {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/web/order/alipay/cancel";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        /**
         * No method of this class names this constant or voucherOrderAlipayResult. Only methods
         * that take an ApiMethod argument, such as onVoucherPaymentResult, can send them from
         * here.
         */
        voucherOrderPaypalResult {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/mobile/order/paypal/confirm";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        voucherOrderAlipayResult {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/mobile/order/alipay/confirm";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        /**
         * One of the three fixed list paths that getMyVoucherList picks according to myCouponType.
         */
        MyVoucher_Available {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/myvoucher/list/available";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },MyVoucher_Redeemed {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/myvoucher/list/redeemed";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },MyVoucher_Other {
            @Override
            public String getPath(Map<String, String> params) {
                return this.getPath();
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/voucher/myvoucher/list/other";
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },MyVoucherDetail {
            @Override
            public String getPath(Map<String, String> params) {
                // Fills couponId, transactionId and entityId in that order, exactly as
                // MarkMyVoucherRedeemed does.
                String couponId = params.get("couponId");
                String transactionId = params.get("transactionId");
                String entityId = params.get("entityId");
                return String.format(getPath(), couponId, transactionId, entityId);
            }

            @Override
            public String getPath() {
                return URL_MY_VOUCHER_MARK_REDEEMED;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        /**
         * Fixed path with no getPath(Map) override; getVoucherQRCode sends its inputs as pairs.
         */
        getVoucherQRCode {
            @Override
            public String getPath() {
                return "/biz/api/v1/offer/voucher/redeem";
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        checkVoucherPromoCode {
            @Override
            public String getPath() {
                return URL_CHECK_VOUCHER_PROMOCODE;
            }

            // Explicitly false, since URL_CHECK_VOUCHER_PROMOCODE has no placeholders.
            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        getPartnerPromotion {

            @Override
            public String getPath(Map<String, String> params) {
                // The serviceType key comes from the map that getPartnerPromotion builds.
                String serviceType = params.get("serviceType");
                return String.format(getPath(), serviceType);
            }

            @Override
            public String getPath() {
                return URL_PARTNER_PROMOTION;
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
         * Fixed path; hasParameterizedPath is explicitly false.
         */
        getVoucherOffers {

            @Override
            public String getPath() {
                return URL_GET_VOUCHER_OFFERS;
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
        MarkMyVoucherRedeemed {
            @Override
            public String getPath(Map<String, String> params) {
                // Same path and placeholder order as MyVoucherDetail; markMyVoucherRedeemed sends
                // it with PUT and a body.
                String couponId = params.get("couponId");
                String transactionId = params.get("transactionId");
                String entityId = params.get("entityId");
                return String.format(getPath(), couponId, transactionId, entityId);
            }

            @Override
            public String getPath() {
                return URL_MY_VOUCHER_MARK_REDEEMED;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        },
        PickupRevisitOffer {
            @Override
            public String getPath(Map<String, String> params) {
                // A missing offerId yields the text null in the path.
                String offerId = params.get("offerId");
                return String.format(getPath(), offerId);
            }

            @Override
            public String getPath() {
                return URL_PICK_UP_REVISIT_OFFER;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }
        };

        /**
         * No constant overrides this, so every endpoint here uses OR_V3.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * Default for constants without their own override: the params map is ignored and the
         * fixed path is returned.
         */
        @Override
        public String getPath(Map<String, String> params) {
            return this.getPath();
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * No constant overrides this, so every request here gets the value 20000.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }

        /**
         * No constant overrides this, so every endpoint here asks for the auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }

    }
}
