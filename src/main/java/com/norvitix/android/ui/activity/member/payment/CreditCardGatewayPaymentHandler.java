/*
 * Runs the card payment flow with the payment gateway. createSession gets a session through
 * PaymentManager, updateSession sends the card fields to the gateway SDK, check3dsEnrollment asks
 * whether 3-D Secure applies and may open the SDK's 3DS screen, and onConfirmPayment completes the
 * payment. Every step reports through mCallback and none starts the next, so the caller sequences
 * them from the callbacks. The 3DS result is kept in need3dSecure and decides whether the confirm
 * request carries the 3DS id; requests are tagged with the class name for onDetach to cancel.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.app.Activity;

import com.alipay.android.phone.mrpc.core.HttpException;
import com.sylatix.gateway.android.sdk.Gateway;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import java.util.UUID;

import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;

class CreditCardGatewayPaymentHandler extends CreditCardGatewayHandler {

    /**
     * False until a 3DS check returns a body; a failed check leaves the previous value.
     */
    private boolean need3dSecure;

    public CreditCardGatewayPaymentHandler(CreditCardGatewayInteractor.OnGateWayCallback gateWayCallback) {
        super(gateWayCallback);
    }

    @Override
    protected void createSession(int regionId, String cardName) {
        this.cardName = cardName;
        // A Mastercard gateway (MPGS) session; -1: no POI and no transaction given.
        PaymentManager.getInstance().createSession(regionId, -1, -1, PaymentGateway.MPGS, null, null, new IResponseHandler<CreditCardSessionModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCardSessionModel responseModel) {
                // A success with an empty body produces no callback.
                if (responseModel != null && mCallback != null) {
                    mCallback.onSessionCreated(responseModel);
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCardSessionModel responseModel) {
                if (mCallback != null) {
                    // Reports the request id with reason 0.
                    mCallback.onFailed(requestId, 0);
                }
            }
        }, getClass().getName());
    }

    @Override
    protected GatewayMap createGateWayMap(String cardNumber, String securityCode, String expiryMonth, String expiryYear) {
        // The caller may build this map itself and pass it to the three-argument updateSession
        // instead of passing raw card fields.
        return new GatewayMap()
                .set("sourceOfFunds.provided.card.number", cardNumber)
                .set("sourceOfFunds.provided.card.securityCode", securityCode)
                .set("sourceOfFunds.provided.card.expiry.month", expiryMonth)
                .set("sourceOfFunds.provided.card.expiry.year", expiryYear);
    }

    @Override
    protected void updateSession(final CreditCardSessionModel sessionModel, int regionId, String cardNumber, final String securityCode, String expiryMonth, String expiryYear) {
        // A new SDK client per call, configured from the merchant id and region code in the
        // session response.
        Gateway gateway = new Gateway();
        gateway.setMerchantId(sessionModel.merchantId);
        gateway.setRegion(convertValueToRegion(sessionModel.region));

        GatewayMap request = createGateWayMap(cardNumber, securityCode, expiryMonth, expiryYear);
        gateway.updateSession(sessionModel.sessionId, sessionModel.version, request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                // Unlike the add-card flow, the expiry is not copied into the model and
                // mSessionModel is not set, so a confirm with a null model needs the
                // three-argument update.
                if (mCallback != null) {
                    mCallback.onSessionUpdated(sessionModel);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // -1 when the failure has no HTTP status; otherwise the status is reported, and
                // only 400 maps to reason 2000.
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
    protected void updateSession(final CreditCardSessionModel sessionModel, int regionId, final GatewayMap request) {
        Gateway gateway = new Gateway();
        gateway.setMerchantId(sessionModel.merchantId);
        gateway.setRegion(convertValueToRegion(sessionModel.region));

        gateway.updateSession(sessionModel.sessionId, sessionModel.version, request, new GatewayCallback() {
            @Override
            public void onSuccess(GatewayMap response) {
                if (mCallback != null) {
                    mCallback.onSessionUpdated(sessionModel);
                }
                // Set after the callback, as the fallback for onConfirmPayment(regionId, null).
                mSessionModel = sessionModel;
            }

            @Override
            public void onError(Throwable throwable) {
                // -2 keeps a non-HTTP failure here apart from -1 in the six-argument overload.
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
    protected void check3dsEnrollment(final CreditCardSessionModel sessionModel, int regionId, final Activity context) {
        // Eight hex digits from the first group of a random UUID: "3f2a9c10-..." gives "3f2a9c10".
        String s = UUID.randomUUID().toString();
        final String threeDSecureId = s.substring(0, s.indexOf('-'));
        // The URL gets the query only once. Later checks replace only the 3DS id in it.
        int idIndex = sessionModel.redirectUrl.lastIndexOf("&3DSecureId=");
        if (!sessionModel.redirectUrl.contains("sessionId")) {
            // Example: redirect R, session S and id 3f2a9c10 give
            // R?sessionId=S&3DSecureId=3f2a9c10.
            sessionModel.redirectUrl = sessionModel.redirectUrl + "?sessionId=" + sessionModel.sessionId + "&3DSecureId=" + threeDSecureId;
        } else if (idIndex >= 0) {
            sessionModel.redirectUrl = sessionModel.redirectUrl.substring(0, idIndex) + "&3DSecureId=" + threeDSecureId;
        }
        // Sent to the backend now, and cleared again by onConfirmPayment if the check says 3DS
        // isn't needed.
        sessionModel.threeDSecureId = threeDSecureId;
        String request = GSON.toJson(sessionModel);


        PaymentManager.getInstance().checkThreeDs(regionId, sessionModel, new IResponseHandler<CreditCard3dsModel>() {
            @Override
            public void onSuccess(int requestId, int regionId, byte[] data, CreditCard3dsModel responseModel) {
                // A null body yields no callback at all and keeps the earlier need3dSecure.
                if (responseModel != null) {
                    need3dSecure = responseModel.need3DSecure;
                    if (responseModel.need3DSecure) {
                        if (mCallback != null) {
                            mCallback.on3DSIsRequired(sessionModel, responseModel);
                        }
                        // The caller is told before the SDK's 3DS screen opens; with no Activity
                        // only the callback runs.
                        if (context != null) {
                            Gateway.start3DSecureActivity(context, responseModel.contentHTML);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.on3DSNotRequired(sessionModel);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int requestId, int regionId, Exception ex, CreditCard3dsModel responseModel) {
                if (mCallback != null) {
                    // The reason code is taken from the error body when present, else 0.
                    mCallback.onFailed(requestId, responseModel != null ? responseModel.reasonCode : 0);
                }
            }
        }, getClass().getName());

    }

    @Override
    protected void onConfirmPayment(int regionId, CreditCardSessionModel sessionModel) {
        // Falls back to the model saved by the three-argument updateSession; a caller passing null
        // must have had that update succeed first.
        if (sessionModel == null) {
            sessionModel = mSessionModel;
        }
        // Without a 3DS requirement, including when no check has run, the id is cleared before the
        // model is sent, so completion goes without it.
        if (!need3dSecure) {
            sessionModel.threeDSecureId = null;
        }
        String request = GSON.toJson(sessionModel);
        PaymentManager.getInstance().completePayment(regionId, CreditCard3dsSessionRequest.createRequest(sessionModel, null, null, null), new IResponseHandler<CreditCardModel>() {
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
        // Cancels backend requests tagged with this class's name; gateway SDK calls are not
        // cancelled here.
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

}
