/*
 * Does the one-time measuring for the similar-jobs variant of the success header and then reacts
 * to scroll-driven color changes. onGlobalLayout unregisters itself, reads the screen width, the
 * other_jobs bottom and the toolbar_layout height, and sizes the activity's app bar to that bottom
 * at full width. It then builds a ProfileOnOffsetChangedListener, stores it on the fragment and
 * registers it. That listener calls onChanged with colors, which tint the collapsing toolbar scrim
 * and the title text and switch the app bar's elevation. All state is written straight into the
 * fragment's package-private fields.
 */
package com.norvitix.android.ui.activity.jobs;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.jobs.applyForm.ApplyJobSuccessActivity;

import com.norvitix.android.ui.activity.profile.overview.ProfileOnOffsetChangedListener;
import unnamed.CommonUtils;

final class ApplyJobSuccessHeadFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener, ProfileOnOffsetChangedListener.OnColorChangedListener, View.OnClickListener {
    private ApplyJobSuccessHeadFragment fragment;

    ApplyJobSuccessHeadFragmentLayoutListener(ApplyJobSuccessHeadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Global layout fires on every layout pass, so removing the listener first keeps the
        // measuring to one pass; older platform levels only have the deprecated removal method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.successImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.successImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // Sizes the app bar and sets up the toolbar scroll effect.
        if (((ApplyJobSuccessActivity)fragment.getActivity()).similarJobs != null) {
            this.fragment.screenWidth = CommonUtils.getScreenWidth(this.fragment.getActivity());
            this.fragment.otherJobsBottom = ((TextView) this.fragment.rootView.findViewById(R.id.other_jobs)).getBottom();
            this.fragment.toolbarLayoutHeight = this.fragment.getActivity().findViewById(R.id.toolbar_layout).getLayoutParams().height;
            this.fragment.appBarLayout = (AppBarLayout) this.fragment.getActivity().findViewById(R.id.appbar);
            ViewGroup.LayoutParams layoutParams = this.fragment.appBarLayout.getLayoutParams();
            layoutParams.height = this.fragment.otherJobsBottom;
            layoutParams.width = this.fragment.screenWidth;
            this.fragment.appBarLayout.setLayoutParams(layoutParams);
            this.fragment.appBarLayout.addOnOffsetChangedListener(this.fragment.offsetListener);

            // startAlpha is the negative of how far the bottom lies past 135dp: a bottom of 600px
            // at density 2 gives -(600 - 270) = -330, truncated to int.
            int startAlpha = (int) (-1 * (this.fragment.otherJobsBottom - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135.0f, this.fragment.getResources().getDisplayMetrics())));
            int statusBarHeight = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? this.fragment.getNorviTixSuperActivity().getStatusBarHeight() : 0;
            // With a toolbar height of 112px and a 48px status bar, this gives 600 - 112 - 48 -
            // 330 = 110; below Lollipop the status bar term is 0.
            int toolbarEndOffset = this.fragment.otherJobsBottom - this.fragment.toolbarLayoutHeight - statusBarHeight + startAlpha;
            this.fragment.offsetListener = ProfileOnOffsetChangedListener.newInstance(this.fragment.getResources(), null, startAlpha, toolbarEndOffset, this);
            this.fragment.appBarLayout.addOnOffsetChangedListener(this.fragment.offsetListener);
            return;
        }

        if (this.fragment.rootView.findViewById(R.id.close) != null) {
            this.fragment.rootView.findViewById(R.id.close).setOnClickListener(this);
        }
    }

    @Override
    public final void onChanged(Drawable[] drawableArr, int backgroundColor, int backgroundAlpha, int textColor) {
        fragment.collapsingToolbar.setContentScrimColor(backgroundColor);
        fragment.toolbarText.setTextColor(textColor);

        // Handles elevation effect.
        fragment.getResources();

        // Elevation is 4dp only for the exact text color compared here and 0 for any other;
        // setElevation exists only from Lollipop.
        if (textColor == 0xFF3E3E3E) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.appBarLayout.setElevation(CommonUtils.dpToPx(this.fragment.getContext(), 4));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.appBarLayout.setElevation(0);
            }
        }
    }

    @Override
    public final void onClick(View View) {
        // Close taps go through the activity's normal back handling.
        fragment.getActivity().onBackPressed();
    }
}
