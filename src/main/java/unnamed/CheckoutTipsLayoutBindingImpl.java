/*
 * Binds a checkout tips section to a PaymentMethodsViewModel: the RecyclerView gets the adapter
 * held in the model's tip-result LiveData, and the root ConstraintLayout is shown only while the
 * visible LiveData holds true and the tips item list is non-empty. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and recomputes only the outputs they touch. The three LiveData sources use
 * registration slots 0 (adapter), 1 (items) and 2 (visible), and onFieldChange maps each slot back
 * to its dirty bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;

import java.util.List;

public class CheckoutTipsLayoutBindingImpl extends CheckoutTipsLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the tips label at slot 2 of the array mapBindings fills; slots 0 and 1 hold the root
    // and the RecyclerView.
    sViewsWithIds.put(com.norvitix.android.R.id.tipsLabel, 2);
  }

  /**
   * Bits are 0x1 adapter, 0x2 items, 0x4 visible, 0x8 view model and 0x10 full invalidate. The
   * pairs 0x20/0x40 and 0x80/0x100 are set only on the local copy in executeBindings, to record
   * the visible outcome and the shown outcome.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final RecyclerView mboundView1;

  public CheckoutTipsLayoutBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CheckoutTipsLayoutBindingImpl.sIncludes, CheckoutTipsLayoutBindingImpl.sViewsWithIds));
  }

  private CheckoutTipsLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 3 is the number of observable slots, matching ids 0 to 2 used with
    // updateLiveDataRegistration.
    super(bindingComponent, root, 3, (TextView) bindings[2]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);

    setRootTag(root);
    // Leaves every output pending, so the first executeBindings pass reads the view model and
    // fills both views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 alone is enough because every mask tested in executeBindings includes it.
      this.mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only the view-model variable id is accepted; any other id is ignored and reported as not set
    // by returning false.
    if (359 == variableId) {
      setViewModel((PaymentMethodsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable final PaymentMethodsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x8 is in both the 0x19 and 0x1e masks, so a new view model re-reads the adapter, the
      // visibility and, when visible, the items.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(359);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAdapter((MutableLiveData<MultiTypeAdapter>) object, fieldId);
      case 1 :
        return onChangeItems((MutableLiveData<List<com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel.TipsOptionItem>>) object, fieldId);
      case 2 :
        return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAdapter(
      @Nullable final MutableLiveData<MultiTypeAdapter> mViewModelAdapter,
      final int fieldId) {
    // Field id 0 means the LiveData's whole value changed; any other id leaves the flags alone and
    // returns false.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItems(
      @Nullable final MutableLiveData<List<com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel.TipsOptionItem>> mViewModelItems,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisible(@Nullable final MutableLiveData<Boolean> mViewModelVisible,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a change arriving while binding runs sets fresh
    // bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
    MultiTypeAdapter viewModelAdapterValue = null;
    int viewVISIBLEViewGONE = View.VISIBLE;
    java.util.List<com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel.TipsOptionItem> viewModelItemsValue = null;
    java.lang.Boolean viewModelVisibleValue = null;
    boolean viewModelItemsSizeInt0 = false;
    boolean visibleAndItemsNotEmpty = false;
    com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<MultiTypeAdapter> viewModelAdapter = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel.TipsOptionItem>> viewModelItems = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // Mask 0x19 covers adapter, view model or full invalidate; only these re-read the adapter
      // LiveData and re-register its observer.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getTipResultLive();
        }
        updateLiveDataRegistration(0, viewModelAdapter);


        if (viewModelAdapter != null) {
          // read viewModel.adapter.getValue()
          viewModelAdapterValue = viewModelAdapter.getValue();
        }
      }
      // Mask 0x1e covers items, visible, view model or full invalidate. An items change also lands
      // here because the shown state depends on both values.
      if ((dirtyFlags & 0x1eL) != 0) {

        if (viewModel != null) {
          // read viewModel.visible
          viewModelVisible = viewModel.getVisibleLive();
        }
        updateLiveDataRegistration(2, viewModelVisible);


        if (viewModelVisible != null) {
          // read viewModel.visible.getValue()
          viewModelVisibleValue = viewModelVisible.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
        if ((dirtyFlags & 0x1eL) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelVisible) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      }
    }
    // The items LiveData is read and registered only when visible unboxed to true (0x40); when
    // visible is false or null, the list is not consulted.
    if ((dirtyFlags & 0x40L) != 0) {

      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.getTipsItems();
      }
      updateLiveDataRegistration(1, viewModelItems);


      if (viewModelItems != null) {
        // read viewModel.items.getValue()
        viewModelItemsValue = viewModelItems.getValue();
      }


      // read viewModel.items.getValue().size() > 0
      viewModelItemsSizeInt0 = viewModelItemsValue != null && viewModelItemsValue.size() > 0;
    }
    // For example, visible true with a three-item list gives true and the root is VISIBLE. Visible
    // true with an empty or null list gives GONE, and so does a null visible value, because
    // safeUnbox turns it into false.
    if ((dirtyFlags & 0x1eL) != 0) {

      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.getValue()) ? viewModel.items.getValue().size() > 0 : false
      visibleAndItemsNotEmpty = androidxDatabindingViewDataBindingSafeUnboxViewModelVisible ? viewModelItemsSizeInt0 : false;
      if ((dirtyFlags & 0x1eL) != 0) {
        if (visibleAndItemsNotEmpty) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }

      // read visibleAndItemsNotEmpty ? View.VISIBLE : View.GONE
      if (visibleAndItemsNotEmpty) {
        // read View.VISIBLE
        viewVISIBLEViewGONE = View.VISIBLE;
      } else {
        // read View.GONE
        viewVISIBLEViewGONE = View.GONE;
      }
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      this.mboundView0.setVisibility(viewVISIBLEViewGONE);
    }
    // The adapter comes from the LiveData's current value, which is null when the view model, its
    // LiveData or the value is null.
    if ((dirtyFlags & 0x19L) != 0) {

      this.mboundView1.setAdapter(viewModelAdapterValue);
    }
  }

}
