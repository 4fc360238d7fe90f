/*
 * The constructor maps the root and three TextViews into a four-slot array and passes slots 1 to 3
 * to the base class. Each text setter stores its string in a base-class field. None of them sets a
 * dirty bit or requests a rebind, so setting text schedules no work. setVariable rejects every id,
 * so values arrive only through the typed setters. invalidateAll, called last in the constructor,
 * sets one dirty bit and schedules executeBindings, which only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for reward_double_up_item. Its class did not survive: this one finds the views of RewardDoubleUpItemBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class RewardDoubleUpItemBindingImpl extends RewardDoubleUpItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 go to the ids. Slot 0 is left for the root view.
    sViewsWithIds.put(com.norvitix.android.R.id.first_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.second_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.third_text, 3);
  }

  private long mDirtyFlags = -1;

  public RewardDoubleUpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length 4 is the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RewardDoubleUpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0], the root, is not passed on. Only the three TextViews become base-class fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is a single dirty bit, so hasPendingBindings stays true from here until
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
    // Every variable id is reported as unknown, because false is returned whatever variableId or
    // variable is.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setFirstText(@Nullable String firstText) {
    // The value is only stored, so a rebind must come from elsewhere, such as invalidateAll.
    this.firstValue = firstText;
  }

  @Override
  public void setSecondText(@Nullable String secondText) {
    this.secondValue = secondText;
  }

  @Override
  public void setThirdText(@Nullable String thirdText) {
    this.thirdValue = thirdText;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // This override only forwards to the base class.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No view is written, so a rebind only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
