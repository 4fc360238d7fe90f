/*
 * Data-binding base class for layout resume_order_bar, exposing its four views as final fields the
 * constructor assigns once. It declares no variables. Every static inflate and bind overload
 * passes the resume_order_bar layout id and a binding component, the default one unless given, to
 * ViewDataBinding, which creates the concrete subclass that looks up the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout resume_order_bar: the views the app reads by id. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ResumeOrderBarBinding extends ViewDataBinding {
  /**
   * Never null once built: the subclass passes the views it found by id into the constructor.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView resumeLabel;

  /**
   * Typed as a plain View, so any view class in the layout fits this field.
   */
  @NonNull
  public final View actionButton;

  /**
   * The view arguments must come in the same order the subclass casts its looked-up views, or a
   * field gets the wrong view or the cast fails.
   */
  protected ResumeOrderBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView messageText, TextView resumeLabel, View actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageText = messageText;
    this.resumeLabel = resumeLabel;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ResumeOrderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the layout is returned without being added to root; root still
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeOrderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResumeOrderBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.resume_order_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ResumeOrderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResumeOrderBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view's layout attributes have no parent to resolve against.
    return ViewDataBinding.<ResumeOrderBarBinding>inflateInternal(inflater, com.norvitix.android.R.layout.resume_order_bar, null, false, component);
  }

  public static ResumeOrderBarBinding bind(@NonNull View view) {
    // For a view already inflated from resume_order_bar, returns its binding instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResumeOrderBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResumeOrderBarBinding) bind(component, view, com.norvitix.android.R.layout.resume_order_bar);
  }
}
