package com.norvitix.android.ui.activity.jobs.applyForm;

import android.text.style.ClickableSpan;
import android.view.View;

import unnamed.UrlOpener;

final class JobApplyFormFragment$26 extends ClickableSpan {
    private JobApplyFormFragment fragment;
    private String url;

    JobApplyFormFragment$26(JobApplyFormFragment jobApplyFormFragment, String str) {
        this.fragment = jobApplyFormFragment;
        this.url = str;
    }

    /**
     * Opens the URL captured at construction; getActivity() is null once the fragment is detached.
     */
    public final void onClick(View view) {
        UrlOpener.openUrl(this.fragment.getActivity(), this.url);
    }
}
