/*
 * Builds the concrete binding for item_booking_edit_menu, finding its five views by id and passing
 * them to ItemBookingEditMenuBinding. The data setters only store their values in the parent's
 * fields, and only position can be set through setVariable. None of them marks the binding dirty
 * or requests a rebind. A binding pass therefore just clears the flag word that invalidateAll
 * sets, and no stored value ever reaches a view from here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_booking_edit_menu. Its class did not survive: this one finds the views of ItemBookingEditMenuBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemBookingEditMenuBindingImpl extends ItemBookingEditMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids occupy slots 1 to 5 of the six-slot array. The constructor casts slots 1, 2, 3 and 5
    // to TextView and slot 4 to a plain View, so any change here must be matched there.
    sViewsWithIds.put(com.norvitix.android.R.id.duration_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.beat_tracking_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.separator, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_text, 5);
  }

  private long mDirtyFlags = -1;

  public ItemBookingEditMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBookingEditMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the views in slot order, which must match the order of its
    // constructor parameters.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[5]);
    setRootTag(root);
    // Marks the binding dirty so that a first pass is scheduled. That pass only clears the flag.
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
    // Only BR.position is accepted. The value is cast to Integer, so a non-null value of another
    // type throws ClassCastException, while null is stored as it is.
    if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    // Stores the value without setting a dirty bit or requesting a rebind, so views are not
    // refreshed. The other setters below do the same.
    this.position = position;
  }

  @Override
  public void setPrimaryText(@Nullable String primaryText) {
    this.primaryText = primaryText;
  }

  @Override
  public void setSecondaryText(@Nullable String secondaryText) {
    this.secondaryText = secondaryText;
  }

  @Override
  public void setTertiaryText(@Nullable String tertiaryText) {
    this.tertiaryText = tertiaryText;
  }

  @Override
  public void setAbstractData(@Nullable AbstractData itemData) {
    this.abstractData = itemData;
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
    // Clears the pending flag under the lock, so hasPendingBindings then returns false. No view is
    // written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
