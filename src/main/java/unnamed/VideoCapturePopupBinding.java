/*
 * Gives typed access to the MotionLayout and RecyclerView of layout_video_capture_feature_popup,
 * plus the static factories that create its binding. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. The object built is the concrete binding, VideoCapturePopupBindingImpl in
 * this document, which passes the two views it finds by id to the protected constructor. Overloads
 * without a component use DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

/**
 * Binding for layout_video_capture_feature_popup. Its class did not survive; this one has its views motionLayout, recyclerView,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class VideoCapturePopupBinding extends ViewDataBinding {
  /**
   * Found under the motion_layout id. It is marked non-null, so the layout must hold a view with
   * that id.
   */
  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * VideoCapturePopupBindingImpl passes 0 for _localFieldCount because it observes no fields.
   */
  protected VideoCapturePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.motion.widget.MotionLayout motionLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static VideoCapturePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCapturePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCapturePopupBinding>inflateInternal(inflater, R.layout.layout_video_capture_feature_popup, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCapturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoCapturePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the popup's view comes back unattached, and its
    // root element's layout params are not resolved against any parent.
    return ViewDataBinding.<VideoCapturePopupBinding>inflateInternal(inflater, R.layout.layout_video_capture_feature_popup, null, false, component);
  }

  public static VideoCapturePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCapturePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments, this call resolves to ViewDataBinding's own bind and not to this
    // class's two-argument overload, so it does not recurse.
    return (VideoCapturePopupBinding) bind(component, view, R.layout.layout_video_capture_feature_popup);
  }
}
