/*
 * Shows the full detail of one booking as a RecyclerView list: loadBookingDetail fetches it by
 * booking id and country id, and updateData rebuilds the rows from the returned BookingModel. The
 * head row receives a set of click listeners that open offer, redeem, venue, ride, edit, cancel,
 * AML and terms actions, and the fragment's own onClick handles the bottom calendar and invite
 * buttons. Screens started for a result use request codes 2000 (edit), 1000 (offer booking), 3
 * (redeem) and 6 (AML connect), and onActivityResult mostly answers them by reloading. The
 * listeners read the shared bookingModel field, so they depend on a load having succeeded first.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import androidx.core.app.ActivityCompat;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.AMLADSheetDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingEditActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingFlowActivity;
import com.norvitix.android.ui.activity.bookingflow.BookingPoiConditionItem;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.uber.UberManager;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.widget.tmWidget.DropDownNotification;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.ApiTimePickerStrategy;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdUnitConstants;
import unnamed.AdUnitListItem;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.enums.BookingStatusEnum;
import unnamed.CalendarEventHelper;
import com.norvitix.android.manager.RegionManager;
import unnamed.DialogHelper;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.InboxStatusManager;
import unnamed.GoogleGpsManager;
import unnamed.DateTextUtils;
import unnamed.DateTimeUtils;
import unnamed.SearchCondition2;
import com.norvitix.android.manager.ShareManager;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * Acts as its own click listener for the calendar and invite buttons, and as the time picker
 * callback that receives the chosen date, time and party size as an Intent.
 */
public class BookingDetailFramgent extends NorviTixSuperFragment implements View.OnClickListener, TimePicker.TimePickerCallback<Intent> {

    /**
     * Set in onAttach by casting the host, so this fragment must sit in a BookingDetailActivity or
     * the cast throws ClassCastException; it is null again after onDetach.
     */
    private BookingDetailActivity mActivity;

    private NorviTixRecyclerViewAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * Both fields start from the inherited mCountryId and mRegionID. initView replaces them when
     * arguments exist, and it derives regionId from countryId through RegionManager rather than
     * reading it from the arguments.
     */
    private int countryId = mCountryId;
    private int regionId = mRegionID;
    /**
     * Comes from the arguments and is sent with every detail request; it is replaced with the
     * edited booking's id when the edit screen returns.
     */
    private String bookingId;

    /**
     * Null until the first successful detail response or a returned edit result sets it. Every
     * listener and helper below reads it.
     */
    private BookingModel bookingModel;
    /**
     * Set together by bookingOfferClickListener. offerModel feeds the time picker and the booking
     * flow, and retentionOfferBooking is the tapped view, which is hidden when the flow reports a
     * completed booking.
     */
    private TMOfferModel offerModel;
    private View retentionOfferBooking;
    private String gaLabel = "";
    private TextView addCalendar;
    private TextView inviteFriend;
    /**
     * Sent in every cancel request body. Once the user confirms the 475 dialog it becomes true and
     * stays true for later cancels made by this instance.
     */
    private boolean suppressMessage = false;

    /**
     * Built lazily by showPromatMsg and hidden in onDetach.
     */
    private DropDownNotification mDropDownNotification;

