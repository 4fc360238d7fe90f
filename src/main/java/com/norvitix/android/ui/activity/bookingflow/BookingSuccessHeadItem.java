/*
 * Binds the header row of a booking confirmation list: the item holds a booking model, a booking
 * type and four click listeners, and onBindViewHolder fills a cached ViewHolder from them. Binding
 * runs section by section (merchant card, booking details, confirmation text, reference and
 * deposit, offers), and each section hides its views when its data is absent. The header photo,
 * thumbnail and merchant click area are sized by a chain of one-shot global layout listeners,
 * because their sizes depend on the measured heights of other views. The ViewHolder owns a nested
 * adapter that is cleared and refilled with offer items on each bind, and it drops its click
 * listeners when recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailOfferItem;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailRedeemOfferItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.DateTextUtils;
import unnamed.SpanTextHelper;
import unnamed.StringUtils;

/**
 * List item whose state is fixed at construction. Every bind redraws the same booking, so a new
 * item must be built to show changed booking data.
 */
public class BookingSuccessHeadItem extends NorviTixRecyclerViewItem<BookingSuccessHeadItem.ViewHolder> {

    /**
     * Source of every value shown. When it is null, onBindViewHolder changes nothing, and a reused
     * holder keeps whatever the previous bind left in it.
     */
    private BookingModel bookingModel;
    /**
     * Selects the confirmation title: the value 3 shows the success string, and any other value
     * shows the updated string.
     */
    private int bookingType;
    /**
     * Given to each marketing campaign BookingDetailOfferItem built in the offer section.
     */
    private View.OnClickListener marketingOfferClickListener;
    /**
     * Passed, together with offerClickListener, to the single BookingDetailRedeemOfferItem added
     * when the booking has regular offers.
     */
    private View.OnClickListener redeemOfferClickListener;
    /**
     * Attached to both the header door photo and the transparent click area laid over the merchant
     * name, address and thumbnail, so either one opens the same target.
     */
    private View.OnClickListener poiClickListener;
    private View.OnClickListener offerClickListener;

    /**
     * Stores the references as given. Note that the argument order puts offerClickListener before
     * redeemOfferClickListener.
     */
    public BookingSuccessHeadItem(BookingModel bookingModel, int bookingType, View.OnClickListener marketingOfferClickListener, View.OnClickListener offerClickListener, View.OnClickListener redeemOfferClickListener, View.OnClickListener poiClickListener) {
        this.bookingModel = bookingModel;
        this.bookingType = bookingType;
        this.marketingOfferClickListener = marketingOfferClickListener;
        this.offerClickListener = offerClickListener;
        this.redeemOfferClickListener = redeemOfferClickListener;
        this.poiClickListener = poiClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_success_head;
    }

