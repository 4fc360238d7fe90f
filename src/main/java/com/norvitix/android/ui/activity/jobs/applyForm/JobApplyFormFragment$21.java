package com.norvitix.android.ui.activity.jobs.applyForm;

import com.norvitix.android.network.IResponseHandler;

import java.util.ArrayList;
import java.util.List;

final class JobApplyFormFragment$21 implements IResponseHandler {
    private JobApplyFormFragment fragment;

    JobApplyFormFragment$21(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
        List list = (List) obj;
        this.fragment.dismissLoadingDialog();
        // Replaces the stored list instead of appending; obj must be a non-null List.
        this.fragment.phoneAreas = new ArrayList();
        for (int i3 = 0; i3 < list.size(); i3++) {
            ((List) this.fragment.phoneAreas).add(list.get(i3));
        }
        this.fragment.setupPhoneArea();
    }

    public final void onFailure(int i, int i2, Exception exception, Object obj) {
        // On failure only the dialog closes; the stored list is unchanged.
        this.fragment.dismissLoadingDialog();
    }
}
