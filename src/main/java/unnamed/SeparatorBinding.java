package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout separator: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class SeparatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapsedIcon;

  @NonNull
  public final ImageView expandedIcon;


  @Bindable
  protected Object mHeaderText;

  @Bindable
  protected Object mTitleWidth;

  @Bindable
  protected Object mTopSpacing;

  @Bindable
  protected Object mVoted;

  @Bindable
  protected Object mItem;

  protected SeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView collapsedIcon, ImageView expandedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedIcon = collapsedIcon;
    this.expandedIcon = expandedIcon;
  }

  public abstract void setHeaderText(@Nullable Object headerText);

  @Nullable
  public Object getHeaderText() {
    return mHeaderText;
  }

  public abstract void setTitleWidth(@Nullable Object titleWidth);

  @Nullable
  public Object getTitleWidth() {
    return mTitleWidth;
  }

  public abstract void setTopSpacing(@Nullable Object topSpacing);

  @Nullable
  public Object getTopSpacing() {
    return mTopSpacing;
  }

  public abstract void setVoted(@Nullable Object voted);

  @Nullable
  public Object getVoted() {
    return mVoted;
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeparatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.separator, root, attachToRoot, component);
  }

  @NonNull
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SeparatorBinding>inflateInternal(inflater, com.norvitix.android.R.layout.separator, null, false, component);
  }

  public static SeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (SeparatorBinding) bind(component, view, com.norvitix.android.R.layout.separator);
  }
}
