/*
 * Shows one saved payment card as a recycler row. The row shows a name made of the card's display
 * name, or a default brand name, plus its last four digits, together with a brand logo and a
 * warning icon for expired cards. On each bind it also attaches the shared click listener and
 * stores the card's metadata, id and status as view tags, so the listener can tell which card was
 * tapped. The logo is set through the viewHolder field inherited from the base item class, not
 * through the holder passed to the bind.
 */
package com.norvitix.android.ui.activity.member.payment;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.creditcard.CreditCardModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.network.models.CreditCardStatus;
import unnamed.StringUtils;

public class CreditCardViewItem extends NorviTixRecyclerViewItem<CreditCardViewItem.ViewHolder> {
    /**
     * One listener can be shared by many rows, since the tags on the clicked view identify the
     * card.
     */
    private View.OnClickListener mClickListener;
    private CreditCardModel mData;

    public CreditCardViewItem(CreditCardModel model, View.OnClickListener clickListener) {
        mClickListener = clickListener;
        mData = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_payment_details;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        ViewHolder itemViewHolder = viewHolder;

        // The tags are written before the null check on mData, so a null model fails here. The
        // default tag holds the metadata, and tag1 and tag2 hold the card id and status.
        itemViewHolder.itemView.setOnClickListener(mClickListener);
        itemViewHolder.itemView.setTag(mData.metaData);
        itemViewHolder.itemView.setTag(R.id.tag1, mData.userCreditCardId);
        itemViewHolder.itemView.setTag(R.id.tag2, mData.status);

        if (mData != null) {
            if (mData.metaData != null) {
                StringBuilder nameBuilder = new StringBuilder();

                // A non-empty display name wins. Otherwise the name comes from the card type
                // string, and getCardDefaultName always returns a resource string.
                if (!StringUtils.isEmpty(mData.metaData.cardDisplayName)) {
                    nameBuilder.append(mData.metaData.cardDisplayName);
                } else if (mData.metaData.cardType != null) {
                    PaymentCardType cardType = PaymentCardType.fromString(mData.metaData.cardType);
                    String name = getCardDefaultName(itemViewHolder, cardType);
                    if (name != null) {
                        nameBuilder.append(name);
                    }
                }


                String cardNumber = "";

                // Only a number longer than four characters gives its last four; a shorter one
                // leaves the brackets empty. For example, "4111111111111111" with the name "Visa"
                // shows "Visa (1111)".
                if (mData.metaData.ccn.length() > 4) {
                    cardNumber = mData.metaData.ccn.substring(mData.metaData.ccn.length() - 4);
                }

                // The bracketed part is appended even when no name was built, giving " (1111)".
                nameBuilder.append(" ").append("(").append(cardNumber).append(")");

                itemViewHolder.name.setText(nameBuilder);

                PaymentCardType cardType;
                cardType = PaymentCardType.fromString(mData.metaData.cardType);

                updateCardType(cardType);
            }

            // The warning icon is shown only when the status equals the Expired status code, and
            // is hidden otherwise, so recycled rows do not keep a stale icon.
            if (mData.status == CreditCardStatus.Expired.status) {
                itemViewHolder.errorImage.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.errorImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only Mastercard gets the master logo; every other type, Null included, shows the Visa logo.
     */
    private void updateCardType(PaymentCardType cardType) {
        switch (cardType) {
            case Mastercard:
                viewHolder.cardLogo.setVisibility(View.VISIBLE);
                viewHolder.cardLogo.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.master));
                break;
            default:
                viewHolder.cardLogo.setVisibility(View.VISIBLE);
                viewHolder.cardLogo.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.visa));
                break;
        }
    }

    /**
     * Only Visa maps to the Visa name; every other type maps to the Mastercard name.
     */
    private String getCardDefaultName(ViewHolder holder, PaymentCardType cardType) {
        String nameCardType;
        switch (cardType) {
            case Visa:
                nameCardType = holder.itemView.getResources().getString(R.string.credit_card_visa);
                break;
            default:
                nameCardType = holder.itemView.getResources().getString(R.string.credit_card_master);
                break;
        }

        return nameCardType;
    }

    /**
     * The three child views are looked up once, when the holder is created, and reused on every
     * bind.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView name;
        ImageView errorImage;
        ImageView cardLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            errorImage = (ImageView) itemView.findViewById(R.id.errorImage);
            name = (TextView) itemView.findViewById(R.id.name);
            cardLogo = (ImageView) itemView.findViewById(R.id.cardLogo);
        }
    }
}
