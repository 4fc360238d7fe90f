/*
 * Asks the server to send a verification email to one address in a given region. A non-cancellable
 * progress dialog is shown unless setHideProgress(true) was called beforehand. Responses are
 * handled only while the owning fragment is still added, not being removed, and its activity is
 * not finishing. On success the callback receives the raw response body as text with the status
 * code. On failure it receives a localized message chosen by status code.
 */
package com.norvitix.android.ui.activity.member;

import androidx.fragment.app.Fragment;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.VerifyResponse;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;

import org.json.JSONObject;

public class VerifyEmailDelegate {

    public String email;
    public int regionId;
    public Fragment mFragment;
    public VerifyEmailDelegateCallback callback;

    /**
     * False by default, so the progress dialog is shown unless this is changed before verifyEmail.
     */
    private boolean isHideProgress;


    public VerifyEmailDelegate(String email, int regionId, Fragment mFragment, VerifyEmailDelegateCallback callback) {
        this.email = email;
        this.regionId = regionId;
        this.mFragment = mFragment;
        this.callback = callback;
    }

    public interface VerifyEmailDelegateCallback {
        void onCallback(String msg, int statusCode);
    }

    private CommonLoadingFragment progressDialog;

    public void verifyEmail() {

        // The request body is a JSON object whose only key is "email".
        JSONObject params = new JSONObject();
        try {
            params.put("email", this.email);
        } catch (Exception e) {
            // If put fails, the trace is printed and the body is sent without the email key.
            e.printStackTrace();
        }
        if (!isHideProgress) {
            progressDialog = new CommonLoadingFragment();
            // Not cancellable, so the user cannot dismiss it while the request is pending.
            progressDialog.setCancelable(false);
            progressDialog.show(mFragment.getChildFragmentManager(), "VerifyEmailProgress");
        }
        UserPrefManager.getInstance().verifyEmail(null, params.toString(), regionId, new IResponseHandler<VerifyResponse>() {
            @Override
            public void onSuccess(int statusCode, int headerSize, byte[] eTagByte, VerifyResponse verifyResponse) {
                // A detached or removing fragment, or a finishing activity, ends the handling here
                // with no callback.
                if (mFragment.getActivity() == null || mFragment.getActivity().isFinishing() || !mFragment.isAdded() || mFragment.isRemoving())
                    return;

                if (progressDialog != null && progressDialog.isActive()) {
                    progressDialog.dismissAllowingStateLoss();
                    progressDialog = null;
                }


                if (callback != null) {
                    // The message is the response body decoded with the platform default charset,
                    // not a parsed field of verifyResponse.
                    callback.onCallback(new String(eTagByte), statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, int headerSize, Exception error, VerifyResponse verifyResponse) {
                if (mFragment.getActivity() == null || mFragment.getActivity().isFinishing() || !mFragment.isAdded() || mFragment.isRemoving())
                    return;

                if (progressDialog != null && progressDialog.isActive()) {
                    progressDialog.dismissAllowingStateLoss();
                    progressDialog = null;
                }

                String logMessage = "send email verification code failed :" + statusCode;

                String alertMessage = null;
                // Codes map to messages: -1 network unavailable, 469 missing email, 470 invalid
                // email, 471 its own string, 504 timeout. Any other code is formatted into a
                // generic error, so 500 yields that message with 500 inserted.
                switch (statusCode) {
                    case -1:
                        alertMessage = mFragment.getString(R.string.empty_network_unavailable_message);
                        break;
                    case 469:
                        alertMessage = mFragment.getString(R.string.register_alert_missing_email);
                        break;
                    case 470:
                        alertMessage = mFragment.getString(R.string.register_alert_invalid_email);
                        break;
                    case 471:
                        alertMessage = mFragment.getString(R.string.http_status_code_471);
                        break;
                    case 504:
                        alertMessage = mFragment.getString(R.string.alert_request_timeout);
                        break;
                    default:
                        alertMessage = mFragment.getString(R.string.empty_api_error_message, statusCode);
                        break;
                }


                if (callback != null) {
                    // The callback receives the localized alert together with the raw status code,
                    // so callers can still branch on the code.
                    callback.onCallback(alertMessage, statusCode);
                }
            }
        }, mFragment);
    }

    public void setHideProgress(boolean hideProgress) {
        isHideProgress = hideProgress;
    }


}
