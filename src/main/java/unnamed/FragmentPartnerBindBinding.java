/*
 * Declares the abstract data binding for fragment_partner_bind, holding five views of that layout
 * plus a bindable view model typed as Object that a subclass sets through setViewModel. The view
 * fields are final and set once, in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, always with the
 * same fixed layout id, so a binding only fits views from that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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

import com.norvitix.android.R;

/**
 * Binding for fragment_partner_bind. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class FragmentPartnerBindBinding extends ViewDataBinding {
    @NonNull
    public final TextView partnerDescription;

    @NonNull
    public final View partnerCard;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView partnerTitle;

    @NonNull
    public final ImageView footerImage;

    /**
     * Protected so the subclass setter can write it; getViewModel returns it as stored, which is
     * null until a view model is set.
     */
    @Bindable
    protected Object mViewModel;

  /**
   * The views are stored in argument order, so a caller must pass them in the same order as the
   * field declarations; _localFieldCount is the number of observed local fields handed to
   * ViewDataBinding.
   */
  protected FragmentPartnerBindBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView partnerDescription, View partnerCard, ImageView headerImage, TextView partnerTitle, ImageView footerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerDescription = partnerDescription;
    this.partnerCard = partnerCard;
    this.headerImage = headerImage;
    this.partnerTitle = partnerTitle;
    this.footerImage = footerImage;
  }

    public abstract void setViewModel(@Nullable Object viewModel);

    @Nullable
    public Object getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static FragmentPartnerBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPartnerBindBinding>inflateInternal(inflater, R.layout.fragment_partner_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnerBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnerBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is passed as null and attachToRoot as false, so the inflated view is
    // not attached to anything.
    return ViewDataBinding.<FragmentPartnerBindBinding>inflateInternal(inflater, R.layout.fragment_partner_bind, null, false, component);
  }

  public static FragmentPartnerBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnerBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPartnerBindBinding) bind(component, view, R.layout.fragment_partner_bind);
  }
}
