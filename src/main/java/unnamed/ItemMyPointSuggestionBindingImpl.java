/*
 * Concrete binding for item_my_point_suggestion. mapBindings fills a two-slot array, with the root
 * in slot 0 and the view with id banner_image in slot 1. The constructor passes slot 1 up as
 * bannerImage and marks everything dirty. The setters only store their values, and executeBindings
 * clears the dirty flags without touching any view, so a rebind changes only the pending state.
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
 * Binding for item_my_point_suggestion. Its class did not survive: this one finds the views of ItemMyPointSuggestionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemMyPointSuggestionBindingImpl extends ItemMyPointSuggestionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This index must match the bindings[1] cast in the private constructor. The count of 2 passed
    // to mapBindings makes room for this slot and the root.
    sViewsWithIds.put(com.norvitix.android.R.id.banner_image, 1);
  }

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true even before invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1;

  public ItemMyPointSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemMyPointSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used. Any nonzero value means a rebind is pending until executeBindings
      // resets the flags to 0.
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
    // Only the model id is recognised. Any other id, including one for spanCount, returns false
    // and stores nothing.
    if (com.norvitix.android.BR.model == variableId) {
      setModel((com.norvitix.android.network.models.BannerModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.norvitix.android.network.models.BannerModel model) {
    this.mModel = model;
  }

  @Override
  public void setSpanCount(@Nullable Integer spanCount) {
    this.mSpanCount = spanCount;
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
