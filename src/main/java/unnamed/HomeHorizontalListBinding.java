/*
 * Declares the binding for the fragment_home_horizontal_list layout. It holds three public view
 * fields, bindable model and view-model slots, and static factories that inflate or bind that
 * layout. The factories without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. HomeHorizontalListBindingImpl
 * fills the fields and implements the abstract setters. Setting the model marks the binding dirty,
 * and the next executeBindings gives the RecyclerView the adapter held by the model's section
 * LiveData.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.home.viewmodel.HomeLandmarkViewModel;

public abstract class HomeHorizontalListBinding extends ViewDataBinding {
    /**
     * Filled from bindings slot 2, which the Impl's id map ties to R.id.edit_btn.
     */
    @NonNull
    public final ShadowLayout getJSHierarchy;

    /**
     * The list whose adapter executeBindings replaces on every pass that has a dirty bit set. It
     * is filled from bindings slot 1, which is not in the id map and is found through its binding
     * tag.
     */
    @NonNull
    public final RecyclerView setCustomHttpHeaders;

    /**
     * Filled from bindings slot 3, the view with id R.id.lists.
     */
    @NonNull
    public final View lists;

    /**
     * Written only by isCompatVectorFromResourcesEnabled, which neither sets a dirty bit nor
     * requests a rebind. executeBindings reads model, not this field.
     */
    @Bindable
    protected HomeSectionSource getAuthRequestContext;

    /**
     * _localFieldCount is how many observable fields the binding can register. The Impl passes 1,
     * for the section LiveData.
     */
    protected HomeHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout shadowLayout, RecyclerView recyclerView, View lists) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getJSHierarchy = shadowLayout;
        this.setCustomHttpHeaders = recyclerView;
        this.lists = lists;
    }

    public abstract void isCompatVectorFromResourcesEnabled(@Nullable HomeSectionSource model);

    @Nullable
    public HomeSectionSource getAuthRequestContext() {
        return getAuthRequestContext;
    }

  public abstract void setViewModel(@Nullable HomeLandmarkViewModel viewModel);

  @Nullable
  public HomeLandmarkViewModel getViewModel() {
    return mViewModel;
  }

    /**
     * root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static HomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static HomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HomeHorizontalListBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_horizontal_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static HomeHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<HomeHorizontalListBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_horizontal_list, null, false, bindingComponent);
    }

    @NonNull
    public static HomeHorizontalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as an Object.
     * @deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static HomeHorizontalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeHorizontalListBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_home_horizontal_list);
    }

  /**
   * The section source that executeBindings reads. It is set through setModel, or through
   * setViewModel, which forwards to setModel.
   */
  @Bindable
  protected HomeSectionSource model;

  @Bindable
  protected HomeLandmarkViewModel mViewModel;

  public abstract void setModel(HomeSectionSource model);
}
