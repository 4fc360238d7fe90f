/*
 * Concrete binding for item_reward_timeout. The constructor resolves seven views by id into slots
 * 1 to 7 of an eight-slot array, with the root in slot 0, and passes them in order to the parent
 * constructor. A view model set directly or through setVariable is only stored, and a binding pass
 * clears the dirty flags without reading it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.emenu.adapter.RewardTimeoutViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for item_reward_timeout. Its class did not survive: this one finds the views of ItemRewardTimeoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemRewardTimeoutBindingImpl extends ItemRewardTimeoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each index here must equal the bindings[] position cast in the private constructor. The
    // largest index, 7, is why mapBindings is asked for 8 slots.
    sViewsWithIds.put(com.norvitix.android.R.id.button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.time_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.description_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.number_picker, 7);
  }

  private long mDirtyFlags = -1;

  public ItemRewardTimeoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemRewardTimeoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must line up with the parent constructor's parameters by position, from the Button
    // at index 1 to the NumberPicker at index 7. A view of another type under one of these ids
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6], (NumberPicker) bindings[7]);
    setRootTag(root);
    // Sets the flags to 1 and requests a rebind, so the binding reads as pending until the first
    // executeBindings clears it.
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
    // Only the view-model id is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((RewardTimeoutViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RewardTimeoutViewModel viewModel) {
    // The value is stored with no property notification, dirty bit or rebind request, so nothing
    // re-runs when it changes.
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The call only delegates. With no LiveData registered, a lifecycle owner has nothing here to
    // observe.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass consists only of clearing the flags. None of the seven views is written, and the
      // view model is not read.
      mDirtyFlags = 0;
    }
  }
}
