package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.TabelogPolicyActivity;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingDetailPaymentInfoBottomSheetFragment;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailActivity;
import com.norvitix.android.ui.activity.profile.payment.PaymentDetailBottomSheet;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.takeaway.orderDetail.TakeawayCheckoutOrderDetailFragment;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.OfferSubTypeEnum;

import java.net.URLEncoder;
import unnamed.AnalyticsTracker;
import unnamed.LocationFetcher;
import unnamed.LocationServiceHelper;
import unnamed.UberHelper;
import unnamed.norviTixCustomTabRequestHelper;

/**
 * Shows the detail of a single booking and builds the click handlers for its POI, ride request,
 * basket, offers, payment and reward sections.
 */
public class BookingDetailFragment extends NorviTixSuperFragment implements TimePicker.TimePickerCallback, ADManager.AdListener {
    public static final String EDIT_BOOKING = "editBooking";
    public static final String ACTION_TYPE = "actionType";
    public static final String CANCEL_BOOKING = "cancelBooking";
    BookingModel bookingModel;
    private int requestCode = 57231;
    // Counters stepped by the click handlers; the reward info handler branches on them.
    static int guardState;
    static int guardCounter = 1;

    private View.OnClickListener poiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final FragmentActivity context = getActivity();
            Intent intent = new Intent(context, Sr2Activity.class);
            PoiModel poiModel = new PoiModel();
            // The POI passed to Sr2Activity carries only its id, name and door photo. The door
            // photo is copied only when both the photo and its URLs are present.
            poiModel.poiId = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId;
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto != null)
                    && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls() != null)) {
                PhotoModel photo = new PhotoModel();
                Urls urls = new Urls(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getFull(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getStandard(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getThumbnail(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getIcon(), ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().doorPhoto.getUrls().getThumbnailGif());
                photo.setUrls(urls);
                poiModel.doorPhoto = photo;
            }
            poiModel.name = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().name;
            new DistrictModel(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().districtName);
            Bundle bundle = Sr2Activity.buildArguments(poiModel);
            // The booking's time slot id, seat and time slot text go into the Sr2Activity
            // arguments. The region id goes on the intent itself, not in the bundle.
            bundle.putInt("timeSlotId", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getTimeSlotId());
            bundle.putInt("seat", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getSeat());
            bundle.putString("timeSlot", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getTimeSlot());
            intent.putExtra("TEMP_REGION_ID_KEY", ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().regionId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    private View.OnClickListener uberRequestListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tracking event is sent before the location check, so every tap is counted,
            // including taps where location services are off.
            AnalyticsTracker.getInstance()
                    .trackEvent(getActivity(), GAActionGroupEnum.UserRelated
                            .getGaTagName(), GAActionNameEnum.USERUBERGET
                            .getGaTagName(), "CityID:" + getRegionId() + "; Sr:BookingDetail");
            // Get GPS
            if (LocationServiceHelper.getInstance(getActivity())
                    .isEnabled()) {
                LocationFetcher.INSTANCE.requestLocation(
                        getNorviTixSuperActivity(), this::onLocationReceived);
            } else {
                getNorviTixSuperActivity().showLocationServiceDialog();
            }
        }

        public void onLocationReceived(NorviTixLocation location) {

            // Both coordinates stay empty strings when no location was delivered. Otherwise each
            // is built from the double by string concatenation.
            String sLatitude = "";
            String SLongitude = "";
            if (location != null) {
                sLatitude += location.getLatitude();
                SLongitude += location.getLongitude();
            }
            // A ride is requested only when both the booking and its POI exist. Otherwise the
            // location is received and ignored.
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                // These labels are URL-encoded before being passed on. If encoding throws, the
                // plain "From" or "To" is used instead.
                String note = "From";
                try {
                    note = URLEncoder.encode(
                            getString(R.string.uber_your_location),
                            "utf-8"
                    );
                } catch (Exception e) {
                }
                String note2 = "To";
                try {
                    note2 = URLEncoder.encode(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().name, "utf-8");
                } catch (Exception e) {
                }
                // The ride starts from the user's coordinates, which may be empty, and ends at the
                // POI's map coordinates.
                UberHelper.getInstance().requestRide(
                        getActivity(), note, note2, sLatitude, SLongitude,
                        "" + ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().mapLatitude, "" + ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().mapLongitude
                );
            }
        }
    };

    private View.OnClickListener orderDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // This hands the booking's POI and the current activity to
            // TakeawayCheckoutOrderDetailFragment.
            TakeawayCheckoutOrderDetailFragment.dispatch(new Object[]{((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi(), getNorviTixSuperActivity()}, 1468273958, -1468273943, (int) System.currentTimeMillis());
        }
    };

    private View.OnClickListener tabelogPolicyListener = v -> {
        Intent intent = new Intent(getActivity(), TabelogPolicyActivity.class);
        // The cancellation policy HTML is read straight from the bookingModel field.
        intent.putExtra("cancellationPolicyHtml", bookingModel.getCancellationPolicyHtml());
        startActivity(intent);
        // Taking the sum mod 128 keeps guardState in 0..127. From guardCounter 1 this gives 34.
        int step = guardCounter + 33;
        guardState = step % 128;
    };

    private View.OnClickListener accessClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            handleAccessClick();
        }
    };

    private View.OnClickListener basketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The loading view is shown before the basket request. Both the success and failure
            // callbacks hide it again.
            showLoadingView(View.VISIBLE);
            if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                TakeAwayManager.getInstance().refreshBasketPoi(String.valueOf(((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId), getRegionId(), new IResponseHandler<PoiModel>() {
                    @Override
                    public void onSuccess(int statusCode, int actionTag, byte[] responseBody, PoiModel response) {
                        showLoadingView(View.GONE);

                        FragmentActivity activity = getActivity();
                        // The response can arrive after the fragment has left its activity. The
                        // loading view is hidden first so it never stays on screen, and then
                        // nothing is started without an activity.
                        if (activity == null) {
                            return;
                        }

                        Intent intent;
                        // The checks run in a fixed order: dine-in first, then takeaway, then
                        // e-menu. Dine-in and e-menu both open Scan2OrderActivity with mode 3 and
                        // takeaway with mode 1, but only dine-in and takeaway set IS_S2O. A POI
                        // with none of the three opens the photo screen on the menu tab instead.
                        if (response.dineInInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 3);
                            args.putBoolean("IS_S2O", true);
                            intent.putExtras(args);
                        } else if (response.takeAwayInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 1);
                            args.putBoolean("IS_S2O", true);
                            intent.putExtras(args);
                        } else if (response.emenuInfo != null) {
                            intent = new Intent(activity, Scan2OrderActivity.class);
                            Bundle args = Scan2OrderActivity.createArguments(response, 3);
                            intent.putExtras(args);
                        } else {
                            Bundle args = Sr2Activity.buildArguments(response);
                            intent = new Intent(activity, Sr2PhotoActivity.class);
                            intent.putExtras(args);
                            intent.putExtra("GASource", "bookingDetail");
                            intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_MENU.getValue());
                            intent.putExtra("regionId", getRegionId());
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int statusCode, int actionTag, Exception errorException, PoiModel errorResponse) {
                        showLoadingView(View.GONE);
                    }
                }, BookingDetailFragment.class.getName());
            }
        }
    };

    private ItemClickListener<TMOfferModel> offerClickListener = new ItemClickListener<TMOfferModel>() {
        @Override
        public void onItemClicked(TMOfferModel offer, View view) {
            handleOfferClick(offer, view);
        }

        public void handleOfferClick(TMOfferModel offerModel, View view) {
            // AIA membership offers and campaign-partner payment offers are handled here through
            // their URL or binding status. Every other offer opens by its offer id.
            if ("AIA".equals(offerModel.getMembershipPointType()) || offerModel.getOfferType() == OfferSubTypeEnum.PaymentOfferModelSubTypeCampaignPartner.value()) {
                if (!TextUtils.isEmpty(offerModel.getUrl())) {
                    // This stays 0 when the booking or its POI is absent, so the tracking event
                    // then reports PoiId:0.
                    int poiID = 0;
                    if ((((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())) != null) && (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi() != null)) {
                        poiID = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPoi().poiId;
                    }
                    String note = "RegionID:" + getRegionId() + "; Sr:bookingdetail";
                    AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.Member.getGaTagName(), GAActionNameEnum.AIACAMPAIGN.getGaTagName(), note + "; PoiId:" + poiID + "; url:" + offerModel.getUrl());
                    // A binding status of exactly 10 opens the URL in a custom tab. Any other
                    // status opens it through openWebPage.
                    if (offerModel.getBindingStatus() != 10) {
                        openWebPage(offerModel.getUrl(), false);
                    } else {
                        norviTixCustomTabRequestHelper.open(getActivity(), offerModel.getUrl());
                    }
                } else {
                    // With no URL, status 10 does nothing. Any other status is shown to the user.
                    if (offerModel.getBindingStatus() != 10) {
                        showBindingStatus(offerModel.getBindingStatus());
                    }
                }
            } else {
                openOffer(offerModel.getOfferId());
            }
        }
    };

    private View.OnClickListener paymentInfoListener = v -> {
        BookingDetailPaymentInfoBottomSheetFragment.Companion.show(getChildFragmentManager(), bookingModel, null, 1).setListener(new BookingDetailPaymentInfoBottomSheetFragment.VisaPaymentListener() {
            @Override
            public void onViewPaymentDetailClick() {
                PaymentDetailBottomSheet dialog = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hide_earn_point_layout", true);
                // Only the first Visa payment entry is used, so the list must hold at least one
                // entry or get(0) throws.
                bundle.putString("trans_id", String.valueOf(bookingModel.getVisaPaymentInfo().get(0).paymentInfo.paymentTransactionId));
                bundle.putBoolean("is_show_payment_method_layout", true);
                dialog.setArguments(bundle);
                // commitAllowingStateLoss lets the sheet be added even after the host has saved
                // its state. The sheet is not restored if that state is later reused.
                getChildFragmentManager().beginTransaction().add(dialog, "PaymentDetailBottomSheet").commitAllowingStateLoss();
            }
        });
        // From guardCounter 1 this sets guardState to 66.
        int step = guardCounter + 65;
        guardState = step % 128;
    };

    private View.OnClickListener paymentDetailListener = v -> {
        // Worked from guardCounter 1: guardState becomes 104. With a tag present, guardCounter
        // becomes (104 + 105) % 128 = 81.
        int step = guardCounter + 103;
        guardState = step % 128;
        if (v.getTag() != null) {
            int next = guardState + 105;
            guardCounter = next % 128;
            if (v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                VoucherModel.PaymentInfoModel paymentInfoModel = (VoucherModel.PaymentInfoModel) v.getTag();
                PaymentDetailBottomSheet dialog = new PaymentDetailBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_hide_earn_point_layout", true);
                bundle.putString("trans_id", String.valueOf(paymentInfoModel.paymentTransactionId));
                bundle.putBoolean("is_show_payment_method_layout", true);
                dialog.setArguments(bundle);
                getChildFragmentManager().beginTransaction().add(dialog, "PaymentDetailBottomSheet").commitAllowingStateLoss();
            }
        }
    };

    private View.OnClickListener payATableListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoucherModel.PaymentInfoModel paymentInfoModel = null;
            // A payment info attached as the view's tag takes precedence. Otherwise the first
            // pay-a-table method is used, if there is one and it is non-null. If neither exists,
            // no screen opens.
            if (v.getTag() != null && v.getTag() instanceof VoucherModel.PaymentInfoModel) {
                paymentInfoModel = (VoucherModel.PaymentInfoModel) v.getTag();
            } else {
                // getPayATablePaymentMethod is called without a null check, so it must return a
                // list.
                if (!((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().isEmpty()) {
                    if (((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().get(0) != null) {
                        paymentInfoModel = ((BookingModel) dispatch(new Object[]{BookingDetailFragment.this}, 752377402, -752377396, (int) System.currentTimeMillis())).getPayATablePaymentMethod().get(0);
                    }
                }
            }
            if (paymentInfoModel != null) {
                Intent intent = new Intent(getActivity(), PaymentDetailActivity.class);
                intent.putExtra("trans_id", String.valueOf(paymentInfoModel.paymentTransactionId));
                startActivity(intent);
            }
        }
    };

    private View.OnClickListener rewardInfoListener = v -> {
        // With the starting guardCounter of 1, step is 38 and guardState becomes 38. If a pop-up
        // message exists, next is 38 + 89 = 127, which is odd, so the prompt below is the one
        // used.
        int step = guardCounter + 37;
        guardState = step % 128;
        // A non-empty pop-up message from the booking's point info takes priority. Otherwise the
        // generic reward info text is shown.
        if (bookingModel.getPointInfo() != null && !TextUtils.isEmpty(bookingModel.getPointInfo().popUpMessage)) {
            int next = guardState + 89;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
                throw null;
            }
            showPromptDialog(bookingModel.getPointInfo().popUpMessage, getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        } else {
            showPromptDialog(getString(R.string.takeaway_offer_reward_info), getString(R.string.takeaway_offer_got), null, R.drawable.a_common_tips);
        }
        // This updates guardCounter for the next click.
        int last = guardState + 77;
        guardCounter = last % 128;
    };
}
