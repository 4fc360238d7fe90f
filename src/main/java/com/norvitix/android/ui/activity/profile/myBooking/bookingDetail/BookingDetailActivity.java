/*
 * Shows one booking by placing a BookingDetailFragment, built from this activity's launch extras,
 * in R.id.container. It also handles the login, calendar-permission and back-key results for that
 * fragment. A guest is sent to ORLoginActivity, and the fragment is rebuilt when that returns
 * RESULT_OK. The fragment side reports outcomes through the public setters, and onBackPressed
 * reads those flags to choose which result extras go back to the caller. Calendar permission
 * requests start from the request methods below and end in the fragment's addToCalendar once
 * granted.
 */
package com.norvitix.android.ui.activity.profile.myBooking.bookingDetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.enums.BookingAppealResponseStatusEnum;
import com.belritec.util.Log;

import unnamed.PermissionDialogHelper;

public class BookingDetailActivity extends NorviTixSuperActivity {
    /**
     * Extras key for a boolean. The booking load handler reads the same literal from the fragment
     * arguments, which are these extras, and acts on it only when the loaded booking is
     * cancellable.
     */
    public static final String SHOW_CANCEL_DIALOG = "ShowCancelDialog";
    /**
     * Also used as the permission request code for READ_CALENDAR. Permission answers and activity
     * results arrive in separate callbacks, so each branch that tests this code sees only its own
     * kind of request.
     */
    private static final int REQUEST_CODE_LOGIN = 1001;
    /**
     * Reassigned by each showBookingDetailFragment call, so calendar and back-key code reaches the
     * instance created last.
     */
    private BookingDetailFragment bookingDetailFragment;
    /**
     * These four flags start false, are set from the fragment side through the public setters, and
     * are read only in onBackPressed.
     */
    private boolean cancelSuccess = false;
    private boolean editSuccess = false;
    private boolean returnToHome = false;
    private boolean doubleCancelSuccess = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_booking_detail);

        // Guests are sent to login, but the fragment is still added below. A successful login puts
        // a fresh fragment instance in its place in the same container through onActivityResult.
        if (AuthStore.getIsGuest()) {
            Log.i("Guest mode need to login first");
            Intent intent = new Intent(this, ORLoginActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }

        showBookingDetailFragment();
    }


    /**
     * Runs a two-step chain. Code 1000 answers the WRITE_CALENDAR request; if READ_CALENDAR is
     * still missing, it is requested under 1001, which the second branch answers. Only
     * grantResults[0] is checked because each request asks for one permission. Example: WRITE
     * granted and READ not held, then READ is requested, then granted, then addToCalendar runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(BookingDetailActivity.this,
                        Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    // again, requesting permission as above pattern if you forget :P
                    ActivityCompat.requestPermissions(BookingDetailActivity.this, new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_CODE_LOGIN);
                } else {
                    bookingDetailFragment.addToCalendar();
                }
            } else {
                // show error popup if needed
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            }
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bookingDetailFragment.addToCalendar();
            } else {
                PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
            }
        }
    }

    /**
     * Only the login request is handled here; other codes go to the superclass. On RESULT_OK, a
     * new fragment with the same extras replaces the one added in initView. On any other result,
     * the existing fragment stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                showBookingDetailFragment();
            } else {
                Log.w("User not login");
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the calendar flow; the answer returns to onRequestPermissionsResult under code 1000.
     */
    public void requestWriteCalendarPermission() {
        ActivityCompat.requestPermissions(BookingDetailActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR}, 1000);
    }

    public void requestReadCalendarPermission() {
        ActivityCompat.requestPermissions(BookingDetailActivity.this, new String[]{Manifest.permission.READ_CALENDAR}, REQUEST_CODE_LOGIN);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.my_booking_title);

        //clear the navigation icon at booking success page
        if (getIntent().getExtras() != null && "Sr:bookingSuccess".equals(getIntent().getExtras().getString("gaTagLabelName"))) {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * The checks run in a fixed order and the first match wins: booking-success screen,
     * cancelSuccess, editSuccess, submitted appeal, doubleCancelSuccess, then the default back.
     * Example: with cancelSuccess and editSuccess both set, only isCancelSuccess, the position and
     * the booking model are returned. On the booking-success screen, back does nothing until
     * returnToHome is set.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getExtras() != null && "Sr:bookingSuccess".equals(getIntent().getExtras().getString("gaTagLabelName"))) {
            //disable back key here
            if (returnToHome) {
                restartHomeActivity();
            }
        } else if (cancelSuccess) {
            Intent intent = new Intent();
            // Echoes the list position from the launch extras, so the caller can tell which entry
            // this result is about.
            intent.putExtra("edit_boking_position", getIntent().getExtras().getInt("edit_boking_position"));
            intent.putExtra("booking_model", bookingDetailFragment.getBookingModel());
            intent.putExtra("isCancelSuccess", true);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (editSuccess) {
            Intent intent = new Intent();
            intent.putExtra("isEditSuccess", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            if (bookingDetailFragment != null && bookingDetailFragment.getAppealStatus() == BookingAppealResponseStatusEnum.Submitted.getValue()) {
                Intent intent = new Intent();
                intent.putExtra("isUserAppeal", true);
                intent.putExtra("edit_boking_position", getIntent().getExtras().getInt("edit_boking_position"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (doubleCancelSuccess) {
                Intent intent = new Intent();
                intent.putExtra("isDoubleCancelSuccess", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void setEditSuccess(boolean editSuccess) {
        this.editSuccess = editSuccess;
    }

    public void setCancelSuccess(boolean cancelSuccess) {
        this.cancelSuccess = cancelSuccess;
    }

    public void setReturnToHome(boolean returnToHome) {
        this.returnToHome = returnToHome;
    }

    public void setDoubleCancelSuccess(boolean doubleCancelSuccess) {
        this.doubleCancelSuccess = doubleCancelSuccess;
    }

    /**
     * Each call creates a new fragment and replaces whatever R.id.container holds.
     * commitAllowingStateLoss lets this run from onActivityResult even after state has been saved.
     * Any exception is only logged.
     */
    private void showBookingDetailFragment() {
        try {
            // Create the detail fragment and add it to the activity using a fragment transaction.
            bookingDetailFragment = new BookingDetailFragment();
            Bundle arguments = getIntent().getExtras();
            bookingDetailFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, bookingDetailFragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e("Error on show booking details", e);
        }
    }
}
