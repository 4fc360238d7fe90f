/*
 * Hosts a single QR login fragment full screen. initView sets the window to full screen, inflates
 * the activity layout, locks portrait on older devices, and then places a QRActionLoginFragment
 * built from the launching intent's extras into the frame_content container.
 */
package com.norvitix.android.ui.activity.sr2.overview.qrcode;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

public class QRActionLoginActivity extends NorviTixSuperActivity {


    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qr_action);
        // Portrait is forced only below API 26. On newer versions the requested orientation is
        // left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        QRActionLoginFragment mFragmentReference = QRActionLoginFragment.newInstance(getIntent().getExtras());
        // Uses replace rather than add, so any fragment already in frame_content is swapped out
        // instead of stacked on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, mFragmentReference).commit();
    }
}
