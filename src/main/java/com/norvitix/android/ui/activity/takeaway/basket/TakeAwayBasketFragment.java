/*
 * Takeaway version of the basket screen that adds a pickup date and time picker. initView
 * configures the picker with the venue, takeaway type and theme, then seeds it with the basket's
 * stored display values and requests the available options. Each selection is written back to the
 * basket, and the basket is reloaded. A submit reason code 100, or result code 2 from request
 * 3446, reopens the picker. Back press hands the displayed date and time to the caller.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.PoiDistanceModel;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.MenuOffersModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.TakeAwayDataTimeModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerBottomSheetFragment;
import com.norvitix.android.ui.activity.widget.TakeAwayTimePicker;
import com.norvitix.android.ui.activity.takeaway.TakeAwayTimePickerStrategy;

import unnamed.TakeAwayBasketManager;
import unnamed.TimePickerModel;

public class TakeAwayBasketFragment extends BasketFragment {
    /**
     * When this argument is true, the picker opens once its options arrive, but not when the load
     * was auto-triggered.
     */
    public static final String SHOW_TIME_PICKER_KEY = "_SHOW_TIME_PICKER";

    protected TakeAwayTimePicker timePicker;

    /**
     * The bottom-sheet picker calls this with its result intent after openDateTimePicker hands it
     * over.
     */
    private S2OTimePickerBottomSheetFragment.OnResultListener<Intent> timePickerCallback = new S2OTimePickerBottomSheetFragment.OnResultListener<Intent>() {
        @Override
        public void onResult(Intent data) {
            handlePickerResult(data);
        }

        public void handlePickerResult(Intent data) {
            if (data != null) {
                TimePickerModel.Item dateSelection = data.getParcelableExtra("TAKE_AWAY_DATA_MODEL");
                TimePickerModel.Item timeSelection = data.getParcelableExtra("TAKE_AWAY_TIME_MODEL");
                // Both a date and a time item are required. If either is missing, the picker is
                // not updated, but the distance model is still read.
                if (dateSelection != null && timeSelection != null) {
                    timePicker.onSelectedDateAndTime(
                            new TakeAwayTimePickerStrategy.DateTimeInfo(dateSelection.getText(), dateSelection.getValue(), dateSelection.isAsap()),
                            new TakeAwayTimePickerStrategy.DateTimeInfo(timeSelection.getText(), timeSelection.getValue(), timeSelection.isAsap()));
                }
                PoiDistanceModel model = data.getParcelableExtra("poi_distance_model");
                if (model != null) {
                    // The distance is saved in the arguments, and openDateTimePicker reads it
                    // back, so the next picker opens with the latest distance.
                    getArguments().putParcelable("walking_distance_model", model);
                }

            }
        }
    };

    @Override
    public void initView() {
        super.initView();

        timePicker = rootView.findViewById(R.id.time_picker);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing poi_id becomes 0. Without arguments, neither the venue nor the takeaway
            // type is set on the picker.
            timePicker.setPoiId(arguments.getInt("poi_id", 0));
            timePicker.setCurrentTakeawayType(TakeAwayBasketManager.getInstance()
                    .getTakeawayType());
        }

        timePicker.hideAddressPicker();
        timePicker.setTakeAwayTheme(getTakeAwayTheme());
        // The colour and drawable lookups need a context, so they run only while the fragment is
        // attached.
        if (getActivity() != null) {
            setThemeColor(ContextCompat.getColor(getActivity(), R.color.or));
            checkoutButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.view_basket_btn_bg));
        }
        setupTimePicker();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_take_away_basket;
    }

    @Override
    protected void showTimePicker() {
        timePicker.openTimePicker();
    }

    private void setupTimePicker() {
        // The picker needs this activity type to request its options. Without it, the picker keeps
        // no stored values and gets no options.
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        if (activity == null) {
            return;
        }

        // Seeding from the basket shows the previously chosen pickup time on the picker.
        timePicker.setDisplayDate(getBasket().getPickUpDisplayDate());
        timePicker.setDisplayTime(getBasket().getPickUpDisplayTime());

        timePicker.requestDateTime(activity, (dateSelection, timeSelection) -> {
                    String dataType = dateSelection != null ? dateSelection.mValue : null;
                    String timeType = timeSelection != null ? timeSelection.mValue : null;
                    String displayDate = dateSelection != null ? dateSelection.mDisplayName : null;
                    String displayTime = timeSelection != null ? timeSelection.mDisplayName : null;

                    // This time option discards any chosen date and time
                    if (timeSelection != null && timeSelection.mIsASAP) {
                        dataType = null;
                        timeType = null;
                        displayDate = null;
                        displayTime = null;
                    }

                    getBasket().setPickUpDate(dataType);
                    getBasket().setPickUpTime(timeType);
                    getBasket().setPickUpDisplayDate(displayDate);
                    getBasket().setPickUpDisplayTime(displayTime);

                    // The basket is reloaded so its contents reflect the new pickup choice.
                    reloadBasket(false, false);
                }, (closeTime, closeDateTime, isAutoTrigger) -> {
                    if (getArguments() != null && getArguments().getBoolean(SHOW_TIME_PICKER_KEY) && !isAutoTrigger) {
                        timePicker.openTimePicker();
                    }
                }
        );
    }

    @Override
    protected void showEmptyBasket() {
        // An empty basket also hides the picker, since there is no order to schedule.
        super.showEmptyBasket();
        timePicker.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("DISPLAY_DATE", timePicker.getDisplayDate());
            intent.putExtra("DISPLAY_TIME", timePicker.getDisplayTime());
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        return true;
    }

    @Override
    protected void handleSubmitResponse(TakeAwayCheckOutModel takeAwayCheckOutModel) {
        // Reason code 100 shows the time-unavailable dialog, whose button reopens the picker.
        // Every other code goes to the base handling.
        if (takeAwayCheckOutModel.reasonCode == 100) {
            showTimeUnavailableDialog();
        } else {
            super.handleSubmitResponse(takeAwayCheckOutModel);
        }
    }

    @Override
    protected TakeAwayTheme getTakeAwayTheme() {
        return TakeAwayTheme.Takeaway;
    }

    protected void showTimeUnavailableDialog() {
        showSingleButtonDialog(null, getString(R.string.takeaway_order_time_unavailable),
                getString(R.string.takeaway_change_time_button), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.openTimePicker();
                    }
                }, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 for request 3446 is intercepted, and it reopens the picker. Every
        // other result, including other codes for 3446, reaches the base class.
        if (requestCode == 3446) {
            if (resultCode == 2) {
                timePicker.openTimePicker();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches takeaway offers for the current region and venue asynchronously. A success is
     * ignored once the fragment is inactive. Otherwise the offers are stored and the discount is
     * recomputed from the current basket total. Failures change nothing.
     */
    private void loadOfferList() {
        TakeAwayManager.getInstance().getTakeAwayOfferList(mRegionID, getBasket()
                .getPoiId(), new IResponseHandler<MenuOffersModel>() {
            @Override
            public void onSuccess(int method, int statusCode, byte[] response, MenuOffersModel responseObj) {

                handleOfferList(method, statusCode, response, responseObj);
            }

            @Override
            public void onFailure(int method, int statusCode, Exception error, MenuOffersModel errorResponse) {
                handleOfferError(method, statusCode, error, errorResponse);
            }

            public void handleOfferList(int method, int statusCode, byte[] response, MenuOffersModel responseObj) {
                if (!isActive()) {
                    return;
                }

                setOfferModel(responseObj);

                updateOfferDiscount(getBasket().getBasketTotal());
            }

            public void handleOfferError(int method, int statusCode, Exception error, MenuOffersModel errorResponse) {
            }
        });
    }

    public void openDateTimePicker(String displayDate, String displayTime, TakeAwayDataTimeModel timeModel) {
        // The basket shows the bottom sheet in this fragment's child fragment manager and passes
        // back the last stored walking distance. Results arrive through timePickerCallback.
        getBasket().showTimePicker(displayDate, displayTime, timeModel, (PoiDistanceModel) getArguments().getParcelable("walking_distance_model"),
                getContext(), getChildFragmentManager(), timePickerCallback);

    }

}
