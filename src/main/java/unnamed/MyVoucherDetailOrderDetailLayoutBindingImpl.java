/*
 * Finds six text views of the order-detail layout by id and holds five string variables, but never
 * writes anything into the views. The constructor maps seven slots, casts slots 1 to 6 into the
 * superclass's view fields and marks the binding dirty. executeBindings then only clears that
 * flag. Only paymentMethod can be set through setVariable; the other variables are reached only
 * through their setters, which store the value and schedule nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for my_voucher_detail_order_detail_layout. Its class did not survive: this one finds the views of MyVoucherDetailOrderDetailLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class MyVoucherDetailOrderDetailLayoutBindingImpl extends MyVoucherDetailOrderDetailLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run in the ids' alphabetical order and decide which constructor cast gets each
    // view; slot 0 is kept for the root.
    sViewsWithIds.put(com.norvitix.android.R.id.order_date_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.order_number_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.payment_method_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.total_amount_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.voucher_name_text, 6);
  }

  private long mDirtyFlags = -1;

  public MyVoucherDetailOrderDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root at 0 plus the six ids mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MyVoucherDetailOrderDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, so no listener is registered and onFieldChange is never handed
    // anything to dispatch.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]);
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
    // Any other variable id returns false, including totalAmount, orderDate, orderNumber and
    // voucherName.
    if (com.norvitix.android.BR.paymentMethod == variableId) {
      setPaymentMethod((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTotalAmount(@Nullable String totalAmount) {
    // This stores the value only; no dirty flag is set and no rebind is requested, so the views
    // keep what they show.
    this.totalAmount = totalAmount;
  }

  @Override
  public void setOrderDate(@Nullable String orderDate) {
    this.orderDate = orderDate;
  }

  @Override
  public void setPaymentMethod(@Nullable String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  @Override
  public void setOrderNumber(@Nullable String orderNumber) {
    this.orderNumber = orderNumber;
  }

  @Override
  public void setVoucherName(@Nullable String voucherName) {
    this.voucherName = voucherName;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag makes hasPendingBindings return false after each pass; no view is
      // touched.
      mDirtyFlags = 0;
    }
  }
}
