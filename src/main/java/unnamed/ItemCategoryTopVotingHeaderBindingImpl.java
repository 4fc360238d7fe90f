/*
 * Connects the header layout's two text views to the base binding and stores the view model, but
 * never writes anything into those views. The static table maps first_text to slot 1 and
 * second_text to slot 2 of a three-slot array that mapBindings fills. The private constructor
 * casts those slots into the base fields. A single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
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
 * Binding for item_category_top_voting_header. Its class did not survive: this one finds the views of ItemCategoryTopVotingHeaderBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemCategoryTopVotingHeaderBindingImpl extends ItemCategoryTopVotingHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Indices 1 and 2 must stay below the count of 3 passed to mapBindings, because both index the
    // same bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.first_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.second_text, 2);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1;

  public ItemCategoryTopVotingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCategoryTopVotingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed here, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so hasPendingBindings returns true until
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
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((VotingUiModel.VotingCategoryTopTitleUI) variable);
    } else {
      // Any other id returns false so the caller knows the variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VotingUiModel.VotingCategoryTopTitleUI viewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested.
    this.viewModel = viewModel;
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
      // Clearing the flag is the whole rebind step, so hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
