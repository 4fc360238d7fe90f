/*
 * Binds the profile section layout: the constructor maps the view tree into eleven slots and hands
 * the ten id-bearing views, slots 1 to 10, to the superclass fields in that order. The dirty flags
 * only track pending work: invalidateAll sets them and executeBindings clears them, while
 * setVariable, onFieldChange, setLoading and setIsPrivate never mark anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;

/**
 * Binding for profile_section_layout. Its class did not survive: this one finds the views of ProfileSectionLayoutBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ProfileSectionLayoutBindingImpl extends ProfileSectionLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which has
    // no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.relative_layout, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.card_view, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.card_view2, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view2, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view3, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.linear_layout, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.first_recycler_view, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.second_recycler_view, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.third_recycler_view, 10);
  }

  /**
   * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it to
   * the single bit 0x1.
   */
  private long mDirtyFlags = -1;

  public ProfileSectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count: the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProfileSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (CardView) bindings[2]
        , (RecyclerView) bindings[3]
        , (CardView) bindings[4]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (LinearLayoutCompat) bindings[7], (RecyclerView) bindings[8], (RecyclerView) bindings[9], (RecyclerView) bindings[10]);
    setRootTag(root);
    // Schedules the first rebind; with mDirtyFlags at 0x1, hasPendingBindings reports true until
    // executeBindings runs.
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
      // Any set bit, including the starting -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as not taken, so a generic setVariable call changes nothing;
    // loading and isPrivate are set only through their own setters.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable java.lang.Boolean b) {
    // Stores the value without setting a dirty bit or requesting a rebind, so nothing is scheduled
    // by this call.
    this.loading = b;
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
      // Clears the pending state under the same lock that invalidateAll uses; no view is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setIsPrivate(@Nullable Object isPrivate) {
      // Like setLoading, this stores the value without marking the binding dirty.
      this.mIsPrivate = isPrivate;
  }
}
