/*
 * Ties the biometric settings switch to BiometricSettingsViewModel's auth-enabled LiveData in both
 * directions. executeBindings pushes the LiveData value into the switch, and a checked-change
 * listener writes the switch state back. mDirtyFlags uses 0x1 for a LiveData change, 0x2 for a new
 * view model and 0x4 for a full rebind. The listener is attached only on a pass with 0x4, which
 * the constructor's invalidateAll call provides.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsViewModel;

public class FragmentBiometricSettingsBindingImpl extends FragmentBiometricSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private InverseBindingListener switchInverseBindingListener = new InverseBindingListener() {
        public void onChange() {
            // Copies the switch state into the LiveData; with no view model or no LiveData the
            // change is not stored.
            boolean checked = FragmentBiometricSettingsBindingImpl.this.biometricSwitch.isChecked();
            BiometricSettingsViewModel viewModel = FragmentBiometricSettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> isEnabled = viewModel.getAuthEnabled();
                if (isEnabled != null) {
                    isEnabled.setValue(checked);
                }
            }
        }
    };
    private long mDirtyFlags = -1;

    static {
        // Slots 0 and 1 hold the root and the switch, whose tags the constructor clears. These
        // three views found by id take slots 2 to 4 of the 5 that mapBindings fills.
        sViewsWithIds.put(com.norvitix.android.R.id.tv_login_auth, 2);
        sViewsWithIds.put(com.norvitix.android.R.id.separate_tv_login_auth, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.title_payment_auth_tnc, 4);
    }

    public FragmentBiometricSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBiometricSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observation slot, used for the auth-enabled LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (View) bindings[3], (SwitchMaterial) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.biometricSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with 0x4 so the first pass also installs the
            // listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the view model variable id; any other id returns false.
        if (359 != variableId) {
            variableSet = false;
        } else {
            setViewModel((BiometricSettingsViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BiometricSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 falls within the mask of 7, so the new model's LiveData is re-read, but the
            // listener is not reinstalled, because that needs 0x4.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLiveDataChanged(MutableLiveData<java.lang.Boolean> mutableLiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, meaning the whole value changed, sets 0x1 and returns true, which
            // requests a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        boolean isEnabled = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BiometricSettingsViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the LiveData and re-registers slot 0. A null model or
        // value unboxes to false and unchecks the switch.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<java.lang.Boolean> isEnabled2;
            if (viewModel != null) {
                isEnabled2 = viewModel.getAuthEnabled();
            } else {
                isEnabled2 = null;
            }
            updateLiveDataRegistration(0, isEnabled2);
            isEnabled = ViewDataBinding.safeUnbox(isEnabled2 != null ? isEnabled2.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {
            // The adapter calls setChecked only when the state differs, so the value the listener
            // wrote back does not toggle the switch again.
            CompoundButtonBindingAdapter.setChecked(this.biometricSwitch, isEnabled);
        }
        if ((dirtyFlags & 4) != 0) {
            // Passing null for the plain listener leaves only the inverse listener, which runs on
            // each check change.
            CompoundButtonBindingAdapter.setListeners(this.biometricSwitch, null, this.switchInverseBindingListener);
        }
    }
}
