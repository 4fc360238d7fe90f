/*
 * Saves a card from the settings screen through the same gateway chain as checkout, with a SETTING
 * entry point. onEditConfirmed creates a session; onSessionCreated fills it from the view's map
 * and forces saveCard on; onSessionUpdated checks 3-D Secure enrollment without setting an amount.
 * The view then runs the challenge page, or payment is confirmed directly, and completion only
 * signals onPaymentSuccess. mRegionID is the only state carried across the callbacks, and no
 * session model is kept.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;

import com.norvitix.android.R;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import com.sylatix.gateway.android.sdk.GatewayMap;

public class EditCreditCardFromSettingPresenter implements EditCreditCardContract.Presenter {
    private EditCreditCardContract.View mView;

    private CreditCardGatewayInteractor mInteractor;
    /**
     * Stored by onEditConfirmed and reused by every later callback step.
     */
    private int mRegionID;

    public EditCreditCardFromSettingPresenter(EditCreditCardContract.View view) {
        mView = view;
        mView.setPresenter(this);

        // The entry point is SETTING; the callbacks go to the inner GatewayCallback.
        mInteractor = new CreditCardGatewayInteractor(new GatewayCallback(), CreditCardGatewayInteractor.EntryPoint.SETTING);
    }

    @Override
    public void init() {
    }

    /**
     * Must be the last call, since it nulls the interactor used by onEditConfirmed and the
     * callbacks.
     */
    @Override
    public void detach() {
        mView = null;
        mInteractor.onDetach();
        mInteractor = null;
    }

    @Override
    public boolean hasDetectDollarHint() {
        return true;
    }

    @Override
    public boolean hasDeleteCardAsOption() {
        return false;
    }

    @Override
    public int menuNextOptionText() {
        return R.string.button_save;
    }

    /**
     * The second argument is passed straight to createSession, in the slot where the checkout
     * presenter passes the display name.
     */
    @Override
    public void onEditConfirmed(int regionId, String cardId) {
        mRegionID = regionId;
        mInteractor.createSession(regionId, cardId);
    }

    @Override
    public void onConfirmPayment(int regionId, CreditCardSessionModel model) {
        mInteractor.onConfirmPayment(regionId, model);
    }

    /**
     * Same mapping as the checkout presenter: 417 with sub-code 3050 and a view attached calls
     * onExpiryError and returns an empty string, and unknown codes get the generic message with
     * the code.
     */
    @Override
    public String getErrorMessage(int errorCode, int subCode, Context context) {
        String message = "";
        switch (errorCode) {
            case -1:
                message = context.getString(R.string.empty_network_unavailable_message);
                break;

            case -2:
                // default error message
                message = context.getString(R.string.credit_card_save_card_fail);
                break;

            case -3:
                // invalid credit card
                message = context.getString(R.string.credit_card_dont_process);
                break;

            case 417:
                //expectation failed
                if (subCode == 2000) {
                    // timeout
                    message = context.getString(R.string.credit_card_timeout_lose_info);
                } else if (subCode == 3000 || subCode == 3020) {
                    //invalid credit card number
                    message = context.getString(R.string.credit_card_invalid_info);
                } else if (subCode == 3050 && mView != null) {
                    // expiry date error is shown by the view
                    mView.onExpiryError(context.getString(R.string.credit_card_invalid_expiry_date_an));
                } else {
                    message = context.getString(R.string.credit_card_save_card_fail);
                }
                break;
            case 504:
                //request timeout
                message = context.getString(R.string.alert_request_timeout);
                break;

            default:
                message = context.getString(R.string.empty_api_error_message, errorCode);
        }
        return message;
    }

    @Override
    public void deleteCard(int regionId, String cardId) {

    }

    /**
     * saveCard is forced to true, since a card added from settings is always stored. The session
     * is not updated if the view has detached.
     */
    private void updateGateway(CreditCardSessionModel model, int regionId) {
        if (mView != null) {
            GatewayMap map = mView.createGateWayMap();

            model.saveCard = true;

            mInteractor.updateSession(model, regionId, map);
        }
    }

    /**
     * No amount or save flag is set here, unlike at checkout; the model goes on as updateGateway
     * left it.
     */
    private void check3dsEnrollment(CreditCardSessionModel model, int regionId) {
        mInteractor.check3dsEnrollment(model, regionId, null);
    }

    class GatewayCallback implements CreditCardGatewayInteractor.OnGateWayCallback {

        @Override
        public void onSessionCreated(CreditCardSessionModel model) {
            if (model != null) {
                updateGateway(model, mRegionID);
            }
        }

        /**
         * No view check is needed, since check3dsEnrollment only uses the interactor.
         */
        @Override
        public void onSessionUpdated(CreditCardSessionModel model) {
            check3dsEnrollment(model, mRegionID);
        }

        @Override
        public void on3DSIsRequired(CreditCardSessionModel model, CreditCard3dsModel threeDsModel) {
            if (mView != null) {
                mView.start3DSProcedure(threeDsModel.contentHTML);
            }
        }

        @Override
        public void on3DSNotRequired(CreditCardSessionModel model) {
            // Without a challenge the payment is confirmed at once with the stored region id.
            mInteractor.onConfirmPayment(mRegionID, model);
        }

        @Override
        public void onPaymentCompleted(CreditCardModel cardModel) {
            // Only success is reported; the new card's id is not passed on.
            if (mView != null) {
                mView.onPaymentSuccess();
            }
        }

        @Override
        public void onFailed(int code, int subCode) {
            if (mView != null) {
                mView.handleError(code, subCode);
            }
        }
    }
}
