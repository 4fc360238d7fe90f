/*
 * Concrete binding for bookmark_item. The public constructor maps the tree into a three-slot
 * array, and the private one hands slots 1 and 2 up as titleView and contentView, tags the root
 * and marks everything pending. Setters write the protected field, raise a dirty bit and call
 * requestRebind. Only setIcon also notifies property observers, and only the icon id is accepted
 * by setVariable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout bookmark_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class BookmarkItemBindingImpl extends BookmarkItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_view, 2);
  }

  /**
   * Starts at -1 so hasPendingBindings is true even before the constructor narrows it to 0x8.
   */
  private long mDirtyFlags = -1;

  public BookmarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange can return false without checking
    // anything.
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: after all three variables are set the flags are 0x7, and
      // this call replaces them with 0x8.
      mDirtyFlags = 0x8L;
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
    // bookmarkText and item have no branch here, so setVariable with their ids returns false and
    // the value is dropped; only their direct setters store it.
    if (com.norvitix.android.BR.icon == variableId) {
      setIcon((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookmarkText(@Nullable Object bookmarkText) {
    this.mBookmarkText = bookmarkText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Object icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.icon);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable Object item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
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
      mDirtyFlags = 0;
    }
  }
}
