/*
 * Abstract data-binding class for the item_sr2_job layout. It holds references to the layout's
 * views and two bindable variables, model and item, whose setters are left to a concrete subclass.
 * Every inflate overload goes to ViewDataBinding.inflateInternal with that layout id, and every
 * bind overload goes to ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

import com.norvitix.android.network.models.job.JobModel;
public abstract class ItemSr2JobBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView nameView;

  /**
   * The getter reads this field, and the subclass's setModel is expected to store into it.
   */
  @Bindable
  protected JobModel mModel;

  @NonNull
  public final TextView timeView;

  @Bindable
  protected Object mItem;

  /**
   * The view arguments must be in the same order as the final fields they fill.
   */
  protected ItemSr2JobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distanceView, ConstraintLayout itemContainer, TextView titleView, TextView priceView,
      TextView nameView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceView = distanceView;
    this.itemContainer = itemContainer;
    this.titleView = titleView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  public abstract void setModel(@Nullable JobModel model);

  @Nullable
  public JobModel getModel() {
    return mModel;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSr2JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSr2JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. Otherwise, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSr2JobBinding>inflateInternal(inflater, R.layout.item_sr2_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSr2JobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSr2JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters are applied to the inflated root view.
    return ViewDataBinding.<ItemSr2JobBinding>inflateInternal(inflater, R.layout.item_sr2_job, null, false, component);
  }

  public static ItemSr2JobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSr2JobBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_sr2_job.
    return (ItemSr2JobBinding)bind(component, view, R.layout.item_sr2_job);
  }
}
