/*
 * Binds one recommended offer, a CouponModel, into a list card and handles taps and bookmark
 * requests on it. The framework asks for a holder through onCreateViewHolder, then calls
 * onBindViewHolder. Binding fills the image, title, distance line, tag, place subtitle, bookmark
 * count, action button and price. The click handlers log an analytics event tagged with the
 * region, the aiModel string and the coupon id, then pass the coupon to the item click listener.
 * Bookmark and unbookmark requests go through BookmarkManager asynchronously. Their callbacks
 * change the shared coupon in place and clear the per-item isRunning flag that blocks overlapping
 * requests.
 */
package com.norvitix.android.ui.activity.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import com.cpiz.android.bubbleview.BubbleStyle;
import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import unnamed.GoogleGpsManager;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * One instance exists per coupon row, and it keeps that coupon, its region and its fragment. The
 * same holder view can be rebound to another instance, so every bind sets each visible property in
 * both directions instead of relying on the layout's defaults.
 */
public class OfferRecItem extends NorviTixRecyclerViewItem<OfferRecItem.OfferViewHolder> {

            /**
             * Looks up every child view once per inflated row, so binding does no view searches.
             * The icon height is fixed to half the screen width when the holder is created. For
             * example, a 1080 px wide screen gives a 540 px tall image whatever the photo's shape.
             */
            public class OfferViewHolder extends NorviTixRecyclerViewHolder {
                private NetworkImageView offerIcon;
                private TextView offerTitle;
                private TextView offerAct;
                private TextView offerSubTitle;
                private TextView offerDistance;
                private View priceLinear;
                private TextView offer_price_original;
                private TextView offer_price;
                private TextView offerTag;
                private TextView offerPointsTag;
                private AnimationSwitch bookmarkImg;
                private TextView bookCount;

                public OfferViewHolder(View view) {
                    super(view);
                    offerIcon = (NetworkImageView) view.findViewById(R.id.offer_icon);
                    offerTitle = (TextView) view.findViewById(R.id.offer_title);
                    offerAct = (TextView) view.findViewById(R.id.offer_CTA);
                    offerSubTitle = (TextView) view.findViewById(R.id.offer_short_desc);
                    offerDistance = (TextView) view.findViewById(R.id.offer_distance);
                    priceLinear = view.findViewById(R.id.price);
                    offer_price = (TextView) view.findViewById(R.id.offer_price);
                    offer_price_original = (TextView) view.findViewById(R.id.offer_price_original);
                    offerTag = (TextView) view.findViewById(R.id.offer_tag);
                    offerPointsTag = (TextView) view.findViewById(R.id.offer_points_tag);
                    bookmarkImg = (AnimationSwitch) view.findViewById(R.id.bookmarkImg);
                    bookCount = (TextView) view.findViewById(R.id.booked_count);
                    //set offerIcon size
                    int screenWidth = CommonUtils.getScreenWidth(view.getContext());
                    ViewGroup.LayoutParams layoutParams = offerIcon.getLayoutParams();
                    layoutParams.height = screenWidth / 2;
                    offerIcon.setLayoutParams(layoutParams);
                    // Paint.setFlags replaces the whole flag set, so after this call only
                    // strike-through and anti-aliasing are set on the original-price text.
                    offer_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

                @Override
                public void onViewRecycled() {
                    super.onViewRecycled();
                    // Drops the card click listener so a recycled row cannot report the previous
                    // coupon before its next bind. onBindViewHolder always installs a fresh one.
                    itemView.setOnClickListener(null);

                }
            }


            /**
             * The model is shared with whoever built the item. The bookmark callbacks write
             * isBookmarked and bookmarkedUserCount straight into it, so later binds show the
             * updated state.
             */
            private CouponModel coupon;
            private ItemClickListener<CouponModel> listItemClickListener;
            /**
             * Used in every analytics label, as the regionId request parameter, and to find the
             * country config for the tag format.
             */
            private int regionId;
            /**
             * Bookmark callbacks use it to ignore responses once its activity is gone or
             * finishing, and initCoachMark uses it to reach the activity and resources.
             */
            private NorviTixSuperFragment mFragment;

