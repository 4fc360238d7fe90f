/*
 * Fetches shared lookup data from the server and hands each parsed result to an IResponseHandler.
 * The data covers countries, phone area codes, owner service types, cuisines, dishes, landmarks,
 * districts, job categories, search filter conditions and application info. Each public method
 * builds its path parameters, query pairs or headers and calls the inherited requestApi with a
 * MetaDataApiMethod constant and a base URL from CountryUrlMapping. It also passes an anonymous
 * ApiListener whose onResponse decodes the body with Gson and chooses onSuccess or onFailure. The
 * MetaDataApiMethod enum holds each endpoint path plus the request settings every constant shares,
 * and one instance is reached through getInstance. getApplicationInfo also copies its result into
 * MetaDataStore and AppConfigManager once its listener has been called.
 */
package com.norvitix.android.network.manager;

import android.util.Pair;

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
import com.norvitix.android.network.models.AdvanceSearchConditionModel;
import com.norvitix.android.network.models.ApplicationInfoModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CropJobModel;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.JobMetaDataModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.RestaurantOwnerOptModel;
import com.norvitix.android.network.store.MetaDataStore;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfigManager;
import unnamed.PointPartnerImageHelper;

/**
 * Declares only static fields, so the single shared instance carries no per-call state; each
 * request keeps what it needs in locals and in the anonymous listener it creates.
 */
public class MetaDataManager extends NorviTixLegacyApiManager {

    /**
     * Tag for Log.w when a body fails to parse; the raw body text is logged as the message
     * alongside the exception.
     */
    private static final String TAG = "MetaDataManager";

    /**
     * volatile so that a thread seeing a non-null value in the unlocked first check of getInstance
     * also sees a fully constructed object, not a partly initialised one.
     */
    private volatile static MetaDataManager instance;

    private static final String[] DictionaryLanguages = new String[]{"tc", "en", "sc", "id", "th"};

    /**
     * Private lock used only for the creation step in getInstance, so outside code that
     * synchronizes on the class cannot hold up or deadlock that step.
     */
    private static final Object syncLock = new Object();

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private MetaDataManager() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test, made while holding syncLock, stops two threads that both saw null from each
     * building one.
     */
    public static MetaDataManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new MetaDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant names one endpoint, and the methods after the constant list are defaults for
     * all of them. Those defaults are a shared timeout, the OR_V3 endpoint type, no auth token,
     * retry on, and a getPath(Map) that ignores its argument. Constants override only what
     * differs: the path itself and, for templates with a %s slot, getPath(Map) and
     * hasParameterizedPath.
     */
    public enum MetaDataApiMethod implements ApiConstants.ApiMethod {

        /**
         * Region-scoped template; getCropJobList fills the slot from its regionId argument.
         */
        ListCorpJob {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                // Fills the single %s with the "regionId" entry, so a map holding "12" gives
                // /biz/api/v1/corpjob/region/12/ordistrictswithjob. A map without that key puts
                // the text "null" into the path, and a null map throws NullPointerException from
                // Map.get.
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/biz/api/v1/corpjob/region/%s/ordistrictswithjob";
            }

