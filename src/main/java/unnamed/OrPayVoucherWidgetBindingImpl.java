/*
 * Concrete voucher widget binding: a static table maps five view ids to slots 1 to 5, and the
 * library fills a six-slot array from the root. The private constructor casts those slots into the
 * parent's fields. No variables or observable fields are bound, so each rebind just clears the
 * dirty flag that invalidateAll() sets. hasPendingBindings() is true from construction until
 * executeBindings() runs.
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
 * Binding for or_pay_voucher_widget. Its class did not survive: this one finds the views of OrPayVoucherWidgetBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class OrPayVoucherWidgetBindingImpl extends OrPayVoucherWidgetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; a view in the wrong slot
    // would fail its cast or land in the wrong field.
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.discount_price_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.original_price_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.sold_amount_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.shadow_layout, 5);
  }

  private long mDirtyFlags = -1;

  public OrPayVoucherWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is one more than the highest slot used; slot 0 is not read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OrPayVoucherWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.lihang.ShadowLayout) bindings[5]);
    setRootTag(root);
    // Replaces the initial -1 with the flag value 1 and requests a rebind.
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
    // Returns false for every change, as no observable field is registered (the count passed up is
    // 0).
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
