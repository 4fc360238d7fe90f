/*
 * Fetches the list of contact-message types and posts a contact message, each through the
 * inherited requestApi call on one lazily created instance. Each call takes its endpoint from a
 * ContactUsApiMethod constant and its regional host from CountryUrlMapping.mapping applied to a
 * region id string. onResponse turns the body into exactly one onSuccess or onFailure call on the
 * caller's handler when a handler is given. onErrorResponse passes a non-null Volley error to
 * handleGlobalErrorResponse. The enum supplies the path, retry, auth-token, endpoint-type and
 * timeout settings for each request.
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
import com.norvitix.android.network.models.ContactusMetaData;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactUsManager extends NorviTixLegacyApiManager {
    private final static String TAG = ContactUsManager.class.getSimpleName();
    /**
     * Marked volatile so that under double-checked locking a thread that reads a non-null value
     * also sees the fully constructed object.
     */
    private static volatile ContactUsManager instance;

    private final static String CONTACT_METADATA_URL = "/api/v3/metadata/contact/message/type";
    private final static String CONTACT_US_URL = "/api/v3/contact";


    private final static Object syncLock = new Object();

    private ContactUsManager() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static ContactUsManager getInstance() {
        if (instance == null) {
            synchronized (syncLock) {
                if (instance == null) {
                    instance = new ContactUsManager();
                }
            }
        }

        return instance;
    }

    // API call
    public void getContactMetaData(String region, final IResponseHandler<List<ContactusMetaData>> listener) {
        // The region string goes through CountryUrlMapping.mapping, so a null or non-numeric value
        // falls back to HK. The body is parsed as a JSON array of ContactusMetaData.
        requestApi(false, ContactUsApiMethod.ContactMetaData, CountryUrlMapping.mapping(region), null, null, null, null, 0, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                // With no handler the response is dropped before any parsing.
                if (listener == null) {
                    return;
                }

                // The bytes are decoded with the platform default charset before Gson reads them.
                String content = new String(response.data);
                Gson gson = new Gson();
                Type type = new TypeToken<List<ContactusMetaData>>() {
                }.getType();
                List<ContactusMetaData> data = null;

                try {
                    // Convert data from Json String to POJO
                    data = gson.fromJson(content, type);
                } catch (Exception e) {
                    Log.w(TAG, content, e);
                    ApiManager.sendLog(response, e);
                    // An HTML body reports code 9999 and returns here so the listener is called
                    // only once. Other parse errors report the status code and return as well.
                    if (content.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                    return;
                }

                // A 200 counts as success even if parsing produced null, but a 304 succeeds only
                // with parsed data. A 304 with null data, and any other status, report failure
                // with the response status.
                if (response.statusCode == 200 || (response.statusCode == 304 && data != null)) {
                    listener.onSuccess(response.statusCode, 0, response.data, data);
                } else {
                    listener.onFailure(response.statusCode, 0, new NetworkError(), null);
                }
            }

            // Error Response
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error is ignored, so in that case the handler gets no callback.
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        }, null, false);
    }

    /**
     * Every map entry with a non-empty value is copied into headerList, including regionId, which
     * also chooses the regional host. Each value must be non-null because length() is called on
     * it. Example: {regionId=300, message=""} keeps only regionId and targets SG.
     */
    public void sendContactContent(Map<String, String> map, final IResponseHandler<String> listener) {
        List<Pair<String, String>> headerList = new ArrayList<Pair<String, String>>();
        for (String key : map.keySet()) {
            if (map.get(key).length() > 0) {
                headerList.add(new Pair<String, String>(key, map.get(key)));
            }
        }

        requestApi(false, ContactUsApiMethod.ContactUs, CountryUrlMapping.mapping(map.get("regionId")), headerList, null, 1, new ApiListener() {
            // Response
            @Override
            public void onResponse(ApiResponse response) {
                if (listener == null) {
                    return;
                }
                String data = new String(response.data);
                // Only a 200 counts as success. The body is handed over both as raw bytes and as a
                // String, with no JSON parsing.
                if (response.statusCode == 200) {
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
        }, null, false);
    }

    /**
     * Both constants return a fixed path with no placeholders, require an auth token and allow
     * retry. The enum-level methods give both the OR_V3 endpoint type and a timeout of 20 * 1000.
     */
    public enum ContactUsApiMethod implements ApiConstants.ApiMethod {

        ContactUs {
            @Override
            public String getPath() {
                return CONTACT_US_URL;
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
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }
        },
        ContactMetaData {
            @Override
            public String getPath() {
                return CONTACT_METADATA_URL;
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
            public boolean isNeedAuthToken() {
                return true;
            }

            @Override
            public String getPath(Map<String, String> params) {
                return getPath();
            }
        };

        public boolean isNeedAuthToken() {
            return true;
        }

        public boolean hasParameterizedPath() {
            return false;
        }

        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        public String getPath(Map<String, String> params) {
            return getPath();
        }

        @Override
        public int getTimeOut() {
            return 20 * 1000;
        }
    }

}
