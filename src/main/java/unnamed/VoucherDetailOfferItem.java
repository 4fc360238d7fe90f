/*
 * A RecyclerView list item that shows one UsedOffer with its title, amount tag, an optional
 * forfeit notice and a quantity label. getLayoutId names the row layout, and onCreateViewHolder
 * wraps the given view in an OfferHolder. onCreateViewHolder and onBindViewHolder delegate to
 * protected methods that subclasses can override. The holder clears its click listener when
 * recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.UsedOffer;

public class VoucherDetailOfferItem extends NorviTixRecyclerViewItem {
    private UsedOffer offer;
    /**
     * Null when the two-argument constructor is used. bindOffer then sets a null listener, which
     * removes any listener left from an earlier bind.
     */
    private View.OnClickListener  clickListener;
    /**
     * Decides whether the forfeit notice row is shown.
     */
    boolean visible;

    public VoucherDetailOfferItem(UsedOffer offer,boolean visible) {
        this.offer = offer;
        this.visible = visible;
    }

    public VoucherDetailOfferItem(UsedOffer offer, boolean visible,View.OnClickListener clickListener) {
        this.offer = offer;
        this.visible = visible;
        this.clickListener = clickListener;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createOfferHolder(v);
    }

    protected OfferHolder createOfferHolder(View v) {
        return new OfferHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindOffer((OfferHolder) holder);
    }

    protected void bindOffer(OfferHolder holder) {
        // For example, quantity 2 gives "2x"; the string is built even when the label ends up
        // hidden.
        String quantity = offer.quantity + "x";
        holder.titleView.setText(offer.title);
        holder.priceTagView.setText(offer.amountTag);
        holder.itemView.setOnClickListener(clickListener);
        if(visible){
            holder.forfeitView.setVisibility(View.VISIBLE);
        }else{
            holder.forfeitView.setVisibility(View.GONE);
        }

        // A positive quantity shows the "Nx" label and applies BGY18M to the title and price. Zero
        // or a negative quantity hides the label and applies BGY18N. Both branches set the style,
        // so a recycled holder never keeps the previous offer's look.
        if(offer.quantity > 0) {
            holder.quantityView.setVisibility(View.VISIBLE);
            holder.quantityView.setText(quantity);
            holder.titleView.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.BGY18M);
            holder.priceTagView.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.BGY18M);
        } else {
            holder.titleView.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.BGY18N);
            holder.priceTagView.setTextAppearance(holder.itemView.getContext(), com.norvitix.mpsdk.R.style.BGY18N);
            holder.quantityView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_voucher_detail_offer;
    }

    public static class OfferHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final TextView priceTagView;
        private final TextView forfeitView;
        private TextView quantityView;

        public OfferHolder(View v) {
            super(v);
            titleView = (TextView) v.findViewById(com.norvitix.android.R.id.tvVoucherDetailOfferTitle);
            priceTagView = (TextView) v.findViewById(com.norvitix.android.R.id.tvVoucherDetailOfferPriceTag);
            forfeitView = (TextView) v.findViewById(com.norvitix.android.R.id.tvVoucherPromoCodeForfeitCharged);
            quantityView = (TextView) v.findViewById(com.norvitix.android.R.id.tvQuantityVoucherDetailOffer);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Runs after the base recycle step and drops the listener set in bindOffer.
            itemView.setOnClickListener(null);
        }
    }
}
