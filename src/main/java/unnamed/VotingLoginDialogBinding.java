/*
 * Abstract binding for fragment_voting_login_dialog. It holds four child views (close, content,
 * action and cancel) and a bindable message string. The subclass finds the views and passes them
 * to the constructor, and it implements setMessage; getMessage reads the stored field. Each static
 * inflate or bind overload ends in inflateInternal or bind with this layout id. It uses the
 * default component when none is passed.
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

/**
 * Binding for fragment_voting_login_dialog. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class VotingLoginDialogBinding extends ViewDataBinding {
    /**
     * All four views are typed as plain View, so widget-specific calls need a cast.
     */
    @NonNull
    public final View closeButton;

    @NonNull
    public final View contentView;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View cancelButton;

    /**
     * Null until setMessage stores a value.
     */
    @Bindable
    protected String mMessage;

  /**
   * Views arrive in the order close, content, action, cancel. All four share the type View, so
   * swapped arguments would compile and land in the wrong fields.
   */
  protected VotingLoginDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeButton, View contentView, View actionButton, View cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
  }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
      return mMessage;
    }

  @NonNull
  public static VotingLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VotingLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root at once; with false it only takes that
    // parent's layout params.
    return ViewDataBinding.<VotingLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_voting_login_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VotingLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VotingLoginDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VotingLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_voting_login_dialog, null, false, component);
  }

  public static VotingLoginDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VotingLoginDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_voting_login_dialog.
    return (VotingLoginDialogBinding) bind(component, view, R.layout.fragment_voting_login_dialog);
  }
}
