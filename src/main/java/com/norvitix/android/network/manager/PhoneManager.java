/*
 * Sends a phone verification code and checks the code the user enters, both as POSTs without an
 * auth token to OR_V3 endpoints. The caller's token string is the request body; for sending, it
 * gains type and source fields when it parses as a JSON object. The send path embeds the national
 * code, and its error callback first tries to read a verification result from the error body
 * before falling back to the inherited error handling. The singleton is created on first use
 * through a holder class.
 */
package com.norvitix.android.network.manager;

import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtils;

public class PhoneManager extends NorviTixLegacyApiManager {

    public static final String VERIFY_PHONE = "/api/v3/user/validate/phone/confirmCode";
    /**
     * The %s takes the national code, passed to requestApi as the type path parameter.
     */
    public static final String SEND_PHONE_VERIFICATION_CODE = "/api/v3/user/send/phone/%s/confirmCode";

    /**
     * Holder class: the JVM initialises INSTANCE only when getInstance first touches this class,
     * and class initialisation is thread-safe, so no locking is needed.
     */
    static class PhoneManagerHelper {
        private static PhoneManager INSTANCE = new PhoneManager();

        private PhoneManagerHelper() {
        }
    }

    private PhoneManager() {

    }

    public static PhoneManager getInstance() {
        return PhoneManagerHelper.INSTANCE;
    }

    /** The booking flow's form: no source and no captcha request id. */
    public void sendPhoneVerificationCode(String token, String nationalCode, int countryId, IResponseHandler<RegisterVerificationPhoneModel> listener, Object tag) {
        sendPhoneVerificationCode(token, nationalCode, countryId, null, null, listener, tag);
    }

    public void sendPhoneVerificationCode(String token, String nationalCode, int countryId, String source, String captchaRequestId, final IResponseHandler<RegisterVerificationPhoneModel> listener, Object tag) {

        Map<String, String> headers = new HashMap<>();
        // The captcha header is added only for a non-empty request id; otherwise the header map
        // goes out empty.
        if (!StringUtils.isEmpty(captchaRequestId)) {
            headers.put("x-captcha-requestId", captchaRequestId);
        }

        Map<String, String> pathParam = new HashMap<>();
        // For example, nationalCode XY makes the path /api/v3/user/send/phone/XY/confirmCode.
        pathParam.put("type", nationalCode);
            if (token != null) {
                try {
                    // The token must parse as a JSON object to be enriched; for example,
                    // {"phone":"1"} with nationalCode XY and source s gains "type":"XY" and
                    // "source":"s". A token that is not JSON hits the ignored JSONException and is
                    // sent unchanged.
                    JSONObject jsonObject = new JSONObject(token);
                    if (!TextUtils.isEmpty(nationalCode))
                        jsonObject.put("type", nationalCode);
                    if (!TextUtils.isEmpty(source))
                        jsonObject.put("source", source);
                    token = jsonObject.toString();
                } catch (JSONException ignored) {
                }
            }
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // The listener is used without a null check, so callers must pass one.
                String json = new String(response.data);

                Gson gson = new Gson();
                RegisterVerificationPhoneModel apiResult = null;
                try {
                    apiResult = gson.fromJson(json, RegisterVerificationPhoneModel.class);
                } catch (Exception e) {
                    ApiManager.sendLog(response, e);
                    if (json.contains("<html>")) {
                        listener.onFailure(9999, 0, new NetworkError(), null);
                        return;
                    }
                }

                // Any 200 or 304 is success even when apiResult is null; other statuses fail but
                // still hand over the decoded result.
                if ((response.statusCode == 200 || response.statusCode == 304)) {
                    listener.onSuccess(response.statusCode, 0,
                            response.data, apiResult);
                } else {
                    listener.onFailure(response.statusCode, 0,
                            new NetworkError(), apiResult);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // An error response may still carry a verification result in its body
                    try {
                        // If networkResponse is null, reading its data throws and the catch falls
                        // back to handleGlobalErrorResponse; a body that Gson cannot parse takes
                        // the same path.
                        NetworkResponse errorRes = error.networkResponse;
                        String json = new String(errorRes.data);

                        Gson gson = new Gson();
                        RegisterVerificationPhoneModel apiResult = gson.fromJson(json, RegisterVerificationPhoneModel.class);

                        // The error's own status goes to onSuccess; for example, a 400 whose body
                        // decodes reaches onSuccess with 400, so callers must check the status
                        // code.
                        listener.onSuccess(errorRes.statusCode, 0,
                                errorRes.data, apiResult);
                    } catch (Exception exception) {
                        handleGlobalErrorResponse(listener, error);
                    }
                }
            }
        };

        // POST with the possibly enriched token as body, the captcha header map and the type path
        // parameter.
        requestApi(false, PhoneApiMethodEnum.sendPhoneVerificationCode, CountryUrlMapping.mapping(countryId), headers, pathParam, null, token, Request.Method.POST, apiListener, tag, false, false);
    }

    public void verifyPhone(String token, int countryId, final IResponseHandler<String> listener, Object tag) {
        ApiListener apiListener = new ApiListener() {
            @Override
            public void onResponse(ApiResponse response) {
                String json = new String(response.data);
                // The raw body text is the payload either way; nothing is decoded.
                if ((response.statusCode == 200 || response.statusCode == 304)) {
                    listener.onSuccess(response.statusCode, 0,
                            response.data, json);
                } else {
                    listener.onFailure(response.statusCode, 0,
                            new NetworkError(), json);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error produces no callback.
                if (error != null) {
                    handleGlobalErrorResponse(listener, error);
                }
            }
        };

        requestApi(false, PhoneApiMethodEnum.verifyPhone, CountryUrlMapping.mapping(countryId), null, null, null, token, Request.Method.POST, apiListener, tag, false, false);
    }


    /**
     * Both constants override the path, parameter and auth members, so only getTimeOut and
     * getEndpointType come from the enum body.
     */
    public enum PhoneApiMethodEnum implements ApiConstants.ApiMethod {

        sendPhoneVerificationCode() {
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Fills the %s with the type entry, which holds the national code.
                return String.format(getPath(), params.get("type"));
            }

            @Override
            public String getPath() {
                return SEND_PHONE_VERIFICATION_CODE;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        },
        verifyPhone() {
            @Override
            public boolean hasParameterizedPath() {
                return true;
            }

            @Override
            public boolean isNeedAuthToken() {
                return false;
            }

            @Override
            public String getPath(Map<String, String> params) {
                // Fixed path; the parameter map is ignored even though hasParameterizedPath
                // reports true.
                return getPath();
            }

            @Override
            public String getPath() {
                return VERIFY_PHONE;
            }

            @Override
            public boolean shouldRetry() {
                return true;
            }
        };

        @Override
        public int getTimeOut() {
            return 20000;
        }

        @Override
        public EndpointTypeEnum getEndpointType() {
            return EndpointTypeEnum.OR_V3;
        }

        @Override
        public String getPath(Map<String, String> params) {
            return getPath();
        }

        @Override
        public boolean hasParameterizedPath() {
            return false;
        }

        @Override
        public boolean isNeedAuthToken() {
            return false;
        }
    }
}
