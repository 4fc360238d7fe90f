/*
 * Hosts the booking flow: it installs a BookingFlowFragment built from the intent extras, reads
 * region, POI and tracking label extras, and on back returns RESULT_OK with the booking result
 * flag and widget that the fragment sets through the setters. Back can be blocked with
 * setBackAllowed. Results from other screens show snackbars. A third-party connection on request
 * 4001 shows one, and it also tells the fragment to reload when the user ID captured in onPause
 * differs from the current one. A quick login or sign-up carried in a QuickLoginModel extra shows
 * another.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TmBookingWidgetModel;
import com.norvitix.android.network.store.AuthStore;
import com.belritec.util.Log;
import com.google.android.material.snackbar.Snackbar;

import unnamed.SnackbarBuilder;
import unnamed.QuickLoginModel;

public class BookingFlowActivity extends BookingFormActivity {
    private int poiId;
    private TmBookingWidgetModel bookingWidget;
    private boolean bookingResult = false;
    /**
     * Starts from the inherited mRegionID and is replaced only when a regionId string extra is
     * present.
     */
    protected int regionId = mRegionID;
    protected String gaTagLabelName;
    private BookingFlowFragment bookingFlowFragment;
    private boolean backAllowed = true;
    private String ssoUserId;

    public void setBookingWidget(TmBookingWidgetModel bookingWidget) {
        this.bookingWidget = bookingWidget;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        bookingFlowFragment = BookingFlowFragment.newInstance(getIntent().getExtras());
        // Uses replace rather than add, so a recreated activity ends with just the newly built
        // fragment in the container; commitAllowingStateLoss lets the commit proceed even after
        // state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, bookingFlowFragment).commitAllowingStateLoss();
        setToolbarTitle(R.string.tablemap_booking_book_now);
        parseIntentExtras();
    }

    private void parseIntentExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            if(bundle.getString("regionId") != null) {
                // The extra is a string, so Integer.parseInt runs here, outside the try below; a
                // non-numeric value throws from this line.
                this.regionId = Integer.parseInt(bundle.getString("regionId"));
            }

            // A value of -1 marks a missing poi_id; the label falls back to Sr:sr2OV.
            this.poiId = bundle.getInt("poi_id", -1);
            this.gaTagLabelName = bundle.getString("gaTagLabelName", "Sr:sr2OV");
        } else {
            bundle = new Bundle();
        }

        try {
            bundle.getInt("seat");
            bundle.getString("timeSlot");
            bundle.getString("booking_date");

            PoiModel poiModel = (PoiModel)bundle.getParcelable("PARAM_POI_MODEL_KEY");

            if (poiModel != null && poiModel.isBoosted) {
                int boostId = poiModel.boostId;
            }
        } catch (Exception e) {
            Log.e("Error", e);
        }
    }

    @Override
    public void onBackPressed() {
        if(!backAllowed){
            return;
        }
        // Every permitted back press returns RESULT_OK. bookingResult stays false and
        // bookingWidget stays null unless the setters were called first.
        Intent intent = new Intent();
        intent.putExtra("bookingResult", this.bookingResult);
        intent.putExtra("bookingWidget", bookingWidget);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    public void setBookingResult(boolean bookingResult) {
        this.bookingResult = bookingResult;
    }

    public void setBackAllowed(boolean backAllowed) {
        this.backAllowed = backAllowed;
    }

    @Override
    public void onPause() {
        super.onPause();
        ssoUserId = AuthStore.getOAuthSSOUserID();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Integer successIcon = R.drawable.success_toast_icon;
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            new SnackbarBuilder(this, getRootView())
                    .show(Snackbar.LENGTH_LONG,
                            getString(R.string.sdk_third_party_connected_toast, data.getStringExtra("thirdParty_name")),
                            successIcon
                    );

            // reload when a different user signed in
            if (!TextUtils.equals(ssoUserId, AuthStore.getOAuthSSOUserID())
                    && bookingFlowFragment != null
                    && bookingFlowFragment.isActive()) {
                bookingFlowFragment.onLoginUserChanged();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Runs for any request code, including 4001, so one result can raise both snackbars; only
        // a RESULT_OK carrying a QuickLoginModel shows this one.
        if (data != null) {
            QuickLoginModel obj = (QuickLoginModel) data.getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
            if (obj != null && resultCode == Activity.RESULT_OK) {
                int authFlow = obj.getMode();
                String authMessage = "";
                // Mode 0 is a login and 1 a sign-up; any other mode picks no string and keeps the
                // initial message.
                if (authFlow == 0) {
                    authMessage = getString(R.string.biz_service_guest_mode_login_successful);
                } else if (authFlow == 1) {
                    authMessage = getString(R.string.biz_service_guest_mode_sign_up_successful);
                }
                new SnackbarBuilder(this, getRootView())
                        .show(Snackbar.LENGTH_SHORT,
                                authMessage,
                                successIcon
                        );
            }
        }
    }
}
