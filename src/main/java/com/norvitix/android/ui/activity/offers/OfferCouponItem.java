/*
 * Binds one coupon to a recycler row, filling in its photo, title, exclusive flag, tag, source
 * badge, redeem-method icons, distance subtitle and bookmark count, and wiring the row click and
 * the bookmark switch. The coupon model is shared, mutable state: binding reads it, and the
 * bookmark handler changes its flag and count at once, before any request goes out. Signed-in
 * users then trigger a bookmark or unbookmark request through BookmarkManager. Its response
 * handlers set the flag again only while the fragment's activity is alive and not finishing.
 * Guests are sent to the login screen instead, and the model is left unchanged.
 */
package com.norvitix.android.ui.activity.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.GoogleGpsManager;

/**
 * A row item for one coupon; the caller supplies the region, the click listener, the coupon-type
 * string and the owning fragment.
 */
public class OfferCouponItem extends NorviTixRecyclerViewItem<OfferCouponItem.OfferViewHolder> {

    /**
     * Compared against String.valueOf of OfferTypeEnum values, so it must hold the numeric type as
     * text; it chooses the analytics label and whether the retention-offer sections are hidden.
     */
    private String mCouponType;
    private CouponModel coupon;
    private ItemClickListener<CouponModel> listItemClickListener;
    /**
     * regionId is used for the country lookup on bind and is sent as a request parameter.
     */
    private int regionId, position;
    /**
     * Only read inside the response handlers, to check that its activity is still present before
     * touching the model.
     */
    private NorviTixSuperFragment mFragment;


    public OfferCouponItem(CouponModel coupon, int regionId, ItemClickListener<CouponModel> listItemClickListener, String CouponType, NorviTixSuperFragment fragment) {
        this.coupon = coupon;
        this.listItemClickListener = listItemClickListener;
        this.mCouponType = CouponType;
        this.regionId = regionId;
        this.mFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.offers_list_item;
    }


