/*
 * Builds the concrete binding for this layout. It looks up the two views through a static table
 * that maps ids to indexes and hands them to the base constructor. Pending work is tracked with a
 * single dirty bit. The constructor maps the views, tags the root and calls invalidateAll, which
 * sets the bit and schedules executeBindings, which only clears it. setItem just stores the item,
 * so no view is ever updated from it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;

/**
 * Binding for layout_related_offer_item. Its class did not survive: this one finds the views of LayoutRelatedOfferItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutRelatedOfferItemBindingImpl extends LayoutRelatedOfferItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The indexes 1 and 2 must match bindings[1] and bindings[2], which the constructor casts to
    // RecyclerView and NestedScrollableHost.
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.list_container, 2);
  }

  /**
   * The constructor's invalidateAll overwrites this with 1 right away.
   */
  private long mDirtyFlags = -1;

  public LayoutRelatedOfferItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the bindings array, large enough for indexes up to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutRelatedOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields means nothing is registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (com.norvitix.android.ui.activity.customviews.NestedScrollableHost) bindings[2], (RecyclerView) bindings[1]);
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
    // Every variable id is rejected, so generic setVariable calls never set the item; callers must
    // use setItem.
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
    synchronized (this) {
      // Clearing the bit makes hasPendingBindings false after a pass; no view is changed.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setItem(@Nullable Object item) {
      // Neither a dirty bit nor a rebind request follows, so the views do not react to a new item.
      this.mItem = item;
  }
}
