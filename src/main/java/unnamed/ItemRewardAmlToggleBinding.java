/*
 * Abstract binding for the item_reward_aml_toggle layout. It exposes the toggle image and number
 * picker as public final views and holds one bindable viewModel, whose setter a subclass
 * implements. The static inflate and bind factories all produce instances for that layout, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.adapter.RewardAmlToggleViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public abstract class ItemRewardAmlToggleBinding extends ViewDataBinding {
    public final ImageView toggleImage;

    public final NumberPicker numberPicker;

    @Bindable
    protected RewardAmlToggleViewModel viewModel;

    /**
     * Only stores the views the subclass looked up; _localFieldCount tells ViewDataBinding how
     * many observable slots to reserve.
     */
    protected ItemRewardAmlToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView toggleImage, NumberPicker numberPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleImage = toggleImage;
        this.numberPicker = numberPicker;
    }

    /**
     * Null is accepted; the implementation then shows the switch unchecked and passes a null icon
     * URL.
     */
    public abstract void setViewModel(@Nullable RewardAmlToggleViewModel viewModel);

    @Nullable
    public RewardAmlToggleViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemRewardAmlToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRewardAmlToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRewardAmlToggleBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_reward_aml_toggle, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRewardAmlToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRewardAmlToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRewardAmlToggleBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_reward_aml_toggle, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ItemRewardAmlToggleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRewardAmlToggleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRewardAmlToggleBinding) bind(component, view, com.norvitix.android.R.layout.item_reward_aml_toggle);
    }
}
