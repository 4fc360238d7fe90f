/*
 * Sends inbox, deep-link, QR, photo-comment and push-preference requests through one lazily
 * created singleton that inherits requestApi and handleGlobalErrorResponse from
 * NorviTixLegacyApiManager. Each endpoint is a constant of NotificationManagerApiMethod, which
 * supplies its path, retry, timeout and auth flags. Each request method builds query pairs, a path
 * map or a JSON body, picks a CountryEnum server through CountryUrlMapping, and passes an
 * anonymous ApiListener to requestApi. Most listeners decode the body with Gson and report success
 * only for status 200 or 304 with a parsed model. Deep-link listeners rewrite a nested extraData
 * object before their final parse, and getShortenDeepLink alone defers its request to the main
 * thread.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.CountryEnum;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.CommentModel;
import com.norvitix.android.network.models.DeepLinkExtraDataModel;
import com.norvitix.android.network.models.DeepLinkModel;
import com.norvitix.android.network.models.InboxOrdersModel;
import com.norvitix.android.network.models.MessageCount;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.NotificationModelRoot.NotificationMode;
import com.norvitix.android.network.models.PostPhotoCommentObj;
import com.norvitix.android.network.models.StatusModel;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.norvitix.android.ui.activity.webview.WebViewDeepLinkHelper;

/**
 * The class holds no per-request state: besides the log tag, its only fields are the singleton
 * instance and its lock, so every parameter a request needs travels through the method call and
 * its anonymous listener.
 */
@SuppressWarnings("rawtypes")
public class NotificationManager extends NorviTixLegacyApiManager
{
    /**
     * Passed to Log.w whenever a response body cannot be deserialized, so parse failures from this
     * class can be found by one tag.
     */
    private static final String TAG = "NotificationManager";

    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees either
     * null or a fully constructed manager, which the double-checked locking below depends on.
     */
    private static volatile NotificationManager instance = null;

    /**
     * Private, so getInstance is the only way to get a manager and at most one is created.
     */
    private NotificationManager()
    {
        super();
    }

    /**
     * Guards only the creation step in getInstance; no other member locks on it.
     */
    private static final Object syncLock = new Object();

