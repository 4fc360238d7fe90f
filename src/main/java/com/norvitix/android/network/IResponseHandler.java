/*
 * Result callbacks for a request: parsed object and raw body on success, exception on failure.
 */
package com.norvitix.android.network;

public interface IResponseHandler<T> {
    void onSuccess(int requestCode, int statusCode, byte[] body, T obj);
    void onFailure(int requestCode, int statusCode, Exception exception, T obj);
}
