/*
 * Base binding for the fragment_voting_sr1_listing layout: it keeps the layout's four views as
 * final fields and a bindable view model that subclasses store through setViewModel. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and
 * the overloads taking no component pass DataBindingUtil.getDefaultComponent(). Callers get an
 * instance from inflate or bind first, then hand it the view model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.voting.VotingSr1ListingViewModel;

/**
 * Binding for fragment_voting_sr1_listing. Written from FragmentVotingSr1ListingBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentVotingSr1ListingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected VotingSr1ListingViewModel viewModel;

  /**
   * Each view argument lands in the field of the same name, so a subclass must pass the four views
   * in exactly this order.
   */
  protected FragmentVotingSr1ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Abstract, so storing into viewModel is left to the subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable VotingSr1ListingViewModel viewModel);

  @Nullable
  public VotingSr1ListingViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the top view's layout params be built for that parent; attachToRoot
    // true also adds the view to it.
    return ViewDataBinding.<FragmentVotingSr1ListingBinding>inflateInternal(inflater, R.layout.fragment_voting_sr1_listing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVotingSr1ListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view is not attached and its layout_ attributes have no
    // parent to resolve against.
    return ViewDataBinding.<FragmentVotingSr1ListingBinding>inflateInternal(inflater, R.layout.fragment_voting_sr1_listing, null, false, component);
  }

  public static FragmentVotingSr1ListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVotingSr1ListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // the given layout id.
    return (FragmentVotingSr1ListingBinding) bind(component, view, R.layout.fragment_voting_sr1_listing);
  }
}
