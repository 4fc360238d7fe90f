package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.brirara.android.UsdkThreeDS2ServiceImpl;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.emvco.threeds.core.exceptions.ErrorResponseException;
import org.json.JSONObject;

/**
 * Runs each network call on an AsyncTask, so callbacks are called from onPostExecute on the main
 * thread.
 */
final class AsyncHttpTasks {

    private static final String TAG = "com.brirara.android.L";

    /**
     * Use this callback when the {@link #sendGenericRequest(String, Map, JSONObject, boolean, ResultCallback)} request has finished.
     */
    interface ResultCallback {
        /**
         * Call this method on {@link #sendGenericRequest(String, Map, JSONObject, boolean, ResultCallback)} success.
         *
         * @param response result of the network request as string
         * @param contentType used content type
         */
        void onSuccess(String response, String contentType);

        /**
         * Call this method on {@link #sendGenericRequest(String, Map, JSONObject, boolean, ResultCallback)} error.
         *
         * @param e error
         */
        void onError(Exception e);

        /**
         * Call this method on {@link #sendGenericRequest(String, Map, JSONObject, boolean, ResultCallback)} timeout.
         *
         * @param e error
         */
        void onTimeout(Exception e);
    }

    /**
     * Use this callback when the {@link #loadImage(String, BitmapCallback)} has finished.
     */
    interface BitmapCallback {
        /**
         * Call this method on {@link #loadImage(String, BitmapCallback)} success.
         *
         * @param bmp loaded image, or NULL if the loading fails
         */
        void onBitmapLoaded(Bitmap bmp);
    }

