package com.norvitix.android.ui.activity.jobs.applyForm;

import android.content.Intent;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;

import unnamed.SnackbarBuilder;
import unnamed.UploadPhotoManager;

final class JobApplyFormFragment$29 implements IResponseHandler {
    final JobApplyFormFragment fragment;

    JobApplyFormFragment$29(JobApplyFormFragment jobApplyFormFragment) {
        this.fragment = jobApplyFormFragment;
    }

    /**
     * A null result only closes the dialog; false shows the generic error with status code i.
     */
    public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
        Boolean bool = (Boolean) obj;
        if (this.fragment.isActive()) {
            if (this.fragment.loadingDialog != null) {
                this.fragment.loadingDialog.dismiss();
            }
            if (bool != null) {
                if (bool.booleanValue()) {
                    UploadPhotoManager.getInstance().clearAllLists();
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.job_successful_application_header), 1).show();
                    Intent intent = new Intent(this.fragment.getActivity(), ApplyJobSuccessActivity.class);
                    intent.putExtras(this.fragment.getArguments());
                    intent.putExtra("isNewUser", this.fragment.isNewUser);
                    // Request code 2; the fragment arguments are forwarded unchanged, plus the
                    // isNewUser flag.
                    this.fragment.startActivityForResult(intent, 2);
                    return;
                }
                new SnackbarBuilder(this.fragment.getContext(), this.fragment.rootView).show(0, this.fragment.getString(R.string.empty_api_error_message, Integer.valueOf(i)), null);
            }
        }
    }

    public final void onFailure(int i, int i2, Exception exception, Object obj) {
        if (this.fragment.isActive()) {
            if (this.fragment.loadingDialog != null) {
                this.fragment.loadingDialog.dismiss();
            }
            // Default text embeds the status code; the cases below either replace it or return
            // before the banner.
            String string = this.fragment.getString(R.string.empty_api_error_message, Integer.valueOf(i));
            switch (i) {
                case -1:
                    string = this.fragment.getString(R.string.empty_network_unavailable_message);
                    break;
                // 471 shows a single-button dialog whose button finishes the activity.
                case 471:
                    String limitMessage = this.fragment.getString(R.string.job_application_exceed_limit_error);
                    JobApplyFormFragment jobApplyFormFragment = this.fragment;
                    jobApplyFormFragment.showSingleConfirmButtonDialog(limitMessage, jobApplyFormFragment.getString(R.string.ok), new JobApplyFormFragment$29$5(this));
                    return;
                // 481 shows the inline phone error instead of a banner, matching the 492 handling
                // in JobApplyFormFragment$28.
                case 481:
                    this.fragment.phoneErrorLayout.setVisibility(0);
                    this.fragment.phoneErrorText.setText(this.fragment.getString(R.string.phone_digit_not_enough));
                    this.fragment.rootView.findViewById(R.id.separate).setVisibility(4);
                    this.fragment.rootView.findViewById(R.id.phone_separate).setVisibility(8);
                    this.fragment.scrollView.scrollTo(0, this.fragment.phoneLayoutBottom);
                    return;
                case 485:
                // Both codes share one handler and show no banner.
                case 486:
                    JobApplyFormFragment.MediaSessionCompat$Token(this.fragment);
                    return;
                case 504:
                    string = this.fragment.getString(R.string.alert_request_timeout);
                    break;
                default:
                    break;
            }
            // Reached only for -1, 504 and codes with no case of their own.
            SnackbarBuilder valueHolder = new SnackbarBuilder(this.fragment.getContext(), this.fragment.rootView);
            valueHolder.setTextColor(R.color.w);
            valueHolder.setTextSize(16);
            valueHolder.setBackground(R.color.o);
            valueHolder.show(0, string, null);
        }
    }
}