    @Override
    protected OfferViewHolder onCreateViewHolder(View view) {
        return new OfferViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final OfferViewHolder holder) {

        // A fresh listener is set on each bind, and onViewRecycled clears it, so a recycled row
        // never reports the old coupon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(coupon, v);
                }
            }
        });
        // Only the first door photo is loaded, and only when its urls are non-null; otherwise the
        // default coupon drawable is shown.
        if ((coupon.doorPhotos != null) && (coupon.doorPhotos.size() > 0) && (coupon.doorPhotos.get(0).urls != null)) {
            holder.offerIcon.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else {
            holder.offerIcon.setImageResource(R.drawable.icon_coupon_default);
        }

        holder.offerTitle.setText(coupon.title.trim());

        holder.isExclusive.setVisibility(coupon.isExclusive ? View.VISIBLE : View.GONE);
        // The raw tag is the fallback; when the country supplies discount-type text, "%@" in it is
        // replaced by the tag, so "%@ off" with tag "20%" gives "20% off".
        String tag = (coupon.tmOfferDetail != null) ? coupon.tmOfferDetail.getTag() : null;
        // The tag row appears only for TM offers whose detail has a non-null tag; the country
        // lookup can only reword that tag, never create one.
        if (coupon.isTMOffer && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getTag() != null) {
            CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
            if(countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                String discountTypeText = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                if(!StringUtils.isBlank(discountTypeText)) {
                    tag = discountTypeText.replace("%@", coupon.tmOfferDetail.getTag());
                }
            }

            holder.offerTag.setVisibility(View.VISIBLE);
            holder.offerTag.setText(tag);
        } else {
            holder.offerTag.setVisibility(View.GONE);
        }

        // Source type 1 shows the from-a-place text and type 2 the from-a-friend text, each only
        // with a non-null source; any other case hides both the label and its background together.
        if(coupon.tmOfferDetail != null) {
            if(coupon.tmOfferDetail.getSourceType() == 1 && (coupon.tmOfferDetail.getSource() != null)) {
                holder.offerSource.setVisibility(View.VISIBLE);
                holder.offerSourceBg.setVisibility(View.VISIBLE);
                holder.offerSource.setText(holder.itemView.getContext().getString(R.string.tablemap_booking_retention_offer_from_poi));
            } else if(coupon.tmOfferDetail.getSourceType() == 2 && (coupon.tmOfferDetail.getSource() != null)) {
                holder.offerSource.setVisibility(View.VISIBLE);
                holder.offerSourceBg.setVisibility(View.VISIBLE);
                holder.offerSource.setText(holder.itemView.getContext().getString(R.string.tablemap_booking_retention_offer_from_friend));
            } else {
                holder.offerSource.setVisibility(View.GONE);
                holder.offerSourceBg.setVisibility(View.GONE);
            }
        } else {
            holder.offerSource.setVisibility(View.GONE);
            holder.offerSourceBg.setVisibility(View.GONE);
        }

        // Each optional view is set in both branches because holders are reused, and a row would
        // otherwise keep the previous coupon's visibility.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) {
            holder.offerPrintIcon.setVisibility(View.VISIBLE);
        } else {
            holder.offerPrintIcon.setVisibility(View.GONE);
        }

        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()) {
            holder.lmoView.setVisibility(View.VISIBLE);
        } else {
            holder.lmoView.setVisibility(View.GONE);
        }
        holder.bookmarkImg.setSelected(coupon.isBookmarked);


        String distanceStr = "";
        // The distance is in kilometres. Under 100 m it shows "<100m". Over 999 m it uses one
        // decimal, so 1.26 gives "1.3km". Between the two it truncates to tens of metres, so
        // 0.4567 gives int(45.67) × 10 = "450m".
        DecimalFormat df = new DecimalFormat("#.#");
        if (coupon.pois != null && coupon.pois.size() > 0) {
            // Without GPS or a best location the string stays empty, as it does when the first
            // place's distance is zero or negative.
            if (!GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() || GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() == null) {
                // no location available, so no distance is shown
                distanceStr = "";
            } else if (coupon.pois.get(0).distance > 0) {
                if ((coupon.pois.get(0).distance * 1000) < 100) {
                    distanceStr = "<100m";
                } else if ((coupon.pois.get(0).distance * 1000) > 999) {
                    distanceStr = df.format(coupon.pois.get(0).distance) + "km";
                } else {
                    distanceStr = ((int) ((coupon.pois.get(0).distance * 100))) * 10 + "m";
                }
            }
        }
        // The subtitle is blanked only when both names are null; otherwise formatPoiInfo builds
        // it, with the distance in bold.
        if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
            holder.offerSubTitle.setText("");
        } else {
            holder.offerSubTitle.setText(formatPoiInfo(coupon.multiplePoiDisplayName, coupon.multiplePoiDistrictName, distanceStr));
        }

        setMyBookMarkCount(holder.bookCount, coupon.bookmarkedUserCount);


        holder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch animationSwitch, boolean isChecked) {
                // post queues the handling on the switch's message queue, so it runs after the
                // current checked-change callback returns.
                animationSwitch.post(new Runnable() {
                    @Override
                    public void run() {
                        // The context is cast to Activity, so rows must be inflated with an
                        // Activity context. The result comes back to that activity under request
                        // code 1118.
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(animationSwitch);
                            Intent intent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                            intent.putExtra("registerPhoneOnly", true);
                            ((Activity) (holder.itemView.getContext())).startActivityForResult(intent, 1118);
                        } else {
                            // The toggle follows the model's flag rather than isChecked. The count
                            // and its label change at once, before the network request is made.
                            if (coupon.isBookmarked) {
                                coupon.isBookmarked = false;
                                coupon.bookmarkedUserCount--;
                                setMyBookMarkCount(holder.bookCount, coupon.bookmarkedUserCount);
                                unBookmarkCoupon(holder.itemView.getContext());
                            } else {
                                coupon.isBookmarked = true;
                                coupon.bookmarkedUserCount++;
                                setMyBookMarkCount(holder.bookCount, coupon.bookmarkedUserCount);
                                bookmarkCoupon(holder.itemView.getContext());
                            }
                        }
                    }
                });

            }
        });

        // retention offers hide the cell and info holders
        if (mCouponType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))){
            holder.itemView.findViewById(R.id.offer_cell_holder).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.offer_info_holder).setVisibility(View.GONE);
        }
        else{
            // Both branches set visibility, so a reused holder that last showed a retention offer
            // gets its sections back.
            holder.itemView.findViewById(R.id.offer_cell_holder).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.offer_info_holder).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null view makes this a no-op; a count of zero or below hides the label rather than showing
     * "0".
     */
    private void setMyBookMarkCount(TextView bookCountView, int count) {
        if (bookCountView == null) {
            return;
        }

        if (count > 0) {
            bookCountView.setVisibility(View.VISIBLE);
            bookCountView.setText(formatBookMarkCount(count));
        } else {
            bookCountView.setVisibility(View.GONE);
        }
    }

    /**
     * The name, " (district)" and " distance" are appended in that order, each only if non-empty,
     * so "Cafe", "Central", "450m" gives "Cafe (Central) 450m".
     */
    private SpannableStringBuilder formatPoiInfo(String displayName, String districtName, String distance) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (!StringUtils.isEmpty(displayName)) {
            ssb.append(displayName);
        }

        if (!StringUtils.isEmpty(districtName)) {
            ssb.append(" (" + districtName + ")");
        }

        if (!StringUtils.isEmpty(distance)) {
            ssb.append(" " + distance);
            // The span starts distance.length() characters from the end, so only the distance text
            // is bold and its leading space is not.
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), ssb.length() - distance.length(),
                    ssb.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Counts above 999 are shown in thousands with at most one decimal: 1234 gives "1.2K" and 1000
     * gives "1K", because "#.#" drops a trailing zero.
     */
    private String formatBookMarkCount(int count) {
        if (count > 999) {
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format((float) count / (float) 1000) + "K";

        } else {
            return String.valueOf(count);
        }
    }

    /**
     * The request carries couponId and regionId. The analytics label records "CouponList" for the
     * Restaurant type and "BookingCouponList" for every other type, and the event is sent before
     * the request.
     */
    private void bookmarkCoupon(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("couponId", String.valueOf(coupon.couponId));
        map.put("regionId", String.valueOf(regionId));
        String label = "";
        if (mCouponType.equals(String.valueOf(OfferTypeEnum.Restaurant.value())))
            label = "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId + ";Sr:CouponList";
        else
            label = "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId + ";Sr:BookingCouponList";

        AnalyticsTracker.getInstance().trackEvent(context,
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(),
                label
        );
        BookmarkManager.getInstance().bookmarkCoupon(context, map, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int globalCode, int headerCode, byte[] response, Boolean responseObj) {
                // The flag is written only while the fragment's activity exists and is not
                // finishing. Success confirms true and failure sets false; the count is left as
                // the click set it.
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = true;
                }
            }

            @Override
            public void onFailure(int globalCode, int headerCode, Exception e, Boolean errorResponse) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = false;
                }
            }
        });
    }

    /**
     * Uses the same parameters as bookmarkCoupon but sends no analytics event. Success sets the
     * flag to false, and failure sets it back to true, under the same activity check.
     */
    private void unBookmarkCoupon(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("couponId", String.valueOf(coupon.couponId));
        map.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(context, map, new IResponseHandler<Boolean>() {
            @Override
            public void onSuccess(int globalCode, int headerCode, byte[] response, Boolean responseObj) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = false;
                }
            }

            @Override
            public void onFailure(int globalCode, int headerCode, Exception e, Boolean errorResponse) {
                if (mFragment.getActivity() != null && !mFragment.getActivity().isFinishing()) {
                    coupon.isBookmarked = true;
                }
            }
        });

    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById
     * for these fields.
     */
    public static class OfferViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView offerIcon;
        private TextView offerTitle, offerAddress, offValidTill, isExclusive, isTMOffer, distance, offerTag, offerSource, offerSubTitle;
        private LinearLayout offerSourceBg;
        private ImageView offerPrintIcon;
        private AnimationSwitch bookmarkImg;
        private TextView bookCount;
        private View lmoView;


        private OfferViewHolder(View holdView) {
            super(holdView);
            offerIcon = (NetworkImageView) holdView.findViewById(R.id.offer_icon);
            offerTitle = (TextView) holdView.findViewById(R.id.offer_title);
            offerSubTitle = (TextView) holdView.findViewById(R.id.tv_offer_subtitle);
            isExclusive = (TextView) holdView.findViewById(R.id.exclusive);
            isTMOffer = (TextView) holdView.findViewById(R.id.tm_offer);
            offerSource = (TextView) holdView.findViewById(R.id.offer_source);
            offerSourceBg = (LinearLayout) holdView.findViewById(R.id.offer_source_bg);
            offerTag = (TextView) holdView.findViewById(R.id.offer_tag);
            lmoView = holdView.findViewById(R.id.lmoView);
            offerPrintIcon = (ImageView) holdView.findViewById(R.id.offer_print_icon);
            bookmarkImg = (AnimationSwitch) holdView.findViewById(R.id.offer_fav);
            bookCount = (TextView) holdView.findViewById(R.id.offer_bookmark_count);

            // The image height is half the screen width, giving a 2:1 banner; on a 1080-pixel-wide
            // screen it is 540 pixels tall.
            int screenWidth = CommonUtils.getScreenWidth(holdView.getContext());
            int imageHeight = screenWidth / 2;

            ViewGroup.LayoutParams lp = offerIcon.getLayoutParams();
            lp.height = imageHeight;
            offerIcon.setLayoutParams(lp);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
