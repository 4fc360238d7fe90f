/*
 * Wraps a group of REST endpoints as asynchronous calls on one shared instance: takeaway,
 * delivery, party-food and dine-in menus, offers, ads, time slots, basket preview, checkout, promo
 * codes, order status, cancellation and payment resume. Each TakeAwayApiMethod constant supplies a
 * path template, and its getPath(Map) fills the template's %s slots from named entries in a
 * parameter map that the public method builds. Base URLs come from CountryUrlMapping, keyed by
 * region or country id. Most public methods build query pairs, path parameters and, for POSTs, a
 * JSON body string, then pass requestApi an anonymous ApiListener that decodes the raw bytes with
 * Gson into that call's model type. The decoded model reaches the caller's IResponseHandler
 * through onSuccess or onFailure. Several error paths also decode the server's error body, so the
 * caller receives a model together with the failure.
 */
package com.norvitix.android.network.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.APICallbackAdapter;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.DecodeDineQrCodeResultModel;
import com.norvitix.android.network.models.EMenusTabModel;
import com.norvitix.android.network.models.FSOrderStatusModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.MenuOfferModel;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.OrderLockModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RedeemCodeRequest;
import com.norvitix.android.network.models.TASOrderStatusModel;
import com.norvitix.android.network.models.RetryPaymentModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.network.models.TakeawayOrderDetailModel;
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.FaceIdHelper;
import unnamed.StringUtils;

/**
 * Holds no per-request state. Apart from the singleton reference and the log tag, every field is a
 * constant path template that the TakeAwayApiMethod constants below hand to the request layer.
 * Concurrent calls therefore share nothing but the instance itself.
 */
public class TakeAwayManager extends NorviTixLegacyApiManager {
    /**
     * Log tag used by the Log.w calls in the response listeners. Its text stands as written and
     * does not have to match the class name.
     */
    private static final String TAG = "EMenuManger";
    // instance
    private static TakeAwayManager instance;
    /**
     * Templates with no %s are returned unchanged by their constant's getPath. Templates with %s
     * slots are filled positionally by String.format in the matching constant's getPath(Map), in
     * the order its arguments are listed there.
     */
    private static final String URL_GET_TAKEAWAY_OFFER_LIST = "/biz/api/v1/takeaway/offers";
    private static final String URL_GET_DELIVERY_OFFER_LIST = "/biz/api/v1/takeaway/delivery/offers";
    private static final String URL_GET_DINE_IN_OFFER_LIST = "/biz/api/v1/dinein/offers";
    private static final String URL_GET_TAKE_AWAY_MENU_TAB = "/api/v3/poi/%s/takeaway/menu";
    private static final String URL_GET_TAKE_AWAY_DATE_TIME = "/api/v3/poi/%s/takeaway/availableTimeSlot";
    /**
     * Only one slot, although the constant that uses it passes two format arguments. String.format
     * ignores surplus arguments, so the second one never reaches the path.
     */
    private static final String URL_POST_TAKE_AWAY_VIEW_BASKET = "/biz/api/v1/%s/checkout/preview";
    private static final String URL_GET_PARTY_FOOD_DATE_TIME = "/api/v3/poi/%s/takeaway/partyfood/availableTimeSlot";

    private static final String URL_GET_DELIVERY_DATE_TIME = "/api/v3/poi/%s/takeaway/delivery/availableTimeSlot";
    /**
     * Three slots, filled in order: poi id, an endpoint segment, then the item id.
     */
    private static final String URL_GET_TAKE_AWAY_ITEM_DETAIL = "/api/v3/poi/%s/%s/menu/item/%s";
    private static final String URL_GET_CHECK_OUT_FORM_DATA = "/biz/api/v1/%s/checkout";
    private static final String URL_SUBMIT_CHECKOUT = "/biz/api/v1/%s/checkout/confirm";
    private static final String URL_REDEEM_TAKEAWAY_PROMO_CODE = "/biz/api/v1/takeaway/promocode/redeem";
    private static final String URL_REDEEM_DINEIN_PROMO_CODE = "/biz/api/v1/dinein/promocode/redeem";
    private static final String URL_REDEEM_DELIVERY_PROMO_CODE = "/biz/api/v1/takeaway/delivery/promocode/redeem";
    private static final String URL_REDEEM_PARTY_FOOD_PROMO_CODE = "/biz/api/v1/takeaway/partyfood/promocode/redeem";
    private static final String URL_TAKEAWAY_CANCEL_ORDER = "/biz/api/v1/%s/order/cancel";
    private static final String URL_TAKEAWAY_GATEWAY_CANCEL_ORDER = "/biz/api/v1/%s/order/paymentgateway/cancel";

    /**
     * The first slot takes the poi id and the second the custom menu id. A poi id of 12 and a menu
     * id of 5 give /api/v3/poi/12/takeaway/menu/5.
     */
    private static final String URL_GET_TAKE_AWAY_LIST = "/api/v3/poi/%s/takeaway/menu/%s";
    private static final String URL_GET_DELIVERY_LIST = "/api/v3/poi/%s/takeaway/delivery/menu/%s";
    private static final String URL_DINEIN_ORDERS = "/biz/api/v1/dinein/order/history";
    private static final String URL_VALIDATE_CHECKOUT = "/biz/api/v1/%s/checkout/validate";
    private static final String URL_DECODE_DINE_QR_CODE = "/api/v3/qr/decode";
    /**
     * Filled from a key spelled PoiID, unlike the poi_id key used by the other /api/v3/poi
     * templates.
     */
    private static final String URL_REFRESH_BASKET_POI = "/api/v3/poi/%s/service";
    private static final String URL_OFFER_REMINDER = "/biz/api/v1/%s/offers";
    private static final String URL_CHECKOUT_HISTORY = "/biz/api/v1/dinein/checkout/history";
    private static final String URL_CHECKOUT_LOCK = "/biz/api/v1/dinein/checkout/bill";
    private static final String URL_FS_ORDER_STATUS = "/biz/api/v1/dinein/reference/order/status";
    private static final String URL_FS_RESUME_PAYMENT = "/biz/api/v1/dinein/order/resume/payment";
    /**
     * The slots take orPoiId and then referenceId, both read from the caller's criteria map.
     */
    private static final String URL_MENU_OFFER_DETAIL = "/api/v3/poi/%s/menu/offer/%s";
    private static final String URL_ORDER_DETAIL = "/biz/api/v1/emenu/order/detail/%s";
    private static final String URL_GET_AD_LIST = "/api/v3/featureItem/ads/list/mobile";


    /**
     * Private, so instances come only from getInstance.
     */
    private TakeAwayManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. The check
     * and the creation both run under the class lock, so two threads calling at once still end up
     * with a single instance. Every call takes the lock, including calls made after the instance
     * exists.
     */
    public static TakeAwayManager getInstance() {
        synchronized (TakeAwayManager.class) {
            if (instance == null) {
                instance = new TakeAwayManager();
            }
            return instance;
        }
    }

