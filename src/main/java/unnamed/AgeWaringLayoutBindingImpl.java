/*
 * Binds age_waring_layout by finding its text view, checkbox, frame and linear layout through
 * their ids and handing them to AgeWaringLayoutBinding. One dirty bit drives the rebind cycle:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view. The age-warning flag is only stored for the getter.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for age_waring_layout. Its class did not survive: this one finds the views of AgeWaringLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class AgeWaringLayoutBindingImpl extends AgeWaringLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the index its view takes in the array that mapBindings fills. Index 0 is the
    // root, so the four views sit at 1 to 4, where the constructor casts them.
    sViewsWithIds.put(com.norvitix.android.R.id.text_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.check_box, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.frame_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.linear_layout, 4);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1;

  public AgeWaringLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AgeWaringLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because the binding observes no observable objects, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (CheckBox) bindings[2]
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[4]);
    setRootTag(root);
    // Sets the dirty bit right after construction so the first rebind pass runs.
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
    // No variable id is accepted, so every call returns false and nothing is stored through this
    // path.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setAgeWarningShown(@Nullable java.lang.Boolean ageWarningShown) {
    // Stores the value only. It neither sets a dirty bit nor requests a rebind.
    this.isAgeWarningShown = ageWarningShown;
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
