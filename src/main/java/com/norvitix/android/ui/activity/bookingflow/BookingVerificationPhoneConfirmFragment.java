/*
 * Runs the SMS-code confirmation step of booking verification, then signs the user in and returns
 * to the caller. For guests, initView builds a terms and privacy line with two clickable links,
 * using the region's country model when it has a link for the current language. After the phone is
 * verified, onPhoneVerified logs in and then calls getProfile, which fetches the profile by SSO
 * id, saves it and finishes the activity with RESULT_OK. Guests log in with a LoginOrRegister
 * variant plus the workflow id and code; members refresh their token. loadData must run first,
 * because it reads the verification type that onPhoneVerified maps to an account type.
 */
package com.norvitix.android.ui.activity.bookingflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.VerificationPhoneFragment;
import unnamed.UrlOpener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.SpanTextHelper;
import unnamed.SpannableHelper;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

public class BookingVerificationPhoneConfirmFragment extends VerificationPhoneFragment {

    /**
     * Copied from the guest login response and returned as the "isNewUser" extra; it stays false
     * on the member path.
     */
    private boolean isNewUser = false;
    /**
     * Read from the arguments in loadData; onPhoneVerified maps it to an AccountType.
     */
    private String  type;

    @Override
    public void sendVerificationCode(String captchaRequestId) {
        // The captcha id is not passed on. Because this fragment is a
        // BookingVerificationPhoneConfirmFragment, the delegate's resend writes the new workflow
        // id, code, message and cooldown into these arguments and calls loadData again instead of
        // opening a new screen.
        new BookingVerificationPhoneDelegate(this, mRegionID).getVerificationCode();
    }

    public static BookingVerificationPhoneConfirmFragment newInstance(Bundle args) {

        BookingVerificationPhoneConfirmFragment fragment = new BookingVerificationPhoneConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

        // The already-verify layout is made visible on this screen for both guests and members.
        rootView.findViewById(R.id.layout_already_verify).setVisibility(View.VISIBLE);
        if (AuthStore.getIsGuest()) {
            String privacyUrl = "https://www.dining.example/info/tnc/pp-tc.html";
            String termsUrl = "https://www.dining.example/info/tnc/terms-tc.html";
            // The country model can be null for an unknown region; the default links are then
            // kept.
            final CountryModel model = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
            if (model != null) {
                // Each link is a per-language map keyed by the language dictionary string; a
                // missing map or an empty entry leaves the default in place.
                if (model.privacyPolicyUrl != null && !StringUtils.isEmpty(model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
                    privacyUrl = model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
                }
                if (model.tncUrl != null && !StringUtils.isEmpty(model.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
                    termsUrl = model.tncUrl.get(getString(R.string.name_lang_dict_key));
                }
            }
            List<SpannableHelper.SpanItem> items = new ArrayList<>();
            // Final copies are needed because the anonymous click spans capture them.
            final String tmpPrivacyUrl = privacyUrl;
            // Each span item pairs a click action with the exact label text it belongs to and the
            // link colour; the same labels are appended to the sentence below.
            items.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            UrlOpener.openUrl(BookingVerificationPhoneConfirmFragment.this.getActivity(), tmpPrivacyUrl);
                        }
                    }
                    , getString(R.string.register_privacy)
                    , R.color.color_text_holderlink));

