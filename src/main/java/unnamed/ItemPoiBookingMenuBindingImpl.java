/*
 * Implements the booking-menu binding by mapping four views into slots 0 to 3 and keeping a single
 * dirty-flag word guarded by synchronized(this). Each setter stores its value, ORs in its own bit
 * and requests a rebind. invalidateAll sets the full-rebind bit, and executeBindings only clears
 * the flags, so hasPendingBindings turns false again. Only five variables can be set through
 * setVariable, and those same five are the ones whose setters also call notifyPropertyChanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views of layout item_poi_booking_menu by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemPoiBookingMenuBindingImpl extends ItemPoiBookingMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slot numbers so that mapBindings can place these views in slots 1 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.menu_banner, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.menu_photo_banner, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.time_slot_list, 3);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll then overwrites it with the
   * full-rebind value.
   */
  private long mDirtyFlags = -1;

  public ItemPoiBookingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are allocated: index 0 is the root and indices 1 to 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPoiBookingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the base constructor's parameters; a local field count of 0 means
    // no observable fields are tracked.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (RecyclerView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding for a first full pass straight after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The eleven variables use bits 0x1 through 0x400, so 0x800 is the first free bit.
      mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidateAll until executeBindings resets the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only five of the eleven variables are matched; an unrecognised id leaves all state unchanged
    // and returns false.
    if (com.norvitix.android.BR.menuPhotoShadowColor == variableId) {
      setMenuPhotoShadowColor((Object) variable);
    } else if (com.norvitix.android.BR.normalTextColor == variableId) {
      setNormalTextColor((Object) variable);
    } else if (com.norvitix.android.BR.pageBackgroundColor == variableId) {
      setPageBackgroundColor((Object) variable);
    } else if (com.norvitix.android.BR.poiGroupName == variableId) {
      setPoiGroupName((Object) variable);
    } else if (com.norvitix.android.BR.poiName == variableId) {
      setPoiName((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBookingMenuCount(@Nullable Object bookingMenuCount) {
    this.mBookingMenuCount = bookingMenuCount;
    synchronized(this) {
      // This setter and the other setters without a BR id set a dirty bit but notify no property
      // listeners.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDoorPhotoUrl(@Nullable Object doorPhotoUrl) {
    this.mDoorPhotoUrl = doorPhotoUrl;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setMenuPhotoShadowColor(@Nullable Object menuPhotoShadowColor) {
    this.mMenuPhotoShadowColor = menuPhotoShadowColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged runs before requestRebind, so property listeners hear of the change
    // before any rebind pass.
    notifyPropertyChanged(com.norvitix.android.BR.menuPhotoShadowColor);
    super.requestRebind();
  }

  @Override
  public void setNormalTextColor(@Nullable Object normalTextColor) {
    this.mNormalTextColor = normalTextColor;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.normalTextColor);
    super.requestRebind();
  }

  @Override
  public void setPageBackgroundColor(@Nullable Object pageBackgroundColor) {
    this.mPageBackgroundColor = pageBackgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.pageBackgroundColor);
    super.requestRebind();
  }

  @Override
  public void setPoiDescription(@Nullable Object poiDescription) {
    this.mPoiDescription = poiDescription;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setPoiGroupName(@Nullable Object poiGroupName) {
    this.mPoiGroupName = poiGroupName;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.poiGroupName);
    super.requestRebind();
  }

  @Override
  public void setPoiName(@Nullable Object poiName) {
    this.mPoiName = poiName;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.poiName);
    super.requestRebind();
  }

  @Override
  public void setTimeSlotCount(@Nullable Integer timeSlotCount) {
    this.mTimeSlotCount = timeSlotCount;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    super.requestRebind();
  }

  @Override
  public void setTimeSlotSelected(@Nullable Boolean timeSlotSelected) {
    this.mTimeSlotSelected = timeSlotSelected;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    super.requestRebind();
  }

  @Override
  public void setWatermarkDrawable(@Nullable Drawable watermarkDrawable) {
    this.mWatermarkDrawable = watermarkDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags here is the only work done, and after it hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
