/*
 * Fills one recycler row for a recommended coupon or voucher: photo, title, distance or sold
 * label, offer tag, place name, bookmark switch and count, action button and, for vouchers,
 * prices. The base item asks for a holder through onCreateViewHolder and fills it through
 * onBindViewHolder. Each click path logs an analytics event and then hands the coupon to the
 * optional ItemClickListener. Bookmark actions call bookmarkCoupon or unbookmarkCoupon, whose
 * response handlers change the coupon's isBookmarked and bookmarkedUserCount and re-enable the
 * controls. Place-name wrapping reads the static screenWidth, which the first row that needs it
 * measures after layout.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;
import com.norvitix.android.util.DeviceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per recommended offer. Its coupon object is changed in place by the bookmark
 * response handlers, so a later rebind shows the updated state. The fragment is used to check that
 * the activity is still alive before a response touches any view.
 */
public class CouponRecommendationAdapter extends NorviTixRecyclerViewItem {

    private int regionId;
    private ItemClickListener<CouponModel> itemClickListener;
    private CouponModel coupon;
    private String model;
    private NorviTixSuperFragment fragment;
    /**
     * Shared by every instance. It stays 0 until setPoiText measures a laid-out row, and
     * wrapTwoPartText uses it as the line width.
     */
    private static int screenWidth;
    /**
     * This is set when the bookmark switch or button starts a request and cleared by a response
     * handler that runs while the activity is alive. While it is true, further toggles and taps
     * send nothing.
     */
    private boolean bookmarkInProgress = false;
    /**
     * Stores the width for all rows and returns it unchanged, so the call can sit inside an
     * expression.
     */
    static int setScreenWidth(int width) {
        screenWidth = width;
        return width;
    }
    public CouponRecommendationAdapter(String model,
                                       CouponModel coupon,
                                       int regionId,
                                       ItemClickListener<CouponModel> listener,
                                       NorviTixSuperFragment fragment) {
        this.model = model;
        this.coupon = coupon;
        this.itemClickListener = listener;
        this.regionId = regionId;
        this.fragment = fragment;
    }

    /**
     * Counts above 999 are shown in thousands with at most one decimal. For example, 1234 gives
     * 1.234, which formats as "1.2K", and 1000 gives "1K" because "#.#" drops a trailing zero.
     * Zero and negative values are returned as plain digits.
     */
    public static String formatCount(int i) {
        if(i > 999) {
            DecimalFormat formatter = new DecimalFormat("#.#");
            return formatter.format((float)i / 1000) + "K";
        } else {
            return String.valueOf(i);
        }
    }

    /**
     * Same scaling as formatCount, except zero or a negative amount gives an empty string, so no
     * sold text is built from it. For example, 0 gives "" and 2500 gives "2.5K".
     */
    public static String formatSoldAmount(int i) {
        DecimalFormat formatter = new DecimalFormat("#.#");
        if(i > 0 && i <= 999) {
            return String.valueOf(i);
        } else if(i > 999) {
            return formatter.format((float)i / 1000) + "K";
        } else {
            return "";
        }
    }

