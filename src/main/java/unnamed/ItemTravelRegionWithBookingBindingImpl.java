/*
 * Concrete binding for item_travel_region_with_booking that maps four child views by id into slots
 * 1 to 4 and hands them to the superclass constructor. Its setters only store values in the
 * inherited fields: they set no dirty bit and request no rebind, and setVariable rejects every id,
 * so values arrive only through direct setter calls. Dirty state comes solely from invalidateAll,
 * and executeBindings clears it without touching a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_travel_region_with_booking. Its class did not survive: this one finds the views of ItemTravelRegionWithBookingBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemTravelRegionWithBookingBindingImpl extends ItemTravelRegionWithBookingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings has none to resolve.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.primary_text_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.secondary_text_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.tertiary_text_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_view, 4);
  }

  private long mDirtyFlags = -1;

  public ItemTravelRegionWithBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemTravelRegionWithBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit marks the full rebind, since no setter records a bit of its own.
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
  public void setPrimaryText(@Nullable String s) {
    // Stores the value only. The view is not refreshed by this call, and hasPendingBindings is
    // unaffected.
    this.primaryText = s;
  }

  @Override
  public void setSecondaryText(@Nullable String s) {
    this.secondaryText = s;
  }

  @Override
  public void setActive(@Nullable java.lang.Boolean bool) {
    this.active = bool;
  }

  @Override
  public void setCount(@Nullable Integer i) {
    this.count = i;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Delegates unchanged. With zero observed fields there is no LiveData registration here for
    // the owner to drive.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because the binding was built with zero observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
