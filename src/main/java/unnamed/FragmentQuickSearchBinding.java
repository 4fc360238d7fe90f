/*
 * Holds final references to twenty-one parts of the quick-search layout and a view model slot for
 * callers. The subclass supplies these parts through the constructor and implements setViewModel.
 * The static inflate and bind methods all resolve to R.layout.fragment_quick_search, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel;

/**
 * Binding for fragment_quick_search. Written from FragmentQuickSearchBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentQuickSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCloseDialog;

  /**
   * Typed as LayoutFilterBottomBarBinding rather than as a view, so callers reach that part of the
   * layout through that object's own members.
   */
  @NonNull
  public final LayoutFilterBottomBarBinding bottombar;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView mboundView2;

  @NonNull
  public final AppCompatTextView jumpToFilterView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView endActionIcon;

  /**
   * Two SwipeRefreshLayout fields exist, swipeRefreshLayout and swipeRefresh. They arrive as
   * separate parameters and are stored separately, so check which one a change targets.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View clearButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View searchButton;

  @NonNull
  public final View keyboardDismissArea;

  @NonNull
  public final FrameLayout exploreSearchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView searchText;

  @Bindable
  protected QuickSearchViewModel viewModel;

  /**
   * Takes the twenty-one parts after the three superclass arguments, in this exact order. Swapping
   * two parameters of the same type, such as the RecyclerViews or the plain Views, would still
   * compile but would store each reference in the wrong field.
   */
  protected FragmentQuickSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCloseDialog,
      LayoutFilterBottomBarBinding bottombar,
      AppCompatTextView cancelButton,
      AppCompatImageView mboundView2,
      AppCompatTextView jumpToFilterView,
      View divider,
      ConstraintLayout filterContainer,
      RecyclerView filterList,
      AppCompatEditText searchInput,
      AppCompatImageView actionIcon,
      RecyclerView recyclerView,
      AppCompatImageView endActionIcon,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView historyList, View clearButton, View backButton, View searchButton, View keyboardDismissArea, FrameLayout exploreSearchLayout, SwipeRefreshLayout swipeRefresh, TextView searchText) {
    // The superclass is initialised first, and then each final field is assigned exactly once from
    // its parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.bottombar = bottombar;
    this.cancelButton = cancelButton;
    this.mboundView2 = mboundView2;
    this.jumpToFilterView = jumpToFilterView;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.searchInput = searchInput;
    this.actionIcon = actionIcon;
    this.recyclerView = recyclerView;
    this.endActionIcon = endActionIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.historyList = historyList;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.keyboardDismissArea = keyboardDismissArea;
    this.exploreSearchLayout = exploreSearchLayout;
    this.swipeRefresh = swipeRefresh;
    this.searchText = searchText;
  }

  /**
   * Abstract, so the subclass decides how a new view model is recorded and when rebinding happens,
   * while getViewModel only reads the stored field.
   */
  public abstract void setViewModel(@Nullable QuickSearchViewModel viewModel);

  @Nullable
  public QuickSearchViewModel getViewModel() {
    // Returns the stored field, which is null until something assigns it.
    return viewModel;
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, which may be null as annotated, and attaches
    // the result only when attachToRoot is true.
    return ViewDataBinding.<FragmentQuickSearchBinding>inflateInternal(inflater, R.layout.fragment_quick_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root view comes back unattached.
    return ViewDataBinding.<FragmentQuickSearchBinding>inflateInternal(inflater, R.layout.fragment_quick_search, null, false, component);
  }

  public static FragmentQuickSearchBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from fragment_quick_search, the layout id passed alongside
    // it.
    return (FragmentQuickSearchBinding) bind(component, view, R.layout.fragment_quick_search);
  }
}
