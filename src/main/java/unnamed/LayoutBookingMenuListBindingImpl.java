/*
 * Binds a menu list row. executeBindings writes the menu title and price into two text views and
 * makes a tap on the root call the listener with the current model. Each setListener or setModel
 * call runs invalidateAll, which sets the single dirty bit and requests a rebind. Every pass
 * rewrites all bound views, since one bit stands for all of them.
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
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for layout_booking_menu_list. Its class did not survive: this one finds the views of LayoutBookingMenuListBinding by their ids
 * and binds the variables BookingMenuItem sets: the menu's title and price in the row, and a tap on the row to the listener with the model.
 */
public class LayoutBookingMenuListBindingImpl extends LayoutBookingMenuListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;
  private final android.widget.TextView mboundView1;
  private final android.widget.TextView mboundView2;

  public LayoutBookingMenuListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are requested: the root in slot 0 and the two text views that the private
    // constructor reads from slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutBookingMenuListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    mboundView1 = (android.widget.TextView) bindings[1];
    mboundView2 = (android.widget.TextView) bindings[2];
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
    variableSet = false;
    return variableSet;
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
    // The listener and model are copied into locals, so the click lambda keeps the pair read in
    // this pass. A later setModel reaches the handler only after the next rebind.
    final ItemClickListener listener = mListener;
    final Object model = mModel;
    mboundView1.setText(mMenuTitle);
    mboundView2.setText(mMenuPrice);
    // A null listener clears the root's click handler. Otherwise each pass installs a new lambda
    // over the current listener and model.
    getRoot().setOnClickListener(listener == null ? null : v -> listener.onItemClicked(model, v));
  }

  @Override
  public void setListener(@Nullable ItemClickListener listener) {
      this.mListener = listener;
      invalidateAll();
  }

  @Override
  public void setModel(@Nullable Object model) {
      this.mModel = model;
      // Only the model change is announced to property observers. setListener announces nothing,
      // though both setters invalidate and rebind.
      notifyPropertyChanged(com.norvitix.android.BR.model);
      invalidateAll();
  }
}