    /**
     * Holds the views of one item_recommendation_offer row, looked up once when the holder is
     * created.
     */
    public class CouponViewHolder extends NorviTixRecyclerViewHolder {
        private NetworkImageView photo;
        private TextView title;
        private TextView actionButton;
        private TextView poiName;
        private TextView poiDistance;
        private View linearPrice;
        private TextView discountedPrice;
        private TextView originalPrice;
        private TextView offerTag;
        private TextView offerPoints;
        private AnimationSwitch bookmarkSwitch;
        private TextView bookmarkCount;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.photo = itemView.findViewById(R.id.offer_photo);
            this.title = itemView.findViewById(R.id.offer_title);
            this.actionButton = itemView.findViewById(R.id.offer_tag_action);
            this.poiName = itemView.findViewById(R.id.offer_poi_name);
            this.poiDistance = itemView.findViewById(R.id.offer_poi_distance);
            this.linearPrice = itemView.findViewById(R.id.linear_price);
            this.discountedPrice = itemView.findViewById(R.id.discounted_price);
            this.originalPrice = itemView.findViewById(R.id.original_price);
            this.offerTag = itemView.findViewById(R.id.offer_tag);
            this.offerPoints = itemView.findViewById(R.id.offer_points);
            this.bookmarkSwitch = itemView.findViewById(R.id.offer_bookmark_img);
            this.bookmarkCount = itemView.findViewById(R.id.offer_bookmark_count);
            // The photo is sized to half the device screen width, whatever the row's own width.
            // For example, a 1080 px wide screen gives a 540 px tall photo.
            int offerPhotoHeight = DeviceUtil.getScreenWidth(itemView.getContext()) / 2;
            ViewGroup.LayoutParams params = photo.getLayoutParams();
            params.height = offerPhotoHeight;
            photo.setLayoutParams(params);
            // setFlags replaces the paint's flags, so anti-aliasing is passed again together with
            // the strike-through.
            this.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // The row listener's closure refers to this item's coupon. Clearing it on recycle
            // drops that link until the next bind sets a fresh one.
            itemView.setOnClickListener(null);
        }
    }
    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        // Creation goes through the protected createViewHolder hook. bindViewHolder casts the
        // holder to CouponViewHolder, so any override must return that type or a subclass of it.
        return createViewHolder(itemView);
    }

    protected CouponViewHolder createViewHolder(View itemView) {
        return new CouponViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommendation_offer;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast holds because the holder was produced by createViewHolder.
        bindViewHolder((CouponViewHolder) viewHolder);
    }

    protected void bindViewHolder(CouponViewHolder holder) {
        // A tap anywhere on the row opens the details. Vouchers and other types log different
        // analytics events first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GA
                try {
                    // The analytics call sits inside try/catch, so a tracking failure cannot stop
                    // the listener below from running.
                    if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(),
                                GAActionGroupEnum.VoucherRelated.getGaTagName(),
                                GAActionNameEnum.VOUCHERDETAIL.getGaTagName(),
                                "CityID:" + regionId + "; Sr:recsys; model:" +  model + "; VoucherID:" + coupon.couponId + "; entry:block;");
                    } else {
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(),
                                GAActionGroupEnum.CouponRelated.getGaTagName(),
                                GAActionNameEnum.COUPONGETDETAILS.getGaTagName(),
                                "CityID:" + regionId + "; Sr:recsys; model:" + model + "; " + "CpnID:" + coupon.couponId + "; " + "CpnTp:" + coupon.couponType + ";Block:photo;entry:block");
                    }
                }catch (Exception e) {}

                // The listener is optional. If it is null, a tap only logs the event.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(coupon, v);
                }
            }
        });

        // setup photo

        if(coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls !=null) {
            // Only the first door photo is used. An empty list or missing urls falls back to a
            // plain color resource, so a recycled row never keeps an old image.
            holder.photo.load(coupon.doorPhotos.get(0).urls, NetworkImageView.ORImageType.Coupon_SR1_Photo);
        } else {
            holder.photo.setImageResource(com.norvitix.mpsdk.R.color.gy);
        }

        //title
        holder.title.setText(coupon.title.trim());

        //poi name here

        DecimalFormat formatter = new DecimalFormat("#.#");

        // Stays empty when the coupon has no places, which clears any label left from a previous
        // bind.
        String labelString = "";
        if(coupon.pois != null && coupon.pois.size() > 0) {
            String formattedDistanceString = "";
            // Distance text appears only when GPS is available and a best location exists. The
            // distance of the first place is read as kilometres.
            if (GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable() && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null) {
                // A distance of zero or less gives no distance text.
                if (coupon.pois.get(0).distance > 0) {
                    // Example: 0.05 km is 50 m, so "<100m". 2.34 km is 2340 m, so "2.3km". 0.456
                    // km becomes (int)45.6 = 45, times 10, so "450m", rounded down to tens of
                    // metres.
                    if ((coupon.pois.get(0).distance * 1000) < 100) {
                        formattedDistanceString = "<100m";
                    } else if ((coupon.pois.get(0).distance * 1000) > 999) {

                        formattedDistanceString = formatter.format(coupon.pois.get(0).distance) + "km";
                    } else {
                        int distance = (int) (coupon.pois.get(0).distance * 100);
                        formattedDistanceString = distance * 10 + "m";
                    }
                }
            }
            // For vouchers that have sales, the sold text follows the distance after two spaces.
            // With no distance the label starts with those two spaces.
            if (coupon.couponType == OfferTypeEnum.Vouchers.value() && coupon.soldAmount > 0) {
                labelString = String.format("%s  %s", formattedDistanceString, holder.itemView.getResources().getString(com.daltelor.R.string.voucher_bought, formatSoldAmount(coupon.soldAmount)));
            } else {
                labelString = formattedDistanceString;
            }
        }
        holder.poiDistance.setText(labelString);
        //Offer tag here
        if (coupon != null && coupon.tmOfferDetail != null) {
            // The raw tag is the default text. The country template below can replace it.
            String offerTagString = coupon.tmOfferDetail != null ? coupon.tmOfferDetail.getTag() : null;
            // The tag is shown only for TM offers that are not of Restaurant type and whose tag
            // fails the StringUtils.isEmpty check.
            if (coupon.isTMOffer && coupon.tmOfferDetail != null
                    && !StringUtils.isEmpty(coupon.tmOfferDetail.getTag())
                    && coupon.couponType != OfferTypeEnum.Restaurant.value()) {
                // Country settings for this item's regionId supply an optional text template per
                // discount type.
                CountryModel countryModel = RegionManager.setCustomHttpHeaders(holder.itemView.getContext()).getCountry(regionId);
                if (countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null) {
                    // In the template, "%@" marks where the tag goes. For example, a template "%@
                    // OFF" with tag "20%" gives "20% OFF". An empty template keeps the raw tag.
                    String customName = countryModel.tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                    if (!StringUtils.isEmpty(customName)) {
                        offerTagString = customName.replace("%@", coupon.tmOfferDetail.getTag());
                    }
                }
                holder.offerTag.setVisibility(View.VISIBLE);
                holder.offerTag.setText(offerTagString);
            } else {
                // The tag is hidden when the display conditions fail, so a recycled row does not
                // show an old tag.
                holder.offerTag.setVisibility(View.GONE);
            }
        } else {
            holder.offerTag.setVisibility(View.GONE);
        }

        // The view is reset to visible and empty before the branches. Any branch that sets nothing
        // therefore leaves it blank rather than stale.
        holder.poiName.setVisibility(View.VISIBLE);
        holder.poiName.setText("");
        if (coupon.pois != null && coupon.pois.size() > 0) {
            // For a multi-place TM offer with a first-place name or district name, the text is
            // that name plus the voucher_multiple_poi string. That string gets an empty first
            // argument and the district name, or an empty string when there is no district.
            if (coupon.tmOfferDetail != null && coupon.tmOfferDetail.isMultiPoi() &&
                    (coupon.pois.get(0).name != null ||
                            (coupon.pois.get(0).district != null && coupon.pois.get(0).district.getName() != null))) {
                setPoiText(holder, holder.poiName, coupon.pois.get(0).name, holder.itemView.getContext().getString(
                        com.daltelor.R.string.voucher_multiple_poi,
                        "",
                        coupon.pois.get(0).district != null ? coupon.pois.get(0).district.getName() : ""));
            } else if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
                holder.poiName.setText("");
            } else {
                // Otherwise the display name gets a " (district)" suffix, or no suffix when the
                // district is empty. If the display name itself is empty, wrapTwoPartText returns
                // early and the view stays blank.
                setPoiText(holder, holder.poiName, coupon.multiplePoiDisplayName, !TextUtils.isEmpty(coupon.multiplePoiDistrictName) ? " (" + coupon.multiplePoiDistrictName + ")" : "");
            }
        }
        // Shows the stored count. The bookmark handlers later redraw it from the updated coupon.
        setBookmarkCount(holder.bookmarkCount, coupon.bookmarkedUserCount);
        // Restaurant coupons are bookmarked from the action button in bindButton, so the switch is
        // only wired for the other types.
        if(coupon.couponType != OfferTypeEnum.Restaurant.value()) {
            // Reflects the coupon's current state on the recycled switch before the listener is
            // attached.
            holder.bookmarkSwitch.setSelected(coupon.isBookmarked);
            holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final AnimationSwitch switchView, boolean isChecked) {
                    // The work is posted to the switch's message queue, so it runs after the
                    // change callback has returned.
                    switchView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The event is only logged when adding a bookmark, judged by the
                                // coupon state before the request.
                                if (!coupon.isBookmarked) {
                                    AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CityID:" + regionId + "; " + "CpnID:" + coupon.couponId + "; " + "CpnTp:" + coupon.couponType + "; Sr:recsys; model:" + model + "; entry:btn");
                                }
                            }catch (Exception e) {}

                            // A guest sends no request. The switch icon goes through
                            // BookmarkWidgetHelper, and the login activity is started for a
                            // result. The cast requires the row's context to be an Activity.
                            if(AuthStore.getIsGuest()) {
                                BookmarkWidgetHelper.setBookmarkIcon(switchView);
                                Intent signInOrRegisterIntent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                                signInOrRegisterIntent.putExtra("registerPhoneOnly", true);
                                ((Activity)holder.itemView.getContext()).startActivityForResult(signInOrRegisterIntent, 1118);
                            } else {
                                //do the bookmark code here
                                if (!bookmarkInProgress) {
                                    // The flag is set and the switch disabled before the request.
                                    // Both are undone only by the response handlers.
                                    bookmarkInProgress = true;
                                    holder.bookmarkSwitch.setEnabled(false);
                                    // The coupon's stored state decides whether to add or remove,
                                    // not the switch's isChecked value.
                                    if(coupon.isBookmarked) {
                                        unbookmarkCoupon(holder.itemView.getContext(), holder.bookmarkCount, holder.bookmarkSwitch);
                                    } else {
                                        bookmarkCoupon(holder.itemView.getContext(), holder);
                                    }
                                }
                            }
                        }
                    });
                }
            });
        }

        // RetentionOffer and Restaurant coupons hide the bookmark area and its mask. All other
        // types show it again, because the view may be recycled.
        if (coupon.couponType == OfferTypeEnum.RetentionOffer.value() || coupon.couponType == OfferTypeEnum.Restaurant.value()) {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.VISIBLE);
        }

        //button
        bindButton(holder);
        // Prices are bound only for vouchers. bindPrices hides the block for every other type.
        bindPrices(coupon.couponType == OfferTypeEnum.Vouchers.value(), holder);
    }

    /**
     * Finds the enum whose value matches couponType by a linear search over
     * OfferTypeEnum.values(). When nothing matches, Restaurant is used for the label and style.
     */
    private void bindButton(CouponViewHolder holder) {
        //determining type
        OfferTypeEnum typeEnum = null;
        for (OfferTypeEnum offerTypeEnum : OfferTypeEnum.values()) {
            if (offerTypeEnum.value() == coupon.couponType) {
                typeEnum = offerTypeEnum;
                break;
            }
        }
        if (typeEnum == null) {
            //set to default coupon
            typeEnum = OfferTypeEnum.Restaurant;
        }
        // The default background, padding and white text are set on every bind, because a recycled
        // button may still carry the green "got" style. The padding values come from
        // CommonUtils.dispatch with the row's context.
        holder.actionButton.setBackgroundResource(R.drawable.bg_btn_offer);
        holder.actionButton.setPadding((int)CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 19}, -1099337556, 1099337559, 19), 0, (int)CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 8}, -1099337556, 1099337559, 8), 0);
        int color = Color.parseColor("#ffffff");
        holder.actionButton.setTextColor(color);
        String actionButtonText;
        switch (typeEnum) {
            case Restaurant:
                // Restaurant shows "use" once bookmarked and "get" before. The bookmarked state
                // also switches to the got background and green text.
                actionButtonText = coupon.isBookmarked ? holder.itemView.getContext().getString(com.daltelor.R.string.index_coupon_use_button) : holder.itemView.getContext().getString(com.daltelor.R.string.index_coupon_get_button);
                if (coupon.isBookmarked) {
                    holder.actionButton.setBackgroundResource(R.drawable.bg_btn_offer_got);
                    holder.actionButton.setPadding((int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 19}, -1099337556, 1099337559, 19), 0, (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 8}, -1099337556, 1099337559, 8), 0);
                    int colorGreen = Color.parseColor("#009342");
                    holder.actionButton.setTextColor(colorGreen);
                }
                break;
            // Vouchers always show the buy label. Booking offers show the book label, and any
            // other type shows the get label.
            case Vouchers:
                actionButtonText = holder.itemView.getContext().getString(com.daltelor.R.string.index_voucher_buy_button);
                break;
            case BookingOffer:
                actionButtonText = holder.itemView.getContext().getString(com.daltelor.R.string.index_booking_offer_book_button);
                break;
            default:
                actionButtonText = holder.itemView.getContext().getString(com.daltelor.R.string.index_coupon_get_button);
                break;
        }

        holder.actionButton.setText(actionButtonText);
        // The button's action follows couponType directly. Only an un-bookmarked Restaurant coupon
        // bookmarks; every other case opens the details.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Restaurant, the first tap bookmarks the coupon. Guests are sent to login
                // instead. Once bookmarked, a tap opens the coupon through the listener.
                if (coupon.couponType == OfferTypeEnum.Restaurant.value()) {
                    if (coupon.isBookmarked == false) {
                        //bookmark action
                        try {
                            AnalyticsTracker.getInstance().trackEvent(holder.itemView.getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CityID:" + regionId + "; " + "CpnID:" + coupon.couponId + "; " + "CpnTp:" + coupon.couponType + "; Sr:recsys; model:" + model + "; entry:btn");
                        }catch (Exception e) {}
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(holder.actionButton);
                            Intent signInOrRegisterIntent = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                            signInOrRegisterIntent.putExtra("registerPhoneOnly", true);
                            ((Activity) holder.itemView.getContext()).startActivityForResult(signInOrRegisterIntent, 1118);
                        } else if (!bookmarkInProgress) {
                            // This path sets the flag but leaves the switch enabled.
                            // bookmarkCoupon's handlers still clear the flag and enable the
                            // switch.
                            bookmarkInProgress = true;
                            //do the bookmark code here
                            bookmarkCoupon(holder.itemView.getContext(), holder);
                        }
                    } else {
                        //see coupon
                        try {
                            AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + model + "; " + "CpnID:" + coupon.couponId + "; " + "CpnTp:" + coupon.couponType + "; entry:btn");
                        } catch (Exception e) {}
                        if (itemClickListener != null) {
                            itemClickListener.onItemClicked(coupon, v);
                        }
                    }
                } else if (coupon.couponType == OfferTypeEnum.Vouchers.value()) {
                    // GA
                    try {
                        // Vouchers log a voucher-detail event, then open the details.
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.VoucherRelated.getGaTagName(), GAActionNameEnum.VOUCHERDETAIL.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + model + "; " + "VoucherID:" + coupon.couponId + "; entry:btn;");
                    }catch (Exception e) {}
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(coupon, v);
                    }
                } else {
                    // GA
                    try {
                        // All remaining types log a coupon-detail event, then open the details.
                        AnalyticsTracker.getInstance().trackEvent(v.getContext(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONGETDETAILS.getGaTagName(), "CityID:" + regionId + "; Sr:recsys; model:" + model + "; " + "CpnID:" + coupon.couponId + "; " + "CpnTp:" + coupon.couponType + ";entry:btn");
                    }catch (Exception e) {}
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(coupon, v);
                    }
                }
            }
        });
    }

    /**
     * The price block is shown only for vouchers with a tmOfferDetail.
     */
    private void bindPrices(boolean isVoucher, CouponViewHolder holder) {
        // Non-vouchers return early with the block hidden.
        if(isVoucher == false) {
            holder.linearPrice.setVisibility(View.GONE);
            return;
        }
        if (coupon != null && coupon.tmOfferDetail != null) {
            if(!TextUtils.isEmpty(coupon.tmOfferDetail.getDiscountPriceTag())) {
                // A price tag longer than 4 characters drops from 30sp to 24sp. For example,
                // "$1299" (5 characters) is shown at 24sp and "$99" at 30sp.
                if(coupon.tmOfferDetail.getDiscountPriceTag().length() > 4) {
                    holder.discountedPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                } else {
                    holder.discountedPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                }
                holder.discountedPrice.setText(String.valueOf(coupon.tmOfferDetail.getDiscountPriceTag()));
            } else {
                holder.discountedPrice.setText("");
            }
            if(!TextUtils.isEmpty(coupon.tmOfferDetail.getOriginalPriceTag())) {
                holder.originalPrice.setText(coupon.tmOfferDetail.getOriginalPriceTag());
            } else {
                holder.originalPrice.setText("");
            }
            // The block is shown even if both price texts ended up empty, as long as tmOfferDetail
            // exists.
            holder.linearPrice.setVisibility(View.VISIBLE);
        } else {
            holder.linearPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Sends couponId and regionId to BookmarkManager and logs an event with Sr:IndexRecom and
     * redeemMethodId as CpnTp. The handlers then update the coupon, the count and the holder's
     * views. The response object is cast to Boolean before use.
     */
    private void bookmarkCoupon(final Context context, final CouponViewHolder holder) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("couponId", String.valueOf(coupon.couponId));
        paramsMap.put("regionId", String.valueOf(regionId));
        AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKCOUPON.getGaTagName(), "CpnID:" + coupon.couponId +
                        ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId + ";Sr:IndexRecom");
        BookmarkManager.getInstance().bookmarkCoupon(context, paramsMap, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, Object response) {
                onBookmarkFailure(statusCode, requestCode, e, (java.lang.Boolean) response);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] bytes, Object response) {
                onBookmarkSuccess(statusCode, requestCode, bytes, (java.lang.Boolean) response);
            }

            public void onBookmarkSuccess(int statusCode, int requestCode, byte[] bytes, java.lang.Boolean result) {
                // When the fragment's activity is gone or finishing, the handler returns without
                // changing the coupon or any view.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // The local state and count are updated directly from the success response,
                // without fetching them again.
                coupon.isBookmarked = true;
                coupon.bookmarkedUserCount++;

                bookmarkInProgress = false;
                holder.bookmarkSwitch.setEnabled(true);
                // The count text is updated through a post on the count view.
                holder.bookmarkCount.post(new Runnable() {
                    @Override
                    public void run() {
                        setBookmarkCount(holder.bookmarkCount, coupon.bookmarkedUserCount);
                    }
                });


                // For Restaurant, the button is restyled to the same "use" state that bindButton
                // draws for a bookmarked coupon. Then the one-time coach mark may be shown.
                if (coupon.couponType == OfferTypeEnum.Restaurant.value() && coupon.isBookmarked) {

                    holder.actionButton.setBackgroundResource(R.drawable.bg_btn_offer_got);
                    holder.actionButton.setPadding((int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 19}, -1099337556, 1099337559, 19), 0, (int) CommonUtils.dispatch(new Object[]{holder.itemView.getContext(), 8}, -1099337556, 1099337559, 8), 0);
                    int colorGreen = Color.parseColor("#009342");
                    holder.actionButton.setTextColor(colorGreen);
                    holder.actionButton.setText(com.daltelor.R.string.index_coupon_use_button);
                    showGetCouponCoachMark();
                }
            }

            public void onBookmarkFailure(int statusCode, int requestCode, Exception e, java.lang.Boolean result) {
             if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // On failure, the coupon and switch go back to not bookmarked, which undoes the
                // user's toggle. Then the controls are released.
                coupon.isBookmarked = false;
                holder.bookmarkSwitch.setSelected(coupon.isBookmarked);
                bookmarkInProgress = false;
                holder.bookmarkSwitch.setEnabled(true);
            }
        });
    }

    /**
     * Points a bubble at the bottom bar's bookmark tab. The key is the activity's coach-mark key
     * plus a fixed suffix, checked with canKeepMediaPeriodHolder. After showing the bubble,
     * setShowCoachMark(key, false) is recorded for the same key.
     */
    private void showGetCouponCoachMark() {
        // The fragment's activity must be an NorviTixSuperActivity, or this cast throws.
        NorviTixSuperActivity activity = (NorviTixSuperActivity) fragment.getActivity();
        if(activity == null) {
            return;
        }
        // Returns quietly if the current layout has no bookmark tab.
        View anchor = activity.findViewById(R.id.bottom_bar_bookmark_tab);
        if(anchor == null) {
            return;
        }
        String key = activity.getCoachMarkKey() + "_GET_COUPON_ACTION_FOR_OFFER";
        if(((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).VEWatermarkParam1().canKeepMediaPeriodHolder(key)) {
            Context context = fragment.getContext();
            Resources res = fragment.getResources();
            // The bubble is built from the fragment's context and sits above the anchor with a
            // downward arrow.
            new BubbleMaker(context, res.getString(com.daltelor.R.string.index_coupon_got_coachmark)).make(anchor, BubbleStyle.ArrowDirection.Down, 0);
            ((NorviTixApplication) NorviTixApplication.getJSHierarchy(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).VEWatermarkParam1().setShowCoachMark(key, false);
        }
    }

    /**
     * The text is cleared first. Wrapping runs at once if screenWidth is known. Otherwise it is
     * posted until the row is laid out, and the text view's grandparent width is stored as the
     * shared width for all rows.
     */
    private void setPoiText(CouponViewHolder holder, final TextView textView, final String poi, final String region) {
        textView.setText("");
        if (screenWidth > 0) {
            wrapTwoPartText(textView, poi, region);
        } else {
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // The view must already be attached under two parents when this posted work
                    // runs, or getParent() fails.
                    setScreenWidth(((View) textView.getParent().getParent()).getWidth());
                    wrapTwoPartText(textView, poi, region);
                }
            });
        }
    }


    // Breaks the name onto a second line and ellipsizes its rest so the region suffix still fits
    private void wrapTwoPartText(TextView textView, String poi, String region) {
        // An empty place name or a null region leaves the text as setPoiText cleared it.
        if (textView == null || TextUtils.isEmpty(poi) || region == null) {
            return;
        }
        int paddingLeft = textView.getPaddingLeft();
        int paddingRight = textView.getPaddingRight();

        String s1 = poi;
        String s2 = region;

        TextPaint textPaint = textView.getPaint();
        textPaint.setSubpixelText(true);
        String fullText = poi + region;
        // The usable width is the shared width minus the text view's left and right padding.
        int maxWidth = screenWidth - paddingLeft - paddingRight;
        // breakText returns how many characters of name plus region fit in maxWidth, measured from
        // the start.
        int breakTextPosition = textPaint.breakText(fullText, 0, poi.length() + region.length(), true, maxWidth, null);

        // The text is only rewritten when the name alone reaches past the fitting point. When the
        // name fits, the view gets the name plus the region unchanged.
        if (poi.length() >= breakTextPosition) {
            // The last space inside the fitting part of the name is the preferred line break.
            int lastSpacePosition = poi.substring(0, breakTextPosition).lastIndexOf(" ");
            int s2Width = (int) textPaint.measureText(region);

            int avalibleScreenWidth = screenWidth;

            int dotWidth = (int) textPaint.measureText("...");

            if (poi.length() > breakTextPosition) {
                // Example: for "Grand Central Market Food Hall" with 20 fitting characters, the
                // last space is at 13. The first line is "Grand Central", and the second line is
                // "Market Food Hall" ellipsized to the width minus the region and "..." widths,
                // then a space and the region.
                if (lastSpacePosition > -1 ) {
                    s1 = poi.substring(0, lastSpacePosition) + "\n";
                    s2 = TextUtils.ellipsize(poi.substring(lastSpacePosition + 1, poi.length()), textPaint, avalibleScreenWidth - paddingLeft - paddingRight - s2Width - dotWidth, TextUtils.TruncateAt.END) + " " + region;
                } else {
                    // With no space to break at, the name is cut at the fitting position, and the
                    // rest is ellipsized the same way.
                    s1 = poi.substring(0, breakTextPosition) + "\n";
                    s2 = TextUtils.ellipsize(poi.substring(breakTextPosition, poi.length()), textPaint, avalibleScreenWidth - paddingLeft - paddingRight - s2Width - dotWidth, TextUtils.TruncateAt.END) + " " + region;
                }
            }
        }

        textView.setText(new SpannableStringBuilder(s1 + s2));
    }

    /**
     * Takes only the count view and the switch, because the button style does not change when a
     * bookmark is removed. It sends the same couponId and regionId parameters as bookmarkCoupon.
     */
    private void unbookmarkCoupon(Context context, final TextView bookmarkCount, final AnimationSwitch bookmarkSwitch) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("couponId", String.valueOf(coupon.couponId));
        paramsMap.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(context, paramsMap, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int requestCode, Exception e, Object response) {
                onUnbookmarkFailure(statusCode, requestCode, e, (java.lang.Boolean) response);
            }

            @Override
            public void onSuccess(int statusCode, int requestCode, byte[] bytes, Object response) {
                onUnbookmarkSuccess(statusCode, requestCode, bytes, (java.lang.Boolean) response);
            }

            public void onUnbookmarkSuccess(int statusCode, int requestCode, byte[] bytes, java.lang.Boolean result) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // Success clears the local state, lowers the count and releases the flag. The
                // count text is then redrawn through a post.
                coupon.isBookmarked = false;
                coupon.bookmarkedUserCount--;

                bookmarkInProgress = false;
                bookmarkCount.post(new Runnable() {
                    @Override
                    public void run() {
                        setBookmarkCount(bookmarkCount, coupon.bookmarkedUserCount);
                    }
                });
                bookmarkSwitch.setEnabled(true);
            }

            public void onUnbookmarkFailure(int statusCode, int requestCode, Exception e, java.lang.Boolean result) {
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                // On failure, the coupon and switch go back to bookmarked, which undoes the user's
                // toggle.
                coupon.isBookmarked = true;
                bookmarkSwitch.setSelected(coupon.isBookmarked);
                bookmarkInProgress = false;
                bookmarkSwitch.setEnabled(true);
            }
        });

    }

    /**
     * A null view is ignored. A count of zero or less hides the text. For example, 1500 is shown
     * as "1.5K".
     */
    private void setBookmarkCount(TextView bookmarkCount, int count) {
        if(bookmarkCount == null) {
            return;
        }
        if(count > 0) {
            bookmarkCount.setVisibility(View.VISIBLE);
            bookmarkCount.setText(formatCount(count));
        } else {
            bookmarkCount.setVisibility(View.GONE);
        }
    }
}
