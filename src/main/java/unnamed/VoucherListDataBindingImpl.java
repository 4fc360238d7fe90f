/*
 * Concrete activity_voucher_list binding that finds four child views by id, keeps the view model
 * and tracks one dirty bit. The constructor fills a five-slot array with mapBindings and casts
 * slots 1 to 4 to their widget types for the base class. It then tags the root and requests the
 * first rebind. setVariable sends the viewModel id to setViewModel and turns down all others.
 * executeBindings only clears the bit, so the view model drives no view here.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivityViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Binding for activity_voucher_list. Its class did not survive: this one finds the views of VoucherListDataBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class VoucherListDataBindingImpl extends VoucherListDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the indices and casts in the private constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.frame_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.toolbar, 4);
  }

  private long mDirtyFlags = -1;

  public VoucherListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 5: the root at slot 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VoucherListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget in the layout; another view type at one of these ids throws
    // ClassCastException while the binding is built.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (NorviTixToolBar) bindings[4]);
    setRootTag(root);
    // Marks the binding dirty so the next rebind runs executeBindings.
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
    // Example: setVariable(BR.viewModel, vm) stores vm and returns true; any other id stores
    // nothing and returns false.
    if (com.norvitix.android.BR.viewModel == variableId) {
      // A non-null value of another type throws ClassCastException here.
      setViewModel((VoucherListActivityViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VoucherListActivityViewModel voucherListActivityViewModel) {
    // Stores only; no dirty bit is set and no rebind is requested.
    this.viewModel = voucherListActivityViewModel;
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
      // Clearing the bit makes hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
