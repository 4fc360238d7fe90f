/*
 * Declares the abstract binding for the email OPT layout, holding its action button, label,
 * free-text layout, the included free-text binding, and the view model variable that the subclass
 * setter stores. Every inflate overload ends in inflateInternal with fragment_email_opt, and bind
 * ends in ViewDataBinding's bind with the same layout id. The overloads without a component pass
 * DataBindingUtil's default component. The inflater-only overloads use no parent and do not attach
 * the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.member.EmailOPTViewModel;

/**
 * Binding for fragment_email_opt. Written from FragmentEmailOptBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentEmailOptBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout freeTextLayout;

  /**
   * This is a child binding for the included layout, not a view. FragmentEmailOptBindingImpl
   * registers it as a contained binding so its pending state and binds follow this one.
   */
  @NonNull
  public final VerifyFreeTextBinding freeTextContainer;

  @Bindable
  protected EmailOPTViewModel viewModel;

  /**
   * FragmentEmailOptBindingImpl passes binding slots 3, 1, 2 and 4 in this parameter order, so
   * reordering the parameters would break its casts.
   */
  protected FragmentEmailOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton,
      TextView labelText,
      RelativeLayout freeTextLayout,
      VerifyFreeTextBinding freeTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.freeTextLayout = freeTextLayout;
    this.freeTextContainer = freeTextContainer;
  }

  public abstract void setViewModel(@Nullable EmailOPTViewModel viewModel);

  @Nullable
  public EmailOPTViewModel getViewModel() {
    // Returns null until a view model has been set through the subclass setter.
    return viewModel;
  }

  @NonNull
  public static FragmentEmailOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailOptBinding>inflateInternal(inflater, R.layout.fragment_email_opt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root detached, so the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentEmailOptBinding>inflateInternal(inflater, R.layout.fragment_email_opt, null, false, component);
  }

  public static FragmentEmailOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailOptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_email_opt.
    return (FragmentEmailOptBinding) bind(component, view, R.layout.fragment_email_opt);
  }
}
