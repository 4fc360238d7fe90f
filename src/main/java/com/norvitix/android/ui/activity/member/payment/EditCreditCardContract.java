/*
 * Defines the two sides of the card add/edit screen. Presenters drive the card-gateway session
 * flow and map error codes to text, and the View renders visibility, errors, the 3-D Secure page
 * and the outcome. Both presenters shown here register themselves through setPresenter in their
 * constructors and reach the view only while they are attached.
 */
package com.norvitix.android.ui.activity.member.payment;

import android.content.Context;

import com.norvitix.android.network.models.creditcard.CreditCardSessionModel;

import com.sylatix.gateway.android.sdk.GatewayMap;

public interface EditCreditCardContract {
    /**
     * The presenters call these methods; the visibility setters take an int visibility value
     * instead of a boolean.
     */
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

        /**
         * The presenters pass this map to the interactor's updateSession, so it must carry the
         * entered card fields.
         */
        GatewayMap createGateWayMap();

        void setCardNameVisibility(int visible);

        void setSaveHintVisibility(int visible);

        void onSaveCardError(int errorCode, Object payload);

        void onCardAdded(CreditCardSessionModel model, String membershipPointType);
    }

    /**
     * Implementations differ in entry point, button label and what happens once payment completes.
     */
    interface Presenter {
        void init();

        void detach();

        boolean hasDetectDollarHint();

        boolean hasDeleteCardAsOption();

        /**
         * Returns a string resource id for the menu action, such as R.string.done or
         * R.string.button_save.
         */
        int menuNextOptionText();

        void onEditConfirmed(int regionId, String name);

        void deleteCard(int regionId, String cardId);

        void onConfirmPayment(int regionId, CreditCardSessionModel model);

        /**
         * May return an empty string when the error is routed to View.onExpiryError instead.
         */
        String getErrorMessage(int errorCode, int subCode, Context context);

        // The card-name field and the save hint show unless a presenter says otherwise, as the
        // card presenter of the other version (CreditCardPaymentPresenter: isCardFormVisible,
        // isSaveCardEnabled) answers.
        default boolean shouldShowCardName() {
            return true;
        }

        default boolean shouldShowSaveHint() {
            return true;
        }
    }
}
