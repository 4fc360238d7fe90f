/*
 * Builds the filter_button_item binding. Three ids, filter_view, icon_view and more_view, map to
 * slots 1 to 3 of a four-slot array whose slot 0 is the root, and those views go to the
 * superclass. Setters for isSelect, state and uiState each OR in their own bit, 0x1, 0x2 and 0x4,
 * and schedule a rebind. 0x8 marks a full rebind, and only uiState is reachable through
 * setVariable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

/**
 * Finds the views of layout filter_button_item by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class FilterButtonItemBindingImpl extends FilterButtonItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here fix the order in which the constructor passes views to the superclass.
    sViewsWithIds.put(com.norvitix.android.R.id.filter_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.more_view, 3);
  }

  private long mDirtyFlags = -1;

  public FilterButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 4 is the root plus three ids, one more than the largest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FilterButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit above the three variable bits; assigning it discards any pending variable
      // bits.
      mDirtyFlags = 0x8L;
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
    // A value that is not a FilterButtonUiState makes the cast throw ClassCastException; any other
    // id returns false.
    if (com.norvitix.android.BR.uiState == variableId) {
      setUiState((FilterButtonUiState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelect(@Nullable Boolean isSelect) {
    this.mIsSelect = isSelect;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // isSelect and state are not announced to property listeners; they only schedule a rebind.
    super.requestRebind();
  }

  @Override
  public void setState(@Nullable FilterButtonUiState state) {
    this.mState = state;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setUiState(@Nullable FilterButtonUiState uiState) {
    this.mUiState = uiState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Only uiState is announced under its BR id, matching the one id setVariable accepts.
    notifyPropertyChanged(com.norvitix.android.BR.uiState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Zeroing the flags ends the pending state reported by hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
