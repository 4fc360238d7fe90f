/*
 * Data-binding class for the e_signature_page layout. It exposes the layout's title, subtitle,
 * signature Compose view and three text views as final fields. It also holds the bindable title,
 * subtitle, caption and payment method values, which a concrete subclass must set through the
 * abstract setters. Callers get an instance from the static inflate or bind methods, which route
 * to ViewDataBinding with this layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltero.sdk.headless.model.transaction.PaymentMethod;

public abstract class ESignaturePageBinding extends ViewDataBinding {
  /**
   * The getters return these protected values as they stand, which are null until a setter stores
   * them.
   */
  @Bindable
  protected PaymentMethod paymentMethod;
  public final ComposeView signatureView;
  public final AppCompatTextView titleView;
  @Bindable
  protected String caption;
  public final TextView infoText;
  @Bindable
  protected String subtitle;
  @Bindable
  protected String title;
  public final AppCompatTextView subtitleView;
  public final TextView actionText;
  public final TextView hintText;

  protected ESignaturePageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView, ComposeView signatureView, TextView infoText, TextView hintText, TextView actionText) {
    // localFieldCount is passed through to ViewDataBinding unchanged; the view references are kept
    // exactly as given.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.signatureView = signatureView;
    this.infoText = infoText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  public abstract void setTitle(String title);

  public abstract void setPaymentMethod(PaymentMethod paymentMethod);

  public abstract void setCaption(String caption);

  public abstract void setSubtitle(String subtitle);

  public String getTitle() {
    return this.title;
  }

  public String getSubtitle() {
    return this.subtitle;
  }

  public PaymentMethod getPaymentMethod() {
    return this.paymentMethod;
  }

  public String getCaption() {
    return this.caption;
  }

  public static ESignaturePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Each overload without a component argument fills in DataBindingUtil's default component and
    // then calls its deprecated counterpart.
    return ESignaturePageBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ESignaturePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if inflateInternal builds a binding for e_signature_page. When
    // attachToRoot is false, root is used for layout parameters and the view is not added to it.
    return ((ESignaturePageBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.e_signature_page, root, attachToRoot, component));
  }

  public static ESignaturePageBinding inflate(LayoutInflater inflater) {
    return ESignaturePageBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ESignaturePageBinding inflate(LayoutInflater inflater, Object component) {
    // The root is null and attachToRoot is false, so the inflated view is left detached, and the
    // caller must add binding.getRoot() to a parent itself.
    return ((ESignaturePageBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.e_signature_page, null, false, component));
  }

  public static ESignaturePageBinding bind(View view) {
    return ESignaturePageBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static ESignaturePageBinding bind(View view, Object component) {
    // The view must be the root of an inflated e_signature_page layout for the cast to this type
    // to hold.
    return ((ESignaturePageBinding)ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.e_signature_page));
  }
}
