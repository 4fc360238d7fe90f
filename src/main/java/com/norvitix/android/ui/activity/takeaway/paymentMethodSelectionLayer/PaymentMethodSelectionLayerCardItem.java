/*
 * Shows one payment choice, either the wallet option or a saved card, as a selectable row in the
 * payment method list, and reports the user's pick through PaymentMethodSelectionCallback. Binding
 * resets the row, then fills the logo and name from the CardInfoModel, shows the offer name as a
 * badge, and picks the trailing icon: an error mark for an expired card, a check for the selected
 * choice, or nothing. The model is stored as the row's tag, so the click handler, set up once in
 * the holder, acts on whichever model was bound last.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.CreditCardStatus;

public class PaymentMethodSelectionLayerCardItem extends NorviTixRecyclerViewItem<PaymentMethodSelectionLayerCardItem.PaymentMethodSelectionLayerViewHolder> {

    private final CardInfoModel mCardInfoModel;
    private final PaymentMethodSelectionLayer.PaymentMethodSelectionCallback mPaymentMethodSelectionCallback;

    PaymentMethodSelectionLayerCardItem(final CardInfoModel cardInfoModel, final PaymentMethodSelectionLayer.PaymentMethodSelectionCallback paymentMethodSelectionCallback) {
        mCardInfoModel = cardInfoModel;
        mPaymentMethodSelectionCallback = paymentMethodSelectionCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_method_selection_layer_card_item;
    }

    @Override
    protected PaymentMethodSelectionLayerViewHolder onCreateViewHolder(final View itemView) {
        return new PaymentMethodSelectionLayerViewHolder(itemView, mPaymentMethodSelectionCallback);
    }

    @Override
    protected void onBindViewHolder(final PaymentMethodSelectionLayerViewHolder holder) {
        // The row is reset first because the branches below only turn views on or set text; a
        // holder bound earlier would otherwise keep its logo, badge or name. INVISIBLE keeps the
        // logo's space in the layout even when no logo is loaded.
        holder.mLogo.setVisibility(View.INVISIBLE);
        holder.mBadge.setVisibility(View.GONE);
        holder.mHint.setVisibility(View.GONE);
        holder.mName.setText("");
        holder.itemView.setTag(mCardInfoModel);
        if (mCardInfoModel.isAliPay()) {
            holder.mLogo.loadImageRes(R.drawable.ic_alipay_logo);
            holder.mLogo.setVisibility(View.VISIBLE);
            holder.mName.setText(R.string.takeaway_payment_alipayhk);
        } else if (mCardInfoModel.creditCardModel != null && mCardInfoModel.creditCardModel.metaData != null) {
            StringBuilder sb = new StringBuilder();
            // Name choice: the card's own display name, else a default name from its type, else
            // nothing, followed by the last four characters of ccn in brackets. E.g. display name
            // "Work" and ccn "12345678" give "Work (5678)"; a null ccn or one shorter than four
            // characters gives "Work ()".
            if (!TextUtils.isEmpty(mCardInfoModel.creditCardModel.metaData.cardDisplayName)){
                sb.append(mCardInfoModel.creditCardModel.metaData.cardDisplayName);
            } else if (mCardInfoModel.creditCardModel.metaData.cardType != null){
                String cardName = this.getCardDefaultName(holder, PaymentCardType.fromString(mCardInfoModel.creditCardModel.metaData.cardType));
                if (cardName != null){
                    sb.append(cardName);
                }
            }

            String cardNumberString = "";
            if(mCardInfoModel.creditCardModel.metaData.ccn != null && mCardInfoModel.creditCardModel.metaData.ccn.length() >= 4){
                cardNumberString = mCardInfoModel.creditCardModel.metaData.ccn.substring(mCardInfoModel.creditCardModel.metaData.ccn.length() -4);
            }
            // The bracketed part is appended in every case, so a card with no usable name shows
            // just " (5678)" with a leading space.
            sb.append(" (").append(cardNumberString).append(")");

            holder.mName.setText(sb);
            // The logo depends on cardType alone, so a card with a display name still gets its
            // type's logo; with no cardType the logo stays invisible.
            if (mCardInfoModel.creditCardModel.metaData.cardType != null){
                updateCardType(holder, PaymentCardType.fromString(mCardInfoModel.creditCardModel.metaData.cardType));
            }
        }

        // The badge check is separate from the branches above, so the wallet option can carry an
        // offer badge too.
        if (mCardInfoModel.offerModel != null && !TextUtils.isEmpty(mCardInfoModel.offerModel.name)){
            holder.mBadge.setText(mCardInfoModel.offerModel.name);
            holder.mBadge.setVisibility(View.VISIBLE);
        }

        // Expired is checked before isSelect, so an expired card shows the error icon even when it
        // is marked selected.
        if (mCardInfoModel.creditCardModel != null && mCardInfoModel.creditCardModel.status == CreditCardStatus.Expired.status) {
            holder.mTick.setImageResource(R.drawable.ic_error_24dp);
            holder.mTick.setVisibility(View.VISIBLE);
        } else if (mCardInfoModel.isSelect) {
            holder.mTick.setImageResource(R.drawable.ic_check_24dp);
            holder.mTick.setVisibility(View.VISIBLE);
        } else {
            holder.mTick.setVisibility(View.GONE);
        }
    }

    /**
     * Only the Mastercard case is named; every other PaymentCardType value falls to the default
     * logo.
     */
    private void updateCardType(PaymentMethodSelectionLayerViewHolder holder, PaymentCardType cardType){
        switch (cardType){
            case Mastercard:
                holder.mLogo.setVisibility(View.VISIBLE);
                holder.mLogo.loadImageRes(R.drawable.ic_mastercard_logo);
                break;
            default: //Visa
                holder.mLogo.setVisibility(View.VISIBLE);
                holder.mLogo.loadImageRes(R.drawable.ic_visa_logo);
                break;
        }
    }

    /**
     * Uses the same mapping as updateCardType: every case replaces the initial empty string with a
     * resource string.
     */
    private String getCardDefaultName(PaymentMethodSelectionLayerViewHolder holder, PaymentCardType cardType){
        String result = "";
        switch (cardType){
            case Mastercard:
                result = holder.itemView.getResources().getString(R.string.credit_card_master);
                break;
            default: //Visa
                result = holder.itemView.getResources().getString(R.string.credit_card_visa);
                break;
        }
        return result;
    }

    public static class PaymentMethodSelectionLayerViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView mLogo;
        private final TextView mName;
        private final TextView mBadge;
        private final TextView mHint;
        private final ImageView mTick;

        PaymentMethodSelectionLayerViewHolder(final View itemView, final PaymentMethodSelectionLayer.PaymentMethodSelectionCallback paymentMethodSelectionCallback) {
            super(itemView);
            FlowLayout flowLayout = itemView.findViewById(R.id.taw);
            mLogo = itemView.findViewById(R.id.logo);
            mLogo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            mName = itemView.findViewById(R.id.name);
            mBadge = itemView.findViewById(R.id.badge);
            mHint = itemView.findViewById(R.id.hint);
            mTick = itemView.findViewById(R.id.tick);

            // Set logo and name (and possibly hint) to center in row
            flowLayout.setGravity(Gravity.CENTER_VERTICAL);
            // Place hint into its own row
            ((FlowLayout.LayoutParams) mHint.getLayoutParams()).setNewLine(true);

            // The listener captures the callback, not the model; the model is read from the tag
            // when the click happens.
            itemView.setOnClickListener(v -> handleCardClick(itemView, paymentMethodSelectionCallback, v));
        }

        /**
         * view and v are the same item view, because the listener is set on itemView. A click on
         * an expired card only shows a toast and changes nothing. Any other model is marked
         * selected on the shared instance and passed to onSelect with null as the second argument.
         * The tick is drawn only in onBindViewHolder, so it changes once the row is bound again.
         */
        private static void handleCardClick(final View view, final PaymentMethodSelectionLayer.PaymentMethodSelectionCallback paymentMethodSelectionCallback, final View v) {
            if (view.getTag() instanceof CardInfoModel) {
                CardInfoModel cardInfoModel = (CardInfoModel) view.getTag();
                if (cardInfoModel.creditCardModel != null
                        && cardInfoModel.creditCardModel.status == CreditCardStatus.Expired.status) {
                    Toast.makeText(v.getContext(), R.string.credit_card_expired_toast, Toast.LENGTH_SHORT).show();
                } else {
                    cardInfoModel.isSelect = true;
                    if (paymentMethodSelectionCallback != null) {
                        paymentMethodSelectionCallback.onSelect(cardInfoModel, null);
                    }
                }
            }
        }

    }
}
