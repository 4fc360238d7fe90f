/*
 * Data-binding class for the layout_sr1_list_revamp_item layout. It holds one final reference to
 * each view the layout exposes, all set once by the constructor. Its static factories either
 * inflate the layout or bind a view that is already inflated. The overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads that do take one. Those
 * overloads call ViewDataBinding's inflateInternal or bind directly with the layout resource id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.ui.activity.customviews.OfferBadge;
import com.norvitix.android.ui.activity.map.AnimationSwitch;

public abstract class LayoutSr1ListRevampItemBinding extends ViewDataBinding {
  public final AnimationSwitch animationSwitch;
  public final ConstraintLayout constraintLayout;
  public final ImageView imageView;
  public final FrameLayout frameLayout;
  public final ImageView imageView2;
  public final LinearLayout linearLayout;
  public final LinearLayout linearLayout2;
  public final OfferBadge offerBadge;
  public final ShadowLayout shadowLayout;
  public final TextView textView;
  public final TextView textView2;
  public final TextView textView3;
  public final TextView textView4;
  public final TextView textView5;
  public final View view;
  public final ViewPager2 viewPager;

  /**
   * The binding component, root view and local field count go to the base class. Every other
   * argument is stored as given, except that viewPager2 is stored in the field viewPager.
   */
  protected LayoutSr1ListRevampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationSwitch animationSwitch, ConstraintLayout constraintLayout, ImageView imageView,
      FrameLayout frameLayout, ImageView imageView2, LinearLayout linearLayout,
      LinearLayout linearLayout2, OfferBadge offerBadge, ShadowLayout shadowLayout,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, View view, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationSwitch = animationSwitch;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.offerBadge = offerBadge;
    this.shadowLayout = shadowLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view = view;
    this.viewPager = viewPager2;
  }

  /**
   * Inflates with the given parent; attachToRoot decides whether the new view is added to root or
   * only uses root for its layout parameters.
   */
  public static LayoutSr1ListRevampItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1ListRevampItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSr1ListRevampItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr1_list_revamp_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static LayoutSr1ListRevampItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1ListRevampItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutSr1ListRevampItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_sr1_list_revamp_item, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutSr1ListRevampItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1ListRevampItemBinding bind(View view, Object component) {
    return (LayoutSr1ListRevampItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_sr1_list_revamp_item);
  }
}