            final String tmpTermsUrl = termsUrl;
            items.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            UrlOpener.openUrl(BookingVerificationPhoneConfirmFragment.this.getActivity(), tmpTermsUrl);
                        }
                    }
                    , getString(R.string.register_terms)
                    , R.color.color_text_holderlink));

            StringBuilder termsBuilder = new StringBuilder(getString(R.string.tablemap_registration_terms_conditions));
            // For these four languages the pieces are joined with no spaces. For any other
            // language a single space goes before the privacy label, the joining word and the
            // terms label.
            List<String> notBlankLanList = Arrays.asList(getString(R.string.language_zh_tw), getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk));
            String language = NorviTixApplication.getInstance().getSettingManager().getLanguage();
            if (!notBlankLanList.contains(language)) {
                termsBuilder.append(" ");
            }
            termsBuilder.append(getString(R.string.register_privacy));
            if (!notBlankLanList.contains(language)) {
                termsBuilder.append(" ");
            }
            termsBuilder.append(getString(R.string.register_contect));
            if (!notBlankLanList.contains(language)) {
                termsBuilder.append(" ");
            }
            termsBuilder.append(getString(R.string.register_terms));

            // The full sentence and the span items go to the helper together, so the privacy and
            // terms labels inside the sentence can carry their links.
            SpannableHelper.setSpannableText(tncText, termsBuilder.toString(), items);
        } else {
            // Members get fixed text without links.
            tncText.setText(R.string.tablemap_verification_terms_conditions_member);
        }

    }

    @Override
    public void onPhoneVerified() {
        showLoadingDialog(false);
        // The type picks the login account type, for example "takeaway" gives
        // LoginOrRegisterTakwaway; a null, empty or unknown type keeps LoginOrRegister.
        AccountType accountType = AccountType.LoginOrRegister;
        if (!StringUtils.isEmpty(type)) {
            if ("job_type".equals(type)) {
                accountType = AccountType.LoginOrRegisterJob;
            } else if ("takeaway".equals(type)) {
                accountType = AccountType.LoginOrRegisterTakwaway;
            } else if ("dinein".equals(type)) {
                accountType = AccountType.LoginOrRegisterDinein;
            }
        }
        if (AuthStore.getIsGuest()) {
            // The first five fields are sent empty; the region, workflow id and confirmation code
            // are sent as strings.
            AccountManager.getInstance().performUserLogin(getActivity(), "", "", "", "", "",
                    accountType, mRegionID + "", workFlowId + "",
                    confirmCode, new IResponseHandler<OAuthModel>() {
                        @Override
                        public void onSuccess(int statusCode, int identifier, byte[] rawResponse, OAuthModel model) {
                            // Each callback checks isActive first, so a response that arrives
                            // after the fragment has gone touches no views or activity.
                            if (isActive()) {
                                isNewUser = model.isNewUser;
                                getProfile(model, false);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, int identifier, Exception exception, OAuthModel rawErrorResponse) {
                            if (isActive()) {
                                dismissLoadingDialog();
                                // The user stays a guest after a failed login, and the retry
                                // button runs the whole of onPhoneVerified again.
                                AuthStore.setIsGuest(true);
                                AuthStore.save(getContext().getApplicationContext());
                                SnackbarBuilder tipBuilder = new SnackbarBuilder(getContext(), rootView)
                                        .setBackground(R.color.color_api_fail_bg)
                                        .setTextSize(16)
                                        .setTextColor(R.color.text_color_white);
                                tipBuilder.setAction(R.string.alert_retry, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onPhoneVerified();
                                    }
                                });
                                // The indefinite snackbar stays on screen until the user retries
                                // or leaves.
                                tipBuilder.show(Snackbar.LENGTH_INDEFINITE, getString(R.string.delivery_unknown_status_msg), null);
                            }
                        }
                    });
        } else {
            // Members send no workflow id or code. A failed refresh with an error model still goes
            // on to the profile fetch, with acceptFail true; without one the flow ends with RESULT_OK.
            AccountManager.getInstance().performUserLogin(getActivity(), "", "", "", "", "",
                    AccountType.TMRefreshToken, mRegionID + "", "", "",
                    new IResponseHandler<OAuthModel>() {
                        @Override
                        public void onSuccess(int statusCode, int identifier, byte[] rawResponse, OAuthModel model) {
                            if (isActive()) {
                                // acceptFail is true here, so a failed profile fetch still ends
                                // the flow with RESULT_OK.
                                getProfile(model, true);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, int identifier, Exception exception, OAuthModel rawErrorResponse) {
                            if (isActive()) {
                                if (rawErrorResponse == null) {
                                    dismissLoadingDialog();
                                    getActivity().setResult(Activity.RESULT_OK);
                                    getActivity().finish();
                                    return;
                                }
                                getProfile(rawErrorResponse, true);
                            }
                        }
                    });
        }
    }

    /**
     * acceptFail decides what a failed profile fetch does: true (member path) still finishes with
     * RESULT_OK, and false (guest path) undoes the login and offers a retry. On success the
     * profile is saved, the device token is sent and the activity finishes with RESULT_OK and the
     * isNewUser extra.
     */
    private void getProfile(OAuthModel model, final boolean acceptFail) {
        // The lookup uses mCountryId and the ssouserid from whichever OAuth model the login
        // produced, including the error model on the member path.
        HomeManager.getInstance().getUserProfileWithSsoId(mCountryId, model.ssouserid, new IResponseHandler<UserProfileModel>() {
                    @Override
                    public void onSuccess(int statusCode, int identifier, byte[] rawResponse, final UserProfileModel obj) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            ProfileStore.saveUserDetail(getActivity(), obj);
                            NorviTixApplication.getInstance().getSettingManager().sendDeviceToken(getActivity());
                            Intent intent=new Intent();
                            // On the member path isNewUser was never set, so this extra is false.
                            intent.putExtra("isNewUser",isNewUser);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int identifier, Exception exception, UserProfileModel rawErrorResponse) {
                        if (isActive()) {
                            dismissLoadingDialog();
                            if (acceptFail) {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else {
                                // Auth and profile are cleared before a guest profile is created,
                                // so a failed guest login does not leave a stored token without a
                                // profile.
                                AuthStore.clear(getActivity());
                                ProfileStore.clear(getActivity());
                                ProfileStore.createGuestProfile(getActivity());

                                SnackbarBuilder tipBuilder = new SnackbarBuilder(getContext(), rootView)
                                        .setBackground(R.color.color_api_fail_bg)
                                        .setTextSize(16)
                                        .setTextColor(R.color.text_color_white);
                                tipBuilder.setAction(R.string.alert_retry, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry runs the whole login step again, not only the
                                        // profile fetch.
                                        onPhoneVerified();
                                    }
                                });
                                tipBuilder.show(Snackbar.LENGTH_INDEFINITE, getString(R.string.delivery_unknown_status_msg), null);
                            }

                        }
                    }
                },
                null);
    }

    @Override
    public void loadData() {
        super.loadData();
        // For example, phoneCode 852 and phoneNum "12345678" give "+852 1234 5678".
        String phone = "+" + phoneCode + " " + getPhoneString(new StringBuilder(), phoneNum);
        String description = getString(R.string.tablemap_sms_verification_description, phone);
        subTitle.setText(SpanTextHelper.highlightText(description, phone, "4"));

        Bundle args = getArguments();
        // The type is read again on every loadData, including the reload after a resend.
        type = args.getString(BookingVerificationPhoneDelegate.VERIFICATION_TYPE);
    }

    // Splits the phone number into space-separated digit groups
    public static String getPhoneString(StringBuilder phoneBuilder, String phone) {
        // The builder is shared across the recursive calls, and whether it is empty decides the
        // size of the first group. An empty phone string has length 0, which is a multiple of 4,
        // so the loop appends nothing and the builder's current text is returned.
        int length = phone.length();
        // When the length is a multiple of 4, the number is split into groups of four, for example
        // "12345678" gives "1234 5678".
        if (length % 4 == 0) {
            for (int index = 0; index < length; index += 4) {
                if (phoneBuilder.length() != 0) {
                    phoneBuilder.append(" ");
                }
                phoneBuilder.append(phone.substring(index, index + 4));
            }
        } else if (length > 3) {
            if (phoneBuilder.length() != 0) {
                phoneBuilder.append(" ");
                phoneBuilder.append(phone.substring(0, 4));
                getPhoneString(phoneBuilder, phone.substring(4));
            } else {
                phoneBuilder.append(phone.substring(0, 3));
                getPhoneString(phoneBuilder, phone.substring(3));
            }
        } else {
            // Three digits or fewer are appended as a final group, with a space only if something
            // came before.
            if (phoneBuilder.length() != 0) {
                phoneBuilder.append(" ");
            }
            phoneBuilder.append(phone);
        }
        return phoneBuilder.toString();
    }

}
