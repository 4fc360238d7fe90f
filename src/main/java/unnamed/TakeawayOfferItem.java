/*
 * List item that shows one takeaway checkout offer: its name, and its tag as the discount text in
 * a caller-chosen color. It pairs the takeaway offer layout with OfferViewHolder, which looks up
 * both text views once, and bindOffer fills them from the offer on each bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;

public class TakeawayOfferItem extends NorviTixRecyclerViewItem {

    private TakeAwayCheckOutModel.BillingModel.OfferModel offer;
    /**
     * A color resource id, not a color value; it is resolved through the item's resources at bind
     * time.
     */
    private int textColorRes;

    public TakeawayOfferItem(TakeAwayCheckOutModel.BillingModel.OfferModel offer, int textColorRes) {
        this.offer = offer;
        this.textColorRes = textColorRes;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.createViewHolder(view);

    }

    protected OfferViewHolder createViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.takeaway_offer_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindOffer((OfferViewHolder) holder);
    }

    /**
     * Sets the text on every bind, so reused holders show this offer and not a previous one. The
     * discount line shows offer.tag, not a computed amount.
     */
    protected void bindOffer(OfferViewHolder holder) {
        holder.nameView.setText(offer.name);
        holder.discountView.setText(offer.tag);
        holder.discountView.setTextColor(holder.itemView.getContext().getResources().getColor(textColorRes));
    }

    /**
     * Caches the two text views, so a bind does no view lookups.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView nameView, discountView;

        public OfferViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_name);
            discountView = (TextView) itemView.findViewById(com.norvitix.android.R.id.offer_discount);
        }
    }

}
