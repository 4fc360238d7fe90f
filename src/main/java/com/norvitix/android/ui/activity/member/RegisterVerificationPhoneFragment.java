/*
 * Extends the shared phone verification screen for flows launched with a bundle of arguments.
 * After the base class verifies the phone, a "register" type opens the user-info step and passes
 * its result back to the caller. Any other type returns the workflow id and confirmation code at
 * once. When a quick-login model is present, the screen also shows a terms notice with clickable
 * privacy and terms links. In that case the model is forwarded and attached to the final result.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SpanUtils;
import unnamed.StringUtils;
import unnamed.UrlOpener;

public class RegisterVerificationPhoneFragment extends VerificationPhoneFragment {

    /**
     * Request code for the user-info activity; onActivityResult does not compare it, so any
     * returning result finishes this screen.
     */
    private static final int REQUEST_CODE_INPUT_OR_UPDATE_USER_INFO = 1;

    //region Life Cycle

    public static RegisterVerificationPhoneFragment newInstance(final Bundle bundle) {
        final RegisterVerificationPhoneFragment fragment = new RegisterVerificationPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // A screen launched without arguments finishes its host activity, but this method carries
        // on, so the later steps still check getArguments for null.
        if (getArguments() == null && getActivity() != null) {
            getActivity().finish();
        }

        super.loadData();

        // The "subTitle" argument replaces the base subtitle only when it is non-empty.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("subTitle"))) {
            subTitle.setText(getArguments().getString("subTitle"));
        }

        if (quickLoginModel != null) {
            rootView.findViewById(R.id.edit_phone_tnc).setVisibility(View.VISIBLE);
            final String langKey = getString(R.string.name_lang_dict_key);
            // The region's country settings supply URLs keyed by the name_lang_dict_key string.
            // Each link falls back to its built-in default when the country, its URL map or that
            // language's entry is missing or empty.
            final CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);

            // Privacy Policy
            String privacyDefaultUrl = "https://www.norvitix.com/info/tnc/OR-pp-tc.html";
            if (countryModel != null && countryModel.privacyPolicyUrl != null && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(langKey))) {
                privacyDefaultUrl = countryModel.privacyPolicyUrl.get(langKey);
            }
            final String privacyUrl = privacyDefaultUrl;
            final ClickableSpan privacyClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    UrlOpener.openUrl(getActivity(), privacyUrl);
                }
            };

            // Terms & Conditions
            String tncDefaultUrl = "https://www.norvitix.com/info/tnc/OR-terms-tc.html";
            if (countryModel != null && countryModel.tncUrl != null && !StringUtils.isEmpty(countryModel.tncUrl.get(langKey))) {
                tncDefaultUrl = countryModel.tncUrl.get(langKey);
            }
            final String tncUrl = tncDefaultUrl;
            final ClickableSpan tncClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(final View widget) {
                    UrlOpener.openUrl(getActivity(), tncUrl);
                }
            };

            // Build Clickable Link
            final List<SpanUtils.ClickableItem> links = new ArrayList<>();
            // Each item pairs a span with the same string resource that is appended to the
            // sentence below, plus a color resource.
            links.add(new SpanUtils.ClickableItem(privacyClickableSpan, getString(R.string.register_privacy), R.color.b_gy));
            links.add(new SpanUtils.ClickableItem(tncClickableSpan, getString(R.string.register_terms), R.color.b_gy));

            final StringBuilder contentBuilder = new StringBuilder(getString(R.string.tablemap_registration_terms_conditions));
            //Chinese Not Space And JA
            final List<String> noSpaceLanguages = Arrays.asList(
                    getString(R.string.language_zh_tw),
                    getString(R.string.language_zh_cn),
                    getString(R.string.language_ja),
                    getString(R.string.language_zh_hk));
            // The app language is compared with the Chinese and Japanese language strings. For
            // those languages the sentence pieces are joined with no spaces. For any other
            // language a single space goes before the privacy text, the joining word and the terms
            // text.
            final String lang = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999,
                    2146535001, (int) System.currentTimeMillis())).getSettingManager().getLanguage();

            if (!noSpaceLanguages.contains(lang)) {
                contentBuilder.append(" ");
            }
            contentBuilder.append(getString(R.string.register_privacy));
            if (!noSpaceLanguages.contains(lang)) {
                contentBuilder.append(" ");
            }
            contentBuilder.append(getString(R.string.register_contect));
            if (!noSpaceLanguages.contains(lang)) {
                contentBuilder.append(" ");
            }
            contentBuilder.append(getString(R.string.register_terms));
            SpanUtils.setClickableText(tncText, contentBuilder.toString(), links);

            // Message
            personalDataStatement.setText(R.string.register_personal_data_statment);

        } else {
            rootView.findViewById(R.id.edit_phone_tnc).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPhoneVerified() {
        if (getArguments() != null && getArguments().getString("type").equals("register")) {
            openRegisterInputUserInfo();
        } else {
            // Other flows hand the verification straight back: the caller gets RESULT_OK with
            // "workFlowId" and "confirmCode" extras, and this activity closes.
            final Intent intent = new Intent();
            intent.putExtra("workFlowId", workFlowId);
            intent.putExtra("confirmCode", confirmCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
    //endregion

    //region UI Handler

    private void openRegisterInputUserInfo() {
        // Forwards the verification outputs, the phone number parts and some flags from the
        // arguments; missing boolean flags default to false and a missing client key to an empty
        // string.
        final Intent intent = new Intent(getActivity(), PhoneRegisterInputUserInfoActivity.class);
        intent.putExtra("workFlowId", workFlowId);
        // This key is lowercase "confirmcode", unlike the "confirmCode" result extra in
        // onPhoneVerified.
        intent.putExtra("confirmcode", confirmCode);
        if (getArguments() != null) {
            intent.putExtra("isMustInputMoreInfo", getArguments().getBoolean("isMustInputMoreInfo", false));
            intent.putExtra("userInfoSupplementRequired", getArguments().getBoolean("userInfoSupplementRequired", false));
            intent.putExtra("clientkey", getArguments().getString("clientkey", ""));
            intent.putExtra("request_from_open_job", getArguments().getBoolean("request_from_open_job"));
        }
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("phoneAreaCode", phoneCode);
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId);

        if (quickLoginModel != null) {
            intent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        }

        startActivityForResult(intent, REQUEST_CODE_INPUT_OR_UPDATE_USER_INFO);
    }
    //endregion

    //region Call-Back Function

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The user-info screen's result code and data pass on to this activity's caller, and this
        // activity finishes. With a quick-login model, a new Intent replaces null data so the
        // model can always be attached.
        if (getActivity() != null) {
            if (quickLoginModel != null) {
                final Intent intent = data == null ? new Intent() : data;
                intent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);

                getActivity().setResult(resultCode, intent);
                getActivity().finish();
            } else {
                getActivity().setResult(resultCode, data);
                getActivity().finish();
            }
        }
    }
    //endregion

}
