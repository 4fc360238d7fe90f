/*
 * Binds one coupon to a row of an offer list: a rounded thumbnail, the title, badges for
 * exclusive, offer tag, source, print and last-minute redeem methods, a place label with distance,
 * and a bookmark toggle with its count. onBindViewHolder fills the views that OfferCouponHolder
 * looks up once, and it wires the row click and the bookmark switch. A toggle changes the coupon's
 * isBookmarked and bookmarkedUserCount in place right away. bookmark or unbookmark then sends the
 * request, and its callbacks set the flag again from the outcome. The coupon model is shared
 * state, so a later bind shows whatever the toggle and callbacks left in it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferRedeemMethodEnum;
import com.norvitix.android.ui.enums.OfferTypeEnum;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class OfferCouponItem extends NorviTixRecyclerViewItem<OfferCouponItem.OfferCouponHolder> {

    /**
     * Changed in place by the bookmark toggle and by the network callbacks, so the next bind of
     * this item shows the new flag and count.
     */
    private CouponModel coupon;
    private ItemClickListener<CouponModel> clickListener;
    /**
     * Compared as a string with the numeric values of OfferTypeEnum, so it must be non-null. It
     * decides whether the bookmark area shows and which analytics source suffix is sent.
     */
    private String offerType;
    /**
     * Used to find the country config for the tag text and sent as regionId with bookmark
     * requests.
     */
    private int regionId;
    private int reserved;
    /**
     * Read only inside the network callbacks, to check that its activity still exists and is not
     * finishing before the model is changed.
     */
    private NorviTixSuperFragment fragment;
    /**
     * Null until the first bind builds it; later binds of this item reuse the same transform.
     */
    private RoundedCorners cornerRadius;

    public OfferCouponItem(CouponModel coupon, int regionId, ItemClickListener<CouponModel> clickListener, String offerType, NorviTixSuperFragment fragment) {
        this.coupon = coupon;
        this.clickListener = clickListener;
        this.offerType = offerType;
        this.regionId = regionId;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.offers_listview_item;
    }

    @Override
    protected OfferCouponHolder onCreateViewHolder(View view) {
        OfferCouponHolder holder = new OfferCouponHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(final OfferCouponHolder holder) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping the row does nothing; otherwise the listener gets this
                // coupon and the clicked view.
                if (clickListener != null) {
                    clickListener.onItemClicked(coupon, v);
                }
            }
        });

        if (cornerRadius == null) {
            // getDimension returns pixels as a float and the cast truncates it, so 22.5 becomes
            // 22.
            float radius = holder.itemView.getResources().getDimension(R.dimen.image_corner_8dp);
            cornerRadius = new RoundedCorners((int) radius);
        }

        // Only the first door photo is used, and only when it has urls. If that load fails, the
        // error request shows the placeholder drawable centred rather than cropped.
        if (coupon.doorPhotos != null && coupon.doorPhotos.size() > 0 && coupon.doorPhotos.get(0).urls != null) {
            RequestBuilder<Drawable> errorRequest = Glide
                    .with(holder.itemView.getContext())
                    .load(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.placeholder_doorphoto))
                    .centerInside();
            Glide.with(holder.photo)
                    .load(coupon.doorPhotos.get(0).urls.getFull())
                    .transform(new CenterCrop(), cornerRadius)
                    .error(errorRequest)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Returning false from both callbacks lets Glide go on with its
                            // default handling: it sets the image, or on failure it falls back to
                            // the error request.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.photo);
        } else {
            // Clearing cancels any load started by an earlier bind of this recycled view, so a
            // late result cannot replace the grey rounded shape.
            Glide.with(holder.photo).clear(holder.photo);
            holder.photo.setImageResource(R.drawable.shape_gy_radius8);
        }

        // Title must be non-null because trim is called on it.
        holder.titleView.setText(coupon.title.trim());
        holder.exclusiveView.setVisibility(coupon.isExclusive ? View.VISIBLE : View.GONE);
        String couponTypeStr;
        if (coupon.tmOfferDetail != null) {
            couponTypeStr = coupon.tmOfferDetail.getTag();
        } else {
            couponTypeStr = null;
        }
        // The tag row shows only for offers flagged isTMOffer that have a tag. By default it shows
        // the raw tag. When the region's offer config gives a non-empty discount-type template,
        // every "%@" in it is replaced with the tag: for example, template "%@ off" and tag "20%"
        // give "20% off".
        if(coupon.isTMOffer && coupon.tmOfferDetail != null && coupon.tmOfferDetail.getTag() != null) {
            CountryModel countryModel = RegionManager.getInstance(holder.itemView.getContext()).getCountryModel(regionId);
            if(countryModel != null && countryModel.tmConfig != null && countryModel.tmConfig.offerConfig != null){
                String  discountTypeString = countryModel.tmConfig.offerConfig
                        .getDiscountTypeStringByTypeId(holder.itemView.getContext(), coupon.tmOfferDetail.getDiscountType());
                if(!StringUtils.isEmpty(discountTypeString)) {
                    couponTypeStr = discountTypeString.replace("%@", coupon.tmOfferDetail.getTag());
                }

            }
            holder.tagContainer.setVisibility(View.VISIBLE);
            holder.tagView.setText(couponTypeStr);
        } else {
            holder.tagContainer.setVisibility(View.GONE);
        }
        // Source type 1 or 2 shows a badge only when a source is present. Any other combination
        // hides both source views, and so does a coupon without tmOfferDetail.
        if(coupon.tmOfferDetail!=null){
            if(coupon.tmOfferDetail.getSourceType()==1&&coupon.tmOfferDetail.getSource()!=null){
                holder.sourceView.setVisibility(View.VISIBLE);
                holder.sourceBackground.setVisibility(View.VISIBLE);
                holder.sourceView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_poi));
            }else if(coupon.tmOfferDetail.getSourceType()==2&&coupon.tmOfferDetail.getSource()!=null){
                holder.sourceView.setVisibility(View.VISIBLE);
                holder.sourceBackground.setVisibility(View.VISIBLE);
                holder.sourceView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_retention_offer_from_friend));
            }else {
                holder.sourceView.setVisibility(View.GONE);
                holder.sourceBackground.setVisibility(View.GONE);
            }

        }else {
            holder.sourceView.setVisibility(View.GONE);
            holder.sourceBackground.setVisibility(View.GONE);
        }
        // Each redeem badge is set both ways on every bind, so a recycled row never keeps the
        // badge from the coupon it showed before.
        if (coupon.redeemMethodId == OfferRedeemMethodEnum.REDEEM_METHOD_PRINT.value()) {
            holder.printIcon.setVisibility(View.VISIBLE);
        } else {
            holder.printIcon.setVisibility(View.GONE);
        }
        if(coupon.redeemMethodId ==  OfferRedeemMethodEnum.REDEEM_METHOD_LASTMINS.value()){
            holder.lastMinsView.setVisibility(View.VISIBLE);
        } else {
            holder.lastMinsView.setVisibility(View.GONE);
        }
        // Set before the listener below is attached, from the model flag rather than from the
        // switch's earlier state.
        holder.bookmarkSwitch.setSelected(coupon.isBookmarked);

        DecimalFormat df = new DecimalFormat("#.#");
        String distance = "";
        // Distance is shown only when the first place has a positive distance and the GPS manager
        // reports availability and a best location. Otherwise it stays empty and buildPoiLabel
        // leaves it out.
        if (coupon.pois != null && coupon.pois.size() > 0
                && GoogleGpsManager.getInstance(holder.itemView.getContext()).isGpsAvailable()
                && GoogleGpsManager.getInstance(holder.itemView.getContext()).getBestLocation() != null
                && coupon.pois.get(0).distance > 0) {

            // The value is in kilometres; times 1000 gives metres. 0.05 gives 50, which shows as
            // "<100m". 2.36 gives 2360, above 999, which shows as "2.4km".
            if (coupon.pois.get(0).distance * 1000 < 100) {
                distance = "<100m";
            } else if (coupon.pois.get(0).distance * 1000 > 999) {
                distance = df.format(coupon.pois.get(0).distance) + "km";
            } else {
                // Truncates to whole tens of metres: 0.456 times 100 is 45.6, cast to 45, times 10
                // gives "450m".
                distance = String.valueOf(((int) (coupon.pois.get(0).distance * 100)) * 10) + "m";
            }
        }

        // When both names are null the label is blank even if a distance was worked out. Empty
        // strings still go through buildPoiLabel.
        if (coupon.multiplePoiDisplayName == null && coupon.multiplePoiDistrictName == null) {
            holder.subTitleView.setText("");
        } else {
            holder.subTitleView.setText(buildPoiLabel(coupon.multiplePoiDisplayName, coupon.multiplePoiDistrictName, distance));
        }
        setBookmarkCount(holder.bookmarkCountView, coupon.bookmarkedUserCount);
        // Set again on every bind, so the switch always acts on the coupon bound last.
        holder.bookmarkSwitch.setOnCheckedChangeListener(new AnimationSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final AnimationSwitch switchView, boolean isChecked) {

                // The work runs later from the view's message queue, not inside the change
                // callback itself.
                switchView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A guest's toggle leaves the model alone. The switch goes to
                        // BookmarkWidgetHelper, and the login screen opens with registerPhoneOnly
                        // set and request code 1118. The cast needs the item view's context to be
                        // an Activity, otherwise it throws ClassCastException.
                        if (AuthStore.getIsGuest()) {
                            BookmarkWidgetHelper.setBookmarkIcon(switchView);
                            Intent i = new Intent(holder.itemView.getContext(), ORLoginActivity.class);
                            i.putExtra("registerPhoneOnly", true);
                            ((Activity) holder.itemView.getContext()).startActivityForResult(i, 1118);
                        } else {

                            // Branches on the model flag, not on isChecked. The flag and count
                            // change before the request is sent: a bookmarked coupon with 5 users
                            // becomes unbookmarked with 4, and at 0 the count view hides.
                            if (coupon.isBookmarked) {
                                coupon.isBookmarked = false;
                                coupon.bookmarkedUserCount--;
                                setBookmarkCount(holder.bookmarkCountView, coupon.bookmarkedUserCount);
                                unbookmark(holder.itemView.getContext());
                            } else {
                                coupon.isBookmarked = true;
                                coupon.bookmarkedUserCount++;
                                setBookmarkCount(holder.bookmarkCountView, coupon.bookmarkedUserCount);
                                bookmark(holder.itemView.getContext());
                            }
                        }
                    }
                });
            }
        });
        // Retention offers hide both the bookmark area and its mask. All other offer types show
        // them again, which undoes a hide left over from a recycled row.
        if (offerType.equals(String.valueOf(OfferTypeEnum.RetentionOffer.value()))) {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.bookmark_container_mask).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.bookmark_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null view is ignored. A count of zero or below hides the view; a positive count shows it
     * formatted.
     */
    private void setBookmarkCount(TextView view, int count) {
        if (view == null) {
            return;
        }

        String countStr;
        if (count > 0) {
            view.setVisibility(View.VISIBLE);
            countStr = formatCount(count);
            view.setText(countStr);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the place name, the city in parentheses and the distance after a space, and leaves out
     * any part that is null or empty. For example "Poi", "City", "450m" gives "Poi (City) 450m".
     * Only the distance part is bold, because the span is measured back from the end of the
     * builder.
     */
    private SpannableStringBuilder buildPoiLabel(String poiName, String cityName, String distance) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(poiName)) {
            ssb.append(poiName);
        }

        if (!TextUtils.isEmpty(cityName)) {
            cityName = " (" + cityName + ")";
            ssb.append(cityName);
        }
        if (!TextUtils.isEmpty(distance)) {
            distance = " " + distance;
            ssb.append(distance);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - distance.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Counts up to 999 stay as they are. Above 999 the count is divided by 1000 and shown with at
     * most one decimal and a trailing "K": 1530 gives "1.5K", and 2000 gives "2K".
     */
    private String formatCount(int count) {
        String countStr;
        if (count > 999) {
            DecimalFormat df = new DecimalFormat("#.#");
            float value = count / 1000f;
            countStr = df.format(value) + "K";
        } else {
            countStr = String.valueOf(count);
        }
        return countStr;
    }

    /**
     * Sends couponId and regionId to add the bookmark and logs an analytics event first. The
     * callbacks set isBookmarked to true on success and false on failure, but only while the
     * fragment's activity exists and is not finishing.
     */
    private void bookmark(Context context) {

        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(regionId));

        String sr = "";
        // The source suffix depends on the offer type: restaurant coupons, booking offers, and
        // every other type get different values.
        if (offerType.equals(String.valueOf(OfferTypeEnum.Restaurant.value())))
            sr = ";Sr:couponSR1";
        else if (offerType.equals(String.valueOf(OfferTypeEnum.BookingOffer.value())))
            sr = ";Sr:BookingOfferSR1";
        else
            sr = ";Sr:BookingCouponList";


        // For coupon 12 with redeem method 3 in region 1, as a restaurant offer, the label is
        // "CpnID:12;CpnTp:3; CityID: 1;Sr:couponSR1".
        AnalyticsTracker.getInstance().trackEvent(context
                , GAActionGroupEnum.UserRelated.getGaTagName()
                , GAActionNameEnum.BOOKMARKCOUPON.getGaTagName()
                , "CpnID:" + coupon.couponId + ";CpnTp:" + coupon.redeemMethodId + "; CityID: " + regionId + sr);


        BookmarkManager.getInstance().bookmarkCoupon(context, params, new IResponseHandler<Boolean>() {

            @Override
            public void onSuccess(int actionType, int statusCode, byte[] response, Boolean extra) {
                if (!(fragment.getActivity() == null || fragment.getActivity()
                        .isFinishing())) {
                    coupon.isBookmarked = true;
                }
            }

            @Override
            public void onFailure(int actionType, int statusCode, Exception error, Boolean extra) {
                if (!(fragment.getActivity() == null || fragment.getActivity()
                        .isFinishing())) {
                    coupon.isBookmarked = false;
                }
            }
        });
    }

    /**
     * Mirrors bookmark without the analytics event. Success leaves the flag false, and failure
     * sets it back to true, under the same check that the activity is still alive.
     */
    private void unbookmark(Context context) {

        Map<String, String> params = new HashMap<>();
        params.put("couponId", String.valueOf(coupon.couponId));
        params.put("regionId", String.valueOf(regionId));
        BookmarkManager.getInstance().unBookmarkCoupon(context, params, new IResponseHandler<Boolean>() {


            @Override
            public void onSuccess(int actionType, int statusCode, byte[] response, Boolean extra) {
                if (!(fragment.getActivity() == null || fragment.getActivity()
                        .isFinishing())) {
                    coupon.isBookmarked = false;
                }
            }

            @Override
            public void onFailure(int actionType, int statusCode, Exception error, Boolean extra) {
                if (!(fragment.getActivity() == null || fragment.getActivity().isFinishing())) {
                    coupon.isBookmarked = true;
                }

            }
        });


    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * searching the tree again.
     */
    public static class OfferCouponHolder extends NorviTixRecyclerViewHolder {

        private ImageView photo;

        private TextView titleView;

        private TextView subTitleView;

        private TextView exclusiveView;

        private LinearLayout sourceBackground;

        private TextView tmOfferView;

        private TextView sourceView;
        private TextView tagView; // offer type tag
        private View tagContainer;
        private View lastMinsView;
        private TextView reservedTitle;
        private TextView reservedView;
        private TextView reservedLabel;
        private ImageView printIcon;

        private AnimationSwitch bookmarkSwitch;
        private TextView bookmarkCountView;

        private OfferCouponHolder(View view) {
            super(view);

            this.photo = (ImageView) view.findViewById(R.id.offer_photo);
            this.titleView = (TextView) view.findViewById(R.id.offer_title);
            this.subTitleView = (TextView) view.findViewById(R.id.offer_sub_title);
            this.exclusiveView = (TextView) view.findViewById(R.id.isExclusive);
            this.tmOfferView = (TextView) view.findViewById(R.id.isTMOffer);
            this.sourceView = (TextView) view.findViewById(R.id.offer_source);
            this.sourceBackground = (LinearLayout) view.findViewById(R.id.offer_source_bg);
            this.tagView = (TextView) view.findViewById(R.id.offer_tag);
            this.tagContainer = view.findViewById(R.id.offer_tag_container);
            this.lastMinsView = view.findViewById(R.id.view_lmo);
            printIcon = (ImageView) view.findViewById(R.id.offer_print_icon);
            this.bookmarkSwitch = (AnimationSwitch) view.findViewById(R.id.offer_bookmark_img);
            this.bookmarkCountView = (TextView) view.findViewById(R.id.offer_bookmark_count);
        }

        /**
         * Removes the row click listener, so a recycled view no longer points at the previous
         * item's coupon until the next bind sets a new one.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }
}
