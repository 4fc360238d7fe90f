/*
 * Binds a diner-information booking form to a BookingFormViewModel through 25 observed LiveData
 * slots. setViewModel sets bit 25 and invalidateAll sets bit 26 in dirtyFlagsLow, a LiveData
 * change sets its slot's bit, and each then requests a rebind. executeBindings copies and clears
 * the flags, then re-reads and re-registers only the LiveData whose masks match. It derives texts,
 * hints, visibilities, divider colors and listeners, and writes them to the views under the same
 * masks. Five text watchers copy typed text back into model LiveData, and three static wrappers
 * forward clear-button clicks to the model's clear methods.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.bookingflow.BookingFormViewModel;

/**
 * The mutable state is the flag words, the three cached click wrappers, and the inherited views
 * and model. The flag words are changed only inside synchronized(this) after construction, because
 * setViewModel, the LiveData callbacks and executeBindings all touch them.
 */
public class BookingDinerInfoLayoutBindingImpl extends BookingDinerInfoLayoutBinding {

    /**
     * Null means the layout has no included layouts. mapBindings therefore collects no child
     * bindings, and this binding has no nested bindings to check or rebind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the array that mapBindings returns. Views listed here are
     * found by id, and the other bound views are found through the tags the constructor later
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no binding expression, and each is keyed to its slot, 35 to
        // 38. The numbers must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.nested_scroll_view, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.diner_info_content_layout, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.sex_separate, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.msg_booking_form_phone_number_hint, 38);
    }

    /**
     * Slot 17 is kept in this class rather than in the base class. Its visibility follows
     * getHasPhone in slot 11, and its click listener is the model's getCountryCodeClickListener,
     * which is set only on a pass with bit 25 or 26.
     */
    private final View clickableView;
    /**
     * Slot 27. Its text is written from getRemark in slot 15 and read back by inputTextWatcher, so
     * this view and that LiveData stay in step in both directions.
     */
    private final TextInputEditText remarkInput;
    /**
     * Copies nameInput's text into the view model's nameText. It does nothing while the view model
     * or that LiveData is null, so text typed before then is not stored. The LiveData change comes
     * back as a slot 22 rebind, and the library's setText skips text equal to what the view
     * already shows, which ends the round trip.
     */
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the view's whole current text as a String, and that string
            // replaces the LiveData value outright rather than being merged with it.
            String jVarnameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nameInput);
            BookingFormViewModel viewModel = BookingDinerInfoLayoutBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> nameText = viewModel.getUserName();
                if (nameText != null) {
                    // If slot 22 is registered, setValue reaches this binding's observer, which
                    // sets 0x400000 and requests a rebind. That pass re-reads the name text and
                    // re-evaluates iconImage visibility, because both steps use a mask that
                    // contains 0x400000.
                    nameText.setValue(jVarnameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies emailInput's text into emailText. It has the same null rule as the name watcher.
     */
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailInput, the same view that the slot 4 apply step writes, so typed edits
            // and model updates meet in one field.
            String jVarnameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInput);
            BookingFormViewModel viewModel = BookingDinerInfoLayoutBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> emailText = viewModel.getEmail();
                if (emailText != null) {
                    // The slot 4 change that follows re-reads the email text and re-evaluates
                    // arrowImage visibility, because both masks include 0x10.
                    emailText.setValue(jVarnameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies allergiesInput's text into phoneText, and is skipped while the model or LiveData is null.
     */
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads allergiesInput and writes getAllergies, the LiveData observed in slot 20. The
            // apply step writes that value back into allergiesInput, and whether it is empty
            // decides labelText visibility.
            String jVarnameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(allergiesInput);
            BookingFormViewModel viewModel = BookingDinerInfoLayoutBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneText = viewModel.getAllergies();
                if (phoneText != null) {
                    // An empty string counts as empty in the slot 20 test. Clearing this field
                    // therefore hides labelText on the next pass.
                    phoneText.setValue(jVarnameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Reads remarkInput and writes remark. The remark apply step fills the same
     * remarkInput view.
     */
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads remarkInput, the view this class holds directly instead of the base class.
            String jVarnameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(remarkInput);
            BookingFormViewModel viewModel = BookingDinerInfoLayoutBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> remark = viewModel.getRemark();
                if (remark != null) {
                    // Triggers slot 15. That pass writes the same text back to remarkInput, where
                    // setText finds it unchanged, and sets valueText visibility from whether the
                    // remark is empty.
                    remark.setValue(jVarnameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into phoneValue, and is skipped while the model or LiveData is
     * null.
     */
    private InverseBindingListener phoneValueTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads phoneInput, and the value goes to getPhone, which is observed in slot 6.
            String jVarnameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(phoneInput);
            BookingFormViewModel viewModel = BookingDinerInfoLayoutBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> phoneValue = viewModel.getPhone();
                if (phoneValue != null) {
                    // The slot 6 change re-reads the phone value and re-evaluates closeImage
                    // visibility, because both masks include 0x40.
                    phoneValue.setValue(jVarnameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Built on the first pass that has a non-null model and bit 25 or 26, then reused. A later
     * pass with a null model does not re-point it, so it keeps the last non-null model, but the
     * view then receives null instead of this wrapper.
     */
    private ClearNameClickListener clearNameListener;

    /**
     * The cached clear-email wrapper. It is built and re-pointed the same way as clearNameListener
     * and is attached to arrowImage.
     */
    private ClearEmailClickListener clickForwarderOne;
    /**
     * The cached clear-phone wrapper. It is attached to closeImage on passes with bit 25 or 26.
     */
    private ClearPhoneClickListener clearPhoneListener;

    /**
     * Starts with every bit set, so a pass is reported pending from the moment the object exists.
     * The constructor's invalidateAll then narrows it to 0x4000000.
     */
    private long dirtyFlagsLow = -1L;
    /**
     * Starts at -1 and is set to zero by invalidateAll and by executeBindings. hasPendingBindings
     * checks it as well as dirtyFlagsLow, so both words report pending until the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlagsHigh = -1L;

    /**
     * mapBindings fills 39 view slots, 0 to 38. Slots 35 to 38 come from sViewsWithIds, and the
     * rest are the views the layout marks as bound.
     */
    public BookingDinerInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private BookingDinerInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of LiveData slots, 0 to 24, that this binding can observe. The casts
        // are positional and must follow the base class constructor's parameter order; a wrong
        // index gives a ClassCastException or a view wired to the wrong field.
        super(bindingComponent, root, 25
                , (ConstraintLayout) bindings[36]
                , (ConstraintLayout) bindings[0]
                , (TextInputEditText) bindings[4]
                , (ImageView) bindings[2]
                , (TextInputLayout) bindings[3]
                , (View) bindings[5]
                , (TextInputEditText) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[11]
                , (View) bindings[10]
                , (TextInputEditText) bindings[32]
                , (TextInputLayout) bindings[31]
                , (TextView) bindings[33]
                , (View) bindings[34]
                , (TextView) bindings[38]
                , (TextView) bindings[6]
                , (NestedScrollView) bindings[35]
                , (ImageView) bindings[21]
                , (ImageView) bindings[16]
                , (TextInputLayout) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (View) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextInputLayout) bindings[19]
                , (View) bindings[22]
                , (TextInputEditText) bindings[20]
                , (TextInputEditText) bindings[15]
                , (TextInputLayout) bindings[26]
                , (TextView) bindings[28]
                , (TextView) bindings[30]
                , (View) bindings[29]
                , (View) bindings[37]
                , (RecyclerView) bindings[25]
                , (TextView) bindings[24]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[1]
        );
        // Clears the tags that marked bound views, now that mapBindings has located them.
        this.detailsLayout.setTag(null);
        this.nameInput.setTag(null);
        this.iconImage.setTag(null);
        this.nameLayout.setTag(null);
        this.dividerOne.setTag(null);
        this.emailInput.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.dividerTwo.setTag(null);
        this.allergiesInput.setTag(null);
        this.allergiesLayout.setTag(null);
        this.labelText.setTag(null);
        this.dividerThree.setTag(null);
        // Slots 17 and 27 are held in this class instead of the base class.
        this.clickableView = (View) bindings[17];
        this.clickableView.setTag(null);
        // Slot 27 is cast here because it is not passed to the super constructor. If the layout
        // moves this view, this index must move with it.
        this.remarkInput = (TextInputEditText) bindings[27];
        this.remarkInput.setTag(null);
        this.descriptionText.setTag(null);
        this.closeImage.setTag(null);
        this.infoImage.setTag(null);
        this.remarkLayout.setTag(null);
        this.remarkContainer.setTag(null);
        this.dividerFour.setTag(null);
        this.counterText.setTag(null);
        this.errorText.setTag(null);
        this.phoneLayout.setTag(null);
        this.dividerFive.setTag(null);
        this.phoneInput.setTag(null);
        this.zipInput.setTag(null);
        this.zipLayout.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        this.bottomSeparator.setTag(null);
        this.itemsList.setTag(null);
        this.footerText.setTag(null);
        this.notesLayout.setTag(null);
        this.periodText.setTag(null);
        // invalidateAll runs last, once every view and tag is set up, so the first pass sees a
        // complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4_00_0000 is 1 << 26 (67108864). It is part of every per-field mask and is the
            // only bit that attaches the text watchers.
            dirtyFlagsLow = 0x4_00_0000L;
            // After this assignment only bit 26 is pending, because the high word is zeroed and
            // the low word is assigned rather than OR'ed.
            dirtyFlagsHigh = 0x0L;
        }
        // requestRebind only schedules executeBindings. The views change when that pass runs, not
        // during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending while either word still has a bit set.
        synchronized (this) {
            // Any bit counts here, including bit 25 from setViewModel alone, even when no LiveData
            // has changed.
            if (dirtyFlagsLow != 0) {
                return true;
            }
            if (dirtyFlagsHigh != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 359 is the only variable id accepted here. Any other id returns false, so the caller can
        // tell the variable was not set.
        boolean variableSet = true;
        if (359 == variableId) {
            // A value of another type fails the cast with ClassCastException. A null value passes
            // the cast and unbinds the model. The pass that follows unregisters every observed
            // slot, sets each bound text and hint from null, and removes the listeners that are
            // set on bit 25 or 26.
            setViewModel((BookingFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingFormViewModel viewModel) {
        // The model is stored before the flag is raised and the rebind requested, so the next pass
        // reads the new instance. notifyPropertyChanged(359) informs listeners on this binding's
        // own property.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 25 is part of every per-field mask. A new model therefore makes the next pass
            // read every LiveData and move each observer slot onto the new model's LiveData. The
            // text watchers are not attached again, because that needs bit 26, but each one looks
            // up this.viewModel on every change and so follows the new model.
            dirtyFlagsLow |= 0x2_00_0000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and case N sets bit
        // 1 << N. The 25 cases match the count passed to the super constructor. An unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            // Each cast is unchecked. The LiveData registered in a slot by
            // updateLiveDataRegistration must therefore have the type its case here expects, or
            // the handler fails with ClassCastException.
            case 0 :
                return onPhoneCodeTextChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onNameHintChanged((MutableLiveData<SpannableString>) object, fieldId);
            case 2 :
                return onNameErrorChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onNameLabelChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onEmailTextChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onPhoneLabelChanged((MutableLiveData<SpannableString>) object, fieldId);
            case 6 :
                return onPhoneValueChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onRemarkHintChanged((MutableLiveData<SpannableString>) object, fieldId);
            case 8 :
                return onRegisterEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onSpecialRequestsHintChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onEmailHintChanged((MutableLiveData<SpannableString>) object, fieldId);
            case 11 :
                return onPhoneValidChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onSaveEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                // Slots 13 and 23 hold read-only LiveData. They have no text watcher, and the
                // views they feed, labelText and valueText, only display them.
                return onAllergiesDisplayChanged((LiveData<String>) object, fieldId);
            case 14 :
                // Slot 14 holds the list adapter itself rather than text. A change to it re-runs
                // the adapter step and the four special-request visibilities.
                return onPhoneAreaListChanged((LiveData<SpecialRequestAdapter>) object, fieldId);
            case 15 :
                return onRemarkChanged((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onRegisterTextChanged((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onPhoneErrorTextChanged((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onPhoneEnabledChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onPhoneRequiredChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onPhoneTextChanged((MutableLiveData<String>) object, fieldId);
            case 21 :
                return onPhoneHintChanged((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onNameTextChanged((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onRemarkDisplayChanged((LiveData<String>) object, fieldId);
            case 24 :
                return onSpecialRequestsFlagChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the slot dirty; any other id is ignored
     * and returns false. Returning true asks the base class to schedule a rebind.
     */
    private boolean onPhoneCodeTextChanged(MutableLiveData<String> phoneCodeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds getCountryCodeLabel. Bit 0x2 refreshes only remarkLayout's hint.
     */
    private boolean onNameHintChanged(MutableLiveData<SpannableString> nameHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds getNameError. Bit 0x4 refreshes descriptionText's text and visibility and
     * dividerOne's background color.
     */
    private boolean onNameErrorChanged(MutableLiveData<String> nameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds getEmailError. Bit 0x8 refreshes titleText's text and visibility and
     * dividerTwo's background color.
     */
    private boolean onNameLabelChanged(MutableLiveData<String> nameLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds getEmail. Bit 0x10 rewrites emailInput and, together with slot 18, re-evaluates
     * arrowImage visibility.
     */
    private boolean onEmailTextChanged(MutableLiveData<String> emailText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds getPhoneLabel. Bit 0x20 writes the same value into errorText's text and
     * phoneLayout's hint.
     */
    private boolean onPhoneLabelChanged(MutableLiveData<SpannableString> phoneLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds getPhone. Bit 0x40 rewrites phoneInput and, together with slot 19, re-evaluates
     * closeImage visibility.
     */
    private boolean onPhoneValueChanged(MutableLiveData<String> phoneValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds getEmailLabel. Bit 0x80 refreshes only notesLayout's hint.
     */
    private boolean onRemarkHintChanged(MutableLiveData<SpannableString> remarkHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds getNameFocused and is registered only on a pass where the name text is
     * non-empty. Bit 0x100 re-reads the name text and re-evaluates iconImage visibility.
     */
    private boolean onRegisterEnabledChanged(MutableLiveData<java.lang.Boolean> registerEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds getAdditionalRequestLabel. Bit 0x200 refreshes only zipLayout's hint.
     */
    private boolean onSpecialRequestsHintChanged(MutableLiveData<String> specialRequestsHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds getNameLabel. Bit 0x400 refreshes only nameLayout's hint.
     */
    private boolean onEmailHintChanged(MutableLiveData<SpannableString> emailHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 holds getHasPhone. Bit 0x800 sets one shared visibility on five views and the
     * opposite visibility on errorText.
     */
    private boolean onPhoneValidChanged(MutableLiveData<java.lang.Boolean> phoneValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 holds getSaveEnabled. Bit 0x1000 sets the visibility of allergiesLayout and
     * dividerThree together.
     */
    private boolean onSaveEnabledChanged(MutableLiveData<java.lang.Boolean> saveEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 holds getAllergiesText. Bit 0x2000 rewrites only labelText's text, and labelText's
     * visibility is decided by slot 20.
     */
    private boolean onAllergiesDisplayChanged(LiveData<String> allergiesDisplay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 holds getSpecialRequestData. Bit 0x4000 resets itemsList's adapter and, together
     * with the flag in slot 24, the visibility of zipLayout, amountText, itemsList and footerText.
     */
    private boolean onPhoneAreaListChanged(LiveData<SpecialRequestAdapter> phoneAreaList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 holds getRemark. Bit 0x8000 rewrites remarkInput and sets valueText visibility.
     */
    private boolean onRemarkChanged(MutableLiveData<String> remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 holds getTitleText. Bit 0x10000 rewrites only periodText's text.
     */
    private boolean onRegisterTextChanged(MutableLiveData<String> registerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 holds getPhoneError. Bit 0x20000 refreshes counterText's text and visibility and
     * dividerFive's background color.
     */
    private boolean onPhoneErrorTextChanged(MutableLiveData<String> phoneErrorText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18 holds getEmailFocused and is registered only on a pass where the email text is
     * non-empty. Bit 0x40000 re-reads the email text and re-evaluates arrowImage visibility, but
     * does not rewrite emailInput's text.
     */
    private boolean onPhoneEnabledChanged(MutableLiveData<java.lang.Boolean> phoneEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 19 holds getPhoneFocused and is registered only on a pass where the phone value is
     * non-empty. Bit 0x80000 re-evaluates closeImage visibility without rewriting phoneInput.
     */
    private boolean onPhoneRequiredChanged(MutableLiveData<java.lang.Boolean> phoneRequired, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 20 holds getAllergies. Bit 0x100000 rewrites allergiesInput and sets labelText
     * visibility.
     */
    private boolean onPhoneTextChanged(MutableLiveData<String> phoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 21 holds getAllergiesLabel. Bit 0x200000 refreshes only allergiesLayout's hint.
     */
    private boolean onPhoneHintChanged(MutableLiveData<String> phoneHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 22 holds getUserName. Bit 0x400000 rewrites nameInput and re-evaluates iconImage
     * visibility.
     */
    private boolean onNameTextChanged(MutableLiveData<String> nameText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x400000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 23 holds getRemarkText. Bit 0x800000 rewrites only valueText's text.
     */
    private boolean onRemarkDisplayChanged(LiveData<String> remarkDisplay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x800000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 24 holds getSpecialRequestsFlag. Bit 0x1000000 re-reads the flag, sets bottomSeparator
     * and re-evaluates the four special-request views. The adapter is fetched again in that case
     * only when the flag is false.
     */
    private boolean onSpecialRequestsFlagChanged(MutableLiveData<java.lang.Boolean> specialRequestsFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlagsLow |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock before any view work. A LiveData change that
        // arrives mid-pass then sets a fresh bit and schedules another pass instead of being
        // wiped. Only the low word is copied; the high word is just cleared.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = dirtyFlagsLow;
            dirtyFlagsLow = 0L;
            dirtyFlagsHigh = 0L;
        }
        // The model is read once into a local, so every step of one pass uses the same instance. A
        // setViewModel call that arrives during the pass sets bit 25 again and requests another
        // rebind.
        BookingFormViewModel viewModel = this.viewModel;
        boolean emailTextNotEmpty;
        boolean phoneValueNotEmpty;
        LiveData<SpecialRequestAdapter> viewModelPhoneAreaList;
        int phoneErrorContainerColor;
        boolean nameTextNotEmpty;
        int amountTextVisibility;
        SpannableString viewModelNameHintValue;
        String viewModelPhoneCodeTextValue;
        SpannableString viewModelRemarkHintValue;
        int remarkLabelVisibility;
        String viewModelRegisterTextValue;
        int phoneErrorVisibility;
        String viewModelPhoneHintValue;
        String viewModelPhoneErrorTextValue;
        String viewModelNameTextValue;
        String viewModelRemarkDisplayValue;
        boolean viewModelSpecialRequestsFlagValue;
        int nameLabelContainerColor;
        String viewModelPhoneTextValue;
        TextView.OnEditorActionListener viewModelEditorActionListener;
        String viewModelSpecialRequestsHintValue;
        String viewModelAllergiesDisplayValue;
        int allergiesFieldVisibility;
        View.OnClickListener viewModelClickableViewListener;
        int nameContainerColor;
        View.OnClickListener viewModelRegisterClickListener;
        String viewModelPhoneValueValue;
        String viewModelEmailTextValue;
        CharSequence viewModelNameLabelValue;
        ClearEmailClickListener bindingViewModelClearEmail;
        View.OnFocusChangeListener viewModelFocusChangeListener;
        int phoneLabelViewVisibility;
        int nameLabelVisibility;
        int nameErrorVisibility;
        View.OnClickListener viewModelPhoneLabelClickListener;
        String viewModelRemarkValue;
        ClearPhoneClickListener bindingViewModelClearPhone;
        ClearNameClickListener bindingViewModelClearName;
        SpannableString viewModelEmailHintValue;
        String viewModelNameErrorValue;
        SpecialRequestAdapter viewModelPhoneAreaListValue;
        int phoneHintVisibility;
        int phoneValidVisibility;
        SpannableString viewModelPhoneLabelValue;
        // Bits 0 to 24 are one per observed LiveData slot and match the localFieldId; for example
        // slot 13 is 0x2000. 0x4000000 (1 << 26) is the bit invalidateAll sets, and 0x7ffffff
        // covers bits 0 to 26. Every per-field mask also carries 0x6000000, so a full invalidate
        // re-reads every field; for example 0x6000001 is slot 0 plus bits 25 and 26. Bits above 26
        // are OR'ed in during this pass only, to record which side of a condition ran. They are
        // never stored back to the fields, so they steer only the steps further down.
        if ((0x7ffffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x6000001L) != 0L) {
                MutableLiveData<String> viewModelPhoneCodeText;
                // With a null model this LiveData is null. The slot is then unregistered and
                // zipInput's text is set from null.
                if (viewModel != null) {
                    viewModelPhoneCodeText = viewModel.getPhoneCodeText();
                } else {
                    viewModelPhoneCodeText = null;
                }
                // Moves the observer in slot 0 onto this LiveData and drops whatever it watched
                // before; a null argument only unregisters. The slot number must match the case in
                // onFieldChange. getValue is null until a value has been set.
                updateLiveDataRegistration(0, viewModelPhoneCodeText);
                if (viewModelPhoneCodeText != null) {
                    viewModelPhoneCodeTextValue = viewModelPhoneCodeText.getValue();
                } else {
                    viewModelPhoneCodeTextValue = null;
                }
            } else {
                viewModelPhoneCodeTextValue = null;
            }
            if ((dirtyFlags & 0x6000002L) != 0L) {
                MutableLiveData<SpannableString> viewModelNameHint;
                if (viewModel != null) {
                    viewModelNameHint = viewModel.getCountryCodeLabel();
                } else {
                    viewModelNameHint = null;
                }
                updateLiveDataRegistration(1, viewModelNameHint);
                if (viewModelNameHint != null) {
                    viewModelNameHintValue = viewModelNameHint.getValue();
                } else {
                    viewModelNameHintValue = null;
                }
            } else {
                viewModelNameHintValue = null;
            }
            long nameErrorFlags = dirtyFlags & 0x6000004L;
            if (nameErrorFlags != 0L) {
                MutableLiveData<String> viewModelNameError;
                if (viewModel != null) {
                    viewModelNameError = viewModel.getNameError();
                } else {
                    viewModelNameError = null;
                }
                updateLiveDataRegistration(2, viewModelNameError);
                if (viewModelNameError != null) {
                    viewModelNameErrorValue = viewModelNameError.getValue();
                } else {
                    viewModelNameErrorValue = null;
                }
                // A null or empty error counts as empty. Non-empty shows the error view (0 is
                // View.VISIBLE) and paints dividerOne with color o; empty hides it (8 is
                // View.GONE) and uses separate_line. The colors are resolved here and turned into
                // ColorDrawables when applied.
                boolean nameErrorNotEmpty = !TextUtils.isEmpty(viewModelNameErrorValue);
                if (nameErrorFlags != 0L) {
                    dirtyFlags |= nameErrorNotEmpty ? 274877906944L : 137438953472L;
                }
                nameErrorVisibility = nameErrorNotEmpty ? View.VISIBLE : View.GONE;
                nameContainerColor = nameErrorNotEmpty ? getColorFromResource(dividerOne, com.norvitix.mpsdk.R.color.o)
                        : getColorFromResource(dividerOne, com.norvitix.mpsdk.R.color.separate_line);
            } else {
                // These are placeholders only. The apply step uses the same mask 0x6000004, so
                // when this block is skipped these zeros never reach a view.
                viewModelNameErrorValue = null;
                nameContainerColor = 0;
                nameErrorVisibility = View.VISIBLE;
            }
            long nameLabelFlags = dirtyFlags & 0x6000008L;
            if (nameLabelFlags != 0L) {
                MutableLiveData<String> viewModelNameLabel;
                if (viewModel != null) {
                    viewModelNameLabel = viewModel.getEmailError();
                } else {
                    viewModelNameLabel = null;
                }
                updateLiveDataRegistration(3, viewModelNameLabel);
                if (viewModelNameLabel != null) {
                    viewModelNameLabelValue = viewModelNameLabel.getValue();
                } else {
                    viewModelNameLabelValue = null;
                }
                // The name label works like the error: non-empty text shows the label and uses
                // color o for dividerTwo, while empty or null hides it and uses
                // separate_line.
                boolean nameLabelNotEmpty = !TextUtils.isEmpty(viewModelNameLabelValue);
                if (nameLabelFlags != 0L) {
                    long branchFlags;
                    if (nameLabelNotEmpty) {
                        branchFlags = 1099511627776L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                        branchFlags = Long.MIN_VALUE;
                    }
                    dirtyFlags |= branchFlags;
                }
                nameLabelVisibility = nameLabelNotEmpty ? View.VISIBLE : View.GONE;
                nameLabelContainerColor = nameLabelNotEmpty ? getColorFromResource(dividerTwo, com.norvitix.mpsdk.R.color.o)
                        : getColorFromResource(dividerTwo, com.norvitix.mpsdk.R.color.separate_line);
            } else {
                viewModelNameLabelValue = null;
                nameLabelContainerColor = 0;
                nameLabelVisibility = View.VISIBLE;
            }
            // This runs only on bit 25 or 26 with a non-null model. The three clear-click wrappers
            // are created once, kept in fields and re-pointed at the current model on each pass;
            // the other listeners come from the model as they are. With no model, every listener
            // here is null, and the apply step then removes them from the views.
            if ((dirtyFlags & 0x6000000L) != 0L && viewModel != null) {
                ClearEmailClickListener clearEmailValue = clickForwarderOne;
                if (clearEmailValue == null) {
                    clearEmailValue = new ClearEmailClickListener();
                    clickForwarderOne = clearEmailValue;
                }
                // The model is non-null in this branch, so setViewModel returns the wrapper itself
                // and iconImage's peer views receive a working listener rather than null.
                bindingViewModelClearEmail = clearEmailValue.setViewModel(viewModel);
                // getTitleClickListener ends up on periodText, whose text comes from getTitleText
                // in slot 16.
                viewModelRegisterClickListener = viewModel.getTitleClickListener();
                ClearPhoneClickListener clearPhoneValue = clearPhoneListener;
                if (clearPhoneValue == null) {
                    clearPhoneValue = new ClearPhoneClickListener();
                    clearPhoneListener = clearPhoneValue;
                }
                bindingViewModelClearPhone = clearPhoneValue.setViewModel(viewModel);
                // The editor action listener is attached only to emailInput, not to the other
                // inputs.
                viewModelEditorActionListener = viewModel.getEditorActionListener();
                // getPhoneClickListener goes to errorText, which the slot 11 step shows only while
                // getHasPhone is false.
                viewModelPhoneLabelClickListener = viewModel.getPhoneClickListener();
                ClearNameClickListener clearNameValue = this.clearNameListener;
                if (clearNameValue == null) {
                    clearNameValue = new ClearNameClickListener();
                    this.clearNameListener = clearNameValue;
                }
                bindingViewModelClearName = clearNameValue.setViewModel(viewModel);
                // getCountryCodeClickListener goes to clickableView, which the slot 11 step shows
                // only while getHasPhone is true.
                viewModelClickableViewListener = viewModel.getCountryCodeClickListener();
                viewModelFocusChangeListener = viewModel.getNameFocusChangeListener();
            } else {
                bindingViewModelClearEmail = null;
                bindingViewModelClearPhone = null;
                bindingViewModelClearName = null;
                viewModelRegisterClickListener = null;
                viewModelEditorActionListener = null;
                viewModelPhoneLabelClickListener = null;
                viewModelClickableViewListener = null;
                viewModelFocusChangeListener = null;
            }
            long emailTextFlags = dirtyFlags & 0x6040010L;
            if (emailTextFlags != 0L) {
                MutableLiveData<String> viewModelEmailText;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.getEmail();
                } else {
                    viewModelEmailText = null;
                }
                updateLiveDataRegistration(4, viewModelEmailText);
                if (viewModelEmailText != null) {
                    viewModelEmailTextValue = viewModelEmailText.getValue();
                } else {
                    viewModelEmailTextValue = null;
                }
                // The result is kept for the clear-email step further down, where an empty email
                // hides the button whatever the focus value is.
                emailTextNotEmpty = !TextUtils.isEmpty(viewModelEmailTextValue);
                if (emailTextFlags != 0L) {
                    if (emailTextNotEmpty) {
                        // Bit 46 makes the slot 18 read after the main block happen. Bit 45, set
                        // for a null or empty email, leaves slot 18 unread on this pass.
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            } else {
                viewModelEmailTextValue = null;
                emailTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x6000020L) != 0L) {
                MutableLiveData<SpannableString> viewModelPhoneLabel;
                if (viewModel != null) {
                    viewModelPhoneLabel = viewModel.getPhoneLabel();
                } else {
                    viewModelPhoneLabel = null;
                }
                updateLiveDataRegistration(5, viewModelPhoneLabel);
                if (viewModelPhoneLabel != null) {
                    viewModelPhoneLabelValue = viewModelPhoneLabel.getValue();
                } else {
                    viewModelPhoneLabelValue = null;
                }
            } else {
                viewModelPhoneLabelValue = null;
            }
            long phoneValueFlags = dirtyFlags & 0x6080040L;
            if (phoneValueFlags != 0L) {
                MutableLiveData<String> viewModelPhoneValue;
                if (viewModel != null) {
                    viewModelPhoneValue = viewModel.getPhone();
                } else {
                    viewModelPhoneValue = null;
                }
                updateLiveDataRegistration(6, viewModelPhoneValue);
                if (viewModelPhoneValue != null) {
                    viewModelPhoneValueValue = viewModelPhoneValue.getValue();
                } else {
                    viewModelPhoneValueValue = null;
                }
                phoneValueNotEmpty = !TextUtils.isEmpty(viewModelPhoneValueValue);
                if (phoneValueFlags != 0L) {
                    if (phoneValueNotEmpty) {
                        // Bit 50 makes the slot 19 read after the main block happen. A null or
                        // empty phone value sets bit 49 instead and leaves slot 19 unread.
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                viewModelPhoneValueValue = null;
                phoneValueNotEmpty = false;
            }
            if ((dirtyFlags & 0x6000080L) != 0L) {
                MutableLiveData<SpannableString> viewModelRemarkHint;
                if (viewModel != null) {
                    viewModelRemarkHint = viewModel.getEmailLabel();
                } else {
                    viewModelRemarkHint = null;
                }
                updateLiveDataRegistration(7, viewModelRemarkHint);
                if (viewModelRemarkHint != null) {
                    viewModelRemarkHintValue = viewModelRemarkHint.getValue();
                } else {
                    viewModelRemarkHintValue = null;
                }
            } else {
                viewModelRemarkHintValue = null;
            }
            if ((dirtyFlags & 0x6000200L) != 0L) {
                MutableLiveData<String> viewModelSpecialRequestsHint;
                if (viewModel != null) {
                    viewModelSpecialRequestsHint = viewModel.getAdditionalRequestLabel();
                } else {
                    viewModelSpecialRequestsHint = null;
                }
                updateLiveDataRegistration(9, viewModelSpecialRequestsHint);
                if (viewModelSpecialRequestsHint != null) {
                    viewModelSpecialRequestsHintValue = viewModelSpecialRequestsHint.getValue();
                } else {
                    viewModelSpecialRequestsHintValue = null;
                }
            } else {
                viewModelSpecialRequestsHintValue = null;
            }
            if ((dirtyFlags & 0x6000400L) != 0L) {
                MutableLiveData<SpannableString> viewModelEmailHint;
                if (viewModel != null) {
                    viewModelEmailHint = viewModel.getNameLabel();
                } else {
                    viewModelEmailHint = null;
                }
                updateLiveDataRegistration(10, viewModelEmailHint);
                if (viewModelEmailHint != null) {
                    viewModelEmailHintValue = viewModelEmailHint.getValue();
                } else {
                    viewModelEmailHintValue = null;
                }
            } else {
                viewModelEmailHintValue = null;
            }
            long phoneValidFlags = dirtyFlags & 0x6000800L;
            if (phoneValidFlags != 0L) {
                MutableLiveData<java.lang.Boolean> viewModelPhoneValid;
                if (viewModel != null) {
                    viewModelPhoneValid = viewModel.getHasPhone();
                } else {
                    viewModelPhoneValid = null;
                }
                updateLiveDataRegistration(11, viewModelPhoneValid);
                // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                // value counts as not valid. True shows clickableView, the three validity views
                // and phoneLayout and hides errorText; false does the reverse.
                boolean phoneValid = ViewDataBinding.safeUnbox(viewModelPhoneValid != null ? viewModelPhoneValid.getValue() : null);
                if (phoneValidFlags != 0L) {
                    long validFlags;
                    long visibilityFlags;
                    if (phoneValid) {
                        validFlags = dirtyFlags | 0x40000000000L;
                        visibilityFlags = 288230376151711744L;
                    } else {
                        validFlags = dirtyFlags | 0x20000000000L;
                        visibilityFlags = 144115188075855872L;
                    }
                    dirtyFlags = validFlags | visibilityFlags;
                }
                // Example: with getHasPhone true, clickableView, infoImage, remarkContainer,
                // dividerFour and phoneLayout become VISIBLE and errorText GONE. With false or
                // null, it is the reverse, so exactly one of errorText and phoneLayout is shown
                // after this step.
                if (phoneValid) {
                    phoneValidVisibility = View.VISIBLE;
                } else {
                    phoneValidVisibility = View.GONE;
                }
                if (phoneValid) {
                    phoneLabelViewVisibility = View.GONE;
                } else {
                    phoneLabelViewVisibility = View.VISIBLE;
                }
            } else {
                // These are placeholders only. The apply step shares mask 0x6000800 with this
                // block, so when the block is skipped they are never written.
                phoneLabelViewVisibility = View.VISIBLE;
                phoneValidVisibility = View.VISIBLE;
            }
            long saveEnabledFlags = dirtyFlags & 0x6001000L;
            if (saveEnabledFlags != 0L) {
                MutableLiveData<java.lang.Boolean> viewModelSaveEnabled;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.getSaveEnabled();
                } else {
                    viewModelSaveEnabled = null;
                }
                updateLiveDataRegistration(12, viewModelSaveEnabled);
                // A true saveEnabled hides phoneHint and dividerThree. null counts as false and
                // leaves them visible.
                boolean saveEnabled = ViewDataBinding.safeUnbox(viewModelSaveEnabled != null ? viewModelSaveEnabled.getValue() : null);
                if (saveEnabledFlags != 0L) {
                    dirtyFlags |= saveEnabled ? 1073741824L : 536870912L;
                }
                if (saveEnabled) {
                    phoneHintVisibility = View.GONE;
                } else {
                    phoneHintVisibility = View.VISIBLE;
                }
            } else {
                phoneHintVisibility = View.VISIBLE;
            }
            if ((0x6002000L & dirtyFlags) != 0L) {
                LiveData<String> viewModelAllergiesDisplay;
                if (viewModel != null) {
                    viewModelAllergiesDisplay = viewModel.getAllergiesText();
                } else {
                    viewModelAllergiesDisplay = null;
                }
                updateLiveDataRegistration(13, viewModelAllergiesDisplay);
                if (viewModelAllergiesDisplay != null) {
                    viewModelAllergiesDisplayValue = viewModelAllergiesDisplay.getValue();
                } else {
                    viewModelAllergiesDisplayValue = null;
                }
            } else {
                viewModelAllergiesDisplayValue = null;
            }
            // The LiveData itself, not just its value, stays in a local so that the adapter
            // re-read further down can fall back on it.
            if ((dirtyFlags & 0x6004000L) != 0L) {
                if (viewModel != null) {
                    viewModelPhoneAreaList = viewModel.getSpecialRequestData();
                } else {
                    viewModelPhoneAreaList = null;
                }
                updateLiveDataRegistration(14, viewModelPhoneAreaList);
                if (viewModelPhoneAreaList != null) {
                    viewModelPhoneAreaListValue = viewModelPhoneAreaList.getValue();
                } else {
                    viewModelPhoneAreaListValue = null;
                }
            } else {
                // Both locals are null when this block is skipped. That is the state the adapter
                // re-read below starts from on a pass caused by slot 24 alone.
                viewModelPhoneAreaListValue = null;
                viewModelPhoneAreaList = null;
            }
            long remarkFlags = dirtyFlags & 0x6008000L;
            if (remarkFlags != 0L) {
                MutableLiveData<String> viewModelRemark;
                if (viewModel != null) {
                    viewModelRemark = viewModel.getRemark();
                } else {
                    viewModelRemark = null;
                }
                updateLiveDataRegistration(15, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkValue = viewModelRemark.getValue();
                } else {
                    viewModelRemarkValue = null;
                }
                // valueText shows only when remark is non-empty. Its text comes from
                // remarkDisplay, a separate slot (23).
                boolean remarkNotEmpty = !TextUtils.isEmpty(viewModelRemarkValue);
                if (remarkFlags != 0L) {
                    dirtyFlags |= remarkNotEmpty ? 4611686018427387904L : 2305843009213693952L;
                }
                if (!remarkNotEmpty) {
                    remarkLabelVisibility = View.GONE;
                } else {
                    remarkLabelVisibility = View.VISIBLE;
                }
            } else {
                viewModelRemarkValue = null;
                remarkLabelVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x6010000L) != 0L) {
                MutableLiveData<String> viewModelRegisterText;
                if (viewModel != null) {
                    viewModelRegisterText = viewModel.getTitleText();
                } else {
                    viewModelRegisterText = null;
                }
                updateLiveDataRegistration(16, viewModelRegisterText);
                if (viewModelRegisterText != null) {
                    viewModelRegisterTextValue = viewModelRegisterText.getValue();
                } else {
                    viewModelRegisterTextValue = null;
                }
            } else {
                viewModelRegisterTextValue = null;
            }
            long phoneErrorFlags = dirtyFlags & 0x6020000L;
            if (phoneErrorFlags != 0L) {
                MutableLiveData<String> viewModelPhoneErrorText;
                if (viewModel != null) {
                    viewModelPhoneErrorText = viewModel.getPhoneError();
                } else {
                    viewModelPhoneErrorText = null;
                }
                updateLiveDataRegistration(17, viewModelPhoneErrorText);
                if (viewModelPhoneErrorText != null) {
                    viewModelPhoneErrorTextValue = viewModelPhoneErrorText.getValue();
                } else {
                    viewModelPhoneErrorTextValue = null;
                }
                // Non-empty phone error text shows counterText and paints dividerFive with color
                // o. Null or empty text hides counterText and uses separate_line.
                boolean phoneErrorNotEmpty = !TextUtils.isEmpty(viewModelPhoneErrorTextValue);
                if (phoneErrorFlags != 0L) {
                    long errorFlags;
                    long visibilityFlags;
                    if (phoneErrorNotEmpty) {
                        errorFlags = dirtyFlags | 0x10000000L;
                        visibilityFlags = 18014398509481984L;
                    } else {
                        errorFlags = dirtyFlags | 0x8000000L;
                        visibilityFlags = 9007199254740992L;
                    }
                    dirtyFlags = errorFlags | visibilityFlags;
                }
                if (phoneErrorNotEmpty) {
                    phoneErrorContainerColor = getColorFromResource(dividerFive, com.norvitix.mpsdk.R.color.o);
                } else {
                    phoneErrorContainerColor = getColorFromResource(dividerFive, com.norvitix.mpsdk.R.color.separate_line);
                }
                phoneErrorVisibility = phoneErrorNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                phoneErrorContainerColor = 0;
                phoneErrorVisibility = View.VISIBLE;
                viewModelPhoneErrorTextValue = null;
            }
            long phoneTextFlags = dirtyFlags & 0x6100000L;
            if (phoneTextFlags != 0L) {
                MutableLiveData<String> viewModelPhoneText;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.getAllergies();
                } else {
                    viewModelPhoneText = null;
                }
                updateLiveDataRegistration(20, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    viewModelPhoneTextValue = viewModelPhoneText.getValue();
                } else {
                    viewModelPhoneTextValue = null;
                }
                // labelText shows only when phoneText is non-empty. Its text comes from
                // allergiesDisplay (slot 13).
                boolean phoneTextNotEmpty = !TextUtils.isEmpty(viewModelPhoneTextValue);
                if (phoneTextFlags != 0L) {
                    dirtyFlags |= phoneTextNotEmpty ? 1152921504606846976L : 576460752303423488L;
                }
                if (!phoneTextNotEmpty) {
                    allergiesFieldVisibility = View.GONE;
                } else {
                    allergiesFieldVisibility = View.VISIBLE;
                }
            } else {
                viewModelPhoneTextValue = null;
                allergiesFieldVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x6200000L) != 0L) {
                MutableLiveData<String> viewModelPhoneHint;
                if (viewModel != null) {
                    viewModelPhoneHint = viewModel.getAllergiesLabel();
                } else {
                    viewModelPhoneHint = null;
                }
                updateLiveDataRegistration(21, viewModelPhoneHint);
                if (viewModelPhoneHint != null) {
                    viewModelPhoneHintValue = viewModelPhoneHint.getValue();
                } else {
                    viewModelPhoneHintValue = null;
                }
            } else {
                viewModelPhoneHintValue = null;
            }
            // The mask covers slot 22 and slot 8. A focus change alone therefore re-reads and
            // re-registers the name text before the clear-name test uses it.
            long nameTextFlags = dirtyFlags & 0x6400100L;
            if (nameTextFlags != 0L) {
                MutableLiveData<String> viewModelNameText;
                if (viewModel != null) {
                    viewModelNameText = viewModel.getUserName();
                } else {
                    viewModelNameText = null;
                }
                updateLiveDataRegistration(22, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextValue = viewModelNameText.getValue();
                } else {
                    viewModelNameTextValue = null;
                }
                // Bit 52, set only for a non-empty name, is what allows the slot 8 read after the
                // main block to run.
                nameTextNotEmpty = !TextUtils.isEmpty(viewModelNameTextValue);
                if (nameTextFlags != 0L) {
                    if (nameTextNotEmpty) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
            } else {
                viewModelNameTextValue = null;
                nameTextNotEmpty = false;
            }
            if ((dirtyFlags & 0x6800000L) != 0L) {
                LiveData<String> viewModelRemarkDisplay;
                if (viewModel != null) {
                    viewModelRemarkDisplay = viewModel.getRemarkText();
                } else {
                    viewModelRemarkDisplay = null;
                }
                updateLiveDataRegistration(23, viewModelRemarkDisplay);
                if (viewModelRemarkDisplay != null) {
                    viewModelRemarkDisplayValue = viewModelRemarkDisplay.getValue();
                } else {
                    viewModelRemarkDisplayValue = null;
                }
            } else {
                viewModelRemarkDisplayValue = null;
            }
            long specialRequestsFlagFlags = dirtyFlags & 0x7004000L;
            if (specialRequestsFlagFlags != 0L) {
                MutableLiveData<java.lang.Boolean> viewModelSpecialRequestsFlag;
                if (viewModel != null) {
                    viewModelSpecialRequestsFlag = viewModel.getSpecialRequestsFlag();
                } else {
                    viewModelSpecialRequestsFlag = null;
                }
                updateLiveDataRegistration(24, viewModelSpecialRequestsFlag);
                // A true flag sets 1 << 44 and a false one sets 1 << 43. The false bit is what
                // triggers the adapter re-read below.
                viewModelSpecialRequestsFlagValue = ViewDataBinding.safeUnbox(viewModelSpecialRequestsFlag != null ? viewModelSpecialRequestsFlag.getValue() : null);
                if (specialRequestsFlagFlags != 0L) {
                    if (viewModelSpecialRequestsFlagValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // bottomSeparator is applied only on bits 24 to 26. A pass caused by slot 14 alone
                // therefore keeps the 0 placeholder and never writes it. A true flag hides
                // bottomSeparator.
                if ((dirtyFlags & 0x7000000L) != 0L) {
                    dirtyFlags |= viewModelSpecialRequestsFlagValue ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x7000000L) != 0L && viewModelSpecialRequestsFlagValue) {
                    amountTextVisibility = View.GONE;
                } else {
                    amountTextVisibility = View.VISIBLE;
                }
            } else {
                // When the block is skipped the flag counts as false. The visibility step that
                // reads it uses the same mask 0x7004000, so this default is never acted on.
                viewModelSpecialRequestsFlagValue = false;
                amountTextVisibility = View.VISIBLE;
            }
        } else {
            // Nothing observed changed. These defaults are never written to a view, because every
            // apply step below is gated by its own mask.
            viewModelEditorActionListener = null;
            viewModelSpecialRequestsFlagValue = false;
            viewModelNameTextValue = null;
            viewModelEmailHintValue = null;
            viewModelClickableViewListener = null;
            viewModelRegisterClickListener = null;
            viewModelFocusChangeListener = null;
            bindingViewModelClearName = null;
            bindingViewModelClearEmail = null;
            viewModelNameErrorValue = null;
            bindingViewModelClearPhone = null;
            viewModelPhoneLabelClickListener = null;
            viewModelPhoneAreaListValue = null;
            viewModelSpecialRequestsHintValue = null;
            viewModelPhoneValueValue = null;
            phoneErrorContainerColor = 0;
            viewModelPhoneLabelValue = null;
            viewModelRemarkValue = null;
            nameContainerColor = 0;
            phoneLabelViewVisibility = View.VISIBLE;
            phoneValidVisibility = View.VISIBLE;
            emailTextNotEmpty = false;
            viewModelAllergiesDisplayValue = null;
            nameLabelContainerColor = 0;
            phoneHintVisibility = View.VISIBLE;
            viewModelPhoneHintValue = null;
            allergiesFieldVisibility = View.VISIBLE;
            viewModelPhoneTextValue = null;
            phoneValueNotEmpty = false;
            nameLabelVisibility = View.VISIBLE;
            viewModelNameLabelValue = null;
            viewModelEmailTextValue = null;
            nameErrorVisibility = View.VISIBLE;
            viewModelPhoneAreaList = null;
            nameTextNotEmpty = false;
            viewModelRemarkDisplayValue = null;
            viewModelRemarkHintValue = null;
            viewModelRegisterTextValue = null;
            remarkLabelVisibility = View.VISIBLE;
            phoneErrorVisibility = View.VISIBLE;
            amountTextVisibility = View.VISIBLE;
            viewModelPhoneErrorTextValue = null;
            viewModelPhoneCodeTextValue = null;
            viewModelNameHintValue = null;
        }
        // registerEnabled is read only when the name-text block set 0x10000000000000 (1 << 52),
        // which happens only when the name text is non-empty. The clear-name button needs both
        // conditions, so this works like a short-circuit. With an empty name this LiveData is
        // neither read nor re-registered, and the button stays gone whatever it holds.
        boolean viewModelRegisterEnabledValue;
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            MutableLiveData<java.lang.Boolean> viewModelRegisterEnabled;
            if (viewModel != null) {
                viewModelRegisterEnabled = viewModel.getNameFocused();
            } else {
                viewModelRegisterEnabled = null;
            }
            // With a null model this unregisters slot 8, so focus changes from an earlier model no
            // longer reach this binding.
            updateLiveDataRegistration(8, viewModelRegisterEnabled);
            // safeUnbox turns a null focus value into false, which keeps the clear-name button
            // hidden.
            viewModelRegisterEnabledValue = ViewDataBinding.safeUnbox(viewModelRegisterEnabled != null ? viewModelRegisterEnabled.getValue() : null);
        } else {
            viewModelRegisterEnabledValue = false;
        }
        int phoneAreaListEmpty;
        // 0x80000000000 (1 << 43) is set only when specialRequestsFlag is false. The adapter is
        // fetched again here because a pass caused by slot 24 alone skips the block under mask
        // 0x6004000, which leaves the adapter value null. Without this re-read, a flag change
        // would hide the list even when an adapter exists.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            // With a null model the fallback local is null on every path. The slot is then
            // unregistered and the adapter counts as missing.
            LiveData<SpecialRequestAdapter> phoneAreaListData = viewModel != null
                    ? viewModel.getSpecialRequestData() : viewModelPhoneAreaList;
            updateLiveDataRegistration(14, phoneAreaListData);
            // If the LiveData is null, the adapter value from the main block is kept, and in that
            // case that value is also null.
            if (phoneAreaListData != null) {
                viewModelPhoneAreaListValue = phoneAreaListData.getValue();
            }
            // Example: flag false and no adapter value gives 1, so the four views go GONE. Flag
            // false with an adapter gives 0, so they go VISIBLE.
            phoneAreaListEmpty = viewModelPhoneAreaListValue == null ? 1 : 0;
        } else {
            // Whenever the visibility mask below matches and this branch is taken, the flag must
            // be true, because a false flag would have set bit 43. The step below then forces the
            // value to 1.
            phoneAreaListEmpty = 0;
        }
        boolean viewModelPhoneEnabledValue;
        // Slot 18 is read and re-registered only when bit 46 shows a non-empty email text.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            MutableLiveData<java.lang.Boolean> viewModelPhoneEnabled;
            if (viewModel != null) {
                viewModelPhoneEnabled = viewModel.getEmailFocused();
            } else {
                viewModelPhoneEnabled = null;
            }
            updateLiveDataRegistration(18, viewModelPhoneEnabled);
            viewModelPhoneEnabledValue = ViewDataBinding.safeUnbox(viewModelPhoneEnabled != null ? viewModelPhoneEnabled.getValue() : null);
        } else {
            viewModelPhoneEnabledValue = false;
        }
        boolean viewModelPhoneRequiredValue;
        // Slot 19 is read and re-registered only when bit 50 shows a non-empty phone value.
        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            MutableLiveData<java.lang.Boolean> viewModelPhoneRequired;
            if (viewModel != null) {
                viewModelPhoneRequired = viewModel.getPhoneFocused();
            } else {
                viewModelPhoneRequired = null;
            }
            updateLiveDataRegistration(19, viewModelPhoneRequired);
            viewModelPhoneRequiredValue = ViewDataBinding.safeUnbox(viewModelPhoneRequired != null ? viewModelPhoneRequired.getValue() : null);
        } else {
            viewModelPhoneRequiredValue = false;
        }
        // The four views go VISIBLE only when specialRequestsFlag is false and the adapter is
        // non-null; a true flag forces the "empty" path. Mask 0x7004000 is bits 14, 24, 25 and 26,
        // so a change to either the adapter or the flag re-evaluates this.
        long specialRequestsVisibilityFlags = dirtyFlags & 0x7004000L;
        int specialRequestsVisibility;
        if (specialRequestsVisibilityFlags != 0L) {
            // A true flag hides the four views even when an adapter exists.
            if (viewModelSpecialRequestsFlagValue) {
                phoneAreaListEmpty = 1;
            }
            if (specialRequestsVisibilityFlags != 0L) {
                dirtyFlags |= phoneAreaListEmpty != 0 ? 4294967296L : 2147483648L;
            }
            if (phoneAreaListEmpty != 0) {
                specialRequestsVisibility = View.GONE;
            } else {
                specialRequestsVisibility = View.VISIBLE;
            }
        } else {
            specialRequestsVisibility = View.VISIBLE;
        }
        // The clear-email button is VISIBLE only when the email text is non-empty and phoneEnabled
        // is true. An empty email forces the enabled value to false before the test. The mask
        // 0x6040010 includes slot 18 (0x40000), so a change to phoneEnabled alone re-reads the
        // email text and sets the gate bit 1 << 46.
        long clearEmailFlags = dirtyFlags & 0x6040010L;
        int clearEmailVisibility;
        if (clearEmailFlags != 0L) {
            // Example: email "a" with emailFocused true keeps the value true and shows arrowImage.
            // An empty email forces false, so arrowImage is GONE whatever the focus LiveData
            // holds.
            if (!emailTextNotEmpty) {
                viewModelPhoneEnabledValue = false;
            }
            if (clearEmailFlags != 0L) {
                dirtyFlags |= viewModelPhoneEnabledValue ? 281474976710656L : 140737488355328L;
            }
            if (!viewModelPhoneEnabledValue) {
                clearEmailVisibility = View.GONE;
            } else {
                clearEmailVisibility = View.VISIBLE;
            }
        } else {
            clearEmailVisibility = View.VISIBLE;
        }
        // The clear-phone button is VISIBLE only when phoneValue is non-empty and phoneRequired is
        // true. Mask 0x6080040 includes slot 19 (0x80000) as well as slot 6, so either change
        // re-evaluates it.
        long clearPhoneFlags = dirtyFlags & 0x6080040L;
        int clearPhoneVisibility;
        if (clearPhoneFlags != 0L) {
            // An empty phone value forces false, which hides closeImage even while phone focus is
            // true.
            if (!phoneValueNotEmpty) {
                viewModelPhoneRequiredValue = false;
            }
            if (clearPhoneFlags != 0L) {
                dirtyFlags |= viewModelPhoneRequiredValue ? 17179869184L : 8589934592L;
            }
            if (!viewModelPhoneRequiredValue) {
                clearPhoneVisibility = View.GONE;
            } else {
                clearPhoneVisibility = View.VISIBLE;
            }
        } else {
            clearPhoneVisibility = View.VISIBLE;
        }
        // The clear-name button is VISIBLE only when nameText is non-empty and registerEnabled is
        // true. Mask 0x6400100 includes slot 8 (0x100) so that a registerEnabled change re-reads
        // the name text first.
        long clearNameFlags = dirtyFlags & 0x6400100L;
        int clearNameVisibility;
        if (clearNameFlags != 0L) {
            // An empty name forces false. This matches the skipped slot 8 read, which has already
            // left the value false.
            if (!nameTextNotEmpty) {
                viewModelRegisterEnabledValue = false;
            }
            if (clearNameFlags != 0L) {
                dirtyFlags |= viewModelRegisterEnabledValue ? 68719476736L : 34359738368L;
            }
            if (!viewModelRegisterEnabledValue) {
                clearNameVisibility = View.GONE;
            } else {
                clearNameVisibility = View.VISIBLE;
            }
        } else {
            clearNameVisibility = View.VISIBLE;
        }
        // This write mask, 0x6400000, is narrower than the read mask 0x6400100. A registerEnabled
        // change alone therefore leaves the name field's text untouched.
        if ((dirtyFlags & 0x6400000L) != 0L) {
            // This runs before the watcher-attach step, so on the first pass the model's initial
            // name is written before nameInput has a watcher and is not echoed back into the
            // LiveData.
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextValue);
        }
        // These listeners are set only on bit 25 or 26, and a LiveData-only pass leaves them as
        // they are. Listeners that the model's getters return are therefore picked up only when
        // the model is set or everything is invalidated.
        if ((0x6000000L & dirtyFlags) != 0L) {
            // The same focus listener from the model is shared by nameInput, emailInput and
            // phoneInput.
            TextViewBindingAdapters.bindOnFocusChangeListener(this.nameInput, viewModelFocusChangeListener);
            // iconImage is the clear-name button. It gets this listener here, and its visibility
            // comes from the name text and slot 8.
            this.iconImage.setOnClickListener(bindingViewModelClearName);
            TextViewBindingAdapters.bindEditorActionListener(this.emailInput, viewModelEditorActionListener);
            TextViewBindingAdapters.bindOnFocusChangeListener(this.emailInput, viewModelFocusChangeListener);
            // arrowImage is the clear-email button. Its visibility comes from the email text and
            // the slot 18 test.
            this.arrowImage.setOnClickListener(bindingViewModelClearEmail);
            this.clickableView.setOnClickListener(viewModelClickableViewListener);
            // closeImage is the clear-phone button. Its visibility comes from the phone value and
            // the slot 19 test.
            this.closeImage.setOnClickListener(bindingViewModelClearPhone);
            this.errorText.setOnClickListener(viewModelPhoneLabelClickListener);
            TextViewBindingAdapters.bindOnFocusChangeListener(this.phoneInput, viewModelFocusChangeListener);
            this.periodText.setOnClickListener(viewModelRegisterClickListener);
        }
        // Text watchers are attached only on 0x4000000, the bit invalidateAll sets. The five
        // listener objects are fixed fields, so they need attaching once rather than on every
        // pass. Each watcher writes its view's text back into the same LiveData that the forward
        // setText reads from, which makes those five inputs two-way.
        if ((0x4000000L & dirtyFlags) != 0L) {
            // The three null arguments leave the before, on and after text callbacks unset, so
            // only the inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, titleTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextWatcher);
            // allergiesInput's watcher writes getAllergies, the same LiveData that slot 20 writes
            // back into this view.
            TextViewBindingAdapter.setTextWatcher(this.allergiesInput, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, inputTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneValueTextWatcher);
        }
        if ((dirtyFlags & 0x6400100L) != 0L) {
            this.iconImage.setVisibility(clearNameVisibility);
        }
        if ((0x6000400L & dirtyFlags) != 0L) {
            this.nameLayout.setHint(viewModelEmailHintValue);
        }
        if ((dirtyFlags & 0x6000004L) != 0L) {
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, which
            // replaces dividerOne's background.
            ViewBindingAdapter.setBackground(this.dividerOne, Converters.convertColorToDrawable(nameContainerColor));
            TextViewBindingAdapter.setText(this.descriptionText, viewModelNameErrorValue);
            this.descriptionText.setVisibility(nameErrorVisibility);
        }
        if ((0x6000010L & dirtyFlags) != 0L) {
            // This write mask lacks slot 18's bit, so a focus change alone does not touch
            // emailInput's text.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextValue);
        }
        if ((dirtyFlags & 0x6040010L) != 0L) {
            this.arrowImage.setVisibility(clearEmailVisibility);
        }
        if ((0x6000008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelNameLabelValue);
            this.titleText.setVisibility(nameLabelVisibility);
            ViewBindingAdapter.setBackground(this.dividerTwo, Converters.convertColorToDrawable(nameLabelContainerColor));
        }
        if ((0x6100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.allergiesInput, viewModelPhoneTextValue);
            this.labelText.setVisibility(allergiesFieldVisibility);
        }
        if ((0x6200000L & dirtyFlags) != 0L) {
            this.allergiesLayout.setHint(viewModelPhoneHintValue);
        }
        if ((0x6001000L & dirtyFlags) != 0L) {
            // One value drives both views, so they show and hide together.
            this.allergiesLayout.setVisibility(phoneHintVisibility);
            this.dividerThree.setVisibility(phoneHintVisibility);
        }
        if ((0x6002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, viewModelAllergiesDisplayValue);
        }
        if ((0x6000800L & dirtyFlags) != 0L) {
            this.clickableView.setVisibility(phoneValidVisibility);
            this.infoImage.setVisibility(phoneValidVisibility);
            this.remarkContainer.setVisibility(phoneValidVisibility);
            this.dividerFour.setVisibility(phoneValidVisibility);
            this.errorText.setVisibility(phoneLabelViewVisibility);
            this.phoneLayout.setVisibility(phoneValidVisibility);
        }
        if ((0x6008000L & dirtyFlags) != 0L) {
            // remarkInput carries inputTextWatcher, so its text and getRemark are kept in step in
            // both directions.
            TextViewBindingAdapter.setText(this.remarkInput, viewModelRemarkValue);
            this.valueText.setVisibility(remarkLabelVisibility);
        }
        if ((dirtyFlags & 0x6080040L) != 0L) {
            this.closeImage.setVisibility(clearPhoneVisibility);
        }
        if ((dirtyFlags & 0x6000002L) != 0L) {
            this.remarkLayout.setHint(viewModelNameHintValue);
        }
        if ((0x6020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.counterText, viewModelPhoneErrorTextValue);
            this.counterText.setVisibility(phoneErrorVisibility);
            ViewBindingAdapter.setBackground(this.dividerFive, Converters.convertColorToDrawable(phoneErrorContainerColor));
        }
        if ((0x6000020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, viewModelPhoneLabelValue);
            this.phoneLayout.setHint(viewModelPhoneLabelValue);
        }
        if ((0x6000040L & dirtyFlags) != 0L) {
            // Mask 0x6000040 lacks slot 19's bit, so a phone focus change alone leaves
            // phoneInput's text untouched.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValueValue);
        }
        if ((dirtyFlags & 0x6000001L) != 0L) {
            TextViewBindingAdapter.setText(this.zipInput, viewModelPhoneCodeTextValue);
        }
        if ((0x6000200L & dirtyFlags) != 0L) {
            this.zipLayout.setHint(viewModelSpecialRequestsHintValue);
        }
        if ((dirtyFlags & 0x7004000L) != 0L) {
            this.zipLayout.setVisibility(specialRequestsVisibility);
            this.amountText.setVisibility(specialRequestsVisibility);
            this.itemsList.setVisibility(specialRequestsVisibility);
            this.footerText.setVisibility(specialRequestsVisibility);
        }
        if ((0x6800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, viewModelRemarkDisplayValue);
        }
        if ((dirtyFlags & 0x7000000L) != 0L) {
            this.bottomSeparator.setVisibility(amountTextVisibility);
        }
        if ((0x6004000L & dirtyFlags) != 0L) {
            // A null adapter value clears any adapter the view held before.
            this.itemsList.setAdapter(viewModelPhoneAreaListValue);
        }
        if ((0x6000080L & dirtyFlags) != 0L) {
            this.notesLayout.setHint(viewModelRemarkHintValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0L) {
            TextViewBindingAdapter.setText(this.periodText, viewModelRegisterTextValue);
        }
    }

    // Listener Stub Implementations
    public static class ClearNameClickListener implements View.OnClickListener {
        private BookingFormViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one with nothing
         * to call. Otherwise it returns this, so the single cached instance is reused across
         * passes.
         */
        public ClearNameClickListener setViewModel(BookingFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to clearName on the model last given to setViewModel.
            this.value.clearName(arg0);
        }
    }
    /**
     * Same pattern as the clear-name wrapper: one cached instance, re-pointed each pass,
     * forwarding clicks to clearPhone.
     */
    public static class ClearPhoneClickListener implements View.OnClickListener {
        private BookingFormViewModel value;
        public ClearPhoneClickListener setViewModel(BookingFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to clearPhone on the model most recently set here.
            this.value.clearPhone(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks to clearEmail on the current model.
     */
    public static class ClearEmailClickListener implements View.OnClickListener {
        private BookingFormViewModel value;
        public ClearEmailClickListener setViewModel(BookingFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to clearEmail on the model most recently set here.
            this.value.clearEmail(arg0);
        }
    }
}
