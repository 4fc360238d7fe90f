/*
 * Binds a venue detail row with two horizontal lists: coupons followed by offers, and vouchers.
 * onBindViewHolder turns null lists into empty ones. For each list it picks a two-item adapter
 * when the list has exactly two entries, and a general adapter otherwise. It then sets visibility.
 * The divider's final state depends on both visibility blocks running in order, so it shows only
 * when both lists have entries.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

public class Sr2CouponItem extends NorviTixRecyclerViewItem<Sr2CouponItem.ViewHolder> {

    private ArrayList<CouponModel> couponPhotos;
    private List<TMOfferModel> tmOffers;
    private int regionID;
    private int poiId;
    private ArrayList<CouponModel> voucherPhotos;

    /**
     * The lists are kept by reference. Null is accepted here and swapped for an empty list at bind
     * time.
     */
    public Sr2CouponItem(int poiId, int regionID, ArrayList<CouponModel> couponPhotos, List<TMOfferModel> tmOffers, ArrayList<CouponModel> voucherPhotos) {
        this.couponPhotos = couponPhotos;
        this.tmOffers = tmOffers;
        this.poiId = poiId;
        this.regionID = regionID;
        this.voucherPhotos = voucherPhotos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_item_coupon;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Null lists become empty lists stored back in the fields, so the size checks and adapters
        // below never see null and later binds reuse them.
        if (couponPhotos == null) {
            couponPhotos = new ArrayList<CouponModel>();
        }

        if (tmOffers == null) {
            tmOffers = new ArrayList<TMOfferModel>();
        }

        if (voucherPhotos == null) {
            voucherPhotos = new ArrayList<CouponModel>();
        }

        // Each bind builds a fresh horizontal layout manager and adapter, so a recycled holder
        // always ends up showing this item's data.
        holder.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(layoutManager);
        // Coupons and offers are counted together: one coupon plus one offer gives 2 and takes the
        // two-item adapter, while 1 or 3 takes the general one.
        if ((couponPhotos.size() + tmOffers.size()) == 2) {
            Sr2CouponAdapterDouble adapter = new Sr2CouponAdapterDouble(holder.itemView.getContext(), couponPhotos, tmOffers, poiId);
            holder.mRecyclerView.setAdapter(adapter);
        } else {
            Sr2CouponAdapter adapter = new Sr2CouponAdapter(holder.itemView.getContext(), couponPhotos, tmOffers, poiId);
            holder.mRecyclerView.setAdapter(adapter);
        }

        // With no coupons and no offers, the list and the divider hide. Otherwise both show,
        // though the voucher check below may hide the divider again.
        if (couponPhotos.size() == 0 && tmOffers.size() == 0) {
            holder.mLine.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
        }

        holder.mVocherRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mVocherRecyclerView.setLayoutManager(layoutManager2);
        // The same two-item rule applies to vouchers alone: exactly 2 vouchers use the two-item
        // adapter.
        if (voucherPhotos.size() == 2) {
            Sr2VoucherAdapterDouble sr2VoucherAdapterDouble = new Sr2VoucherAdapterDouble(holder.itemView.getContext(), voucherPhotos, poiId);
            holder.mVocherRecyclerView.setAdapter(sr2VoucherAdapterDouble);
        } else {
            Sr2VoucherAdapter sr2VoucherAdapter = new Sr2VoucherAdapter(holder.itemView.getContext(), voucherPhotos, poiId);
            holder.mVocherRecyclerView.setAdapter(sr2VoucherAdapter);
        }
        // This branch can only hide the divider, never show it, which is why it must run after the
        // coupon block sets it.
        if (voucherPhotos.size() == 0) {
            holder.mVocherRecyclerView.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mVocherRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public RecyclerView mRecyclerView;
        public RecyclerView mVocherRecyclerView;
        public LinearLayout mLayout;
        public View mLine;

        public ViewHolder(View view) {
            super(view);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            mVocherRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_voucher);
            mLayout = (LinearLayout) view.findViewById(R.id.layout);
            mLine = view.findViewById(R.id.line);
        }
    }
}
