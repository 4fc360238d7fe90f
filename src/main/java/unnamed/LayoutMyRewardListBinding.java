/*
 * Android data-binding base for the reward list layout. It exposes the root ConstraintLayout,
 * icon, title, RecyclerView, two plain loading and empty Views, and a bindable reward list view
 * model. Static factories inflate the layout or bind an existing view. The short overloads supply
 * the default binding component and forward to deprecated overloads, which call the
 * ViewDataBinding helpers with the layout resource and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel;

public abstract class LayoutMyRewardListBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final RecyclerView rewardList;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    /**
     * Typed only as View, so only the base View API is available without a cast; emptyView below
     * is the same.
     */
    public final View loadingView;

    public final View emptyView;
    @Bindable
    protected RewardListViewModel viewModel;

    public abstract void setViewModel(RewardListViewModel viewModel);

    /**
     * The parameter order differs from the order the fields are declared in, with rootLayout
     * before iconView, so callers must pass the views in the order this signature lists.
     */
    protected LayoutMyRewardListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, RecyclerView rewardList, TextView titleView, View loadingView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.rewardList = rewardList;
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }

    public RewardListViewModel getViewModel() {
        return this.viewModel;
    }

    public static LayoutMyRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyRewardListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on layout_my_reward_list producing this binding type.
        return (LayoutMyRewardListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_my_reward_list, root, attachToRoot, component);
    }

    public static LayoutMyRewardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyRewardListBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached.
        return (LayoutMyRewardListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_my_reward_list, null, false, component);
    }

    public static LayoutMyRewardListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMyRewardListBinding bind(View view, Object component) {
        // Passes the component first, to match ViewDataBinding's protected static bind.
        return (LayoutMyRewardListBinding) bind(component, view, com.norvitix.android.R.layout.layout_my_reward_list);
    }
}
