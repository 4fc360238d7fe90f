/*
 * Fills the view fields of ItemPhotoBizBinding from layout item_photo_biz: root_layout and six
 * text views are found by id into slots 1 to 7, and slot 0 is the root. The only variable,
 * viewModel, is stored by setViewModel with no dirty bit, notification or rebind. executeBindings
 * only clears mDirtyFlags and writes no view, so the views keep whatever the layout and other code
 * give them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for item_photo_biz. Its class did not survive: this one finds the views of ItemPhotoBizBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemPhotoBizBindingImpl extends ItemPhotoBizBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are slot indices in the mapBindings array. Slot 0 is left for the root, which is
    // not passed to super.
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view1, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view2, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view3, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view4, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view5, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view6, 7);
  }

  private long mDirtyFlags = -1;

  public ItemPhotoBizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots are the root plus the seven views mapped by id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemPhotoBizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag this class sets; it just marks that a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True only between invalidateAll and the next executeBindings, since setViewModel never
      // sets a bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than BR.viewModel is rejected with false. A value that is not a
    // PhotoBizViewModel fails the cast.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((PhotoBizViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PhotoBizViewModel viewModel) {
    // Only stores the model, so changing it neither updates a view nor makes hasPendingBindings
    // true.
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Adds nothing to the base behaviour, because this binding observes no LiveData or fields.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no local fields, since the count passed to super is 0, so there is never anything
    // to rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is
      // written.
      mDirtyFlags = 0;
    }
  }
}
