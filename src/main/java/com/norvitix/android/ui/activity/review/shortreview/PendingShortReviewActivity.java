/*
 * Hosts a PendingShortReviewFragment full screen behind a transparent status bar and passes the
 * launching intent's extras on to it. startForResult opens it from a fragment with REQUEST_CODE,
 * so that fragment receives the result.
 */
package com.norvitix.android.ui.activity.review.shortreview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public class PendingShortReviewActivity extends NorviTixSuperActivity {
    public static final int REQUEST_CODE = 10086;
    public static final String EXTRA_EXPANDED_BEHAVIOR = "expandedBehavior";

    public static void startForResult(NorviTixSuperFragment fragment, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), PendingShortReviewActivity.class);
        intent.putExtras(bundle);
        // Started from the fragment, not its activity, so the result comes back to this fragment
        // tagged with REQUEST_CODE.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if(null != this.getWindow() && null != this.getWindow().getDecorView()){
            View decorView = this.getWindow().getDecorView();
            // These flags lay the content out under the status bar, which the next line makes
            // transparent.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_pending_short_review);
        // Orientation is locked to portrait only on versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Replaces whatever the container holds, and commits even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, PendingShortReviewFragment.newInstance(getIntent().getExtras()))
                .commitAllowingStateLoss();
    }
}
