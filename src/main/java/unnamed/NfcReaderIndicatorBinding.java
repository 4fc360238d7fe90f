/*
 * Declares the binding handle for the nfc_reader_indicator layout, which exposes its single
 * ImageView, captured at construction, and no variables. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, and the shorter forms supply DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout nfc_reader_indicator: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class NfcReaderIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorImage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; indicatorImage is final and set only
   * here.
   */
  protected NfcReaderIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView indicatorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorImage = indicatorImage;
  }

  @NonNull
  public static NfcReaderIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcReaderIndicatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.nfc_reader_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReaderIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root has no parent layout
    // parameters, and the caller must add it to a view tree.
    return ViewDataBinding.<NfcReaderIndicatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.nfc_reader_indicator, null, false, component);
  }

  public static NfcReaderIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReaderIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding only for a view from nfc_reader_indicator; a view from another layout
    // yields another binding class and fails the cast.
    return (NfcReaderIndicatorBinding) bind(component, view, com.norvitix.android.R.layout.nfc_reader_indicator);
  }
}
