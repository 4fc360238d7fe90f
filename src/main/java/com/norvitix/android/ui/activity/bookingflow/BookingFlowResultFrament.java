/*
 * Shows the result page of a booking as a list of cards and handles the follow-up actions.
 * loadData reads the booking model and new-user flag from the fragment arguments. updateData then
 * rebuilds the adapter from that model, and each card gets one of the click listeners held as
 * fields. Those listeners start other activities, and their results come back through
 * onActivityResult, keyed by request code (2000, LOGIN_REQUEST_CODE, CONNECT_AMLC_REQUEST_CODE,
 * UPDATE_TEMP_ACCOUNT_NAME). Cancelling runs through a confirm dialog, cancelBooking and the
 * shared iResponseHandler, which may call cancelBooking again with suppressMessage set.
 * resultModel, poiModel and the two switch flags are shared by the listeners, network callbacks
 * and cards.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CancleBookingRequestModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EventModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PushNotificationModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.VerifyEmailDialogFragment;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.offers.RedeemRetentionOfferActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.settings.SettingsActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import unnamed.UrlOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdUnitPaths;
import unnamed.AdBannerItem;
import unnamed.AdConsentSettings;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.CalendarEventHelper;
import com.norvitix.android.manager.RegionManager;
import unnamed.DialogUtils;
import unnamed.ImageLoadingTimeControllerListener;
import com.norvitix.android.ui.enums.TMOfferTypeEnum;
import unnamed.CommonUtils;
import androidx.core.content.PermissionChecker;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.manager.ShareManager;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

/**
 * Fragment showing the result page of a booking.
 */