    @Override
    protected BookingSuccessHeadItem.ViewHolder onCreateViewHolder(View view) {
        return new BookingSuccessHeadItem.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final BookingSuccessHeadItem.ViewHolder viewHolder) {
        if (bookingModel != null) {
            final Context context = viewHolder.itemView.getContext();
            //region Merchant card
            PoiModel poi = bookingModel.getPoi();
            if (poi != null) {
                viewHolder.poiName.setText(poi.name);
                // Builds the language list from localized string resources and compares it with
                // the setting manager's stored language. The match therefore depends on those
                // resources and the setting using the same values.
                List<String> languages = Arrays.asList(context.getString(R.string.language_zh_tw),
                        context.getString(R.string.language_zh_cn), context.getString(R.string.language_ja),
                        context.getString(R.string.language_zh_hk));
                // For the listed languages, the district is joined to the address with no
                // separator. Otherwise a comma is used. For example, address "1 Main St" with
                // district "Central" gives "Central1 Main St" in one case and "1 Main St, Central"
                // in the other.
                if (languages.contains(NorviTixApplication.getInstance().getSettingManager().getLanguage())) {
                    viewHolder.poiAddress.setText(poi.districtName + poi.address);
                } else {
                    viewHolder.poiAddress.setText(poi.address + ", " + poi.districtName);
                }
                viewHolder.seatCount.setText(String.valueOf(bookingModel.getSeat()));
                viewHolder.poiPhoto.setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.booking_success_head_item_get_drawable));

                // Guests never see a points line. For signed-in users, a precomputed point string
                // takes priority, and a raw point value is turned into a tagged status line. If
                // neither exists, both views are hidden.
                if (!AuthStore.getIsGuest()) {
                    if (!StringUtils.isEmpty(bookingModel.getAsiaMilesPoint())) {
                        viewHolder.asiaMilesPointCount.setVisibility(View.VISIBLE);
                        viewHolder.bookingStatus.setVisibility(View.GONE);
                        viewHolder.asiaMilesPointCount.setText(bookingModel.getAsiaMilesPoint());
                    } else if (!StringUtils.isEmpty(bookingModel.getPoint())) {
                        viewHolder.asiaMilesPointCount.setVisibility(View.GONE);
                        try {
                            // The description template comes from the region's offer configuration
                            // with type id 3. Every "%@" in it is replaced by the booking's point
                            // value before a "+" is prefixed.
                            String asiaMilesDes = RegionManager.getInstance(viewHolder.itemView.getContext()).getRegionById(bookingModel.getRegionId())
                                    .tmConfig.offerConfig.getDiscountTypeStringByTypeId(viewHolder.itemView.getContext(), 3);
                            asiaMilesDes = asiaMilesDes.replace("%@", bookingModel.getPoint());
                            int asiaMilesTextColor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);
                            viewHolder.bookingStatus.setVisibility(View.VISIBLE);
                            viewHolder.bookingStatus.setText("+" + asiaMilesDes);
                            // Because of the "+" prefix, this check is on the template result
                            // rather than the shown text. An empty description hides the view even
                            // though text was just set.
                            if (!StringUtils.isEmpty(asiaMilesDes)) {
                                setOfferTag(viewHolder.bookingStatus, asiaMilesTextColor, R.drawable.booking_success_head_item_set_offer_tag, "+" + asiaMilesDes);
                            } else {
                                viewHolder.bookingStatus.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            viewHolder.bookingStatus.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    } else {
                        viewHolder.bookingStatus.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.bookingStatus.setVisibility(View.GONE);
                }
                // Size the door photo and place the thumbnail once the name and header have been laid out
                ViewTreeObserver vto = viewHolder.poiName.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The removal method was renamed at JELLY_BEAN, so the older name is used
                        // only below that API level.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewHolder.poiName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewHolder.poiName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        ViewTreeObserver vto = viewHolder.doorPhoto.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    viewHolder.doorPhoto.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                } else {
                                    viewHolder.doorPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.poiThumbnailPhotoLayout.getLayoutParams();
                                // check if the name takes more than one line
                                if ((viewHolder.poiName.getHeight() + CommonUtils.dpToPx(context, 10)) >= CommonUtils.dpToPx(context, 42)) {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // The header becomes the confirmation view height plus the
                                    // name height plus 30dp. The thumbnail's top margin is then
                                    // that height minus half of the 84dp thumbnail, so the
                                    // thumbnail straddles the header's bottom edge. For example,
                                    // with 200 + 70 + 60 = 330 and dpToPx(84)=168, the margin is
                                    // 330 - 84 = 246.
                                    lp.height = viewHolder.bookingFlowResult.getHeight() + viewHolder.poiName.getHeight() + CommonUtils.dpToPx(context, 10) * 3;
                                    viewHolder.doorPhoto.setLayoutParams(lp);
                                    // The background view gets the same params object, so it
                                    // always matches the door photo's height.
                                    viewHolder.doorPhotoBg.setLayoutParams(lp);

                                    params.topMargin = lp.height - CommonUtils.dpToPx(context, 84) / 2;
                                } else {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // For a one-line name, the header height is the confirmation
                                    // height plus half the thumbnail plus 24dp. The thumbnail is
                                    // anchored below confirmation_view with a fixed 12dp margin
                                    // instead of a computed one.
                                    lp.height = viewHolder.bookingFlowResult.getHeight() + CommonUtils.dpToPx(context, 84) / 2 + CommonUtils.dpToPx(context, 10) * 2 + CommonUtils.dpToPx(context, 4);
                                    viewHolder.doorPhoto.setLayoutParams(lp);
                                    viewHolder.doorPhotoBg.setLayoutParams(lp);
                                    params.addRule(RelativeLayout.BELOW, R.id.confirmation_view);
                                    params.topMargin = CommonUtils.dpToPx(context, 12);
                                }

                                // Forces a new layout pass so the third listener reads the
                                // thumbnail's updated top and bottom.
                                viewHolder.poiThumbnailPhotoLayout.requestLayout();

                                viewHolder.poiThumbnailPhotoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            viewHolder.poiThumbnailPhotoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        } else {
                                            viewHolder.poiThumbnailPhotoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        }

                                        // The click area spans from the higher of the thumbnail
                                        // top and the name top down to the lower of the thumbnail
                                        // bottom and the address bottom. For example, with
                                        // thumbnail top 246, name top 230, thumbnail bottom 414
                                        // and address bottom 300, it aligns to poi_name and is 414
                                        // - 230 = 184 px tall.
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.poiClickBg.getLayoutParams();

                                        int top;
                                        if (viewHolder.poiThumbnailPhotoLayout.getTop() <= viewHolder.poiName.getTop()) {
                                            top = viewHolder.poiThumbnailPhotoLayout.getTop();
                                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_photo_layout);
                                        } else {
                                            top = viewHolder.poiName.getTop();
                                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_name);
                                        }

