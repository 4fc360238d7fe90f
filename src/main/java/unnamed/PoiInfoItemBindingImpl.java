/*
 * Maps item_container and title_view into slots 1 and 2 of a three-slot bindings array, with the
 * root in slot 0, and hands both views to the parent constructor. It keeps one dirty bit under the
 * object lock, which invalidateAll sets and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout poi_info_item by id (slot 0 is the root). The layout's expressions
 * are lost, so executeBindings binds nothing.
 */
public class PoiInfoItemBindingImpl extends PoiInfoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings is given a size of 3 below so that these two slots and the root slot all fit.
    sViewsWithIds.put(com.norvitix.android.R.id.item_container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 2);
  }

  private long mDirtyFlags = -1;

  public PoiInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PoiInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so that a later bind on the same view can find it.
    setRootTag(root);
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
    // Returns false for every id, so an item passed this way is ignored and callers must use
    // setItem.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemInfo item) {
    // Sets no dirty bit and requests no rebind.
    this.mItem = item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
