/*
 * Keeps the values of nine layout variables for a dish photo item and tracks which ones changed in
 * one bit mask. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and asks
 * for a rebind. The constructor starts with the full-rebind bit pending, and executeBindings only
 * clears the mask. So hasPendingBindings is true from construction, or from any set, until the
 * next binding pass, and no view is ever changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.DishPhotoModel;

/**
 * Finds the views of layout dish_photo_item by id (slot 0 is the root). Each variable set is stored and
 * notified (dirty bit i for the i-th variable, the next bit for a full rebind); the layout's expressions are lost, so executeBindings binds nothing.
 */
public class DishPhotoItemBindingImpl extends DishPhotoItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Left empty, so mapBindings records only the root view, in the single slot the constructor
    // asks for.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 0x200.
   */
  private long mDirtyFlags = -1;

  public DishPhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DishPhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that this binding observes no fields, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so the view can be mapped back to it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The nine variables take bits 0x1 to 0x100, so 0x200 is the full-rebind bit. Assigning
      // instead of ORing drops any single-variable bits already set.
      mDirtyFlags = 0x200L;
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
    // Only model, itemHeight and position are reachable by id; any other id returns false. The
    // other six variables can be set only through their own setters. A value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (com.norvitix.android.BR.model == variableId) {
      setModel((DishPhotoModel) variable);
    } else if (com.norvitix.android.BR.itemHeight == variableId) {
      setItemHeight((Integer) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable DishPhotoModel model) {
    // The field is written before the flag, so a rebind triggered by the flag reads the new value.
    // Example: after construction the mask is 0x200, and setModel makes it 0x201.
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setItemHeight(@Nullable Integer itemHeight) {
    this.mItemHeight = itemHeight;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.itemHeight);
    super.requestRebind();
  }

  @Override
  public void setPhotoList(@Nullable Object photoList) {
    // Unlike model, itemHeight and position, this setter and the ones after it send no
    // notifyPropertyChanged, so property listeners do not hear these changes.
    this.mPhotoList = photoList;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setThumbnailSize(@Nullable Integer thumbnailSize) {
    this.mThumbnailSize = thumbnailSize;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setTotalCount(@Nullable Integer totalCount) {
    this.mTotalCount = totalCount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setSpacing(@Nullable Integer spacing) {
    this.mSpacing = spacing;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    super.requestRebind();
  }

  @Override
  public void setMarginEnd(@Nullable Float marginEnd) {
    this.mMarginEnd = marginEnd;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsLast(@Nullable Boolean isLast) {
    this.mIsLast = isLast;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a change report never marks anything dirty or requests
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass: hasPendingBindings turns false and no view is
      // touched.
      mDirtyFlags = 0;
    }
  }
}
