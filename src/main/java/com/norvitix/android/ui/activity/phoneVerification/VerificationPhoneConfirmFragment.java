/*
 * Shows the SMS-code confirmation step of phone verification, then signs the user in and returns
 * to the calling activity once the phone is verified. loadData shows the formatted number and
 * reads the verification type and region from the fragment arguments. initView shows clickable
 * privacy and terms links for guests, or a member notice. onPhoneVerified picks an account type
 * and either logs a guest in with the confirmed code or refreshes a member's token.
 * navigateAfterLogin then loads the profile and finishes with RESULT_OK, or offers a retry; the
 * fields regionId, verificationType and isNewUser carry state between these steps.
 */
package com.norvitix.android.ui.activity.phoneVerification;

import unnamed.SpannableHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.VerificationPhoneFragment;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SnackbarBuilder;
import unnamed.StringUtils;
import unnamed.UrlOpener;
import unnamed.RegisterPhoneHelper;

public class VerificationPhoneConfirmFragment extends VerificationPhoneFragment {
    /**
     * Set by loadData from the "verification_type" argument; null or empty keeps the default
     * LoginOrRegister account type in onPhoneVerified.
     */
    private String verificationType;
    /**
     * Written only by a successful guest login and then sent back in the result intent; on the
     * token-refresh path it keeps its earlier value, which is false unless a guest login in this
     * instance set it.
     */
    private boolean isNewUser = false;
    /**
     * Starts as the inherited mRegionID and is replaced in loadData by the "regionId" argument,
     * again falling back to mRegionID; it feeds the country lookup, the verification request, both
     * logins and widget category loading.
     */
    private int regionId = mRegionID;

    /**
     * Hands the registration bundle over as the fragment's arguments, where loadData,
     * sendVerificationCode and navigateAfterLogin later look up their keys.
     */
    public static VerificationPhoneConfirmFragment newInstance(Bundle toRegisterArgs) {
        VerificationPhoneConfirmFragment fragment = new VerificationPhoneConfirmFragment();
        fragment.setArguments(toRegisterArgs);
        return fragment;
    }

    // Splits the number into space-separated groups of four; a number whose length is not a multiple of four starts with a group of three.
    public static String formatGroups(StringBuilder str, String num) {
        // Worked cases: "12345678" gives "1234 5678". For "1234567" the method appends "123", then
        // the recursive call on "4567" adds " 4567". For "123456789" it appends "123", then
        // "456789" (six characters, builder not empty) adds " 4567", and "89" adds " 89", giving
        // "123 4567 89". An empty number appends nothing and returns the builder's current text.
        if (num.length() % 4 == 0) {
            for (int i = 0; i < num.length(); i += 4) {
                if (str.length() != 0) {
                    str.append(" ");
                }
                str.append(num.substring(i, i + 4));
            }
        } else {
            if (num.length() > 3) {
                // The three-character head is taken only while the builder is still empty; each
                // later recursive call here takes four characters before recursing on the rest.
                if (str.length() != 0) {
                    str.append(" ");
                    str.append(num.substring(0, 4));
                    formatGroups(str, num.substring(4));
                } else {
                    str.append(num.substring(0, 3));
                    formatGroups(str, num.substring(3));
                }
            } else {
                // Three or fewer characters remain, so they become the last group unchanged.
                if (str.length() != 0) {
                    str.append(" ");
                }
                str.append(num);
            }
        }
        return str.toString();
    }

    @Override
    public void sendVerificationCode(String countryCode) {
        // The business service is optional; without arguments or that key, null reaches the
        // helper.
        String bizService = (getArguments() != null ? getArguments().getString("ARG_BIZSERVICE") : null);
        new RegisterPhoneHelper(this, regionId, bizService).sendVerificationCode(null);
    }

