/*
 * Builds the concrete activity_reels binding by mapping the inflated views into the base class
 * fields through a table from view id to slot. A single dirty flag, read and written while
 * synchronized on this, links the other methods. invalidateAll sets the flag and asks for a
 * rebind, hasPendingBindings reports true while it is nonzero, and executeBindings clears it. The
 * two setters store their view model in the base fields, but only setViewModel sends a property
 * change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;

/**
 * Binding for activity_reels. Its class did not survive: this one finds the views of ReelActivityBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ReelActivityBindingImpl extends ReelActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.back_button, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.tab_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.view_pager, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.preview_image, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.cover_image, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.divider, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.second_view_pager, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.reel_preview, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.guide_container, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.hint_tabs, 11);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public ReelActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array. Slots 1 to 11 are filled from sViewsWithIds, and this
    // class never reads slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ReelActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which fits onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (TabLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (ViewPager2) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (View) bindings[7]
        , (ViewPager2) bindings[8], (ImageView) bindings[9], (FrameLayout) bindings[10], (TabLayout) bindings[11]);
    // Tags the root with this binding so ViewDataBinding can look it up from the view.
    setRootTag(root);
    // Marks the new binding dirty and schedules its first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The rebind request is made outside the lock, after the flag is set.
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
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setReelViewModel(@Nullable ReelViewModel reelViewModel) {
    this.mReelViewModel = reelViewModel;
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
      // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setViewModel(@Nullable ReelViewModel viewModel) {
      this.mViewModel = viewModel;
      // Observers of the viewModel property are told of the change, while setReelViewModel sends
      // no notice.
      notifyPropertyChanged(com.norvitix.android.BR.viewModel);
  }
}
