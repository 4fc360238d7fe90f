/*
 * Volley NetworkResponse with three extra fields: whether it was loaded from cache, its URL and a
 * URL hash string. The constructors only forward to the matching NetworkResponse constructors.
 */
package com.norvitix.android.network;

import java.util.Map;

import com.android.volley.NetworkResponse;

public class ApiResponse extends NetworkResponse {
    /**
     * No constructor sets these: they are false and null until the setters are called.
     */
    private boolean isLoadFromCache;
    private String url;
    private String urlHash;

    /**
     * Response constructor for http status code, data, response header and
     * cache marker
     */
    public ApiResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        super(statusCode, data, headers, notModified);
    }

    public ApiResponse(byte[] data, Map<String, String> headers) {
        super(data, headers);
    }

    public ApiResponse(byte[] data) {
        super(data);
    }

    public boolean getIsLoadFromCache() {
        return isLoadFromCache;
    }

    public void setIsLoadFromCache(boolean value) {
        isLoadFromCache = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public String getUrlHash() {
        return urlHash;
    }

    public void setUrlHash(String value) {
        urlHash = value;
    }
}
