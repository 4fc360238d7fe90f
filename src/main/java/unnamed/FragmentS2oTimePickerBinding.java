/*
 * Data binding class for the fragment_s2o_time_picker layout. It holds one final reference for
 * each view the layout exposes, and a bindable view model field. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. setViewModel is abstract and left to a subclass, while
 * getViewModel only reads mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.timePicker.S2OTimePickerViewModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class FragmentS2oTimePickerBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final NetworkImageView mapImage;

  public final Button button;

  public final RecyclerView recyclerView;

  public final Space space;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  public final TextView confirmText;

  public final TextView cancelText;

  public final ImageView imageView;

  public final FrameLayout container;

  public final ProgressBar progressBar;

  public final RecyclerView timeRecyclerView;

  public final TextView footerText;

  public final RecyclerView dateList;

  public final RecyclerView timeList;

  public final View confirmButton;

  public final View currentLocationButton;

  public final FrameLayout locationInfoLayout;

  public final TextView walkingDistanceText;

  @Bindable
  protected S2OTimePickerViewModel mViewModel;

  /**
   * Stores each given view in the final field of the same name. _bindingComponent, _root and
   * _localFieldCount are passed to ViewDataBinding unchanged.
   */
  protected FragmentS2oTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, NetworkImageView mapImage,
      Button button, RecyclerView recyclerView, Space space, TextView titleText,
      TextView subtitleText, TextView emptyText, TextView confirmText, TextView cancelText,
      ImageView imageView, FrameLayout container, ProgressBar progressBar,
      RecyclerView timeRecyclerView, TextView footerText, RecyclerView dateList, RecyclerView timeList, View confirmButton, View currentLocationButton, FrameLayout locationInfoLayout, TextView walkingDistanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.mapImage = mapImage;
    this.button = button;
    this.recyclerView = recyclerView;
    this.space = space;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.imageView = imageView;
    this.container = container;
    this.progressBar = progressBar;
    this.timeRecyclerView = timeRecyclerView;
    this.footerText = footerText;
    this.dateList = dateList;
    this.timeList = timeList;
    this.confirmButton = confirmButton;
    this.currentLocationButton = currentLocationButton;
    this.locationInfoLayout = locationInfoLayout;
    this.walkingDistanceText = walkingDistanceText;
  }

  /**
   * Abstract, so each concrete subclass decides how a new view model is stored and applied to the
   * views.
   */
  public abstract void setViewModel(S2OTimePickerViewModel viewModel);

  public S2OTimePickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the inflated hierarchy is added to root. If it is false, root only
   * supplies layout parameters.
   */
  public static FragmentS2oTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentS2oTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the two-argument deprecated overload, always with the
    // fragment_s2o_time_picker layout id.
    return ViewDataBinding.<FragmentS2oTimePickerBinding>inflateInternal(inflater, R.layout.fragment_s2o_time_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the root view is neither attached nor given layout
   * parameters from a container.
   */
  public static FragmentS2oTimePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentS2oTimePickerBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attachToRoot, which matches the parentless overload
    // above.
    return ViewDataBinding.<FragmentS2oTimePickerBinding>inflateInternal(inflater, R.layout.fragment_s2o_time_picker, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentS2oTimePickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentS2oTimePickerBinding bind(View view, Object component) {
    // The cast narrows the base binding type returned by the static ViewDataBinding bind helper to
    // this class.
    return (FragmentS2oTimePickerBinding)bind(component, view, R.layout.fragment_s2o_time_picker);
  }
}
