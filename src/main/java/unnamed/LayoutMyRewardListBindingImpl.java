/*
 * Binds the my-reward-list layout without any binding expressions. The constructor maps six views,
 * with slot 0 as the root ConstraintLayout and slots 1 to 5 found by id. It passes them to the
 * base class and schedules a first bind. setVariable accepts only the view model id, setViewModel
 * just stores the view model, and executeBindings only clears the dirty flags, so no view is ever
 * updated from the view model here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel;

public class LayoutMyRewardListBindingImpl extends LayoutMyRewardListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's value is its slot in the array that mapBindings returns; the icon and title ids
    // come from a library's resource class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view_my_reward_list, 1);
    sViewsWithIds.put(com.lihang.R.id.icon, 2);
    sViewsWithIds.put(com.lihang.R.id.title, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.loading_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.empty_view, 5);
  }

  private long mDirtyFlags = -1L;

  public LayoutMyRewardListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views listed by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutMyRewardListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class receives, in order, the root, the icon (slot 2), the recycler (slot 1), the
    // title (slot 3), the loading view (slot 4) and the empty view (slot 5).
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
    , (View) bindings[4], (View) bindings[5]);
    // Clears the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 293 is the id of the view model binding variable
    if (293 == variableId) {
      setViewModel((RewardListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RewardListViewModel ViewModel) {
    // No dirty bit, notification or rebind follows, since nothing bound in this layout reads the
    // view model.
    this.viewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind; it is what lets hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }
}
