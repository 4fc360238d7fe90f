/*
 * Wires the booking order detail info layout to its binding class. mapBindings finds the fourteen
 * views by id, and the private constructor hands them to the BookingOrderDetailInfoBinding
 * constructor in slot order. One dirty flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings: construction sets it, and executeBindings clears it without writing to any
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

/**
 * Binding for booking_order_detail_info. Its class did not survive: this one finds the views of BookingOrderDetailInfoBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class BookingOrderDetailInfoBindingImpl extends BookingOrderDetailInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 through 14, and the constructor casts each slot to the matching view type
    // in the same order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.text_address, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.divider_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.text_customer_name, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.text_label_c, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.text_label_d, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.text_label_e, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.flow_tags, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.text_order_date, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.text_order_id, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.text_order_status, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.text_phone, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.text_remark, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.text_restaurant_name, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.text_total_price, 14);
  }

  /**
   * The initial -1 has every bit set, and the constructor's call to invalidateAll then replaces it
   * with 1.
   */
  private long mDirtyFlags = -1;

  public BookingOrderDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length, indices 0 to 14; index 0 has no id in the table and the constructor
    // never reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BookingOrderDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which agrees with onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (FlowLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]);
    setRootTag(root);
    // This sets the flag and requests a rebind, so hasPendingBindings reports true until the first
    // executeBindings.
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
      // Any nonzero value counts as pending, including the initial -1 and the 1 set by
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the remark and phone ids are recognised here; any other id, such as one for the order
    // id, returns false, and its setter can only be called directly.
    if (com.norvitix.android.BR.remark == variableId) {
      setRemark((java.lang.String) variable);
    } else if (com.norvitix.android.BR.phone == variableId) {
      setPhone((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRemark(@Nullable java.lang.String Remark) {
  }

  @Override
  public void setOrderId(@Nullable java.lang.String OrderId) {
  }

  @Override
  public void setRestaurantName(@Nullable java.lang.String RestaurantName) {
  }

  @Override
  public void setAddress(@Nullable java.lang.String Address) {
  }

  @Override
  public void setCustomerName(@Nullable java.lang.String CustomerName) {
  }

  @Override
  public void setPhone(@Nullable java.lang.String Phone) {
  }

  @Override
  public void setTotalPrice(@Nullable java.lang.String TotalPrice) {
  }

  @Override
  public void setOrderDate(@Nullable java.lang.String OrderDate) {
  }

  @Override
  public void setOrderStatus(@Nullable java.lang.String OrderStatus) {
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // This only forwards to the base class, which holds the owner.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing under the same lock as invalidateAll means hasPendingBindings returns false
      // afterwards until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
