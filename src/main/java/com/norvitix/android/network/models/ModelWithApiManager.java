/*
 * Base for models that fetch themselves: a subclass supplies the API method, the HTTP method and
 * the two result callbacks, then calls requestApi. The request goes out through the
 * NorviTixLegacyApiManager given to the constructor, with the URL chosen by CountryUrlMapping from
 * the country id. The response body is parsed by Gson into the subclass's own runtime type and
 * handed to onSuccess; the other outcomes handled here call onFailure with a null model, and
 * errorCode is 0 on every path in this class.
 */
package com.norvitix.android.network.models;

import android.util.Pair;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.CountryUrlMapping;
import com.norvitix.android.network.manager.LogManager;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the subclass itself, so callbacks receive the parsed instance already typed as that
 * subclass.
 */
public abstract class ModelWithApiManager<T extends ModelWithApiManager> {
    private NorviTixLegacyApiManager mApiManager;
    /**
     * The class tag, for debugging
     */
    private String tag;

    public ModelWithApiManager(NorviTixLegacyApiManager apiManager) {
        tag = this.getClass().getName();
        mApiManager = apiManager;
    }

    /**
     * Leaves mApiManager and tag null, so an instance created this way must not call requestApi.
     */
    protected ModelWithApiManager() {

    }

    protected abstract ApiConstants.ApiMethod getApiMethod();

    protected abstract int getHttpMethod();

    protected abstract void onSuccess(int statusCode, int errorCode, byte[] response, T t);

    protected abstract void onFailure(int statusCode, int errorCode, Exception e, T t);

    protected void requestApi(List<Pair<String, String>> postParaMap, int countryId) {
        mApiManager.requestApi(false, getApiMethod(), CountryUrlMapping.mapping(String.valueOf(countryId)), postParaMap, null, getHttpMethod(), new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                final String responseBody = new String(response.data);
                T t = null;

                Gson gson = new Gson();
                try {
                    // Parses into getClass(), the concrete subclass, producing a new instance
                    // rather than filling this one; an empty body gives null here.
                    t = (T) gson.fromJson(responseBody, ModelWithApiManager.this.getClass());
                } catch (JsonSyntaxException e) {
                    Log.w(tag, responseBody, e);
                    ApiManager.sendLog(response, e);

                    // An HTML page in place of JSON reports status 9999 and stops; any other parse
                    // error falls through with t still null.
                    if (responseBody.contains("<html>")) {
                        onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }
                // Only 200 and 304 count as success, and only with a parsed model; for example a
                // 200 whose body is not valid JSON ends in onFailure(200, 0, ...).
                if (response.statusCode == 200 || response.statusCode == 304) {
                    if (t != null) {
                        onSuccess(response.statusCode, 0, response.data, t);

                    } else {
                        onFailure(response.statusCode, 0, new NetworkError(), null);

                    }
                } else {
                    onFailure(response.statusCode, 0, new NetworkError(), null);

                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                LogManager.debug("getComments API Testing Result >>> " + error);
                handleGlobalErrorResponse(error);

            }
        }, tag, false, false);
    }

    protected void handleGlobalErrorResponse(VolleyError error) {
        // Global handling of errors
        if (error.networkResponse != null) {
            onFailure(error.networkResponse.statusCode, 0, error, null);
        } else {
            // Status -1 is passed when the error carries no network response.
            onFailure(-1, 0, error, null);
        }
    }

}
