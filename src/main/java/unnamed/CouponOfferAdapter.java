/*
 * Binds one coupon offer into a recycler row of a news feed: it picks a photo, formats the
 * discount tag with the region's configured wording, styles an action button by offer type and
 * shows voucher prices. bindCoupon is the entry point from onBindViewHolder and calls
 * setupActionButton and then bindVoucherPrices. Those two reach the row through the inherited
 * viewHolder field rather than through a parameter. A button tap sends a guest to login, bookmarks
 * an unbookmarked restaurant coupon through BookmarkManager, or forwards to the shared click
 * listener. Bookmark responses update the coupon's isBookmarked flag and the button in place.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class CouponOfferAdapter extends NorviTixRecyclerViewItem {

    /**
     * Each row keeps its coupon, the listener shared by row and button taps, and the fragment used
     * for the region lookup, for launching login and for checking whether its activity is still
     * alive.
     */
    private CouponModel coupon;
    private View.OnClickListener clickListener;
    private NewsFeedFragment fragment;

    public CouponOfferAdapter(CouponModel couponModel, View.OnClickListener onClickListener, NewsFeedFragment fragment) {
        coupon = couponModel;
        clickListener = onClickListener;
        this.fragment = fragment;
    }

    /**
     * Subclasses can override this to supply their own holder, but every other method casts the
     * holder to CouponViewHolder, so an override must return that type or a subclass of it.
     */
    protected CouponViewHolder createHolder(View rootView) {
        return new CouponViewHolder(rootView);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View rootView) {
        return createHolder(rootView);
    }

    protected void bindCoupon(final CouponViewHolder vh) {
        // The row's tag carries the coupon so clickListener can tell which offer was tapped.
        vh.itemView.setTag(coupon);
        vh.itemView.setOnClickListener(clickListener);
        // Image source order is the first entry of the coupon's own door photos, else the full URL
        // of the first POI's door photo, else an empty string is passed.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            vh.imageView.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else if (coupon.pois != null && coupon.pois.size() > 0 && coupon.pois.get(0).doorPhoto != null && coupon.pois.get(0).doorPhoto.getUrls() != null) {
            vh.imageView.loadImageUrl(coupon.pois.get(0).doorPhoto.getUrls().getFull());
        } else {
            vh.imageView.loadImageUrl("");
        }
        vh.titleView.setText(coupon.title);
        if (coupon == null || coupon.tmOfferDetail == null) {
            vh.tagView.setVisibility(View.GONE);
        } else {
            // tag starts as the raw tag and is replaced only when the region's offer config yields
            // a non-empty wording for the discount type; for example, wording "%@ off" with tag
            // "20%" becomes "20% off".
            String tag = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
            if ((coupon.tmOfferDetail != null && !StringUtils.isEmpty(coupon.tmOfferDetail.getTag()))) {
                // The region comes from the fragment, not from the coupon; a missing country,
                // tmConfig or offerConfig leaves the raw tag shown.
                CountryModel cm = RegionManager.getInstance(vh.context).getCountryByRegionId(fragment.getmRegionID());
                if (cm != null && cm.tmConfig != null && cm.tmConfig.offerConfig != null) {
                    String typeString = cm.tmConfig.offerConfig.getDiscountTypeStringByTypeId(vh.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(typeString)) {
                        tag = typeString.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                vh.tagView.setVisibility(View.VISIBLE);
                vh.tagView.setText(tag);
            }else{
                vh.tagView.setVisibility(View.GONE);
            }
        }
        // Only the two active statuses get a configured button; every other status hides it.
        if (coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() || coupon.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_SHOW_QUOTA.value()) {
            setupActionButton();
        } else {
            vh.actionButton.setVisibility(View.GONE);
        }
        // Runs for every status, so the price views are set on non-voucher rows too.
        bindVoucherPrices();
    }

    private void setupActionButton() {
        // The couponType int is mapped to the enum by linear search, and an unknown value falls
        // back to Restaurant, so the default branch below is reached only for enum constants other
        // than the three listed.
        OfferTypeEnum couponType = null;
        for (OfferTypeEnum item : OfferTypeEnum.values()) {
            if (item.value() == coupon.couponType) {
                couponType = item;
                break;
            }
        }
        if (couponType == null) {
            couponType = OfferTypeEnum.Restaurant;
        }
        ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.VISIBLE);
        ((CouponViewHolder) viewHolder).actionButton.setBackgroundResource(R.drawable.bg_btn_offer);
        ((CouponViewHolder) viewHolder).actionButton.setTextColor(Color.parseColor("#ffffff"));
        // The default background and text colour set just above are needed because a holder reused
        // for another coupon would otherwise keep a bookmarked style.
        String actionStr = "";
        switch (couponType) {
            // The Restaurant label depends on bookmark state, and a bookmarked coupon gets the
            // alternate background and colour, but the button ends this case hidden.
            case Restaurant:
                actionStr = coupon.isBookmarked ? ((CouponViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_use_button) :
                        ((CouponViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_get_button);
                if (coupon.isBookmarked) {
                    ((CouponViewHolder) viewHolder).actionButton.setBackgroundResource(R.drawable.bg_btn_offer_got);
                    ((CouponViewHolder) viewHolder).actionButton.setTextColor(Color.parseColor("#009342"));
                }
                ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.GONE);
                break;
            // BookingOffer gets no label and no button.
            case BookingOffer:
                actionStr = "";
                ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.GONE);
                break;
            // Vouchers are the only case that leaves the button visible, with the booking
            // background and a buy label.
            case Vouchers:
                ((CouponViewHolder) viewHolder).actionButton.setBackgroundResource(R.drawable.sr1_booking_btn_bg);
                actionStr = ((CouponViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_voucher_buy_button);
                ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.VISIBLE);
                break;
            // Other types take the get label and the bookmarked style when bookmarked, and also
            // end hidden.
            default:
                ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.GONE);
                actionStr = ((CouponViewHolder) viewHolder).context.getString(com.daltelor.R.string.index_coupon_get_button);
                if (coupon.isBookmarked) {
                    ((CouponViewHolder) viewHolder).actionButton.setBackgroundResource(R.drawable.bg_btn_offer_got);
                    ((CouponViewHolder) viewHolder).actionButton.setTextColor(Color.parseColor("#009342"));
                }
                ((CouponViewHolder) viewHolder).actionButton.setVisibility(View.GONE);
                break;
        }
        ((CouponViewHolder) viewHolder).actionButton.setText(actionStr);
        ((CouponViewHolder) viewHolder).actionButton.setOnClickListener((v) -> {
            // The button re-tags itself with the coupon because on this path clickListener
            // receives the button view, not the row.
            v.setTag(coupon);
            // This checks the raw int, not the mapped enum, so an unknown type that was styled as
            // Restaurant still goes to clickListener here.
            if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                if (!coupon.isBookmarked) {
                    // Guests are sent to login with the phone-registration extra instead of
                    // bookmarking, and the result returns to the fragment under request code 1118.
                    if (AuthStore.getIsGuest()) {
                        BookmarkWidgetHelper.setBookmarkIcon(((CouponViewHolder) viewHolder).actionButton);
                        Intent intent = new Intent(((CouponViewHolder) viewHolder).context, ORLoginActivity.class);
                        intent.putExtra("registerPhoneOnly", true);
                        fragment.startActivityForResult(intent, 1118);
                    } else {
                        bookmarkCoupon(coupon);
                    }
                } else {
                    // Already bookmarked coupons and every non-restaurant type go to the shared
                    // listener, which is skipped if null.
                    if (clickListener != null) clickListener.onClick(v);
                }
            } else if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                if (clickListener != null) clickListener.onClick(v);
            } else {
                if (clickListener != null) clickListener.onClick(v);
            }
        });
    }

    private void bindVoucherPrices() {
        // Price tags show only for voucher coupons that have offer details, and each of the two
        // views is shown only when its own tag is non-empty.
        if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
            if (coupon.tmOfferDetail != null) {
                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                    ((CouponViewHolder) viewHolder).discountPriceView.setVisibility(View.VISIBLE);
                    ((CouponViewHolder) viewHolder).discountPriceView.setText(coupon.tmOfferDetail.getDiscountPriceTag());
                } else {
                    ((CouponViewHolder) viewHolder).discountPriceView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                    ((CouponViewHolder) viewHolder).originalPriceView.setVisibility(View.VISIBLE);
                    ((CouponViewHolder) viewHolder).originalPriceView.setText(coupon.tmOfferDetail.getOriginalPriceTag());
                } else {
                    ((CouponViewHolder) viewHolder).originalPriceView.setVisibility(View.GONE);
                }
            } else {
                ((CouponViewHolder) viewHolder).discountPriceView.setVisibility(View.GONE);
                ((CouponViewHolder) viewHolder).originalPriceView.setVisibility(View.GONE);
            }
        } else {
            ((CouponViewHolder) viewHolder).discountPriceView.setVisibility(View.GONE);
            ((CouponViewHolder) viewHolder).originalPriceView.setVisibility(View.GONE);
        }
    }

    private void bookmarkCoupon(final CouponModel item) {
        // The request uses the coupon's own region, unlike the tag lookup, which uses the
        // fragment's.
        final int regionID = item.regionId;
        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(item.couponId));
        params.put("regionId", String.valueOf(regionID));
        // The event is tracked before the request, so it is logged whether or not the bookmark
        // succeeds; for example, couponId 42, redeemMethodId 3 and regionId 7 give the label
        // "CpnID:42;CpnTp:3; CityID: 7".
        AnalyticsTracker.getInstance().trackEvent(((CouponViewHolder) viewHolder).context, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + item.couponId + ";CpnTp:" + item.redeemMethodId + "; CityID: " + regionID);
        ((CouponViewHolder) viewHolder).actionButton.setEnabled(false);
        // The button stays disabled until a response arrives, which keeps repeated taps from
        // sending duplicate requests; if the activity is gone or finishing by then, both callbacks
        // return early and leave it disabled.
        BookmarkManager.getInstance().bookmarkCoupon(((CouponViewHolder) viewHolder).context, params, new IResponseHandler() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, Object o) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // Success marks the model itself, so a later rebind of this coupon shows the use
                // label through setupActionButton.
                item.isBookmarked = true;
                ((CouponViewHolder) viewHolder).actionButton.setEnabled(true);
                // Only restaurant coupons switch to the bookmarked style in place; other types
                // keep their current look.
                if (item.couponType == OfferTypeEnum.Restaurant.value() && item.isBookmarked) {
                    ((CouponViewHolder) viewHolder).actionButton.setBackgroundResource(R.drawable.bg_btn_offer_got);
                    ((CouponViewHolder) viewHolder).actionButton.setTextColor(Color.parseColor("#009342"));
                    ((CouponViewHolder) viewHolder).actionButton.setText(com.daltelor.R.string.index_coupon_use_button);
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e, Object o) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // Failure clears the flag and re-enables the button so the user can tap again.
                item.isBookmarked = false;
                ((CouponViewHolder) viewHolder).actionButton.setEnabled(true);

            }
        });

    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        bindCoupon((CouponViewHolder) baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_offer_item;
    }

    /**
     * Looks up the row's views once at construction and keeps the Context for string lookups and
     * intents.
     */
    public static class CouponViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView imageView;
        private TextView tagView;
        private TextView titleView;
        private View actionLayout;
        private TextView discountPriceView;
        private TextView originalPriceView;
        private Button actionButton;
        private Context context;

        public CouponViewHolder(final View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.offer_image);
            tagView = (TextView) itemView.findViewById(R.id.offer_tag);
            titleView = (TextView) itemView.findViewById(R.id.offer_title);
            actionLayout = itemView.findViewById(R.id.action_layout);
            discountPriceView = (TextView) itemView.findViewById(R.id.discount_price);
            originalPriceView = (TextView) itemView.findViewById(R.id.original_price);
            // setFlags replaces the paint's flags, so the original price is drawn struck through
            // with anti-aliasing and any other flags are dropped.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            actionButton = ((Button) itemView.findViewById(R.id.offer_action));
            context = itemView.getContext();
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Detaching both listeners on recycle stops a reused view from firing handlers bound
            // to the previous coupon before it is rebound.
            itemView.setOnClickListener(null);
            actionButton.setOnClickListener(null);
        }
    }

}