                                        if (viewHolder.poiThumbnailPhotoLayout.getBottom() >= viewHolder.poiAddress.getBottom()) {
                                            layoutParams.height = viewHolder.poiThumbnailPhotoLayout.getBottom() - top;
                                        } else {
                                            layoutParams.height = viewHolder.poiAddress.getBottom() - top;
                                        }

                                        viewHolder.poiClickBg.setLayoutParams(layoutParams);

                                        // The click area is revealed only after it has been sized,
                                        // so it never appears at its initial layout bounds.
                                        viewHolder.poiClickBg.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        });
                    }
                });
                // When URLs exist, the thumbnail and full images are loaded separately. A failed
                // thumbnail hides the small photo, while a failed full image falls back to a plain
                // color.
                if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                    viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.poiPhoto.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean success) {
                            if (!success) {
                                viewHolder.poiPhoto.setVisibility(View.GONE);
                            }
                        }
                    }).loadImageUrl(poi.doorPhoto.getUrls().thumbnail);

                    viewHolder.doorPhoto.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean success) {
                            if (!success) {
                                viewHolder.doorPhoto.setImageResource(R.color.booking_success_head_item_color);
                            }
                        }
                    }).loadImageUrl(poi.doorPhoto.getUrls().full);
                } else {
                    // With no door photo, the header shows a plain color. The thumbnail frame gets
                    // a background, and the thumbnail shows a drawable scaled to 84dp by 84dp,
                    // centered without cropping.
                    viewHolder.doorPhoto.setImageResource(R.color.booking_success_head_item_color);
                    ((FrameLayout) viewHolder.poiPhoto.getParent()).setBackgroundResource(R.drawable.booking_success_head_item_set_background_resource);
                    viewHolder.poiPhoto.setImageDrawable(DateTextUtils.scaleDrawable(viewHolder.poiPhoto.getContext(),
                            R.drawable.booking_success_head_item_get_scaled_drawable,
                            CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 84), CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 84)));
                    viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }

                // Listeners are set on each bind and cleared in onViewRecycled, so a recycled
                // holder does not keep the previous item's listener.
                viewHolder.doorPhoto.setOnClickListener(poiClickListener);
                viewHolder.poiClickBg.setOnClickListener(poiClickListener);
            } else {
                // With no merchant, the merchant views are hidden. The click area and the points
                // or status views are not touched here.
                viewHolder.doorPhoto.setVisibility(View.GONE);
                viewHolder.poiPhoto.setVisibility(View.GONE);
                viewHolder.poiName.setVisibility(View.GONE);
                viewHolder.poiAddress.setVisibility(View.GONE);
                viewHolder.seatCount.setVisibility(View.GONE);
            }
            //endregion

            //region Booking details card
            String year = viewHolder.itemView.getContext().getString(R.string.tablemap_booking_date);
            // The formatted booking date goes into the date view, while the week view receives the
            // booking-date label string.
            viewHolder.date.setText(DateTextFormatter.formatDateOrToday(context, bookingModel.getBookingDate()));
            viewHolder.week.setText(year);
            viewHolder.time.setText(bookingModel.getTimeSlot());
            viewHolder.time1.setText(R.string.tablemap_booking_time);
            // Diner info from the booking takes priority over the user info. The line is shown
            // only when the chosen record has both a name and a phone.
            BookingTimeSlotModel.BookingTimeSlotUserInfo dinerInfo = bookingModel.getUserInfo();
            if (null != bookingModel.getDinerInfo()) {
                dinerInfo = bookingModel.getDinerInfo();
            }

            if (dinerInfo == null
                    || StringUtils.isEmpty(dinerInfo.name) || StringUtils.isEmpty(dinerInfo.phone)) {
                viewHolder.dinerInfo.setVisibility(View.GONE);
            } else {
                viewHolder.dinerInfo.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();

                // Title value 1 uses the mr_name format. Every other value, including 0, uses
                // ms_name.
                if (dinerInfo.title == 1) {
                    builder.append(context.getString(R.string.mr_name, dinerInfo.name));
                } else {
                    builder.append(context.getString(R.string.ms_name, dinerInfo.name));
                }
                // append phoneAreaCode phone
                String extension = "852";
                List<PhoneAreaModel> phoneAreaModels = RegionManager.getInstance(context).getPhoneAreaList();
                if (phoneAreaModels != null) {
                    for (PhoneAreaModel phoneAreaModel : phoneAreaModels) {
                        if (dinerInfo.phoneAreaCode == phoneAreaModel.phoneAreaCodeId) {
                            extension = String.valueOf(phoneAreaModel.phoneAreaCode);
                        }
                    }
                }
                builder.append(" (+").append(extension).append(" ").append(dinerInfo.phone).append(")");
                viewHolder.dinerInfo.setText(builder.toString());
            }

            //endregion

            //region confirmation_view card
            viewHolder.bookingFlowResult.setVisibility(View.VISIBLE);
            if (bookingType == 3) {
                viewHolder.resultTitle.setText(viewHolder.resultTitle.getContext().getString(R.string.tablemap_booking_success_toast));
            } else {
                viewHolder.resultTitle.setText(viewHolder.resultTitle.getContext().getString(R.string.tablemap_booking_updated));
            }

            // Signed-in users, and bookings without diner info, get the generic details text.
            // Guests get a text that embeds their email, with that email styled by SpanTextHelper.
            if (!AuthStore.getIsGuest() || dinerInfo == null) {
                viewHolder.resultContent.setText(viewHolder.resultTitle.getContext().getString(R.string.tablemap_booking_success_details));
            } else {
                String strText = viewHolder.resultTitle.getContext().getString(R.string.tablemap_booking_success_details_guest, dinerInfo.email);
                viewHolder.resultContent.setText(SpanTextHelper.applyStyledArgs(strText, new String[]{dinerInfo.email}));
            }
            //endregion

            //region Reference and deposit card
            if (!StringUtils.isEmpty(bookingModel.getBookingRefId())) {
                viewHolder.bookingRefLayout.setVisibility(View.VISIBLE);
                viewHolder.bookingRefNo.setText(context.getString(R.string.coupon_reference, bookingModel.getBookingRefId()));
            }
            // The currency sign is taken from the first price range of the booking's region and
            // falls back to "HK$". It is joined directly to the deposit value with no space.
            if (bookingModel.getDeposit() > 0) {
                viewHolder.depositView.setVisibility(View.VISIBLE);
                List<CountryModel.PriceRange> priceRanges = RegionManager.getInstance(viewHolder.depositView.getContext()).getPriceRanges(bookingModel.getRegionId());
                String currency = "HK$";
                if (priceRanges != null && priceRanges.size() > 0) {
                    CountryModel.PriceRange priceRange = priceRanges.get(0);
                    currency = priceRange.sign;
                }
                currency += bookingModel.getDeposit();
                viewHolder.deposit.setText(currency);
            } else {
                viewHolder.depositView.setVisibility(View.GONE);
            }
            //endregion

            //region Offer
            if ((bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty())
                    || (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty())) {
                // Clears the reused nested adapter first, so offers from a previous bind of this
                // holder are not duplicated.
                viewHolder.offerAdapter.clearAll();
                viewHolder.offerAdapter.notifyDataSetChanged();

                if (bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) {
                    for (TMOfferModel offer : bookingModel.getMarketCampaignOffers()) {
                        // A campaign offer without door photos borrows the merchant's door photo.
                        // This writes into the offer model itself, so the change persists beyond
                        // this view.
                        if (offer.getDoorPhotos() == null || offer.getDoorPhotos().isEmpty()) {
                            if (bookingModel.getPoi() != null) {
                                offer.setDoorPhotos(new ArrayList<>());
                                offer.getDoorPhotos().add(BookingSuccessOffersItem.toDoorPhoto(bookingModel.getPoi().doorPhoto));
                            }
                        }
                        viewHolder.offerAdapter.add(new BookingDetailOfferItem(offer, marketingOfferClickListener, viewHolder.itemView.getContext().getString(R.string.booking_detail_marketing_campaign)));
                    }
                }

                if (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) {
                    // Before wrapping the booking, the first regular offer is set to the Invisible
                    // redeem state and its redeem time is cleared. This mutates the shared model,
                    // and one item represents all regular offers.
                    bookingModel.getOffers().get(0).setOfferRedeemable(BookingOfferRedeemEnum.Invisible.ordinal());
                    bookingModel.getOffers().get(0).setRedeemTime(null);
                    viewHolder.offerAdapter.add(new BookingDetailRedeemOfferItem(bookingModel, offerClickListener, redeemOfferClickListener));
                }
                viewHolder.offerAdapter.notifyDataSetChanged();

                viewHolder.offerRecyclerView.setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.title_offer).setVisibility(View.VISIBLE);
            } else {
                viewHolder.offerRecyclerView.setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.title_offer).setVisibility(View.GONE);
            }
            //endregion

            if (viewHolder.bookingStatus.getVisibility() == View.GONE && viewHolder.asiaMilesPointCount.getVisibility() == View.GONE) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.poi_section).getLayoutParams();
                layoutParams.topMargin = 0;
                viewHolder.itemView.findViewById(R.id.poi_section).requestLayout();

                ViewGroup.LayoutParams params = viewHolder.poiThumbnailPhotoLayout.getLayoutParams();
                params.height = CommonUtils.dpToPx(context, 84);
                viewHolder.poiThumbnailPhotoLayout.requestLayout();
            }
        }
    }

    /**
     * Applies the text, background drawable and text color together. The caller passes the same
     * "+" text it has already set.
     */
    private void setOfferTag(TextView textView, int textColor, int drawableId, String description) {
        textView.setText(description);
        textView.setBackgroundResource(drawableId);
        textView.setTextColor(textColor);
    }

    /**
     * Caches every view of the row once per inflated layout, so binds only set values. The nested
     * offer list and its adapter live as long as the holder.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView doorPhoto;
        private final NetworkImageView poiPhoto;
        private final TextView poiName;
        private final TextView poiAddress;
        private final TextView date;
        private final TextView week;
        private final TextView time;
        private final TextView time1;
        private final TextView seatCount;
        private final TextView dinerInfo;
        private final TextView bookingStatus;

        private final View bookingFlowResult;
        private final TextView resultTitle;
        private final TextView resultContent;
        private final View bookingRefLayout;
        private final TextView bookingRefNo;
        private final View depositView;
        private final TextView deposit;
        private final RecyclerView offerRecyclerView;
        private final NorviTixRecyclerViewAdapter offerAdapter;
        private final View doorPhotoBg;
        private final View poiThumbnailPhotoLayout;
        private final View poiClickBg;
        private final TextView asiaMilesPointCount;

        public ViewHolder(View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            doorPhoto = (NetworkImageView) itemView.findViewById(R.id.door_photo);
            poiPhoto = (NetworkImageView) itemView.findViewById(R.id.poi_photo);
            poiName = (TextView) itemView.findViewById(R.id.poi_name);
            poiAddress = (TextView) itemView.findViewById(R.id.poi_address);
            date = (TextView) itemView.findViewById(R.id.date);
            week = (TextView) itemView.findViewById(R.id.week);
            time = (TextView) itemView.findViewById(R.id.time);
            time1 = (TextView) itemView.findViewById(R.id.time1);
            seatCount = (TextView) itemView.findViewById(R.id.seat_count);
            dinerInfo = (TextView) itemView.findViewById(R.id.diner_info);
            bookingStatus = (TextView) itemView.findViewById(R.id.booking_status);

            // The door photo sits on a black background with its drawable's alpha set to 0xb2, so
            // the overlaid text stays readable over the photo.
            doorPhoto.setBackgroundColor(doorPhoto.getContext().getResources().getColor(android.R.color.black));
            doorPhoto.getDrawable().setAlpha(0xb2);

            bookingFlowResult = itemView.findViewById(R.id.confirmation_view);
            resultTitle = (TextView) itemView.findViewById(R.id.result_title);
            resultContent = (TextView) itemView.findViewById(R.id.result_content);
            bookingRefLayout = itemView.findViewById(R.id.booking_ref_layout);
            bookingRefNo = (TextView) itemView.findViewById(R.id.booking_ref_no);
            depositView = itemView.findViewById(R.id.deposit_view);
            deposit = (TextView) itemView.findViewById(R.id.deposit);
            offerRecyclerView = (RecyclerView) itemView.findViewById(R.id.offer_recycler_view);
            // One adapter per holder, reused across binds. onBindViewHolder clears and refills it
            // instead of replacing it.
            offerAdapter = new NorviTixRecyclerViewAdapter();
            offerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each offer row is spaced by a CommonItemDecoration built with the arguments 0, 16,
            // 0, 0 and true, in a vertical linear list.
            offerRecyclerView.addItemDecoration(new CommonItemDecoration(0, 16, 0, 0, true, context));
            offerRecyclerView.setAdapter(offerAdapter);
            doorPhotoBg = itemView.findViewById(R.id.door_photo_bg);
            poiThumbnailPhotoLayout = itemView.findViewById(R.id.poi_photo_layout);
            poiClickBg = itemView.findViewById(R.id.poi_click_bg);
            asiaMilesPointCount = (TextView) itemView.findViewById(R.id.asia_miles_point_count);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            doorPhoto.setOnClickListener(null);
            poiClickBg.setOnClickListener(null);
        }
    }
}
