/*
 * Finds the views of the detail info layout by id and passes them to the base binding, which keeps
 * them as public fields; it evaluates no expressions of its own and only drives one nested binding
 * for an included layout. Construction maps ids to 33 slots, registers the nested binding, tags
 * the root and invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the included binding, so it is invalidated, checked and rebound
 * together with this one. setVariable accepts no variable and onFieldChange reports no change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

/**
 * Binding for fragment_delivery_order_detail_info. Its class did not survive: this one finds the views of FragmentDeliveryOrderDetailInfoBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentDeliveryOrderDetailInfoBindingImpl extends FragmentDeliveryOrderDetailInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 33 to match the 33 binding slots, indices 0 to 32, passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    // The include sits under the root, slot 0, and its binding fills slot 7, which is why the id
    // map below skips 7.
    sIncludes.setIncludes(0,
        new String[] {"included_layout"},
        new int[] {7},
        new int[] {com.norvitix.android.R.layout.included_layout});
    // Ids map to slots 1 to 32 except 7. Slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.root_layout, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.switch_compat, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.linear_layout, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.button, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.second_button, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.first_divider, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.header_layout, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.divider, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.spacer, 15);
    sViewsWithIds.put(com.norvitix.android.R.id.label, 16);
    sViewsWithIds.put(com.norvitix.android.R.id.caption, 17);
    sViewsWithIds.put(com.norvitix.android.R.id.network_image, 18);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 19);
    sViewsWithIds.put(com.norvitix.android.R.id.separator, 20);
    sViewsWithIds.put(com.norvitix.android.R.id.price_text, 21);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_divider, 22);
    sViewsWithIds.put(com.norvitix.android.R.id.info_text, 23);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 24);
    sViewsWithIds.put(com.norvitix.android.R.id.actions_layout, 25);
    sViewsWithIds.put(com.norvitix.android.R.id.hint_text, 26);
    sViewsWithIds.put(com.norvitix.android.R.id.duration_text, 27);
    sViewsWithIds.put(com.norvitix.android.R.id.bottom_layout, 28);
    sViewsWithIds.put(com.norvitix.android.R.id.top_divider, 29);
    sViewsWithIds.put(com.norvitix.android.R.id.time_text, 30);
    sViewsWithIds.put(com.norvitix.android.R.id.date_text, 31);
    sViewsWithIds.put(com.norvitix.android.R.id.detail_text, 32);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
   * pass runs.
   */
  private long mDirtyFlags = -1;

  public FragmentDeliveryOrderDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 33 must equal the IncludedLayouts size, or slot 32 would fall outside the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }

  private FragmentDeliveryOrderDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so no LiveData is registered and onFieldChange is never reached with a
    // real id. Slot n goes to the parameter in the same position, so slots and base parameters
    // must stay in step.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (RelativeLayout) bindings[2]
        , (SwitchCompat) bindings[3]
        , (LinearLayout) bindings[4]
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (IncludedLayoutBinding) bindings[7]
        , (View) bindings[8]
        , (TextView) bindings[9]
        , (RelativeLayout) bindings[10]
        , (View) bindings[11]
        , (TextView) bindings[12]
        , (ImageView) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (View) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (NetworkImageView) bindings[18]
        , (RelativeLayout) bindings[19]
        , (View) bindings[20]
        , (TextView) bindings[21]
        , (View) bindings[22]
        , (TextView) bindings[23]
        , (NestedScrollView) bindings[24]
        , (LinearLayout) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (ConstraintLayout) bindings[28]
        , (View) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]);
    // Must come after super, which is where includedLayout is assigned; it links the nested
    // binding to this one so its rebinds are driven from here.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag used; it just marks a pending pass until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    // Invalidating the nested binding too makes a full rebind reach the included views.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding or the included one has dirty state; the nested check
    // runs outside the lock.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is overwritten straight away, so every variable id is refused with false.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so any LiveData it observes follows the same
    // lifecycle as this binding.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared without being read, since no view here depends on them.
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work as part of this pass, so one executePendingBindings
    // on the parent updates both.
    executeBindingsOn(includedLayout);
  }
}
