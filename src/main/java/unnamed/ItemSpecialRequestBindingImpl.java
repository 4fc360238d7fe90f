/*
 * Implements the special-request item binding with one mapped view, the footer, and tracks pending
 * work in a single dirty-flag word. Each of the three setters stores its value, ORs in its own bit
 * and requests a rebind; data and position also notify property listeners, but the listener setter
 * does not. setVariable routes only data and position, so the listener can only be set through
 * setListener. executeBindings only clears the flags, after which hasPendingBindings reports false
 * until the next setter or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.norvitix.android.network.models.BookingTimeSlotModel.BookingTimeSlotSpecialRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import unnamed.OnItemClickListener;

/**
 * Finds the views of layout item_special_request by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemSpecialRequestBindingImpl extends ItemSpecialRequestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The footer sits in slot 1 of the array mapBindings fills, which is where the private
    // constructor reads it.
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 1);
  }

  /**
   * Starts at -1, every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x8.
   */
  private long mDirtyFlags = -1;

  public ItemSpecialRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSpecialRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x8 stands for a full rebind, so any earlier per-variable bits
      // are dropped.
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
    // Only the data and position ids are matched; any other id, including one for the listener,
    // returns false so the caller knows the variable was not taken.
    if (com.norvitix.android.BR.data == variableId) {
      setData((BookingTimeSlotSpecialRequest) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BookingTimeSlotSpecialRequest data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.data);
    // requestRebind schedules a pass rather than running executeBindings now, so several setters
    // in a row can share one pass.
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable OnItemClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Unlike setData and setPosition, no property-change notification is sent for the listener.
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.position);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears every bit, 0x8 included, without reading any of the three variables.
      mDirtyFlags = 0;
    }
  }
}
