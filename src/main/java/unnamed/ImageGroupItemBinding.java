/*
 * Holds the views of the image_group_item layout, a RecyclerView and a title TextView, as public
 * final fields for direct use. Static inflate and bind helpers create instances through
 * ViewDataBinding. ImageGroupItemBindingImpl provides the concrete construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;

public abstract class ImageGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView groupItemRecyclerView;

  @NonNull
  public final TextView groupTitle;

  /**
   * Views arrive already located from the subclass's mapBindings array; _localFieldCount is the
   * subclass's number of observed fields.
   */
  protected ImageGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView groupItemRecyclerView, TextView groupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupItemRecyclerView = groupItemRecyclerView;
    this.groupTitle = groupTitle;
  }

  @NonNull
  public static ImageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, which reaches
    // inflateInternal together with this class's layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageGroupItemBinding>inflateInternal(inflater, R.layout.image_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view without attaching it to any
    // parent.
    return ViewDataBinding.<ImageGroupItemBinding>inflateInternal(inflater, R.layout.image_group_item, null, false, component);
  }

  public static ImageGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageGroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, and the base call's result is cast to this
    // type.
    return (ImageGroupItemBinding)bind(component, view, R.layout.image_group_item);
  }
}
