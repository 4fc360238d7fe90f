package com.norvitix.android.ui.activity.takeaway.checkout;
import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.EmenuCheckoutFormDataModel;
import com.norvitix.android.network.models.PhoneAreaModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.ui.activity.base.ChooseOperationDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.VerifyInputDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.DeliveryCodePromptDialogFragment;
import com.norvitix.android.ui.activity.bookingflow.VerifyCodeDialogFragment;
import java.util.ArrayList;
import java.util.List;
import unnamed.BasketHelper;
import unnamed.CheckoutFormDataCache;
import unnamed.ClickableTextHelper;
import unnamed.LinkOpener;
import unnamed.PhoneAreaAdapter;
import unnamed.StringUtils;

/**
 * Checkout form fragment for user to input checkout form
 */
public class CheckoutFormFragment extends NorviTixSuperFragment implements View.OnClickListener,
        View.OnFocusChangeListener {
    public static final int REQUEST_CODE_CHECKOUT = 1110;
    public final static String PHONE_AREA_CODE_KEY = "phone_area_code";
    private static final int DEFAULT_LIMIT = 10000;
    private static final int DELIVERY_PROMPT_REQUEST_CODE = 10010;
    static int sequenceCounter;

    private VerifyCodeDialogFragment verifyCodeDialog;

    public final static String PHONE_AREA_CODE_ID_KEY = "phone_area_code_id";
    public final static String IS_URGENT_ORDER_KEY = "isUrgentOrder";
    public final static String CARD_INFO_MODEL_KEY = "cardInfoModel";
    public final static String CHECKOUT_MODEL_KEY = "checkout_model";
    public final static String DELIVERY_CODE_KEY = "deliveryCode";

    static int sequenceState = 1;

    public static final int OPTION_TWO = 2;
    public static final String TAKEAWAY_PARTY_FOOD_PATH = "takeaway/partyfood";

    TakeAwayCheckOutModel checkOutModel;
    private PoiModel poiModel;

    private TextInputEditText nameInput;
    private View contactDetailsView;
    private View collapsedPhoneView;
    private TextInputEditText phoneInput;
    private AppCompatSpinner phoneAreaSpinner;
    private TextInputEditText specialRequestInput;
    private SwitchCompat cutlerySwitch;
    private SwitchCompat urgentOrderSwitch;
    private TextView ageWarning;
    private TextView tncTextView;

    private int selectedPhoneAreaCode;

    private List<PhoneAreaModel> phoneAreas;

    private PhoneAreaModel selectedPhoneArea;
    private PhoneAreaAdapter phoneAreaAdapter;
    private int pendingRequestCode = -1;
    private boolean pendingSpinnerClick;
    BasketHelper basketHelper;

    private Boolean codeHandledFlag = null;

    Context context;

    /**
     * Populate checkout form information, which is retrieved from
     * the checkout data model
     */
    final void populateCheckoutForm() {
        int i = 2 % 2;
        TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPerson;
        if (checkOutModel != null && checkOutModel.detail != null && checkOutModel.detail.contactPerson != null) {
            contactPerson = checkOutModel.detail.contactPerson;
        } else {
            int counter = sequenceCounter + 33;
            sequenceState = counter % 128;
            int parity = counter % 2;
            contactPerson = null;
        }
        // Cached form data wins over the server's contact person, but only for non-empty fields.
        // If the checkout model has no contact person, the cached one is used as a whole.
        if (CheckoutFormDataCache.getInstance().getFormData() != null) {
            EmenuCheckoutFormDataModel formData = CheckoutFormDataCache.getInstance().getFormData();
            if (CheckoutFormDataCache.getInstance().getFormData().contactPersonModel != null) {
                TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel savedContact = CheckoutFormDataCache.getInstance().getFormData().contactPersonModel;
                if (contactPerson == null) {
                    // This is the cached object itself, not a copy, so the form and the cache
                    // share one contact person from here on.
                    contactPerson = savedContact;
                } else {
                    if (!StringUtils.isEmpty(savedContact.name)) {
                        contactPerson.name = savedContact.name;
                    }
                    if (!StringUtils.isEmpty(savedContact.phone)) {
                        int counter = sequenceState + 83;
                        sequenceCounter = counter % 128;
                        if (counter % 2 != 0) {
                            contactPerson.phone = savedContact.phone;
                            contactPerson.phoneAreaCode = savedContact.phoneAreaCode;
                            contactPerson.phoneAreaCodeId = savedContact.phoneAreaCodeId;
                            throw null;
                        }
                        // Phone, area code and area code id are always taken together, so the
                        // number never pairs with another entry's area.
                        contactPerson.phone = savedContact.phone;
                        contactPerson.phoneAreaCode = savedContact.phoneAreaCode;
                        contactPerson.phoneAreaCodeId = savedContact.phoneAreaCodeId;
                    }
                }
            }
            if (!StringUtils.isEmpty(formData.specialReques)) {
                specialRequestInput.setText(formData.specialReques);
            }
            // Unlike the text fields, both switches are set whenever cached data exists, so a
            // cached false also clears them.
            cutlerySwitch.setChecked(formData.hasCutlery);
            urgentOrderSwitch.setChecked(formData.isUrgentOrder);
        }
        if (contactPerson != null) {
            if (!StringUtils.isEmpty(contactPerson.name)) {
                nameInput.setText(contactPerson.name);
            }
            // With a saved phone the full contact details are shown. Without one, the collapsed
            // phone row is shown instead.
            if (!StringUtils.isEmpty(contactPerson.phone)) {
                int counter = sequenceState + 37;
                sequenceCounter = counter % 128;
                if (counter % 2 != 0) {
                    collapsedPhoneView.setVisibility(82);
                } else {
                    collapsedPhoneView.setVisibility(View.GONE);
                }
                contactDetailsView.setVisibility(View.VISIBLE);
                phoneInput.setText(contactPerson.phone);
                // An id of -1 means no area was saved. The match can only run once the area list
                // has been loaded.
                if (contactPerson.phoneAreaCodeId != -1 && phoneAreas != null) {
                    int areaCounter = sequenceCounter + 63;
                    sequenceState = areaCounter % 128;
                    if (areaCounter % 2 == 0) {
                        phoneAreas.isEmpty();
                        throw null;
                    }
                    if (!phoneAreas.isEmpty()) {
                        // Despite its name, this field holds the phone area code id to match.
                        // initPhoneAreaSelection later reads it to decide whether a default area
                        // is still needed.
                        pendingRequestCode = contactPerson.phoneAreaCodeId;
                        // The first area with a matching id wins. If none matches, the spinner
                        // keeps its previous adapter and selectedPhoneArea its previous value.
                        for (PhoneAreaModel phoneArea : phoneAreas) {
                            if (phoneArea.phoneAreaCodeId == pendingRequestCode) {
                                selectedPhoneArea = phoneArea;
                                selectedPhoneAreaCode = phoneArea.phoneAreaCode;
                                phoneAreaAdapter = new PhoneAreaAdapter(context, phoneAreas);
                                phoneAreaSpinner.setAdapter(phoneAreaAdapter);
                                phoneAreaSpinner.setSelection(phoneAreas.indexOf(phoneArea));
                                break;
                            }
                        }
                    }
                }
            } else {
                collapsedPhoneView.setVisibility(View.VISIBLE);
                contactDetailsView.setVisibility(View.GONE);
            }
        }
        // With areas already loaded, only the selection step is needed; otherwise the list is
        // fetched first.
        if (phoneAreas != null && !phoneAreas.isEmpty()) {
            initPhoneAreaSelection();
        } else {
            loadPhoneAreaCodes();
        }
    }

    private void setupTncLinks() {
        int i = 2 % 2;
        int counter = sequenceCounter + 99;
        sequenceState = counter % 128;
        if (counter % 2 == 0) {
            getActivity();
            throw null;
        }
        FragmentActivity activity = getActivity();
        // When the fragment is detached, the terms text is left without links.
        if (activity == null) {
            int exitCounter = sequenceCounter + 101;
            sequenceState = exitCounter % 128;
            if (exitCounter % 2 == 0) {
                int unused = 91 / 0;
            }
            return;
        }
        // The country is looked up once here and captured by both link spans. poiModel must be
        // non-null at this point.
        CountryModel countryModel = RegionManager.getInstance(activity).getCountry(poiModel.regionId);
        List<ClickableTextHelper.ClickablePart> parts = new ArrayList<>();
        ClickableTextHelper.ClickablePart privacyPart = new ClickableTextHelper.ClickablePart(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The activity is fetched again at click time, since the fragment may have been
                // detached since setup.
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) return;
                // Both URL maps are keyed by the language dictionary key string. A missing map,
                // missing entry or empty URL makes the tap do nothing.
                if (countryModel != null
                        && countryModel.privacyPolicyUrl != null
                        && !StringUtils.isEmpty(countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key))
                )) {
                    LinkOpener.openUrl(hostActivity, countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }, getString(R.string.tablemap_booking_tnc_checkbox_privacy), R.color.dgy);
        parts.add(privacyPart);
        ClickableTextHelper.ClickablePart tncPart = new ClickableTextHelper.ClickablePart(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                FragmentActivity hostActivity = getActivity();
                if (hostActivity == null) return;
                if (countryModel != null
                        && countryModel.takeAwayTncUrl != null
                        && !StringUtils.isEmpty(countryModel.takeAwayTncUrl.get(getString(R.string.name_lang_dict_key)))) {
                    LinkOpener.openUrl(hostActivity, countryModel.takeAwayTncUrl.get(getString(R.string.name_lang_dict_key)));
                }
            }
        }, getString(R.string.tablemap_booking_tnc_checkbox_tnc), R.color.dgy);
        parts.add(tncPart);
        // The privacy part is added before the terms part; both are applied to the takeaway terms
        // sentence.
        ClickableTextHelper.applyClickableParts(tncTextView, getString(R.string.takeaway_checkout_order_tnc), parts);
    }

    private void initPhoneAreaSelection() {
        int i = 2 % 2;
        int counter = sequenceState + 105;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
        // A default is picked only when no area id is pending or no area object is selected. A
        // selection restored by populateCheckoutForm is kept.
        if ((pendingRequestCode == -1) || (selectedPhoneArea == null)) {
            Context context = getContext();
            if (context == null) return;
            // The default comes from the region of poiModel, so poiModel must be set before this
            // runs. If the region has no default, the spinner is left untouched.
            selectedPhoneArea = RegionManager.getInstance(context).getDefaultPhoneArea(poiModel.regionId);
            if (selectedPhoneArea != null) {
                pendingRequestCode = selectedPhoneArea.phoneAreaCodeId;
                selectedPhoneAreaCode = selectedPhoneArea.phoneAreaCode;
                // The adapter is built with the context field, not the local one checked above.
                phoneAreaAdapter = new PhoneAreaAdapter(this.context, phoneAreas);
                phoneAreaSpinner.setAdapter(phoneAreaAdapter);
                // A spinner tap that came in before an area was ready is replayed here once, then
                // cleared.
                if (pendingSpinnerClick) {
                    pendingSpinnerClick = false;
                    phoneAreaSpinner.performClick();
                }
            }
        }
        int counterAfter = sequenceState + 85;
        sequenceCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * The entered text is passed as the promo code, with no delivery code.
     */
    private void showPromoCodeDialog() {
        int i = 2 % 2;
        showVerifyCodeDialog(R.string.takeaway_promocode, R.string.takeaway_promocode_no_conjun, R.string.takeaway_enter_promo_code, () -> {
            int j = 2 % 2;
            int counter = sequenceCounter + 27;
            sequenceState = counter % 128;
            int parity = counter % 2;
            verifyCodeDialog.closeInput();
            applyVerifiedCode(verifyCodeDialog.getInputText(), null);
            int counterAfter = sequenceCounter + 5;
            sequenceState = counterAfter % 128;
            int parityAfter = counterAfter % 2;
        });
        int counter = sequenceState + 11;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * A prompt is shown first; the delivery code input opens only from its click callback.
     */
    private void showDeliveryCodePrompt() {
        int i = 2 % 2;
        DeliveryCodePromptDialogFragment prompt = DeliveryCodePromptDialogFragment.newInstance(view -> {
            int j = 2 % 2;
            int counter = sequenceCounter + 29;
            sequenceState = counter % 128;
            int parity = counter % 2;
            showDeliveryCodeDialog();
            int counterAfter = sequenceCounter + 93;
            sequenceState = counterAfter % 128;
            if (counterAfter % 2 == 0) {
                throw null;
            }
        });
        // As with the other dialogs, state loss is allowed so showing the prompt cannot fail after
        // onSaveInstanceState.
        getChildFragmentManager()
                .beginTransaction()
                .add(prompt, DeliveryCodePromptDialogFragment.class.getName())
                .commitAllowingStateLoss();
        int counter = sequenceCounter + 19;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    private void showDeliveryCodeDialog() {
        int i = 2 % 2;
        showVerifyCodeDialog(
                R.string.takeaway_deliverycode,
                R.string.takeaway_deliverycode_desc,
                R.string.takeaway_enter_deliverycode_desc,
                () -> {
                    int j = 2 % 2;
                    int counter = sequenceState + 5;
                    sequenceCounter = counter % 128;
                    int parity = counter % 2;
                    verifyCodeDialog.closeInput();
                    // The entered text goes in the second argument as a delivery code, with no
                    // promo code.
                    applyVerifiedCode(null, verifyCodeDialog.getInputText());
                    int counterAfter = sequenceCounter + 43;
                    sequenceState = counterAfter % 128;
                    if (counterAfter % 2 == 0) {
                        throw null;
                    }
                }
        );
        int counter = sequenceCounter + 13;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * This returns without showing anything when there is no context. The dialog field is replaced
     * on each call, so confirm callbacks read the text of the dialog currently shown.
     */
    private void showVerifyCodeDialog(
            @StringRes int title,
            @StringRes int message,
            @StringRes int hint,
            VerifyInputDialogFragment.OnConfirmListener callback
    ) {
        int i = 2 % 2;
        int counter = sequenceCounter + 27;
        sequenceState = counter % 128;
        int parity = counter % 2;
        Context context = getContext();
        if (context == null) return;
        verifyCodeDialog = (VerifyCodeDialogFragment.newInstance(context, title, message, hint));
        verifyCodeDialog.setOnConfirmListener(callback);
        verifyCodeDialog.setOnCloseListener(dialog -> {
            int j = 2 % 2;
            int closeCounter = sequenceCounter + 59;
            sequenceState = closeCounter % 128;
            if (closeCounter % 2 == 0) {
                throw null;
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after state was saved, at the cost
        // of it not being restored after recreation.
        getChildFragmentManager()
                .beginTransaction()
                .add(verifyCodeDialog, VerifyCodeDialogFragment.class.getName())
                .commitAllowingStateLoss();
        int counterAfter = sequenceState + 19;
        sequenceCounter = counterAfter % 128;
        int parityAfter = counterAfter % 2;
    }

    /**
     * The texts travel as fragment arguments under fixed keys, while the click listeners are set
     * directly on the instance.
     */
    private void showChooseOperationDialog(String message, String positiveText, String negativeText, View.OnClickListener onPositiveClickListener, View.OnClickListener onNegativeClickListener) {
        int i = 2 % 2;
        ChooseOperationDialogFragment dialog = new ChooseOperationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("positiveBtnString", positiveText);
        bundle.putString("negativeBtnString", negativeText);
        dialog.setArguments(bundle);
        dialog.setPositiveClickListener(onPositiveClickListener);
        dialog.setNegativeClickListener(onNegativeClickListener);
        getChildFragmentManager().beginTransaction().add(dialog, ChooseOperationDialogFragment.class.getName()).commitAllowingStateLoss();
        int counter = sequenceCounter + 13;
        sequenceState = counter % 128;
        int parity = counter % 2;
    }

    private void updateFormState() {
        int i = 2 % 2;
        int counter = sequenceState + 63;
        sequenceCounter = counter % 128;
        if (counter % 2 != 0) {
            invokeStateMachine(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(true)}, 200754956, -200754943, System.identityHashCode(this));
        } else {
            invokeStateMachine(new Object[]{this, Boolean.valueOf(true), Boolean.valueOf(false)}, 200754956, -200754943, System.identityHashCode(this));
        }
        int counterAfter = sequenceCounter + 73;
        sequenceState = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            throw null;
        }
    }

    private void refreshFormState() {
        int i = 2 % 2;
        int counter = sequenceState + 17;
        sequenceCounter = counter % 128;
        int parity = counter % 2;
        invokeStateMachine(new Object[]{this, Boolean.valueOf(false), Boolean.valueOf(true)}, 200754956, -200754943, System.identityHashCode(this));
        int counterAfter = sequenceState + 125;
        sequenceCounter = counterAfter % 128;
        if (counterAfter % 2 != 0) {
            int unused = 23 / 0;
        }
    }
}
