/*
 * Finds 27 views by id, hands them to the superclass constructor and keeps the view model set on
 * it, but updates no view. The constructor maps the views, tags the root and calls invalidateAll,
 * which sets one dirty bit and asks for a rebind. executeBindings then only clears that bit, so
 * hasPendingBindings turns false without any view changing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.review.shortreview.ShortReviewDetailViewModel;

/**
 * Binding for fragment_short_review_detail. Its class did not survive: this one finds the views of FragmentShortReviewDetailBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class FragmentShortReviewDetailBindingImpl extends FragmentShortReviewDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to slots 1 through 27 in order, and the constructor reads those same slots
   * in the same order.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.text_one, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar1, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.container, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar2, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar3, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar4, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.text_two, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar5, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.text_three, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.text_four, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.text_five, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.text_six, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.text_seven, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.text_eight, 15);
    sViewsWithIds.put(com.norvitix.android.R.id.space_one, 16);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 17);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar6, 18);
    sViewsWithIds.put(com.norvitix.android.R.id.text_nine, 19);
    sViewsWithIds.put(com.norvitix.android.R.id.text_ten, 20);
    sViewsWithIds.put(com.norvitix.android.R.id.text_eleven, 21);
    sViewsWithIds.put(com.norvitix.android.R.id.text_twelve, 22);
    sViewsWithIds.put(com.norvitix.android.R.id.space_two, 23);
    sViewsWithIds.put(com.norvitix.android.R.id.view_one, 24);
    sViewsWithIds.put(com.norvitix.android.R.id.view_two, 25);
    sViewsWithIds.put(com.norvitix.android.R.id.text_thirteen, 26);
    sViewsWithIds.put(com.norvitix.android.R.id.back_button, 27);
  }

  /**
   * Every bit starts set, so hasPendingBindings returns true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public FragmentShortReviewDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the size of the bindings array and has to stay above the highest slot used, 27; the
    // constructor never reads slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentShortReviewDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields. Each cast must match the view type at its slot, so a
    // moved layout view without a moved index throws ClassCastException. The last argument, slot
    // 27, is passed as a plain View.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[2]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[7]
        , (TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (Space) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.appcompat.widget.AppCompatRatingBar) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (Space) bindings[23]
        , (View) bindings[24]
        , (View) bindings[25]
        , (TextView) bindings[26], (View) bindings[27]);
    setRootTag(root);
    // Schedules the first pass, which only resets mDirtyFlags to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A plain assignment, so any earlier bits are replaced by this single bit.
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
    // Uses the BR.viewModel constant instead of a literal id. Any other id returns false, and a
    // value of the wrong type throws ClassCastException.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((ShortReviewDetailViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShortReviewDetailViewModel viewModel) {
    // Stores the model without setting a dirty bit, notifying or requesting a rebind, so a new
    // model changes nothing on screen.
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Adds nothing to the superclass behaviour.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change is ever reported and no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears every pending bit without touching a view, so after any invalidation
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
