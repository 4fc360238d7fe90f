/*
 * Declares the abstract binding for a single reward list item. It holds final references to the
 * item's ten views, among them a NumberPicker, plus the bound RewardItemViewModel. Concrete
 * subclasses implement setViewModel; the static inflate and bind overloads pass the
 * layout_reward_list_item resource to ViewDataBinding, and the short forms fill in the default
 * binding component.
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

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.viewModel.RewardItemViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public abstract class LayoutRewardListItemBinding extends ViewDataBinding {
    /**
     * Assigned through the subclass's setViewModel; getViewModel returns it unchanged, and it is
     * null by default.
     */
    @Bindable
    protected RewardItemViewModel viewModel;
    public final TextView rewardTitle;
    public final View divider;
    public final TextView rewardPoints;
    public final ImageView rewardIcon;
    public final ConstraintLayout rewardContainer;
    public final NumberPicker pointsPicker;
    public final TextView rewardDescription;
    public final androidx.constraintlayout.widget.ConstraintLayout rewardRoot;
    public final TextView rewardDate;
    public final TextView rewardStatus;

    public RewardItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Receives views already located by the concrete binding and keeps them for direct access; the
     * local field count sizes the base class's observer slots.
     */
    protected LayoutRewardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rewardTitle, View divider, TextView rewardPoints, ImageView rewardIcon, ConstraintLayout rewardContainer, NumberPicker pointsPicker, TextView rewardDescription, ConstraintLayout rewardRoot, TextView rewardDate, TextView rewardStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardTitle = rewardTitle;
        this.divider = divider;
        this.rewardPoints = rewardPoints;
        this.rewardIcon = rewardIcon;
        this.rewardContainer = rewardContainer;
        this.pointsPicker = pointsPicker;
        this.rewardDescription = rewardDescription;
        this.rewardRoot = rewardRoot;
        this.rewardDate = rewardDate;
        this.rewardStatus = rewardStatus;
    }

    /**
     * The concrete binding stores the model here and updates the item's views from it.
     */
    public abstract void setViewModel(RewardItemViewModel viewModel);

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    public static LayoutRewardListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRewardListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_list_item, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the view comes back detached and without parent layout parameters.
     */
    public static LayoutRewardListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRewardListItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reward_list_item, null, false, component);
    }

    public static LayoutRewardListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRewardListItemBinding bind(View view, Object component) {
        // Casts the binding found or created for an existing view; the cast assumes the view came
        // from layout_reward_list_item.
        return (LayoutRewardListItemBinding)bind(component, view, R.layout.layout_reward_list_item);
    }
}
