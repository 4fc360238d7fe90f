/*
 * Builds a binding over the fragment_preferred_work_locations layout that stores a view model but
 * binds no values to the views. The public constructor has mapBindings collect the root in slot 0
 * and five views found by id in slots 1 to 5, then hands them to the superclass in that order. A
 * long bitmask is the only shared state: setViewModel ORs in bit 0, invalidateAll replaces it with
 * bit 1, and executeBindings clears it. hasPendingBindings is therefore true from a change until
 * the next pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views of layout fragment_preferred_work_locations by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class FragmentPreferredWorkLocationsBindingImpl extends FragmentPreferredWorkLocationsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot whose cast in the private constructor expects that view type, so
    // slot 4 must hold a RecyclerView and slot 5 an ExpandableListView, or the casts fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.all_locations_check_box, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.all_locations_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.district_list, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.district_map, 5);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 1 before any
   * pass can run.
   */
  private long mDirtyFlags = -1;

  public FragmentPreferredWorkLocationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the structure array length: the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPreferredWorkLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed on is the count of observed local fields, so no observable is registered for
    // this binding.
    super(bindingComponent, root, 0, (CompoundButton) bindings[1], (FrameLayout) bindings[2], (View) bindings[3], (RecyclerView) bindings[4], (ExpandableListView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops a pending view model bit, which bit 1 already covers.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.norvitix.android.BR.viewModel == variableId) {
      // The cast to Object accepts any value, so a view model of any type is stored.
      setViewModel((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Object viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is all a pass does, so the views keep their layout values whatever view
    // model is set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
