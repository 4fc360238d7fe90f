/*
 * Inflates or attaches the or_pay_theme_list_offer_label layout and returns its typed binding,
 * which exposes no child views. Each inflate and bind overload without a component argument fills
 * in DataBindingUtil's default component. It then forwards to the deprecated overload that takes
 * one, so all work funnels through inflateInternal or the library's bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for or_pay_theme_list_offer_label. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class OrPayThemeListOfferLabelBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected OrPayThemeListOfferLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrPayThemeListOfferLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPayThemeListOfferLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the library's mapper;
    // with attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<OrPayThemeListOfferLabelBinding>inflateInternal(inflater, R.layout.or_pay_theme_list_offer_label, root, attachToRoot, component);
  }

  @NonNull
  public static OrPayThemeListOfferLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPayThemeListOfferLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes are dropped until it is added to a
    // parent.
    return ViewDataBinding.<OrPayThemeListOfferLabelBinding>inflateInternal(inflater, R.layout.or_pay_theme_list_offer_label, null, false, component);
  }

  public static OrPayThemeListOfferLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrPayThemeListOfferLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrPayThemeListOfferLabelBinding) bind(component, view, R.layout.or_pay_theme_list_offer_label);
  }
}
