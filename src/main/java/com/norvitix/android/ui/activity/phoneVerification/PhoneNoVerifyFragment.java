/*
 * Shows a phone number taken from the fragment arguments and asks the user whether it is theirs.
 * initView finds the views, builds the terms text (clickable privacy and terms links for guests,
 * fixed text for members) and wires the click listener. loadData reads phoneCode, phoneNum and
 * regionId and renders the highlighted number. Confirming asks RegisterPhoneHelper to send a
 * verification code. Declining opens PhoneVerificationActivity with the same arguments, and an OK
 * result from it is passed back to the host activity, which is then closed.
 */
package com.norvitix.android.ui.activity.phoneVerification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.RegisterPhoneHelper;
import unnamed.QuickLoginModel;
import unnamed.SpanUtils;
import unnamed.StringUtils;
import unnamed.UrlOpener;

public class PhoneNoVerifyFragment extends NorviTixSuperFragment implements View.OnClickListener {

  /**
   * Starts as mRegionID and is replaced in loadData when the arguments carry a phone number. The
   * country lookup and the verification helper each read whatever value it holds when they run.
   */
  private int regionId = mRegionID;
  private View closeView;
  private View notOwnPhoneView;
  private View ownPhoneView;
  private TextView sendPhoneTextView;
  private TextView tncTextView;

