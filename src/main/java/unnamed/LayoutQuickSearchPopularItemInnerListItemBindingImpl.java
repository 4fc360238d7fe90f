/*
 * Concrete binding for the popular-item inner list layout: it maps the views with ids image and
 * text into slots 1 and 2 of a three-slot array, hands them to the abstract base, and tracks one
 * dirty bit. invalidateAll sets that bit and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is still set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.QuickSearchPoiModel.ItemModel;

/**
 * Binding for layout_quick_search_popular_item_inner_list_item. Its class did not survive: this one finds the views of LayoutQuickSearchPopularItemInnerListItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutQuickSearchPopularItemInnerListItemBindingImpl extends LayoutQuickSearchPopularItemInnerListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array; the private constructor casts
    // slot 1 to the image view and slot 2 to the text view, so these numbers and those casts must
    // change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.image, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.text, 2);
  }

  /**
   * Starting at -1 makes hasPendingBindings true before the first invalidateAll, which then
   * narrows the flags to 1.
   */
  private long mDirtyFlags = -1;

  public LayoutQuickSearchPopularItemInnerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutQuickSearchPopularItemInnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]);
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
    // Every id returns false, so values passed through setVariable are dropped; only setDrawable
    // and setItemModel store anything.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setDrawable(@Nullable Drawable drawable) {
    // Only stores the value: no dirty bit is set and no rebind is requested, for this setter or
    // setItemModel.
    this.mDrawable = drawable;
  }

  @Override
  public void setItemModel(@Nullable ItemModel itemModel) {
    this.mItemModel = itemModel;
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
