package com.norvitix.android.network;

import com.android.volley.VolleyError;

/**
 * 
 * ApiListener client implements this to receive ApiResponse/Error
 *
 */
public interface ApiListener {

    /**
     * Callback on success.
     *
     */
    void onResponse(ApiResponse response);

    /**
     * Callback on error.
     *
     */
    void onErrorResponse(VolleyError error);
}
