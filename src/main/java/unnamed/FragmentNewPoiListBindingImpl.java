/*
 * Keeps the poi list views in step with NewPoiListViewModel: a loading flag drives the swipe
 * refresh spinner, a count value sets the partner button's visibility, and an adapter value is
 * installed on the recycler view. setViewModel, invalidateAll and the three LiveData callbacks
 * record changes as bits in mDirtyFlags. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Each LiveData is re-registered in its
 * slot when its block runs, so a new model's data replaces the old observers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.sr1.list.NewPoiListViewModel;
import com.norvitix.android.ui.activity.widget.PartnerButton;

public class FragmentNewPoiListBindingImpl extends FragmentNewPoiListBinding {
  /**
   * Both are null: there are no included layouts and no views found by id alone, so mapBindings
   * locates all four views by their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits are 0x1 loading, 0x2 count, 0x4 items, 0x8 view model and 0x10 full rebind. Starting at
   * -1 marks everything dirty until the constructor calls invalidateAll.
   */
  private long mDirtyFlags;
  private final ConstraintLayout mRoot;

  /**
   * Four view slots: slot 0 is the root ConstraintLayout, and slots 1 to 3 hold the refresh
   * layout, the recycler view and the partner button.
   */
  public FragmentNewPoiListBindingImpl(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * A local field count of 3 matches the three LiveData slots, 0 to 2, used by
   * updateLiveDataRegistration and onFieldChange.
   */
  private FragmentNewPoiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 3, (PartnerButton) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
    this.mDirtyFlags = -1;
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.partnerButton.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefresh.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
          // Assigns rather than ORs. Every mask in executeBindings includes 0x10, so this bit
          // alone makes every block run.
          mDirtyFlags = 0x10L;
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
    // Any other id returns false, telling the caller the variable does not belong to this layout.
    if (359 == variableId) {
      setViewModel((NewPoiListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

@Override
public void setViewModel(NewPoiListViewModel mViewModel) {
  this.mViewModel = mViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x8L;
  }
  // Observers of the bindable viewModel property are told of the swap, then a rebind is queued to
  // apply bit 0x8.
  notifyPropertyChanged(359);
  super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
    case 0 :
      return onChangeLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
    case 1 :
      return onChangeCount((MutableLiveData<Integer>) object, fieldId);
    case 2 :
      return onChangeItems((MutableLiveData<MultiTypeAdapter>) object, fieldId);
  }
  return false;
}
private boolean onChangeLoading(MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
  // Only field id 0, a change of the whole LiveData value, marks the slot dirty. Returning true
  // lets the framework schedule a rebind.
  if (fieldId == 0) {
    synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    return true;
  }
  return false;
}
private boolean onChangeCount(MutableLiveData<Integer> Count, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
    return true;
  }
  return false;
}
private boolean onChangeItems(MutableLiveData<MultiTypeAdapter> Items, int fieldId) {
  if (fieldId == 0) {
    synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    return true;
  }
  return false;
}

@Override
public void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
  }
  boolean Loading = false;
  com.norvitix.android.ui.activity.sr1.list.NewPoiListViewModel mViewModel = this.mViewModel;
  MultiTypeAdapter items = null;
  int partnerButtonVisibility = 0;

  if ((dirtyFlags & 0x1fL) != 0) {



        // 0x19 covers loading (0x1), view model (0x8) and full rebind (0x10). For example,
        // setViewModel sets 0x8, and 0x8 & 0x19 is non-zero, so the loading value is reread from
        // the new model.
        if ((dirtyFlags & 0x19L) != 0) {
              MutableLiveData<java.lang.Boolean> loadingData = null;
              if (mViewModel != null) {
                  // read mViewModel.getLoading()
                  loadingData = mViewModel.getLoadingState();
              }
              updateLiveDataRegistration(0, loadingData);


              // A null model, LiveData or value unboxes to false, which stops the refresh spinner.
              Loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
          }
        if ((dirtyFlags & 0x1aL) != 0) {
              MutableLiveData count = null;
              if (mViewModel != null) {
                  count = mViewModel.getNumberOfColumn();
                }
              updateLiveDataRegistration(1, count);


              // The Integer goes to setVisibility unchanged, and a null unboxes to 0.
              partnerButtonVisibility = ViewDataBinding.safeUnbox(count != null ? (Integer) count.getValue() : null);
            }
        if ((dirtyFlags & 0x1cL) != 0) {
              MutableLiveData itemsData = null;
              if (mViewModel != null) {
                  itemsData = mViewModel.getAdapterData();
                }
              updateLiveDataRegistration(2, itemsData);


              if (itemsData != null) {
                  items = (MultiTypeAdapter) itemsData.getValue();
                }
            }
      }
  if ((dirtyFlags & 0x1aL) != 0) {

        this.partnerButton.setVisibility(partnerButtonVisibility);
      }
  if ((dirtyFlags & 0x1cL) != 0) {

        // items stays null when the model or its LiveData is null, so the recycler view is left
        // without an adapter.
        this.recyclerView.setAdapter(items);
      }
  if ((dirtyFlags & 0x19L) != 0) {

        this.swipeRefresh.setRefreshing(Loading);
      }
}
}
