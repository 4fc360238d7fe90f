/*
 * Concrete binding for load_more_footer. mapBindings fills two slots: the root at 0 and the retry
 * container at 1. showRetry is the only variable that setVariable accepts; setShowRetry stores it,
 * sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings clears both
 * bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout load_more_footer by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class LoadMoreFooterBindingImpl extends LoadMoreFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.retry_container, 1);
  }

  /**
   * Starts with all bits set, so the binding is pending before the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1;

  public LoadMoreFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoadMoreFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, the one above showRetry's bit 0x1.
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
    // Any other id returns false. A non-Boolean value under this id fails the cast with a
    // ClassCastException.
    if (com.norvitix.android.BR.showRetry == variableId) {
      setShowRetry((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowRetry(@Nullable Boolean showRetry) {
    this.mShowRetry = showRetry;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property callbacks are told of the change before the rebind is requested.
    notifyPropertyChanged(com.norvitix.android.BR.showRetry);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Both bits are dropped with no view update, so showRetry never changes retryContainer here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
