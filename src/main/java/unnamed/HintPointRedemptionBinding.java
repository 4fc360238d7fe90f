/*
 * Holds the views of the hint_point_redemption layout for data binding, together with a bindable
 * PartnerHintViewModel slot. The root layout, separator, three text views and two statement web
 * views are stored as final fields that callers can reach directly. Static inflate and bind
 * helpers create instances through ViewDataBinding. HintPointRedemptionBindingImpl supplies
 * setViewModel and the logic that pushes view-model values into these views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel;

public abstract class HintPointRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvConversionRate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final WebView webStandardStatement;

  @NonNull
  public final WebView webExtraStatement;

  @NonNull
  public final TextView tvSpecialHeader;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty; getViewModel
   * returns it as stored.
   */
  @Bindable
  protected PartnerHintViewModel mViewModel;

  /**
   * Receives views that are already located: the subclass passes entries from its mapBindings
   * array, plus its own count of observed fields.
   */
  protected HintPointRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View separator, TextView tvConversionRate, TextView tvHeader,
      WebView webStandardStatement, WebView webExtraStatement, TextView tvSpecialHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.tvConversionRate = tvConversionRate;
    this.tvHeader = tvHeader;
    this.webStandardStatement = webStandardStatement;
    this.webExtraStatement = webExtraStatement;
    this.tvSpecialHeader = tvSpecialHeader;
  }

  /**
   * HintPointRedemptionBindingImpl implements this by storing the model, raising its dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewModel(@Nullable PartnerHintViewModel viewModel);

  @Nullable
  public PartnerHintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HintPointRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component. That form hands the
    // component to inflateInternal with this class's layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HintPointRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HintPointRedemptionBinding>inflateInternal(inflater, R.layout.hint_point_redemption, root, attachToRoot, component);
  }

  @NonNull
  public static HintPointRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HintPointRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without being
    // attached to any parent.
    return ViewDataBinding.<HintPointRedemptionBinding>inflateInternal(inflater, R.layout.hint_point_redemption, null, false, component);
  }

  public static HintPointRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HintPointRedemptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, and the base call's result is cast to this
    // type.
    return (HintPointRedemptionBinding)bind(component, view, R.layout.hint_point_redemption);
  }
}
