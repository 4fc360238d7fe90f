/*
 * Looks up the caption screen's views and hands them to the base binding, but binds no data to
 * them. The constructor maps 11 slots, passes slots 1 to 10 to the superclass, and calls
 * invalidateAll, which sets one dirty bit and requests a rebind. executeBindings only clears that
 * bit, so hasPendingBindings reports false after the first pass. setVariable accepts only the
 * viewModel id and stores the object without reading from it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.uploadPhoto.MediaCaptionViewModel;
import com.norvitix.android.ui.activity.widget.HashTagEditText;

/**
 * Binding for fragment_media_caption. Its class did not survive: this one finds the views of FragmentMediaCaptionBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentMediaCaptionBindingImpl extends FragmentMediaCaptionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array. Slot 0 is not listed, and the array of
    // 11 covers slots 0 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.action_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.counter_text, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.button_container, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.caption_edit_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.hint_text, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.progress_bar, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.tool_bar, 10);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = -1;

  public FragmentMediaCaptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentMediaCaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no LiveData fields are observed, which matches onFieldChange returning false for
    // every id.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (LinearLayoutCompat) bindings[4]
        , (HashTagEditText) bindings[5]
        , (NestedScrollView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (ProgressBar) bindings[8]
        , (AppCompatTextView) bindings[9], (View) bindings[10]);
    // Tags the root view with this binding so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this binding uses; any nonzero value keeps hasPendingBindings true.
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
    // Any other id returns false and leaves the stored view model unchanged.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((MediaCaptionViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MediaCaptionViewModel viewModel) {
    // Only stores the reference: no dirty bit is set, no property change is notified, and
    // executeBindings never reads it.
    this.mViewModel = viewModel;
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
    // No view is written here; clearing the flags under the lock is what turns hasPendingBindings
    // false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
