/*
 * Holds the views of the voted-listing fragment layout together with its view model. The static
 * inflate and bind overloads create it through the data-binding runtime. A subclass supplies
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.voting.VotedListingViewModel;

public abstract class FragmentVotedListingBinding extends ViewDataBinding {
    public final RelativeLayout relativeLayout;
    public final RecyclerView votedListRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Marked bindable so binding expressions can observe view-model changes; getViewModel returns
     * the last stored value, which is null until one is set.
     */
    @Bindable
    protected VotedListingViewModel viewModel;

    public abstract void setViewModel(VotedListingViewModel viewModel2);

    public VotedListingViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The three view references are fixed at construction, while the component, root and local
     * field count go to the base binding unchanged.
     */
    protected FragmentVotedListingBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout relativeLayout2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout2;
        this.votedListRecyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    /**
     * Uses the data-binding default component, and attachToRoot decides whether the inflated
     * layout is added to root.
     */
    public static FragmentVotedListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVotedListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVotedListingBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_voted_listing, root, attachToRoot, component);
    }

    public static FragmentVotedListingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no layout params from a parent are applied
     * to the root view.
     */
    @Deprecated
    public static FragmentVotedListingBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentVotedListingBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_voted_listing, null, false, component);
    }

    public static FragmentVotedListingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view under the voted-listing layout id and casts the result to
     * this type.
     */
    @Deprecated
    public static FragmentVotedListingBinding bind(View view, Object component) {
        return (FragmentVotedListingBinding) bind(component, view, com.norvitix.android.R.layout.fragment_voted_listing);
    }
}
