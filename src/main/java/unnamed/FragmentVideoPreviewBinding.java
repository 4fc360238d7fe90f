/*
 * Holds the views of the fragment_video_preview layout for data binding. The protected constructor
 * stores each view reference it is given. The static inflate and bindView methods create an
 * instance, either by inflating that layout or by attaching to a view tree already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ReelSeekBar;

public abstract class FragmentVideoPreviewBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final ReelSeekBar seekBar;

  public final View view;

  public final AppCompatTextView textView;

  public final AppCompatImageView imageView2;

  public final ConstraintLayout constraintLayout;

  public final AppCompatTextView textView2;

  public final TextureView textureView;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView3;

  public final ReelSeekBar reelSeekBar;

  public final ImageView playIcon;

  public final ImageView closeButton;

  public final View uploadButton;

  public final View cancelButton;

  public final View playPauseButton;

  public final TextView durationText;

  public final View overlay;

  /**
   * Views arrive in a fixed positional order and are stored field by field in that order. The root
   * view, component and local field count go to ViewDataBinding unchanged.
   */
  protected FragmentVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ReelSeekBar seekBar, View view, AppCompatTextView textView,
      AppCompatImageView imageView2, ConstraintLayout constraintLayout,
      AppCompatTextView textView2, TextureView textureView, FrameLayout frameLayout,
      AppCompatImageView imageView3, ReelSeekBar reelSeekBar, ImageView playIcon, ImageView closeButton, View uploadButton, View cancelButton, View playPauseButton, TextView durationText, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.view = view;
    this.textView = textView;
    this.imageView2 = imageView2;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.textureView = textureView;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.reelSeekBar = reelSeekBar;
    this.playIcon = playIcon;
    this.closeButton = closeButton;
    this.uploadButton = uploadButton;
    this.cancelButton = cancelButton;
    this.playPauseButton = playPauseButton;
    this.durationText = durationText;
    this.overlay = overlay;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root.
   */
  public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed, so every binding made here is for fragment_video_preview whatever
    // parent is given.
    return ViewDataBinding.<FragmentVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_video_preview, root, attachToRoot, component);
  }

  public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentVideoPreviewBinding>inflateInternal(inflater, R.layout.fragment_video_preview, null, false, component);
  }

  public static FragmentVideoPreviewBinding bindView(View view) {
    // Forwards with the default component to the deprecated overload.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPreviewBinding bindView(View view,
      Object component) {
    // The cast relies on bind returning a binding created for the fragment_video_preview layout.
    return (FragmentVideoPreviewBinding)bind(component, view, R.layout.fragment_video_preview);
  }
}
