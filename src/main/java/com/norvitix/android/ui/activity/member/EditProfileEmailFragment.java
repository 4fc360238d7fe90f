/*
 * Lets the user enter a new email address on the profile screen and asks the server to send a
 * verification mail to it. It reuses the input, validation and layout of InputEmailFragment and
 * changes only the tip text and the submit flow. Submitting locks the button, shows a loading
 * dialog and runs VerifyEmailDelegate. Its callback unlocks the button, then either shows a
 * confirmation dialog whose OK hands the email back to the calling activity, or shows the server
 * message under the field.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;

public class EditProfileEmailFragment extends InputEmailFragment {
    public static EditProfileEmailFragment newInstance(Bundle bundle) {
        EditProfileEmailFragment f = new EditProfileEmailFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView() {
        super.initView();
        subTitle.setText(R.string.enter_email_tips);
    }

    @Override
    protected void onSubmit() {
        // When validateEmail() returns true the submit stops here, before the button or the
        // loading dialog are touched.
        if (validateEmail()) {
            return;
        }
        // The button keeps this label after the response; only its enabled state and text color
        // are restored.
        submitButton.setText(R.string.confirm_and_send_button);
        submitButton.setEnabled(false);
        submitButton.setTextColor(getResources().getColor(R.color.dgy));
        showLoadingDialog(false);
        new VerifyEmailDelegate(emailInput.getText().toString(), regionId, EditProfileEmailFragment.this, (responseMsg, responseCode) -> {
            if (isActive() == false) {
                return;
            }
            dismissLoadingDialog();
            submitButton.setEnabled(true);
            // The restored color is w when the arguments carry request_from_open_job set to true,
            // and br otherwise, including when there are no arguments at all.
            if (getArguments() != null && getArguments().getBoolean("request_from_open_job", false)) {
                submitButton.setTextColor(getResources().getColor(R.color.w));
            } else {
                submitButton.setTextColor(getResources().getColor(R.color.br));
            }
            if (responseCode == 200) {
                SingleButtonConfirmDialogFragment fragment = new SingleButtonConfirmDialogFragment();
                Bundle b = new Bundle();
                b.putString("message", getString(R.string.verification_email_sent_toast_message));
                fragment.setArguments(b);
                fragment.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The email is read from the field again when OK is tapped, so the result
                        // holds whatever the field contains at that moment.
                        intent.putExtra("email", emailInput.getText().toString());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().onBackPressed();
                    }
                });

                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, where commit would throw.
                getActivity().getSupportFragmentManager().beginTransaction().add(fragment, SingleButtonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
            } else {
                emailInputLayout.setErrorEnabled(true);
                emailInputLayout.setError(responseMsg);
            }
        }).verifyEmail();
    }

}
