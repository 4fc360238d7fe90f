/*
 * Maps the special-request row's view tree, passes its container to the parent binding, and stores
 * the special request, quantity and user list set on it. The setters only store values, and
 * executeBindings only clears the dirty flags, so none of these variables reaches a view from this
 * class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingTimeSlotModel;

/**
 * Binding for item_booking_special_request. Its class did not survive: this one finds the views of ItemBookingSpecialRequestBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemBookingSpecialRequestBindingImpl extends ItemBookingSpecialRequestBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The value is the slot mapBindings fills for this id, so container lands in bindings[1],
    // which is the slot the private constructor casts to LinearLayout.
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
  }

  /**
   * Every bit is set, so hasPendingBindings is true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public ItemBookingSpecialRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array of size 2 holds slot 0 and slot 1, which is the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemBookingSpecialRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.norvitix.android.BR.specialRequest == variableId) {
      setSpecialRequest((BookingTimeSlotModel.BookingTimeSlotSpecialRequest) variable);
    } else if (com.norvitix.android.BR.quantity == variableId) {
      // A value that is not an Integer throws ClassCastException, while null passes the cast. No
      // branch handles the user list, so setUserList must be called directly.
      setQuantity((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSpecialRequest(@Nullable BookingTimeSlotModel.BookingTimeSlotSpecialRequest specialRequest) {
    // Sets no dirty bit and requests no rebind, so a new value alone does not start a binding
    // pass.
    this.mSpecialRequest = specialRequest;
  }

  @Override
  public void setQuantity(@Nullable Integer quantity) {
    this.mQuantity = quantity;
  }

  @Override
  public void setUserList(@Nullable SpecialRequestItemHandler userList) {
    this.mUserList = userList;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the super call registers zero observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
