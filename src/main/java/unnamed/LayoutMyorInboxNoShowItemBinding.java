/*
 * Declares the abstract binding for the layout_myor_inbox_no_show_item layout. It holds the
 * layout's image and text views and the bindable values (view model, corner radius, max lines,
 * banner) that the generated subclass turns into view updates. The static inflate and bind methods
 * are the entry points. The overloads without a component pass DataBindingUtil's default
 * component, and every overload ends in ViewDataBinding's inflateInternal or bind for the same
 * layout resource. The setters are abstract so that the subclass can record what changed and
 * schedule a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.MyOrInboxNoShowViewItemViewModel;

import com.norvitix.android.network.models.BannerModel;
public abstract class LayoutMyorInboxNoShowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected MyOrInboxNoShowViewItemViewModel mViewModel;

  /**
   * The local field count is passed through unchanged, and the view references arrive already
   * resolved by the subclass from its mapped view array.
   */
  protected LayoutMyorInboxNoShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable MyOrInboxNoShowViewItemViewModel viewModel);

  @Nullable
  public MyOrInboxNoShowViewItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMyorInboxNoShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyorInboxNoShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyorInboxNoShowItemBinding>inflateInternal(inflater, R.layout.layout_myor_inbox_no_show_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyorInboxNoShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyorInboxNoShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated views get no parent layout parameters and are not
    // attached anywhere.
    return ViewDataBinding.<LayoutMyorInboxNoShowItemBinding>inflateInternal(inflater, R.layout.layout_myor_inbox_no_show_item, null, false, component);
  }

  public static LayoutMyorInboxNoShowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyorInboxNoShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout resource.
    return (LayoutMyorInboxNoShowItemBinding)bind(component, view, R.layout.layout_myor_inbox_no_show_item);
  }

  /**
   * The subclass passes this value to the image loader as the corner radius each time it reloads
   * the image.
   */
  @Bindable
  protected int cornerRadius;

  public abstract void setCornerRadius(int cornerRadius);

  @Bindable
  protected int maxLines;

  public abstract void setMaxLines(int maxLines);

  /**
   * The subclass reads the banner's title for the text and its full URL for the image; null is
   * allowed and clears both.
   */
  @Bindable
  protected BannerModel banner;

  public abstract void setBanner(BannerModel banner);
}
