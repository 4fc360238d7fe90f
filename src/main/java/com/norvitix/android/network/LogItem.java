/*
 * Mutable record of one network exchange, filled through setters and turned into readable text by
 * getRequestLog. The log has a type banner, then a request section with method line, headers and
 * optional body. Next comes a response section headed by the duration, holding the status, headers
 * and body of the response and of the error's network response. Any error text comes last. Fields
 * start as null or zero, and a part is skipped when its field is empty.
 */
package com.norvitix.android.network;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.Iterator;
import java.util.Map;

import unnamed.StringUtils;
import com.android.volley.NetworkResponse;

public class LogItem {

    public static enum LOG_TYPE {
        GENERAL,
        WARNING,
        ERROR,
    }

    private Map<String, String> requestParams;
    private String jsonBody;
    private int method;
    private LOG_TYPE type;
    private String url;
    private long duration;
    private Map<String, String> requestHeaders;
    private NetworkResponse response;
    private VolleyError error;
    private long requestTime;
    private String errorText;

    public Map<String, String> getRequestParams(){
        return requestParams;
    }
    public void setRequestParams(Map<String, String> value) {
        requestParams = value;
    }

    public LOG_TYPE getType(){
        return type;
    }
    public void setType(LOG_TYPE value) { type = value; }

    public int getMethod(){
        return method;
    }
    public void setMethod(int value) {
        method = value;
    }

    public String getUrl(){
        return url;
    }
    public void setUrl(String value) {
        url = value;
    }

    public String getJsonBody(){
        return jsonBody;
    }
    public void setJsonBody(String value) {
        jsonBody = value;
    }

    public long getDuration(){
        return duration;
    }
    public void setDuration(long value) {
        duration = value;
    }

    public Map<String, String> getHeaders(){
        return requestHeaders;
    }
    public void setHeaders(Map<String, String> value) {
        requestHeaders = value;
    }

    public long getRequestTime(){
        return requestTime;
    }
    public void setRequestTime(long value) {
        requestTime = value;
    }

    public VolleyError getError() {
        return error;
    }

    public void setError(VolleyError value) {
        error = value;
    }

    public NetworkResponse getResponse() {
        return response;
    }

    public void setResponse(NetworkResponse value) {
        response = value;
    }

    public String getErrorText(){
        return errorText;
    }
    public void setErrorText(String value) {
        errorText = value;
    }


    /**
     * hideRequestBody is unboxed only when jsonBody is non-empty, and a null value there throws
     * NullPointerException.
     */
    public String getRequestLog(Boolean hideRequestBody) {
        String requestLog = "";
        // A null type, like an unknown one, yields only a newline, so the log still starts on a
        // fresh line.
        if (type == null) {
            requestLog += "\n";
        } else {
            switch (type) {
                case GENERAL:
                    requestLog += "\n[GENERAL]";
                    break;
                case WARNING:
                    requestLog += "\n[WARNING]";
                    break;
                case ERROR:
                    requestLog += "\n[ERROR]";
                    break;
                default:
                    requestLog += "\n";
                    break;
            }
        }

        requestLog += "\n===Request===\n";

        if(!StringUtils.isEmpty(url)) {
            // The method line appears only for a non-empty url, and any method other than POST,
            // PUT or DELETE is printed as GET. Example: POST with url /items gives the line "POST
            // /items".
            switch (method) {
                case Request.Method.GET:
                    requestLog += "GET";
                    break;
                case Request.Method.POST:
                    requestLog += "POST";
                    break;
                case Request.Method.PUT:
                    requestLog += "PUT";
                    break;
                case Request.Method.DELETE:
                    requestLog += "DELETE";
                    break;
                default:
                    requestLog += "GET";
                    break;
            }

            requestLog += " " + url + "\n";
        }
        if (requestHeaders != null) {
            Iterator iterator = requestHeaders.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry pair = (Map.Entry) iterator.next();
                // keep the auth token out of the log
                if(!"Authorization".equalsIgnoreCase((String) pair.getKey())) {
                    requestLog += pair.getKey() + " : " + pair.getValue() + "\n";
                }
            }
        }
        if(!StringUtils.isEmpty(jsonBody)) {
            if(!hideRequestBody){
                requestLog += "\n" + jsonBody + "\n";
            }
        }


        // The duration header is written even without a response, e.g. "===Response (0 ms)==="
        // when no duration was set.
        requestLog += "\n===Response (" + duration + " ms)===\n";
        if (response != null) {
            requestLog += response.statusCode + "\n";

            if (response.headers != null) {
                Iterator iterator = response.headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    // Same case-insensitive Authorization filter as the request headers; the cast
                    // assumes String keys.
                    if(!((String)pair.getKey()).equalsIgnoreCase("Authorization")) {
                        requestLog += pair.getKey() + " : " + pair.getValue() + "\n";
                    }
                }
            }

            String body = null;
            if (response.data != null) {
                // The bytes are decoded with the platform default charset.
                body = new String(response.data);
                requestLog += "\n" + body + "\n";
            }
        }

        // This block is independent of the response block, so when both a response and an error
        // response are set, both appear. Error response headers are written without the
        // Authorization filter.
        if (error != null && error.networkResponse != null) {
            requestLog += "HTTP: " + error.networkResponse.statusCode + "\n";
            if (error.networkResponse.headers != null) {
                Iterator iterator = error.networkResponse.headers.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry) iterator.next();
                    requestLog += pair.getKey() + " : " + pair.getValue() + "\n";
                }
            }

            String body = null;
            if (error.networkResponse.data != null) {
                body = new String(error.networkResponse.data);
                requestLog += "\n" + body + "\n";
            }
        }

        // Free-text error detail is appended last, after any response or error body.
        if(!StringUtils.isEmpty(errorText)) {
            requestLog += "\n" + errorText + "\n";
        }

        return requestLog;
    }


}
