/*
 * Connects the dish-photo layout's root layout, ReadMoreTextView description and TouchImageView
 * photo to the fields of FragmentBookingMenuDishPhotoBinding by looking up their ids, and keeps
 * one dirty flag for the data-binding rebind cycle. The public constructor maps four view slots
 * and hands slots 1 to 3 to the superclass. Its invalidateAll call then sets the flag and requests
 * a rebind, and executeBindings only clears it. Photo name and caption are stored without touching
 * the flag, and setVariable accepts no id.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;
import com.norvitix.android.ui.activity.widget.TouchImageView;

/**
 * Binding for fragment_booking_menu_dish_photo. Its class did not survive: this one finds the views of FragmentBookingMenuDishPhotoBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentBookingMenuDishPhotoBindingImpl extends FragmentBookingMenuDishPhotoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the array mapBindings returns; the root takes slot 0, so these ids
    // fill 1 to 3, matching the casts in the private constructor.
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.description_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_image, 3);
  }

  /**
   * Starting at -1 makes hasPendingBindings true before construction finishes; invalidateAll in
   * the constructor then replaces it with 1.
   */
  private long mDirtyFlags = -1;

  public FragmentBookingMenuDishPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBookingMenuDishPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ReadMoreTextView) bindings[2]
        , (TouchImageView) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with executeBindings clearing the same flag.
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
    // Every id ends here as false, so values reach this binding only through setPhotoName and
    // setCaption.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setPhotoName(@Nullable String photoName) {
    // Only the field is assigned; no dirty bit is set and no rebind is requested, and
    // executeBindings writes no view from it.
    this.mPhotoName = photoName;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag is the whole bind, so hasPendingBindings returns false until invalidateAll
   * runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setCaption(@Nullable Object caption) {
      this.mCaption = caption;
  }
}
