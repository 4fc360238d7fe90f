/*
 * Concrete binding for item_prepaid_menu. A static id map gives each of fifteen views a slot from
 * 1 to 15 in a 16-slot array, mapBindings fills that array from the root, and the private
 * constructor passes the slots to the base class in matching order. Variables are kept only
 * through the typed setters, and setVariable accepts no id. invalidateAll sets the dirty flag and
 * executeBindings clears it without writing any view, so hasPendingBindings is true only between
 * those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for item_prepaid_menu. Its class did not survive: this one finds the views of ItemPrepaidMenuBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemPrepaidMenuBindingImpl extends ItemPrepaidMenuBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is not mapped here, and the constructor reads only slots 1 to 15. Any slot number
    // changed here must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.content_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.original_price, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.number_picker, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.quota_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.card_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.moq_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_frame0, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.single_photo_frame, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_frame1, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_frame3, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_frame2, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.more_overlay, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.photo0, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.photo1, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.photo2, 15);
  }

  /**
   * Starting at -1 makes hasPendingBindings report true before invalidateAll runs, and the
   * constructor replaces it with 1 straight away.
   */
  private long mDirtyFlags = -1;

  public ItemPrepaidMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, which is one more than the highest mapped slot, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemPrepaidMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (NumberPicker) bindings[3], (TextView) bindings[4], (View) bindings[5], (TextView) bindings[6], (View) bindings[7], (FrameLayout) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15]);
    setRootTag(root);
    // This runs after setRootTag, so the first rebind is scheduled for a binding that is already
    // tagged on its root.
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
    // Every id is refused with false, so generic setVariable calls store nothing. Values reach the
    // binding only through the typed setters below.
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
      // The flag is cleared under the lock, and no view is updated here.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setListener(@Nullable ItemClickListener listener) {
      // This stores the value only. It raises no dirty bit and requests no rebind.
      this.mListener = listener;
  }

  @Override
  public void setModel(@Nullable Object model) {
      this.mModel = model;
      // The model setter is the only one that notifies observers, using BR.model. The other
      // setters just store their value.
      notifyPropertyChanged(com.norvitix.android.BR.model);
  }

  @Override
  public void setPriceText(@Nullable Object priceText) {
      this.mPriceText = priceText;
  }

  @Override
  public void setTitleText(@Nullable Object titleText) {
      this.mTitleText = titleText;
  }
}
