/*
 * Routes a card payment's steps to one of two handler families, and the constructor decides which.
 * The PaymentCallback constructor builds a CreditCardHandler from the EntryPoint and leaves
 * gatewayHandler null. The OnGateWayCallback constructor builds a CreditCardGatewayHandler and
 * leaves handler null, so each delegating method works only on an instance built by its matching
 * constructor and throws NullPointerException otherwise. Chained setters store the membership
 * point values that the CreditCardHandler calls pass through. For Google Pay, payWithGooglePay
 * starts the payment under REQUEST_CODE, and updateGooglePaySession later takes the token from the
 * returned JSON and hands it to the handler.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.app.Activity;
import android.widget.Toast;

import com.sylatix.gateway.android.sdk.GatewayMap;
import com.sylatix.gateway.android.sdk.GatewayMapUtilsKt;
import com.norvitix.android.network.models.GooglePayParameter;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.PaymentParameters;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsSessionRequest;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.network.models.creditcard.CreditCardUpdateRequest;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.belritec.util.Log;

import java.util.UUID;

import org.json.JSONObject;

import unnamed.CreditCardHandler;
import unnamed.GooglePayHandler;
import unnamed.MastercardGatewayInteractor;
import unnamed.CreditCardPaymentHandler;

public class CreditCardGatewayInteractor {

    /**
     * Used both to register the pending result fragment and to start the Google Pay activity; the
     * two must match so the activity result is routed back to that fragment.
     */
    private static final int REQUEST_CODE = 10501;

    public enum OnGatewayCall {
        CALL_3DS_CHECKING,
        CALL_PAYMENT_COMPLETE
    }

    /**
     * Receives the results of the CreditCardHandler family; in the shown code, onResult(0, 0) is
     * called directly only when a Google Pay token cannot be read.
     */
    public interface PaymentCallback {

        void onCardSaved(CreditCardModel savedCard, String CVV);

        void onGatewayCall(int reference, Object args, OnGatewayCall onGatewayCall);

        void onResult(int category, int resultCode);

        void onSessionResult(CreditCardSessionModel session);

        void onSession3ds(CreditCardSessionModel session, CreditCard3dsModel model);

        void onSessionInit(CreditCardSessionModel session, CreditCard3dsInitModel model);

        void onSessionCreated(CreditCardSessionModel session);

        void onSessionReady(CreditCardSessionModel session);

    }

    /**
     * The card-form flow's steps (EditCreditCardFrom*Presenter through the CreditCardGateway*Handler
     * classes): session created and updated, 3DS needed or not, card added, or a failure.
     */
    public interface OnGateWayCallback {
        void onSessionCreated(CreditCardSessionModel model);

        void onSessionUpdated(CreditCardSessionModel model);

        void on3DSIsRequired(CreditCardSessionModel model, CreditCard3dsModel threeDsModel);

        void on3DSNotRequired(CreditCardSessionModel model);

        void onPaymentCompleted(CreditCardModel cardModel);

        void onFailed(int code, int subCode);
    }

    /**
     * createHandler maps SETTING to a CreditCardPaymentHandler and PAYMENT_ADD to one switched out
     * of setting mode. PAYMENT and TAKEAWAY_ADD fall through to a MastercardGatewayInteractor.
     */
    public enum EntryPoint {
        SETTING,
        PAYMENT_ADD,
        PAYMENT,
        TAKEAWAY_ADD;

        public CreditCardHandler createHandler(PaymentCallback paymentCallback) {
            if (this == SETTING) {
                return new CreditCardPaymentHandler(paymentCallback);
            }
            if (this == PAYMENT_ADD) {
                CreditCardPaymentHandler gpayHandler = new CreditCardPaymentHandler(paymentCallback);
                // The handler used is whatever setSettingMode(false) returns.
                return gpayHandler.setSettingMode(false);
            }
            return new MastercardGatewayInteractor(paymentCallback);
        }

    }

    /**
     * getId returns the number given to the constant, -5 for NOT_TARGET_BANK.
     */
    public enum FailedReason {
        NOT_TARGET_BANK(-5);

        private final int id;

        FailedReason(int value) {
            this.id = value;
        }

        public int getId() {
            return id;
        }
    }
    private final CreditCardHandler handler;
    /**
     * Both stay -1 until the setters run, and are passed unchanged to submitCard,
     * sendCardWithParameters and the handler's createSession.
     */
    private int membershipPointType = -1;
    private int useMembershipPoint = -1;
    private int poiId;
    private String bookingId;
    private GatewayMap gatewayMap;
    private PaymentCallback paymentCallback;

    /**
     * gatewayHandler stays null here, so createSession(int, String), updateSession(session,
     * regionId, request), check3dsEnrollment, onConfirmPayment and onDetach must not be called on
     * this instance.
     */
    public CreditCardGatewayInteractor(PaymentCallback callback, EntryPoint entry) {
        this.handler = entry.createHandler(callback);
        this.paymentCallback = callback;
    }

    /** The card form's steps run on this handler: SETTING saves the card, the others pay with it. */
    private CreditCardGatewayHandler gatewayHandler;

    /**
     * handler and paymentCallback stay null here, so every method that calls handler throws, and a
     * Google Pay token failure has no callback to report to.
     */
    public CreditCardGatewayInteractor(OnGateWayCallback callback, EntryPoint entry) {
        this.handler = null;
        this.gatewayHandler = entry == EntryPoint.SETTING
                ? new CreditCardGatewayAddCardHandler(callback)
                : new CreditCardGatewayPaymentHandler(callback);
    }

    /**
     * Needs the OnGateWayCallback constructor; the next four methods need it as well.
     */
    public void createSession(int regionId, String cardName) {
        gatewayHandler.createSession(regionId, cardName);
    }

    public void updateSession(CreditCardSessionModel session, int regionId, GatewayMap request) {
        gatewayHandler.updateSession(session, regionId, request);
    }

    public void check3dsEnrollment(CreditCardSessionModel session, int regionId, Activity context) {
        gatewayHandler.check3dsEnrollment(session, regionId, context);
    }

    public void onConfirmPayment(int regionId, CreditCardSessionModel session) {
        gatewayHandler.onConfirmPayment(regionId, session);
    }

    public void onDetach() {
        gatewayHandler.onDetach();
    }

    /**
     * Needs the PaymentCallback constructor; the two membership values come from the setters, not
     * from the arguments.
     */
    public void submitCard(int reference, String sessionId, PaymentGateway gateway, String merchantId, String cvv, String userId) {
        this.handler.submitCard(reference, sessionId, membershipPointType, useMembershipPoint, gateway, merchantId, cvv, userId);
    }

    public void sendCardWithParameters(int reference, String sessionId, PaymentGateway gateway, String merchantId, String cvv, PaymentParameters parameters) {
        this.handler.sendCardWithParameters(reference, sessionId, membershipPointType, useMembershipPoint, gateway, merchantId, cvv, parameters);
    }

    /**
     * The handler takes reference third, after session and response, unlike this overload's
     * argument order.
     */
    public void updateSession(int reference, CreditCardSessionModel session, GatewayMap response, CreditCardUpdateRequest updatedCard) {
        this.handler.updateSession(session, response, reference, updatedCard);
    }

    /**
     * A token such as paymentMethodData.tokenizationData.token = "T" is copied into updatedCard
     * when one is given. The handler then gets an empty GatewayMap instead of card fields.
     */
    public void updateGooglePaySession(int reference, CreditCardSessionModel session, JSONObject token, CreditCardUpdateRequest updatedCard) {
        // A token that cannot be read ends here: the handler is not called, and the callback
        // hears of it as a failed result.
        String tokenString = getGooglePayToken(token);
        if (tokenString == null) {
            Log.d("CreditCardGatewayInteractor: missing google pay token!!!");
            if (paymentCallback != null) {
                paymentCallback.onResult(0, 0);
            }
            return;
        }
        Log.d("CreditCardGatewayInteractor: updateGooglePaySession");
        if (updatedCard != null) {
            updatedCard.setPaymentToken(tokenString);
        }
        this.handler.updateSession(session, new GatewayMap(), reference, updatedCard);
    }

    public void start3DSecure(CreditCardSessionModel session, int requestCode, Activity activity) {
        start3DSecureWithParameters(session, requestCode, activity, null);
    }

    public void start3DSecureWithParameters(CreditCardSessionModel session, int requestCode, Activity activity, PaymentParameters paymentParameters) {
        // A UUID string looks like 8 hex digits, a hyphen, then more groups. The substring before
        // the first hyphen keeps only those first 8 hex digits as the 3DS id.
        UUID threeDSecureId = UUID.randomUUID();
        String idString = threeDSecureId.toString();
        idString = idString.substring(0, idString.indexOf("-"));

        // post-process redirectUrl to turn it into "$redirectUrl?sessionId=$session.sessionId&3DSecureId=threeDSecureId"
        if (session.redirectUrl != null && !session.redirectUrl.contains("sessionId")) {
            // The passed session is changed in place, so the caller's object keeps the new
            // redirectUrl and threeDSecureId. For example, a redirectUrl R with sessionId S
            // becomes R?sessionId=S&3DSecureId=ID.
            session.redirectUrl += "?sessionId=" + session.sessionId + "&3DSecureId=" + idString;
        } else if (session.redirectUrl != null) {
            // On a second call the query is kept and only the id in it is swapped for the new one.
            session.redirectUrl = session.redirectUrl.replaceAll("3DSecureId=[^&]*", "3DSecureId=" + idString);
        }
        // This is set even when redirectUrl is null, so the id is kept on the session whatever the
        // URL.
        session.threeDSecureId = idString;
        Log.d("SessionModel set threeDSecureId: " + idString);

        CreditCardSessionModel updatingSession = session;
        // With parameters, the session shown is a request built from the already tagged session,
        // carrying the gateway account and membership values.
        if (paymentParameters != null) {
            updatingSession = CreditCard3dsSessionRequest.createRequest(session, paymentParameters.getPaymentGatewayAccountId(), paymentParameters.getMembershipPointType(), paymentParameters.getUseMembershipPoint());
        }

        this.handler.showSession(updatingSession, requestCode, activity);
    }

    public void createSession(int requestCode, CreditCardSessionModel source, PaymentGateway gateway) {

        // A null source leaves the request null, and the handler is called with null.
        CreditCard3dsSessionRequest updatedSessionRequest = null;
        if (source != null) {
            updatedSessionRequest = CreditCard3dsSessionRequest.createRequest(source, null, null, null);
        }
        this.handler.createSession(requestCode, updatedSessionRequest, membershipPointType, useMembershipPoint, gateway);
    }

    public void createSessionWithParameters(int requestCode, CreditCardSessionModel source, PaymentGateway gateway, PaymentParameters paymentParameters) {
        CreditCard3dsSessionRequest updatedSessionRequest = null;
        // Here the request is built only from paymentParameters: without them the handler gets
        // null even when source is given.
        if (paymentParameters != null) {
            updatedSessionRequest = CreditCard3dsSessionRequest.createRequest(source, paymentParameters.getPaymentGatewayAccountId(), paymentParameters.getMembershipPointType(), paymentParameters.getUseMembershipPoint());
        }
        this.handler.createSession(requestCode, updatedSessionRequest, membershipPointType, useMembershipPoint, gateway);
    }


    public void release() {
    }

    public void resetPending() {
        this.handler.resetPending();
    }

    /**
     * Returns this so it can be chained with setUseMembershipPoint / setPoiId. The value is the
     * payment source: the handlers pass it where the session request takes its commodity type
     * (PaymentManager.createSession -> CreateSessionRequest.commodityType).
     */
    public CreditCardGatewayInteractor setPaymentSource(int point) {
        this.membershipPointType = point;
        return this;
    }

    /**
     * setPoiId also writes this field, so whichever of the two setters runs last decides the
     * value.
     */
    public CreditCardGatewayInteractor setUseMembershipPoint(int point) {
        this.useMembershipPoint = point;
        return this;
    }

    /**
     * The POI and booking the payment is for; chained like the setters above.
     */
    public CreditCardGatewayInteractor setPoiId(int poiId) {
        // poiId is only stored here.
        this.poiId = poiId;
        // The handlers pass useMembershipPoint where the session request takes its POI
        // (CreateSessionRequest.poiId), so the POI is set there too.
        return setUseMembershipPoint(poiId);
    }

    public CreditCardGatewayInteractor setBookingId(String bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    public void payWithGooglePay(
            String authToken,
            NorviTixSuperActivity activity,
            NorviTixSuperFragment requestFragment, // To get the result and context
            GatewayMap gatewayMap,
            GooglePayHandler gPayHandler,
            GooglePayParameter parameters, // GooglePay parameters
            String transactionId
    ) {
        // The fragment is registered before the payment starts, so it is already waiting when the
        // result arrives.
        try {
            // Register the fragment as pending activity result receiver with the code of this gateway
            // to do the callback
            if (requestFragment != null) {
                activity.addPendingActivityResultFragment(requestFragment, REQUEST_CODE);
            }
            // Get the googlePay token and start payment then return by callback
            if (gPayHandler != null &&
                    gPayHandler.paymentDataRequest(authToken, parameters, transactionId) != null) {
                // The SDK's removeToken is applied to the kept map before the payment starts.
                this.gatewayMap = gatewayMap;
                GatewayMapUtilsKt.removeToken(this.gatewayMap);
                gPayHandler.startPayment(authToken, parameters, transactionId, activity, REQUEST_CODE);
            }
        } catch (Exception e) {
            // The error is shown and rethrown only when the fragment still has a context;
            // otherwise the exception is swallowed and the call returns normally.
            if (requestFragment != null && requestFragment.getContext() != null) {
                Log.d("GooglePay Error:" + e.getMessage());
                Toast.makeText(requestFragment.getContext(), "Could not request payment data", Toast.LENGTH_SHORT).show();
                throw e;
            }
        }
    }

    /**
     * Returns null if any key the token needs is missing; a missing "description" is allowed.
     */
    private String getGooglePayToken(JSONObject token) {
        try {
            JSONObject payment = token.getJSONObject("paymentMethodData");
            String description = payment.optString("description");
            JSONObject tokenData = payment.getJSONObject("tokenizationData");
            return tokenData.getString("token");
        } catch (Exception e) {
            Log.d("GooglePayModule: Cant read card");
        }
        return null;
    }
}
