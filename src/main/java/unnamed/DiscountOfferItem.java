/*
 * Shows one vendor discount offer as a recycler list row. The item reports its offer layout and
 * builds a holder that caches three text views. Binding then copies the offer's name, description
 * and end date into those views, hiding the last two when they are empty.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class DiscountOfferItem extends NorviTixRecyclerViewItem {
    private ListItemClickListener listener;
    private VendorDetailModel.DiscountOffer discountOffer;

    public static class DiscountOfferViewHolder extends NorviTixRecyclerViewHolder {
        private TextView nameView;
        private TextView descriptionView;
        private TextView endTimeView;

        public DiscountOfferViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(com.norvitix.android.R.id.item_name);
            descriptionView = itemView.findViewById(com.norvitix.android.R.id.item_description);
            endTimeView = itemView.findViewById(com.norvitix.android.R.id.item_end_time);
        }
    }

    public DiscountOfferItem(ListItemClickListener listener, VendorDetailModel.DiscountOffer discountOffer) {
        this.listener = listener;
        this.discountOffer = discountOffer;
        // Only positive ids become the item id; a zero or negative id leaves whatever id the base
        // item already holds.
        if (discountOffer.id > 0) {
            setItemId(discountOffer.id);
        }
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_delivery_detail_offer;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createOfferViewHolder(v);
    }

    protected DiscountOfferViewHolder createOfferViewHolder(View v) {
        return new DiscountOfferViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because onCreateViewHolder builds every holder through
        // createOfferViewHolder, which subclasses may override to supply a subclass holder.
        bindOffer((DiscountOfferViewHolder) holder);
    }

    protected void bindOffer(DiscountOfferViewHolder viewHolder) {
        // A null offer binds nothing, so a recycled holder keeps the text and visibility of its
        // previous row.
        if (discountOffer != null) {
            if (discountOffer.name != null && !TextUtils.isEmpty(discountOffer.name)) {
                viewHolder.nameView.setText(discountOffer.name);
            } else {
                // The name is cleared rather than hidden, so the row keeps its title space and a
                // recycled row shows no stale name.
                viewHolder.nameView.setText("");
            }

            if (discountOffer.description != null && !TextUtils.isEmpty(discountOffer.description)) {
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setText(discountOffer.description);
            } else {
                viewHolder.descriptionView.setVisibility(View.GONE);
            }

            if (discountOffer.end_date != null && !TextUtils.isEmpty(discountOffer.end_date)) {
                viewHolder.endTimeView.setVisibility(View.VISIBLE);
                // The end date string goes into the expiry resource string as is, with no
                // reformatting, and is shown only when it is non-empty.
                viewHolder.endTimeView.setText(viewHolder.itemView.getResources().getString(com.daltelor.R.string.delivery_delivery_menu_expire, discountOffer.end_date));
            } else {
                viewHolder.endTimeView.setVisibility(View.GONE);
            }
        }
    }
}
