/*
 * Base binding for the filter-option screen. It holds typed references to a title text view, a
 * frame layout, a ViewPager2, a tab layout, a RecyclerView and the nested binding of the included
 * bottom bar, all set once in the constructor by the concrete subclass. The inflate methods create
 * the activity_filter_option layout through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a view that is already inflated. The overloads that take no component fall back to
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;

/**
 * Binding for activity_filter_option. Its class did not survive; this one has the root view only, as the layout's
 * views and expressions are not known.
 */
public abstract class ActivityFilterOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout leftPosLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This is the binding of the included bottom-bar layout, not a view; its own views are reached
     * through it.
     */
    @NonNull
    public final LayoutFilterOptionBottomBarBinding footerView;

  protected ActivityFilterOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, FrameLayout leftPosLayout, ViewPager2 viewPager, TabLayout tabLayout, RecyclerView recyclerView, LayoutFilterOptionBottomBarBinding footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftPosLayout = leftPosLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
  }

  @NonNull
  public static ActivityFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater.inflate: true adds the new view to root, while false
    // uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterOptionBinding>inflateInternal(inflater, R.layout.activity_filter_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ActivityFilterOptionBinding>inflateInternal(inflater, R.layout.activity_filter_option, null, false, component);
  }

  public static ActivityFilterOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_filter_option layout for the cast to this
    // type to hold.
    return (ActivityFilterOptionBinding) bind(component, view, R.layout.activity_filter_option);
  }
}
