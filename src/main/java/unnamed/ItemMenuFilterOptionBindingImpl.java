/*
 * The constructor maps the check box, container and shadow layout by id into slots 1 to 3, hands
 * them to the base class and requests a full rebind. The two typed setters only store their
 * values, and executeBindings only clears the dirty flags, so no view is updated from the
 * variables.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;

/**
 * Binding for item_menu_filter_option. Its class did not survive: this one finds the views of ItemMenuFilterOptionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemMenuFilterOptionBindingImpl extends ItemMenuFilterOptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's value is the slot index mapBindings fills, matching the bindings[1] to bindings[3]
    // casts in the constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.check_box, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.container, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.shadow_layout, 3);
  }

  private long mDirtyFlags = -1;

  public ItemMenuFilterOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count is 4 so that slot index 3, the largest mapped above, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMenuFilterOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (LinearLayout) bindings[2]
        , (ShadowLayout) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit this class sets; the setters below leave the flags alone.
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
    // Accepts no id, so setVariable returns false and variables set by id are dropped.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setOptionItem(@Nullable BookingMenuItemUI.MenuFilterOptionItemUI optionItem) {
    // Stores the value only: no dirty bit, notification or rebind request follows, so the view
    // doesn't change.
    this.mOptionItem = optionItem;
  }

  @Override
  public void setFlag(@Nullable java.lang.Boolean flag) {
    this.mFlag = flag;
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
