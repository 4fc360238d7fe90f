/*
 * Maps the five id-marked views of an offer item layout into the binding's fields and tracks a
 * single pending-rebind bit. The constructor maps the views, tags the root and calls invalidateAll
 * to schedule a first pass. setVariable routes only the viewModel id to setViewModel, which stores
 * the model without touching any view. executeBindings only clears the pending bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferViewModel;

/**
 * Binding for item_booking_layer_offer. Its class did not survive: this one finds the views of ItemBookingLayerOfferBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemBookingLayerOfferBindingImpl extends ItemBookingLayerOfferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is the index into the bindings array that the private constructor casts, and
    // index 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.offer_frame, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_image, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_badge, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_text, 5);
  }

  /**
   * Starting at -1 makes hasPendingBindings report true even before invalidateAll narrows the
   * flags to the single 0x1 bit.
   */
  private long mDirtyFlags = -1;

  public ItemBookingLayerOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the bindings array length: the root at index 0 plus indices 1 to 5 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBookingLayerOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable slots are registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.norvitix.android.BR.viewModel == variableId) {
      // The cast throws ClassCastException for a non-null value of another type, while null passes
      // through and clears the model.
      setViewModel((BookingOfferViewModel) variable);
    } else {
      // Any id other than viewModel stores nothing and reports false to the caller.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BookingOfferViewModel viewModel) {
    // Sets no dirty bit and requests no rebind, so setting the model alone schedules no binding
    // pass.
    this.mViewModel = viewModel;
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
