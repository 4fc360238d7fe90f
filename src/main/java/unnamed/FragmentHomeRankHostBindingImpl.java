/*
 * Binding for the rank host layout that only finds views and evaluates no expressions. It maps
 * eleven ids to slots 1 to 11 and passes those views to the superclass constructor with a local
 * field count of 0. The dirty flags serve only as a pending marker: invalidateAll sets them and
 * executeBindings clears them. setVariable accepts no variable, and onFieldChange reports no
 * change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;

/**
 * Binding for fragment_home_rank_host. Its class did not survive: this one finds the views of FragmentHomeRankHostBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentHomeRankHostBindingImpl extends FragmentHomeRankHostBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each slot number here must match the index that the private constructor casts for the same
   * view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.rank_icon, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.top_divider, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_divider, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.tab_layout, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.refresh_button, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.eat_where_tab, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.search_button, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.back_button, 11);
  }

  /**
   * Starting at -1 makes bindings count as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public FragmentHomeRankHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots are the root at slot 0 plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentHomeRankHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, so reordering either side
    // assigns views to the wrong fields. The root in slot 0 is not kept as a field.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (TabLayout) bindings[6]
        , (ViewPager2) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11]);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
    // Every variable id is rejected, so callers learn that this layout declares no variables they
    // can set.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only delegates to the superclass and adds no behaviour.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole binding pass, since no view is written here.
      mDirtyFlags = 0;
    }
  }
}
