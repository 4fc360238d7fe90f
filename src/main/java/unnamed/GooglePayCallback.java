package unnamed;

import org.json.JSONObject;

/**
 * Receives the outcome of a Google Pay request (PaymentMethodsFragment implements it and registers
 * itself with GooglePayManager.setCallback).
 */
public interface GooglePayCallback {

    void onGooglePaySuccess(JSONObject paymentData);

    void onGooglePayCancelled();

    void onGooglePayError(Boolean isApiLevel21Plus, String errorMessage);
}
