/*
 * Data binding for the fragment_premium_sr1_head layout that holds its view pager, page indicator,
 * text view and a bindable PremiumPoiSr1ViewModel. The static inflate methods create the layout,
 * and the bind methods attach to a view that already exists. When no component is given, the
 * default component from DataBindingUtil is passed. A concrete subclass implements setViewModel.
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

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumPoiSr1ViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

public abstract class FragmentPremiumSr1HeadBinding extends ViewDataBinding {
  @NonNull
  public final RMSSr2HeadViewPager viewPager;

  @NonNull
  public final InfiniteCirclePageIndicator indicator;

  @NonNull
  public final TextView textView;

  /**
   * Read back by getViewModel, which returns null until a model has been stored here.
   */
  @Bindable
  protected PremiumPoiSr1ViewModel mViewModel;

  protected FragmentPremiumSr1HeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RMSSr2HeadViewPager viewPager, InfiniteCirclePageIndicator indicator, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable PremiumPoiSr1ViewModel viewModel);

  @Nullable
  public PremiumPoiSr1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPremiumSr1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSr1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // its layout params.
    return ViewDataBinding.<FragmentPremiumSr1HeadBinding>inflateInternal(inflater, R.layout.fragment_premium_sr1_head, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumSr1HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumSr1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no parent layout params.
    return ViewDataBinding.<FragmentPremiumSr1HeadBinding>inflateInternal(inflater, R.layout.fragment_premium_sr1_head, null, false, component);
  }

  public static FragmentPremiumSr1HeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumSr1HeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree for this layout id instead of inflating a new one.
    return (FragmentPremiumSr1HeadBinding)bind(component, view, R.layout.fragment_premium_sr1_head);
  }
}
