/*
 * Renders one payment option as a list row and reports taps on it. The holder looks up its views
 * once and installs a click handler. bind resets those views, fills the logo and label from the
 * option, and stores the option as the row's tag. The click handler reads that tag back and either
 * shows a toast for an expired card or marks the option selected and notifies the listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.drawable.ScalingUtils;
import com.norvitix.android.network.models.CreditCardStatus;
import com.norvitix.android.network.models.PaymentCardType;
import com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer.PaymentMethodSelectionLayer;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

public class PaymentMethodSelectionAdapter extends NorviTixRecyclerViewItem {

    /**
     * The single option this row shows; the listener is handed to each holder it creates and may
     * be null, which the click handler checks.
     */
    private final PaymentMethodOption item;
    private final PaymentMethodSelectionLayer.OnPaymentMethodSelectListener listener;

    public PaymentMethodSelectionAdapter(PaymentMethodOption initItem,
            PaymentMethodSelectionLayer.OnPaymentMethodSelectListener initListener) {
        this.item = initItem;
        this.listener = initListener;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder paramH) {
        bind((PaymentMethodViewHolder) paramH);
    }

    protected PaymentMethodViewHolder createHolder(View itemView) {
        return new PaymentMethodViewHolder(itemView, listener);
    }

    protected void bind(PaymentMethodViewHolder holder) {

        // Every view is reset first, so a holder bound again keeps nothing from its previous
        // option; notSupportedHint is always left hidden here.
        holder.logo.setVisibility(View.INVISIBLE);
        holder.badge.setVisibility(View.GONE);
        holder.notSupportedHint.setVisibility(View.GONE);
        holder.name.setText("");
        // The tag is how the click handler, installed once per holder, finds the option currently
        // bound.
        holder.itemView.setTag(item);

        // The three wallet checks run in this order and the first match wins; the card branch is
        // reached only when none matches.
        if (item.isAlipayHk()) {
            int boc_res = com.norvitix.android.R.drawable.icon_logo_ap_vertical;
            holder.logo.loadImageRes(boc_res);
            holder.logo.setVisibility(View.VISIBLE);
            holder.name.setText(com.daltelor.R.string.takeaway_payment_alipayhk);

        } else if (item.isBocPay()) {
            int boc_res = com.norvitix.android.R.drawable.icon_logo_boc;
            holder.logo.loadImageRes(boc_res);
            holder.logo.setVisibility(View.VISIBLE);
            holder.name.setText(com.daltelor.R.string.payment_detail_bocpay);
        } else if (item.isPayMe()) {
            int res = com.norvitix.android.R.drawable.ui_card_bill_payment_icon_payme;
            holder.logo.loadImageRes(res);
            holder.logo.setVisibility(View.VISIBLE);
            holder.name.setText(com.daltelor.R.string.payment_gateway_payme_title);
        } else if (item.creditCard != null && item.creditCard.metaData != null) {

            // The label is the card's display name if non-empty, else the type name from
            // getCardTypeName, then the last four ccn characters in parentheses. A ccn of
            // 123456789 gives (6789), and a null ccn or one shorter than four gives (). With
            // neither display name nor card type the text is just " (6789)", leading space
            // included.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(item.creditCard.metaData.cardDisplayName)) {
                sb.append(item.creditCard.metaData.cardDisplayName);
            } else if (item.creditCard.metaData.cardType != null) {
                PaymentCardType type = PaymentCardType.fromString(item.creditCard.metaData.cardType);
                String cardText = getCardTypeName(holder, type);
                if (cardText != null) {
                    sb.append(cardText);
                }
            }

            String lastFour = "";
            if (item.creditCard.metaData.ccn != null && item.creditCard.metaData.ccn.length() >= 4) {
                lastFour = item.creditCard.metaData.ccn.substring(item.creditCard.metaData.ccn.length()
                        - 4);
            }
            sb.append(" (").append(lastFour).append(")");
            holder.name.setText(sb);
            // Without a card type the logo keeps the INVISIBLE state from the reset, so it still
            // takes up its space.
            if (item.creditCard.metaData.cardType != null) {
                setCardLogo(holder, PaymentCardType.fromString(item.creditCard.metaData.cardType));
            }
        }

        // The badge is shown only for a non-empty badge name.
        if (item.badgeInfo != null && !TextUtils.isEmpty(item.badgeInfo.name)) {
            holder.badge.setText(item.badgeInfo.name);
            holder.badge.setVisibility(View.VISIBLE);
        }

        // An expired card shows the alert icon even when the option is also marked selected;
        // otherwise a selected option gets the tick and any other hides it.
        if (item.creditCard != null && item.creditCard.status == CreditCardStatus.Expired.status) {
            holder.tick.setImageResource(com.norvitix.android.R.drawable.icon_alert);
            holder.tick.setVisibility(View.VISIBLE);
        } else if (item.selected) {
            holder.tick.setImageResource(com.norvitix.android.R.drawable.tick_or);
            holder.tick.setVisibility(View.VISIBLE);
        } else {
            holder.tick.setVisibility(View.GONE);
        }
    }

    private void setCardLogo(PaymentMethodViewHolder holder, PaymentCardType type) {
        // Two card types get their own logo, and every other type falls to the default branch's
        // logo.
        switch (type) {
            case Mastercard:
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.loadImageRes(com.norvitix.android.R.drawable.payment_mc);
                break;
            case AmericanExpress:
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.loadImageRes(com.norvitix.android.R.drawable.payment_ae);
                break;
            default:
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.loadImageRes(com.norvitix.android.R.drawable.payment_visa);
                break;
        }
    }

    private String getCardTypeName(PaymentMethodViewHolder holder, PaymentCardType type) {
        String cardText;
        // Only one type has its own name string, and every other type, including the second one
        // with its own logo in setCardLogo, gets the default string. So this never returns null.
        switch (type) {
            case Mastercard:
                cardText = holder.itemView.getResources().getString(com.daltelor.R.string.credit_card_master);
                break;
            default:
                cardText = holder.itemView.getResources().getString(com.daltelor.R.string.credit_card_visa);
                break;
        }
        return cardText;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_payment_method_selection_layer_item;
    }

    static class PaymentMethodViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView logo;
        private final TextView name;
        private final ImageView tick;
        private final TextView notSupportedHint;
        private final TextView badge;

        PaymentMethodViewHolder(View item, final PaymentMethodSelectionLayer.OnPaymentMethodSelectListener paramlistener) {
            super(item);
            FlowLayout tagsLayout = item.findViewById(com.norvitix.android.R.id.flow_layout);
            logo = item.findViewById(com.norvitix.android.R.id.logo);
            // FIT_CENTER scales each logo to fit inside the view without cropping.
            logo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            name = item.findViewById(com.norvitix.android.R.id.name);
            badge = item.findViewById(com.norvitix.android.R.id.badge);
            notSupportedHint = item.findViewById(com.norvitix.android.R.id.not_support_method_hint);
            tick = item.findViewById(com.norvitix.android.R.id.tick);

            tagsLayout.setGravity(Gravity.CENTER_VERTICAL);
            // The hint's layout params are flow-layout params; setNewLine puts the hint on its own
            // row whenever it is shown.
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) notSupportedHint.getLayoutParams();
            lp.setNewLine(true);

            // The handler reads the tag at tap time instead of capturing an option, so it follows
            // whatever bind stored last; a tag of any other type makes the tap do nothing.
            item.setOnClickListener(v -> {
                if (item.getTag() instanceof PaymentMethodOption) {
                    PaymentMethodOption option = (PaymentMethodOption) item.getTag();
                    if (option.creditCard != null
                            && option.creditCard.status == CreditCardStatus.Expired.status) {
                        Toast.makeText(v.getContext(), com.daltelor.R.string.credit_card_expired_toast, Toast.LENGTH_SHORT).show();
                    } else {
                        // Only this option's selected flag is set before the listener gets it with
                        // a null second argument; the row's tick changes only when bind runs
                        // again.
                        option.selected = true;
                        if (paramlistener != null) {
                            paramlistener.onPaymentMethodSelected(option, null);
                        }
                    }
                }
            });
        }
    }
}
