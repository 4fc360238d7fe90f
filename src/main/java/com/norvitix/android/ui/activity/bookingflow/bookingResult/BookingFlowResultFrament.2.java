package com.norvitix.android.ui.activity.bookingflow.bookingResult;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.TabelogPolicyActivity;
import com.norvitix.android.ui.activity.profile.overview.EditProfileActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailBottomSheet;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenAndUserRelatedEnum;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;
import com.norvitix.android.ui.enums.PartnerPromotionTemplateTypeEnum;

import java.net.URLEncoder;
import unnamed.AnalyticsTracker;
import unnamed.GpsAndPermissionCallback;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionHelper;
import unnamed.LoadingCallbackDefaults;
import unnamed.LocationServiceChecker;
import unnamed.ResultPageHelper;
import unnamed.StringUtils;
import unnamed.UberLauncher;
import unnamed.UrlOpener;
import unnamed.WebViewDialogHelper;

/**
 * Shows the result of a booking and handles the actions on it.
 */
public class BookingFlowResultFrament extends NorviTixSuperFragment implements ADManager.AdListener, TimePicker.TimePickerCallback {
    // Counters stepped on each click; some branches depend on their parity.
    static int branchState;
    public static final int DST_DURATION_CODE = 12;
    public static final int REQUEST_CODE_AUTH = 1001;
    public static final int JS_HIERARCHY_CODE = 5;
    public static final int PERCENT_DOWNLOADED_CODE = 10;
    public static final int COMPAT_VECTOR_CODE = 3;
    static int branchSeed = 1;
    private ResultPageHelper pidHelper;
    private BookingModel bookingModel;
    private View.OnClickListener editProfileClickListener = v -> {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // Started with request code 11, so the result coming back from profile editing can be told
        // apart from other results.
        startActivityForResult(intent, 11);
        branchState = (branchSeed + 85) % 128;
    };
    private View.OnClickListener pointUrlClickListener = v -> {
        branchSeed = (branchState + 91) % 128;
        CountryModel model = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        // A missing country model, a missing map and an empty map all end the same way, with
        // nothing opened.
        if (model != null && model.pointUrl != null) {
            branchState = (branchSeed + 117) % 128;
            if (!model.pointUrl.isEmpty()) {
                branchSeed = (branchState + 77) % 128;
                // pointUrl maps a language key to a link. The link opens only when an entry exists
                // for the current language and is not empty.
                if (!StringUtils.isEmpty(model.pointUrl.get(getString(R.string.name_lang_dict_key)))) {
                    UrlOpener.openUrl(getActivity(), model.pointUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }
        branchState = (branchSeed + 41) % 128;
    };
    private View.OnClickListener checkoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TakeawayCheckoutOrderDetailFragment.invokeAction(new Object[]{bookingModel.getPoi(), getNorviTixSuperActivity()}, 1468273958, -1468273943, (int) System.currentTimeMillis());
        }
    };

    private View.OnClickListener calendarPermissionClickListener = v -> {
        // Write access is checked before read access. The event is added only when both are
        // granted, and each tap asks for at most one permission.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            int counter = branchSeed + 63;
            branchState = counter % 128;
            if (counter % 2 != 0) {
                ((BookingFlowResultActivity) getActivity()).requestWriteCalendarPermission();
                ((Object) null).hashCode();
                throw null;
            }
            ((BookingFlowResultActivity) getActivity()).requestWriteCalendarPermission();
        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ((BookingFlowResultActivity) getActivity()).requestReadCalendarPermission();
        } else {
            addToCalendar();
            branchState = (branchSeed + 17) % 128;
        }
    };
    private View.OnClickListener callingPidClickListener = v -> {
        int counter = branchSeed + 7;
        branchState = counter % 128;
        onActionButtonClick();
        if (counter % 2 != 0) {
            throw null;
        }
    };
    private View.OnClickListener promotionClickListener = v -> {
        if (v.getTag() != null) {
            int counter = branchSeed + 51;
            branchState = counter % 128;
            boolean fullScreen = counter % 2 != 0;
            PartnerPromotionModel model = (PartnerPromotionModel) v.getTag();
            String jumpUrl;
            // The target link comes from the promotion's own action first, then from the first
            // banner, and otherwise is an empty string.
            if (model.action != null && !TextUtils.isEmpty(model.action.actionUrl)) {
                branchSeed = (branchState + 91) % 128;
                jumpUrl = model.action.actionUrl;
            } else if (model.banners != null && model.banners.size() > 0 && !TextUtils.isEmpty(model.banners.get(0).actionUrl)) {
                branchState = (branchSeed + 51) % 128;
                jumpUrl = model.banners.get(0).actionUrl;
            } else {
                jumpUrl = "";
            }
            // DBS promotions always open full screen, whatever was chosen above.
            if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.DBS.getValue()) {
                branchSeed = (branchState + 105) % 128;
                fullScreen = true;
            }
            openPromotionUrl(jumpUrl, fullScreen);
            branchSeed = (branchState + 37) % 128;
        }
    };
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshBooking(true);
        }
    };
    private View.OnClickListener offerClickListener = view -> {
        branchSeed = (branchState + 73) % 128;
        if (view.getTag() != null) {
            int counter = branchState + 97;
            branchSeed = counter % 128;
            boolean isPromotion = view.getTag() instanceof PartnerPromotionModel;
            if (counter % 2 == 0) {
                int crash = 76 / 0;
            }
            if (isPromotion) {
                PartnerPromotionModel model = (PartnerPromotionModel) view.getTag();
                // AIA promotions go to binding-status handling instead of opening a link.
                if (model.templateTypeId == PartnerPromotionTemplateTypeEnum.AIA.getValue()) {
                    branchSeed = (branchState + 123) % 128;
                    handleBindingStatus(model.bindingStatus);
                }
            }
        }
        if (view.getTag() != null) {
            if (view.getTag() instanceof TMOfferModel) {
                branchState = (branchSeed + 33) % 128;
                TMOfferModel model = (TMOfferModel) view.getTag();
                // AIA point offers and campaign-partner offers go to binding handling. With a
                // binding status of -1 they fall through to the offer detail like any other offer.
                if (("AIA".equals(model.getMembershipPointType())
                        || model.getOfferSubType() == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value())
                        && model.getBindingStatus() != -1) {
                    int counter = branchSeed + 57;
                    branchState = counter % 128;
                    handleBindingStatus(model.getBindingStatus());
                    if (counter % 2 != 0) {
                        int crash = 69 / 0;
                    }
                } else {
                    showOfferDetail(model.getOfferId());
                }
            }
        }
        int counter = branchState + 93;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            int crash = 47 / 0;
        }
    };

    private View.OnClickListener cancellationPolicyClickListener = v -> {
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        // The receiving screen reads the policy HTML under this exact key.
        intent.putExtra("cancellationPolicyHtml", bookingModel.getCancellationPolicyHtml());
        startActivity(intent);
        int counter = branchSeed + 109;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    };

    private View.OnClickListener contentHtmlClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog opens only when the booking pass carries non-empty HTML. Otherwise the
            // tap does nothing.
            if (bookingModel != null && bookingModel.getBookingPass() != null
                    && !StringUtils.isEmpty(bookingModel.getBookingPass().getContentHtml())) {
                WebViewDialogHelper.showWebViewDialog(getNorviTixSuperActivity(), bookingModel.getBookingPass().getContentHtml());
            }
        }
    };

    private View.OnClickListener uberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERUBERGET.getGaTagName(), "CityID:" + mRegionID + "; Sr:BookingDetail");
            // Tracking above fires before this check, so a tap is counted even when location
            // services are off and the dialog is all the user gets.
            if (!LocationServiceChecker.getInstance(getActivity()).isLocationServiceEnabled()) {
                getNorviTixSuperActivity().showLocationServiceDialog();
                return;
            }

            // Failure and loading callbacks only forward to the shared defaults. Only a successful
            // fix leads to a ride request.
            GpsPermissionHelper.INSTANCE.requestGpsAndPermission(getNorviTixSuperActivity(), new GpsAndPermissionCallback() {
                @Override
                public void onPermissionRequestFailed() {
                    GpsCallbackDefaults.onPermissionRequestFailed(this);
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDissmiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }

                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    // Without a fix these stay empty strings, but the restaurant coordinates are
                    // still passed, so the launch never waits on the user's position.
                    String myLatitude = "";
                    String myLongitude = "";
                    if (location != null) {
                        myLatitude = location.getLatitude() + "";
                        myLongitude = location.getLongitude() + "";
                    }

                    // Nothing launches without a booking and its restaurant. The restaurant name
                    // and the label for the user's own spot are URL-encoded before being handed
                    // on.
                    if (bookingModel != null && bookingModel.getPoi() != null) {
                        // Location names are URL-encoded before being passed on
                        String myLocation = "From";
                        String restaurantLocation = "To";
                        // If encoding throws, the plain "From" and "To" placeholders are sent
                        // instead, so the ride request still goes ahead.
                        try {
                            myLocation = URLEncoder.encode(getString(R.string.uber_your_location), "utf-8");
                        } catch (Exception e) {

                        }
                        try {
                            restaurantLocation = URLEncoder.encode(bookingModel.getPoi().name, "utf-8");
                        } catch (Exception e) {

                        }
                        // Coordinates are passed as strings, so the restaurant's map values are
                        // turned into text here.
                        UberLauncher.getInstance().openUber(getActivity(), myLocation, restaurantLocation, myLatitude, myLongitude, bookingModel.getPoi().mapLatitude + "", bookingModel.getPoi().mapLongitude + "");
                    }
                }
            });
        }
    };

    private View.OnClickListener paymentInfoClickListener = view -> {
        // The sheet is shown for the current booking. Only the payment-transaction action is
        // handled here.
        BookingDetailPaymentInfoBottomSheetFragment.Companion.show(getChildFragmentManager(), bookingModel, null, 1).setOnActionListener(new BookingDetailPaymentInfoBottomSheetFragment.OnActionListener() {
            @Override
            public void onPaymentTransactionClick() {
                //GA
                try {
                    // Failures while building the label, such as missing payment info, are
                    // swallowed so the tap itself is unaffected.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(),
                            GAActionNameEnum.USERFROMGAWORNING.getGaTagName(),
                            "CityID" + mRegionID + ";Sr:" + GAScreenAndUserRelatedEnum.BookingResultScreen.getGaTagName() + ";" + "PaymentTransactionID" + bookingModel.getPaymentInfo().paymentTransactionId);
                } catch (Exception e) {
                }
            }
        });
        int counter = branchSeed + 103;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    };

    private View.OnClickListener paymentDetailSheetClickListener = view -> {
        if (view.getTag() != null) {
            int counter = branchSeed + 111;
            branchState = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Only tags holding payment info open the sheet. Any other tag is ignored.
            if (view.getTag() instanceof VoucherModel.PaymentInfoModel) {
                VoucherModel.PaymentInfoModel model = (VoucherModel.PaymentInfoModel) view.getTag();
                PaymentDetailBottomSheet bottomSheet = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                // The sheet reads these keys. The earn-point section is hidden and the
                // payment-method section is shown.
                bundle.putBoolean("is_hide_earn_point_layout", true);
                // The transaction id is sent as a string.
                bundle.putString("trans_id", model.paymentTransactionId + "");
                bundle.putBoolean("is_show_payment_method_layout", true);
                bottomSheet.setArguments(bundle);
                // Allowing state loss lets the sheet be added even after state is saved, but it
                // may then be missing after a restore.
                getChildFragmentManager().beginTransaction().add(bottomSheet, "PaymentDetailBottomSheet").commitAllowingStateLoss();
                branchState = (branchSeed + 27) % 128;
            }
        }
    };
    private View.OnClickListener paymentDetailActivityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoucherModel.PaymentInfoModel paymentInfoModelPayAtTable = null;
            // A payment-info tag on the view takes precedence. Otherwise the first pay-at-table
            // method is used, and an empty list opens nothing.
            if (v.getTag() != null && v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                paymentInfoModelPayAtTable = (VoucherModel.PaymentInfoModel) v.getTag();
            } else if (!bookingModel.getPayATablePaymentMethod().isEmpty() && bookingModel.getPayATablePaymentMethod().get(0) != null) {
                paymentInfoModelPayAtTable = bookingModel.getPayATablePaymentMethod().get(0);
            }
            if (paymentInfoModelPayAtTable != null) {
                Intent intent = new Intent(getActivity(), PaymentDetailActivity.class);
                // The detail screen reads the transaction id as a string under "trans_id".
                intent.putExtra("trans_id", paymentInfoModelPayAtTable.paymentTransactionId + "");
                startActivity(intent);
            }
        }
    };

    private View.OnClickListener rewardInfoClickListener = view -> {
        int counter;
        // A server-supplied pop-up message takes precedence over the generic reward text.
        if (bookingModel.getPointInfo() != null && !TextUtils.isEmpty(bookingModel.getPointInfo().popUpMessage)) {
            showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            counter = branchState + 3;
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
            counter = branchState + 35;
        }
        branchSeed = counter % 128;
    };

    private View.OnClickListener promptClickListener = view -> {
        int counter = branchState + 1;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            view.getTag();
            ((Object) null).hashCode();
            throw null;
        }
        if (view.getTag() != null) {
            // Only string tags are shown as prompt text. Other tags are ignored.
            if (view.getTag() instanceof String) {
                showPromptDialog((String) view.getTag(), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                branchState = (branchSeed + 37) % 128;
            }
        }
    };

}
