package com.norvitix.android.ui.activity.jobs.applyForm;

import android.text.style.ClickableSpan;
import android.view.View;

import unnamed.UrlOpener;

final class JobApplyFormFragment$27 extends ClickableSpan {
    private JobApplyFormFragment fragment;
    private String url;

    JobApplyFormFragment$27(JobApplyFormFragment jobApplyFormFragment, String str) {
        this.fragment = jobApplyFormFragment;
        this.url = str;
    }

    /**
     * Same handler as JobApplyFormFragment$26; each span carries its own URL.
     */
    public final void onClick(View view) {
        UrlOpener.openUrl(this.fragment.getActivity(), this.url);
    }
}
