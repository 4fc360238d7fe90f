/*
 * Presenter for adding and saving a credit card, driven by callbacks from a gateway interactor.
 * addCreditCard stores the request code, gateway and captcha id, then asks the interactor to
 * create a session. Each later step arrives through InteractorCallback: a new session is submitted
 * with the view's card data, a 3-D Secure request gets the captcha id attached, and challenge
 * pages are shown in the view. When payment completes, the remembered session receives the new
 * card id and goes back to the view. detachView clears both the view and the interactor, so
 * callbacks check the view for null and the presenter must not be used afterwards.
 */
package unnamed;

import android.content.Context;

import com.sylatix.gateway.android.sdk.GatewayMap;
import com.norvitix.android.network.models.BankModel;
import com.norvitix.android.network.models.PaymentGateway;
import com.norvitix.android.network.models.creditcard.CreditCard3dsInitModel;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import com.norvitix.android.ui.activity.member.payment.CreditCard417Error;
import com.norvitix.android.ui.activity.member.payment.CreditCardGatewayInteractor;
import com.belritec.util.Log;

public class CreditCardPaymentPresenter implements CreditCardContract.Presenter {

    private CreditCardGatewayInteractor interactor;
    /**
     * Used by updateSession and onSessionUpdated until addCreditCard replaces it.
     */
    private PaymentGateway gateway = PaymentGateway.MPGS;
    private CreditCardContract.View view;
    /**
     * Last session seen by the update and 3-D Secure callbacks; onPaymentCompleted fills in its
     * card id. onSessionCreated does not set it.
     */
    private CreditCardSessionModel pendingSession;
    /**
     * Kept from addCreditCard and reused by saveCard, onSessionUpdated and on3dsRequired, which
     * receive no request code of their own.
     */
    private int requestCode;
    /**
     * Copied onto the session only when 3-D Secure starts.
     */
    private String captchaRequestId;

    public CreditCardPaymentPresenter(CreditCardContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // The interactor reports back through the inner callback, which reads this presenter's
        // fields.
        interactor = new CreditCardGatewayInteractor(new InteractorCallback(), CreditCardGatewayInteractor.EntryPoint.SETTING);
    }

    @Override
    public void detachView() {
        // The view is nulled before the interactor is destroyed, so any late callback sees no view
        // and skips UI work.
        view = null;
        interactor.destroy();
        interactor = null;
    }

    @Override
    public void addCreditCard(int requestCode, String idToken, PaymentGateway gateway, String userId, String newCreditCardPaymentRedirectUrl, String inAppRedirectUrl, String captchaRequestId) {
        this.requestCode = requestCode;
        this.gateway = gateway;
        this.captchaRequestId = captchaRequestId;
        // The fields are set before the call because the callbacks it triggers read them.
        interactor.createSession(requestCode, idToken, gateway, userId, newCreditCardPaymentRedirectUrl, inAppRedirectUrl);
    }

    @Override
    public void updateSession(int i, CreditCardSessionModel sessionModel) {
        // Uses the gateway stored by addCreditCard, not one passed in.
        interactor.updateSession(i, sessionModel, gateway);
    }

    @Override
    public void deleteCard(int requestCode, String creditCardId) {
        Log.wtf("No delete card implementation");
    }

