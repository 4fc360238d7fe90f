/*
 * Declares the typed view fields and the two state variables of the related-news list row layout,
 * and gives the static ways to inflate that layout or bind it to a view. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin. That twin inflates
 * or binds R.layout.layout_related_news_list_item and casts the result to this type. The subclass
 * supplies the setters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;

public abstract class NewsListBinding extends ViewDataBinding
{
    public final LinearLayoutCompat container;

    public final AppCompatTextView textView;

    public final NestedScrollableHost scrollableHost;

    public final RecyclerView recyclerView ;

    /**
     * viewModel and mModel are separate Bindable fields of the same type. NewsListBindingImpl's
     * setModel also sets viewModel, but its setViewModel leaves mModel unchanged.
     */
    @Bindable
    protected NewsSr1RelatedNewsListItemUiState viewModel;

    @Bindable
    protected NewsSr1RelatedNewsListItemUiState mModel;

    /**
     * The recycler view comes before the scrollable host here, so callers must pass the views in
     * that order. The parameter named paramClipConstraintLayout is the LinearLayoutCompat stored
     * as container.
     */
    protected NewsListBinding(Object paramObject, View paramView, int paramInt, LinearLayoutCompat paramClipConstraintLayout, AppCompatTextView paramTextView, RecyclerView paramRecyclerView, NestedScrollableHost paramNestedScrollableHost)
    {
        super(paramObject, paramView, paramInt);
        this.container = paramClipConstraintLayout;
        this.textView = paramTextView;
        this.recyclerView = paramRecyclerView;
        this.scrollableHost = paramNestedScrollableHost;
    }

    public NewsSr1RelatedNewsListItemUiState getViewModel()
    {
        return this.viewModel;
    }

    public abstract void setViewModel(NewsSr1RelatedNewsListItemUiState paramRelatedNewsListItemViewModel);

    public abstract void setModel(@Nullable NewsSr1RelatedNewsListItemUiState model);

    @Nullable
    public NewsSr1RelatedNewsListItemUiState getModel() {
      return mModel;
    }

    public static NewsListBinding inflate(LayoutInflater paramLayoutInflater , ViewGroup parent , boolean attachToParent)
    {
        return inflate(paramLayoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component)
    {
        // The cast holds only when the inflated layout's binding is of this type. With
        // attachToParent true, the inflated root is added to parent.
        return (NewsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_related_news_list_item, parent, attachToParent, component);
    }

    public static  NewsListBinding inflate(LayoutInflater paramLayoutInflater)
    {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  NewsListBinding inflate(LayoutInflater inflater, Object component)
    {
        return (NewsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_related_news_list_item, null, false, component);
    }

    public static NewsListBinding bind(View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static  NewsListBinding bind(View paramView, Object component)
    {
        return (NewsListBinding)bind(component, paramView, R.layout.layout_related_news_list_item);
    }
}
