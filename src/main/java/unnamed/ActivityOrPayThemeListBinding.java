/*
 * Data-binding class for the activity_or_pay_theme_list layout, holding final references to its
 * bottom navigation, two images, toolbar and title and subtitle text views, plus a bindable view
 * model. The inflate overloads build the view tree from that layout and return the binding, while
 * bind wraps a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overload that does the work. Concrete
 * subclasses implement setViewModel, and getViewModel only reads the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.sr1.list.OrPayThemeListViewModel;
import com.norvitix.android.ui.activity.sr1.list.widget.BottomNavigationViewEx;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityOrPayThemeListBinding extends ViewDataBinding {
  public final BottomNavigationViewEx bottomNavigation;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final NorviTixToolBar toolBar;

  public final TextView textTitle;

  public final TextView textSubtitle;

  /**
   * Read by getViewModel; only subclasses assign it through the abstract setter, so it stays null
   * until that happens.
   */
  @Bindable
  protected OrPayThemeListViewModel mViewModel;

  protected ActivityOrPayThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNavigation, ImageView imageLeft, ImageView imageRight,
      NorviTixToolBar toolBar, TextView textTitle, TextView textSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.toolBar = toolBar;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
  }

  public abstract void setViewModel(OrPayThemeListViewModel viewModel);

  public OrPayThemeListViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityOrPayThemeListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument overload do the inflation.
    return inflate( inflater,  root,  attachToRoot,  DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrPayThemeListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and the cast assumes that layout yields this binding type.
    return (ActivityOrPayThemeListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_or_pay_theme_list, root, attachToRoot, bindingComponent);
  }

  public static ActivityOrPayThemeListBinding inflate(LayoutInflater inflater) {
    return inflate( inflater,  DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrPayThemeListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Uses a null parent and no attach, so the returned root view is detached and gets no layout
    // params from a parent.
    return (ActivityOrPayThemeListBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_or_pay_theme_list, null, false, bindingComponent);
  }

  public static ActivityOrPayThemeListBinding bind(View view) {
    return bind( view,  DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrPayThemeListBinding bind(View view,
      Object bindingComponent) {
    // Wraps an existing view rather than inflating, so the view must come from this same layout
    // for the cast to hold.
    return (ActivityOrPayThemeListBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.activity_or_pay_theme_list);
  }
}
