/*
 * Shows the other vouchers linked to a voucher detail page, either as one card or as a horizontal
 * strip. With one voucher, the row and the card are both tagged with that CouponModel and wired to
 * the voucher click listener, and setupSingleItem fills in the card's image, title, discount and
 * prices. With several vouchers, each one becomes a VoucherDetailBrancheItem in the holder's
 * adapter, a view-others link appears, and a scroll listener adjusts the strip's bottom padding.
 * The list needs at least one entry, because the single-voucher path reads index 0.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class VoucherDetailOtherLayoutItem extends NorviTixRecyclerViewItem<VoucherDetailOtherLayoutItem.OtherVoucherLayoutViewHolder> {
    private View.OnClickListener viewOthersOnClickListener;
    private View.OnClickListener voucherOnClickListener;
    private List<CouponModel> vouchers;
    private int voucherStatus;
    private int regionId;

    public VoucherDetailOtherLayoutItem(View.OnClickListener viewOthersOnClickListener,
                                        View.OnClickListener voucherOnClickListener,
                                        List<CouponModel> vouchers,
                                        int voucherStatus, int regionId) {
        this.viewOthersOnClickListener = viewOthersOnClickListener;
        this.voucherOnClickListener = voucherOnClickListener;
        this.vouchers = vouchers;
        this.voucherStatus = voucherStatus;
        this.regionId = regionId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_other_voucher_layout;
    }

    @Override
    protected OtherVoucherLayoutViewHolder onCreateViewHolder(View itemView) {
        return new OtherVoucherLayoutViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(final OtherVoucherLayoutViewHolder viewHolder) {

        if (vouchers.size() == 1) {
            viewHolder.itemView.setTag(vouchers.get(0));
            viewHolder.itemView.setOnClickListener(voucherOnClickListener);
        } else {
            // 16dp is converted to pixels for the strip's left padding, and the same value is used
            // as the bottom padding when scrolling settles on a branch item.
            final int pading = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 16);
            viewHolder.recyclerView.setPadding(pading, 0, 0, 0);
            // The old listener is removed before a new one is created and stored on the holder, so
            // binding the same holder again never stacks listeners.
            viewHolder.recyclerView.removeOnScrollListener(viewHolder.scrollListener);
            viewHolder.scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        // When nothing is visible the position is negative; that case, and any
                        // position at or beyond the adapter's data count, falls back to zero
                        // bottom padding.
                        int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        if (lastPosition >= 0 && lastPosition < viewHolder.mAdapter.getDataCount()) {
                            // Bottom padding is added only when the last visible entry is a
                            // VoucherDetailBrancheItem.
                            boolean isEnd = viewHolder.mAdapter.getDisplayList().get(lastPosition) instanceof VoucherDetailBrancheItem;
                            if (isEnd) {
                                viewHolder.recyclerView.setPadding(pading, 0, 0, pading);
                            } else {
                                viewHolder.recyclerView.setPadding(pading, 0, 0, 0);
                            }
                        } else {
                            viewHolder.recyclerView.setPadding(pading, 0, 0, 0);
                        }

                    }
                }
            };
            viewHolder.recyclerView.addOnScrollListener(viewHolder.scrollListener);
        }
        if (vouchers.size() > 1) {
            viewHolder.viewOthers.setOnClickListener(viewOthersOnClickListener);
            viewHolder.viewOthers.setVisibility(View.VISIBLE);
            viewHolder.singleItem.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            viewHolder.mAdapter.clearAll();
            for (CouponModel vlItem : vouchers) {
                viewHolder.mAdapter.add(new VoucherDetailBrancheItem(vlItem, voucherOnClickListener, regionId));
            }
        } else {
            viewHolder.viewOthers.setVisibility(View.GONE);
            viewHolder.singleItem.setVisibility(View.VISIBLE);
            viewHolder.recyclerView.setVisibility(View.GONE);
            setupSingleItem(vouchers.get(0));
        }
        viewHolder.mAdapter.notifyDataSetChanged();
    }

    private void setupSingleItem(CouponModel item) {
        // Reads the holder from the viewHolder field inherited from NorviTixRecyclerViewItem
        // rather than from a parameter.
        OtherVoucherLayoutViewHolder viewHolder = this.viewHolder;
        // Image fallback order is the voucher's own door photo, then the first POI's door photo,
        // then the first doorPhotos entry, then the bundled food icon. The POI step is taken only
        // with two or more POIs whose first has a door photo.
        if (item.doorPhoto != null && item.doorPhoto.urls != null) {
            viewHolder.voucherImage.load(item.doorPhoto.urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else if (item.pois != null && item.pois.size() > 1
                && item.pois.get(0).doorPhoto != null && item.pois.get(0).doorPhoto.getUrls() != null) {
            if (item.pois.get(0).doorPhoto != null && item.pois.get(0).doorPhoto.getUrls() != null) {
                viewHolder.voucherImage.load(item.pois.get(0).doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Special_Header);
            } else {
                viewHolder.voucherImage.setImageResource(R.mipmap.ic_food_icon);
            }
        } else if (item.doorPhotos != null && item.doorPhotos.size() > 0 && item.doorPhotos.get(0).urls != null) {
            viewHolder.voucherImage.load(item.doorPhotos.get(0).urls, NetworkImageView.ORImageType.POI_SR2_Special_Header);
        } else {
            viewHolder.voucherImage.setImageResource(R.mipmap.ic_food_icon);
        }
        // The title is trimmed. The discount text is built by DateTextFormatter from regionId, tag
        // and discountType, and it shows only when tag is non-empty.
        viewHolder.voucherTitle.setText(item.title.trim());
        if (!StringUtils.isEmpty(item.tag)) {
            viewHolder.discount.setVisibility(View.VISIBLE);
            viewHolder.discount.setText(DateTextFormatter.getOfferText(viewHolder.discount.getContext(), regionId, item.tag, item.discountType));
        } else {
            viewHolder.discount.setVisibility(View.GONE);
        }

        // Each price shows only when its tag string is non-empty; the original price is already
        // struck through by the paint flags set in the holder.
        if (!StringUtils.isEmpty(item.discountPriceTag)) {
            viewHolder.currentPrice.setVisibility(View.VISIBLE);
            viewHolder.currentPrice.setText(String.valueOf(item.discountPriceTag));
        } else {
            viewHolder.currentPrice.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(item.originalPriceTag)) {
            viewHolder.originalPrice.setVisibility(View.VISIBLE);
            viewHolder.originalPrice.setText(String.valueOf(item.originalPriceTag));
        } else {
            viewHolder.originalPrice.setVisibility(View.GONE);
        }

        // Tagging the card with the voucher lets the shared click listener find which voucher was
        // tapped from the clicked view.
        viewHolder.singleItem.setTag(item);
        viewHolder.singleItem.setOnClickListener(voucherOnClickListener);
    }

    /**
     * Caches the strip views and the single-card views; scrollListener is the only non-final
     * member, and it is replaced on every multi-voucher bind.
     */
    public static class OtherVoucherLayoutViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView viewOthers;
        private final RecyclerView recyclerView;
        private final NorviTixRecyclerViewAdapter mAdapter;
        private RecyclerView.OnScrollListener scrollListener;

        private final View space;
        private final View singleItem;
        private final NetworkImageView voucherImage;
        private final TextView voucherTitle;
        private final TextView currentPrice;
        private final TextView originalPrice;
        private final TextView discount;

        public OtherVoucherLayoutViewHolder(View itemView) {
            super(itemView);
            viewOthers = (TextView) itemView.findViewById(R.id.viewOthers);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.otherVoucher);

            // The strip has a fixed size and a horizontal LinearLayoutManager, and its adapter is
            // created once and refilled on each bind.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.addItemDecoration(new CommonItemDecoration(0, 0, 16, 0, true, itemView.getContext()));
            mAdapter = new NorviTixRecyclerViewAdapter();
            recyclerView.setAdapter(mAdapter);

            space = itemView.findViewById(R.id.space);
            singleItem = itemView.findViewById(R.id.singleItem);
            voucherImage = (NetworkImageView) itemView.findViewById(R.id.voucherImage);
            voucherTitle = (TextView) itemView.findViewById(R.id.voucherTitle);
            currentPrice = (TextView) itemView.findViewById(R.id.currentPrice);
            originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
            discount = (TextView) itemView.findViewById(R.id.discount);

            // Strike-through is set once here, since the same TextView is reused across binds.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the three click listeners that a bind may set; the scroll listener stays
            // attached until the next multi-voucher bind replaces it.
            viewOthers.setOnClickListener(null);
            itemView.setOnClickListener(null);
            singleItem.setOnClickListener(null);
        }
    }

}
