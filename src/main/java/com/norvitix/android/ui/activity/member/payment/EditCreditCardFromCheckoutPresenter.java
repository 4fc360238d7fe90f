/*
 * Adds a card during checkout through a chain of gateway callbacks. onEditConfirmed creates a
 * session; onSessionCreated fills it from the view's gateway map; onSessionUpdated sets the name,
 * a fixed amount and the save choice, then starts the 3-D Secure enrollment check. The view then
 * either runs the 3-D Secure page, or payment is confirmed directly. On completion the view gets
 * the session model tagged with the new card id. mRegionId and mName carry the first call's inputs
 * into the later callbacks, and mSessionModel holds the session between the 3-D Secure step and
 * completion.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;

import com.norvitix.android.R;
import com.norvitix.android.network.models.creditcard.CreditCard3dsModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import com.sylatix.gateway.android.sdk.GatewayMap;

public class EditCreditCardFromCheckoutPresenter implements EditCreditCardContract.Presenter {
    /**
     * Set to null by detach; the callbacks check it before touching the view.
     */
    private EditCreditCardContract.View mView;
    private int mRegionId;
    private String mName;
    private CreditCardGatewayInteractor mInteractor;
    /**
     * Filled by on3DSIsRequired or on3DSNotRequired and read in onPaymentCompleted.
     */
    private CreditCardSessionModel mSessionModel;

    public EditCreditCardFromCheckoutPresenter(EditCreditCardContract.View view) {
        mView = view;
        mView.setPresenter(this);

        // The interactor reports to the inner GatewayCallback and is tagged with the TAKEAWAY_ADD
        // entry point.
        mInteractor = new CreditCardGatewayInteractor(new GatewayCallback(), CreditCardGatewayInteractor.EntryPoint.TAKEAWAY_ADD);
    }

    /** The checkout's POI (the "PoiID" extra), passed on to the gateway interactor. */
    public EditCreditCardFromCheckoutPresenter setPoiId(int poiId) {
        mInteractor.setPoiId(poiId);
        // Returns this so it can be chained after the constructor, before onEditConfirmed starts
        // the flow.
        return this;
    }

    @Override
    public void init() {
    }

    /**
     * detach must be the last call: it nulls the interactor that the other methods use.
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
        return R.string.done;
    }

    @Override
    public void onEditConfirmed(int regionId, String name) {
        // Stored for the callbacks: the region id for every later interactor call, and the name as
        // the card display name.
        mRegionId = regionId;
        mName = name;

        mInteractor.createSession(mRegionId, mName);
    }

    @Override
    public void onConfirmPayment(int regionId, CreditCardSessionModel model) {
        mInteractor.onConfirmPayment(regionId, model);
    }

    /**
     * Maps an error code to text. Negative codes are local failures, and 417 is split by sub-code.
     * Sub-code 3050 with a view attached goes to onExpiryError and returns an empty string; with
     * no view it falls to the save-failure text. Any unknown code, e.g. 500, is formatted into the
     * generic API message.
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
     * When the view is detached the chain stops here, since updateSession is never called.
     */
    private void updateGateway(CreditCardSessionModel model, int regionId) {
        if (mView != null) {
            GatewayMap map = mView.createGateWayMap();
            mInteractor.updateSession(model, regionId, map);
        }
    }

    /**
     * The amount is fixed at 0.1 and saveCard comes from the view. mView is read without a check,
     * which holds only because onSessionUpdated checks it before calling this.
     */
    private void check3dsEnrollment(CreditCardSessionModel model, int regionId) {
        model.amount = 0.1;
        model.saveCard = mView.getSaveCard();

        mInteractor.check3dsEnrollment(model, regionId, null);
    }

    /**
     * An inner (non-static) class, so it reads the presenter's region id, name and view directly.
     */
    class GatewayCallback implements CreditCardGatewayInteractor.OnGateWayCallback {

        @Override
        public void onSessionCreated(CreditCardSessionModel model) {
            if (model != null) {
                updateGateway(model, mRegionId);
            }
        }

        @Override
        public void onSessionUpdated(CreditCardSessionModel model) {
            if (mView != null) {
                // The name passed to onEditConfirmed becomes the saved card's display name.
                model.cardDisplayName = mName;
                check3dsEnrollment(model, mRegionId);
            }
        }

        @Override
        public void on3DSIsRequired(CreditCardSessionModel model, CreditCard3dsModel threeDsModel) {
            if (mView != null) {
                mView.start3DSProcedure(threeDsModel.contentHTML);
            }
            // The session is kept even if the view has detached, so that onPaymentCompleted can
            // return it.
            mSessionModel = model;
        }

        @Override
        public void on3DSNotRequired(CreditCardSessionModel model) {
            // Payment is confirmed right away when no challenge is needed; the session is kept for
            // completion.
            mInteractor.onConfirmPayment(mRegionId, model);
            mSessionModel = model;
        }

        @Override
        public void onPaymentCompleted(CreditCardModel cardModel) {
            if (mView != null) {
                // Any exception while copying the id, such as a null card model or no stored
                // session, is ignored. If mSessionModel exists, the view still receives it, just
                // without the id.
                try {
                    mSessionModel.userCreditCardId = String.valueOf(cardModel.userCreditCardId);
                } catch (Exception e) {
                }
                mView.onAddCardComplete(mSessionModel);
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
