/*
 * Data binding for the item_new_card layout: it exposes the layout's image, spacer and label views
 * and holds bindable title, subtitle and image URL values. The setters are abstract, so a concrete
 * binding subclass applies the values to the views while the getters read these fields. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_new_card. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public abstract class ItemNewCardBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView imageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView label;


  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Object mImageUrl;

  /**
   * The three views are found by the caller and handed in, so the public fields are set once here
   * and stay fixed for the binding's life.
   */
  protected ItemNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView imageView, Space spacer, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.spacer = spacer;
    this.label = label;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  /**
   * The image URL is typed as Object, so a caller may pass any value the layout's image binding
   * accepts, not only a String.
   */
  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed straight through, so the inflated view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemNewCardBinding>inflateInternal(inflater, R.layout.item_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy.
    return ViewDataBinding.<ItemNewCardBinding>inflateInternal(inflater, R.layout.item_new_card, null, false, component);
  }

  public static ItemNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_new_card; a view from another layout does
    // not yield this binding type.
    return (ItemNewCardBinding)bind(component, view, R.layout.item_new_card);
  }
}
