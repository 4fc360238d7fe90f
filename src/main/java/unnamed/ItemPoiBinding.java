/*
 * Declares the abstract binding for layout item_poi: five views read by id, a ReadMoreTextView
 * among them, and a bindable PremiumMenuSubPoiViewModel. Subclasses fill the view fields through
 * the constructor and implement setViewModel, while getViewModel returns the stored mViewModel.
 * The static inflate and bind methods create or attach a binding for item_poi, and those without a
 * component use DataBindingUtil's default one.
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
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

/**
 * Binding for layout item_poi: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final ReadMoreTextView descriptionView;

  @NonNull
  public final View fadeView;

  @NonNull
  public final View readMoreView;

  @NonNull
  public final View secondActionView;

  @NonNull
  public final View thirdActionView;

  @Bindable
  protected PremiumMenuSubPoiViewModel mViewModel;

  protected ItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, ReadMoreTextView descriptionView, View fadeView, View readMoreView, View secondActionView, View thirdActionView) {
    // _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields a
    // subclass can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.fadeView = fadeView;
    this.readMoreView = readMoreView;
    this.secondActionView = secondActionView;
    this.thirdActionView = thirdActionView;
  }

  /**
   * Each implementation decides whether setting the model marks bindings dirty and notifies
   * listeners.
   */
  public abstract void setViewModel(@Nullable PremiumMenuSubPoiViewModel viewModel);

  @Nullable
  public PremiumMenuSubPoiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_poi, null, false, component);
  }

  public static ItemPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemPoiBinding, so the view must come from item_poi.
    return (ItemPoiBinding) bind(component, view, com.norvitix.android.R.layout.item_poi);
  }
}
