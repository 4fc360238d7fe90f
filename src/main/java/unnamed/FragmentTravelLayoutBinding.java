/*
 * Declares the data-binding type for layout fragment_travel_layout, holding one RecyclerView and a
 * TravelViewModel variable. A subclass implements setViewModel and passes the view through the
 * protected constructor, and getViewModel returns whatever was last stored. The static inflate and
 * bind overloads all reach ViewDataBinding with R.layout.fragment_travel_layout, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel;

/**
 * Binding for fragment_travel_layout. Written from FragmentTravelLayoutBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentTravelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TravelViewModel mViewModel;

  protected FragmentTravelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable TravelViewModel mViewModel);

  @Nullable
  public TravelViewModel getViewModel() {
    // Reads the field directly, so it reflects the last setViewModel call even before the next
    // binding pass.
    return mViewModel;
  }

  @NonNull
  public static FragmentTravelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelLayoutBinding>inflateInternal(inflater, R.layout.fragment_travel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentTravelLayoutBinding>inflateInternal(inflater, R.layout.fragment_travel_layout, null, false, component);
  }

  public static FragmentTravelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTravelLayoutBinding) bind(component, view, R.layout.fragment_travel_layout);
  }
}
