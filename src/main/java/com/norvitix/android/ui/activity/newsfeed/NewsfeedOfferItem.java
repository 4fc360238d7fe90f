/*
 * Builds one offer card in the news feed list from a CouponModel. onBindViewHolder fills in the
 * image, title and tag, then hands the action button to setUpAction and the price labels to
 * setupPrice; both helpers work through the viewHolder field rather than the holder parameter.
 * Taps on the card, and on the action button for most types, go to the shared detail listener with
 * the coupon stored as the view tag. An unbookmarked restaurant coupon instead sends guests to
 * login or calls bookmarkCoupon, whose callback restyles the button. The holder drops both click
 * listeners when recycled.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.AnalyticsTracker;
import unnamed.StringUtils;

/**
 * One instance per coupon; the type parameter makes onCreateViewHolder and onBindViewHolder use
 * the same holder class.
 */
public class NewsfeedOfferItem extends NorviTixRecyclerViewItem<NewsfeedOfferItem.OfferViewHolder> {

    /**
     * Bookmark callbacks change isBookmarked on this object, so a later rebind of the same item
     * shows the updated button state.
     */
    private CouponModel couponModel;
    /**
     * Shared by the card and the action button; it receives the clicked view, whose tag has just
     * been set to the coupon.
     */
    private View.OnClickListener offerDetailClickListener;
    /**
     * Supplies the region id, starts login for a result, and is checked for a live, non-finishing
     * activity before async callbacks touch views.
     */
    private NewsFeedFragment mFragment;

