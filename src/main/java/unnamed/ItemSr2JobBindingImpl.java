/*
 * Builds the sr2 job item binding by mapping six ids to slots 1 to 6. It passes a TextView, a
 * ConstraintLayout and four more TextViews to the ItemSr2JobBinding constructor in that order. The
 * model is accepted through setVariable and stored by setModel, and setItem stores an untyped
 * item. Neither setter sets a dirty bit, notifies listeners or requests a rebind, so storing a
 * value leaves hasPendingBindings unchanged. The dirty word is set to 0x1 by invalidateAll during
 * construction and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

import com.norvitix.android.network.models.job.JobModel;
/**
 * Binding for item_sr2_job. Its class did not survive: this one finds the views of ItemSr2JobBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemSr2JobBindingImpl extends ItemSr2JobBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix which constructor argument each view becomes: slot 1 is cast to TextView,
    // slot 2 to ConstraintLayout, slots 3 to 6 to TextView.
    sViewsWithIds.put(com.norvitix.android.R.id.distance_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.price_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.name_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.time_view, 6);
  }

  private long mDirtyFlags = -1;

  public ItemSr2JobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root at 0 and the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemSr2JobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]);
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
    if (com.norvitix.android.BR.model == variableId) {
      // A value of any other type fails this cast with ClassCastException; null passes and clears
      // the model.
      setModel((JobModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable JobModel model) {
    // Only stores the field; no dirty bit is set and no rebind is requested.
    this.mModel = model;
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
      // Clears the single bit set by invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setItem(@Nullable Object item) {
      // Not routed from setVariable, so it can only be reached by calling it directly.
      this.mItem = item;
  }
}
