/*
 * Requests dine-in menu lists and single menu items for a point of interest through the inherited
 * requestApi call on a lazily created singleton. Each public method puts the poi id and a second
 * id into a parameter map under the keys declared near the end. It then picks an EMenuApiMethod
 * constant and maps the int region to a CountryEnum for the host. Each constant formats its path
 * template from those map values, so the keys a method fills must match the keys its constant
 * reads. Responses are parsed with Gson into a model and reported through one onSuccess or
 * onFailure call, while Volley errors go to handleGlobalErrorResponse.
 */
package com.norvitix.android.network.manager;

import com.android.volley.NetworkError;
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
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class EMenuManger extends NorviTixLegacyApiManager {
    private final static String TAG = EMenuManger.class.getSimpleName();
    private static volatile EMenuManger instance;

    // Path
    private final static String URL_GET_DINE_IN_LIST = "/api/v3/poi/%s/dinein/menu/%s";
    /**
     * Each template has two %s slots, filled in order with the poi id and the second id. The
     * modifier-data and dine-in combo templates are the same text, so those two calls reach the
     * same path.
     */
    private final static String URL_GET_COMBO_ITEM = "/api/v3/poi/%s/menu/item/%s";
    private final static String URL_GET_EMEMU_ITEM_MODIFIER_DATA = "/api/v3/poi/%s/dinein/menu/item/%s";
    private final static String URL_GET_DINE_IN_COMBO_ITEM = "/api/v3/poi/%s/dinein/menu/item/%s";

    private final static Object syncLock = new Object();

    private EMenuManger() {
    }

    /**
     * The unlocked check avoids synchronizing once the instance exists, and the locked check
     * prevents a second instance. The volatile field makes the constructed object visible to other
     * threads.
     */
    public static EMenuManger getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new EMenuManger();
                }
            }
        }
        return instance;
    }


    // API call
    // 1. GetDineInList
    public void getDineInList(int region, int poiId, int customMenuId, Map<String, String> dynamicParams,
                              final IResponseHandler<MenuListModel> listener) {
        // The fixed ids go in first and dynamicParams is merged afterwards, so a caller entry
        // under poi_id or custom_menu_id replaces the value built from the arguments. A null
        // dynamicParams is skipped.
        Map<String, String> params = new HashMap<>();

        params.put(POI_ID, String.valueOf(poiId));
        params.put(CUSTOM_MENU_ID, String.valueOf(customMenuId));
        if (dynamicParams != null) {
            params.putAll(dynamicParams);
        }

        // The region goes through mapping(int), so a value outside every range, such as 0 or 950,
        // selects HK.
        requestApi(false, EMenuApiMethod.GetDineInList, CountryUrlMapping.mapping(region), null, params, null, null, 0, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String content = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<MenuListModel>() {
                }.getType();
                MenuListModel data = null;

                try {
                    // Convert data from Json String to POJO
                    data = gson.fromJson(content, type);
                } catch (Exception e) {
                    Log.w(TAG, content, e);
                    ApiManager.sendLog(response, e);
                    // An HTML body fails at once with 9999. Any other parse error leaves data null
                    // and falls through to the status check below, which then reports failure, so
                    // the handler is still called only once.
                    if (content.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }


                // Success needs both a 200 or 304 status and a parsed model. For example, a 200
                // with an empty body makes Gson return null and is reported as failure with status
                // 200.
                if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // Error Response
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error produces no callback.
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }


    // API call
    public void getComboItem(int region, int poiId, int itemId, final IResponseHandler<MenuCateGoryModel.MenuItemModel> listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put(POI_ID, String.valueOf(poiId));
        param.put(ITEM_ID, String.valueOf(itemId));
        // Unlike the dine-in list call, this one cannot take extra parameters. Both ids are turned
        // into text here and then formatted into the path.
        requestApi(false, EMenuApiMethod.GetComboItem, CountryUrlMapping.mapping(region), null, param, null, null, 0, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String content = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<MenuCateGoryModel.MenuItemModel>() {
                }.getType();
                MenuCateGoryModel.MenuItemModel data = null;

                try {
                    // Convert data from Json String to POJO
                    data = gson.fromJson(content, type);
                } catch (Exception e) {
                    Log.w(TAG, content, e);
                    ApiManager.sendLog(response, e);
                    if (content.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // Error Response
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Logs the error text before the shared handler runs; the handler call is the
                    // same as in getDineInList.
                    LogManager.debug("API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    // API call
    public void getDineInComboItem(int region, int poiId, String itemId, final IResponseHandler<MenuCateGoryModel.MenuItemModel> listener) {
        HashMap<String, String> param = new HashMap<>();
        param.put(POI_ID, String.valueOf(poiId));
        // String.valueOf turns a null itemId into the text "null", which is then formatted into
        // the path.
        param.put(ITEM_ID, String.valueOf(itemId));
        requestApi(false, EMenuApiMethod.GetDineInComboItem, CountryUrlMapping.mapping(region), null, param, null, null, 0, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String content = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<MenuCateGoryModel.MenuItemModel>() {
                }.getType();
                MenuCateGoryModel.MenuItemModel data = null;

                try {
                    // Convert data from Json String to POJO
                    data = gson.fromJson(content, type);
                } catch (Exception e) {
                    Log.w(TAG, content, e);
                    ApiManager.sendLog(response, e);
                    if (content.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // Error Response
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    // API call
    public void getMenuItemModifierData(int region, int poiId, int itemId, final IResponseHandler<MenuCateGoryModel.MenuItemModel> listener, final Object sender) {
        HashMap<String, String> param = new HashMap<>();
        param.put(POI_ID, String.valueOf(poiId));
        param.put(ITEM_ID, String.valueOf(itemId));
        // Because the modifier-data template equals the dine-in combo template, this request
        // reaches the same path as getDineInComboItem for the same ids. Parsing and status
        // handling are the same as in getComboItem.
        requestApi(false, EMenuApiMethod.GetMenuItemModifierData, CountryUrlMapping.mapping(region), null, param, null, null, 0, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }

                String content = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<MenuCateGoryModel.MenuItemModel>() {
                }.getType();
                MenuCateGoryModel.MenuItemModel data = null;

                try {
                    // Convert data from Json String to POJO
                    data = gson.fromJson(content, type);
                } catch (Exception e) {
                    Log.w(TAG, content, e);
                    ApiManager.sendLog(response, e);
                    if (content.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                if ((response.statusCode == 200 || response.statusCode == 304) && data != null) {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // Error Response
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    LogManager.debug("API Testing Result >>> " + error);
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }


    // Constants
    private final static String POI_ID = "poi_id";
    /**
     * These key constants and POI_ID are compile-time constants, so the methods and enum above can
     * use them even though they are declared later. They are the keys shared by the parameter maps
     * and each getPath(Map).
     */
    private final static String CUSTOM_MENU_ID = "custom_menu_id";
    private final static String ITEM_ID = "item_id";


    // API Method
    public enum EMenuApiMethod implements ApiConstants.ApiMethod {
        /**
         * Each constant overrides getPath(), hasParameterizedPath() to return true, shouldRetry()
         * and getPath(Map). None overrides isNeedAuthToken, so all four return false for it.
         */
        GetDineInList {
            @Override
            public String getPath() {
                return URL_GET_DINE_IN_LIST;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Example: poi_id "12" and custom_menu_id "5" give /api/v3/poi/12/dinein/menu/5. A
                // missing key gives null from get, and String.format prints that as the text null.
                return String.format(getPath(), params.get(POI_ID), params.get(CUSTOM_MENU_ID));
            }
        },
        GetComboItem {
            @Override
            public String getPath() {
                return URL_GET_COMBO_ITEM;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get(POI_ID), params.get(ITEM_ID));
            }
        },
        GetMenuItemModifierData {
            @Override
            public String getPath() {
                return URL_GET_EMEMU_ITEM_MODIFIER_DATA;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get(POI_ID), params.get(ITEM_ID));
            }
        },
        GetDineInComboItem {
            @Override
            public String getPath() {
                return URL_GET_DINE_IN_COMBO_ITEM;
            }

            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get(POI_ID), params.get(ITEM_ID));
            }
        },
        ;

        /**
         * Every constant overrides hasParameterizedPath, shouldRetry and getPath(Map), so among
         * these enum-level bodies only isNeedAuthToken, getEndpointType and getTimeOut take
         * effect.
         */
        @Override
        public boolean isNeedAuthToken() {
            return false;
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public boolean shouldRetry() {
            return true;
        }

        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        /**
         * The timeout is 20000 for all four requests.
         */
        @Override
        public int getTimeOut() {
            return 20 * 1000;
        }
    }

}
