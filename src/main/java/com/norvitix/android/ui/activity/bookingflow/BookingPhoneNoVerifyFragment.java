/*
 * Shows the number the user entered for a booking and lets them say whether it is theirs, then
 * either requests a code directly or hands off to a separate verification screen. initView finds
 * the views, builds the terms text and wires the three buttons. loadData draws the phone line from
 * the "phoneCode" and "phoneNum" arguments. The "own" button passes this fragment to
 * BookingVerificationPhoneDelegate to request a code. The "not own" button starts
 * BookingPhoneVerificationActivity for a result, and an OK result is copied to the host activity,
 * which is then closed with a back press.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import unnamed.UrlOpener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.norvitix.android.manager.RegionManager;
import unnamed.CommonUtils;
import com.norvitix.mpsdk.utils.SpanneUtil;
import unnamed.SpannableHelper;
import unnamed.StringUtils;

public class BookingPhoneNoVerifyFragment extends NorviTixSuperFragment implements View.OnClickListener {

    private TextView sendPhoneNum;
    private View close;
    private View ownButton;
    private View notOwnButton;
    private TextView tnc;

    /**
     * The bundle becomes the fragment arguments. loadData reads "phoneCode" and "phoneNum" as
     * strings from it, and notOwnPhoneVerification forwards the same bundle as intent extras.
     */
    public static BookingPhoneNoVerifyFragment newInstance(Bundle bundle) {
        BookingPhoneNoVerifyFragment fragment = new BookingPhoneNoVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_booking_phone_verify;
    }

    @Override
    public void initView() {
        sendPhoneNum = (TextView) rootView.findViewById(R.id.send_phone_num);
        close = rootView.findViewById(R.id.close);
        ownButton = rootView.findViewById(R.id.own_btn);
        notOwnButton = rootView.findViewById(R.id.not_own_btn);
        tnc = (TextView) rootView.findViewById(R.id.tv_tnc);
        // Guests see a terms sentence with tappable privacy-policy and terms links. Members get
        // plain text at the else branch.
        if (AuthStore.getIsGuest()) {
            String tncUrl;
            String ppUrl;
            // The country model for mRegionID supplies per-language URL maps keyed by the
            // name_lang_dict_key string. A missing model, missing map or empty entry falls back to
            // a fixed page, so each link always has a target.
            CountryModel model = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
            if (model != null && model.privacyPolicyUrl != null && !StringUtils.isEmpty(model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
                ppUrl = model.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
            } else {
                ppUrl = "https://www.restaurant-guide.example/info/tnc/pp-tc.html";
            }
            if (model != null && model.tncUrl != null && !StringUtils.isEmpty(model.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
                tncUrl = model.tncUrl.get(getString(R.string.name_lang_dict_key));
            } else {
                tncUrl = "https://www.restaurant-guide.example/info/tnc/terms-tc.html";
            }
            // These final copies are captured by the anonymous ClickableSpan classes below.
            final String privacyUrl = ppUrl;
            final String tcUrl = tncUrl;
            // Each span item pairs a click action with the label text it applies to and a colour.
            // The labels are the same strings appended to the sentence below.
            List<SpannableHelper.SpanItem> clickableSpanItems = new ArrayList<>();
            clickableSpanItems.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    UrlOpener.openUrl(getActivity(), privacyUrl);
                }
            }, getString(R.string.privacy_policy), R.color.red_span));

            clickableSpanItems.add(new SpannableHelper.SpanItem(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    UrlOpener.openUrl(getActivity(), tcUrl);
                }
            }, getString(R.string.tnc), R.color.red_span));
            StringBuilder builder = new StringBuilder(getString(R.string.tablemap_registration_terms_conditions));

            // Languages whose text is not separated by spaces
            List<String> nonSpaceSeparatedLang = Arrays.asList(getString(R.string.language_zh_tw), getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk));
            String lang = NorviTixApplication.getInstance().getSettingManager().getLanguage();

            if (!nonSpaceSeparatedLang.contains(lang)) {
                builder.append(" ");
            }
            builder.append(getString(R.string.privacy_policy));
            if (!nonSpaceSeparatedLang.contains(lang)) {
                builder.append(" ");
            }
            builder.append(getString(R.string.register_contect));
            if (!nonSpaceSeparatedLang.contains(lang)) {
                builder.append(" ");
            }
            builder.append(getString(R.string.tnc));
            SpannableHelper.setSpannableText(tnc, builder.toString(), clickableSpanItems);
        } else {
            tnc.setText(R.string.tablemap_verification_terms_conditions_member);
        }
        initListener();
    }

    @Override
    public void loadData() {
        if (getArguments() != null && !StringUtils.isEmpty(getArguments().getString("phoneCode")) && !StringUtils.isEmpty(getArguments().getString("phoneNum"))) {
            // The leading newline puts the number on its own line. Code "852" gives "\n+852 "
            // followed by the number as formatted by getPhoneString.
            StringBuilder builder = new StringBuilder("\n");
            builder.append("+").append(getArguments().getString("phoneCode")).append(" ").append(BookingVerificationPhoneConfirmFragment.getPhoneString(new StringBuilder(), getArguments().getString("phoneNum")));
            // Stores the code back as an int under the same key, so the bundle later forwarded to
            // the verification activity carries a number. parseInt throws if the code is not all
            // digits.
            getArguments().putInt("phoneCode", Integer.parseInt(getArguments().getString("phoneCode")));
            List<SpanneUtil.StyleContentModel> itemList = new ArrayList<>();
            // Only the inserted number text is styled: grey, at 26sp converted to pixels, inside
            // the localized confirmation message.
            SpanneUtil.StyleContentModel item = new SpanneUtil.StyleContentModel
                    (ContextCompat.getColor(getContext(), R.color.greyyy700), 1,
                            CommonUtils.spToPx(getContext(), 26.0F), builder.toString()
                    );
            itemList.add(item);
            sendPhoneNum.setText(SpanneUtil.formatStyleString(getString(R.string.booking_phone_confirmation_message, builder.toString()), itemList));
        }
    }

    private void initListener() {
        close.setOnClickListener(this);
        ownButton.setOnClickListener(this);
        notOwnButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close: {
                // Closing reports a cancelled result to whoever started the host activity before
                // leaving.
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().onBackPressed();
                break;
            }
            case R.id.own_btn: {
                ownPhoneVerification();
                break;
            }
            case R.id.not_own_btn: {
                notOwnPhoneVerification();
                break;
            }
        }
    }

    private void ownPhoneVerification() {
        // Owning the number skips the extra screen and asks for a code at once.
        getVerificationPhoneCode();
    }

    private void getVerificationPhoneCode() {
        getVerificationCode();
    }

    private void notOwnPhoneVerification() {
        Intent intent = new Intent(getActivity(), BookingPhoneVerificationActivity.class);
        intent.putExtras(getArguments());
        // The request code marks this launch for
        // BookingVerificationPhoneDelegate.NOT_OWN_VERIFICATION_CODE handling.
        startActivityForResult(intent, BookingVerificationPhoneDelegate.NOT_OWN_VERIFICATION_CODE);
    }

    private void getVerificationCode() {
        // A new delegate is built per tap from this fragment and the current region, so no
        // delegate state survives between taps.
        BookingVerificationPhoneDelegate verificationPhoneDelegate = new BookingVerificationPhoneDelegate(this, mRegionID);
        verificationPhoneDelegate.getVerificationCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is passed upward with its data, whatever the request code, and the host is
        // then closed. Non-OK results leave this screen open.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
        }
    }
}
