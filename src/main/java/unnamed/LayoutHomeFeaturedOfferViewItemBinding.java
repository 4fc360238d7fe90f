/*
 * Base binding for layout_home_featured_offer_view_item: it holds ten views as final fields (a
 * ShadowLayout, a ConstraintLayout, five text views and three image views) plus a bindable
 * HomeFeaturedOfferViewItemViewModel that the subclass's setViewModel stores. The views are fixed
 * once by the constructor; after that only the view model changes. Every static inflate and bind
 * overload reaches ViewDataBinding with this layout id, with DataBindingUtil.getDefaultComponent()
 * filled in when no component is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeFeaturedOfferViewItemViewModel;

public abstract class LayoutHomeFeaturedOfferViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView badge;

  /**
   * Null until a subclass setViewModel stores one; getViewModel returns it as is.
   */
  @Bindable
  protected HomeFeaturedOfferViewItemViewModel viewModel;

  /**
   * The views are matched to fields by position only; title, subtitle, label, text1 and badge
   * share one type, as do icon, iconFirst and iconSecond, so swapping two of them still compiles
   * but wires the wrong view.
   */
  protected LayoutHomeFeaturedOfferViewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, AppCompatTextView title,
      AppCompatImageView icon, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      AppCompatTextView subtitle, ConstraintLayout container, AppCompatTextView label,
      AppCompatTextView text1, AppCompatTextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.title = title;
    this.icon = icon;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.subtitle = subtitle;
    this.container = container;
    this.label = label;
    this.text1 = text1;
    this.badge = badge;
  }

  /**
   * Abstract, so storing into viewModel is left to the subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable HomeFeaturedOfferViewItemViewModel viewModel);

  @Nullable
  public HomeFeaturedOfferViewItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutHomeFeaturedOfferViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFeaturedOfferViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the top view's layout_ attributes have no
    // parent to resolve against.
    return (LayoutHomeFeaturedOfferViewItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_home_featured_offer_view_item, null, false, component);
  }

  @NonNull
  public static LayoutHomeFeaturedOfferViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFeaturedOfferViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, the top view's layout params are generated from that parent;
    // attachToRoot true also adds the view to it.
    return (LayoutHomeFeaturedOfferViewItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_home_featured_offer_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFeaturedOfferViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFeaturedOfferViewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // the given layout id.
    return (LayoutHomeFeaturedOfferViewItemBinding)bind(component, view, R.layout.layout_home_featured_offer_view_item);
  }
}
