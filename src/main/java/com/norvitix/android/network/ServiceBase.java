/*
 * Volley request type for API calls whose responses become `ApiResponse` objects. The constructor
 * turns caching on, sets a retry policy from the API method's timeout, and starts a `LogItem` with
 * headers, body, method, URL and start time. `getHeaders` adds the session cookie and, for the
 * inbox path only, a checksum. `parseNetworkResponse` reads the cookie and that checksum back from
 * the response headers and wraps status, data, headers and the not-modified flag into an
 * `ApiResponse`. On an error, the log item is completed and written through `LoggerUtil` when
 * logging is enabled for the method.
 */
package com.norvitix.android.network;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.norvitix.android.network.manager.HomeManager;
import com.belritec.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

public class ServiceBase extends JsonRequest<ApiResponse> {
    /**
     * These match Volley's `Request.Method` values (GET 0, POST 1, PUT 2, DELETE 3), and
     * `OkHttpStack` switches on them.
     */
    public static final int GET = 0;
    public static final int PUT = 2;
    public static final int POST = 1;
    public static final int DELETE = 3;


    private ApiConstants.ApiMethod apiMethod = null;
    private String url;
    private String urlHash;
    private LogItem logItem;

    public ServiceBase(final ApiConstants.ApiMethod apiMethod, final int method, final String url, final String urlHash, final String body, final Response.Listener<ApiResponse> listener, final Response.ErrorListener errorListener) {
        // method, url, body, listener, errorListener
        super(method, url, body, listener, errorListener);
        setShouldCache(true);
        this.apiMethod = apiMethod;
        this.url = url;
        this.urlHash = urlHash;
        // Volley's `getTimeoutMs` reads the retry policy, so this policy feeds the read and write
        // timeouts `OkHttpStack` sets per request.
        setRetryPolicy(new ApiRetryPolicy(apiMethod.getTimeOut(), 0, 1.0f));
        logItem = new LogItem();

        // `getHeaders` is this class's override and reads `apiMethod`, so `apiMethod` must be
        // assigned before this call. A failure only leaves the headers out of the log.
        try {
            logItem.setHeaders(getHeaders());
        } catch (Exception e) {}

        logItem.setJsonBody(body);
        logItem.setMethod(method);
        logItem.setUrl(url);
        logItem.setRequestTime(System.currentTimeMillis());

    }

    @Override
    public Priority getPriority() {
        // Volley dispatches queued requests with a higher priority ahead of these.
        return Priority.LOW;
    }

    @Override
    public Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        Log.i("info","parseNetworkResponse statusCode" + response.statusCode);

        // The session cookie is read from every response before any parsing.
        ApiManager.checkSessionCookie(response.headers);

        // The checksum is read only when the method's path equals the inbox path, mirroring
        // `getHeaders`.
        if (HomeManager.HomePageApiMethod.RetrieveUserInbox.getPath().equals(apiMethod.getPath())) {
            ApiManager.checkCheckSum(response.headers);
        }

        if (response != null) {
            if (logItem != null) {
                // Duration is measured from the time stored when the request was constructed.
                logItem.setDuration(System.currentTimeMillis() - logItem.getRequestTime());
            }

            try {

                ApiResponse apiResponse = new ApiResponse(response.statusCode, response.data, response.headers, response.notModified);
                apiResponse.setUrl(url);
                apiResponse.setUrlHash(urlHash);

                // The Volley cache entry is derived from the response's cache headers, which is
                // what `setShouldCache(true)` stores.
                return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(apiResponse));
            } catch (Exception e) {
                Log.e("Volley",e.toString());
                // The request is logged only when a log item exists and logging is enabled for
                // this API method.
                if(null!=logItem&&LoggerUtil.isLogEnabled(apiMethod)){
                    LoggerUtil.log(logItem.getRequestLog(getIsSecretInfo()));
                }
                return Response.error(new ParseError(response));
            }
        } else {
            Log.e("Volley","Response is null");
            if (logItem != null) {
                logItem.setDuration(System.currentTimeMillis() - logItem.getRequestTime());
            }

            return Response.error(null);
        }
    }

    /**
     * True only for the registration method; it is passed along whenever the request log is
     * produced.
     */
    private Boolean getIsSecretInfo(){
       return  apiMethod.equals(HomeManager.HomePageApiMethod.RetrieveRegistration);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The log item is completed and written before `super.deliverError` hands the error to the
        // error listener.
        if (logItem != null) {
            logItem.setDuration(System.currentTimeMillis() - logItem.getRequestTime());
            logItem.setError(error);

            // A null error still sets the error field, but no message text.
            if (error != null)
                logItem.setErrorText(error.getMessage());

          if(LoggerUtil.isLogEnabled(apiMethod)){
              LoggerUtil.log(logItem.getRequestLog(getIsSecretInfo()));
          }

        }

        super.deliverError(error);
    }

    public ServiceBase getRequest() {
        return this;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Volley's base `getHeaders` returns an immutable empty map, so it is replaced by a
        // `HashMap` before entries are added.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }

        ApiManager.addSessionCookie(headers);

        // The checksum header is added only for the inbox path; every request gets the session
        // cookie.
        if (HomeManager.HomePageApiMethod.RetrieveUserInbox.getPath().equals(apiMethod.getPath())) {
            ApiManager.addCheckSum(headers);
        }

        return headers;

    }

}
