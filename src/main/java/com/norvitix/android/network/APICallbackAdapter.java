package com.norvitix.android.network;

import com.belritec.util.Log;

/**
 * A response handler for callers that want only the parsed model on success, and on failure a
 * description: no string ids are chosen here (0), errorMsg is the exception's message and
 * failType the HTTP status.
 */
public abstract class APICallbackAdapter<T> implements IResponseHandler<T> {

    public abstract void onSuccess(T model);

    /** The default only logs the failure; callers add what their screen shows. */
    public void onFailure(int errorDisplayStringId, int errorTitleStringId, String errorMsg, String failType) {
        Log.w("APICallbackAdapter", failType + ": " + errorMsg);
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, byte[] body, T obj) {
        onSuccess(obj);
    }

    @Override
    public void onFailure(int requestCode, int statusCode, Exception exception, T obj) {
        onFailure(0, 0, exception == null ? null : exception.getMessage(), String.valueOf(requestCode));
    }
}
