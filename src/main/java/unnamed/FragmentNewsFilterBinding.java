/*
 * Binds the fragment_news_filter layout, exposing each view in it as a final field assigned once
 * by the constructor, plus a bindable NewsFilterViewModel. A concrete subclass supplies the views
 * and implements setViewModel. The static inflate and bind factories hand the layout id to
 * ViewDataBinding, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterViewModel;

public abstract class FragmentNewsFilterBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    /**
     * A nested binding for the included bottom-bar layout rather than a plain View; its own views
     * are reached through it.
     */
    public final LayoutFilterBottomBarBinding headerBar;

    public final AppCompatTextView titleView;

    public final View divider;

    public final RecyclerView filterList;

    public final AppCompatEditText searchInput;

    public final AppCompatImageView clearButton;

    public final AppCompatTextView resetText;

    public final RecyclerView categoryList;

    public final AppCompatTextView emptyView;

    public final RecyclerView recyclerView;

    public final AppCompatImageView deleteButton;

    public final AppCompatTextView sectionTitle;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final AppCompatTextView themeContainer;

    public final RecyclerView themeRecyclerView;

    public final RecyclerView keywordRecyclerView;

    public final TextView keywordTitle;

    public final EditText searchEditText;

    public final View searchHintView;

    public final ImageView searchIcon;

    public final View clearTextButton;

    public final RecyclerView historyRecyclerView;

    public final RecyclerView selectedKeywordRecyclerView;

    /**
     * A custom FailLoadView rather than a platform widget, so its behaviour comes from that class.
     */
    public final FailLoadView errorView;

    @Bindable
    protected NewsFilterViewModel viewModel;

    /**
     * Each view argument is stored in the field of the same name, so the subclass must pass them
     * in this exact order or views land in the wrong fields.
     */
    protected FragmentNewsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton
        , LayoutFilterBottomBarBinding headerBar
        , AppCompatTextView titleView
        , View divider
        , RecyclerView filterList
        , AppCompatEditText searchInput
        , AppCompatImageView clearButton
        , AppCompatTextView resetText
        , RecyclerView categoryList
        , AppCompatTextView emptyView
        , RecyclerView recyclerView
        , AppCompatImageView deleteButton
        , AppCompatTextView sectionTitle
        , SwipeRefreshLayout swipeRefreshLayout
        , AppCompatTextView themeContainer
        , RecyclerView themeRecyclerView
    , RecyclerView keywordRecyclerView, TextView keywordTitle, EditText searchEditText, View searchHintView, ImageView searchIcon, View clearTextButton, RecyclerView historyRecyclerView, RecyclerView selectedKeywordRecyclerView, FailLoadView errorView) {
        // Java requires the ViewDataBinding constructor to run before any field is assigned; it
        // receives the root view and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.headerBar = headerBar;
        this.titleView = titleView;
        this.divider = divider;
        this.filterList = filterList;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.resetText = resetText;
        this.categoryList = categoryList;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.sectionTitle = sectionTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.themeContainer = themeContainer;
        this.themeRecyclerView = themeRecyclerView;
        this.keywordRecyclerView = keywordRecyclerView;
        this.keywordTitle = keywordTitle;
        this.searchEditText = searchEditText;
        this.searchHintView = searchHintView;
        this.searchIcon = searchIcon;
        this.clearTextButton = clearTextButton;
        this.historyRecyclerView = historyRecyclerView;
        this.selectedKeywordRecyclerView = selectedKeywordRecyclerView;
        this.errorView = errorView;
    }

    public abstract void setViewModel(NewsFilterViewModel viewModel);

    public NewsFilterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Follows LayoutInflater rules: with attachToRoot true the inflated root is added to root, and
     * otherwise root only supplies layout params.
     */
    public static FragmentNewsFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated, and the shorter overloads reach them with
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static FragmentNewsFilterBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout root gets no layout params from a container until it
     * is added to one.
     */
    public static FragmentNewsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsFilterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentNewsFilterBinding>inflateInternal(inflater, R.layout.fragment_news_filter, null, false, component);
    }

    /**
     * Binds to a view already inflated from fragment_news_filter instead of inflating a new one.
     */
    public static FragmentNewsFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsFilterBinding bind(View view, Object component) {
        // The base bind returns a ViewDataBinding for the layout id, narrowed here to this type by
        // the cast.
        return (FragmentNewsFilterBinding)bind(component, view, R.layout.fragment_news_filter);
    }
}
