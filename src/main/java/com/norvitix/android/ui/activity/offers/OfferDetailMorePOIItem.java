/*
 * Shows a "more POIs" row in an offer detail list; tapping it expands the shared list in place.
 * The click handler keeps the list's first and last items, puts one POI row per coupon POI between
 * them, and drops everything else, including this row. It works on the adapter passed in, which
 * must be the one that displays this row.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

public class OfferDetailMorePOIItem extends NorviTixRecyclerViewItem<OfferDetailMorePOIItem.MorePoiViewHolder> {
    private CouponModel coupon;
    private OfferDetailFragment mFragment;
    private int mRegionID;
    /**
     * The list adapter that this row rewrites when clicked.
     */
    private NorviTixRecyclerViewAdapter mAdapter;


    public OfferDetailMorePOIItem(OfferDetailFragment fragment, int regionID, CouponModel coupon, NorviTixRecyclerViewAdapter adapter) {
        mFragment = fragment;
        mRegionID = regionID;
        this.coupon = coupon;
        mAdapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_offer_detail_more_poi;
    }

    @Override
    protected MorePoiViewHolder onCreateViewHolder(View itemView) {
        return new MorePoiViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(MorePoiViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Raw List because it mixes the kept items and the new POI rows.
                List adapters = new ArrayList<>();

                // Assumes the first and last items are fixed header and footer rows; with a
                // one-item list, that item is taken as both.
                adapters.add(mAdapter.getDisplayList().get(0));
                for (int i = 0; i < coupon.pois.size(); i++) {
                    adapters.add(new OfferDetailPOIItem(mFragment, mRegionID, coupon, coupon.pois.get(i)));
                }
                adapters.add(mAdapter.getDisplayList().get(mAdapter.getDisplayList().size() - 1));

                // The list is cleared and rebuilt in a single notify, so this row disappears after
                // expanding.
                mAdapter.clearAll();
                mAdapter.addAll(adapters);
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    public class MorePoiViewHolder extends NorviTixRecyclerViewHolder {
        public MorePoiViewHolder(View itemView) {
            super(itemView);
        }
    }

}
