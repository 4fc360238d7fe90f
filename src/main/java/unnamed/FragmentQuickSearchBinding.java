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

  @NonNull
  public final LayoutFilterBottomBarBinding bottombar;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatImageView mboundView2;

  @NonNull
  public final AppCompatTextView currentFilterHint;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filterOptionContainer;

  @NonNull
  public final RecyclerView filterOptionList;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView endActionIcon;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected QuickSearchViewModel viewModel;

  protected FragmentQuickSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCloseDialog,
      LayoutFilterBottomBarBinding bottombar,
      AppCompatTextView cancelBtn,
      AppCompatImageView mboundView2,
      AppCompatTextView currentFilterHint,
      View divider,
      ConstraintLayout filterOptionContainer,
      RecyclerView filterOptionList,
      AppCompatEditText searchInput,
      AppCompatImageView actionIcon,
      RecyclerView list,
      AppCompatImageView endActionIcon,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDialog = btnCloseDialog;
    this.bottombar = bottombar;
    this.cancelBtn = cancelBtn;
    this.mboundView2 = mboundView2;
    this.currentFilterHint = currentFilterHint;
    this.divider = divider;
    this.filterOptionContainer = filterOptionContainer;
    this.filterOptionList = filterOptionList;
    this.searchInput = searchInput;
    this.actionIcon = actionIcon;
    this.list = list;
    this.endActionIcon = endActionIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable QuickSearchViewModel viewModel);

  @Nullable
  public QuickSearchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickSearchBinding>inflateInternal(inflater, R.layout.fragment_quick_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuickSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuickSearchBinding>inflateInternal(inflater, R.layout.fragment_quick_search, null, false, component);
  }

  public static FragmentQuickSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuickSearchBinding) bind(component, view, R.layout.fragment_quick_search);
  }
}
