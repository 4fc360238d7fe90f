/*
 * Abstract binding for the item_menu_filter_type layout. It holds the footer text view and two
 * bindable values, a text and a float, whose setters a concrete class supplies. Static factories
 * inflate the layout or bind an existing view. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class ItemMenuFilterTypeBinding extends ViewDataBinding {
  public final TextView footerView;

  @Bindable
  protected String mRawText;

  @Bindable
  protected Float mRawFloat;

  protected ItemMenuFilterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerView = footerView;
  }

  public abstract void setRawText(String rawText);

  public String getRawText() {
    return mRawText;
  }

  public abstract void setRawFloat(Float rawFloat);

  public Float getRawFloat() {
    return mRawFloat;
  }

  public static ItemMenuFilterTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. False uses root only to supply layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.
   *
   * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
   */
  @Deprecated
  public static ItemMenuFilterTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemMenuFilterTypeBinding>inflateInternal(inflater, R.layout.item_menu_filter_type,
        root, attachToRoot, bindingComponent);
  }

  public static ItemMenuFilterTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.
   *
   * Use {@link #inflate(LayoutInflater inflater)} instead.
   */
  @Deprecated
  public static ItemMenuFilterTypeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent, the view is inflated detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemMenuFilterTypeBinding>inflateInternal(inflater, R.layout.item_menu_filter_type,
        null, false, bindingComponent);
  }

  public static ItemMenuFilterTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated.
   *
   * Use {@link #bind(View view)} instead.
   */
  @Deprecated
  public static ItemMenuFilterTypeBinding bind(View view, Object bindingComponent) {
    // view must be the root of an item_menu_filter_type layout. The result is cast to this type.
    return (ItemMenuFilterTypeBinding)bind(bindingComponent, view, R.layout.item_menu_filter_type);
  }
}
