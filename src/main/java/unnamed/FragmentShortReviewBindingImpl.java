/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout child container, and whose only
 * bindable variable is the short-review view model. The constructor maps the root's views into an
 * array, hands slot 1 to the parent as the container and keeps slot 0 as the root, then marks
 * everything dirty and requests a rebind. Nothing is bound to views: executeBindings only clears
 * the dirty state, and the stored view model is not read anywhere in this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public class FragmentShortReviewBindingImpl extends FragmentShortReviewBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // mapBindings puts the view with this id at index 1, which the private constructor casts to
    // FrameLayout and passes to the parent; index 0 is the root.
    sViewsWithIds.put(R.id.childFragmentContainer, 1);
  }
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentShortReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
  }
  private FragmentShortReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable fields: setVariable stores the view model without watching any of its
    // data.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until executeBindings resets it to
      // zero.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id of the view model
    if (359 == variableId) {
      setViewModel((ShortReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
            return variableSet;
  }

  @Override
  public void setViewModel(ShortReviewViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
