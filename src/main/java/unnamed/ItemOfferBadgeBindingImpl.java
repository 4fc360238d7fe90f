/*
 * Concrete binding for item_offer_badge. The constructor maps a two-slot array, with the root at 0
 * and text_view at 1, and clears the root's layout tag. It then ties the root to this binding and
 * marks everything dirty. Each setter stores its value, ORs in its own bit, and requests a rebind.
 * executeBindings only resets the flags to 0, so none of the variables reaches a view.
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
 * Finds the views of layout item_offer_badge by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemOfferBadgeBindingImpl extends ItemOfferBadgeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 must match bindings[1] in the private constructor. The count of 2 passed to
    // mapBindings covers this slot and the root.
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 1);
  }

  private long mDirtyFlags = -1;

  public ItemOfferBadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemOfferBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    // Runs after the root's layout tag has been cleared, so the root's tag now refers to this
    // binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 is the bit after the nine variable bits 0x1 to 0x100. invalidateAll replaces the
      // flags rather than ORing into them, so setText followed by invalidateAll leaves 0x200, not
      // 0x240.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction on, because the flags start at -1 and invalidateAll sets 0x200.
      // Only executeBindings brings them back to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only six of the nine variables can be set by id here. Ids for elevation, fillColor and
    // strokeColor match no branch and return false.
    if (com.norvitix.android.BR.backgroundColor == variableId) {
      setBackgroundColor((Object) variable);
    } else if (com.norvitix.android.BR.height == variableId) {
      setHeight((Object) variable);
    } else if (com.norvitix.android.BR.iconUrl == variableId) {
      setIconUrl((Object) variable);
    } else if (com.norvitix.android.BR.text == variableId) {
      setText((Object) variable);
    } else if (com.norvitix.android.BR.textColor == variableId) {
      setTextColor((Object) variable);
    } else if (com.norvitix.android.BR.width == variableId) {
      setWidth((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundColor(@Nullable Object backgroundColor) {
    this.mBackgroundColor = backgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The notification is sent after the bit is set, so a callback that checks hasPendingBindings
    // sees true.
    notifyPropertyChanged(com.norvitix.android.BR.backgroundColor);
    super.requestRebind();
  }

  @Override
  public void setElevation(@Nullable Float elevation) {
    // Unlike the six variables reachable through setVariable, this setter sends no property-change
    // notification; it only sets 0x2 and requests a rebind. fillColor and strokeColor behave the
    // same way.
    this.mElevation = elevation;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setFillColor(@Nullable Integer fillColor) {
    this.mFillColor = fillColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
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
  public void setIconUrl(@Nullable Object iconUrl) {
    this.mIconUrl = iconUrl;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.iconUrl);
    super.requestRebind();
  }

  @Override
  public void setStrokeColor(@Nullable Integer strokeColor) {
    this.mStrokeColor = strokeColor;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable Object text) {
    this.mText = text;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.text);
    super.requestRebind();
  }

  @Override
  public void setTextColor(@Nullable Object textColor) {
    this.mTextColor = textColor;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.textColor);
    super.requestRebind();
  }

  @Override
  public void setWidth(@Nullable Object width) {
    this.mWidth = width;
    synchronized(this) {
      // 0x100 is the highest variable bit. A tenth variable would need 0x200, which invalidateAll
      // already uses.
      mDirtyFlags |= 0x100L;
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
      // Resets the flags only. Neither the stored values nor the dirty bits reach textView.
      mDirtyFlags = 0;
    }
  }
}