  public static PhoneNoVerifyFragment newInstance(Bundle bundle) {
    PhoneNoVerifyFragment fragment = new PhoneNoVerifyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    sendPhoneTextView = rootView.findViewById(R.id.send_phone);
    closeView = rootView.findViewById(R.id.close);
    ownPhoneView = rootView.findViewById(R.id.own_phone);
    notOwnPhoneView = rootView.findViewById(R.id.not_own_phone);
    tncTextView = rootView.findViewById(R.id.tnc);
    if (AuthStore.getIsGuest()) {
      CountryModel countryModel = RegionManager.getInstance(getActivity())
              .getCountry(regionId);
      // Uses the country's link for the current language key when the country, its map and that
      // entry are all present and non-empty, otherwise the fixed default page. The same rule picks
      // tncUrl below.
      String privacyPolicyUrl = countryModel != null && countryModel.privacyPolicyUrl != null
              && !StringUtils
              .isEmpty(
                      countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))
              ? countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key))
              : "https://www.restaurant-guide.example/info/tnc/pp-tc.html";
      String tncUrl = countryModel != null && countryModel.tncUrl != null
              && !StringUtils
              .isEmpty(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)))
              ? countryModel.tncUrl.get(getString(R.string.name_lang_dict_key))
              : "https://www.restaurant-guide.example/info/tnc/terms-tc.html";
      List<SpanUtils.ClickableItem> values = new ArrayList<>();

      // Each span captures its URL, so a tap opens the page chosen above rather than reading the
      // country again.
      ClickableSpan _clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
          UrlOpener.openUrl(getActivity(), privacyPolicyUrl);
        }
      };
      // Items are added privacy policy first, then terms, the same order in which the two phrases
      // appear in the text built below.
      values.add(new SpanUtils.ClickableItem(_clickableSpan,
              getString(R.string.privacy_policy),
              R.color.b_gy));

      _clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
          UrlOpener.openUrl(getActivity(), tncUrl);
        }
      };
      values.add(new SpanUtils.ClickableItem(_clickableSpan,
              getString(R.string.tnc), R.color.b_gy));

      // Built as intro, privacy policy, connector, terms. For a language outside the list, a
      // single space is inserted before each of the last three parts, e.g. intro + " " + policy +
      // " " + connector + " " + terms. For a listed language the parts are joined directly.
      StringBuilder tncAndPP = new StringBuilder(
              getString(R.string.tablemap_registration_terms_conditions));
      // Languages written without spaces between words
      List<String> languageList = Arrays.asList(getString(R.string.language_zh_tw),
              getString(R.string.language_zh_cn), getString(R.string.language_ja), getString(R.string.language_zh_hk));
      // The returned object is cast to the application, whose language manager gives the current
      // language to compare against the list.
      String userLang = ((NorviTixApplication) NorviTixApplication
              .invoke(
                      new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getLanguageManager()
              .getLanguage();
      if (!languageList.contains(userLang)) {
        tncAndPP.append(" ");
      }
      tncAndPP.append(getString(R.string.privacy_policy));
      if (!languageList.contains(userLang)) {
        tncAndPP.append(" ");
      }
      tncAndPP.append(getString(R.string.register_contect));
      if (!languageList.contains(userLang)) {
        tncAndPP.append(" ");
      }
      tncAndPP.append(getString(R.string.tnc));
      SpanUtils.setClickableText(tncTextView, tncAndPP.toString(), values);
    } else {
      tncTextView.setText(R.string.tablemap_verification_terms_conditions_member);
    }
    setClickListeners();
  }

  @Override
  public void loadData() {
    // Runs only when both phoneCode and phoneNum are non-empty strings. Otherwise the message is
    // left unset and regionId keeps its default.
    if (getArguments() != null && !StringUtils
            .isEmpty(getArguments().getString("phoneCode")) && !StringUtils
            .isEmpty(getArguments().getString("phoneNum"))) {
      regionId = getArguments().getInt("regionId", mRegionID);
      // The leading newline puts the number on its own line. For a code of 852 the text is "\n+852
      // " followed by the grouped digits.
      StringBuilder phoneNo = new StringBuilder("\n");
      phoneNo.append('+');
      phoneNo.append(getArguments().getString("phoneCode"));
      phoneNo.append(" ");
      phoneNo.append(VerificationPhoneConfirmFragment.formatGroups(new StringBuilder(),
              getArguments().getString("phoneNum")));
      // Replaces the string under phoneCode with an int. A non-numeric code throws
      // NumberFormatException. Afterwards getString on that key returns null, and the arguments
      // forwarded by onNotOwnPhoneClicked carry the int form.
      getArguments().putInt("phoneCode",
              Integer.parseInt(getArguments().getString("phoneCode")));

      List<SpanUtils.StyleItem> values = new ArrayList<>();
      int color = ContextCompat.getColor(getContext(), R.color.br);
      // Text size of 26 converted for the current display
      int size = ((Integer) CommonUtils.dispatch(
              new Object[]{getContext(), Float.valueOf(26)}, 1160793809, -1160793801, (int) System.currentTimeMillis())).intValue();
      // The colour and size apply to the phone-number text, which is also inserted into the
      // confirmation message passed to buildStyledText.
      values.add(new SpanUtils.StyleItem(
              color, 1, size, phoneNo.toString()
      ));
      sendPhoneTextView.setText(SpanUtils.buildStyledText(getString(R.string.booking_phone_confirmation_message, phoneNo.toString()), values));
    }
  }

  private void setClickListeners() {
    closeView.setOnClickListener(this);
    ownPhoneView.setOnClickListener(this);
    notOwnPhoneView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Only the three wired ids are handled; any other view id does nothing.
    switch (v.getId()) {
      case R.id.close:
        // The cancel result is set before going back so the activity's caller receives
        // RESULT_CANCELED.
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().onBackPressed();
        break;
      case R.id.own_phone:
        onOwnPhoneClicked();
        break;
      case R.id.not_own_phone:
        onNotOwnPhoneClicked();
        break;
    }
  }

  /**
   * Delegates through confirmOwnPhone to requestVerificationCode.
   */
  private void onOwnPhoneClicked() {
    confirmOwnPhone();
  }

  private void confirmOwnPhone() {
    requestVerificationCode();
  }

  private void onNotOwnPhoneClicked() {
    Intent intent = new Intent(getActivity(), PhoneVerificationActivity.class);
    intent.putExtras(getArguments());
    // The result comes back to onActivityResult, which does not check the request code.
    startActivityForResult(intent, RegisterPhoneHelper.REQUEST_PHONE_NUMBER);
  }

  private void requestVerificationCode() {

    // Null when there are no arguments or the key is absent.
    String ARG_BIZSERVICE = getArguments() != null ? getArguments().getString("ARG_BIZSERVICE")
            : null;
    RegisterPhoneHelper controller = new RegisterPhoneHelper(this, regionId, ARG_BIZSERVICE);
    controller.sendVerificationCode(null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Nothing happens for a non-OK result or when the fragment is no longer attached to an
    // activity.
    if (resultCode == Activity.RESULT_OK && getActivity() != null) {
      QuickLoginModel quickLoginModel = null;
      if (data != null) {
        quickLoginModel = data
                .getParcelableExtra("ARG_QUICK_LOGIN_MODEL");
      }
      // When a quick-login model is present, only that model is returned in a fresh intent.
      // Otherwise the received data, possibly null, is forwarded unchanged.
      if (quickLoginModel != null) {
        Intent intent = new Intent();
        intent.putExtra("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().onBackPressed();
      } else {
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
      }
    }
  }

  @Override
  public int getRootViewLayoutId() {
    return R.layout.fragment_booking_phone_no_verify;
  }

}
