/*
 * Shows a contact form with name, email, a contact type picked from a server-supplied list, and
 * message content, and sends it through ContactUsManager. Fields are prefilled from the signed-in
 * profile in initView or from fragment arguments in loadData. loadData also fetches the type list
 * into metaDataList and typeNames, which showTypePicker later reads. Each field is checked when it
 * loses focus and again, all together, when the submit menu item is pressed, and only a fully
 * valid form is sent. A successful send finishes the host activity with RESULT_OK, while a failed
 * send shows a snackbar and keeps the form.
 */
package com.norvitix.android.ui.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.ContactUsManager;
import com.norvitix.android.network.models.ContactusMetaData;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import unnamed.FormatUtils;
import unnamed.SnackbarBuilder;
import unnamed.StringUtils;

/**
 * Contact us form fragment.
 */

public class ContactUsFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK can replace
     * the type label text.
     */
    private static final int REQUEST_CONTENT = 1244;
    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;
    private View typeDivider;
    private RelativeLayout cuisineLayout;
    private LinearLayout typeErrorLayout;
    private TextInputLayout contentLayout;
    private TextView typeNameText;
    private TextView typeText;
    /**
     * Type list from the last successful metadata response; stays null until then, and
     * showTypePicker shows nothing while it is null or empty.
     */
    private List<ContactusMetaData> metaDataList;
    private AlertDialog typeDialog;
    /**
     * Localized display names, appended one per metadata entry in list order on each successful
     * load; the dialog adapter shows this list, and showTypePicker looks up the current label in
     * it to preselect a row.
     */
    private final ArrayList<String> typeNames = new ArrayList<>();
    /**
     * Server type id sent as the "type" parameter; set from the typeId argument on load or from a
     * dialog pick, and left at 0 when neither happens.
     */
    private int selectedType;

    @Override
    public void initView() {
        setHasOptionsMenu(true);

        nameLayout = (TextInputLayout) rootView.findViewById(R.id.layout_contact_name);
        emailLayout = (TextInputLayout) rootView.findViewById(R.id.layout_contact_email);
        contentLayout = (TextInputLayout) rootView.findViewById(R.id.layout_contact_suggestion);
        cuisineLayout = (RelativeLayout) rootView.findViewById(R.id.linear_cuisine);
        typeNameText = (TextView) rootView.findViewById(R.id.contact_type_name);
        typeText = (TextView) rootView.findViewById(R.id.contact_type);
        typeDivider = rootView.findViewById(R.id.type_divider);
        typeErrorLayout = (LinearLayout) rootView.findViewById(R.id.type_error_layout);

        // Signed-in users get name (full name, falling back to username when empty) and email from
        // the profile, with the caret at the end of each text; guests start with focus and the
        // keyboard on the empty name field.
        if(!AuthStore.getIsGuest()) {
            nameLayout.getEditText().setText(StringUtils.isEmpty(ProfileStore.getUserFullname()) ? ProfileStore.getUsername() : ProfileStore.getUserFullname());
            nameLayout.getEditText().setSelection(nameLayout.getEditText().getText().toString().length());
            // The caret stays hidden on the prefilled name until the user touches the field; the
            // touch listener below turns it back on.
            nameLayout.getEditText().setCursorVisible(false);
            emailLayout.getEditText().setText(ProfileStore.getEmail());
            emailLayout.getEditText().setSelection(emailLayout.getEditText().getText().toString().length());
        }else {
            nameLayout.getEditText().setFocusable(true);
            nameLayout.getEditText().setFocusableInTouchMode(true);
            nameLayout.getEditText().requestFocus();
            // Both the window soft-input state and an explicit forced show are used so the
            // keyboard comes up for the focused name field.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(nameLayout.getEditText(),
                    InputMethodManager.SHOW_FORCED);
        }

        attachListeners();

        nameLayout.getEditText().setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only ACTION_DOWN matters; returning false leaves the event unconsumed so the
                // EditText still handles focus and caret placement.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    nameLayout.getEditText().setCursorVisible(true);
                }
                return false;
            }
        });

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the submit action whose selection is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_submit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_submit) {
            submitContact();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void loadData() {
        // Non-empty dinerName, email and content arguments overwrite the matching field text; a
        // typeId argument is kept for matching once the type list arrives.
        final Bundle args = getArguments();
        if(args != null) {

            if (!TextUtils.isEmpty(args.getString("dinerName"))) {
                nameLayout.getEditText().setText(args.getString("dinerName"));
            }
            if (!TextUtils.isEmpty(args.getString("email"))) {
                emailLayout.getEditText().setText(args.getString("email"));
            }
            if (!TextUtils.isEmpty(args.getString("content"))) {
                contentLayout.getEditText().setText(args.getString("content"));
            }
        }

        // The loading view stays up until a usable list arrives; any failure or unusable response
        // calls loadData again, which re-applies the arguments and sends a fresh request.
        showLoadingView(View.VISIBLE);
        ContactUsManager.getInstance().getContactMetaData(String.valueOf(mRegionID), new IResponseHandler<List<ContactusMetaData>>() {
            @Override
            public void onFailure(int statusCode, int headerLength, Exception exception, List<ContactusMetaData> contactusMetaDataList) {
                // Callbacks can arrive after the fragment is gone, so each one does nothing unless
                // isActive is true.
                if(isActive()) {
                    loadData();
                }
            }

            @Override
            public void onSuccess(int statusCode, int headerLength, byte[] responseBody, List<ContactusMetaData> contactusMetaDataList) {
                if (isActive()) {
                    // Only HTTP 200 or 304 with a non-null list is accepted; for example a 500, or
                    // a 200 with a null list, goes to the else branch and retries.
                    if ((statusCode == HttpsURLConnection.HTTP_OK || statusCode == HttpsURLConnection.HTTP_NOT_MODIFIED) && contactusMetaDataList != null) {
                        metaDataList = contactusMetaDataList;
                        for(ContactusMetaData data : metaDataList) {
                            // The display name is the nameLangDict entry under the language key
                            // from the string resources, the same key sent as "language" on
                            // submit.
                            typeNames.add(data.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                            // Default -1 means no preselection: with typeId 3, only the entry
                            // whose type is 3 sets selectedType and the label; if none matches,
                            // the label stays empty and validation will flag the type.
                            if(args != null && args.getInt("typeId", -1) != -1 && data.type == args.getInt("typeId", -1)) {
                                selectedType = data.type;
                                String typeNameString = data.nameLangDict.get(getString(R.string.name_lang_dict_key));
                                // The first view passed, typeText, receives the name and is what
                                // validateType and showTypePicker read; typeNameText is only
                                // restyled.
                                updateTypeLabel(typeText, typeNameText, typeNameString);
                            }
                        }
                        showLoadingView(View.GONE);
                    } else {
                        loadData();
                    }
                }
            }
        });
    }

    private void attachListeners() {
        // Tapping the type row opens the picker through onClick.
        rootView.findViewById(R.id.linear_cuisine).setOnClickListener(this);
        // Name, email and content are each validated as soon as they lose focus, so errors show
        // before submit.
        nameLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    validateName();
                }
            }
        });
        emailLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    validateEmail();
                }
            }
        });
        // Focus landing on the type row is turned into a click, so keyboard navigation opens the
        // picker the same way a tap does.
        cuisineLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    cuisineLayout.performClick();
                }

            }
        });
        contentLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    validateContent();
                }
            }
        });

        emailLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the email keyboard hides the keyboard and opens the type picker;
                // returning false leaves the action unconsumed so the default Next handling still
                // runs.
                if(actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideInputMethod(emailLayout);

                    cuisineLayout.performClick();
                }
                return false;
            }
        });

    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_cuisine) {
            // Opening the picker clears any earlier type error by swapping the error row back for
            // the divider; validateType does the reverse.
            typeDivider.setVisibility(View.VISIBLE);
            typeErrorLayout.setVisibility(View.GONE);
            showTypePicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the type label text only for this request code with RESULT_OK and a non-empty
        // CONTENT_KEY extra.
        if (requestCode == REQUEST_CONTENT && resultCode == Activity.RESULT_OK) {
            String newContent = data.getStringExtra("CONTENT_KEY");
            if (!StringUtils.isEmpty(newContent)) {
                typeText.setText(newContent);
            }
        }
    }

    /**
     * Empty text hides the caption view and sets the other view to 16dp; otherwise the other view
     * shrinks to 13dp in the dgy color and the caption view shows the text.
     */
    private void updateTypeLabel(TextView typecaptionTextView, TextView typeview, String text) {
        if (TextUtils.isEmpty(text)) {
            typecaptionTextView.setVisibility(View.GONE);
            typeview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            typeview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            typeview.setTextColor(ContextCompat.getColor(getActivity(), R.color.dgy));
            typecaptionTextView.setVisibility(View.VISIBLE);
            typecaptionTextView.setText(text);
        }
    }

    private void showTypePicker() {
        if(!isActive()) {
            return;
        }
        // A dialog still showing is dismissed first so only one picker is open; with no type list
        // yet, nothing is shown.
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }
        if(metaDataList == null || metaDataList.size() == 0) {
            return;
        }
        final ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_single_choice, typeNames);

        // Preselects the row whose name equals the current label; -1, from an empty label or a
        // name not in typeNames, leaves every row unchecked.
        int typeIndex = -1;
        if (!StringUtils.isEmpty(typeText.getText().toString())) {
            typeIndex = typeNames.indexOf(typeText.getText().toString());
        }
        typeDialog = new AlertDialog.Builder(getActivity())
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setSingleChoiceItems(adapter, typeIndex, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The dialog position indexes metaDataList directly, relying on typeNames
                        // having been built from it in the same order.
                        selectedType = metaDataList.get(which).type;
                        // This local name shadows the typeText field, which is why the next line
                        // reaches the field through ContactUsFragment.this.
                        String typeText = (String) adapter.getItem(which);
                        updateTypeLabel(ContactUsFragment.this.typeText, typeNameText, typeText);
                        validateType();
                        typeDialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Runs on every dismissal, whether from a pick or a cancel, moving focus
                        // on to the content field.
                        contentLayout.getEditText().requestFocus();
                    }
                })
                .create();

        typeDialog.show();
    }

    private boolean validateForm() {
        boolean isValidate = true;
        // Each validateX call sits before && isValidate so it always runs and sets its own error
        // even after an earlier field failed; with an empty name and a bad email, both fields show
        // errors at once.
        isValidate = nameLayout.getEditText().getText().toString().length() > 0;
        isValidate = emailLayout.getEditText().getText().toString().length() > 0 && isValidate;
        isValidate = typeText.getText().toString().length() > 0 && isValidate;
        isValidate = contentLayout.getEditText().getText().toString().length() > 0 && isValidate;

        isValidate = validateName() && isValidate;
        isValidate = validateEmail() && isValidate;
        isValidate = validateType() && isValidate;
        isValidate = validateContent() && isValidate;
        return isValidate;
    }

    private boolean validateName() {
        boolean isValidate = true;
        // The same required message is used for every empty field.
        if (StringUtils.isEmpty(nameLayout.getEditText().getText().toString())) {
            isValidate = false;
            nameLayout.setErrorEnabled(true);
            nameLayout.setError(getString(R.string.login_required));
        } else {
            nameLayout.setErrorEnabled(false);
        }
        return isValidate;
    }

    private boolean validateEmail() {
        boolean isValidate = true;
        // An empty email gets the "required" message; a non-empty email that fails FormatUtils.isEmailAddress
        // gets the invalid-email message.
        String errorString = "";
        if (StringUtils.isEmpty(emailLayout.getEditText().getText().toString())) {
            isValidate = false;
            errorString = getString(R.string.login_required);
        } else if (!FormatUtils.isEmailAddress(emailLayout.getEditText().getText().toString())) {
            isValidate = false;
            errorString = getString(R.string.register_alert_invalid_email);
        }
        if (isValidate) {
            emailLayout.setErrorEnabled(false);
        } else {
            emailLayout.setErrorEnabled(true);
            emailLayout.setError(errorString);
        }
        return isValidate;
    }

    private boolean validateContent() {
        boolean isValidate = true;
        if (StringUtils.isEmpty(contentLayout.getEditText().getText().toString())) {
            isValidate = false;
            contentLayout.setErrorEnabled(true);
            contentLayout.setError(getString(R.string.login_required));
        } else {
            contentLayout.setErrorEnabled(false);
        }
        return isValidate;
    }

    /**
     * A missing type is shown by hiding the divider and showing the error row; a valid type
     * changes nothing here, and the row is reset only by onClick.
     */
    private boolean validateType() {
        boolean isValidate = true;
        if (StringUtils.isEmpty(typeText.getText().toString())) {
            isValidate = false;
            typeDivider.setVisibility(View.GONE);
            typeErrorLayout.setVisibility(View.VISIBLE);
        }
        return isValidate;
    }

    private void submitContact() {

        // Invalid forms stop here with field errors shown and no request sent.
        if (!validateForm()) {
            return;
        }
        showLoadingView(View.VISIBLE);
        ContactUsManager.getInstance().sendContactContent(buildRequestParams(), new IResponseHandler<String>() {
            @Override
            public void onFailure(int statusCode, int headerLength, Exception exception, String s) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // -1 and 9999 mean the network could not be reached
                    if (statusCode == -1 || statusCode == 9999) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon);
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, statusCode), R.drawable.common_toast_error);
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, int headerLength, byte[] responseBody, String s) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // Success hands RESULT_OK back to whatever started the activity and closes it.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Shows the reply-soon message for LENGTH_LONG and finishes the activity once the snackbar is
     * dismissed for any reason.
     */
    private void showSuccessSnackbar() {
        new SnackbarBuilder(getContext(), rootView).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                getActivity().finish();
            }
        }).show(Snackbar.LENGTH_LONG, getString(R.string.contactus_we_will_reply_you_soon),
                R.drawable.success_toast_icon);
    }

    /**
     * Collects form values plus device details as string pairs; on Wi-Fi "network" is "WIFI",
     * otherwise "Mobile" with the network type's enum name and the carrier name from
     * TelephonyManager.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", nameLayout.getEditText().getText().toString());
        params.put("email", emailLayout.getEditText().getText().toString());
        params.put("regionId", String.valueOf(mRegionID));
        params.put("type", String.valueOf(selectedType));
        params.put("content", contentLayout.getEditText().getText().toString());

        params.put("language", getString(R.string.name_lang_dict_key));
        params.put("devicemodel", Build.MODEL);
        params.put("osversion", Build.VERSION.RELEASE);
        // osversion and firmwareversion both carry Build.VERSION.RELEASE.
        params.put("firmwareversion", Build.VERSION.RELEASE);
        params.put("appversion", String.valueOf(6191));
        // An exception while reading network details skips the remaining network keys; keys
        // already put stay in the map and the other fields are still sent.
        try {
            if (!DeviceUtil.getNetworkType(getActivity()).equals(DeviceUtil.NetworkType.NetworkTypeWifi)) {
                params.put("network", "Mobile");
                params.put("mobileNetwork", DeviceUtil.getNetworkType(getActivity()).name());
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                params.put("mobileCarrierName", tm.getNetworkOperatorName());
            } else {
                params.put("network", "WIFI");
            }
        } catch (Exception e) {
            // network details are optional
        }

        return params;
    }

    /**
     * Returns text with every case-insensitive occurrence of filter colored, and a null filter
     * yields the text unstyled; matching runs on lowercased copies while spans go on the original
     * text.
     */
    private SpannableString highlightMatches(String text, String filter) {
        if (filter == null)
            return new SpannableString(text);

        filter = filter.toLowerCase();
        String str = text.toLowerCase();
        SpannableString highlighted = new SpannableString(text);

        int startIndex = str.indexOf(filter);
        while (startIndex >= 0) {
            highlighted.setSpan(new ForegroundColorSpan(0xffe54e26), startIndex,
                    startIndex + filter.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Searching again from startIndex + 1 lets overlapping matches count: text "aaa" with
            // filter "aa" gets spans 0–2 and 1–3.
            startIndex = str.indexOf(filter, startIndex + 1);
        }
        return highlighted;
    }

}
