/*
 * Declares the item_text_size binding type: it exposes one TextView, found by id when the layout
 * is mapped, and one bindable variable, holder, whose setter subclasses supply. The static inflate
 * and bind overloads without a component pass the default binding component to their deprecated
 * counterparts, which inflate or attach the item_text_size layout through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_text_size: the views the app reads by id and its variables. The layout's own class did not
 * survive; this is written from the app's use of it.
 */
public abstract class ItemTextSizeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views. ItemTextSizeBindingImpl passes the view
   * with id text_view, taken from slot 1.
   */
  @NonNull
  public final TextView textView;

  @Bindable
  protected Object mHolder;

  /**
   * The TextView is handed in already found, so this class never searches the view tree itself.
   */
  protected ItemTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setHolder(@Nullable Object holder);

  @Nullable
  public Object getHolder() {
    return mHolder;
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextSizeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_text_size, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false returns the inflated view unattached.
    return ViewDataBinding.<ItemTextSizeBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_text_size, null, false, component);
  }

  public static ItemTextSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_text_size.
    return (ItemTextSizeBinding) bind(component, view, com.norvitix.android.R.layout.item_text_size);
  }
}
