/*
 * Describes one API call: HTTP method, headers, endpoint, query pairs, path values, body and
 * result handler, all set once in the constructor. getUrl returns the endpoint's plain path or
 * fills its template from pathParameters. getPathAndQuery keeps only the raw path of that URL and
 * appends the encoded query. getRawRequestForWebApiBatching wraps that in a request line, headers
 * and body.
 */
package com.norvitix.android.network;

import android.util.Pair;

import com.android.volley.Request;
import com.norvitix.android.network.manager.LogManager;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

public class ApiRequest {

    private final int Method;
    private final Map<String, String> Headers;
    private final ApiConstants.ApiMethod apiMethod;
    private final ArrayList<Pair<String, String>> RequestParameters;
    private final Map<String, String> pathParameters;
    private final String RequestBody;
    private final IResponseHandler ResponseHandler;

    /**
     * requestParameters must not be null, since getPathAndQuery reads its size without a check;
     * headers and requestBody may be null.
     */
    public ApiRequest(int method, Map<String, String> headers, ApiConstants.ApiMethod apiMethod, ArrayList<Pair<String, String>> requestParameters, Map<String, String> pathParameters, String requestBody, IResponseHandler responseHandler){
        this.Method = method;
        this.Headers = headers;
        this.apiMethod = apiMethod;
        this.RequestParameters = requestParameters;
        this.pathParameters = pathParameters;
        this.RequestBody = requestBody;
        this.ResponseHandler = responseHandler;

    }

    public IResponseHandler getResponseHandler() {
        return this.ResponseHandler;
    }

    public int getMethod(){
        return this.Method;
    }

    public String getUrl(){
        if(!apiMethod.hasParameterizedPath()){
            return apiMethod.getPath();
        }else {
            return apiMethod.getPath(pathParameters);
        }
    }

    public String getPathAndQuery() throws URISyntaxException {
        // Only the raw path is kept: scheme, host and any query already in the URL are dropped,
        // and existing percent-escapes stay as written.
        URI uri = new URI(getUrl());

        StringBuilder path = new StringBuilder();
        path.append(uri.getRawPath());

        try {
            // Example: pairs (q, "a b") and (page, "2") on path /items give /items?q=a+b&page=2,
            // since URLEncoder writes a space as +. An empty list adds no question mark.
            for (int i = 0; i < RequestParameters.size(); i++) {
                if (i == 0)
                    path.append("?");
                Pair<String, String> param = RequestParameters.get(i);
                path.append(URLEncoder.encode(param.first, "UTF-8"));
                path.append("=");
                path.append(URLEncoder.encode(param.second, "UTF-8"));
                if ( i < RequestParameters.size() - 1 ) {
                    path.append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            LogManager.error(e.getMessage());
        }
        return path.toString();
    }

    /**
     * This request as one raw HTTP part of a Web API batch (MultipartRequest): the request line,
     * the headers, a blank line and the body.
     */
    public String getRawRequestForWebApiBatching() {
        StringBuilder raw = new StringBuilder();
        appendHttpVerbForApiBatchingRequestBuilder(raw);
        // If the URL does not parse, the error is only logged, and the request line carries no
        // path, just the verb and HTTP/1.1.
        try {
            raw.append(getPathAndQuery());
        } catch (URISyntaxException e) {
            LogManager.error(e.getMessage());
        }
        raw.append(" HTTP/1.1\r\n");
        if (Headers != null) {
            for (Map.Entry<String, String> header : Headers.entrySet()) {
                raw.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
        }
        // The blank line ends the header block and is written even when there is no body.
        raw.append("\r\n");
        if (RequestBody != null) {
            raw.append(RequestBody);
        }
        return raw.toString();
    }

    private void appendHttpVerbForApiBatchingRequestBuilder(StringBuilder headerStr) {

        // GET, POST, PUT and DELETE add the verb and a space. DEPRECATED_GET_OR_POST, TRACE and
        // PATCH add nothing, so the line starts with the path. HEAD and OPTIONS throw
        // IllegalArgumentException.
        switch (getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                break;
            case Request.Method.GET:
                headerStr.append("GET ");
                break;
            case Request.Method.POST:
                headerStr.append("POST ");
                break;
            case Request.Method.PUT:
                headerStr.append("PUT ");
                break;
            case Request.Method.DELETE:
                headerStr.append("DELETE ");
                break;

            case Request.Method.HEAD:
                throw new IllegalArgumentException("HEAD is not implemented.");
            case Request.Method.OPTIONS:
                throw new IllegalArgumentException("OPTIONS is not implemented.");
            case Request.Method.TRACE:
                break;
            case Request.Method.PATCH:
                break;
        }
    }


}
