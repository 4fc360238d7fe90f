/*
 * Connects the edit-delivery-address layout to its binding and shows the chosen fragment in the
 * layout's container. mapBindings fills a four-slot array from the root using the id table, and
 * the constructor passes slots 1 to 3 to the base class as the app bar, fragment container and
 * toolbar. Setting the fragment or the fragment manager, directly or through setVariable, stores
 * the value and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings then clears the flag and hands the container, manager and fragment to
 * FragmentBindingAdapters.setFragment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;

/**
 * Binding for activity_edit_delivery_address. Its class did not survive: this one finds the views of ActivityEditDeliveryAddressBinding by their ids
 * and puts the fragment set on it into its container (FragmentBindingAdapters, as the address map's binding does).
 */
public class ActivityEditDeliveryAddressBindingImpl extends ActivityEditDeliveryAddressBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.app_bar, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.delivery_address_fragment, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.toolbar, 3);
  }

  private long mDirtyFlags = -1;

  public ActivityEditDeliveryAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4: the root in slot 0 and the three mapped views in slots 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityEditDeliveryAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (FragmentContainerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Both ids come from the BR class; any other id leaves variableSet false, so the caller can
    // tell the value was not handled.
    if (com.norvitix.android.BR.fragment == variableId) {
      setFragment((Fragment) variable);
    } else if (com.norvitix.android.BR.fragmentManager == variableId) {
      setFm((FragmentManager) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable Fragment fragment) {
    this.mFragment = fragment;
    // Both setters mark the whole binding dirty with the same bit, so changing just one of the two
    // still re-runs the adapter with both current values.
    invalidateAll();
  }

  @Override
  public void setFm(@Nullable FragmentManager fm) {
    this.mFm = fm;
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs on every pass without testing the flag. Both fields are read after the lock is
    // released, so a setter that runs meanwhile sets the flag again and causes a further pass
    // rather than being lost.
    FragmentBindingAdapters.setFragment(deliveryAddressFragment, mFm, mFragment);
  }
}
