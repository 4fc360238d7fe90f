/*
 * Concrete binding for the order record row. It takes the list view from the id-mapped bindings,
 * stores each variable with its own dirty bit and, on the next rebind, pushes only the item
 * adapter into the RecyclerView. The constructor ends with invalidateAll, so the first
 * executeBindings sees the full-rebind bit and sets the adapter even while it is still null. The
 * setters and executeBindings share mDirtyFlags under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.network.models.DineInFullServiceOrderModel;

/**
 * Finds the views of layout layout_full_service_order_record_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class OrderRecordItemBindingImpl extends OrderRecordItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings is asked for 2 slots: slot 0 is the root and recycler_view lands in slot 1.
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 1);
  }

  private long mDirtyFlags = -1;

  public OrderRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private OrderRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit, just above the variable bits 0x1 to 0x8.
      mDirtyFlags = 0x10L;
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
    // Only statusText can be set by BR id, and any other id, including the other three variables,
    // returns false.
    if (com.norvitix.android.BR.statusText == variableId) {
      setStatusText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemAdapter(@Nullable RecyclerView.Adapter<?> itemAdapter) {
    this.mItemAdapter = itemAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setOrder(@Nullable DineInFullServiceOrderModel order) {
    this.mOrder = order;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatusColor(@Nullable Integer statusColor) {
    this.mStatusColor = statusColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatusText(@Nullable String statusText) {
    this.mStatusText = statusText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.statusText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with zero observed local fields, so a field change never triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running during binding sets a
      // fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x11 is the adapter bit plus the full-rebind bit; after setOrder alone the flags are 0x2, so
    // the adapter is left as is.
    if ((dirtyFlags & 0x11L) != 0) {
      this.recyclerView.setAdapter(mItemAdapter);
    }
  }
}
