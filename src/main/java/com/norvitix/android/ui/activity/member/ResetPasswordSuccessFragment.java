/*
 * Confirms that a reset link went to the given address, and lets the user resend it or open an
 * email app. A resend disables the button and calls HomeManager.sendForgotPasswordEmail. On
 * success the resend control is swapped for a tick and a sent label. On failure the button is
 * enabled again and a snackbar explains the status code. The email button opens a chooser of email
 * apps, with a snackbar if starting it fails.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import unnamed.SnackbarBuilder;

public class ResetPasswordSuccessFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * Set by newInstance and replaced in loadData when an arguments Bundle holds "email"; used
     * both in the message text and in the resend request.
     */
    private String email;
    private Button emailIntentButton;
    TextView resendView;

    /**
     * Stores the address in a field rather than in an arguments Bundle.
     */
    public static ResetPasswordSuccessFragment newInstance(String email) {
        ResetPasswordSuccessFragment fragment = new ResetPasswordSuccessFragment();
        fragment.email = email;
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_reset_password_success;
    }

    @Override
    public void initView() {
        resendView = (TextView) rootView.findViewById(R.id.btn_resend);
        emailIntentButton = (Button) rootView.findViewById(R.id.btn_email_intent);
        TextView content = (TextView) rootView.findViewById(R.id.content);
        // The address is formatted into the string resource, so a null address appears as the text
        // "null".
        String contentString = getString(R.string.sdk_reset_pw_email_success, email);
        content.setText(contentString);
        resendView.setOnClickListener(this);
        emailIntentButton.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        if (getArguments() != null) {
            email = getArguments().getString("email");
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.btn_resend) {
            // Disabled so taps cannot start duplicate requests while one is in flight; only the
            // failure path enables it again, because success hides it.
            resendView.setEnabled(false);
            HomeManager.getInstance().sendForgotPasswordEmail(getContext(), mRegionID, email, new IResponseHandler() {
                @Override
                public void onSuccess(final int statusCode, int subCode, byte[] responseBody, Object hint) {
                    // The reply can arrive after the fragment is detached, when getString and the
                    // view calls would fail, so the handler does nothing in that case.
                    if(isActive()){
                        dismissLoadingDialog();
                        resendView.setVisibility(View.GONE);
                        rootView.findViewById(R.id.icon_tick).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.sent_email).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(final int statusCode, int subCode, Exception error, Object hint) {
                    if(isActive()){
                        resendView.setEnabled(true);
                        dismissLoadingDialog();
                        String responseString = "";
                        // Codes 480 to 483 and 485 have their own messages, and any other code
                        // uses the default branch, e.g. 484.
                        switch (statusCode) {
                            case 480:
                                responseString = getString(R.string.register_alert_invalid_email);
                                break;
                            case 481:
                                responseString = getString(R.string.http_status_code_481);
                                break;
                            case 482:
                                responseString = getString(R.string.http_status_code_482);
                                break;
                            case 483:
                                responseString = getString(R.string.http_status_code_483);
                                break;
                            case 485:
                                responseString = getString(R.string.http_status_code_485);
                                break;
                            default:
                                // -1 gives the network-unavailable text; any other code, e.g. 500,
                                // is formatted into the generic API error message.
                                responseString = statusCode == -1 ? getString(R.string.empty_network_unavailable_message) : getString(R.string.empty_api_error_message, statusCode);
                                break;
                        }

                        // Long snackbar with the chosen text and no action, drawn over the
                        // fragment's root view.
                        new SnackbarBuilder(getContext(), rootView).setTextColor(R.color.w)
                                .setBackground(R.color.br).show(Snackbar.LENGTH_LONG, responseString, null);
                    }
                }
            }, true);
        } else if (view.getId() == R.id.btn_email_intent) {
            // ACTION_MAIN with CATEGORY_APP_EMAIL launches an email app's main screen rather than
            // composing a message, so no address is passed.
            Intent emailIntent = new Intent(Intent.ACTION_MAIN);
            emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
            // Any exception from starting the chooser becomes the no-email-client snackbar instead
            // of crashing.
            try {
                startActivity(Intent.createChooser(emailIntent, ""));
            } catch (Exception e) {
                new SnackbarBuilder(getContext(), rootView).setTextColor(R.color.w)
                        .setBackground(R.color.o).show(Snackbar.LENGTH_LONG, getString(R.string.sdk_alert_no_email_client), null);
            }
        }
    }
}
