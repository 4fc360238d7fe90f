/*
 * Runs the add-card flow against the payment gateway. createSession gets a session through
 * UserPrefManager, updateSession sends the card fields to the gateway SDK under that session,
 * check3dsEnrollment asks whether 3-D Secure applies and may open the SDK's 3DS screen, and
 * onConfirmPayment sends the session to store the card. Each step reports only through mCallback
 * and none starts the next, so the caller sequences them from the callbacks. cardName,
 * isTempSaveCard and mSessionModel carry state between steps, and backend requests are tagged with
 * the class name so onDetach can cancel them.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.app.Activity;

import com.alipay.android.phone.mrpc.core.HttpException;
import com.sylatix.gateway.android.sdk.Gateway;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import java.util.UUID;

import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;

public class CreditCardGatewayAddCardHandler extends CreditCardGatewayHandler {

    public CreditCardGatewayAddCardHandler(CreditCardGatewayInteractor.OnGateWayCallback gateWayCallback) {
        super(gateWayCallback);
    }

    @Override
    public void createSession(int regionId, String cardName) {
        // Kept for onConfirmPayment, which sends it as the card's display name.
        this.cardName = cardName;
        // The class name is the request tag, so onDetach can cancel this call. This flow is the
        // Mastercard gateway's (MPGS), with no card BIN rule.
        UserPrefManager.getInstance().addCardCreateSession(regionId, PaymentGateway.MPGS, null, new IResponseHandler<CreditCardSessionModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCardSessionModel responseModel) {
                // A successful response with no body is dropped without any callback.
                if (responseModel != null && mCallback != null) {
                    mCallback.onSessionCreated(responseModel);
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCardSessionModel responseModel) {
                if (mCallback != null) {
                    // Reports the request id with reason 0; the exception itself is not passed on.
                    mCallback.onFailed(requestId, 0);
                }
            }
        }, getClass().getName());
    }

    @Override
    public GatewayMap createGateWayMap(String cardNumber, String securityCode, String expiryMonth, String expiryYear) {
        // The expiry keys must match the ones the three-argument updateSession reads back after a
        // successful update.
        return new GatewayMap()
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", securityCode)
                .set("sourceOfFunds.provided.card.expiry.month", expiryMonth)
                .set("sourceOfFunds.provided.card.expiry.year", expiryYear);
    }

    @Override
    public void updateSession(final CreditCardSessionModel sessionModel, int regionId, String cardNumber, final String securityCode, String expiryMonth, String expiryYear) {
        // A new SDK client is built on each call from the merchant id and region code in the
        // session response.
        Gateway gateway = new Gateway();
        gateway.setMerchantId(sessionModel.merchantId);
        gateway.setRegion(convertValueToRegion(sessionModel.region));

        GatewayMap request = createGateWayMap(cardNumber, securityCode, expiryMonth, expiryYear);

        // Final copies let the anonymous callback capture the expiry values.
        final String finalExpiryYear = expiryYear;
        final String finalExpiryMonth = expiryMonth;
        gateway.updateSession(sessionModel.sessionId, sessionModel.version, request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                // The expiry is written into the model only after the gateway accepts the card, so
                // a failed update leaves the old values.
                sessionModel.expiryYear = finalExpiryYear;
                sessionModel.expiryMonth = finalExpiryMonth;
                if (mCallback != null) {
                    mCallback.onSessionUpdated(sessionModel);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // -1 marks a failure with no HTTP status; with an HttpException the status is
                // reported instead, and only a 400 status gets reason 2000, every other code
                // reason 0.
                int code = -1;
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    code = httpException.getCode();
                }
                if (mCallback != null) {
                    mCallback.onFailed(code, code == 400 ? 2000 : 0);
                }
            }
        });
    }

    @Override
    public void updateSession(final CreditCardSessionModel sessionModel, int regionId, final GatewayMap request) {
        Gateway gateway = new Gateway();
        gateway.setMerchantId(sessionModel.merchantId);
        gateway.setRegion(convertValueToRegion(sessionModel.region));


        gateway.updateSession(sessionModel.sessionId, sessionModel.version, request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                // A value that isn't a String throws ClassCastException here; it is caught so the
                // callback still fires, with the expiry left unchanged or only partly set.
                try {
                    sessionModel.expiryYear = (String) request.get("sourceOfFunds.provided.card.expiry.year");
                    sessionModel.expiryMonth = (String) request.get("sourceOfFunds.provided.card.expiry.month");
                } catch (Exception e) {

                }

                if (mCallback != null) {
                    mCallback.onSessionUpdated(sessionModel);
                }
                // Stored for onConfirmPayment's null fallback, and only after the callback, so a
                // confirm made from inside onSessionUpdated with a null model still sees the
                // earlier value.
                mSessionModel = sessionModel;
            }

            @Override
            public void onError(Throwable throwable) {
                // -2 rather than -1, so a non-HTTP failure here reports a different code from one
                // in the six-argument overload.
                int code = -2;
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    code = httpException.getCode();
                }
                if (mCallback != null) {
                    mCallback.onFailed(code, code == 400 ? 2000 : 0);
                }
            }
        });
    }

    @Override
    public void check3dsEnrollment(final CreditCardSessionModel sessionModel, int regionId, final Activity context) {
        // The 3DS id is the first group of a random UUID, eight hex digits: "3f2a9c10-..." gives
        // "3f2a9c10".
        String s = UUID.randomUUID().toString();
        final String threeDSecureId = s.substring(0, s.indexOf('-'));
        // The query is appended only when the URL has no "sessionId" yet, so repeated checks do
        // not add it twice; they replace only the 3DS id in it.
        int idIndex = sessionModel.redirectUrl.lastIndexOf("&3DSecureId=");
        if (!sessionModel.redirectUrl.contains("sessionId")) {
            // Example: redirect R, session S and id 3f2a9c10 give
            // R?sessionId=S&3DSecureId=3f2a9c10.
            sessionModel.redirectUrl = sessionModel.redirectUrl + "?sessionId=" + sessionModel.sessionId + "&3DSecureId=" + threeDSecureId;
        } else if (idIndex >= 0) {
            sessionModel.redirectUrl = sessionModel.redirectUrl.substring(0, idIndex) + "&3DSecureId=" + threeDSecureId;
        }
        // The model sent to the backend carries the same id as the redirect URL.
        sessionModel.threeDSecureId = threeDSecureId;
        String request = GSON.toJson(sessionModel);


        UserPrefManager.getInstance().checkCard3ds(regionId, sessionModel, new IResponseHandler<CreditCard3dsModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCard3dsModel responseModel) {
                // When 3DS is needed the caller is told first, then the SDK's 3DS screen opens
                // with the response's HTML; without an Activity only the callback runs.
                if (responseModel.need3DSecure) {
                    if (mCallback != null) {
                        mCallback.on3DSIsRequired(sessionModel, responseModel);
                    }
                    if (context != null) {
                        Gateway.start3DSecureActivity(context, responseModel.contentHTML);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.on3DSNotRequired(sessionModel);
                    }
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCard3dsModel responseModel) {
                if (mCallback != null) {
                    // The reason code comes from the error body when there is one, else 0.
                    mCallback.onFailed(requestId, responseModel != null ? responseModel.reasonCode : 0);
                }
            }
        }, getClass().getName());

    }

    @Override
    public void onConfirmPayment(int regionId, CreditCardSessionModel sessionModel) {
        // A null model falls back to the one stored by the three-argument updateSession; if
        // neither exists the next line throws NullPointerException, so that update must have
        // succeeded first.
        if (sessionModel == null) {
            sessionModel = mSessionModel;
        }
        // The name from createSession and the flag from setTempSaveCard are written into the model
        // just before it is sent.
        sessionModel.cardDisplayName = cardName;
        sessionModel.tempSaveCard = isTempSaveCard;
        String request = GSON.toJson(sessionModel);
        UserPrefManager.getInstance().addCardComplete(regionId, sessionModel, new IResponseHandler<CreditCardModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCardModel responseModel) {
                if (mCallback != null) {
                    mCallback.onPaymentCompleted(responseModel);
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCardModel responseModel) {
                if (mCallback != null) {
                    mCallback.onFailed(requestId, responseModel != null ? responseModel.reasonCode : 0);
                }
            }
        }, getClass().getName());
    }

    @Override
    public void onDetach() {
        // Cancels pending backend requests tagged with this class's name; gateway SDK calls are
        // not cancelled here.
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

}
