/*
 * Binds the password check screen to a BiometricPasswordVerifyAccountViewModel. Nine LiveData
 * values from the view model drive the password field, its icons, the error views, the texts and
 * the action views, and text typed into the field is written back to the password LiveData.
 * setViewModel, invalidateAll and onFieldChange each set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings then snapshots and clears those bits, re-reads only
 * the groups whose bit, view model bit or full-rebind bit is set, re-registers their observers and
 * updates only the matching views.
 */
package unnamed;

import android.text.method.TransformationMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.ui.activity.settings.biometric.BiometricPasswordVerifyAccountViewModel;

public class FragmentBiometricPasswordVerifyAccountBindingImpl extends FragmentBiometricPasswordVerifyAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the input layout is found by id, in slot 10 of the 11 slots mapBindings fills. The
        // other views passed to the constructor have their tags cleared there.
        sViewsWithIds.put(com.norvitix.android.R.id.password_input_layout, 10);
    }
    // Writes the text typed into the password field back to the view model
    private InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on text changes once executeBindings has attached the watcher. If there is no
            // view model or no password LiveData, the typed text is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            BiometricPasswordVerifyAccountViewModel viewModel = FragmentBiometricPasswordVerifyAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // Bits of pending changes; 0x200 is the view model, 0x400 forces a full rebind
    private long mDirtyFlags = -1L;

    public FragmentBiometricPasswordVerifyAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 slots cover indexes 0 to 10, the highest index used by the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentBiometricPasswordVerifyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observation slots. It matches cases 0 to 8 in
        // onFieldChange and the slot numbers passed to updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 9
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextInputEditText) bindings[2]
            , (View) bindings[6]
            , (TextInputLayout) bindings[10]
            , (View) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the tags on these views after mapBindings has located them, before the root tag
        // is set.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.subtitle.setTag(null);
        this.passwordInput.setTag(null);
        this.divider.setTag(null);
        this.separator.setTag(null);
        this.clearButton.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x400, so the first pass runs every group,
        // including the text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because every group mask in
                // executeBindings is 0x600 plus one slot bit, so 0x400 alone makes each group
                // re-read its value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the id this binding uses for its view model variable; any other id is rejected
        // with false.
        if (359 == variableId) {
            setViewModel((BiometricPasswordVerifyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BiometricPasswordVerifyAccountViewModel ViewModel) {
        // The field is assigned before the flag and the rebind request, so the next pass reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is inside every group mask, so a new view model makes the next pass re-read
            // all its LiveData and reload the click listeners. The text watcher is not
            // re-attached, because that needs 0x400.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of variable 359 so anything bound to this property sees the new
        // model.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observation slot passed to updateLiveDataRegistration, not on what the
        // handler names suggest. Slot 0 is the clear-button visibility, 1 the toggle icon, 2 the
        // password, 3 the transformation, 4 loading, 5 action-hidden, 6 account deletion, 7
        // password length and 8 the error message. Each handler sets bit 1 << slot, so slot 3 sets
        // 0x8.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onSelectedPositionChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onTitleTextChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onTransformationChanged((LiveData<TransformationMethod>) object, fieldId);
            case 4 :
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onCheckedChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onIndexChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onHintTextChanged((MutableLiveData<String>) object, fieldId);
        }
        // Slots outside 0 to 8 report no change, so no rebind is requested.
        return false;
    }
    private boolean onLoadingChanged(LiveData<Integer> ViewModelLoading, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Only then is 0x1 set and true
        // returned, which makes the base class request a rebind; any other fieldId returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedPositionChanged(LiveData<Integer> ViewModelSelectedPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleTextChanged(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is the transformation LiveData; bit 0x8 selects the 0x608 group, which sets the
     * field's transformation method.
     */
    private boolean onTransformationChanged(LiveData<TransformationMethod> ViewModelTransformation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 is the action-hidden LiveData. Its bit 0x20 falls inside the 0x660 group, so the
     * account-deletion flag is re-read together with it.
     */
    private boolean onCheckedChanged(MutableLiveData<Boolean> ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 is the account-deletion flag. Bit 0x40 drives both the texts under 0x640 and the
     * secondary view's visibility under 0x660.
     */
    private boolean onVisibleChanged(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIndexChanged(LiveData<Integer> ViewModelIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 is the error message; bit 0x100 selects the 0x700 group that sets the error text and
     * the error and separator visibility.
     */
    private boolean onHintTextChanged(MutableLiveData<String> ViewModelHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group sees the same view model. A null model gives null LiveData, and
        // each value falls back to its default.
        BiometricPasswordVerifyAccountViewModel viewModel = this.viewModel;
        int normalLineVisibility;
        boolean actionsEnabled;
        Integer viewModelClearIconVisibilityValue;
        View.OnClickListener viewModelClearClickListener;
        boolean hasClearIconVisibility;
        int viewModelToggleIconResource;
        String viewModelErrorMessageValue;
        String submitButtonText;
        TransformationMethod viewModelTransformationValue;
        boolean closingAccount;
        View.OnClickListener viewModelToggleClickListener;
        View.OnClickListener viewModelClickListener;
        int errorVisibility;
        String viewModelPasswordValue;
        String descriptionTextValue;
        int viewModelPasswordSelection;

        // 0x7ff covers the slot bits 0x1 to 0x100 plus 0x200 and 0x400. When none is set, no view
        // is touched, because each setter below is gated by its own mask.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Listeners are not LiveData, so only a new view model or a full rebind (0x600)
            // reloads them. With no view model they become null, and passing null removes them
            // from the views.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                viewModelToggleClickListener = viewModel.getToggleClickListener();
                viewModelClearClickListener = viewModel.getClearClickListener();
                viewModelClickListener = viewModel.getClickListener();
            } else {
                viewModelToggleClickListener = null;
                viewModelClearClickListener = null;
                viewModelClickListener = null;
            }
            // Clear-button visibility group: 0x601 is the view model bit, the full-rebind bit or
            // the slot 0 bit.
            long clearIconFlags = dirtyFlags & 0x601L;
            if (clearIconFlags != 0) {
                LiveData<Integer> viewModelClearIconVisibility = null;
                if (viewModel != null) {
                    viewModelClearIconVisibility = viewModel.getClearButtonVisibility();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when null, so later changes return through onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelClearIconVisibility);
                viewModelClearIconVisibilityValue = null;
                if (viewModelClearIconVisibility != null) {
                    viewModelClearIconVisibilityValue = viewModelClearIconVisibility.getValue();
                }
                hasClearIconVisibility = viewModelClearIconVisibilityValue != null;
                if (clearIconFlags != 0) {
                    dirtyFlags |= hasClearIconVisibility ? 0x1000000L : 0x800000L;
                }
            } else {
                viewModelClearIconVisibilityValue = null;
                hasClearIconVisibility = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<Integer> viewModelToggleIcon = null;
                if (viewModel != null) {
                    viewModelToggleIcon = viewModel.getPasswordIconRes();
                }
                updateLiveDataRegistration(1, viewModelToggleIcon);
                // A null LiveData or value unboxes to resource id 0.
                viewModelToggleIconResource = ViewDataBinding.safeUnbox(viewModelToggleIcon != null ? viewModelToggleIcon.getValue() : null);
            } else {
                viewModelToggleIconResource = 0;
            }
            // Password text group (slot 2). A null model or value leaves viewModelPasswordValue
            // null for setText.
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);
                viewModelPasswordValue = null;
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.getValue();
                }
            } else {
                viewModelPasswordValue = null;
            }
            // Transformation group (slot 3). A null value is passed on as is to
            // setTransformationMethod.
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<TransformationMethod> viewModelTransformation = null;
                if (viewModel != null) {
                    viewModelTransformation = viewModel.getPasswordTransformation();
                }
                updateLiveDataRegistration(3, viewModelTransformation);
                viewModelTransformationValue = null;
                if (viewModelTransformation != null) {
                    viewModelTransformationValue = viewModelTransformation.getValue();
                }
            } else {
                viewModelTransformationValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                }
                // Slot 4 holds the loading flag. A null value unboxes to false, which leaves
                // actions enabled; loading true gives actionsEnabled false.
                updateLiveDataRegistration(4, viewModelLoading);
                // actions are enabled while not loading
                actionsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelLoading != null
                        ? viewModelLoading.getValue() : null)));
            } else {
                actionsEnabled = false;
            }
            if ((dirtyFlags & 0x660L) != 0) {
                MutableLiveData<Boolean> viewModelClosingAccount = null;
                if (viewModel != null) {
                    viewModelClosingAccount = viewModel.isAccountDeletion();
                }
                updateLiveDataRegistration(6, viewModelClosingAccount);
                // A null view model or value counts as not closing an account.
                closingAccount = ViewDataBinding.safeUnbox(viewModelClosingAccount != null ? viewModelClosingAccount.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (closingAccount) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x20000 marks the not-closing case, and the block after this group reads the
                // action-hidden LiveData only when that bit is set.
                if ((dirtyFlags & 0x660L) != 0) {
                    if (closingAccount) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Both texts switch on closingAccount. True picks the personal-info verify label
                // for the footer and the closing-account prompt for the title; false picks the
                // submit label and the biometric verify-account description.
                if ((dirtyFlags & 0x640L) != 0) {
                    submitButtonText = closingAccount
                            ? footerView.getResources().getString(com.daltelor.R.string.personal_info_verify_button)
                            : footerView.getResources().getString(com.daltelor.R.string.submit);
                    descriptionTextValue = title.getResources().getString(closingAccount
                            ? com.daltelor.R.string.closingacc_verify_pw
                            : com.daltelor.R.string.setting_biometicauthen_verifyaccount_desc);
                } else {
                    submitButtonText = null;
                    descriptionTextValue = null;
                }
            } else {
                submitButtonText = null;
                descriptionTextValue = null;
                closingAccount = false;
            }
            // Password length group (slot 7). A null length unboxes to 0, so the selection goes to
            // the start of the field.
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Integer> viewModelSelection = null;
                if (viewModel != null) {
                    viewModelSelection = viewModel.getPasswordLength();
                }
                updateLiveDataRegistration(7, viewModelSelection);
                viewModelPasswordSelection = ViewDataBinding.safeUnbox(viewModelSelection != null ? viewModelSelection.getValue() : null);
            } else {
                viewModelPasswordSelection = 0;
            }
            // Error group: 0x700 is the view model bit, the full-rebind bit or the slot 8 bit.
            long errorFlags = dirtyFlags & 0x700L;
            if (errorFlags != 0) {
                MutableLiveData<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(8, viewModelErrorMessage);
                viewModelErrorMessageValue = null;
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageValue = viewModelErrorMessage.getValue();
                }
                // Only null means no error. An empty string still counts as an error and shows the
                // error views.
                boolean noError = viewModelErrorMessageValue == null;
                boolean hasError = viewModelErrorMessageValue != null;
                if (errorFlags != 0) {
                    dirtyFlags |= noError ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    dirtyFlags |= hasError ? 0x400000L : 0x200000L;
                }
                // The normal line and the error views are
                // always opposite.
                normalLineVisibility = noError ? View.VISIBLE : View.GONE;
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the setters below use the same 0x700
                // mask.
                normalLineVisibility = View.VISIBLE;
                errorVisibility = View.VISIBLE;
                viewModelErrorMessageValue = null;
            }
        } else {
            submitButtonText = null;
            actionsEnabled = false;
            viewModelErrorMessageValue = null;
            viewModelPasswordSelection = 0;
            descriptionTextValue = null;
            viewModelToggleClickListener = null;
            viewModelClearClickListener = null;
            errorVisibility = View.VISIBLE;
            closingAccount = false;
            viewModelClearIconVisibilityValue = null;
            viewModelClickListener = null;
            normalLineVisibility = View.VISIBLE;
            viewModelToggleIconResource = 0;
            viewModelTransformationValue = null;
            hasClearIconVisibility = false;
            viewModelPasswordValue = null;
        }

        boolean secondaryButtonHidden;
        // Action-hidden (slot 5) is read and observed only when 0x20000 was set, which means a
        // dirty 0x660 group with closingAccount false.
        if ((dirtyFlags & 0x20000L) != 0) {
            MutableLiveData<Boolean> viewModelActionHidden = null;
            if (viewModel != null) {
                viewModelActionHidden = viewModel.getActionHidden();
            }
            updateLiveDataRegistration(5, viewModelActionHidden);
            secondaryButtonHidden = ViewDataBinding.safeUnbox(viewModelActionHidden != null ? viewModelActionHidden.getValue() : null);
        } else {
            secondaryButtonHidden = false;
        }
        // Uses the LiveData's Integer as the visibility when present, otherwise 8 (View.GONE). A
        // null value hides the icon; a value of 0 (View.VISIBLE) shows it.
        int clearIconVisibility = (dirtyFlags & 0x601L) != 0
                ? ViewDataBinding.safeUnbox(Integer.valueOf(hasClearIconVisibility ? viewModelClearIconVisibilityValue.intValue() : 8)) : View.VISIBLE;
        long secondaryButtonFlags = dirtyFlags & 0x660L;
        int secondaryButtonVisibility;
        // Closing an account forces the secondary view hidden; otherwise it follows action-hidden.
        // Closing false with hidden true gives GONE, closing true always gives GONE, and both
        // false gives VISIBLE.
        if (secondaryButtonFlags != 0) {
            if (closingAccount) {
                secondaryButtonHidden = true;
            }
            if (secondaryButtonFlags != 0) {
                dirtyFlags |= secondaryButtonHidden ? 0x10000L : 0x8000L;
            }
            secondaryButtonVisibility = secondaryButtonHidden ? View.GONE : View.VISIBLE;
        } else {
            secondaryButtonVisibility = View.VISIBLE;
        }

        // The icon view receives the clear listener, and its visibility also follows the
        // clear-button LiveData. clearButton receives the toggle listener and the toggle icon
        // resource.
        if ((dirtyFlags & 0x600L) != 0) {
            this.icon.setOnClickListener(viewModelClearClickListener);
            this.clearButton.setOnClickListener(viewModelToggleClickListener);
            this.footerView.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.icon.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, descriptionTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, submitButtonText);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The description view shows the error text, and it and the divider are visible only
            // when there is an error; the separator is visible only when there is none.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelErrorMessageValue);
            this.description.setVisibility(errorVisibility);
            this.divider.setVisibility(errorVisibility);
            this.separator.setVisibility(normalLineVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Both the subtitle and the footer view follow the same not-loading value.
            BindingAdapters.setViewEnabled(this.subtitle, actionsEnabled);
            BindingAdapters.setViewEnabled(this.footerView, actionsEnabled);
        }
        if ((dirtyFlags & 0x660L) != 0) {
            this.subtitle.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Moves the cursor to the index from the password length LiveData.
            this.passwordInput.setSelection(viewModelPasswordSelection);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The adapter skips text equal to what the field already shows, so the value written
            // back by the inverse listener does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.passwordInput.setTransformationMethod(viewModelTransformationValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when 0x400 is set, that is, after invalidateAll, and not on view model or
            // LiveData changes. This watcher is what calls inverseBindingListener on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseBindingListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The toggle icon resource from slot 1 goes to clearButton; a missing value arrives
            // here as 0.
            ImageBindingAdapter.setSrcResource(this.clearButton, viewModelToggleIconResource);
        }
    }
}
