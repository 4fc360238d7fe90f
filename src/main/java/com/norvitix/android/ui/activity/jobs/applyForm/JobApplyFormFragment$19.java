package com.norvitix.android.ui.activity.jobs.applyForm;

import android.view.View;

import com.norvitix.android.R;

final class JobApplyFormFragment$19 implements View.OnClickListener {
    private JobApplyFormFragment fragment;

    JobApplyFormFragment$19(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    /**
     * Resets the selection: clears three fields, passes -1 to the fragment, hides one view (GONE)
     * and shows another (VISIBLE).
     */
    public final void onClick(View view) {
        this.fragment.R$color = null;
        this.fragment.OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = null;
        JobApplyFormFragment.MediaBrowserCompat$SearchResultReceiver(this.fragment, -1);
        this.fragment.ComponentActivity$3 = null;
        this.fragment.RatingCompat.loadImageRes(R.color.lgy);
        this.fragment.R$attr.setVisibility(8);
        this.fragment.IconCompatParcelizer.setVisibility(0);
    }
}
