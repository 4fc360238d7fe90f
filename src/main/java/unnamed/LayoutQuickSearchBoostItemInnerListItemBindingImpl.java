/*
 * Connects the six views found by id to the base binding and stores the title, icon and
 * user-preference values set on it. Construction fills a seven-slot array, passes slots 1 to 6 to
 * the superclass, tags the root and marks the binding dirty. invalidateAll sets the one dirty bit
 * and asks for a rebind. executeBindings only clears that bit, so hasPendingBindings stays true
 * from construction or invalidation until the next pass. The setters store values and do not touch
 * any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

/**
 * Binding for layout_quick_search_boost_item_inner_list_item. Its class did not survive: this one finds the views of LayoutQuickSearchBoostItemInnerListItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutQuickSearchBoostItemInnerListItemBindingImpl extends LayoutQuickSearchBoostItemInnerListItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot in the array that mapBindings returns. Ids use slots 1 to 6, and no id
    // here takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.switch_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.count_text, 6);
  }

  /**
   * -1 sets every bit, so the binding reads as pending before the constructor's invalidateAll
   * narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1;

  public LayoutQuickSearchBoostItemInnerListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, indexes 0 to 6. It must be larger than the highest slot in
    // sViewsWithIds, which is 6, or the cast of slot 6 below falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutQuickSearchBoostItemInnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are cast in the superclass parameter order. If the inflated view at a slot has a
    // different type, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AnimationSwitch) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]);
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
    // Only the title and icon ids are dispatched. A value of the wrong type throws from the cast.
    // Any other id returns false, and userPref can be set only through its own setter.
    if (com.norvitix.android.BR.title == variableId) {
      setTitle((String) variable);
    } else if (com.norvitix.android.BR.icon == variableId) {
      setIcon((Drawable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
  }

  @Override
  public void setIcon(@Nullable Drawable icon) {
    this.mIcon = icon;
  }

  @Override
  public void setUserPref(@Nullable UserPrefRequest userPref) {
    this.mUserPref = userPref;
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
      // The flags are cleared without being read, because no view depends on the stored values.
      mDirtyFlags = 0;
    }
  }
}
