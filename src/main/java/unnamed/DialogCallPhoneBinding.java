/*
 * Declares the abstract data-binding base for the call photo layer, holding its recycler view and
 * title text. It also gives static inflate and bind entry points for that layout. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads call ViewDataBinding to inflate the layout or to bind a view that is
 * already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for fragment_call_photo_layer. Its class did not survive; this one has its views recyclerView, titleText,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class DialogCallPhoneBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  protected DialogCallPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.<DialogCallPhoneBinding>inflateInternal(inflater, R.layout.fragment_call_photo_layer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root view gets no layout params from a container.
    return ViewDataBinding.<DialogCallPhoneBinding>inflateInternal(inflater, R.layout.fragment_call_photo_layer, null, false, component);
  }

  public static DialogCallPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the result to be this binding type. Otherwise the
    // cast throws ClassCastException.
    return (DialogCallPhoneBinding) bind(component, view, R.layout.fragment_call_photo_layer);
  }
}
