/*
 * Concrete binding for membership_points_layout registered under the Sw360dp name, with the same
 * behaviour as the default implementation. It maps only the root view, tags it, and requests a
 * pass that merely clears its one dirty flag. Each setter stores its value in the base class
 * field, and only setClickListener also fires a property change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for membership_points_layout. Its class did not survive: this one finds the views of MembershipPointsLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class MembershipPointsLayoutBindingSw360dpImpl extends MembershipPointsLayoutBinding {
  /**
   * Stays null because no included layouts are bound.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Left empty, so no views are looked up by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Holds -1 (every bit set) until the constructor's invalidateAll sets 0x1. A nonzero value means
   * a pass is still due.
   */
  private long mDirtyFlags = -1;

  public MembershipPointsLayoutBindingSw360dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 1 view, the root, as nothing else is listed to find.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MembershipPointsLayoutBindingSw360dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Watches zero local fields, so no field change can reach onFieldChange.
    super(bindingComponent, root, 0);
    // The tag on the root lets a later bind or getBinding on this view return this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass straight from construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock on this is shared with hasPendingBindings and executeBindings, which read and clear
    // the same flag.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work from construction until executeBindings first runs, and again after
      // each invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered with a local field count of 0, so this never has a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only resets the flag; no variable value is applied to any view.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
      this.mClickListener = clickListener;
      // Notifies property-change callbacks under BR.clickListener. None of the other setters here
      // do so.
      notifyPropertyChanged(com.norvitix.android.BR.clickListener);
  }

  @Override
  public void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener) {
      this.mDeleteClickListener = deleteClickListener;
  }

  @Override
  public void setIsEnabled(@Nullable Boolean isEnabled) {
      this.mIsEnabled = isEnabled;
  }

  @Override
  public void setMembershipClickListener(@Nullable View.OnClickListener membershipClickListener) {
      this.mMembershipClickListener = membershipClickListener;
  }

  @Override
  public void setMembershipDetail(@Nullable RuntimeExecutionException membershipDetail) {
      this.mMembershipDetail = membershipDetail;
  }

  @Override
  public void setMembershipText(@Nullable String membershipText) {
      this.mMembershipText = membershipText;
  }

  @Override
  public void setMembershipTitle(@Nullable String membershipTitle) {
      this.mMembershipTitle = membershipTitle;
  }

  @Override
  public void setTransactionId(@Nullable String transactionId) {
      this.mTransactionId = transactionId;
  }

  @Override
  public void setWatermarkParam(@Nullable String watermarkParam) {
      this.mWatermarkParam = watermarkParam;
  }

  @Override
  public void setViewModel(@Nullable com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel viewModel) {
      this.mViewModel = viewModel;
  }
}
