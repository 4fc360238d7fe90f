/*
 * Looks up ten id-tagged views of the select-restaurant layout into binding slots and hands them
 * to the base binding in a fixed order. The view model is stored but never read, so no view values
 * are ever set. Dirty flags only record that a pass is pending, and executeBindings clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.ui.activity.search.social.viewmodel.SelectRestaurantViewModel;

/**
 * Binding for fragment_select_restaurant. Its class did not survive: this one finds the views of FragmentSelectRestaurantBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentSelectRestaurantBindingImpl extends FragmentSelectRestaurantBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the bindings-array slot the constructor reads back; mapBindings is sized 11,
    // so slots 1 to 10 fit and slot 0 is not passed on.
    sViewsWithIds.put(com.norvitix.android.R.id.back_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.divider, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.search_edit_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.clear_button, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.restaurant_list, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.empty_icon, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_to_top_button, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.close_button, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.focus_hint, 10);
  }

  /**
   * Every bit starts set, so hasPendingBindings is true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public FragmentSelectRestaurantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSelectRestaurantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields; it agrees with onFieldChange, which reports no change
    // for any field.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (View) bindings[2]
        , (AppCompatEditText) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (RecyclerView) bindings[5]
        , (AppCompatImageView) bindings[6]
        , (SwipeRefreshLayout) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag set here; any nonzero value makes hasPendingBindings return true.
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
    // Any other variable id returns false and leaves the stored view model unchanged.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((SelectRestaurantViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectRestaurantViewModel viewModel) {
    // Only the reference is stored: no dirty bit is set and no rebind is requested, so the views
    // are not updated by this call.
    this.mViewModel = viewModel;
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
      // Clearing the flags is the whole pass; nothing here reads the view model or touches a view.
      mDirtyFlags = 0;
    }
  }
}
