/*
 * Builds the form that finishes sign-up from a social-network login: email, title prefix,
 * username, year of birth and full name, plus four terms switches and a sentence with privacy and
 * terms links. initView binds the views and listeners, then calls populateOAuthData, which
 * prefills fields from the OAuthModel held by the host activity and hides the full name and birth
 * rows. The submit button checks email, then prefix, then username, and calls the subclass's
 * submit() only when all pass. Subclasses can then call fetchUserProfile. On success it stores the
 * fetched profile and closes the activity with RESULT_OK. On failure it resets the stored session
 * to a guest profile.
 */
package com.norvitix.android.ui.activity.member;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.OAuthModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.sns.SNSConnectActivityBase;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.NoDefaultSelectedSpinner;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.SpanUtils;
import unnamed.SpinnerTextAdapter;
import unnamed.StringUtils;
import unnamed.UrlOpener;

/**
 * Base class of the fragments that complete registration with an SNS account.
 */
public abstract class ConnectSNSFragment extends NorviTixSuperFragment {

    public static String needVerifyEmailFlag = "_NEED_VERIFY_EMAIL";

    /** Result extra of the connect flow: true when it ended in a registration (ORLoginActivity then stays open). */
    public static final String EXTRA_IS_FROM_REGISTER = "is_from_register";

    protected NoDefaultSelectedSpinner birthSpinner;

    protected Button submitButton;

    protected AppCompatSpinner prefixSpinner;

    protected Switch tnc1Switch;

    protected Switch tnc2Switch;

    protected Switch tnc3Switch;

    protected Switch tnc4Switch;

    protected EditText fullNameEdit;

    protected EditText emailEdit;

    protected EditText usernameEdit;

    protected TextView privacyText;
    /**
     * Selected prefix as a 1-based spinner position, so position 0 gives 1. initView sets it to 2
     * to match the default selection.
     */
    protected int prefixValue = 1;

    private TextView prefixHintView;

    private TextView birthHintView;


    /**
     * Year id taken from birthYearIds, or -1 until the spinner reports a selection or the SNS
     * birthday sets it.
     */
    protected int selectedBirthYear = -1;

    private TextInputLayout emailLayout;

    private TextInputLayout usernameLayout;

    private TextInputLayout fullNameLayout;

    /**
     * Parallel to birthYearLabels: the spinner shows the labels and a selected position indexes
     * this array, so both resources need the same length and order.
     */
    private int[] birthYearIds;

    private String[] birthYearLabels;

    /**
     * Copied from oAuthModel.genderid in populateOAuthData; only the values 1 and 2 change the
     * prefix selection.
     */
    protected int genderId = 1;

    /**
     * Stays null when the host activity is neither ConnectFacebookActivity nor
     * SNSConnectActivityBase, or supplies none; then nothing is prefilled.
     */
    protected OAuthModel oAuthModel = null;

