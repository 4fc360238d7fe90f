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
import com.norvitix.android.ui.activity.widget.ItemClickListener;

/**
 * Binding for layout_booking_menu_list. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutBookingMenuListBinding extends ViewDataBinding {

  @Bindable
  protected ItemClickListener mListener;

  @Bindable
  protected Object mModel;
  protected LayoutBookingMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable Object model);

  @Nullable
  public Object getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookingMenuListBinding>inflateInternal(inflater, R.layout.layout_booking_menu_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookingMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBookingMenuListBinding>inflateInternal(inflater, R.layout.layout_booking_menu_list, null, false, component);
  }

  public static LayoutBookingMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookingMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBookingMenuListBinding) bind(component, view, R.layout.layout_booking_menu_list);
  }
}
