/*
 * Lets the user edit their profile: full name, bio, title prefix and birth-year range are edited
 * in place, while email, phone and username are changed in separate activities started for a
 * result. initView binds the views and text watchers. loadData fills the spinners, reads phone and
 * username from the arguments and, unless in registration mode, fetches the profile through
 * ResetPasswordFlow. The same fetch runs again before the email, phone or username editor is
 * opened, so that choice rests on fresh profile data. Local edits set the shared dirty flag, and
 * the menu action posts the four in-place fields as JSON only when dirty, otherwise it just
 * finishes. The "isRegister" argument changes the save label, the success message and what happens
 * after a save.
 */
package com.norvitix.android.ui.activity.profile.overview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.UserPrefManager;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.EditProfileEmailActivity;
import com.norvitix.android.ui.activity.member.EditProfilePhoneActivity;
import com.norvitix.android.ui.activity.member.EditProfileUserNameActivity;
import com.norvitix.android.ui.activity.widget.NoDefaultSelectedSpinner;
import com.norvitix.android.ui.enums.PhoneConfirmStatusEnum;
import com.belritec.util.Log;

import java.util.List;

import org.json.JSONObject;

import unnamed.SnackbarBuilder;
import unnamed.CommonUtils;
import unnamed.SpinnerTextAdapter;
import unnamed.StringUtils;
import unnamed.ResetPasswordFlow;

/**
 * Clicks on the email, phone, prefix, birth and username field backgrounds are routed to onClick
 * through this listener.
 */
