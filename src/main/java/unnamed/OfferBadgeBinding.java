/*
 * Typed data binding for the offer_badge layout, with one final field for each of its six views
 * and no view model. Static factories either inflate the layout, optionally attaching it to a
 * parent, or bind an existing view. The plain variants pass DataBindingUtil's default component to
 * the deprecated overloads that accept it as an Object. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with the same
 * layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OfferBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view
   * reference unchanged.
   */
  protected OfferBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ImageView ivIcon, ImageView ivBadge,
      ConstraintLayout layoutContainer, TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.ivIcon = ivIcon;
    this.ivBadge = ivBadge;
    this.layoutContainer = layoutContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public static OfferBadgeBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on the caller's behalf.
    return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @Deprecated
  @NonNull
  public static OfferBadgeBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated badge is added to root;
    // otherwise it is returned without being attached.
    return ViewDataBinding.<OfferBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.offer_badge, root, attachToRoot, component);
  }

  @NonNull
  public static OfferBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @Deprecated
  @NonNull
  public static OfferBadgeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent.
    return ViewDataBinding.<OfferBadgeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.offer_badge, null, false, component);
  }

  public static OfferBadgeBinding bind(@NonNull View view) {
    // For a view already inflated from offer_badge; uses the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static OfferBadgeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to OfferBadgeBinding for the offer_badge layout id.
    return (OfferBadgeBinding)bind(component, view, com.norvitix.android.R.layout.offer_badge);
  }
}
