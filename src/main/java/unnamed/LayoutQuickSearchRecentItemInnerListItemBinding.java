/*
 * Data-binding class for the quick search recent item inner list item layout, exposing its image
 * view and text view and holding bindable state and view model fields that subclasses set through
 * the abstract setters. Every static factory resolves to ViewDataBinding.inflateInternal or bind
 * on that one layout resource, with the variants that take no component passing DataBindingUtil's
 * default component.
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

import com.norvitix.android.R;

public abstract class LayoutQuickSearchRecentItemInnerListItemBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    /**
     * getState returns this field unchanged, so it stays null until an implementation of setState
     * assigns it.
     */
    @Bindable
    protected QuickSearchRecentItemState state;

    protected LayoutQuickSearchRecentItemInnerListItemBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
    }

    public abstract void setState(QuickSearchRecentItemState quickSearchRecentItemState);

    public QuickSearchRecentItemState getState() {
        return this.state;
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; with false viewGroup only
     * supplies layout parameters.
     */
    public static LayoutQuickSearchRecentItemInnerListItemBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchRecentItemInnerListItemBinding inflateWithParentAndComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast relies on this layout resource producing a binding of this type.
        return (LayoutQuickSearchRecentItemInnerListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_quick_search_recent_item_inner_list_item, viewGroup, attachToParent, obj);
    }

    public static LayoutQuickSearchRecentItemInnerListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchRecentItemInnerListItemBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attach false means the root is neither added anywhere nor given
        // parent layout parameters.
        return (LayoutQuickSearchRecentItemInnerListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_quick_search_recent_item_inner_list_item, null, false, obj);
    }

    public static LayoutQuickSearchRecentItemInnerListItemBinding bindView(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuickSearchRecentItemInnerListItemBinding bindWithComponent(View view, Object obj) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (LayoutQuickSearchRecentItemInnerListItemBinding) bind(obj, view, R.layout.layout_quick_search_recent_item_inner_list_item);
    }

  /**
   * Nothing in this class writes this field, so it stays null until an implementation of
   * setViewModel assigns it.
   */
  @Bindable
  protected ExploreFilterItemViewModel viewModel;

  public abstract void setViewModel(ExploreFilterItemViewModel viewModel);
}
