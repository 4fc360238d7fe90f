/*
 * Defines the data binding class for the fragment_home_explore_eatwhere_filter_layer layout: it
 * holds the layout's views as public final fields, and its static inflate and bind methods hand
 * the layout id to ViewDataBinding. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated "WithComponent" twin. Those twins make the
 * actual ViewDataBinding call and cast the result to this class. The concrete subclass shown is
 * EatWhereFilterLayerBindingImpl, which fills these fields from the mapped views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The class is abstract, so callers reach it only through the static factories below or through a
 * subclass that supplies executeBindings and the dirty-flag handling.
 */
public abstract class EatWhereFilterLayerBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final View viewFirst;
    @NonNull
    public final View viewSecond;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewSecond;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final View scrollIndicator;

    @NonNull
    public final View resetButton;

    @NonNull
    public final View applyButton;

    /**
     * The parameter order is a contract with EatWhereFilterLayerBindingImpl's super call, which
     * passes views by slot index; reordering here without changing that call would put the wrong
     * view in a field or fail its cast. _localFieldCount is the number of observed fields, and the
     * subclass passes 0.
     */
    protected EatWhereFilterLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, @NonNull View viewFirst, @NonNull View viewSecond, @NonNull RecyclerView recyclerView, @NonNull FrameLayout contentContainer, @NonNull androidx.appcompat.widget.AppCompatImageView imageView, @NonNull androidx.appcompat.widget.AppCompatTextView textViewFirst, @NonNull androidx.appcompat.widget.AppCompatTextView textViewSecond, View backgroundView, View scrollIndicator, View resetButton, View applyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.imageView = imageView;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.backgroundView = backgroundView;
        this.scrollIndicator = scrollIndicator;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
    }

    @NonNull
    public static EatWhereFilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The call goes through the deprecated overload because that overload holds the single
        // inflateInternal call for this layout.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static EatWhereFilterLayerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if data binding maps this layout to this class. With attachToRoot
        // true, the inflated view is also added to root.
        return (EatWhereFilterLayerBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_explore_eatwhere_filter_layer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EatWhereFilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and it is not
        // attached anywhere.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static EatWhereFilterLayerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EatWhereFilterLayerBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_explore_eatwhere_filter_layer, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an already inflated
     * fragment_home_explore_eatwhere_filter_layer, since the bind call is checked against that
     * layout id.
     */
    public static EatWhereFilterLayerBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static EatWhereFilterLayerBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (EatWhereFilterLayerBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_home_explore_eatwhere_filter_layer);
    }
}
