/*
 * Data binding base class for the travel header item layout. It exposes three text views and an
 * image view, plus three bindable properties: a click listener, a view model and header data, the
 * last two both of type LocationState. The concrete subclass implements the setters, and the
 * getters return the stored fields. The inflate and bind overloads without a component fall back
 * to DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel.LocationState;
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel;

public abstract class LayoutTravelHeaderItemBinding extends ViewDataBinding {
  public final TextView textFirst;

  public final TextView textSecond;

  public final ImageView imageView;

  public final TextView textThird;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected LocationState mViewModel;

  /**
   * May hold null, as the nullable setter and getter allow; the other two properties carry no such
   * marking.
   */
  @Bindable
  protected LocationState mHeaderData;

  /**
   * The component and the local field count go straight to ViewDataBinding, and the four views are
   * kept as final references.
   */
  protected LayoutTravelHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, ImageView imageView, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.imageView = imageView;
    this.textThird = textThird;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewModel(LocationState viewModel);

  public LocationState getViewModel() {
    return mViewModel;
  }

  public abstract void setHeaderData(@Nullable LocationState headerData);

  @Nullable
  public LocationState getHeaderData() {
    return mHeaderData;
  }

  public static LayoutTravelHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTravelHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot follow LayoutInflater, so with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutTravelHeaderItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_travel_header_item, root, attachToRoot, component);
  }

  public static LayoutTravelHeaderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTravelHeaderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, the inflated tree stands alone and takes no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutTravelHeaderItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_travel_header_item, null, false, component);
  }

  public static LayoutTravelHeaderItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTravelHeaderItemBinding bind(View view, Object component) {
    // Looks up this layout's binding for a view that is already inflated instead of inflating a
    // new one.
    return (LayoutTravelHeaderItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_travel_header_item);
  }
}
