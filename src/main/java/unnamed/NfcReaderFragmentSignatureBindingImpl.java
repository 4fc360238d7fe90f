/*
 * Builds the concrete binding for the signature layout: mapBindings walks the root view and fills
 * a four-slot array from the id table, and the private constructor casts slots 1 to 3 into the
 * superclass fields. Each setter stores its value, ORs a bit into mDirtyFlags under the instance
 * lock and requests a rebind, and all but setLabel also notify listeners. invalidateAll replaces
 * all bits with 0x20. A pass only resets the flags, so hasPendingBindings turns false afterwards
 * while every view keeps its state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peltero.sdk.headless.model.transaction.PaymentMethod;

/**
 * Finds the views of layout nfc_reader_fragment_signature by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class NfcReaderFragmentSignatureBindingImpl extends NfcReaderFragmentSignatureBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the array slot its view lands in; the root is not listed because mapBindings
    // puts it in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.clear_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.compose_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.confirm_button, 3);
  }

  /**
   * Starting at -1 marks every bit as pending until the constructor's invalidateAll narrows the
   * value to 0x20.
   */
  private long mDirtyFlags = -1;

  public NfcReaderFragmentSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NfcReaderFragmentSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (ComposeView) bindings[2], (Button) bindings[3]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that a later bind call on the same view finds this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies above the per-variable bits 0x1 to 0x10, so a full invalidate is never mistaken
      // for any single setter's change.
      mDirtyFlags = 0x20L;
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
    // setLabel has no branch here, so a label id falls through to false and mLabel is left
    // unchanged.
    if (com.norvitix.android.BR.amount == variableId) {
      setAmount((Object) variable);
    } else if (com.norvitix.android.BR.approvalCode == variableId) {
      // A value of the wrong type for approvalCode, maskedAccount or paymentMethod throws
      // ClassCastException; null passes every cast.
      setApprovalCode((String) variable);
    } else if (com.norvitix.android.BR.maskedAccount == variableId) {
      setMaskedAccount((String) variable);
    } else if (com.norvitix.android.BR.paymentMethod == variableId) {
      setPaymentMethod((PaymentMethod) variable);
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
  public void setApprovalCode(@Nullable String approvalCode) {
    this.mApprovalCode = approvalCode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.approvalCode);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable Object label) {
    this.mLabel = label;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Unlike the other setters, this one sends no property-change notification; only the dirty bit
    // and the rebind request happen.
    super.requestRebind();
  }

  @Override
  public void setMaskedAccount(@Nullable String maskedAccount) {
    this.mMaskedAccount = maskedAccount;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.maskedAccount);
    super.requestRebind();
  }

  @Override
  public void setPaymentMethod(@Nullable PaymentMethod paymentMethod) {
    this.mPaymentMethod = paymentMethod;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.paymentMethod);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No field is read here; resetting to zero is what makes hasPendingBindings return false after
    // the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
