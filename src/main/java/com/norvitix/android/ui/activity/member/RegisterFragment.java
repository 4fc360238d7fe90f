/*
 * Drives an email sign-up form: it binds the fields, spinners and switches, checks each input
 * locally, sends them in one registration request and returns the email and password to the host
 * activity as its result on success. initView looks up the views, builds the terms text with two
 * clickable links and seeds the prefix and birth spinners, then setupListeners attaches watchers
 * that clear or raise errors as the user edits. The join button runs all six validators, and
 * submitRegistration reads the fields and calls HomeManager only when none of them reports an
 * error. Its callback maps server status codes back onto the same error slots the validators use.
 * prefixIndex and birthYear are written by the spinner listeners and read by both the validators
 * and the request, while loadData restyles the button and switches when the arguments flag the
 * open job flow.
 */
package com.norvitix.android.ui.activity.member;

import unnamed.SnackbarBuilder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import unnamed.GridDistance;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NoDefaultSelectedSpinner;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.VEKeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.FormatUtils;
import unnamed.CommonUtils;
import unnamed.DecodeState;
import unnamed.LoginSecurityUtils;
import unnamed.AnalyticsTracker;
import unnamed.SpannableHelper;
import unnamed.SpinnerTextAdapter;
import unnamed.StringUtils;
import unnamed.UrlOpener;

/**
 * rootView, mRegionID, showLoadingView, showSingleConfirmButtonDialog and isActive are not
 * declared here and come from NorviTixSuperFragment; the layout used is the one returned by
 * getRootViewLayoutId.
 */
public class RegisterFragment extends NorviTixSuperFragment {
    /**
     * Character table read only by decodeString, which passes every entry through VEKeyValue.l
     * before slicing it, so these values are never used directly as text.
     */
    private static char[] encodedChars = {'\u42a4', '\u4224', '\u43d3', '\u43d1', '\u43d3', '\u422e', '\u422b', '\u4224'};

    /**
     * Holds the selected prefix position plus one; validatePrefix treats -1 as nothing chosen, and
     * the value is sent to the server as is.
     */
    int prefixIndex = 1;
    /**
     * -1 means no year is chosen, and validateBirthYear reports that as an error; any other value
     * is read from birthdayIds at the selected spinner position.
     */
    int birthYear = -1;
    boolean selectionChanged = false;

    TextInputLayout emailLayout;
    TextInputLayout usernameLayout;
    TextInputLayout fullNameLayout;
    private TextInputLayout passwordLayout;

    EditText passwordField;
    ImageView clearRecentButton;
    private ImageView showPasswordButton;


    private EditText emailField;
    private EditText usernameField;
    private EditText fullNameField;

    private SwitchCompat tnc1Switch;
    private SwitchCompat tnc2Switch;

    private ScrollView scrollView;

    AppCompatSpinner prefixSpinner;
    NoDefaultSelectedSpinner birthSpinner;
    private TextView tcText;
    TextView prefixHint;
    TextView birthHint;
    private TextView passwordErrorMsg;
    private TextView prefixErrorMsg;
    LinearLayout prefixErrorLayout;
    private TextView birthErrorMsg;
    LinearLayout birthErrorLayout;

    private Button joinButton;

    String[] appellations;
    int[] birthdayIds;

