/*
 * Concrete chart_list_item binding. Construction maps only the root view and schedules a rebind.
 * The key and selected setters just assign the inherited fields, and executeBindings only clears
 * the dirty flags, so neither value is written to a view here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout chart_list_item by id (slot 0 is the root). Each variable set is stored and
 * notified; the layout's expressions are lost, so executeBindings binds nothing.
 */
public class ChartListItemBindingImpl extends ChartListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no ids mapped, mapBindings of size 1 puts only the root into slot 0.
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;

  public ChartListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ChartListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, so the first pass clears the initial -1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Every variable id ends with false, so generic setVariable calls do not reach setKey or
    // setSelected.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 local fields, so nothing is registered that could report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setKey(@Nullable String key) {
    // Only assigns the field; no dirty bit is set and no rebind is requested.
    this.mKey = key;
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    // Same as setKey: a plain assignment, with null accepted.
    this.mSelected = selected;
  }
}
