/*
 * Declares the data-binding type for layout fragment_sr1_filter_layer. It holds fifteen final,
 * non-null view fields that a subclass fills through the protected constructor, plus static
 * factories. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() on to its deprecated twin, so every path
 * ends in one call keyed by R.layout.fragment_sr1_filter_layer. Callers reach the views as fields
 * instead of looking them up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;

/**
 * Binding for fragment_sr1_filter_layer. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class FragmentSr1FilterLayerBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so a reference
     * stays the same for the binding's lifetime.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final RecyclerView optionRecyclerView;

    @NonNull
    public final RangeBar priceRangeBar;

    @NonNull
    public final FrameLayout priceLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout switchContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout firstListContainer;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final View scrollHintView;

    @NonNull
    public final FrameLayout secondListContainer;

    @NonNull
    public final FrameLayout bottomLayout;

  /**
   * Subclasses must pass the views in this fixed order. FragmentSr1FilterLayerBindingImpl passes
   * bindings slots 1 to 15 in order, so confirmButton is slot 1 and bottomLayout is slot 15.
   * _localFieldCount goes to ViewDataBinding and counts the observable fields the subclass
   * watches.
   */
  protected FragmentSr1FilterLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, RecyclerView filterRecyclerView, RecyclerView optionRecyclerView, RangeBar priceRangeBar, FrameLayout priceLayout, TextView priceText, SwitchCompat switchView, ImageView iconView, FrameLayout switchContainer, RecyclerView recyclerView, FrameLayout firstListContainer, RecyclerView secondRecyclerView, View scrollHintView, FrameLayout secondListContainer, FrameLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.filterRecyclerView = filterRecyclerView;
    this.optionRecyclerView = optionRecyclerView;
    this.priceRangeBar = priceRangeBar;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.switchView = switchView;
    this.iconView = iconView;
    this.switchContainer = switchContainer;
    this.recyclerView = recyclerView;
    this.firstListContainer = firstListContainer;
    this.secondRecyclerView = secondRecyclerView;
    this.scrollHintView = scrollHintView;
    this.secondListContainer = secondListContainer;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding created for this layout, typed as this class.
    return ViewDataBinding.<FragmentSr1FilterLayerBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_layer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSr1FilterLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns a view hierarchy with no parent, which the
    // caller must add somewhere.
    return ViewDataBinding.<FragmentSr1FilterLayerBinding>inflateInternal(inflater, R.layout.fragment_sr1_filter_layer, null, false, component);
  }

  public static FragmentSr1FilterLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSr1FilterLayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentSr1FilterLayerBinding) bind(component, view, R.layout.fragment_sr1_filter_layer);
  }
}
