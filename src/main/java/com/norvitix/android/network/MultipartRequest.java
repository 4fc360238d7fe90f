/*
 * Bundles several ApiRequest objects into one POST to the batch endpoint and splits the reply back
 * among them. The constructor writes each request's raw text into a multipart/mixed body whose
 * boundary contains a random trace id. Volley then calls getHeaders, getBody and
 * getBodyContentType to send it, and parseNetworkResponse to wrap the reply in a
 * MultipartResponse. deliverResponse then hands part i to the handler of request i. A transport
 * error, or a part count that differs from the request count, reaches each non-null handler as a
 * failure through the error listener built in the constructor.
 */
package com.norvitix.android.network;

import android.content.Context;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.norvitix.android.network.http.MultipartResponse;
import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.store.AuthStore;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public class MultipartRequest extends Request<MultipartResponse> {
    /**
     * Computed once when the class loads, so every batch uses the domain ApiConstants returned at
     * that moment.
     */
    private static final String BatchApiEndpoint = ApiConstants.getOpenSnapDomain() + "/api/batch";

    private final String TraceId;
    private final String Boundary;

    private List<ApiRequest> ApiRequests;
    private final StringBuilder BatchedRequestBody;

    public MultipartRequest(final List<ApiRequest> apiRequests) throws URISyntaxException {
        // 1 = POST
        super(1, BatchApiEndpoint, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                if (apiRequests != null) {
                    for (int i = 0; i < apiRequests.size(); i++) {
                        if (apiRequests.get(i).getResponseHandler() != null) {
                            apiRequests.get(i).getResponseHandler().onFailure(-1, -1, e, null);
                        }
                    }
                }
            }
        });
        TraceId = UUID.randomUUID().toString();
        // The boundary reuses the trace id, so the X-OR-Trace-Id header, the body delimiters and
        // the Content-Type all name the same batch.
        Boundary = "batch_" + TraceId;
        ApiRequests = apiRequests;
        BatchedRequestBody = new StringBuilder();
        // Each part is a delimiter line, its own Content-Type, a blank line, the request text and
        // CRLF. Two requests give two such blocks and then --batch_<id>-- with no trailing CRLF.
        for (ApiRequest request : ApiRequests) {
            BatchedRequestBody.append("--" + Boundary + "\r\n");
            BatchedRequestBody.append("Content-Type: application/http; msgtype=request\r\n\r\n");
            BatchedRequestBody.append(request.getRawRequestForWebApiBatching());
            BatchedRequestBody.append("\r\n");
        }
        BatchedRequestBody.append("--" + Boundary + "--");
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return BatchedRequestBody.toString().getBytes();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Copies the headers into a new map so extra entries can be added whatever map the
        // superclass returns.
        HashMap<String, String> newHeaders = new HashMap<>();
        newHeaders.putAll(headers);
        newHeaders.put("X-OR-Trace-Id", TraceId);
        newHeaders.put("Expect", "100-continue");
        // The token is read from AuthStore on each call, not when the request is built.
        newHeaders.put("Authorization", "Bearer " + AuthStore.getOAuthAccessToken());
        return newHeaders;
    }
    @Override
    public String getBodyContentType() {
        return "multipart/mixed; boundary=\"" + Boundary + "\"";
    }

    @Override
    public Response<MultipartResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        MultipartResponse multipartResponse = new MultipartResponse(networkResponse.statusCode, networkResponse.data, networkResponse.headers, networkResponse.notModified);
        if (multipartResponse != null) {
            return Response.success(multipartResponse, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } else {
            return Response.error(new VolleyError());
        }
    }

    @Override
    protected void deliverResponse(MultipartResponse r) {
        LogManager.debug("Multipart", "Delivering " + r.getNumParts() + " response(s).");
        // Parts are paired with requests by position alone, so any count difference fails the
        // whole batch. For example, 3 requests and 2 parsed parts give every handler the mismatch
        // error.
        if (r.getNumParts() != ApiRequests.size()) {
            deliverError(new VolleyError("Request and response count mismatch."));
            return;
        }

        for (int i = 0; i < ApiRequests.size(); i++) {
            ApiRequest originalRequest = ApiRequests.get(i);
            if (originalRequest.getResponseHandler() != null) {
                NetworkResponse partData = r.getPart(i);
                if (partData != null && partData.data != null) {
                    // Passes 0 and a null parsed object, so each handler decodes the raw part body
                    // itself.
                    originalRequest.getResponseHandler().onSuccess(partData.statusCode, 0, partData.data, null);
                } else {
                    // A null part fails only the request at the same index; the other
                    // handlers keep their own results.
                    originalRequest.getResponseHandler().onFailure(-1, -1, new VolleyError("null in multipart response."), null);
                }
            }
        }
    }


    protected ArrayList<Pair<String, String>> getDefaultParameters(Context context) {
        return new ArrayList<>();
    }
}
