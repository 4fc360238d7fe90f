/*
 * Hosts QRCodeDecodingResultFragment in the container of a shared layout, passes the launch
 * intent's extras to it as arguments, and titles the screen with the QR instruction string.
 */
package com.norvitix.android.ui.activity.offers;

import android.os.Bundle;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class QRCodeDecodingResultActivity extends NorviTixSuperActivity {

    private QRCodeDecodingResultFragment resultFragment;

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.mealinvitation_activity);
        resultFragment = (QRCodeDecodingResultFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // A fragment restored by the fragment manager after recreation is reused, so no second
        // copy is added; extras are only applied to a new fragment.
        if (resultFragment == null) {
            resultFragment = new QRCodeDecodingResultFragment();
            if (getIntent().getExtras() != null) {
                resultFragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().add(R.id.container, resultFragment).commit();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        this.setTitle(getString(R.string.qr_instruction));
    }

}
