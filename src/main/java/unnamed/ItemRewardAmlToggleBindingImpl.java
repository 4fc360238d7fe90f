/*
 * Implements the reward toggle binding with two-way binding on a switch. The view model's
 * getAmlToggle LiveData sets the switch, and an inverse listener writes the user's toggles back
 * into that LiveData; the view model's icon URL is loaded into toggleImage. mDirtyFlags carries
 * bits 1 (LiveData value changed), 2 (view model replaced) and 4 (full rebind). Setters and
 * onFieldChange set these bits under the lock, and executeBindings takes and clears them. Each
 * pass re-registers the LiveData in slot 0 so that its changes come back through onFieldChange.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.emenu.adapter.RewardAmlToggleViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public class ItemRewardAmlToggleBindingImpl extends ItemRewardAmlToggleBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only number_picker gets a fixed slot (3); the root, image and switch fill slots 0 to 2
    // through mapBindings, for 4 slots in all.
    sViewsWithIds.put(com.norvitix.android.R.id.number_picker, 3);
  }
  // views
    private final ShadowLayout shadowLayout;
    private final SwitchCompat switchView;
  // Inverse Binding Event Handlers
    private InverseBindingListener switchCheckedAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.isChecked: pushes the switch state back into the view model
        boolean callbackArg0 = switchView.isChecked();
        RewardAmlToggleViewModel viewModel = ItemRewardAmlToggleBindingImpl.this.viewModel;
        // With no view model, or a null LiveData, the toggle is not recorded anywhere, and the
        // switch simply keeps its own state.
        if (viewModel != null) {
          MutableLiveData<java.lang.Boolean> viewModelIsChecked = viewModel.getAmlToggle();

          if ((viewModelIsChecked) != (null)) {
            // While the binding observes this LiveData, the new value comes back through
            // onFieldChange as bit 1, and the next pass sets the switch to that same value.
            viewModelIsChecked.setValue(((java.lang.Boolean) callbackArg0));
          }
        }
      }
    };

  private long mDirtyFlags = -1L;

  public ItemRewardAmlToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRewardAmlToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for the checked-state LiveData.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1], (NumberPicker) bindings[3]);
    this.toggleImage.setTag(null);
    this.shadowLayout = (ShadowLayout) bindings[0];
    this.shadowLayout.setTag(null);
    this.switchView = (SwitchCompat) bindings[2];
    this.switchView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 lies in masks 7, 6 and 4, so the first pass sets the switch, loads the icon and
        // attaches the inverse listener.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (359 == variableId) {
        setViewModel((RewardAmlToggleViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(RewardAmlToggleViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 2 hits masks 7 and 6 but not 4: a new view model re-reads the LiveData and the icon,
        // while the listener stays attached.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsChecked(MutableLiveData<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
    // fieldId 0 is a change of the LiveData's value; bit 1 then rebinds only the checked state,
    // since 1 & 6 = 0.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelIconUrl = null;
    boolean viewModelIsCheckedAndroidXLifecycleMutableLiveDataGetValue = false;
    MutableLiveData<java.lang.Boolean> viewModelIsChecked = null;
    RewardAmlToggleViewModel viewModel = this.viewModel;

    // Mask 7 means any change. The slot 0 registration moves observation to the current LiveData,
    // or drops it when null, so a previous view model's LiveData stops triggering rebinds.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isChecked
                viewModelIsChecked = viewModel.getAmlToggle();
            }
        updateLiveDataRegistration(0, viewModelIsChecked);


            // read viewModel.isChecked != null ? viewModel.isChecked.getValue() : null
            viewModelIsCheckedAndroidXLifecycleMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked != null ? viewModelIsChecked.getValue() : null);

            // The icon URL is read only on a view-model change or full rebind, because a
            // checked-state change (bit 1) cannot alter it.
            if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.iconUrl
                viewModelIconUrl = viewModel.getIconUrl();
            }


        }

    }

    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapter.loadImage(this.toggleImage, viewModelIconUrl, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null LiveData or a null value has already unboxed to false here, so the switch shows
        // unchecked.
        CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelIsCheckedAndroidXLifecycleMutableLiveDataGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The inverse listener is attached once, on full rebind, and still works after the view
        // model changes because onChange reads this.viewModel each time it runs.
        CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCheckedAttrChanged);
    }
  }
}
