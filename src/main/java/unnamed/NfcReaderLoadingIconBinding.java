/*
 * Typed data-binding class for the nfc_reader_loading_icon layout, exposing its single image view
 * as icon. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that layout id. The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class NfcReaderLoadingIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  /**
   * The root view and local field count go straight to ViewDataBinding, and the layout's image
   * view is stored as icon.
   */
  protected NfcReaderLoadingIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static NfcReaderLoadingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderLoadingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcReaderLoadingIconBinding>inflateInternal(inflater, R.layout.nfc_reader_loading_icon, root, attachToRoot, component);
  }

  @NonNull
  public static NfcReaderLoadingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcReaderLoadingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is not
    // attached to any parent.
    return ViewDataBinding.<NfcReaderLoadingIconBinding>inflateInternal(inflater, R.layout.nfc_reader_loading_icon, null, false, component);
  }

  @NonNull
  public static NfcReaderLoadingIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcReaderLoadingIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and casts the result to this class.
    return (NfcReaderLoadingIconBinding)bind(component, view, R.layout.nfc_reader_loading_icon);
  }
}
