package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for dialog_embedded_bottom_sheet. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class DialogEmbeddedBottomSheetBinding extends ViewDataBinding {

  @Bindable
  protected FragmentHolder mDelegate;
  protected DialogEmbeddedBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDelegate(@Nullable FragmentHolder delegate);

  @Nullable
  public FragmentHolder getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmbeddedBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_embedded_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmbeddedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEmbeddedBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_embedded_bottom_sheet, null, false, component);
  }

  public static DialogEmbeddedBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmbeddedBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEmbeddedBottomSheetBinding) bind(component, view, R.layout.dialog_embedded_bottom_sheet);
  }
}
