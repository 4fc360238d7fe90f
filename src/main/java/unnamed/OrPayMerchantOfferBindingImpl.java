/*
 * Binding for the merchant-offer layout that finds four views by id and hands them to the base
 * class, with no variables, observed fields or expressions. The static id map gives each view a
 * slot in the bindings array, mapBindings fills that array from the inflated tree, and the
 * constructor casts each slot to its widget type. invalidateAll sets one dirty bit and requests a
 * rebind; executeBindings only clears that bit, so the views keep whatever the layout itself set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for or_pay_merchant_offer. Its class did not survive: this one finds the views of OrPayMerchantOfferBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class OrPayMerchantOfferBindingImpl extends OrPayMerchantOfferBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; slot 0 is the root, which is why mapBindings
    // is given a size of 5.
    sViewsWithIds.put(com.norvitix.android.R.id.offer_image, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_name, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.offer_description, 4);
  }

  private long mDirtyFlags = -1;

  public OrPayMerchantOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OrPayMerchantOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the slot numbers in sViewsWithIds: image at 1, layout at 2, name at 3,
    // description at 4; a view of another type in the layout fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (TextView) bindings[4]);
    setRootTag(root);
    // Comes after setRootTag and marks the binding dirty, so the first pass clears the flag.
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
    // No variable id is recognised, so every call returns false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change notice ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
