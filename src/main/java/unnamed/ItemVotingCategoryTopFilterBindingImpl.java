/*
 * Binds the item_voting_category_top_filter row. The public constructor maps two view slots, and
 * the text view in slot 1 goes to the base class. It then marks the binding dirty through
 * invalidateAll. mDirtyFlags is shared state guarded by the instance lock: invalidateAll sets it,
 * hasPendingBindings tests it, and executeBindings clears it. setVariable accepts only the
 * viewModel id and hands it to setViewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_voting_category_top_filter. Its class did not survive: this one finds the views of ItemVotingCategoryTopFilterBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemVotingCategoryTopFilterBindingImpl extends ItemVotingCategoryTopFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // filter_text is stored at bindings index 1, which the private constructor casts to
    // AppCompatTextView. The count of 2 passed to mapBindings must stay above this index.
    sViewsWithIds.put(com.norvitix.android.R.id.filter_text, 1);
  }

  /**
   * Starts with every bit set, so a binding caught before invalidateAll still reports pending
   * work.
   */
  private long mDirtyFlags = -1;

  public ItemVotingCategoryTopFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemVotingCategoryTopFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses, and it stands for a full rebind.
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
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((VotingUiModel.VotingCategoryListItemUI) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VotingUiModel.VotingCategoryListItemUI viewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested.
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
      // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
