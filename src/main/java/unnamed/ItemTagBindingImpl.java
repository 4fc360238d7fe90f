/*
 * Concrete binding for item_tag. The constructor maps two slots, passes tagView from slot 1 to the
 * base class, clears the tag on the slot-0 root view and calls invalidateAll. Each typed setter
 * stores its value, ORs its own dirty bit under the lock and requests a rebind. executeBindings
 * then clears all bits without touching a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.TagData.TagItem;

/**
 * Finds the views of layout item_tag by id (slot 0 is the root). Each variable set is stored and
 * notified (dirty bit i for the i-th variable, the next bit for a full rebind); the layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemTagBindingImpl extends ItemTagBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tagView is found by R.id.tag_view into slot 1; slot 0 is the root.
    sViewsWithIds.put(com.norvitix.android.R.id.tag_view, 1);
  }

  /**
   * Begins at -1, with all bits set, until invalidateAll in the constructor sets 0x10.
   */
  private long mDirtyFlags = -1;

  public ItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the bit above the four variable bits 0x1, 0x2, 0x4 and 0x8, so it stands for a
      // full rebind rather than one variable.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returning inside the lock makes the read agree with setters that write under the same
      // lock.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is handled, so this returns false; use the typed setters instead.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setTagItem(@Nullable TagItem tagItem) {
    this.mTagItem = tagItem;
    synchronized(this) {
      // Example: setting the tag item and then the font size leaves 0x1 | 0x8 = 0x9 until the next
      // bind clears it.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setLabelColorCode(@Nullable String labelColorCode) {
    this.mLabelColorCode = labelColorCode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setLabelTextColorCode(@Nullable String labelTextColorCode) {
    this.mLabelTextColorCode = labelTextColorCode;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setTagFontSize(@Nullable String tagFontSize) {
    this.mTagFontSize = tagFontSize;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
      // Resets every dirty bit; no view is updated.
      mDirtyFlags = 0;
    }
  }
}
