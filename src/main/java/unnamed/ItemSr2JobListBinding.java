/*
 * Declares the abstract binding for the item_sr2_job_list layout. It holds seven views, assigned
 * once in the constructor: three guidelines, a progress bar, a recycler view and two text views.
 * It also has three bindable values, read through getters and written through abstract setters. In
 * ItemSr2JobListBindingImpl, totalCount and viewModel drive executeBindings, which sets the title
 * text, title visibility, recycler adapter and progress bar; value is only stored. The inflate and
 * bind overloads resolve the same layout id and use DataBindingUtil's default component when none
 * is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.job.Sr2JobListViewModel;

/**
 * Binding for item_sr2_job_list. Written from ItemSr2JobListBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class ItemSr2JobListBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLineLeftSr2Job;

  @NonNull
  public final Guideline guideLineRightSr2Job;

  @NonNull
  public final Guideline guideLineTopSr2Job;

  /**
   * ItemSr2JobListBindingImpl makes it VISIBLE only when the loading value unboxes to true; a null
   * value counts as false and hides it.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * ItemSr2JobListBindingImpl sets its adapter to the current value of the jobs LiveData, which
   * may be null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Mapped to slot 4 by ItemSr2JobListBindingImpl, which binds nothing to it, unlike titleView.
   */
  @NonNull
  public final TextView tvSr2JobListTitle;

  /**
   * Gets the click listener and the formatted title; it is shown only when totalCount exceeds the
   * adapter's item count, so totalCount 3 against 3 items hides it, since 3 > 3 is false.
   */
  @NonNull
  public final TextView titleView;

  /**
   * ItemSr2JobListBindingImpl unboxes a null value to 0 before comparing it with the item count.
   */
  @Bindable
  protected Integer totalCount;

  /**
   * Replacing it makes ItemSr2JobListBindingImpl re-read both LiveData fields and move its
   * observers to the new ones.
   */
  @Bindable
  protected Sr2JobListViewModel viewModel;

  /**
   * setValue in ItemSr2JobListBindingImpl only stores this; executeBindings never reads it.
   */
  @Bindable
  protected Integer mValue;

  /**
   * ItemSr2JobListBindingImpl passes 2 here, one per observed LiveData, and supplies the views
   * from bindings slots 5, 6, 7, 1, 2, 4 and 3 in that order.
   */
  protected ItemSr2JobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLineLeftSr2Job,
      Guideline guideLineRightSr2Job,
      Guideline guideLineTopSr2Job,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      TextView tvSr2JobListTitle,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLineLeftSr2Job = guideLineLeftSr2Job;
    this.guideLineRightSr2Job = guideLineRightSr2Job;
    this.guideLineTopSr2Job = guideLineTopSr2Job;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvSr2JobListTitle = tvSr2JobListTitle;
    this.titleView = titleView;
  }

  /**
   * ItemSr2JobListBindingImpl stores the value, sets bit 0x4, notifies listeners and requests a
   * rebind.
   */
  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return totalCount;
  }

  public abstract void setViewModel(@Nullable Sr2JobListViewModel viewModel);

  @Nullable
  public Sr2JobListViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setValue(@Nullable Integer value);

  @Nullable
  public Integer getValue() {
    return mValue;
  }

  @NonNull
  public static ItemSr2JobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSr2JobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSr2JobListBinding>inflateInternal(inflater, R.layout.item_sr2_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSr2JobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSr2JobListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, for the caller to add to
    // a hierarchy.
    return ViewDataBinding.<ItemSr2JobListBinding>inflateInternal(inflater, R.layout.item_sr2_job_list, null, false, component);
  }

  public static ItemSr2JobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSr2JobListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSr2JobListBinding) bind(component, view, R.layout.item_sr2_job_list);
  }
}