    /**
     * The tapped view's tag carries the TMOfferModel. Nothing happens unless the tag is present
     * and its url is non-empty.
     */
    private OnClickListener marketingOfferClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            TMOfferModel offerModel = (TMOfferModel) v.getTag();
            if (offerModel != null && !StringUtils.isEmpty(offerModel.url)) {
                UrlOpener.openUrl(getActivity(), offerModel.url);
            }

        }

    };

    /**
     * Logs a screen whose name is the coupon tag name with the coupon id appended, then opens the
     * offer detail with its booking button hidden.
     */
    private OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TMOfferModel couponModel = (TMOfferModel) v.getTag();

            if (couponModel == null) {
                return;
            }

            AnalyticsTracker.getInstance().trackScreenWithIndex(getActivity(),
                    GAScreenNameEnum.CouponId.getGaTagName() + String.valueOf(couponModel.couponId), mCountryId);

            Intent intent = new Intent(mActivity, OfferDetailActivity.class);

            Bundle bundleInfo = new Bundle();
            bundleInfo.putInt("regionId", couponModel.regionId);

            // An empty transfer code sends only couponId. Any non-empty code sends the transfer
            // code plus entityId and no couponId.
            if (StringUtils.isEmpty(couponModel.transferCode)) {
                bundleInfo.putInt("couponId", couponModel.couponId);
            } else {
                bundleInfo.putString("transferCode", couponModel.transferCode);
                bundleInfo.putInt("entityId", couponModel.entityId);
            }
            bundleInfo.putBoolean("isHideBookingBtn", true);
            intent.putExtra("GASource", "BookingDetail"); //for pass ga source
            intent.putExtras(bundleInfo);

            startActivity(intent);

        }
    };

    /**
     * Guests are sent to the login screen instead of the redeem screen. The redeem screen is
     * started with request code 3, and a result code of 1 makes onActivityResult reload the
     * detail.
     */
    private OnClickListener redeemOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TMOfferModel offerModel = (TMOfferModel) v.getTag();

            if (offerModel == null) {
                return;
            }
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(), GAActionNameEnum.COUPONREDEEM.getGaTagName(), " Sr:BookingDetail");
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);
            } else {

                Intent intent = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("regionId", offerModel.regionId);
                // Reads bookingModel.poi directly, so it needs poi to be set. The photo line below
                // falls back to an empty string when poi, doorPhoto or urls is null.
                bundle.putInt("PoiID",
                        bookingModel.poi.poiId);
                bundle.putInt("entityId", offerModel.entityId);
                bundle.putString("btnBackTItle",
                        BookingDetailFramgent.this.getString(R.string.booking_coupon_back_details));
                bundle.putString("redeeemSubTitle", getRedeemSubTitle());
                bundle.putString("couponTitle", offerModel.title);
                bundle.putString("photo_url", bookingModel.poi != null &&
                        bookingModel.poi.doorPhoto != null && bookingModel.poi.doorPhoto.urls != null ? bookingModel.poi.doorPhoto.urls.full : "");
                intent.putExtras(bundle);
                BookingDetailFramgent.this.startActivityForResult(intent, 3);
            }

        }
    };

    /**
     * Logs two analytics events, then opens a share chooser only when the offer has a non-empty
     * large share message. For couponId 12 and regionId 3 the first label is "CpnID:12;CpnTp:5;
     * CityID:3".
     */
    private OnClickListener shareOfferOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel offerModel = (TMOfferModel) v.getTag();
            if (offerModel == null) {
                return;
            }

            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.SHARECOUPON.getGaTagName(),
                    "CpnID:" + offerModel.couponId + ";" + "CpnTp:" + 5 + "; "
                            + "CityID:" + regionId);
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.CouponRelated.getGaTagName(),
                    GAActionNameEnum.ORUSERSENDCOUPON.getGaTagName(), " Sr:BookingDetail");
            if (offerModel != null && offerModel.shareMessages != null && !StringUtils.isEmpty(offerModel.shareMessages.large)) {
                // The share intent is built from a CouponModel, so only the offer's share messages
                // are carried over.
                CouponModel couponModel = new CouponModel();
                couponModel.shareMessages = offerModel.shareMessages;
                Intent intent = ShareManager.createShareIntent(couponModel, getActivity());
                startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
            }
        }
    };

    /**
     * Remembers the tapped view and its offer before opening the time picker, because the picker's
     * result arrives later in timePickerOnCallback and gotoBookingNow, and onActivityResult hides
     * that same view.
     */
    private OnClickListener bookingOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            retentionOfferBooking = v;
            offerModel = (TMOfferModel) v.getTag();
            if (offerModel != null) {
                selectBookingDateAndTime();
            }

        }
    };


    /**
     * Edit and cancel from the head row go through editBooking and the confirm dialog, the same
     * paths as the two entries of showActionDialog.
     */
    private OnClickListener editBookingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editBooking();
        }
    };
    private OnClickListener cancelOnCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDeleteConfirmDialog();
        }
    };

    /**
     * Opens the offer url with a plain ACTION_VIEW intent built from Uri.parse, unlike the
     * marketing listener, which goes through UrlOpener.
     */
    private OnClickListener promoClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            TMOfferModel offerModel = (TMOfferModel) v.getTag();
            if (offerModel != null && !StringUtils.isEmpty(offerModel.url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(offerModel.url);
                intent.setData(content_url);
                startActivity(intent);

            }

        }
    };

    /**
     * A stored membership number above zero means already connected, which shows a single-button
     * info dialog. Otherwise a two-button dialog offers to connect, and confirming opens Settings
     * with request code 6.
     */
    private OnClickListener amlCliclListener = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (ProfileStore.getAmlMembershipNo() > 0) {
                SingleButtonConfirmDialogFragment fragment = new SingleButtonConfirmDialogFragment();
                fragment.setImageDrawableResource(2131230749);
                Bundle bundleInfo = new Bundle();
                bundleInfo.putString("message", getString(R.string.booking_detail_aml_message));
                fragment.setArguments(bundleInfo);
                getActivity().getSupportFragmentManager().beginTransaction().add(fragment, SingleButtonConfirmDialogFragment.class.getName())
                        .commit();

            } else {
                CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();
                fragment.setImageDrawableResource(2131230749);
                fragment.setOnConfirmClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                                GAActionGroupEnum.MYORrelated.getGaTagName(),
                                GAActionNameEnum.MYORAMLCONNECT.getGaTagName(),
                                "CityID:" + mRegionID + "; Sr:bookingSuccess");

                        // go to aml connect
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        // Both extras ask the settings screen to open straight into the AML
                        // connect request. A RESULT_OK for code 6 then triggers refreshAMLPoints
                        // and a toast.
                        intent.putExtra("isConnectAMLRequest", true);
                        intent.putExtra("deeplinkAml", true);
                        startActivityForResult(intent, 6);
                    }
                });
                Bundle bundleInfo = new Bundle();
                bundleInfo.putString("message", getString(R.string.booking_detail_aml_alert));
                bundleInfo.putString("positiveBtnString", getString(R.string.asiamiles_connect_button));
                bundleInfo.putString("negativeBtnString", getString(R.string.alert_later));

                fragment.setArguments(bundleInfo);
                getActivity().getSupportFragmentManager().beginTransaction().add(fragment, CommonConfirmDialogFragment.class.getName())
                        .commit();
            }


        }
    };

    /**
     * Looks up the country for mRegionID and opens the points url stored under the localized
     * dictionary key. If the country, the map or that entry is missing or empty, the tap does
     * nothing.
     */
    private OnClickListener tncClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);

            if (countryModel != null) {
                if (countryModel.pointUrl != null && !countryModel.pointUrl.isEmpty()) {
                    if (!StringUtils.isEmpty(countryModel.pointUrl.get(getString(R.string.name_lang_dict_key)))) {

                        UrlOpener.openUrl(BookingDetailFramgent.this.getActivity(),
                                countryModel.pointUrl.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            }


        }
    };

    /**
     * Handles a link span inside the head row and opens the booking's no-show appeal url.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {
            UrlOpener.openUrl(BookingDetailFramgent.this.getActivity(), bookingModel.noShowAppealUrl);
        }
    };

    /**
     * Opens the venue screen with a fresh PoiModel that carries only the id, name and a copy of
     * the door photo urls, plus the booked slot id, seat count, time slot and the venue's region
     * id.
     */
    private OnClickListener poiClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(getActivity(), Sr2Activity.class);
            PoiModel poiModel = new PoiModel();
            poiModel.poiId = bookingModel.poi.poiId;
            // The photo is copied only when both doorPhoto and its urls exist; otherwise the new
            // PoiModel has no doorPhoto.
            if (bookingModel.poi.doorPhoto != null && bookingModel.poi.doorPhoto.urls != null) {
                PhotoModel photo = new PhotoModel();
                com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
                urls.full = bookingModel.poi.doorPhoto.urls.full;
                urls.icon = bookingModel.poi.doorPhoto.urls.icon;
                urls.standard = bookingModel.poi.doorPhoto.urls.standard;
                urls.thumbnail = bookingModel.poi.doorPhoto.urls.thumbnail;
                photo.urls = urls;
                poiModel.doorPhoto = photo;
            }

            poiModel.name = bookingModel.poi.name;
            DistrictModel districtModel = new DistrictModel();
            districtModel.name = bookingModel.poi.districtName;

            Bundle bundle = Sr2Activity.buildArguments(poiModel);
            bundle.putInt("timeSlotId", bookingModel.timeSlotId);
            bundle.putInt("seat_num", bookingModel.seat);
            bundle.putString("time_slot", bookingModel.timeSlot);

            intent.putExtra("TEMP_REGION_ID_KEY", bookingModel.poi.regionId);
            intent.putExtras(bundle);

            startActivity(intent);

        }
    };

    /**
     * Shows the location service dialog and stops when GPS is unavailable. Otherwise it hands the
     * current position and the venue position to UberManager.performUberLogin.
     */
    private OnClickListener uberOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                    GAActionNameEnum.USERUBERGET.getGaTagName(),
                    "CityID:" + mRegionID + "; Sr:BookingDetail");

            if (!GoogleGpsManager.getInstance(getActivity()).isGpsAvailable()) {
                getNorviTixSuperActivity().showLocationServiceDialog();
                return;
            }

            // The coordinates stay empty strings when no best location exists; otherwise the
            // doubles are appended as text, so 22.3 becomes "22.3".
            String latititude = "";
            String longtitude = "";
            NorviTixLocation norviTixLocation = GoogleGpsManager.getInstance(getActivity().getApplicationContext()).getBestLocation();
            if (norviTixLocation != null) {
                latititude += norviTixLocation.getLatitude();
                longtitude += norviTixLocation.getLongitude();

            }

            String dropOffLat = "";
            String dropOffLon = "";

            String pickupName = "From";
            String dropOffName = "To";

            // Labels default to "From" and "To" and are replaced with UTF-8 URL-encoded text. A
            // failed encoding keeps the default, and without a venue the login is never started.
            if (bookingModel != null && bookingModel.poi != null) {
                try {
                    pickupName = URLEncoder.encode(getString(R.string.uber_your_location), "utf-8");
                } catch (Exception ex) {

                }
                try {
                    dropOffName = URLEncoder.encode(bookingModel.poi.name, "utf-8");
                } catch (Exception ex) {

                }
                dropOffLat = bookingModel.poi.mapLatitude + "";
                dropOffLon = bookingModel.poi.mapLongitude + "";

                UberManager.getInstance().performUberLogin(getActivity(), pickupName, dropOffName, latititude, longtitude, dropOffLat, dropOffLon);
            }

        }
    };

    /**
     * Builds the redeem screen's subtitle from the venue: "Name (District)" when the district is
     * non-empty, "Name" without one, and "" when poi is null.
     */
    private String getRedeemSubTitle() {
        StringBuilder builder = new StringBuilder("");
        if (bookingModel.poi != null) {
            builder.append(bookingModel.poi.name);
            if (!StringUtils.isEmpty(bookingModel.poi.districtName)) {
                builder.append(" (").append(bookingModel.poi.districtName).append(")");
            }
        }
        return builder.toString();
    }

    /**
     * Marks that a reload was requested after an AML connect; the next successful detail response
     * clears it.
     */
    private boolean isRefreshAMLPoint = false;

    /**
     * Adds a bottom sheet with the same AML connect action and request code 6 as amlCliclListener.
     * Its cancel callback does nothing, and nothing is shown once the fragment is no longer
     * active.
     */
    private void showAMLADDialog() {

        if (!isActive()) {
            return;
        }

        AMLADSheetDialogFragment amladSheetDialogFragment = new AMLADSheetDialogFragment();
        amladSheetDialogFragment.setAmlClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackEvent(getActivity(),
                        GAActionGroupEnum.MYORrelated.getGaTagName(),
                        GAActionNameEnum.MYORAMLCONNECT.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:bookingSuccess");

                // go to aml connect
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                intent.putExtra("isConnectAMLRequest", true);
                intent.putExtra("deeplinkAml", true);
                startActivityForResult(intent, 6);
            }
        });
        amladSheetDialogFragment.setOnCancelListener(new ImageLoadingTimeControllerListener<Boolean>() {
            @Override
            public void onCallback(Boolean state) {

            }
        });
        getActivity().getSupportFragmentManager().beginTransaction().add(amladSheetDialogFragment, AMLADSheetDialogFragment.class.getName())
                .commit();
    }

    /**
     * Builds an API-backed time picker for the tapped offer at the booked venue. Because this
     * fragment is set as the callback, the picker's result comes back through
     * timePickerOnCallback.
     */
    private void selectBookingDateAndTime() {
        ApiTimePickerStrategy.Builder builder = new ApiTimePickerStrategy.Builder();
        if (offerModel != null) {
            builder.setOfferId(offerModel.offerId);
        }
        builder.setPoiId(bookingModel.poi.poiId);
        builder.setRegionId(offerModel.regionId);
        builder.setCallback(BookingDetailFramgent.this);
        ApiTimePickerStrategy strategy = builder.build();
        TimePicker.newInstance(mActivity, strategy);
    }

    /**
     * Turns the picker result into the date and time strings that gotoBookingNow passes to the
     * booking flow. Missing extras fall back to the defaults given here.
     */
    @Override
    public void timePickerOnCallback(Intent data) {
        int seats = data.getIntExtra("seat_num", 2);
        int year = data.getIntExtra("year", 2016);
        int month = data.getIntExtra("month", 8);
        int day = data.getIntExtra("day", 1);
        int hour = data.getIntExtra("hour", -1);
        int minute = data.getIntExtra("minute", 0);
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a zero-based month, so the picker's month value is used as is; 8
        // means September. An hour of -1 means no hour was chosen, so 1 is used only to form the
        // date.
        calendar.set(year, month, day, hour == -1 ? 1 : hour, minute);
        String dateStr = DateTextUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        // With no chosen hour the time string is the current clock time, for example "14:05".
        // Otherwise it is the chosen hour and minute, so 19 and 30 give "19:30".
        String timeStr = hour == -1 ? DateTextUtils.formatDate(new Date(), "HH:mm")
                : DateTextUtils.formatDate(calendar.getTime(), "HH:mm");
        gotoBookingNow(dateStr, timeStr, seats, (TmTimeSlotModel) data.getParcelableExtra("time_slot_model"));
    }


    /**
     * Starts the booking flow for the retention offer with request code 1000. The offer id and
     * region id are passed as strings, and venue data is added only when the booking has a venue.
     */
    private void gotoBookingNow(String bookingDate, String timeSlot, int partySize, TmTimeSlotModel timeSlotModel) {

        Intent intent = new Intent(getActivity(), BookingFlowActivity.class);
        Bundle bundleInfo = new Bundle();
        bundleInfo.putString("offerId", String.valueOf(offerModel.offerId));
        bundleInfo.putParcelable("time_slot_offer", offerModel);
        if (bookingModel.poi != null) {
            // A fresh PoiModel with only the id, name and copied photo urls goes to the flow,
            // rather than the booking's own PoiModel.
            PoiModel poiModel = new PoiModel();
            poiModel.poiId = bookingModel.poi.poiId;
            if (bookingModel.poi.doorPhoto != null && bookingModel.poi.doorPhoto.urls != null) {
                PhotoModel photo = new PhotoModel();
                com.norvitix.android.network.models.Urls urls = new com.norvitix.android.network.models.Urls();
                urls.full = bookingModel.poi.doorPhoto.urls.full;
                urls.icon = bookingModel.poi.doorPhoto.urls.icon;
                urls.standard = bookingModel.poi.doorPhoto.urls.standard;
                urls.thumbnail = bookingModel.poi.doorPhoto.urls.thumbnail;
                photo.urls = urls;
                poiModel.doorPhoto = photo;
            }

            poiModel.name = bookingModel.poi.name;
            DistrictModel districtModel = new DistrictModel();
            districtModel.name = bookingModel.poi.districtName;
            bundleInfo.putInt("poi_id", bookingModel.poi.poiId);
            bundleInfo.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
        }
        bundleInfo.putString("booking_date", bookingDate);
        bundleInfo.putString("time_slot", timeSlot);
        bundleInfo.putInt("seat_num", partySize);
        bundleInfo.putString("regionId", String.valueOf(offerModel.regionId));

        // The flow is labelled as started from a past booking for analytics.
        bundleInfo.putString("gaTagLabelName", "Sr:pastBooking");
        bundleInfo.putParcelable("time_slot_model", timeSlotModel);
        intent.putExtras(bundleInfo);

        startActivityForResult(intent, 1000);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.booking_detail_layout;
    }

    /**
     * Reads the country id, booking id and analytics label from the arguments, sets up the list,
     * and wires the two bottom buttons. Bundle.getInt returns 0 when the country id is missing.
     */
    @Override
    public void initView() {

        if (getArguments() != null) {
            countryId = getArguments().getInt("countryId");
            regionId = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionId(countryId);
            bookingId = getArguments().getString("bookingId");
            gaLabel = getArguments().getString("gaTagLabelName");
        }

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_booking_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        mAdapter = new NorviTixRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The share bar starts hidden and is shown only by setupShareBtn once a booking that is
        // not cancelled has loaded.
        rootView.findViewById(R.id.booking_share_ll).setVisibility(View.GONE);
        addCalendar = (TextView) rootView.findViewById(R.id.booking_add_calendar);
        inviteFriend = (TextView) rootView.findViewById(R.id.booking_inform_friend);
        addCalendar.setOnClickListener(BookingDetailFramgent.this);
        inviteFriend.setOnClickListener(this);

        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.BookingDetail.getGaTagName());
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(),
                GAActionNameEnum.MYORBOOKINGDETAIL.getGaTagName(), gaLabel);


    }

    /**
     * Also used as the retry action after a failed load and as the reload after a successful
     * cancel, so the inbox status is refreshed each time too.
     */
    @Override
    public void loadData() {
        loadBookingDetail();
        updateMyOrInboxStatus();
    }

    /**
     * Skipped for guests and when no booking id was passed.
     */
    private void updateMyOrInboxStatus() {
        if (AuthStore.getIsGuest() || bookingId == null) {
            return;
        }
        InboxStatusManager manager = InboxStatusManager.getInstance(getContext());
        manager.refreshInboxStatus(getContext(), bookingId);
    }

    /**
     * Requests the booking by id and country. Both callbacks return without touching views once
     * the fragment is no longer active.
     */
    private void loadBookingDetail() {

        Map<String, String> params = new HashMap<>();

        params.put("bookingId", bookingId);
        params.put("countryId", String.valueOf(countryId));

        BookingManager.getInstance().getBookingDetail(params, new IResponseHandler<BookingModel>() {

            @Override
            public void onSuccess(int statusCode, int subCode, byte[] rawData, BookingModel responseData) {

                // The loading view is hidden for every response, including one with a null body.
                if (!isActive()) {
                    return;
                }

                showLoadingView(View.GONE);

                // Only a 200 status with a body replaces the model and rebuilds the list; any
                // other success response just hides the loading view and leaves the current rows
                // as they are.
                if (statusCode == 200 && responseData != null) {
                    bookingModel = (BookingModel) responseData;
                    // A pending AML refresh is cleared, and the whole list is rebuilt from the
                    // new model so the head item does not keep the old one.
                    if (isRefreshAMLPoint) {
                        isRefreshAMLPoint = false;
                    }
                    updateData();

                }
            }

            @Override
            public void onFailure(int statusCode, int subCode, Exception error, BookingModel rawData) {

                if (!isActive()) {
                    return;
                }

                showLoadingView(View.GONE);
                // setRefreshing is posted to the layout's queue so it runs on the view's own
                // thread after any pending layout work.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                showConnectionError(statusCode, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        loadData();
                    }
                });

            }
        }, toString());

    }

    /**
     * Requires the arguments to hold a gaTagLabelName, since it is compared with equals. The
     * options menu is turned on only for "Sr:bookingSuccess", so only that entry point shows the
     * menu that returns to home.
     */
    private void updateData() {
        if (bookingModel == null) {
            return;
        }
        if (getArguments().getString("gaTagLabelName").equals("Sr:bookingSuccess")) {
            setHasOptionsMenu(true);
        }

        // The list is rebuilt from empty in a fixed order: head item, ad unit, then terms.
        mAdapter.clearAll();
        // Notifying right after clearing makes the RecyclerView drop the old rows before the new
        // ones are added.
        mAdapter.notifyDataSetChanged();

        setupHeadinfo();

        // The ad row uses the first and only entry of getAdUnitList at position 0, with the null
        // search condition from getSearchConditionObject.
        AdUnitListItem adUnit = new AdUnitListItem(getAdUnitList().get(0), 0,
                getSearchConditionObject(), mRegionID);
        mAdapter.add(adUnit);
        setupTncInfo();
        // The share bar is hidden for cancelled bookings; any other status lets setupShareBtn
        // decide from the share messages.
        if (bookingModel.status != BookingStatusEnum.Cancel.value()) {
            setupShareBtn();
        } else {
            rootView.findViewById(R.id.booking_share_ll).setVisibility(View.GONE);
        }
        mAdapter.setShowLoadMore(false);
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        mAdapter.notifyDataSetChanged();

        // The view is scrolled back to the first row so a reload after an edit or cancel shows the
        // updated head row.
        mRecyclerView.scrollToPosition(0);

    }

    /**
     * Hands every listener to the head row in a fixed order that must match the
     * BookingDetailHeadItem constructor.
     */
    private void setupHeadinfo() {
        mAdapter.add(new BookingDetailHeadItem(bookingModel, marketingOfferClickListener, offerClickListener,
                redeemOfferClickListener, shareOfferOnClickListener, bookingOfferClickListener, clickableSpan,
                poiClickListener, uberOnClickListener, editBookingOnClickListener, cancelOnCLickListener, promoClickListener,
                amlCliclListener, tncClickListener));
    }

    /**
     * Adds a spacer and the special request row only when there is a non-empty remark or at least
     * one request tag.
     */
    private void setupSpecialRequest() {
        if (!StringUtils.isEmpty(bookingModel.remark) || (bookingModel.specialRequestTags != null && !bookingModel.specialRequestTags.isEmpty())) {
            mAdapter.add(new NorviTixRecyclerViewEmptyItem(6, true));
            mAdapter.add(new BookingDetailSpecialRequestItem(bookingModel));
        }
    }

    /**
     * One spacer precedes the terms section when the venue booking terms, any offer or the deposit
     * terms exist. The rows follow in that order: venue terms, the first offer's terms, deposit
     * terms.
     */
    private void setupTncInfo() {
        // check need show tnc title
        if ((bookingModel.poi != null && !StringUtils.isEmpty(bookingModel.poi.bookingTncHtml)) ||
                (bookingModel.offers != null && !bookingModel.offers.isEmpty()) ||
                (bookingModel.poi != null && !StringUtils.isEmpty(bookingModel.poi.depositTncHtml))) {
            mAdapter.add(new NorviTixRecyclerViewEmptyItem(6, true));
        }
        // only the first tnc item added gets the flag
        boolean isFirstTnc = true;
        if (bookingModel.poi != null && !StringUtils.isEmpty(bookingModel.poi.bookingTncHtml)) {
            mAdapter.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_tnc), bookingModel.poi.bookingTncHtml,
                    BookingPoiConditionItem.BookingTncEnum.POI_TNC.ordinal(), true));
            isFirstTnc = false;
        }
        if (bookingModel.offers != null && !bookingModel.offers.isEmpty()) {
            // Only the first offer of the booking contributes terms, and only when its metadata
            // holds non-empty html.
            TMOfferModel offerModel = bookingModel.offers.get(0);
            if (offerModel.metaData != null && !StringUtils.isEmpty(offerModel.metaData.tncHtml)) {

                mAdapter.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_offer_tnc),
                        offerModel.metaData.tncHtml, BookingPoiConditionItem.BookingTncEnum.OFFER_TNC.ordinal(), isFirstTnc));
                isFirstTnc = false;
            }

        }
        if (bookingModel.poi != null && !StringUtils.isEmpty(bookingModel.poi.depositTncHtml)) {
            mAdapter.add(new BookingPoiConditionItem(getActivity(), getString(R.string.tablemap_booking_deposit_tnc),
                    bookingModel.poi.depositTncHtml, BookingPoiConditionItem.BookingTncEnum.DEPOSIT_TNC.ordinal(), isFirstTnc));
        }

    }

    /**
     * The bar and the invite button become visible only when the booking has a non-empty large
     * share message, which inviteFriend and addCalendar both send on.
     */
    private void setupShareBtn() {
        if (bookingModel.shareMessages != null && !StringUtils.isEmpty(bookingModel.shareMessages.large)) {
            rootView.findViewById(R.id.booking_share_ll).setVisibility(View.VISIBLE);
            inviteFriend.setVisibility(View.VISIBLE);

        } else {
            rootView.findViewById(R.id.booking_share_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Opens the edit screen with the current slot, party size, venue and the booking date
     * formatted as yyyy-MM-dd. Request code 2000 makes onActivityResult take the edited model and
     * reload.
     */
    private void editBooking() {
        Intent intent = new Intent(mActivity, BookingEditActivity.class);
        Bundle bundleInfo = new Bundle();
        bundleInfo.putInt("timeSlotId", bookingModel.timeSlotId);
        bundleInfo.putInt("seat_num", bookingModel.seat);
        bundleInfo.putString("time_slot", bookingModel.timeSlot);

        if (bookingModel.poi != null) {
            bundleInfo.putInt("poi_id", bookingModel.poi.poiId);
            PoiModel poiModel = bookingModel.poi;

            bundleInfo.putParcelable("PARAM_POI_MODEL_KEY", poiModel);

            bundleInfo.putInt("countryId", countryId);
        }

        bundleInfo.putString("booking_date", DateTimeUtils.formatDate(bookingModel.bookingDate, "yyyy-MM-dd"));
        bundleInfo.putBoolean("is_edit_booking", true);
        bundleInfo.putString("bookingId", bookingModel.bookingId);
        bundleInfo.putString("regionId", String.valueOf(regionId));
        bundleInfo.putInt("countryId", countryId);

        intent.putExtras(bundleInfo);
        startActivityForResult(intent, 2000);

    }

    /**
     * Without the WRITE_CALENDAR permission the host activity is asked to request it and no event
     * is added on this tap; with it, the event is added at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.booking_add_calendar:
                if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_CALENDAR") != PackageManager.PERMISSION_GRANTED) {
                    ((BookingDetailActivity) getActivity()).requestWriteCalendarPermission();
                } else {
                    addCalendar();
                }
                break;
            case R.id.booking_inform_friend:
                inviteFriend();
                break;
        }
    }

    /**
     * Adds a calendar event titled with the venue name, at the booking date and time slot, with
     * the large share message as text. The attendee email is empty unless the diner info holds
     * one.
     */
    public void addCalendar() {
        String attendeeEmail = "";
        if (bookingModel.dinerInfo != null && !StringUtils.isEmpty(bookingModel.dinerInfo.email)) {
            attendeeEmail = bookingModel.dinerInfo.email;
        }

        AnalyticsTracker.getInstance()
                .trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.USERCALENDER.getGaTagName());
        // The location text is read from the restaurant title view, so no event is added when this
        // layout has no such view.
        if (rootView.findViewById(R.id.table_map_book_restaurant_title) != null) {
            CalendarEventHelper.addEvent(getActivity(),
                    getString(R.string.meal_invitation_user_event_name, bookingModel.poi.name),
                    bookingModel.bookingDate,
                    bookingModel.timeSlot, ((TextView) rootView.findViewById(R.id.table_map_book_restaurant_title)).getText().toString(),
                    bookingModel.shareMessages.large,
                    attendeeEmail);
        }

    }

    /**
     * Wraps the booking's share messages in an EventModel for the share intent. Request code 0 has
     * no branch in onActivityResult, so its result goes to the superclass.
     */
    private void inviteFriend() {
        AnalyticsTracker.getInstance()
                .trackEvent(getActivity(),
                        GAActionGroupEnum.UserRelated.getGaTagName(),
                        GAActionNameEnum.INFORMFRIEND.getGaTagName());
        EventModel eventModel = new EventModel();
        eventModel.shareMessages = bookingModel.shareMessages;
        startActivityForResult(ShareManager.createShareIntent(eventModel, "", getActivity()), 0);
    }

    /**
     * Index 0 of the list dialog edits the booking and index 1 asks to cancel it, matching the
     * order of the two strings.
     */
    private void showActionDialog() {

        DialogHelper.showListDialog(mActivity, "", new String[] {
                getString(R.string.tablemap_booking_edit_booking),
                getString(R.string.tablemap_booking_cancel_booking)
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        editBooking();
                        break;
                    case 1:
                        showDeleteConfirmDialog();
                        break;
                }

            }
        });
    }

    /**
     * The booking is cancelled only after the user confirms in the dialog.
     */
    private void showDeleteConfirmDialog() {

        DialogHelper.showConfirmDialog(getNorviTixSuperActivity(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBooking();
            }
        });
    }


    /**
     * Shows the loading view, then posts a JSON body holding suppressMessage and the booking id as
     * an int. Integer.parseInt throws NumberFormatException unless bookingId is a decimal integer
     * string.
     */
    private void cancelBooking() {
        showLoadingView(View.VISIBLE);

        Map<String, String> params = new HashMap<>();

        params.put("bookingId", bookingModel.bookingId);

        BookingManager.getInstance().cancelBooking(params, countryId, new Gson().toJson(new CancleBookingRequestModel(suppressMessage, Integer
                .parseInt(bookingModel.bookingId))), new IResponseHandler<ConfirmBookingResultModel>() {

            @Override
            public void onSuccess(int statusCode, int subCode, byte[] rawData, ConfirmBookingResultModel responseData) {

                if (!isActive()) {
                    return;
                }
                // On success the host activity is flagged and its menu refreshed, and loadData
                // rebuilds the list, which shows the cancelled status and hides the share bar.
                if (statusCode == 200 && responseData != null && responseData.success) {
                    new SnackbarBuilder(getContext(), rootView).setBackground(R.color.tips_background).setTextSize(15).setTextColor(R.color.red_color)
                            .show(Toast.LENGTH_SHORT, getString(R.string.tablemap_booking_booking_cancelled), null);
                    mActivity.setCancelSuccess(true);
                    mActivity.invalidateOptionsMenu();
                    loadData();
                } else {
                    showLoadingView(View.GONE);
                    // A 499 with reason 1 and a url opens that url; reason 2 with a message shows
                    // it in a prompt. Any other reason only hides the loading view.
                    if (statusCode == 499 && responseData != null) {
                        if (responseData.reasonCode == 1 && responseData.additionalInfo != null && responseData
                                .additionalInfo.url != null) {
                            UrlOpener.openUrl(getActivity(), responseData.additionalInfo.url);
                        } else if (responseData.reasonCode == 2) {

                            if (responseData.message != null) {
                                getNorviTixSuperActivity().showPromptDialog(-1, null, responseData.message, null, null, null, null, null, true);
                            }
                        }
                    } else {
                        OnClickListener confirmListener = null;
                        OnClickListener cancelListener = null;
                        // For 475 the error dialog gets a confirm action that repeats the cancel
                        // with suppressMessage set, and a cancel action that does nothing. Every
                        // other status gets null listeners.
                        if (statusCode == 475) {
                            confirmListener = new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {

                                    suppressMessage = true;
                                    cancelBooking();
                                }
                            };
                            cancelListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            };
                        }
                        DialogHelper.showErrorDialog(BookingDetailFramgent.this, statusCode, confirmListener, cancelListener,
                                responseData != null ? responseData.arguments : null, bookingModel.regionId);

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, int subCode, Exception error, ConfirmBookingResultModel rawData) {

                if (!isActive()) {
                    return;
                }

                showLoadingView(View.GONE);
                String message = statusCode == -1 ? getString(R.string.empty_network_unavailable_message) : getString(R.string
                        .empty_api_error_message, statusCode);
                getNorviTixSuperActivity().showNorviTixDialog(R.drawable.voucher_payment_fragment_show_norvi_tix_dialog, message, null, null, null, null, null, true, 3000);
            }
        }, this);
    }

    /**
     * The notification is built only on the first call, so the view and time of later calls are
     * ignored. It is shown only when it is not already visible.
     */
    protected void showPromatMsg(View view, int time) {
        if (mDropDownNotification == null) {
            mDropDownNotification = new DropDownNotification.Builder(view, ViewGroup.LayoutParams.MATCH_PARENT, time).setFlag(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE).setType(WindowManager
                    .LayoutParams.TYPE_TOAST).setFormat(PixelFormat.TRANSPARENT).setGravity(Gravity.TOP).setDismissDuration
                    (5000L).setAutoDismiss(true).setY(DateTextUtils.getStatusBarHeight(getActivity())).build();
        }
        if (!mDropDownNotification.getVisible()) {
            mDropDownNotification.setNotificationVisible(true, 2000);
        }
    }

    /**
     * Each request code is answered only with the result it expects; code 6 with any result other
     * than RESULT_OK does nothing and is not passed to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The edited model replaces the current one only when data is present. Its booking
                // id then drives the reload, and the host activity is flagged as edited.
                bookingModel = (BookingModel) data.getParcelableExtra("booking_model");
            }
            bookingId = bookingModel.bookingId;
            mActivity.setEditSuccess(true);
            showLoadingView(View.VISIBLE);
            loadBookingDetail();
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null && data
                .getBooleanExtra("bookingResult", false)) {

            // The retention offer view tapped before the picker is hidden once the booking flow
            // reports a completed booking.
            retentionOfferBooking.setVisibility(View.GONE);
        } else if (requestCode == 3 && resultCode == 1) {
            showLoadingView(View.VISIBLE);
            loadBookingDetail();
        } else if (requestCode == 6) {
            if (resultCode == Activity.RESULT_OK) {
                refreshAMLPoints();
                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Sets the flag before reloading so the next successful response can clear it.
     */
    private void refreshAMLPoints() {
        isRefreshAMLPoint = true;
        loadBookingDetail();
    }

    /**
     * Called only after updateData has turned on the options menu, and it inflates through the
     * host activity's inflater.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mActivity.getMenuInflater().inflate(R.menu.menu_booking_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Every menu item restarts the home activity, whichever item was selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getNorviTixSuperActivity().restartHomeActivity();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BookingDetailActivity) activity;
    }

    /**
     * Drops the host reference and hides any drop-down notification before detaching.
     */
    @Override
    public void onDetach() {
        mActivity = null;
        if (mDropDownNotification != null) {
            mDropDownNotification.setNotificationVisible(false, 10);
        }
        super.onDetach();
    }

    /**
     * Returns null until a load or an edit result has set the model.
     */
    public BookingModel getBookingModel() {
        return bookingModel;
    }

    /**
     * Holds the booking-detail ad unit id as a one-element list, and updateData reads its first
     * entry.
     */
    public ArrayList<String> getAdUnitList() {
        ArrayList<String> list = new ArrayList<>();
        list.add(AdUnitConstants.BOOKING_DETAIL);
        return list;
    }

    /**
     * Always null, and updateData passes it to the ad row as is.
     */
    public SearchCondition2 getSearchConditionObject() {
        return null;
    }
}
