/*
 * Presenter for editing a stored credit card. It keeps the attached view, fills the card info on
 * init, and turns a confirmed edit into JSON metadata that is sent through the user preference
 * manager. A delete goes through the same manager. On success it also drops the takeaway basket's
 * gateway model if that model lists the deleted card. Each request is tagged with this class's
 * name so detach can cancel it, and each callback checks the view for null because a reply can
 * arrive after detach.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;
import unnamed.TakeAwayBasketManager;

import com.sylatix.gateway.android.sdk.GatewayMap;

public class EditExistingCreditCardPresenter implements EditCreditCardContract.Presenter {
    /**
     * Set by the constructor and cleared to null by detach; callbacks and getErrorMessage check it
     * before use.
     */
    private EditCreditCardContract.View mView;

    /**
     * Registers this presenter on the given view, so the view can call back into it from then on.
     */
    public EditExistingCreditCardPresenter(EditCreditCardContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void init() {
        mView.updateCardInfo();
        mView.setSupportHintTextVisibility(View.GONE);
    }

    @Override
    public void detach() {
        mView = null;
        // The tag matches the one passed with updateCreditCard and deleteCreditCard, so this
        // presenter's pending edit and delete requests are cancelled.
        NorviTixLegacyApiManager.getInstance().cancelRequest(getClass().getName());
    }

    /**
     * Capability flags read by the shared edit-card view: no dollar hint, a delete option, and
     * save as the text of the menu's next button.
     */
    @Override
    public boolean hasDetectDollarHint() {
        return false;
    }

    @Override
    public boolean hasDeleteCardAsOption() {
        return true;
    }

    @Override
    public int menuNextOptionText() {
        return R.string.button_save;
    }

    @Override
    public void onEditConfirmed(int loginUserId, String cardName) {
        // Expiry year and month are read back from the gateway map the view builds, under dotted
        // field keys. Each value is cast to String, so a value of another type would throw
        // ClassCastException.
        GatewayMap gatewayMap = mView.createGateWayMap();
        CreditCardModel.CreditCardMetaData data = new CreditCardModel.CreditCardMetaData();
        data.expiryYear = (String) gatewayMap.get("sourceOfFunds.provided.card.expiry.year");
        data.expiryMonth = (String) gatewayMap.get("sourceOfFunds.provided.card.expiry.month");
        data.cardDisplayName = cardName;
        // The metadata carries the card id as the text the view holds.
        data.userCreditCardId = mView.getCardId();
        // The whole metadata object is serialized to JSON and sent as the update payload, keyed by
        // the login user and the view's card id.
        Gson gson = new Gson();
        UserPrefManager.getInstance().updateCreditCard(loginUserId, mView.getCardId(),
                gson.toJson(data), new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int id, int statusCode, byte[] rawData,
                                          Boolean obj) {
                        // The view may have been detached before the reply arrives, so it is
                        // checked for null.
                        if (mView != null) {
                            mView.onPaymentSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int id, int statusCode, Exception error,
                                          Boolean obj) {
                        if (mView != null) {
                            // The request id is passed on with a fixed error code of 0, so neither
                            // the status code nor the exception reaches the view.
                            mView.handleError(id, 0);
                        }
                    }
                }, getClass().getName());
    }

    @Override
    public void onConfirmPayment(int loginUserId, CreditCardSessionModel cardSessionModel) {
        //no use
    }

    @Override
    public String getErrorMessage(int errorID, int errorCode, Context context) {
        String msg = "";
        switch (errorID) {
            case -1:
                msg = context.getString(R.string.empty_network_unavailable_message);
                break;
            case 417:
                if (mView != null) {
                    mView.onExpiryError(context.getString(R.string.credit_card_invalid_expiry_date_an));
                }
                break;
            case 504:
                msg = context.getString(R.string.alert_request_timeout);
                break;
            default:
                msg = context.getString(R.string.credit_card_edit_failed);
                break;
        }
        return msg;
    }

    @Override
    public void deleteCard(int loginUserId, final String cardId) {
        UserPrefManager.getInstance().deleteCreditCard(loginUserId, cardId,
                new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int id, int statusCode, byte[] rawData,
                                          Boolean obj) {
                        if (mView != null) {
                            mView.onDeleteCardSuccess();
                        }
                        // Runs whether or not the view is still attached. If the takeaway basket's
                        // gateway model lists the deleted card, the whole gateway model is set to
                        // null; the loop stops at the first match.
                        if (TakeAwayBasketManager.getInstance().getTakeawayFormDataModel() != null
                                && TakeAwayBasketManager.getInstance().getTakeawayFormDataModel().gatewayModel != null) {
                            GatewayModel gatewayModel = TakeAwayBasketManager
                                    .getInstance().getTakeawayFormDataModel().gatewayModel;
                            if (gatewayModel.cardInfos != null
                                    && gatewayModel.cardInfos.size() > 0) {
                                for (GatewayModel.CardInfoModel infoModel : gatewayModel.cardInfos) {
                                    if (cardId.equals(String.valueOf(infoModel.userCreditCardId))) {
                                        TakeAwayBasketManager.getInstance().getTakeawayFormDataModel().gatewayModel = null;
                                        break;
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int id, int statusCode, Exception error,
                                          Boolean obj) {
                        if (mView != null) {
                            mView.onDeleteCardFailed();
                        }
                    }
                }, getClass().getName());
    }
}
