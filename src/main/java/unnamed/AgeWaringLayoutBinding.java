/*
 * Base binding for the age_waring_layout view tree: it keeps the layout's text view, check box,
 * frame and linear layout, and a bindable Boolean isAgeWarningShown that a concrete subclass sets
 * through the abstract setter. The static inflateLayout and bindLayout factories either inflate
 * the layout or bind a view already inflated from it, and the overloads without a binding
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;

public abstract class AgeWaringLayoutBinding extends ViewDataBinding {

  protected AgeWaringLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, CheckBox checkBox, FrameLayout frameLayout, LinearLayout linearLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
  }
  // variable values
  @Bindable
  protected java.lang.Boolean isAgeWarningShown;
  public final TextView textView;
  public final CheckBox checkBox;
  public final FrameLayout frameLayout;
  public final LinearLayout linearLayout;

  /**
   * Returns the field as last stored; it stays null until something sets it.
   */
  public  java.lang.Boolean getAgeWarningShown()  {
    return this.isAgeWarningShown;
  }

  public abstract void setAgeWarningShown(java.lang.Boolean ageWarningShown);
  public static AgeWaringLayoutBinding inflateLayout(
      LayoutInflater _inflater, ViewGroup _root,
      boolean _attachToRoot) {
    return inflateLayout(_inflater, _root, _attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AgeWaringLayoutBinding inflateLayout(
      LayoutInflater _inflater, ViewGroup _root,
      boolean _attachToRoot, Object _bindingComponent) {
    // With _attachToRoot false the parent only lends its layout params, and the inflated root is
    // returned unattached.
    return (AgeWaringLayoutBinding) ViewDataBinding.inflateInternal(_inflater,
        R.layout.age_waring_layout, _root, _attachToRoot, _bindingComponent);
  }
  public static AgeWaringLayoutBinding inflateLayout(
      LayoutInflater _inflater) {
    return inflateLayout(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AgeWaringLayoutBinding inflateLayout(
      LayoutInflater _inflater, Object _bindingComponent) {
    // No parent here, so the root view gets no layout params from one and is left unattached.
    return (AgeWaringLayoutBinding) ViewDataBinding.inflateInternal(_inflater,
        R.layout.age_waring_layout, null, false, _bindingComponent);
  }
    public static AgeWaringLayoutBinding bindLayout(View _root) {
    return bindLayout(_root, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AgeWaringLayoutBinding bindLayout(
      View _root, Object _bindingComponent) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (AgeWaringLayoutBinding)bind(_bindingComponent, _root,R.layout.age_waring_layout);
  }
}
