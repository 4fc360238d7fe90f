/*
 * Binds the head section of a voucher detail screen: description, a terms-and-conditions link,
 * dish photos, a redemption quantity limit, validity and pre-sale text, and lists of redemption
 * and excluded periods. Text, photos and the tmOfferDetail numbers come from a CouponModel. The
 * validDate and excludeDate period lists come from a VoucherModel. Clicks go to three listeners
 * given by the caller. onBindViewHolder runs four setup steps, each of which shows or hides its
 * own block, so blocks left over from an earlier voucher are hidden when not needed.
 */
package com.norvitix.android.ui.activity.voucher.detail.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.DishPhotoModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherExcludedPeriodItem;
import com.norvitix.android.ui.activity.offers.voucher.item.VoucherRedemptionPeriodItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.network.models.DuringDate;

public class MyVoucherDetailHeadItem extends NorviTixRecyclerViewItem<MyVoucherDetailHeadItem.HeadItemViewHolder> {

    /**
     * Set on the terms-and-conditions title and cleared again in
     * HeadItemViewHolder.onViewRecycled.
     */
    private View.OnClickListener voucherTncClickListener;
    /**
     * Attached to the view-all label, which is shown only when there is more than one dish photo.
     */
    private View.OnClickListener viewAllDishPhotoClickListener;
    /**
     * Attached to the first dish photo image, which is tagged with index 0 just before.
     */
    private View.OnClickListener enlargeDishPhotoClickListener;

    private CouponModel couponModel;
    /**
     * Read only in setupVoucherPeriod, for its validDate and excludeDate lists.
     */
    private VoucherModel voucherModel;

    public MyVoucherDetailHeadItem(CouponModel couponModel, VoucherModel voucherModel,
                                   View.OnClickListener voucherTncClickListener, View.OnClickListener viewAllDishPhotoClickListener,
                                   View.OnClickListener enlargeDishPhotoClickListener) {
        this.couponModel = couponModel;
        this.voucherModel = voucherModel;
        this.voucherTncClickListener = voucherTncClickListener;
        this.viewAllDishPhotoClickListener = viewAllDishPhotoClickListener;
        this.enlargeDishPhotoClickListener = enlargeDishPhotoClickListener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_voucher_detail_head_item_layout;
    }

    @Override
    protected HeadItemViewHolder onCreateViewHolder(View contentView) {
        return new HeadItemViewHolder(contentView);
    }

    @Override
    protected void onBindViewHolder(HeadItemViewHolder viewHolder) {
        // These helpers take no arguments and read the inherited viewHolder field, not this
        // method's parameter.
        setupVoucherContent();
        setupVoucherDishPhoto();
        setupVoucherLimit();
        setupVoucherPeriod();
        // The T&C listener is attached here on every bind, even when setupVoucherContent has
        // hidden the title.
        viewHolder.voucherTncTitle.setOnClickListener(voucherTncClickListener);
    }

    private void setupVoucherContent() {
        // The description is trimmed before the empty check, so text made only of whitespace hides
        // the description block.
        if (!StringUtils.isEmpty(couponModel.desc.trim())) {
            viewHolder.voucherDecLayout.setVisibility(View.VISIBLE);
            viewHolder.voucherDescription.setText(couponModel.desc.trim());
        } else {
            viewHolder.voucherDecLayout.setVisibility(View.GONE);
        }
        // The title is shown only when T&C text exists. The text itself is not bound here, only
        // the click listener.
        if (!StringUtils.isEmpty(couponModel.tc)) {
            viewHolder.voucherTncTitle.setVisibility(View.VISIBLE);
            viewHolder.voucherTncTitle.setOnClickListener(voucherTncClickListener);
        } else {
            viewHolder.voucherTncTitle.setVisibility(View.GONE);
        }
    }

