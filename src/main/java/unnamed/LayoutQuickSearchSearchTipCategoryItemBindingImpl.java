/*
 * Binds a layout whose root is a single AppCompatTextView and which has no changing inputs.
 * invalidateAll sets the dirty flag to 1 and requests a rebind, and executeBindings only clears
 * the flag, so the text comes from the layout alone. setVariable reports every id as accepted
 * without storing anything, and onFieldChange never reports a change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutQuickSearchSearchTipCategoryItemBindingImpl extends LayoutQuickSearchSearchTipCategoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_INTS = null;

  private long mDirtyFlags = -1;

  public LayoutQuickSearchSearchTipCategoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    // One binding slot: the text view is the root itself at index 0.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, INCLUDES, SPARSE_INTS));
  }

  private LayoutQuickSearchSearchTipCategoryItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0, (AppCompatTextView) bindings[0]);
    this.categoryText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int i, Object obj) {
    return true;
  }

  @Override
  public boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
}