    /**
     * Uses double-checked locking: once the instance exists, callers return without taking the
     * lock.
     */
    public static NotificationManager getInstance()
    {
        if (instance == null)
        {
            // Two threads can both see null before either enters this block, so the null test is
            // repeated inside the lock to stop the second thread from creating another manager.
            synchronized (syncLock)
            {
                if (instance == null)
                {
                    instance = new NotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each constant overrides getPath and usually shouldRetry; anything a constant leaves out
     * falls back to the defaults at the end of the enum, which choose the OR_V3 endpoint type, a
     * 20000 timeout, an auth token and a parameterized path.
     */
    public enum NotificationManagerApiMethod implements ApiConstants.ApiMethod
    {
        /**
         * Reports a parameterized path, but it does not override getPath(Map), so the enum default
         * returns the fixed path and any path map given to requestApi leaves the path unchanged.
         */
        NotificationUnreadCount
                {
                    @Override
                    public EndpointTypeEnum getEndpointType()
                    {
                        return EndpointTypeEnum.OR_V3;
                    }

                    @Override
                    public String getPath()
                    {
                        return "/api/v3/inbox/unread/count";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }


                },
        /**
         * Has no placeholder and keeps the default getPath(Map); getPublicMessages supplies
         * regionId, rows and the optional paging values as query pairs.
         */
        PublicMessages
                {
                    @Override
                    public EndpointTypeEnum getEndpointType()
                    {
                        return EndpointTypeEnum.OR_V3;
                    }

                    @Override
                    public String getPath()
                    {
                        return "/api/v3/inbox/public";
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }

                    @Override
                    public boolean isNeedAuthToken()
                    {
                        return true;
                    }
                },
        /**
         * Set up like PublicMessages apart from its path; getPrivateMessages sends the same query
         * pairs to it.
         */
        PrivateMessages
                {
                    @Override
                    public EndpointTypeEnum getEndpointType()
                    {
                        return EndpointTypeEnum.OR_V3;
                    }

                    @Override
                    public String getPath()
                    {
                        return "/api/v3/inbox/private";
                    }

                    @Override
                    public boolean isNeedAuthToken()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * getNotificationDetail passes its path map with this constant, yet getPath(Map) here is
         * the enum default, so the fixed path is what this enum yields for every map.
         */
        NotificationDetail
                {
                    @Override
                    public EndpointTypeEnum getEndpointType()
                    {
                        return EndpointTypeEnum.OR_V3;
                    }

                    @Override
                    public String getPath()
                    {
                        return "/api/v3/inbox/message";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * The template ends in decode%s with no separator, so the value substituted for %s must
         * bring its own leading slash to form a separate path segment.
         */
        GetDeepLink
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/seo/decode%s";
                    }

                    @Override
                    public String getPath(Map<String, String> pathParameters)
                    {
                        // Reads deepPath from the map and substitutes it; for example a deepPath
                        // of /event/123 yields /api/v3/seo/decode/event/123, while a map without
                        // that key makes String.format insert the text null.
                        String deepLinkPath = pathParameters.get("deepPath");
                        return String.format(getPath(), deepLinkPath);
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Builds its path exactly as GetDeepLink does, from the deepPath entry placed after
         * decode.
         */
        GetShortenDeepLink
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/shortenurl/decode%s";
                    }

                    @Override
                    public String getPath(Map<String, String> pathParameters)
                    {
                        // Same substitution as GetDeepLink: /abc becomes
                        // /api/v3/shortenurl/decode/abc, and a missing deepPath appends the text
                        // null.
                        String deepLinkPath = pathParameters.get("deepPath");
                        return String.format(getPath(), deepLinkPath);
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Has no placeholder and reports no parameterized path; getShortenDeepLink sends the
         * short-URL values as query pairs instead of inside the path.
         */
        GetShortenDeepLinkQuery
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/shortenurl/decode";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        
        /**
         * Fixed path with no parameters; getQRDecode sends the scanned payload as the request
         * body.
         */
        GetQRDecode
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/qr/decode";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * The %s sits between photo/ and /comment, so a photoId of 42 gives
         * /api/v3/media/photo/42/comment.
         */
        PostPhotoComment
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/media/photo/%s/comment";
                    }

                    @Override
                    public String getPath(Map<String, String> pathParameters)
                    {
                        // A map without photoId puts the text null in the middle of the path, so
                        // callers must always add the key; postAnComment does.
                        String photoId = pathParameters.get("photoId");
                        return String.format(getPath(), photoId);

                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Same photo-id template as PostPhotoComment but ending in /comments; getComments fills
         * photoId.
         */
        GetPhotoComments
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/media/photo/%s/comments";
                    }

                    @Override
                    public String getPath(Map<String, String> pathParameters)
                    {
                        String photoId = pathParameters.get("photoId");
                        // For example photoId 7 yields /api/v3/media/photo/7/comments.
                        return String.format(getPath(), photoId);

                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return true;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * The constant starts with a lower-case letter, unlike most others, and shares its name
         * with the openPushNotification method that posts the caller's JSON to it.
         */
        openPushNotification
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/user/userpref/save";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Used only by getGuestPushNotificationStatus, which turns its map into query pairs
         * because this path has no placeholder.
         */
        getGuestPushNotificationStatus
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/User/UserDevice/GetStatus";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Used only by changeGuestPushNotificationStatus, which sends the caller's JSON as the
         * body.
         */
        updateGuestPushNotificationStatus
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/User/UserDevice/UpdateStatus";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                },
        /**
         * Used only by getInboxOrders, which sends no query or path values.
         */
        getInboxOrders
                {
                    @Override
                    public String getPath()
                    {
                        return "/api/v3/inbox/orders";
                    }

                    @Override
                    public boolean hasParameterizedPath()
                    {
                        return false;
                    }

                    @Override
                    public boolean shouldRetry()
                    {
                        return true;
                    }
                };

        /**
         * Default for constants that do not override it; constants that do override it also return
         * OR_V3, so every constant reports the same endpoint type.
         */
        @Override
        public EndpointTypeEnum getEndpointType()
        {
            return EndpointTypeEnum.OR_V3;
        }

        /**
         * Default ignores the map and returns the plain path, so only constants that override this
         * method (the deep-link and photo ones) substitute values.
         */
        @Override
        public String getPath(Map<String, String> pathParameters)
        {
            return getPath();
        }

        /**
         * Default true; GetShortenDeepLinkQuery, GetQRDecode, openPushNotification and the
         * guest-status and inbox-order constants override it to false.
         */
        @Override
        public boolean hasParameterizedPath()
        {
            return true;
        }

        /**
         * No constant overrides this, so every request made through this enum reports 20000.
         */
        @Override
        public int getTimeOut()
        {
            return 20000;
        }


        /**
         * Default true, and the two constants that override it also return true, so every constant
         * asks for an auth token.
         */
        @Override
        public boolean isNeedAuthToken()
        {
            return true;
        }
    }


    /**
     * urlParameters must be non-null because it is read directly; its regionId and lastSyncTime
     * entries become query pairs in that order, and a missing key produces a pair with a null
     * value rather than an omitted pair.
     */
    public void getNotificationUnreadCount(final Map<String, String> urlParameters, final IResponseHandler<MessageCount> listener, final Object tag)
    {
        ArrayList<Pair<String, String>> queryParameters = new ArrayList<Pair<String, String>>();
        queryParameters.add(Pair.create("regionId", urlParameters.get("regionId")));
        queryParameters.add(Pair.create("lastSyncTime", urlParameters.get("lastSyncTime")));

        // Uses the String overload of mapping, fed from the same regionId entry, so the server and
        // the regionId query value always agree.
        CountryEnum countryURL = CountryUrlMapping.mapping(urlParameters.get("regionId"));

        // The caller's tag is handed through to requestApi, and the anonymous listener below is
        // the only place the response is turned into a MessageCount.
        requestApi(false, NotificationManagerApiMethod.NotificationUnreadCount, countryURL, queryParameters,
                null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        // With no handler there is nothing to report to, so the body is not even
                        // decoded.
                        if (null == listener)
                        {
                            return;
                        }

                        // new String(byte[]) decodes with the platform default charset, so the
                        // body is read in that charset whatever the server declares.
                        String responseString = new String(response.data);
                        MessageCount model = null;
                        Gson gson = new Gson();

                        try
                        {
                            // The anonymous TypeToken subclass captures MessageCount as a Type so
                            // Gson knows the target class.
                            Type myType = new TypeToken<MessageCount>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            // A body that fails to parse is logged here and also handed to
                            // ApiManager.sendLog together with the response.
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            // A body containing the text <html> stops the callback here with
                            // failure code 9999 and no model; any other parse failure falls
                            // through with model still null and is reported by the status check
                            // below.
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Success needs both a status of 200 or 304 and a non-null model: a 304
                        // with a parseable body succeeds, while a 200 with an empty body fails
                        // because Gson returns null for empty input.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            // The raw bytes are passed along with the parsed model so the handler
                            // can use either.
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // A null error produces no callback at all, so the handler hears nothing
                        // in that case.
                        if (error != null)
                        {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            // Non-null errors go to the inherited handleGlobalErrorResponse, which
                            // decides what the handler receives.
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, tag, false);
    }

    /**
     * Always sends regionId and rows as query pairs and adds nextSeqNum and lastSyncTime only when
     * they carry text; for example regionId 1, rows 20, a null nextSeqNum and lastSyncTime x give
     * the pairs regionId=1, rows=20, lastSyncTime=x.
     */
    public void getPublicMessages(Context context, int regionId, String nextSeqNum, int rows, String lastSyncTime,
                                  final IResponseHandler<NotificationModelRoot> listener, Object aTag)
    {
        ArrayList<Pair<String, String>> queryParameters = new ArrayList<Pair<String, String>>();
        queryParameters.add(Pair.create("regionId", Integer.toString(regionId)));
        queryParameters.add(Pair.create("rows", Integer.toString(rows)));

        // TextUtils.isEmpty is true for both null and the empty string, so either one leaves the
        // pair out instead of sending an empty value.
        if (!android.text.TextUtils.isEmpty(nextSeqNum))
        {
            queryParameters.add(Pair.create("nextSeqNum", nextSeqNum));
        }

        if (!android.text.TextUtils.isEmpty(lastSyncTime))
        {
            queryParameters.add(Pair.create("lastSyncTime", lastSyncTime));
        }


        // The int overload of mapping picks the server, so the same regionId chooses both the
        // server and the query value.
        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        // The response is parsed into NotificationModelRoot and judged by the same rule as the
        // unread count: status 200 or 304 and a parsed model.
        requestApi(false, NotificationManagerApiMethod.PublicMessages, countryURL, queryParameters,
                null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // The body is decoded before the parse so the same text can be logged or
                        // checked for <html> if Gson rejects it.
                        String responseString = new String(response.data);
                        NotificationModelRoot model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<NotificationModelRoot>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            // An HTML body ends with code 9999; a non-HTML parse failure leaves
                            // the model null, which the check below reports with the real status
                            // code.
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // A status other than 200 or 304 fails even when the body parsed, and the
                        // parsed model is then dropped, since null is passed in its place.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null)
                        {
                            // Logged only for a non-null error; the same null guard as in
                            // getNotificationUnreadCount applies.
                            LogManager.debug("Review API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, aTag, false);
    }

    /**
     * Builds the same query pairs as getPublicMessages, with the same omission of empty paging
     * values, but sends them to the PrivateMessages endpoint.
     */
    public void getPrivateMessages(Context context, int regionId, String nextSeqNum, int rows, String lastSyncTime,
                                   final IResponseHandler<NotificationModelRoot> listener, Object aTag)
    {
        ArrayList<Pair<String, String>> queryParameters = new ArrayList<Pair<String, String>>();
        queryParameters.add(Pair.create("regionId", Integer.toString(regionId)));
        queryParameters.add(Pair.create("rows", Integer.toString(rows)));
        // Null or empty nextSeqNum is left out of the query, as in getPublicMessages.
        if (!android.text.TextUtils.isEmpty(nextSeqNum))
        {
            queryParameters.add(Pair.create("nextSeqNum", nextSeqNum));
        }

        if (!android.text.TextUtils.isEmpty(lastSyncTime))
        {
            queryParameters.add(Pair.create("lastSyncTime", lastSyncTime));
        }
        // Country comes from the int regionId, so the caller's regionId drives both the server and
        // the query.
        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        requestApi(false, NotificationManagerApiMethod.PrivateMessages, countryURL, queryParameters,
                null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // From here on the response handling matches getPublicMessages, including
                        // code 9999 for HTML bodies and the 200-or-304-plus-model success rule.
                        String responseString = new String(response.data);
                        NotificationModelRoot model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<NotificationModelRoot>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null)
                        {
                            LogManager.debug("Review API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, aTag, false);
    }


    /**
     * pathParameters must be non-null; its regionId entry picks the server and the whole map is
     * passed on as path values, while the response is parsed into the nested NotificationMode
     * type.
     */
    public void getNotificationDetail(Context context, final Map<String, String> pathParameters, final IResponseHandler<NotificationMode> listener, Object tag)
    {

        // A map without regionId passes null to the String overload of mapping.
        CountryEnum countryURL = CountryUrlMapping.mapping(pathParameters.get("regionId"));

        // This overload takes a separate query map, passed as null here, followed by the path map
        // and a null body.
        requestApi(false, NotificationManagerApiMethod.NotificationDetail, countryURL, (Map<String, String>) null, pathParameters,
                null, (String) null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // Parsing mirrors the other inbox calls: a decode failure is logged and
                        // sent to ApiManager.sendLog, and HTML bodies fail with 9999.
                        String responseString = new String(response.data);
                        NotificationMode model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<NotificationMode>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Success again needs status 200 or 304 and a parsed NotificationMode.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null)
                        {
                            // This listener logs nothing before delegating, unlike the inbox list
                            // calls.
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, tag, false);
    }

    // Shorten Url / Deep Link

    public void getQRDecode(Context context, final String aJson, String countryId, final IResponseHandler<DeepLinkModel> listener)
    {

        // In getQRDecode, the request goes to the server chosen from the URI's path when the
        // "data" field of the QR payload is a URI whose host WebViewDeepLinkHelper.isShortenHost accepts. Otherwise it
        // goes to the server mapped from countryId. Either way, the unmodified aJson is sent as
        // the request body.
        boolean isShortenUrl = false;

        // Stays null unless the QR data holds a short-URL host, and is then used only to choose
        // the server.
        String shortenPath = null;

        // Any exception in this block leaves isShortenUrl false, or at whatever value it last
        // received, so the countryId mapping below is the fallback.
        try
        {
            JSONObject jsonObj = new JSONObject(aJson);

            // optString returns an empty string when data is missing, so a payload without it
            // yields a Uri whose host is not a short-URL host.
            String data = jsonObj.optString("data");

            Uri uri = Uri.parse(data);

            // Only the host decides whether the QR payload counts as a short URL; its scheme and
            // query are not examined.
            isShortenUrl = WebViewDeepLinkHelper.isShortenHost(uri.getHost());

            if (isShortenUrl)
            {
                // Keeps just the path of the short URL, for example /abc from a short-URL link
                // ending in /abc, for mappingByShortenUrl.
                shortenPath = uri.getPath();
            }
        }
        catch (Exception e)
        {
            // The exception itself is not logged, only a fixed message.
            Log.e("error");
        }

        CountryEnum countryURL = isShortenUrl ?
                CountryUrlMapping.mappingByShortenUrl(shortenPath) : CountryUrlMapping.mapping(countryId);

        // The untouched aJson is sent as the body; no tag is passed, so this request is not tied
        // to a caller tag.
        requestApi(false, NotificationManagerApiMethod.GetQRDecode, countryURL, (Map<String, String>) null, (Map<String, String>) null,
                null, aJson, 1,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // The text may be replaced below once extraData has been rewritten, so the
                        // log and HTML check on failure may see the rewritten text.
                        String responseString = new String(response.data);
                        DeepLinkModel model = null;
                        Gson gson = new Gson();

                        try
                        {
                            DeepLinkExtraDataModel extraDataModel = null;

                            // fastjson is used only to inspect and replace extraData before Gson
                            // parses the whole document.
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(responseString);

                            // Only an object-valued extraData is rewritten; a string, number or
                            // absent extraData passes to Gson unchanged.
                            if (jsonObject.get("extraData") != null && jsonObject.get("extraData") instanceof com.alibaba.fastjson.JSONObject)
                            {
                                String extraDataJsonStr = ((com.alibaba.fastjson.JSONObject) jsonObject.get("extraData")).toString();
                                // The nested object is first deserialized on its own into the
                                // typed DeepLinkExtraDataModel.
                                extraDataModel = gson.fromJson(extraDataJsonStr, DeepLinkExtraDataModel.class);
                                // The object is then replaced by that model's toString text, so
                                // the JSON given to Gson below carries extraData as a string
                                // value.
                                jsonObject.put("extraData", extraDataModel.toString());
                                responseString = jsonObject.toString();
                            }

                            // Parses the whole, possibly rewritten, document into DeepLinkModel.
                            model = gson.fromJson(responseString, DeepLinkModel.class);

                            if (model != null && extraDataModel != null)
                            {
                                // The typed extra data parsed earlier is attached here, so the
                                // handler gets it as an object and not only as text.
                                model.setExtraDataModel(extraDataModel);
                            }
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            // Unlike the inbox calls, the parsed model is passed even on failure,
                            // so a non-200/304 reply with a valid body still reaches the handler's
                            // failure path with its fields.
                            listener.onFailure(response.statusCode, 0, new NetworkError(), model);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        // Logged before the null check, so a null error is logged too.
                        LogManager.debug("getDeepLink API Testing Result >>> " + error);

                        if (error != null)
                        {
                            DeepLinkModel model = null;
                            // When the error carries a network response, the handler gets the real
                            // status, the original VolleyError and whatever model the error body
                            // yields, instead of the global handling.
                            if (error.networkResponse != null)
                            {

                                int statusCode = error.networkResponse.statusCode;

                                // The error body is decoded with the platform default charset,
                                // like successful bodies.
                                String responseString = new String(error.networkResponse.data);

                                Gson gson = new Gson();

                                try
                                {
                                    Type myType = new TypeToken<DeepLinkModel>()
                                    {
                                    }.getType();
                                    // The error body gets a plain Gson parse with no extraData
                                    // rewrite.
                                    model = gson.fromJson(responseString, myType);
                                }
                                catch (Exception e)
                                {
                                    // A parse failure here is only logged, and onFailure still
                                    // runs with a null model.
                                    Log.w(TAG, responseString, e);
                                }

                                listener.onFailure(statusCode, 0, error, model);
                            }
                            else
                            {
                                // Without a network response there is no status or body to report,
                                // so the inherited global handler takes over.
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                        else
                        {
                            // A null error is also sent to handleGlobalErrorResponse in this
                            // listener, unlike the inbox listeners, which skip it.
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, null, false);
    }

    /**
     * Resolves a deep link by its path: a short-URL host sends deepLinkPath to mappingByShortenUrl
     * to choose the server, and any other host is mapped by its own name.
     */
    public void getDeepLink(Context context, final String deepLinkPath, String host, final IResponseHandler<DeepLinkModel> listener)
    {
        // The same host check used by getQRDecode decides which server mapping applies.
        boolean isShortenUrl = WebViewDeepLinkHelper.isShortenHost(host);

        // deepLinkPath must be non-null, because Hashtable.put throws NullPointerException for a
        // null value.
        Map<String, String> pathParameters = new Hashtable<>();
        pathParameters.put("deepPath", deepLinkPath);

        // For example a non-short host selects the server through mappingByHost(host), while a
        // short host ignores the host and uses the path.
        CountryEnum countryURL = isShortenUrl ?
                CountryUrlMapping.mappingByShortenUrl(deepLinkPath) : CountryUrlMapping.mappingByHost(host);

        // The path map fills %s in the GetDeepLink template; no query map, body or tag is sent.
        requestApi(false, NotificationManagerApiMethod.GetDeepLink, countryURL, (Map<String, String>) null, pathParameters,
                null, (String) null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // The response is rewritten and parsed exactly as in getQRDecode: an
                        // object-valued extraData becomes its model's toString text before
                        // DeepLinkModel is parsed.
                        String responseString = new String(response.data);
                        DeepLinkModel model = null;
                        Gson gson = new Gson();

                        try
                        {
                            DeepLinkExtraDataModel extraDataModel = null;

                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(responseString);

                            if (jsonObject.get("extraData") != null && jsonObject.get("extraData") instanceof com.alibaba.fastjson.JSONObject)
                            {
                                String extraDataJsonStr = ((com.alibaba.fastjson.JSONObject) jsonObject.get("extraData")).toString();
                                extraDataModel = gson.fromJson(extraDataJsonStr, DeepLinkExtraDataModel.class);
                                // After this put, extraData is text in the JSON while
                                // extraDataModel keeps the typed copy for setExtraDataModel below.
                                jsonObject.put("extraData", extraDataModel.toString());
                                responseString = jsonObject.toString();
                            }

                            model = gson.fromJson(responseString, DeepLinkModel.class);

                            if (model != null && extraDataModel != null)
                            {
                                model.setExtraDataModel(extraDataModel);
                            }
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // The 200-or-304-plus-model rule decides success, and the model, which may
                        // be null, is still passed on failure.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), model);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        LogManager.debug("getDeepLink API Testing Result >>> " + error);

                        if (error != null)
                        {
                            DeepLinkModel model = null;
                            // As in getQRDecode, an error with a network response goes straight to
                            // onFailure with its status and parsed body.
                            if (error.networkResponse != null)
                            {

                                int statusCode = error.networkResponse.statusCode;

                                String responseString = new String(error.networkResponse.data);

                                Gson gson = new Gson();

                                try
                                {
                                    Type myType = new TypeToken<DeepLinkModel>()
                                    {
                                    }.getType();
                                    model = gson.fromJson(responseString, myType);
                                }
                                catch (Exception e)
                                {
                                    Log.w(TAG, responseString, e);
                                }

                                listener.onFailure(statusCode, 0, error, model);
                            }
                            else
                            {
                                handleGlobalErrorResponse(listener, error);
                            }
                        }
                        else
                        {
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, null, false);
    }

    /**
     * Turns a short URL into a flat map: the path without its leading slash becomes code and each
     * query parameter is copied in; for example /abc?lang=en gives code=abc and lang=en, and a
     * null uri gives an empty map.
     */
    public static Map<String, String> uriToShortenUrlQueries(Uri uri)
    {
        Map<String, String> shortenUrlQueries = new HashMap<>();

        if (uri != null)
        {
            String path = uri.getPath();
            // Only one leading slash is removed, so //abc yields /abc as the code.
            if (path.startsWith("/"))
            {
                path = path.substring(1);
            }

            // getQueryParameterNames gives each distinct name once, so each name appears once in
            // the map.
            Set<String> queryNames = uri.getQueryParameterNames();

            // code is written before the query loop, so a query parameter named code overwrites
            // the path value.
            shortenUrlQueries.put("code", path);
            for (String name : queryNames)
            {
                // getQueryParameter returns the first value of a repeated name, so a=1&a=2 stores
                // a=1.
                shortenUrlQueries.put(name, uri.getQueryParameter(name));
            }
        }

        return shortenUrlQueries;
    }

    /**
     * Despite its name, pathParameters supplies query pairs, typically the map built by
     * uriToShortenUrlQueries, and shortenUrl selects the server.
     */
    public void getShortenDeepLink(Context context, final String shortenUrl, Map<String, String> pathParameters, final String host, final IResponseHandler<DeepLinkModel> listener)
    {
        /// Map to list and pass as the query string of the request
        final ArrayList<Pair<String, String>> queryParameters = new ArrayList<>();
        // A null map yields an empty query list rather than an exception.
        if (pathParameters != null)
        {
            // Pairs follow the map's iteration order, which for a HashMap has no fixed order.
            for (String key : pathParameters.keySet())
            {
                queryParameters.add(Pair.create(key, pathParameters.get(key)));
            }
        }

        // Everything below runs later on the main looper, so this method returns before the
        // request is built and works the same from any calling thread.
        new Handler(Looper.getMainLooper()).post(() ->
                {
                    // The returned object is cast to NorviTixApplication and used only to read the
                    // accept_language string resource. That value is handed to ApiManager before
                    // requestApi is called.
                    String language = ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0],
                            -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.accept_language);
                    ApiManager.setAcceptLanguage(language);
                    // The server is chosen from the shortenUrl argument, not from host.
                    CountryEnum countryURL = CountryUrlMapping.mappingByShortenUrl(shortenUrl);

                    // The captured query list is passed in the query-list position; the path maps
                    // and the body are null, matching GetShortenDeepLinkQuery's fixed path.
                    requestApi(false, NotificationManagerApiMethod.GetShortenDeepLinkQuery, countryURL, (Map<String, String>) null, (Map<String, String>) null,
                            queryParameters, (String) null, 0,
                            new ApiListener()
                            {
                                @Override
                                public void onResponse(ApiResponse response)
                                {

                                    if (null == listener)
                                    {
                                        return;
                                    }

                                    String responseString = new String(response.data);
                                    DeepLinkModel model = null;
                                    Gson gson = new Gson();

                                    try
                                    {
                                        DeepLinkExtraDataModel extraDataModel = null;

                                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(responseString);

                                        if (jsonObject.get("extraData") != null && jsonObject.get("extraData") instanceof com.alibaba.fastjson.JSONObject)
                                        {
                                            String extraDataJsonStr = ((com.alibaba.fastjson.JSONObject) jsonObject.get("extraData")).toString();
                                            // requestTypeId must be present when extraData is an
                                            // object; otherwise toString on null throws, the catch
                                            // runs, and the model stays null.
                                            String requestTypeId = jsonObject.get("requestTypeId").toString();

                                            // The string 108 selects a different treatment of
                                            // extraData; any other value takes the
                                            // DeepLinkExtraDataModel route used by the other
                                            // deep-link calls.
                                            if (requestTypeId.equals("108"))
                                            {
                                                Gson gsonW = new Gson();
                                                Type myType = new TypeToken<Map<String, Integer>>()
                                                {
                                                }.getType();
                                                // For 108 the extra data is read as a map of string
                                                // keys to Integer values; a value that is not a
                                                // whole number makes Gson throw, which leaves the
                                                // model null.
                                                Map<String, Integer> myClassToJson = gsonW.fromJson(extraDataJsonStr, myType);
                                                // The map's toString replaces the object, for
                                                // example {"a":1} becomes the text {a=1}.
                                                jsonObject.put("extraData", myClassToJson.toString());
                                            }
                                            else
                                            {
                                                // Other request types go through
                                                // DeepLinkExtraDataModel as in getDeepLink.
                                                extraDataModel = gson.fromJson(extraDataJsonStr, DeepLinkExtraDataModel.class);
                                                jsonObject.put("extraData", extraDataModel.toString());
                                            }

                                            responseString = jsonObject.toString();
                                        }

                                        model = gson.fromJson(responseString, DeepLinkModel.class);

                                        // Only the non-108 branch sets extraDataModel, so a 108
                                        // response reaches the handler with extraData only as
                                        // text.
                                        if (model != null && extraDataModel != null)
                                        {
                                            model.setExtraDataModel(extraDataModel);
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        Log.w(TAG, responseString, e);
                                        ApiManager.sendLog(response, e);
                                        if (responseString.contains("<html>"))
                                        {
                                            listener.onFailure(9999, 0, new NetworkError(), null);
                                            return;
                                        }
                                    }

                                    if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                            && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                                    {
                                        // The model, possibly null, is passed on failure as in the
                                        // other deep-link calls.
                                        listener.onFailure(response.statusCode, 0, new NetworkError(), model);
                                    }
                                    else
                                    {
                                        listener.onSuccess(response.statusCode, 0, response.data, model);
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error)
                                {

                                    LogManager.debug("getDeepLink API Testing Result >>> " + error);

                                    // Error handling matches getDeepLink: a network response
                                    // yields onFailure with its status and parsed body, and
                                    // everything else goes to the global handler.
                                    if (error != null)
                                    {
                                        DeepLinkModel model = null;
                                        if (error.networkResponse != null)
                                        {

                                            int statusCode = error.networkResponse.statusCode;

                                            String responseString = new String(error.networkResponse.data);

                                            Gson gson = new Gson();

                                            try
                                            {
                                                Type myType = new TypeToken<DeepLinkModel>()
                                                {
                                                }.getType();
                                                model = gson.fromJson(responseString, myType);
                                            }
                                            catch (Exception e)
                                            {
                                                Log.w(TAG, responseString, e);
                                            }

                                            listener.onFailure(statusCode, 0, error, model);
                                        }
                                        else
                                        {
                                            handleGlobalErrorResponse(listener, error);
                                        }
                                    }
                                    else
                                    {
                                        handleGlobalErrorResponse(listener, error);
                                    }
                                }

                            }, null, false);
                }
        );
    }


    /**
     * Fetches a photo's comments: photoId fills the path and regionId picks the server, and the
     * body must be a JSON array to become a list.
     */
    public void getComments(int regionId, int photoId, final IResponseHandler<List<CommentModel>> listener, Object aTag)
    {
        Map<String, String> pathParameter = new Hashtable<>();

        // The int is turned into text for the path template, so photoId 7 gives
        // /api/v3/media/photo/7/comments.
        pathParameter.put("photoId", String.valueOf(photoId));


        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        // Only the path map is supplied; the query map, query list and body are all null.
        requestApi(false, NotificationManagerApiMethod.GetPhotoComments, countryURL, null, pathParameter,
                null, (String) null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        String responseString = new String(response.data);
                        List<CommentModel> model = null;
                        Gson gson = new Gson();

                        try
                        {
                            // A JSON object body cannot become a List, so Gson throws, the model
                            // stays null and the handler gets a failure.
                            Type myType = new TypeToken<List<CommentModel>>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // This listener logs and delegates every error without a null check, so
                        // even a null error reaches handleGlobalErrorResponse.
                        LogManager.debug("getComments API Testing Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);


                    }

                }, aTag, false);
    }


    /**
     * photoId goes both into the path and, with the comment text, vote and itineraryHeaderId, into
     * the JSON body built from PostPhotoCommentObj.
     */
    public void postAnComment(int regionId, int photoId, String comments, int vote, int itineraryHeaderId, final IResponseHandler<CommentModel> listener, Object aTag)
    {
        Map<String, String> pathParameter = new Hashtable<>();
        pathParameter.put("photoId", String.valueOf(photoId));
        Gson gson = new Gson();
        // Gson serializes the request object into the body string before the request is made.
        String postParameter = gson.toJson(new PostPhotoCommentObj(photoId, comments, vote, itineraryHeaderId));


        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        // The serialized comment is passed as the body, with 1 where the GET-style calls above
        // pass 0.
        requestApi(false, NotificationManagerApiMethod.PostPhotoComment, countryURL, null, pathParameter,
                null, postParameter, 1,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        String responseString = new String(response.data);
                        CommentModel model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<CommentModel>()
                            {
                            }.getType();
                            // The reply is parsed as a single CommentModel; the
                            // 200-or-304-plus-model rule then decides success.
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Errors are logged and delegated without a null check, as in getComments.
                        LogManager.debug("getComments API Testing Result >>> " + error);

                        handleGlobalErrorResponse(listener, error);


                    }

                }, aTag, false);
    }


    /**
     * Posts the caller's JSON unchanged and returns the reply as plain text; no Gson parse
     * happens, so any body counts.
     */
    public void openPushNotification(int regionId, String jsonForRequest, final IResponseHandler<String> listener)
    {

        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        requestApi(false, NotificationManagerApiMethod.openPushNotification, countryURL, (Map<String, String>) null, (Map<String, String>) null,
                null, jsonForRequest, 1,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        // The text is decoded before the status test but reaches the handler only
                        // on success.
                        String responseString = new String(response.data);

                        // Status alone decides: 200 or 304 gives onSuccess with the body text,
                        // anything else gives onFailure with null, whatever the body holds.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, responseString);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        if (error != null)
                        {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, null, false);
    }

    /**
     * urlPathParameters must be non-null, as it is iterated directly; each entry becomes a query
     * pair in the map's iteration order.
     */
    public void getGuestPushNotificationStatus(int regionId, Map<String, String> urlPathParameters, final IResponseHandler<StatusModel> listener, Object aTag)
    {
        final ArrayList<Pair<String, String>> queryParameters = new ArrayList<>();
        for (String key : urlPathParameters.keySet())
        {
            queryParameters.add(Pair.<String, String>create(key, urlPathParameters.get(key)));
        }
        // The server comes from regionId alone, not from the map.
        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        requestApi(false, NotificationManagerApiMethod.getGuestPushNotificationStatus, countryURL, queryParameters,
                null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        String responseString = new String(response.data);
                        StatusModel model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<StatusModel>()
                            {
                            }.getType();
                            // The reply is parsed into StatusModel, and a null model fails even
                            // when the status is 200.
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)) || (model == null))
                        {
                            listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error != null)
                        {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }
                }, aTag, false);
    }


    /**
     * Sends the caller's JSON as the body and reports the reply as text; unlike
     * openPushNotification, the body text is also passed on failure.
     */
    public void changeGuestPushNotificationStatus(int regionId, String jsonForRequest, final IResponseHandler<String> listener, Object aTag)
    {


        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        // All three parameter maps are null and the JSON goes in the body position, with 2 as the
        // next argument.
        requestApi(false, NotificationManagerApiMethod.updateGuestPushNotificationStatus, countryURL, null, null, null,
                jsonForRequest, 2,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        String responseString = new String(response.data);

                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)))
                        {
                            // The failure callback receives the reply text, so the handler can
                            // read the server's message.
                            listener.onFailure(response.statusCode, 0, new NetworkError(), responseString);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, responseString);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        if (error != null)
                        {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, aTag, false);
    }

    /**
     * Requests inbox orders for a region with no parameters; only regionId, through the server
     * mapping, shapes the request.
     */
    public void getInboxOrders(int regionId, final IResponseHandler<InboxOrdersModel> listener, Object aTag)
    {

        CountryEnum countryURL = CountryUrlMapping.mapping(regionId);

        requestApi(false, NotificationManagerApiMethod.getInboxOrders, countryURL, null,
                null, 0,
                new ApiListener()
                {
                    @Override
                    public void onResponse(ApiResponse response)
                    {

                        if (null == listener)
                        {
                            return;
                        }

                        String responseString = new String(response.data);
                        InboxOrdersModel model = null;
                        Gson gson = new Gson();

                        try
                        {
                            Type myType = new TypeToken<InboxOrdersModel>()
                            {
                            }.getType();
                            model = gson.fromJson(responseString, myType);
                        }
                        catch (Exception e)
                        {
                            Log.w(TAG, responseString, e);
                            ApiManager.sendLog(response, e);
                            if (responseString.contains("<html>"))
                            {
                                listener.onFailure(9999, 0, new NetworkError(), null);
                                return;
                            }
                        }

                        // Success here depends on the status alone, so a 200 whose non-HTML body
                        // fails to parse still reaches onSuccess with a null model, and handlers
                        // must allow for that.
                        if (((response.statusCode != HttpURLConnection.HTTP_OK)
                                && (response.statusCode != HttpURLConnection.HTTP_NOT_MODIFIED)))
                        {
                            // The model, which may be null, is passed on failure as well.
                            listener.onFailure(response.statusCode, 0, new NetworkError(), model);
                        }
                        else
                        {
                            listener.onSuccess(response.statusCode, 0, response.data, model);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        // Null errors are ignored, as in the other inbox calls.
                        if (error != null)
                        {
                            LogManager.debug("Poi API Testing Result >>> " + error);
                            handleGlobalErrorResponse(listener, error);
                        }
                    }

                }, aTag, false);
    }
}
