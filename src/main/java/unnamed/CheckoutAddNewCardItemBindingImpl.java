/*
 * Maps ten views of the add-new-card item layout into typed superclass fields and stores the view
 * model set on it, but executeBindings writes nothing to any view. mapBindings fills an
 * eleven-slot array from the id-to-index table, and the constructor casts each slot into its field
 * before invalidateAll schedules the first pass. Dirty flags start at -1, become 1 on invalidation
 * and return to 0 when executeBindings runs, which is what hasPendingBindings reads.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutAddNewCardItemViewModel;

/**
 * Binding for checkout_add_new_card_item. Its class did not survive: this one finds the views of CheckoutAddNewCardItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class CheckoutAddNewCardItemBindingImpl extends CheckoutAddNewCardItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id maps to slot 0. Indices 1 to 10 must match the casts in the constructor and stay below
    // the 11 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.card_icon, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.chip_group, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.image_one, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.image_two, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.image_three, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.image_four, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.image_five, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.helper_text, 10);
  }

  private long mDirtyFlags = -1;

  public CheckoutAddNewCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: the highest index used, 10, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CheckoutAddNewCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, matching onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ChipGroup) bindings[3]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs. With a single flag bit, any pending state collapses to the
      // same value.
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
    // Any other id returns false, so the caller knows the variable was not taken.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((CheckoutAddNewCardItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckoutAddNewCardItemViewModel viewModel) {
    // Only the field is stored, with no dirty bit, notifyPropertyChanged or requestRebind, so
    // setting a model schedules no bind pass.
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
      // Clearing the flags under the lock is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
