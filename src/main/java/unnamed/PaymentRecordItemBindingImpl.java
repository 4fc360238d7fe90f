/*
 * Implements the payment_record_item binding with one binding slot for the root view and a long of
 * dirty bits guarded by the object's lock. Setters store their value, set their own bit and
 * request a rebind. executeBindings only clears the bits, so hasPendingBindings becomes false
 * after each pass while no view is written. Month and year are stored outside this bit scheme.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.ORPaymentResponse;

/**
 * Finds the views of layout payment_record_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class PaymentRecordItemBindingImpl extends PaymentRecordItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view ids are added, so mapBindings, given one slot, fills only slot 0 with the root.
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;

  public PaymentRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PaymentRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last so the -1 from the field initializer is replaced by 0x80 alone, the full-rebind
    // bit above the seven variable bits 0x1 to 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // After this, setDay gives 0x80 | 0x2 = 0x82, and hasPendingBindings stays true until
      // executeBindings clears it.
      mDirtyFlags = 0x80L;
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
    // Only the amount, day and statusText ids are dispatched. Any other id, including the payment,
    // description, status, month and year variables, returns false and leaves the binding
    // unchanged.
    boolean variableSet = true;
    if (com.norvitix.android.BR.amount == variableId) {
      setAmount((Object) variable);
    } else if (com.norvitix.android.BR.day == variableId) {
      setDay((Object) variable);
    } else if (com.norvitix.android.BR.statusText == variableId) {
      setStatusText((Object) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmount(@Nullable Object amount) {
    this.mAmount = amount;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.amount);
    super.requestRebind();
  }

  @Override
  public void setDay(@Nullable Object day) {
    this.mDay = day;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.day);
    super.requestRebind();
  }

  @Override
  public void setPayment(@Nullable ORPaymentResponse payment) {
    this.mPayment = payment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Sets bit 0x4 and requests a rebind without notifying property observers, as do the next
    // three setters.
    super.requestRebind();
  }

  @Override
  public void setPaymentDescription(@Nullable Object paymentDescription) {
    this.mPaymentDescription = paymentDescription;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatusColor(@Nullable Integer statusColor) {
    this.mStatusColor = statusColor;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatusIcon(@Nullable Object statusIcon) {
    this.mStatusIcon = statusIcon;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatusText(@Nullable Object statusText) {
    this.mStatusText = statusText;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.statusText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing every bit is the whole pass; no stored variable is read here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setMonth(@Nullable String month) {
      // Month and year set no dirty bit and request no rebind; only property observers hear of the
      // change.
      this.mMonth = month;
      notifyPropertyChanged(com.norvitix.android.BR.month);
  }

  @Override
  public void setYear(@Nullable String year) {
      this.mYear = year;
      notifyPropertyChanged(com.norvitix.android.BR.year);
  }
}
