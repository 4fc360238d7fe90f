/*
 * Implements the item_badge binding with a dirty-flag scheme. Each setter writes the inherited
 * field, ORs its bit into mDirtyFlags under the instance lock, and asks the base class for a
 * rebind. executeBindings only resets the flags, so hasPendingBindings reports true from a setter
 * call until the next pass runs. setVariable reaches seven of the variables by their BR ids; the
 * others, such as background and item, can be set only through their typed setters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.SpecialPriceInfoModel;

/**
 * Finds the views of layout item_badge by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemBadgeBindingImpl extends ItemBadgeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Left empty, so mapBindings records only the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts fully dirty; the constructor's invalidateAll then overwrites it with 0x800.
   */
  private long mDirtyFlags = -1;

  public ItemBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 sizes the bindings array for the root alone, which is held in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is ever registered, which is why onFieldChange can
    // simply return false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so later lookups from the view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any individual bits. 0x800 sits just above the
      // per-variable bits 0x1 through 0x400.
      mDirtyFlags = 0x800L;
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
    // Example: an id equal to BR.position calls setPosition with a cast to Integer, so a
    // non-Integer value throws ClassCastException. An id matching none of the seven returns false.
    boolean variableSet = true;
    if (com.norvitix.android.BR.buttonText == variableId) {
      setButtonText((Object) variable);
    } else if (com.norvitix.android.BR.height == variableId) {
      setHeight((Object) variable);
    } else if (com.norvitix.android.BR.list == variableId) {
      setList((Object) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else if (com.norvitix.android.BR.textColor == variableId) {
      setTextColor((Integer) variable);
    } else if (com.norvitix.android.BR.title == variableId) {
      setTitle((Object) variable);
    } else if (com.norvitix.android.BR.width == variableId) {
      setWidth((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackground(@Nullable Drawable background) {
    this.mBackground = background;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike the setters reached through setVariable, this one calls no notifyPropertyChanged, so
    // property-change callbacks are not told.
    super.requestRebind();
  }

  @Override
  public void setBorderColor(@Nullable Integer borderColor) {
    this.mBorderColor = borderColor;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable Object buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies property listeners before scheduling the rebind, using the same BR id that
    // setVariable matches.
    notifyPropertyChanged(com.norvitix.android.BR.buttonText);
    super.requestRebind();
  }

  @Override
  public void setHeight(@Nullable Object height) {
    this.mHeight = height;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.height);
    super.requestRebind();
  }

  @Override
  public void setImageUrl(@Nullable Object imageUrl) {
    this.mImageUrl = imageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable SpecialPriceInfoModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setList(@Nullable Object list) {
    this.mList = list;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.list);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setTextColor(@Nullable Integer textColor) {
    this.mTextColor = textColor;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.textColor);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable Object title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.title);
    super.requestRebind();
  }

  @Override
  public void setWidth(@Nullable Object width) {
    this.mWidth = width;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.width);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change report is refused.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 under the lock is all a pass does. A setter that runs after the reset
      // leaves its bit set, which calls for another pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setBorderWidth(@Nullable Integer borderWidth) {
    this.mBorderWidth = borderWidth;
  }
}
