package com.norvitix.android.ui.activity.jobs.applyForm;

import com.norvitix.android.R;

import unnamed.onViewCaptured;

final class JobApplyFormFragment$28 implements onViewCaptured {
    private JobApplyFormFragment fragment;

    JobApplyFormFragment$28(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    public final void onCallback(Object obj) {
        Number num = (Integer) obj;
        // Only code 492 reacts; null and other values do nothing. It shows the phone-digit error
        // and scrolls to the stored offset, as the 481 failure does.
        if (num != null && num.intValue() == 492) {
            this.fragment.phoneErrorLayout.setVisibility(0);
            this.fragment.phoneErrorText.setText(this.fragment.getString(R.string.phone_digit_not_enough));
            // INVISIBLE keeps the separator's space in the layout, while GONE on the next line
            // removes the phone separator entirely.
            this.fragment.rootView.findViewById(R.id.separate).setVisibility(4);
            this.fragment.rootView.findViewById(R.id.phone_separate).setVisibility(8);
            this.fragment.scrollView.scrollTo(0, this.fragment.phoneLayoutBottom);
        }
    }
}
