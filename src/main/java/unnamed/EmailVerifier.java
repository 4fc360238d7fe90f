/*
 * Sends an email-verification request and reports the result to a callback as an error message and
 * a status code. verify puts the email into a JSON body, optionally shows a loading dialog in the
 * host fragment, and hands a response handler to the user-preferences manager. Each handler path
 * first checks that the host fragment is still attached to a live activity, then dismisses the
 * dialog and calls back; success reports an empty message. On a 499 status the request is passed
 * to a shared handler, along with a lambda that calls verify again with the token it supplies.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.daltelor.R;
import com.norvitix.android.network.ApiManagerKt;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.VerifyResponse;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.belritec.util.Log;

import org.json.JSONObject;

public class EmailVerifier {
    private NorviTixSuperActivity activity;
    public Callback callback;
    public int requestType;
    public Fragment hostFragment;
    private CommonLoadingFragment loadingFragment;
    public String email;
    /**
     * When true, verify shows no loading dialog, so it must be set before verify is called to have
     * any effect.
     */
    private boolean suppressLoading = false;

    public EmailVerifier(Activity activity, String email, int requestType, Fragment hostFragment, Callback callback) {
        // Throws ClassCastException unless the activity is an NorviTixSuperActivity. The cast
        // instance is what the 499 handler receives.
        this.activity = (NorviTixSuperActivity) activity;
        this.email = email;
        this.requestType = requestType;
        this.hostFragment = hostFragment;
        this.callback = callback;
    }

    public void setSuppressLoading(boolean suppressLoading) {
        this.suppressLoading = suppressLoading;
    }

    public void verify(String captchaToken) {
        JSONObject json = new JSONObject();
        // If putting the email fails, the error is only logged, and the request still goes out
        // with whatever the body holds.
        try {
            json.put("email", email);
        } catch (Exception e) {
            Log.e("Error", e);
        }

        if (!suppressLoading) {
            loadingFragment = new CommonLoadingFragment();
            // The dialog cannot be cancelled, so only the response handlers below close it.
            loadingFragment.setCancelable(false);
            loadingFragment.show(hostFragment.getChildFragmentManager(), null);
        }
        // The call passes the captcha token, the JSON text, the request type and the host
        // fragment; onSuccess and onFailure only forward to handleSuccess and handleFailure.
        UserPrefManager.getInstance().verifyEmail(captchaToken, json.toString(), requestType, new IResponseHandler<VerifyResponse>() {
            @Override
            public void onSuccess(int statusCode, int taskId, byte[] response, VerifyResponse result) {
                handleSuccess(statusCode, taskId, response, result);
            }

            @Override
            public void onFailure(int statusCode, int taskId, Exception error, VerifyResponse result) {
                handleFailure(statusCode, taskId, error, result);
            }

            public void handleSuccess(int statusCode, int taskId, byte[] response, VerifyResponse result) {
                // If the fragment has no activity, the activity is finishing, or the fragment is
                // not added or is being removed, the whole result is dropped, including dismissing
                // the dialog and calling back.
                if (hostFragment.getActivity() != null && !hostFragment.getActivity().isFinishing() && hostFragment.isAdded() && !hostFragment.isRemoving()) {
                    if (loadingFragment != null && loadingFragment.isShowing()) {
                        // dismissAllowingStateLoss lets the dialog close even after the host's
                        // state has been saved. Clearing the field lets a later verify call create
                        // a new dialog.
                        loadingFragment.dismissAllowingStateLoss();
                        loadingFragment = null;
                    }
                    if (callback != null) {
                        callback.onResult("", statusCode);
                    }
                }
            }

            public void handleFailure(int statusCode, int taskId, Exception error, VerifyResponse result) {
                if (hostFragment.getActivity() != null && !hostFragment.getActivity().isFinishing() && hostFragment.isAdded() && !hostFragment.isRemoving()) {
                    if (loadingFragment != null && loadingFragment.isShowing()) {
                        loadingFragment.dismissAllowingStateLoss();
                        loadingFragment = null;
                    }

                    // errorMessage stays null only in the 499 case, so that status never reaches
                    // the callback from this method.
                    String errorMessage = null;
                    switch (statusCode) {
                        case -1:
                            errorMessage = hostFragment.getString(R.string.empty_network_unavailable_message);
                            break;
                        case 499:
                            // The lambda re-enters verify, which shows the loading dialog again
                            // unless it is suppressed.
                            ApiManagerKt.handle499Error(activity, result, token -> verify(token));
                            break;
                        case 504:
                            errorMessage = hostFragment.getString(R.string.alert_request_timeout);
                            break;
                        case 469:
                            errorMessage = hostFragment.getString(R.string.register_alert_missing_email);
                            break;
                        case 470:
                            errorMessage = hostFragment.getString(R.string.register_alert_invalid_email);
                            break;
                        case 471:
                            errorMessage = hostFragment.getString(R.string.http_status_code_471);
                            break;
                        default:
                            // Any unlisted status, such as 500, gets a generic message formatted
                            // with the numeric code.
                            errorMessage = hostFragment.getString(R.string.empty_api_error_message, statusCode);
                            break;
                    }
                    
                    if (callback != null && errorMessage != null) {
                        callback.onResult(errorMessage, statusCode);
                    }
                }
            }
        }, hostFragment);
    }

    public interface Callback {
        void onResult(String errorMessage, int statusCode);
    }
}
