/*
 * Exposes the six views of the sr1_popular_dish_widget layout as final fields and offers static
 * factories that inflate the layout or bind an existing root. Each factory without a component
 * argument hands off to its twin with DataBindingUtil's default component. That twin goes through
 * ViewDataBinding's inflateInternal or bind with this layout id, so every path ends in the same
 * layout-keyed lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for sr1_popular_dish_widget. Written from Sr1PopularDishWidgetBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class Sr1PopularDishWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Sr1PopularDishWidgetBindingImpl passes the root view, slot 0, here, so this is the layout's
   * top container rather than a child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView popularDishName;

  @NonNull
  public final ImageView popularDishRatingBar;

  @NonNull
  public final TextView popularDishRecommendText;

  @NonNull
  public final LinearLayoutCompat suffixContainer;

  /**
   * The parameter order must match the casts in the subclass constructor; swapping two views of
   * the same type, such as the two TextViews, would still compile but bind the wrong view.
   */
  protected Sr1PopularDishWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon,
      RelativeLayout container,
      TextView popularDishName,
      ImageView popularDishRatingBar,
      TextView popularDishRecommendText,
      LinearLayoutCompat suffixContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.popularDishName = popularDishName;
    this.popularDishRatingBar = popularDishRatingBar;
    this.popularDishRecommendText = popularDishRecommendText;
    this.suffixContainer = suffixContainer;
  }

  @NonNull
  public static Sr1PopularDishWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1PopularDishWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<Sr1PopularDishWidgetBinding>inflateInternal(inflater, R.layout.sr1_popular_dish_widget, root, attachToRoot, component);
  }

  @NonNull
  public static Sr1PopularDishWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Sr1PopularDishWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no layout params from a container.
    return ViewDataBinding.<Sr1PopularDishWidgetBinding>inflateInternal(inflater, R.layout.sr1_popular_dish_widget, null, false, component);
  }

  public static Sr1PopularDishWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Sr1PopularDishWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an sr1_popular_dish_widget layout.
    return (Sr1PopularDishWidgetBinding) bind(component, view, R.layout.sr1_popular_dish_widget);
  }
}
