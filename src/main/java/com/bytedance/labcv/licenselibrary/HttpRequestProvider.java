/*
 * Interface that hands an HTTP request to an implementation and gets its result back. Callers fill
 * a mutable RequestInfo and receive a ResponseInfo. Both are plain field holders that default to
 * empty strings, empty header maps and zeros.
 */
package com.bytedance.labcv.licenselibrary;

import java.util.HashMap;

public interface HttpRequestProvider {
    class RequestInfo {
        public String url = "";
        public HashMap<String, String> headers = new HashMap<>();
        public String body = "";
        public int retryCount = 0;
        public long timeoutMillis = 0;
    }

    class ResponseInfo {
        public boolean success = false;
        public int statusCode = 0;
        public HashMap<String, String> headers = new HashMap<>();
        public String body = "";
        public int errorCode = 0;
        public long elapsedMillis = 0;
    }

    ResponseInfo fetch(RequestInfo requestInfo);

    ResponseInfo execute(RequestInfo requestInfo);
}
