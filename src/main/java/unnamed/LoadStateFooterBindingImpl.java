/*
 * Wires the load_state_footer views to the binding base class and tracks which variables changed
 * since the last bind. Construction maps the root plus three views with ids, passes slots 1 to 3
 * up as container, progress bar and retry text, then marks everything dirty. Setters store their
 * value, set a bit under the instance lock and request a rebind. executeBindings clears every bit,
 * and only then does hasPendingBindings turn false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Finds the views of layout load_state_footer by id (slot 0 is the root). Each variable set is
 * stored and notified (dirty bit i for the i-th variable, the next bit for a full rebind); the
 * layout's expressions are lost, so executeBindings binds nothing.
 */
public class LoadStateFooterBindingImpl extends LoadStateFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes the private constructor reads; mapBindings gets
    // size 4 for slot 0 plus these three.
    sViewsWithIds.put(com.norvitix.android.R.id.container, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.progress_bar, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.retry_text, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 0x4.
   */
  private long mDirtyFlags = -1;

  public LoadStateFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LoadStateFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, so onFieldChange never has anything to react
    // to.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ProgressBar) bindings[2], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (com.norvitix.android.BR.backgroundColor == variableId) {
      // The cast throws ClassCastException for a value that is not an Integer; null passes
      // through.
      setBackgroundColor((Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundColor(@Nullable Integer backgroundColor) {
    this.mBackgroundColor = backgroundColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.norvitix.android.BR.backgroundColor);
    super.requestRebind();
  }

  @Override
  public void setErrorVisible(@Nullable Boolean errorVisible) {
    this.mErrorVisible = errorVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // This setter sends no property-change notice, unlike setBackgroundColor; it only sets bit 0x2
    // and schedules a rebind.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
