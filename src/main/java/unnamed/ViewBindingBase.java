/*
 * Declares the five views and the view-model variable of the layout_my_or_private_button_item
 * binding, plus static ways to obtain one. The protected constructor only stores the views a
 * subclass passes in. The viewModel field is read back by getViewModel but written only through a
 * subclass's setViewModel. Every inflate and bind overload ends in a ViewDataBinding call carrying
 * R.layout.layout_my_or_private_button_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.viewItem.MyOrPrivateButtonItem;

/**
 * Binding for layout_my_or_private_button_item. Written from ViewBindingBaseImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Null is allowed here; the subclass then reads no LiveData and binds null or default values on
   * the next pass.
   */
  @Bindable
  protected MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel viewModel;

  protected ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout,
      android.widget.ImageView iconView,
      android.widget.TextView subtitleView,
      FrameLayout titleContainer,
      android.widget.ImageView imageView) {
    // _localFieldCount reserves the observed-field slots, and the subclass passes 7, one per
    // LiveData it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleContainer = titleContainer;
    this.imageView = imageView;
  }

  /**
   * Setting the variable does not touch the views at once; the subclass marks it dirty and the
   * views change on the next rebind.
   */
  public abstract void setViewModel(@Nullable MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel viewModel);

  @Nullable
  public MyOrPrivateButtonItem.MyOrPrivateButtonItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, yet the binding, not the root
    // view, is returned.
    return ViewDataBinding.<ViewBindingBase>inflateInternal(inflater, R.layout.layout_my_or_private_button_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated without a parent's layout params and left
    // unattached.
    return ViewDataBinding.<ViewBindingBase>inflateInternal(inflater, R.layout.layout_my_or_private_button_item, null, false, component);
  }

  public static ViewBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for the view, so the view must be the root of this
    // layout for the cast to hold.
    return (ViewBindingBase) bind(component, view, R.layout.layout_my_or_private_button_item);
  }
}
