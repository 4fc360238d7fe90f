/*
 * Declares the binding API for membership_reduce_tag: three bindable variables (icon, text and
 * visible), each with a getter over a protected field and an abstract setter. Static inflate and
 * bind factories all target R.layout.membership_reduce_tag, and they use DataBindingUtil's default
 * component unless the deprecated overloads are handed one. Callers hold this type, and data
 * binding supplies the concrete subclass whose setters fill the fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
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
 * Binding for membership_reduce_tag. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class MembershipReduceTagBinding extends ViewDataBinding {

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mText;

  /**
   * A boxed Boolean, so null (never set) is distinct from false.
   */
  @Bindable
  protected Boolean mVisible;
  /**
   * _localFieldCount is how many observable fields the binding watches; the shown subclass passes
   * 0.
   */
  protected MembershipReduceTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static MembershipReduceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipReduceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns its binding, typed by
    // the type argument.
    return ViewDataBinding.<MembershipReduceTagBinding>inflateInternal(inflater, R.layout.membership_reduce_tag, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipReduceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipReduceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view has no container layout params yet.
    return ViewDataBinding.<MembershipReduceTagBinding>inflateInternal(inflater, R.layout.membership_reduce_tag, null, false, component);
  }

  public static MembershipReduceTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipReduceTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MembershipReduceTagBinding) bind(component, view, R.layout.membership_reduce_tag);
  }
}
