/*
 * Declares the data-binding base for item_basket_age_warn. It keeps final references to a checkbox
 * and a text view, both handed in by the subclass constructor, and one bindable
 * MutableLiveData<Boolean> whose abstract setter the subclass implements. Static inflate and bind
 * overloads resolve the default component when none is given and forward the layout id to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * Binding for item_basket_age_warn. Written from ItemBasketAgeWarnBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemBasketAgeWarnBinding extends ViewDataBinding {
  /**
   * The checkbox whose checked state the subclass two-way binds to mAgeOver18.
   */
  @NonNull
  public final CheckBox actionView;

  @NonNull
  public final TextView tvItemBasketAge;

  /**
   * Null until a setter runs. The subclass reads it both to show the checked state and to write
   * user toggles back.
   */
  @Bindable
  protected MutableLiveData<java.lang.Boolean> mAgeOver18;

  /**
   * The subclass passes 1 as _localFieldCount, the one slot it uses to observe the LiveData.
   */
  protected ItemBasketAgeWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox actionView,
      TextView tvItemBasketAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.tvItemBasketAge = tvItemBasketAge;
  }

  public abstract void setAgeOver18(@Nullable MutableLiveData<java.lang.Boolean> ageOver18);

  @Nullable
  public MutableLiveData<java.lang.Boolean> getAgeOver18() {
    return mAgeOver18;
  }

  @NonNull
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_basket_age_warn into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemBasketAgeWarnBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_age_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBasketAgeWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created unattached.
    return ViewDataBinding.<ItemBasketAgeWarnBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_basket_age_warn, null, false, component);
  }

  @NonNull
  public static ItemBasketAgeWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBasketAgeWarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated item_basket_age_warn layout.
    return (ItemBasketAgeWarnBinding) bind(component, view, com.norvitix.android.R.layout.item_basket_age_warn);
  }
}
