/*
 * Implements the call-phone row binding with no view mapped beyond the root. It stores the click
 * listener and phone set on it, and its dirty flags only track whether a pass is pending, because
 * executeBindings resets them without touching any view.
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
 * Binding for item_call_phone. Its class did not survive: this one finds the views of ItemCallPhoneBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemCallPhoneBindingImpl extends ItemCallPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Left empty, so mapBindings finds no view by id and the super call receives no view fields.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Every bit is set, so a pending binding is reported from the start, and invalidateAll then
   * narrows the value to 0x1.
   */
  private long mDirtyFlags = -1;

  public ItemCallPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 1 leaves room only for the root view in slot 0, and the private constructor reads
    // nothing from the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemCallPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    if (com.norvitix.android.BR.clickListener == variableId) {
      // An unchecked cast: the generic type is erased at runtime, so a listener with the wrong
      // type argument is not caught here.
      setClickListener((com.norvitix.android.ui.activity.widget.ItemClickListener<com.norvitix.android.network.models.PhoneModel>) variable);
    } else if (com.norvitix.android.BR.phone == variableId) {
      setPhone((com.norvitix.android.network.models.PhoneModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable com.norvitix.android.ui.activity.widget.ItemClickListener<com.norvitix.android.network.models.PhoneModel> clickListener) {
    // Stores the listener only, and with no dirty bit or rebind request the row's views never
    // receive it from this class.
    this.mClickListener = clickListener;
  }

  @Override
  public void setPhone(@Nullable com.norvitix.android.network.models.PhoneModel phone) {
    this.mPhone = phone;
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
}
