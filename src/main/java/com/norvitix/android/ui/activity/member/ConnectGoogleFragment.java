/*
 * Finishes registering an account for a Google sign-in by adapting the inherited terms form,
 * sending the form values with a Google access token and timestamp to the registration request,
 * and then logging in with that same token. The token and timestamp are kept in fields, so a later
 * submit can resend them without signing in again. When login succeeds, Validator history is
 * cleared and the profile is fetched by SSO user id. When login fails, the stored session is
 * marked as guest, and the fragment either restarts auth or shows a toast. The registration
 * handlers act only while the fragment is active, and the login failure handler acts only while a
 * host activity exists.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.sns.SNSConnectActivityBase;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import unnamed.SNSConnectManager;
import unnamed.RNLocalizeModule;
import unnamed.AnalyticsTracker;
import unnamed.Validator;

public class ConnectGoogleFragment extends ConnectSNSFragment {
    /**
     * Request code handed to SNSConnectManager.startAuth together with the host activity when
     * login fails with status 484.
     */
    private static final int REQUEST_CODE_AUTH = 43545;
    /**
     * Both fields stay null until startRegistration runs, and submit reuses them only when both
     * are non-null.
     */
    private String pendingAccessToken = null;
    private String pendingTimeStamp = null;

    @Override
    public void initView() {
        // The inherited setup runs before the terms views below are looked up and changed.
        super.initView();
        LinearLayout tncWebView = (LinearLayout) this.rootView.findViewById(R.id.tnc3layout);
        TextView tncHeader = (TextView) this.rootView.findViewById(R.id.tnc4title);
        // Passing View.GONE removes the third terms block and its separator from the layout,
        // not just its contents.
        this.rootView.findViewById(R.id.tnc3_separate).setVisibility(View.GONE);
        tncWebView.setVisibility(View.GONE);
        // The replacements are case-sensitive and cover only three spellings: "Allow Facebook"
        // becomes "Allow Google", but "facebook" in lower case is left unchanged.
        tncHeader.setText(tncHeader.getText().toString().replace("FaceBook", "Google").replace("Facebook", "Google").replace("FACEBOOK", "Google"));
    }

    // Reuses the token from an earlier attempt, otherwise asks the host activity to sign in again.
    @Override
    protected void submit() {
        // After a failed registration, tapping submit again resends the stored token. If the host
        // activity is not an SNSConnectActivityBase and no token is stored, the tap does nothing.
        if (this.pendingAccessToken != null && this.pendingTimeStamp != null) {
            startRegistration(this.pendingAccessToken, this.pendingTimeStamp);
        } else if (getActivity() instanceof SNSConnectActivityBase) {
            ((SNSConnectActivityBase) getActivity()).loginWithGoogle();
        }
    }

    public void startRegistration(final String accessToken, final String timeStamp) {
        // The token is stored before the request is sent, so it survives a failed attempt and
        // submit can retry with it.
        this.pendingAccessToken = accessToken;
        this.pendingTimeStamp = timeStamp;
        // Passing View.VISIBLE shows the loading view. The button is disabled so that repeated
        // taps cannot send duplicate registrations. Both response handlers re-enable it.
        showLoadingView(View.VISIBLE);
        this.submitButton.setEnabled(false);
        this.submitButton.setTextColor(getResources().getColor(R.color.dgy));
        // These values are read when the request is made. The third terms switch is hidden in
        // initView, so its slot gets a literal false instead.
        String prefix = this.usernameEdit.getText().toString();
        String password = this.fullNameEdit.getText().toString();
        String email = this.emailEdit.getText().toString();
        boolean subscribeEmail = this.tnc1Switch.isChecked();
        boolean subscribePromotion = this.tnc2Switch.isChecked();
        boolean subscribePush = this.tnc4Switch.isChecked();
        // The arguments are positional: the three subscription flags surround the literal false,
        // the timestamp comes before the token, and the enabled state of the email field is the
        // last boolean.
        HomeManager.getInstance().getRegistration(getActivity(), mRegionID, prefix, password, prefixValue, genderId, null, email, selectedBirthYear, subscribeEmail, subscribePromotion, false, subscribePush, null, null, timeStamp, accessToken, null, null, this.emailEdit.isEnabled(), new IResponseHandler() {

            @Override
            public void onSuccess(int i, int i2, byte[] bArr, Object obj) {
                // The cast to String throws ClassCastException if the handler is given another
                // type. A null value passes the cast.
                handleRegisterSuccess(i, i2, bArr, (String) obj);
            }

            @Override
            public void onFailure(int i, int i2, Exception exc, Object obj) {
                handleRegisterFailure(i, i2, exc, (String) obj);
            }

            public void handleRegisterSuccess(int statusCode, int requestID, byte[] data, String obj) {
                // If the fragment is no longer active, nothing happens: the button stays disabled
                // and no follow-up login runs.
                if (ConnectGoogleFragment.this.isActive()) {
                    ConnectGoogleFragment.this.submitButton.setEnabled(true);
                    ConnectGoogleFragment.this.submitButton.setTextColor(ConnectGoogleFragment.this.getResources().getColor(R.color.br));
                    // Only the access token is carried into login, not the timestamp. The success
                    // path hides no loading view itself and leaves that to the login handlers.
                    ConnectGoogleFragment.this.performGoogleLogin(accessToken);
                    AnalyticsTracker.getInstance().trackScreen(ConnectGoogleFragment.this.getActivity(), GAScreenNameEnum.GplusSuccess.getGaTagName());
                }
            }

            public void handleRegisterFailure(int statusCode, int requestID, Exception e, String obj) {
                if (ConnectGoogleFragment.this.isActive()) {
                    ConnectGoogleFragment.this.submitButton.setEnabled(true);
                    ConnectGoogleFragment.this.submitButton.setTextColor(ConnectGoogleFragment.this.getResources().getColor(R.color.br));
                    // The codes are checked in this order: -1, 408, 498, 475, 476, then 460 to 466
                    // and 469 to 472. Any other code falls to the generic message, so 500 shows
                    // empty_api_error_message formatted with 500.
                    if (statusCode == -1) {
                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
                    } else if (statusCode == 408) {
                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_prefix_empty_input), Toast.LENGTH_LONG).show();
                    } else if (statusCode != 498) {
                        if (statusCode != 475) {
                            if (statusCode != 476) {
                                switch (statusCode) {
                                    case 460:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.http_status_code_479), Toast.LENGTH_LONG).show();
                                        break;
                                    case 461:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.http_status_code_461), Toast.LENGTH_LONG).show();
                                        break;
                                    case 462:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_two_space_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 463:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_length_username), Toast.LENGTH_LONG).show();
                                        break;
                                    case 464:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_pure_numbers_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 465:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_characters_numbers_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 466:
                                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.http_status_code_466), Toast.LENGTH_LONG).show();
                                        break;
                                    default:
                                        // This switch is reached only for codes outside 460 to
                                        // 466, so 467 and 468 go to its default.
                                        switch (statusCode) {
                                            case 469:
                                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_no_email), Toast.LENGTH_LONG).show();
                                                break;
                                            case 470:
                                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_alert_invalid_email), Toast.LENGTH_LONG).show();
                                                break;
                                            case 471:
                                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.http_status_code_471), Toast.LENGTH_LONG).show();
                                                break;
                                            case 472:
                                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_fullname_empty_input), Toast.LENGTH_LONG).show();
                                                break;
                                            default:
                                                // statusCode is boxed and used as the format
                                                // argument of the generic error string.
                                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.empty_api_error_message, statusCode), Toast.LENGTH_LONG).show();
                                                break;
                                        }
                                }
                            } else {
                                Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_hint_password_empty_input), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.http_status_code_475), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // 498: the registration went through, so the flow is finished here
                        Toast.makeText(ConnectGoogleFragment.this.getActivity(), ConnectGoogleFragment.this.getString(R.string.register_alert_successful), Toast.LENGTH_LONG).show();
                        // For this case, the super activity's loading view is hidden first, then
                        // RESULT_OK is set and the activity finishes, and after that the profile
                        // is opened through RNLocalizeModule with the finishing activity.
                        ConnectGoogleFragment.this.getNorviTixSuperActivity().showLoadingView(View.GONE);
                        ConnectGoogleFragment.this.getActivity().setResult(Activity.RESULT_OK);
                        ConnectGoogleFragment.this.getActivity().finish();
                        RNLocalizeModule.openProfile(ConnectGoogleFragment.this.getActivity(), null, "", null, null, null, null);
                    }
                    // This runs after every failure code, including the finishing branch above,
                    // and hides both the fragment's loading view and the super activity's loading
                    // view.
                    ConnectGoogleFragment.this.showLoadingView(View.GONE);
                    ConnectGoogleFragment.this.getNorviTixSuperActivity().showLoadingView(View.GONE);
                }
            }
        }, RegisterFragment.class);
    }

    private void performGoogleLogin(String token) {
        // The region id is turned into a string by concatenation, and the account type is fixed to
        // Google.
        AccountManager.getInstance().performUserLogin(getActivity(), token, null, "", "", "", AccountType.Google, mRegionID + "", "", "", new IResponseHandler() {

            @Override
            public void onSuccess(int statusCode, int requestID, byte[] rawData, Object extra) {
                // extra is cast to OAuthModel. A null value passes the cast, and the handlers
                // allow for a null model.
                handleLoginSuccess(statusCode, requestID, rawData, (OAuthModel) extra);
            }

            @Override
            public void onFailure(int statusCode, int requestID, Exception error, Object extra) {
                handleLoginFailure(statusCode, requestID, error, (OAuthModel) extra);
            }

            public void handleLoginSuccess(int statusCode, int requestID, byte[] rawData, OAuthModel model) {
                if (ConnectGoogleFragment.this.isActive()) {
                    // Validator history is cleared before the profile is fetched. A null model
                    // sends an empty user id.
                    Validator.getInstance(ConnectGoogleFragment.this.getContext()).clearHistory();
                    ConnectGoogleFragment.this.fetchUserProfile(model != null ? model.ssouserid : "");
                }
            }

            public void handleLoginFailure(int statusCode, int requestID, Exception error, OAuthModel model) {
                // This handler checks for a host activity rather than isActive, and that activity
                // is used later to save the session.
                FragmentActivity activity = ConnectGoogleFragment.this.getActivity();
                if (activity != null) {
                    ConnectGoogleFragment.this.showLoadingView(View.GONE);
                    // Both loading views are hidden first, whatever the status code, because the
                    // registration success path left them showing.
                    ConnectGoogleFragment.this.getNorviTixSuperActivity().showLoadingView(View.GONE);
                    // The guest flag is set in AuthStore and then written out with save, so the
                    // failure is reflected in the stored session.
                    AuthStore.setIsGuest(true);
                    AuthStore.save(activity);
                    // Status 0 and status 1 both show the network unavailable toast. Every other
                    // code is handled by the switch.
                    if (statusCode != 0 && statusCode != 1) {
                        switch (statusCode) {
                            case 484:
                                // The model, which may be null, goes to startAuth with
                                // REQUEST_CODE_AUTH, and no toast is shown for this code.
                                SNSConnectManager.getInstance().startAuth(activity, ConnectGoogleFragment.REQUEST_CODE_AUTH, model);
                                break;
                            case 504:
                                Toast.makeText(ConnectGoogleFragment.this.getContext(), ConnectGoogleFragment.this.getString(R.string.alert_request_timeout), Toast.LENGTH_LONG).show();
                                break;
                            default:
                                // Codes other than 484 and 504 show the generic message formatted
                                // with the code, so 500 becomes empty_api_error_message with 500.
                                Toast.makeText(ConnectGoogleFragment.this.getContext(), ConnectGoogleFragment.this.getString(R.string.empty_api_error_message, Integer.valueOf(statusCode)), Toast.LENGTH_LONG).show();
                                break;
                        }
                    } else {
                        Toast.makeText(ConnectGoogleFragment.this.getContext(), ConnectGoogleFragment.this.getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
