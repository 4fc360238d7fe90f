/*
 * Takes a card through an asynchronous gateway flow: create a server session, push the card to the
 * gateway SDK, run the 3-D Secure init and check, then complete the payment. Each step's response
 * handler reports to the inherited listener, which triggers the next step. The callbacks share
 * three pieces of state. sessionInProgress blocks a second submission until a failure path,
 * payment completion or resetPending clears it. requires3DSecure is written by the 3-D Secure
 * check and read at completion. currentSession is set once the card is accepted and is used when
 * no payment body is supplied.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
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
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.norvitix.android.ui.activity.member.payment.PaymentManager;
import com.belritec.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MastercardGatewayInteractor extends CreditCardHandler {

    /**
     * Set when a card submission starts and cleared on every failure handler, on payment success
     * and in resetPending, so at most one submission runs through this instance at a time.
     */
    private final AtomicBoolean sessionInProgress = new AtomicBoolean(false);

    /**
     * Defaults to false until handleSession's check response arrives, so createSession called
     * before any check drops the 3-D Secure id.
     */
    private boolean requires3DSecure;

    public MastercardGatewayInteractor(CreditCardGatewayInteractor.PaymentCallback container) {
        super(container);
    }

    /**
     * Always throws; callers of this interactor must go through sendCardWithParameters instead.
     */
    @Override
    public void submitCard(int reqId, String customerToken, int thirdParty, int storePaymentGatewayId, PaymentGateway paymentGateway, String poiId, String paymentIntentId, String customerId) {
        throw new RuntimeException("Not supported method. See sendCardWithParameters");
    }

    /**
     * Starts the flow by asking the server for a session; a call made while an earlier submission
     * is still in progress returns without doing anything.
     */
    @Override
    public void sendCardWithParameters(int reqId, String customerToken, int isFirstAdd, int storePaymentGatewayId, PaymentGateway paymentGateway, String poiId, String paymentIntentId, PaymentParameters paymentParameters) {
        // The flag is read and then set as two separate steps rather than in one atomic swap.
        if (sessionInProgress.get()) {
            return;
        } else {
            sessionInProgress.set(true);
        }

        // Stored on the inherited field before the request so later steps of the flow can read it.
        this.customerToken = customerToken;
        PaymentManager.getInstance().createSession(reqId, isFirstAdd, storePaymentGatewayId, paymentGateway, paymentIntentId, paymentParameters, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, Object extra) {
                onSessionSuccess(reqId, statusCode, body, (CreditCardSessionModel) extra);
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object extra) {
                onSessionError(reqId, statusCode, error, (CreditCardSessionModel) extra);
            }

            // On success the flag stays set, because the flow continues from the listener and the
            // flag is only cleared later, at completion or on a failure.
            public void onSessionSuccess(int reqId, int statusCode, byte[] body, CreditCardSessionModel extra) {
                // A null session model sends no notification at all, and the flag is not cleared
                // in that case either.
                if (extra != null && listener != null) {
                    listener.onSessionCreated(extra);
                }
            }

            // Clears the flag so the user can retry, then reports the request id with result 0.
            public void onSessionError(int reqId, int statusCode, Exception error, CreditCardSessionModel extra) {
                sessionInProgress.set(false);
                if (listener != null) {
                    listener.onResult(reqId, 0);
                }
            }
        }, getClass().getName());
    }

    @Override
    protected GatewayMap buildCardInfo(String session, String encryptedCardNumber, String cardSecurityCode, String threeDSecureId) {
        return GatewayMapUtilsKt.addCardInfo(new GatewayMap(), session, encryptedCardNumber, cardSecurityCode, threeDSecureId);
    }

    /**
     * Sends the card update through the app's own server API rather than the SDK. On success the
     * session captured by this method, not the response model, becomes the current one.
     */
    @Override
    public void updateSession(final CreditCardSessionModel session, GatewayMap map, int isFistTimeAdd, CreditCardUpdateRequest card) {
        PaymentManager.getInstance().updateSession(isFistTimeAdd, card, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, Object extra) {
                handleUpdateSuccess(reqId, statusCode, body, (CreditCardSessionModel) extra);
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object extra) {
                handleUpdateFailure(reqId, statusCode, error, (CreditCardSessionModel) extra);
            }

            public void handleUpdateSuccess(int reqId, int statusCode, byte[] body, CreditCardSessionModel extra) {
                // The session passed in by the caller is kept, so any response body in extra is
                // ignored here.
                MastercardGatewayInteractor.this.currentSession = session;
                if (listener != null) {
                    listener.onSessionResult(session);
                }
                Log.d("updateSession success");
            }

            // Clears the flag and reports 2000 when reqId equals 400 and 0 otherwise, for example
            // reqId 7 gives onResult(7, 0).
            public void handleUpdateFailure(int reqId, int statusCode, Exception error, CreditCardSessionModel extra) {
                sessionInProgress.set(false);
                if (listener != null) {
                    listener.onResult(reqId, reqId == 400 ? 2000 : 0);
                }
            }
        }, getClass().getName());
    }

    /**
     * Initializes the gateway SDK for the session's merchant and region, and only after that
     * succeeds sends the card map to the gateway's update-session call.
     */
    @Override
    protected void submitCardInfo(final CreditCardSessionModel session, final GatewayMap card, int session_invalid) {
        // Null merchant id, name or URL are passed as empty strings so the SDK receives non-null
        // values.
        GatewaySDK.initialize((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis()), session.merchantId == null ? "" : session.merchantId, session.merchantName == null ? "" : session.merchantName, session.merchantUrl != null ? session.merchantUrl : "", GatewayMapUtilsKt.toMPGSRegion(session.region), new InitializationCallback() {
            @Override
            public void onSuccess() {
                // Concatenating with "" turns each field into a string, so a null field becomes
                // the text "null".
                String sessionId = "" + session.sessionId;
                String updateSessionOrderId = "" + session.amount;
                String updateSessionCurrency = "" + session.currency;
                String orderId = "" + session.version;
                String updateSessionTransactionId = "" + session.paymentTransactionId;
                Session session1 = new Session(sessionId, updateSessionOrderId, updateSessionCurrency, orderId, updateSessionTransactionId);
                // Serializing the card to JSON and parsing it back yields a new GatewayMap
                // instance, which is what gets handed to the SDK.
                Gson gson = new Gson();
                String json = gson.toJson(card);
                GatewayMap objectCard = gson.fromJson(json, GatewayMap.class);
                // On the SDK's success the expiry is copied onto the session before the listener
                // hears about it, so the listener sees the filled-in fields.
                GatewayAPI.updateSession(session1, objectCard, new GatewayCallback() {
                    @Override
                    public void onSuccess(GatewayMap map) {
                        // A missing key or a non-string value only logs the error; the listener is
                        // still notified and the session is still stored.
                        try {
                            session.expiryYear = (String) map.get("sourceOfFunds.provided.card.expiry.year");
                            session.expiryMonth = (String) map.get("sourceOfFunds.provided.card.expiry.month");
                        } catch (Exception e) {
                            Log.e("Error on read expiry", e);
                        }
                        if (listener != null) {
                            listener.onSessionResult(session);
                        }
                        // Stored after the listener call, so code run inside onSessionResult still
                        // sees the previous currentSession.
                        currentSession = session;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An HttpException keeps its status code, and any other failure is
                        // reported as -2. A 400 error gives onResult(400, 2000), while a timeout
                        // gives onResult(-2, 0).
                        int code = throwable instanceof HttpException ? ((HttpException) throwable).getCode() : -2;
                        sessionInProgress.set(false);
                        if (listener != null) {
                            listener.onResult(code, code == 400 ? 2000 : 0);
                        }
                    }
                });
            }

            // An SDK initialization failure is reported the same way as an update failure and also
            // releases the in-progress flag.
            @Override
            public void onError(Throwable throwable) {
                int code = throwable instanceof HttpException ? ((HttpException) throwable).getCode() : -2;
                sessionInProgress.set(false);
                if (listener != null) {
                    listener.onResult(code, code == 400 ? 2000 : 0);
                }
            }
        });
    }

    /**
     * Forwards the 3-D Secure init request to the payment manager. The caller-supplied handler
     * receives the result, and the activity argument is not used here.
     */
    @Override
    protected void requestThreeDsInit(CreditCardSessionModel session, int countrySN, Activity activity, IResponseHandler<CreditCard3dsInitModel> final3dsController) {
        Log.d("init3ds api called");
        PaymentManager.getInstance().initThreeDs(countrySN, session, final3dsController, getClass().getName());
    }

    /**
     * Asks the server whether the session needs 3-D Secure and branches on the answer: show the
     * challenge page, hand the result to the listener, or mark the session ready.
     */
    @Override
    protected void handleSession(final CreditCardSessionModel session, final int countrySN, final Activity activity) {
        Log.d("check3ds api called");
        MastercardGatewayInteractor.gson.toJson(session);
        // A null response model on success leaves requires3DSecure unchanged and notifies no one.
        PaymentManager.getInstance().checkThreeDs(countrySN, session, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, Object extra) {
                handleSessionSuccess(reqId, statusCode, body, (CreditCard3dsModel) extra);
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object extra) {
                handleSessionFailure(reqId, statusCode, error, (CreditCard3dsModel) extra);
            }

            public void handleSessionSuccess(int reqId, int statusCode, byte[] body, CreditCard3dsModel extra) {
                if (extra != null) {
                    // Recorded before branching so createSession later knows whether to keep the
                    // 3-D Secure id.
                    requires3DSecure = extra.need3DSecure;
                    if (extra.need3DSecure) {
                        if (activity != null) {
                            Log.d("Scroll payment page price to the top of the screen");
                            // Either view may be missing from this activity's layout; then no
                            // scroll happens, and the challenge screen is told so through
                            // scrollNotAvailable.
                            NestedScrollView nestedScrollView = (NestedScrollView) activity.findViewById(R.id.scroll_view_payment_methods);
                            View billingPriceView = activity.findViewById(R.id.billing_price_layout);
                            boolean scrollNotAvailable = false;

                            if (nestedScrollView != null && billingPriceView != null) {
                                // getY is truncated to an int and then made positive. A view at y
                                // = -120.7 becomes 120, giving scrollTo(0, 120).
                                nestedScrollView.scrollTo(0, Math.abs((int) billingPriceView.getY()));
                            } else {
                                scrollNotAvailable = true;
                            }

                            // When a challenge screen is already registered through update3dsInf,
                            // its page content is replaced; otherwise a new challenge activity is
                            // started, with false as the last flag.
                            if (NorviTixGateway.update3dsInf != null) {
                                NorviTixGateway.update3dsInf.setWebViewHtml(extra.contentHTML);
                            } else {
                                NorviTixGateway.startNorviTix3DSecureActivity(activity, extra.contentHTML, scrollNotAvailable, false);
                            }

                            // Posting to the main looper makes the hide-loading call run on the UI
                            // thread after the current work. update3dsInf is read again when the
                            // task runs.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (NorviTixGateway.update3dsInf != null) {
                                    NorviTixGateway.update3dsInf.showLoading(false);
                                }
                            });

                        } else {
                            // With no activity there is nothing to show the challenge in, so the
                            // session and check result go to the listener instead.
                            if (listener != null) {
                                listener.onSession3ds(session, extra);
                            }
                        }
                    } else {
                        // No challenge is needed, so any waiting challenge screen is dismissed
                        // before the session is reported ready.
                        if (NorviTixGateway.update3dsInf != null) {
                            NorviTixGateway.update3dsInf.dismissSuspendCallback();
                        }
                        if (listener != null) {
                            listener.onSessionReady(session);
                        }
                    }
                }
            }

            // Dismisses any waiting challenge screen and clears the flag before passing the
            // failure to the listener as a 3-D Secure check error.
            public void handleSessionFailure(int reqId, int statusCode, Exception error, CreditCard3dsModel extra) {
                if (NorviTixGateway.update3dsInf != null) {
                    NorviTixGateway.update3dsInf.dismissSuspendCallback();
                }
                sessionInProgress.set(false);
                if (listener != null) {
                    listener.onGatewayCall(reqId, extra, CreditCardGatewayInteractor.OnGatewayCall.CALL_3DS_CHECKING);
                }
            }
        }, getClass().getName());
    }

    /**
     * Runs the 3-D Secure init first; a successful init always continues into handleSession with
     * the same session, country value and activity.
     */
    @Override
    public void showSession(final CreditCardSessionModel session, int thirdParty, final Activity activity) {
        requestThreeDsInit(session, thirdParty, activity, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, Object extra) {
                handleInitSuccess(reqId, statusCode, body, (CreditCard3dsInitModel) extra);
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object extra) {
                handleInitFailure(reqId, statusCode, error, (CreditCard3dsInitModel) extra);
            }

            public void handleInitSuccess(int reqId, int statusCode, byte[] body, CreditCard3dsInitModel extra) {
                // The init page is shown only when an activity exists, a response arrived, 3-D
                // Secure is required and HTML content is present.
                if (activity != null && extra != null && extra.getNeed3DSecure() && extra.getContentHTML() != null) {
                    Log.d("Scroll payment page price to the top of the screen");
                    NestedScrollView nestedScrollView = (NestedScrollView) activity.findViewById(R.id.scroll_view_payment_methods);
                    View billingPriceView = activity.findViewById(R.id.billing_price_layout);
                    boolean scrollNotAvailable = false;

                    if (nestedScrollView != null && billingPriceView != null) {
                        int y = Math.abs((int) billingPriceView.getY());
                        nestedScrollView.scrollTo(0, y);
                    } else {
                        scrollNotAvailable = true;
                    }

                    // Passes true as the last flag, where handleSession's challenge path passes
                    // false.
                    NorviTixGateway.startNorviTix3DSecureActivity(activity, extra.getContentHTML(), scrollNotAvailable, true);
                }
                // Reached whether or not the init page was shown, so the check always follows a
                // successful init.
                handleSession(session, thirdParty, activity);
            }

            // An init failure stops the flow; handleSession is not reached, and the listener gets
            // a 3-D Secure check error.
            public void handleInitFailure(int reqId, int statusCode, Exception error, CreditCard3dsInitModel extra) {
                sessionInProgress.set(false);
                if (listener != null) {
                    listener.onGatewayCall(reqId, extra, CreditCardGatewayInteractor.OnGatewayCall.CALL_3DS_CHECKING);
                }
            }
        });
    }

    /**
     * Completes the payment with the given request, or with one built from currentSession when
     * none is supplied. The flag is released on either outcome.
     */
    @Override
    public void createSession(int numberOfAddedCard, CreditCard3dsSessionRequest body, int isAuthen, int shippingAddress, PaymentGateway paymentGateway) {
        // Building from currentSession relies on submitCardInfo or updateSession having stored it
        // beforehand.
        final CreditCard3dsSessionRequest newBody = body != null ? body : CreditCard3dsSessionRequest.createRequest(currentSession, null, null, null);
        // If the last check said no 3-D Secure was needed, or no check ran, the id is cleared on
        // the request object, which may be the caller's own body.
        if (!requires3DSecure) {
            newBody.threeDSecureId = null;
        }
        PaymentManager.getInstance().completePayment(numberOfAddedCard, newBody, new IResponseHandler() {
            @Override
            public void onSuccess(int reqId, int statusCode, byte[] body, Object extra) {
                handlePaymentSuccess(reqId, statusCode, body, (CreditCardModel) extra);
            }

            @Override
            public void onFailure(int reqId, int statusCode, Exception error, Object extra) {
                handlePaymentFailure(reqId, statusCode, error, (CreditCardModel) extra);
            }

            public void handlePaymentSuccess(int reqId, int statusCode, byte[] body, CreditCardModel extra) {
                // Completion ends the flow, so a new card submission is allowed again.
                MastercardGatewayInteractor.this.sessionInProgress.set(false);
                if (listener != null) {
                    listener.onCardSaved(extra, null);
                }
            }

            // The failed model goes to the listener tagged as a payment-completion error.
            public void handlePaymentFailure(int reqId, int statusCode, Exception error, CreditCardModel extra) {
                MastercardGatewayInteractor.this.sessionInProgress.set(false);
                if (listener != null) {
                    listener.onGatewayCall(reqId, extra, CreditCardGatewayInteractor.OnGatewayCall.CALL_PAYMENT_COMPLETE);
                }
            }
        }, getClass().getName());
    }

    /**
     * Lets the owner release the in-progress block when the flow is abandoned outside these
     * handlers.
     */
    @Override
    public void resetPending() {
        sessionInProgress.set(false);
    }

    /**
     * Cancels the pending requests that were tagged with this class's name through the payment
     * manager calls.
     */
    @Override
    public void cancelRequests() {
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }
}
