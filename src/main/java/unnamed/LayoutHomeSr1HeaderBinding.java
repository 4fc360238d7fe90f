/*
 * Data-binding holder for the layout_home_sr1_header layout, with typed references to its title,
 * subtitle, tag, country and header views. Static factories either inflate the layout or bind an
 * existing view. Each overload without a component argument delegates to its component-taking
 * twin, passing DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.ToolbarTagLayout;

public abstract class LayoutHomeSr1HeaderBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ToolbarTagLayout tagLayout;


  public final TextView countryText;

  public final TextView headerText;

  /**
   * Stores the five view references once; _localFieldCount goes straight to ViewDataBinding.
   */
  protected LayoutHomeSr1HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ToolbarTagLayout tagLayout, TextView countryText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.countryText = countryText;
    this.headerText = headerText;
  }

  public static LayoutHomeSr1HeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSr1HeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeSr1HeaderBinding>inflateInternal(inflater, R.layout.layout_home_sr1_header, root, attachToRoot, component);
  }

  public static LayoutHomeSr1HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSr1HeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null root and false flag inflate the view detached, so the parent's layout params are
    // not applied.
    return ViewDataBinding.<LayoutHomeSr1HeaderBinding>inflateInternal(inflater, R.layout.layout_home_sr1_header, null, false, component);
  }

  public static LayoutHomeSr1HeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeSr1HeaderBinding bind(View view, Object component) {
    // The cast relies on view being the root of layout_home_sr1_header; bind checks against that
    // layout id.
    return (LayoutHomeSr1HeaderBinding)bind(component, view, R.layout.layout_home_sr1_header);
  }
}