    /**
     * Defines every endpoint this manager calls. The methods at the end of the enum are defaults
     * for any constant that does not override them: OR_V3 endpoint type, 30000 timeout, auth token
     * required, retry enabled, hasParameterizedPath false, and getPath(Map) returning the plain
     * template. Each constant whose template contains %s overrides both hasParameterizedPath and
     * getPath(Map) to fill its slots. A key missing from the map makes params.get return null,
     * which String.format writes as the text null.
     */
    public enum TakeAwayApiMethod implements ApiConstants.ApiMethod {

        /**
         * Fixed path. getDeliveryOfferList sends the region and poi ids as query pairs. These
         * three overrides return the same values the enum defaults would.
         */
        GetDeliveryOfferList {
            @Override
            public String getPath() {
                return URL_GET_DELIVERY_OFFER_LIST;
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
         * Same shape as GetDeliveryOfferList, used by getTakeAwayOfferList. Its explicit overrides
         * return the default values.
         */
        GetTakeAwayOfferList {
            @Override
            public String getPath() {
                return URL_GET_TAKEAWAY_OFFER_LIST;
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
         * Used by getDineInOfferList. Its template is the same path that getOfferReminder produces
         * when checkout_type is dinein.
         */
        GetDineInOfferList {
            @Override
            public String getPath() {
                return URL_GET_DINE_IN_OFFER_LIST;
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
         * Fixed path for getAdList. All filters travel as query pairs.
         */
        GetAdList {
            @Override
            public String getPath() {
                return URL_GET_AD_LIST;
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
         * The one slot takes poi_id. Poi 12 gives /api/v3/poi/12/takeaway/menu.
         */
        GetTakeAwayMenuTab {
            @Override
            public String getPath() {
                return URL_GET_TAKE_AWAY_MENU_TAB;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // If poi_id is absent, the path becomes /api/v3/poi/null/takeaway/menu, so callers
                // must put that key in the map.
                return String.format(getPath(), params.get("poi_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Delivery counterpart of GetTakeAwayList, without the party-food switch.
         */
        GetDeliveryList {
            @Override
            public String getPath() {
                return URL_GET_DELIVERY_LIST;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // poi_id then custom_menu_id. Poi 12 and menu 5 give
                // /api/v3/poi/12/takeaway/delivery/menu/5.
                return String.format(getPath(), params.get("poi_id"),params.get("custom_menu_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Takeaway menu list, which can also serve the party-food menu depending on one map entry.
         */
        GetTakeAwayList {
            @Override
            public String getPath() {
                return URL_GET_TAKE_AWAY_LIST;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The path is formatted first. The party-food check below then rewrites the
                // finished string.
                String url = String.format(getPath(), params.get("poi_id"),params.get("custom_menu_id"));
                // Any non-empty value under the key takeaway/partyfood switches to the party-food
                // menu. The literal segment takeaway/partyfood is inserted, not the entry's value.
                // Example: /api/v3/poi/12/takeaway/menu/5 becomes
                // /api/v3/poi/12/takeaway/partyfood/menu/5.
                if (!TextUtils.isEmpty(params.get("takeaway/partyfood"))) {
                    // The toLowerCase call yields takeaway. String.replace swaps every occurrence
                    // of that text, so an id that contained it would be rewritten as well.
                    url=url.replace("takeAway".toLowerCase(Locale.ROOT),"takeaway/partyfood");
                    return url;
                }
                return url;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * GetTakeAwayDateTime, GetDeliveryDateTime and GetPartyFoodDateTime differ only in their
         * template and each reads poi_id. getDateTime takes the constant as an argument, so its
         * caller chooses which slot list is fetched.
         */
        GetTakeAwayDateTime {
            @Override
            public String getPath() {
                return URL_GET_TAKE_AWAY_DATE_TIME;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Poi 12 gives /api/v3/poi/12/takeaway/availableTimeSlot.
                return String.format(getPath(), params.get("poi_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        GetDeliveryDateTime {
            @Override
            public String getPath() {
                return URL_GET_DELIVERY_DATE_TIME;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Poi 12 gives /api/v3/poi/12/takeaway/delivery/availableTimeSlot.
                return String.format(getPath(), params.get("poi_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        GetPartyFoodDateTime {
            @Override
            public String getPath() {
                return URL_GET_PARTY_FOOD_DATE_TIME;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Poi 12 gives /api/v3/poi/12/takeaway/partyfood/availableTimeSlot.
                return String.format(getPath(), params.get("poi_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Single menu item lookup, with the middle segment chosen by the caller.
         */
        getTakeAwayItemDetail {
            @Override
            public String getPath() {
                return URL_GET_TAKE_AWAY_ITEM_DETAIL;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // The slots are filled with poi_id, end_point and item_id in that order. Poi 12,
                // end_point delivery and item 7 give /api/v3/poi/12/delivery/menu/item/7. Only
                // these three keys are read here.
                return String.format(getPath(), params.get("poi_id"),params.get("end_point"), params.get("item_id"));
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        /**
         * Basket preview. It does not override shouldRetry, so it inherits retry enabled.
         */
        postTakeAwayViewBasket {
            @Override
            public String getPath() {
                return URL_POST_TAKE_AWAY_VIEW_BASKET;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // poi_id fills the single slot and item_id is dropped as a surplus format
                // argument. Poi 12 gives /biz/api/v1/12/checkout/preview.
                String url = String.format(getPath(), params.get("poi_id"),params.get("item_id"));
                // When takeaway/partyfood is non-empty, its value replaces each occurrence of
                // takeaway in the formatted path. With poi_id takeaway and that value,
                // /biz/api/v1/takeaway/checkout/preview becomes
                // /biz/api/v1/takeaway/partyfood/checkout/preview. A path without the text
                // takeaway is left unchanged.
                if (!TextUtils.isEmpty(params.get("takeaway/partyfood"))) {
                    url=url.replace("takeAway".toLowerCase(Locale.ROOT),params.get("takeaway/partyfood"));
                    return url;
                }
                return url;
            }
        },
        /**
         * Checkout form, confirm and validate all use checkout_type as the segment after
         * /biz/api/v1. They differ only in the suffix.
         */
        getCheckoutFormData {
            @Override
            public String getPath() {
                return URL_GET_CHECK_OUT_FORM_DATA;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // checkout_type takeaway gives /biz/api/v1/takeaway/checkout.
                return String.format(getPath(), params.get("checkout_type"));
            }
        },
        submitCheckout {
            @Override
            public String getPath() {
                return URL_SUBMIT_CHECKOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // checkout_type takeaway gives /biz/api/v1/takeaway/checkout/confirm.
                return String.format(getPath(), params.get("checkout_type"));
            }
        },
        /**
         * The four redeem constants have fixed paths and override only path-related methods.
         * redeemCode takes one of them as its url argument, while redeemFSPromoCode uses
         * redeemDineinPromoCode.
         */
        redeemTakeawayPromoCode {
            @Override
            public String getPath() {
                return URL_REDEEM_TAKEAWAY_PROMO_CODE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        redeemDeliveryPromoCode {
            @Override
            public String getPath() {
                return URL_REDEEM_DELIVERY_PROMO_CODE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        redeemPartyFoodPromoCode {
            @Override
            public String getPath() {
                return URL_REDEEM_PARTY_FOOD_PROMO_CODE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        redeemDineinPromoCode {
            @Override
            public String getPath() {
                return URL_REDEEM_DINEIN_PROMO_CODE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        /**
         * cancelOrder and gatewayCancelOrder both read orderType. The cancelOrder manager method
         * takes either constant as its url argument.
         */
        cancelOrder {
            @Override
            public String getPath() {
                return URL_TAKEAWAY_CANCEL_ORDER;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // orderType dinein gives /biz/api/v1/dinein/order/cancel.
                return String.format(getPath(), params.get("orderType"));
            }
        },
        gatewayCancelOrder {
            @Override
            public String getPath() {
                return URL_TAKEAWAY_GATEWAY_CANCEL_ORDER;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // orderType dinein gives /biz/api/v1/dinein/order/paymentgateway/cancel.
                return String.format(getPath(), params.get("orderType"));
            }
        },
        /**
         * Fixed path. getDineInOrderList supplies country, page size and paging values as query
         * pairs.
         */
        getDineInOrderList {
            @Override
            public String getPath() {
                return URL_DINEIN_ORDERS;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        validateCheckoutFormData {
            @Override
            public String getPath() {
                return URL_VALIDATE_CHECKOUT;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // checkout_type takeaway gives /biz/api/v1/takeaway/checkout/validate.
                return String.format(getPath(), params.get("checkout_type"));
            }
        },
        /**
         * Reads PoiID with that capitalisation. It is the only constant whose shouldRetry returns
         * false.
         */
        refreshBasketPoi() {
            @Override
            public String getPath() {
                return URL_REFRESH_BASKET_POI;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> parameters) {
                // PoiID 12 gives /api/v3/poi/12/service.
                return String.format(getPath(), parameters.get("PoiID"));
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }
        },
        /**
         * Path-only variant of the offer lists, chosen by checkout type.
         */
        getOfferReminder() {
            @Override
            public String getPath() {
                return URL_OFFER_REMINDER;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // checkout_type dinein gives /biz/api/v1/dinein/offers, the same path as
                // GetDineInOfferList.
                return String.format(getPath(), params.get("checkout_type"));
            }
        },
        /**
         * Fixed path. The QR payload travels in the POST body built by decodeDineQrCode.
         */
        decodeDineQrCode() {
            @Override
            public String getPath() {
                return URL_DECODE_DINE_QR_CODE;
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }
        },
        /**
         * checkoutHistory, checkoutLock, getFSOrderStatus and resumeOrderPayment override only
         * getPath. They inherit every default: fixed path, no slots, retry on, auth token
         * required.
         */
        checkoutHistory() {
            @Override
            public String getPath() {
                return URL_CHECKOUT_HISTORY;
            }
        },
        checkoutLock() {
            @Override
            public String getPath() {
                return URL_CHECKOUT_LOCK;
            }
        },
        getFSOrderStatus() {
            @Override
            public String getPath() {
                return URL_FS_ORDER_STATUS;
            }
        },
        resumeOrderPayment(){
            @Override
            public String getPath() {
                return URL_FS_RESUME_PAYMENT;
            }
        },
        getMenuOfferDetail(){
            @Override
            public String getPath() {
                return URL_MENU_OFFER_DETAIL;
            }
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // orPoiId 12 and referenceId 34 give /api/v3/poi/12/menu/offer/34.
                return String.format(getPath(), params.get("orPoiId"), params.get("referenceId"));
            }
        },
        getOrderDetail(){
            @Override
            public String getPath() {
                return URL_ORDER_DETAIL;
            }
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // orderSearchId fills the single slot at the end of the path.
                return String.format(getPath(), params.get("orderSearchId"));
            }
        };

        /**
         * No constant overrides this, so every request here goes to the OR_V3 endpoint type.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }


        /**
         * Ignores the map. This default serves the constants with fixed templates, and every
         * slotted constant overrides it.
         */
        @Override
        public String getPath(Map<String, String> parameters) {
            return getPath();
        }

        @Override
        public int getTimeOut() {
            // No constant overrides this, so every endpoint gets the same value, 30000.
            return 30 * 1000;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        /**
         * No constant overrides this, so every request here asks for an auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return true;
        }


        /**
         * Inherited by every constant that does not override it. refreshBasketPoi is the only one
         * returning false.
         */
        @Override
        public boolean shouldRetry() {
            return true;
        }

    }

    /**
     * Fetches the takeaway offers for one poi. regionId picks the base URL through
     * CountryUrlMapping.mapping and is also sent, with poiId, as a query pair. The anonymous
     * listener decodes the body into MenuOffersModel and reports to the caller's handler. Most
     * methods below repeat this decode-and-dispatch shape with their own model type.
     */
    public void getTakeAwayOfferList(final int regionId,int poiId,final IResponseHandler<MenuOffersModel> listener){
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        // The positions used here are, in order: the enum constant, base URL, header map,
        // path-parameter map, query pairs, body string, HTTP method and listener, then a tag slot
        // and a flag. Tagged methods put their tag in that slot; here it is null. The path map is
        // null because this constant's path has no slots.
        requestApi(
                false,
                TakeAwayApiMethod.GetTakeAwayOfferList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        // A null listener ends the callback before any decoding, so nothing is
                        // parsed or logged for a result nobody receives.
                        if (listener == null)
                            return;
                        //REF: success response
                        MenuOffersModel model = null;
                        // new String(byte[]) decodes with the platform default charset.
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            // The TypeToken carries the model type to Gson. For a non-generic
                            // class this decodes the same way passing the class would.
                            Type type = new TypeToken<MenuOffersModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            // Reached only after a failed parse. A body containing <html> is
                            // reported with the fixed code 9999 and the callback returns, so the
                            // status check below never runs and the listener is called exactly
                            // once.
                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            // Any other parse failure leaves model null, which the check below
                            // turns into onFailure carrying the real HTTP status.
                            model = null;
                        }
                        // && binds tighter than ||, so this reads: status is neither 200 nor 304,
                        // or model is null. Status 200 with a decoded model succeeds, and so does
                        // 304 with a decoded model. Status 200 with a body Gson maps to null fails
                        // with 200, and status 201 fails even when decoding worked.
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            // The handler receives the status in the first int, 0 in the second,
                            // the raw bytes and the decoded model.
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error is dropped without any callback, so the caller hears
                        // nothing in that case.
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Offer reminder for one poi. checkout_type picks the path segment, and regionId, poiId and
     * code go out as query pairs. code is added without any empty check, so a null or empty code
     * is passed on as given. Decoding and dispatch match getTakeAwayOfferList.
     */
    public void getOfferReminder(final int regionId,int poiId,String code, String checkout_type, final IResponseHandler<MenuOffersModel> listener){
        Map<String, String> parameters = new HashMap<>();
        // Read only by getOfferReminder.getPath to fill the segment before /offers.
        parameters.put("checkout_type", checkout_type);
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        queryParams.add(new Pair<>("code", code));
        requestApi(
                false,
                TakeAwayApiMethod.getOfferReminder,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuOffersModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuOffersModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Identical flow to getTakeAwayOfferList. Only the constant differs, pointing at the delivery
     * offers path.
     */
    public void getDeliveryOfferList(final int regionId,int poiId,final IResponseHandler<MenuOffersModel> listener){
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetDeliveryOfferList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuOffersModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuOffersModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Identical flow to getTakeAwayOfferList, using the dine-in offers path.
     */
    public void getDineInOfferList(final int regionId,int poiId,final IResponseHandler<MenuOffersModel> listener){
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetDineInOfferList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuOffersModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuOffersModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Fetches ads for a channel. channelCallName and platform are optional and skipped when null
     * or empty, and platform is sent under the key featureType. regionId, rows, subChannelId and
     * poiId are always sent as decimal text, so 0 is sent rather than left out. Example: channel
     * null, platform android, region 1, rows 5, sub 0, poi 12 gives featureType=android,
     * regionId=1, rows=5, subChannelId=0, poiId=12 in that order.
     */
    public void getAdList(final int regionId,String channelCallName,String platform, int rows, int subChannelId,
                          int poiId,final IResponseHandler<List<PaymentAdModel.AdModel>> listener) {
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(channelCallName)) {
            queryParams.add(new Pair<>("channelCallName", channelCallName));
        }
        if (!TextUtils.isEmpty(platform)) {
            queryParams.add(new Pair<>("featureType", platform));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("rows", String.valueOf(rows)));
        queryParams.add(new Pair<>("subChannelId", String.valueOf(subChannelId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetAdList,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        List<PaymentAdModel.AdModel> model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            // The body must be a JSON array of ads. A top-level object fails to
                            // decode and goes through the catch below.
                            Type type = new TypeToken<List<PaymentAdModel.AdModel>>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }


    /**
     * Loads one delivery menu for a poi. poi_id and custom_menu_id fill the path, pickupDate and
     * pickupTime are sent only when non-empty, and regionId is always the last query pair.
     * Decoding into MenuListModel follows the shared pattern.
     */
    public void getDeliveryMenuList(final int regionId, int poiId, String customMenuId, String pickupDate, String pickupTime, Map<String, String> extraParams, final IResponseHandler<MenuListModel> listener) {
        final Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", String.valueOf(poiId));
        // String.valueOf on a null customMenuId yields the text null, which then lands in the path
        // as /menu/null.
        parameters.put("custom_menu_id", String.valueOf(customMenuId));
        // extraParams is merged after the two fixed keys, so an entry named poi_id or
        // custom_menu_id replaces them. GetDeliveryList.getPath reads no other key.
        if (extraParams != null) {
            parameters.putAll(extraParams);
        }
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(pickupDate)) {
            queryParams.add(new Pair<>("pickupDate", pickupDate));
        }
        if (!TextUtils.isEmpty(pickupTime)) {
            queryParams.add(new Pair<>("pickupTime", pickupTime));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetDeliveryList,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuListModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuListModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Fetches the menu tabs for a poi. The response must be a JSON array, decoded into a list of
     * EMenusTabModel. The path and query are built as in the menu-list methods, but without a
     * custom menu id.
     */
    public void getTakeWayMenuTab(final int regionId, int poiId , String pickupDate, String pickupTime, final IResponseHandler<List<EMenusTabModel>> listener) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", String.valueOf(poiId));
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(pickupDate)) {
            queryParams.add(new Pair<>("pickupDate", pickupDate));
        }
        if (!TextUtils.isEmpty(pickupTime)) {
            queryParams.add(new Pair<>("pickupTime", pickupTime));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetTakeAwayMenuTab,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        List<EMenusTabModel> model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<List<EMenusTabModel>>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                        model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Same as getDeliveryMenuList except for the constant. GetTakeAwayList switches to the
     * party-food menu when extraParams carries a non-empty takeaway/partyfood entry. Example:
     * extraParams with that key set to 1, poi 12 and menu 5 request
     * /api/v3/poi/12/takeaway/partyfood/menu/5.
     */
    public void getTakeAwayMenuList(final int regionId, int poiId, String customMenuId, String pickupDate, String pickupTime, Map<String, String> extraParams, final IResponseHandler<MenuListModel> listener) {
        final Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", String.valueOf(poiId));
        parameters.put("custom_menu_id", String.valueOf(customMenuId));
        // This merge is how the party-food switch reaches GetTakeAwayList.getPath. It also lets
        // extraParams override poi_id or custom_menu_id.
        if (extraParams != null) {
            parameters.putAll(extraParams);
        }
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(pickupDate)) {
            queryParams.add(new Pair<>("pickupDate", pickupDate));
        }
        if (!TextUtils.isEmpty(pickupTime)) {
            queryParams.add(new Pair<>("pickupTime", pickupTime));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                TakeAwayApiMethod.GetTakeAwayList,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuListModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuListModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Fetches available time slots for a poi. The caller passes the ApiMethod, and each of the
     * three time-slot constants reads poi_id from the map built here. deliveryLocation is sent
     * only when non-empty, and regionId always follows it. The response decodes into
     * TakeAwayDataTimeModel.
     */
    public void getDateTime(ApiConstants.ApiMethod urlName, final int regionId, int poiId, String deliveryLocation, final IResponseHandler<TakeAwayDataTimeModel> listener) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", String.valueOf(poiId));
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (!TextUtils.isEmpty(deliveryLocation)) {
            queryParams.add(new Pair<>("deliveryLocation", deliveryLocation));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                urlName,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayDataTimeModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayDataTimeModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }


    /**
     * Fetches one menu item. Note the argument order: the listener comes seventh and partyfoodType
     * last. pickupDate and pickupTime are checked only for null, so an empty string is still sent
     * as a pair, unlike the TextUtils.isEmpty checks in the menu methods.
     */
    public void getTakeAwayItemDetail(final int regionId, int poiId, String itemId, String pickupDate, String pickupTime,String endPoint, final IResponseHandler<MenuCateGoryModel.MenuItemModel> listener,String partyfoodType) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("poi_id", String.valueOf(poiId));
        parameters.put("item_id", itemId);
        parameters.put("end_point", endPoint);
        // The entry is added only for the exact value takeaway/partyfood. Any other non-empty
        // value is dropped.
        if (!TextUtils.isEmpty(partyfoodType) && partyfoodType.equals("takeaway/partyfood")) {
            parameters.put("takeaway/partyfood", partyfoodType);
        }
        List<Pair<String, String>> queryParams = new ArrayList<>();
        if (pickupDate != null) {
            queryParams.add(new Pair<>("pickupDate", pickupDate));
        }
        if (pickupTime != null) {
            queryParams.add(new Pair<>("pickupTime", pickupTime));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                TakeAwayApiMethod.getTakeAwayItemDetail,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuCateGoryModel.MenuItemModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuCateGoryModel.MenuItemModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Posts the basket for a preview. requestBody is a ready-made JSON string sent as given, and
     * poiId fills the path. The success path matches the shared pattern. On an HTTP error the
     * server's error body is also decoded as TakeAwayCheckOutModel, so the caller gets the preview
     * details along with the status.
     */
    public void postTakeAwayViewCart(final int regionId, String requestBody, final IResponseHandler<TakeAwayCheckOutModel> listener,String poiId,String partyType) {
        Map<String, String> parameters = new HashMap<>();
        // String.valueOf returns a String argument unchanged, or the text null when poiId is null.
        parameters.put("poi_id", String.valueOf(poiId));
        // Only the exact value takeaway/partyfood is forwarded. postTakeAwayViewBasket.getPath
        // then substitutes it for the takeaway text in the formatted path.
        if (!TextUtils.isEmpty(partyType) && partyType.equals("takeaway/partyfood")) {
            parameters.put("takeaway/partyfood", partyType);
        }
        requestApi(
                false,
                TakeAwayApiMethod.postTakeAwayViewBasket,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            // With a network response, its status and decoded body go to
                            // onFailure. Without one, the code stays -1 and the model null. Either
                            // way a new VolleyError is passed, not the original error.
                            NetworkResponse response = error.networkResponse;
                            int code = -1;
                            TakeAwayCheckOutModel model = null;
                            if (response != null) {
                                code = error.networkResponse.statusCode;
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }
                            }

                            listener.onFailure(code, 0, new VolleyError(), model);
                        }
                    }
                }
                , null, false);
    }

    /**
     * Opens the checkout form by POSTing orderSearchId, as the raw body string, to
     * /biz/api/v1/{checkout_type}/checkout. The payment cache is invalidated before the request is
     * sent, so it is cleared even if the request then fails. Error bodies are decoded and their
     * nested item lists lifted to the top level.
     */
    public void getCheckoutFormData(String checkout_type, int regionId, String orderSearchId, final IResponseHandler<TakeAwayCheckOutModel> listener, Object tag) {
        // Runs synchronously on the calling thread before requestApi, so anything held by
        // TakeAwayCheckoutPaymentCacheManager is invalidated before a new form is requested.
        TakeAwayCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("checkout_type", checkout_type);
        // orderSearchId goes in the body slot as it is; this method does not wrap it in JSON.
        // checkout_type is read only by the constant's getPath.
        requestApi(
                false,
                TakeAwayApiMethod.getCheckoutFormData,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                null,
                orderSearchId,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            int code = -1;
                            TakeAwayCheckOutModel model = null;
                            if (response != null) {
                                code = error.networkResponse.statusCode;
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                    // When the error body carries a detail object, its
                                    // successfulItems and failedItems are copied onto the model's
                                    // top-level fields, so callers read the lists in one place.
                                    // Example: an error body whose detail.failedItems holds two
                                    // entries yields model.failedItems with those two entries.
                                    if (model != null && model.detail != null) {
                                        model.successfulItems = model.detail.successfulItems;
                                        model.failedItems = model.detail.failedItems;
                                    }
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }
                            }

                            listener.onFailure(code, 0, new VolleyError(), model);
                        } else {
                            // A null error is passed to the global handler instead of being
                            // dropped.
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * Confirms a checkout by POSTing orderSearchId as the raw body to
     * /biz/api/v1/{checkout_type}/checkout/confirm. It is one of the few methods that send a
     * header map. Unlike the other checkout calls, an HTTP error reaches the caller with the
     * original VolleyError rather than a new one.
     */
    public void submitCheckout(String checkout_type, int regionId, String orderSearchId, Map<String, String> param, final IResponseHandler<TakeAwayCheckOutModel> listener, Object tag) {
        Map<String, String> headers = new HashMap<>();
        // A new FaceIdHelper is created on every call. Its result decides only whether the header
        // below is present.
        FaceIdHelper verifier = new FaceIdHelper((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis()));
        // The header is added only when getFaceIdVerified() returns non-null; its value is that
        // object's toString().
        if (verifier.getFaceIdVerified() != null){
            headers.put("X-IsFaceIdVerified", verifier.getFaceIdVerified().toString());
        }
        Map<String, String> parameters = new HashMap<>();
        // param is copied first and checkout_type is put afterwards, so the method argument wins
        // over a checkout_type entry inside param. submitCheckout.getPath reads only
        // checkout_type.
        if (param != null) {
            parameters.putAll(param);
        }
        parameters.put("checkout_type", checkout_type);
        requestApi(
                false,
                TakeAwayApiMethod.submitCheckout,
                CountryUrlMapping.mapping(regionId),
                headers,
                parameters,
                null,
                orderSearchId,
                Request.Method.POST, new ApiListener() {
                    // listener must be non-null for this method, because this callback uses it
                    // without the null check most other methods make.
                    @Override
                    public void onResponse(ApiResponse response) {
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            // An HTTP error is reported with its status, the original error and
                            // the decoded error body. An error without a network response, or a
                            // null error, goes to handleGlobalErrorResponse.
                            if (error.networkResponse != null) {
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                TakeAwayCheckOutModel model = null;
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);
                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, error, model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * Redeems a dine-in promo code. Builds a flat JSON object from the arguments and POSTs it to
     * the fixed dine-in redeem path, with no path or query parameters. The key spellings matter:
     * the poi id goes out as PoiID, checkoutId as referenceId, and streamId as referenceIdType.
     */
    public void redeemFSPromoCode(final int regionId, String code, int poiId, String tableName, String checkoutId, int streamId,
                                  final IResponseHandler<TakeAwayCheckOutModel> listener, Object tag) {
        Map<String, String> body = new HashMap<>();
        body.put("code", code);
        body.put("regionId", String.valueOf(regionId));
        body.put("PoiID", String.valueOf(poiId));
        body.put("tableName", tableName);
        body.put("referenceId", checkoutId);
        body.put("referenceIdType", String.valueOf(streamId));
        // Gson turns the HashMap into a JSON object whose key order follows the map's iteration
        // order, not the order of the put calls.
        String requestBody = new Gson().toJson(body);
        requestApi(
                false,
                TakeAwayApiMethod.redeemDineinPromoCode,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                TakeAwayCheckOutModel model = null;
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }
                                // HTTP errors report their status and the decoded error body, but
                                // with a new VolleyError rather than the original.
                                listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * Generic promo redemption. The caller picks the redeem constant as url and supplies a
     * RedeemCodeRequest, which Gson serialises into the body. Unlike redeemFSPromoCode, it
     * invalidates the checkout payment cache before sending. Success and error handling match
     * redeemFSPromoCode.
     */
    public void redeemCode(final int regionId, RedeemCodeRequest requestModel,
                           TakeAwayApiMethod url, final IResponseHandler<TakeAwayCheckOutModel> listener, Object tag) {
        TakeAwayCheckoutPaymentCacheManager.INSTANCE.invalidateCache();
        Gson gson = new Gson();
        // The whole request object becomes the body, and the chosen constant's fixed path decides
        // which redemption endpoint receives it.
        String requestBody = gson.toJson(requestModel);
        requestApi(
                false,
                url,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                TakeAwayCheckOutModel model = null;
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }
                                listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * Form without a clientOrderId. It forwards null, so the query holds only orderSearchId, when
     * non-null, and regionId.
     */
    public void cancelOrder(String orderType, ApiConstants.ApiMethod url, String orderSearchId, int regionId, IResponseHandler<TASOrderStatusModel> listener, Object tag) {
        cancelOrder(orderType, url, orderSearchId, null, regionId, listener, tag);
    }

    /**
     * Cancels an order through the given constant; with cancelOrder or gatewayCancelOrder the path
     * segment comes from orderType. The same params map serves as the path-parameter map and,
     * after Gson serialisation, as the POST body. orderSearchId and clientOrderId are also sent as
     * query pairs when non-null, followed by regionId.
     */
    public void cancelOrder(String orderType, ApiConstants.ApiMethod url, String orderSearchId, String clientOrderId,
                            int regionId, IResponseHandler<TASOrderStatusModel> listener, Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("orderType", orderType);
        params.put("orderSearchId", orderSearchId);
        params.put("clientOrderId", clientOrderId);
        List<Pair<String, String>> queries = new ArrayList<>();
        // The query checks use null only, so an empty orderSearchId is still sent as a pair.
        if (orderSearchId != null) {
            queries.add(new Pair<>("orderSearchId", orderSearchId));
        }
        if (clientOrderId != null) {
            queries.add(new Pair<>("clientOrderId", clientOrderId));
        }
        queries.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(false, url,
                CountryUrlMapping.mapping(regionId),
                null,
                params,
                queries,
                new Gson().toJson(params),
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        TASOrderStatusModel model = null;
                        Gson gson = new Gson();
                        try {
                            String rawResponse = new String(response.data);
                            model = gson.fromJson(rawResponse, TASOrderStatusModel.class);
                        } catch (Exception e) {
                            Log.e("Error on pares cancel response", e);
                        }
                        // Any HTTP success reaches onSuccess whatever its status code, with a null
                        // model if decoding failed. Callers must handle a null model, and the
                        // listener is called without a null check.
                        listener.onSuccess(response.statusCode, 0, response.data, model);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every error, including a null one, goes straight to the global handler,
                        // and no error body is decoded.
                        handleGlobalErrorResponse(listener, error);
                    }
                }
                , tag, false, false);
    }

    /**
     * Pages through dine-in order history by country. countryId and rows are always sent, plus at
     * most one extra pair parsed from lastId. The base URL comes from mappingByCountryId rather
     * than the region mapping. Unlike the region-based GETs, only status 200 counts as success, so
     * a 304 with a body is reported as a failure.
     */
    public void getDineInOrderList(int countryId, int rows, String lastId, final IResponseHandler<TakeAwayOrdersModel> listener, Object tag) {
        List<Pair<String, String>> queries = new ArrayList<>();
        queries.add(new Pair<>("countryId", String.valueOf(countryId)));
        queries.add(new Pair<>("rows", String.valueOf(rows)));
        // The split runs only when StringUtils.isEmpty(lastId) is false.
        // lastId is expected as a single "key=value" pair that becomes one query parameter;
        // "lastId=88" adds ("lastId", "88"). "a=b=c" splits into three parts and "a=" into one,
        // because String.split drops trailing empty strings, so neither adds anything.
        if (!StringUtils.isEmpty(lastId)) {
            String[] splitLastId = lastId.split("=");
            if (splitLastId.length == 2)
                queries.add(new Pair<>(splitLastId[0], splitLastId[1]));
       }
        // Only one flag follows the tag here, as in the offer and menu methods.
        requestApi(false, TakeAwayApiMethod.getDineInOrderList,
                CountryUrlMapping.mappingByCountryId(countryId),
                null,
                null,
                queries,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        // success response
                        TakeAwayOrdersModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayOrdersModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        // No 304 branch: status 304 with a decoded model goes to onFailure.
                        if (response.statusCode != 200 || model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            // With a response, its error body is decoded and reported with the
                            // status and a new NetworkError. Only JsonSyntaxException is caught
                            // around the decoding. Without a response, the global handler takes
                            // over. A null error produces no callback.
                            if (response != null) {
                                String rawResponse = new String(response.data);
                                Gson gson = new Gson();
                                TakeAwayOrdersModel model = null;
                                try {
                                    Type type = new TypeToken<TakeAwayOrdersModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (JsonSyntaxException e) {
                                    Log.e("Error", e);
                                }

                                listener.onFailure(response.statusCode, 0, new NetworkError(), model);
                            }else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                    }
                }, tag, false);
    }

    //for validate endpoint
    public void validateCheckoutFormData(Map<String, String> parameters, final IResponseHandler<TakeAwayCheckOutModel> listener, Object tag) {
        // Validates a checkout form. The one parameters map supplies everything: regionId picks
        // the base URL, checkout_type fills the path, and the whole map, serialised by Gson, is
        // the POST body, so those keys travel in the body as well. A missing regionId passes null
        // to CountryUrlMapping.mapping.
        requestApi(
                false,
                TakeAwayApiMethod.validateCheckoutFormData,
                CountryUrlMapping.mapping(parameters.get("regionId")),
                null,
                parameters,
                null,
                new Gson().toJson(parameters),
                Request.Method.POST, new ApiListener() {
                    // listener must be non-null, because this callback calls it without a null
                    // check.
                    @Override
                    public void onResponse(ApiResponse response) {
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            int code = -1;
                            TakeAwayCheckOutModel model = null;
                            if (response != null) {
                                code = error.networkResponse.statusCode;
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                    // Lifts the nested detail item lists onto the model's
                                    // top-level fields, the same step getCheckoutFormData
                                    // performs.
                                    if (model != null && model.detail != null) {
                                        model.successfulItems = model.detail.successfulItems;
                                        model.failedItems = model.detail.failedItems;
                                    }
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }
                            }

                            listener.onFailure(code, 0, new VolleyError(), model);
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * Reloads a poi's service data for the basket with GET /api/v3/poi/{PoiID}/service, decoded as
     * PoiModel. Its constant is the only one with retry turned off. A null error produces no
     * callback.
     */
    public void refreshBasketPoi(String poiId, int regionId, final IResponseHandler<PoiModel> listener, Object tag) {
        Map<String, String> parameters = new HashMap<>();
        // The key must be PoiID, the spelling refreshBasketPoi.getPath reads.
        parameters.put("PoiID", poiId);
        requestApi(
                false,
                TakeAwayApiMethod.refreshBasketPoi,
                CountryUrlMapping.mapping(regionId),
                null,
                parameters,
                null,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        PoiModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<PoiModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false, false);
    }

    /**
     * POSTs the whole parameters map as JSON to the fixed QR decode path. regionId from the same
     * map picks the base URL, and no path or query parameters are sent. Only status 200 counts as
     * success here.
     */
    public void decodeDineQrCode(Map<String, String> parameters, final IResponseHandler<DecodeDineQrCodeResultModel> listener, Object tag) {
        requestApi(
                false,
                TakeAwayApiMethod.decodeDineQrCode,
                CountryUrlMapping.mapping(parameters.get("regionId")),
                null,
                null,
                null,
                new Gson().toJson(parameters),
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        DecodeDineQrCodeResultModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<DecodeDineQrCodeResultModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        // Only 200 succeeds here; a 304 with a decoded model is reported as a
                        // failure.
                        if (response.statusCode != 200 || model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (error.networkResponse != null) {
                                int code = error.networkResponse.statusCode;
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                DecodeDineQrCodeResultModel model = null;
                                try {
                                    Type type = new TypeToken<DecodeDineQrCodeResultModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);

                                }

                                // The original error object reaches onFailure together with the
                                // decoded error body.
                                listener.onFailure(code, 0, error, model);
                            } else {
                                handleGlobalErrorResponse(listener, error);
                            }
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }
                , tag, false);
    }

    /**
     * Loads the dine-in checkout history for a table by POSTing a JSON body with referenceIdType,
     * referenceId, regionId, poiId, tableName and code. String.valueOf turns a null checkoutId
     * into the text null in the body. Error handling decodes the body and lifts the nested item
     * lists, as getCheckoutFormData does.
     */
    public void fetchOrderHistory(int regionId, int streamId, String checkoutId, String tableName, String code, int poiId, final IResponseHandler<TakeAwayCheckOutModel> listener, String tag) {
        Gson gson = new Gson();
        Map<String, String> body = new HashMap<>();
        body.put("referenceIdType", String.valueOf(streamId));
        body.put("referenceId", String.valueOf(checkoutId));
        body.put("regionId", String.valueOf(regionId));
        body.put("poiId", String.valueOf(poiId));
        body.put("tableName", tableName);
        body.put("code", code);
        String requestBody = gson.toJson(body);
        requestApi(
                false,
                TakeAwayApiMethod.checkoutHistory,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null)
                            return;
                        //REF: success response
                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse response = error.networkResponse;
                            int code = -1;
                            TakeAwayCheckOutModel model = null;
                            if (response != null) {
                                code = error.networkResponse.statusCode;
                                String rawResponse = new String(error.networkResponse.data);
                                Gson gson = new Gson();
                                try {
                                    Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                    }.getType();
                                    model = gson.fromJson(rawResponse, type);
                                    // The same detail-to-top-level copy as in getCheckoutFormData,
                                    // so failure handlers can read successfulItems and failedItems
                                    // directly.
                                    if (model != null && model.detail != null) {
                                        model.successfulItems = model.detail.successfulItems;
                                        model.failedItems = model.detail.failedItems;
                                    }
                                } catch (Exception e) {
                                    Log.w(TAG, rawResponse, e);
                                }
                            }
                            listener.onFailure(code, 0, new VolleyError(), model);
                        } else {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false, false);
    }

    /**
     * Requests the dine-in bill lock for a checkout. The body is like fetchOrderHistory's but
     * without tableName, and it decodes into OrderLockModel. On error it always ends in onFailure:
     * with the status and decoded body when a response exists, otherwise with -1 and a null model.
     */
    public void checkoutLock(int regionId, int streamId, String checkoutId, int poiId, String code, final IResponseHandler<OrderLockModel> listener, String tag) {
        Gson gson = new Gson();
        Map<String, String> body = new HashMap<>();
        body.put("referenceIdType", String.valueOf(streamId));
        body.put("referenceId", String.valueOf(checkoutId));
        body.put("regionId", String.valueOf(regionId));
        body.put("poiId", String.valueOf(poiId));
        // code is added only when StringUtils.isEmpty(code) is false;
        // otherwise the key is absent from the body.
        if(!StringUtils.isEmpty(code)) {
            body.put("code", code);
        }
        String requestBody = gson.toJson(body);
        requestApi(
                false,
                TakeAwayApiMethod.checkoutLock,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null)
                            return;
                        //REF: success response
                        OrderLockModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<OrderLockModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error is dereferenced at once, so this path requires a non-null error.
                        // There is no global-handler fallback here.
                        NetworkResponse response = error.networkResponse;
                        int code = -1;
                        OrderLockModel model = null;
                        if (response != null) {
                            code = error.networkResponse.statusCode;
                            String rawResponse = new String(error.networkResponse.data);
                            Gson gson = new Gson();
                            try {
                                Type type = new TypeToken<OrderLockModel>() {
                                }.getType();
                                model = gson.fromJson(rawResponse, type);
                            } catch (Exception e) {
                                Log.w(TAG, rawResponse, e);
                            }
                        }
                        listener.onFailure(code, 0, new VolleyError(), model);
                    }
                }, tag, false, false);
    }

    /**
     * Polls dine-in order status with a GET carrying five query pairs, in this order:
     * referenceIdType, referenceId, regionId, poiId, tableName. checkoutId and tableName are added
     * even when null, and nothing goes in the path or body.
     */
    public void getFSOrderStatus(int regionId, int streamId, String checkoutId, String tableName, int poiId,
                                 final IResponseHandler<FSOrderStatusModel> listener, String tag) {

        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("referenceIdType", String.valueOf(streamId)));
        queryParams.add(new Pair<>("referenceId", checkoutId));
        queryParams.add(new Pair<>("regionId", String.valueOf(regionId)));
        queryParams.add(new Pair<>("poiId", String.valueOf(poiId)));
        queryParams.add(new Pair<>("tableName", tableName));

        requestApi(
                false,
                TakeAwayApiMethod.getFSOrderStatus,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null)
                            return;
                        //REF: success response
                        FSOrderStatusModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<FSOrderStatusModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                            // Every error, null or not, goes to the global handler, and no error
                            // body is decoded.
                            handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false, false);
    }

    /**
     * The same resume request for callers that want the payment page to continue on: the
     * checkout answer's payment url, trade number and parent.
     */
    public void resumePayment(int regionId, String orderSearchId, final APICallbackAdapter<RetryPaymentModel> callback, String tag) {
        // Maps the checkout result onto a RetryPaymentModel. A RetryPaymentModel is created even
        // when checkout is null, so callback.onSuccess never receives a null model; its fields
        // then keep their defaults. On failure the checkout model is dropped and
        // callback.onFailure always receives null.
        resumePayment(regionId, orderSearchId, new IResponseHandler<TakeAwayCheckOutModel>() {
            @Override
            public void onSuccess(int statusCode, int id, byte[] rawData, TakeAwayCheckOutModel checkout) {
                RetryPaymentModel retry = new RetryPaymentModel();
                if (checkout != null) {
                    retry.paymentUrl = checkout.paymentUrl;
                    retry.paymentTradeNo = checkout.paymentTradeNo;
                    retry.paymentParent = checkout.paymentParent;
                }
                callback.onSuccess(statusCode, id, rawData, retry);
            }

            @Override
            public void onFailure(int statusCode, int id, Exception error, TakeAwayCheckOutModel checkout) {
                callback.onFailure(statusCode, id, error, null);
            }
        }, tag);
    }

    /**
     * Resumes payment for an order by POSTing orderSearchId and regionId as JSON to the fixed
     * resume path, then decoding TakeAwayCheckOutModel. The success path matches the shared
     * pattern.
     */
    public void resumePayment(int regionId, String orderSearchId, final IResponseHandler<TakeAwayCheckOutModel> listener, String tag){
        Gson gson = new Gson();
        HashMap<String, String> body = new HashMap<>();
        body.put("orderSearchId", orderSearchId);
        body.put("regionId", String.valueOf(regionId));
        String requestBody = gson.toJson(body);
        requestApi(
                false,
                TakeAwayApiMethod.resumeOrderPayment,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                null,
                requestBody,
                Request.Method.POST, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (listener == null) {
                            return;
                        }

                        TakeAwayCheckOutModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeAwayCheckOutModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error is dereferenced directly, so a non-null error is required. Without
                        // a network response, the code is -1 and the model null.
                        NetworkResponse response = error.networkResponse;
                        int code = -1;
                        TakeAwayCheckOutModel model = null;
                        if (response != null) {
                            code = error.networkResponse.statusCode;
                            String rawResponse = new String(error.networkResponse.data);
                            Gson gson = new Gson();
                            try {
                                Type type = new TypeToken<TakeAwayCheckOutModel>() {
                                }.getType();
                                model = gson.fromJson(rawResponse, type);
                            } catch (Exception e) {
                                Log.w(TAG, rawResponse, e);
                                // Unlike the other error paths, an undecodable HTML error body is
                                // reported as 9999 and returns before the generic onFailure below,
                                // so the listener is called once.
                                if (rawResponse != null && rawResponse.contains("<html>")) {
                                    // response HTML instead of JSON
                                    listener.onFailure(9999, 0, new NetworkError(), null);
                                    return;
                                }
                            }
                        }
                        listener.onFailure(code, 0, new VolleyError(), model);
                    }
                }, tag, false, false);
    }

    /**
     * Fetches one menu offer. Each criteria entry is sent twice: entries named orPoiId and
     * referenceId fill the path, and every entry is also added as a query pair. regionId, taken
     * from countryId, is appended last. Example: criteria with orPoiId 12 and referenceId 34,
     * country 1, gives /api/v3/poi/12/menu/offer/34 with pairs for both keys and then regionId=1.
     */
    public void getMenuOfferDetail(Map<String, String> criteria, int countryId, final IResponseHandler<MenuOfferModel> listener, String tag){
        List<Pair<String, String>> queryParams = new ArrayList<>();
        // Query pairs follow the iteration order of the caller's map. Null values are copied as
        // they are.
        for(String key:criteria.keySet()){
            queryParams.add(new Pair<>(key, criteria.get(key)));
        }
        queryParams.add(new Pair<>("regionId", String.valueOf(countryId)));
        requestApi(
                false,
                TakeAwayApiMethod.getMenuOfferDetail,
                CountryUrlMapping.mapping(countryId),
                null,
                criteria,
                queryParams,
                null,
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        //REF: success response
                        MenuOfferModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<MenuOfferModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every error, null included, goes to the global handler.
                        handleGlobalErrorResponse(listener, error);
                    }
                }
                , tag, false, false);
    }

    /**
     * GET for one order's detail. The body map supplies regionId for the base URL and the query,
     * and orderSearchId for the path. The same map is also serialised to JSON and placed in the
     * body slot of this GET.
     */
    public void getOrderDetailInfo(Map<String, String> body, final IResponseHandler<TakeawayOrderDetailModel> listener, Object tag) {
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("regionId", body.get("regionId")));
        requestApi(false, TakeAwayApiMethod.getOrderDetail,
                CountryUrlMapping.mapping(body.get("regionId")),
                null,
                body,
                queryParams,
                new Gson().toJson(body),
                Request.Method.GET, new ApiListener() {
                    @Override
                    public void onResponse(ApiResponse response) {

                        if (listener == null)
                            return;
                        // success response
                        TakeawayOrderDetailModel model = null;
                        String rawResponse = new String(response.data);
                        Gson gson = new Gson();
                        try {
                            Type type = new TypeToken<TakeawayOrderDetailModel>() {
                            }.getType();
                            model = gson.fromJson(rawResponse, type);
                        } catch (Exception e) {
                            Log.w(TAG, rawResponse, e);
                            ApiManager.sendLog(response, e);

                            if (rawResponse != null && rawResponse.contains("<html>")) {
                                // response HTML instead of JSON
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                            model = null;
                        }
                        if (response.statusCode != 200 && response.statusCode != 304 ||
                            model == null) {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        } else {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false, false);
    }

    /**
     * The menu listener S2OTakeAwayFragment passes to getTakeAwayMenuList: success hands over the
     * parsed menu, failure the exception's message. No caller reads responseType, which stays null.
     */
    public abstract static class MenuFetchListener implements IResponseHandler<MenuListModel> {
        /**
         * The first int receives the HTTP status from this class's calls and the second receives
         * 0, whatever the parameter names say. The raw bytes are not passed on.
         */
        @Override
        public void onSuccess(int requestCode, int statusCode, byte[] body, MenuListModel obj) {
            takeawayMenuSuccess(null, obj);
        }

        @Override
        public void onFailure(int requestCode, int statusCode, Exception exception, MenuListModel obj) {
            // A null exception, or one without a message, yields a null message for the subclass.
            takeawayMenuFail(exception != null ? exception.getMessage() : null);
        }

        /**
         * Gets the two values onSuccess passes: null as responseType and the decoded MenuListModel
         * typed as Object, so implementations must cast it.
         */
        protected abstract void takeawayMenuSuccess(String responseType, Object result);

        /**
         * Gets the exception's message, possibly null. The status code and the exception itself
         * are not passed on.
         */
        protected abstract void takeawayMenuFail(String message);
    }
}
