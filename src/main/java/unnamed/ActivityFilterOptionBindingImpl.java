/*
 * Concrete binding for the filter-option screen that also drives the included bottom bar. The
 * include table puts the bottom bar's binding in slot 6 of a seven-slot array, and the id table
 * puts five views in slots 1 to 5, all of which the constructor passes to the base class. Each
 * step is forwarded to the nested footer binding: invalidateAll invalidates it, hasPendingBindings
 * asks it, setLifecycleOwner passes the owner down, and executeBindings runs its bindings after
 * clearing the local flag. No variables are accepted.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;

/**
 * Binding for activity_filter_option. Its class did not survive: this one finds the views of ActivityFilterOptionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ActivityFilterOptionBindingImpl extends ActivityFilterOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 0 names the root as the include's parent view, and the include's binding is stored in
    // slot 6; the table size 7 matches the array size given to mapBindings.
    sIncludes.setIncludes(0,
        new String[] {"layout_filter_option_bottom_bar"},
        new int[] {6},
        new int[] {com.norvitix.android.R.layout.layout_filter_option_bottom_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.left_pos_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.tab_layout, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 5);
  }

  private long mDirtyFlags = -1;

  public ActivityFilterOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0, five views at 1 to 5 and the footer binding at 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[2], (ViewPager2) bindings[3], (TabLayout) bindings[4], (RecyclerView) bindings[5], (LayoutFilterOptionBottomBarBinding) bindings[6]);
    // Makes this binding the footer's container, so any rebind the footer requests is routed
    // through this binding.
    setContainedBinding(this.footerView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The footer is invalidated before this binding requests its rebind, so the coming pass
    // re-executes the footer as well.
    footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also reports pending work when only the footer is dirty, so executing this binding's pending
    // bindings still reaches the footer.
    if (footerView.hasPendingBindings()) {
      return true;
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerView.setLifecycleOwner(lifecycleOwner);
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
    // executeBindingsOn runs the footer's pending bindings as part of this pass.
    executeBindingsOn(footerView);
  }
}
