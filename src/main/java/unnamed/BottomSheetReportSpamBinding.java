/*
 * Declares the binding for bottom_sheet_report_spam: six view references and one
 * ReportSpamViewModel variable, plus static helpers that inflate the layout or bind an existing
 * root and return the generated subclass. The subclass finds the views and passes them to the
 * protected constructor, which only stores them. It also implements setViewModel to record the
 * value and schedule a rebind. getViewModel returns that stored value, which is null until first
 * set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.report.ReportSpamViewModel;

/**
 * Binding for bottom_sheet_report_spam. Written from BottomSheetReportSpamBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class BottomSheetReportSpamBinding extends ViewDataBinding {
  /**
   * The layout root; the subclass clears its tag before tagging the root with this binding.
   */
  @NonNull
  public final CoordinatorLayout mboundView0;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  /**
   * The subclass attaches the view model's click listener and a drawn background to this view.
   */
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvReportHeader;

  /**
   * While this is null, the subclass binds no click listener to mboundView1.
   */
  @Bindable
  protected ReportSpamViewModel mViewModel;

  /**
   * Parameters are stored by position. mboundView1 and tvReportHeader share the TextView type, so
   * swapping them at the call site still compiles but binds the wrong views.
   */
  protected BottomSheetReportSpamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mboundView0,
      ConstraintLayout bottomSheetLayout,
      TextView mboundView1,
      ImageView ivClose,
      RecyclerView rvReport,
      TextView tvReportHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView0 = mboundView0;
    this.bottomSheetLayout = bottomSheetLayout;
    this.mboundView1 = mboundView1;
    this.ivClose = ivClose;
    this.rvReport = rvReport;
    this.tvReportHeader = tvReportHeader;
  }

  public abstract void setViewModel(@Nullable ReportSpamViewModel mViewModel);

  @Nullable
  public ReportSpamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetReportSpamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReportSpamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for this layout id,
    // cast to this type.
    return ViewDataBinding.<BottomSheetReportSpamBinding>inflateInternal(inflater, R.layout.bottom_sheet_report_spam, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetReportSpamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReportSpamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReportSpamBinding>inflateInternal(inflater, R.layout.bottom_sheet_report_spam, null, false, component);
  }

  public static BottomSheetReportSpamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetReportSpamBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetReportSpamBinding) bind(component, view, R.layout.bottom_sheet_report_spam);
  }
}
