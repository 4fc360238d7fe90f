/*
 * Binds one payment method row at checkout, which is either the Alipay gateway or a card. The row
 * shows an icon, a title, a selection checkbox and, when the card info has offers, an offer area.
 * The gateway model is always present, while the card info model is optional, and every
 * card-specific step is guarded by a null check on it. Binding also writes to the card info model:
 * an expired card gets isSelected cleared, and when offers exist, one of them is marked selected
 * if none was. The models are stored as view tags so that the shared click listeners passed in can
 * tell which gateway, card and offer the click belongs to.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.PaymentGateway;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class CheckoutPaymentMethodItem extends NorviTixRecyclerViewItem<CheckoutPaymentMethodItem.PaymengMethodViewHolder> {

    private int mItemPosition;
    private GatewayModel mGatewayModel;
    /**
     * May be null. In that case the row shows only the gateway or card-type defaults, the checkbox
     * is unchecked and no offer area appears.
     */
    private GatewayModel.CardInfoModel mCardInfoModel;
    private View.OnClickListener mOfferSelectClickListener;
    private View.OnClickListener mPaymentMethodSelectClickListener;


    public CheckoutPaymentMethodItem(int itemPosition,
                                     GatewayModel gatewayModel,
                                     GatewayModel.CardInfoModel cardInfoModel,
                                     View.OnClickListener offerSelectClickListener,
                                     View.OnClickListener paymentMethodSelectClickListener) {
        this.mItemPosition = itemPosition;
        this.mGatewayModel = gatewayModel;
        this.mCardInfoModel = cardInfoModel;
        this.mOfferSelectClickListener = offerSelectClickListener;
        this.mPaymentMethodSelectClickListener = paymentMethodSelectClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.checkout_payment_cell;
    }

    @Override
    protected PaymengMethodViewHolder onCreateViewHolder(View root) {
        return new PaymengMethodViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(PaymengMethodViewHolder viewHolder) {
        // The checkbox starts from the model's isSelected, but the expiry check further down can
        // override it to unchecked.
        viewHolder.checkBox.setChecked(mCardInfoModel != null && mCardInfoModel.isSelected);
        // The plain tag holds the gateway and the keyed tag holds the card info, which lets the
        // selection listener read both from the clicked view.
        viewHolder.itemView.setTag(mGatewayModel);
        if (mCardInfoModel != null) {
            viewHolder.itemView.setTag(R.id.tag_news_feed_model, mCardInfoModel);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row that is already checked does nothing, so this row can only move
                // from unchecked to checked. Clearing the selection has to come from a later bind.
                if (viewHolder.checkBox.isChecked()) {
                    return;
                }

                if (mCardInfoModel != null) {
                    // The card case hands the clicked view, with its tags, to the outside listener
                    // and does not check the box itself.
                    mPaymentMethodSelectClickListener.onClick(v);
                } else {
                    // Without card info the box is only checked locally, and no listener is told.
                    viewHolder.checkBox.setChecked(true);
                }
            }
        });

        // The gateway code is compared with Alipay's, and every other gateway is handled as a
        // card.
        if (mGatewayModel.gateway == PaymentGateway.Alipay.getCode()) {
            viewHolder.methodIcon.setImageResource(R.drawable.method_icon_image_0575);
            viewHolder.methodTitle.setText(R.string.takeaway_payment_alipayhk);
            viewHolder.alipayTag.setVisibility(View.VISIBLE);
        } else {
            // Only the Mastercard id picks this branch. Every other card type, whatever its id,
            // falls into the Visa-styled branch below.
            if (mGatewayModel.cardType == PaymentCardType.Mastercard.getId()) {
                viewHolder.alipayTag.setVisibility(View.GONE);
                viewHolder.methodIcon.setImageResource(R.drawable.payment_offer_item_icon_066d);
                // A non-empty display name from the card metadata wins over the generic card name
                // string.
                if (mCardInfoModel != null && mCardInfoModel.metaData != null && !StringUtils.isEmpty(mCardInfoModel.metaData.cardDisplayName)) {
                    viewHolder.methodTitle.setText(mCardInfoModel.metaData.cardDisplayName);
                } else {
                    viewHolder.methodTitle.setText(R.string.credit_card_master);
                }
            } else {
                viewHolder.alipayTag.setVisibility(View.GONE);
                viewHolder.methodIcon.setImageResource(R.drawable.method_icon_image_0676);
                if (mCardInfoModel != null && mCardInfoModel.metaData != null && !StringUtils.isEmpty(mCardInfoModel.metaData.cardDisplayName)) {
                    viewHolder.methodTitle.setText(mCardInfoModel.metaData.cardDisplayName);
                } else {
                    viewHolder.methodTitle.setText(R.string.credit_card_visa);
                }
            }
        }

        // The end drawable is cleared before the expiry check. Otherwise a recycled row could keep
        // the alert icon left over from an expired card.
        viewHolder.methodTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (mCardInfoModel != null) {
            // An expired card is forced unchecked and its model deselected, so it cannot stay the
            // chosen method, and a red alert icon is placed at the end of the title.
            if (mCardInfoModel.metaData != null && mCardInfoModel.metaData.isExpired) {
                viewHolder.checkBox.setChecked(false);
                mCardInfoModel.isSelected = false;
                viewHolder.methodTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_alert_red, 0);
            } else {
                viewHolder.methodTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            viewHolder.itemView.setTag(R.id.tag_news_feed_model, mCardInfoModel);

            if (mCardInfoModel.metaData != null) {
                if (!StringUtils.isEmpty(mCardInfoModel.metaData.ccn)) {
                    // The masked suffix is added for cards only, never for the Alipay gateway.
                    if (mGatewayModel.gateway != PaymentGateway.Alipay.getCode()) {
                        String ccn = "";
                        // Only the last four characters are kept: for example, a ccn of
                        // "4111111111111111" becomes "1111". A value shorter than four characters
                        // leaves ccn empty, which gives a title ending in " ()".
                        if (mCardInfoModel.metaData.ccn != null && mCardInfoModel.metaData.ccn.length() >= 4) {
                            ccn = mCardInfoModel.metaData.ccn.substring(mCardInfoModel.metaData.ccn.length() - 4);
                        }

                        // This appends to the title that was set earlier, so it has to run after
                        // the title branches. For example, a name of "Work card" becomes "Work
                        // card (1111)".
                        viewHolder.methodTitle.setText(viewHolder.methodTitle.getText().toString() + " (" + ccn + ")");
                    }
                }
            }

            //bind offers
            if (mCardInfoModel.offers != null && mCardInfoModel.offers.size() > 0) {

                // The single-offer text is hidden first and shown again only for a single offer on
                // the Alipay gateway.
                viewHolder.alipaySingleOffer.setVisibility(View.GONE);

                // One offer is auto-selected and cannot be changed. On Alipay it appears as plain
                // text with the offer area hidden; on a card the offer area is shown but disabled,
                // with the arrow and prompt hidden.
                if (mCardInfoModel.offers.size() == 1) {
                    // single offer
                    mCardInfoModel.offers.get(0).isSelected = true;
                    if (mGatewayModel.gateway == PaymentGateway.Alipay.getCode()) {
                        viewHolder.offerLayout.setVisibility(View.GONE);
                        viewHolder.alipaySingleOffer.setVisibility(View.VISIBLE);
                        viewHolder.alipaySingleOffer.setText(mCardInfoModel.offers.get(0).name);
                        // INVISIBLE keeps the separator's space, which GONE would drop.
                        viewHolder.offerLayoutSeparate.setVisibility(View.INVISIBLE);

                    } else {
                        viewHolder.alipaySingleOffer.setVisibility(View.GONE);
                        viewHolder.offerLayout.setVisibility(View.VISIBLE);
                        viewHolder.offerLayout.setEnabled(false);
                        viewHolder.offerLayoutSeparate.setVisibility(View.GONE);
                        viewHolder.offerNext.setVisibility(View.GONE);
                        viewHolder.selectOfferPro.setVisibility(View.GONE);
                        viewHolder.offerTitle.setText(mCardInfoModel.offers.get(0).name);
                    }

                } else {
                    // With several offers the area can be tapped to choose one. Note that its tags
                    // are swapped compared with the row: the keyed tag is the gateway and the
                    // plain tag is the card info.
                    viewHolder.offerLayout.setVisibility(View.VISIBLE);
                    viewHolder.offerLayout.setEnabled(true);

                    viewHolder.offerLayout.setTag(R.id.tag_news_feed_model, mGatewayModel);
                    viewHolder.offerLayout.setTag(mCardInfoModel);
                    viewHolder.offerLayout.setOnClickListener(mOfferSelectClickListener);
                    viewHolder.offerLayoutSeparate.setVisibility(View.VISIBLE);
                    viewHolder.offerNext.setVisibility(View.VISIBLE);
                    viewHolder.selectOfferPro.setVisibility(View.VISIBLE);

                    // The title shows the first offer already selected. For example, with offers
                    // [A, B] and none selected, A is marked selected and shown.
                    boolean hasSelectedOffer = false;

                    for (TakeAwayCheckOutModel.BillingModel.OfferModel offerModel : mCardInfoModel.offers) {
                        if (offerModel.isSelected) {
                            hasSelectedOffer = true;
                            viewHolder.offerTitle.setText(offerModel.name);
                            break;
                        }
                    }
                    if (!hasSelectedOffer) {
                        mCardInfoModel.offers.get(0).isSelected = true;
                        viewHolder.offerTitle.setText(mCardInfoModel.offers.get(0).name);
                    }
                }

                ((RelativeLayout.LayoutParams) viewHolder.itemSeparate.getLayoutParams()).topMargin = 0;
            } else {
                //no offers
                viewHolder.offerLayoutSeparate.setVisibility(View.GONE);
                // With no offers, the separator's top margin is set to 20dp so the gap below the
                // method line stays the same.
                viewHolder.offerLayout.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) viewHolder.itemSeparate.getLayoutParams()).topMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 20);
            }

        } else {
            // No card info means there are no offers to show, so every offer view is hidden.
            viewHolder.alipaySingleOffer.setVisibility(View.GONE);
            viewHolder.offerLayoutSeparate.setVisibility(View.GONE);
            viewHolder.offerLayout.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) viewHolder.itemSeparate.getLayoutParams()).topMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 20);
        }

        // The top margin is changed directly on the LayoutParams object, which does not start a
        // layout pass by itself. This call applies the change.
        viewHolder.itemSeparate.requestLayout();
    }

    /**
     * Looks up every view the bind uses once, at creation.
     */
    public static class PaymengMethodViewHolder extends NorviTixRecyclerViewHolder {

        private final View methodLayout;
        private final ImageView methodIcon;
        private final TextView methodTitle;
        private final View alipayTag;
        private final CheckBox checkBox;
        private final View offerLayout;
        private final View offerLayoutSeparate;
        private final TextView offerTitle;
        private final ImageView offerNext;
        private final TextView selectOfferPro;
        private final View itemSeparate;
        private final TextView alipaySingleOffer;

        public PaymengMethodViewHolder(View root) {
            super(root);
            this.methodLayout = root.findViewById(R.id.method_layout);
            this.methodIcon = root.findViewById(R.id.method_icon);
            this.methodTitle = root.findViewById(R.id.method_title);
            this.alipayTag = root.findViewById(R.id.alipay_logo);
            this.checkBox = root.findViewById(com.facebook.R.id.checkbox);

            this.offerLayout = root.findViewById(R.id.offers_layout);
            this.offerLayoutSeparate = root.findViewById(R.id.offers_separate);
            this.offerTitle = root.findViewById(R.id.offer_title_07da);
            this.offerNext = root.findViewById(R.id.next_icon);
            this.selectOfferPro = root.findViewById(R.id.checkout_select_offer_pro);
            this.itemSeparate = root.findViewById(R.id.item_separate);
            this.alipaySingleOffer = root.findViewById(R.id.alipay_single_offer_text);
        }
    }
}
