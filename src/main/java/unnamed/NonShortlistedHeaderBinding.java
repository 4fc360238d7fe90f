/*
 * Data-binding base for the non_shortlisted_header layout, holding its three views and two
 * bindable values whose setters a concrete subclass implements. Each inflate or bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * overload that takes one, which calls ViewDataBinding with the layout id and casts the result to
 * this type.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NonShortlistedHeaderBinding extends ViewDataBinding {
  public final View divider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Read back by getHeaderText and written through the abstract setHeaderText.
   */
  @Bindable
  protected SpannableStringBuilder headerText;

  @Bindable
  protected java.lang.Boolean headerFlag;

  /**
   * The three views are fixed for the binding's lifetime, and the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected NonShortlistedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeaderText(SpannableStringBuilder headerText);

  public SpannableStringBuilder getHeaderText() {
    return headerText;
  }

  public abstract void setHeaderFlag(java.lang.Boolean headerFlag);

  public java.lang.Boolean getHeaderFlag() {
    return headerFlag;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  public static NonShortlistedHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as Object.
   */
  @Deprecated
  public static NonShortlistedHeaderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (NonShortlistedHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.non_shortlisted_header, null, false, bindingComponent);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, and root also supplies its
   * layout parameters.
   */
  public static NonShortlistedHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into the given root with the given binding component, passed as Object.
   */
  @Deprecated
  public static NonShortlistedHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (NonShortlistedHeaderBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.non_shortlisted_header, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that already shows this layout, using the default component.
   */
  public static NonShortlistedHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as Object.
   */
  @Deprecated
  public static NonShortlistedHeaderBinding bind(View view, Object bindingComponent) {
    return (NonShortlistedHeaderBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.non_shortlisted_header);
  }
}
