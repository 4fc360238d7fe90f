/*
 * Connects the coupon list views to a CouponListViewModel by taking the list's adapter from the
 * view model's adapter LiveData. Two dirty bits drive it: 0x1 marks a full invalidation or a
 * LiveData change, and 0x2 marks a new view model. executeBindings acts when either bit is set.
 * Each pass re-registers local field 0 on the current adapter LiveData and hands its value to
 * couponRecyclerView. So setVm, a new adapter value and invalidateAll all lead to the same
 * setAdapter call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for fragment_coupon_list. Its class did not survive: this one finds the views of FragmentCouponListBinding by their ids
 * and keeps the variables set on it; of the layout's lost expressions it binds the one the fragment rests on, the list's
 * adapter from vm.adapterLiveData (nothing else hands the view model's adapter to the list).
 */
public class FragmentCouponListBindingImpl extends FragmentCouponListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 match the casts in the constructor. Slot 0 is the root, which mapBindings
    // finds without an id entry.
    sViewsWithIds.put(com.norvitix.android.R.id.coupon_recycler_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 2);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of observed fields, and it covers local field id 0 used in executeBindings
    // and onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]);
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
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.norvitix.android.ui.activity.offers.CouponListViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      // OR-ed so that a pending invalidation or LiveData bit is kept.
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // LiveData registered in executeBindings is observed only once a lifecycle owner is set, so
    // later adapter changes reach the list only after this call.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 with property id 0 counts as a LiveData value change. It reuses bit 0x1, which
    // the 0x3 mask in executeBindings covers.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setVm alone the flags are 0x2, and 0x2 & 0x3 is nonzero, so the adapter is
    // re-read.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.lifecycle.MutableLiveData<com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter> adapterLiveData =
          mVm == null ? null : mVm.getAdapterLiveData();
      // A null LiveData here drops the observer of the previously registered one.
      updateLiveDataRegistration(0, adapterLiveData);
      // With no view model, no LiveData or no value, the list's adapter is cleared.
      couponRecyclerView.setAdapter(adapterLiveData == null ? null : adapterLiveData.getValue());
    }
  }
}
