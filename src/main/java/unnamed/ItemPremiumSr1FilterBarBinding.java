/*
 * Abstract data-binding class for the item_premium_sr1_filter_bar layout. It holds three views as
 * public final fields (a LinearLayout, a TextView and a TriangleView) and a set of @Bindable
 * variables. Getters return the stored fields, while setters are abstract and left to a concrete
 * subclass. Instances come from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding; the overloads without a binding component use
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.TriangleView;

public abstract class ItemPremiumSr1FilterBarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;
    public final TriangleView triangle;
    
    /**
     * None of the bindable variables has an initializer, so each one is null until its setter
     * stores a value.
     */
    @Bindable
    protected FilterGroupItems.FilterGroupModel item;
    @Bindable
    protected Integer total;
    @Bindable
    protected FilterGroupItems.FilterGroupModel filter;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Integer padding;
    @Bindable
    protected Integer offset;
    @Bindable
    protected Integer limit;
    @Bindable
    protected Integer maxCount;
    @Bindable
    protected Integer duration;
    @Bindable
    protected Integer minCount;

    /**
     * Called by the concrete subclass, which hands in the three views; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ItemPremiumSr1FilterBarBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label, TriangleView triangle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.triangle = triangle;
    }

    public FilterGroupItems.FilterGroupModel getItem() {
        return this.item;
    }

    public abstract void setDuration(Integer parameter);

    public Integer getLimit() {
        return this.limit;
    }

    public abstract void setLimit(Integer parameter);

    public FilterGroupItems.FilterGroupModel getFilter() {
        return this.filter;
    }

    public abstract void setTotal(Integer parameter);

    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(String parameter);

    public String getSubtitle() {
        return this.subtitle;
    }

    public abstract void setItem(FilterGroupItems.FilterGroupModel parameter);

    public Integer getPadding() {
        return this.padding;
    }

    public abstract void setFilter(FilterGroupItems.FilterGroupModel parameter);

    public Integer getOffset() {
        return this.offset;
    }

    public abstract void setPadding(Integer parameter);

    public Integer getTotal() {
        return this.total;
    }

    public Integer getMaxCount() {
        return this.maxCount;
    }

    public abstract void setSubtitle(String parameter);

    public Integer getDuration() {
        return this.duration;
    }

    public Integer getMinCount() {
        return this.minCount;
    }

    public abstract void setMinCount(Integer parameter);

    public abstract void setOffset(Integer parameter);

    public abstract void setMaxCount(Integer parameter);

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies layout parameters.
     */
    public static ItemPremiumSr1FilterBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemPremiumSr1FilterBarBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPremiumSr1FilterBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic, so its result is typed as this class by inference from the
        // return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_sr1_filter_bar, root, attachToRoot, bindingComponent);
    }

    public static ItemPremiumSr1FilterBarBinding inflate(LayoutInflater inflater) {
        return ItemPremiumSr1FilterBarBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPremiumSr1FilterBarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false means the view is created detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_premium_sr1_filter_bar, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from this layout, using the default component.
     */
    public static ItemPremiumSr1FilterBarBinding bind(View view) {
        return ItemPremiumSr1FilterBarBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPremiumSr1FilterBarBinding bind(View view, Object bindingComponent) {
        // Resolves to ViewDataBinding's static bind, which takes the component first and the
        // layout id last; its result is cast to this class.
        return (ItemPremiumSr1FilterBarBinding)bind(bindingComponent, view, R.layout.item_premium_sr1_filter_bar);
    }

  /**
   * option and onOptionClickListener get abstract setters but no getters here, unlike the
   * variables above.
   */
  @Bindable
  protected FilterGroupItems.FilterGroupModel option;

  public abstract void setOption(FilterGroupItems.FilterGroupModel option);

  @Bindable
  protected OnItemClickListener<FilterGroupItems.FilterGroupModel> onOptionClickListener;

  public abstract void setOnOptionClickListener(OnItemClickListener<FilterGroupItems.FilterGroupModel> onOptionClickListener);
}
