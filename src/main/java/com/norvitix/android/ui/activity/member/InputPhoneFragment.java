/*
 * Abstract phone-entry screen that collects a dialling area and phone number, plus optional email
 * and password fields, before sending the user on to phone verification. initView binds the views
 * and wires the listeners. loadData then settles the selected area from several sources: the
 * region default, the fragment arguments, a quick-login model and the area list, and hands the
 * result to the spinner setup. When no list is available at all, it fetches active areas from
 * MetaDataManager first. The fields selectedPhoneArea, selectedPhoneAreaCodeId and phoneCode are
 * shared state, kept in step by loadData, setupPhoneAreaSpinner and the spinner listener. Next
 * checks the number length and calls the subclass's onNextStep, and startPhoneVerification, which
 * needs verificationModel set, packs the selection into extras for
 * RegisterVerificationPhoneActivity.
 */
package com.norvitix.android.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.RegisterVerificationPhoneModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountAction;
import unnamed.LoginSecurityUtils;
import unnamed.PhoneAreaCodeAdapter;
import unnamed.QuickLoginModel;
import unnamed.ScreenUtils;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import unnamed.SpanUtils;
import unnamed.UrlOpener;

public abstract class InputPhoneFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * Request code that startPhoneVerification passes to startActivityForResult, so the result
     * from the verification activity comes back with this value.
     */
    public static final int PHONE_AREA_READY = 1;
    /**
     * Argument passed to CommonUtils.dispatch when sizing the password separators while the
     * password field has focus.
     */
    public static final int STATE_TWO = 2;
    /**
     * Extras key under which startPhoneVerification stores the subtitle with the masked number.
     */
    public static final String SUB_TITLE_KEY = "subTitle";
    protected TextInputLayout phoneInputLayout;
    protected Button nextButton;
    protected TextInputEditText phoneNumInput;
    protected AppCompatSpinner phoneCodeSpinner;
    protected TextView subTitleView;
    protected List<PhoneAreaModel> phoneAreas;
    //region_id
    protected int regionId;
    /**
     * Must be non-null before startPhoneVerification is called, which otherwise returns without
     * launching anything. It supplies the workflow id, message and cool-down time sent to the next
     * screen.
     */
    public RegisterVerificationPhoneModel verificationModel;
    protected TextInputLayout emailInputLayout;
    protected EditText emailInput;
    protected TextInputLayout passwordInputLayout;
    protected TextInputEditText passwordInput;
    protected View passwordLayout;
    protected View registerTncView;
    protected TextView passwordErrorMessage;
    protected ImageView clearRecentButton;
    protected ImageView showPasswordToggle;
    protected String bizService;
    /**
     * Starts false and flips on each tap of showPasswordToggle. The first tap switches the field
     * to plain-text display and sets this to true.
     */
    protected boolean passwordHidden = false;
    private View passwordSeparator;
    private View passwordErrorLayout;
    private View passwordErrorSeparate;
    /**
     * Numeric dialling code of the chosen area. It stays 0 until set, and loadData only matches it
     * against the list when it is greater than zero.
     */
    public int phoneCode;
    /**
     * -1 means no area id has been chosen. In that case setupPhoneAreaSpinner takes the id from
     * selectedPhoneArea, or else from the first list entry.
     */
    public int selectedPhoneAreaCodeId = -1;
    /**
     * isPhoneNumberValid reads its min and max lengths from this, so while it is null every number
     * counts as invalid.
     */
    public PhoneAreaModel selectedPhoneArea;
    /**
     * Read from the arguments in loadData. When present, its phone code and number are copied into
     * the arguments, and the model itself is forwarded to the verification screen.
     */
    protected QuickLoginModel quickLoginModel;
    /**
     * Rebuilt in setupPhoneAreaSpinner from phoneAreas. The spinner listener looks up areas in it
     * by position, so positions match indices in phoneAreas.
     */
    private PhoneAreaCodeAdapter phoneAreaAdapter;
    private TextView termsTextView;
    /**
     * Cleared by startPhoneVerification just before it launches the verification activity.
     */
    protected boolean navigating = false;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_phone_registration;
    }

    @Override
    public void initView() {
        subTitleView = (TextView) rootView.findViewById(R.id.sub_title);
        phoneInputLayout = (TextInputLayout) rootView.findViewById(R.id.phone_input_layout);
        phoneCodeSpinner = (AppCompatSpinner) rootView.findViewById(R.id.phono_code);
        // The drop-down is as wide as the screen minus twice the value CommonUtils.dispatch
        // returns for 16, which leaves an equal margin on each side.
        phoneCodeSpinner.setDropDownWidth(ScreenUtils.getScreenWidth(getContext())
                - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 16}, -1099337556, 1099337559, 16)).intValue() * 2);
        phoneNumInput = (TextInputEditText) rootView.findViewById(R.id.phono_num);
        nextButton = (Button) rootView.findViewById(R.id.action_next);
        phoneNumInput.requestFocus();
        phoneNumInput.setFocusable(true);
        phoneNumInput.setFocusableInTouchMode(true);
        // Puts the cursor after any existing text. loadData repeats this after it may have filled
        // the field from the arguments.
        phoneNumInput.setSelection(phoneNumInput.getText().toString().length());
        registerTncView = rootView.findViewById(R.id.register_tnc);
        termsTextView = (TextView) rootView.findViewById(R.id.textview_tc);
        emailInputLayout = (TextInputLayout) rootView.findViewById(R.id.email_input_layout);
        emailInput = (EditText) rootView.findViewById(R.id.email);
        passwordLayout = rootView.findViewById(R.id.password_layout);
        passwordInputLayout = (TextInputLayout) rootView.findViewById(R.id.password_input_layout);
        emailInputLayout.setHint(R.string.register_for_confirmation_login);
        passwordInputLayout.setHint(R.string.login_password);
        clearRecentButton = (ImageView) rootView.findViewById(R.id.clear_recent);
        showPasswordToggle = (ImageView) rootView.findViewById(R.id.show_password);
        passwordErrorMessage = (TextView) rootView.findViewById(R.id.passwordErrorMsg);
        passwordInput = (TextInputEditText) rootView.findViewById(R.id.password);
        passwordErrorLayout = rootView.findViewById(R.id.passwordErrorLayout);
        passwordErrorSeparate = rootView.findViewById(R.id.password_error_separate);
        passwordSeparator = rootView.findViewById(R.id.password_separate);
        // setupListeners runs last because its listeners reference nearly all of the views bound
        // above.
        setupTermsText();
        setupListeners();
    }

    @Override
    public void loadData() {
        regionId = mRegionID;
        // Looked up first so that it acts as the fallback whenever the arguments hold no usable
        // phone code.
        selectedPhoneArea = RegionManager.getInstance(getActivity().getApplicationContext()).getPhoneAreaByRegion(regionId);

        if (getArguments() != null) {
            quickLoginModel = getArguments().getParcelable("ARG_QUICK_LOGIN_MODEL");
            if (quickLoginModel != null) {
                // Copying the quick-login values into the arguments lets the phoneCode and
                // phoneNum reads below pick them up, overriding whatever those keys held before.
                getArguments().putInt("phoneCode", quickLoginModel.getPhoneCode());
                getArguments().putString("phoneNum", quickLoginModel.getPhoneNum());
            }
            if (getArguments().<PhoneAreaModel>getParcelableArrayList("phoneAreaList") != null)
                phoneAreas = getArguments().getParcelableArrayList("phoneAreaList");
            //region_id
            regionId = getArguments().getInt("regionId", mRegionID);
            //phone_area_code_id
            selectedPhoneAreaCodeId = getArguments().getInt("phoneAreaCodeId", -1);
            //phone_code
            if (getArguments().getInt("phoneCode", -1) != -1) {
                // -1 is the sentinel for an absent int key, so only a stored int other than -1
                // reaches this branch.
                phoneCode = getArguments().getInt("phoneCode", -1);
            } else if (getArguments().getString("phoneCode") != null) {
                if (getArguments().getString("phoneCode").indexOf("+") != -1) {
                    // A string code may carry a plus sign, and replace removes every '+', so
                    // "+852" parses to 852. Any other non-digit content makes parseInt throw
                    // NumberFormatException.
                    phoneCode = Integer.parseInt(getArguments().getString("phoneCode").replace("+", ""));
                } else {
                    phoneCode = Integer.parseInt(getArguments().getString("phoneCode"));
                }

            } else {
                //default
                if (selectedPhoneArea != null) {
                    phoneCode = selectedPhoneArea.phoneAreaCode;
                }
            }
            bizService = getArguments().getString("ARG_BIZSERVICE");
            if (getArguments().getString("phoneNum") != null) {
                phoneNumInput.setText(getArguments().getString("phoneNum"));
            }
        } else {
            if (selectedPhoneArea != null) {
                phoneCode = selectedPhoneArea.phoneAreaCode;
            }
        }
        // Done again here because setText above replaces the text and may leave the cursor at the
        // start.
        phoneNumInput.setSelection(phoneNumInput.getText().toString().length());
        // A list passed in the arguments wins. An absent or empty one falls back to
        // RegionManager's list, and only if that is null too does loadPhoneAreas go to the
        // network.
        if (phoneAreas == null || phoneAreas.size() == 0) {
            phoneAreas = RegionManager.getInstance(getActivity().getApplicationContext()).getPhoneAreaList();
        }

        // Resolve by area id first. The phone-code match below runs afterwards and replaces this
        // choice when a code is known and the area found by id does not carry it.
        if (selectedPhoneAreaCodeId != -1 && phoneAreas != null && !phoneAreas.isEmpty()) {
            for (PhoneAreaModel phoneArea : phoneAreas) {
                if (phoneArea.phoneAreaCodeId == selectedPhoneAreaCodeId) {
                    selectedPhoneArea = phoneArea;
                    break;
                }
            }
        }

        // Runs when nothing is selected, when the id search above found nothing, or when the found
        // area has another code. Example: id 5 requested and area 5 has code 852, but phoneCode is
        // 86. The first area with code 86 replaces it and its id becomes selectedPhoneAreaCodeId.
        // If no area carries the code, the earlier choice stays.
        if (phoneCode > 0 && phoneAreas != null && (selectedPhoneArea == null
                || selectedPhoneArea.phoneAreaCodeId != selectedPhoneAreaCodeId
                || selectedPhoneArea.phoneAreaCode != phoneCode)) {
            for (PhoneAreaModel phoneArea : phoneAreas) {
                if (phoneArea.phoneAreaCode == phoneCode) {
                    selectedPhoneArea = phoneArea;
                    selectedPhoneAreaCodeId = phoneArea.phoneAreaCodeId;
                    break;
                }
            }
        }

        loadPhoneAreas();

        // Open-job requests get their own button colours and start disabled while the number is
        // empty. The phone text watcher then keeps the enabled state in step as the user types.
        boolean requestFromOpenJob = false;
        if (getArguments() != null) {
            requestFromOpenJob = getArguments().getBoolean("request_from_open_job", false);
        }
        if (requestFromOpenJob) {
            nextButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.openjob_disabled_text_color));
            nextButton.setBackgroundResource(R.drawable.blue_open_job_login_button);
            nextButton.setEnabled(phoneNumInput.getText() != null && phoneNumInput.getText().length() > 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_next:
                if (!isPhoneNumberValid()) {
                    showPhoneError(getString(R.string.phone_digit_not_enough));
                    return;
                } else {
                    rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.error_layout).setVisibility(View.GONE);
                    // This path always passes a null sessionId, so onNextStep implementations must
                    // accept null.
                    onNextStep(null);
                }
                break;
            case R.id.phono_code_layout:
                // A tap anywhere on the code row opens the spinner's list, as if the spinner
                // itself had been tapped.
                phoneCodeSpinner.performClick();
                break;
        }
    }

    /**
     * Called once, from initView. Each listener here works on views bound there, so none of them
     * may run before binding is complete.
     */
    protected void setupListeners() {
        phoneNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button follows the field's blank state. The lines
                // after it undo any error shown by showPhoneError as soon as the user types.
                updateNextButtonState();
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.error_layout).setVisibility(View.GONE);
            }
        });

        phoneNumInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Raises the soft keyboard whenever the number field gains focus.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(phoneNumInput, 0);
                }
            }
        });

        nextButton.setOnClickListener(this);

        phoneCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rootView.findViewById(R.id.separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.phone_separate).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.error_layout).setVisibility(View.GONE);
                // The three selection fields are updated together so that isPhoneNumberValid and
                // startPhoneVerification read the area the user picked.
                phoneCodeSpinner.setSelection(position);
                selectedPhoneArea = phoneAreaAdapter.getPhoneArea(position);
                phoneCode = selectedPhoneArea.phoneAreaCode;
                selectedPhoneAreaCodeId = selectedPhoneArea.phoneAreaCodeId;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rootView.findViewById(R.id.phono_code_layout).setOnClickListener(this);

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any typing in the email field clears an email error shown earlier.
                emailInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(false);
            }
        });

        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // While focused, both separators take the height dispatch returns for
                    // STATE_TWO, and 1 otherwise. The clear button appears only while the password
                    // holds text.
                    passwordSeparator.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), STATE_TWO}, -1099337556, 1099337559, STATE_TWO)).intValue();
                    passwordErrorSeparate.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), STATE_TWO}, -1099337556, 1099337559, STATE_TWO)).intValue();
                    showPasswordToggle.setVisibility(View.VISIBLE);
                    if (passwordInput.getText().length() > 0) {
                        clearRecentButton.setVisibility(View.VISIBLE);
                    } else {
                        clearRecentButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    passwordSeparator.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 1}, -1099337556, 1099337559, 1)).intValue();
                    passwordErrorSeparate.getLayoutParams().height = ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 1}, -1099337556, 1099337559, 1)).intValue();
                    showPasswordToggle.setVisibility(View.INVISIBLE);
                    clearRecentButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the password error row shown by validatePassword and brings back
                // the normal separator.
                passwordErrorLayout.setVisibility(View.GONE);
                passwordSeparator.setVisibility(View.VISIBLE);
                if (passwordInput.getText().length() == 0) {
                    clearRecentButton.setVisibility(View.INVISIBLE);
                } else {
                    clearRecentButton.setVisibility(View.VISIBLE);
                }
            }
        });

        showPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!passwordHidden) {
                    // HideReturnsTransformationMethod shows the characters as typed, so this
                    // branch reveals the password, and the else branch masks it again.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPasswordToggle.setImageResource(R.drawable.a_common_hide);
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPasswordToggle.setImageResource(R.drawable.a_common_show);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                passwordInput.setSelection(passwordInput.getText().toString().length());
                passwordHidden = !passwordHidden;
            }
        });

        clearRecentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the password watcher above, which hides this button
                // again.
                passwordInput.setText("");
            }
        });
    }

    private void updateNextButtonState() {
        // Enabled whenever StringUtils.isBlank reports the text as not blank. An enabled button
        // does not mean the length is valid, which onClick checks separately.
        nextButton.setEnabled(!StringUtils.isBlank(phoneNumInput.getText().toString()));
    }

    /**
     * Called from onClick once the length check passes, with null as the sessionId from that path.
     */
    protected abstract void onNextStep(String sessionId);

    /**
     * phoneAreas is null here only if neither the arguments nor RegionManager supplied a list.
     * Only then is the area list requested from MetaDataManager, with a loading dialog shown until
     * the reply arrives.
     */
    private void loadPhoneAreas() {
        if (phoneAreas == null) {
            showLoadingDialog(false);
            MetaDataManager.getInstance().getPhoneAreaCode(new IResponseHandler<List<PhoneAreaModel>>() {

                        @Override
                        public void onSuccess(final int statusCode, final int responseCode, byte[] data, final List<PhoneAreaModel> list) {
                            onPhoneAreasLoaded(statusCode, responseCode, data, list);
                        }

                        @Override
                        public void onFailure(final int statusCode, final int responseCode, final Exception e, final List<PhoneAreaModel> list) {
                            onPhoneAreasFailed(statusCode, responseCode, e, list);
                        }

                        public void onPhoneAreasLoaded(final int statusCode, final int responseCode, byte[] data, final List<PhoneAreaModel> list) {
                            dismissLoadingDialog();
                            // Replaces the list with only the entries whose isORActive is true.
                            // setupPhoneAreaSpinner then matches the selection resolved in
                            // loadData against this new list.
                            phoneAreas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isORActive) {
                                    phoneAreas.add(list.get(i));
                                }
                            }
                            setupPhoneAreaSpinner();
                        }

                        public void onPhoneAreasFailed(final int statusCode, final int responseCode, final Exception e, final List<PhoneAreaModel> list) {
                            // On failure phoneAreas stays null and the spinner gets no adapter.
                            // Only a toast and a log line report the problem.
                            dismissLoadingDialog();
                            Toast.makeText(getContext(), R.string.empty_network_unavailable_message, Toast.LENGTH_SHORT).show();
                            Log.v("RegionManger", "updatePhoneCountry API Fail");
                        }
                    }
            );
        } else {
            setupPhoneAreaSpinner();
        }
    }

    private void setupPhoneAreaSpinner() {
        // A null or empty list leaves the spinner untouched and the selection fields as loadData
        // set them.
        if (phoneAreas != null && phoneAreas.size() > 0) {
            // With no id chosen, the area from loadData supplies both the id and the code. Failing
            // that, the first list entry does.
            if (selectedPhoneAreaCodeId == -1) {
                if (selectedPhoneArea != null) {
                    selectedPhoneAreaCodeId = selectedPhoneArea.phoneAreaCodeId;
                    phoneCode = selectedPhoneArea.phoneAreaCode;
                } else {
                    selectedPhoneAreaCodeId = phoneAreas.get(0).phoneAreaCodeId;
                    phoneCode = phoneAreas.get(0).phoneAreaCode;
                }
            }
            int selectedPosition = -1;
            // Kept as a separate local because the loop below overwrites selectedPhoneAreaCodeId,
            // and each comparison must use the id chosen before the loop started.
            int chosenAreaCodeId = selectedPhoneAreaCodeId;
            // When several areas share a phone code, the one with the chosen id is kept; if none
            // has that id, the last one in the list wins.
            for (int i = 0; i < phoneAreas.size(); i++) {
                // Example: A(code 1, id 10), B(code 1, id 11), C(code 1, id 12) with chosen id 11.
                // A is taken first, B replaces it since A's id is not 11, and B is then kept at C.
                // With chosen id 99, the loop ends on C.
                if (phoneCode == phoneAreas.get(i).phoneAreaCode && (selectedPosition == -1
                        || phoneAreas.get(selectedPosition).phoneAreaCodeId != chosenAreaCodeId)) {
                    selectedPhoneArea = phoneAreas.get(i);
                    selectedPhoneAreaCodeId = phoneAreas.get(i).phoneAreaCodeId;
                    selectedPosition = i;
                }
            }
            // No area has phoneCode, so the typed number is cleared. The area whose countryCode
            // equals the region's country code is chosen instead, and with several matches the
            // last one wins since the loop does not break.
            if(selectedPosition == -1){
                phoneNumInput.setText("");
                for(int i=0; i<phoneAreas.size(); ++i) {
                    String languageHierarchy =  RegionManager.getInstance(getActivity()).getCountryCode(mRegionID);
                    if(languageHierarchy.equals(phoneAreas.get(i).countryCode)){
                        selectedPhoneArea = phoneAreas.get(i);
                        selectedPhoneAreaCodeId = phoneAreas.get(i).phoneAreaCodeId;
                        selectedPosition = i;
                    }
                }
            }
            // The adapter receives the same list, so selectedPosition computed above is a valid
            // spinner position whenever it is not -1.
            phoneAreaAdapter = new PhoneAreaCodeAdapter(getContext(), phoneAreas);
            phoneCodeSpinner.setAdapter(phoneAreaAdapter);
            phoneCodeSpinner.setSelection(selectedPosition);
        }
    }

    /**
     * Both bounds are inclusive. With minLenPhone 8 and maxLenPhone 8, "1234567" fails and
     * "12345678" passes.
     */
    public boolean isPhoneNumberValid() {
        return selectedPhoneArea != null && !(phoneNumInput.getText().toString().length() < selectedPhoneArea.minLenPhone || phoneNumInput.getText().toString().length() > selectedPhoneArea.maxLenPhone);
    }

    /**
     * Hides the separators and shows the message in the error row. Typing, picking an area or a
     * successful Next reverses this.
     */
    public void showPhoneError(String message) {
        rootView.findViewById(R.id.separate).setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.phone_separate).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.error_message)).setText(message);
        rootView.findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
    }

    /**
     * The extras keys phoneAreaCodeId, phoneNum, phoneCode and regionId are the same ones loadData
     * reads, so a screen built from these extras can restore the same selection.
     */
    public void startPhoneVerification(String verificationCodeType, int verificationCodeAvailableAfter, String captcha) {
        if (this.verificationModel == null) {
            return;
        }
        navigating  = false;
        Intent intent = new Intent(getActivity(), RegisterVerificationPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("phoneAreaCodeId", selectedPhoneAreaCodeId);
        bundle.putString("phoneNum", phoneNumInput.getText().toString());
        if (selectedPhoneArea != null) {
            bundle.putInt("phoneCode", selectedPhoneArea.phoneAreaCode);
        }
        bundle.putInt("regionId", regionId);
        bundle.putInt("workFlowId", verificationModel.userWorkFlowId);

        // Shows the code and only the first three digits of the number. Code 852 with number
        // "91234567" yields "+852 912****", inserted into the description string resource.
        String subTitle = getString(R.string.tablemap_sms_verification_description,
                "+" + selectedPhoneArea.phoneAreaCode
                        + " " + phoneNumInput.getText().toString().substring(0, 3) + "****"
        );

        bundle.putString(SUB_TITLE_KEY, subTitle);
        bundle.putString("type", verificationCodeType);
        bundle.putString("captchaRequestId", captcha);
        bundle.putString("message", verificationModel.getMessage());

        // The flags, client key and quick-login model are forwarded only when this fragment has
        // arguments. Otherwise those extras are absent.
        if (getArguments() != null) {
            bundle.putBoolean("isMustInputMoreInfo", getArguments().getBoolean("isMustInputMoreInfo", false));
            bundle.putBoolean("userInfoSupplementRequired", getArguments().getBoolean("userInfoSupplementRequired", false));
            bundle.putString("clientkey", getArguments().getString("clientkey", ""));
            if (quickLoginModel != null)
                bundle.putParcelable("ARG_QUICK_LOGIN_MODEL", quickLoginModel);
            bundle.putBoolean("request_from_open_job", getArguments().getBoolean("request_from_open_job", false));
        }
        // Only the "register" type adds the OverridePhone extra.
        if (verificationCodeType.equals("register")) {
            bundle.putString("OverridePhone", "overridePhone");
        }
        // The delay passed in is stored under the key "code", next to the model's cool-down time.
        bundle.putInt("code", verificationCodeAvailableAfter);
        bundle.putInt("coolDownTimeInSeconds", verificationModel.coolDownTimeInSeconds);
        intent.putExtras(bundle);
        startActivityForResult(intent, PHONE_AREA_READY);
    }

    /**
     * Builds the terms sentence with two tappable links. The built-in default URLs apply unless
     * the region's country model has a non-blank URL for the language key from
     * R.string.name_lang_dict_key.
     */
    private void setupTermsText() {
        String privacyUrl = "https://www.food-guide.example/info/tnc/pp-tc.html";
        String tncUrl = "https://www.food-guide.example/info/tnc/terms-tc.html";
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        if (countryModel != null) {
            if (countryModel.privacyPolicyUrl != null && !StringUtils.isBlank(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)))) {
                privacyUrl = countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key));
            }
            if (countryModel.tncUrl != null && !StringUtils.isBlank(countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)))) {
                tncUrl = countryModel.tncUrl.get(getString(R.string.name_lang_dict_key));
            }
        }

        List<SpanUtils.ClickableItem> linkSpecs = new ArrayList<>();
        // Final copies are needed because privacyUrl and tncUrl are reassigned above, and the
        // anonymous ClickableSpan classes can only capture effectively final locals.
        final String privacyLinkCopy = privacyUrl;
        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(getActivity(), privacyLinkCopy);
            }
        };
        linkSpecs.add(new SpanUtils.ClickableItem(privacyLink, getString(R.string.register_privacy), R.color.b_gy));
        final String tncLinkCopy = tncUrl;
        ClickableSpan tncLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UrlOpener.openUrl(getActivity(), tncLinkCopy);
            }
        };
        linkSpecs.add(new SpanUtils.ClickableItem(tncLink, getString(R.string.register_terms), R.color.b_gy));
        // The sentence embeds the same register_privacy and register_terms strings that label the
        // two ClickableItems, so the link texts appear word for word inside it.
        String textComment = getString(R.string.register_main_mobile)
                + " " + getString(R.string.register_privacy)
                + " " + getString(R.string.register_contect)
                + " " + getString(R.string.register_terms)
                + getString(R.string.register_end);
        SpanUtils.setClickableText(termsTextView, textComment, linkSpecs);
    }

    /**
     * Checks run in order: blank, shorter than 6 characters, RegisterFragment.containsChinese,
     * then LoginSecurityUtils.isValidPassword. The first failure picks the message. It returns
     * true when an error was found, so "abc" gives true with the too-short message.
     */
    protected boolean validatePassword() {
        boolean hasError = false;
        // Only a starting value. Every branch that sets hasError also sets its own message before
        // this can be shown.
        String msg = "Error";
        if (StringUtils.isBlank(passwordInput.getText().toString())) {
            hasError = true;
            msg = getString(R.string.register_alert_missing_password);
        } else if (passwordInput.getText().toString().length() < 6) {
            hasError = true;
            msg = getString(R.string.register_hint_password_numbers_input);
        } else if (RegisterFragment.containsChinese(passwordInput.getText().toString())) {
            hasError = true;
            msg = getString(R.string.register_alert_invalid_password);
        } else if (!LoginSecurityUtils.isValidPassword(passwordInput.getText().toString())) {
            hasError = true;
            msg = getString(R.string.http_status_code_475);
        }

        if (hasError) {
            passwordErrorLayout.setVisibility(View.VISIBLE);
            passwordSeparator.setVisibility(View.GONE);
            passwordErrorMessage.setText(msg);
        } else {
            passwordErrorLayout.setVisibility(View.GONE);
            passwordSeparator.setVisibility(View.VISIBLE);
        }
        return hasError;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. That is
     * caught and null returned, and null is also the result when no "config" entry is stored.
     */
    public AccountAction getConfig(){
        try {
            return requireArguments().getParcelable("config");
        }catch (Exception e){
            return null;
        }
    }
}
