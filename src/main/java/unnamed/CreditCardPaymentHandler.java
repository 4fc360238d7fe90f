/*
 * Runs a card-adding flow against a payment gateway and reports each outcome to the listener.
 * submitCard matches the card's BIN range and checks the bank against any required membership
 * point type, then the private createSession asks the backend for a session. updateSession
 * initializes the gateway SDK and sends the card details. showSession requests 3-D Secure
 * initialization, then handleSession checks whether 3-D Secure is needed. The public createSession
 * finishes by looking up the stored card number and completing the add. The inProgress flag lets
 * only one session creation start at a time, and two session-keyed maps carry the card number and
 * bank name from the earlier steps to the final one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alipay.android.phone.mrpc.core.HttpException;
import com.google.gson.Gson;
import com.sylatix.gateway.android.sdk.GatewayAPI;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayMapUtilsKt;
import com.sylatix.gateway.android.sdk.GatewaySDK;
import com.sylatix.gateway.android.sdk.InitializationCallback;
import com.sylatix.gateway.android.sdk.NorviTixGateway;
import com.sylatix.gateway.android.sdk.Session;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.CardBinRangeMatchResult;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.belritec.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public class CreditCardPaymentHandler extends CreditCardHandler {

    /**
     * Card number read from the card info in updateSession, keyed by session id; removed by the
     * public createSession, so each entry is used at most once.
     */
    private final ConcurrentHashMap<String, String> cardNumbers;
    /**
     * Bank name from BIN matching, keyed by session id; stored only when both the session id and
     * the bank name are non-null, and removed in the final step.
     */
    private final ConcurrentHashMap<String, String> sessionBinCountries;
    /**
     * Gate for the flow: set by the private createSession, cleared by the failure callbacks, by a
     * completed add and by resetPending.
     */
    private final AtomicBoolean inProgress;

    public CreditCardPaymentHandler(CreditCardGatewayInteractor.PaymentCallback yieldListener) {
        super(yieldListener);

        cardNumbers = new ConcurrentHashMap<>();
        sessionBinCountries = new ConcurrentHashMap<>();
        inProgress = new AtomicBoolean(false);
    }

    @Override
    public void submitCard(int objId, String displayName, int version, int tokenId, PaymentGateway gateway, String cardNumber, String cardLabel, String membershipPointType) {
        this.cardDisplayName = displayName;
        // Spaces are stripped before matching, so "4111 1111 1111 1111" is matched as
        // "4111111111111111"; the display name set above is later copied onto the session model in
        // requestAddCardComplete.
        CardBinRangeMatcher.matchCardBinRange((NorviTixApplication) NorviTixApplication.getAppInstance(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis()),
                cardNumber.replaceAll(" ", ""), ((result, bank) -> {
                    // The matched card must belong to the bank required by the membership point type
                    if (membershipPointType != null && !membershipPointType.equals(bank)) {
                        // A null bank also fails the check when a membership point type is given,
                        // because null does not equal a non-null string.
                        inProgress.set(false);
                        if (listener != null) {
                            listener.onResult(CreditCardGatewayInteractor.FailedReason.NOT_TARGET_BANK.getId(), 0);
                        }
                    } else {
                        // Proceeds only if no other session creation holds the gate.
                        createSession(objId, gateway, result, bank);
                    }
                    return Unit.INSTANCE;
                }), (reason -> {
                    // The matcher's own reason code is passed through unchanged, with 0 as the
                    // second argument.
                    inProgress.set(false);
                    if (listener != null) {
                        listener.onResult(reason, 0);
                    }
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void sendCardWithParameters(int objId, String displayName, int version, int tokenId, PaymentGateway gateway, String cardNumber, String cardLabel, PaymentParameters params) {
        // Null params give a null membership point type, which lets any bank pass the check in
        // submitCard.
        String membershipPointType = params == null ? null : params.getMembershipPointType();
        submitCard(objId, displayName, version, tokenId, gateway, cardNumber, cardLabel, membershipPointType);
    }

    private void createSession(int objId, PaymentGateway gateway, CardBinRangeMatchResult cardBinRangeMatchResult, String bankName) {
        // If the gate is already held the call returns silently, with no listener callback.
        if (!inProgress.compareAndSet(false, true)) {
            return;
        }

        UserPrefManager.getInstance()
                .addCardCreateSession(objId, gateway, cardBinRangeMatchResult, new IResponseHandler<CreditCardSessionModel>() {
                    @Override
                    public void onFailure(int objId, int requestId, Exception exception, CreditCardSessionModel response) {
                        onSessionError(objId, requestId, exception, response);
                    }

                    @Override
                    public void onSuccess(int objId, int requestId, byte[] rawResponse, CreditCardSessionModel response) {
                        onSessionCreated(objId, requestId, rawResponse, response);
                    }

                    public void onSessionCreated(int objId, int requestId, byte[] rawResponse, CreditCardSessionModel response) {
                        if (response != null) {
                            // Attaches the match result to the session so later steps can read it
                            // from the model.
                            response.cardBinRangeMatchResult = cardBinRangeMatchResult;

                            if (cardBinRangeMatchResult != null) {
                                if (response.sessionId != null && bankName != null) {
                                    sessionBinCountries.put(response.sessionId, bankName);
                                }
                            }

                            if (listener != null) {
                                // The gate stays set after a session is created because the flow
                                // continues in updateSession. A null response gets no callback and
                                // leaves the gate set.
                                listener.onSessionCreated(response);
                            }
                        }
                    }

                    @SuppressWarnings("unused")
                    public void onSessionError(int objId, int requestId, Exception exception, CreditCardSessionModel response) {
                        // Clears the gate so a new card submission can start after this failure.
                        inProgress.set(false);

                        if (listener != null) {
                            // Reports the failure with the request's objId as the first argument
                            // and 0 as the second.
                            listener.onResult(objId, 0);
                        }
                    }
                }, getClass().getName());
    }

    @Override
    public GatewayMap buildCardInfo(String cardNumber, String expiry, String cvv, String saveCard) {
        // Builds a fresh map on each call, so card info from earlier calls does not carry over.
        return GatewayMapUtilsKt.addCardInfo(new GatewayMap(), cardNumber, expiry, cvv, saveCard);
    }

    @Override
    public void updateSession(CreditCardSessionModel sessionModel, GatewayMap cardInfo, int orderId, CreditCardUpdateRequest request) {

        try {
            // A failed or non-string read is only logged; the final step then finds no number for
            // this session and reports -10.
            Object number = cardInfo.get("sourceOfFunds.provided.card.number");
            if (number instanceof String) {
                cardNumbers.put(sessionModel.sessionId, (String) number);
            }
        } catch (Exception e) {
            Log.e("Cannot get card number", e);
        }

        // The SDK is initialized on every call with the session's merchant fields, each null field
        // replaced by an empty string.
        GatewaySDK.initialize((NorviTixApplication) NorviTixApplication.getAppInstance(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis()),
                sessionModel.merchantId == null ? "" : sessionModel.merchantId,
                sessionModel.merchantName == null ? "" : sessionModel.merchantName,
                sessionModel.merchantUrl == null ? "" : sessionModel.merchantUrl,
                GatewayMapUtilsKt.toMPGSRegion(sessionModel.region),
                new InitializationCallback() {
                    @Override
                    public void onSuccess() {
                        Session session;

                        // String concatenation turns a null field into the text "null" instead of
                        // throwing.
                        session = new Session(
                                "" + sessionModel.sessionId,
                                "" + sessionModel.amount,
                                "" + sessionModel.currency,
                                "" + sessionModel.version,
                                "" + sessionModel.paymentTransactionId
                        );

                        GatewayAPI.updateSession(
                                session,
                                new Gson().fromJson(new Gson().toJson(cardInfo), GatewayMap.class),
                                new GatewayCallback() {
                                    @Override
                                    public void onSuccess(GatewayMap response) {
                                        try {
                                            // If either value is not a String, the cast throws,
                                            // the error is logged and the listener is still
                                            // notified below.
                                            sessionModel.expiryYear = (String) response.get("sourceOfFunds.provided.card.expiry.year");
                                            sessionModel.expiryMonth = (String) response.get("sourceOfFunds.provided.card.expiry.month");
                                        } catch (Exception e) {
                                            Log.e("Error on read expiry", e);
                                        }

                                        if (listener != null) {
                                            listener.onSessionResult(sessionModel);
                                        }
                                        // Kept so that the public createSession can build a
                                        // request from it when it receives null.
                                        currentSession = sessionModel;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        int code;
                                        // Result code is the HTTP code, or -2 for any other error.
                                        // A 400 gives onResult(400, 2000); a network error without
                                        // a code gives onResult(-2, 0).
                                        if (e instanceof HttpException) {
                                            code = ((HttpException) e).getCode();
                                        } else {
                                            code = -2;
                                        }
                                        inProgress.set(false);

                                        if (listener != null) {
                                            listener.onResult(code, code == 400 ? 2000 : 0);
                                        }
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        int code;
                        // Same code mapping as the updateSession error, applied when SDK
                        // initialization itself fails.
                        if (e instanceof HttpException) {
                            code = ((HttpException) e).getCode();
                        } else {
                            code = -2;
                        }
                        inProgress.set(false);

                        if (listener != null) {
                            listener.onResult(code, code == 400 ? 2000 : 0);
                        }
                    }
                });

    }

    @Override
    protected void submitCardInfo(CreditCardSessionModel sessionModel, GatewayMap cardInfo, int orderId) {

        // No update request is passed on this path.
        updateSession(sessionModel, cardInfo, orderId, null);
    }

    @Override
    protected void requestThreeDsInit(CreditCardSessionModel sessionModel, int objId, Activity activity, IResponseHandler<CreditCard3dsInitModel> responseHandler) {

        UserPrefManager.getInstance().initCard3ds(objId, sessionModel, responseHandler, getClass().getName());
    }

    @Override
    protected void handleSession(CreditCardSessionModel sessionModel, int objId, Activity activity) {

        IResponseHandler<CreditCard3dsModel> responseHandler = new IResponseHandler<CreditCard3dsModel>() {
            @Override
            public void onFailure(int objId, int requestId, Exception exception, CreditCard3dsModel response) {
                onCheckError(objId, requestId, exception, response);
            }

            @Override
            public void onSuccess(int objId, int requestId, byte[] rawResponse, CreditCard3dsModel response) {
                onCheckSuccess(objId, requestId, rawResponse, response);
            }

            public void onCheckSuccess(int objId, int requestId, byte[] rawResponse, CreditCard3dsModel response) {
                // When 3-D Secure is needed and an activity exists, the HTML goes into an existing
                // 3-D Secure screen through update3dsInf if one is registered, or else a new
                // non-fullscreen 3-D Secure activity is started. Without an activity the listener
                // receives the data instead.
                if (response != null && response.need3DSecure) {
                    if (activity != null) {
                        if (NorviTixGateway.update3dsInf != null) {
                            NorviTixGateway.update3dsInf.setWebViewHtml(response.contentHTML);

                        } else {
                            NorviTixGateway.startNorviTix3DSecureActivity(activity, response.contentHTML, false);
                        }

                    } else {
                        if (listener != null) {
                            listener.onSession3ds(sessionModel, response);
                        }
                    }

                } else {
                    // No 3-D Secure needed: any open 3-D Secure screen is dismissed before the
                    // session is reported ready. The gate stays set because the final add step has
                    // not run yet.
                    if (NorviTixGateway.update3dsInf != null) {
                        NorviTixGateway.update3dsInf.dismissSuspendCallback();
                    }

                    if (listener != null) {
                        listener.onSessionReady(sessionModel);
                    }
                }
            }

            public void onCheckError(int objId, int requestId, Exception exception, CreditCard3dsModel response) {
                // Dismisses any open 3-D Secure screen before the failure is reported, so it does
                // not stay up after the check has failed.
                if (NorviTixGateway.update3dsInf != null) {
                    NorviTixGateway.update3dsInf.dismissSuspendCallback();
                }
                inProgress.set(false);

                if (listener != null) {
                    // Check failures are reported as CALL_3DS_CHECKING, with whatever response
                    // body came back.
                    listener.onGatewayCall(objId, response, CreditCardGatewayInteractor.OnGatewayCall.CALL_3DS_CHECKING);
                }
            }
        };

        UserPrefManager.getInstance().checkCard3ds(objId, sessionModel, responseHandler, getClass().getName());
    }

    @Override
    public void showSession(CreditCardSessionModel sessionModel, int objId, Activity activity) {

        IResponseHandler<CreditCard3dsInitModel> responseHandler = new IResponseHandler<CreditCard3dsInitModel>() {
            @Override
            public void onFailure(int objId, int requestId, Exception exception, CreditCard3dsInitModel response) {
                onInitError(objId, requestId, exception, response);
            }

            @Override
            public void onSuccess(int objId, int requestId, byte[] rawResponse, CreditCard3dsInitModel response) {
                onInitSuccess(objId, requestId, rawResponse, response);
            }

            // The parameter is named responseObjId, so the objId passed to handleSession below is
            // the one given to showSession.
            public void onInitSuccess(int responseObjId, int requestId, byte[] rawResponse, CreditCard3dsInitModel response) {
                // The challenge is shown only when it is required and the HTML is non-null.
                if (response != null && response.getNeed3DSecure() && response.getContentHTML() != null) {
                    if (activity != null) {
                        Log.d("Scroll payment page price to the top of the screen");
                        NestedScrollView scrollView = activity.findViewById(R.id.scroll_view_payment_methods);
                        View priceLayout = activity.findViewById(R.id.billing_price_layout);
                        boolean shouldStartFullScreen = true;

                        if (scrollView != null && priceLayout != null) {
                            // The price layout's y position is truncated and made positive: a y of
                            // 350.7 scrolls to 350, and -120.4 scrolls to 120. The 3-D Secure
                            // screen then opens without full screen. If either view is missing, it
                            // opens full screen.
                            int scrollTo = Math.abs((int) priceLayout.getY());
                            scrollView.scrollTo(0, scrollTo);
                            shouldStartFullScreen = false;
                        }

                        NorviTixGateway.startNorviTix3DSecureActivity(activity, response.getContentHTML(), shouldStartFullScreen);

                    } else {
                        if (listener != null) {
                            listener.onSessionInit(sessionModel, response);
                        }
                    }
                }

                // Runs on every successful init, whether or not a challenge was shown, so the 3-D
                // Secure check always follows.
                handleSession(sessionModel, objId, activity);
            }

            public void onInitError(int objId, int requestId, Exception exception, CreditCard3dsInitModel response) {
                inProgress.set(false);

                if (listener != null) {
                    // Init failures are also reported as CALL_3DS_CHECKING.
                    listener.onGatewayCall(objId, response, CreditCardGatewayInteractor.OnGatewayCall.CALL_3DS_CHECKING);
                }
            }
        };

        requestThreeDsInit(sessionModel, objId, activity, responseHandler);
    }

    @Override
    public void createSession(int objId, CreditCard3dsSessionRequest request, int version, int cardId, PaymentGateway cardGateway) {
        // A null request is built from the session saved by the last successful updateSession.
        if (request == null) {
            request = CreditCard3dsSessionRequest.createRequest(currentSession, null, null, null);
        }

        // remove is used so a repeated call for the same session finds no number and takes the -10
        // path.
        String cardNumber = request.sessionId != null ? cardNumbers.remove(request.sessionId) : null;
        String bankName = request.sessionId != null ? sessionBinCountries.remove(request.sessionId) : null;

        // Only a missing card number stops the flow; a missing bank name is passed on as null.
        if (cardNumber == null) {
            Log.e("Cannot lookup ccn");
            inProgress.set(false);

            if (listener != null) {
                listener.onResult(-10, 0);
            }

            return;
        }

        // The match result comes from the request, not from the session stored earlier.
        requestAddCardComplete(objId, request, cardGateway, request.cardBinRangeMatchResult, bankName);
    }

    @Override
    public void resetPending() {
        // Clears the gate without cancelling any request already sent.
        inProgress.set(false);
    }

    @Override
    public void cancelRequests() {
        // Cancels every request tagged with this class name, including those from each step above.
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

    private void requestAddCardComplete(final int objId, final CreditCardSessionModel sessionModel, final PaymentGateway cardGateway, final CardBinRangeMatchResult cardBinRangeMatchResult, final String bankName) {
        // Copies the display name and save choice from the handler onto the model before the add
        // is sent.
        sessionModel.cardDisplayName = cardDisplayName;
        sessionModel.tempSaveCard = tempSaveCard;
        sessionModel.cardBinRangeMatchResult = cardBinRangeMatchResult;

        IResponseHandler<CreditCardModel> responseHandler = new IResponseHandler<CreditCardModel>() {
            @Override
            public void onFailure(int objId, int requestId, Exception exception, CreditCardModel response) {
                onCompleteError(objId, requestId, exception, response);
            }

            @Override
            public void onSuccess(int objId, int requestId, byte[] rawResponse, CreditCardModel response) {
                onCompleteSuccess(objId, requestId, rawResponse, response);
            }

            public void onCompleteSuccess(int objId, int requestId, byte[] rawResponse, CreditCardModel response) {
                inProgress.set(false);

                if (listener != null) {
                    // On success the bank name from BIN matching goes to the listener along with
                    // the saved card.
                    listener.onCardSaved(response, bankName);
                }
            }

            public void onCompleteError(int objId, int requestId, Exception exception, CreditCardModel response) {
                inProgress.set(false);

                if (listener != null) {
                    listener.onGatewayCall(objId, response, CreditCardGatewayInteractor.OnGatewayCall.CALL_PAYMENT_COMPLETE);
                }
            }
        };

        UserPrefManager.getInstance().addCardComplete(objId, sessionModel, responseHandler, getClass().getName());
    }
}
