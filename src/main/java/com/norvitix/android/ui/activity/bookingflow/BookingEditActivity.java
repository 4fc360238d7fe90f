/*
 * Hosts the booking edit screen: a preview fragment in the container, back handling that can be
 * blocked or made to return the edited booking, and a reload of that fragment when a third-party
 * sign-in on request 4001 changes the signed-in user. The user ID taken in onPause is compared
 * with the current one when the result arrives.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.store.AuthStore;

import unnamed.SnackbarBuilder;

public class BookingEditActivity extends BookingFormActivity {
    private BookingPreviewFragment previewFragment;
    /**
     * When true, leaving by back returns RESULT_OK with the preview fragment's booking_model
     * extra; when false, no result is set here.
     */
    private boolean resultRequired = false;
    /**
     * While false, back presses are swallowed and the screen stays open.
     */
    private boolean backAllowed = true;
    private String ssoUserId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // reuses a restored preview fragment, or creates it from the intent extras
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-added the fragment, so looking
            // it up avoids adding a second copy over it.
            previewFragment = (BookingPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (previewFragment == null) {
            previewFragment = (BookingEditPreviewFragment) BookingEditPreviewFragment.dispatch(new Object[]{getIntent()
                    .getExtras()}, 937035011, -937035010, (int) System.currentTimeMillis());
            getSupportFragmentManager().beginTransaction().add(R.id.container, previewFragment).commit();
        }
        setToolbarTitle(R.string.tablemap_booking_edit_booking);
    }

    @Override
    public void onBackPressed() {
        if(!backAllowed){
            return;
        }
        if(resultRequired) {
            Intent intent = new Intent();
            intent.putExtra("booking_model", previewFragment.ImmLeaksCleaner);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    public void setResultRequired(boolean resultRequired) {
        this.resultRequired = resultRequired;
    }

    public void setBackAllowed(boolean backAllowed) {
        this.backAllowed = backAllowed;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Captured before leaving for another screen, so onActivityResult can tell whether the
        // signed-in user changed meanwhile.
        ssoUserId = AuthStore.getOAuthSSOUserID();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Expects data to be non-null here, since thirdParty_name is read from it for the snackbar
        // text.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            new SnackbarBuilder(this, getRootView())
                    .show(Snackbar.LENGTH_LONG,
                            getString(R.string.sdk_third_party_connected_toast, data.getStringExtra("thirdParty_name")),
                            R.drawable.success_toast_icon
                    );

            // reload when a different user signed in
            if (!TextUtils.equals(ssoUserId, AuthStore.getOAuthSSOUserID())
                    && previewFragment != null
                    && previewFragment.isActive()) {
                previewFragment.MediaMetadataCompat();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
