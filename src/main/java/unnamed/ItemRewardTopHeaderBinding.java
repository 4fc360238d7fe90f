/*
 * Data-binding holder for the reward top header layout, keeping the text view and number picker
 * taken from the inflated views plus a bindable view model. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind the item_reward_top_header layout through the ViewDataBinding helpers and cast
 * the result. setViewModel is abstract, so a concrete subclass decides how the model reaches the
 * views; getViewModel only reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.adapter.RewardTopHeaderViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public abstract class ItemRewardTopHeaderBinding extends ViewDataBinding {
    public final TextView textView;

    public final NumberPicker numberPicker;
    /**
     * Marked bindable so the binding can be notified when this model changes; it stays null until
     * a subclass sets it.
     */
    @Bindable
    protected RewardTopHeaderViewModel viewModel;

    protected ItemRewardTopHeaderBinding(Object obj, View view, int i, TextView textView, NumberPicker numberPicker) {
        super(obj, view, i);
        this.textView = textView;
        this.numberPicker = numberPicker;
    }

    public static ItemRewardTopHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRewardTopHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The boolean follows LayoutInflater's rule: when true, the inflated root is attached to
        // the given parent.
        return (ItemRewardTopHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_reward_top_header, viewGroup, z, obj);
    }

    public static ItemRewardTopHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRewardTopHeaderBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attach set to false, so the caller must add the root view to
        // a container itself.
        return (ItemRewardTopHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_reward_top_header, null, false, obj);
    }

    public static ItemRewardTopHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRewardTopHeaderBinding bind(View view, Object obj) {
        // The layout id lets the binding framework match the view to this layout's binding before
        // the cast.
        return (ItemRewardTopHeaderBinding) bind(obj, view, com.norvitix.android.R.layout.item_reward_top_header);
    }

    public RewardTopHeaderViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(RewardTopHeaderViewModel rewardTopHeaderViewModel);
}
