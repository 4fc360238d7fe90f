/*
 * Binds the header row of a booking detail list: the venue photo and address, the date and time,
 * the diner contact, special requests, a status tag, the deposit, a retention offer, a points
 * line, and a nested list of offers with a redeem button and a promo code. The item is built from
 * one BookingModel and a set of listeners supplied by its owner. onBindViewHolder runs a fixed
 * sequence of setup steps, and each step reads the model and sets text, visibility and listeners
 * on views cached by the inner ViewHolder. Later steps read visibilities chosen by earlier ones,
 * so the call order matters, and the door photo sizing waits for a layout pass before it measures.
 * ViewHolder.onViewRecycled detaches several of the click listeners set during binding.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.BlurImageView;
import com.norvitix.android.ui.activity.widget.FullStaggeredGridLayoutManager;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;

import java.util.ArrayList;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Urls;
import unnamed.SpanUtils;
import java.util.Arrays;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.BookingCancelReasonEnum;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum;
import com.norvitix.android.ui.enums.TMOfferWalletStatusEnum;
import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.DateTextUtils;
import unnamed.SpanTextHelper;
import unnamed.StringUtils;
import com.norvitix.android.network.models.PoiModel;

/**
 * The item's fields are fixed at construction, and each bind rewrites the whole header from
 * bookingModel.
 */
public class BookingDetailHeadItem extends NorviTixRecyclerViewItem<BookingDetailHeadItem.ViewHolder> {
    /**
     * Read by every setup step: poi, status, offers, retentionOffers, promoCodes, point totals and
     * the diner and deposit fields.
     */
    private BookingModel bookingModel;
    /**
     * Listeners are only stored here and are attached during binding. marketingOfferClickListener
     * goes to every marketing-campaign offer row. offerClickListener and redeemOfferClickListener
     * go to the single redeem offer row, and redeemOfferClickListener also goes to btnRedeem.
     */
    private View.OnClickListener marketingOfferClickListener;
    private View.OnClickListener offerClickListener;
    private View.OnClickListener redeemOfferClickListener;
    /**
     * Both retention listeners find the first retention offer as the tapped view's tag.
     */
    private View.OnClickListener retentionOfferShareListener;
    private View.OnClickListener retentionOfferBookingListener;
    /**
     * Link span for the no-show appeal prompt, passed to SpanUtils.setTextWithLink.
     */
    private ClickableSpan clickableSpan;
    /**
     * Attached to both the door photo and the poiClickBg area, so a tap on either reaches the same
     * handler.
     */
    private View.OnClickListener poiClickListener;
    private View.OnClickListener uberOnClickListener;
    private View.OnClickListener editBookingOnCLickListener;
    private View.OnClickListener cancelBookingOnCLickListener;
    /**
     * Attached to the promo code layout only when the first promo code has a url; that code is the
     * layout's tag.
     */
    private View.OnClickListener promoCodeClickListener;
    /**
     * amlOnClickListener goes to amlIcon only when the points line shows and the venue country has
     * isAmlEnabled; tncClickListener goes to the whole points line.
     */
    private View.OnClickListener amlOnClickListener;
    private View.OnClickListener tncClickListener;
    /**
     * Attached to the deposit line whenever deposit is positive.
     */
    private View.OnClickListener depositClickListener;

    /**
     * Stores references only and does no view work, so the item can be created before any row
     * exists. Binding hands each listener to setOnClickListener as it is, so a null listener
     * leaves that view with no click handler.
     */
    public BookingDetailHeadItem(BookingModel bookingModel,
                                 View.OnClickListener marketingOfferClickListener,
                                 View.OnClickListener offerClickListener,
                                 View.OnClickListener redeemOfferClickListener,
                                 View.OnClickListener retentionOfferShareListener,
                                 View.OnClickListener retentionOfferBookingListener,
                                 ClickableSpan clickableSpan,
                                 View.OnClickListener poiClickListener,
                                 View.OnClickListener uberOnClickListener,
                                 View.OnClickListener editBookingOnCLickListener,
                                 View.OnClickListener cancelBookingOnCLickListener,
                                 View.OnClickListener promoCodeClickListener,
                                 View.OnClickListener amlOnClickListener,
                                 View.OnClickListener tncClickListener,
                                 View.OnClickListener depositClickListener) {
        super();
        this.bookingModel = bookingModel;
        this.marketingOfferClickListener = marketingOfferClickListener;
        this.offerClickListener = offerClickListener;
        this.redeemOfferClickListener = redeemOfferClickListener;
        this.retentionOfferShareListener = retentionOfferShareListener;
        this.retentionOfferBookingListener = retentionOfferBookingListener;
        this.clickableSpan = clickableSpan;
        this.poiClickListener = poiClickListener;
        this.uberOnClickListener = uberOnClickListener;
        this.editBookingOnCLickListener = editBookingOnCLickListener;
        this.cancelBookingOnCLickListener = cancelBookingOnCLickListener;
        this.promoCodeClickListener = promoCodeClickListener;
        this.amlOnClickListener = amlOnClickListener;
        this.tncClickListener = tncClickListener;
        this.depositClickListener = depositClickListener;
    }

    // The offer list holds DoorPhoto entries, the POI a PhotoModel (as BookingSuccessOffersItem.toDoorPhoto).
    private static DoorPhoto toDoorPhoto(PhotoModel photo) {
        // Null in, null out. A photo whose urls is null yields a DoorPhoto with urls unset, while
        // url is still copied.
        if (photo == null) return null;
        DoorPhoto doorPhoto = new DoorPhoto();
        if (photo.getUrls() != null) {
            // Builds a new Urls from the five size getters in the order full, standard, thumbnail,
            // icon, thumbnail gif.
            doorPhoto.urls = new Urls(photo.getUrls().getFull(), photo.getUrls().getStandard(),
                    photo.getUrls().getThumbnail(), photo.getUrls().getIcon(), photo.getUrls().getThumbnailGif());
        }
        doorPhoto.url = photo.getUrl();
        return doorPhoto;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        // Each inflated row gets one holder, which looks up all header views once.
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        // The row's context, used for strings, colors, dp conversion and manager lookups in the
        // setup steps.
        Context context = viewHolder.itemView.getContext();

        // Order matters. resetDoorphotoLayout's deferred listener checks whether cancelReason and
        // retentionOfferLayout are VISIBLE, so setupBookingStatus and setupRetentionOffer must run
        // before it. setupBookingStatus may change noShowPromat's visibility, which
        // setupOfferSeparate reads last.
        setupPoiInfo(context, bookingModel.poi);
        setupRetentionOffer(context);
        setupBookingDate(context);
        setupEditBooking();
        setupDinnerInfo(context);
        setupSpecialRequest(context);
        setupBookingStatus(context);
        setupBookingDeposit(context);
        // Also decides the points line, the nested offer rows, the redeem button, the promo code
        // and the no-offer message.
        setupBookingOfferList();
        resetDoorphotoLayout(context);
        setupOfferSeparate();
    }

