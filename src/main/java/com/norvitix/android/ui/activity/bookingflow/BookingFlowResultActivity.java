/*
 * Hosts the booking result screen: initView lets the window draw behind a transparent status bar,
 * sets the layout, and adds a result fragment and a head fragment, both built from the intent
 * extras. Neither back path finishes the activity: the toolbar button calls the result fragment's
 * closeSuccessPage and the system back key is ignored. It also runs the WRITE_CALENDAR permission
 * request for the result fragment, calling addCalendar on grant and showing a denial dialog
 * otherwise.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.profile.Util;

import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.PermissionDialogHelper;

public class BookingFlowResultActivity extends NorviTixSuperActivity {

    /**
     * One slot for the wrapped back icon; it stays null if the toolbar has no navigation icon.
     */
    private final Drawable[] mDrawables = new Drawable[1];
    private ImageButton mBackBtn;
    private SuccessHeadFragment successHeadFragment;
    private BookingFlowResultFrament flowResultFrament;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A window only paints its status bar color when it draws system bar backgrounds and is
        // not translucent; the layout flags let content extend under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.bookingflow_result_activity);
        flowResultFrament = BookingFlowResultFrament.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, flowResultFrament).commit();
        initHeadFragment();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_bar_back);
            Drawable navBackBtn = toolbar.getNavigationIcon();
            mBackBtn = Util.findNavigationBtnFromToolBar(toolbar, navBackBtn);

            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the button is tapped, so the fragment only needs to
                    // exist by then.
                    flowResultFrament.closeSuccessPage();
                }
            });
            if (navBackBtn != null) {
                // mutate gives this icon its own state, so changes made through the wrapper do not
                // reach other drawables loaded from the same resource.
                mDrawables[0] = DrawableCompat.wrap(navBackBtn.mutate());
            }
            setTitle("");
        }
    }

    private void initHeadFragment() {
        successHeadFragment = SuccessHeadFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.head_container, successHeadFragment)
                .commit();
    }

    ImageButton getBackBtn() {
        return mBackBtn;
    }
    Drawable[] getDrawables() {
        return mDrawables;
    }

    /**
     * Not calling super keeps the view hierarchy and fragment state out of the saved bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        // prevent the backpressed on the screen
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the code used by requestWriteCalendarPermission; other codes are only passed to
        // super.
        switch (requestCode) {
            // write calendar permission request
            case 1000:
                // Empty results, as when the request is interrupted, count as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    flowResultFrament.addCalendar();
                } else {
                    PermissionDialogHelper.showPermissionDeniedDialog(this, false, -1);
                }
                break;
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult under code 1000.
     */
    public void requestWriteCalendarPermission() {
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.WRITE_CALENDAR
        }, 1000);
    }
}
