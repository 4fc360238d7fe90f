/*
 * Builds the filter_bar_option_item binding. No view ids are mapped, so the one-slot array holds
 * only the root. Each of the six setters stores its value and ORs in its own dirty bit: isSelected
 * 0x1, item 0x2, model 0x4, options 0x8, position 0x10, selected 0x20. Then it schedules a rebind.
 * invalidateAll sets 0x40, the next bit up, to force a full pass. setVariable routes only the
 * isSelected, model and position ids.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.network.models.FilterBarOptionModel;
import unnamed.HomeExploreEatWhereViewFilterBarOptionItemUiState;

/**
 * Finds the views of layout filter_bar_option_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class FilterBarOptionItemBindingImpl extends FilterBarOptionItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * Starts at -1, all bits dirty, until the constructor's invalidateAll replaces it with 0x40.
   */
  private long mDirtyFlags = -1;

  public FilterBarOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 leaves room for the root only, since sViewsWithIds is empty.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FilterBarOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so earlier per-variable bits are dropped in favour of the
      // full-rebind bit.
      mDirtyFlags = 0x40L;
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
    // The casts are unchecked: isSelected must get a Boolean, model a FilterBarOptionModel and
    // position an Integer, or a ClassCastException is thrown; null passes all three. An unknown id
    // returns false and stores nothing.
    if (com.norvitix.android.BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
    } else if (com.norvitix.android.BR.model == variableId) {
      setModel((FilterBarOptionModel) variable);
    } else if (com.norvitix.android.BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelected(@Nullable Boolean isSelected) {
    // The field is written before the flag is raised, so the scheduled rebind reads the new value.
    this.mIsSelected = isSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners observing BR.isSelected on this binding hear of the change.
    notifyPropertyChanged(com.norvitix.android.BR.isSelected);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable HomeExploreEatWhereViewFilterBarOptionItemUiState item) {
    // This setter marks bit 0x2 and schedules a rebind without notifying property listeners, as do
    // setOptions and setSelected.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable FilterBarOptionModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Listeners observing BR.model hear of the change before the rebind runs.
    notifyPropertyChanged(com.norvitix.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setOptions(@Nullable Object options) {
    this.mOptions = options;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.mPosition = position;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Listeners observing BR.position hear of the change.
    notifyPropertyChanged(com.norvitix.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears every bit in one step, so hasPendingBindings returns false until a setter or
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
