/*
 * Gives typed access to the views of the activity_social layout, plus a bindable slot for a
 * SocialActivityViewModel. Callers get an instance through inflate or bind. Every overload passes
 * the layout resource and a binding component to ViewDataBinding; that component is the default
 * one unless the caller supplies it. ViewDataBinding returns a concrete subclass, which fills the
 * view fields through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.ui.activity.newsfeed.SocialActivityViewModel;

public abstract class ActivitySocialBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final ConstraintLayout containerLayout;

  public final FrameLayout frameLayout;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final ImageView secondImageView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout footerView;

  public final TextView subtitleText;

  public final androidx.appcompat.widget.Toolbar toolbar;

  public final View bottomSheetButton;

  @Bindable
  protected SocialActivityViewModel mViewModel;

  /**
   * Only a subclass calls this. The binding component, the root view and the count of observed
   * local fields go to ViewDataBinding. Each view reference is stored here once, and because the
   * fields are final they never change afterwards.
   */
  protected ActivitySocialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout containerLayout, FrameLayout frameLayout,
      ConstraintLayout constraintLayout, ImageView imageView, ImageView secondImageView,
      TextView titleText, ImageView iconImage, ConstraintLayout footerView,
      TextView subtitleText, androidx.appcompat.widget.Toolbar toolbar, View bottomSheetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerLayout = containerLayout;
    this.frameLayout = frameLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerView = footerView;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.bottomSheetButton = bottomSheetButton;
  }

  /**
   * The concrete binding implements this, and callers use it after inflating or binding to attach
   * the model.
   */
  public abstract void setViewModel(SocialActivityViewModel viewModel);

  public SocialActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  public static ActivitySocialBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySocialBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_social and returns it as this binding type. The other overloads with a
    // parent end here.
    return ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_social, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  public static ActivitySocialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySocialBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySocialBinding>inflateInternal(inflater, com.norvitix.android.R.layout.activity_social, null, false, component);
  }

  /**
   * For a view already inflated from activity_social; uses the default component.
   */
  public static ActivitySocialBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivitySocialBinding bindWithComponent(View view,
      Object component) {
    // Delegates to ViewDataBinding.bind with the activity_social layout id. The result is cast
    // because that id maps to this binding type.
    return (ActivitySocialBinding)bind(component, view, com.norvitix.android.R.layout.activity_social);
  }
}
