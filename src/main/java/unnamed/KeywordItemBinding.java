/*
 * Abstract binding for the keyword_item layout. It holds the bindable state in mState, which
 * subclasses write through setState and getState reads back. The static inflate and bind helpers
 * all lead to ViewDataBinding with the keyword_item layout id. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterKeywordListItemUiState;

/**
 * Binding for layout keyword_item: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class KeywordItemBinding extends ViewDataBinding {
  @Bindable
  protected NewsFilterKeywordListItemUiState mState;

  protected KeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is the number of observable fields the subclass tracks, and
    // KeywordItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(@Nullable NewsFilterKeywordListItemUiState state);

  @Nullable
  public NewsFilterKeywordListItemUiState getState() {
    return mState;
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates keyword_item under root and returns the binding created for it. With attachToRoot
    // true, the new view is also added to root.
    return ViewDataBinding.<KeywordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.keyword_item, root, attachToRoot, component);
  }

  @NonNull
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view gets no layout params from a parent.
    return ViewDataBinding.<KeywordItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.keyword_item, null, false, component);
  }

  public static KeywordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeywordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The cast holds only if the view was inflated from
    // keyword_item.
    return (KeywordItemBinding) bind(component, view, com.norvitix.android.R.layout.keyword_item);
  }
}
