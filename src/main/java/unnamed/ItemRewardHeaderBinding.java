/*
 * Declares the binding type for the item_reward_header layout, exposing the number picker view and
 * a view-model slot whose setter subclasses supply. The static inflate and bind factories hand
 * this layout's resource id to the data binding library, and the shorter overloads fill in the
 * default binding component before delegating.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.adapter.RewardHeaderViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Binding for item_reward_header. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ItemRewardHeaderBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker numberPicker;

    @Bindable
    protected RewardHeaderViewModel mViewModel;

  protected ItemRewardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberPicker numberPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberPicker = numberPicker;
  }

    public abstract void setViewModel(@Nullable RewardHeaderViewModel viewModel);

    @Nullable
    public RewardHeaderViewModel getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ItemRewardHeaderBinding>inflateInternal(inflater, R.layout.item_reward_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root is left detached for the caller to add to a view
    // hierarchy.
    return ViewDataBinding.<ItemRewardHeaderBinding>inflateInternal(inflater, R.layout.item_reward_header, null, false, component);
  }

  public static ItemRewardHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_reward_header layout, or the returned binding
    // fails this cast.
    return (ItemRewardHeaderBinding) bind(component, view, R.layout.item_reward_header);
  }
}
