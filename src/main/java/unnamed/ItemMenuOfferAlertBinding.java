/*
 * Data-binding class for the item_menu_offer_alert layout. It exposes an image view and a web view
 * as final fields. It also holds bindable title, message, content, handler and vm values, which a
 * concrete subclass must set through the abstract setters. Static inflate and bind methods route
 * to ViewDataBinding with this layout resource, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuOfferAlertBinding extends ViewDataBinding {
  @Bindable
  protected String title;
  public final ImageView image;
  public final WebView webView;
  @Bindable
  protected String message;
  @Bindable
  protected OfferAlert.Handler handler;
  @Bindable
  protected String content;

  protected ItemMenuOfferAlertBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, WebView webView) {
    // localFieldCount goes unchanged to ViewDataBinding; the two views are only stored.
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.webView = webView;
  }

  public abstract void setMessage(String message);

  public abstract void setHandler(OfferAlert.Handler handler);

  public abstract void setContent(String content);

  public abstract void setTitle(String title);

  /**
   * The getters return the protected fields as they stand, so a value reads as null until its
   * setter has stored it.
   */
  public OfferAlert.Handler getHandler() {
    return this.handler;
  }

  public String getContent() {
    return this.content;
  }

  public String getMessage() {
    return this.message;
  }

  public String getTitle() {
    return this.title;
  }

  public static ItemMenuOfferAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ItemMenuOfferAlertBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ItemMenuOfferAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller adds the
    // view to a parent.
    return ((ItemMenuOfferAlertBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_menu_offer_alert, root, attachToRoot, component));
  }

  public static ItemMenuOfferAlertBinding inflate(LayoutInflater inflater) {
    return ItemMenuOfferAlertBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ItemMenuOfferAlertBinding inflate(LayoutInflater inflater, Object component) {
    // Passing a null root with attachToRoot false returns a detached view, whose layout parameters
    // come from the layout resource alone.
    return ((ItemMenuOfferAlertBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_menu_offer_alert, null, false, component));
  }

  public static ItemMenuOfferAlertBinding bind(View view) {
    return ItemMenuOfferAlertBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ItemMenuOfferAlertBinding bind(View view, Object component) {
    // The given view must be the root of an inflated item_menu_offer_alert layout, or the cast to
    // this binding type fails.
    return ((ItemMenuOfferAlertBinding)ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.item_menu_offer_alert));
  }

  @Bindable
  protected BookingMenuItemUI.MenuOfferAlertItemUI mVm;

  public abstract void setVm(BookingMenuItemUI.MenuOfferAlertItemUI mVm);
}
