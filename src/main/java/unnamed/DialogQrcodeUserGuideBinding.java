/*
 * Typed view holder for the dialog_qrcode_user_guide layout, exposing its image view, page
 * indicator and ViewPager2 together with a bindable view model slot. The inflate overloads build a
 * new view tree through ViewDataBinding.inflateInternal, while bind wraps a view that has already
 * been inflated. Each overload without a component argument forwards to its sibling using
 * DataBindingUtil's default component. Storing the view model is left to a concrete subclass, and
 * getViewModel only reads the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideViewModel;
import com.zhpan.indicator.IndicatorView;

public abstract class DialogQrcodeUserGuideBinding extends ViewDataBinding {
  @Bindable
  protected QrCodeUserGuideViewModel mViewModel;

  public final ImageView imageView;

  public final IndicatorView indicatorView;

  public final ViewPager2 viewPager;

  protected DialogQrcodeUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, IndicatorView indicatorView, ViewPager2 viewPager) {
    // The base constructor runs first; the local field count tells it how many observable fields
    // to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable QrCodeUserGuideViewModel viewModel);

  @Nullable
  public QrCodeUserGuideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogQrcodeUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrcodeUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrcodeUserGuideBinding>inflateInternal(inflater, R.layout.dialog_qrcode_user_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrcodeUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQrcodeUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root view that is neither attached nor given
    // parent layout params.
    return ViewDataBinding.<DialogQrcodeUserGuideBinding>inflateInternal(inflater, R.layout.dialog_qrcode_user_guide, null, false, component);
  }

  public static DialogQrcodeUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrcodeUserGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding mapper which binding to build for the view, which is
    // why the result can be cast to this type.
    return (DialogQrcodeUserGuideBinding)bind(component, view, R.layout.dialog_qrcode_user_guide);
  }
}