    private void setupPoiInfo(Context context, PoiModel poi) {
        // The placeholder is set before any load, so the thumbnail slot shows it while the network
        // image arrives.
        viewHolder.poiPhoto.setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.booking_success_head_item_get_drawable));
        // With no POI the venue views are hidden. The btnUber block below still runs, because it
        // depends only on bookingModel.
        if (poi != null) {
            // Both images come from the same door photo: the full size goes to doorPhoto and the
            // thumbnail to poiPhoto, both cropped to fill.
            if (poi.doorPhoto != null && poi.doorPhoto.urls != null) {
                viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.doorPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                viewHolder.doorPhoto.setCallback(
                        new ImageLoadingTimeControllerListener<Boolean>() {
                            @Override
                            public void onCallback(Boolean bSuccess) {
                                // If the full image fails, the backdrop falls back to a flat color
                                // instead of staying empty.
                                if (!bSuccess) {
                                    viewHolder.doorPhoto.setImageResource(R.color.booking_success_head_item_color);
                                }
                            }
                        })
                        .loadImageUrl(poi.doorPhoto.urls.full);

                viewHolder.poiPhoto.setCallback(
                        new ImageLoadingTimeControllerListener<Boolean>() {
                            @Override
                            public void onCallback(Boolean bSuccess) {
                                // If the thumbnail fails, poiPhoto is hidden entirely for this
                                // bind.
                                if (!bSuccess) {
                                    viewHolder.poiPhoto.setVisibility(View.GONE);
                                }
                            }
                        })
                        .loadImageUrl(poi.doorPhoto.urls.thumbnail);
            } else {
                // Without door photo urls, the row uses a color backdrop, a background on
                // poiPhoto's parent and a fixed icon instead. The parent must be a FrameLayout, or
                // the cast throws ClassCastException.
                viewHolder.doorPhoto.setImageResource(R.color.booking_success_head_item_color);
                ((FrameLayout) viewHolder.poiPhoto.getParent()).setBackgroundResource(R.drawable.booking_success_head_item_set_background_resource);
                // The icon is scaled to 80 by 80 dp. CENTER_INSIDE shows it whole and shrinks it
                // only if the slot is smaller.
                viewHolder.poiPhoto.setImageDrawable(
                        DateTextUtils.scaleDrawable(viewHolder.poiPhoto.getContext(),
                                R.drawable.booking_success_head_item_get_scaled_drawable,
                                CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 80),
                                CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 80)));
                viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            viewHolder.poiName.setText(poi.name);
            // For the four languages in this list, the district is put directly before the address
            // with no separator. For other languages the address comes first, then a comma and the
            // district. Example: districtName "D" and address "1 Road" give "D1 Road" in the first
            // case and "1 Road, D" in the second.
            List<String> list = Arrays.asList(context.getString(R.string.language_zh_tw),
                    context.getString(R.string.language_zh_cn),
                    context.getString(R.string.language_ja),
                    context.getString(R.string.language_zh_hk));
            // Compared by exact string equality with the language value from the setting manager.
            if (list.contains(NorviTixApplication.getInstance().getSettingManager().getLanguage())) {
                viewHolder.poiAddress.setText(poi.districtName + poi.address);
            } else {
                viewHolder.poiAddress.setText(poi.address + ", " + poi.districtName);
            }
            // The seat count is shown as plain text through String.valueOf.
            viewHolder.seatCount.setText(String.valueOf(bookingModel.seat));
            // The same listener goes on the backdrop and on poiClickBg; poiClickBg's bounds are
            // set later in resetDoorphotoLayout.
            viewHolder.doorPhoto.setOnClickListener(poiClickListener);
            viewHolder.poiClickBg.setOnClickListener(poiClickListener);
        } else {
            viewHolder.doorPhoto.setVisibility(View.GONE);
            viewHolder.poiPhoto.setVisibility(View.GONE);
            viewHolder.poiName.setVisibility(View.GONE);
            viewHolder.poiAddress.setVisibility(View.GONE);
            viewHolder.seatCount.setVisibility(View.GONE);
        }

        if (bookingModel != null) {
            //show uber
            boolean isUberEnabled = RegionManager.getInstance(viewHolder.itemView.getContext()).getCountry(bookingModel.regionId) != null ? RegionManager.getInstance(viewHolder.itemView.getContext()).getCountry(bookingModel.regionId).isUberEnabled : false;
            // isNotPending is false only for the Pending, WaitingDeposit and PendingEdit statuses.
            boolean isNotPending = (bookingModel.status != BookingStatusEnum.Pending.value() && bookingModel.status != BookingStatusEnum.WaitingDeposit.value() && bookingModel.status != BookingStatusEnum.PendingEdit.value());

            // btnUber shows only when the region enables it and the status is one of those three.
            // For example, a Confirm booking in an enabled region hides the button.
            viewHolder.btnUber.setVisibility(isUberEnabled && !isNotPending ? View.VISIBLE : View.GONE);
        }

        // The listener is attached even when the button is hidden or bookingModel is null.
        viewHolder.btnUber.setOnClickListener(uberOnClickListener);
    }

    private void setupEditBooking() {
        // There are four cases from isEditable and isCancellable: both, edit only, cancel only, or
        // neither. In the both case the two buttons keep their current visibility and only get
        // their listeners.
        if (bookingModel.isEditable && bookingModel.isCancellable) {
            viewHolder.editBookingLayout.setVisibility(View.VISIBLE);
            viewHolder.editBooking.setOnClickListener(editBookingOnCLickListener);
            viewHolder.cancelBooking.setOnClickListener(cancelBookingOnCLickListener);
        } else if (bookingModel.isEditable) {
            viewHolder.editBookingLayout.setVisibility(View.VISIBLE);
            viewHolder.editBooking.setVisibility(View.VISIBLE);
            viewHolder.editBooking.setOnClickListener(editBookingOnCLickListener);
            viewHolder.cancelBooking.setVisibility(View.GONE);
        } else if (bookingModel.isCancellable) {
            viewHolder.editBookingLayout.setVisibility(View.VISIBLE);
            viewHolder.editBooking.setVisibility(View.GONE);
            viewHolder.cancelBooking.setVisibility(View.VISIBLE);
            viewHolder.cancelBooking.setOnClickListener(cancelBookingOnCLickListener);
        } else {
            // With neither flag the whole edit and cancel row is hidden, and the buttons'
            // listeners are left as they were.
            viewHolder.editBookingLayout.setVisibility(View.GONE);
        }
    }

    private void setupRetentionOffer(Context context) {
        // The block is hidden when there is no retention offer, or when a cancelled booking has a
        // non-Default cancel reason. A cancellation with the Default reason still shows the offer.
        if (bookingModel.retentionOffers == null || bookingModel.retentionOffers.isEmpty()
                || (bookingModel.status == BookingStatusEnum.Cancel.value()
                && bookingModel.cancelReasonType != BookingCancelReasonEnum.Default.value())) {
            viewHolder.retentionOfferLayout.setVisibility(View.GONE);
        } else {
            viewHolder.retentionOfferLayout.setVisibility(View.VISIBLE);
            // Only the first retention offer is shown.
            TMOfferModel offerModel = bookingModel.retentionOffers.get(0);
            viewHolder.retentionOfferName.setText(offerModel.title);
            // Three offer states set the status icon and line. Expired shows the wallet expiry
            // date. Active-and-redeemed adds the redeemed icon and shows the redeem date. Active
            // then depends on the wallet status. All dates use the yyyy-MM-dd pattern with a null
            // third argument.
            if (offerModel.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_EXPIRED.value()) {
                viewHolder.retentionOfferStatusLayout.setVisibility(View.VISIBLE);
                viewHolder.retentionOfferStatus.setVisibility(View.VISIBLE);
                viewHolder.retentionOfferStatus.setImageResource(R.drawable.retention_offer_status_image_037b);
                viewHolder.retentionOfferExpireOrClmaimedText.setText(context.getString(R.string.booking_detail_retention_offer_intro_expired,
                        CommonUtils.formatDate(offerModel.offerWalletExpireTime, "yyyy-MM-dd", null)));
                // The status line and the booking action exclude each other: wherever the status
                // layout is shown, the booking action layout is hidden, and the reverse holds in
                // the can-book case.
                viewHolder.bookingLayout.setVisibility(View.GONE);
            } else if (offerModel.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE_AND_REDEEMED.value()) {
                viewHolder.retentionOfferStatus.setVisibility(View.VISIBLE);
                viewHolder.retentionOfferStatus.setImageResource(R.drawable.retention_offer_status_image_0382);
                viewHolder.retentionOfferStatusLayout.setVisibility(View.VISIBLE);
                viewHolder.retentionOfferRedeemedIcon.setVisibility(View.VISIBLE);
                viewHolder.retentionOfferExpireOrClmaimedText.setText(context.getString(R.string.booking_detail_retention_offer_intro_redeemed,
                        CommonUtils.formatDate(offerModel.redeemTime, "yyyy-MM-dd", null)));
                viewHolder.bookingLayout.setVisibility(View.GONE);
            } else if (offerModel.currentStatus == OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value()) {
                // A disabled wallet shows the claim line with the transfer date.
                if (offerModel.offerWalletStatus == TMOfferWalletStatusEnum.TMOfferWalletStatusDisabled.value()) {
                    viewHolder.retentionOfferStatus.setVisibility(View.VISIBLE);
                    viewHolder.retentionOfferStatus.setImageResource(R.drawable.retention_offer_status_image_037a);
                    viewHolder.retentionOfferStatusLayout.setVisibility(View.VISIBLE);
                    viewHolder.retentionOfferExpireOrClmaimedText.setText(context.getString(R.string.booking_detail_retention_offer_intro_claim,
                            CommonUtils.formatDate(offerModel.transferTime, "yyyy-MM-dd", null)));
                    viewHolder.bookingLayout.setVisibility(View.GONE);
                } else if (offerModel.offerWalletStatus == TMOfferWalletStatusEnum.TMOfferWalletStatusCanBook.value()) {
                    // Can-book hides the status line and shows the booking action, plus sharing if
                    // share text exists. The offer is set as the tag on each button the listeners
                    // receive.
                    viewHolder.bookingLayout.setVisibility(View.VISIBLE);
                    viewHolder.retentionOfferStatusLayout.setVisibility(View.GONE);

                    // Sharing needs shareMessages and a non-empty large message; otherwise the
                    // share button is hidden.
                    if (offerModel.shareMessages == null || StringUtils.isEmpty(offerModel.shareMessages.large)) {
                        viewHolder.retentionOfferShare.setVisibility(View.GONE);
                    } else {
                        viewHolder.retentionOfferShare.setVisibility(View.VISIBLE);
                        viewHolder.retentionOfferShare.setOnClickListener(retentionOfferShareListener);
                        viewHolder.retentionOfferShare.setTag(offerModel);
                    }

                    viewHolder.retentionOfferBooking.setTag(offerModel);
                    viewHolder.retentionOfferBooking.setOnClickListener(retentionOfferBookingListener);
                }
            }
        }
    }

    private void setupBookingDate(Context context) {
        // weekday holds a fixed label string, not a computed day. date gets DateTextFormatter's
        // relative day text for bookingDate.
        String weekday = viewHolder.itemView.getContext().getString(R.string.tablemap_booking_date);
        viewHolder.date.setText(DateTextFormatter.getRelativeDayText(context, bookingModel.bookingDate, null));
        viewHolder.week.setText(weekday);

        // timeSlot is shown as stored, and time1 gets the fixed time label.
        viewHolder.time.setText(bookingModel.timeSlot);
        viewHolder.time1.setText(R.string.tablemap_booking_time);
    }

    private void setupDinnerInfo(Context context) {
        // The fallback area code is shown when no phone area entry matches the user's area code
        // id.
        String code = "852";
        List<PhoneAreaModel> phoneAreaModelList = RegionManager.getInstance(context).getPhoneAreaList();
        // userInfo is used only when dinerInfo is null; otherwise dinerInfo takes its place.
        BookingTimeSlotModel.BookingTimeSlotUserInfo userInfo = bookingModel.userInfo;
        if (null != bookingModel.dinerInfo) {
            userInfo = bookingModel.dinerInfo;
        }
        // The name and phone line needs a name, a phone and a loaded phone area list. The email
        // line below is decided separately and can show even when this line is hidden.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.name) && !StringUtils.isEmpty(userInfo.phone)
                && phoneAreaModelList != null) {
            viewHolder.dinerInfo.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            // title 1 selects the mr_name format; any other value, 0 included, selects ms_name.
            if (userInfo.title == 1) {
                builder.append(context.getString(R.string.mr_name, userInfo.name));
            } else {
                builder.append(context.getString(R.string.ms_name, userInfo.name));
            }
            // The loop has no break, so if several entries share the id the last one wins, and an
            // unmatched id keeps the fallback. Example: title 1, phone "12345678" and a matching
            // code 44 give the mr_name text followed by " (+44 12345678)".
            for (PhoneAreaModel phoneAreaModel : phoneAreaModelList) {
                if (userInfo.phoneAreaCode == phoneAreaModel.phoneAreaCodeId) {
                    code = String.valueOf(phoneAreaModel.phoneAreaCode);
                }
            }
            builder.append(" (+").append(code).append(" ").append(userInfo.phone).append(")");
            viewHolder.dinerInfo.setText(builder.toString());
        } else {
            viewHolder.dinerInfo.setVisibility(View.GONE);
        }
        // When shown, the line is the email label and the address joined by one space. A null
        // userInfo hides it.
        if (userInfo == null || StringUtils.isEmpty(userInfo.email)) {
            viewHolder.emial.setVisibility(View.GONE);
        } else {
            viewHolder.emial.setVisibility(View.VISIBLE);
            viewHolder.emial.setText(context.getString(R.string.contactus_email_booking_message) + " " + userInfo.email);
        }
    }

    private void setupSpecialRequest(Context context) {
        // Builds a comma-separated list: tag names first, then the free-text remark. Example: tags
        // "A" and "B" with remark "C" give "A, B, C"; a remark alone gives "C".
        StringBuilder content = new StringBuilder();
        if (bookingModel.specialRequestTags != null && !bookingModel.specialRequestTags.isEmpty()) {
            for (BookingTimeSlotModel.BookingTimeSlotSpecialRequest specialRequest : bookingModel.specialRequestTags) {
                if (content.length() > 0) {
                    content.append(", ");
                }
                content.append(specialRequest.name);
            }
        }

        if (!StringUtils.isEmpty(bookingModel.remark)) {
            if (content.length() > 0) {
                content.append(", ");
            }
            content.append(bookingModel.remark);
        }

        // The line shows only when at least one tag or the remark added text, and it is prefixed
        // by the label and a space.
        if (content.length() > 0) {
            viewHolder.specialRequest.setVisibility(View.VISIBLE);
            viewHolder.specialRequest.setText(context.getString(R.string.booking_detail_special_request) + " " + content.toString());
        } else {
            viewHolder.specialRequest.setVisibility(View.GONE);
        }

        // Allergies get their own line, with a colon and a space after the label.
        if (!StringUtils.isEmpty(bookingModel.allergies)) {
            viewHolder.allergies.setVisibility(View.VISIBLE);
            viewHolder.allergies.setText(context.getString(R.string.book_now_food_allergies) + ": " +
                    bookingModel.allergies);
        } else {
            viewHolder.allergies.setVisibility(View.GONE);
        }
    }

    private void setupBookingStatus(Context context) {
        // Picks the tag text, color and background for the status, shows the cancel reason when
        // there is one, then adjusts the header spacing and the reference number line.
        String bookingStatus = "";
        // textcolor starts as a color resource id. Every branch that calls setOfferTag first
        // replaces it with a resolved color from getColor, which is what setTextColor takes.
        int textcolor = R.color.un_bookmarked_text_color;
        // The default tag background, used only by the Confirm branch and swapped when the booking
        // earned base points.
        int resId = R.drawable.booking_success_head_item_set_offer_tag;
        if (bookingModel.status == BookingStatusEnum.Cancel.value()) {
            viewHolder.bookingStatus.setVisibility(View.VISIBLE);
            bookingStatus = context.getString(R.string.my_booking_cancelled);
            textcolor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);

            // With a Default reason, this branch leaves cancelReason's visibility untouched.
            if (bookingModel.cancelReasonType != BookingCancelReasonEnum.Default.value()) {
                viewHolder.cancelReason.setVisibility(View.VISIBLE);
                // CapacityFull and DinnerRequest show their fixed text, with the free text added
                // after a comma when present. Others needs free text and formats it into its
                // string. Any other combination makes the line INVISIBLE.
                if (bookingModel.cancelReasonType == BookingCancelReasonEnum.CapacityFull.value()) {
                    if (!StringUtils.isEmpty(bookingModel.cancelReasonFreeText)) {
                        viewHolder.cancelReason.setText(context.getString(R.string.my_booking_cancelled_reason_capacity_full) + ", " + bookingModel.cancelReasonFreeText);
                    } else {
                        viewHolder.cancelReason.setText(R.string.my_booking_cancelled_reason_capacity_full);
                    }
                } else if (bookingModel.cancelReasonType == BookingCancelReasonEnum.DinnerRequest.value()) {
                    if (!StringUtils.isEmpty(bookingModel.cancelReasonFreeText)) {
                        viewHolder.cancelReason.setText(context.getString(R.string.my_booking_cancelled_reason_dinner_request) + ", " + bookingModel.cancelReasonFreeText);
                    } else {
                        viewHolder.cancelReason.setText(R.string.my_booking_cancelled_reason_dinner_request);
                    }
                } else if (bookingModel.cancelReasonType == BookingCancelReasonEnum.Others.value()
                        && !StringUtils.isEmpty(bookingModel.cancelReasonFreeText)) {
                    viewHolder.cancelReason.setText(
                            context.getString(R.string.my_booking_cancelled_reason_others, bookingModel.cancelReasonFreeText)
                    );
                } else {
                    // INVISIBLE rather than GONE keeps the view's space. resetDoorphotoLayout
                    // counts cancelReason only when it is VISIBLE.
                    viewHolder.cancelReason.setVisibility(View.INVISIBLE);
                }
            }

            if (!StringUtils.isEmpty(bookingStatus)) {
                setOfferTag(viewHolder.bookingStatus,
                        textcolor, R.drawable.booking_detail_head_item_set_offer_tag_020a,
                        bookingStatus);
            } else {
                viewHolder.bookingStatus.setVisibility(View.GONE);
            }
        } else if (bookingModel.status == BookingStatusEnum.NoShow.value()) {
            viewHolder.bookingStatus.setVisibility(View.VISIBLE);
            viewHolder.cancelReason.setVisibility(View.INVISIBLE);
            bookingStatus = context.getString(R.string.my_booking_no_show);
            textcolor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);

            if (!StringUtils.isEmpty(bookingStatus)) {
                setOfferTag(viewHolder.bookingStatus,
                        textcolor, R.drawable.booking_detail_head_item_set_offer_tag_020a,
                        bookingStatus);
            } else {
                viewHolder.bookingStatus.setVisibility(View.GONE);
            }
            // The appeal prompt is configured only for NoShow bookings.
            setupNoSHowPromat();
        } else if (bookingModel.status == BookingStatusEnum.AwaitingConfirm.value()) {
            viewHolder.bookingStatus.setVisibility(View.VISIBLE);
            viewHolder.cancelReason.setVisibility(View.INVISIBLE);
            bookingStatus = context.getString(R.string.my_booking_awaitng_reply);
            textcolor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);
            // AwaitingConfirm and WaitingDeposit use another tag background and call setOfferTag
            // without the empty check that the other branches make.
            setOfferTag(viewHolder.bookingStatus,
                    textcolor, R.drawable.booking_detail_head_item_set_offer_tag_00e8,
                    bookingStatus);
        } else if (bookingModel.status == BookingStatusEnum.WaitingDeposit.value()) {
            viewHolder.bookingStatus.setVisibility(View.VISIBLE);
            viewHolder.cancelReason.setVisibility(View.INVISIBLE);
            bookingStatus = context.getString(R.string.my_booking_waiting_deposit);
            textcolor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);
            setOfferTag(viewHolder.bookingStatus,
                    textcolor, R.drawable.booking_detail_head_item_set_offer_tag_00e8,
                    bookingStatus);
        } else {
            viewHolder.cancelReason.setVisibility(View.INVISIBLE);
            // Only Confirm gets a tag in this branch, labelled with my_booking_attended. Other
            // statuses, such as Pending, leave bookingStatus empty and the tag hidden.
            if (bookingModel.status == BookingStatusEnum.Confirm.value()) {
                bookingStatus = context.getString(R.string.my_booking_attended);
                if (bookingModel.basePointForMember > 0) {
                    // A positive basePointForMember switches the Confirm tag to a different
                    // background.
                    resId = R.drawable.res_id_0205;
                }
                textcolor = viewHolder.bookingStatus.getContext().getResources().getColor(R.color.un_bookmarked_text_color);
                viewHolder.bookingStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bookingStatus.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(bookingStatus)) {
                setOfferTag(viewHolder.bookingStatus,
                        textcolor, resId,
                        bookingStatus);
            } else {
                viewHolder.bookingStatus.setVisibility(View.GONE);
            }

        }

        // With no tag, the booking_detail_tmp view loses its top margin and the venue photo block
        // is set to 84 dp. That matches the 84 dp that resetDoorphotoLayout uses to center the
        // block on the backdrop's bottom edge. booking_detail_tmp must sit in a LinearLayout, or
        // the cast throws.
        if (viewHolder.bookingStatus.getVisibility() == View.GONE) {
            ((LinearLayout.LayoutParams) viewHolder.itemView.findViewById(R.id.booking_detail_tmp).getLayoutParams()).topMargin = 0;
            viewHolder.itemView.findViewById(R.id.booking_detail_tmp).requestLayout();

            viewHolder.poiPhotoLayout.getLayoutParams().height = CommonUtils.dpToPx(context, 84);
            viewHolder.poiPhotoLayout.requestLayout();
        }

        // The reference line shows only when bookingRefId is non-empty.
        if (!StringUtils.isEmpty(bookingModel.bookingRefId)) {
            viewHolder.bookingRefNo.setVisibility(View.VISIBLE);
            viewHolder.bookingRefNo.setText(context.getString(R.string.coupon_reference, bookingModel.bookingRefId));
        } else {
            viewHolder.bookingRefNo.setVisibility(View.GONE);
        }
    }


    private void setupNoSHowPromat() {
        // The prompt shows only when an appeal url exists. The text is first set to the raw url,
        // and then SpanUtils.setTextWithLink gets the appeal sentence, the link phrase, two colors
        // and clickableSpan.
        if (!StringUtils.isEmpty(bookingModel.noShowAppealUrl)) {
            viewHolder.noShowPromat.setVisibility(View.VISIBLE);
            viewHolder.noShowPromat.setText(bookingModel.noShowAppealUrl);
            SpanUtils.setTextWithLink(viewHolder.noShowPromat,
                    viewHolder.noShowPromat.getContext().getString(R.string.booking_detail_status_noshow_appeal),
                    viewHolder.noShowPromat.getContext().getString(R.string.booking_detail_status_noshow_appeal_click_here),
                    R.color.newsfeed_like_string_delegate_color,
                    R.color.combo_sticky_headers_adapter_color_0109,
                    clickableSpan,
                    true);
        } else {
            viewHolder.noShowPromat.setVisibility(View.GONE);
        }
    }

    private void setupBookingDeposit(Context context) {
        // The deposit line shows only for a positive deposit.
        if (bookingModel.deposit > 0) {
            viewHolder.deposit.setVisibility(View.VISIBLE);
            viewHolder.deposit.setOnClickListener(depositClickListener);
            // The currency sign is the first price range's sign for the booking's region, with a
            // fallback string when the list is null or empty.
            List<CountryModel.PriceRange> list = RegionManager.getInstance(context).getPriceRanges(bookingModel.regionId);
            String unitPrice = "HK$";
            if (list != null && list.size() > 0) {
                unitPrice = list.get(0).sign;
            }
            // The deposit is appended to the sign as string concatenation renders it, and the
            // result follows either the waiting label or the paid label.
            unitPrice += bookingModel.deposit;

            // WaitingDeposit and PendingEdit count as unpaid; every other status shows the paid
            // label.
            if (bookingModel.status == BookingStatusEnum.WaitingDeposit.value()
                    || bookingModel.status == BookingStatusEnum.PendingEdit.value()) {
                viewHolder.deposit.setText(context.getString(R.string.booking_detail_waiting_deposit) + " " + unitPrice);
            } else {
                viewHolder.deposit.setText(context.getString(R.string.tablemap_booking_deposit_paid) + " " + unitPrice);

            }
        } else {
            viewHolder.deposit.setVisibility(View.GONE);
        }
    }

    private void setupBookingOfferList() {
        // charSequence holds the points part alone so it can be styled separately. It stays an
        // empty String when there are no base points.
        CharSequence charSequence = "";
        SpannableStringBuilder finalStr = new SpannableStringBuilder();
        // The "*" marks where the miles icon goes; an image span covers it further down.
        if (bookingModel.baseAsiaMilesPointForMember > 0) {
            finalStr.append("*").append(String.valueOf(bookingModel.baseAsiaMilesPointForMember));
        }
        // Example: 300 miles and 50 points build "*300 /  50 " plus the points label. With points
        // only, the text starts with a space.
        if (bookingModel.basePointForMember > 0) {
            if (finalStr.length() > 0) {
                finalStr.append(" / ");
            }
            charSequence = (" " + bookingModel.basePointForMember + " " + viewHolder.context.getString(R.string.my_booking_points));
            finalStr.append(charSequence);
        }

        if (finalStr.length() > 0) {
            viewHolder.pointLayout.setVisibility(View.VISIBLE);
            // getString formats finalStr into the points template as plain text, so styling is
            // applied afterwards on formatStr.
            String formatStr = viewHolder.context.getString(R.string.booking_detail_points_miles, finalStr);

            SpannableStringBuilder spannableStringBuilder;
            // The cast holds because charSequence is only ever assigned String values. When points
            // exist, SpanTextHelper styles that substring inside formatStr with sizes 16 and 16
            // and the two colors.
            if (!StringUtils.isEmpty((String) charSequence)) {
                spannableStringBuilder = SpanTextHelper.buildSpan(
                        formatStr,
                        (String) charSequence,
                        16,
                        16,
                        R.color.booking_success_offers_item_color_0024,
                        R.color.booking_success_offers_item_color_00cc,
                        viewHolder.context);
            } else {
                spannableStringBuilder = new SpannableStringBuilder(formatStr);
            }

            // Puts the miles icon over the first "*" in formatStr, padded 8 dp on each side by an
            // InsetDrawable. The bounds width is the icon width plus both insets. Example: a 40 px
            // icon at density 2 gets 16 px insets and 72 px bounds.
            if (bookingModel.baseAsiaMilesPointForMember > 0) {
                Drawable d = ContextCompat.getDrawable(viewHolder.context, R.drawable.booking_success_offers_item_get_drawable);
                int w = d.getIntrinsicWidth();
                int marginLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, viewHolder.context.getResources().getDisplayMetrics());
                d = new InsetDrawable(d, marginLeftRight, 0, marginLeftRight, 0);
                d.setBounds(0, 0, w + marginLeftRight + marginLeftRight, d.getIntrinsicHeight());
                ImageSpan span = new VerticalImageSpan(d);
                // The span starts and ends around the single star character.
                spannableStringBuilder.setSpan(span, formatStr.indexOf("*"), formatStr.indexOf("*") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            viewHolder.point.setText(spannableStringBuilder);
            // The whole points line opens the terms listener.
            viewHolder.pointLayout.setOnClickListener(tncClickListener);

            // The AML lookup uses the venue's regionId, while the deposit and btnUber lookups use
            // the booking's regionId. This line needs a non-null poi.
            CountryModel countryModel = RegionManager.getInstance(viewHolder.context).getCountry(bookingModel.poi.regionId);
            if (countryModel != null && countryModel.isAmlEnabled) {
                viewHolder.amlIcon.setOnClickListener(amlOnClickListener);
                viewHolder.amlIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.amlIcon.setOnClickListener(null);
                viewHolder.amlIcon.setVisibility(View.GONE);
            }
        } else {
            // With no points, the line is hidden and its listener and amlIcon's listener are
            // cleared; amlIcon's visibility is left as it is.
            viewHolder.pointLayout.setVisibility(View.GONE);
            viewHolder.pointLayout.setOnClickListener(null);
            viewHolder.amlIcon.setOnClickListener(null);
        }

        // The nested adapter is emptied and notified before it is refilled, so a rebind drops the
        // rows from the previous bind.
        viewHolder.offerAdapter.clearAll();
        viewHolder.offerAdapter.notifyDataSetChanged();

        if (bookingModel.marketCampaignOffers != null && !bookingModel.marketCampaignOffers.isEmpty()) {
            for (TMOfferModel offer : bookingModel.marketCampaignOffers) {
                // A marketing offer without its own photos borrows the venue's door photo. This
                // writes into the offer model, so the borrowed list stays on later binds.
                if ((offer.doorPhotos == null || offer.doorPhotos.isEmpty()) && bookingModel.poi != null) {
                    ArrayList<DoorPhoto> doorPhotos = new ArrayList<>();
                    doorPhotos.add(toDoorPhoto(bookingModel.poi.doorPhoto));
                    offer.doorPhotos = doorPhotos;
                }
                // Each marketing offer becomes its own row, labelled with the marketing campaign
                // string.
                viewHolder.offerAdapter.add(
                        new BookingDetailOfferItem(offer, marketingOfferClickListener, viewHolder.itemView.getContext().getString(R.string.booking_detail_marketing_campaign)));
            }
        }
        if (bookingModel.offers != null && !bookingModel.offers.isEmpty()) {
            // All regular offers share one redeem row, built from the whole booking.
            viewHolder.offerAdapter.add(new BookingDetailRedeemOfferItem(bookingModel, offerClickListener, redeemOfferClickListener));

            TMOfferModel offerModel = bookingModel.offers.get(0);
            // isOfferRedeemable is compared with enum ordinals, so its numbers must follow the
            // declaration order of BookingOfferRedeemEnum. Enable shows an enabled button tagged
            // with the offer, Disable shows a disabled button with a remark, and Invisible hides
            // the button.
            if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Enable.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.VISIBLE);
                viewHolder.btnRedeem.setTag(offerModel);
                viewHolder.btnRedeem.setOnClickListener(redeemOfferClickListener);
                viewHolder.btnRedeem.setEnabled(true);
                viewHolder.redeemEnableText.setVisibility(View.GONE);
                viewHolder.btnRedeem.setBackgroundResource(R.drawable.btn_redeem_bg_070e);
                viewHolder.redeemText.setTextColor(viewHolder.context.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
            } else if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Disable.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.VISIBLE);
                viewHolder.btnRedeem.setEnabled(false);
                viewHolder.btnRedeem.setBackgroundResource(R.drawable.btn_redeem_bg_0168);
                viewHolder.redeemText.setTextColor(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                viewHolder.redeemText.setText(R.string.coupon_redeem);
                viewHolder.redeemEnableText.setVisibility(View.VISIBLE);
                viewHolder.redeemEnableText.setText(viewHolder.context.getString(R.string.booking_detail_redeem_disabled_remark));
            } else if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Invisible.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.GONE);
            }
        }
        // Notifies again after the rows are added.
        viewHolder.offerAdapter.notifyDataSetChanged();

        // Only the first promo code is shown. It gets a tag, the listener and the next icon only
        // when it has a url.
        if (bookingModel.promoCodes != null && !bookingModel.promoCodes.isEmpty()) {
            viewHolder.promoCodeLayout.setVisibility(View.VISIBLE);

            viewHolder.promoCode.setText(bookingModel.promoCodes.get(0).title);
            if (!StringUtils.isEmpty(bookingModel.promoCodes.get(0).url)) {
                viewHolder.promoCodeLayout.setTag(bookingModel.promoCodes.get(0));
                viewHolder.promoCodeLayout.setOnClickListener(promoCodeClickListener);
                viewHolder.promoCodeNextIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.promoCodeNextIcon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.promoCodeLayout.setVisibility(View.GONE);
        }

        // Sets the button state again from the first offer, and hides the button when there are no
        // offers. An isOfferRedeemable value that matches none of the three ordinals leaves the
        // button's state unchanged.
        if (bookingModel.offers != null && !bookingModel.offers.isEmpty()) {
            TMOfferModel offerModel = bookingModel.offers.get(0);
            if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Enable.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.VISIBLE);
                viewHolder.btnRedeem.setTag(offerModel);
                viewHolder.btnRedeem.setOnClickListener(redeemOfferClickListener);
                viewHolder.btnRedeem.setEnabled(true);
                viewHolder.redeemEnableText.setVisibility(View.GONE);
                viewHolder.btnRedeem.setBackgroundResource(R.drawable.btn_redeem_bg_070e);
                viewHolder.redeemText.setTextColor(viewHolder.context.getResources().getColor(R.color.newsfeed_like_string_delegate_color));
            } else if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Disable.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.VISIBLE);
                viewHolder.btnRedeem.setEnabled(false);
                viewHolder.btnRedeem.setBackgroundResource(R.drawable.btn_redeem_bg_0168);
                viewHolder.redeemText.setTextColor(viewHolder.context.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
                viewHolder.redeemText.setText(R.string.coupon_redeem);
                viewHolder.redeemEnableText.setVisibility(View.VISIBLE);
                viewHolder.redeemEnableText.setText(viewHolder.context.getString(R.string.booking_detail_redeem_disabled_remark));
            } else if (offerModel.isOfferRedeemable == BookingOfferRedeemEnum.Invisible.ordinal()) {
                viewHolder.btnRedeem.setVisibility(View.GONE);
            }
        } else {
            viewHolder.btnRedeem.setVisibility(View.GONE);
        }

        // The nested list collapses when neither marketing offers nor regular offers produced a
        // row.
        if (viewHolder.offerAdapter.getDataCount() == 0) {
            viewHolder.offerRecyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.offerRecyclerView.setVisibility(View.VISIBLE);
        }

        // A user who is not a guest, with no offer rows and no promo code, sees a message. It uses
        // the points-only text when the points line shows and the no-offer text otherwise.
        if (viewHolder.offerRecyclerView.getVisibility() == View.GONE
                && viewHolder.promoCodeLayout.getVisibility() == View.GONE
                && !AuthStore.getIsGuest()) {
            viewHolder.noOfferMessage.setVisibility(View.VISIBLE);
            if (viewHolder.pointLayout.getVisibility() == View.GONE) {
                viewHolder.noOfferMessage.setText(R.string.book_now_no_offer_message);
            } else {
                viewHolder.noOfferMessage.setText(R.string.book_now_point_only_message);
            }
        } else {
            viewHolder.noOfferMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Sizes the backdrop after a layout pass, because it needs the measured heights of poiName,
     * cancelReason and the retention layout. It then places the venue photo block and sizes the
     * click area around it.
     */
    private void resetDoorphotoLayout(final Context context) {
        //check whether poi name height plus 10dp reaches at least 42dp
        viewHolder.poiName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first call, so the sizing runs once per
                    // bind and not on every layout pass. Below API 16 the older method name is
                    // used.
                    viewHolder.poiName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    viewHolder.poiName.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int height;
                // With a visible cancel reason, or else a visible retention layout, the height is
                // 15 dp above and below plus that view's height plus the larger of poiName height
                // + 10 dp and 42 dp. Example at density 1: poiName 20 px gives 30, which is under
                // 42, so with a 20 px reason the height is 30 + 20 + 42 = 92.
                if (viewHolder.cancelReason.getVisibility() == View.VISIBLE) {
                    if ((viewHolder.poiName.getHeight() + CommonUtils.dpToPx(context, 10)) >= CommonUtils.dpToPx(context, 42)) {
                        height = CommonUtils.dpToPx(context, 15) * 2
                                + CommonUtils.dpToPx(context, 10)
                                + viewHolder.cancelReason.getHeight()
                                + viewHolder.poiName.getHeight();
                    } else {
                        height = CommonUtils.dpToPx(context, 15) * 2
                                + viewHolder.cancelReason.getHeight()
                                + CommonUtils.dpToPx(context, 42);
                    }
                } else if (viewHolder.retentionOfferLayout.getVisibility() == View.VISIBLE) {
                    if ((viewHolder.poiName.getHeight() + CommonUtils.dpToPx(context, 10)) >= CommonUtils.dpToPx(context, 42)) {
                        height = CommonUtils.dpToPx(context, 15) * 2
                                + CommonUtils.dpToPx(context, 10)
                                + viewHolder.retentionOfferLayout.getHeight()
                                + viewHolder.poiName.getHeight();
                    } else {
                        height = CommonUtils.dpToPx(context, 15) * 2
                                + viewHolder.retentionOfferLayout.getHeight()
                                + CommonUtils.dpToPx(context, 42);
                    }
                } else {
                    // With neither view visible, the height is 40% of the screen width; for
                    // example, a 1080 px screen gives 432 px.
                    height = (int) (CommonUtils.getScreenWidth(context) * 0.4);
                }
                ViewGroup.LayoutParams params = viewHolder.doorPhoto.getLayoutParams();
                ((RelativeLayout.LayoutParams) params).height = height;
                viewHolder.doorPhoto.setLayoutParams(params);
                viewHolder.doorPhoto.requestLayout();

                // doorPhotoBg gets the same height, so the two layers line up.
                viewHolder.doorPhotoBg.getLayoutParams().height = height;
                viewHolder.doorPhotoBg.requestLayout();

                ((RelativeLayout.LayoutParams) viewHolder.poiPhotoLayout.getLayoutParams()).topMargin = params.height - CommonUtils.dpToPx(context, 84) / 2;
                viewHolder.poiPhotoLayout.requestLayout();

                // A second one-shot listener waits for the new margin to apply before it reads
                // view positions.
                viewHolder.poiPhotoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            viewHolder.poiPhotoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            viewHolder.poiPhotoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.poiClickBg.getLayoutParams();
                        int top;
                        // poiClickBg spans from the higher of the photo block's top and the name's
                        // top down to the lower of the block's bottom and the address's bottom,
                        // aligned to whichever view supplied the top. Example: block top 50, name
                        // top 60, block bottom 134 and address bottom 120 give top 50, bottom 134
                        // and height 84.
                        if (viewHolder.poiPhotoLayout.getTop() <= viewHolder.poiName.getTop()) {
                            top = viewHolder.poiPhotoLayout.getTop();
                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_photo_layout);
                        } else {
                            top = viewHolder.poiName.getTop();
                            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.poi_name);
                        }
                        int Bottom;
                        if (viewHolder.poiPhotoLayout.getBottom() >= viewHolder.poiAddress.getBottom()) {
                            Bottom = viewHolder.poiPhotoLayout.getBottom();
                        } else {
                            Bottom = viewHolder.poiAddress.getBottom();
                        }
                        layoutParams.height = Bottom - top;
                        viewHolder.poiClickBg.setLayoutParams(layoutParams);
                        // Made visible only now, once its bounds cover the venue views.
                        viewHolder.poiClickBg.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void setupOfferSeparate() {
        // The offer separator hides only when both the booking_detail_head_item_view view and the
        // no-show prompt are GONE; otherwise it shows.
        if (viewHolder.itemView.findViewById(R.id.booking_detail_head_item_view).getVisibility() == View.GONE
                && viewHolder.noShowPromat.getVisibility() == View.GONE) {
            viewHolder.itemView.findViewById(R.id.booking_detail_offer_separate).setVisibility(View.GONE);
        } else {
            viewHolder.itemView.findViewById(R.id.booking_detail_offer_separate).setVisibility(View.VISIBLE);
        }
    }

    /**
     * drawable is a background resource id; textColor must already be a resolved color.
     */
    private void setOfferTag(TextView bookingStatus, int textColor, int drawable, String bookingStatusText) {
        bookingStatus.setText(bookingStatusText);
        bookingStatus.setBackgroundResource(drawable);
        bookingStatus.setTextColor(textColor);
    }

    /**
     * A non-static inner holder that looks up every header view once and sets up the nested offer
     * list.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {

        /**
         * The row context, used by the offer list steps for strings, colors and resources.
         */
        private final Context context;
        private final BlurImageView doorPhoto;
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
        private final TextView noShowPromat;
        private final TextView bookingRefNo;
        private final TextView deposit;
        private final RecyclerView offerRecyclerView;
        /**
         * Owned by this holder and reused across binds; setupBookingOfferList clears and refills
         * it each time.
         */
        private final NorviTixRecyclerViewAdapter offerAdapter;

        private final View retentionOfferLayout;
        private final View retentionOfferStatusLayout;
        private final View bookingLayout;
        private final ImageView retentionOfferStatus;
        private final ImageView retentionOfferRedeemedIcon;
        private final TextView retentionOfferName;
        private final TextView retentionOfferExpireOrClmaimedText;
        private final TextView retentionOfferBooking;
        private final TextView retentionOfferShare;
        private final TextView cancelReason;
        private final View poiPhotoLayout;
        private final TextView btnUber;
        private final View poiClickBg;
        private final View doorPhotoBg;
        private final TextView specialRequest;
        private final Button editBooking;
        private final Button cancelBooking;
        private final View editBookingLayout;
        private final TextView emial;
        private final TextView noOfferMessage;
        private final TextView allergies;
        private final View promoCodeLayout;
        private final TextView promoCode;
        private final View promoCodeNextIcon;
        private final TextView redeemText;
        private final TextView redeemEnableText;
        private final View btnRedeem;
        /**
         * The points views and amlIcon are not final, but, like the rest, they are assigned once
         * in the constructor.
         */
        private View pointLayout;
        private TextView point;
        private View amlIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.doorPhoto = (BlurImageView) itemView.findViewById(R.id.door_photo);
            this.poiPhoto = (NetworkImageView) itemView.findViewById(R.id.poi_photo);
            this.poiName = (TextView) itemView.findViewById(R.id.poi_name);
            this.poiAddress = (TextView) itemView.findViewById(R.id.poi_address);

            this.date = (TextView) itemView.findViewById(R.id.date);
            this.week = (TextView) itemView.findViewById(R.id.week);
            this.time = (TextView) itemView.findViewById(R.id.time);
            this.time1 = (TextView) itemView.findViewById(R.id.time_1);

            this.seatCount = (TextView) itemView.findViewById(R.id.seat_count);
            this.dinerInfo = (TextView) itemView.findViewById(R.id.diner_info);
            this.bookingStatus = (TextView) itemView.findViewById(R.id.booking_status);
            // A black background sits under the door photo's initial drawable, whose alpha is
            // lowered so the black shows through. The layout must give doorPhoto a drawable, or
            // getDrawable() returns null here.
            this.doorPhoto.setBackgroundColor(this.doorPhoto.getContext().getResources().getColor(android.R.color.black));
            this.doorPhoto.getDrawable().setAlpha(178);
            this.noShowPromat = (TextView) itemView.findViewById(R.id.noshow_promat);
            this.bookingRefNo = (TextView) itemView.findViewById(R.id.booking_detail_booking_ref_no);
            this.deposit = (TextView) itemView.findViewById(R.id.booking_deposit);
            this.offerRecyclerView = (RecyclerView) itemView.findViewById(R.id.booking_detail_offer_recyclerview);
            this.offerAdapter = new NorviTixRecyclerViewAdapter();
            // A one-column vertical staggered grid. The spacing decoration is added once per
            // holder, so binds do not stack decorations.
            this.offerRecyclerView.setLayoutManager(new FullStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            offerRecyclerView.addItemDecoration(new CommonItemDecoration(0, 16, 0, 0, true, context));
            this.offerRecyclerView.setAdapter(offerAdapter);

            this.retentionOfferLayout = itemView.findViewById(R.id.booking_detail_retention_offer);
            // The background alpha is set once per holder, not on each bind.
            this.retentionOfferLayout.getBackground().setAlpha(128);
            this.retentionOfferStatusLayout = itemView.findViewById(R.id.booking_detail_retention_offer_status);
            this.bookingLayout = itemView.findViewById(R.id.booking_detail_retention_offer_booking_layout);
            this.retentionOfferStatus = (ImageView) itemView.findViewById(R.id.booking_detail_retention_offer_status_icon);
            this.retentionOfferRedeemedIcon = (ImageView) itemView.findViewById(R.id.booking_detail_retention_offer_redeemed_icon);
            this.retentionOfferName = (TextView) itemView.findViewById(R.id.booking_detail_retention_offer_name);
            this.retentionOfferExpireOrClmaimedText = (TextView) itemView.findViewById(R.id.booking_detail_retention_offer_expire_or_claimed_text);
            this.retentionOfferBooking = (TextView) itemView.findViewById(R.id.booking_detail_retention_offer_booking);
            this.retentionOfferShare = (TextView) itemView.findViewById(R.id.booking_detail_retention_offer_share_btn);

            this.cancelReason = (TextView) itemView.findViewById(R.id.reason);
            this.poiPhotoLayout = itemView.findViewById(R.id.poi_photo_layout);
            this.btnUber = (TextView) itemView.findViewById(R.id.btn_uber);
            this.poiClickBg = itemView.findViewById(R.id.poi_view);
            this.doorPhotoBg = itemView.findViewById(R.id.door_photo_bg);

            this.specialRequest = (TextView) itemView.findViewById(R.id.special_request);
            this.editBooking = (Button) itemView.findViewById(R.id.edit_booking);
            this.cancelBooking = (Button) itemView.findViewById(R.id.cancel_booking);
            this.editBookingLayout = itemView.findViewById(R.id.booking_detail_edit_layout);
            this.emial = (TextView) itemView.findViewById(R.id.email);

            this.noOfferMessage = (TextView) itemView.findViewById(R.id.booking_detail_no_offer_message);
            this.allergies = (TextView) itemView.findViewById(R.id.allergies);

            this.promoCodeLayout = itemView.findViewById(R.id.layout_promo_code);
            this.promoCode = (TextView) itemView.findViewById(R.id.txt_promo_code);
            this.promoCodeNextIcon = itemView.findViewById(R.id.icon_nextPage_promo_code);

            this.redeemText = (TextView) itemView.findViewById(R.id.booking_detail_redeem_text);
            this.redeemEnableText = (TextView) itemView.findViewById(R.id.booking_detail_disabled_text);
            this.btnRedeem = itemView.findViewById(R.id.booking_detail_redeem);
            this.pointLayout = itemView.findViewById(R.id.layout_point);
            this.point = (TextView) itemView.findViewById(R.id.txt_point);
            this.amlIcon = itemView.findViewById(R.id.icon_aml);
        }

        @Override
        public void onViewRecycled() {
            // Detaches the share, POI, btnUber, edit, cancel, points and AML listeners before the
            // holder is reused.
            super.onViewRecycled();
            retentionOfferShare.setOnClickListener(null);
            retentionOfferBooking.setOnEditorActionListener(null);
            this.doorPhoto.setOnClickListener(null);
            this.poiClickBg.setOnClickListener(null);
            this.btnUber.setOnClickListener(null);
            this.editBooking.setOnClickListener(null);
            this.cancelBooking.setOnClickListener(null);
            this.pointLayout.setOnClickListener(null);
            this.amlIcon.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_detail_head;
    }
}
