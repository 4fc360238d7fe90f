/*
 * Abstract data-binding class for the item_my_point_suggestion layout. It exposes the layout's
 * banner ImageView and holds two bindable variables, a BannerModel and a span count, whose setters
 * a subclass supplies. Callers get an instance in one of two ways: inflate builds the view tree
 * from the layout resource, and bind wraps a view that is already inflated. Both routes go through
 * ViewDataBinding's static helpers and use the default binding component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for item_my_point_suggestion. Its class did not survive; this one has its views bannerImage and the variables model, spanCount,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class ItemMyPointSuggestionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it points at the same view for the life of the
   * binding.
   */
  @NonNull
  public final android.widget.ImageView bannerImage;

  /**
   * Read back by getModel. Only a subclass writes it, so it stays null until setModel runs.
   */
  @Bindable
  protected com.norvitix.android.network.models.BannerModel mModel;

  @Bindable
  protected Integer mSpanCount;

  /**
   * The superclass constructor takes _localFieldCount, the number of observable fields the binding
   * may track, before the view is stored.
   */
  protected ItemMyPointSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setModel(@Nullable com.norvitix.android.network.models.BannerModel model);

  @Nullable
  public com.norvitix.android.network.models.BannerModel getModel() {
    return mModel;
  }

  public abstract void setSpanCount(@Nullable Integer spanCount);

  @Nullable
  public Integer getSpanCount() {
    return mSpanCount;
  }

  /**
   * The inflate overloads differ only in how the parent is handled. With a parent, attachToRoot
   * decides whether the new view is added to it; without one, the view is built detached, with a
   * null root and false.
   */
  @NonNull
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPointSuggestionBinding>inflateInternal(inflater, R.layout.item_my_point_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPointSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPointSuggestionBinding>inflateInternal(inflater, R.layout.item_my_point_suggestion, null, false, component);
  }

  /**
   * bind wraps a view already inflated from item_my_point_suggestion. The resource id is fixed, so
   * the cast assumes that layout.
   */
  public static ItemMyPointSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPointSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyPointSuggestionBinding) bind(component, view, R.layout.item_my_point_suggestion);
  }
}
