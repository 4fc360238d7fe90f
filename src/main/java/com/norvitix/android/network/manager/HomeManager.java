/*
 * Sends the app's home-screen, profile, registration and analytics requests, and turns each reply
 * into a model object for the caller's IResponseHandler. Each public method gathers its inputs as
 * query pairs, as a map of path values, or as a body string, then passes them with a
 * HomePageApiMethod constant and a country mapping to the inherited requestApi. The anonymous
 * ApiListener it registers reads the reply bytes as text and parses them with Gson. Most methods
 * report onSuccess only for status 200 or 304 with a non-null model, report 9999 when a parse
 * fails on an HTML body, and route transport errors through handleGlobalErrorResponse. A few
 * methods parse on a new thread and post the outcome back to the main looper. uploadAvatarCover
 * bypasses requestApi and posts a multipart request through OkHttp inside an AsyncTask, while the
 * static key table set up at class load feeds decryptString, which supplies some parameter names
 * and values.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.ExpandableListView;

import unnamed.ToastBridgeExtension;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import unnamed.DecoderCharMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NetworkSecurityModuleKt;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.ActivitiesModel;
import com.norvitix.android.network.models.AvailableTableModel;
import com.norvitix.android.network.models.CategoryCuisinesModel;
import com.norvitix.android.network.models.ChartModel;
import com.norvitix.android.network.models.ChoiceModel;
import com.norvitix.android.network.models.EditPickModel;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.KeywordSuggestionModel;
import com.norvitix.android.network.models.LocationModel;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.RecommendationReminderModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.network.utils.DeviceUtil;
import com.norvitix.android.ui.activity.widget.StickyHeaderItemDecorationKt;
import com.belritec.util.Log;
import unnamed.AVMDLTaskEventID;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.CipherRound;
import unnamed.CipherState;
import unnamed.DecodeCursor;
import unnamed.StringUtils;
import unnamed.ShiftDecoder;

public class HomeManager extends NorviTixLegacyApiManager {

    /**
     * Tag for the Log.w calls made when a reply body fails to parse. It is the simple class name,
     * so renaming the class also changes the tag that appears in those warnings.
     */
    private static final String TAG = HomeManager.class.getSimpleName();

    /**
     * Key table that decryptString reads each time it runs. The static initializer fills it
     * through initDecodeKeys, so it is set before any instance exists. decryptString copies from
     * this table into local arrays and never writes to it.
     */
    private static int[] decodeKeys;

    static {
        // Runs once when the class is initialised, before getInstance can hand out an object. This
        // means decodeKeys is already assigned by the time any request method reaches
        // decryptString.
        initDecodeKeys();
    }

    /**
     * The single shared instance. It is volatile so that the double-checked locking in getInstance
     * publishes a fully constructed object: another thread that sees a non-null reference also
     * sees the constructor's effects.
     */
    private static volatile HomeManager instance;
    /**
     * Private monitor used only by getInstance. Because it is not the class object, outside code
     * that synchronises on HomeManager.class cannot hold up creation of the instance.
     */
    private static final Object syncLock = new Object();
    /**
     * The private constructor makes getInstance the only way to obtain a HomeManager, so every
     * caller shares one set of state.
     */
    private HomeManager() {}

    public static final int TYPE_ID_ANDROID = 5;

    public static HomeManager getInstance() {
        // The first null check lets every call after creation return without taking the lock. The
        // second check, inside the lock, stops two threads that both saw null from each building
        // their own instance; only the first thread to enter assigns the field.
        if (instance == null) {
            synchronized (HomeManager.syncLock) {
                if (instance == null) {
                    instance = new HomeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Describes each endpoint this manager calls: its path, whether requestApi should retry it,
     * and whether it needs an auth token. Each constant overrides only what differs from the
     * shared defaults at the end of the enum. Those defaults give the OR_V3 endpoint type, a
     * 20_000 timeout, an unparameterised path that ignores the map, and no auth token. A constant
     * whose URL depends on inputs sets hasParameterizedPath to true and builds its path in
     * getPath(Map).
     */
    public enum HomePageApiMethod implements ApiConstants.ApiMethod {

        /**
         * Keeps every default except retry. The e-mail address travels in the name-value pairs
         * built by sendForgotPasswordEmail, not in the path.
         */
        SendForgotPassword {
            @Override public String getPath() { return "/api/v3/user/forgetpassword"; }
            @Override public boolean shouldRetry() { return true; }
        },
        ResendActivationEmail {
            @Override public String getPath() { return "/api/v3/user/activate/resend"; }
            @Override public EndpointTypeEnum getEndpointType() { return EndpointTypeEnum.OR_V3; }
            // Flagged as parameterised, but this constant keeps the default getPath(Map), which
            // ignores the map and returns the fixed path. Whatever the map holds, the URL text is
            // the same.
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
        },
        RetrieveHomePage {
            @Override public String getPath() { return "/api/v3/home/%s/region/%s"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            // Fills the two %s slots in order. For example, typeId 5 and regionId 2 give
            // /api/v3/home/5/region/2. String.format prints the text null for a missing key, so
            // callers must supply both keys.
            @Override public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("typeId"), params.get("regionId"));
            }
        },

        RetrieveEditPick {
            @Override public String getPath() { return "/api/v3/home/EditorPick/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return false; }
            // Builds the query string by hand. regionId 1, rows 10 and queryType "sort=new" give
            // /api/v3/home/EditorPick/Mobile?regionId=1&rows=10&sort=new. The queryType value is
            // spliced in raw after '&', so it must already be a key=value fragment. No part of it
            // is URL-encoded.
            @Override public String getPath(Map<String, String> params) {
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "&" + params.get("queryType");
            }
        },

        RetrieveLocation {
            @Override public String getPath() { return "/api/v3/Metadata/region/%s/districts"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return false; }
            // The only placeholder is the region. regionId 3 gives
            // /api/v3/Metadata/region/3/districts, and any other map entries are ignored.
            @Override public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get("regionId"));
            }
        },

        RetrieveChoice {
            @Override public String getPath() { return "/api/v3/Home/BookmarkedAndSuggestedChoice"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return false; }
            // Same shape as RetrieveEditPick, but the trailing fragment is read from the map key
            // "query" rather than "queryType". getHomeSuggestedChoice fills that key.
            @Override public String getPath(Map<String, String> params) {
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "&" + params.get("query");
            }
        },

        RetrieveCuisines {
            @Override public String getPath() { return "/api/v3/metadata/region/%s/category/group/cuisine"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // regionId 4 gives /api/v3/metadata/region/4/category/group/cuisine. Retries are
                // allowed here, unlike the district lookup above.
                return String.format(getPath(), params.get("regionId"));
            }
        },

        RetrieveNearBestRatedPoi {
            @Override public String getPath() { return "/api/v3/search/Nearby/BestRatedPoi/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            // Starts from the same regionId and rows query string as RetrieveBestRatedPoi, then
            // appends one more value taken from the map.
            @Override public String getPath(Map<String, String> params) {
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "" + params.get("");
            }
        },

        RetrieveBestRatedPoi {
            @Override public String getPath() { return "/api/v3/search/Home/BestRatedPoi/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // regionId 1 and rows 8 give
                // /api/v3/search/Home/BestRatedPoi/Mobile?regionId=1&rows=8. The values are joined
                // by string concatenation, so a missing key shows up in the URL as the text null.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows");
            }
        },

        RetrieveKeywordSuggestion {
            @Override public String getPath() { return "/api/v3/home/search/keyword/suggestion"; }
            // Not parameterised: the region travels as a name-value pair that getKeywordSuggestion
            // builds, so the path stays fixed.
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveRecommendPoi {
            @Override public String getPath() { return "/api/v3/search/recommendation/poi"; }
            // Fixed path. Paging values (rows, regionId, startat) arrive as name-value pairs from
            // getHomeRecommendPoi.
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveRecommendOffer {
            @Override public String getPath() { return "/api/v3/search/recommendation/offer"; }
            // Fixed path, filled by getHomeRecommendOffer with the same paging pairs as the
            // point-of-interest recommendation.
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveHomeOffer {
            @Override public String getPath() { return "/api/v3/search/Home/Offer/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // Same query shape as RetrieveBestRatedPoi. regionId 2 and rows 6 give
                // .../Home/Offer/Mobile?regionId=2&rows=6.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows");
            }
        },

        RetrieveNearbyOffer {
            @Override public String getPath() { return "/api/v3/search/Nearby/offer/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // Builds the regionId and rows pair first, then appends one more map value.
                // getHomeNearbyOffer supplies that value from the user's location.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "" + params.get("");
            }
        },

        RetrieveNearTableAvailableNow {
            @Override public String getPath() { return "/api/v3/TableMap/Nearby/AvailableTable/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // Same construction as the other Nearby constants. getHomeNearTableAvailableNow
                // supplies the location-based value.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "" + params.get("");
            }
        },

        RetrieveTableAvailableNow {
            @Override public String getPath() { return "/api/v3/tablemap/Home/AvailableTable/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // Fixed region and row count in the query. regionId 1 and rows 5 give
                // .../Home/AvailableTable/Mobile?regionId=1&rows=5.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows");
            }
        },

        RetrieveHot {
            @Override public String getPath() { return "/api/v3/FeatureItem/Home/List/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            @Override public String getPath(Map<String, String> params) {
                // Shared by getHomeHot, getHomeSlider and getHomeCoupons. All three put regionId,
                // rows and queryType in the map, so they produce the same URL for the same inputs
                // and differ only in how the reply is parsed.
                return getPath() + "?regionId=" + params.get("regionId") + "&rows=" + params.get("rows")
                        + "&" + params.get("queryType");
            }
        },

        RetrieveChart {
            @Override public String getPath() { return "/api/v3/Chart/Home/AllChart/Mobile"; }
            @Override public boolean hasParameterizedPath() { return true; }
            // Flagged parameterised, but with no getPath(Map) override the path stays fixed.
            // getHomeChart sends regionId and rows as name-value pairs instead.
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveUserProfileWithSsoId {
            @Override public String getPath() { return "/api/v3/user/ssoUserId/%s"; }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            // One of the six constants that set isNeedAuthToken to true. The others are
            // RetrieveUserProfile, RetrieveActivities, UpdateUserBio and the two ORGA submissions.
            @Override public boolean isNeedAuthToken() { return true; }
            @Override public String getPath(Map<String, String> params) {
                return String.format(getPath(), params.get(""));
            }
        },

        RetrieveUserProfile {
            // The bare user path with an auth token. No user id appears in the URL, so
            // getUserProfile sends no parameters at all.
            @Override public String getPath() { return "/api/v3/user"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
            @Override public boolean isNeedAuthToken() { return true; }
        },
        RetrieveActivities {
            // Needs an auth token. Paging and the optional user id arrive as name-value pairs from
            // getActivities.
            @Override public String getPath() { return "/api/v3/user/activities"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
            @Override public boolean isNeedAuthToken() { return true; }
        },
        UpdateUserBio {
            // Needs an auth token. uploadUserBio sends both name-value pairs and a body string to
            // this path.
            @Override public String getPath() { return "/api/v3/user/info"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
            @Override public boolean isNeedAuthToken() { return true; }
        },
        RetrieveRegistration {
            // No auth token is declared. getRegistration passes all account fields as name-value
            // pairs.
            @Override public String getPath() { return "/api/v3/user/registration"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveFacebookMap {
            // Fixed path for linking an account by Facebook user id and long-lived token.
            // getFacebookMap supplies both values.
            @Override public String getPath() { return "/api/v3/user/registration/map/facebook"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveGoogleMap {
            // The Google counterpart of RetrieveFacebookMap, filled by getGoogleMap with the
            // Google id and token.
            @Override public String getPath() { return "/api/v3/user/registration/map/google"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveRecommendationReminder {
            // Fixed path. The region travels as a pair from getRecommendationReminder.
            @Override public String getPath() { return "/api/v3/home/recommendation/reminder"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },

        RetrieveWhatsNews {
            // Fixed path read by getWhatsNews. Retries are allowed, unlike the inbox endpoint
            // below.
            @Override public String getPath() { return "/api/v3/inbox/home/news"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return true; }
        },
        DismissORPointExpiryReminder {
            // Uses a /biz/api/v1 prefix while still taking the default OR_V3 endpoint type.
            // Retries are off, so a failed dismissal is reported once and not resent.
            @Override public String getPath() { return "/biz/api/v1/userPoint/dismiss"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean shouldRetry() { return false; }
        },
        RetrieveUserInbox {
            // No retry. getUserInbox sends the region as a pair.
            @Override public String getPath() { return "/api/v3/inbox/home"; }
            @Override public boolean hasParameterizedPath() { return false; }
            // No retry, so a failed inbox fetch is reported to the listener at once instead of
            // being resent.
            @Override public boolean shouldRetry() { return false; }
        },
        RetrieveNewsFeed {
            @Override public String getPath() { return "/api/v3/newsfeed"; }
            @Override public boolean hasParameterizedPath() { return false; }
            // Retries are allowed. getNewsFeed adds the region, a fixed row count and any filter
            // pairs.
            @Override public boolean shouldRetry() { return true; }
        },
        RetrieveLandmark {
            @Override public String getPath() {
                return "/api/v3/home/SuggestedChoice?rows=%s&regionId=%s&%s";
            }
            @Override public boolean hasParameterizedPath() { return true; }
            @Override public boolean shouldRetry() { return true; }
            // The format arguments follow the template's order (rows, regionId, then apiQuery),
            // not the order getHomeLandmark puts them in its map. rows "10", regionId 2 and
            // apiQuery "type=1" give /api/v3/home/SuggestedChoice?rows=10&regionId=2&type=1.
            @Override public String getPath(Map<String, String> params) {
                return String.format(getPath(),
                        params.get("rows"),
                        params.get("regionId"),
                        params.get("apiQuery"));
            }
        },

        SubmitORGAScreen {
            // Screen-view log with an auth token and no retry. submitORGAScreen targets it through
            // CountryEnum.ORGA rather than a region mapping.
            @Override public String getPath() { return "/orga/api/log/screenview"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean isNeedAuthToken() { return true; }
            @Override public boolean shouldRetry() { return false; }
        },
        SubmitORGAEvent {
            // Event log with the same flags as SubmitORGAScreen, sent by submitORGAEvent through
            // CountryEnum.ORGA.
            @Override public String getPath() { return "/orga/api/log/events"; }
            @Override public boolean hasParameterizedPath() { return false; }
            @Override public boolean isNeedAuthToken() { return true; }
            @Override public boolean shouldRetry() { return false; }
        };

        @Override
        public EndpointTypeEnum getEndpointType() {
            // Default endpoint type for every constant that does not override it. All constants
            // here resolve to OR_V3, including the one that declares it again.
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public int getTimeOut() {
            // Default timeout shared by every constant. uploadAvatarCover uses the same 20_000
            // figure as milliseconds for the client it builds itself.
            return 20_000;
        }

        @Override
        public boolean hasParameterizedPath() {
            // Default for constants whose URL does not depend on caller input. Constants that
            // build the path from the map set this to true.
            return false;
        }

        @Override
        public String getPath(Map<String, String> map) {
            // The default ignores the map and returns the fixed path. A constant that needs values
            // in its URL must override this method; setting hasParameterizedPath alone is not
            // enough.
            return getPath();
        }

        @Override
        public boolean isNeedAuthToken() {
            // Default with no auth token. Only the six constants listed at
            // RetrieveUserProfileWithSsoId return true.
            return false;
        }
    }

    public void sendForgotPasswordEmail(Context context,
                                        int countryId,
                                        String userName,
                                        final IResponseHandler listener,
                                        final Object object) {
        // The address is sent as the single pair "email". The seven-argument requestApi form is
        // used, with the pairs in the fourth slot and 1 in the sixth, the same shape as the
        // registration and social-map calls.
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("email", userName));
        requestApi(false,
                HomePageApiMethod.SendForgotPassword,
                CountryUrlMapping.mapping(countryId),
                nameValuePair,
                null,
                1,
                new ApiListener() {
                    // The reply body is not parsed. On success the listener gets the raw bytes and
                    // a null model, so callers read response.data themselves if they need the
                    // server's message.
                    @Override public void onResponse(ApiResponse response) {
                        if (listener == null) return;
                        // Status 200 and 304 both count as success. Any other status that reaches
                        // onResponse becomes onFailure with a fresh NetworkError, because there is
                        // no VolleyError to pass on.
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            listener.onSuccess(response.statusCode, 0, response.data, null);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        // A null error returns at once, so in that case the listener receives no
                        // callback at all.
                        if (error == null) return;
                        Log.e("sendForgotPasswordEmail API Testing Result >>> " + error);
                        // handleGlobalErrorResponse takes the status code from the server reply
                        // when there is one, or uses -1, then calls onFailure.
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                object,
                false);
    }

    public void resendActivationEmail(Context context,
                                      int countryId,
                                      String email,
                                      final IResponseHandler listener,
                                      final Object requestToken) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // The parameter holds an e-mail address but is sent under the pair name "username". The
        // server sees only that name.
        nameValuePair.add(new Pair<>("username", email));
        requestApi(false,
                HomePageApiMethod.ResendActivationEmail,
                CountryUrlMapping.mapping(countryId),
                nameValuePair,
                null,
                1,
                new ApiListener() {
                    @Override public void onResponse(ApiResponse response) {
                        if (listener == null) return;
                        if (response.statusCode == 200 || response.statusCode == 304) {
                            // As with the forgot-password call, success carries only the raw bytes
                            // and a null model.
                            listener.onSuccess(response.statusCode, 0, response.data, null);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null) return;
                        Log.e("resendActivationEmail API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                requestToken,
                false);
    }

    public void getKeywordSuggestion(int countryId,
                                     final IResponseHandler<List<KeywordSuggestionModel>> listener,
                                     final Object requestToken) {
        ArrayList<Pair<String,String>> nameValuePairs = new ArrayList<>();
        // countryId is used twice: once as the regionId pair and once to pick the base URL through
        // CountryUrlMapping.mapping. A wrong id therefore changes both the host and the filter.
        nameValuePairs.add(new Pair<>("regionId", String.valueOf(countryId)));
        // The nine-argument form is used here, with the pairs in the sixth slot. getHomePage uses
        // the same form but puts a path map in the fifth slot.
        requestApi(false,
                HomePageApiMethod.RetrieveKeywordSuggestion,
                CountryUrlMapping.mapping(countryId),
                null,
                null,
                nameValuePairs,
                null,
                0,
                new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        // The bytes are decoded with the platform default charset, which is UTF-8
                        // on Android.
                        String responseStr = new String(response.data);
                        List<KeywordSuggestionModel> keyWordSuggestionModelList = null;
                        Gson gson = new Gson();
                        try {
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds KeywordSuggestionModel elements. With a plain List
                            // class, Gson would produce generic map objects instead.
                            keyWordSuggestionModelList = gson.fromJson(responseStr,
                                    new TypeToken<List<KeywordSuggestionModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<KeywordSuggestionModel> list = keyWordSuggestionModelList;
                        // Both conditions must hold. A 200 reply whose body parses to null, such
                        // as an empty string, is reported as a failure with status 200.
                        if ((response.statusCode == 200 || response.statusCode == 304) && list != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, list);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null) return;
                        Log.e("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                requestToken,
                false);
    }

    public void getHomePage(int typeId,
                            int countryId,
                            final IResponseHandler<List<HomePagePoiModelRoot.HomePagePoiModel>> listener,
                            final Object tag) {
        Map<String, String> params = new HashMap<>();
        // Both values are turned into strings by concatenating with an empty string. They fill the
        // two path slots of RetrieveHomePage rather than the query string.
        params.put("typeId", "" + typeId);
        params.put("regionId", "" + countryId);
        requestApi(
                false,
                HomePageApiMethod.RetrieveHomePage,
                CountryUrlMapping.mapping(countryId),
                null,
                params,
                null,
                null,
                0,
                new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        // The parsing and outcome rules match getKeywordSuggestion: 9999 for an
                        // HTML body that fails to parse, success only for 200/304 with a non-null
                        // list.
                        String responseStr = new String(response.data);
                        List<HomePagePoiModelRoot.HomePagePoiModel> homePagePoiModelList = null;
                        Gson gson = new Gson();
                        try {
                            homePagePoiModelList = gson.fromJson(responseStr,
                                    new TypeToken<List<HomePagePoiModelRoot.HomePagePoiModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<HomePagePoiModelRoot.HomePagePoiModel> results = homePagePoiModelList;
                        if ((response.statusCode == 200 || response.statusCode == 304) && results != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, results);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null) return;
                        Log.e("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                },
                tag,
                false);
    }

    public void getHomeRecommendPoi(Context context,
                                    int countryId,
                                    int start,
                                    int row,
                                    String query,
                                    final IResponseHandler<Sr1ListPoiModel> listener,
                                    final Object tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // startat is the paging offset and rows the page size. For example, start 20 and row 10
        // ask for the third page of ten.
        nameValuePair.add(new Pair<>("rows", "" + row));
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        nameValuePair.add(new Pair<>("startat", "" + start));
        // The optional query is added only when non-null. An empty string is still sent.
        if (query != null) {
            nameValuePair.add(new Pair<>("", query));
        }

        // Only in the CN_VERSION build, two more pairs are appended. Their values come from
        // decryptString, with the length argument computed at run time from a platform call.
        if (ApiConstants.CN_VERSION) {
            int firstLength = 1 - TextUtils.getTrimmedLength("");
            Object[] firstDecoded = new Object[1];
            decryptString(firstLength, new int[]{675457355, 1740731684}, firstDecoded);
            // The decoded value is interned, so repeated calls share one String instance for the
            // same text.
            nameValuePair.add(new Pair<>("", ((String) firstDecoded[0]).intern()));
            int secondLength = 1 - ExpandableListView.getPackedPositionType(0L);
            Object[] secondDecoded = new Object[1];
            decryptString(secondLength, new int[]{675457355, 1740731684}, secondDecoded);
            nameValuePair.add(new Pair<>("", ((String) secondDecoded[0]).intern()));
        }

        requestApi(false, HomePageApiMethod.RetrieveRecommendPoi, CountryUrlMapping.mapping(countryId), nameValuePair,
                null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        // The reply is parsed on a new thread so that a large body does not hold
                        // up the thread that delivered it. Every outcome is posted back to the
                        // main looper, so the listener always runs on the main thread.
                        Thread thread = new Thread(new Runnable() {
                            @Override public void run() {
                                String responseStr = new String(response.data);
                                Sr1ListPoiModel sr1ListPoiModelResult = null;
                                Gson gson = new Gson();
                                try {
                                    sr1ListPoiModelResult = gson.fromJson(responseStr, new TypeToken<Sr1ListPoiModel>() {}.getType());
                                } catch (Exception e) {
                                    Log.w(TAG, responseStr, e);
                                    ApiManager.sendLog(response, e);
                                    if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                        // The HTML failure is also posted to the main looper
                                        // before returning. This keeps the listener on the main
                                        // thread even on this early exit.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override public void run() {
                                                listener.onFailure(9999, 0, new NetworkError(), null);
                                            }
                                        });
                                        return;
                                    }
                                }

                                final Sr1ListPoiModel sr1ListPoiModel = sr1ListPoiModelResult;
                                // A Handler on the main looper hands the outcome back. The status
                                // check happens inside the posted Runnable, so it runs on the main
                                // thread.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override public void run() {
                                        if ((response.statusCode == 200 || response.statusCode == 304) && sr1ListPoiModel != null) {
                                            listener.onSuccess(response.statusCode, 0, response.data, sr1ListPoiModel);
                                        } else {
                                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                        }
                                    }
                                });
                            }
                        });
                        thread.start();
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        // Unlike the calls above, there is no null check on error here; the error
                        // goes straight to handleGlobalErrorResponse.
                        Log.e("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeRecommendOffer(Context context,
                                      int countryId,
                                      int start,
                                      int row,
                                      String query,
                                      final IResponseHandler<SearchCouponModel> listener,
                                      final Object tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // Builds the same paging pairs as getHomeRecommendPoi: rows, regionId and startat, with
        // the optional query after them.
        nameValuePair.add(new Pair<>("rows", "" + row));
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        nameValuePair.add(new Pair<>("startat", "" + start));
        if (query != null) {
            nameValuePair.add(new Pair<>("", query));
        }

        if (ApiConstants.CN_VERSION) {
            // In the CN_VERSION build, the length for the first decoded value is derived at run
            // time from this platform call. The second length comes from Color.red.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int firstLength = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] firstDecoded = new Object[1];
            decryptString(firstLength, new int[]{675457355, 1740731684}, firstDecoded);
            nameValuePair.add(new Pair<>("", ((String) firstDecoded[0]).intern()));
            int secondLength = 1 - Color.red(0);
            Object[] secondDecoded = new Object[1];
            decryptString(secondLength, new int[]{675457355, 1740731684}, secondDecoded);
            nameValuePair.add(new Pair<>("", ((String) secondDecoded[0]).intern()));
        }

        requestApi(false, HomePageApiMethod.RetrieveRecommendOffer, CountryUrlMapping.mapping(countryId), nameValuePair,
                null, 0, new ApiListener() {
                    // Unlike getHomeRecommendPoi, parsing runs on the thread that invoked
                    // onResponse, without a worker thread.
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        SearchCouponModel searchCouponModelResult = null;
                        Gson gson = new Gson();
                        try {
                            searchCouponModelResult = gson.fromJson(responseStr, new TypeToken<SearchCouponModel>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                // Only the HTML case is posted to the main looper. The success and
                                // ordinary failure outcomes below call the listener directly on
                                // the thread running onResponse.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override public void run() {
                                        listener.onFailure(9999, 0, new NetworkError(), null);
                                    }
                                });
                                return;
                            }
                        }

                        final SearchCouponModel searchCouponModel = searchCouponModelResult;
                        if ((response.statusCode == 200 || response.statusCode == 304) && searchCouponModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, searchCouponModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("Poi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeOffer(Context context,
                             int countryId,
                             int row,
                             final IResponseHandler<List<FeatureItemCouponsModel.CouponModel.Coupon>> listener,
                             final Object tag) {
        Map<String, String> params = new HashMap<>();
        // Map entries fill the query string of RetrieveHomeOffer. countryId 2 and row 6 give
        // ?regionId=2&rows=6.
        params.put("rows", "" + row);
        params.put("regionId", "" + countryId);
        requestApi(false, HomePageApiMethod.RetrieveHomeOffer, CountryUrlMapping.mapping(countryId),
                null, params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<FeatureItemCouponsModel.CouponModel.Coupon> model = null;
                        Gson gson = new Gson();
                        try {
                            // The reply is expected to be a JSON array of Coupon objects. A JSON
                            // object at the top level makes Gson throw, which leads to 9999 or a
                            // failure callback.
                            model = gson.fromJson(responseStr, new TypeToken<List<FeatureItemCouponsModel.CouponModel.Coupon>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<FeatureItemCouponsModel.CouponModel.Coupon> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeOffer API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeNearbyOffer(Context context,
                                   int countryId,
                                   int row,
                                   Location userLocation,
                                   final IResponseHandler<List<FeatureItemCouponsModel.CouponModel.Coupon>> listener,
                                   final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("rows", "" + row);
        params.put("regionId", "" + countryId);
        // userLocation is dereferenced before any request is made, so it must be non-null.
        // Latitude and longitude are joined with a comma; for example, 22.3 and 114.2 become
        // "22.3,114.2".
        params.put("", userLocation.getLatitude() + "," + userLocation.getLongitude());
        requestApi(false, HomePageApiMethod.RetrieveNearbyOffer, CountryUrlMapping.mapping(countryId),
                null, params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<FeatureItemCouponsModel.CouponModel.Coupon> model = null;
                        Gson gson = new Gson();
                        try {
                            // Parses the same Coupon list type as getHomeOffer. Only the endpoint
                            // and the added location value differ.
                            model = gson.fromJson(responseStr, new TypeToken<List<FeatureItemCouponsModel.CouponModel.Coupon>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<FeatureItemCouponsModel.CouponModel.Coupon> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeNearbyOffer API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeBestRatedPoi(Context context,
                                    int countryId,
                                    int row,
                                    final IResponseHandler<List<AvailableTableModel>> listener,
                                    final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        // The map holds regionId and rows for RetrieveBestRatedPoi. The reply is read as a list of
        // AvailableTableModel, the same type the table-availability calls use.
        params.put("rows", "" + row);
        requestApi(false, HomePageApiMethod.RetrieveBestRatedPoi, CountryUrlMapping.mapping(countryId),
                null, params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<AvailableTableModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<AvailableTableModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<AvailableTableModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeBestRatedPoi API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeNearBestRatedPoi(Context context,
                                        int countryId,
                                        int row,
                                        Location userLocation,
                                        final IResponseHandler<List<AvailableTableModel>> listener,
                                        final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // Same location rule as getHomeNearbyOffer: a null location fails before any request is
        // sent.
        params.put("", userLocation.getLatitude() + "," + userLocation.getLongitude());
        requestApi(false, HomePageApiMethod.RetrieveNearBestRatedPoi, CountryUrlMapping.mapping(countryId),
                null, params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<AvailableTableModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<AvailableTableModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<AvailableTableModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeHot API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeNearTableAvailableNow(Context context,
                                             int countryId,
                                             int row,
                                             Location userLocation,
                                             final IResponseHandler<List<AvailableTableModel>> listener,
                                             final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // The third map entry again comes from the location as "latitude,longitude", appended by
        // RetrieveNearTableAvailableNow.
        params.put("", userLocation.getLatitude() + "," + userLocation.getLongitude());
        requestApi(false, HomePageApiMethod.RetrieveNearTableAvailableNow, CountryUrlMapping.mapping(countryId),
                null, params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<AvailableTableModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<AvailableTableModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<AvailableTableModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeNearTableAvailableNow API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeTableAvailableNow(Context context,
                                         int countryId,
                                         int row,
                                         final IResponseHandler<List<AvailableTableModel>> listener,
                                         final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        // Without a location this uses RetrieveTableAvailableNow, whose query carries only
        // regionId and rows.
        params.put("rows", "" + row);
        requestApi(false, HomePageApiMethod.RetrieveTableAvailableNow, CountryUrlMapping.mapping(countryId), null,
                params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<AvailableTableModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<AvailableTableModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<AvailableTableModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeTableAvailableNow API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeSlider(Context context,
                              int countryId,
                              int row,
                              String query,
                              final IResponseHandler<List<FeatureItemHotModel.HotModel>> listener,
                              final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // queryType is passed through to RetrieveHot as a raw query fragment. The map, endpoint
        // and parsed type match getHomeHot(int, ...) exactly.
        params.put("queryType", query);
        requestApi(false, HomePageApiMethod.RetrieveHot, CountryUrlMapping.mapping(countryId), null,
                params, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<FeatureItemHotModel.HotModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<FeatureItemHotModel.HotModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<FeatureItemHotModel.HotModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeSlider API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeEditPick(Context context,
                                int countryId,
                                int row,
                                String query,
                                final IResponseHandler<List<EditPickModel.PickItemModel>> listener,
                                final Object requestTag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // Stored under "queryType", the key that RetrieveEditPick reads. A null query becomes the
        // text null in the URL.
        params.put("queryType", query);
        requestApi(false, HomePageApiMethod.RetrieveEditPick, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<EditPickModel.PickItemModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<EditPickModel.PickItemModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<EditPickModel.PickItemModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeEditPick API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    public void getHomeSuggestedChoice(Context context,
                                       int countryId,
                                       int row,
                                       String query,
                                       final IResponseHandler<List<ChoiceModel>> listener,
                                       final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // Stored under "query", the key that RetrieveChoice reads. Using "queryType" here would
        // leave that slot as null.
        params.put("query", query);
        requestApi(false, HomePageApiMethod.RetrieveChoice, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<ChoiceModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<ChoiceModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<ChoiceModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeSuggestedChoice API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeLocation(Context context,
                                int countryId,
                                final IResponseHandler<List<LocationModel>> listener,
                                final Object tag) {
        Map<String, String> params = new HashMap<>();
        // The region is the only input. It fills the single %s slot of RetrieveLocation.
        params.put("regionId", "" + countryId);
        requestApi(false, HomePageApiMethod.RetrieveLocation, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<LocationModel> model = null;
                        Gson gson = new Gson();
                        try {
                            // The reply must be a JSON array of LocationModel. Otherwise the usual
                            // 9999 or failure rules apply.
                            model = gson.fromJson(responseStr, new TypeToken<List<LocationModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<LocationModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeLocation API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeCuisines(Context context,
                                int countryId,
                                final IResponseHandler<List<CategoryCuisinesModel>> listener,
                                final Object tag) {
        Map<String, String> params = new HashMap<>();
        // The single map entry fills RetrieveCuisines' %s slot. For example, regionId 4 gives
        // /api/v3/metadata/region/4/category/group/cuisine.
        params.put("regionId", "" + countryId);
        requestApi(false, HomePageApiMethod.RetrieveCuisines, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<CategoryCuisinesModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<CategoryCuisinesModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<CategoryCuisinesModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeCuisines API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    /** The form the home fragments call, with their context first; the request needs none. */
    public void getHomeHot(Context context, int countryId, int row, String query, IResponseHandler listener, Object tag) {
        // Forwards to the overload without a context. The raw IResponseHandler is accepted there
        // through an unchecked conversion.
        getHomeHot(countryId, row, query, listener, tag);
    }

    public void getHomeCoupons(Context context, int countryId, int row, String query, IResponseHandler listener, Object tag) {
        // Forwards to the four-argument getHomeCoupons in the same way as getHomeHot above.
        getHomeCoupons(countryId, row, query, listener, tag);
    }

    public void getHomeHot(int countryId,
                           int row,
                           String query,
                           final IResponseHandler<List<FeatureItemHotModel.HotModel>> listener,
                           final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        // The same three map entries as getHomeSlider and getHomeCoupons, so all three hit the
        // same RetrieveHot URL.
        params.put("queryType", query);
        requestApi(false, HomePageApiMethod.RetrieveHot, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<FeatureItemHotModel.HotModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<FeatureItemHotModel.HotModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<FeatureItemHotModel.HotModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeHot API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeCoupons(int countryId,
                               int row,
                               String query,
                               final IResponseHandler<List<FeatureItemCouponsModel.CouponModel>> listener,
                               final Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("regionId", "" + countryId);
        params.put("rows", "" + row);
        params.put("queryType", query);
        // Requests RetrieveHot like getHomeHot, but parses the reply as a list of CouponModel
        // instead of HotModel. The same JSON is mapped onto a different model type.
        requestApi(false, HomePageApiMethod.RetrieveHot, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<FeatureItemCouponsModel.CouponModel> model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, new TypeToken<List<FeatureItemCouponsModel.CouponModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<FeatureItemCouponsModel.CouponModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeHot API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getHomeChart(int countryId,
                             int amount,
                             final IResponseHandler<ArrayList<ChartModel>> listener,
                             final Object tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // The chart sends regionId and rows as name-value pairs, because RetrieveChart keeps a
        // fixed path.
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        nameValuePair.add(new Pair<>("rows", "" + amount));
        requestApi(false, HomePageApiMethod.RetrieveChart, CountryUrlMapping.mapping(countryId), nameValuePair, null,
                0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        ArrayList<ChartModel> model = null;
                        Gson gson = new Gson();
                        try {
                            // The token asks for a List, and the result is assigned to an
                            // ArrayList. This works because Gson's default implementation for a
                            // List is ArrayList.
                            model = gson.fromJson(responseStr, new TypeToken<List<ChartModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final ArrayList<ChartModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeHot API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void getUserProfile(int countryId,
                               final IResponseHandler<UserProfileModel> listener,
                               final Object requestTag) {
        // Passes true as the first argument, like the other profile calls, and picks the base URL
        // with mappingByCountryId rather than mapping. The ten-argument form ends with two false
        // flags.
        requestApi(true, HomePageApiMethod.RetrieveUserProfile, CountryUrlMapping.mappingByCountryId(countryId),
                null, null, null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        // Parsing runs on a new thread, and both outcomes are posted to the main
                        // looper, following the same pattern as getHomeRecommendPoi.
                        Thread thread = new Thread(new Runnable() {
                            @Override public void run() {
                                String responseStr = new String(response.data);
                                UserProfileModel model = null;
                                Gson gson = new Gson();
                                try {
                                    model = gson.fromJson(responseStr, UserProfileModel.class);
                                } catch (Exception e) {
                                    Log.w(TAG, responseStr, e);
                                    ApiManager.sendLog(response, e);
                                    if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override public void run() {
                                                listener.onFailure(9999, 0, new NetworkError(), null);
                                            }
                                        });
                                        return;
                                    }
                                }

                                final UserProfileModel model1 = model;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override public void run() {
                                        if ((response.statusCode == 200 || response.statusCode == 304) && model1 != null) {
                                            // The request tag is stored on the model before
                                            // onSuccess, so a caller with several profile requests
                                            // in flight can match a reply to its request.
                                            model1.setTag(requestTag);
                                            listener.onSuccess(response.statusCode, 0, response.data, model1);
                                        } else {
                                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                        }
                                    }
                                });
                            }
                        });
                        thread.start();
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getUserProfileWithSsoId API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false, false);
    }

    public void getUserProfileWithSsoId(int countryId,
                                        String customerSSOId,
                                        final IResponseHandler<UserProfileModel> listener,
                                        final Object requestTag) {
        // A null SSO id returns before any request is made, and the listener is never called.
        // Callers that wait for a callback must check for this case themselves.
        if (customerSSOId == null) return;
        Map<String,String> params = new HashMap<>();
        // The id goes into the path map for RetrieveUserProfileWithSsoId, whose getPath(Map)
        // formats it into the %s slot.
        params.put("", customerSSOId);
        requestApi(true, HomePageApiMethod.RetrieveUserProfileWithSsoId,
                CountryUrlMapping.mappingByCountryId(countryId), null, params, null, null, 0,
                new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        Thread thread = new Thread(new Runnable() {
                            @Override public void run() {
                                String responseStr = new String(response.data);
                                UserProfileModel model = null;
                                Gson gson = new Gson();
                                try {
                                    model = gson.fromJson(responseStr, UserProfileModel.class);
                                } catch (Exception e) {
                                    Log.w(TAG, responseStr, e);
                                    ApiManager.sendLog(response, e);
                                    if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override public void run() {
                                                listener.onFailure(9999, 0, new NetworkError(), null);
                                            }
                                        });
                                        return;
                                    }
                                }

                                final UserProfileModel model1 = model;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override public void run() {
                                        // As in getUserProfile, the tag is set on the parsed
                                        // profile before the success callback, on the main thread.
                                        if ((response.statusCode == 200 || response.statusCode == 304) && model1 != null) {
                                            model1.setTag(requestTag);
                                            listener.onSuccess(response.statusCode, 0, response.data, model1);
                                        } else {
                                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                                        }
                                    }
                                });
                            }
                        });
                        thread.start();
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getUserProfileWithSsoId API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false, false);
    }

    public void getActivities(int countryId,
                              int startPosition,
                              int row,
                              String userSSOId,
                              String query,
                              final IResponseHandler<ActivitiesModel> listener,
                              final Object tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // The user id is sent only when non-null, so a null id requests the activities without an
        // ssouserid pair.
        if (userSSOId != null) {
            nameValuePair.add(new Pair<>("ssouserid", userSSOId));
        }
        nameValuePair.add(new Pair<>("startat", String.valueOf(startPosition)));
        nameValuePair.add(new Pair<>("rows", String.valueOf(row)));
        // StringUtils.isEmpty gates the optional query, so both null and empty queries are left
        // out.
        if (!StringUtils.isEmpty(query)) {
            nameValuePair.add(new Pair<>("", query));
        }
        requestApi(true, HomePageApiMethod.RetrieveActivities, CountryUrlMapping.mappingByCountryId(countryId), null, null, nameValuePair, null, 0, new ApiListener() {
            @Override public void onResponse(final ApiResponse response) {
                // The null check and parsing run inside the new thread. Neither outcome is posted
                // to the main looper, so the listener is called on this worker thread.
                Thread thread = new Thread(new Runnable() {
                    @Override public void run() {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        ActivitiesModel activitiesModels = null;
                        Gson gson = new Gson();
                        try {
                            activitiesModels = gson.fromJson(responseStr, ActivitiesModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if ((response.statusCode == 200 || response.statusCode == 304) && activitiesModels != null) {
                            // The tag is stored on the ActivitiesModel before onSuccess, mirroring
                            // the profile calls.
                            activitiesModels.setTag(tag);
                            listener.onSuccess(response.statusCode, 0, response.data, activitiesModels);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                });
                // The worker thread is given the highest Java priority before it starts, so it is
                // scheduled ahead of normal-priority threads in the process.
                thread.setPriority(Thread.MAX_PRIORITY);
                thread.start();
            }
            @Override public void onErrorResponse(VolleyError error) {
                Log.e("getUserProfileWithSsoId API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, tag, false);
    }

    public void uploadUserBio(String bio,
                              final IResponseHandler<UserProfileModel> listener,
                              final Object requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        String data = bio;
        nameValuePair.add(new Pair<>("", data));
        String parameter = "" + data + "\"}";
        // The region comes from ProfileStore.getRegisterCountryType rather than a countryId
        // argument, so the bio is sent to the user's registration country.
        requestApi(false, HomePageApiMethod.UpdateUserBio, ProfileStore.getRegisterCountryType(), nameValuePair,
                parameter, 1, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        UserProfileModel model = null;
                        Gson gson = new Gson();
                        try {
                            model = gson.fromJson(responseStr, UserProfileModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final UserProfileModel finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            // The tag is set on the returned profile before onSuccess, as in the
                            // other profile calls.
                            finalModel.setTag(requestTag);
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("update user bio API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    public void uploadAvatarCover(final int albumType,
                                  final File file,
                                  final IResponseHandler<UserProfileModel> listener,
                                  final Object requestTag) {
        AsyncTask<Void,Void,UserProfileModel> async = new AsyncTask<Void,Void,UserProfileModel>() {
            // This flag and the next choose which source array decodeString reads. Both start as
            // true, so the byte array is checked first.
            private boolean decodeFromBytes = true;
            private boolean decodeFromChars = true;
            // Characters mapped one by one through DecoderCharMap.z on every decodeString call.
            // The mapped copy is used as the lookup table.
            private char[] keyChars = {};
            // Passed through ShiftDecoder.DEFAULT.decode. The result is subtracted from every
            // looked-up character.
            private int keyShift = -188615876;

            // Decodes an obfuscated string literal from one of the given sources
            private void decodeString(int[] ints, int offset, byte[] bytes, char[] chars, Object[] out) {
                // Walks the chosen source from its last element to its first. Each element,
                // adjusted by offset, indexes the mapped key table, and the shift is subtracted
                // from the character found. The output is therefore the reversed source turned
                // into characters.
                DecodeCursor cursor = new DecodeCursor();
                char[] key = keyChars;
                if (key != null) {
                    int keyLength = key.length;
                    char[] decodedKey = new char[keyLength];
                    for (int i = 0; i < keyLength; i++) {
                        decodedKey[i] = DecoderCharMap.z(key[i]);
                    }
                    key = decodedKey;
                }
                int shift = ShiftDecoder.DEFAULT.decode(keyShift);
                if (decodeFromBytes) {
                    cursor.length = bytes.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The byte branch adds offset to each element, while the char and int
                        // branches subtract it. The result is written at the forward index, so
                        // source position length-1 lands at output position 0.
                        result[cursor.index] = (char) (key[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                        // The byte and char branches advance the cursor through
                        // ToastBridgeExtension.H, while the int branch increments index directly.
                        ToastBridgeExtension.H(cursor, cursor);
                    }
                    out[0] = new String(result);
                    return;
                }
                if (decodeFromChars) {
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (key[chars[cursor.length - 1 - cursor.index] - offset] - shift);
                        ToastBridgeExtension.H(cursor, cursor);
                    }
                    out[0] = new String(result);
                    return;
                }
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (key[ints[cursor.length - 1 - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(result);
            }

            @Override protected UserProfileModel doInBackground(Void... params) {
                try {
                    // The connect timeout in milliseconds for the client built here, matching the
                    // 20_000 default of HomePageApiMethod.getTimeOut.
                    int displayTimeout = 20_000;
                    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder()
                            .connectTimeout(displayTimeout, TimeUnit.MILLISECONDS);

                    NorviTixApplication application = (NorviTixApplication) NorviTixApplication.getInstance(
                            new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
                    boolean isProd = application.getResources()
                            .getBoolean(R.bool.is_production);
                    // securitySetup receives the production flag read from resources, so the
                    // client's security settings depend on the is_production build value.
                    NetworkSecurityModuleKt.securitySetup(builder, isProd);

                    String path = "/avatar";
                    // albumType 2 uploads to /coverphoto. Every other value, including 0 and
                    // negative numbers, uploads to /avatar.
                    if (albumType == 2) {
                        path = "/coverphoto";
                    }

                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());

                    if (TextUtils.isEmpty(extension)) {
                        extension = "*";
                    }
                    String mime = "image/" + extension;
                    // The file is sent as a single form part named "file", carrying the file's own
                    // name and the MIME type derived above.
                    RequestBody requestBody = new MultipartBody.Builder().addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse(mime), file))
                            .setType(MultipartBody.FORM).build();

                    String endPoint = ApiConstants.getNorviTixApiEndpoint(ProfileStore.getRegisterCountryType());
                    // When no endpoint is configured for the registration country, null is
                    // returned and onPostExecute reports onFailure(-1, ...).
                    if (endPoint == null) return null;
                    String url = endPoint + "/api/v3/user"
                            + path;
                    NorviTixApplication norviTixApplication = (NorviTixApplication) NorviTixApplication.getInstance(
                            new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
                    String userAgentHeaderValue = DeviceUtil.getUserAgentHeader(
                            norviTixApplication.getString(R.string.api_user_agent),
                            ApiConstants.APP_VERSION);
                    // Each request carries the user agent, the multipart content type, the shared
                    // ACCEPT_LANGUAGE value and a bearer token read from AuthStore at call time.
                    Request.Builder postFormBuilder = new Request.Builder().url(url)
                            .header("User-Agent", userAgentHeaderValue)
                            .addHeader("Content-Type", "multipart/form-data")
                            .addHeader("Accept-Language", ACCEPT_LANGUAGE)
                            .addHeader("Authorization", "Bearer " + AuthStore.getOAuthAccessToken());

                    String currentSourceValue = SourceStore.getSource();
                    // The source header is added only when SourceStore holds a value. Its name
                    // comes from decodeString, and the stored source is sent as its value.
                    if (currentSourceValue != null) {
                        int headerOffset = Gravity.getAbsoluteGravity(0, 0) + 127;
                        Object[] decodedHeader = new Object[1];
                        decodeString(null, headerOffset, new byte[]{}, null, decodedHeader);
                        postFormBuilder.addHeader(((String) decodedHeader[0]).intern(), currentSourceValue);
                    }

                    Request request = postFormBuilder.post(requestBody).build();
                    OkHttpClient client = builder.build();
                    // execute() blocks, which is acceptable here because doInBackground runs off
                    // the main thread.
                    Response callResponse = client.newCall(request).execute();

                    // Only status 200 is parsed. Any other code, a missing body, or any exception
                    // thrown above ends with null.
                    if (callResponse.code() == 200) {
                        ResponseBody body = callResponse.body();
                        if (body == null) return null;
                        Gson gson = new Gson();
                        return gson.fromJson(callResponse.body().string(), UserProfileModel.class);
                    }
                } catch (Exception e) {
                    // Every exception in the upload is caught and logged, and the method falls
                    // through to return null, so failures reach the caller only as onFailure(-1,
                    // ...).
                    Log.e("Error", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(UserProfileModel profileModel) {
                // onPostExecute runs on the main thread, so both callbacks below are delivered
                // there.
                super.onPostExecute(profileModel);
                if (listener == null) return;
                if (profileModel != null) {
                    profileModel.setTag(requestTag);
                    // Success always reports status 200 with null reply bytes, because the OkHttp
                    // body has already been consumed into the model.
                    listener.onSuccess(200, 0, null, profileModel);
                } else {
                    listener.onFailure(-1, 0, new NetworkError(), null);
                }
            }
        };
        async.execute();
    }

    public void getFacebookMap(Context context,
                               int countryId,
                               String id,
                               String token,
                               final IResponseHandler<String> listener,
                               final Object requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("facebookuserid", id));
        nameValuePair.add(new Pair<>("facebooklonglivedtoken", token));
        // The Facebook id and long-lived token are sent as pairs, using the same seven-argument
        // form with 1 as sendForgotPasswordEmail.
        requestApi(true, HomePageApiMethod.RetrieveFacebookMap, CountryUrlMapping.mapping(countryId), nameValuePair, null, 1, new ApiListener() {
            @Override public void onResponse(ApiResponse response) {
                if (listener == null) return;
                String responseStr = new String(response.data);
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, responseStr);
                } else {
                    // Unlike most methods, the failure callback also carries the reply text, so
                    // the caller can show the server's own message.
                    listener.onFailure(response.statusCode, 0, new NetworkError(), responseStr);
                }
            }
            @Override public void onErrorResponse(VolleyError error) {
                Log.e("Map fb Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, requestTag, false);
    }

    public void getGoogleMap(Context context,
                             int countryId,
                             String id,
                             String token,
                             final IResponseHandler<String> listener,
                             final Object requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("googleuserid", id));
        nameValuePair.add(new Pair<>("googlelonglivedtoken", token));
        requestApi(true, HomePageApiMethod.RetrieveGoogleMap, CountryUrlMapping.mapping(countryId), nameValuePair, null, 1, new ApiListener() {
            @Override public void onResponse(ApiResponse response) {
                if (listener == null) return;
                String res = new String(response.data);
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, res);
                } else {
                    // As in getFacebookMap, the raw reply text is passed on both the success and
                    // the failure path.
                    listener.onFailure(response.statusCode, 0, new NetworkError(), res);
                }
            }
            @Override public void onErrorResponse(VolleyError error) {
                Log.e("Map Google Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, requestTag, false);
    }

    public void getRegistration(Context context,
                                int countryId,
                                String username,
                                String fullName,
                                int userTitle,
                                int gender,
                                String huaweiUserId,
                                String email,
                                int bornYearRangeId,
                                boolean subScrip1,
                                boolean subScrip2,
                                boolean postToSNS,
                                boolean useSNSPhoto,
                                String id,
                                String token,
                                String id2,
                                String token2,
                                String userId3,
                                String avatar,
                                boolean emailModified,
                                final IResponseHandler<String> listener,
                                final Object requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        nameValuePair.add(new Pair<>("username", username));
        if (fullName != null) {
            nameValuePair.add(new Pair<>("fullname", fullName));
        }
        nameValuePair.add(new Pair<>("usertitle", "" + userTitle));
        // -1 means "not given" for gender, and likewise for bornYearRangeId below. Any other
        // value, including 0, is sent.
        if (gender != -1) {
            nameValuePair.add(new Pair<>("gender", "" + gender));
        }
        // When a Huawei user id is present, it is sent under a pair name produced by
        // decryptString, with the length computed at run time from the thread priority.
        if (huaweiUserId != null) {
            int keyLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
            Object[] decodedKey = new Object[1];
            decryptString(keyLength, new int[]{}, decodedKey);
            nameValuePair.add(new Pair<>(((String) decodedKey[0]).intern(), huaweiUserId));
        }
        nameValuePair.add(new Pair<>("email", email));
        if (bornYearRangeId != -1) {
            nameValuePair.add(new Pair<>("bornyearrangeid", "" + bornYearRangeId));
        }
        // Booleans are sent as the literal strings "true" and "false", not as 1 and 0.
        nameValuePair.add(new Pair<>("subscription1", subScrip1 ? "true" : "false"));
        nameValuePair.add(new Pair<>("subscription2", subScrip2 ? "true" : "false"));
        nameValuePair.add(new Pair<>("subscription3", subScrip2 ? "true" : "false"));
        nameValuePair.add(new Pair<>("allowpostsnsfeed", postToSNS ? "true" : "false"));
        nameValuePair.add(new Pair<>("allowusesnsavatar", useSNSPhoto ? "true" : "false"));
        if (id != null) {
            nameValuePair.add(new Pair<>("facebookuserid", id));
        }
        if (token != null) {
            nameValuePair.add(new Pair<>("facebooklonglivedtoken", token));
        }
        if (id2 != null) {
            nameValuePair.add(new Pair<>("googleuserid", id2));
        }
        if (token2 != null) {
            nameValuePair.add(new Pair<>("googlelonglivedtoken", token2));
        }
        if (userId3 != null) {
            nameValuePair.add(new Pair<>("", userId3));
        }
        if (avatar != null) {
            nameValuePair.add(new Pair<>("huaweiAvatarUrl", avatar));
        }
        // emailModified is sent only when at least one social id, token or userId3 is present. A
        // plain e-mail sign-up omits it entirely.
        if (id != null || token != null || id2 != null || token2 != null || userId3 != null) {
            nameValuePair.add(new Pair<>("emailModified", emailModified ? "true" : "false"));
        }
        requestApi(true, HomePageApiMethod.RetrieveRegistration, CountryUrlMapping.mapping(countryId), nameValuePair, null, 1, new ApiListener() {
            @Override public void onResponse(ApiResponse response) {
                if (listener == null) return;
                String res = new String(response.data);
                if (response.statusCode == 200 || response.statusCode == 304) {
                    listener.onSuccess(response.statusCode, 0, response.data, res);
                } else {
                    // On failure the listener gets a null body, unlike the two social-map calls,
                    // which pass the reply text.
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }
            @Override public void onErrorResponse(VolleyError error) {
                Log.e("get Registration API Testing Result >>> " + error);
                handleGlobalErrorResponse(listener, error);
            }
        }, requestTag, false);
    }

    public void getWhatsNews(final int countryId,
                             final IResponseHandler<NotificationModelRoot> listener,
                             final Object requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        requestApi(false, HomePageApiMethod.RetrieveWhatsNews, CountryUrlMapping.mapping(countryId),
                nameValuePair, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        NotificationModelRoot resultModel = null;
                        Gson gson = new Gson();
                        try {
                            resultModel = gson.fromJson(responseStr, NotificationModelRoot.class);
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Success needs only status 200 or 304, not a non-null model. An empty
                        // body, or a non-HTML body that fails to parse, reaches onSuccess with a
                        // null NotificationModelRoot, so listeners must handle null.
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, resultModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        // A null error or a null listener returns quietly. The ten-argument form
                        // ends with two false flags.
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false, false);
    }

    public void getRecommendationReminder(final int countryId,
                                          final IResponseHandler<RecommendationReminderModel> listener,
                                          String tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        requestApi(false, HomePageApiMethod.RetrieveRecommendationReminder, CountryUrlMapping.mapping(countryId),
                nameValuePair, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        RecommendationReminderModel resultModel = null;
                        Gson gson = new Gson();
                        try {
                            resultModel = gson.fromJson(responseStr, RecommendationReminderModel.class);
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // As in getWhatsNews, a 200 reply can reach onSuccess with a null
                        // RecommendationReminderModel.
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, resultModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false, false);
    }

    public void getUserInbox(final int countryId,
                             String tag,
                             final IResponseHandler listener,
                             String requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("regionId", "" + countryId));
        requestApi(false, HomePageApiMethod.RetrieveUserInbox, CountryUrlMapping.mapping(countryId), nameValuePair,
                null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        UserInboxModel resultModel = null;
                        // A null or zero-length body is not parsed. A 200 or 304 reply with no
                        // body then reaches onSuccess with a null UserInboxModel.
                        if (response.data != null && response.data.length > 0) {
                            String responseStr = new String(response.data);
                            Gson gson = new Gson();
                            try {
                                resultModel = gson.fromJson(responseStr, UserInboxModel.class);
                            } catch (Exception e) {
                                Log.w(TAG, responseStr, e);
                                ApiManager.sendLog(response, e);
                                if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                    listener.onFailure(9999, 0, new NetworkError(), null);
                                    return;
                                }
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, resultModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    public void dismissORPointExpiryReminder(final int countryId,
                                             String pointId,
                                             final IResponseHandler<String> listener,
                                             String requestTag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        // The single pair carries the point id. No body is parsed; success hands back the reply
        // text as a String.
        nameValuePair.add(new Pair<>("", pointId));
        requestApi(false, HomePageApiMethod.DismissORPointExpiryReminder,
                CountryUrlMapping.mapping(countryId), nameValuePair, null, 0,
                new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            // The reply bytes are turned into a String and passed as the model, so
                            // callers read the server text directly.
                            listener.onSuccess(response.statusCode, 0, response.data, new String(response.data));
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    public void getNewsFeed(final int countryId,
                            HashMap<String,String> filterConditionsMap,
                            final IResponseHandler<NewsfeedRootModel> listener,
                            Object tag) {
        ArrayList<Pair<String,String>> nameValuePair = new ArrayList<>();
        nameValuePair.add(new Pair<>("regionId", String.valueOf(countryId)));
        // The row count is fixed at 20 for every call. Callers cannot change it through this
        // method.
        nameValuePair.add(new Pair<>("rows", String.valueOf(20)));
        // filterConditionsMap must be non-null. Its entries follow the two fixed pairs in HashMap
        // iteration order, which is not defined. A filter key such as "rows" adds a second pair
        // instead of replacing the first.
        for (String s : filterConditionsMap.keySet()) {
            nameValuePair.add(new Pair<>(s, filterConditionsMap.get(s)));
        }
        requestApi(false, HomePageApiMethod.RetrieveNewsFeed, CountryUrlMapping.mapping(countryId),
                nameValuePair, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        NewsfeedRootModel resultModel = null;
                        // An empty body skips parsing. A 200 reply then reports success with a
                        // null model, as in getUserInbox.
                        if (response.data != null && response.data.length > 0) {
                            String responseStr = new String(response.data);
                            Gson gson = new Gson();
                            try {
                                resultModel = gson.fromJson(responseStr, NewsfeedRootModel.class);
                            } catch (Exception e) {
                                Log.w(TAG, responseStr, e);
                                ApiManager.sendLog(response, e);
                                if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                    listener.onFailure(9999, 0, new NetworkError(), null);
                                    return;
                                }
                            }
                        }
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, resultModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false, false);
    }

    public void getHomeLandmark(int countryId,
                                String row,
                                String apiQuery,
                                final IResponseHandler<List<ChoiceModel>> listener,
                                final Object tag) {
        Map<String, String> params = new HashMap<>();
        // rows arrives already as a String and is stored as given. RetrieveLandmark formats it,
        // then the region, then apiQuery, into its template.
        params.put("rows", row);
        params.put("apiQuery", apiQuery);
        params.put("regionId", "" + countryId);
        requestApi(false, HomePageApiMethod.RetrieveLandmark, CountryUrlMapping.mapping(countryId), null, params,
                null, null, 0, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        List<ChoiceModel> model = null;
                        Gson gson = new Gson();
                        try {
                            // The reply is parsed into the same ChoiceModel list as
                            // getHomeSuggestedChoice, though the endpoint differs.
                            model = gson.fromJson(responseStr, new TypeToken<List<ChoiceModel>>() {}.getType());
                        } catch (Exception e) {
                            Log.w(TAG, responseStr, e);
                            ApiManager.sendLog(response, e);
                            if (!TextUtils.isEmpty(responseStr) && responseStr.contains("<html>")) {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        final List<ChoiceModel> finalModel = model;
                        if ((response.statusCode == 200 || response.statusCode == 304) && finalModel != null) {
                            listener.onSuccess(response.statusCode, 0, response.data, finalModel);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        Log.e("getHomeSuggestedChoice API Testing Result >>> " + error);
                        handleGlobalErrorResponse(listener, error);
                    }
                }, tag, false);
    }

    public void submitORGAScreen(final Context context,
                                 final String parameter,
                                 final IResponseHandler<String> listener,
                                 final Object requestTag) {
        // The parameter string goes in the body slot, and CountryEnum.ORGA picks the endpoint
        // instead of a region mapping. The success callback returns the reply text.
        requestApi(true, HomePageApiMethod.SubmitORGAScreen, CountryEnum.ORGA, null, parameter,
                1, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseStr);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    public void submitORGAEvent(final Context context,
                                final String parameter,
                                final IResponseHandler<String> listener,
                                final Object requestTag) {
        // Same call shape as submitORGAScreen, aimed at the event log path.
        requestApi(true, HomePageApiMethod.SubmitORGAEvent, CountryEnum.ORGA, null, parameter,
                1, new ApiListener() {
                    @Override public void onResponse(final ApiResponse response) {
                        if (listener == null) return;
                        String responseStr = new String(response.data);
                        if ((response.statusCode == 200 || response.statusCode == 304)) {
                            listener.onSuccess(response.statusCode, 0, response.data, responseStr);
                        } else {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                    }
                    @Override public void onErrorResponse(VolleyError error) {
                        if (error == null || listener == null) return;
                        handleGlobalErrorResponse(listener, error);
                    }
                }, requestTag, false);
    }

    @Override
    public ArrayList<Pair<String, String>> getDefaultParameters(final Context context) {
        // Returns a new empty list on every call, so this manager contributes no default pairs of
        // its own to the base class.
        return new ArrayList<>();
    }

    @Override
    public void handleGlobalErrorResponse(final IResponseHandler listener, VolleyError error) {
        if (listener == null) return;
        // When the server replied, its status goes to the listener; for example, a 401 reply
        // becomes onFailure(401, ...). With no network response, the code is -1. The VolleyError
        // itself is passed in both cases.
        if (error.networkResponse != null) {
            listener.onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            listener.onFailure(-1, 0, error, null);
        }
    }

    // Decodes an obfuscated string literal of the given length from its encoded blocks
    private static void decryptString(int length, int[] data, Object[] out) {
        // Turns each pair of ints in data into four 16-bit chars. Each pair is split into two
        // 32-bit halves, put through 16 rounds of XOR with a subkey and CipherRound.apply, swapped
        // back, XORed with subKeys[16] and subKeys[17], and split again. The first length chars
        // become the result.
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each int contributes two chars, so data holding 2 ints gives a 4-char buffer. A length
        // of 3 then keeps the first three of those chars.
        char[] chars = new char[data.length * 2];
        int[] keys = decodeKeys;
        if (keys != null) {
            int keyCount = keys.length;
            // Every entry of decodeKeys is mapped through AVMDLTaskEventID.d. This mapped array
            // only sets the subkey count; the mapping is repeated below to produce the copy
            // source.
            int[] decodedKeys = new int[keyCount];
            for (int i = 0; i < keyCount; i++) {
                decodedKeys[i] = AVMDLTaskEventID.d(keys[i]);
            }
            keys = decodedKeys;
        }
        int subKeyCount = keys.length;
        int[] subKeys = new int[subKeyCount];
        int[] sourceKeys = decodeKeys;
        if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] decodedKeys = new int[sourceCount];
            for (int i = 0; i < sourceCount; i++) {
                decodedKeys[i] = AVMDLTaskEventID.d(sourceKeys[i]);
            }
            sourceKeys = decodedKeys;
        }
        // The copied subKeys array is the only one the rounds modify in order, so the shared
        // decodeKeys table is left untouched.
        System.arraycopy(sourceKeys, 0, subKeys, 0, subKeyCount);
        state.index = 0;
        while (state.index < data.length) {
            // Splits each int into its high and low 16 bits. Joining them back gives the same bit
            // pattern, so left takes the bits of data[index] and right the bits of data[index +
            // 1]; for example, 0x00010002 gives chars 1 and 2, and left is 0x00010002 again.
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Called once before the rounds and once after each block, so every block starts from
            // the same subkey order.
            CipherState.reverseKeys(subKeys);
            // Each round XORs left with the next subkey, takes CipherRound.apply of the expanded
            // left as the new right, and moves the old right into left.
            for (int round = 0; round < 16; round++) {
                state.left ^= subKeys[round];
                int next = CipherRound.apply(state, CipherState.expand(state.left), state, state);
                state.left = state.right;
                state.right = next;
            }
            // The halves are swapped once more, which cancels the swap made by the last round
            // before the final two subkeys are applied.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= subKeys[16];
            state.left ^= subKeys[17];
            // The unsigned shift takes the high 16 bits without sign fill, so each half becomes
            // two chars even when its top bit is set.
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverseKeys(subKeys);
            // Writes four chars starting at index*2. With index at 0 these are chars 0 to 3.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            // The loop ends only when advanceBlock moves state.index to data.length or beyond. The
            // reads at index and index+1, and the writes at index*2 through index*2+3, fit the
            // buffer when it steps by two.
            StickyHeaderItemDecorationKt.advanceBlock(state, state);
        }
        // length must not exceed the buffer size, data.length * 2; a larger value makes the String
        // constructor throw.
        out[0] = new String(chars, 0, length);
    }

    // Init decode keys
    static void initDecodeKeys() {
        // Assigns a fresh array. Calling this again replaces the table that decryptString reads
        // from that point on.
        decodeKeys = new int[]{};
    }
}
