/*
 * Data-binding class for the simple_search_bar layout. It exposes the search icon, bar and text
 * views and the bound Sr1ActivityViewModel. Every inflate and bind factory resolves to
 * ViewDataBinding with that layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Storing the view model through setViewModel is left to a
 * concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.Sr1ActivityViewModel;

public abstract class SimpleSearchBarBinding extends ViewDataBinding {
  public final ImageView searchIcon;

  public final LinearLayoutCompat searchBar;

  public final TextView searchText;

  @Bindable
  protected Sr1ActivityViewModel mViewModel;

  protected SimpleSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIcon, LinearLayoutCompat searchBar, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.searchText = searchText;
  }

  public abstract void setViewModel(Sr1ActivityViewModel viewModel);

  public Sr1ActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  public static SimpleSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SimpleSearchBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.simple_search_bar, root, attachToRoot, component);
  }

  public static SimpleSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSearchBarBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is inflated unattached.
    return ViewDataBinding.<SimpleSearchBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.simple_search_bar, null, false, component);
  }

  public static SimpleSearchBarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleSearchBarBinding bind(View view, Object component) {
    // With the component passed first, this resolves to ViewDataBinding's static bind rather than
    // this class's overload. The cast assumes the view was inflated from simple_search_bar.
    return (SimpleSearchBarBinding)bind(component, view, com.norvitix.android.R.layout.simple_search_bar);
  }
}
