/*
 * Binds the item_voting_category_top_filter layout. It keeps a typed reference to the filterText
 * view and the current view model. Its static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using the default data binding component when none is given.
 * Setting the view model is left to a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVotingCategoryTopFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView filterText;

  /**
   * Null until a subclass stores a model here; getViewModel returns it as is.
   */
  @Bindable
  protected VotingUiModel.VotingCategoryListItemUI mViewModel;

  protected ItemVotingCategoryTopFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterText = filterText;
  }

  public abstract void setViewModel(@Nullable VotingUiModel.VotingCategoryListItemUI viewModel);

  @Nullable
  public VotingUiModel.VotingCategoryListItemUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVotingCategoryTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotingCategoryTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated with root as its parent and is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemVotingCategoryTopFilterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_voting_category_top_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVotingCategoryTopFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVotingCategoryTopFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the new view is left unattached.
    return ViewDataBinding.<ItemVotingCategoryTopFilterBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_voting_category_top_filter, null, false, component);
  }

  public static ItemVotingCategoryTopFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVotingCategoryTopFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind is given this layout id, and its result is cast to this binding type.
    return (ItemVotingCategoryTopFilterBinding)bind(component, view, com.norvitix.android.R.layout.item_voting_category_top_filter);
  }
}
