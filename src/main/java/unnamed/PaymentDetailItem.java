/*
 * Recycler item that fills one voucher's payment section from the VoucherModel given at
 * construction. onBindViewHolder writes the quantity, title and prices, then rebuilds the
 * discount-offer rows from scratch and shows the separator only if a row was added. It then shows
 * the payment method row, or hides it when the voucher has none. The view holder looks up its nine
 * views once. Each offer row carries its UsedOffer as a tag, so the one shared click listener can
 * tell which offer was tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.UsedOffer;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The payment section of a purchased voucher (MyVoucherDetailFragment), as the voucher payment
 * result screens bind it: quantity, voucher and price, the discount offers used (a tap on one goes
 * to the listener with the offer under R.id.offerModel), amount paid and payment method.
 */
public class PaymentDetailItem extends NorviTixRecyclerViewItem<PaymentDetailItem.PaymentDetailViewHolder> {

    private final VoucherModel model;
    private final View.OnClickListener usedOfferClickListener;

    public PaymentDetailItem(VoucherModel model, View.OnClickListener usedOfferClickListener) {
        this.model = model;
        this.usedOfferClickListener = usedOfferClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_voucher_detail_payment_detail_layout;
    }

    @Override
    protected PaymentDetailViewHolder onCreateViewHolder(View view) {
        return new PaymentDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PaymentDetailViewHolder holder) {
        VoucherModel.PaymentDetailModel payment = model.paymentDetail;
        holder.quantity.setText(payment.quantity + "x");
        holder.voucherTitle.setText(payment.title);
        holder.price.setText(payment.totalPriceTag);
        holder.finalPrice.setText(payment.userPaidAmountTag);

        // Old rows are cleared first, because a recycled holder still contains the rows of its
        // previous bind.
        holder.offers.removeAllViews();
        if (payment.usedOffers != null) {
            for (UsedOffer offer : payment.usedOffers) {
                // Null entries are skipped, so they add no row and do not count toward the
                // separator.
                if (offer == null) {
                    continue;
                }
                View row = LayoutInflater.from(holder.offers.getContext())
                        .inflate(R.layout.layout_payment_detail_discount_offer, holder.offers, false);
                TextView quantity = row.findViewById(R.id.quantity);
                quantity.setText(offer.quantity + "x");
                // A quantity of 0 or less hides the count but keeps the row, so quantity 0 leaves
                // just the title and discount.
                quantity.setVisibility(offer.quantity > 0 ? View.VISIBLE : View.GONE);
                ((TextView) row.findViewById(R.id.title)).setText(offer.title);
                ((TextView) row.findViewById(R.id.discount)).setText(offer.amountTag);
                // The same listener serves every row and reads the tapped offer back from this
                // tag.
                row.setTag(R.id.offerModel, offer);
                row.setOnClickListener(usedOfferClickListener);
                holder.offers.addView(row);
            }
        }
        // The separator is visible only when at least one non-null offer produced a row.
        holder.offerSeparator.setVisibility(holder.offers.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        VoucherModel.PaymentInfoModel method = payment.paymentMethod;
        if (method == null) {
            holder.paymentMethodLayout.setVisibility(View.GONE);
            // Returning here skips the icon and label, so the hidden views keep whatever a
            // previous bind set.
            return;
        }
        holder.paymentMethodLayout.setVisibility(View.VISIBLE);
        Integer icon = PaymentResourceResolver.getInstance().getIconRes(method.gateway, method.cardType, null);
        // A missing icon becomes resource 0, which clears the image instead of keeping a recycled
        // one.
        holder.paymentMethodIcon.setImageResource(icon == null ? 0 : icon);
        // The card's detail in brackets, e.g. "(**** 1234)"; without one the gateway's name.
        if (!StringUtils.isEmpty(method.paymentMethodInfo)) {
            holder.paymentMethod.setText(String.format("(%s)", method.paymentMethodInfo));
        } else {
            holder.paymentMethod.setText(PaymentResourceResolver.getInstance().labelRes(method.gateway, method.cardType, null));
        }
    }

    /**
     * Holds the section's views, looked up once per holder, so each bind does not search the tree
     * again.
     */
    public static class PaymentDetailViewHolder extends NorviTixRecyclerViewHolder {
        final TextView quantity;
        final TextView voucherTitle;
        final TextView price;
        final LinearLayout offers;
        final View offerSeparator;
        final TextView finalPrice;
        final View paymentMethodLayout;
        final ImageView paymentMethodIcon;
        final TextView paymentMethod;

        public PaymentDetailViewHolder(View view) {
            super(view);
            quantity = view.findViewById(R.id.tvMyVoucherDetailQuantity);
            voucherTitle = view.findViewById(R.id.tvMyVoucherDetailVoucherTitle);
            price = view.findViewById(R.id.tvMyVoucherDetailDiscountPrice);
            offers = view.findViewById(R.id.discount_offer_container);
            offerSeparator = view.findViewById(R.id.vMyVoucherDetailOfferSeparate);
            finalPrice = view.findViewById(R.id.tvMyVoucherDetailFinalPrice);
            paymentMethodLayout = view.findViewById(R.id.layoutMyVoucherDetailPaymentMethod);
            paymentMethodIcon = view.findViewById(R.id.imMyVoucherDetailPaymentMethodIcon);
            paymentMethod = view.findViewById(R.id.tvMyVoucherDetailPaymentMethod);
        }
    }
}
