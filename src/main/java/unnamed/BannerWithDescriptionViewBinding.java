/*
 * Abstract data binding for the banner_with_description_view layout. It holds five views as final
 * fields: an image, the root LinearLayout, a remark text, a title text and a separator. It has no
 * bindable variables. Each inflate or bind overload reaches ViewDataBinding's inflateInternal or
 * bind with this layout id, taking DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for banner_with_description_view. Written from BannerWithDescriptionViewBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class BannerWithDescriptionViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBannerWithDescription;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textViewBannerRemark;

  @NonNull
  public final TextView textViewBannerTitle;

  /**
   * Typed as a plain View, so only generic View methods are available on the separator.
   */
  @NonNull
  public final View viewUpperSeparator;

  /**
   * BannerWithDescriptionViewBindingImpl fills these parameters from its mapped slots in the order
   * 3, 0, 4, 2, 1. The root layout comes from slot 0, which is the inflated root itself. Swapping
   * the two TextView parameters would still compile.
   */
  protected BannerWithDescriptionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBannerWithDescription,
      LinearLayout rootLayout,
      TextView textViewBannerRemark,
      TextView textViewBannerTitle,
      View viewUpperSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBannerWithDescription = imageViewBannerWithDescription;
    this.rootLayout = rootLayout;
    this.textViewBannerRemark = textViewBannerRemark;
    this.textViewBannerTitle = textViewBannerTitle;
    this.viewUpperSeparator = viewUpperSeparator;
  }

  @NonNull
  public static BannerWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated layout to that parent.
    return ViewDataBinding.<BannerWithDescriptionViewBinding>inflateInternal(inflater, R.layout.banner_with_description_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerWithDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's parent-specific layout params are
    // dropped.
    return ViewDataBinding.<BannerWithDescriptionViewBinding>inflateInternal(inflater, R.layout.banner_with_description_view, null, false, component);
  }

  public static BannerWithDescriptionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerWithDescriptionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from banner_with_description_view.
    return (BannerWithDescriptionViewBinding) bind(component, view, R.layout.banner_with_description_view);
  }
}
