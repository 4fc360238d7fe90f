/*
 * Binds the sr1_tab root, which it treats as a TextView, to two variables. setTitle and
 * setTextStyle store their value, set the single dirty bit and request a rebind. executeBindings
 * later clears the bit and writes the title and, when present, the text appearance onto the root.
 * Both setters share that one bit, so changing either one rebinds both.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for sr1_tab. Its class did not survive: this one finds the views of Sr1TabBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class Sr1TabBindingImpl extends Sr1TabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
  }

  private long mDirtyFlags = -1;

  public Sr1TabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and an empty id table: only the root is tracked.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private Sr1TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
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
    // Every id is reported as not set, so the variables reach this binding only through setTitle
    // and setTextStyle.
    variableSet = false;
    return variableSet;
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
    // The root must itself be a TextView; any other root type makes this cast throw.
    android.widget.TextView titleView = (android.widget.TextView) getRoot();
    titleView.setText(mTitle);
    // A null style leaves whatever appearance the view already has; it does not reset it.
    if (mTextStyle != null) {
      androidx.core.widget.TextViewCompat.setTextAppearance(titleView, mTextStyle);
    }
  }

  @Override
  public void setTextStyle(@Nullable Integer textStyle) {
      this.mTextStyle = textStyle;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      // Observers of the bindable property are notified before the rebind runs.
      notifyPropertyChanged(com.norvitix.android.BR.textStyle);
      requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
      this.mTitle = title;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(com.norvitix.android.BR.title);
      requestRebind();
  }
}
