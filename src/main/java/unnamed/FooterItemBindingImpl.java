/*
 * Builds the footer_item binding from an inflated view. The static id table tells mapBindings
 * which slot of an eight-slot array each found view goes into, and the private constructor passes
 * slots 1 to 7 to the superclass in field order. Every variable setter stores its value, ORs its
 * own bit into mDirtyFlags under the object lock and requests a rebind. executeBindings resets the
 * flags to zero, and hasPendingBindings reports whether any bit is still set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views of layout footer_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class FooterItemBindingImpl extends FooterItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slot indexes in the array mapBindings fills. They must match the casts in
    // the private constructor; for example, slot 6 is cast to AnimationSwitch.
    sViewsWithIds.put(com.norvitix.android.R.id.badge_list, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_image, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.divider_image, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.old_price_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.price_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.select_switch, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.top_image, 7);
  }

  /**
   * Starts with all bits set. The constructor's call to invalidateAll then narrows it to 0x40.
   */
  private long mDirtyFlags = -1;

  public FooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root at 0 plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding there are no observable local fields, which matches
    // onFieldChange never reporting a change.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (AnimationSwitch) bindings[6], (ImageView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the bit just after the six variable bits 0x1 to 0x20.
      mDirtyFlags = 0x40L;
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
    // Only the icon id is accepted. For banner, footer and the other variables this returns false,
    // and they must be set through their own setters.
    if (com.norvitix.android.BR.icon == variableId) {
      setIcon((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable Object banner) {
    this.mBanner = banner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setFooter(@Nullable Object footer) {
    this.mFooter = footer;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setGuidePercent(@Nullable Object guidePercent) {
    this.mGuidePercent = guidePercent;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Object icon) {
    this.mIcon = icon;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Only setIcon notifies property observers; the other setters just mark their bit.
    notifyPropertyChanged(com.norvitix.android.BR.icon);
    super.requestRebind();
  }

  @Override
  public void setOffer(@Nullable Object offer) {
    this.mOffer = offer;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setSymbol(@Nullable Object symbol) {
    this.mSymbol = symbol;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings stays false until a setter or
      // invalidateAll sets a bit again.
      mDirtyFlags = 0;
    }
  }
}
