/*
 * Maps a dish photo item's container and image view into the binding and stores the variables set
 * on it, without writing any view. setVariable routes only the quantity and position ids, so the
 * other setters (ratio, index, enabled, rank, section, total, photo) take effect only through
 * direct calls. No setter marks the binding dirty or requests a rebind. executeBindings only
 * clears the single pending bit that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.network.models.DishPhotoModel;

/**
 * Binding for item_booking_menu_dish_photo. Its class did not survive: this one finds the views of ItemBookingMenuDishPhotoBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemBookingMenuDishPhotoBindingImpl extends ItemBookingMenuDishPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These values are the indices 1 and 2 that the private constructor casts to
    // LinearLayoutCompat and ImageView, and index 0 is the root.
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 2);
  }

  private long mDirtyFlags = -1;

  public ItemBookingMenuDishPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the bindings array length: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBookingMenuDishPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots are passed, so no LiveData is watched and onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (ImageView) bindings[2]);
    setRootTag(root);
    // Sets the pending bit and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings runs.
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
    if (com.norvitix.android.BR.quantity == variableId) {
      // A null value is stored as null, while a value that is not an Integer throws
      // ClassCastException at the cast.
      setQuantity((Integer) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      // Any other id, including the ids of the setters that setVariable does not route, returns
      // false and stores nothing.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRatio(@Nullable Float ratio) {
    this.ratio = ratio;
  }

  @Override
  public void setIndex(@Nullable Integer index) {
    this.index = index;
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void setQuantity(@Nullable Integer quantity) {
    this.quantity = quantity;
  }

  @Override
  public void setRank(@Nullable Integer rank) {
    this.rank = rank;
  }

  @Override
  public void setSection(@Nullable DishPhotoSection section) {
    this.section = section;
  }

  @Override
  public void setTotal(@Nullable Integer total) {
    this.total = total;
  }

  @Override
  public void setPhoto(@Nullable DishPhotoModel photo) {
    // The photo is only kept in the field, and no view is updated from it here.
    this.photo = photo;
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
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
      // Clearing the flag is the whole pass, so a later hasPendingBindings call returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