    /**
     * Field initializers run before this body, so the aiModel argument replaces the empty default.
     * A null argument stays null and shows up as "null" inside the analytics strings.
     */
    public OfferRecItem(String aiModel, CouponModel coupon, int regionId, ItemClickListener<CouponModel> listItemClickListener, NorviTixSuperFragment fragment) {
                this.aiModel = aiModel;
        this.coupon = coupon;
        this.listItemClickListener = listItemClickListener;
        this.regionId = regionId;
                this.mFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every id the holder looks up, plus book_count_linear,
        // which is looked up during binding.
        return R.layout.item_offer_with_distance;
    }

            @Override
            protected OfferViewHolder onCreateViewHolder(View view) {
                return new OfferViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(final OfferViewHolder holder) {

                // Card tap. Vouchers log a voucher-detail event, and every other type logs a
                // coupon-details event that also carries the coupon type.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tracking is wrapped so that a failure while building or sending the
                        // event never stops the listener call below.
                        try {
                            if( coupon.couponType == OfferTypeEnum.Vouchers.value()){
                                AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.VoucherRelated.getGaTagName(),GAActionNameEnum.VOUCHERDETAIL.getGaTagName(),"CityID:" +
                                        regionId + "; Sr:recsys; model:" + aiModel + "; VoucherID:" + coupon.couponId + "; entry:block;");
                            }else
                                AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + aiModel + "; CpnID:" + coupon.couponId + "; CpnTp:" + coupon.couponType + ";Block:photo;entry:block");
                        } catch (Exception e) {

                        }
                        // The listener is optional. Without it the tap only logs.
                        if (listItemClickListener != null) {
                            listItemClickListener.onItemClicked(coupon, view);
                        }
                    }
                });
                // Only the first door photo is used. The default drawable also matters on recycled
                // rows, which would otherwise keep the previous coupon's image.
                if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
                    holder.offerIcon.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
                } else {
                    holder.offerIcon.setImageResource(R.drawable.offer_default);
                }

                // Trimmed because surrounding whitespace would upset the card layout. The title
                // must be non-null here.
                holder.offerTitle.setText(coupon.title.trim());

                // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 2.0
                // prints as "2" and 2.34 as "2.3".
                DecimalFormat df = new DecimalFormat("#.#");
                String distance = "";
                // The distance is only computed when the coupon has at least one poi. When
                // location is off or unknown, the text is only the voucher count or blank.
                if (coupon.pois != null && coupon.pois.size() > 0) {
                    // The distance is shown only while GPS is available and a best location
                    // exists. Otherwise distance stays empty even though the poi has a value.
                    if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                        // The thresholds below treat the value as kilometres. A value of zero or
                        // less gives no distance text.
                        if (coupon.pois.get(0).distance > 0) {
                            // For example, 0.05 becomes 50, which is under 100, so the text is
                            // "<100m".
                            if (coupon.pois.get(0).distance * 1000 < 100) {
                                distance = "<100m";
                            } else if (coupon.pois.get(0).distance * 1000 > 999) {
                                // For example, 2.34 becomes 2340, which is over 999, so the text
                                // is "2.3km".
                                distance = df.format(coupon.pois.get(0).distance) + "km";
                            } else {
                                // Cuts down to whole tens of metres. For example, 0.457 gives
                                // 45.7, then 45, then "450m".
                                distance = ((int) (coupon.pois.get(0).distance * 100)) * 10 + "m";
                            }
                        } else {
                            distance = "";
                        }
                    }

                    if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                        if (coupon.soldAmount > 0) {
                            // Joins with two spaces. When distance is empty, the result starts
                            // with those spaces before the bought text.
                            distance = String.format("%s  %s", distance, holder.itemView.getResources().getString(R.string.voucher_bought, OfferRecItem.getBoughtCount(coupon.soldAmount)));
                        }
                    }
                }
                // Set on every bind, even when empty, so a recycled row never keeps an earlier
                // distance.
                holder.offerDistance.setText(distance);

                if(coupon != null && coupon.tmOfferDetail != null){
                    // The raw tag is the fallback when no country format string is found.
                    String tag = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
                    // The tag shows only for TM offers with a non-blank tag that are not
                    // Restaurant type. Every other case hides it.
                    if (coupon.isTMOffer && coupon.tmOfferDetail != null && !StringUtils.isBlank(coupon.tmOfferDetail.getTag()) && (coupon.couponType != OfferTypeEnum.Restaurant.value())) {
                        CountryModel model = RegionManager.getInstance(holder.itemView.getContext()).getCountry(regionId);
                        if (model != null && model.tmConfig != null && model.tmConfig.offerConfig != null) {
                            // Picks the format string for this discount type from the country
                            // config of the item's region.
                            String tagFormat = model.tmConfig.offerConfig.getDiscountTypeStringByTypeId(viewHolder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                            if (!StringUtils.isBlank(tagFormat)) {
                                // The "%@" placeholder receives the raw tag. For example, a format
                                // "Save %@" with tag "30%" gives "Save 30%".
                                tag = tagFormat.replace("%@", coupon.tmOfferDetail.getTag());
                            }
                        }
                        holder.offerTag.setVisibility(View.VISIBLE);
                        holder.offerTag.setText(tag);
                    } else {
                        holder.offerTag.setVisibility(View.GONE);
                    }
                } else {
                    holder.offerTag.setVisibility(View.GONE);
                }


                // Reset first because the branches below can leave the subtitle untouched, and a
                // recycled row would then show old text.
                holder.offerSubTitle.setVisibility(View.VISIBLE);
                holder.offerSubTitle.setText("");

                if (coupon.pois != null && coupon.pois.size() > 0) {
                    // The multi-poi branch is taken when either the first poi's name or its
                    // district name exists. If only the district exists, mainContent is null and
                    // setVoucherInfo returns early, so the subtitle stays blank.
                    if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.isMultiPoi() && (coupon.pois.get(0).name != null || (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                        String mainContent = coupon.pois.get(0).name;
                        // The first format argument is empty, so only the district name is filled
                        // into the resource string.
                        String jointContent = holder.itemView.getContext().getString(R.string.voucher_multiple_poi,"",coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : "");
                        setInfoLayoutListener(holder, holder.offerSubTitle ,mainContent, jointContent);
                    } else {
                        if (coupon.multiplePoiDisplayName != null || coupon.multiplePoiDistrictName != null) {
                            String mainContent = coupon.multiplePoiDisplayName;
                            // An empty or null district adds nothing. For example, "Central"
                            // becomes " (Central)".
                            String jointContent = StringUtils.isEmpty(coupon.multiplePoiDistrictName) ? "" : " (" + coupon.multiplePoiDistrictName + ")";
                            setInfoLayoutListener(holder, holder.offerSubTitle ,mainContent, jointContent);


                        } else {
                            holder.offerSubTitle.setText("");
                        }

                    }
                }

                // Shows the stored count on each bind. The bookmark callbacks refresh it again
                // after a change.
                updateBookmarkCount(holder.bookCount, coupon.bookmarkedUserCount);
                // Restaurant coupons have no bookmark switch wiring here. They bookmark through
                // the action button in setUpAction.
                if (coupon.couponType != OfferTypeEnum.Restaurant.value()) {
                    holder.bookmarkImg.setSelected(coupon.isBookmarked);
                    holder.bookmarkImg.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(final AnimationSwitch animationSwitch, boolean checked) {
                            // Posted to run after the switch's own change callback returns, on a
                            // later pass of the UI thread queue.
                            animationSwitch.post(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // Logs only when the tap is about to add a bookmark, not
                                        // when it removes one.
                                        if (!coupon.isBookmarked){
                                            AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CityID:" + regionId + "; CpnID:" +
                                                    coupon.couponId + "; CpnTp:" + coupon.couponType  + "; Sr:recsys; model:" + aiModel + "; entry:btn");}
                                    } catch (Exception e) {

                                    }
                                    // Guests cannot bookmark. BookmarkWidgetHelper.setBookmarkIcon
                                    // is given the switch, then login opens with request code 1118
                                    // on the hosting Activity. This requires the item view's
                                    // context to be an Activity.
                                    if (AuthStore.getIsGuest()) {
                                        BookmarkWidgetHelper.setBookmarkIcon(animationSwitch);
                                        Intent intent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                                        intent.putExtra("registerPhoneOnly", true);
                                        ((Activity) holder.itemView.getContext()).startActivityForResult(intent, 1118);
                                    } else {
                                        // While a request is pending, isRunning drops further taps
                                        // and the switch is disabled. The response callbacks undo
                                        // both.
                                        if (!isRunning) {
                                            isRunning = true;
                                            holder.bookmarkImg.setEnabled(false);
                                            // The direction comes from the model's isBookmarked
                                            // flag, not from the checked argument, so the server
                                            // request always flips the stored state.
                                            if (coupon.isBookmarked) {
                                                //remove from bookmark.
                                                unBookmarkCoupon(holder.itemView.getContext(), holder.bookCount, holder.bookmarkImg);
                                            } else {
                                                //add to bookmark.
                                                bookmarkCoupon(holder.itemView.getContext(), holder);
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    });
                }

                // RetentionOffer and Restaurant rows hide the count and the switch. The else
                // branch makes them visible again so a recycled row shows them.
                if (coupon.couponType == OfferTypeEnum.RetentionOffer.value() || coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                    holder.itemView.findViewById(R.id.book_count_linear).setVisibility(View.GONE);
                    holder.itemView.findViewById(R.id.bookmarkImg).setVisibility(View.GONE);
                } else {
                    holder.itemView.findViewById(R.id.book_count_linear).setVisibility(View.VISIBLE);
                    holder.itemView.findViewById(R.id.bookmarkImg).setVisibility(View.VISIBLE);
                }
                setUpAction(holder);
                // The price block is shown only for vouchers, and setUpPrice hides it for every
                // other type.
                setUpPrice(coupon.couponType == OfferTypeEnum.Vouchers.value() , holder);
            }

    /**
     * Sets the label, style and click behaviour of the call-to-action button from the coupon type
     * and bookmark state.
     */
    private void setUpAction(final OfferViewHolder holder) {

        OfferTypeEnum couponType = null;
                // Matches the coupon's int type against each enum value in turn. The first match
                // wins.
                for (OfferTypeEnum type : OfferTypeEnum.values()) {
                    if (type.value() == coupon.couponType) {
                        couponType = type;
                        break;
                    }
                }
                // An unmatched type gets the Restaurant label and style. The click handler below
                // compares raw int values, though, so such a coupon's click takes the final
                // branch.
                if (couponType == null) {
                    //default use restaurant current logic.
                    couponType = OfferTypeEnum.Restaurant;
                }

                String actTitle = "";

                // The green style is applied on every bind because a recycled row may still carry
                // the white bookmarked style.
                holder.offerAct.setBackgroundResource(R.drawable.round_button_green);
                holder.offerAct.setPadding(CommonUtils.dpToPx(holder.itemView.getContext(), 19), 0, CommonUtils.dpToPx(holder.itemView.getContext(), 8), 0);
                holder.offerAct.setTextColor(Color.parseColor("#ffffff"));


                switch (couponType) {
                    case Restaurant:
                        // A bookmarked Restaurant coupon shows the "use" label in the white style
                        // with green text. An unbookmarked one keeps the green "get" button.
                        actTitle = coupon.isBookmarked ? holder.itemView.getContext().getString(R.string.index_coupon_use_button) : holder.itemView.getContext().getString(R.string.index_coupon_get_button);
                        if (coupon.isBookmarked) {
                            holder.offerAct.setBackgroundResource(R.drawable.round_button_white);
                            holder.offerAct.setPadding(CommonUtils.dpToPx(holder.itemView.getContext(), 19), 0, CommonUtils.dpToPx(holder.itemView.getContext(), 8), 0);
                            holder.offerAct.setTextColor(Color.parseColor("#009342"));
                        }
                        break;
                    case Vouchers:
                        actTitle = holder.itemView.getContext().getString(R.string.index_voucher_buy_button);
                        break;
                    case BookingOffer:
                        actTitle = holder.itemView.getContext().getString(R.string.index_booking_offer_book_button);
                        break;
                    // Covers every other matched type, including RetentionOffer, with the "get"
                    // label.
                    default:
                        actTitle = holder.itemView.getContext().getString(R.string.index_coupon_get_button);
                }

                holder.offerAct.setText(actTitle);
                holder.offerAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // For a Restaurant coupon, the button bookmarks it while it is not
                        // bookmarked. Once bookmarked, it opens the coupon like a card click. This
                        // path also uses the isRunning guard.
                        if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                            // For a Restaurant coupon that is not bookmarked, the tap logs a
                            // bookmark event, then either sends a guest to login or starts
                            // bookmarkCoupon.
                            if (!coupon.isBookmarked) {
                                try {
                                  AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CityID:" + regionId + "; CpnID:" +
                                            coupon.couponId + "; CpnTp:" + coupon.couponType + "; Sr:recsys; model:" + aiModel + "; entry:btn");
                                } catch (Exception e) {

                                }
                                if (AuthStore.getIsGuest()) {
                                    // Here BookmarkWidgetHelper.setBookmarkIcon receives the
                                    // button, not the switch, before login opens with the same
                                    // request code 1118.
                                    BookmarkWidgetHelper.setBookmarkIcon(holder.offerAct);
                                    Intent intent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                                    intent.putExtra("registerPhoneOnly", true);
                                    ((Activity) holder.itemView.getContext()).startActivityForResult(intent, 1118);
                                } else if (!isRunning) {
                                    isRunning = true;
                                    bookmarkCoupon(holder.itemView.getContext(), holder);
                                }
                            } else {
                                // A Restaurant coupon that is already bookmarked behaves like a
                                // card tap, except that its event says entry:btn.
                                try {
                                    AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + aiModel + "; CpnID:" + coupon.couponId + "; CpnTp:" + coupon.couponType + "; entry:btn");
                                } catch (Exception e) {

                                }
                                if (listItemClickListener != null) {
                                    listItemClickListener.onItemClicked(coupon, view);
                                }
                            }
                        } else if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                            try {
                                AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.VoucherRelated.getGaTagName(),GAActionNameEnum.VOUCHERDETAIL.getGaTagName(),"CityID:" +
                                        regionId + "; Sr:recsys; model:" + aiModel + "; VoucherID:" + coupon.couponId + "; entry:btn;");
                            } catch (Exception e) {

                            }
                            if (listItemClickListener != null) {
                                listItemClickListener.onItemClicked(coupon, view);
                            }
                        } else {
                            try {
                                AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + aiModel + "; CpnID:" + coupon.couponId + "; CpnTp:" + coupon.couponType + ";" + "entry:btn");
                            } catch (Exception e) {

                            }
                            if (listItemClickListener != null) {
                                listItemClickListener.onItemClicked(coupon, view);
                            }
                        }
                    }
                });
    }

    /**
     * Vouchers with TM offer details show the price block. Every other case hides it, which also
     * clears any block left from a recycled voucher row.
     */
    private void setUpPrice(boolean  isVoucher ,final OfferViewHolder holder) {
        if(!isVoucher ){
            holder.priceLinear.setVisibility(View.GONE);
        }else{
            if(coupon != null && coupon.tmOfferDetail !=null) {
                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                    // Long prices get a smaller font. For example, a 5-character tag gets 24sp and
                    // a 3-character tag gets 30sp.
                    if (coupon.tmOfferDetail.getDiscountPriceTag().length() > 4) {
                        holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP , 24);
                    } else {
                        holder.offer_price.setTextSize(TypedValue.COMPLEX_UNIT_SP ,30);
                    }
                    holder.offer_price.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
                } else {
                    // An empty tag clears the text instead of leaving a recycled row's price.
                    holder.offer_price.setText("");
                }

                if (!StringUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                    holder.offer_price_original.setText(coupon.tmOfferDetail.getOriginalPriceTag());
                } else {
                    holder.offer_price_original.setText("");
                }
                holder.priceLinear.setVisibility(View.VISIBLE);
            } else {
                holder.priceLinear.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Values up to 999, including zero and negatives, print as plain integers. Larger values print
     * in thousands with at most one decimal. For example, 1540 gives 1.54, which prints as "1.5K",
     * and 1000 prints as "1K".
     */
    public static String formatBookMarkCount(int count) {
        String formattedCount = String.valueOf(count);
        if (count > 999) {

            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            formattedCount = decimalFormat.format((float) count / 1000) + "K";
        }
        return formattedCount;
    }

    /**
     * Sends the add-bookmark request for this coupon and region. The callback updates the model,
     * the count, the switch and, for Restaurant coupons, the action button.
     */
    private void bookmarkCoupon(final Context context, final OfferViewHolder holder) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("couponId", String.valueOf(coupon.couponId));
                params.put("regionId", String.valueOf(regionId));

                // This event is sent on every call, separately from any event the caller logged.
                // Here CpnTp carries redeemMethodId and the source is IndexRecom.
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + coupon.couponId + ";" + "CpnTp:" +
                coupon.redeemMethodId + "; CityID: " + regionId + ";" + "Sr:IndexRecom");

                BookmarkManager.getInstance().bookmarkCoupon(context, params, new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int statusCode, int responseCode, byte[] body, Boolean result) {
                        // A response that arrives after the fragment's activity is gone or
                        // finishing changes nothing.
                        if(mFragment.getActivity() ==null || mFragment.getActivity().isFinishing()){
                            return;
                        }

                        coupon.isBookmarked = true;
                        // Local counter update that mirrors the server change, so the row can
                        // refresh without a reload.
                        coupon.bookmarkedUserCount++;
                        isRunning = false;
                        holder.bookmarkImg.setEnabled(true);
                        // Posted so the count text updates through the view's message queue.
                        holder.bookCount.post(new Runnable() {
                            @Override
                            public void run() {
                                updateBookmarkCount(holder.bookCount, coupon.bookmarkedUserCount);
                            }
                        });

                        // Gives a Restaurant button the same bookmarked look that setUpAction
                        // would render on the next bind, then tries to show the coach mark.
                        if(coupon.couponType == OfferTypeEnum.Restaurant.value() && coupon.isBookmarked){
                            holder.offerAct.setBackgroundResource(R.drawable.round_button_white);
                            holder.offerAct.setPadding(CommonUtils.dpToPx(holder.itemView.getContext(), 19), 0, CommonUtils.dpToPx(holder.itemView.getContext(), 8), 0);
                            holder.offerAct.setTextColor(Color.parseColor("#009342"));
                            holder.offerAct.setText(R.string.index_coupon_use_button);
                            initCoachMark();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int responseCode, Exception error, Boolean result) {
                        if(mFragment.getActivity() ==null || mFragment.getActivity().isFinishing()){
                            return;
                        }

                        // Failure puts the model back to not bookmarked and deselects the switch
                        // to match, then frees the guard.
                        coupon.isBookmarked = false;
                        holder.bookmarkImg.setSelected(coupon.isBookmarked);
                        isRunning = false;
                        holder.bookmarkImg.setEnabled(true);
                    }
                });
    }

    /**
     * Shows the coupon-got hint bubble once, pointing at the activity's restaurant map button.
     */
    private void initCoachMark() {

        // The fragment's activity must be a NorviTixSuperActivity for this cast to work. A null
        // activity skips the hint.
        NorviTixSuperActivity activity = (NorviTixSuperActivity) mFragment.getActivity();
        if (activity == null) {
            return;
        }
        // The button belongs to the activity, not to the row. Without it no bubble can be
        // anchored.
        View button = activity.findViewById(R.id.btn_restaurant_map);
        if (button == null) {
            return;
        }
        // The key is scoped by the activity's own coach mark key, so each activity shows the hint
        // at most once. The flag is cleared right after the bubble is made.
        String sharePreCoachMarkKey = activity.getCoachMarkKey() + "_GET_COUPON_ACTION_FOR_OFFER";
        if (NorviTixApplication.getInstance().getSettingManager().isShowCoachMark(sharePreCoachMarkKey)) {
            BubbleMaker bubbleMaker = new BubbleMaker(mFragment.getContext(), mFragment.getResources().getString(R.string.index_coupon_got_coachmark));
            bubbleMaker.make(button, BubbleStyle.ArrowDirection.Down, 0);
            NorviTixApplication.getInstance().getSettingManager().setShowCoachMark(sharePreCoachMarkKey, false);
        }
    }

    /**
     * Model label added to every analytics string. The constructor always overwrites this default.
     */
    private String aiModel = "";
    /**
     * Per-item flag that stops a second bookmark request while one is pending. Only the response
     * callbacks reset it.
     */
    private boolean isRunning = false;


            /**
             * Zero or negative totals give an empty string. Totals from 1 to 999 print as they
             * are. Larger totals print in thousands, so 2340 gives "2.3K".
             */
            public static String getBoughtCount(int total) {
                String boughtCount = "";
                DecimalFormat df = new DecimalFormat("#.#");
                if(total > 0 && total <= 999){
                    boughtCount = String.valueOf(total);
                }else if(total > 999){
                    boughtCount = df.format((float)total/1000) + "K";
                }
                return boughtCount;
            }



            /**
             * Lays out the place subtitle using txtWidth. If no width is known yet, it waits one
             * UI pass so the row has been measured.
             */
            private void setInfoLayoutListener(final OfferViewHolder holder, final TextView textView, final String mContent, final String jointContent) {
                textView.setText("");
                    if (txtWidth > 0) {
                        setVoucherInfo(textView, mContent, jointContent);
                    } else {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the width of the text view's grandparent, not the text
                                // view itself. Because txtWidth is static, later rows skip the
                                // post and reuse this value.
                                txtWidth = ((View) textView.getParent().getParent()).getWidth();
                                setVoucherInfo(textView, mContent, jointContent);
                            }
                        });
                    }
            }

            /**
             * Splits the place name over at most two lines. The joint text always ends the last
             * line and the second line is ellipsized to fit. Null or empty input leaves the text
             * cleared by the caller.
             */
            private void setVoucherInfo(final TextView textView, final String mContent, final String jointContent) {
                if (textView == null || StringUtils.isEmpty(mContent) || jointContent == null) {
                    return;
                }

                int padding_left = textView.getPaddingLeft();
                int padding_right = textView.getPaddingRight();


                //get the content which sperate by line will be use in first time
                TextPaint textPaint = textView.getPaint();
                textPaint.setSubpixelText(true);
                String content = mContent + jointContent;
                // Counts how many leading characters of name plus joint fit in the usable width,
                // which is txtWidth minus the horizontal padding.
                int subIndex = textPaint.breakText(content, 0, mContent.length() + jointContent.length(), true,
                        txtWidth - padding_left - padding_right, null);

                //to check whether can find the blankspace by the subIndex
                int first_Line_Blankspace = 0;
                // If the whole name fits before the break, no space is searched. Otherwise the
                // last space inside the fitting part of the name is the preferred line break.
                if (mContent.length() < subIndex) {
                    first_Line_Blankspace = -1;
                } else {
                    String str_subContent = mContent.substring(0, subIndex);
                    first_Line_Blankspace = str_subContent.lastIndexOf(" ");

                }
                String first_Line_Content;
                String second_Line_content;

                int joinspaceLenght = (int) textPaint.measureText(jointContent);
                // Despite its name this is a pixel width: usable width minus the joint text and an
                // ellipsis. It is the room left for the second line of the name.
                int startIndex = (txtWidth - padding_left - padding_right) - joinspaceLenght - (int) textPaint.measureText("...");

                // Example: if 20 characters fit and the name is "Central Plaza Food Court Level
                // 3", the last space in "Central Plaza Food C" is at index 18. That gives "Central
                // Plaza Food" on line one and "Court Level 3" on line two.
                if (mContent.length() > subIndex) { //the content can be devide 2 lines
                    if (first_Line_Blankspace > -1) {
                        first_Line_Content = mContent.substring(0, first_Line_Blankspace) + "\n";
                        second_Line_content = mContent.substring(first_Line_Blankspace + 1, mContent.length());
                    } else {
                        // With no space to break on, the name is cut mid-word at the fitting
                        // count.
                        first_Line_Content = mContent.substring(0, subIndex) + "\n";
                        second_Line_content = mContent.substring(subIndex, mContent.length());
                    }
                    // The second line is shortened with a trailing ellipsis to leave room, then a
                    // space and the joint text are appended.
                    second_Line_content = TextUtils.ellipsize(second_Line_content, textPaint,  startIndex, TextUtils.TruncateAt.END) + " " + jointContent;
                } else {  //the content just need one line
                    // A name that fits keeps the joint text on the same line with no newline. This
                    // includes the case where the name length equals the fitting count.
                    first_Line_Content = mContent;
                    second_Line_content = jointContent;
                }

                textView.setText(new SpannableStringBuilder(first_Line_Content + second_Line_content));
            }

            /**
             * Mirror of bookmarkCoupon for removal. It takes the views directly and leaves the
             * action button unchanged.
             */
            private void unBookmarkCoupon(final Context context, final TextView bookCount, final AnimationSwitch bookmarkImg) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("couponId", String.valueOf(coupon.couponId));
                params.put("regionId", String.valueOf(regionId));

                BookmarkManager.getInstance().unBookmarkCoupon(context, params, new IResponseHandler<Boolean>() {
                    @Override
                    public void onSuccess(int statusCode, int responseCode, byte[] body, Boolean result) {
                        if(mFragment.getActivity() ==null || mFragment.getActivity().isFinishing()){
                            return;
                        }
                        coupon.isBookmarked = false;
                        // Lowers the local count to match the removal, and the posted update hides
                        // the count once it reaches zero.
                        coupon.bookmarkedUserCount--;
                        isRunning = false;
                        bookCount.post(new Runnable() {
                            @Override
                            public void run() {
                                updateBookmarkCount(bookCount, coupon.bookmarkedUserCount);
                            }
                        });

                        bookmarkImg.setEnabled(true);
                    }

                    @Override
                    public void onFailure(int statusCode, int responseCode, Exception error, Boolean result) {
                        if(mFragment.getActivity() ==null || mFragment.getActivity().isFinishing()){
                            return;
                        }

                        // Failure restores the bookmarked state on both the model and the switch,
                        // then frees the guard and re-enables the switch.
                        coupon.isBookmarked = true;
                        bookmarkImg.setSelected(coupon.isBookmarked);
                        isRunning = false;
                        bookmarkImg.setEnabled(true);
                    }
                });
            }


            /**
             * Shows the formatted count only when it is positive. Zero or less hides the view so
             * an empty count takes no space.
             */
            private void updateBookmarkCount(TextView countDisplay, int bookedCount) {
                if(countDisplay == null){
                    return;
                }
                if (bookedCount > 0) {
                    countDisplay.setVisibility(View.VISIBLE);
                    countDisplay.setText(formatBookMarkCount(bookedCount));
                } else {
                    countDisplay.setVisibility(View.GONE);
                }
            }


            /**
             * One width shared by every instance and row. It is measured once by the first
             * deferred subtitle layout and reused afterwards.
             */
            private static int txtWidth = 0;
        }