    /**
     * Lets onResume skip screen tracking on the first resume after the fragment is created.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag, so the screen event is sent on later resumes,
        // such as coming back to this fragment from another activity.
        if (firstResume) {
            firstResume = false;
        } else {
            AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SIGNUPEMAIL.getGaTagName());
        }
    }

    @Override
    public void initView() {
        // All these lookups must finish before setupListeners runs at the end of initView, because
        // the listeners dereference these fields.
        scrollView = rootView.findViewById(R.id.scrollView);
        emailField = rootView.findViewById(R.id.email);
        usernameField = rootView.findViewById(R.id.username);
        fullNameField = rootView.findViewById(R.id.fullname);
        passwordField = rootView.findViewById(R.id.password);
        clearRecentButton = rootView.findViewById(R.id.clear_recent);
        showPasswordButton = rootView.findViewById(R.id.show_password);
        passwordErrorMsg = rootView.findViewById(R.id.passwordErrorMsg);

        prefixSpinner = rootView.findViewById(R.id.prefix);
        // The Integer returned by CommonUtils.dispatch is used as the drop-down width, with 92
        // passed both inside the argument array and as the last parameter; the birth spinner below
        // does the same with 192.
        prefixSpinner.setDropDownWidth(((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                Integer.valueOf(92)}, -1099337556, 1099337559, 92)).intValue());
        birthSpinner = rootView.findViewById(R.id.birth);
        birthSpinner.setDropDownWidth(((Integer) CommonUtils.dispatch(new Object[]{getContext(),
                Integer.valueOf(192)}, -1099337556, 1099337559, 192)).intValue());

        prefixHint = rootView.findViewById(R.id.prefix_hint);
        birthHint = rootView.findViewById(R.id.birth_hint);

        tcText = rootView.findViewById(R.id.textview_tc);
        // The country for the current region supplies per-language privacy and terms links, and a
        // null model keeps both defaults.
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        // Fallback privacy link, replaced only when the country has a non-empty entry under the
        // current language key.
        String ppUrl = "https://www.dining-guide.example/info/tnc/pp-tc.html";
        // The map and the entry for this language's key must both exist and be non-empty, or the
        // default above stays in place.
        if (countryModel != null && countryModel.privacyPolicyUrl != null && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(this.getString(R.string.name_lang_dict_key)))) {
            ppUrl = countryModel.privacyPolicyUrl.get(this.getString(R.string.name_lang_dict_key));
        }
        String tnCUrl = "https://www.dining-guide.example/info/tnc/terms-tc.html";
        if (countryModel != null && countryModel.tncUrl != null && !StringUtils.isEmpty(countryModel.tncUrl.get(this.getString(R.string.name_lang_dict_key)))) {
            tnCUrl = countryModel.tncUrl.get(this.getString(R.string.name_lang_dict_key));
        }
        List<SpannableHelper.SpanItem> spanInfos = new ArrayList<SpannableHelper.SpanItem>();
        // ppUrl is reassigned above, so it is not effectively final; this copy is what the
        // anonymous span is allowed to capture. termsLink below exists for the same reason.
        String privacyLink = ppUrl;
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(getActivity(), privacyLink);
            }
        };
        // Each span item pairs a click handler with the label text it should cover and the colour
        // resource for that text.
        SpannableHelper.SpanItem spanInfo =
                new SpannableHelper.SpanItem(privacyClickableSpan, this.getString(R.string.register_privacy)
                        , R.color.b_gy);
        spanInfos.add(spanInfo);

        String termsLink = tnCUrl;
        privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(getActivity(), termsLink);
            }
        };
        spanInfo =
                new SpannableHelper.SpanItem(privacyClickableSpan, this.getString(R.string.register_terms)
                        , R.color.b_gy);
        spanInfos.add(spanInfo);
        // The label is made from the same register_privacy and register_terms strings that the two
        // span items carry, so the link text appears inside the sentence it is attached to.
        String tcLabel = this.getString(R.string.register_main_mobile) + " " +
                this.getString(R.string.register_privacy) + " " + this.getString(R.string.register_contect) + " " + this.getString(R.string.register_terms) + this.getString(R.string.register_end);
        SpannableHelper.setSpannableText(tcText, tcLabel, spanInfos);


        // Prefix choices come from a string array resource and are shown through
        // SpinnerTextAdapter.
        String[] appellationArray = this.getResources().getStringArray(R.array.login_appellation_array);
        SpinnerTextAdapter spinnerAdapter = new SpinnerTextAdapter(this.getContext(), appellationArray);
        prefixSpinner.setAdapter(spinnerAdapter);
        //默认选中
        prefixSpinner.setSelection(1);
        // prefixIndex is always stored as position plus one, so selecting position 1 means 2;
        // setting it here keeps the value right even before onItemSelected first fires.
        prefixIndex = 2;

        // This int array is indexed by spinner position in the birth listener, so its order has to
        // match the birth spinner's items one to one.
        birthdayIds = this.getResources().getIntArray(R.array.login_birthday_id);
        birthSpinner.setPrompt(this.getString(R.string.register_year_of_birth));
        // Position 7 is preselected; if the listener fires for it, birthYear becomes
        // birthdayIds[7] instead of -1.
        birthSpinner.setSelection(7);

        tnc1Switch = rootView.findViewById(R.id.tnc1);
        tnc2Switch = rootView.findViewById(R.id.tnc2);
        prefixErrorLayout = rootView.findViewById(R.id.prefixErrorLayout);
        prefixErrorMsg = rootView.findViewById(R.id.prefixErrorMsg);
        birthErrorLayout = rootView.findViewById(R.id.birthErrorLayout);
        birthErrorMsg = rootView.findViewById(R.id.birthErrorMsg);

        joinButton = rootView.findViewById(R.id.joinButton);

        emailLayout = rootView.findViewById(R.id.email_input_layout);
        usernameLayout = rootView.findViewById(R.id.user_name_input_layout);
        fullNameLayout = rootView.findViewById(R.id.fullname_input_layout);
        passwordLayout = rootView.findViewById(R.id.password_input_layout);
        // The trailing asterisk marks email, password and username as required in their floating
        // hints.
        emailLayout.setHint(this.getString(R.string.register_for_confirmation_login) + "*");
        passwordLayout.setHint(this.getString(R.string.login_password) + "*");
        usernameLayout.setHint(this.getString(R.string.register_placeholder_username) + "*");

        setupListeners();
    }

    /**
     * Attaches every input handler. Text watchers only clear errors, while the spinner listeners
     * and the focus listener can raise them, and the join button validates everything before it
     * submits.
     */
    private void setupListeners() {
        emailField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Errors are cleared only once the field has text; deleting all text does not
                // bring an error back until the next validation.
                if (!TextUtils.isEmpty(editable)) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });
        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    usernameLayout.setError(null);
                    usernameLayout.setErrorEnabled(false);
                }
            }
        });
        fullNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    fullNameLayout.setError(null);
                    fullNameLayout.setErrorEnabled(false);
                }
            }
        });
        // A tap anywhere on the prefix row opens the spinner's drop-down, so the user does not
        // have to hit the spinner itself.
        rootView.findViewById(R.id.prefix_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefixSpinner.performClick();
            }
        });
        prefixSpinner.setOnItemSelectedListener(new
                                                        AdapterView.OnItemSelectedListener() {
                                                            @Override
                                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long
                                                                    id) {
                                                                // Example: choosing position 0 sets prefixIndex to
                                                                // 1, and position 2 sets it to 3. The check that
                                                                // follows then hides any prefix error that is
                                                                // showing.
                                                                prefixIndex = position + 1;
                                                                validatePrefix();

                                                            }

                                                            @Override
                                                            public void onNothingSelected(AdapterView<?> parent) {
                                                            }
                                                        });
        rootView.findViewById(R.id.birth_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthSpinner.performClick();
            }
        });
        birthSpinner.setOnItemSelectedListener(new
                                                       AdapterView.OnItemSelectedListener() {
                                                           @Override
                                                           public void onItemSelected(AdapterView<?> parent, View view, int position, long
                                                                   id) {
                                                               // Position 0 counts as no year, so birthYear is
                                                               // reset to -1 and the error is shown at once.
                                                               if (position == 0) {
                                                                   birthYear = -1;
                                                                   validateBirthYear();
                                                               } else {
                                                                   // Any other position reads the year id at that
                                                                   // index, which is why birthdayIds must line up with
                                                                   // the spinner items.
                                                                   birthYear = birthdayIds[position];
                                                               }
                                                           }

                                                           @Override
                                                           public void onNothingSelected(AdapterView<?> parent) {
                                                           }
                                                       });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each validator is called on its own line, not inside a short-circuit condition,
                // so every field shows its error in a single tap; each one returns true when it
                // finds an error.
                boolean emailError = validateEmail();
                boolean usernameError = validateUsername();
                boolean fullNameError = validateFullName();
                boolean prefixError = validatePrefix();
                boolean birthYearError = validateBirthYear();
                boolean passwordError = checkPassword();
                // The request goes out only when all six validators report no error.
                if (!emailError && !usernameError && !fullNameError && !prefixError && !birthYearError && !passwordError) {
                    submitRegistration();
                }
            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the password field has text.
                clearRecentButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });

        passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus runs the full password check, so its error panel can appear as
                // soon as the user enters the field.
                if (hasFocus) {
                    checkPassword();
                }
            }
        });

        showPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps between masked and plain display and keeps the button's selected state in
                // step, so the button reflects whether the password is visible.
                if (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPasswordButton.setSelected(true);
                } else {
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPasswordButton.setSelected(false);
                }
                // Puts the cursor back at the end of the text after the display method is swapped.
                passwordField.setSelection(passwordField.getText().toString().length());
            }
        });


        clearRecentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the watcher above, and hiding the button here
                // matches what that watcher does for empty text.
                passwordField.setText("");
                clearRecentButton.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void loadData() {
        // A missing arguments bundle or a missing flag leaves the default styling in place.
        if (getArguments() != null && getArguments().getBoolean("request_from_open_job", false)) {
            joinButton.setTextColor(AppCompatResources.getColorStateList(getContext(),
                    R.color.openjob_disabled_text_color));
            joinButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
            tnc1Switch.setBackground(null);
            tnc2Switch.setBackground(null);
            // The first matching state wins, so the checked state comes first and the empty state
            // array, which matches any state, comes last as the fallback; the two colours are
            // packed ARGB ints.
            tnc1Switch.setTrackTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, new int[0]}, new int[]{-10127873, -1710619}));
            tnc2Switch.setTrackTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, new int[0]}, new int[]{-10127873, -1710619}));
            tnc1Switch.setThumbTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, new int[0]}, new int[]{-10127873, -1710619}));
            tnc2Switch.setThumbTintList(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, new int[0]}, new int[]{-10127873, -1710619}));
            // The switch theme is applied to the host activity, not only to this fragment.
            getActivity().setTheme(R.style.open_job_switch_style);
        }
    }

    // Returns true when the password has an error.
    final boolean checkPassword() {
        boolean error;
        String msg = "Error";
        // Checks run in order and stop at the first failure: empty, shorter than 6 characters,
        // containing CJK ideographs, then the LoginSecurityUtils rule. For example "abc" fails on
        // length, and a password of 6 or more characters that passes the first three checks but
        // not isValidPassword shows the http_status_code_475 message.
        if (StringUtils.isEmpty(passwordField.getText().toString())) {
            msg = this.getString(R.string.register_alert_missing_password);
            error = true;
        } else if (passwordField.getText().toString().length() < 6) {
            msg = this.getString(R.string.register_hint_password_numbers_input);
            error = true;
        } else if (containsChinese(passwordField.getText().toString())) {
            msg = this.getString(R.string.register_alert_invalid_password);
            error = true;
        } else if (LoginSecurityUtils.isValidPassword(passwordField.getText().toString())) {
            error = false;
        } else {
            msg = this.getString(R.string.http_status_code_475);
            error = true;
        }
        // Errors replace the separator line with the error panel, and success swaps them back, so
        // exactly one of the two is visible.
        if (error) {
            this.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
            passwordErrorMsg.setText(msg);
            // Each validator scrolls to the top on error, so the form ends up at the top whenever
            // any check fails.
            scrollView.scrollTo(0, 0);
        } else {
            this.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.password_separate).setVisibility(View.VISIBLE);
        }
        return error;
    }

    // Returns true when the email has an error.
    private boolean validateEmail() {
        boolean error;
        String msg = "Error";
        // An empty address and a malformed one get different messages; FormatUtils.isEmailAddress
        // decides the format.
        if (StringUtils.isEmpty(emailField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_alert_missing_email);
        } else if (!FormatUtils.isEmailAddress(emailField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_alert_invalid_email);
        } else {
            error = false;
        }
        if (error) {
            emailLayout.setError(msg);
            scrollView.scrollTo(0, 0);
        } else {
            emailLayout.setError(null);
            emailLayout.setErrorEnabled(false);
        }
        return error;
    }

    // Returns true when the username has an error.
    private boolean validateUsername() {
        boolean error;
        String msg = "Error";
        // Username rules run in order: empty, under 2 characters, digits only, then two or more
        // whitespace characters in a row. For example "7" fails on length, "123" fails as digits
        // only, and "ab  c" fails on the double space.
        if (StringUtils.isEmpty(usernameField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_alert_missing_username);
        } else if (usernameField.getText().toString().length() < 2) {
            error = true;
            msg = this.getString(R.string.register_hint_length_username);
        } else if (!isNotDigitsOnly(usernameField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_hint_pure_numbers_input);
        } else if (hasConsecutiveSpaces(usernameField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_hint_two_space_input);
        } else {
            error = false;
        }
        if (error) {
            usernameLayout.setError(msg);
            scrollView.scrollTo(0, 0);
        } else {
            usernameLayout.setError(null);
            usernameLayout.setErrorEnabled(false);
        }
        return error;
    }

    // Returns true when the full name has an error.
    private boolean validateFullName() {
        boolean error;
        String msg = "Error";
        // The full name is only checked for emptiness here; format problems are reported by the
        // server as status 472 or 473.
        if (StringUtils.isEmpty(fullNameField.getText().toString())) {
            error = true;
            msg = this.getString(R.string.register_alert_missingfull_name);
        } else {
            error = false;
        }
        if (error) {
            fullNameLayout.setError(msg);
            scrollView.scrollTo(0, 0);
        } else {
            fullNameLayout.setError(null);
            fullNameLayout.setErrorEnabled(false);
        }
        return error;
    }

    // Returns true when no prefix is selected.
    final boolean validatePrefix() {
        boolean error;
        String msg = "Error";
        // The prefix error is shown only when prefixIndex equals -1.
        if (prefixIndex == -1) {
            error = true;
            msg = this.getString(R.string.register_alert_missing_prefix);
        } else {
            error = false;
        }
        if (error) {
            prefixErrorMsg.setText(msg);
            prefixErrorLayout.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.prefix_separate).setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);
        } else {
            prefixErrorLayout.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.prefix_separate).setVisibility(View.VISIBLE);
        }
        return error;
    }

    // Returns true when no year of birth is selected.
    private boolean validateBirthYear() {
        boolean error;
        String msg = "Error";
        // A birthYear of -1 is the only value treated as missing.
        if (birthYear == -1) {
            msg = this.getString(R.string.register_alert_missing_yob);
            error = true;
        } else {
            error = false;
        }
        if (error) {
            birthErrorMsg.setText(msg);
            birthErrorLayout.setVisibility(View.VISIBLE);
            this.rootView.findViewById(R.id.birth_separate).setVisibility(View.GONE);
            scrollView.scrollTo(0, 0);
        } else {
            birthErrorLayout.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.birth_separate).setVisibility(View.VISIBLE);
        }
        return error;
    }

    private void showSuccessDialog(final String v, final String pwd) {
        // Both the OK button and dismissing the dialog finish the activity with the same email and
        // password result.
        showSingleConfirmButtonDialog(
                this.getString(R.string.register_alert_successful),
                this.getString(R.string.ok),
                view -> finishWithResult(v, pwd),
                dialog -> finishWithResult(v, pwd),
                true);
    }

    private void finishWithResult(String v, String pwd) {
        // The email goes under a plain key, while the password goes under a key built at run time
        // by decodeString.
        Intent i = new Intent();
        i.putExtra("email", v);
        Object[] arr = new Object[1];
        // The four ints are read by decodeString as start offset 0, length 8, shift 141 and
        // rotation 7. The byte array is its per-character mask, and only index 5 is set to 1.
        int[] array = new int[]{0, 8, 141, 7};
        byte[] array0 = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) 0};
        decodeString(array, array0, false, arr);
        // The decoded key is interned before use; the password is stored under that key.
        i.putExtra(((String) arr[0]).intern(), pwd);
        // The result must be set before finish so the caller receives RESULT_OK with these extras.
        this.getActivity().setResult(Activity.RESULT_OK, i);
        this.getActivity().finish();
    }

    final void submitRegistration() {
        // The loading view is shown and the button disabled, so a second tap cannot start another
        // request while one is pending; both callbacks re-enable the button.
        this.showLoadingView(View.VISIBLE);
        joinButton.setEnabled(false);
        String username = usernameField.getText().toString();
        String fullName = fullNameField.getText().toString();
        String password = passwordField.getText().toString();
        String email = emailField.getText().toString();

        boolean tnc1 = tnc1Switch.isChecked();
        boolean tnc2 = tnc2Switch.isChecked();

        // prefixIndex fills two parameter slots with the same value, and the two switch states are
        // passed as they are. The trailing false and null arguments are fixed for this screen, and
        // RegisterFragment.class is passed as the final argument.
        HomeManager.getInstance().getRegistration(this.getActivity(),
                mRegionID,
                username,
                fullName,
                prefixIndex,
                prefixIndex,
                password,
                email,
                birthYear,
                tnc1,
                tnc2,
                false,
                false,
                null,
                null,
                null, null, null, null,
                false, new IResponseHandler<String>() {
                    @Override
                    public void onFailure(int statusCode, int type, Exception exception, String tag) {
                        // The callback can arrive after the user has left the screen, so the UI is
                        // touched only while the fragment is active; otherwise nothing is updated.
                        if (isActive()) {
                            joinButton.setEnabled(true);
                            // Known status codes put their message under the matching field, using
                            // the same error slots the local validators use. Codes 475 and 476
                            // reuse the password error panel.
                            switch (statusCode) {
                                case 460:
                                    emailLayout.setError(RegisterFragment.this.getString(R.string.http_status_code_479));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 461:
                                    usernameLayout.setError(RegisterFragment.this.getString(R.string.http_status_code_461));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 462:
                                    usernameLayout.setError(RegisterFragment.this.getString(R.string.register_hint_two_space_input));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 464:
                                    usernameLayout.setError(RegisterFragment.this.getString(R.string.register_hint_pure_numbers_input));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 465:
                                    usernameLayout.setError(RegisterFragment.this.getString(R.string.register_hint_characters_numbers_input));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 466:
                                    usernameLayout.setError(RegisterFragment.this.getString(R.string.http_status_code_466));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 469:
                                    emailLayout.setError(RegisterFragment.this.getString(R.string.register_hint_no_email));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 470:
                                    emailLayout.setError(RegisterFragment.this.getString(R.string.register_alert_invalid_email));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 471:
                                    emailLayout.setError(RegisterFragment.this.getString(R.string.http_status_code_471));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 472:
                                    fullNameLayout.setError(RegisterFragment.this.getString(R.string.register_hint_fullname_empty_input));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 473:
                                    fullNameLayout.setError(RegisterFragment.this.getString(R.string.http_status_code_473));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 475:
                                    RegisterFragment.this.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
                                    RegisterFragment.this.rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
                                    passwordErrorMsg.setText(RegisterFragment.this.getString(R.string.http_status_code_475));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                case 476:
                                    RegisterFragment.this.rootView.findViewById(R.id.passwordErrorLayout).setVisibility(View.VISIBLE);
                                    RegisterFragment.this.rootView.findViewById(R.id.password_separate).setVisibility(View.GONE);
                                    passwordErrorMsg.setText(RegisterFragment.this.getString(R.string.register_hint_password_empty_input));
                                    scrollView.scrollTo(0, 0);
                                    break;
                                default:
                                    SnackbarBuilder builder = new SnackbarBuilder(RegisterFragment.this.getContext(), RegisterFragment.this.rootView);
                                    // -1 shows the network-unavailable message; any other unknown
                                    // code shows the generic API error, which includes the status
                                    // code.
                                    if (statusCode == -1) {
                                        builder.show(Snackbar.LENGTH_LONG, RegisterFragment.this.getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                                    } else {
                                        builder.show(Snackbar.LENGTH_LONG,
                                                RegisterFragment.this.getString(R.string.empty_api_error_message,
                                                        statusCode) + statusCode, R.drawable.common_toast_error);
                                    }
                                    break;
                            }

                            // The loading view is hidden once, after whichever case above ran.
                            RegisterFragment.this.showLoadingView(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(int i, int type, byte[] bytes, String tag) {
                        // On success the email and password the user typed go to the confirmation
                        // dialog, which later returns them as the activity result.
                        if (isActive()) {
                            joinButton.setEnabled(true);
                            RegisterFragment.this.showLoadingView(View.GONE);
                            showSuccessDialog(email, password);
                        }
                    }
                }, RegisterFragment.class);
    }

    /**
     * Scans the string one char at a time and returns true at the first char in the CJK Unified
     * Ideographs block, its Extension A block or the CJK Compatibility Ideographs block. An empty
     * string returns false, and chars outside the Basic Multilingual Plane arrive as surrogate
     * halves, which fall in none of these blocks.
     */
    public static boolean containsChinese(String str) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            Character.UnicodeBlock ub = Character.UnicodeBlock.of(str.charAt(i));
            if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS.equals(ub)) {
                return true;
            }
            if (Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS.equals(ub)) {
                return true;
            }
            if (Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A.equals(ub)) {
                return true;
            }
            i++;
        }
        return false;
    }

    public static boolean hasConsecutiveSpaces(String p0) {
        // \s matches any whitespace, so two tabs or a space followed by a newline count as well.
        // For example "a  b" gives true and "a b" gives false.
        Pattern p = Pattern.compile("\\s{2,}");
        Matcher m = p.matcher(p0);
        boolean hasConsecutiveSpaces = m.find();
        return hasConsecutiveSpaces;
    }

    public static boolean isNotDigitsOnly(String str) {
        // Only ASCII digits count, and the + needs at least one. So "123" returns false, "12a"
        // returns true, and an empty string also returns true.
        Pattern pattern = Pattern.compile("^[0-9]+$");
        Matcher isNum = pattern.matcher(str);
        if (isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * A clickable span that opens a URL in WebViewActivity; it keeps the Context it was given and
     * draws its text in the dgy colour with no underline.
     */
    class LinkSpan extends ClickableSpan {
        private String url;
        private Context context;

        public LinkSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // A null context or an empty url makes the click do nothing.
            if (context != null && !StringUtils.isEmpty(url)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                context.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            if (context != null) {
                // Without a context the default link drawing is kept.
                ds.setColor(context.getResources().getColor(R.color.dgy));
                ds.setUnderlineText(false);
            }
        }
    }


    @Override
    public int getRootViewLayoutId() {
        return R.layout.verification_registration_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 30101 finishes this screen with RESULT_OK through onBackPressed, and it
        // returns without passing the result to the superclass; other codes go to super.
        if (requestCode == 30101 && this.getActivity() != null) {
            this.getActivity().setResult(Activity.RESULT_OK);
            this.getActivity().onBackPressed();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Arguments such as request_from_open_job must be in this bundle for loadData to read them.
     */
    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dispatch form the register hosts call: args[0] is the arguments Bundle. The two keys sum to
     * 0 (-1408302251 + 1408302251), which selects newInstance(Bundle); no other case is used.
     */
    static Object newInstance(Object[] args, int key1, int key2, int time) {
        if (key1 + key2 == 0) {
            return newInstance((Bundle) args[0]);
        }
        return null;
    }

    // Decodes a string from encodedChars with the given offset, length, shift and rotation.
    private static void decodeString(int[] offset, byte[] deltaMask, boolean reverse, Object[] out) {
        // Builds a String from encodedChars in steps that are applied in a fixed order: map each
        // char, copy a slice, chain-combine with the mask, rotate, optionally reverse, then shift.
        // The result goes to out[0].
        DecodeState state = new DecodeState();
        int off = offset[0];
        int len = offset[1];
        int shift = offset[2];
        int rotate = offset[3];
        char[] source = encodedChars;
        // The whole table is mapped through VEKeyValue.l into a new array, so encodedChars itself
        // is never modified.
        if (source != null) {
            char[] decoded = new char[source.length];
            for (int i = 0; i < decoded.length; i++) {
                decoded[i] = VEKeyValue.l(source[i]);
            }
            source = decoded;
        }
        // The slice runs from off for len chars, so off + len must not pass the table length; the
        // call in finishWithResult uses 0 and 8 for the 8-entry table.
        char[] chars = new char[len];
        System.arraycopy(source, off, chars, 0, len);
        // Each char is combined with the previous result, starting from 0: GridDistance.k is used
        // where the mask byte is 1 and CharMix.o otherwise. deltaMask needs at least len entries.
        if (deltaMask != null) {
            char[] deltas = new char[len];
            char prev = 0;
            state.index = 0;
            while (state.index < len) {
                if (deltaMask[state.index] == 1) {
                    deltas[state.index] = GridDistance.k(chars[state.index], prev);
                } else {
                    deltas[state.index] = unnamed.CharMix.o(chars[state.index], prev);
                }
                prev = deltas[state.index];
                unnamed.CursorStep.p(state, state);
            }
            chars = deltas;
        }
        // The last rotate chars move to the front. With len 8 and rotate 7, off2 is 1, so
        // tmp[0..6] land at chars[1..7] and tmp[7] lands at chars[0].
        if (rotate > 0) {
            char[] tmp = new char[len];
            System.arraycopy(chars, 0, tmp, 0, len);
            int off2 = len - rotate;
            System.arraycopy(tmp, 0, chars, off2, rotate);
            System.arraycopy(tmp, rotate, chars, 0, off2);
        }
        // The reverse step runs after the rotation, and the call in finishWithResult passes false,
        // so it is skipped there.
        if (reverse) {
            char[] rev = new char[len];
            for (state.index = 0; state.index < len; state.index++) {
                rev[state.index] = chars[len - state.index - 1];
            }
            chars = rev;
        }
        // Subtracts offset[2], which is the same value as shift, from every char; the call in
        // finishWithResult subtracts 141, and the char cast keeps the result in 16 bits.
        if (shift > 0) {
            for (state.index = 0; state.index < len; state.index++) {
                char shifted = (char) (chars[state.index] - offset[2]);
                chars[state.index] = shifted;
            }
        }
        // The result goes into out[0], since a void method has no other way to return the String
        // to its caller.
        out[0] = new String(chars);
    }
}
