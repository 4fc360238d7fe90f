/*
 * Concrete binding for offer_badge. It finds two layouts, two images and two text views by id and
 * passes them to OfferBadgeBinding's constructor, with the root in slot 0. It takes no variables,
 * so setVariable refuses every id. executeBindings writes no view and only clears the flag that
 * invalidateAll sets, which hasPendingBindings reads under the same lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for offer_badge. Its class did not survive: this one finds the views of OfferBadgeBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class OfferBadgeBindingImpl extends OfferBadgeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because mapBindings keeps slot 0 for the root.
    sViewsWithIds.put(com.norvitix.android.R.id.layout_root, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.iv_icon, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.iv_badge, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.layout_container, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.tv_title, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.tv_subtitle, 6);
  }

  /**
   * -1 sets every bit, so the binding is pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1;

  public OfferBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six ids, indexes 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OfferBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows sViewsWithIds; for example, bindings[4] is layout_container as a
    // ConstraintLayout.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag; executeBindings sets it back to 0.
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
    // Every id returns false because this binding has no variables.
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
      mDirtyFlags = 0;
    }
  }
}
