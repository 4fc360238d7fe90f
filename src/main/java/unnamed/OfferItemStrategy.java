/*
 * Presents one offer as a recycler-view row. onCreateViewHolder builds an OfferViewHolder from the
 * booking_detail_offer_item layout, and onBindViewHolder fills it from the offer. Binding sets the
 * title and loads the first door photo's standard URL, or a color resource when there is no usable
 * photo. It also tags the row with the offer and attaches the listener given to the constructor.
 * The holder clears that listener when it is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class OfferItemStrategy extends NorviTixRecyclerViewItem {

    private TMOfferModel offer;
    private View.OnClickListener clickListener;
    private String sourceName;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been created by newHolder; a holder of any other
        // type throws ClassCastException here.
        bind((OfferViewHolder)holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newHolder(view);
    }


    public OfferItemStrategy(TMOfferModel shop, View.OnClickListener clickListener, String sourceName) {
        this.offer = shop;
        this.clickListener = clickListener;
        this.sourceName = sourceName;
    }

    protected OfferViewHolder newHolder(View view) {
        return new OfferViewHolder(view);
    }

    protected void bind(OfferViewHolder hierarchy) {
        hierarchy.nameView.setText(offer.getTitle());
        // Falls back to the color resource when the photo list is null or empty, or when its first
        // entry has null urls; only the first photo is ever shown.
        if (offer.getDoorPhotos() != null && offer.getDoorPhotos().size() > 0 &&
                ((com.norvitix.android.network.models.DoorPhoto) offer.getDoorPhotos().get(0)).urls != null) {
            hierarchy.imageView.loadImageUrl(((com.norvitix.android.network.models.DoorPhoto) offer.getDoorPhotos().get(0)).urls.getStandard());
        } else {
            hierarchy.imageView.loadImageRes(com.norvitix.mpsdk.R.color.lgy);
        }
        // Storing the offer as the view tag lets one listener shared across rows read the offer
        // from the clicked view.
        hierarchy.itemView.setTag(offer);
        hierarchy.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.booking_detail_offer_item;
    }

    public class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView imageView;
        private final TextView nameView;

        public OfferViewHolder(View view) {
            super(view);
            view.getContext();
            imageView = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.offer_image);
            nameView = (TextView) view.findViewById(com.norvitix.android.R.id.booking_offer_name);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Removes the click listener so a recycled row does not respond to clicks until bind
            // attaches it again.
            itemView.setOnClickListener(null);
        }
    }
}
