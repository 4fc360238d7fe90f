/*
 * Holds the single category text view of the quick search tip category layout, with static helpers
 * that either inflate that layout or attach to an already inflated view. Each short helper
 * forwards to its component-taking variant with DataBindingUtil.getDefaultComponent(). Every path
 * ends in ViewDataBinding.inflateInternal or bind, and the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutQuickSearchSearchTipCategoryItemBinding extends ViewDataBinding {
  /**
   * Text view taken from the inflated layout; final, so it stays the same for the binding's whole
   * lifetime.
   */
  public final AppCompatTextView categoryText;

  /**
   * Subclasses pass the view they located; _localFieldCount goes unchanged to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected LayoutQuickSearchSearchTipCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView categoryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryText = categoryText;
  }

  public static LayoutQuickSearchSearchTipCategoryItemBinding inflateWithParent(LayoutInflater pLayoutInflater,
      ViewGroup pViewGroup, boolean pAttachToParent) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, so it is
    // null when none was ever set.
    return inflateWithParentAndComponent(pLayoutInflater, pViewGroup, pAttachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickSearchSearchTipCategoryItemBinding inflateWithParentAndComponent(LayoutInflater pLayoutInflater,
      ViewGroup pViewGroup, boolean pAttachToParent, Object pComponent) {
    // With pAttachToParent false the parent only supplies layout parameters, and the caller must
    // add the returned root view itself.
    return (LayoutQuickSearchSearchTipCategoryItemBinding) ViewDataBinding.inflateInternal(pLayoutInflater, com.norvitix.android.R.layout.layout_quick_search_search_tip_category_item, pViewGroup, pAttachToParent, pComponent);
  }

  public static LayoutQuickSearchSearchTipCategoryItemBinding inflateFromInflater(LayoutInflater pLayoutInflater) {
    return inflateFromInflaterAndComponent(pLayoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickSearchSearchTipCategoryItemBinding inflateFromInflaterAndComponent(
      LayoutInflater pLayoutInflater, Object pComponent) {
    // Inflated with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return (LayoutQuickSearchSearchTipCategoryItemBinding) ViewDataBinding.inflateInternal(pLayoutInflater, com.norvitix.android.R.layout.layout_quick_search_search_tip_category_item, null, false, pComponent);
  }

  public static LayoutQuickSearchSearchTipCategoryItemBinding bindView(View pRootView) {
    return bindViewAndComponent(pRootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickSearchSearchTipCategoryItemBinding bindViewAndComponent(View pRootView,
      Object pComponent) {
    // The cast assumes pRootView was inflated from this same layout; a root from another layout
    // would not yield this binding type.
    return (LayoutQuickSearchSearchTipCategoryItemBinding) bind(pComponent, pRootView, com.norvitix.android.R.layout.layout_quick_search_search_tip_category_item);
  }
}
