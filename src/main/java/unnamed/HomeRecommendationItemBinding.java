/*
 * Abstract data-binding class for the home_recommendation_item layout. It keeps final references
 * to the layout's image, text, list, divider and container views and holds a bindable
 * HomeRecommendViewModel. Each static factory without a component argument forwards to its
 * overload using DataBindingUtil's default component. That overload hands the layout id to
 * ViewDataBinding's inflateInternal or bind. Setting the view model is left to the concrete
 * subclass, and the getter only reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.HomeRecommendViewModel;

public abstract class HomeRecommendationItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final LinearLayout linearLayout;

  public final TextView actionText;

  public final LinearLayout contentLayout;

  public final View divider;

  public final TextView labelText;

  public final RecyclerView recyclerView;

  public final LinearLayout labelLayout;

  public final View spacer;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Bindable so that changes to the view model can be signalled to the layout's expressions.
   */
  @Bindable
  protected HomeRecommendViewModel viewModel;

  /**
   * Views arrive already located, in a parameter order that differs from the field order, so a
   * caller must match arguments by type and position with care. Each view is assigned exactly once
   * and cannot change afterward.
   */
  protected HomeRecommendationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ConstraintLayout container,
      LinearLayout linearLayout, View divider, TextView titleText, LinearLayout contentLayout,
      View spacer, TextView subtitleText, RecyclerView recyclerView, TextView actionText,
      LinearLayout labelLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.container = container;
    this.linearLayout = linearLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.actionText = actionText;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
  }

  /**
   * Abstract: the concrete binding decides how a new view model is stored and pushed to the views.
   */
  public abstract void setViewModel(HomeRecommendViewModel viewModel);

  public HomeRecommendViewModel getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  public static HomeRecommendationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id together with the caller's component to the inflation helper shared by
   * all bindings.
   */
  @Deprecated
  public static HomeRecommendationItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeRecommendationItemBinding>inflateInternal(inflater, R.layout.home_recommendation_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the view itself.
   */
  public static HomeRecommendationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendationItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeRecommendationItemBinding>inflateInternal(inflater, R.layout.home_recommendation_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static HomeRecommendationItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendationItemBinding bind(View view, Object component) {
    // The cast holds only when the view comes from home_recommendation_item.
    return (HomeRecommendationItemBinding)bind(component, view, R.layout.home_recommendation_item);
  }
}
