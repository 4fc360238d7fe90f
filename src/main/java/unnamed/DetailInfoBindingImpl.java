package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;

/**
 * Finds the views of layout detail_info by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class DetailInfoBindingImpl extends DetailInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.appeal_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.contact_cs_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.deposit_status_label, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.secondary_recycler_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.special_request_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.strike_text_view, 7);
  }

  private long mDirtyFlags = -1;

  public DetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x800L;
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
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((BookingMenuDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAllergiesText(@Nullable Object allergiesText) {
    this.mAllergiesText = allergiesText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setBookingRefText(@Nullable Object bookingRefText) {
    this.mBookingRefText = bookingRefText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setDepositStatusText(@Nullable Object depositStatusText) {
    this.mDepositStatusText = depositStatusText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setDinerInfoText(@Nullable Object dinerInfoText) {
    this.mDinerInfoText = dinerInfoText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setEmailText(@Nullable Object emailText) {
    this.mEmailText = emailText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setEnlargePhotoListener(@Nullable OnClickListener enlargePhotoListener) {
    this.mEnlargePhotoListener = enlargePhotoListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public void setPaymentAccountText(@Nullable Object paymentAccountText) {
    this.mPaymentAccountText = paymentAccountText;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    super.requestRebind();
  }

  @Override
  public void setPaymentTimeText(@Nullable Object paymentTimeText) {
    this.mPaymentTimeText = paymentTimeText;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    super.requestRebind();
  }

  @Override
  public void setPenaltyText(@Nullable Object penaltyText) {
    this.mPenaltyText = penaltyText;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewAllListener(@Nullable OnClickListener viewAllListener) {
    this.mViewAllListener = viewAllListener;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BookingMenuDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
