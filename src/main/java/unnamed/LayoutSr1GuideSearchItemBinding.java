/*
 * Binds the search-item layout to a Sr1GuideSearchItemUiState. It keeps final references to the
 * arrow, icon, title and shadow views of the inflated layout, plus two bindable state fields that
 * subclasses fill through setViewModel and setData. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource, while bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;

public abstract class LayoutSr1GuideSearchItemBinding extends ViewDataBinding {
  public final AppCompatImageView arrowView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final ShadowLayout shadowLayout;

  /**
   * Read back by getViewModel; only the abstract setViewModel in a subclass writes it.
   */
  @Bindable
  protected Sr1GuideSearchItemUiState mViewModel;

  protected LayoutSr1GuideSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, AppCompatImageView iconView, AppCompatTextView titleView,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.shadowLayout = shadowLayout;
  }

  public abstract void setViewModel(Sr1GuideSearchItemUiState viewModel);

  public Sr1GuideSearchItemUiState getViewModel() {
    return mViewModel;
  }

  public static LayoutSr1GuideSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1GuideSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<LayoutSr1GuideSearchItemBinding>inflateInternal(inflater, R.layout.layout_sr1_guide_search_item, root, attachToRoot, component);
  }

  public static LayoutSr1GuideSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1GuideSearchItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<LayoutSr1GuideSearchItemBinding>inflateInternal(inflater, R.layout.layout_sr1_guide_search_item, null, false, component);
  }

  public static LayoutSr1GuideSearchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSr1GuideSearchItemBinding bind(View view, Object component) {
    // The base bind returns a ViewDataBinding for this layout id, which the cast narrows to this
    // type.
    return (LayoutSr1GuideSearchItemBinding)bind(component, view, R.layout.layout_sr1_guide_search_item);
  }

  /**
   * Separate from mViewModel: setData fills this field, and getViewModel never returns it.
   */
  @Bindable
  protected Sr1GuideSearchItemUiState data;

  public abstract void setData(Sr1GuideSearchItemUiState data);
}
