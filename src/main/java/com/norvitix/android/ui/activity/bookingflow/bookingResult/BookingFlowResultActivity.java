/*
 * Runs the booking-result screen. launch packs the booking details into intent extras and starts
 * the screen for a result, and initView hands those extras to a BookingFlowResultFrament placed in
 * the container. Back presses, retries after connection errors and calendar permission results are
 * all passed on to that fragment. Calendar access takes two steps: write (request 1000), then read
 * (1001). The fragment adds the event after a granted write result if read access is already held,
 * or after any granted read result.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingResult;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.core.app.ActivityCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.bookingflow.BookingPreviewFragment;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.PermissionDialogHelper;

public class BookingFlowResultActivity extends NorviTixSuperActivity implements ImageLoadingTimeControllerListener {

    private ImageButton closeButton;
    /**
     * Single-slot array handed to BookingResultHeadFragment through getPlaceholderDrawables, which
     * passes it to its scrim listener. Because the field is final, every caller gets the same
     * array instance.
     */
    private final Drawable[] placeholderDrawables = new Drawable[1];
    private BookingFlowResultFrament resultFragment;
    private BookingResultHeadFragment headFragment;
    /**
     * Set by the first back press that shows the campaign sheet and never cleared while this
     * activity lives.
     */
    private boolean exitRequested = false;

    /**
     * The data must be a BookingModel, or the cast throws ClassCastException.
     */
    @Override
    public void onCallback(Object data) {
        setBookingResult((BookingModel) data);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_booking_result);
        // The fragment gets the launch extras as its arguments; getExtras returns null if the
        // intent carries none.
        resultFragment = BookingFlowResultFrament.newInstance(getIntent().getExtras());
        // commitAllowingStateLoss lets the transaction go through even after the state has been
        // saved, but it can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, resultFragment).commitAllowingStateLoss();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Only runs when the base class created a toolbar; the empty title leaves just the close
        // icon.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.common_close);
            setTitle("");
        }
    }

    /**
     * bookingModel must be non-null: only its isPaymentComplete flag is copied, not the model
     * itself. The screen starts with REQUEST_CODE_BOOKING_RESULT, so the calling fragment gets the
     * result in onActivityResult.
     */
    public static void launch(NorviTixSuperFragment base, PoiModel poiModel, String bookingId, int countryId, boolean isNewUser, boolean isBizRegister, String title, boolean showAsiaMilesBanner,
                              BookingModel bookingModel) {
        Intent intent = new Intent(base.getActivity(), BookingFlowResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("booking_result_title", title);
        bundle.putBoolean("isNewUser", isNewUser);
        bundle.putBoolean("isBizRegister", isBizRegister);
        bundle.putInt("countryId", countryId);
        bundle.putString("bookingId", bookingId);
        bundle.putBoolean("showAsiaMilesBanner", showAsiaMilesBanner);
        bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
        bundle.putBoolean("isPaymentCompleted", bookingModel.isPaymentComplete());
        intent.putExtras(bundle);
        base.startActivityForResult(intent, BookingPreviewFragment.REQUEST_CODE_BOOKING_RESULT);
    }

    @Override
    public void onBackPressed() {
        // If the fragment is missing or inactive, the press is consumed and nothing happens, since
        // super.onBackPressed is never called.
        if (resultFragment != null && resultFragment.isActive()) {
            // A booking with a partner promotion gets its campaign offer sheet on the first press.
            // Because exitRequested never resets, every later press exits (home, then My Booking).
            if (resultFragment.hasPartnerPromotion() && !exitRequested) {
                exitRequested = true;
                resultFragment.showCampaignOfferBottomSheet();
            } else {
                resultFragment.openMyBooking();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Write access was granted, so read access is asked for only if it is not already
                // held. Otherwise the event is added at once.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, 1001);
                } else {
                    resultFragment.addToCalendar();
                }
            } else {
                // A denied or cancelled write request (empty grantResults) shows the denial
                // dialog, and no read request follows.
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            }
        } else if (requestCode == 1001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reached directly from requestReadCalendarPermission or after the write step;
                // either way a grant adds the event.
                resultFragment.addToCalendar();
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            }
        }
    }

    /**
     * Starts the two-step calendar flow; the outcome arrives in onRequestPermissionsResult with
     * code 1000.
     */
    public void requestWriteCalendarPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR}, 1000);
    }

    /**
     * Asks only for read access; the result arrives with code 1001.
     */
    public void requestReadCalendarPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR}, 1001);
    }

    ImageButton getCloseButton() {
        return closeButton;
    }

    Drawable[] getPlaceholderDrawables() {
        return placeholderDrawables;
    }

    /**
     * Stores the model under "confirm_booking_result" in the activity's own intent, so later
     * getIntent() readers can see it.
     */
    public void setBookingResult(BookingModel bookingModel) {
        getIntent().putExtra("confirm_booking_result", bookingModel);
    }

    public void showRetry(int status) {
        // The retry action reloads the booking detail only if the fragment is still active when it
        // is tapped.
        showConnectionError(status, v -> {
            if (resultFragment != null && resultFragment.isActive()) {
                resultFragment.refreshBookingDetail();
            }

        });
    }
}
