package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;

import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import com.sylatix.gateway.android.sdk.GatewayMap;

public interface EditCreditCardContract {
    interface View {
        String getCardId();

        void updateCardInfo();

        void onExpiryError(String message);

        void setDeleteCardVisibility(int visible);

        void setDeductDollarTextVisibility(int visible);

        void setSupportHintTextVisibility(int visible);

        void setPresenter(Presenter presenter);

        void updateOptionItemEnabled();

        void onAddCardComplete(CreditCardSessionModel model);

        void onDeleteCardSuccess();

        void onDeleteCardFailed();

        void handleError(int errorCode, int subStatus);

        boolean getSaveCard();

        void start3DSProcedure(String contextHTML);

        void onPaymentSuccess();

        GatewayMap createGateWayMap();
    }

    interface Presenter {
        void init();

        void detach();

        boolean hasDetectDollarHint();

        boolean hasDeleteCardAsOption();

        int menuNextOptionText();

        void onEditConfirmed(int regionId, String name);

        void deleteCard(int regionId, String cardId);

        void onConfirmPayment(int regionId, CreditCardSessionModel model);

        String getErrorMessage(int errorCode, int subCode, Context context);
    }
}
