/*
 * Binds the capture_timer_button layout and keeps five of its views as final fields, with the
 * MotionLayout root as rootLayout. CaptureTimerButtonBindingImpl fills those fields by casting
 * slots of its bindings array and passing them to the constructor. Every inflate and bind overload
 * either passes DataBindingUtil's default component on to the overload that takes one, or hands
 * R.layout.capture_timer_button to ViewDataBinding with that component.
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
import com.norvitix.android.R;

import com.norvitix.android.ui.activity.widget.ArcTimerButton;
/**
 * Binding for capture_timer_button. Written from CaptureTimerButtonBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class CaptureTimerButtonBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 of the Impl's bindings array, the view with id arc_timer_btn.
   */
  @NonNull
  public final com.norvitix.android.ui.activity.widget.ArcTimerButton arcTimerBtn;

  @NonNull
  public final androidx.constraintlayout.utils.widget.ImageFilterView captureIndicator;

  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBar;

  /**
   * The root view itself (slot 0); the Impl clears its tag before calling setRootTag.
   */
  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout outerBoundCaptureBtn;

  /**
   * The argument order must match the Impl's casts of bindings[4], [2], [3], [0] and [1]. A slot
   * holding a view of another type fails at that cast. _localFieldCount arrives as 0, since the
   * layout observes no fields.
   */
  protected CaptureTimerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.norvitix.android.ui.activity.widget.ArcTimerButton arcTimerBtn,
      androidx.constraintlayout.utils.widget.ImageFilterView captureIndicator,
      com.google.android.material.progressindicator.CircularProgressIndicator circularProgressBar,
      androidx.constraintlayout.motion.widget.MotionLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout outerBoundCaptureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcTimerBtn = arcTimerBtn;
    this.captureIndicator = captureIndicator;
    this.circularProgressBar = circularProgressBar;
    this.rootLayout = rootLayout;
    this.outerBoundCaptureBtn = outerBoundCaptureBtn;
  }

  @NonNull
  public static CaptureTimerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTimerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true, and the result is typed as this
    // binding for capture_timer_button.
    return ViewDataBinding.<CaptureTimerButtonBinding>inflateInternal(inflater, R.layout.capture_timer_button, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureTimerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTimerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and layout params
    // a parent would supply are not applied.
    return ViewDataBinding.<CaptureTimerButtonBinding>inflateInternal(inflater, R.layout.capture_timer_button, null, false, component);
  }

  public static CaptureTimerButtonBinding bind(@NonNull View view) {
    // Expects a view already inflated from capture_timer_button.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureTimerButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding that matches R.layout.capture_timer_button.
    return (CaptureTimerButtonBinding) bind(component, view, R.layout.capture_timer_button);
  }
}
