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
 * Binding for or_partner_point_histroy_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class OrPartnerPointHistroyItemBinding extends ViewDataBinding {
  protected OrPartnerPointHistroyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrPartnerPointHistroyItemBinding>inflateInternal(inflater, R.layout.or_partner_point_histroy_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrPartnerPointHistroyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrPartnerPointHistroyItemBinding>inflateInternal(inflater, R.layout.or_partner_point_histroy_item, null, false, component);
  }

  public static OrPartnerPointHistroyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrPartnerPointHistroyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrPartnerPointHistroyItemBinding) bind(component, view, R.layout.or_partner_point_histroy_item);
  }
}