public class BookingFlowResultFrament extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Built in initView; updateData calls mAdapter.clearAll, so the adapter must exist before
     * loadData or a refresh rebuilds the list.
     */
    protected RecyclerView mRecyclerView;
    protected NorviTixRecyclerViewAdapter mAdapter;

    /**
     * Booking on display, read from the "confirm_booking_result" argument and replaced by
     * refreshAMLPoints after a successful detail fetch; while it is null updateData adds only the
     * ad banner.
     */
    private BookingModel resultModel;
    public static final int UPDATE_BOOKING_RESULT = 4;
    /**
     * Request code for the redeem-retention screen; onActivityResult has no branch for it, so that
     * result only reaches super.
     */
    public static final int BOOKING_RESULT = 3;
    /**
     * Used by bookmarkPoi for guests; a RESULT_OK reply makes onActivityResult retry the bookmark
     * and set isGuestLoginSuccess.
     */
    public static final int LOGIN_REQUEST_CODE = 5;
    /**
     * Shared by the AML dialog, the AML sheet and the post-verification dialog; a RESULT_OK reply
     * reloads the booking through refreshAMLPoints.
     */
    public static final int CONNECT_AMLC_REQUEST_CODE = 6;
    /**
     * Request code for the rename screen; RESULT_OK hides the rename row and shows a success
     * toast.
     */
    public static final int UPDATE_TEMP_ACCOUNT_NAME = 7;

    public static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 1000;

    /**
     * Fragment arguments kept by loadData; updateData builds the booking cards only when this is
     * non-null and reads "booking_result_title" from it.
     */
    private Bundle bundle;
    private TextView addCalendar;

    private TextView inviteFriend;

    /**
     * Both flags start true; the setters below change them, and receivePoiNotofication sends
     * isOpenNotifycationSwitch as the enabled value.
     */
    public boolean isOpenBookmarkPoiSwitch = true;
    public boolean isOpenNotifycationSwitch = true;

    /**
     * Taken from the host activity in updateData; when null the POI card is skipped, and several
     * requests fall back to mRegionID for the region.
     */
    private PoiModel poiModel;
    /**
     * From the "isNewUser" argument, default false, and passed only to the POI card.
     */
    private boolean isNewUser;

    private UserProfileModel userProfileModel;

    /**
     * Expects the tapped view's tag to hold the TMOfferModel; a missing tag or an empty URL makes
     * the tap do nothing.
     */
    private View.OnClickListener marketingOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel item = (TMOfferModel) v.getTag();
            if (item != null && !StringUtils.isEmpty(item.getUrl())) {
                UrlOpener.openUrl(getActivity(), item.getUrl());
            }
        }
    };

    /**
     * Opens offer details, choosing the identifier by type: a retention offer sends transferCode
     * and entityId, any other type sends only couponId.
     */
    private View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel item = (TMOfferModel) v.getTag();
            if (item == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
            Bundle args = new Bundle();
            if (item.getOfferType() != TMOfferTypeEnum.TMOfferTypeRetention.value()) {
                args.putInt("couponId", item.getCouponId());
            } else {
                args.putString("transferCode", item.getTransferCode());
                args.putInt("entityId", item.getEntityId());
            }
            // Region comes from the booking when one is loaded, else from mRegionID.
            args.putInt("regionId", resultModel != null ? resultModel.getRegionId() : mRegionID);
            args.putBoolean("isHideBookingBtn", true);
            intent.putExtras(args);
            startActivity(intent);
        }
    };

    /**
     * Guests are sent to login with plain startActivity, so no result returns here and the user
     * must tap again after logging in.
     */
    private View.OnClickListener redeemOfferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel item = (TMOfferModel) v.getTag();
            if (item == null) {
                return;
            }

            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(getActivity(), ORLoginActivity.class);
                startActivity(intent);

            } else {
                if (resultModel == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RedeemRetentionOfferActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("regionId", resultModel.getRegionId());
                extras.putInt("PoiID", resultModel.getPoiId());
                extras.putInt("entityId", item.getEntityId());
                // The photo URL falls back to "" when poiModel, its doorPhoto or its URL set is
                // null.
                extras.putString("photo_url", (poiModel != null && poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null) ? poiModel.doorPhoto.getUrls().full : "");

                intent.putExtras(extras);
                // The reply uses BOOKING_RESULT, which onActivityResult passes straight to super.
                startActivityForResult(intent, BOOKING_RESULT);
            }
        }
    };

    /**
     * Attached only to the POI card, which updateData creates only when resultModel and poiModel
     * are both non-null; the Sr2 arguments get the booked slot id, seat count and slot text.
     */
    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), Sr2Activity.class);
            Bundle args = Sr2Activity.buildArguments(poiModel);
            args.putInt("timeSlotId", resultModel.getTimeSlotId());
            args.putInt("seat_num", resultModel.getSeat());
            args.putString("time_slot", resultModel.getTimeSlot());
            intent.putExtras(args);
            startActivity(intent);
        }
    };

    /**
     * Tied to the time-slot card; opens BookingEditActivity through editBooking.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editBooking();
        }
    };

    /**
     * Tied to the time-slot card; only shows a confirm dialog, and the cancel request runs from
     * that dialog's confirm button.
     */
    private View.OnClickListener cancelBookingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCancelBookingConfirmDialog();
        }
    };

    /**
     * Opens the offer URL with a generic ACTION_VIEW intent, unlike marketing offers, which go
     * through UrlOpener; an empty URL or missing tag is ignored.
     */
    private View.OnClickListener promoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TMOfferModel item = (TMOfferModel) v.getTag();
            if (item != null && !StringUtils.isEmpty(item.getUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item.getUrl()));
                startActivity(intent);
            }
        }
    };

    /**
     * The result comes back under UPDATE_TEMP_ACCOUNT_NAME.
     */
    private View.OnClickListener renameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), BookingRenameAccountActivity.class);
            startActivityForResult(intent, UPDATE_TEMP_ACCOUNT_NAME);
        }
    };

    private View.OnClickListener amlCliclListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (ProfileStore.getAmlMembershipNo() > 0) {// Connected -> If the amlid is connected, this number would be larger than 0
                // Already connected: shows a one-button notice with the AML icon and message, with
                // no action attached.
                SingleButtonConfirmDialogFragment singleButtonConfirmDialogFragment = new SingleButtonConfirmDialogFragment();
                singleButtonConfirmDialogFragment.setIconResId(R.drawable.icon_amlc_resultpage);
                Bundle args = new Bundle();
                args.putString("message", getString(R.string.booking_detail_aml_message));
                singleButtonConfirmDialogFragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().add(singleButtonConfirmDialogFragment, SingleButtonConfirmDialogFragment.class.getName()).commit();
            } else {
                // Not connected: the positive button records the connect event with the city and
                // source and opens settings with both AML flags; no negative listener is set here.
                CommonConfirmDialogFragment commonConfirmDialogFragment = new CommonConfirmDialogFragment();
                commonConfirmDialogFragment.setIconResId(R.drawable.icon_amlc_resultpage);
                commonConfirmDialogFragment.setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORAMLCONNECT.getGaTagName(), "CityID:" + mRegionID + "; Sr:bookingSuccess");
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        intent.putExtra("isConnectAMLRequest", true);
                        intent.putExtra("deeplinkAml", true);
                        startActivityForResult(intent, CONNECT_AMLC_REQUEST_CODE);
                    }
                });
                Bundle args = new Bundle();
                args.putString("message", getString(R.string.booking_detail_aml_alert));
                args.putString("positiveBtnString", getString(R.string.asiamiles_connect_button));
                args.putString("negativeBtnString", getString(R.string.alert_later));
                commonConfirmDialogFragment.setArguments(args);
                getActivity().getSupportFragmentManager().beginTransaction().add(commonConfirmDialogFragment, CommonConfirmDialogFragment.class.getName()).commit();
            }

        }
    };

    /**
     * Looks up the country of mRegionID and opens its pointUrl entry for the key held in the
     * name_lang_dict_key string; a null country, null or empty map, or missing or empty entry
     * leaves the tap with no effect.
     */
    private View.OnClickListener tncClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryByRegionId(mRegionID);
            if (countryModel != null && countryModel.pointUrl != null)
                if ((countryModel.pointUrl != null) && !countryModel.pointUrl.isEmpty()) {
                    String url = countryModel.pointUrl.get(getString(R.string.name_lang_dict_key));
                    if (!StringUtils.isEmpty(url)) {
                        UrlOpener.openUrl(getActivity(), url);
                    }
                }
        }
    };

    /**
     * Always restarts the home activity first; the booking list opens on top only for a logged-in
     * user who did not become logged in through this page's bookmark login.
     */
    public void closeSuccessPage() {
        getNorviTixSuperActivity().restartHomeActivity();
        boolean isGuest = AuthStore.getIsGuest();

        if (!isGuest && !isGuestLoginSuccess) {
            Intent intent = new Intent(this.getActivity(), MyBookingActivity.class);
            intent.putExtras(new Bundle());
            // Any exception in the lookup, including a null resultModel or unknown region, leaves
            // countryId at 1.
            int countryId = 1;
            try {
                CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(resultModel.getRegionId());
                countryId = countryModel.countryId;
            } catch (Exception e) {
                // if can't catch the countryId, set the default countryId = 1;
                e.printStackTrace();
            }
            intent.putExtra("countryId", countryId);
            startActivity(intent);
        }
    }

    /**
     * Callers' bundle is read later under "confirm_booking_result", "isNewUser",
     * "booking_result_title", "email" and "countryId".
     */
    public static BookingFlowResultFrament newInstance(Bundle bundle) {
        BookingFlowResultFrament fragment = new BookingFlowResultFrament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.rt_fragment_booking_flow_result;
    }

    @Override
    public void initView() {
        // Also wires the bottom invite and add-calendar text views to this fragment's onClick.
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NorviTixRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);

        addCalendar = (TextView) rootView.findViewById(R.id.add_calendar);
        inviteFriend = (TextView) rootView.findViewById(R.id.invite_friend);

        initListener();
    }

    private void initListener() {
        inviteFriend.setOnClickListener(this);
        addCalendar.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Reads the arguments before updateData, which depends on bundle, resultModel and
        // isNewUser already being set.
        bundle = getArguments();
        resultModel = bundle.getParcelable("confirm_booking_result");
        isNewUser = bundle.getBoolean("isNewUser", false);
        updateData();


        if (resultModel!=null) {

            // When the booking asks for the AML banner, the sheet is shown after a 2000 ms delay
            // through showAMLADDialog.
            if (resultModel.getShowAsiaMilesBanner()){
                showAMLADDialog(2000);
            }
        }
    }

    /**
     * Rebuilds the whole list from resultModel in a fixed order: POI card, time-slot card, user
     * info, optional offers, result info, then the ad banner; refreshAMLPoints calls it again
     * after reloading the booking.
     */
    private void updateData() {
        mAdapter.clearAll();
        mAdapter.notifyDataSetChanged();
        // With null arguments or a null booking, every booking card is skipped and only the ad
        // banner below is added.
        if (null != bundle) {
            if (resultModel == null) {
                return;
            }
            poiModel = getNorviTixSuperActivity().getPoiModel();
            if (poiModel != null) {
                // The POI card mode is 3 when the title argument equals the table-map success
                // title, and 4 for any other title.
                mAdapter.add(new BookingSuccessPoiInfoItem(resultModel, this.poiClickListener, bundle.getString("booking_result_title").equals(getString(R.string.tablemap_booking_success_title)) ? 3 : 4, isNewUser, this.renameClickListener));
                //GAScreen
                try {
                    AnalyticsTracker.getInstance().trackScreen(this.getActivity(), GAScreenNameEnum.TmSuccess.getGaTagName() + poiModel.poiId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BookingSuccessTimeSoltItem bookingItem = new BookingSuccessTimeSoltItem(resultModel, this.editClickListener, this.cancelBookingListener);
            mAdapter.add(bookingItem);
            mAdapter.add(new BookingSuccessUserInfoItem(resultModel));
            // The offers card appears when there are marketing campaign offers, or regular offers,
            // or the user is not a guest, so a logged-in user sees it even with both lists empty.
            if ((resultModel.getMarketCampaignOffers() != null && !resultModel.getMarketCampaignOffers().isEmpty())
                    || (resultModel.getOffers() != null && !resultModel.getOffers().isEmpty()) || !AuthStore.getIsGuest()) {

                BookingSuccessOffersItem offersItem = new BookingSuccessOffersItem(resultModel, this.marketingOfferClickListener, this.offerClickListener, this.redeemOfferClickListener, this.promoClickListener, this.amlCliclListener, this.tncClickListener);
                mAdapter.add(offersItem);
            }

            // The bottom invite/calendar bar shows only when the share messages carry a non-empty
            // large text, which is also what addCalendar uses as the event description.
            if (resultModel.getShareMessages() != null && !StringUtils.isEmpty(resultModel.getShareMessages().large)) {
                rootView.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.bottom).setVisibility(View.GONE);
            }
            mAdapter.add(new BookingResultInfoRootItem(this, resultModel));
        }

        // Ad
        AdBannerItem adUnitListItem = new AdBannerItem(getAdUnitList().get(0), 0, getSearchConditionObject(), mRegionID, ProfileStore.isEnableNonPersonalAds(), AdConsentSettings.INSTANCE.getConsentStatus());
        // The banner is added whatever the bundle or booking state, using index 0 of getAdUnitList
        // and the null search condition.
        mAdapter.add(adUnitListItem);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Region falls back to mRegionID without a booking; the email comes from the "email" argument,
     * and the callback ignores its url and countryID and just shows sendEmailSuccess.
     */
    private void showSendEmailDialog() {
        Bundle args = new Bundle();
        args.putInt("regionId", resultModel != null ? resultModel.getRegionId() : mRegionID);
        VerifyEmailDialogFragment verifyEmailDialogFragment = new VerifyEmailDialogFragment();
        args.putString("email", this.getArguments().getString("email"));
        verifyEmailDialogFragment.setShouldNotify(true);
        verifyEmailDialogFragment.setArguments(args);
        verifyEmailDialogFragment.setCallback(new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String url, int countryID) {
                sendEmailSuccess();
            }
        });

        getActivity().getSupportFragmentManager().beginTransaction().add(verifyEmailDialogFragment, VerifyEmailDialogFragment.class.getName()).commit();
    }

    /**
     * Its button opens settings with isConnectAMLRequest but without deeplinkAml, unlike the AML
     * dialog and sheet.
     */
    private void sendEmailSuccess() {
        SingleButtonConfirmDialogFragment singleButtonConfirmDialogFragment = new SingleButtonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", getString(R.string.asiamiles_alert_after_verification));
        args.putString("btnString", getString(R.string.asiamiles_alert_go_settings));
        singleButtonConfirmDialogFragment.setArguments(args);
        singleButtonConfirmDialogFragment.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                intent.putExtra("isConnectAMLRequest", true);
                startActivityForResult(intent, CONNECT_AMLC_REQUEST_CODE);
            }
        });
        getActivity().getSupportFragmentManager().beginTransaction().add(singleButtonConfirmDialogFragment, SingleButtonConfirmDialogFragment.class.getName()).commit();
    }

    public void receivePoiNotofication() {
        // Sends type 17 with the current notification switch value as JSON; the region is
        // poiModel's when known, else mRegionID.
        PushNotificationModel model = new PushNotificationModel();
        model.type = 17;
        model.isEnabled = isOpenNotifycationSwitch;
        // Both callbacks are empty, so the outcome is never shown and isOpenNotifycationSwitch
        // keeps the value set before the call either way.
        NotificationManager.getInstance().openPushNotification((poiModel != null) ? this.poiModel.regionId : this.mRegionID, new Gson().toJson(model), new IResponseHandler<String>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, String s) {

            }

            @Override
            public void onFailure(int i, int i1, Exception e, String s) {

            }
        });
    }

    public void bookmarkPoi() {
        // Needs both the POI and the booking; without them the switch change sends nothing.
        if (poiModel == null || resultModel == null) {
            return;
        }
        if (AuthStore.getIsGuest()) {
            // Guests go to a phone-only registration; on RESULT_OK, onActivityResult calls this
            // method again to finish the bookmark.
            Intent intent = new Intent(getActivity(), ORLoginActivity.class);
            intent.putExtra("registerPhoneOnly", true);
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } else {
            // Tracking errors are swallowed so they cannot stop the bookmark request below.
            try {
                AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.BOOKMARKPOI.getGaTagName(), "POIID:" + resultModel.getPoiId() + "; CityID:" + poiModel.regionId + ";Sr:booking");
            } catch (Exception e) {
                // if can't catch POIID, CityID, don't do anything
            }

            // The response is ignored both ways, so a failed bookmark leaves the switch showing
            // on.
            BookmarkManager.getInstance().implicitbookmark(poiModel.regionId, resultModel.getPoiId(), String.valueOf(0), false, true, new IResponseHandler<Boolean>() {
                @Override
                public void onSuccess(int i, int i1, byte[] bytes, Boolean aBoolean) {

                }

                @Override
                public void onFailure(int i, int i1, Exception e, Boolean aBoolean) {

                }
            });
        }
    }

    public void unBookmarkPoi() {
        // Guests skip the request without any prompt; the response is ignored.
        boolean isGuest = AuthStore.getIsGuest();
        if (!isGuest) {
            BookmarkManager.getInstance().unBookmark(poiModel.regionId, resultModel.getPoiId(), new IResponseHandler<Boolean>() {
                @Override
                public void onSuccess(int i, int i1, byte[] bytes, Boolean aBoolean) {

                }

                @Override
                public void onFailure(int i, int i1, Exception e, Boolean aBoolean) {

                }
            });
        }
    }

    private void inviteFriend() {
        // Wraps the booking's share messages in an EventModel because ShareManager builds its
        // intent from an event; request code 0 has no branch in onActivityResult.
        if (resultModel == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.INFORMFRIEND.getGaTagName());
        EventModel event = new EventModel();
        event.shareMessages = resultModel.getShareMessages();
        Intent intent = ShareManager.createShareIntent(event, "", getActivity());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_friend:
                this.inviteFriend();
                break;
            case R.id.add_calendar:
                // Without calendar permission the host is asked to request it and the tap ends;
                // the cast needs the host to be BookingFlowResultActivity, and the event is added
                // only on a later call.
                if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ((BookingFlowResultActivity) getActivity()).requestWriteCalendarPermission();
                    return;
                }
                //GA tracking
                AnalyticsTracker.getInstance().trackEvent(this.getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERCALENDER.getGaTagName());
                this.addCalendar();
                break;
            default:
                break;
        }
    }

    /**
     * Public so it can be called again from outside this fragment; it needs the booking, its POI
     * and share messages, and otherwise returns silently.
     */
    public void addCalendar() {
        if (resultModel == null
                || resultModel.getPoi() == null
                || resultModel.getShareMessages() == null) {
            return;
        }

        String name = getString(R.string.meal_invitation_user_event_name, resultModel.getPoi().name);
        // An empty email is passed when the diner info or its email is missing.
        String email = "";
        if (resultModel.getDinerInfo() != null && !StringUtils.isEmpty(resultModel.getDinerInfo().email)) {
            email = resultModel.getDinerInfo().email;
        }
        CalendarEventHelper.addEventToAccount(this.getActivity(), name, resultModel.getBookingDate(), resultModel.getTimeSlot(), resultModel.getPoi().address, resultModel.getShareMessages().large, email);
    }

    /**
     * Stores the flag even for guests, then bookmarks or unbookmarks; bookmarking as a guest leads
     * into the login flow instead.
     */
    public void setOpenBookmarkPoiSwitch(boolean openBookmarkPoiSwitch) {
        isOpenBookmarkPoiSwitch = openBookmarkPoiSwitch;
        if (isOpenBookmarkPoiSwitch) {
            bookmarkPoi();
        } else {
            unBookmarkPoi();
        }
    }

    /**
     * Guests return before the flag changes, so no request is made and the stored value stays as
     * it was.
     */
    public void setOpenNotifycationSwitch(boolean openNotifycationSwitch) {
        boolean isGuest = AuthStore.getIsGuest();
        if (isGuest) {
            return;
        }
        isOpenNotifycationSwitch = openNotifycationSwitch;
        receivePoiNotofication();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2000 is the edit-booking request code from editBooking; a successful edit closes the
        // host activity.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                this.getActivity().finish();
            }
        } else if (requestCode == LOGIN_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // bookmarkPoi runs first, now as a logged-in user; isGuestLoginSuccess then makes
                // closeSuccessPage skip the booking list.
                bookmarkPoi();
                isGuestLoginSuccess = true;

            } else {
                // On a cancelled or failed login the adapter's last position is rebound; with six
                // items that is position 5.
                mAdapter.notifyItemChanged(mAdapter.getDataCount() - 1);
            }
        } else if (requestCode == CONNECT_AMLC_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                refreshAMLPoints();
                Toast.makeText(getContext(), getString(R.string.asiamiles_success_message), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == UPDATE_TEMP_ACCOUNT_NAME) {
            if (resultCode == Activity.RESULT_OK) {
                rootView.findViewById(R.id.relLBooingSuccessRenameBooking).setVisibility(View.GONE);
                Toast.makeText(getContext(), getString(R.string.tablemap_registration_account_setting_successful), Toast.LENGTH_LONG).show();
            }
        }
        // Every request code, handled here or not, is also passed to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the loading view and refetches the booking by id and country; a 200 reply with a model
     * replaces resultModel, rebuilds the list and scrolls to the top.
     */
    private void refreshAMLPoints() {
        showLoadingView(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookingId", resultModel.getBookingId());
        // Any lookup error keeps countryId at 1, the same fallback as closeSuccessPage and
        // cancelBooking.
        int countryId = 1;
        try {
            CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(resultModel.getRegionId());
            countryId = countryModel.countryId;
        } catch (Exception e) {
            // if can't catch the countryId, set the default countryId = 1;
        }
        params.put("countryId", String.valueOf(countryId));
        BookingManager.getInstance().getBookingDetail(params, new IResponseHandler<BookingModel>() {
            @Override
            public void onSuccess(int i, int i1, byte[] bytes, BookingModel model) {
                // Both callbacks do nothing while isActive() is false, so a reply arriving later
                // leaves the views untouched.
                if (isActive()) {
                    showLoadingView(View.GONE);
                    if (i == 200 && model != null) {
                        resultModel = model;
                        updateData();
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, Exception e, BookingModel bookingModel) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
            }
        }, this.toString());
    }

    /**
     * Set by cancelBooking and dismissed and cleared in both iResponseHandler callbacks, so at
     * most one handle is held.
     */
    private Dialog progressDialog;

    private void showCancelBookingConfirmDialog() {
        // Only the confirm action is supplied; declining just closes the dialog.
        DialogUtils.showCancelBookingDialog(getNorviTixSuperActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelBooking();
            }
        }, null);
    }

    private void editBooking() {
        Intent intent = new Intent(getActivity(), BookingEditActivity.class);
        Bundle args = new Bundle();
        // Passes the booked slot, seats, date as yyyy-MM-dd, booking id and region (as a string
        // here) so the edit screen starts from the current booking.
        args.putInt("timeSlotId", resultModel.getTimeSlotId());
        args.putInt("seat_num", resultModel.getSeat());
        args.putString("time_slot", resultModel.getTimeSlot());
        // POI id and model are added only when known; countryId is always taken from the
        // "countryId" argument.
        if (poiModel != null) {
            args.putInt("poi_id", poiModel.poiId);
            args.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
            args.putInt("countryId", getArguments().getInt("countryId"));
        }
        args.putString("booking_date", CommonUtils.formatDate(resultModel.getBookingDate(), "yyyy-MM-dd", null));
        args.putBoolean("is_edit_booking", true);
        args.putString("bookingId", resultModel.getBookingId());
        args.putString("regionId", String.valueOf(resultModel.getRegionId()));
        args.putInt("countryId", getArguments().getInt("countryId"));
        // Guests also send the booking checksum, matching cancelBooking.
        if (AuthStore.getIsGuest()) {
            args.putString("checkSum", resultModel.getChecksum());
        }
        intent.putExtras(args);
        // Request code 2000; onActivityResult finishes the host on RESULT_OK.
        startActivityForResult(intent, 2000);
    }

    /**
     * Set only after a guest logs in through the bookmark flow; closeSuccessPage reads it.
     */
    private boolean isGuestLoginSuccess = false;

    private void cancelBooking() {
        // Non-cancelable loading dialog kept in progressDialog until iResponseHandler replies.
        progressDialog = DialogUtils.showLoadingDialog(getContext(), false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("bookingId", resultModel.getBookingId());
        if (AuthStore.getIsGuest()) {
            params.put("checkSum", resultModel.getChecksum());
        }
        int countryId = 1;
        try {
            CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(resultModel.getRegionId());
            countryId = countryModel.countryId;
        } catch (Exception e) {
            // if can't catch the countryId, set the default countryId = 1;
        }
        // The body holds suppressMessage and the booking id as an int, so the id must be numeric;
        // "12345" becomes 12345, while a non-numeric id throws before any request is sent.
        BookingManager.getInstance().cancelBooking(params,
                countryId,
                new Gson().toJson(new CancleBookingRequestModel(suppressMessage, Integer.parseInt(resultModel.getBookingId()))),
                iResponseHandler, this);
    }

    /**
     * Opens the cancelled booking's detail; a null country sends countryId 1.
     */
    private void gotoBookingDetail() {
        Intent intent = new Intent(this.getActivity(), BookingDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("bookingId", resultModel.getBookingId());
        CountryModel countryModel = RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(resultModel.getRegionId());
        extras.putInt("countryId", countryModel != null ? countryModel.countryId : 1);
        extras.putString("gaTagLabelName", "Sr:bookingSuccess");
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Starts false; the 475 retry sets it true and nothing shown resets it, so any later cancel
     * from this fragment also sends true.
     */
    private boolean suppressMessage = false;

    /**
     * Handles the cancel reply by status: 200 with success shows a toast and leaves the page, 499
     * follows reasonCode, 480 shows a fixed error, and any other code goes to the shared
     * edit-error dialog.
     */
    private IResponseHandler<ConfirmBookingResultModel> iResponseHandler = new IResponseHandler<ConfirmBookingResultModel>() {
        @Override
        public void onSuccess(int i, int i1, byte[] bytes, ConfirmBookingResultModel confirmBookingResultModel) {
            if (isActive()) {
                // The loading dialog is closed before any branch, so an error dialog is never
                // stacked on it.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // A guest has no booking list to open, so home restarts; a logged-in user goes to
                // the booking detail instead.
                if (i == 200 && confirmBookingResultModel != null && confirmBookingResultModel.success) {
                    Toast.makeText(getContext(), getString(R.string.tablemap_booking_booking_cancelled), Toast.LENGTH_LONG).show();
                    if (AuthStore.getIsGuest()) {
                        getNorviTixSuperActivity().restartHomeActivity();
                    } else {
                        gotoBookingDetail();
                    }
                } else if (i == 499 && confirmBookingResultModel != null) {
                    // reasonCode 1 opens the given URL, and 2 shows the server message in a
                    // prompt; any other 499 reason is ignored.
                    if (confirmBookingResultModel.reasonCode == 1 && confirmBookingResultModel.additionalInfo != null && confirmBookingResultModel.additionalInfo.url != null) {
                        UrlOpener.openUrl(BookingFlowResultFrament.this.getActivity(), confirmBookingResultModel.additionalInfo.url);
                    } else if (confirmBookingResultModel.reasonCode == 2 && confirmBookingResultModel.message != null) {
                        int id = -1;
                        BookingFlowResultFrament.this.getNorviTixSuperActivity().showPromptDialog(id, null, confirmBookingResultModel.message, null, null, null, null, null, true);
                    }
                } else if (i == 480) {
                    // Returns at once, so the edit-error dialog below is not shown as well.
                    showApiErrorMsg(getString(R.string.tablemap_booking_edit_error_480));
                    return;
                } else {
                    View.OnClickListener confirmListener = null;
                    View.OnClickListener cancelListener = null;
                    // Only a 475 reply offers a retry: confirming sets suppressMessage and sends
                    // the cancel again, while the cancel button just closes the dialog.
                    if (i == 475) {
                        confirmListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                    // Arguments are null when the reply has no body, for example a 500 reply with
                    // no model.
                    DialogUtils.showBookingEditErrorFragmentDialog(BookingFlowResultFrament.this, i, confirmListener, cancelListener, confirmBookingResultModel != null ? confirmBookingResultModel.arguments : null, resultModel.getRegionId());
                }
            }
        }

        @Override
        public void onFailure(int statusCode, int i1, Exception e, ConfirmBookingResultModel confirmBookingResultModel) {
            if (isActive()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // A statusCode of -1 shows the network-unavailable message; any other code, such
                // as 503, fills the generic error message.
                String str = getString(R.string.empty_api_error_message, statusCode);
                if (statusCode == -1) {
                    str = getString(R.string.empty_network_unavailable_message);
                }
                getNorviTixSuperActivity().showNorviTixDialog(R.drawable.icon_alert, str, null, null, null, null, null, true, 3000);
            }
        }
    };

    public BookingModel getResultModel() {
        return resultModel;
    }

    /**
     * Posts to rootView so the sheet appears after the delay; the isActive check skips it when the
     * fragment is no longer active by then.
     */
    private void showAMLADDialog (int delayMillis){
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isActive()){
                    // Tapping the sheet records the connect event and opens settings with both AML
                    // flags, like the connect dialog; the close callback does nothing.
                    AMLADSheetDialogFragment amladSheetDialogFragment = new AMLADSheetDialogFragment();
                    amladSheetDialogFragment.setLayoutClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.MYORrelated.getGaTagName(), GAActionNameEnum.MYORAMLCONNECT.getGaTagName(), "CityID:" + mRegionID + "; Sr:bookingSuccess");
                            Intent intent = new Intent(getActivity(), SettingsActivity.class);
                            intent.putExtra("isConnectAMLRequest", true);
                            intent.putExtra("deeplinkAml", true);
                            startActivityForResult(intent, CONNECT_AMLC_REQUEST_CODE);
                        }
                    });
                    amladSheetDialogFragment.setCloseCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean aBoolean) {

                        }
                    });
                    getActivity().getSupportFragmentManager().beginTransaction().add(amladSheetDialogFragment, AMLADSheetDialogFragment.class.getName()).commit();
                }
            }
        }, delayMillis );
    }


    /**
     * Returns a fresh one-element list each call; updateData reads only index 0.
     */
    public ArrayList<String> getAdUnitList() {
        ArrayList<String> arrAdUnitList = new ArrayList<>();
        // The booking success banner's unit (orhk_an_Booking_Success_banner_1).
        arrAdUnitList.add(AdUnitPaths.MediaMetadataCompat);
        return arrAdUnitList;
    }

    /**
     * Always returns null, so the ad banner is built with no search condition.
     */
    public SearchConditionObject getSearchConditionObject(){
        SearchConditionObject mSearchCondition = null;
        return mSearchCondition;
    }
}
