/*
 * Binds capture_timer_button_end and keeps five views from it as final fields, with its
 * MotionLayout root as motionLayout. CaptureTimerButtonEndBindingImpl maps ids to slots, casts
 * each slot and passes them in the constructor's order. The inflate and bind overloads either add
 * DataBindingUtil's default component or pass R.layout.capture_timer_button_end to
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ArcTimerButton;

/**
 * Binding for capture_timer_button_end. Written from CaptureTimerButtonEndBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class CaptureTimerButtonEndBinding extends ViewDataBinding {
  /**
   * Taken from slot 3, the view with id arc_timer_btn.
   */
  @NonNull
  public final ArcTimerButton arcTimerBtn;

  /**
   * Taken from slot 4, the view with id capture_indicator. This slot order differs from
   * capture_timer_button's binding.
   */
  @NonNull
  public final ImageFilterView captureIndicator;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  /**
   * Slot 0, the layout's root. The Impl nulls its tag before setRootTag.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ConstraintLayout outerBoundCaptureBtn;

  /**
   * The Impl passes bindings[3], [4], [2], [0] and [1] in this parameter order. The local field
   * count is 0.
   */
  protected CaptureTimerButtonEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcTimerButton arcTimerBtn,
      ImageFilterView captureIndicator,
      CircularProgressIndicator circularProgressBar,
      MotionLayout motionLayout,
      ConstraintLayout outerBoundCaptureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcTimerBtn = arcTimerBtn;
    this.captureIndicator = captureIndicator;
    this.circularProgressBar = circularProgressBar;
    this.motionLayout = motionLayout;
    this.outerBoundCaptureBtn = outerBoundCaptureBtn;
  }

  @NonNull
  public static CaptureTimerButtonEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTimerButtonEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only if attachToRoot is true.
    return ViewDataBinding.<CaptureTimerButtonEndBinding>inflateInternal(inflater, R.layout.capture_timer_button_end, root, attachToRoot, component);
  }

  @NonNull
  public static CaptureTimerButtonEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptureTimerButtonEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned view is detached and gets no parent layout params.
    return ViewDataBinding.<CaptureTimerButtonEndBinding>inflateInternal(inflater, R.layout.capture_timer_button_end, null, false, component);
  }

  public static CaptureTimerButtonEndBinding bind(@NonNull View view) {
    // For a view that was already inflated from capture_timer_button_end.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureTimerButtonEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding belongs to capture_timer_button_end.
    return (CaptureTimerButtonEndBinding) bind(component, view, R.layout.capture_timer_button_end);
  }
}
