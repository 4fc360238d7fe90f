/*
 * Binds a privacy setting row to a PrivacySettingItemViewModel: a switch shows the view model's
 * setting, and switch changes are carried back in two ways. executeBindings sets the switch from
 * getSetting().isEnabled. On a full rebind it also installs both a checked-change callback and an
 * inverse listener on the switch. When the user toggles the switch, the inverse listener writes
 * the new state into the setting's isEnabled, and the callback passes it to the view model's
 * onToggle.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norvitix.android.network.models.ShareSettingListModel;
import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingItemViewModel;

public class ItemPrivacySettingBindingImpl extends ItemPrivacySettingBinding implements CheckedChangeCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Changes the setting in place without setting a dirty bit, so no rebind follows. A null view
     * model or setting means nothing is written.
     */
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the switch state back into the bound setting
            boolean checked = switchView.isChecked();
            PrivacySettingItemViewModel viewModel = ItemPrivacySettingBindingImpl.this.viewModel;
            ShareSettingListModel viewModelShareSetting = null;
            if (viewModel != null) {
                viewModelShareSetting = viewModel.getSetting();

                if (viewModelShareSetting != null) {
                    viewModelShareSetting.isEnabled = checked;
                }
            }
        }
    };
    /**
     * Bit 1 is the view model and bit 2 the full rebind; the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Registers tvPrivacySetting by id so that mapBindings places it at bindings[2]; the
        // constructor tells mapBindings there are 3 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.tvPrivacySetting, 2);
    }

    private ItemPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (android.widget.Switch) bindings[1]
                , (TextView) bindings[2]
        );
        this.constraintLayout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        this.checkedChangeListener = new CheckedChangeCallback(this, 1);
        invalidateAll();
    }

    public ItemPrivacySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, which alone installs the switch listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 359 is the variable id of the view model
        if (359 == variableId) {
            setViewModel((PrivacySettingItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrivacySettingItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShareSettingIsEnabled = false;
        PrivacySettingItemViewModel viewModel = this.viewModel;
        ShareSettingListModel viewModelShareSetting = null;

        // 3 covers the view-model bit or the full bit. A null view model or setting leaves the
        // switch unchecked.
        if ((dirtyFlags & 3L) != 0) {

            viewModelShareSetting = (viewModel != null) ? viewModel.getSetting() : null;


            if (viewModelShareSetting != null) {
                viewModelShareSettingIsEnabled = viewModelShareSetting.isEnabled;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelShareSettingIsEnabled);
        }
        if ((dirtyFlags & 2L) != 0) {

            // Installed only on full invalidation. The library adapter runs both the callback and
            // the inverse listener on each checked change.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, checkedInverseListener);
        }
    }

    @Override
    public final void onSwitchChanged(int sourceId, CompoundButton button, boolean checked) {
        PrivacySettingItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A null view model drops the toggle. The setting itself is updated by the inverse
        // listener, not here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onToggle(button, checked);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field changes arrive.
        return false;
    }
}
