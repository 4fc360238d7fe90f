/*
 * Abstract data-binding base for the loading item layout, exposing its text view as a final field
 * set once by the constructor. Static inflate and bind factories either use DataBindingUtil's
 * default component or take one explicitly. Every path passes the loading item layout id to
 * ViewDataBinding, which creates the concrete binding and its mapped views.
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

import com.norvitix.android.R;

/**
 * Binding for layout_news_sr1_loading_view_item. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class LayoutNewsSr1LoadingViewItemBinding extends ViewDataBinding {
    /**
     * Filled by the concrete binding from the view with id text_view, through its id map.
     */
    @NonNull
    public final TextView textView;

  /**
   * The subclass passes 0 as _localFieldCount because it observes no fields.
   */
  protected LayoutNewsSr1LoadingViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static LayoutNewsSr1LoadingViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whichever component is currently set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsSr1LoadingViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutNewsSr1LoadingViewItemBinding>inflateInternal(inflater, R.layout.layout_news_sr1_loading_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsSr1LoadingViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsSr1LoadingViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root, and it gets no parent layout
    // params.
    return ViewDataBinding.<LayoutNewsSr1LoadingViewItemBinding>inflateInternal(inflater, R.layout.layout_news_sr1_loading_view_item, null, false, component);
  }

  public static LayoutNewsSr1LoadingViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsSr1LoadingViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of the loading item layout.
    return (LayoutNewsSr1LoadingViewItemBinding) bind(component, view, R.layout.layout_news_sr1_loading_view_item);
  }
}
