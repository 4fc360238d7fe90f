/*
 * Fills the five view fields of ItemPoiBinding from layout item_poi, found by id into slots 1 to
 * 5, while slot 0 holds the root. setViewModel stores the model, sets dirty bit 1, notifies
 * BR.viewModel and requests a rebind. invalidateAll sets bit 2. executeBindings only clears the
 * flags and writes no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

/**
 * Finds the views of layout item_poi by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class ItemPoiBindingImpl extends ItemPoiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here must match the indices that the private constructor passes to super.
    sViewsWithIds.put(com.norvitix.android.R.id.description_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.fade_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.read_more_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.second_action_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.third_action_view, 5);
  }

  private long mDirtyFlags = -1;

  public ItemPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots are the root plus the five views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the super constructor: description, fade, read-more, second action and
    // third action. A description_view that is not a ReadMoreTextView fails this cast.
    super(bindingComponent, root, 0, (ReadMoreTextView) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 is the full-rebind flag and replaces any pending bits. Only hasPendingBindings reads
      // it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PremiumMenuSubPoiViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PremiumMenuSubPoiViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 1, so hasPendingBindings stays true until the next executeBindings, even though
      // that pass writes nothing.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding registered for BR.viewModel learn about the new model here, even
    // though no view in this binding changes.
    notifyPropertyChanged(com.norvitix.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears both bits, making hasPendingBindings false; no view is written.
      mDirtyFlags = 0;
    }
  }
}
