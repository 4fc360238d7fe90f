/*
 * Typed access to the layout_video_capture_prompt_dialog binding and its three button views, held
 * as final View fields. The subclass constructor hands the views over once, right after the
 * library maps the tree, so the fields are fixed for the binding's life. inflate overloads build
 * the tree and bind overloads wrap an existing one. Both go through ViewDataBinding with this
 * layout's id, with the default component filled in when none is given.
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
 * Binding for layout_video_capture_prompt_dialog. Its class did not survive; this one has its views cancelButton, negativeButton, positiveButton,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class LayoutVideoCapturePromptDialogBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get View methods such as setOnClickListener without a cast.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View negativeButton;

  @NonNull
  public final View positiveButton;

  /**
   * Views come in the order cancel, negative, positive; the subclass takes them from slots 1, 2
   * and 3 of its bindings array in that order, so the two lists must stay aligned.
   */
  protected LayoutVideoCapturePromptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelButton,
      View negativeButton,
      View positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public static LayoutVideoCapturePromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoCapturePromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoCapturePromptDialogBinding>inflateInternal(inflater, R.layout.layout_video_capture_prompt_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideoCapturePromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVideoCapturePromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoCapturePromptDialogBinding>inflateInternal(inflater, R.layout.layout_video_capture_prompt_dialog, null, false, component);
  }

  public static LayoutVideoCapturePromptDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoCapturePromptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutVideoCapturePromptDialogBinding) bind(component, view, R.layout.layout_video_capture_prompt_dialog);
  }
}
