/*
 * Binds an edit-delivery-address view model to its fragment layout through the data binding
 * runtime. Eight LiveData values from the view model are observed in local slots 0 to 7. A change
 * in any of them, a new view model or a full invalidation sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, re-reads only the affected LiveData
 * and pushes the values into the text fields, the header, the error label, the save button's
 * enabled state and etPhone's visibility. In the other direction, three inverse listeners copy
 * typed text back into MutableLiveData, and three callbacks send clicks and the note field's
 * editor action to selectAddress or saveAddress.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvitix.android.network.models.SupportedDeliveryAddressModel;
import com.norvitix.android.ui.activity.delivery.location.EditDeliveryAddressViewModel;

public class FragmentEditDeliveryAddressBindingImpl extends FragmentEditDeliveryAddressBinding implements OnEditorActionCallback.Listener, ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps ids of views that have an id but no binding expression to fixed slots, so mapBindings
     * places them at indexes 9 to 11 of its 12 slots.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(com.norvitix.android.R.id.icon_delivery, 9);
        viewIdToIndex.put(com.norvitix.android.R.id.title_delivery_to, 10);
        viewIdToIndex.put(com.norvitix.android.R.id.et_address_note, 11);
    }


    /**
     * Two-way path for etContactName: copies its text into viewModel.getLine1(). If the
     * view model or that LiveData is null, the edit is dropped.
     */
    private InverseBindingListener percentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String addressLineText = TextViewBindingAdapter.getTextString(etContactName);
            // viewModel
            EditDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addressLine = viewModel.getLine1();
                if (addressLine != null) {
                    addressLine.setValue(addressLineText);
                }
            }
        }
    };
    /**
     * Same as above for etAddressDetail into getRoomNumber().
     */
    private InverseBindingListener jsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String roomNumberText = TextViewBindingAdapter.getTextString(etAddressDetail);
            // viewModel
            EditDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> roomNumber = viewModel.getLine2();
                if (roomNumber != null) {
                    roomNumber.setValue(roomNumberText);
                }
            }
        }
    };
    /**
     * Same as above for etAddressNote into getAddressNote().
     */
    private InverseBindingListener contextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String addressNoteText = TextViewBindingAdapter.getTextString(etAddressNote);
            // viewModel
            EditDeliveryAddressViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> addressNote = viewModel.getRemarks();
                if (addressNote != null) {
                    addressNote.setValue(addressNoteText);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 to 0x80 mark a change in the LiveData registered at slots 0 to
     * 7, 0x100 a new view model and 0x200 a full invalidation. It starts at -1, so everything is
     * pending until the constructor's invalidateAll sets it to 0x200.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextInputLayout inputLayout;
    private final TextView.OnEditorActionListener editorActionListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener rootClickListener;

    public FragmentEditDeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and collects 12 views into an array. Views with a
        // binding tag go in by that tag, and the three id-only views go in by viewIdToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    private FragmentEditDeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching registrations 0 to 7 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 8
                , (TextView) bindings[2]
                , (Button) bindings[8]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[7]
                , (ImageView) bindings[9]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
        , (EditText) bindings[11]);
        // Clears the binding tags that mapBindings used to find these views, now that the
        // references are held in fields.
        this.tvHeader.setTag(null);
        this.btnSave.setTag(null);
        this.etContactName.setTag(null);
        this.etPhone.setTag(null);
        this.etAddressDetail.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[4];
        this.inputLayout.setTag(null);

        // Stores this binding on the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        this.editorActionListener = new OnEditorActionCallback(this, 2);
        this.actionClickListener = new ClickCallback(this, 3);
        this.rootClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x200 passes every group mask in
            // executeBindings, so every view is rebound and the one-time listeners and hint are
            // attached again.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable id is accepted. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (359 == variableId) {
            setViewModel((EditDeliveryAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EditDeliveryAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 makes every LiveData group re-read from the new view model and re-register
            // its observer, but it does not rerun the 0x200 block, so the listeners stay in place.
            // With a null view model every read yields null, which gives empty text, a disabled
            // button and a GONE etPhone.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 getRemarks, 1 getAddressLine3, 2
        // getResponseCode, 3 isLine2Valid, 4 getLine1, 5 getLine2, 6 isAddressSelectable, 7
        // getException. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 2:
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 4:
                return onPercentChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onAuthContextChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return onFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onErrorChanged((MutableLiveData<Exception>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MutableLiveData<String> TitleType, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other field id marks nothing and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(LiveData<String> SubtitleType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onProgressChanged(MutableLiveData<Integer> ProgressType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> EnabledType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPercentChanged(MutableLiveData<String> PercentType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAuthContextChanged(MutableLiveData<String> AuthContextType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(MutableLiveData<Boolean> FlagType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(MutableLiveData<Exception> ErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressNote = null;
        java.lang.String addressNoteValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabled = null;
        boolean submitEnabled = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> roomNumber = null;
        java.lang.String addressLineValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> progress = null;
        java.lang.String roomNumberValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flag = null;
        int visibleOrGone = 0;
        androidx.lifecycle.LiveData<java.lang.String> subtitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Exception> error = null;
        java.lang.Integer progressValue = null;
        // viewModel
        EditDeliveryAddressViewModel viewModel = mViewModel;
        java.lang.Exception errorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> addressLine = null;

        // Each group mask pairs one slot bit with 0x100 and 0x200. For example, a change only to
        // getLine1 gives 0x10, which passes 0x310 and no other mask, so only etContactName is
        // rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressNote
                    addressNote = viewModel.getRemarks();
                }
                // Re-registering replaces the observer on slot 0. Passing null, when there is no
                // view model or no LiveData, drops the old observer, so a discarded view model no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, addressNote);


                if (addressNote != null) {
                    // read viewModel.addressNote.getValue()
                    addressNoteValue = addressNote.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedAddress
                    subtitle1 = viewModel.getAddressLine3();
                }
                updateLiveDataRegistration(1, subtitle1);


                if (subtitle1 != null) {
                    // read viewModel.selectedAddress.getValue()
                    title = subtitle1.getValue();
                }
            }
            // getResponseCode and getException share one group because setApiError needs both
            // values. A change to either one (0x4 or 0x80) reads both and rebinds tvTitle.
            if ((dirtyFlags & 0x384L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    progress = viewModel.getResponseCode();
                    // read viewModel.error
                    error = viewModel.getException();
                }
                updateLiveDataRegistration(2, progress);
                updateLiveDataRegistration(7, error);


                if(progress != null) {
                    // read viewModel.progress.getValue()
                    progressValue = progress.getValue();
                }
                if(error != null) {
                        // read viewModel.error.getValue()
                        errorValue = error.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    enabled = viewModel.isLine2Valid();
                }
                updateLiveDataRegistration(3, enabled);

                // read viewModel.submitEnabled.getValue()
                submitEnabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressLine
                    addressLine = viewModel.getLine1();
                }
                updateLiveDataRegistration(4, addressLine);


                if (addressLine != null) {
                    // read viewModel.addressLine.getValue()
                    addressLineValue = addressLine.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.roomNumber
                    roomNumber = viewModel.getLine2();
                }
                updateLiveDataRegistration(5, roomNumber);


                if (roomNumber != null) {
                    // read viewModel.roomNumber.getValue()
                    roomNumberValue = roomNumber.getValue();
                }
            }
            // etPhone's visibility comes from isAddressSelectable: true gives View.VISIBLE, and
            // false or null gives View.GONE.
            long messageFlags = dirtyFlags & 0x340L;
            if (messageFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.messageVisible
                    flag = viewModel.isAddressSelectable();
                }
                updateLiveDataRegistration(6, flag);

                // read viewModel.messageVisible.getValue()
                boolean messageVisible = ViewDataBinding.safeUnbox(flag != null ? flag.getValue() : null);
                if (messageFlags != 0) {
                    dirtyFlags |= messageVisible ? 0x800L : 0x400L;
                }
                visibleOrGone = messageVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each write must use the same mask as its read above. Otherwise the view would receive
        // the local default instead of the LiveData value.
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeader, title);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setViewEnabled(this.btnSave, submitEnabled);
        }
        // Runs only on a full invalidation, so the listeners, text watchers and mandatory hint are
        // attached once and not on every data change.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnSave.setOnClickListener(this.actionClickListener);
            // Only the after-change inverse listener is wired, so each edit writes the field's
            // text into getLine1. The rebind that follows calls setText with the same text, which
            // the adapter skips, so the write does not echo back into the field.
            TextViewBindingAdapter.setTextWatcher(this.etContactName, (TextViewBindingAdapter
                    .BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
 (TextViewBindingAdapter
                    .AfterTextChanged)null, percentListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddressDetail, (TextViewBindingAdapter
                    .BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
 (TextViewBindingAdapter
                    .AfterTextChanged)null, jsListener);
            this.etAddressNote.setOnEditorActionListener(this.editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddressNote, (TextViewBindingAdapter
                    .BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
 (TextViewBindingAdapter
                    .AfterTextChanged)null, contextListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);

            TextViewBindingAdapters.bindMandatoryHint(this.inputLayout, this.inputLayout.getResources().getString(com.daltelor.R.string.addressdetail_roomno));

        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.etContactName, addressLineValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.etAddressDetail, roomNumberValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.etAddressNote, addressNoteValue);
        }
        if ((dirtyFlags & 0x384L) != 0) {
            BindingAdapters.setApiError(this.tvTitle, progressValue, errorValue, 0, null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.etPhone.setVisibility(visibleOrGone);
        }
    }

    /**
     * Only callback id 2 reaches this method, so sourceId is not checked. saveAddress's result
     * reports whether the action was handled. Without a view model or a selected-address LiveData
     * the method returns false, and the keyboard's default handling continues.
     */
    @Override
    public final boolean handleEditorAction(int sourceId, android.widget.TextView textView, int actionId, android.view.KeyEvent event) {
        // viewModel
        EditDeliveryAddressViewModel viewModel = mViewModel;
        if (viewModel != null) {
            androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.SupportedDeliveryAddressModel> models = viewModel.getSelectedAddress();

            if(models != null) {
                    return viewModel.saveAddress(models.getValue());
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // Ids 1 and 3 come from rootClickListener and actionClickListener. A root layout click
        // selects the current address and a btnSave click saves it. Each passes the selected
        // address's current value, which can be null.
        switch (sourceId) {
            case 1: {
                // viewModel
                EditDeliveryAddressViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.SupportedDeliveryAddressModel> models = viewModel.getSelectedAddress();

                    if(models != null) {
                            viewModel.selectAddress(models.getValue());
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                EditDeliveryAddressViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<com.norvitix.android.network.models.SupportedDeliveryAddressModel> models = viewModel.getSelectedAddress();

                    if(models != null) {
                            viewModel.saveAddress(models.getValue());
                    }
                }
                break;
            }
        }
    }
}
