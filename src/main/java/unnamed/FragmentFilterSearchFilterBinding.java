/*
 * Exposes the views of fragment_filter_search_filter and a bindable
 * FilterSearchFilterBaseViewModel, and creates the binding through inflate or bind on that layout
 * id. FragmentFilterSearchFilterBindingImpl casts its bindings slots into the protected
 * constructor and implements setViewModel. That setter stores the model, sets dirty bit 0x4 and
 * requests a rebind, so the keyword and clear-button visibility are read again from the new model.
 * getViewModel returns whatever was last stored, which may be null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterSearchFilterBaseViewModel;

/**
 * Binding for fragment_filter_search_filter. Written from FragmentFilterSearchFilterBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentFilterSearchFilterBinding extends ViewDataBinding {
  /**
   * Slot 1, a tagged view. The Impl styles it with setShape only on a full rebind.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Slot 7, found through the continue_btn id.
   */
  @NonNull
  public final ConstraintLayout continueBtn;

  /**
   * Slot 3. Its visibility follows the view model's getClearKeywordBtnVisible LiveData.
   */
  @NonNull
  public final AppCompatImageView clearKeywordButton;

  /**
   * Slot 6, found through the list id, not an id named after the field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Slot 4. On a full rebind it gets a shape with the image_corner_8dp radius.
   */
  @NonNull
  public final AppCompatTextView actionButton;

  /**
   * Slot 2, bound two ways. The keyword LiveData sets its text, and the Impl's watcher writes
   * typed text back into that same LiveData.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final View shadow;

  /**
   * Slot 5, found through the swipe_refresh_layout id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Slots 9 to 11 hold clearButton, resetButton and closeButton. They are found by id, and the
   * Impl binds no data to them.
   */
  @NonNull
  public final View clearButton;

  @NonNull
  public final View resetButton;

  @NonNull
  public final View closeButton;

  /**
   * Written only by setViewModel, which setVariable also reaches for id 359. executeBindings reads
   * it once per pass into a local.
   */
  @Bindable
  protected FilterSearchFilterBaseViewModel viewModel;

  /**
   * The view arguments must follow the exact order in which the Impl casts bindings[1], [7], [3],
   * [6], [4], [2], [8], [5], [9], [10], [11]. A swapped argument would fail the cast or assign the
   * wrong view.
   */
  protected FragmentFilterSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton,
      ConstraintLayout continueBtn,
      AppCompatImageView clearKeywordButton,
      RecyclerView recyclerView,
      AppCompatTextView actionButton,
      AppCompatEditText searchEditText,
      View shadow,
      SwipeRefreshLayout swipeRefreshLayout, View clearButton, View resetButton, View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueBtn = continueBtn;
    this.clearKeywordButton = clearKeywordButton;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.searchEditText = searchEditText;
    this.shadow = shadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.clearButton = clearButton;
    this.resetButton = resetButton;
    this.closeButton = closeButton;
  }

  /**
   * Implementations must also mark the binding dirty and request a rebind, or the views keep
   * showing the old model's values.
   */
  public abstract void setViewModel(@Nullable FilterSearchFilterBaseViewModel viewModel);

  @Nullable
  public FilterSearchFilterBaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentFilterSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.fragment_filter_search_filter, so the result comes from that layout's
    // binding whatever the caller's root is.
    return ViewDataBinding.<FragmentFilterSearchFilterBinding>inflateInternal(inflater, R.layout.fragment_filter_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentFilterSearchFilterBinding>inflateInternal(inflater, R.layout.fragment_filter_search_filter, null, false, component);
  }

  public static FragmentFilterSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view of fragment_filter_search_filter.
    return (FragmentFilterSearchFilterBinding) bind(component, view, R.layout.fragment_filter_search_filter);
  }
}
