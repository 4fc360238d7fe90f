/*
 * Abstract data-binding class for the timepicker year item layout. It exposes two bindable
 * variables, a title string and a Boolean visibility flag, whose setters are left abstract. Its
 * static factories either inflate the layout or bind an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTimepickerYearItemBinding extends ViewDataBinding {
  @Bindable
  protected String mTitle;

  /**
   * Boxed Boolean, so the variable can also be null, not just true or false.
   */
  @Bindable
  protected java.lang.Boolean mVisible;

  protected LayoutTimepickerYearItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(String title);

  /**
   * Getters only return the protected fields; the abstract setters are what change them.
   */
  public String getTitle() {
    return mTitle;
  }

  public abstract void setVisible(java.lang.Boolean visible);

  public java.lang.Boolean getVisible() {
    return mVisible;
  }

  public static LayoutTimepickerYearItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimepickerYearItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutTimepickerYearItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_timepicker_year_item, root, attachToRoot, component);
  }

  public static LayoutTimepickerYearItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimepickerYearItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the inflated view has no parent until the
    // caller adds it.
    return ViewDataBinding.<LayoutTimepickerYearItemBinding>inflateInternal(inflater, com.norvitix.android.R.layout.layout_timepicker_year_item, null, false, component);
  }

  public static LayoutTimepickerYearItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimepickerYearItemBinding bind(View view, Object component) {
    // Binds an already-inflated view against this layout id and casts the result to this binding
    // type.
    return (LayoutTimepickerYearItemBinding)bind(component, view, com.norvitix.android.R.layout.layout_timepicker_year_item);
  }
}
