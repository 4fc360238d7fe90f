/*
 * Sends REST calls for address lookup, vendor data, order pricing and placement, payment, saved
 * cards and order history, all through one eagerly created singleton. Each request method builds
 * query pairs (mostly through getFoodpandaApiBodyParams), headers (through getFoodpandaApiHeaders)
 * and an optional Gson body, then passes them with a RestaurantApiMethod constant to the inherited
 * requestApi. An anonymous ApiListener decodes the reply into a typed model and reports to the
 * caller's IResponseHandler through onSuccess or onFailure. Region settings come from the
 * FoodpandaModel found by scanning RegionManager, and they are looked up again on every call.
 * After a successful placeOrder, logOrderHistory runs as a second request.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.FoodpandaModel;
import com.norvitix.android.network.models.foodpanda.AddressDetailModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.AddressesModel;
import com.norvitix.android.network.models.foodpanda.CardsModel;
import com.norvitix.android.network.models.foodpanda.FPUserModel;
import com.norvitix.android.network.models.foodpanda.LogOrderHistoryModel;
import com.norvitix.android.network.models.foodpanda.OnlinePaymentModel;
import com.norvitix.android.network.models.foodpanda.OnlinePaymentRequestModel;
import com.norvitix.android.network.models.foodpanda.OrderCalculateModel;
import com.norvitix.android.network.models.foodpanda.OrderListModel;
import com.norvitix.android.network.models.foodpanda.OrderStatusModel;
import com.norvitix.android.network.models.foodpanda.PaymentModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderModel;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.network.models.foodpanda.VendorMetadataModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StringUtils;

/**
 * Singleton request facade over NorviTixLegacyApiManager. It adds no instance state, so every call
 * rebuilds its parameters, headers and region lookup from scratch. It overrides
 * getDefaultParameters and rewriteHeaders, which changes how the inherited request pipeline treats
 * the RestaurantApiMethod constants declared at the bottom of the class.
 */
