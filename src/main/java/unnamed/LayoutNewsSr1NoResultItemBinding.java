/*
 * Binds the layout_news_sr1_no_result_item layout to three views, an icon and two text views, and
 * to a NoResultItem state, on top of ViewDataBinding. The static factories mirror one another.
 * Each one without a component argument forwards to a deprecated twin with DataBindingUtil's
 * default component, and that twin either inflates the layout or binds an existing view. Two
 * separate bindable fields, mViewState and item, hold the same state type, and each is set through
 * its own abstract setter.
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

public abstract class LayoutNewsSr1NoResultItemBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvMessage;

    @Bindable
    protected NewsSr1UiState.NoResultItem mViewState;

    protected LayoutNewsSr1NoResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivIcon, AppCompatTextView tvTitle, AppCompatTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }

    public abstract void setViewState(NewsSr1UiState.NoResultItem viewState);

    /**
     * Returns only mViewState, and the item field has no getter here.
     */
    public NewsSr1UiState.NoResultItem getViewState() {
        return mViewState;
    }

    public static LayoutNewsSr1NoResultItemBinding inflateUnattached(LayoutInflater inflater) {
        return inflateUnattachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1NoResultItemBinding inflateUnattachedWithComponent(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attaching, so the item view is created standalone
        // without parent layout parameters.
        return ViewDataBinding.<LayoutNewsSr1NoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_sr1_no_result_item, null, false, component);
    }

    public static LayoutNewsSr1NoResultItemBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNewsSr1NoResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNewsSr1NoResultItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutNewsSr1NoResultItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_news_sr1_no_result_item, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutNewsSr1NoResultItemBinding bindViewWithComponent(View view, Object component) {
        return (LayoutNewsSr1NoResultItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_news_sr1_no_result_item);
    }

  /**
   * Kept apart from mViewState, so setting one through its setter does not, in this class, change
   * the other.
   */
  @Bindable
  protected NewsSr1UiState.NoResultItem item;

  /**
   * Abstract like setViewState, which leaves the subclass to store the value.
   */
  public abstract void setItem(NewsSr1UiState.NoResultItem item);
}
