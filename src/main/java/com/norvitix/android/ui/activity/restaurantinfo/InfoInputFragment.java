/*
 * A single text field for editing one restaurant detail. The argument type picks the hint, the
 * argument content pre-fills the field, and the soft keyboard is raised during setup. The host
 * reads the edited value back through getInputText, which needs initView to have run first.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public class InfoInputFragment extends NorviTixSuperFragment {

    private int infoType;
    private String infoContent;
    private EditText inputField;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_select_input;
    }

    @Override
    public void initView() {
        // Without arguments the type stays 0, which gives an empty hint, and the field starts
        // blank.
        if (getArguments() != null) {
            infoType = getArguments().getInt("mInfoType");
            infoContent = getArguments().getString("mInfoContent");
        }

        inputField = (EditText) rootView.findViewById(R.id.et_input);
        inputField.setHint(getHintForType(infoType));

        if (!TextUtils.isEmpty(infoContent)) {
            inputField.setText(infoContent);
        }

        setKeyboardVisible(true);
    }

    @Override
    public void loadData() {

    }

    public String getInputText() {
        return inputField.getText().toString();
    }

    private String getHintForType(int type) {
        // Types 1, 6 and 8 have hints, and any other type gets an empty string.
        switch (type) {
            case 1:
                return getString(R.string.reportpoi_input_address);
            case 6:
                return getString(R.string.reportpoi_input_openinghours);
            case 8:
                return getString(R.string.reportpoi_input_others_info);
            default:
                return "";
        }
    }

    private void setKeyboardVisible(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isKeyboardActive = imm.isActive();
        if (visible) {
            // Toggles only when the input method manager reports no active input, so a keyboard
            // that is already up is not closed by the toggle.
            if (!isKeyboardActive) {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            if (!visible && isKeyboardActive) {
                imm.hideSoftInputFromInputMethod(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