public class FoodpandaManager
        extends NorviTixLegacyApiManager {
    /**
     * Log tag for the Log.w calls in catch blocks that catch Exception; the catch blocks for
     * JsonSyntaxException log under the literal tag "Error" instead.
     */
    private static final String TAG = "FoodpandaManager";
    /**
     * Path constants are returned by the matching RestaurantApiMethod.getPath(). Those containing
     * %s are filled by that constant's getPath(Map) override from the path-parameter map that the
     * request method builds.
     */
    private static final String GET_ADDRESSES_BY_GEO_URL = "/api/v5/addresses/geocoding_reverse";
    private static final String GET_ADDRESSES_BY_TEXT_INPUT_URL = "/api/v5/addresses/geocoding";
    /**
     * The %s takes the "vendorId" entry of the path map built in requestVendor; for example,
     * vendorId "v42" gives "/api/v5/vendors/v42". GET_VENDOR_METADATA_URL below follows the same
     * pattern with "/metadata" appended.
     */
    private static final String GET_VENDOR_DETAIL_URL = "/api/v5/vendors/%s";
    private static final String GET_VENDOR_METADATA_URL = "/api/v5/vendors/%s/metadata";
    private static final String GET_ADDRESS_DETAIL_URL = "/api/v5/addresses/extended_details";
    private static final String GET_ORDER_CALCULATE_URL = "/api/v5/orders/calculate";
    private static final String PLACE_ORDER_URL = "/api/v5/orders";
    /**
     * Ends with a slash and has no placeholder, so LogOrderHistory sends it exactly as written;
     * the order data travels only in the POST body.
     */
    private static final String LOG_ORDER_HISTORY_URL = "/api/v3/foodpanda/order/";
    private static final String PAY_ONLINE_URL = "/api/v5/payments/adyen/payment_one_click";
    /**
     * The %s takes the "orderCode" path entry; CHECK_PAYMENT_URL and GET_ORDER_STATUS_URL share
     * this key, so the same order code fills either path.
     */
    private static final String CHECK_PAYMENT_URL = "/api/v5/orders/%s/payment";
    /**
     * These two "/biz" paths back the OR_V3 constants GetOrdersHistory and
     * getDeliveryOrderHistory, which are reached through mappingByCountryId rather than a region
     * id.
     */
    private static final String GET_ORDERS_URL = "/biz/api/v1/takeaway/order/history";
    private static final String GET_DELVIERY_ORDER_URL="/biz/api/v1/takeaway/delivery/order/history";
    private static final String GET_ORDER_STATUS_URL = "/api/v5/orders/%s/info";
    private static final String GET_ORDER_List_URL = "/api/v3/foodpanda/OrderList";
    private static final String GET_FP_USER_URL = "/api/v3/foodpanda/GetFPUser";
    private static final String SAVE_FP_USER_URL = "/api/v3/foodpanda/SaveFPUser";
    /**
     * Same path as ADD_NEW_ADDRESS_URL; the two are told apart only by HTTP method, GET in
     * getUserDeliverableAddresses and POST in addNewAddress.
     */
    private static final String GET_USER_DELIVERABLE_ADDRESSES_URL = "/api/v5/customers/addresses";
    private static final String ADD_NEW_ADDRESS_URL = "/api/v5/customers/addresses";
    private static final String GET_CARDS_URL = "/api/v5/payments/adyen/cards";
    /**
     * The %s takes the "card" path entry from removeCard, and the request is sent as DELETE.
     */
    private static final String REMOVE_CARD_URL = "/api/v5/payments/adyen/cards/%s";
    /**
     * Returned unchanged by every RestaurantApiMethod constant's getTimeOut, so no endpoint in
     * this file has its own timeout.
     */
    private static final int HTTP_TIMEOUT = 60000;
    /**
     * Created once when the class is initialised; the private constructor below means getInstance
     * always returns this same object.
     */
    private static FoodpandaManager ourInstance = new FoodpandaManager();

    private FoodpandaManager() {
    }

    /**
     * No lazy creation or locking is needed because ourInstance is assigned in the static
     * initialiser.
     */
    public static FoodpandaManager getInstance() {
        return ourInstance;
    }

    /**
     * Finds the region configuration by a linear scan over the nested lists from
     * RegionManager.getAllRegion(): outer list, then each CountryModel inside it. The first
     * CountryModel whose regionId matches wins, so a duplicate regionId later in the lists is
     * never reached. Header, parameter, endpoint and key helpers all call this, so a null result
     * here makes them fall back to their empty or absent values.
     */
    public FoodpandaModel getFoodpandaModelByRegionId(int regionId) {
        // The application object obtained through NorviTixApplication.getJSHierarchy is cast to
        // NorviTixApplication and passed to RegionManager.getInstance; getAllRegion is then called
        // once for this null check and again for the loop.
        if (RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAllRegion() != null) {
            for (List<CountryModel> list : RegionManager.getInstance((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAllRegion()) {
                for (CountryModel countryModel : list) {
                    // The value returned is the match's foodPandaMetadata, which may itself be
                    // null, so a null result does not by itself show that the region id was
                    // missing.
                    if (countryModel.regionId == regionId)
                        return countryModel.foodPandaMetadata;
                }
            }
        }
        // Reached when getAllRegion() is null or when no CountryModel in any list has the
        // requested regionId.
        return null;
    }

    /**
     * Reverse-geocodes a coordinate into candidate addresses. The GET carries serialize_null, an
     * optional language_id and the two coordinates; the token header falls back to the region's
     * guestToken because the single-argument getFoodpandaApiHeaders passes no token.
     */
    public void getAddressesByGeo(int regionId, double latitude, double longitude, IResponseHandler<AddressesModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetAddressesByGeo);
        // String.valueOf(double) uses Java's double formatting, so 1.5 is sent as "1.5" but 0.0001
        // is sent as "1.0E-4".
        params.add(new Pair<>("latitude", String.valueOf(latitude)));
        params.add(new Pair<>("longitude", String.valueOf(longitude)));

        // No path parameters and no body. Retries, timeout and endpoint type come from the
        // GetAddressesByGeo constant, and cancelTag is handed through so the caller can cancel by
        // tag.
        requestApi(false, RestaurantApiMethod.GetAddressesByGeo, CountryUrlMapping.mapping(regionId)
                , getFoodpandaApiHeaders(regionId),
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    // Runs for any response that requestApi delivers as a response rather than as
                    // an error, so a non-200 status can still arrive here and must be checked
                    // below.
                    @Override
                    public void onResponse(ApiResponse response) {
                        // With no listener the reply is dropped after the request has already been
                        // sent; there is nothing to parse into.
                        if (listener == null) {
                            return;
                        }
                        AddressesModel responseModel = null;
                        // new String(byte[]) decodes with the platform default charset, and the
                        // text is kept so it can be logged and checked for HTML if parsing fails.
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<AddressesModel>() {
                        }.getType();
                        try {
                            // Gson returns null for an empty body instead of throwing, so an empty
                            // 200 reply leaves responseModel null and ends in onFailure with
                            // status 200.
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            // The check is an exact, case-sensitive substring match: "<html>"
                            // triggers it, but "<HTML>" or "<html lang=\"en\">" does not, and
                            // those bodies fall through to the status check below with a null
                            // model.
                            if (respString.contains("<html>")) {
                                // Uses 9999 in place of the HTTP status, so a caller can tell an
                                // HTML page apart from a normal failure, which carries the real
                                // status code; the return stops the status check from reporting a
                                // second failure.
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Both conditions are needed. A 201 or 204 fails even with a valid body,
                        // and a 200 whose body did not parse fails with status 200 and a null
                        // model.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error leaves the listener uncalled, so the caller gets neither
                        // callback for this request.
                        if (error != null) {
                            // When the server did answer, its error body is parsed into the same
                            // model type, so the caller can read the server's error fields from
                            // the last onFailure argument.
                            if (error.networkResponse != null) {
                                AddressesModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<AddressesModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                // The qualified FoodpandaManager.this is needed because plain this
                                // inside the anonymous ApiListener would refer to the listener.
                                // Failures without a network response, such as those raised before
                                // any reply, go to the inherited handleGlobalErrorResponse.
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }


    /**
     * Forward-geocodes free text into addresses. Because the API method is
     * GetAddressesByTextInput, getFoodpandaApiBodyParams also adds city_id when the region has a
     * FoodpandaModel. Reply handling matches getAddressesByGeo.
     */
    public void getAddressesByTextInput(int regionId, String name, IResponseHandler<AddressesModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetAddressesByTextInput);
        // name is added as given; a null name becomes a Pair with a null value, and what that
        // produces in the query depends on requestApi.
        params.add(new Pair<>("name", name));
        // A fixed "false" is sent here, whereas getAddressDetail fetches the extended details
        // separately by their id.
        params.add(new Pair<>("include_extended_details", "false"));
        requestApi(false, RestaurantApiMethod.GetAddressesByTextInput, CountryUrlMapping.mapping(regionId)
                , getFoodpandaApiHeaders(regionId),
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        AddressesModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<AddressesModel>() {
                        }.getType();
                        try {
                            // Any Exception from Gson is caught in this method, as in
                            // getAddressesByGeo, so malformed JSON and type mismatches both end in
                            // the HTML check or the status check.
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Same success rule as the geo lookup: HTTP 200 and a parsed
                        // AddressesModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                AddressesModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<AddressesModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                // Error replies with a body are reported with the server's status
                                // and whatever AddressesModel could be parsed from that body,
                                // possibly null.
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /** The vendor's detail; the position goes along when known (null otherwise). */
    public void getVendorDetail(int regionId, String vendorId, Double latitude, Double longitude, IResponseHandler<VendorDetailModel> listener, Object cancelTag) {
        // Passing boxed Doubles lets an unknown position travel as null; requestVendor adds
        // coordinates only when both are non-null.
        requestVendor(RestaurantApiMethod.GetVendorDetail, regionId, vendorId, latitude, longitude, VendorDetailModel.class, listener, cancelTag);
    }

    /** The vendor's metadata without a position. */
    public void getVendorMetadata(int regionId, String vendorId, IResponseHandler<VendorMetadataModel> listener, Object cancelTag) {
        // Uses the same GetVendorMetadata constant and path as checkIsDeliverable; the two calls
        // differ only in whether coordinates are sent.
        requestVendor(RestaurantApiMethod.GetVendorMetadata, regionId, vendorId, null, null, VendorMetadataModel.class, listener, cancelTag);
    }

    /** The vendor's metadata for a position, which tells whether the vendor delivers there. */
    public void checkIsDeliverable(int regionId, String vendorId, double latitude, double longitude, IResponseHandler<VendorMetadataModel> listener, Object cancelTag) {
        // The primitive doubles are autoboxed and can never be null here, so latitude and
        // longitude are always part of this request.
        requestVendor(RestaurantApiMethod.GetVendorMetadata, regionId, vendorId, latitude, longitude, VendorMetadataModel.class, listener, cancelTag);
    }

    /**
     * GETs a vendor resource by vendorId (the path parameter) and parses it as in getAddressDetail:
     * only 200 with a parsed body succeeds, an HTML body fails with 9999.
     */
    private <T> void requestVendor(RestaurantApiMethod apiMethod, int regionId, String vendorId, Double latitude, Double longitude,
                                   final Class<T> modelClass, final IResponseHandler<T> listener, Object cancelTag) {
        // Neither vendor constant is listed in the switch of getFoodpandaApiBodyParams, so these
        // requests get only serialize_null and the optional language_id before the coordinates.
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, apiMethod);
        // Requiring both values avoids sending half a position; a request with only latitude set
        // goes out with no coordinates at all.
        if (latitude != null && longitude != null) {
            params.add(new Pair<>("latitude", String.valueOf(latitude)));
            params.add(new Pair<>("longitude", String.valueOf(longitude)));
        }
        // The "vendorId" key must match what GetVendorDetail.getPath(Map) and
        // GetVendorMetadata.getPath(Map) read. A null vendorId is formatted by String.format as
        // the text "null", giving "/api/v5/vendors/null".
        Map<String, String> pathParams = new HashMap<>();
        pathParams.put("vendorId", vendorId);

        requestApi(false, apiMethod, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId),
                pathParams, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        T responseModel = null;
                        String respString = new String(response.data);
                        try {
                            // A Class object is passed in because T is erased inside this generic
                            // method; a TypeToken<T> created here would not carry the concrete
                            // model type to Gson.
                            responseModel = new Gson().fromJson(respString, modelClass);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                T responseModel2 = null;
                                try {
                                    // The error body is parsed with the same modelClass; a
                                    // JsonSyntaxException leaves responseModel2 null, and
                                    // onFailure still reports the server's status.
                                    responseModel2 = new Gson().fromJson(new String(error.networkResponse.data), modelClass);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                // Errors with no network response go to the inherited handler with
                                // the generic listener.
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Resolves one address id into its extended details. The id is sent as the query value
     * extended_details_id, and no path parameter is used. Success requires 200 and a parsed
     * AddressDetailModel.
     */
    public void getAddressDetail(int regionId, String id, IResponseHandler<AddressDetailModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetAddressDetail);
        // A null id is added as a Pair with a null value, just as a null name is in
        // getAddressesByTextInput.
        params.add(new Pair<>("extended_details_id", id));

        requestApi(false, RestaurantApiMethod.GetAddressDetail, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId),
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        AddressDetailModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<AddressDetailModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                AddressDetailModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<AddressDetailModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * POSTs the order draft to be priced. GetOrderCalculate is in the nocache group, so a
     * timestamp is appended to the query on each call.
     */
    public void getOrderCalculate(int regionId, PlaceOrderRequestModel placeOrderRequestModel, IResponseHandler<OrderCalculateModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetOrderCalculate);
        String body = null;
        // A null draft is not serialised; the POST goes out with a null body, and the server's
        // reply decides the outcome.
        if (placeOrderRequestModel != null) {
            Gson gson = new Gson();
            body = gson.toJson(placeOrderRequestModel);
        }
        requestApi(false, RestaurantApiMethod.GetOrderCalculate, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId),
                null, params, body, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        OrderCalculateModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<OrderCalculateModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // A priced order counts as success only for HTTP 200 with a parsed
                        // OrderCalculateModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                OrderCalculateModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<OrderCalculateModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Places the order with the same serialised draft used for pricing, then records it through
     * logOrderHistory. The macAddress argument goes into the token position of
     * getFoodpandaApiHeaders, while androidId is what logOrderHistory later stores in its
     * MacAddress field.
     */
    public void placeOrder(int regionId, PlaceOrderRequestModel placeOrderRequestModel, String macAddress, int poiId, String androidId, IResponseHandler<PlaceOrderModel> listener, Object cancelTag) {
        // PlaceOrder is in the nocache group, and its enum constant turns retries off, so one call
        // sends the order at most once through this method.
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.PlaceOrder);
        String body = null;
        if (placeOrderRequestModel != null) {
            Gson gson = new Gson();
            body = gson.toJson(placeOrderRequestModel);
        }
        requestApi(false, RestaurantApiMethod.PlaceOrder, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, macAddress),
                null, params, body, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        PlaceOrderModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<PlaceOrderModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            // The caller is told of success first, and the history request is
                            // started afterwards. If onSuccess throws, the history request for
                            // this order is not sent.
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                            String ordercode = null;
                            // A reply without data still counts as success, and the history entry
                            // is then logged with a null order_code.
                            if (responseModel.data != null)
                                ordercode = responseModel.data.code;
                            // Only the success branch logs history; failed or HTML replies and
                            // error responses never reach logOrderHistory.
                            logOrderHistory(regionId, placeOrderRequestModel, ordercode, poiId, androidId);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);

                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                PlaceOrderModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<PlaceOrderModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                // On an error reply the parsed PlaceOrderModel, possibly null, is
                                // passed to the caller, and no history is logged.
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Charges an order that placeOrder returned, building the payment body from its payable_total
     * and code plus the email, token and saveCard flag. The cardType argument is what
     * getFoodpandaApiHeaders places in the Authorization header.
     */
    public void payOnline(int regionId, PlaceOrderModel placeOrderModel, String email, String token, boolean saveCard,
                          String cardType, IResponseHandler<OnlinePaymentModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.PayOnline);
        String body = "";
        try {
            // Reads placeOrderModel.data directly, so a null model or null data throws here and is
            // caught below.
            OnlinePaymentRequestModel model = new OnlinePaymentRequestModel(saveCard, placeOrderModel.data.payable_total, email, token, placeOrderModel.data.code);
            Gson gson = new Gson();
            body = gson.toJson(model);

        } catch (Exception e) {
            // After any failure while building the body, the request is still sent, with an empty
            // string as its body rather than being skipped.
            body = "";
        }
        // PayOnline has shouldRetry false, and this call is in the nocache group, which adds a
        // timestamp to the query.
        requestApi(false, RestaurantApiMethod.PayOnline, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                null, params, body, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        OnlinePaymentModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<OnlinePaymentModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success needs HTTP 200 and a parsed OnlinePaymentModel; payment state
                        // beyond that is left to the caller or to checkPayment.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                OnlinePaymentModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<OnlinePaymentModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Copies the order draft into a LogOrderHistoryModel and POSTs it to an OR_V3 endpoint. No
     * callback reaches the caller; the method is also called by placeOrder on success with the
     * order code taken from the reply.
     */
    public void logOrderHistory(int regionId, PlaceOrderRequestModel placeOrderRequestModel, String order_code, int poiId, String macAddress) {
        LogOrderHistoryModel logOrderHistoryModel = null;
        if (placeOrderRequestModel != null) {
            // The model is built only when a draft exists; it starts from vendor_id and copies the
            // remaining draft fields one by one.
            logOrderHistoryModel = new LogOrderHistoryModel(placeOrderRequestModel.vendor_id);
            logOrderHistoryModel.change_for = placeOrderRequestModel.change_for;
            logOrderHistoryModel.customer_address_id = placeOrderRequestModel.customer_address_id;
            logOrderHistoryModel.customer_comment = placeOrderRequestModel.customer_comment;
            logOrderHistoryModel.customer_id = placeOrderRequestModel.customer_id;
            logOrderHistoryModel.expected_total_amount = placeOrderRequestModel.expected_total_amount;
            logOrderHistoryModel.location = placeOrderRequestModel.location;
            logOrderHistoryModel.vouchers = placeOrderRequestModel.vouchers;
            logOrderHistoryModel.customer_mail = placeOrderRequestModel.customer_mail;
            logOrderHistoryModel.payment_type_id = placeOrderRequestModel.payment_type_id;
            // Products are appended to the list held by the new model rather than assigned, so the
            // draft's own list is not shared by reference.
            logOrderHistoryModel.products.addAll(placeOrderRequestModel.products);
            // These three values come from the caller rather than the draft. placeOrder passes its
            // poiId, its androidId as macAddress, and the code parsed from its reply.
            logOrderHistoryModel.PoiId = poiId;
            logOrderHistoryModel.MacAddress = macAddress;
            logOrderHistoryModel.order_code = order_code;
        }
        // With a null draft the body stays null, and the POST still goes out.
        String body = null;
        if (logOrderHistoryModel != null) {
            Gson gson = new Gson();
            body = gson.toJson(logOrderHistoryModel);
        }
        // No headers, no query parameters and a null cancel tag; LogOrderHistory is OR_V3, so
        // rewriteHeaders hands its headers to the superclass.
        requestApi(false, RestaurantApiMethod.LogOrderHistory, CountryUrlMapping.mapping(regionId),
                null,
                null, null, body, Request.Method.POST,
                new ApiListener() {
                    // Neither callback forwards anything, so the outcome of the log request is
                    // invisible to the code that placed the order.
                    @Override
                    public void onResponse(ApiResponse response) {
                        String respString = new String(response.data);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null) {
                            String respString = new String(error.networkResponse.data);
                        }
                    }
                }, null, false);
    }

    /**
     * Polls the payment state of one order. The order code fills the path through the "orderCode"
     * key that CheckPayment.getPath(Map) reads, and the cardType argument becomes the bearer
     * token.
     */
    public void checkPayment(int regionId, String orderCode, String cardType, IResponseHandler<PaymentModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.CheckPayment);
        Map<String, String> paramsSpecial = new HashMap<>();
        // A null orderCode is formatted as "null", giving "/api/v5/orders/null/payment".
        paramsSpecial.put("orderCode", orderCode);

        // Uses the requestApi overload with one extra trailing boolean, shared with getOrderStatus
        // and getOrderList, and passes false for it.
        requestApi(false, RestaurantApiMethod.CheckPayment, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                paramsSpecial, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        PaymentModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<PaymentModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success again requires HTTP 200 and a parsed PaymentModel; other
                        // statuses are reported with a null model.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                PaymentModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<PaymentModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false, false);
    }

    /**
     * Fetches the state of one order through the "orderCode" path entry, like checkPayment.
     * Optional query values are the position and, when isFromMyOrder is set, the include flag. It
     * uses the same requestApi overload with the extra false argument.
     */
    public void getOrderStatus(int regionId, String orderCode, Double lat, Double lng, boolean isFromMyOrder, String cardType, IResponseHandler<OrderStatusModel> listener, Object cancelTag) {
        // GetOrderStatus is not in the nocache group, so only serialize_null and the optional
        // language_id are present before the optional additions.
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetOrderStatus);
        // lat and lng are boxed Doubles, and the coordinates are sent only when both are known.
        if (lat != null && lng != null) {
            params.add(new Pair<>("latitude", String.valueOf(lat)));
            params.add(new Pair<>("longitude", String.valueOf(lng)));
        }
        if (isFromMyOrder) {
            // Adds include=vendor_cart only for requests that come with isFromMyOrder set; other
            // status checks omit it.
            params.add(new Pair<>("include", "vendor_cart"));
        }
        Map<String, String> paramsSpecial = new HashMap<>();
        // The same "orderCode" key as checkPayment, read here by GetOrderStatus.getPath(Map).
        paramsSpecial.put("orderCode", orderCode);

        requestApi(false, RestaurantApiMethod.GetOrderStatus, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                paramsSpecial, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        OrderStatusModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<OrderStatusModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Any non-200 status is reported as a failure with a null model, even if
                        // its body parsed.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                OrderStatusModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<OrderStatusModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false, false);
    }

    /**
     * Fetches take-away order history by country id rather than region id. It builds its own query
     * from scratch, so neither serialize_null nor language_id is sent, and it passes no headers,
     * which the superclass then handles because GetOrdersHistory is OR_V3.
     */
    public void getTakeAwayOrders(final int countryId, int rows, String text, IResponseHandler<TakeAwayOrdersModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("countryId", String.valueOf(countryId)));
        params.add(new Pair<>("rows", String.valueOf(rows)));
        // The text is split only when StringUtils.isEmpty(text) is false.
        if (!StringUtils.isEmpty(text)) {
            // split drops trailing empty strings. "status=done" gives two parts and adds the pair
            // status=done; "a=b=c" gives three and is ignored; "a=" gives one and is ignored; "=b"
            // gives "" and "b" and adds a pair with an empty name.
            String[] checkText = text.split("=");
            if (checkText.length == 2) {
                params.add(new Pair<>(checkText[0], checkText[1]));
            }
        }


        // mappingByCountryId is used in place of mapping because this method receives a country
        // id.
        requestApi(false, RestaurantApiMethod.GetOrdersHistory, CountryUrlMapping.mappingByCountryId(countryId)
                , null,
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null) {
                            return;
                        }
                        TakeAwayOrdersModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<TakeAwayOrdersModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success requires HTTP 200 and a parsed TakeAwayOrdersModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                TakeAwayOrdersModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<TakeAwayOrdersModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Fetches delivery order history with the same query rules and text filter as
     * getTakeAwayOrders, and the reply is parsed into the same TakeAwayOrdersModel. Only the
     * RestaurantApiMethod constant, and with it the path, differs.
     */
    public void getDeliveryOrders(final int countryId, int rows, String text, IResponseHandler<TakeAwayOrdersModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("countryId", String.valueOf(countryId)));
        params.add(new Pair<>("rows", String.valueOf(rows)));
        // A text such as "page=2" adds the pair page=2; any text without exactly one usable "="
        // split adds nothing.
        if (!StringUtils.isEmpty(text)) {
            String[] checkText= text.split("=");
            if(checkText.length==2){
                params.add(new Pair<>(checkText[0], checkText[1]));
            }

        }
        requestApi(false, RestaurantApiMethod.getDeliveryOrderHistory, CountryUrlMapping.mappingByCountryId(countryId)
                , null,
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        TakeAwayOrdersModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<TakeAwayOrdersModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Failures carry the real HTTP status and a null model; HTML bodies get
                        // 9999 as elsewhere.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                TakeAwayOrdersModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<TakeAwayOrdersModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Requests a page of the order list with startat and rows only; neither serialize_null nor
     * language_id is added, and no headers are passed.
     */
    public void getOrderList(int regionId, int startAt, int rows, IResponseHandler<OrderListModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // String concatenation turns the ints into decimal text, so startAt 20 and rows 10 send
        // startat=20 and rows=10.
        params.add(new Pair<>("startat", startAt + ""));
        params.add(new Pair<>("rows", rows + ""));

        // Ends with the requestApi overload that takes the extra false argument, as checkPayment
        // and getOrderStatus do.
        requestApi(false, RestaurantApiMethod.GetOrderList, CountryUrlMapping.mapping(regionId)
                , null,
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null) {
                            return;
                        }
                        OrderListModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<OrderListModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                OrderListModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<OrderListModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false, false);
    }

    /**
     * Looks up the stored user record for a device identifier on an OR_V3 endpoint, with no
     * headers and a single query value.
     */
    public void getFPUser(int regionId, String macAddress, IResponseHandler<FPUserModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // Concatenating with "" turns a null macAddress into the four-character text "null"
        // instead of a null value.
        params.add(new Pair<>("MacAddress", macAddress + ""));
        requestApi(false, RestaurantApiMethod.GetFPUser, CountryUrlMapping.mapping(regionId)
                , null,
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null) {
                            return;
                        }
                        FPUserModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<FPUserModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success requires HTTP 200 and a parsed FPUserModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                FPUserModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<FPUserModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * POSTs a user record built field by field from fpUserModel.data, plus the macAddress
     * argument. SaveFPUser has shouldRetry false, so this method sends the record at most once.
     */
    public void saveFPUser(int regionId, String macAddress, FPUserModel fpUserModel, IResponseHandler<FPUserModel> listener, Object cancelTag) {
        JSONObject jsonObject = new JSONObject();
        // Any exception stops the copying at that point and is ignored, so the body holds whatever
        // was added before it. A null fpUserModel or null data gives "{}".
        try {
            jsonObject.put("FirstName", fpUserModel.data.first_name);
            jsonObject.put("LastName", fpUserModel.data.last_name);
            // org.json's put with a null value removes the key, so a null email or name is left
            // out of the body rather than sent as null.
            jsonObject.put("Email", fpUserModel.data.email);
            jsonObject.put("PhoneAreaCode", fpUserModel.data.mobile_country_code);
            jsonObject.put("Phone", fpUserModel.data.mobile_number);
            jsonObject.put("MacAddress", macAddress);
        } catch (Exception e) {

        }
        requestApi(false, RestaurantApiMethod.SaveFPUser, CountryUrlMapping.mapping(regionId)
                , null,
                null, null, jsonObject.toString(), Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null) {
                            return;
                        }
                        FPUserModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<FPUserModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // The same FPUserModel type parses the save reply, and success needs HTTP
                        // 200.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                FPUserModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<FPUserModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Lists the saved addresses that one vendor can deliver to; GetUserDeliverableAddresses is in
     * the nocache group. The path is shared with addNewAddress, and this call uses GET.
     */
    public void getUserDeliverableAddresses(int regionId, String vendorId, String cardType, IResponseHandler<AddressesModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetUserDeliverableAddresses);
        // vendor_id is added after serialize_null, language_id and nocache, so it is the last
        // query pair.
        params.add(new Pair<>("vendor_id", vendorId));
        requestApi(false, RestaurantApiMethod.GetUserDeliverableAddresses, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        AddressesModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<AddressesModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success requires HTTP 200 and a parsed AddressesModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                AddressesModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<AddressesModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Saves a new address by POSTing the Gson form of addressModel; AddNewAddress is in the
     * nocache group and has shouldRetry false.
     */
    public void addNewAddress(int regionId, String cardType, AddressModel addressModel, IResponseHandler<AddressDetailModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.AddNewAddress);
        String body = null;
        // A null addressModel sends a null body instead of being rejected here.
        if (addressModel != null) {
            Gson gson = new Gson();
            body = gson.toJson(addressModel);
        }
        requestApi(false, RestaurantApiMethod.AddNewAddress, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                null, params, body, Request.Method.POST,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        AddressDetailModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<AddressDetailModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (JsonSyntaxException e) {
                            Log.e("Error", e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Unlike the other handlers, success here depends only on the body
                        // parsing; a 201 reply with a valid AddressDetailModel reaches onSuccess
                        // with status 201.
                        if (responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                AddressDetailModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<AddressDetailModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Lists the saved cards of the user whose token is passed as cardType; GetCards is in the
     * nocache group and allows retries.
     */
    public void getCards(int regionId, String cardType, IResponseHandler<CardsModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.GetCards);
        requestApi(false, RestaurantApiMethod.GetCards, CountryUrlMapping.mapping(regionId), getFoodpandaApiHeaders(regionId, cardType),
                null, params, null, Request.Method.GET,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        CardsModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<CardsModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // Success requires HTTP 200 and a parsed CardsModel.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                CardsModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<CardsModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Deletes one saved card with a DELETE request. The card id fills REMOVE_CARD_URL through the
     * "card" key, and the reply is parsed as the same CardsModel used by getCards.
     */
    public void removeCard(int regionId, String cardId, String cardType, IResponseHandler<CardsModel> listener, Object cancelTag) {
        ArrayList<Pair<String, String>> params = getFoodpandaApiBodyParams(regionId, RestaurantApiMethod.RemoveCard);
        Map<String, String> paramsSpecial = new HashMap<>();
        // The "card" key must match RemoveCard.getPath(Map); a null cardId gives the path
        // "/api/v5/payments/adyen/cards/null".
        paramsSpecial.put("card", cardId);
        requestApi(false, RestaurantApiMethod.RemoveCard, CountryUrlMapping.mapping(regionId),
                getFoodpandaApiHeaders(regionId, cardType),
                paramsSpecial, params, null, Request.Method.DELETE,
                new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        CardsModel responseModel = null;
                        String respString = new String(response.data);
                        Gson gson = new Gson();
                        Type modelType = new TypeToken<CardsModel>() {
                        }.getType();
                        try {
                            responseModel = gson.fromJson(respString, modelType);
                        } catch (Exception e) {
                            Log.w(TAG, respString, e);
                            ApiManager.sendLog(response, e);
                            if (respString.contains("<html>")) {
                                listener.onFailure(9999, 0, new com.android.volley.NetworkError(), null);
                                return;
                            }
                        }
                        // A DELETE that answers 204 with an empty body fails here, because Gson
                        // returns null for an empty body and the status is not 200.
                        if (response.statusCode == HttpURLConnection.HTTP_OK && responseModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new com.android.volley.NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                CardsModel responseModel2 = null;
                                String respString = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                Type modelType = new TypeToken<CardsModel>() {
                                }.getType();
                                try {
                                    responseModel2 = gson.fromJson(respString, modelType);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new com.android.volley.NetworkError(), responseModel2);
                            } else {
                                FoodpandaManager.this.handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, cancelTag, false);
    }

    /**
     * Builds the query pairs shared by most of the /api/v5 calls. It always starts with
     * serialize_null=false, adds language_id when the region has a language table, and then adds
     * one extra pair chosen by the API method. Callers get a fresh mutable list and append their
     * own pairs after these.
     */
    private ArrayList<Pair<String, String>> getFoodpandaApiBodyParams(int regionId, RestaurantApiMethod api) {
        ArrayList<Pair<String, String>> params = new ArrayList<>();
        // Added before anything else, so even an unknown region id gets this one pair.
        params.add(new Pair<>("serialize_null", "false"));

        // The region lookup runs again here, separately from the one in getFoodpandaApiHeaders, so
        // one request scans RegionManager's lists at least twice.
        FoodpandaModel fpModel = getFoodpandaModelByRegionId(regionId);
        if (fpModel != null) {
            if (fpModel.languageId != null) {
                // The key into languageId is the string resource name_lang_dict_key, read from the
                // application instance obtained through NorviTixApplication.getJSHierarchy. A
                // missing entry adds language_id with a null value rather than skipping it.
                params.add(new Pair<>("language_id", fpModel.languageId.get(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.name_lang_dict_key))));
            }
        }

        // There is no default branch: GetAddressesByGeo, GetAddressDetail, the two vendor
        // constants and GetOrderStatus get no extra pair, and the OR_V3 methods never call this
        // helper.
        switch (api) {
            case GetAddressesByTextInput: {
                if (fpModel != null) {
                    // city_id is added only for text search and only when a region model exists,
                    // as the decimal text of fpModel.cityId.
                    params.add(new Pair<>("city_id", String.valueOf(fpModel.cityId)));
                }
                break;
            }
            case GetOrderCalculate:
            case AddNewAddress:
            case PlaceOrder:
            case RemoveCard:
            case CheckPayment:
            case PayOnline:
            case GetCards:
            case GetUserDeliverableAddresses: {
                // timestamp parameter so these responses are never served from a cache
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
                Calendar cal = Calendar.getInstance();
                String nocache = dateFormat.format(cal.getTime());
                params.add(new Pair<>("nocache", nocache));
                break;
            }
        }
        return params;
    }

    /**
     * Turns a CountryEnum into a region id through CountryUrlMapping.mappingByCountryEnum, then
     * returns that region's apiUrl. An unknown region gives an empty string rather than null, but
     * a matched model with a null apiUrl still returns null.
     */
    public String getFoodpandaApiEndpoint(CountryEnum countryEnum) {
        FoodpandaModel fpModel = getFoodpandaModelByRegionId(CountryUrlMapping.mappingByCountryEnum(countryEnum));
        if (fpModel != null) {
            return fpModel.apiUrl;
        } else {
            return "";
        }
    }

    /**
     * Returns the region model's adyenPublicKey, or an empty string when no model is found; a null
     * field on a found model comes back as null.
     */
    public String getFoodpandaPublicKey(int regionId) {
        FoodpandaModel fpModel = getFoodpandaModelByRegionId(regionId);
        if (fpModel != null) {
            return fpModel.adyenPublicKey;
        } else {
            return "";
        }
    }

    /**
     * Passes null as the token argument, so the Authorization value depends on how
     * StringUtils.isEmpty treats null.
     */
    public Map<String, String> getFoodpandaApiHeaders(int regionId) {
        return getFoodpandaApiHeaders(regionId, null);
    }

    /**
     * Builds the Foodpanda request headers for a region. Despite its name, the second argument is
     * used as the bearer token. When StringUtils.isEmpty(cardType) is true,
     * the region's guestToken is used in its place. If the region has no Foodpanda model, the map
     * comes back empty, with no Authorization or X-FP-API-KEY entry at all.
     */
    public Map<String, String> getFoodpandaApiHeaders(int regionId, String cardType) {

        // A new map on each call, so callers may change it without affecting later requests.
        Map<String, String> headers = new HashMap<>();
        FoodpandaModel fpModel = getFoodpandaModelByRegionId(regionId);
        String token = null;
        if (fpModel != null) {
            if (StringUtils.isEmpty(cardType)) {
                // The guest token is used whenever the token argument is empty by
                // StringUtils.isEmpty; it applies to every single-argument call.
                token = fpModel.guestToken;
            } else {
                token = cardType;
            }
            // String concatenation turns a null token into "Bearer null", which happens when the
            // region's guestToken is null.
            headers.put("Authorization", "Bearer " + token);
            // fpModel.apiKey is put as is; a null key stores a null header value in the HashMap.
            headers.put("X-FP-API-KEY", fpModel.apiKey);
            if (fpModel.acceptLanguage != null) {
                // Uses the same name_lang_dict_key lookup as language_id; a missing entry stores a
                // null Accept-Language value rather than leaving the header out.
                headers.put("Accept-Language", fpModel.acceptLanguage.get(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.name_lang_dict_key)));
            }
        }
        return headers;
    }

    /**
     * Returns a new empty list on each call, so this manager adds no default query pairs through
     * this hook.
     */
    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<>();
    }

    /**
     * Headers for FOODPANDA-type methods are returned exactly as built by getFoodpandaApiHeaders.
     * A null method or an OR_V3 method such as GetFPUser or LogOrderHistory goes through the
     * superclass's rewriteHeaders instead.
     */
    @Override
    public Map<String, String> rewriteHeaders(HashMap<String, String> params, ApiConstants.ApiMethod method) {
        // The null check comes first so that getEndpointType() is never called on a null method.
        if (method == null || EndpointTypeEnum.FOODPANDA != method.getEndpointType()) {
            return super.rewriteHeaders(params, method);
        }
        return params;

    }

    /**
     * One constant per remote call, each with its endpoint type, path, timeout, auth flag and
     * retry flag. Every constant returns true from isNeedAuthToken and HTTP_TIMEOUT from
     * getTimeOut. Five constants set shouldRetry to false: PlaceOrder, SaveFPUser, PayOnline,
     * RemoveCard and AddNewAddress. Six use OR_V3 and the rest use FOODPANDA.
     */
    public enum RestaurantApiMethod
            implements ApiConstants.ApiMethod {

        /**
         * Reverse geocoding; fixed path, retries allowed, FOODPANDA headers returned unchanged by
         * rewriteHeaders.
         */
        GetAddressesByGeo {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_ADDRESSES_BY_GEO_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Text geocoding; fixed path and retries allowed. It is the only constant that makes
         * getFoodpandaApiBodyParams add city_id.
         */
        GetAddressesByTextInput {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_ADDRESSES_BY_TEXT_INPUT_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Extended address details; fixed path, with the id sent as a query value rather than a
         * path segment.
         */
        GetAddressDetail {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_ADDRESS_DETAIL_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Vendor metadata; hasParameterizedPath is true and getPath(Map) inserts the "vendorId"
         * entry, so the map built in requestVendor must carry that key.
         */
        GetVendorMetadata {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_VENDOR_METADATA_URL;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                // String.format with a missing key inserts "null"; for example, an empty map gives
                // "/api/v5/vendors/null/metadata".
                return String.format(getPath(), parameters.get("vendorId"));
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
         * Payment status for one order; fills its path from "orderCode" and allows retries, unlike
         * PayOnline.
         */
        CheckPayment {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return CHECK_PAYMENT_URL;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("orderCode"));
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
         * Order status; fills its path from "orderCode" like CheckPayment, and with an order code
         * such as "ab12" the path becomes "/api/v5/orders/ab12/info".
         */
        GetOrderStatus {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_ORDER_STATUS_URL;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("orderCode"));
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
         * Vendor detail; fills its path from "vendorId" like GetVendorMetadata, but without the
         * "/metadata" suffix.
         */
        GetVendorDetail {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_VENDOR_DETAIL_URL;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("vendorId"));
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
         * Order pricing; retries are allowed even though it is a POST in the nocache group.
         */
        GetOrderCalculate {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_ORDER_CALCULATE_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Order placement; shouldRetry is false, so a retry does not send the same order POST a
         * second time.
         */
        PlaceOrder {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return PLACE_ORDER_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * First of the OR_V3 constants; its headers go through the superclass's rewriteHeaders,
         * because rewriteHeaders returns headers unchanged only for FOODPANDA.
         */
        GetFPUser {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return GET_FP_USER_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Take-away history; an OR_V3 constant reached through mappingByCountryId, with retries
         * allowed.
         */
        GetOrdersHistory {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return GET_ORDERS_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Delivery history; named in lower camel case, unlike the other constants, and otherwise
         * set up like GetOrdersHistory apart from its path.
         */
        getDeliveryOrderHistory {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return GET_DELVIERY_ORDER_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Paged order list on OR_V3, using the startat and rows query values built by
         * getOrderList.
         */
        GetOrderList {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return GET_ORDER_List_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * History logging on OR_V3; retries are allowed, so its POST may be repeated, unlike the
         * PlaceOrder request that precedes it.
         */
        LogOrderHistory {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return LOG_ORDER_HISTORY_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * User save on OR_V3; shouldRetry is false, like the other constants whose calls create or
         * change data.
         */
        SaveFPUser {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.OR_V3;
            }

            @Override
            public String getPath() {
                return SAVE_FP_USER_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * Payment charge; shouldRetry is false, and the call is in the nocache group.
         */
        PayOnline {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return PAY_ONLINE_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * Card removal; fills its path from the "card" entry and declares its getPath(Map) and
         * hasParameterizedPath before the auth and timeout methods, which has no effect on
         * behaviour.
         */
        RemoveCard {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return REMOVE_CARD_URL;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                return String.format(getPath(), parameters.get("card"));
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * Saved card listing; a GET with retries allowed, in the nocache group.
         */
        GetCards {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_CARDS_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * Deliverable addresses; a GET on the same path as AddNewAddress, with retries allowed.
         */
        GetUserDeliverableAddresses {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return GET_USER_DELIVERABLE_ADDRESSES_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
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
        /**
         * New address; a POST on the shared addresses path, with retries disabled. The semicolon
         * ends the constant list before the shared method.
         */
        AddNewAddress {
            @Override
            public EndpointTypeEnum getEndpointType() {
                return EndpointTypeEnum.FOODPANDA;
            }

            @Override
            public String getPath() {
                return ADD_NEW_ADDRESS_URL;
            }

            @Override
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public int getTimeOut() {
                return HTTP_TIMEOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        };

        /**
         * Default for constants with fixed paths: the map is ignored and the fixed path returned.
         * The five parameterized constants override this to format their %s from the map.
         */
        @Override
        public String getPath(Map<String, String> parameters) {
            return getPath();
        }
    }
}
