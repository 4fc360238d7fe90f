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
        this.fragment.photoUrl = null;
        this.fragment.photoCaption = null;
        this.fragment.profilePhotoId = -1;
        this.fragment.uploadFileName = null;
        this.fragment.userImage.loadImageRes(R.color.lgy);
        this.fragment.editUserPhotoHint.setVisibility(8);
        this.fragment.addUserPhotoHint.setVisibility(0);
    }
}
