/*
 * Builds the bottom_sheet_comment binding. mapBindings finds eleven views by id, plus the
 * include_layout input bar. The input bar's binding becomes a child: this binding invalidates it,
 * checks it for pending work, forwards the lifecycle owner to it and executes it. The two view
 * model setters only store their value. setViewModel also fires a property change for
 * BR.viewModel, while setCommentViewModel fires nothing. Neither marks a flag dirty, so no view is
 * rewritten from them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentViewModel;

/**
 * Binding for bottom_sheet_comment. Its class did not survive: this one finds the views of CommentBottomSheetBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class CommentBottomSheetBindingImpl extends CommentBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 12 is the total slot count, the same one passed to mapBindings. setIncludes on slot 0, the
    // root, says that the include_layout found there fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"include_layout"},
        new int[] {1},
        new int[] {com.norvitix.android.R.layout.include_layout});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 11 must line up with the casts in the private constructor, where slot 9 is a
    // FrameLayout and slots 10 and 11 are plain Views.
    sViewsWithIds.put(com.norvitix.android.R.id.coordinator_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.linear_layout, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.progress_bar, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.close_button, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 11);
  }

  /**
   * With -1 every bit is set, so a pending bind is reported until the first pass.
   */
  private long mDirtyFlags = -1;

  public CommentBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CommentBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IncludeLayoutBinding) bindings[1]
        , (CoordinatorLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayoutCompat) bindings[5]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[8], (FrameLayout) bindings[9], (View) bindings[10], (View) bindings[11]);
    // This makes this binding the input bar's container. The call must come after super has
    // assigned inputBar.
    setContainedBinding(this.inputBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so a full rebind also rewrites the input bar.
    inputBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The sheet counts as pending while its input bar is, even after its own flags are clear.
    if (inputBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Every id is refused, BR.viewModel included, so callers must call setViewModel or
    // setCommentViewModel directly.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setCommentViewModel(@Nullable CommentViewModel viewModel) {
    this.commentViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the input bar observes with the same lifecycle as the sheet.
    inputBar.setLifecycleOwner(lifecycleOwner);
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
    // The input bar's pending bindings run in the same pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(inputBar);
  }

  @Override
  public void setViewModel(@Nullable CommentViewModel viewModel) {
      this.mViewModel = viewModel;
      // Listeners on this binding hear of the change, but mDirtyFlags is left as it is, so no
      // rebind follows.
      notifyPropertyChanged(com.norvitix.android.BR.viewModel);
  }
}
