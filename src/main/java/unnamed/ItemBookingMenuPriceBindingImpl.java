/*
 * Implements the price-row setters. Each one stores its value in the base field, ORs its own bit
 * into mDirtyFlags under the instance lock and requests a rebind. Seven of them also call
 * notifyPropertyChanged with their BR id, and setVariable reaches those same seven. borderColor,
 * isLast, isPremium, prices and spannedText can be set only through their typed methods. The
 * constructor tags the root and calls invalidateAll, which queues the first pass, and
 * executeBindings only takes the lock and zeroes the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout item_booking_menu_price by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemBookingMenuPriceBindingImpl extends ItemBookingMenuPriceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Holds -1 only until the constructor's invalidateAll replaces it with 0x1000.
   */
  private long mDirtyFlags = -1;

  public ItemBookingMenuPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, and the empty sViewsWithIds means no view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemBookingMenuPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, matching onFieldChange, which never asks for a rebind.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1000 sits just above the twelve variable bits 0x1 to 0x800, so it cannot collide with
      // any setter's bit.
      mDirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a variable or from invalidateAll, counts as pending.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Each routed setter takes Object, so the casts here cannot fail; any id not listed returns
    // false with nothing stored.
    if (com.norvitix.android.BR.height == variableId) {
      setHeight((Object) variable);
    } else if (com.norvitix.android.BR.icon == variableId) {
      setIcon((Object) variable);
    } else if (com.norvitix.android.BR.promotionTag == variableId) {
      setPromotionTag((Object) variable);
    } else if (com.norvitix.android.BR.text == variableId) {
      setText((Object) variable);
    } else if (com.norvitix.android.BR.textColor == variableId) {
      setTextColor((Object) variable);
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
  public void setBorderColor(@Nullable Object borderColor) {
    this.mBorderColor = borderColor;
    synchronized(this) {
      // Bits accumulate until a pass runs: setBorderColor then setWidth leaves 0x1 | 0x800 =
      // 0x801.
      mDirtyFlags |= 0x1L;
    }
    // Only a rebind is queued here; no property-change callback fires for borderColor, as is also
    // the case for isLast, isPremium, prices and spannedText.
    super.requestRebind();
  }

  @Override
  public void setHeight(@Nullable Object height) {
    // The field is written before the lock is taken; only the flag update is guarded.
    this.mHeight = height;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.height);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Object icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.icon);
    super.requestRebind();
  }

  @Override
  public void setIsLast(@Nullable Boolean isLast) {
    this.mIsLast = isLast;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsPremium(@Nullable Boolean isPremium) {
    this.mIsPremium = isPremium;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setPrices(@Nullable Object prices) {
    this.mPrices = prices;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setPromotionTag(@Nullable Object promotionTag) {
    this.mPromotionTag = promotionTag;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.promotionTag);
    super.requestRebind();
  }

  @Override
  public void setSpannedText(@Nullable Object spannedText) {
    this.mSpannedText = spannedText;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable Object text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    // Observers hear the change before the rebind is requested.
    notifyPropertyChanged(com.norvitix.android.BR.text);
    super.requestRebind();
  }

  @Override
  public void setTextColor(@Nullable Object textColor) {
    this.mTextColor = textColor;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.textColor);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable Object title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.title);
    super.requestRebind();
  }

  @Override
  public void setWidth(@Nullable Object width) {
    this.mWidth = width;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.width);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings returns false until the next setter or invalidateAll runs,
      // and the views' contents are left untouched.
      mDirtyFlags = 0;
    }
  }
}
