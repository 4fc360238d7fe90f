/*
 * Declares the typed view references and the bindable view model for the
 * activity_booking_offer_layer layout. It also provides the static factories that inflate that
 * layout or bind an existing view to it through ViewDataBinding. A concrete subclass fills the
 * fields through the protected constructor and implements setViewModel, which writes the protected
 * viewModel field that getViewModel reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferLayerViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

/**
 * Binding for activity_booking_offer_layer. Written from ActivityBookingOfferLayerBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ActivityBookingOfferLayerBinding extends ViewDataBinding {
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ProgressBar contentView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final NorviTixToolBar toolbarLayout;

  /**
   * This stays null until a subclass's setViewModel stores a value, and getViewModel returns the
   * same reference. The Bindable annotation ties it to the variable id that the subclass passes to
   * notifyPropertyChanged.
   */
  @Bindable
  protected BookingOfferLayerViewModel viewModel;

  /**
   * The views are matched by position only. Several arguments share a type, for example three
   * TextViews, so a subclass that passes them in the wrong order still compiles but binds text to
   * the wrong view. The _localFieldCount value sets how many LiveData observer slots the base
   * class reserves.
   */
  protected ActivityBookingOfferLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView secondTextView,
      FrameLayout container,
      FrameLayout footerLayout,
      ImageView loadingImageView,
      ProgressBar contentView,
      TextView thirdTextView,
      TextView firstTextView,
      NorviTixToolBar toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondTextView = secondTextView;
    this.container = container;
    this.footerLayout = footerLayout;
    this.loadingImageView = loadingImageView;
    this.contentView = contentView;
    this.thirdTextView = thirdTextView;
    this.firstTextView = firstTextView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BookingOfferLayerViewModel viewModel);

  @Nullable
  public BookingOfferLayerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityBookingOfferLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent, so it is the same as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingOfferLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookingOfferLayerBinding>inflateInternal(inflater, R.layout.activity_booking_offer_layer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookingOfferLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookingOfferLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityBookingOfferLayerBinding>inflateInternal(inflater, R.layout.activity_booking_offer_layer, null, false, component);
  }

  public static ActivityBookingOfferLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookingOfferLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_booking_offer_layer, because the
    // layout id passed here selects the binding that is created.
    return (ActivityBookingOfferLayerBinding) bind(component, view, R.layout.activity_booking_offer_layer);
  }
}
