/*
 * Registers an account using the Facebook SDK's current access token and profile, then logs in
 * with that token. submit reads the inherited form fields and switches, disables the submit button
 * and shows the loading view before calling the registration API. On success it calls
 * loginWithFacebook; on failure it maps the status code to a toast. A successful login reloads POI
 * categories, clears Validator history and fetches the user profile. A failed login saves the auth
 * state as guest and either shows a toast or, for 484, opens ConnectFacebookActivity with the
 * returned OAuthModel.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import unnamed.Validator;

public class ConnectFacebookFragment extends ConnectSNSFragment {

    @Override
    protected void submit() {
        // The button is disabled and greyed out while the request runs; the success, failure and
        // missing-token paths each re-enable it and restore its colour.
        showLoadingView(View.VISIBLE);
        submitButton.setEnabled(false);
        submitButton.setTextColor(getResources().getColor(R.color.dgy));
        String username = usernameEdit.getText().toString();
        String fullName = fullNameEdit.getText().toString();
        String email = emailEdit.getText().toString();
        // The four switches map in order to newsletter, terms and conditions, push notifications
        // and special promotions. They are passed by position in that same order.
        boolean newsletter = tnc1Switch.isChecked();
        boolean termsAndCondition = tnc2Switch.isChecked();
        boolean pushNotification = tnc3Switch.isChecked();
        boolean specialPromotion = tnc4Switch.isChecked();
        AccessToken token = AccessToken.getCurrentAccessToken();

        // Registration needs the token string and the current Facebook profile. If either is
        // missing, the else branch shows the network-unavailable message and restores the form
        // without calling the server.
        if (token != null && token.getToken() != null && Profile.getCurrentProfile() != null) {
            // The Facebook profile id and token string identify the account. Whether the email
            // field is editable is also passed, and the handler below receives the result.
            HomeManager.getInstance().getRegistration(getActivity(), mRegionID
                    , username, fullName, prefixValue
                    , genderId, null, email
                    , selectedBirthYear, newsletter, termsAndCondition
                    , pushNotification, specialPromotion, Profile.getCurrentProfile().getId()
                    , token.getToken(), null, null, null
                    , null
                    , emailEdit.isEnabled(), new IResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, int retryCount, byte[] responseBody, Object model) {
                            // The response model is cast to String and passed on as content, which
                            // onRegisterSuccess does not read.
                            onRegisterSuccess(statusCode, retryCount, responseBody, (String) model);
                        }

                        @Override
                        public void onFailure(int statusCode, int retryCount, Exception ex, Object model) {
                            onRegisterFailure(statusCode, retryCount, ex, (String) model);
                        }

                        public void onRegisterSuccess(int statusCode, int retryCount, byte[] responseBody, String content) {
                            // Results are applied only while isActive() returns true; otherwise
                            // the callback changes nothing.
                            if (isActive()) {
                                submitButton.setEnabled(true);
                                submitButton.setTextColor(getResources().getColor(R.color.br));
                                // Registration succeeded, so the same Facebook token is used to
                                // log in. The loading view is left visible here.
                                loginWithFacebook();
                            }
                        }

                        public void onRegisterFailure(int statusCode, int retryCount, Exception ex, String errorContent) {
                            if (isActive()) {
                                submitButton.setEnabled(true);
                                submitButton.setTextColor(getResources().getColor(R.color.br));
                                // map the registration API status code to a user message
                                switch (statusCode) {
                                    case -1:
                                        Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
                                        break;
                                    // A status of 498 counts as a finished registration. The host
                                    // activity hides its loading view and closes with RESULT_OK
                                    // instead of logging in.
                                    case 498:
                                        Toast.makeText(getActivity(), getString(R.string.register_alert_successful), Toast.LENGTH_LONG).show();
                                        getNorviTixSuperActivity().showLoadingView(View.GONE);
                                        ConnectFacebookFragment.this.getActivity().setResult(Activity.RESULT_OK);
                                        ConnectFacebookFragment.this.getActivity().finish();
                                        break;
                                    case 408:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_prefix_empty_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 462:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_two_space_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 463:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_length_username), Toast.LENGTH_LONG).show();
                                        break;
                                    case 472:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_fullname_empty_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 476:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_password_empty_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 464:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_pure_numbers_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 465:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_characters_numbers_input), Toast.LENGTH_LONG).show();
                                        break;
                                    case 460:
                                        Toast.makeText(getActivity(), getString(R.string.http_status_code_479), Toast.LENGTH_LONG).show();
                                        break;
                                    case 469:
                                        Toast.makeText(getActivity(), getString(R.string.register_hint_no_email), Toast.LENGTH_LONG).show();
                                        break;
                                    case 470:
                                        Toast.makeText(getActivity(), getString(R.string.register_alert_invalid_email), Toast.LENGTH_LONG).show();
                                        break;
                                    case 461:
                                        Toast.makeText(getActivity(), getString(R.string.http_status_code_461), Toast.LENGTH_LONG).show();
                                        break;
                                    case 466:
                                        Toast.makeText(getActivity(), getString(R.string.http_status_code_466), Toast.LENGTH_LONG).show();
                                        break;
                                    case 471:
                                        Toast.makeText(getActivity(), getString(R.string.http_status_code_471), Toast.LENGTH_LONG).show();
                                        break;
                                    case 475:
                                        Toast.makeText(getActivity(), getString(R.string.http_status_code_475), Toast.LENGTH_LONG).show();
                                        break;
                                    // Codes not listed use a formatted message that includes the
                                    // number; for example, 500 is inserted into
                                    // empty_api_error_message.
                                    default:
                                        Toast.makeText(getActivity(), getString(R.string.empty_api_error_message, statusCode), Toast.LENGTH_LONG).show();
                                        break;
                                }

                                // Runs after every failure case, including 498, where the activity
                                // has already been asked to finish.
                                showLoadingView(View.GONE);
                            }
                        }

                    }, RegisterFragment.class);
        } else {
            // A missing token or profile is reported with the same message as status -1.
            Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
            showLoadingView(View.GONE);
            submitButton.setEnabled(true);
            submitButton.setTextColor(getResources().getColor(R.color.br));
        }
    }

    /**
     * Reads the current Facebook token at call time instead of taking it as an argument, so it
     * uses whatever token the SDK holds then.
     */
    public void loginWithFacebook() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && token.getToken() != null) {
            showLoadingView(View.VISIBLE);
            // mRegionID + "" turns the region id into its decimal string, so 3 becomes "3".
            AccountManager.getInstance().performUserLogin(getActivity(), token.getToken(), null, "", "", "", AccountType.Facebook, mRegionID + "", "", "", new IResponseHandler() {
                @Override
                public void onSuccess(int statusCode, int retryCount, byte[] responseBody, Object model) {
                    // The login model is cast to OAuthModel, and onLoginFailure below receives the
                    // same cast.
                    onLoginSuccess(statusCode, retryCount, responseBody, (OAuthModel) model);

                }

                @Override
                public void onFailure(int statusCode, int retryCount, Exception ex, Object model) {
                    onLoginFailure(statusCode, retryCount, ex, (OAuthModel) model);
                }

                public void onLoginSuccess(int statusCode, int retryCount, byte[] responseBody, OAuthModel oauthModel) {
                    if (isActive()) {
                        // After login, POI categories for the region are reloaded and Validator
                        // history is cleared. The profile is then fetched by SSO user id, using an
                        // empty id when the model is null.
                        BookmarkWidgetHelper.loadPoiCategories(mRegionID);
                        Validator.getInstance(getContext()).clearHistory();
                        fetchUserProfile(oauthModel != null ? oauthModel.ssouserid : "");
                    }
                }

                public void onLoginFailure(int statusCode, int retryCount, Exception ex, OAuthModel oauthModel) {
                    if (isActive()) {
                        showLoadingView(View.GONE);
                        // Any login failure marks the stored auth state as guest and saves it at
                        // once, so later AuthStore reads see a guest.
                        AuthStore.setIsGuest(true);
                        AuthStore.save(getActivity());
                        switch (statusCode) {
                            // Statuses 0 and 1 both show the network-unavailable message.
                            case 0:
                            case 1:
                                Toast.makeText(getContext(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
                                break;
                            case 504:
                                Toast.makeText(getContext(), getString(R.string.alert_request_timeout), Toast.LENGTH_LONG).show();
                                break;
                            case 484:
                                // account not yet linked: continue with the Facebook registration screen
                                Intent i = new Intent(getActivity(), ConnectFacebookActivity.class);
                                // The model from the failed response is passed under the
                                // "OAuthModel" key, which ConnectFacebookActivity reads in
                                // initView.
                                i.putExtra("OAuthModel", oauthModel);
                                startActivity(i);
                                break;
                            default:
                                Toast.makeText(getContext(), getString(R.string.empty_api_error_message, statusCode), Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                }
            });
        } else {
            // With no token, the code shows the network-unavailable message and hides the loading
            // view; this method does not touch the button.
            Toast.makeText(getActivity(), getString(R.string.empty_network_unavailable_message), Toast.LENGTH_LONG).show();
            showLoadingView(View.GONE);
        }
    }
}
