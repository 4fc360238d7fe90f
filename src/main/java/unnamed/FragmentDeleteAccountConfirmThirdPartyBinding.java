/*
 * Declares the abstract binding for the third-party delete-account confirmation layout. It exposes
 * two button rows and a header text view as final fields, set once by the constructor that the
 * concrete subclass calls. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id. The overloads without a component
 * parameter pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for fragment_delete_account_confirm_third_party. Written from FragmentDeleteAccountConfirmThirdPartyBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentDeleteAccountConfirmThirdPartyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final LinearLayout googleButton;

  @NonNull
  public final TextView tvConfirmThirdPartyHeader;

  protected FragmentDeleteAccountConfirmThirdPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout facebookButton,
      LinearLayout googleButton,
      TextView tvConfirmThirdPartyHeader) {
    // The subclass passes 0 observable slots because the layout has no variables.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are positional. The subclass passes bindings[2], bindings[3] and bindings[1]
    // here, and since both rows are LinearLayouts, swapping them would compile but misassign the
    // buttons.
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.tvConfirmThirdPartyHeader = tvConfirmThirdPartyHeader;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated overload, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountConfirmThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountConfirmThirdPartyBinding>inflateInternal(inflater, R.layout.fragment_delete_account_confirm_third_party, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountConfirmThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout standalone, so the caller must
    // attach the root itself.
    return ViewDataBinding.<FragmentDeleteAccountConfirmThirdPartyBinding>inflateInternal(inflater, R.layout.fragment_delete_account_confirm_third_party, null, false, component);
  }

  public static FragmentDeleteAccountConfirmThirdPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountConfirmThirdPartyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from this layout.
    return (FragmentDeleteAccountConfirmThirdPartyBinding) bind(component, view, R.layout.fragment_delete_account_confirm_third_party);
  }
}
