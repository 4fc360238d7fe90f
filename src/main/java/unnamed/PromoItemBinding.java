/*
 * Declares the binding for promo_item: five final view fields set once through the constructor,
 * and two untyped bindable variables, banner and promo, whose setters the subclass supplies. The
 * static inflate and bind overloads all target the promo_item layout, the shorter ones filling in
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout promo_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class PromoItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled from the constructor, so it stays the same view object for
   * the binding's lifetime.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Typed Object, so any value is accepted; nothing here checks its type.
   */
  @Bindable
  protected Object mBanner;

  @Bindable
  protected Object mPromo;

  /**
   * The views come in the order caption, icon, image, subtitle, title, which a subclass must
   * follow when passing its mapped slots.
   */
  protected PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, ImageView icon, ImageView image, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.icon = icon;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setBanner(@Nullable Object banner);

  @Nullable
  public Object getBanner() {
    return mBanner;
  }

  public abstract void setPromo(@Nullable Object promo);

  @Nullable
  public Object getPromo() {
    return mPromo;
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.promo_item, root, attachToRoot, component);
  }

  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<PromoItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.promo_item, null, false, component);
  }

  public static PromoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view instead of inflating; the component is passed through as given.
    return (PromoItemBinding) bind(component, view, com.norvitix.android.R.layout.promo_item);
  }
}
