/*
 * Concrete binding for layout_home_explore_no_result_item. The public constructor has mapBindings
 * gather the root and the views with ids image_view, message_text and title_text into a four-slot
 * array, and the private constructor casts slots 1 to 3 into imageView, messageText and titleText.
 * A view model arrives through setViewModel or through setVariable with BR.viewModel, and either
 * way it is only stored in mViewModel. invalidateAll sets mDirtyFlags and requests a rebind, and
 * executeBindings clears it without writing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_home_explore_no_result_item. Its class did not survive: this one finds the views of LayoutHomeExploreNoResultItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutHomeExploreNoResultItemBindingImpl extends LayoutHomeExploreNoResultItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must line up with the casts in the private constructor: image_view at 1 is cast
    // to AppCompatImageView, and the two text ids at 2 and 3 are cast to AppCompatTextView.
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.message_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 3);
  }

  private long mDirtyFlags = -1;

  public LayoutHomeExploreNoResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 covers the root at index 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutHomeExploreNoResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]);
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
    // Any other id returns false, so a caller of the generic setVariable can tell the variable was
    // not taken.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((MediaSessionCompatQueueItem.ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MediaSessionCompatQueueItem.ViewModel viewModel) {
    // Only stores the value; it neither marks anything dirty nor requests a rebind, so
    // hasPendingBindings does not change when the view model does.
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
