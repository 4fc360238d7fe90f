/*
 * Data-binding class for a layout holding one TextView, whose text is a bindable Spanned value;
 * subclasses implement setText. The static inflate overloads create the layout with or without a
 * parent, and bindView wraps a view that is already inflated. The overloads without a component
 * argument pass the default binding component to the deprecated ones that take it explicitly.
 */
package unnamed;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHtmlTextBinding extends ViewDataBinding {
  public final TextView textView;

  @Bindable
  protected Spanned mText;

  protected ItemHtmlTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(Spanned text);

  public Spanned getText() {
    return mText;
  }

  public static ItemHtmlTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHtmlTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHtmlTextBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_html_text, root, attachToRoot, component);
  }

  public static ItemHtmlTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHtmlTextBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout is inflated detached, and the caller must add its root view to a
    // hierarchy.
    return ViewDataBinding.<ItemHtmlTextBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_html_text, null, false, component);
  }

  public static ItemHtmlTextBinding bindView(View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHtmlTextBinding bindView(View view, Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ItemHtmlTextBinding)bind(component, view, com.norvitix.android.R.layout.item_html_text);
  }
}
