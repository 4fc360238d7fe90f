/*
 * Maps the payment record layout's two id-tagged views into the base binding's fields and tracks
 * one dirty flag for a full rebind. A view model given through setVariable or setViewModel is only
 * stored, and executeBindings just clears the flag without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ui.activity.settings.record.PaymentRecordViewModel;

/**
 * Binding for fragment_payment_record. Its class did not survive: this one finds the views of FragmentPaymentRecordBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentPaymentRecordBindingImpl extends FragmentPaymentRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values 1 and 2 are the positions where mapBindings places these views, and the private
    // constructor reads them back from the same indices, so the array size of 3 must exceed the
    // largest.
    sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 2);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1 before the
   * first pass.
   */
  private long mDirtyFlags = -1;

  public FragmentPaymentRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPaymentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no LiveData or observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[2]);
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
    // Any other id returns false so the caller knows this binding has no such variable.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PaymentRecordViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PaymentRecordViewModel viewModel) {
    // No dirty bit is set and no rebind is requested, so this call updates no view.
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
      // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
