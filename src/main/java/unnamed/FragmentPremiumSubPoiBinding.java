/*
 * Declares the views of fragment_premium_sub_poi as public final fields next to a
 * PremiumMenuSubPoiViewModel variable, and offers static inflate and bind entry points for that
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind with R.layout.fragment_premium_sub_poi.
 * The concrete subclass supplies the views to the constructor and implements setViewModel, while
 * getViewModel reads the protected field that setter writes.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;

/**
 * Binding for fragment_premium_sub_poi. Written from FragmentPremiumSubPoiBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentPremiumSubPoiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * In the subclass this image gets the toggle icon drawable and the ripple background.
   */
  @NonNull
  public final ImageView getAuthRequestContext;

  @NonNull
  public final RecyclerView photoRecyclerView;

  /**
   * In the subclass this text view shows the POI name and takes the secondary color.
   */
  @NonNull
  public final TextView setCustomHttpHeaders;

  @NonNull
  public final LinearLayoutCompat dstDuration;

  /**
   * Typed only as View; the subclass finds it by id and binds nothing to it.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View overlayView;

  @Bindable
  protected PremiumMenuSubPoiViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, 6 in the subclass;
   * the views arrive already cast, so the subclass must keep this parameter order.
   */
  protected FragmentPremiumSubPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet,
      ImageView getAuthRequestContext,
      RecyclerView photoRecyclerView,
      TextView setCustomHttpHeaders,
      LinearLayoutCompat dstDuration, View titleBar, View closeButton, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.getAuthRequestContext = getAuthRequestContext;
    this.photoRecyclerView = photoRecyclerView;
    this.setCustomHttpHeaders = setCustomHttpHeaders;
    this.dstDuration = dstDuration;
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.overlayView = overlayView;
  }

  public abstract void setViewModel(@Nullable PremiumMenuSubPoiViewModel viewModel);

  @Nullable
  public PremiumMenuSubPoiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumSubPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSubPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumSubPoiBinding>inflateInternal(inflater, R.layout.fragment_premium_sub_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumSubPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSubPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false for attaching, so the inflated view comes back detached.
    return ViewDataBinding.<FragmentPremiumSubPoiBinding>inflateInternal(inflater, R.layout.fragment_premium_sub_poi, null, false, component);
  }

  public static FragmentPremiumSubPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumSubPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding class; the cast assumes the view was
    // inflated from fragment_premium_sub_poi.
    return (FragmentPremiumSubPoiBinding) bind(component, view, R.layout.fragment_premium_sub_poi);
  }
}
