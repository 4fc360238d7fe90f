/*
 * Base binding for comment_layout. It holds the comment EditText and the send TextView as final
 * fields, set once by the constructor from the views a subclass passes in. The static factories
 * come in pairs: the plain inflate and bind overloads fill in DataBindingUtil's default component
 * and hand off to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.comment_layout and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norvitix.android.R;

/**
 * Binding for comment_layout. Written from CommentLayoutBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class CommentLayoutBinding extends ViewDataBinding {
  /**
   * Never reassigned after construction, so it always refers to the EditText the subclass mapped.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSendComment;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and the two views are stored in the order
   * they are passed.
   */
  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment,
      TextView tvSendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.tvSendComment = tvSendComment;
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no binding component get the process-wide default here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout params unless attachToRoot is true.
    return ViewDataBinding.<CommentLayoutBinding>inflateInternal(inflater, R.layout.comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is not attached to any container.
    return ViewDataBinding.<CommentLayoutBinding>inflateInternal(inflater, R.layout.comment_layout, null, false, component);
  }

  public static CommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by layout id, and the cast assumes view was
    // inflated from comment_layout.
    return (CommentLayoutBinding) bind(component, view, R.layout.comment_layout);
  }
}
