/*
 * Holds the item and spacing values of an item_journal_video row and offers the static factories
 * for its binding; it exposes no views. @Bindable on the two fields registers item and spacing as
 * bindable properties. The setters are left to the concrete binding, VideoItemBindingImpl in this
 * document, and the getters return whatever a setter stored. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout id.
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
 * Binding for item_journal_video. Its class did not survive; this one has the variables item, spacing,
 * written from the app code that reads them; the layout's expressions are not known.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  /**
   * Typed Object, so any value can be stored. getItem returns null until setItem is first called.
   */
  @Bindable
  protected Object mItem;

  @Bindable
  protected Integer mSpacing;

  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  public abstract void setSpacing(@Nullable Integer spacing);

  @Nullable
  public Integer getSpacing() {
    return mSpacing;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.item_journal_video, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.item_journal_video, null, false, component);
  }

  public static VideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's three-argument bind, not this class's overload. The cast
    // assumes view came from item_journal_video.
    return (VideoItemBinding) bind(component, view, R.layout.item_journal_video);
  }
}
