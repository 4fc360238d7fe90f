/*
 * Wires the views of fragment_premium_menu_sr1 into the fields of PremiumMenuSr1Binding and keeps
 * the viewModel variable, but writes nothing to any view. The constructor maps views by id into a
 * 12-slot array, hands them to the superclass, then schedules one rebind. executeBindings only
 * clears the dirty flags, so the pending-binding state goes from set to clear after each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;

/**
 * Binding for fragment_premium_menu_sr1. Its class did not survive: this one finds the views of PremiumMenuSr1Binding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class PremiumMenuSr1BindingImpl extends PremiumMenuSr1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id gets its index in the bindings array. mapBindings fills slot 0 with the root, so
    // indices 1 to 11 hold these views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.root, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.empty_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.container, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.image, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.title, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.secondary_recycler, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.progress_bar, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.poi_recycler_view, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.filter_bar_recycler_view, 11);
  }

  private long mDirtyFlags = -1;

  public PremiumMenuSr1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array size, the root plus the 11 ids above, so an added id needs a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PremiumMenuSr1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, as onFieldChange never marks anything. Views are cast by their array
    // index, so a changed index or view type in the layout fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[7]
        , (ProgressBar) bindings[8]
        , (SwipeRefreshLayout) bindings[9], (RecyclerView) bindings[10], (RecyclerView) bindings[11]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because with a single bit there is nothing else to keep.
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
    // Only the viewModel id is accepted, and any other id returns false.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PremiumPoiSr1ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PremiumPoiSr1ViewModel viewModel) {
    // Only stores the field: no dirty bit is set and no rebind is requested, as executeBindings
    // writes nothing from it.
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
      mDirtyFlags = 0;
    }
  }
}
