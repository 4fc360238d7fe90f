/*
 * Finds nine views of the filter bottom bar by id, hands them to the superclass, and binds no data
 * to them. The constructor maps ids to slots, then calls invalidateAll, which sets one dirty bit
 * and requests a rebind. executeBindings only clears that bit, so each rebind cycle ends with
 * hasPendingBindings returning false and no view changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_filter_bottom_bar. Its class did not survive: this one finds the views of LayoutFilterBottomBarBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutFilterBottomBarBindingImpl extends LayoutFilterBottomBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slots 1 to 9 must match the casts in the
    // private constructor, or a view lands in the wrong field or the cast throws
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.divider_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.loading_image, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.reset_button, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.count_view, 9);
  }

  private long mDirtyFlags = -1;

  public LayoutFilterBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count and must exceed the highest slot used, which is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutFilterBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing is observed, which is why onFieldChange returns false for
    // every id.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (View) bindings[9]);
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
    // Every variable id is rejected, so callers learn this binding holds no variable.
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

  @Override
  protected void executeBindings() {
    // Clears the flags without writing any view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
