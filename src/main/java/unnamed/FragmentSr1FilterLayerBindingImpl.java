/*
 * Concrete binding for fragment_sr1_filter_layer that finds its fifteen views by id and hands them
 * to FragmentSr1FilterLayerBinding; it declares no variables and observes no fields. The public
 * constructor builds a 16-slot array with mapBindings, and the private one casts slots 1 to 15
 * into the superclass fields, tags the root and calls invalidateAll. invalidateAll and
 * executeBindings only set and clear mDirtyFlags, which hasPendingBindings reads under the same
 * lock. A binding pass changes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;

/**
 * Binding for fragment_sr1_filter_layer. Its class did not survive: this one finds the views of FragmentSr1FilterLayerBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentSr1FilterLayerBindingImpl extends FragmentSr1FilterLayerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the bindings slot that the private constructor casts. Changing a number here
    // without changing the matching cast puts the wrong view into that field or throws a
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.filter_recycler_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.option_recycler_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.price_range_bar, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.price_layout, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.price_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.switch_view, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_view, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.switch_container, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.first_list_container, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.second_recycler_view, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_hint_view, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.second_list_container, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_layout, 15);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public FragmentSr1FilterLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array length, so slots run from 0 to 15 and the largest id slot, 15, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentSr1FilterLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields matches onFieldChange, which observes nothing.
    super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3], (RangeBar) bindings[4], (FrameLayout) bindings[5], (TextView) bindings[6], (SwitchCompat) bindings[7], (ImageView) bindings[8], (FrameLayout) bindings[9], (RecyclerView) bindings[10], (FrameLayout) bindings[11], (RecyclerView) bindings[12], (View) bindings[13], (FrameLayout) bindings[14], (FrameLayout) bindings[15]);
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
    // No variable is defined, so every id, including valid ids of other layouts, is reported as
    // not set.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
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
      // Clearing the flags is the whole pass, and it ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
