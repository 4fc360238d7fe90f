/*
 * Data binding for the item_photo_list_takephoto layout. It keeps final references to three views
 * of that layout, a ConstraintLayout, a TextView and a LinearLayout. It also holds two bindable
 * values, a label string and a click listener, whose setters are abstract and whose getters return
 * the protected fields. Each inflate or bind overload that takes no component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemPhotoListTakephotoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Starts null and is written only by a subclass, since the setter is abstract; getLabel returns
   * whatever was last stored here.
   */
  @Bindable
  protected String label;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ItemPhotoListTakephotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  /**
   * An implementation must assign the protected label field, because getLabel reads only that
   * field.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return label;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static ItemPhotoListTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemPhotoListTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id. With attachToRoot true the new view is added to
    // root; otherwise root serves only as a parent for layout parameters.
    return ViewDataBinding.<ItemPhotoListTakephotoBinding>inflateInternal(inflater, R.layout.item_photo_list_takephoto, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoListTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ItemPhotoListTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view with no parent.
    return ViewDataBinding.<ItemPhotoListTakephotoBinding>inflateInternal(inflater, R.layout.item_photo_list_takephoto, null, false, component);
  }

  public static ItemPhotoListTakephotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoListTakephotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhotoListTakephotoBinding)bind(component, view, R.layout.item_photo_list_takephoto);
  }
}
