/*
 * Holds typed references to the fourteen views of the fragment_video_capture layout, so callers
 * reach them as fields instead of looking each one up by id. The static inflate and bind methods
 * pass that layout id to ViewDataBinding, which builds the concrete subclass. That subclass's
 * constructor supplies the views. Each field is final and is assigned once, in the constructor,
 * before any caller can read it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.AlbumButton;
import com.norvitix.android.ui.activity.widget.CaptureTimerButton;

import com.dalrivio.verecorder.record.preview.function.FeatureView;
import com.ss.ugc.android.editor.main.ExportThumbnailView;
import com.talnenor.ui.customview.StickyHolderSurfaceView;
/**
 * Binding for fragment_video_capture. Written from FragmentVideoCaptureBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class FragmentVideoCaptureBinding extends ViewDataBinding {
  /**
   * Assigned only by the constructor. Like every view field here, it points at the view instance
   * inside the bound hierarchy and is not a copy of it.
   */
  @NonNull
  public final AlbumButton albumButton;

  @NonNull
  public final CaptureTimerButton captureButton;

  @NonNull
  public final android.view.SurfaceView view1;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final FeatureView featureOverlay;

  @NonNull
  public final AppCompatTextView featureView;

  @NonNull
  public final AppCompatTextView recordTimeText;

  @NonNull
  public final AppCompatTextView takingVideoHint;

  @NonNull
  public final FrameLayout albumGroup;

  @NonNull
  public final View nextButton;

  @NonNull
  public final RecyclerView clipRecyclerView;

  @NonNull
  public final StickyHolderSurfaceView surfaceView;

  @NonNull
  public final ExportThumbnailView scaleView;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this order. _localFieldCount is handed to ViewDataBinding, which uses it to size its
   * tracking of observed fields.
   */
  protected FragmentVideoCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlbumButton albumButton,
      CaptureTimerButton captureButton,
      android.view.SurfaceView view1,
      AppCompatImageView closeButton,
      RecyclerView featureList,
      FeatureView featureOverlay,
      AppCompatTextView featureView,
      AppCompatTextView recordTimeText,
      AppCompatTextView takingVideoHint, FrameLayout albumGroup, View nextButton, RecyclerView clipRecyclerView, StickyHolderSurfaceView surfaceView, ExportThumbnailView scaleView) {
    // Java requires the super call first, so the base binding is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.captureButton = captureButton;
    this.view1 = view1;
    this.closeButton = closeButton;
    this.featureList = featureList;
    this.featureOverlay = featureOverlay;
    this.featureView = featureView;
    this.recordTimeText = recordTimeText;
    this.takingVideoHint = takingVideoHint;
    this.albumGroup = albumGroup;
    this.nextButton = nextButton;
    this.clipRecyclerView = clipRecyclerView;
    this.surfaceView = surfaceView;
    this.scaleView = scaleView;
  }

  @NonNull
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component that DataBindingUtil holds, then takes the same path
    // as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the layout's top view.
    return ViewDataBinding.<FragmentVideoCaptureBinding>inflateInternal(inflater, R.layout.fragment_video_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, then ends in the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the top view's layout parameters are not resolved against
    // any container. The caller must add the view itself.
    return ViewDataBinding.<FragmentVideoCaptureBinding>inflateInternal(inflater, R.layout.fragment_video_capture, null, false, component);
  }

  public static FragmentVideoCaptureBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, and the cast narrows its general ViewDataBinding
    // result to this type.
    return (FragmentVideoCaptureBinding) bind(component, view, R.layout.fragment_video_capture);
  }
}
