/*
 * Wraps the inflated apply-job bottom sheet layout, exposing its title, message, add-file and
 * add-photo views as final fields and holding a bindable model that concrete subclasses set
 * through setModel. Instances come either from inflating the layout or from binding an already
 * inflated root view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work through ViewDataBinding.
 */
package unnamed;

import androidx.databinding.Bindable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogApplyJobBottomSheetBinding extends ViewDataBinding {
  protected DialogApplyJobBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView messageView, View addFileView, View addPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.addFileView = addFileView;
    this.addPhotoView = addPhotoView;
  }

  public final TextView titleView;

  public final TextView messageView;

  public final View addFileView;

  public final View addPhotoView;

  public static DialogApplyJobBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyJobBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogApplyJobBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.dialog_apply_job_bottom_sheet, root, attachToRoot, component);
  }

  public static DialogApplyJobBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyJobBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<DialogApplyJobBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.dialog_apply_job_bottom_sheet, null, false, component);
  }

  public static DialogApplyJobBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyJobBottomSheetBinding bind(View view, Object component) {
    // The cast relies on the view coming from this layout resource.
    return (DialogApplyJobBottomSheetBinding)bind(component, view, com.norvitix.android.R.layout.dialog_apply_job_bottom_sheet);
  }

  @Bindable
  protected HelpCardModel mModel;

  /**
   * Subclasses store the model in mModel and refresh the bound views.
   */
  public abstract void setModel(HelpCardModel mModel);
}