    private void setupVoucherDishPhoto() {
        // A missing offer detail, a null photo list or an empty one all hide the photo block and
        // end the method here.
        if (couponModel.tmOfferDetail == null || couponModel.tmOfferDetail.getDishPhotos() == null ||
                couponModel.tmOfferDetail.getDishPhotos().size() <= 0) {
            viewHolder.voucherDishPhotoLayout.setVisibility(View.GONE);
            return;
        }
        viewHolder.voucherDishPhotoLayout.setVisibility(View.VISIBLE);
        DishPhotoModel dishPhotoModel = couponModel.tmOfferDetail.getDishPhotos().get(0);
        // The cast to float keeps the fraction. Integer division would give 0 for any photo wider
        // than it is tall.
        float resizeScale = ((float) dishPhotoModel.height) / dishPhotoModel.width;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) viewHolder.voucherDishPhotoImage.getLayoutParams();
        lp.width = CommonUtils.getScreenWidth(viewHolder.itemView.getContext());
        // The view takes the full screen width and the first photo's aspect ratio. For example, a
        // photo 800 wide and 600 high gives a scale of 0.75, so on a 1080 px wide screen the view
        // becomes 1080 by 810.
        lp.height = (int) (lp.width * resizeScale);
        viewHolder.voucherDishPhotoImage.setLayoutParams(lp);
        // The full-size URL in urls is preferred, with url as the fallback. When both are empty,
        // no load is started.
        if (dishPhotoModel.urls != null && !StringUtils.isEmpty(dishPhotoModel.urls.full)) {
            viewHolder.voucherDishPhotoImage.loadImageUrl(dishPhotoModel.urls.full);
        } else if (!StringUtils.isEmpty(dishPhotoModel.url)) {
            viewHolder.voucherDishPhotoImage.loadImageUrl(dishPhotoModel.url);
        }
        // The tag holds 0, the position of this photo in getDishPhotos().
        viewHolder.voucherDishPhotoImage.setTag(0);
        viewHolder.voucherDishPhotoImage.setOnClickListener(enlargeDishPhotoClickListener);
        // With two or more photos, a second image is sized to match the first, the caption is
        // hidden and the view-all label gets its listener. With exactly one photo, the caption is
        // shown only if it is non-empty.
        if (couponModel.tmOfferDetail.getDishPhotos().size() > 1) {
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_dish_photo_second_image).setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_dish_photo_second_image).getLayoutParams().height = lp.height;
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_dish_photo_second_image).getLayoutParams().width = lp.width;
            // The layout params were changed in place, so requestLayout is needed for the new size
            // to take effect.
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_dish_photo_second_image).requestLayout();
            viewHolder.dishPhotoCaption.setVisibility(View.GONE);
            viewHolder.viewAllDishPhoto.setVisibility(View.VISIBLE);
            viewHolder.viewAllDishPhoto.setOnClickListener(viewAllDishPhotoClickListener);
        } else {
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_dish_photo_second_image).setVisibility(View.GONE);
            viewHolder.viewAllDishPhoto.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(dishPhotoModel.caption)) {
                viewHolder.dishPhotoCaption.setVisibility(View.VISIBLE);
                viewHolder.dishPhotoCaption.setText(dishPhotoModel.caption);
            } else {
                viewHolder.dishPhotoCaption.setVisibility(View.GONE);
            }
        }
    }

    private void setupVoucherLimit() {
        // A limit of 0, or no offer detail, hides the limit block. Any other value, negative ones
        // included, is formatted into the quantity limit text.
        if (couponModel.tmOfferDetail == null || couponModel.tmOfferDetail.getRedemptionLimit() == 0) {
            viewHolder.redemptionQuanityLimitLayout.setVisibility(View.GONE);
        } else {
            viewHolder.redemptionQuanityLimitLayout.setVisibility(View.VISIBLE);
            viewHolder.redemptionQuanityLimitDiscription.setText(viewHolder.itemView.getContext()
                    .getString(R.string.voucher_sr2_max_redemption_quantity, couponModel.tmOfferDetail.getRedemptionLimit()));
        }
    }

    private void setupVoucherPeriod() {
        // Without offer detail, the validity, pre-sale and excluded views are hidden, so nothing
        // from a previous bind stays visible.
        if (couponModel.tmOfferDetail == null) {
            viewHolder.redemptionPeriodRecycleView.setVisibility(View.GONE);
            viewHolder.voucherValidPromat1.setVisibility(View.GONE);
            viewHolder.voucherValidPromat2.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_head_item_view).setVisibility(View.GONE);
            return;
        }
        // A non-empty validDate list wins over validInMonth. If validDate is empty and
        // validInMonth is 0 or less, both views are hidden.
        if (voucherModel.validDate != null && !voucherModel.validDate.isEmpty()) {
            viewHolder.voucherValidPromat1.setVisibility(View.GONE);
            viewHolder.redemptionPeriodRecycleView.setVisibility(View.VISIBLE);
            // Clearing and notifying before refilling makes a rebind replace the period rows
            // instead of appending to the previous voucher's rows.
            viewHolder.redemptionPeriodAdapter.clearAll();
            viewHolder.redemptionPeriodAdapter.notifyDataSetChanged();
            // One VoucherRedemptionPeriodItem is added per DuringDate, in list order.
            for (DuringDate model : voucherModel.validDate) {
                viewHolder.redemptionPeriodAdapter.add(new VoucherRedemptionPeriodItem(model));
            }
            viewHolder.redemptionPeriodAdapter.notifyDataSetChanged();
        } else if (couponModel.tmOfferDetail.getValidInMonth() > 0) {
            viewHolder.redemptionPeriodRecycleView.setVisibility(View.GONE);
            viewHolder.voucherValidPromat1.setVisibility(View.VISIBLE);
            viewHolder.voucherValidPromat1.setText(viewHolder.itemView.getContext()
                    .getString(R.string.voucher_valid_for, couponModel.tmOfferDetail.getValidInMonth()));
        } else {
            viewHolder.redemptionPeriodRecycleView.setVisibility(View.GONE);
            viewHolder.voucherValidPromat1.setVisibility(View.GONE);
        }
        // pre-sale period: shown in hours below one day, otherwise in whole days
        String tip = "";
        // For example, 1 gives voucher_hour, and 5 gives voucher_hours with 5. Values from 24 to
        // 47 give voucher_day with 1. 72 gives voucher_days with 3, and 50 gives 2 days because
        // integer division drops the leftover hours. 0 or any negative value matches no branch and
        // leaves tip empty.
        if (couponModel.tmOfferDetail.getPreSalesPeriodInHour() == 1) {
            tip = viewHolder.itemView.getContext().getString(R.string.voucher_hour, couponModel.tmOfferDetail.getPreSalesPeriodInHour());
        } else if (couponModel.tmOfferDetail.getPreSalesPeriodInHour() > 1 && couponModel.tmOfferDetail.getPreSalesPeriodInHour() < 24) {
            tip = viewHolder.itemView.getContext().getString(R.string.voucher_hours, couponModel.tmOfferDetail.getPreSalesPeriodInHour());
        } else if (couponModel.tmOfferDetail.getPreSalesPeriodInHour() / 24 == 1) {
            tip = viewHolder.itemView.getContext().getString(R.string.voucher_day, couponModel.tmOfferDetail.getPreSalesPeriodInHour() / 24);
        } else if (couponModel.tmOfferDetail.getPreSalesPeriodInHour() / 24 > 1) {
            tip = viewHolder.itemView.getContext().getString(R.string.voucher_days, couponModel.tmOfferDetail.getPreSalesPeriodInHour() / 24);
        }
        // An empty tip hides the pre-sale line. Otherwise the formatted text gets a leading
        // asterisk.
        if (StringUtils.isEmpty(tip)) {
            viewHolder.voucherValidPromat2.setVisibility(View.GONE);
        } else {
            viewHolder.voucherValidPromat2.setVisibility(View.VISIBLE);
            viewHolder.voucherValidPromat2.setText("*" + viewHolder.itemView.getContext()
                    .getString(R.string.voucher_sr2_max_pre_sale_time, tip));
        }
        // Excluded periods use the same clear, fill and notify order as the redemption periods.
        // The view with id my_voucher_detail_head_item_view is what gets shown or hidden for them.
        if (voucherModel.excludeDate != null && !voucherModel.excludeDate.isEmpty()) {
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_head_item_view).setVisibility(View.VISIBLE);
            viewHolder.excludedPeriodAdapter.clearAll();
            viewHolder.excludedPeriodAdapter.notifyDataSetChanged();
            for (DuringDate model : voucherModel.excludeDate) {
                viewHolder.excludedPeriodAdapter.add(new VoucherExcludedPeriodItem(model));
            }
            viewHolder.excludedPeriodAdapter.notifyDataSetChanged();
        } else {
            viewHolder.itemView.findViewById(R.id.my_voucher_detail_head_item_view).setVisibility(View.GONE);
        }
    }

    /**
     * Finds every view once and builds the two nested period lists, each with a
     * LinearLayoutManager, a CommonItemDecoration and its own adapter, so a bind only has to
     * refill data. onViewRecycled detaches two of the click listeners.
     */
    public static class HeadItemViewHolder extends NorviTixRecyclerViewHolder {

        private final View voucherDecLayout;
        private final TextView voucherDescription;
        private final View redemptionQuanityLimitLayout;
        private final TextView redemptionQuanityLimitDiscription;
        private final TextView voucherValidPromat1;
        private final TextView voucherValidPromat2;
        private final RecyclerView redemptionPeriodRecycleView;
        /**
         * Holds VoucherRedemptionPeriodItem rows; it is created once here and refilled by
         * setupVoucherPeriod on each bind.
         */
        private final NorviTixRecyclerViewAdapter redemptionPeriodAdapter;
        private final RecyclerView excludedPeriodRecyclerView;
        /**
         * Holds VoucherExcludedPeriodItem rows, refilled the same way as the redemption adapter.
         */
        private final NorviTixRecyclerViewAdapter excludedPeriodAdapter;
        private final TextView voucherTncTitle;
        private final View voucherDishPhotoLayout;
        /**
         * setupVoucherDishPhoto casts this view's layout params to FrameLayout.LayoutParams, so it
         * must sit in a FrameLayout.
         */
        private final NetworkImageView voucherDishPhotoImage;
        private final TextView dishPhotoCaption;
        private final TextView viewAllDishPhoto;

        public HeadItemViewHolder(View contentView) {
            super(contentView);
            voucherDecLayout = contentView.findViewById(R.id.voucher_desc_layout);
            voucherDescription = contentView.findViewById(R.id.voucher_desc);
            redemptionQuanityLimitLayout = contentView.findViewById(R.id.voucher_detail_sr2_qty_limit);
            redemptionQuanityLimitDiscription = contentView.findViewById(R.id.voucher_detail_sr2_qty_limit_description);
            voucherValidPromat1 = contentView.findViewById(R.id.voucher_valid_promat1);
            voucherValidPromat2 = contentView.findViewById(R.id.voucher_valid_promat2);
            redemptionPeriodRecycleView = contentView.findViewById(R.id.voucher_detail_sr2_redemption_layout);
            // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not
            // change the RecyclerView's own size.
            redemptionPeriodRecycleView.setHasFixedSize(true);
            redemptionPeriodRecycleView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
            redemptionPeriodRecycleView.addItemDecoration(new CommonItemDecoration(0,
                    8, 0, 0, true, contentView.getContext()));
            redemptionPeriodAdapter = new NorviTixRecyclerViewAdapter();
            redemptionPeriodRecycleView.setAdapter(redemptionPeriodAdapter);
            excludedPeriodRecyclerView = contentView.findViewById(R.id.voucher_detail_excluded_layout);
            excludedPeriodRecyclerView.setHasFixedSize(true);
            excludedPeriodRecyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
            excludedPeriodRecyclerView.addItemDecoration(new CommonItemDecoration(0,
                    8, 0, 0, true, contentView.getContext()));
            excludedPeriodAdapter = new NorviTixRecyclerViewAdapter();
            excludedPeriodRecyclerView.setAdapter(excludedPeriodAdapter);
            voucherTncTitle = contentView.findViewById(R.id.voucher_tnc_title);
            voucherDishPhotoLayout = contentView.findViewById(R.id.voucher_detail_dish_photo_layout);
            voucherDishPhotoImage = contentView.findViewById(R.id.my_voucher_detail_photo_image);
            dishPhotoCaption = contentView.findViewById(R.id.voucher_dish_photo_caption);
            viewAllDishPhoto = contentView.findViewById(R.id.voucher_dish_photo_view_all);
        }

        /**
         * Drops the T&C title and dish image listeners when the holder is recycled. Binding sets
         * the T&C one again every time, but the image one only when there are photos.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            voucherTncTitle.setOnClickListener(null);
            voucherDishPhotoImage.setOnClickListener(null);
        }
    }
}
