/*
 * The constructor maps only the root view, tags it with this binding and requests a full rebind.
 * Each typed setter then stores its value and requests another, and every pass of executeBindings
 * only clears the pending flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.KeyframeData.Keyframe;

/**
 * Finds the views of layout item_keyframe by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemKeyframeBindingImpl extends ItemKeyframeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty, so mapBindings records no views by id and the single slot holds only the root.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ItemKeyframeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemKeyframeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, replacing any variable bits already pending.
      mDirtyFlags = 0x4L;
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
    // No variable id is accepted, so setVariable returns false for every id and leaves both
    // variables unset; use the typed setters instead.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setKeyframe(@Nullable Keyframe keyframe) {
    this.mKeyframe = keyframe;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setShowDivider(@Nullable Boolean showDivider) {
    this.mShowDivider = showDivider;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags without reading them.
      mDirtyFlags = 0;
    }
  }
}
