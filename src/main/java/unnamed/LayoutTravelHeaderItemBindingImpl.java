/*
 * Binds a travel header item layout. The static table maps four view ids to binding slots 1 to 4,
 * and the constructor hands those views to the superclass and marks everything dirty. The setters
 * only store clickListener, viewModel and headerData. executeBindings clears the dirty flags
 * without touching any view, so hasPendingBindings is true only between invalidateAll and the next
 * binding pass.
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
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel.LocationState;
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel;

/**
 * Binding for layout_travel_header_item. Its class did not survive: this one finds the views of LayoutTravelHeaderItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class LayoutTravelHeaderItemBindingImpl extends LayoutTravelHeaderItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indexes 1 to 4 here match the casts in the private constructor; the 5 passed to mapBindings
    // is the array size, so it covers index 0 as well.
    sViewsWithIds.put(com.norvitix.android.R.id.text_first, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.text_second, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.text_third, 4);
  }

  private long mDirtyFlags = -1;

  public LayoutTravelHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutTravelHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which fits onFieldChange returning false for
    // every id.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed; any nonzero value keeps hasPendingBindings true until
      // executeBindings runs.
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
    // headerData has no branch here, so it can be set only through setHeaderData, and any other id
    // returns false.
    if (com.norvitix.android.BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((LocationState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Stores the value without setting a dirty bit or requesting a rebind.
    this.mClickListener = clickListener;
  }

  @Override
  public void setViewModel(@Nullable LocationState viewModel) {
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

  @Override
  public void setHeaderData(@Nullable LocationState headerData) {
      // No notifyPropertyChanged is sent, so observers of this binding are not told of the new
      // value.
      this.mHeaderData = headerData;
  }
}
