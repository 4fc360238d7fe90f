/*
 * Attaches the double-booking listing layout's views to the fields of its binding base class and
 * holds the view model set on it. The static table maps eleven view ids to slots 1 through 11 of
 * the array that mapBindings fills. The private constructor casts each slot to the type the base
 * constructor expects. A view model can arrive through setViewModel or through setVariable with
 * the viewModel id. Either way it is only stored, and executeBindings just clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.doubleBooking.DoubleBookingListingViewModel;

/**
 * Binding for fragment_double_booking_listing. Its class did not survive: this one finds the views of FragmentDoubleBookingListingBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentDoubleBookingListingBindingImpl extends FragmentDoubleBookingListingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is a slot in the mapBindings array and must match the index cast in the private
    // constructor. For example, booking_recycler_view at 4 arrives as the first RecyclerView
    // argument.
    sViewsWithIds.put(com.norvitix.android.R.id.divider_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.booking_recycler_view, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.empty_text, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_view, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.loading_layout, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.content_view, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.root_container, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.booking_list, 11);
  }

  /**
   * -1 sets every bit, so the binding reports pending work until executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public FragmentDoubleBookingListingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots cover indices 0 through 11, and 11 is the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentDoubleBookingListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange returns false for any change. Slots 1 and 9 are cast
    // only to View, so any view type carrying those ids fits.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (NestedScrollView) bindings[7]
        , (RelativeLayout) bindings[8], (View) bindings[9], (FrameLayout) bindings[10], (RecyclerView) bindings[11]);
    setRootTag(root);
    // Schedules the first pass right after the views are attached.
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
    // Only the viewModel id is accepted, and any other id returns false. A value of the wrong type
    // under that id fails the cast with ClassCastException.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((DoubleBookingListingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DoubleBookingListingViewModel viewModel) {
    // Stores the view model without setting a dirty bit or requesting a rebind, so no view changes
    // in response.
    this.viewModel = viewModel;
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
      // Nothing is read from the view model here, so the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
}
