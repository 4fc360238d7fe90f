/*
 * Holds typed references to the views of the fragment_general_qrcode_scanner layout and one
 * bindable view model, and offers static factories that either inflate that layout or wrap an
 * already inflated view. Each public factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and hands off to its deprecated twin, which does the real
 * work through ViewDataBinding. The constructor only stores the views it is given. Storing a view
 * model and rebinding are left to the concrete subclass through the abstract setViewModel, while
 * getViewModel reads the shared protected field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.flexbox.FlexboxLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.ui.activity.qrcode.GeneralQrCodeScannerViewModel;

/**
 * Binding for fragment_general_qrcode_scanner. Written from FragmentGeneralQrcodeScannerBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentGeneralQrcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final Button flashButton;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Guideline guidelineScannerLeft;

  @NonNull
  public final Guideline guidelineScannerRight;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView countryIconImage;

  @NonNull
  public final TextView myQrAmlMessage;

  @NonNull
  public final TextView loginTab;

  @NonNull
  public final ConstraintLayout closeContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout helpButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView promptDescDot1;

  @NonNull
  public final ImageView promptDescDot2;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Guideline qrCodeLeft;

  @NonNull
  public final Guideline qrCodeRight;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final View qrCodeTop;

  @NonNull
  public final View qrNameBottom;

  @NonNull
  public final View qrNameTop;

  @NonNull
  public final View scannerArea;

  @NonNull
  public final FlexboxLayout dividerView;

  @NonNull
  public final TextView topPromptDesc1;

  @NonNull
  public final TextView topPromptDesc2;

  @NonNull
  public final TextView topPromptDesc3;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final DecoratedBarcodeView loadingView;

  @NonNull
  public final View progressView;

  @Bindable
  protected GeneralQrCodeScannerViewModel viewModel;

  /**
   * Each argument is copied into the field of the same name, so callers must pass views in exactly
   * this order. Swapping two views of the same type, such as the Guidelines or any of the many
   * TextViews, still compiles but wires the wrong view to the field.
   */
  protected FragmentGeneralQrcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      FrameLayout avatarLayout,
      Button flashButton,
      Button galleryButton,
      ShadowLayout cardView,
      ImageView closeImage,
      Guideline guidelineScannerLeft,
      Guideline guidelineScannerRight,
      ImageView qrCodeImage,
      ImageView countryIconImage,
      TextView myQrAmlMessage,
      TextView loginTab,
      ConstraintLayout closeContainer,
      TextView titleText,
      ConstraintLayout contentView,
      LinearLayout helpButton,
      TextView nameText,
      ImageView promptDescDot1,
      ImageView promptDescDot2,
      ImageView qrCode,
      Guideline qrCodeLeft,
      Guideline qrCodeRight,
      TextView historyButton,
      View qrCodeTop,
      View qrNameBottom,
      View qrNameTop,
      View scannerArea,
      FlexboxLayout dividerView,
      TextView topPromptDesc1,
      TextView topPromptDesc2,
      TextView topPromptDesc3,
      TextView statusText,
      DecoratedBarcodeView loadingView,
      View progressView) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its slots for observed fields
    // from it. The view fields are set only after this call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.cardView = cardView;
    this.closeImage = closeImage;
    this.guidelineScannerLeft = guidelineScannerLeft;
    this.guidelineScannerRight = guidelineScannerRight;
    this.qrCodeImage = qrCodeImage;
    this.countryIconImage = countryIconImage;
    this.myQrAmlMessage = myQrAmlMessage;
    this.loginTab = loginTab;
    this.closeContainer = closeContainer;
    this.titleText = titleText;
    this.contentView = contentView;
    this.helpButton = helpButton;
    this.nameText = nameText;
    this.promptDescDot1 = promptDescDot1;
    this.promptDescDot2 = promptDescDot2;
    this.qrCode = qrCode;
    this.qrCodeLeft = qrCodeLeft;
    this.qrCodeRight = qrCodeRight;
    this.historyButton = historyButton;
    this.qrCodeTop = qrCodeTop;
    this.qrNameBottom = qrNameBottom;
    this.qrNameTop = qrNameTop;
    this.scannerArea = scannerArea;
    this.dividerView = dividerView;
    this.topPromptDesc1 = topPromptDesc1;
    this.topPromptDesc2 = topPromptDesc2;
    this.topPromptDesc3 = topPromptDesc3;
    this.statusText = statusText;
    this.loadingView = loadingView;
    this.progressView = progressView;
  }

  /**
   * Abstract so that the subclass decides which dirty bit to set and when to request a rebind
   * after storing the model.
   */
  public abstract void setViewModel(@Nullable GeneralQrCodeScannerViewModel viewModel);

  @Nullable
  public GeneralQrCodeScannerViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Adds only the default component, keeping a single inflation path in the overload below.
   */
  @NonNull
  public static FragmentGeneralQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id and builds the binding for it. root and
   * attachToRoot keep their LayoutInflater meaning: with a null root the flag has no effect and no
   * parent layout params are applied.
   */
  @NonNull
  @Deprecated
  public static FragmentGeneralQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralQrcodeScannerBinding>inflateInternal(inflater, R.layout.fragment_general_qrcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneralQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is detached and the caller must add
   * it to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentGeneralQrcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneralQrcodeScannerBinding>inflateInternal(inflater, R.layout.fragment_general_qrcode_scanner, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example by a fragment, rather than inflating
   * a new one.
   */
  public static FragmentGeneralQrcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneralQrcodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The generic
    // ViewDataBinding result is then narrowed by this cast.
    return (FragmentGeneralQrcodeScannerBinding) bind(component, view, R.layout.fragment_general_qrcode_scanner);
  }
}
