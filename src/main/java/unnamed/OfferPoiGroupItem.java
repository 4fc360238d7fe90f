/*
 * A single list row that, when tapped, expands the list into one entry per branch of its coupon.
 * The click rebuilds the adapter's whole item list from three pieces: the current first item, one
 * OfferPoiAdapter for each entry in coupon.pois, and the current last item.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.offers.OfferDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class OfferPoiGroupItem extends NorviTixRecyclerViewItem<OfferPoiGroupItem.OfferPoiGroupHolder> {
    private OfferDetailFragment fragment;
    private int regionId;
    private CouponModel coupon;
    /**
     * The list this row rewrites on tap. It needs at least one item, otherwise get(0) throws. With
     * exactly one item, that item is added both first and last.
     */
    private RuntimeExecutionException adapter;

    @Override
    public int getLayoutId() {
        return R.layout.query_all_branchs;
    }

    @Override
    protected OfferPoiGroupHolder onCreateViewHolder(View view) {
        return new OfferPoiGroupHolder(view);
    }

    public OfferPoiGroupItem(OfferDetailFragment fragment, int regionId, CouponModel coupon, RuntimeExecutionException adapter) {
        this.fragment = fragment;
        this.regionId = regionId;
        this.coupon = coupon;
        this.adapter = adapter;
    }

    @Override
    protected void onBindViewHolder(final OfferPoiGroupHolder headers) {

        headers.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<NorviTixRecyclerViewItem> items = new ArrayList<>();

                // keep the first and last items and put one item per branch in between
                items.add((NorviTixRecyclerViewItem) adapter.getItems().get(0));
                // coupon.pois must be non-null here. For items [header, group, footer] and three
                // branches, the result is [header, b1, b2, b3, footer], so this group row is
                // dropped.
                for(int i=0; i<coupon.pois.size(); i++){
                    items.add(new OfferPoiAdapter(fragment, regionId, coupon, coupon.pois.get(i)));
                }
                items.add((NorviTixRecyclerViewItem) adapter.getItems().get(adapter.getItems().size()-1));
                // Replaces the whole content and then asks for a full refresh, because the item
                // count and positions all change.
                adapter.clearItems();
                adapter.addItems(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public class OfferPoiGroupHolder extends NorviTixRecyclerViewHolder {

        public OfferPoiGroupHolder(View view) {
            super(view);
        }
    }
}
