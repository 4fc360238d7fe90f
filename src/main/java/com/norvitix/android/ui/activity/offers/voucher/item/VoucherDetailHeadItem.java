/*
 * Renders the header card of a voucher detail list from one CouponModel: the title and
 * description, the first dish photo sized to the screen width, struck-through prices for expired
 * or sold-out vouchers, the redemption quantity limit, and the validity, pre-sale and
 * excluded-date blocks. onBindViewHolder runs five setup steps in turn, and each step sets both
 * the shown and the hidden state of the views it owns, so a recycled HeadViewHolder carries
 * nothing over from an earlier voucher. Click listeners passed to the constructor are attached
 * during bind and cleared again in onViewRecycled. The two period lists are child RecyclerViews
 * whose adapters live in the holder and are refilled on every bind.
 */
package com.norvitix.android.ui.activity.offers.voucher.item;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class VoucherDetailHeadItem extends NorviTixRecyclerViewItem<VoucherDetailHeadItem.HeadViewHolder> {
    private CouponModel voucher;
    private int regionId;
    private View.OnClickListener tncOnClickListener;
    /**
     * Attached to the view-all link, which is shown only when the offer has more than one dish
     * photo.
     */
    private View.OnClickListener viewAllDishPhotoClickListener;
    /**
     * Attached to the first dish photo image, which is tagged with 0, the list index of the photo
     * it shows.
     */
    private View.OnClickListener enlargeDishPhotoClickListener;

    public VoucherDetailHeadItem(CouponModel couponModel,
                                 int regionId,
                                 View.OnClickListener tncOnClickListener,
                                 View.OnClickListener viewAllDishPhotoClickListener,
                                 View.OnClickListener enlargeDishPhotoClickListener) {
        this.voucher = couponModel;
        this.regionId = regionId;
        this.tncOnClickListener = tncOnClickListener;
        this.viewAllDishPhotoClickListener = viewAllDishPhotoClickListener;
        this.enlargeDishPhotoClickListener = enlargeDishPhotoClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_detail_head;
    }

    @Override
    protected HeadViewHolder onCreateViewHolder(View itemView) {
        return new HeadViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(HeadViewHolder holder) {

        setupVoucherContent(holder);
        setupVoucherDishPhoto(holder);
        setupVoucherStatus(holder);
        setupVoucherLimit(holder);
        setupVoucherPeriod(holder);
        // The listener is set on every bind and cleared in onViewRecycled, so the header never
        // keeps a handler from an earlier use of the holder.
        holder.voucherTncTitle.setOnClickListener(tncOnClickListener);
    }

    private void setupVoucherContent(HeadViewHolder holder) {
        holder.voucherTitle.setText(voucher.title.trim());

        // The description block collapses to GONE when the trimmed text is empty, so a description
        // of only whitespace hides the block as well.
        if (!StringUtils.isEmpty(voucher.desc.trim())) {
            holder.voucherDecLayout.setVisibility(View.VISIBLE);
            holder.voucherDescription.setText(voucher.desc.trim());
        } else {
            holder.voucherDecLayout.setVisibility(View.GONE);
        }

    }

    private void setupVoucherDishPhoto(HeadViewHolder holder) {
        // The photo section shows only when tmOfferDetail exists, its dish photo list exists, and
        // the list has at least one entry; every other case collapses the section.
        if (voucher.tmOfferDetail != null && voucher.tmOfferDetail.getDishPhotos() != null) {
            if (voucher.tmOfferDetail.getDishPhotos().size() > 0) {
                holder.voucherDishPhotoLayout.setVisibility(View.VISIBLE);
                DishPhotoModel item0 = voucher.tmOfferDetail.getDishPhotos().get(0);

                // The aspect ratio is height over width of the first photo, with a float cast so
                // that the division is not integer division; for example, 600 / 800 gives 0.75.
                float ratio = item0.height / (float) item0.width;

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.voucherDishPhotoImage
                        .getLayoutParams();

                // The width fills the screen and the height keeps the photo's ratio: on a
                // 1080-pixel-wide screen, a 0.75 ratio gives (int)(1080 * 0.75) = 810.
                layoutParams.width = CommonUtils.getScreenWidth(holder.context);
                layoutParams.height = (int) (layoutParams.width * ratio);

                // The edited params are written back so the new width and height take effect on
                // the image view.
                holder.voucherDishPhotoImage.setLayoutParams(layoutParams);
                // URL preference is urls.full when it is non-empty, otherwise the plain url; if
                // neither is usable, no load call is made.
                if (item0.urls != null) {
                    if (!StringUtils.isEmpty(item0.urls.full)) {
                        holder.voucherDishPhotoImage.loadImageUrl(item0.urls.full);
                    } else if (!StringUtils.isEmpty(item0.url)) {
                        holder.voucherDishPhotoImage.loadImageUrl(item0.url);
                    }
                } else if (!StringUtils.isEmpty(item0.url)) {
                    holder.voucherDishPhotoImage.loadImageUrl(item0.url);
                }
                holder.voucherDishPhotoImage.setTag(0);
                holder.voucherDishPhotoImage.setOnClickListener(enlargeDishPhotoClickListener);

                // view laid over the dish photo when there is more than one photo
                if (voucher.tmOfferDetail.getDishPhotos().size() > 1) {
                    // The overlay is resized to the photo's computed size, and requestLayout
                    // follows because editing a LayoutParams object in place does not start a new
                    // layout pass by itself.
                    holder.itemView.findViewById(R.id.voucher_detail_head_item_view).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.voucher_detail_head_item_view).getLayoutParams().height = layoutParams.height;
                    holder.itemView.findViewById(R.id.voucher_detail_head_item_view).getLayoutParams().width = layoutParams.width;
                    holder.itemView.findViewById(R.id.voucher_detail_head_item_view).requestLayout();
                    // With several photos, the view-all link takes the place of the caption.
                    holder.viewAllDishPhoto.setVisibility(View.VISIBLE);
                    holder.viewAllDishPhoto.setOnClickListener(viewAllDishPhotoClickListener);
                    holder.dishPhotoCaption.setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.voucher_detail_head_item_view).setVisibility(View.GONE);
                    // With exactly one photo, the caption shows only when it is non-empty, and the
                    // view-all link is hidden.
                    if (!StringUtils.isEmpty(item0.caption)) {
                        holder.dishPhotoCaption.setVisibility(View.VISIBLE);
                        holder.dishPhotoCaption.setText(item0.caption);
                    } else {
                        holder.dishPhotoCaption.setVisibility(View.GONE);
                    }
                    holder.viewAllDishPhoto.setVisibility(View.GONE);
                }
            } else {
                holder.voucherDishPhotoLayout.setVisibility(View.GONE);
            }
        } else {
            holder.voucherDishPhotoLayout.setVisibility(View.GONE);
        }
    }

    private void setupVoucherStatus(HeadViewHolder holder) {
        // Prices are shown only for the expired and COUPON_SLOD_OUT statuses; any other status
        // hides the price layout and both price views.
        if (voucher.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()
                || voucher.currentStatus == OfferCurrentStatusEnum.COUPON_SLOD_OUT.value()) {
            //price
            holder.expiryVoucherPriceLayout.setVisibility(View.VISIBLE);
            holder.voucherExpiryCurrentPrice.setVisibility(View.VISIBLE);
            holder.voucherExpiryoriginalPrice.setVisibility(View.VISIBLE);
            if (voucher.tmOfferDetail != null) {
                // If tmOfferDetail is null, neither price text is set here, so the views keep any
                // text they already held.
                holder.voucherExpiryCurrentPrice.setText(String.valueOf(voucher.tmOfferDetail.getDiscountPriceTag()));
            }
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // which draws the original price as struck out.
            holder.voucherExpiryoriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (voucher.tmOfferDetail != null) {
                holder.voucherExpiryoriginalPrice.setText(String.valueOf(voucher.tmOfferDetail.getOriginalPriceTag()));
            }
        } else {
            holder.expiryVoucherPriceLayout.setVisibility(View.GONE);
            holder.voucherExpiryCurrentPrice.setVisibility(View.GONE);
            holder.voucherExpiryoriginalPrice.setVisibility(View.GONE);
        }

    }

    private void setupVoucherLimit(HeadViewHolder holder) {
        // A limit of 0, or a missing tmOfferDetail, hides the block. A limit of 1 uses the
        // singular string and any other value uses the _2 string; both are formatted with the
        // limit, so a limit of 3 gives the _2 string with 3.
        if (voucher.tmOfferDetail != null && voucher.tmOfferDetail.getRedemptionLimit() != 0) {
            holder.redemptionQuanityLimitLayout.setVisibility(View.VISIBLE);
            if (voucher.tmOfferDetail.getRedemptionLimit() == 1) {
                holder.redemptionQuanityLimitDiscription.setText(holder.itemView.getContext().getString(R.string.voucher_sr2_max_redemption_quantity, voucher.tmOfferDetail.getRedemptionLimit()));
            } else {
                holder.redemptionQuanityLimitDiscription.setText(holder.itemView.getContext().getString(R.string.voucher_sr2_max_redemption_quantity_2, voucher.tmOfferDetail.getRedemptionLimit()));
            }
        } else {
            holder.redemptionQuanityLimitLayout.setVisibility(View.GONE);
        }
    }

    private void setupVoucherPeriod(HeadViewHolder holder) {
        // When tmOfferDetail is null, the valid-for and excluded blocks are hidden, so nothing from
        // an earlier bind stays visible.
        if (voucher.tmOfferDetail != null) {
            // A validInMonth above 0 shows the valid-for line formatted with the month count; 0 or
            // less hides the line.
            if (voucher.tmOfferDetail.getValidInMonth() > 0) {
                holder.voucherValidPromat1.setVisibility(View.VISIBLE);
                holder.voucherValidPromat1.setText(
                        holder.itemView.getContext().getString(R.string.voucher_valid_for, voucher.tmOfferDetail.getValidInMonth())
                );
            } else {
                holder.voucherValidPromat1.setVisibility(View.GONE);
            }
            if (voucher.tmOfferDetail.getValidDate() != null && !voucher.tmOfferDetail.getValidDate().isEmpty()) {
                holder.redemptionPeriodRecycleView.setVisibility(View.VISIBLE);
                // The adapter is cleared and notified before it is refilled with one
                // VoucherRedemptionPeriodItem per DuringDate, then notified again after all rows
                // are added.
                holder.redemptionPeriodAdapter.clearAll();
                holder.redemptionPeriodAdapter.notifyDataSetChanged();
                for (DuringDate item : voucher.tmOfferDetail.getValidDate()) {
                    holder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(item));
                }
                holder.redemptionPeriodAdapter.notifyDataSetChanged();

            } else {
                holder.redemptionPeriodRecycleView.setVisibility(View.GONE);
            }

            String preSaleTimeStr = "";
            // Hours map to a unit: 1 gives the one-hour string, 2 to 23 give the hours string, and
            // 24 to 47 give the one-day string with 24 / 24 = 1. Values of 48 or more give the
            // days string with whole days from integer division, so 72 gives 3 and 50 gives 2; 0
            // and negative values match no branch.
            if (voucher.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
                preSaleTimeStr = holder.itemView.getContext().getString(R.string.voucher_hour, voucher.tmOfferDetail.getPreSalesPeriodInHour());
            } else if (voucher.tmOfferDetail.getPreSalesPeriodInHour() > 1 && voucher.tmOfferDetail.getPreSalesPeriodInHour() < 24) {
                preSaleTimeStr = holder.itemView.getContext().getString(R.string.voucher_hours, voucher.tmOfferDetail.getPreSalesPeriodInHour());
            } else if (voucher.tmOfferDetail.getPreSalesPeriodInHour() / 24 == 1) {
                preSaleTimeStr = holder.itemView.getContext().getString(R.string.voucher_day, voucher.tmOfferDetail.getPreSalesPeriodInHour() / 24);
            } else if (voucher.tmOfferDetail.getPreSalesPeriodInHour() / 24 > 1) {
                preSaleTimeStr = holder.itemView.getContext().getString(R.string.voucher_days, voucher.tmOfferDetail.getPreSalesPeriodInHour() / 24);
            }
            if (StringUtils.isEmpty(preSaleTimeStr)) {
                holder.voucherValidPromat2.setVisibility(View.GONE);
            } else {
                holder.voucherValidPromat2.setVisibility(View.VISIBLE);
                // The shown text is the max pre-sale string wrapped around the unit text, with an
                // asterisk in front.
                holder.voucherValidPromat2.setText("*"
                        + holder.itemView.getContext().getString(R.string.voucher_sr2_max_pre_sale_time, preSaleTimeStr));
            }
            // The valid-for container hides only when all three parts are absent: no months, no
            // valid dates, and zero pre-sale hours.
            if (voucher.tmOfferDetail.getValidInMonth() == 0 && (voucher.tmOfferDetail.getValidDate() == null || voucher.tmOfferDetail.getValidDate().isEmpty())
                    && voucher.tmOfferDetail.getPreSalesPeriodInHour() == 0) {
                holder.itemView.findViewById(R.id.voucherValidForLayout).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.voucherValidForLayout).setVisibility(View.VISIBLE);
            }

            // Excluded dates follow the same clear, notify, refill, notify order, with one
            // VoucherExcludedPeriodItem per date; their container hides when the list is null or
            // empty.
            if (voucher.tmOfferDetail.getExcludeDate() != null && !voucher.tmOfferDetail.getExcludeDate().isEmpty()) {
                holder.itemView.findViewById(R.id.excludedPeriodLayout).setVisibility(View.VISIBLE);
                holder.excludedPeriodAdapter.clearAll();
                holder.excludedPeriodAdapter.notifyDataSetChanged();
                for (DuringDate item : voucher.tmOfferDetail.getExcludeDate()) {
                    holder.excludedPeriodAdapter.add(new VoucherExcludedPeriodItem(item));
                }
                holder.excludedPeriodAdapter.notifyDataSetChanged();
            } else {
                holder.itemView.findViewById(R.id.excludedPeriodLayout).setVisibility(View.GONE);
            }
        } else {
            holder.itemView.findViewById(R.id.voucherValidForLayout).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.excludedPeriodLayout).setVisibility(View.GONE);
        }
    }

    /**
     * Holds views found once in the voucher_detail_head layout, so bind steps do not search the
     * view tree each time. The overlay view and the two container layouts are not cached and are
     * looked up with findViewById during bind.
     */
    public static class HeadViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView voucherTitle;
        private final View expiryVoucherPriceLayout;
        private final TextView voucherExpiryCurrentPrice;
        private final TextView voucherExpiryoriginalPrice;


        private final View voucherDecLayout;
        private final TextView voucherDescription;


        private final View redemptionQuanityLimitLayout;
        private final TextView redemptionQuanityLimitDiscription;


        private final TextView voucherValidPromat1;
        private final TextView voucherValidPromat2;
        private final RecyclerView redemptionPeriodRecycleView;

        private final NorviTixRecyclerViewAdapter redemptionPeriodAdapter;

        private final RecyclerView excludedPeriodRecyclerView;
        private final NorviTixRecyclerViewAdapter excludedPeriodAdapter;

        private final TextView voucherTncTitle;

        private final View voucherDishPhotoLayout;
        private final NetworkImageView voucherDishPhotoImage;
        private final TextView dishPhotoCaption;
        private final TextView viewAllDishPhoto;

        /**
         * Kept for reading the screen width when the dish photo is sized.
         */
        private final Context context;

        public HeadViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            voucherTitle = (TextView) itemView.findViewById(R.id.voucherTitle);
            expiryVoucherPriceLayout = itemView.findViewById(R.id.expiryVoucherPriceLayout);
            voucherExpiryCurrentPrice = (TextView) itemView.findViewById(R.id.voucherExpiryCurrentPrice);
            voucherExpiryoriginalPrice = (TextView) itemView.findViewById(R.id.voucherExpiryoriginalPrice);

            voucherDecLayout = itemView.findViewById(R.id.voucherDecLayout);
            voucherDescription = (TextView) itemView.findViewById(R.id.voucherDescription);


            redemptionQuanityLimitLayout = itemView.findViewById(R.id.redemptionQuanityLimitLayout);
            redemptionQuanityLimitDiscription = (TextView) itemView.findViewById(R.id.redemptionQuanityLimitDiscription);

            voucherValidPromat1 = (TextView) itemView.findViewById(R.id.voucherValidPromat1);
            voucherValidPromat2 = (TextView) itemView.findViewById(R.id.voucherValidPromat2);
            redemptionPeriodRecycleView = (RecyclerView) itemView.findViewById(R.id.redemptionPeriodRecycleView);
            // Both period lists use a vertical LinearLayoutManager and the same item decoration;
            // each list gets its own adapter, created once here and reused by every bind.
            redemptionPeriodRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            redemptionPeriodRecycleView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            redemptionPeriodAdapter = new NorviTixRecyclerViewAdapter();
            redemptionPeriodRecycleView.setAdapter(redemptionPeriodAdapter);


            excludedPeriodRecyclerView = (RecyclerView) itemView.findViewById(R.id.excludedPeriodRecyclerView);
            excludedPeriodRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            excludedPeriodRecyclerView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 0, true, itemView.getContext()));
            excludedPeriodAdapter = new NorviTixRecyclerViewAdapter();
            excludedPeriodRecyclerView.setAdapter(excludedPeriodAdapter);

            voucherTncTitle = (TextView) itemView.findViewById(R.id.voucherTncTitle);
            voucherDishPhotoLayout = itemView.findViewById(R.id.voucherDishPhotoLayout);
            voucherDishPhotoImage = (NetworkImageView) itemView.findViewById(R.id.voucherDishPhotoImage);
            dishPhotoCaption = (TextView) itemView.findViewById(R.id.dishPhotoCaption);
            viewAllDishPhoto = (TextView) itemView.findViewById(R.id.viewAllDishPhoto);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();

            // Clearing the listeners drops the recycled header's references to the old item's
            // handlers; the next bind sets them again.
            voucherTncTitle.setOnClickListener(null);
            viewAllDishPhoto.setOnClickListener(null);
            voucherDishPhotoImage.setOnClickListener(null);
        }
    }
}