    @Override
    public String getErrorMessage(int errorCode, int innerErrorCode, Context context, BankModel bankModel) {
        // 417 is split by inner code. For example, CardExpiry with a view attached shows the
        // expiry error at once and returns an empty string, so the caller has nothing more to
        // display.
        if (errorCode == 417) {
            if (innerErrorCode == CreditCard417Error.PaymentTimeout.getCode()) {
                return context.getString(com.daltelor.R.string.credit_card_timeout_lose_info);
            } else if (innerErrorCode == CreditCard417Error.SessionExpired.getCode() || innerErrorCode == CreditCard417Error.InvalidCardInfo.getCode()) {
                return context.getString(com.daltelor.R.string.credit_card_invalid_info);
            } else if (innerErrorCode == CreditCard417Error.CardExpiry.getCode()) {
                if (null != this.view) {
                    this.view.showError(context.getString(com.daltelor.R.string.credit_card_invalid_expiry_date_an));
                    return "";
                }
            }
            // Reached for any unmatched inner code, and for CardExpiry when no view is attached.
            return context.getString(com.daltelor.R.string.credit_card_save_card_fail);
        } else if (errorCode == -5) {
            // -5 takes its text from the bank model, or is empty when there is none.
            if (bankModel != null) {
                return bankModel.getAddCardAlert();
            }
            return "";
        }
        switch (errorCode) {
            case -3:
                return context.getString(com.daltelor.R.string.credit_card_dont_process);
            case 504:
                return context.getString(com.daltelor.R.string.alert_request_timeout);
            case -2:
                return context.getString(com.daltelor.R.string.credit_card_save_card_fail);
            case -1:
                return context.getString(com.daltelor.R.string.empty_network_unavailable_message);
            default:
                // Any other code is formatted into a generic message; for example, 500 puts 500
                // into the API error text.
                return context.getString(com.daltelor.R.string.empty_api_error_message, errorCode);
        }
    }

    @Override
    public int getSubmitButtonTextRes() {
        return com.daltelor.R.string.button_save;
    }

    @Override
    public boolean isCardFormVisible() {
        return true;
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isAddCardEnabled() {
        return true;
    }

    @Override
    public boolean isSaveCardEnabled() {
        return true;
    }

    @Override
    public boolean isDeleteCardEnabled() {
        return false;
    }

    /**
     * Submits the card details entered in the view and marks the card to be saved.
     */
    private void saveCard(CreditCardSessionModel sessionModel) {
        // When detached, the session is dropped and nothing is submitted.
        if (null != view) {
            GatewayMap map = view.getCardInfo();
            // The flag tells the submit step to keep the card.
            sessionModel.saveCard = true;
            interactor.submitCard(requestCode, sessionModel, map, null);
        }
    }

    private void start3DSecure(CreditCardSessionModel sessionModel, int requestCode) {
        sessionModel.captchaRequestId = captchaRequestId;
        interactor.start3DSecure(sessionModel, requestCode, null);
    }

    class InteractorCallback implements CreditCardGatewayInteractor.Callback {
        /**
         * Sends the updated session straight back to the interactor, using the stored request code
         * and gateway.
         */
        @Override
        public void onSessionUpdated(CreditCardSessionModel session) {
            interactor.updateSession(requestCode, session, gateway);
            pendingSession = session;
        }

        @Override
        public void on3dsChallenge(CreditCardSessionModel session, CreditCard3dsModel success) {
            if (null != view) {
                view.show3dsPage(success.contentHTML);
            }
            pendingSession = session;
        }

        @Override
        public void on3dsInitialized(CreditCardSessionModel session, CreditCard3dsInitModel initModel) {
            if (null != view) {
                view.show3dsPage(initModel.getContentHTML());
            }
            pendingSession = session;
        }

        @Override
        public void onSessionCreated(CreditCardSessionModel session) {
            // Goes straight to submission, which needs the card form data.
            saveCard(session);
        }

        @Override
        public void onPaymentCompleted(CreditCardModel creditCard, String idToken) {
            if (null != view) {
                // Failures here, such as no remembered session, are only logged; the view is still
                // told the card was saved.
                try {
                    pendingSession.userCreditCardId = String.valueOf(creditCard.userCreditCardId);
                } catch (Exception e) {
                    Log.e("Error on payment completed", e);
                }
                view.onCardSaved(pendingSession, idToken);
            }
        }

        @Override
        public void on3dsRequired(CreditCardSessionModel session) {
            // Uses the stored request code rather than one from the callback.
            start3DSecure(session, requestCode);
        }

        @Override
        public void onError(int requestCode, int errorCode) {
            if (null != view) {
                view.onError(requestCode, errorCode);
            }
        }

        @Override
        public void onGatewayCall(int requestCode, Object data, CreditCardGatewayInteractor.OnGatewayCall onGatewayCall) {
            // Only the data goes to the view; the continuation argument is not passed on.
            if (null != view) {
                view.onGatewayResponse(requestCode, data);
            }
        }
    }
}