    @Override
    public void initView() {
        super.initView();
        rootView.findViewById(R.id.edit_phone_tnc).setVisibility(View.VISIBLE);
        // Guests get a sentence built from the registration text plus privacy and terms links;
        // signed-in members get a fixed notice and the personal data statement is hidden.
        if (AuthStore.getIsGuest()) {
            CountryModel model = RegionManager.getInstance(getActivity()).getCountry(regionId);
            // Each URL comes from the region's country model under the current language key. It
            // falls back to a fixed page when the model, its map or the localized entry is missing
            // or empty.
            String privacyUrl = (model == null || model.privacyPolicyUrl == null || StringUtils.isEmpty(model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) ? "https://www.norvitix.com/info/tnc/OR-pp-tc.html" : model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
            String tncUrl = (model == null || model.tncUrl == null || StringUtils.isEmpty(model.tncUrl.get(getString(R.string.name_lang_dict_key)))) ? "https://www.norvitix.com/info/tnc/OR-terms-tc.html" : model.tncUrl.get(getString(R.string.name_lang_dict_key));

            List<SpannableHelper.SpanItem> termsClickableSpan = new ArrayList<>();
            // The final copies let the anonymous click handlers capture the chosen URLs.
            final String finalPrivacyUrl = privacyUrl;
            termsClickableSpan.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlOpener.openUrl(VerificationPhoneConfirmFragment.this.getActivity(), finalPrivacyUrl);
                }
            }, getString(R.string.register_privacy), R.color.b_gy));
            final String finalTncUrl = tncUrl;
            termsClickableSpan.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UrlOpener.openUrl(VerificationPhoneConfirmFragment.this.getActivity(), finalTncUrl);
                }
            }, getString(R.string.register_terms), R.color.b_gy));

            StringBuilder termsText = new StringBuilder(getString(R.string.tablemap_registration_terms_conditions));

            // For these four languages the parts are joined without spaces; for any other language
            // a space goes before each appended part.
            List<String> specialLangList = Arrays.asList(new String[]{getString(R.string.language_zh_tw), getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk)});
            String lang = ((NorviTixApplication)NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getAppSettings().getLanguage();

            if (!specialLangList.contains(lang)) {
                termsText.append(" ");
            }
            termsText.append(getString(R.string.register_privacy));
            if (!specialLangList.contains(lang)) {
                termsText.append(" ");
            }
            termsText.append(getString(R.string.register_contect));
            if (!specialLangList.contains(lang)) {
                termsText.append(" ");
            }
            termsText.append(getString(R.string.register_terms));

            // The two span items use the same privacy and terms strings that were appended above,
            // so both link labels appear in the text passed here.
            SpannableHelper.setSpannableText(tncText, termsText.toString(), termsClickableSpan);

            personalDataStatement.setVisibility(View.VISIBLE);
        } else {
            tncText.setText(R.string.tablemap_verification_terms_conditions_member);

            personalDataStatement.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPhoneVerified() {
        showLoadingDialog(false);
        // An unrecognised verificationType leaves this default in place.
        AccountType type = AccountType.LoginOrRegister;
        if (!StringUtils.isEmpty(verificationType)) {
            if ("job_type".equals(verificationType)) {
                type = AccountType.LoginOrRegisterJob;
            } else if ("takeaway".equals(verificationType)) {
                type = AccountType.LoginOrRegisterTakwaway;
            } else if ("dinein".equals(verificationType)) {
                type = AccountType.LoginOrRegisterDinein;
            } else if ("voucher".equals(verificationType)) {
                type = AccountType.LoginOrRegisterVoucher;
            } else if ("takeaway/delivery".equals(verificationType)) {
                type = AccountType.LoginOrRegisterDelivery;
            }
        }
        // Guests log in with the workflow id and the code confirmed on this screen. Other users
        // only refresh their token with TMRefreshToken, sending an empty workflow id and code.
        if (AuthStore.getIsGuest()) {
            AccountManager.getInstance().performUserLogin(getActivity(), "", "", "", "", "", type, regionId + "", workFlowId + "", confirmCode, new IResponseHandler<OAuthModel>() {
                @Override
                public void onFailure(int transactionId, int statusCode, Exception ex, OAuthModel errorModel) {
                    // The isActive check keeps callbacks that arrive after the fragment is gone
                    // from touching its views or activity.
                    if (isActive()) {
                        dismissLoadingDialog();
                        // A failed login leaves the user a guest, and the flag is saved to
                        // storage. The retry action reruns this whole method, account-type mapping
                        // included.
                        AuthStore.setIsGuest(true);
                        AuthStore.save(getContext().getApplicationContext());
                        SnackbarBuilder snackbar = new SnackbarBuilder(getContext(), rootView).setBackground(R.color.o);
                        snackbar.setAction(R.string.alert_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPhoneVerified();
                            }
                        });
                        snackbar.show(Snackbar.LENGTH_INDEFINITE, getString(R.string.delivery_unknown_status_msg), R.drawable.common_toast_error);
                    }
                }

                @Override
                public void onSuccess(int transactionId, int statusCode, byte[] response, OAuthModel oAuthModel) {
                    if (isActive()) {
                        BookmarkWidgetHelper.loadPoiCategories(regionId);
                        // The server's new-user flag is kept in the field, for the result intent,
                        // and in ProfileStore.
                        isNewUser = oAuthModel.isNewUser;
                        ProfileStore.setIsNewUser(isNewUser);
                        navigateAfterLogin(oAuthModel, false);
                    }
                }
            });
        } else {
            AccountManager.getInstance().performUserLogin(getActivity(), "", "", "", "", "", AccountType.TMRefreshToken, regionId + "", "", "",  new IResponseHandler<OAuthModel>() {
                @Override
                public void onFailure(int transactionId, int statusCode, Exception ex, OAuthModel errorModel) {
                    if (isActive()) {
                        // On this path even a failed token refresh goes on to load the profile,
                        // with isRefreshToken set to true. If that load also fails, the screen
                        // still closes with RESULT_OK. This applies when errorModel is null too.
                        navigateAfterLogin(errorModel, true);
                    }
                }

                @Override
                public void onSuccess(int transactionId, int statusCode, byte[] response, OAuthModel oAuthModel) {
                    // A success callback without a model ends here and does not navigate.
                    if (isActive() && oAuthModel != null) {
                        BookmarkWidgetHelper.loadPoiCategories(regionId);
                        navigateAfterLogin(oAuthModel, true);
                    }
                }
            });
        }
    }

    /**
     * Loads the user profile for mCountryId once either login path is done; isRefreshToken decides
     * what a failed load does.
     */
    private void navigateAfterLogin(OAuthModel model, boolean isRefreshToken) {
        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onFailure(int transactionId, int statusCode, Exception ex, UserProfileModel errorModel) {
                if (isActive()) {
                    dismissLoadingDialog();
                    if (isRefreshToken) {
                        // After a token refresh, a failed profile load still finishes with RESULT_OK instead of logging out
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else if (getArguments().getBoolean("FS_GLAG", false)) {
                        // show dialog
                        showCommonConfirmDialog(null, getString(R.string.order_error_phoneverification_exit), getString(R.string.ok), getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().finish();
                            }
                        }, null);
                    } else {
                        // Otherwise the new session is dropped: auth and profile stores are
                        // cleared and a guest profile is created before the retry snackbar, which
                        // reruns onPhoneVerified.
                        AuthStore.clear(getActivity());
                        ProfileStore.clear(getActivity());
                        ProfileStore.createGuestProfile(getActivity());
                        SnackbarBuilder snackbar = new SnackbarBuilder(getContext(), rootView).setBackground(R.color.o);
                        snackbar.setAction(R.string.alert_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPhoneVerified();
                            }
                        });
                        snackbar.show(Snackbar.LENGTH_INDEFINITE, getString(R.string.delivery_unknown_status_msg), R.drawable.common_toast_error);
                    }
                }
            }

            @Override
            public void onSuccess(int transactionId, int statusCode, byte[] response, UserProfileModel profileModel) {
                if (isActive()) {
                    dismissLoadingDialog();
                    // The raw response bytes are stored as a string next to the parsed model.
                    ProfileStore.saveUserDetail(getActivity(), profileModel, new String(response));
                    // The flag is set again after the profile is saved, so the store matches the
                    // value sent back in the result.
                    ProfileStore.setIsNewUser(isNewUser);
                    ((NorviTixApplication)NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis())).getAppSettings().refresh(getActivity());
                    Intent returnIntent = new Intent();
                    // The caller gets isNewUser and whether a quick-login model was present,
                    // together with RESULT_OK.
                    returnIntent.putExtra("isNewUser", isNewUser);
                    // isBizRegister is true only when a quick-login model was passed.
                    returnIntent.putExtra("isBizRegister", quickLoginModel != null);
                    getActivity().setResult(Activity.RESULT_OK,returnIntent);
                    getActivity().finish();
                }
            }
        }, null);
    }

    @Override
    public void loadData() {
        super.loadData();
        // For example, phoneCode "852" and phoneNum "12345678" display as "+852 1234 5678".
        String phone = "+" + phoneCode + " " + formatGroups(new StringBuilder(), phoneNum);
        String message = getString(R.string.tablemap_sms_verification_description, phone);
        subTitle.setText(String.format(message, phone));
        // onPhoneVerified maps this value to an account type, so it has to be read before the user
        // submits.
        verificationType = getArguments().getString("verification_type");
        // Runs after super.loadData; anything that read regionId before this point used the
        // initial mRegionID.
        regionId = getArguments().getInt("regionId", mRegionID);
    }
}