    public NewsfeedOfferItem(CouponModel couponModel, View.OnClickListener offerDetailClickListener, NewsFeedFragment mFragment) {
        this.couponModel = couponModel;
        this.offerDetailClickListener = offerDetailClickListener;
        this.mFragment = mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_offer_item_layout;
    }

    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final OfferViewHolder holder) {

        // The tag is set before the listener so the detail listener can read the coupon back from
        // the clicked view.
        holder.itemView.setTag(couponModel);
        holder.itemView.setOnClickListener(offerDetailClickListener);

        // Image priority is the coupon's first door photo (Coupon_SR1_Photo type), then the first
        // POI's door photo full URL, and otherwise an empty URL. Every branch loads something, so
        // each bind gives the view a new source.
        if (couponModel.doorPhotos != null && couponModel.doorPhotos.size() > 0 && couponModel.doorPhotos.get(0).urls != null) {
            holder.offerImage.load(couponModel.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else if (couponModel.pois != null && couponModel.pois.size() > 0 && couponModel.pois.get(0).doorPhoto != null
                && couponModel.pois.get(0).doorPhoto.getUrls() != null) {
            holder.offerImage.loadImageUrl(couponModel.pois.get(0).doorPhoto.getUrls().full);
        } else {
            holder.offerImage.loadImageUrl("");
        }

        holder.offetTitle.setText(couponModel.title);

        // No offer detail or an empty tag hides the label. Otherwise the raw tag is shown unless
        // the region's offer config gives a non-empty discount-type template. In that case "%@" in
        // the template is replaced by the tag, so a template "%@ OFF" with tag "30%" shows "30%
        // OFF".
        if (couponModel == null || couponModel.tmOfferDetail == null) {
            holder.offerTag.setVisibility(View.GONE);
        } else {
            String tag = couponModel.tmOfferDetail != null ? couponModel.tmOfferDetail.getTag() : null;
            if (couponModel.tmOfferDetail == null || StringUtils.isEmpty(couponModel.tmOfferDetail.getTag())) {
                holder.offerTag.setVisibility(View.GONE);
            } else {
                // The region comes from the fragment's region id, not from coupon.regionId.
                CountryModel countryModel = RegionManager.getInstance(holder.context).getCountry(mFragment.getmRegionID());
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    String discountTypeString = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId
                            (holder.itemView.getContext(), couponModel.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(discountTypeString)) {
                        tag = discountTypeString.replace("%@", couponModel.tmOfferDetail.getTag());
                    }
                }
                holder.offerTag.setVisibility(View.VISIBLE);
                holder.offerTag.setText(tag);
            }
        }

        // The action row is set up only for the two active statuses. For any other status the
        // button is hidden and gets no click listener on this bind. Prices are set either way.
        if (couponModel.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()
                && couponModel.currentStatus != OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
            holder.action.setVisibility(View.GONE);
        } else {
            setUpAction();
        }
        setupPrice();
    }

    /**
     * The int couponType is matched against OfferTypeEnum.values() by a linear scan. A value that
     * no constant holds falls back to Restaurant.
     */
    private void setUpAction() {
        int couponValue = couponModel.couponType;
        OfferTypeEnum couponType = null;
        String btnText = "";
        OfferTypeEnum[] couponTypeArray = OfferTypeEnum.values();
        for (OfferTypeEnum type : couponTypeArray) {
            if (type.value() == couponValue) {
                couponType = type;
                break;
            }
        }
        if (couponType == null) {
            couponType = OfferTypeEnum.Restaurant;
        }
        // The button is reset to visible, green filled and white text before the switch, so a
        // recycled button does not keep the bordered bookmarked styling of an earlier item.
        viewHolder.action.setVisibility(View.VISIBLE);
        viewHolder.action.setBackgroundResource(R.drawable.common_button_green_round_shape);
        viewHolder.action.setTextColor(Color.parseColor("#ffffff"));
        // Only Vouchers leaves the button visible, with the buy background and text. Restaurant,
        // BookingOffer and any other type end hidden, although their text and listener are still
        // set below.
        switch (couponType) {
            case Restaurant:
                btnText = couponModel.isBookmarked ? (viewHolder.context.getString(R.string.index_coupon_use_button)) : (viewHolder.context.getString(R.string.index_coupon_get_button));
                if (couponModel.isBookmarked) {
                    viewHolder.action.setBackgroundResource(R.drawable.common_button_with_green_border_shape);
                    viewHolder.action.setTextColor(Color.parseColor("#009342"));
                }
                // Hide the claim / get button
                viewHolder.action.setVisibility(View.GONE);
                break;
            case Vouchers:
                viewHolder.action.setBackgroundResource(R.drawable.offer_buy_button_background_shape);
                btnText = viewHolder.context.getString(R.string.index_voucher_buy_button);
                viewHolder.action.setVisibility(View.VISIBLE);
                break;
            case BookingOffer:
                viewHolder.action.setVisibility(View.GONE);
                break;
            default:
                viewHolder.action.setVisibility(View.GONE);
                btnText = (viewHolder.context.getString(R.string.index_coupon_get_button));
                if (couponModel.isBookmarked) {
                    viewHolder.action.setBackgroundResource(R.drawable.common_button_with_green_border_shape);
                    viewHolder.action.setTextColor(Color.parseColor("#009342"));
                }
                viewHolder.action.setVisibility(View.GONE);
                break;
        }

        // The text and the click listener are assigned in every case, including the hidden ones.
        viewHolder.action.setText(btnText);

        viewHolder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(couponModel);
                // The click branches on the raw int, not on the resolved enum. An unknown type
                // that was styled as Restaurant therefore reaches the final else and opens the
                // details.
                if (couponModel.couponType == OfferTypeEnum.Restaurant.value()) {
                    if (!couponModel.isBookmarked) {

                        // Guests are sent to login with registerPhoneOnly through the fragment, so
                        // the result with request code 1118 returns to the fragment. The button
                        // icon is updated before the login starts.
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(viewHolder.action);
                            Intent intent = new Intent(viewHolder.context, ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            mFragment.startActivityForResult(intent, 1118);
                        } else {
                            // Signed-in users bookmark straight away. After success the button
                            // shows the "use" style, and the next tap takes the isBookmarked
                            // branch to the details.
                            bookmarkCoupon(couponModel);
                        }

                    } else {
                        if (offerDetailClickListener != null) {
                            offerDetailClickListener.onClick(v);
                        }
                    }
                } else if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
                    if (offerDetailClickListener != null) {
                        offerDetailClickListener.onClick(v);
                    }
                } else {
                    if (offerDetailClickListener != null) {
                        offerDetailClickListener.onClick(v);
                    }
                }
            }
        });
    }

    /**
     * Prices appear only for voucher coupons with offer detail, and each label only when its tag
     * is non-empty. Every other case hides both labels. The original price is drawn struck through
     * by the holder.
     */
    private void setupPrice() {
        if (couponModel.couponType == OfferTypeEnum.Vouchers.value()) {
            if (couponModel.tmOfferDetail != null) {
                if (!StringUtils.isEmpty(couponModel.tmOfferDetail.getDiscountPriceTag())) {
                    viewHolder.discountPrice.setVisibility(View.VISIBLE);
                    viewHolder.discountPrice.setText(couponModel.tmOfferDetail.getDiscountPriceTag());
                } else {
                    viewHolder.discountPrice.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(couponModel.tmOfferDetail.getOriginalPriceTag())) {
                    viewHolder.originalPrice.setVisibility(View.VISIBLE);
                    viewHolder.originalPrice.setText(couponModel.tmOfferDetail.getOriginalPriceTag());
                } else {
                    viewHolder.originalPrice.setVisibility(View.GONE);
                }
            } else {
                viewHolder.discountPrice.setVisibility(View.GONE);
                viewHolder.originalPrice.setVisibility(View.GONE);
            }
        } else {
            viewHolder.discountPrice.setVisibility(View.GONE);
            viewHolder.originalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * The request sends the coupon id and the coupon's own region id. The analytics label joins
     * the coupon id, redeem method id and region id.
     */
    private void bookmarkCoupon(final CouponModel coupon) {
        int regionId = coupon.regionId;
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(regionId));
        AnalyticsTracker.getInstance().trackEvent(viewHolder.context, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId);
        // Disabling the button ignores further taps on it until a response arrives.
        viewHolder.action.setEnabled(false);
        BookmarkManager.getInstance().bookmarkCoupon(viewHolder.context, params, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int statusCode, int callingSequence, byte[] data, Boolean cancelled) {
                // If the fragment has no activity or it is finishing, neither the model nor the
                // button is touched.
                if (mFragment.getActivity() != null && (!mFragment.getActivity().isFinishing())) {
                    // Success marks the coupon bookmarked and re-enables the button. Restaurant
                    // coupons switch to the green-bordered "use" look, matching what setUpAction
                    // draws for bookmarked coupons.
                    coupon.isBookmarked = true;
                    viewHolder.action.setEnabled(true);
                    if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {

                        if (coupon.isBookmarked) {
                            viewHolder.action.setBackgroundResource(R.drawable.common_button_with_green_border_shape);
                            viewHolder.action.setTextColor(Color.parseColor("#009342"));
                            viewHolder.action.setText(R.string.index_coupon_use_button);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int callingSequence, Exception e, Boolean cancelled) {
                if (mFragment.getActivity() != null && (!mFragment.getActivity().isFinishing())) {
                    // Failure clears the flag and re-enables the button so the user can tap again.
                    coupon.isBookmarked = false;
                    viewHolder.action.setEnabled(true);
                }
            }
        });
    }

    /**
     * Looks up the child views and the context once per inflated row, and they are reused on every
     * bind.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView offerImage;
        private TextView offerTag;
        private TextView offetTitle;
        private View actionLayout;
        private Button action;
        private TextView discountPrice;
        private TextView originalPrice;
        private Context context;

        public OfferViewHolder(View itemView) {
            super(itemView);
            offerImage = (NetworkImageView) itemView.findViewById(R.id.cell_image);
            offerTag = (TextView) itemView.findViewById(R.id.offer_tag);
            offetTitle = (TextView) itemView.findViewById(R.id.offer_title);
            actionLayout = itemView.findViewById(R.id.offer_action);
            discountPrice = (TextView) itemView.findViewById(R.id.discount_price);
            originalPrice = (TextView) itemView.findViewById(R.id.original_price);
            // setFlags replaces the paint's flags with strike-through plus anti-alias. Paint flags
            // persist, so setting them once here covers every later bind.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            action = (Button) itemView.findViewById(R.id.offer_action_button);
            context = itemView.getContext();
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
            action.setOnClickListener(null);
        }
    }
}