    /**
     * Sends request via new thread.
     *
     * @param targetUrl      target url to send request
     * @param headers        headers to use
     * @param body           body to send
     * @param checkResponseCode flag passed on to the HTTP requester
     * @param resultCallback result callback
     */
    static void sendGenericRequest(String targetUrl, Map<String, String> headers, JSONObject body, boolean checkResponseCode, ResultCallback resultCallback) {
        new AsyncTask<Void, Void, Void>() {
            String response;
            String contentType;
            Exception error;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The caller's headers are copied, not changed. A null map throws here and is
                    // reported through onError.
                    Map<String, String> allHeaders = new HashMap<>();
                    allHeaders.putAll(headers);
                    // Put after putAll, so it replaces a caller value stored under exactly this
                    // key. Keys are case-sensitive, so a "content-type" entry would stay in the
                    // map as well.
                    allHeaders.put("Content-Type", "application/JSON; charset=UTF-8");

                    Log.d(TAG, "Sending generic request");
                    // A null body also fails here and ends in onError.
                    HttpRequester.HttpResult result = new HttpRequester().sendHttpPost(body.toString(), targetUrl, allHeaders, checkResponseCode);
                    Log.d(TAG, "Generic request: Received transaction status: " + result.transactionStatus);
                    // The body is decoded before the status check, so an error response still
                    // carries its text into ErrorResponseException.
                    response = new String(result.responseBody, UsdkThreeDS2ServiceImpl.indexOfKeyframe);
                    // contentType keeps its value even when the request ends in an error, but only
                    // onSuccess passes it on.
                    if (TextUtils.isEmpty(contentType = result.contentType)) {
                        Log.d(TAG, "Generic request: Received empty 'Content-Type' header");
                    } else {
                        Log.d(TAG, "Generic request: Received 'Content-Type' header: " + contentType);
                    }
                    if (TextUtils.isEmpty(response)) {
                        Log.d(TAG, "Generic request: Received empty response");
                    } else {
                        Log.d(TAG, "Generic request: Received response: " + response);
                    }
                    // Only 200 counts as success. Any other status, including other 2xx codes such
                    // as 204, reaches onError with the status and body.
                    if (result.transactionStatus != HttpURLConnection.HTTP_OK) {
                        error = new ErrorResponseException(result.transactionStatus, response);
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Generic request failed: ", e);
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Exactly one callback fires. A SocketTimeoutException is kept apart from every
                // other failure, including ErrorResponseException.
                if (error == null) {
                    resultCallback.onSuccess(response, contentType);
                } else if (error instanceof SocketTimeoutException) {
                    resultCallback.onTimeout(error);
                } else {
                    resultCallback.onError(error);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Loads image form the given URL.
     *
     * @param iconUrl  URL to the image
     * @param callback receives loaded bitmap
     */
    static void loadImage(String iconUrl, BitmapCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            Bitmap bmp = null;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    HttpRequester.HttpResult res = new HttpRequester().sendHttpGet(iconUrl);
                    // The image is decoded only when isSSLenabled is set; otherwise bmp stays
                    // null.
                    if (res.isSSLenabled) {
                        // decodeByteArray returns null for bytes that are not a decodable image.
                        bmp = BitmapFactory.decodeByteArray(res.responseBody, 0, res.responseBody.length);
                    }
                } catch (Exception e) {
                    // Failures are only logged. The callback still runs, and then receives null.
                    Log.d(TAG, "Getting image failed: ", e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                callback.onBitmapLoaded(bmp);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Sends the Erro message to the ACS on a new thread.
     *
     * @param erro error
     */
    static void sendErrorToAcs(final ErroMessage erro) {
        // No result reaches the caller. Errors, timeouts and any response are only logged.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String baseJSON = erro.toJson();
                    Log.d(TAG, "Sending Erro to ACS");
                    HttpRequester.HttpResult result = new HttpRequester().sendHttpPostWithContentType(baseJSON, erro.targetUrl, "application/JSON; charset=UTF-8");
                    // The response is read only for logging.
                    String response = new String(result.responseBody, UsdkThreeDS2ServiceImpl.indexOfKeyframe);
                    String contentType = result.contentType;
                    if (TextUtils.isEmpty(contentType)) {
                        Log.d(TAG, "Received empty 'Content-Type' header from ACS");
                    } else {
                        Log.d(TAG, "Received 'Content-Type' header from ACS: " + contentType);
                    }
                    if (TextUtils.isEmpty(response)) {
                        Log.d(TAG, "Received empty response from ACS");
                    } else {
                        Log.d(TAG, "Received response from ACS: " + response);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error during sending Erro: ", e);
                }
                return null;
            }
        }.execute();
    }

    /**
     * Sends CReq to ACS using new thread.
     *
     * @param cReq     cReq data
     * @param callback callback
     */
    static void sendCReq(final ChallengeRequest cReq, final ResultCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            Exception error;
            String response;
            String contentType;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String baseJSON = cReq.serialize();
                    Log.d(TAG, "Sending CReq to ACS");
                    // This method checks no HTTP status itself, so whatever HttpRequester returns
                    // goes to onSuccess.
                    HttpRequester.HttpResult result = new HttpRequester()
                            .sendHttpPostWithContentType(baseJSON, cReq.acsUrl, "application/jose; charset=UTF-8");
                    response = new String(result.responseBody, UsdkThreeDS2ServiceImpl.indexOfKeyframe);
                    if (TextUtils.isEmpty(contentType = result.contentType)) {
                        Log.d(TAG, "Received empty 'Content-Type' header from ACS");
                    } else {
                        Log.d(TAG, "Received 'Content-Type' header from ACS: " + contentType);
                    }
                    if (TextUtils.isEmpty(response)) {
                        Log.d(TAG, "Received empty response from ACS");
                    } else {
                        Log.d(TAG, "Received response from ACS: " + response);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error during sending CReq: ", e);
                    error = e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Dispatches like sendGenericRequest: timeouts go to onTimeout and every other
                // exception to onError.
                if (error == null) {
                    callback.onSuccess(response, contentType);
                } else if (error instanceof SocketTimeoutException) {
                    callback.onTimeout(error);
                } else {
                    callback.onError(error);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }
}
