/*
 * Connects the views of the detail point layout to the fields of DetailPointLayoutBinding without
 * binding any layout expression. The static table maps eight view ids to slots 1 to 8. The public
 * constructor has mapBindings walk the root into a nine-slot array, and the private constructor
 * casts those slots into the base class's fields in slot order. Construction then tags the root
 * and marks the binding dirty, and executeBindings only clears that flag, so a rebind changes no
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for detail_point_layout. Its class did not survive: this one finds the views of DetailPointLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class DetailPointLayoutBindingImpl extends DetailPointLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's value is its index in the bindings array. The casts in the private constructor
    // must use the same indexes, or a view lands in the wrong field or the cast throws
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.aml_connect_container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.aml_connect_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.aml_divider, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.aml_prompt_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.point_container, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.point_items_layout, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.point_layout_prompt, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.point_text, 8);
  }

  /**
   * Starting with every bit set makes the binding count as pending before invalidateAll runs.
   * After that, only 0x1 and 0 are ever written.
   */
  private long mDirtyFlags = -1;

  public DetailPointLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: the root at index 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DetailPointLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (View) bindings[7]
        , (android.widget.TextView) bindings[8]);
    setRootTag(root);
    // This leaves a rebind requested, but executeBindings binds nothing, so that first pass only
    // clears the flag.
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

  /**
   * No variable id is claimed, so every call returns false and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the dirty flag, under the same lock as invalidateAll, so hasPendingBindings
   * reports false until the next invalidation.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