public class EditProfileFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int REQUEST_EMAIL = 1;
    public static final int REQUEST_PHONE = 2;
    public static final int REQUEST_BIO = 3;
    public static final int REQUEST_USERNAME = 4;

    private ImageView emailOk;
    private ImageView phoneOk;
    private ImageView fullNameOk;
    private ImageView userNameOk;
    private TextView emailText;
    private TextView phoneText;
    private TextView userNameText;
    private TextView prefixText;
    private TextView birthText;
    private TextView bioCount;
    private TextInputLayout fullNameLayout;
    private TextInputLayout bioLayout;
    private TextInputEditText fullNameInput;
    private TextInputEditText bioInput;
    private AppCompatSpinner prefixSpinner;
    private NoDefaultSelectedSpinner birthSpinner;
    private ScrollView scrollView;
    private Button submitButton;
    private UserProfileModel userProfile;
    private String[] appellations;
    private String[] birthdayOptions;
    /**
     * Parallel to birthdayOptions: spinner position i maps to birthdayIds[i], which is the range
     * id stored in birthYearId and sent on save.
     */
    int[] birthdayIds;
    /**
     * Set by the text watchers, by spinner changes to a new value and by a bio result; cleared
     * after a full profile fill and after a successful save. onOptionsItemSelected uses it to
     * choose between saving and finishing.
     */
    private boolean dirty = false;
    private String email;
    /**
     * Area code digits for display and the phone editor; set from the arguments or the loaded
     * profile without a "+", while a phone editor result stores it with a leading "+".
     */
    private String phoneAreaCodeText;
    private String phoneNum;
    /**
     * -1 means no area code id is known; it is passed to the phone editor as is.
     */
    protected int phoneAreaCodeId = -1;
    private String bio;
    /**
     * One-based title number, always the prefix spinner position plus one.
     */
    private int userTitle = 1;
    /**
     * -1 until a birth range is chosen by the user or loaded from the profile.
     */
    private int birthYearId = -1;

    /**
     * The bundle may carry phoneAreaCode, phoneNum, phoneAreaCodeId, userName and isRegister, all
     * read in loadData and the menu and save handlers.
     */
    public static EditProfileFragment newInstance(Bundle bundle) {
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        emailText = (TextView) rootView.findViewById(R.id.email);
        phoneText = (TextView) rootView.findViewById(R.id.phono_num);
        userNameText = (TextView) rootView.findViewById(R.id.username);

        fullNameInput = (TextInputEditText) rootView.findViewById(R.id.fullname);
        fullNameLayout = (TextInputLayout) rootView.findViewById(R.id.fullname_input_layout);
        prefixSpinner = (AppCompatSpinner) rootView.findViewById(R.id.prefix);
        birthSpinner = (NoDefaultSelectedSpinner) rootView.findViewById(R.id.birth);
        bioInput = (TextInputEditText) rootView.findViewById(R.id.bio);
        bioCount = (TextView) rootView.findViewById(R.id.bio_count);
        bioLayout = (TextInputLayout) rootView.findViewById(R.id.bio_input_layout);
        emailOk = (ImageView) rootView.findViewById(R.id.email_ok);
        phoneOk = (ImageView) rootView.findViewById(R.id.phone_ok);
        fullNameOk = (ImageView) rootView.findViewById(R.id.full_name_ok);
        userNameOk = (ImageView) rootView.findViewById(R.id.user_name_ok);

        // Letting the scroll view take focus before its children, and requesting focus on every
        // touch, moves focus off an input when the user taps elsewhere. That focus loss is what
        // lets the bio focus listener restore its hint style. Returning false keeps the touch
        // flowing so scrolling still works.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        prefixText = (TextView) rootView.findViewById(R.id.prefix_hint);
        birthText = (TextView) rootView.findViewById(R.id.birth_hint);
        // Watchers and click listeners need the views found above, so this must run after the
        // lookups.
        bindTextListeners();
    }


    private void bindTextListeners() {
        //Name Field
        fullNameInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // This also fires for programmatic setText, such as the profile fill in
            // onProfileLoaded, which is why that fill clears dirty afterwards.
            public void afterTextChanged(Editable s) {
                rootView.findViewById(R.id.full_name_separate).setVisibility(View.VISIBLE);
                dirty = true;
                // Removes the full-name error that a 473 save failure puts on this field once the
                // user edits the name.
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);
            }
        });

        //bio field
        bioInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps bio in step with the field; the counter shows the current length, e.g. 42
                // characters gives "(42/500)".
                bio = bioInput.getText().toString();
                bioCount.setText("(" + bioInput.getText().toString().length() + "/" + "500)");
                dirty = true;
            }
        });

        bioInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focused hint style is applied on focus, and the unfocused style only returns
                // when the field is left empty.
                if (hasFocus) {
                    bioLayout.setHintTextAppearance(R.style.DGY13N);
                } else if (bioInput.getText().length() == 0) {
                    bioLayout.setHintTextAppearance(R.style.BR16N);
                }

            }
        });

        //Click Event
        rootView.findViewById(R.id.email_input_layout_bg).setOnClickListener(this);
        // Each field background below is handled in onClick by its view id.
        rootView.findViewById(R.id.phone_input_layout_bg).setOnClickListener(this);
        rootView.findViewById(R.id.prefix_input_layout).setOnClickListener(this);
        rootView.findViewById(R.id.birth_input_layout_bg).setOnClickListener(this);
        rootView.findViewById(R.id.user_name_input_layout_bg).setOnClickListener(this);
    }


    @Override
    public void loadData() {
        // Needed so the fragment takes part in onPrepareOptionsMenu and onOptionsItemSelected.
        setHasOptionsMenu(true);

        appellations = getResources().getStringArray(R.array.login_appellation_array);
        //=======================================Prefix
        prefixSpinner.setAdapter(new SpinnerTextAdapter(getContext(), appellations));
        // The comparison against the one-based userTitle means that reporting the already-held
        // title does not mark the form dirty.
        prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (userTitle != position + 1) {
                    dirty = true;
                }
                userTitle = position + 1;
                // Once a value is chosen, the hint above the spinner is switched to the small
                // label style.
                prefixText.setTextAppearance(getContext(), R.style.DGY13N);
                prefixText.setPadding(0, (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(8)}, -1099337556, 1099337559, 8), 0, 0);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // userTitle is set to 2 together with the selection. When the listener later reports
        // position 1, it compares 2 with 2 and leaves dirty unset; with userTitle still 1, the
        // form would start dirty.
        prefixSpinner.setSelection(1);
        userTitle = 2;

        //=====================================Birthday
        birthdayOptions = getResources().getStringArray(R.array.login_birthday_array);
        // No adapter is set here. The birth spinner stays empty until the user taps it or a loaded
        // profile has an age id.
        birthdayIds = getResources().getIntArray(R.array.login_birthday_id);
        birthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rule as the prefix: only a change to a different range id marks the form
                // dirty.
                if (birthYearId != birthdayIds[position]) {
                    dirty = true;
                }
                birthYearId = birthdayIds[position];
                birthText.setTextAppearance(getContext(), R.style.DGY13N);
                birthText.setPadding(0, (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(8)}, -1099337556, 1099337559, 8), 0, 0);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //============================================Phone
        if (getArguments() != null) {
            // The area code arrives as an int with -1 meaning absent, and is kept as digits
            // without a "+".
            if (getArguments().getInt("phoneAreaCode", -1) != -1) {
                phoneAreaCodeText = "" + getArguments().getInt("phoneAreaCode");
            }
            phoneNum = getArguments().getString("phoneNum");
            phoneAreaCodeId = getArguments().getInt("phoneAreaCodeId", -1);
            // A passed username is shown as a filled field, and its check icon appears only in
            // registration mode.
            if (getArguments().getString("userName") != null) {
                userNameText.setText(getArguments().getString("userName"));
                rootView.findViewById(R.id.user_name_hint).setVisibility(View.VISIBLE);
                userNameText.setTextColor(getResources().getColor(R.color.dgy));
                if (getArguments().getBoolean("isRegister", false))
                    userNameOk.setVisibility(View.VISIBLE);
            }

            // Shown only when both parts are known, e.g. code 44 and number "7700" display as "+44
            // 7700   ".
            if (phoneAreaCodeText != null && phoneNum != null) {
                phoneText.setText("+" + phoneAreaCodeText + " " + phoneNum + "   ");
                rootView.findViewById(R.id.phone_hint).setVisibility(View.VISIBLE);
                phoneText.setTextColor(getResources().getColor(R.color.dgy));
                phoneOk.setVisibility(View.VISIBLE);
                phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_edit_s, 0);
            }
        }


        // Outside registration, or with no arguments, the profile is fetched with fillAll set so
        // every in-place field is populated from it.
        if (getArguments() == null || (getArguments() != null && !getArguments().getBoolean("isRegister", false))) {
            loadProfile(AuthStore.getOAuthSSOUserID(), false, true, false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // onPrepareOptionsMenu can run many times, so the save menu is inflated only if its item
        // is not already present.
        if (menu.findItem(R.id.action_save) == null) {
            getActivity().getMenuInflater().inflate(R.menu.save, menu);
        }
        if (getArguments() != null && getArguments().getBoolean("isRegister", false)) {
            menu.findItem(R.id.action_save).setTitle(R.string.done);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With unsaved edits the profile is posted, and finishing happens in the save callback.
        // Otherwise the screen closes at once, showing the registration success toast first in
        // registration mode.
        if (dirty) {
            saveProfile();
        } else {
            if (getArguments() != null && getArguments().getBoolean("isRegister", false)) {
                Toast.makeText(getContext(), getString(R.string.registration_exp_sms_verify_successful), Toast.LENGTH_LONG).show();
                getActivity().finish();
            } else {
                getActivity().finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_BIO:
                    dirty = true;
                    bio = data.getStringExtra("bio");
                    bioInput.setText(bio);
                    break;

                case REQUEST_EMAIL:
                    // Setting the cached profile to unverified lets a later email click fetch
                    // again and reopen the editor. userProfile is set here because the email
                    // editor is only opened from a loaded profile.
                    userProfile.isEmailVerified = false;
                    break;

                case REQUEST_PHONE:
                    // A phone change does not set dirty, so it alone leaves the save action to
                    // just finish. The code is given a "+" if missing, e.g. "852" shows as "+852
                    // 12345678   ".
                    phoneAreaCodeText = data.getStringExtra("phoneCode");
                    if (phoneAreaCodeText.indexOf("+") == -1) {
                        phoneAreaCodeText = "+" + phoneAreaCodeText;
                    }
                    phoneNum = data.getStringExtra("phoneNum");
                    phoneAreaCodeId = data.getIntExtra("phoneAreaCodeId", -1);
                    phoneText.setText(phoneAreaCodeText + " " + phoneNum + "   ");
                    rootView.findViewById(R.id.phone_hint).setVisibility(View.VISIBLE);
                    phoneText.setTextColor(getResources().getColor(R.color.dgy));
                    phoneOk.setVisibility(View.VISIBLE);
                    phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_edit_s, 0);
                    break;

                case REQUEST_USERNAME:
                    // Marks the activity result OK at once, so the caller sees the username change
                    // even if the user leaves without saving.
                    getActivity().setResult(Activity.RESULT_OK);
                    // The cached profile is updated to match the change, and the edit icon is
                    // removed from the field.
                    userProfile.isUsernameEditable = false;
                    userProfile.isUsernameEditedByUser = true;
                    userNameText.setText(data.getStringExtra("name"));
                    userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    userNameOk.setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.user_name_hint).setVisibility(View.VISIBLE);
                    new SnackbarBuilder(getContext(), rootView).show(Snackbar.LENGTH_LONG, getString(R.string.myor_changed_username_successful_toast), R.drawable.success_toast_icon);
                    break;
            }
        }
    }

    /**
     * The email, phone and username clicks fetch the profile first, and onProfileLoaded decides
     * whether to open the editor. Birth and prefix clicks only open their spinner popups.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.email_input_layout_bg:
                // A null profile means none has loaded yet, so a fetch is made; a cached verified
                // email skips the fetch.
                if (userProfile == null || !userProfile.isEmailVerified) {
                    loadProfile(AuthStore.getOAuthSSOUserID(), true, false, false);
                }
                break;

            case R.id.phone_input_layout_bg:
                loadProfile(AuthStore.getOAuthSSOUserID(), false, false, false);
                break;

            case R.id.birth_input_layout_bg:
                // The adapter is attached on first use, so the spinner shows no selection until
                // opened or filled from the profile.
                if (birthSpinner.getAdapter() == null) {
                    birthSpinner.setAdapter(new SpinnerTextAdapter(getContext(), birthdayOptions));
                }
                birthSpinner.performClick();
                break;

            case R.id.prefix_input_layout:
                prefixSpinner.performClick();
                break;

            case R.id.user_name_input_layout_bg:
                loadProfile(AuthStore.getOAuthSSOUserID(), false, false, true);
                break;
        }
    }

    private void openEmailEditor() {
        Intent intent = new Intent(getActivity(), EditProfileEmailActivity.class);
        // Passes the current email and the region id held in mRegionID.
        intent.putExtra("email", email);

        intent.putExtra("regionId", mRegionID);
        startActivityForResult(intent, REQUEST_EMAIL);
    }

    private void openPhoneEditor() {
        Intent intent = new Intent(getActivity(), EditProfilePhoneActivity.class);
        intent.putExtra("phoneAreaCodeId", phoneAreaCodeId);
        // Code and number are added only when non-empty, so the editor receives no empty extras.
        if (!StringUtils.isEmpty(phoneAreaCodeText)) {
            intent.putExtra("phoneCode", "+" + phoneAreaCodeText);
        }
        if (!StringUtils.isEmpty(phoneNum)) {
            intent.putExtra("phoneNum", phoneNum);
        }

        // The visible username hint marks that userNameText holds a real username rather than the
        // placeholder.
        if (rootView.findViewById(R.id.user_name_hint).getVisibility() == View.VISIBLE) {
            intent.putExtra("userName", userNameText.getText().toString());
        }
        intent.putExtra("regionId", mRegionID);
        startActivityForResult(intent, REQUEST_PHONE);
    }

    private void openUserNameEditor() {
        Intent intent = new Intent(getActivity(), EditProfileUserNameActivity.class);
        if (rootView.findViewById(R.id.user_name_hint).getVisibility() == View.VISIBLE) {
            intent.putExtra("name", userNameText.getText().toString());
        }
        startActivityForResult(intent, REQUEST_USERNAME);
    }

    /**
     * Posts the four in-place fields as strings, e.g. title 2 and no birth range give "usertitle"
     * "2" and "bornyearrangeid" "-1". If a put throws, the error is logged and whatever was
     * already put is still sent.
     */
    private void saveProfile() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bio", bioInput.getText().toString());
            jsonObject.put("fullname", fullNameInput.getText().toString());
            jsonObject.put("usertitle", userTitle + "");
            jsonObject.put("bornyearrangeid", birthYearId + "");
        } catch (Exception e) {
            Log.e("Error", e);
        }

        // The loading dialog is dismissed in both callbacks, but only while the fragment is still
        // active.
        showLoadingDialog(false);
        // An empty register country is sent when no profile has been loaded yet.
        UserPrefManager.getInstance().updateUserInfo(jsonObject.toString(), mCountryId, userProfile != null ? userProfile.getRegisterCountry() : "", new IResponseHandler<UserProfileModel>() {
            @Override
            public void onSuccess(int id, int requestCode, byte[] data, UserProfileModel result) {
                if (isActive()) {
                    dirty = false;
                    dismissLoadingDialog();

                    if (getArguments() != null && getArguments().getBoolean("isRegister", false)) {
                        Toast.makeText(getContext(), getString(R.string.registration_exp_sms_verify_successful), Toast.LENGTH_LONG).show();
                    }

                    // Stores the parsed profile together with the raw response body as a string.
                    ProfileStore.saveUserDetail(getActivity(), result, new String(data));

                    ((NorviTixApplication) NorviTixApplication.obtainInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAnalytics().updateGtmUserContext(getActivity());

                    // Registration ends by restarting the home activity. A normal edit returns the
                    // saved bio to the caller and closes.
                    if (getArguments() != null && getArguments().getBoolean("isRegister", false)) {
                        ((NorviTixApplication) NorviTixApplication.obtainInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAnalytics().notifyGtmRegistrationCompleted(false);
                        ((NorviTixSuperActivity) getActivity()).restartHomeActivity();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("bio", result.getAbout());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(int id, int requestCode, Exception reason, UserProfileModel result) {
                if (isActive()) {
                    dismissLoadingDialog();

                    // id -1 shows the no-network message. 473 puts an error on the full-name field
                    // and focuses it, and the name watcher clears that error. Any other id is
                    // shown inside the generic API error message.
                    if (id == -1) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                    } else if (id == 473) {
                        fullNameLayout.setError(getString(R.string.http_status_code_473));
                        fullNameLayout.setErrorEnabled(true);
                        fullNameInput.requestFocus();
                        fullNameInput.setFocusableInTouchMode(true);
                        fullNameInput.setFocusable(true);
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, id), R.drawable.common_toast_error);
                    }

                }
            }
        }, EditProfileFragment.this);
    }

    /**
     * Fetches the profile, then performs one action chosen by the flags, checked in this order:
     * fillAll, openEmail, openUserName, else the phone path. Every call also refreshes the email,
     * phone and check-icon state.
     */
    public void loadProfile(String userId, final boolean openEmail, final boolean fillAll, final boolean openUserName) {
        new ResetPasswordFlow(getNorviTixSuperActivity(), mCountryId, userId, new ResetPasswordFlow.ResetPasswordCallback() {
            @Override
            public void onCallback(UserProfileModel profile) {
                onProfileLoaded(profile);
            }

            public void onProfileLoaded(final UserProfileModel profile) {
                // Results arriving after the fragment is no longer active are dropped, so no
                // detached views are touched.
                if (!isActive()) return;

                userProfile = profile;
                if (!StringUtils.isEmpty(profile.getEmail())) {
                    emailText.setText(profile.getEmail());
                    rootView.findViewById(R.id.email_hint).setVisibility(View.VISIBLE);
                    emailText.setTextColor(getResources().getColor(R.color.dgy));
                    email = profile.getEmail();
                }
                if (!StringUtils.isEmpty(profile.getPhone())) {
                    StringBuilder phone = new StringBuilder();
                    // An area code of 0 means none. Otherwise the first entry in the region list
                    // with the same code supplies the id, and without a match the previous id is
                    // kept.
                    if (profile.getPhoneAreaCode() != 0) {
                        phoneAreaCodeText = "" + profile.getPhoneAreaCode();
                        phone.append("+").append(profile.getPhoneAreaCode()).append(" ");
                        List<PhoneAreaModel> phoneAreaModels = RegionManager.getInstance(getActivity().getApplicationContext()).getPhoneAreaList();
                        if (phoneAreaModels != null) {
                            for (PhoneAreaModel phoneAreaModel : phoneAreaModels) {
                                if (phoneAreaModel.phoneAreaCode == profile.getPhoneAreaCode()) {
                                    phoneAreaCodeId = phoneAreaModel.phoneAreaCodeId;
                                    break;
                                }
                            }
                        }
                    }
                    phoneNum = profile.getPhone();
                    phone.append(profile.getPhone()).append("   ");

                    phoneText.setText(phone.toString());
                    rootView.findViewById(R.id.phone_hint).setVisibility(View.VISIBLE);
                    phoneText.setTextColor(getResources().getColor(R.color.dgy));
                    phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_edit_s, 0);
                    phoneOk.setVisibility(View.VISIBLE);
                }

                if (fillAll) {

                    if (!StringUtils.isEmpty(userProfile.getAbout())) {
                        bioInput.setText(userProfile.getAbout());
                    }

                    // The full name is filled only into an empty field, so text the user already
                    // typed is kept.
                    if (StringUtils.isEmpty(fullNameInput.getText().toString()) && !StringUtils.isEmpty(profile.getFullname())) {
                        fullNameInput.setText(profile.getFullname());
                        fullNameLayout.setHint(getString(R.string.register_fullname));
                    }

                    if (!StringUtils.isEmpty(profile.getUsername())) {
                        userNameText.setText(profile.getUsername());
                        rootView.findViewById(R.id.user_name_hint).setVisibility(View.VISIBLE);
                        userNameText.setTextColor(getResources().getColor(R.color.dgy));
                        if (profile.isUsernameEditable)
                            userNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_edit_s, 0);
                    }
                    // Clears the dirty state caused by the setText calls above, so loaded values
                    // alone never trigger a save.
                    dirty = false;

                    prefixText.setTextAppearance(getContext(), R.style.DGY13N);
                    prefixText.setPadding(0, (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(8)}, -1099337556, 1099337559, 8), 0, 0);
                    // For a title of 3, userTitle becomes 3 and position 2 is selected, so the
                    // listener compares 3 with 3 and keeps dirty clear. Titles beyond the
                    // appellations array keep the number but leave the spinner as it was.
                    if (userProfile.getUserTitle() > 0) {
                        userTitle = userProfile.getUserTitle();
                        if (userProfile.getUserTitle() - 1 >= 0 && userProfile.getUserTitle() - 1 < appellations.length) {
                            prefixSpinner.setSelection(userTitle - 1);
                        }
                    } else {
                        // A title of 0 or below falls back to the second entry, matching the
                        // default in loadData.
                        prefixSpinner.setSelection(1);
                        userTitle = 2;
                    }

                    birthText.setTextAppearance(getContext(), R.style.DGY13N);
                    birthText.setPadding(0, (Integer) CommonUtils.dispatch(new Object[]{getContext(), Integer.valueOf(8)}, -1099337556, 1099337559, 8), 0, 0);
                    // birthYearId is set before the selection, so the listener sees an equal id
                    // and does not mark dirty. An age id with no matching entry is still kept, but
                    // the spinner stays empty.
                    if (userProfile.getAgeId() > 0) {
                        birthYearId = userProfile.getAgeId();
                        for (int i = 0; i < birthdayIds.length; i++) {
                            if (userProfile.getAgeId() == birthdayIds[i]) {
                                if (birthSpinner.getAdapter() == null) {
                                    birthSpinner.setAdapter(new SpinnerTextAdapter(getContext(), birthdayOptions));
                                }
                                birthSpinner.setSelection(i);
                            }
                        }
                    }

                } else if (openEmail) {
                    // Only an unverified email opens the editor; a verified one is left as it is.
                    if (!profile.isEmailVerified) {
                        openEmailEditor();
                    }
                } else if (openUserName) {
                    if (profile.isUsernameEditable) {
                        openUserNameEditor();
                    }
                } else {
                    // When a phone number already exists, a confirm dialog asks before replacing
                    // it, and its positive button opens the editor. commitAllowingStateLoss lets
                    // the dialog be added even if this asynchronous callback arrives after state
                    // has been saved.
                    if (profile.getPhoneConfirmStatus() != PhoneConfirmStatusEnum.NoPhoneInput.value()) {
                        CommonConfirmDialogFragment fragment = new CommonConfirmDialogFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("message", getString(R.string.personal_info_replace_existing_number_dialog));
                        fragment.setArguments(bundle);
                        fragment.setPositiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openPhoneEditor();
                            }
                        });

                        getActivity().getSupportFragmentManager().beginTransaction().add(fragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
                    } else {
                        openPhoneEditor();
                    }
                }

                // Check icons follow the fetched flags. This can hide the phone check set earlier
                // whenever the confirm status is not active.
                if (profile.isEmailVerified) {
                    emailOk.setVisibility(View.VISIBLE);
                } else {
                    emailOk.setVisibility(View.GONE);
                }

                if (profile.getPhoneConfirmStatus() == PhoneConfirmStatusEnum.active.value()) {
                    phoneOk.setVisibility(View.VISIBLE);
                    phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_edit_s, 0);
                } else {
                    phoneOk.setVisibility(View.GONE);
                }

                if (profile.isUsernameEditedByUser) {
                    userNameOk.setVisibility(View.VISIBLE);
                } else {
                    userNameOk.setVisibility(View.GONE);
                }
            }

        }, false).fetchUserProfile();
    }

    public boolean isDirty() {
        return dirty;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_edit_profile;
    }
}