            @Override
            public boolean hasParameterizedPath() {
                // Marks the path as a template whose %s slot must be filled through getPath(Map).
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        /**
         * Keeps every default, so getPath(Map) returns this fixed path whatever map is passed.
         */
        ListCountries {
            @Override
            public String getPath() {
                return "/api/v3/metadata/countries";
            }
        },

        /**
         * Fixed path read by getAllCountries, whose response is an array of arrays rather than a
         * flat list.
         */
        ListALLCountries {
            @Override
            public String getPath() {
                return "/api/v3/metadata/regions/allcountries";
            }
        },

        /**
         * Sits under /biz/ like ListCorpJob, yet no constant overrides getEndpointType, so it
         * still reports OR_V3.
         */
        ListPhoneAreaCode {
            @Override
            public String getPath() {
                return "/biz/api/v1/regions";
            }
        },

        /**
         * Fixed path used by getRestaurantInfoOwnerOptions; the region there only picks the base
         * URL.
         */
        ListOwnerServiceType {
            @Override
            public String getPath() {
                return "/api/v3/metadata/report/service/type";
            }
        },

        ListCuisines {
            @Override
            public String getPath() {
                return "/api/v3/metadata/cuisines";
            }
        },

        /**
         * Unlike ListCuisines, this variant carries the region id in the path and is the one
         * updateCuisines calls.
         */
        ListCuisinesByRegion {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                // Example: a map holding regionId "5" gives
                // /api/v3/metadata/region/5/category/group/cuisine.
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/metadata/region/%s/category/group/cuisine";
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

        ListAmenities {
            @Override
            public String getPath() {
                return "/api/v3/metadata/amenities";
            }
        },

        ListDishes {
            @Override
            public String getPath() {
                return "/api/v3/metadata/dishes";
            }
        },

        /**
         * Region-scoped counterpart of ListDishes, used by updateDishes.
         */
        ListDishesByRegion {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/metadata/region/%s/category/group/dish";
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
         * Same slot pattern as ListDishesByRegion, but on a v7 report path whose last segment is
         * capitalised Dish; updateDishesInPoiForm uses it.
         */
        ListDishesByRegionInPoiForm {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                // Example: regionId "5" gives
                // /api/v7/metadata/report/region/5/category/group/Dish.
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v7/metadata/report/region/%s/category/group/Dish";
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

        ListThemes {
            @Override
            public String getPath() {
                return "/api/v3/metadata/themes";
            }
        },

        ListRegions {
            @Override
            public String getPath() {
                return "/api/v3/metadata/regions";
            }
        },

        /**
         * Its ids travel as query pairs built in requestJobMeta, so the path needs no slot.
         */
        ListJobMeta {
            @Override
            public String getPath() {
                return "/biz/api/v1/corpjob/categorylist";
            }

            // Restates the enum default; regionId, countryId and typeIds go in the query string
            // instead of the path.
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
         * Region-scoped district list used by districtsByRegion.
         */
        ListDistrictsByRegion {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                // Example: regionId "3" gives /api/v3/metadata/region/3/districts.
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/metadata/region/%s/districts";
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

        ListLandmarks {
            @Override
            public String getPath() {
                return "/api/v3/metadata/landmarks";
            }
        },

        /**
         * Region-scoped landmark list used by landmarksByRegion.
         */
        ListLandmarksByRegion {
            @Override
            public String getPath(final Map<String, String> pathParameters) {
                // Example: regionId "7" gives /api/v3/metadata/region/7/landmarks.
                return String.format(getPath(), pathParameters.get("regionId"));
            }

            @Override
            public String getPath() {
                return "/api/v3/metadata/region/%s/landmarks";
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
         * getApplicationInfo sends no path parameters here; its network type goes out as a header.
         */
        GetApplicationInfo {
            @Override
            public String getPath() {
                return "/api/v3/metadata/application/info";
            }

            @Override
            public boolean hasParameterizedPath() {
                // Reports a parameterized path but keeps the default getPath(Map), which returns
                // the fixed path above unchanged whatever map is given.
                return true;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },

        /**
         * getConditions sends the region as a query pair, so the filter path stays fixed.
         */
        ListConditionsByRegion {
            @Override
            public String getPath() {
                return "/api/v3/search/filter";
            }

            @Override
            public boolean hasParameterizedPath() {
                return false;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        };

        /**
         * Shared by every constant, since none overrides it.
         */
        @Override
        public int getTimeOut() {
            return 20000;
        }

        /**
         * No constant overrides this, so the /biz/ paths and the v7 path report OR_V3 as well.
         */
        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * No constant overrides this, so none of these requests asks for an auth token.
         */
        @Override
        public boolean isNeedAuthToken() {
            return false;
        }

        /**
         * Every constant that overrides shouldRetry also returns true, so every endpoint in this
         * enum reports retry on.
         */
        @Override
        public boolean shouldRetry() {
            return true;
        }

        /**
         * Default for constants without a %s slot: the parameters are ignored and the fixed path
         * is returned.
         */
        @Override
        public String getPath(final Map<String, String> pathParameters) {
            return getPath();
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }
    }

    /**
     * Loads job data for one region. regionId both fills the path slot and picks the base URL
     * through CountryUrlMapping.mapping; no query pairs or headers are sent.
     */
    public void getCropJobList(int regionId, final IResponseHandler<List<CropJobModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        // String.valueOf turns the int into the text that ListCorpJob.getPath(Map) formats into
        // its %s slot.
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListCorpJob,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        // With no listener the response is dropped before any parsing or logging
                        // happens.
                        if (listener == null) {
                            return;
                        }
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String respontString = new String(response.data);
                        List<CropJobModel> list = null;

                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type. Without
                        // it Gson would build generic maps rather than CropJobModel items.
                        Type type = new TypeToken<List<CropJobModel>>() {
                        }.getType();

                        try {
                            // Gson returns null rather than throwing for an empty body, so an
                            // empty reply skips the catch and reaches the null check below.
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            // A body that fails to parse and contains <html> is reported with code
                            // 9999 in place of the HTTP status, and the method stops. Any other
                            // parse failure falls through with list still null.
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Only 200 and 304 count as success, and only with a parsed list. Status
                        // 200 with body [] gives an empty list and onSuccess. Status 200 with
                        // malformed non-HTML text gives onFailure(200, ...), and status 500 gives
                        // onFailure(500, ...) even when the body parsed.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                // Hands over both the raw bytes and the parsed list.
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        // Transport-level errors are passed to the inherited
                        // handleGlobalErrorResponse instead of being turned into a listener call
                        // here.
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Loads the country list. Each parsed model is handed to
     * PointPartnerImageHelper.applyPartnerImages before the listener is told.
     */
    public void getCountries(final IResponseHandler<List<CountryModel>> listener) {
        // Nothing is added to this list, and region 0 selects the base URL, so the call carries no
        // per-request values.
        List<Pair<String, String>> queryParam = new ArrayList<>();

        // The final argument is fixed at true here, whereas getAllCountries takes it from its
        // isUseStaleCache parameter.
        requestApi(true, MetaDataApiMethod.ListCountries, CountryUrlMapping.mapping(0), queryParam, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // listener is used in this callback without a null check, so callers must pass
                // one.
                String respontString = new String(response.data);
                List<CountryModel> list = null;

                Gson gson = new Gson();
                Type type = new TypeToken<List<CountryModel>>() {
                }.getType();

                try {
                    list = gson.fromJson(respontString, type);
                    // The loop runs inside the try. If Gson returns null for an empty body,
                    // iterating throws NullPointerException; the catch logs it and list stays
                    // null, so a failure is reported. If applyPartnerImages throws partway, list
                    // is already set and success is still reported with only the earlier items
                    // processed.
                    for (CountryModel countryModel : list) {
                        PointPartnerImageHelper.applyPartnerImages(countryModel);
                    }
                } catch (Exception e) {
                    Log.w(TAG, respontString, e);
                    ApiManager.sendLog(response, e);
                    if (respontString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Apart from the image step above, the same status rules apply as in the other
                // list calls: 200 or 304 with a parsed list succeeds, anything else fails.
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (list == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    } else {
                        listener.onSuccess(response.statusCode, 0, response.data, list);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error is ignored, so the listener gets no callback in that case.
                if (error == null) {
                    return;
                }
                LogManager.debug("getCountries API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, null, true);
    }

    /**
     * Expects a JSON array of arrays, so the result is a list of country groups. isUseStaleCache
     * is forwarded as the last requestApi argument.
     */
    public void getAllCountries(final boolean isUseStaleCache, final IResponseHandler<List<List<CountryModel>>> listener) {
        List<Pair<String, String>> queryParam = new ArrayList<>();

        requestApi(false, MetaDataApiMethod.ListALLCountries, CountryUrlMapping.mapping(0), queryParam, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Returning early for a null listener also skips logging and sendLog for a bad
                // body.
                if (listener == null) {
                    return;
                }
                String respontString = new String(response.data);
                List<List<CountryModel>> list = null;

                Gson gson = new Gson();
                // The nested TypeToken makes the inner arrays List<CountryModel> as well, not
                // lists of generic maps.
                Type type = new TypeToken<List<List<CountryModel>>>() {
                }.getType();

                try {
                    list = gson.fromJson(respontString, type);
                } catch (Exception e) {
                    Log.w(TAG, respontString, e);
                    ApiManager.sendLog(response, e);
                    if (respontString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (list == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    } else {
                        listener.onSuccess(response.statusCode, 0, response.data, list);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("getAllCountries API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, null, isUseStaleCache);
    }

    /**
     * Region 0 picks the base URL and the query list stays empty, so each call sends the same
     * request.
     */
    public void getPhoneAreaCode(final IResponseHandler<List<PhoneAreaModel>> listener) {
        List<Pair<String, String>> queryParam = new ArrayList<>();

        requestApi(true, MetaDataApiMethod.ListPhoneAreaCode, CountryUrlMapping.mapping(0), queryParam, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String respontString = new String(response.data);
                List<PhoneAreaModel> list = null;

                Gson gson = new Gson();
                Type type = new TypeToken<List<PhoneAreaModel>>() {
                }.getType();

                try {
                    // A JSON object where an array is expected makes Gson throw. Unless the body
                    // contains <html>, the status check then reports a failure because list is
                    // still null.
                    list = gson.fromJson(respontString, type);
                } catch (Exception e) {
                    Log.w(TAG, respontString, e);
                    ApiManager.sendLog(response, e);
                    if (respontString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (list == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    } else {
                        listener.onSuccess(response.statusCode, 0, response.data, list);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("getPhoneAreaList API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, null, false);
    }

    /**
     * regionId only selects the base URL; ListOwnerServiceType has no slot in its path, and the
     * query list stays empty.
     */
    public void getRestaurantInfoOwnerOptions(int regionId, final IResponseHandler<List<RestaurantOwnerOptModel>> listener) {
        List<Pair<String, String>> queryParam = new ArrayList<>();

        requestApi(true, MetaDataApiMethod.ListOwnerServiceType, CountryUrlMapping.mapping(regionId), queryParam, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String respontString = new String(response.data);
                List<RestaurantOwnerOptModel> list = null;

                Gson gson = new Gson();
                Type type = new TypeToken<List<RestaurantOwnerOptModel>>() {
                }.getType();

                try {
                    list = gson.fromJson(respontString, type);
                } catch (Exception e) {
                    Log.w(TAG, respontString, e);
                    ApiManager.sendLog(response, e);
                    if (respontString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // A 304 is judged by its body like a 200, so a 304 whose body is empty parses to
                // null and is reported as onFailure(304, ...).
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (list == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    } else {
                        listener.onSuccess(response.statusCode, 0, response.data, list);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("getPhoneAreaList API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, null, false);
    }

    /**
     * Reads one ApplicationInfoModel object rather than a list. networkType is sent as a header,
     * and regionId only picks the base URL.
     */
    public void getApplicationInfo(final boolean isUseStaleCache, int networkType, int regionId, final IResponseHandler<ApplicationInfoModel> listener) {
        List<Pair<String, String>> header = new ArrayList<>();
        // Example: networkType 2 is sent as header networktype with value "2".
        header.add(new Pair<>("networktype", String.valueOf(networkType)));
        // isUseStaleCache is passed for both of the last two arguments, so one caller flag drives
        // both.
        requestApi(false, MetaDataApiMethod.GetApplicationInfo, CountryUrlMapping.mapping(regionId), null, null, header, null, 0, new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                // Starts as the empty string so that, if building the text from response.data
                // throws, the empty catch leaves it empty. Gson then returns null and the status
                // branch reports a failure instead of the callback crashing.
                String respontString = "";
                try {
                    respontString = new String(response.data);
                } catch (Exception e) {
                }
                ApplicationInfoModel ApplicationInfoClass = null;

                Gson gson = new Gson();

                try {
                    // A single object needs only the class literal, not a TypeToken.
                    ApplicationInfoClass = gson.fromJson(respontString, ApplicationInfoModel.class);
                } catch (Exception e) {
                    Log.w(TAG, respontString, e);
                    ApiManager.sendLog(response, e);
                    // The <html> test cannot fail on a null string here, because respontString was
                    // initialised to the empty string.
                    if (respontString.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (ApplicationInfoClass == null) {
                        listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    } else {
                        // The listener is called before the two updates below. Code in onSuccess
                        // that reads the stored image profile id or application info still sees
                        // the earlier values, and an exception thrown from onSuccess skips both
                        // updates.
                        listener.onSuccess(response.statusCode, 0, response.data, ApplicationInfoClass);
                        MetaDataStore.setImageProfileId(ApplicationInfoClass.imageProfileId);
                        AppConfigManager.getInstance().setApplicationInfo(ApplicationInfoClass);
                    }
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error == null) {
                    return;
                }
                LogManager.debug("getAllCountries API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, null, isUseStaleCache, isUseStaleCache);
    }

    /**
     * Fetches the cuisine group for one region. regionId fills the ListCuisinesByRegion path and
     * picks the base URL, and the result type is shared with the dish calls.
     */
    public void updateCuisines(int regionId, final IResponseHandler<List<CuisineDishModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListCuisinesByRegion,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<CuisineDishModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CuisineDishModel>>() {
                        }.getType();

                        try {
                            // A failed parse is logged and sent through ApiManager.sendLog before
                            // the HTML check, so both happen even when the reply is then reported
                            // with code 9999.
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // A 304 is judged by its body like a 200: a 304 with an empty body parses
                        // to null and is reported as onFailure(304, ...).
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Same flow as updateCuisines against ListLandmarksByRegion, decoding a list of LandmarkModel.
     */
    public void landmarksByRegion(int regionId, final IResponseHandler<List<LandmarkModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListLandmarksByRegion,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<LandmarkModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LandmarkModel>>() {
                        }.getType();

                        try {
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Example: status 404 with a JSON error object. Gson cannot read an object
                        // as a list and throws, and the body has no <html>. The exception is
                        // logged and onFailure(404, ...) follows.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Region-scoped district list: regionId both fills the path and picks the base URL.
     */
    public void districtsByRegion(int regionId, final IResponseHandler<List<DistrictModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListDistrictsByRegion,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<DistrictModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<DistrictModel>>() {
                        }.getType();

                        try {
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            // The test looks only for the exact lowercase text "<html>". A page
                            // containing only "<HTML>" or "<html lang=...>" falls through to the
                            // status branch and is reported with its HTTP status instead of 9999.
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Unlike the region calls, the base URL comes from countryId through mappingByCountryId. All
     * three ids travel as query pairs on a fixed path.
     */
    public void requestJobMeta(int countryId, int regionid, int typeid, final IResponseHandler<List<JobMetaDataModel>> listener) {
        List<Pair<String, String>> queryParam = new ArrayList<>();
        // Pairs keep insertion order: countryId 2, regionid 5 and typeid 7 give regionId=5,
        // countryId=2 and typeIds=7 in that order.
        queryParam.add(new Pair<>("regionId", String.valueOf(regionid)));
        queryParam.add(new Pair<>("countryId", String.valueOf(countryId)));
        queryParam.add(new Pair<>("typeIds", String.valueOf(typeid)));
        requestApi(
                false,
                MetaDataApiMethod.ListJobMeta,
                CountryUrlMapping.mappingByCountryId(countryId),
                null,
                null,
                queryParam,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<JobMetaDataModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<JobMetaDataModel>>() {
                        }.getType();

                        try {
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Same rule as the other calls: success needs both an accepted status and
                        // a non-null parsed list.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Same shape as updateCuisines with ListDishesByRegion; both return CuisineDishModel lists.
     */
    public void updateDishes(int regionId, final IResponseHandler<List<CuisineDishModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListDishesByRegion,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<CuisineDishModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CuisineDishModel>>() {
                        }.getType();

                        try {
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Like updateDishes, but against the v7 ListDishesByRegionInPoiForm path; the body is still
     * read as a CuisineDishModel list.
     */
    public void updateDishesInPoiForm(int regionId, final IResponseHandler<List<CuisineDishModel>> listener) {
        Map<String, String> pathParameter = new HashMap<>();
        pathParameter.put("regionId", String.valueOf(regionId));
        requestApi(
                false,
                MetaDataApiMethod.ListDishesByRegionInPoiForm,
                CountryUrlMapping.mapping(regionId),
                null,
                pathParameter,
                null,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        List<CuisineDishModel> list = null;

                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CuisineDishModel>>() {
                        }.getType();

                        try {
                            list = gson.fromJson(respontString, type);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // An empty body or a body Gson cannot read as a list leaves list null, and
                        // the reply is then reported as a failure with its HTTP status.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (list == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, list);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                null,
                false);
    }

    /**
     * Fetches search filter conditions for a region as one AdvanceSearchConditionModel. regionId
     * goes in the query string and also picks the base URL. extra is passed on to requestApi, the
     * only call here that forwards a caller value in that argument instead of null.
     */
    public void getConditions(int regionId, final IResponseHandler<AdvanceSearchConditionModel> listener, final Object extra) {
        List<Pair<String, String>> queryParam = new ArrayList<>();
        // Example: regionId 4 is sent as query pair regionId=4 on /api/v3/search/filter.
        queryParam.add(new Pair<>("regionId", String.valueOf(regionId)));
        requestApi(
                false,
                MetaDataApiMethod.ListConditionsByRegion,
                CountryUrlMapping.mapping(regionId),
                null,
                null,
                queryParam,
                null,
                0,
                new ApiListener() {
                    @Override
                    public void onResponse(final ApiResponse response) {
                        if (listener == null) {
                            return;
                        }
                        String respontString = new String(response.data);
                        AdvanceSearchConditionModel advanceSearchConditionModel = null;

                        Gson gson = new Gson();

                        try {
                            // Parsed as a single object, so a JSON array body makes Gson throw,
                            // and it is then handled like any other parse failure.
                            advanceSearchConditionModel = gson.fromJson(respontString, AdvanceSearchConditionModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, respontString, e);
                            ApiManager.sendLog(response, e);
                            if (respontString.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }
                        // Success needs status 200 or 304 and a non-null parsed model. Status 200
                        // with an empty body is reported as onFailure(200, ...).
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            if (advanceSearchConditionModel == null) {
                                listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                            } else {
                                listener.onSuccess(response.statusCode, 0, response.data, advanceSearchConditionModel);
                            }
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        LogManager.debug("Poi API Testing Result >>> " + error);
                        // The null-listener guard in onResponse does not cover this path; the
                        // listener is passed on as given.
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                extra,
                false);
    }
}