    /**
     * Set from string resources in initView before setupPrivacyLinks runs, which may then replace
     * them with country-specific links.
     */
    private String privacyPolicyUrl = "";
    private String tncUrl = "";

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not only when it is first shown.
        AnalyticsTracker.getInstance().trackScreen(getActivity(),
                GAScreenNameEnum.SIGNUPSNS.getGaTagName());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_connect_facebook;
    }

    @Override
    public void initView() {

        emailLayout = (TextInputLayout) rootView.findViewById(R.id.email_input_layout);
        // The trailing asterisk marks email and username as required; both are checked on submit.
        emailLayout.setHint(getString(R.string.contactus_email) + "*");

        usernameLayout = (TextInputLayout) rootView.findViewById(R.id.user_name_input_layout);
        usernameLayout.setHint(getString(R.string.register_placeholder_username) + "*");

        fullNameLayout = (TextInputLayout) rootView.findViewById(R.id.fullname_layout);



        final ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        emailEdit = (EditText) rootView.findViewById(R.id.email);
        usernameEdit = (EditText) rootView.findViewById(R.id.username);
        tnc1Switch = (Switch) rootView.findViewById(R.id.tnc1);
        tnc2Switch = (Switch) rootView.findViewById(R.id.tnc2);
        tnc3Switch = (Switch) rootView.findViewById(R.id.tnc3);
        tnc4Switch = (Switch) rootView.findViewById(R.id.tnc4);

        prefixSpinner = (AppCompatSpinner) rootView.findViewById(R.id.prefix);
        // The Integer returned by CommonUtils.dispatch becomes the drop-down width; the same call
        // with 192 sizes the birth list and with 8 sets the hint's top padding.
        prefixSpinner.setDropDownWidth(
                (Integer) CommonUtils.dispatch(
                        new Object[]{getContext(), 92},
                        -1099337556, 1099337559, 92));

        birthSpinner = rootView.findViewById(R.id.birth);
        birthSpinner.setDropDownWidth(
                (Integer) CommonUtils.dispatch(
                        new Object[]{getContext(), 192},
                        -1099337556, 1099337559, 192));

        prefixHintView = (TextView) rootView.findViewById(R.id.prefix_hint);
        birthHintView = (TextView) rootView.findViewById(R.id.birth_hint);

        fullNameEdit = (EditText) rootView.findViewById(R.id.fullname);

        privacyPolicyUrl = getString(R.string.privacyPolicyUrl);
        tncUrl = getString(R.string.tncUrl);

        String[] prefixArray = getResources().getStringArray(R.array.login_appellation_array);

        prefixSpinner.setAdapter(new SpinnerTextAdapter(getContext(), prefixArray));
        final LinearLayout birthErrorLayout = (LinearLayout)rootView.findViewById(R.id.birthErrorLayout);
        final LinearLayout prefixErrorLayout = (LinearLayout)rootView.findViewById(R.id.prefixErrorLayout);
        final TextView prefixErrorMsg = (TextView)rootView.findViewById(R.id.prefixErrorMsg);
        final TextView birthErrorMsg = (TextView)rootView.findViewById(R.id.birthErrorMsg);
        prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions are 0-based and prefixValue is 1-based: the first entry gives 1, the
                // second 2. Any selection also clears the prefix error that submit may have shown.
                prefixValue = position + 1;
                prefixErrorLayout.setVisibility(View.GONE);
                rootView.findViewById(R.id.prefeix_separate).setVisibility(View.VISIBLE);
                prefixHintView.setTextAppearance(getContext(), R.style.DGY13N);
                prefixHintView.setPadding(0, (Integer) CommonUtils.dispatch(
                        new Object[]{getContext(), 8},
                        -1099337556, 1099337559, 8), 0, 0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        prefixSpinner.setSelection(1);
        // Set directly so the value already matches the default second entry before the selection
        // listener has run.
        prefixValue = 2;

        // Tapping anywhere on the row opens the spinner's list.
        rootView.findViewById(R.id.birth_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                birthSpinner.performClick();
            }
        });

        birthYearLabels = getResources().getStringArray(R.array.login_birthday_array);
        birthYearIds = getResources().getIntArray(R.array.login_birthday_id);
        birthSpinner.setAdapter(new SpinnerTextAdapter(getContext(), birthYearLabels));

        birthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                                       final long id) {
                // Maps the shown position to the id at the same index, e.g. position 3 stores
                // birthYearIds[3].
                selectedBirthYear = birthYearIds[position];
                birthHintView.setTextAppearance(getContext(), R.style.DGY13N);
                birthHintView.setPadding(0, (Integer) CommonUtils.dispatch(
                        new Object[]{getContext(), 8},
                        -1099337556, 1099337559, 8), 0, 0);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {

            }
        });

        birthSpinner.setPrompt(getString(R.string.register_year_of_birth));

        rootView.findViewById(R.id.prefix_input_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                prefixSpinner.performClick();
            }
        });


        rootView.findViewById(R.id.birth_input_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                birthSpinner.performClick();
            }
        });


        privacyText = (TextView) rootView.findViewById(R.id.privacy);
        // Must run after privacyPolicyUrl and tncUrl get their resource defaults above, because it
        // only overrides them.
        setupPrivacyLinks();

        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Any edit clears a missing-username error and brings back the hint that the error
                // hid.
                usernameLayout.setError(null);
                usernameLayout.setErrorEnabled(false);
                rootView.findViewById(R.id.userNameHint).setVisibility(View.VISIBLE);

            }
        });

        submitButton = (Button) rootView.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order email, prefix, username. The first failure shows its
                // message, scrolls to the top and returns, so only one error is visible and
                // submit() is reached only when all three pass.
                boolean HAS_ERROR_EMAIL = false;
                boolean HAS_ERROR_GENGER = false;
                boolean HAS_ERROR_USERNAME = false;

                String emailError = "Error";
                String genderError = "Error";
                String usernameError = "Error";

                if (StringUtils.isEmpty(emailEdit.getText().toString())) {
                    emailError = getString(R.string.register_alert_missing_email);
                    HAS_ERROR_EMAIL = true;

                } else if (!FormatUtils.isEmailAddress(emailEdit.getText().toString())) {
                    // Reached only for non-empty text, so an empty field gets the missing-email
                    // message rather than the invalid one.
                    emailError = getString(R.string.register_alert_invalid_email);
                    HAS_ERROR_EMAIL = true;

                }

                if (HAS_ERROR_EMAIL) {
                    emailLayout.setError(emailError);
                    emailEdit.requestFocus();
                    emailEdit.setFocusable(true);
                    emailEdit.setFocusableInTouchMode(true);
                    scrollView.scrollTo(0, 0);
                    return;
                }


                // Clears any error left from an earlier failed attempt before the next check.
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);

                if (prefixValue == -1) {
                    genderError = getString(R.string.register_alert_missing_prefix);
                    HAS_ERROR_GENGER = true;
                }

                if (HAS_ERROR_GENGER) {
                    prefixErrorMsg.setText(genderError);
                    // The separator is hidden while the error row shows and is restored once the
                    // prefix check passes.
                    prefixErrorLayout.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.prefeix_separate).setVisibility(View.GONE);
                    scrollView.scrollTo(0, 0);
                    return;
                }


                prefixErrorLayout.setVisibility(View.GONE);
                rootView.findViewById(R.id.prefeix_separate).setVisibility(View.VISIBLE);


                if (StringUtils.isEmpty(usernameEdit.getText().toString())) {
                    usernameError = getString(R.string.register_alert_missing_username);
                    HAS_ERROR_USERNAME = true;
                }

                if (HAS_ERROR_USERNAME) {

                    // The hint stays hidden while the error text shows; afterTextChanged or a
                    // later passing submit restores it.
                    rootView.findViewById(R.id.userNameHint).setVisibility(View.GONE);

                    usernameLayout.setError(usernameError);
                    usernameEdit.requestFocus();
                    usernameEdit.setFocusable(true);
                    usernameEdit.setFocusableInTouchMode(true);
                    scrollView.scrollTo(0, 0);
                    return;
                }

                usernameLayout.setError(null);
                usernameLayout.setErrorEnabled(false);
                rootView.findViewById(R.id.userNameHint).setVisibility(View.VISIBLE);

                submit();
            }
        });
        // Called last because it reads birthYearIds and sets spinner selections, which need the
        // adapters set up above.
        populateOAuthData();
    }

    private void populateOAuthData() {

        // ConnectFacebookActivity exposes the model as a field and other SNS hosts expose it
        // through currentOAuthModel(); the Facebook check comes first.
        if (getActivity() instanceof ConnectFacebookActivity) {
            oAuthModel = ((ConnectFacebookActivity) getActivity()).oauthModel;
        } else if (getActivity() instanceof SNSConnectActivityBase) {
            oAuthModel = ((SNSConnectActivityBase) getActivity()).currentOAuthModel();
        }

        if (oAuthModel == null) {
            return;
        }

        if (!StringUtils.isEmpty(oAuthModel.email)) {
            // Email from the SNS account cannot be changed
            emailEdit.setText(oAuthModel.email);
            emailEdit.setEnabled(false);
            emailEdit.setTextColor(getResources().getColor(R.color.dgy));
        }

        // Once SNS data is present, the full name and birth rows are hidden whether or not the
        // account supplied those values.
        rootView.findViewById(R.id.fullname_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.birth_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.birth_separate).setVisibility(View.GONE);


        if (!StringUtils.isEmpty(oAuthModel.name)) {
            fullNameEdit.setText(oAuthModel.name);
            rootView.findViewById(R.id.fullname_layout).setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(oAuthModel.birthday)) {

            rootView.findViewById(R.id.birth_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.birth_separate).setVisibility(View.GONE);

            try {
                // Takes the third '/'-separated part as the year, e.g. '05/17/1987' gives 1987.
                // Fewer parts or a non-number throws and is logged, leaving selectedBirthYear as
                // it was.
                selectedBirthYear = Integer.parseInt(oAuthModel.birthday.split("/")[2]);
                // Selects the first id greater than the year. With ids {1980, 1985, 1990} and
                // 1987, i=0 and i=1 fail and i=2 stores 1990. A year equal to or above the last id
                // matches nothing, so it stays as parsed and the spinner is not changed.
                for (int i = 0; i < birthYearIds.length; i++) {
                    if (selectedBirthYear < birthYearIds[0]) {
                        // Year before the first option falls back to 1994
                        selectedBirthYear = 1994;
                        birthSpinner.setSelection(0);
                        break;
                    } else if (selectedBirthYear < birthYearIds[i]) {
                        selectedBirthYear = birthYearIds[i];
                        birthSpinner.setSelection(i);
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e("Error read user birthday", e);
            }
        }

        if (!StringUtils.isEmpty(oAuthModel.suggestedname)) {
            usernameEdit.setText(oAuthModel.suggestedname);
        }

        // Only 1 and 2 are mapped, to spinner positions 0 and 1. Any other value keeps the default
        // second entry and prefixValue 2.
        genderId = oAuthModel.genderid;
        if (genderId == 1) {
            prefixSpinner.setSelection(0);
            prefixValue = 1;
        } else if (genderId == 2) {
            prefixSpinner.setSelection(1);
            prefixValue = 2;
        }
    }

    /**
     * Both handlers act only while isActive() is true, and each hides the loading views on both
     * the fragment and its activity.
     */
    protected void fetchUserProfile(String successMsg) {

        HomeManager.getInstance().getUserProfile(mCountryId, new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int statusCode, int requestId, byte[] responseBody, UserProfileModel model) {
                if (isActive()) {
                    // Stores the parsed model together with the raw response text, then asks the
                    // application's user manager to refresh.
                    ProfileStore.saveUserDetail(getActivity(), model, new String(responseBody));
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getUserManager().refresh(getActivity());


                    Toast.makeText(getActivity(), getString(R.string.registration_exp_sms_verify_successful),
                            Toast.LENGTH_LONG).show();
                    showLoadingView(View.GONE);
                    getNorviTixSuperActivity().showLoadingView(View.GONE);

                    // RESULT_OK tells the caller the flow finished, and the activity is then
                    // closed.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int requestId, Exception error, UserProfileModel model) {
                if (isActive()) {
                    // 0 and -1 are treated as no network and 504 as a timeout. Any other code goes
                    // into a generic error message, e.g. 500 appears in the text.
                    if (statusCode == 0 || statusCode == -1) {
                        Toast.makeText(getContext(), getString(R.string.empty_network_unavailable_message),
                                Toast.LENGTH_LONG).show();
                    } else if (statusCode == 504) {
                        Toast.makeText(getContext(), getString(R.string.alert_request_timeout), Toast.LENGTH_LONG)
                                .show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.empty_api_error_message, statusCode),
                                Toast.LENGTH_LONG).show();
                    }
                    showLoadingView(View.GONE);
                    getNorviTixSuperActivity().showLoadingView(View.GONE);
                    // A failed profile fetch discards the stored auth and profile and starts a
                    // guest profile in their place.
                    AuthStore.clear(getActivity());
                    ProfileStore.clear(getActivity());
                    ProfileStore.createGuestProfile(getActivity());

                }
            }
        }, null);

    }

    /**
     * Called from the submit button only after the email, prefix and username checks pass.
     */
    protected abstract void submit();

    @Override
    public void loadData() {

    }

    private void setupPrivacyLinks() {
        // Country-specific links are used only when the map has a non-empty entry for the current
        // language key; otherwise the resource defaults stay.
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        if (null != countryModel) {
            if (null != countryModel.privacyPolicyUrl
                    && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))
            ) {
                privacyPolicyUrl = countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
            }
            if (null != countryModel.tncUrl
                    && !StringUtils.isEmpty(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
                tncUrl = countryModel.tncUrl.get(getString(R.string.name_lang_dict_key));
            }
        }
        List<SpanUtils.ClickableItem> linkItems = new ArrayList<>();
        // The span reads privacyPolicyUrl at tap time, so it opens whatever value the field holds
        // then.
        ClickableSpan privacyItem = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                UrlOpener.openUrl(getActivity(), privacyPolicyUrl);
            }

        };

        linkItems.add(new SpanUtils.ClickableItem(privacyItem, getString(R.string.register_privacy), R.color.b_gy));

        ClickableSpan tncItem = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                UrlOpener.openUrl(getActivity(), tncUrl);
            }

        };

        linkItems.add(new SpanUtils.ClickableItem(tncItem, getString(R.string.register_terms), R.color.b_gy));

        // The privacy and terms strings in this sentence are the same texts given to the two link
        // items above.
        String privacyContent = getString(R.string.register_main_mobile)
                + " " + getString(R.string.register_privacy) + " " + getString(R.string.register_contect)
                + " " + getString(R.string.register_terms) + getString(R.string.register_end);


        SpanUtils.setClickableText(privacyText, privacyContent, linkItems);

    }
}
