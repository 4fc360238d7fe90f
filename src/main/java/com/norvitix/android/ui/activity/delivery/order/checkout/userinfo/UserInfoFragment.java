/*
 * Collects and checks the customer's first name, last name, phone number and email on a checkout
 * step, then stores them in the shared order state before handing off to the base checkout flow.
 * loadData fills the phone prefix from the region and pre-fills the fields from the user model
 * held by OrderManager, falling back to ProfileStore for email and phone. When booking,
 * validateFields shows or hides one error view per field and derives its answer from those views.
 * onBook then either closes the screen unchanged in edit mode or writes all five values into the
 * model and calls the base onBook.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.userinfo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.foodpanda.FPUserModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.delivery.order.checkout.CheckoutBaseFragment;
import com.norvitix.android.ui.activity.widget.tmWidget.BookingButton;

import unnamed.FormatUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

public class UserInfoFragment extends CheckoutBaseFragment {
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText phoneEdit;
    private TextView emailView;
    private TextView countryCodeView;
    /**
     * The visibility of these four error views is the validation state itself: validateFields sets
     * each to VISIBLE or GONE and then reads them back to decide the result.
     */
    private View firstNameErrorView;
    private View lastNameErrorView;
    private View phoneErrorView;
    private View emailErrorView;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView() {
        orderButton = (BookingButton) rootView.findViewById(R.id.order_button);
        firstNameEdit = (EditText) rootView.findViewById(R.id.user_info_first_name);
        lastNameEdit = (EditText) rootView.findViewById(R.id.user_info_last_name);
        phoneEdit = (EditText) rootView.findViewById(R.id.user_info_phone_number);
        emailView = (TextView) rootView.findViewById(R.id.user_info_email);
        countryCodeView = (TextView) rootView.findViewById(R.id.user_info_phone_country_code);

        firstNameErrorView = rootView.findViewById(R.id.user_info_first_name_error);
        lastNameErrorView = rootView.findViewById(R.id.user_info_last_name_error);
        phoneErrorView = rootView.findViewById(R.id.user_info_phone_number_error);
        emailErrorView = rootView.findViewById(R.id.user_info_email_error);
        // Touching the background hides the keyboard. Returning false leaves the touch unconsumed
        // so normal handling still happens.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputMethod(v);
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // The prefix comes from the region's own phoneAreaCode when it is positive. Otherwise
        // libphonenumber maps the upper-cased region code to a calling code, and an unknown region
        // gives 0, shown as "+0". If the region code is empty, the prefix text is left unchanged.
        if (RegionManager.getInstance(getContext()).getRegion(mRegionID) != null &&
                RegionManager.getInstance(getContext()).getRegion(mRegionID).phoneAreaCode > 0) {
            countryCodeView.setText(String.format("+%d", RegionManager.getInstance(getContext()).getRegion(mRegionID).phoneAreaCode));
        } else {
            String regionCode = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionCode(mRegionID);
            if (!StringUtils.isEmpty(regionCode)) {
                countryCodeView.setText(String.format("+%d",
                        PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode.toUpperCase())));
            }
        }
        loadProfile(false);
        // With stored data, each non-empty field is copied into its view and empty ones leave the
        // view alone. Without data, only email and phone are filled, from or_email and or_phone or
        // else from the saved profile, and the name fields stay as the layout set them.
        if (OrderManager.getInstance().getFPUserModel() != null) {
            if (OrderManager.getInstance().getFPUserModel().data != null) {
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.first_name)) {
                    firstNameEdit.setText(OrderManager.getInstance().getFPUserModel().data.first_name);
                }
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.last_name)) {
                    lastNameEdit.setText(OrderManager.getInstance().getFPUserModel().data.last_name);
                }
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.mobile_number)) {
                    phoneEdit.setText(OrderManager.getInstance().getFPUserModel().data.mobile_number);
                }
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.email)) {
                    emailView.setText(OrderManager.getInstance().getFPUserModel().data.email);
                }
            } else {
                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().or_email)) {
                    emailView.setText(OrderManager.getInstance().getFPUserModel().or_email);
                } else {
                    emailView.setText(ProfileStore.getEmail());
                }

                if (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().or_phone)) {
                    phoneEdit.setText(OrderManager.getInstance().getFPUserModel().or_phone);
                } else {
                    phoneEdit.setText(ProfileStore.getPhone());
                }
            }
        }
    }

    /**
     * True only when stored data exists and at least one non-empty stored value differs from what
     * is on screen. An empty stored value never counts as a change. The country code is compared
     * with the prefix text, such as "+65", which is the same text onBook stores, so an unchanged
     * round trip compares equal.
     */
    protected boolean isFormChanged() {
        return OrderManager.getInstance().getFPUserModel() != null &&
                OrderManager.getInstance().getFPUserModel().data != null &&
                ((!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.first_name) && !OrderManager.getInstance().getFPUserModel().data.first_name.equals(firstNameEdit.getText().toString())) ||
                        (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.last_name) && !OrderManager.getInstance().getFPUserModel().data.last_name.equals(lastNameEdit.getText().toString())) ||
                        (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.mobile_number) && !OrderManager.getInstance().getFPUserModel().data.mobile_number.equals(phoneEdit.getText().toString())) ||
                        (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.mobile_country_code) && !OrderManager.getInstance().getFPUserModel().data.mobile_country_code.equals(countryCodeView.getText().toString())) ||
                        (!StringUtils.isEmpty(OrderManager.getInstance().getFPUserModel().data.email) && !OrderManager.getInstance().getFPUserModel().data.email.equals(emailView.getText().toString())));
    }

    /**
     * Runs under the fragment's own lock. Validation comes first so error views are updated before
     * anything is saved.
     */
    @Override
    public void onBook(BookingButton.Status status) {
        synchronized (this) {
            if (validateFields()) {
                // In edit mode with nothing changed, the screen closes without writing to the
                // model or calling the base booking step.
                if (Mode.Edit == mode && !isFormChanged()) {
                    showLoadingView(View.VISIBLE);
                    getActivity().finish();
                } else {
                    // The model and its data block are created on demand so the five assignments
                    // below never meet a null. The base onBook runs only after they are written.
                    if (OrderManager.getInstance().getFPUserModel() == null) {
                        OrderManager.getInstance().setFPUserModel(new FPUserModel());
                    }
                    if (OrderManager.getInstance().getFPUserModel().data == null) {
                        OrderManager.getInstance().getFPUserModel().data = new FPUserModel.Data();
                    }
                    OrderManager.getInstance().getFPUserModel().data.first_name = firstNameEdit.getText().toString();
                    OrderManager.getInstance().getFPUserModel().data.last_name = lastNameEdit.getText().toString();
                    OrderManager.getInstance().getFPUserModel().data.mobile_number = phoneEdit.getText().toString();
                    OrderManager.getInstance().getFPUserModel().data.mobile_country_code = countryCodeView.getText().toString();
                    OrderManager.getInstance().getFPUserModel().data.email = emailView.getText().toString();
                    super.onBook(status);
                }
            } else {
                // On failed validation the keyboard is hidden so the newly shown error views are
                // not covered.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Every check runs, even after one fails, so all errors appear together. A single pass turns
     * each error view on or off.
     */
    private boolean validateFields() {
        boolean rtn = false;
        if (StringUtils.isEmpty(firstNameEdit.getText().toString())) {
            firstNameErrorView.setVisibility(View.VISIBLE);
        } else {
            firstNameErrorView.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(lastNameEdit.getText().toString())) {
            lastNameErrorView.setVisibility(View.VISIBLE);
        } else {
            lastNameErrorView.setVisibility(View.GONE);
        }
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // The phone is parsed against the current region code. A null region code or an
            // unparseable number throws, and the catch treats that as invalid.
            String regionCode = RegionManager.getInstance(getActivity().getApplicationContext()).getRegionCode(mRegionID);
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phoneEdit.getText().toString(), regionCode.toUpperCase());
            boolean isValid = phoneUtil.isValidNumber(phoneNumber);
            if (!isValid) {
                phoneErrorView.setVisibility(View.VISIBLE);
            } else {
                phoneErrorView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // a number that cannot be parsed counts as invalid
            phoneErrorView.setVisibility(View.VISIBLE);
        }
        // Emptiness is checked on the raw text, while the format check uses the trimmed text.
        if (StringUtils.isEmpty(emailView.getText().toString()) || !FormatUtils.isEmailAddress(emailView.getText().toString().trim())) {
            emailErrorView.setVisibility(View.VISIBLE);
        } else {
            emailErrorView.setVisibility(View.GONE);
        }
        // Passes only when all four error views ended up GONE in this call.
        if (firstNameErrorView.getVisibility() == View.GONE && lastNameErrorView.getVisibility() == View.GONE
                && phoneErrorView.getVisibility() == View.GONE && emailErrorView.getVisibility() == View.GONE) {
            rtn = true;
        }
        return rtn;
    }
}
