/*
 * Data binding base class for the QR code user guide fragment layout. It holds final references to
 * that layout's guideline, GIF image, title, description and shadow layout views, plus a bindable
 * view model. The static inflate and bind methods pass this layout's id and a binding component to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.qrcode.QrCodeUserGuideViewModel;

public abstract class FragmentQrcodeUserGuideBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final pl.droidsonroids.gif.GifImageView gifImage;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ShadowLayout shadowLayout;

  /**
   * getViewModel returns this field, and setViewModel is left to the concrete subclass.
   */
  @Bindable
  protected QrCodeUserGuideViewModel mViewModel;

  protected FragmentQrcodeUserGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, pl.droidsonroids.gif.GifImageView gifImage,
      TextView titleText, TextView descriptionText, ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.gifImage = gifImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewModel(QrCodeUserGuideViewModel viewModel);

  public QrCodeUserGuideViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentQrcodeUserGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcodeUserGuideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot act as in LayoutInflater, so with attachToRoot false the root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentQrcodeUserGuideBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_qrcode_user_guide, root, attachToRoot, component);
  }

  public static FragmentQrcodeUserGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcodeUserGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and false, the inflated view tree is attached to nothing and takes no
    // layout parameters from a container.
    return ViewDataBinding.<FragmentQrcodeUserGuideBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_qrcode_user_guide, null, false, component);
  }

  public static FragmentQrcodeUserGuideBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcodeUserGuideBinding bind(View view,
      Object component) {
    // Binds a view that is already inflated for this layout id instead of inflating a new one.
    return (FragmentQrcodeUserGuideBinding)bind(component, view, com.norvitix.android.R.layout.fragment_qrcode_user_guide);
  }
}
