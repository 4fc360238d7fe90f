/*
 * Connects the deposit record bottom sheet's five views to DialogBookingDepositRecordBinding and
 * stores values set through its setters, without binding any layout expression. mapBindings fills
 * a six-slot array from the root using the id table, and the private constructor casts slots 1 to
 * 5 into the base fields in order. The setters for download status, download percent, sheet height
 * and title only store their values. Of these, only setTitle also notifies observers, and
 * executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_booking_deposit_record_bottom_sheet. Its class did not survive: this one finds the views of DialogBookingDepositRecordBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class DialogBookingDepositRecordBindingImpl extends DialogBookingDepositRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // A view found under one of these ids lands in the slot given here. Changing an index means
    // changing the matching cast in the private constructor as well.
    sViewsWithIds.put(com.norvitix.android.R.id.status_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.divider, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 5);
  }

  private long mDirtyFlags = -1;

  public DialogBookingDepositRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 covers the root at slot 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogBookingDepositRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]);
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

  /**
   * No variable id is accepted, so the generic setVariable path returns false and leaves every
   * field untouched. Values reach this binding only through the typed setters below.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  /**
   * Stores the value only: it sets no dirty flag and requests no rebind, so the views do not
   * change on this call.
   */
  @Override
  public void setDownloadStatus(@Nullable String downloadStatus) {
    this.downloadStatus = downloadStatus;
  }

  @Override
  public void setDownloadPercent(@Nullable Float downloadPercent) {
    this.downloadPercent = downloadPercent;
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
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setSheetHeight(@Nullable Object sheetHeight) {
      this.mSheetHeight = sheetHeight;
  }

  @Override
  public void setTitle(@Nullable Object title) {
      this.mTitle = title;
      // Fires a change for the title BR id, so callbacks added with addOnPropertyChangedCallback
      // hear of it. The views are not rebound, because executeBindings binds nothing.
      notifyPropertyChanged(com.norvitix.android.BR.title);
  }
}
