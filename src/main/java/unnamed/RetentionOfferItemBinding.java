/*
 * Abstract data-binding base for the retention_offer_item layout that holds two views, the root
 * FrameLayout and the retentionOffer TextView, which a subclass hands to its constructor. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * forward to the overloads that take one. Those overloads call ViewDataBinding with the
 * retention_offer_item layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for retention_offer_item. Written from RetentionOfferItemBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class RetentionOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView retentionOffer;

  /**
   * The subclass in this document passes 0 for _localFieldCount, so no observable fields are
   * watched for changes.
   */
  protected RetentionOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView retentionOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.retentionOffer = retentionOffer;
  }

  @NonNull
  public static RetentionOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetentionOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<RetentionOfferItemBinding>inflateInternal(inflater, R.layout.retention_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static RetentionOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetentionOfferItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, and its root layout_*
    // attributes get no parent to apply to.
    return ViewDataBinding.<RetentionOfferItemBinding>inflateInternal(inflater, R.layout.retention_offer_item, null, false, component);
  }

  public static RetentionOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetentionOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that binding this layout id yields a RetentionOfferItemBinding.
    return (RetentionOfferItemBinding) bind(component, view, R.layout.retention_offer_item);
  }
}
