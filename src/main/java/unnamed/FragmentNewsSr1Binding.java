/*
 * Holds typed references to the views of the fragment_news_sr1 layout for Android data binding,
 * and offers static factories that create or attach such a binding. The two inflate methods and
 * bind each pass DataBindingUtil's default component to a deprecated variant that takes an
 * explicit component. That variant hands the layout id to ViewDataBinding.inflateInternal or bind.
 * The class is abstract, so instances come back from those library calls rather than from new, and
 * the constructor only forwards to the base class and stores each view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentNewsSr1Binding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, and there are no setters, so
   * the references stay fixed for the binding's life.
   */
  public final AppBarLayout appBarLayout;

  public final FrameLayout contentFrame;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final FrameLayout footerFrame;

  public final View overlayView;

  public final RecyclerView secondaryList;

  public final AppCompatTextView subtitleText;

  public final SwipeRefreshLayout swipeRefresh;

  public final AppCompatTextView captionText;

  public final RecyclerView keyRecyclerView;

  public final View scrollTop;

  public final FrameLayout searchContainer;

  public final FrameLayout filterViewContainer;

  public final TextView title;

  public final RecyclerView footerView;

  public final View loadingView;

  public final TextView emptyText;

  /**
   * Views arrive by position, so the parameter order must match the order the caller passes them
   * in; swapping two views of the same type would still compile yet bind the wrong view.
   */
  protected FragmentNewsSr1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout contentFrame, AppCompatTextView titleText,
      RecyclerView recyclerView, FrameLayout footerFrame, View overlayView,
      RecyclerView secondaryList, AppCompatTextView subtitleText, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView captionText, RecyclerView keyRecyclerView, View scrollTop, FrameLayout searchContainer, FrameLayout filterViewContainer, TextView title, RecyclerView footerView, View loadingView, TextView emptyText) {
    // The base class receives the component, root view and local field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.footerFrame = footerFrame;
    this.overlayView = overlayView;
    this.secondaryList = secondaryList;
    this.subtitleText = subtitleText;
    this.swipeRefresh = swipeRefresh;
    this.captionText = captionText;
    this.keyRecyclerView = keyRecyclerView;
    this.scrollTop = scrollTop;
    this.searchContainer = searchContainer;
    this.filterViewContainer = filterViewContainer;
    this.title = title;
    this.footerView = footerView;
    this.loadingView = loadingView;
    this.emptyText = emptyText;
  }

  public static FragmentNewsSr1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsSr1Binding inflateWithParentAndComponent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_news_sr1, parent, attachToParent, component);
  }

  public static FragmentNewsSr1Binding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsSr1Binding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false inflates the layout detached, so no parent layout
    // parameters are applied to its root.
    return ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_news_sr1, null, false, component);
  }

  public static FragmentNewsSr1Binding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsSr1Binding bindWithComponent(View view,
      Object component) {
    // The base bind returns the general ViewDataBinding type, hence the cast to this binding.
    return (FragmentNewsSr1Binding)bind(component, view, com.norvitix.android.R.layout.fragment_news_sr1);
  }
}
