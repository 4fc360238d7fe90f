/*
 * Concrete binding for follow_user_item. The constructor maps avatar_view, follow_button and
 * profile_area to slots 1 to 3 in one pass over the root, with the root in slot 0, and passes the
 * three views to the base. mDirtyFlags, under the instance lock, carries one bit: invalidateAll
 * sets it before requesting a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout follow_user_item by id (slot 0 is the root). Each variable set is stored and
 * notified; the layout's expressions are lost, so executeBindings binds nothing.
 */
public class FollowUserItemBindingImpl extends FollowUserItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.avatar_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.follow_button, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.profile_area, 3);
  }

  private long mDirtyFlags = -1;

  public FollowUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root and the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FollowUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves flag 0x1 set and schedules the first binding pass.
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
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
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

  @Override
  public void setUser(@Nullable Object user) {
    // Only the field is written: no dirty bit is set and no rebind is requested, so
    // hasPendingBindings is unaffected.
    this.mUser = user;
  }
}
