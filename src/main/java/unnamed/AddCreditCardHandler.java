/*
 * Drives the add-card flow of a card payment screen: addCard records the request details and asks
 * the gateway interactor to create a session, and the inner listener then moves each stage forward
 * as the interactor reports back. A created session is given the display name, captcha id and
 * save-card choice and sent into 3-D Secure. 3-D Secure pages reach the callback as HTML,
 * authentication leads to processing, a ready session is submitted with the callback's gateway
 * map, and a saved card is reported through onCardAdded. The handler and the callback reference
 * each other, and release() breaks that link, after which listener events no longer reach the UI.
 */
package unnamed;

import android.content.Context;

import com.daltelor.R;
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

/**
 * Adds a credit card through the payment gateway and maps gateway error codes to messages.
 */
public class AddCreditCardHandler
        implements CardPaymentContract.Handler {
    /**
     * Set to null by release(); every method that touches it checks for null first, except
     * prepareModel, which is only reached from behind such a check.
     */
    private CardPaymentContract.Callback callback;
    private CreditCardGatewayInteractor interactor;
    /**
     * Read by continueSession and onAuthenticated; it keeps this default until addCard replaces
     * it.
     */
    private PaymentGateway paymentGateway = PaymentGateway.MPGS;
    /**
     * requestCode, cardDisplayName and captchaRequestId are captured by addCard so that the later
     * listener callbacks can reuse them for the same request.
     */
    private int requestCode;
    private String cardDisplayName;
    /**
     * Latest session model seen during 3-D Secure or authentication; onCardSaved attaches the
     * saved card id to it and passes it to the UI.
     */
    private CreditCardSessionModel pendingModel;
    private String captchaRequestId;

    public AddCreditCardHandler(CardPaymentContract.Callback callback) {
        this.callback = callback;
        // The handler registers itself with the callback before the interactor exists, so
        // setHandler must not call back into the handler.
        callback.setHandler(this);
        interactor = new CreditCardGatewayInteractor(new GatewayCallbacks(), CreditCardGatewayInteractor.EntryPoint.PAYMENT_ADD);
    }

    @Override
    public void release() {
        // Clearing the callback first turns any late listener event into a no-op toward the UI;
        // the handler must not be used afterwards because interactor becomes null.
        callback = null;
        interactor.destroy();
        interactor = null;
    }

    @Override
    public void addCard(int requestCode, String cardDisplayName, PaymentGateway paymentGateway, String CreditHolderName, String creditCardNo, String expiryDate, String captchaResponse) {
        this.requestCode = requestCode;
        this.cardDisplayName = cardDisplayName;
        this.paymentGateway = paymentGateway;
        this.captchaRequestId = captchaResponse;
        // The values captured above are read later by the listener methods rather than passed
        // along with the session.
        interactor.createSession(requestCode, cardDisplayName, paymentGateway, CreditHolderName, creditCardNo, expiryDate);
    }

    @Override
    public void continueSession(int requestCode, CreditCardSessionModel cardSessionModel) {
        // Resumes a session held by the UI, using the gateway chosen by the last addCard call or
        // the default.
        interactor.processSession(requestCode, cardSessionModel, paymentGateway);
    }

    @Override
    public String getErrorMessage(int i, int errCode, Context context, BankModel bankModel) {
        // i selects the message family and errCode only refines 417. For example, i = 500 falls to
        // default and formats 500 into the generic API error string, while -5 returns the bank's
        // add-card alert, or an empty string when there is no bank.
        switch (i) {
            case -5:
                if (bankModel != null) {
                    return bankModel.getAddCardAlert();
                }
                return "";
            case -3:
                return context.getString(R.string.credit_card_dont_process);
            case -2:
                return context.getString(R.string.credit_card_save_card_fail);
            case -1:
                return context.getString(R.string.empty_network_unavailable_message);
            case 417:
                if (errCode == CreditCard417Error.PaymentTimeout.getCode()) {
                    return context.getString(R.string.credit_card_timeout_lose_info);
                }
                if (errCode == CreditCard417Error.SessionExpired.getCode()
                        || errCode == CreditCard417Error.InvalidCardInfo.getCode()) {
                    return context.getString(R.string.credit_card_invalid_info);
                }

                // For an expired card with a live callback, the message is shown directly and an
                // empty string is returned; without a callback this case falls through to the
                // generic save-failure text.
                if (errCode == CreditCard417Error.CardExpiry.getCode()) {
                    if (callback != null) {
                        callback.showError(
                                context.getString(R.string.credit_card_invalid_expiry_date_an));
                        return "";
                    }
                }
                return context.getString(R.string.credit_card_save_card_fail);
            case 504:
                return context.getString(R.string.alert_request_timeout);
            default:
                return context.getString(R.string.empty_api_error_message, i);
        }
    }

    @Override
    public void deleteCard(int requestCode, String userCreditCardId) {
        // Deleting is not supported here, matching isDeleteSupported returning false; the call
        // only logs.
        Log.wtf("No delete card implementation");
    }

    private void submitModel(CreditCardSessionModel model) {
        if (callback != null) {
            // The gateway map is taken from the UI at submit time; nothing is submitted once
            // release() has cleared the callback.
            GatewayMap map = callback.getGatewayMap();
            interactor.submitSession(requestCode, model, map, null);
        }
    }

    private void prepareModel(CreditCardSessionModel model, int requestCode) {
        model.captchaRequestId = captchaRequestId;
        // Captcha id and save-card choice are copied onto the model just before 3-D Secure starts,
        // so they travel with the session.
        model.saveCard = callback.isSaveCardChecked();
        interactor.start3DSecure(model, requestCode, null);
    }

    /**
     * Both builders forward the value to the interactor and return this handler for chaining;
     * despite the parameter name, withMode passes it to setMode.
     */
    AddCreditCardHandler withCode(int requestCode) {
        interactor.setCode(requestCode);
        return AddCreditCardHandler.this;
    }

    public AddCreditCardHandler withMode(int requestCode) {
        interactor.setMode(requestCode);
        return AddCreditCardHandler.this;
    }

    @Override
    public void refresh() {

    }

    /**
     * These fixed answers set up the shared card form for adding: no delete, save-card checkbox
     * shown, editable card name, captcha required and Save as the button text.
     */
    @Override
    public boolean isDeleteSupported() {
        return false;
    }

    @Override
    public boolean isSaveCardVisible() {
        return true;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.button_save;
    }

    @Override
    public boolean isCardNameEditable() {
        return true;
    }

    @Override
    public boolean isCaptchaRequired() {
        return true;
    }

    /**
     * Receives interactor events and turns each one into the next step of the flow or a UI update,
     * sharing the outer handler's fields.
     */
    class GatewayCallbacks implements CreditCardGatewayInteractor.Listener {

        @Override
        public void onSessionReady(CreditCardSessionModel model) {
            submitModel(model);
        }

        @Override
        public void onSessionCreated(CreditCardSessionModel cardSessionModel) {
            if (callback != null) {
                cardSessionModel.cardDisplayName = cardDisplayName;
                prepareModel(cardSessionModel, requestCode);
            }
        }

        @Override
        public void onThreeDsInit(CreditCardSessionModel model, CreditCard3dsInitModel data) {
            if (callback != null) {
                callback.show3dsPage(data.getContentHTML());
            }
            // Stored even when the callback is gone, so that a later onCardSaved has a model to
            // update.
            pendingModel = model;
        }

        @Override
        public void onThreeDsRequired(CreditCardSessionModel model, CreditCard3dsModel data) {
            if (callback != null) {
                callback.show3dsPage(data.contentHTML);
            }
            // Same bookkeeping as onThreeDsInit, but the HTML comes from the model's public field.
            pendingModel = model;
        }

        @Override
        public void onAuthenticated(CreditCardSessionModel model) {
            // Authentication moves straight on to processing the session with the current gateway.
            interactor.processSession(requestCode, model, paymentGateway);
            pendingModel = model;
        }

        @Override
        public void onCardSaved(CreditCardModel model, String errorMsg) {
            if (callback != null) {
                // If no model has been stored yet or the id cannot be read, the exception is
                // logged and onCardAdded is still called with whatever pendingModel holds.
                try {
                    pendingModel.userCreditCardId = String.valueOf(model.userCreditCardId);
                } catch (Exception e) {
                    Log.e("Error on payment completed", e);
                }
                callback.onCardAdded(pendingModel, errorMsg);
            }
        }

        @Override
        public void onPaymentError(int errCode, int errSubCode) {
            if (callback != null) {
                callback.onError(errCode, errSubCode);
            }
        }

        /**
         * Failed gateway calls pass their code and raw data on to the UI unchanged.
         */
        @Override
        public void onGatewayCallFailed(int i, Object data, CreditCardGatewayInteractor.OnGatewayCall onGatewayCall) {
            if (callback != null) {
                callback.onGatewayResult(i, data);
            }
        }

    }

}
