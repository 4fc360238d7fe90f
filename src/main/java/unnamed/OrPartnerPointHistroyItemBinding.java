/*
 * Abstract binding for the partner point-history item layout, which a parent binding fills through
 * four bindable values: amount, description, subtitle and title. The values live in protected
 * fields that the getters return directly, while the setters are left to a subclass to store them
 * and decide which changes to announce. Static inflate and bind helpers create an instance from
 * this layout or attach one to an inflated view; the forms without a component use
 * DataBindingUtil's default component.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for or_partner_point_histroy_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class OrPartnerPointHistroyItemBinding extends ViewDataBinding {

  /**
   * Protected so the implementing subclass can assign it in setAmount; getAmount returns it
   * unchanged and is null until a value is set.
   */
  @Bindable
  protected SpannableStringBuilder mAmount;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;
  /**
   * The count is handed to ViewDataBinding, which sizes its observer slots by it;
   * OrPartnerPointHistroyItemBindingImpl passes 0 because it observes nothing.
   */
  protected OrPartnerPointHistroyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A parent binding calls this during its own executeBindings pass, so the new value is in place
   * before that parent runs the child's bindings.
   */
  public abstract void setAmount(@Nullable SpannableStringBuilder amount);

  @Nullable
  public SpannableStringBuilder getAmount() {
    return mAmount;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this item layout and returns its binding; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<OrPartnerPointHistroyItemBinding>inflateInternal(inflater, R.layout.or_partner_point_histroy_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<OrPartnerPointHistroyItemBinding>inflateInternal(inflater, R.layout.or_partner_point_histroy_item, null, false, component);
  }

  public static OrPartnerPointHistroyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrPartnerPointHistroyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from or_partner_point_histroy_item.
    return (OrPartnerPointHistroyItemBinding) bind(component, view, R.layout.or_partner_point_histroy_item);
  }
}
