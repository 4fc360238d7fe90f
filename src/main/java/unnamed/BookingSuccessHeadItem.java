/*
 * Renders the header card of a booking confirmation as one RecyclerView item: place name, address
 * and photos, a points badge, date and time, diner contact, a result message, reference number,
 * deposit and a nested list of offers. The item is built once with a booking, a type code and four
 * click listeners. The base class calls onCreateViewHolder, which builds a
 * BookingSuccessViewHolder that looks up every view once, and onBindViewHolder, which fills that
 * holder through bindContent. Sizes for the door photo header and the place click area depend on
 * measured heights, so they are set in a chain of global-layout callbacks after the views are laid
 * out. The holder's OfferAdapter is emptied and refilled on each bind from the booking's marketing
 * offers and offers.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each bindContent call reads the fields below; they are set only in the constructor.
 */
public class BookingSuccessHeadItem extends NorviTixRecyclerViewItem {

    /**
     * May be null, in which case bindContent changes no view.
     */
    private BookingModel booking;
    /**
     * The value 3 selects the booking success title; any other value selects the booking updated
     * title.
     */
    private int bookingType;

    /**
     * Handed to each MarketingItem built for a marketing campaign offer.
     */
    private View.OnClickListener marketingClickListener;
    /**
     * This and itemClickListener are handed to the single OfferClickHandler added when the booking
     * has offers.
     */
    private View.OnClickListener offerClickListener;
    private View.OnClickListener itemClickListener;
    /**
     * Set on both the door photo header and the place click area, and removed from them in
     * onViewRecycled.
     */
    private View.OnClickListener clickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only for holders made by createHolder; any other holder type throws
        // ClassCastException here.
        bindContent((BookingSuccessViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        // Goes through createHolder so a subclass can supply its own holder.
        return createHolder(itemView);
    }

    public BookingSuccessHeadItem(BookingModel booking, int bookingType, View.OnClickListener marketingClickListener,
                                  View.OnClickListener offerClickListener,
                                  View.OnClickListener itemClickListener,
                                  View.OnClickListener clickListener) {
        this.booking = booking;
        this.bookingType = bookingType;
        this.marketingClickListener = marketingClickListener;
        this.offerClickListener = offerClickListener;
        this.itemClickListener = itemClickListener;
        this.clickListener = clickListener;
    }

    protected BookingSuccessViewHolder createHolder(View itemView) {
        return new BookingSuccessViewHolder(itemView);
    }

    /**
     * Returns at once for a null booking; otherwise fills the place block, points badge, date and
     * time, contact line, result text, reference, deposit and offers, then tightens spacing when
     * no badge is shown.
     */
    protected void bindContent(final BookingSuccessViewHolder holder) {
        if (booking != null) {
            final Context context = holder.itemView.getContext();
            final PoiModel poi = booking.getPoi();
            if (poi != null) {
                holder.poiName.setText(poi.name);
                // If the app language equals one of these four language strings, district and
                // address are joined with no separator; otherwise the address comes first, e.g.
                // address "1 Main St" and district "Central" give "1 Main St, Central".
                if (Arrays.asList(holder.itemView.getContext().getString(R.string.language_zh_tw),
                        holder.itemView.getContext().getString(R.string.language_zh_cn), holder.itemView.getContext().getString(R.string.language_ja), holder.itemView.getContext().getString(R.string.language_zh_hk))
                        .contains(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getAppLanguage())) {
                    holder.poiAddress.setText(poi.districtName + poi.address);
                } else {
                    holder.poiAddress.setText(poi.address + ", " + poi.districtName);
                }
                holder.seatCount.setText(String.valueOf(booking.getSeat()));
                // The placeholder is shown in the round photo until an image load replaces it.
                holder.poiPhoto.setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.cricle_placeholder));

                // Guests never get a points badge; for signed-in users a non-empty Asia Miles
                // value takes precedence over the booking points.
                if(!AuthStore.getIsGuest()) {
                    if (!StringUtils.isEmpty(booking.getAsiaMilesPoint())) {
                        holder.asiaMilesPoint.setVisibility(View.VISIBLE);
                        holder.statusPoint.setVisibility(View.GONE);

                        holder.asiaMilesPoint.setText(booking.getAsiaMilesPoint());
                    } else if (!StringUtils.isEmpty(booking.getPoint())) {
                        holder.asiaMilesPoint.setVisibility(View.GONE);

                        try {
                            // Takes the discount-type label for type id 3 from the booking
                            // region's offer config and puts the point count in place of "%@",
                            // e.g. "%@ pts" with point "50" becomes "50 pts" and is shown as "+50
                            // pts"; a null anywhere in this chain throws and lands in the catch,
                            // which hides the badge.
                            String pointString = RegionManager.getInstance(holder.itemView.getContext()).getRegion(booking.getRegionId())
                                    .tmConfig.offerConfig.getDiscountTypeStringByTypeId(holder.itemView.getContext(), 3).replace("%@", booking.getPoint());
                            int itemTextColor = holder.statusPoint.getContext().getResources().getColor(com.norvitix.mpsdk.R.color.w);
                            int solid = R.drawable.bg_solid_red;
                            holder.statusPoint.setVisibility(View.VISIBLE);
                            holder.statusPoint.setText("+" + pointString);
                            // An empty label hides the badge, even though its text was already set
                            // above.
                            if (!StringUtils.isEmpty(pointString)) {
                                styleBadge(holder.statusPoint, itemTextColor, solid, "+" + pointString);
                            } else {
                                holder.statusPoint.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            holder.statusPoint.setVisibility(View.GONE);
                            Log.e("Error", e);
                        }
                    } else {
                        holder.statusPoint.setVisibility(View.GONE);
                    }
                } else {
                    holder.statusPoint.setVisibility(View.GONE);
                }

                // Size the door photo header and the poi click area once the views have been laid out
                holder.poiName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.poiName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        holder.doorPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                holder.doorPhoto.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                RelativeLayout.LayoutParams poiPhotoLayoutParams = (RelativeLayout.LayoutParams) holder.poiPhotoLayout.getLayoutParams();

                                // Picks between a tall and a short header by comparing name height
                                // plus the dispatch value for 10 with the dispatch value for 42;
                                // e.g. if these return 30 and 126 and the name is 100 high, 130 >=
                                // 126 takes the tall branch.
                                if(holder.poiName.getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{context, 10}, -1099337556, 1099337559, 10)) >= ((Integer) CommonUtils.dispatch(new Object[]{context, 42}, -1099337556, 1099337559, 42))) {
                                    RelativeLayout.LayoutParams doorPhotoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The tall header covers three of the 10-gaps plus the result
                                    // block and the name, e.g. 30*3 + 200 + 100 = 390 with the
                                    // numbers above and a 200-high result block; door photo and
                                    // its background share this one params object.
                                    doorPhotoLayoutParams.height = ((Integer) CommonUtils.dispatch(new Object[]{context, 10}, -1099337556, 1099337559, 10)) * 3 + holder.resultLayout.getHeight() + holder.poiName.getHeight();
                                    holder.doorPhoto.setLayoutParams(doorPhotoLayoutParams);
                                    holder.doorPhotoBg.setLayoutParams(doorPhotoLayoutParams);

                                    // The photo block's top is set half of the dispatch value for
                                    // 84 above the header's bottom edge, e.g. 390 - 252/2 = 264 if
                                    // that value is 252.
                                    poiPhotoLayoutParams.topMargin = doorPhotoLayoutParams.height - ((Integer) CommonUtils.dispatch(new Object[]{context, 84}, -1099337556, 1099337559, 84))/2;
                                } else {
                                    RelativeLayout.LayoutParams doorPhotoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The short header is two 10-gaps, the dispatch value for 4,
                                    // the result block and half of the dispatch value for 84.
                                    doorPhotoLayoutParams.height = ((Integer) CommonUtils.dispatch(new Object[]{context, 10}, -1099337556, 1099337559, 10)) * 2 + ((Integer) CommonUtils.dispatch(new Object[]{context, 4}, -1099337556, 1099337559, 4)) + holder.resultLayout.getHeight() + ((Integer) CommonUtils.dispatch(new Object[]{context, 84}, -1099337556, 1099337559, 84))/2;
                                    holder.doorPhoto.setLayoutParams(doorPhotoLayoutParams);
                                    holder.doorPhotoBg.setLayoutParams(doorPhotoLayoutParams);

                                    // In the short case the photo block is placed below the result
                                    // layout by a rule plus a fixed margin, rather than by a top
                                    // margin measured from the header.
                                    poiPhotoLayoutParams.addRule(RelativeLayout.BELOW, R.id.booking_flow_result_layout);
                                    poiPhotoLayoutParams.topMargin = ((Integer) CommonUtils.dispatch(new Object[]{context, 12}, -1099337556, 1099337559, 12));
                                }
                                // poiPhotoLayout's params were changed in place, so a layout must
                                // be requested for them to take effect.
                                holder.poiPhotoLayout.requestLayout();

                                // The click area is sized from the photo block's new position,
                                // which is known only after the next layout.
                                holder.poiPhotoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        holder.poiPhotoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.poiClickBg.getLayoutParams();
                                        int top;

                                        // The click area starts at whichever of photo block and
                                        // name is higher and is aligned to that view; its height
                                        // runs to the lower of the photo block's and address's
                                        // bottoms, e.g. photo top 200 bottom 452, name top 230,
                                        // address bottom 400 give top 200 and height 252.
                                        if(holder.poiPhotoLayout.getTop() <= holder.poiName.getTop()) {
                                            top = holder.poiPhotoLayout.getTop();
                                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_photo_layout);

                                        } else {
                                            top = holder.poiName.getTop();
                                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_name);
                                        }
                                        layoutParams.height = (holder.poiPhotoLayout.getBottom() >= holder.poiAddress.getBottom() ? holder.poiPhotoLayout.getBottom() : holder.poiAddress.getBottom()) - top;

                                        holder.poiClickBg.setLayoutParams(layoutParams);
                                        // The click background is made visible only here, after
                                        // its bounds have been set.
                                        holder.poiClickBg.setVisibility(View.VISIBLE);
                                    }
                                });

                            }
                        });

                    }
                });

                // With door photo URLs the round photo loads the thumbnail and the header loads
                // the full image, both cropped to fill.
                if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                    holder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    holder.poiPhoto.setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object o) {
                            // The callback value is unboxed as a Boolean, so it must be non-null;
                            // false hides the round photo.
                            hideOnFailure((Boolean) o);
                        }

                        private void hideOnFailure(Boolean success) {
                            if (!success) {
                                holder.poiPhoto.setVisibility(View.GONE);
                            }
                        }
                    }).loadImageUrl(poi.doorPhoto.getUrls().getThumbnail());

                    holder.doorPhoto.setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object o) {
                            setPlaceholderOnFailure((Boolean) o);
                        }

                        private void setPlaceholderOnFailure(Boolean success) {
                            if (!success) {
                                // A failed header load falls back to a gray color resource.
                                holder.doorPhoto.setImageResource(com.norvitix.mpsdk.R.color.gy);
                            }
                        }
                    }).loadImageUrl(poi.doorPhoto.getUrls().getFull());

                } else {
                    holder.doorPhoto.setImageResource(com.norvitix.mpsdk.R.color.gy);
                    // Requires the round photo's parent to be a FrameLayout; it gets a gray circle
                    // background behind an icon scaled to the dispatch value for 84 in both sides.
                    FrameLayout frameLayout = (FrameLayout) holder.poiPhoto.getParent();
                    frameLayout.setBackgroundResource(R.drawable.avatar_circle_gy);
                    holder.poiPhoto.setImageDrawable(ResourceHelper.scaleDrawable(holder.poiPhoto.getContext(), R.drawable.sr2_doorphoto, ((Integer) CommonUtils.dispatch(new Object[]{holder.poiPhoto.getContext(), 84}, -1099337556, 1099337559, 84)), ((Integer) CommonUtils.dispatch(new Object[]{holder.poiPhoto.getContext(), 84}, -1099337556, 1099337559, 84))));
                    // CENTER_INSIDE keeps the scaled icon whole inside the circle instead of
                    // cropping it as loaded photos are.
                    holder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                holder.doorPhoto.setOnClickListener(clickListener);
                holder.poiClickBg.setOnClickListener(clickListener);
            } else {
                // Without a place these views are hidden and no layout callbacks are registered,
                // so header and click area sizes are left as they were.
                holder.doorPhoto.setVisibility(View.GONE);
                holder.poiPhoto.setVisibility(View.GONE);
                holder.poiName.setVisibility(View.GONE);
                holder.poiAddress.setVisibility(View.GONE);
                holder.seatCount.setVisibility(View.GONE);
            }

            // The week line shows a fixed string resource, not a value taken from the booking
            // date.
            String weekday = holder.itemView.getContext().getString(com.daltelor.R.string.tablemap_booking_date);
            CharSequence dateStr = ResourceHelper.formatDate(context, booking.getBookingDate());

            holder.dateText.setText(dateStr);
            holder.weekText.setText(weekday);
            holder.timeText.setText(booking.getTimeSlot());
            holder.timeLabel.setText(com.daltelor.R.string.tablemap_booking_time);

            // Diner info, when present, replaces the booker's own info for the contact line and
            // for the guest message below.
            BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo = booking.getUserInfo();
            if (booking.getDinerInfo() != null) {
                userInfo = booking.getDinerInfo();
            }
            // The contact line appears only when both name and phone are non-empty.
            if (userInfo != null && !StringUtils.isEmpty(userInfo.name) && !StringUtils.isEmpty(userInfo.phone)) {
                holder.userInfoText.setVisibility(View.VISIBLE);
                StringBuilder info = new StringBuilder();
                // Title 1 uses the "Mr" format string; any other title value uses the "Ms" one.
                if (userInfo.title == 1) {
                    info.append(context.getString(com.daltelor.R.string.mr_name, userInfo.name));
                } else {
                    info.append(context.getString(com.daltelor.R.string.ms_name, userInfo.name));
                }
                // "852" is used when the area list is null or no entry matches; the loop does not
                // stop at a match, so the last matching entry wins.
                String areaCode = "852";
                List<PhoneAreaModel> countryModels = RegionManager.getInstance(context).getPhoneAreaList();
                if (countryModels != null) {
                    for (PhoneAreaModel model : countryModels) {
                        if (userInfo.phoneAreaCode == model.phoneAreaCodeId) {
                            areaCode = String.valueOf(model.phoneAreaCode);
                        }
                    }
                }
                // The line reads as name then area code and phone, e.g. "<name> (+852 12345678)".
                info.append(" (+");
                info.append(areaCode);
                info.append(" ");
                info.append(userInfo.phone);
                info.append(")");
                holder.userInfoText.setText(info.toString());
            } else {
                holder.userInfoText.setVisibility(View.GONE);
            }

            holder.resultLayout.setVisibility(View.VISIBLE);
            if (bookingType == 3) {
                holder.resultTitle.setText(holder.resultTitle.getContext().getString(com.daltelor.R.string.tablemap_booking_success_toast));
            } else {
                holder.resultTitle.setText(holder.resultTitle.getContext().getString(com.daltelor.R.string.tablemap_booking_updated));
            }
            // Signed-in users, and guests with no user info, get the generic details text; a guest
            // with info gets a text built around their email, with the email highlighted.
            if (!AuthStore.getIsGuest() || userInfo == null) {
                holder.resultContent.setText(holder.resultTitle.getContext().getString(com.daltelor.R.string.tablemap_booking_success_details));
            } else {
                holder.resultContent.setText(TextHighlighter.highlight(holder.resultTitle.getContext().getString(com.daltelor.R.string.tablemap_booking_success_details_guest, userInfo.email), userInfo.email));
            }
            // The reference row is made visible only when a reference id exists; this block never
            // hides it.
            if (!StringUtils.isEmpty(booking.getBookingRefId())) {
                holder.bookingRefLayout.setVisibility(View.VISIBLE);
                holder.bookingRefNo.setText(context.getString(com.daltelor.R.string.coupon_reference, booking.getBookingRefId()));
            }
            // A positive deposit is shown as the first price range's currency sign followed by the
            // deposit, with "HK$" when the region has no price ranges.
            if (booking.getDeposit() > 0) {
                holder.depositLayout.setVisibility(View.VISIBLE);
                List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(holder.depositLayout.getContext())
                        .getPriceRanges(booking.getRegionId());
                String sign = "HK$";
                if (priceRanges != null && priceRanges.size() > 0) {
                    sign = priceRanges.get(0).sign;
                }
                holder.depositText.setText(sign + booking.getDeposit());
            } else {
                holder.depositLayout.setVisibility(View.GONE);
            }

            // The offers section is shown when either the marketing offers or the offers list is
            // non-empty.
            if ((booking.getMarketCampaignOffers() != null && !booking.getMarketCampaignOffers().isEmpty())
                    || (booking.getOffers() != null && !booking.getOffers().isEmpty())) {
                // Items from an earlier bind of this reused holder are dropped before new ones are
                // added.
                holder.offerAdapter.clearItems();
                holder.offerAdapter.notifyDataSetChanged();
                if (booking.getMarketCampaignOffers() != null && !booking.getMarketCampaignOffers().isEmpty()) {
                    for (TMOfferModel offerModel : booking.getMarketCampaignOffers()) {
                        // A marketing offer without door photos borrows the place's door photo,
                        // copied into a new DoorPhoto and a new Urls object; the offer model is
                        // changed in place, so later binds find photos and skip this step.
                        if (offerModel.getDoorPhotos() == null || offerModel.getDoorPhotos().isEmpty()) {
                            if (booking.getPoi() != null && booking.getPoi().doorPhoto != null) {
                                List<DoorPhoto> doorPhotoList = new ArrayList<>();
                                DoorPhoto doorPhoto = new DoorPhoto();
                                doorPhoto.urls = booking.getPoi().doorPhoto.getUrls() == null ? null : new Urls(booking.getPoi().doorPhoto.getUrls().getFull()
                                        , booking.getPoi().doorPhoto.getUrls().getStandard(), booking.getPoi().doorPhoto.getUrls().getThumbnail(),
                                        booking.getPoi().doorPhoto.getUrls().getIcon(), booking.getPoi().doorPhoto.getUrls().getThumbnailGif());
                                doorPhoto.url = booking.getPoi().doorPhoto.getUrl();
                                doorPhotoList.add(doorPhoto);
                                offerModel.setDoorPhotos(doorPhotoList);
                            }
                        }
                        // Marketing items are added in list order, each labelled with the campaign
                        // string, and all come before the offer handler.
                        holder.offerAdapter.addItem(new MarketingItem(offerModel, marketingClickListener,
                                holder.itemView.getContext().getString(com.daltelor.R.string.booking_detail_marketing_campaign)));
                    }
                }
                if (booking.getOffers() != null && !booking.getOffers().isEmpty()) {
                    // Only the first offer is changed, in the shared booking model: it is marked
                    // invisible for redeeming and its redeem time cleared before the handler is
                    // added.
                    booking.getOffers().get(0).setOfferRedeemable(BookingOfferRedeemEnum.Invisible.ordinal());
                    booking.getOffers().get(0).setRedeemTime(null);
                    // A single OfferClickHandler represents all offers of the booking.
                    holder.offerAdapter.addItem(new OfferClickHandler(booking, offerClickListener, itemClickListener));
                }
                // One notify after all additions redraws the nested list with the new items.
                holder.offerAdapter.notifyDataSetChanged();
                holder.offerRecycle.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.offer_layout).setVisibility(View.VISIBLE);
            } else {
                holder.offerRecycle.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.offer_layout).setVisibility(View.GONE);
            }
            // Runs after the badge logic, so it sees the final badge state; with no badge the date
            // block loses its top margin and the photo block's height is set to the dispatch value
            // for 84.
            if (holder.statusPoint.getVisibility() == View.GONE && holder.asiaMilesPoint.getVisibility() == View.GONE) {
                LinearLayout.LayoutParams bookingDateInfoParams = (LinearLayout.LayoutParams) holder.itemView.findViewById(R.id.booking_date_info).getLayoutParams();
                bookingDateInfoParams.topMargin = 0;
                holder.itemView.findViewById(R.id.booking_date_info).requestLayout();

                holder.poiPhotoLayout.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{context, 84}, -1099337556, 1099337559, 84));
                holder.poiPhotoLayout.requestLayout();
            }
        }

    }

    /**
     * Sets text, background resource and text color of a badge in one call.
     */
    private void styleBadge(TextView textView, int textColor, int bgId, String text) {
        textView.setText(text);
        textView.setBackgroundResource(bgId);
        textView.setTextColor(textColor);
    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout for the item's view.
        return R.layout.booking_success_head_item;
    }

    /**
     * An inner class, so each holder keeps a reference to the item that created it.
     */
    public class BookingSuccessViewHolder extends NorviTixRecyclerViewHolder {

        /**
         * One adapter per holder, reused and refilled by every bind.
         */
        private final OfferAdapter offerAdapter;
        private final RecyclerView offerRecycle;
        private final TextView depositText;
        private final TextView bookingRefNo;
        private final TextView resultContent;
        private final TextView resultTitle;
        private final View resultLayout;
        private final TextView userInfoText;
        private final TextView seatCount;
        private final TextView timeLabel;
        private final TextView timeText;
        private final TextView weekText;
        private final TextView dateText;
        private final NetworkImageView doorPhoto;
        private final NetworkImageView poiPhoto;
        private final TextView poiName;
        private final TextView poiAddress;
        private final View doorPhotoBg;
        private final View poiPhotoLayout;
        private final View poiClickBg;
        private final TextView statusPoint;
        private final View depositLayout;
        private final View bookingRefLayout;
        private final TextView asiaMilesPoint;

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            doorPhoto.setOnClickListener(null);
            poiClickBg.setOnClickListener(null);
        }

        /**
         * Looks up every view once so binds only set values on them.
         */
        public BookingSuccessViewHolder(View layout) {
            super(layout);
            Context context = layout.getContext();
            doorPhoto = layout.findViewById(R.id.poi_door_photo);
            poiPhoto = layout.findViewById(R.id.poi_photo);
            poiName = layout.findViewById(R.id.poi_name);
            poiAddress = layout.findViewById(R.id.poi_address);
            dateText = layout.findViewById(R.id.date);
            weekText = layout.findViewById(R.id.week);
            timeText = layout.findViewById(com.lihang.R.id.time);
            timeLabel = layout.findViewById(R.id.time1);
            seatCount = layout.findViewById(R.id.seat_count);
            userInfoText = layout.findViewById(R.id.user_info);
            statusPoint = layout.findViewById(R.id.status_point);

            // Assumes the layout gives the door photo a drawable, since a null drawable would
            // throw; alpha 0xB2 (178 of 255) lets the black background show through the image.
            doorPhoto.setBackgroundColor(doorPhoto.getContext().getResources().getColor(android.R.color.black));
            //noinspection ConstantConditions
            doorPhoto.getDrawable().setAlpha(0xB2);

            resultLayout = layout.findViewById(R.id.booking_flow_result_layout);
            resultTitle = layout.findViewById(R.id.booking_result_title);
            resultContent = layout.findViewById(R.id.booking_result_content);
            bookingRefLayout = layout.findViewById(R.id.booking_ref_layout);
            bookingRefNo = layout.findViewById(R.id.booking_ref_no);
            depositLayout = layout.findViewById(R.id.deposit_layout);
            depositText = layout.findViewById(R.id.deposit);
            offerRecycle = layout.findViewById(R.id.offer_recycle);
            // The adapter and layout manager are attached once here, and binds only change the
            // adapter's items.
            offerAdapter = new OfferAdapter();
            offerRecycle.setLayoutManager(new LinearLayoutManager(context));
            // The spacing decoration is added in the constructor so repeated binds do not stack
            // decorations.
            offerRecycle.addItemDecoration(new SpaceItemDecoration(0, 16
                    , (0), 0, true, context));
            offerRecycle.setAdapter(offerAdapter);

            doorPhotoBg = layout.findViewById(R.id.door_photo_bg);
            poiPhotoLayout = layout.findViewById(R.id.poi_photo_layout);
            poiClickBg = layout.findViewById(R.id.poi_click_bg);

            // Looked up last, but bindContent reads its visibility together with the status badge
            // to decide the spacing.
            asiaMilesPoint = layout.findViewById(R.id.asiaMilesPoint_point);
        }
    }
}
