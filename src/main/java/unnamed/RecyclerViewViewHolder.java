/*
 * A list item for the payment offer layout that shows either an offer from the checkout billing
 * model or a fixed image resource with fallback text. The overridden hooks supply the layout id
 * and build an OfferViewHolder for the inflated view. Binding then fills that holder's icon and
 * title.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class RecyclerViewViewHolder extends NorviTixRecyclerViewItem {
    /**
     * Read only when no offer was given; set by the two-argument constructor.
     */
    private String fallbackText;
    private int imageRes;
    private TakeAwayCheckOutModel.BillingModel.OfferModel offer;

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.payment_offer_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder partiallyGwtIncompatible) {
        // The cast holds because onCreateViewHolder builds an OfferViewHolder through
        // newViewHolder.
        bindOffer((OfferViewHolder) partiallyGwtIncompatible);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    public RecyclerViewViewHolder(TakeAwayCheckOutModel.BillingModel.OfferModel offerModel) {
        this.offer = offerModel;
    }

    public RecyclerViewViewHolder(int imageRes, String fallbackText) {
        this.imageRes = imageRes;
        this.fallbackText = fallbackText;
    }

    /**
     * Protected so a subclass can supply its own holder, which must still be an OfferViewHolder
     * for the cast in binding.
     */
    protected OfferViewHolder newViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    protected void bindOffer(OfferViewHolder offerViewHolder) {
        // An offer takes priority over the fallback fields. Its thumbnail loads only when both
        // doorPhoto and its urls are non-null; otherwise no image call is made, but the title is
        // still set from the offer name.
        if (this.offer != null) {
            if (this.offer.doorPhoto != null && this.offer.doorPhoto.urls != null) {
                offerViewHolder.iconView.loadImageUrl(this.offer.doorPhoto.urls.getThumbnail());
            }
            offerViewHolder.titleView.setText(this.offer.name);
            return;
        }
        // Reached with the two-argument constructor. With the offer constructor and a null offer,
        // imageRes is 0 and fallbackText is null here.
        offerViewHolder.iconView.loadImageRes(this.imageRes);
        offerViewHolder.titleView.setText(this.fallbackText);
    }

    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView iconView;
        private final TextView titleView;

        public OfferViewHolder(View view) {
            super(view);
            this.iconView = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.offer_icon);
            this.titleView = (TextView) view.findViewById(com.norvitix.android.R.id.offer_title);
            // The placeholder is set once when the holder is created.
            this.iconView.setPlaceholderDrawable(view.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.placeholder_bg));
        }
    }
}
