/*
 * Finds the layout's play button, mute button, seek bar and time text by id and hands them to
 * ReelSeekBarBinding. It observes no fields and accepts no variables, so the only state is the
 * dirty flag: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it
 * without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for reel_seek_bar. Its class did not survive: this one finds the views of ReelSeekBarBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ReelSeekBarBindingImpl extends ReelSeekBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array index that the private constructor casts: 1 play button, 2 mute
    // button, 3 seek bar, 4 time text.
    sViewsWithIds.put(com.norvitix.android.R.id.play_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.mute_button, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.seek_bar, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.time_text, 4);
  }

  private long mDirtyFlags = -1;

  public ReelSeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indices 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReelSeekBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, so onFieldChange reports no change for
    // any input.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (SeekBar) bindings[3]
        , (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 marks the whole binding dirty; hasPendingBindings returns true until executeBindings
      // resets it to 0.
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
    // The result is false for every variable id.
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
      // Only the flag is reset; no view property is set here.
      mDirtyFlags = 0;
    }
  }
}
