/*
 * Holds the views of the activity_reels layout and two bindable ReelViewModel slots, with static
 * factories that build a binding from that layout. Every factory hands the layout id to
 * ViewDataBinding, either to inflate the layout or to bind an existing view. The overloads without
 * a component fetch DataBindingUtil's default component and pass it to the deprecated overloads
 * that take one. A concrete subclass maps the views into the constructor and supplies the two view
 * model setters, whose values the getters then return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;

/**
 * Binding for the activity_reels layout; every view field is final and assigned once in the
 * constructor.
 */
public abstract class ReelActivityBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 hintPager;

    @NonNull
    public final ImageView reelPreview;

    @NonNull
    public final FrameLayout guideContainer;

    @NonNull
    public final TabLayout hintTabs;

    /**
     * Filled only by the subclass's setReelViewModel, so it stays null until that runs.
     */
    @Bindable
    protected ReelViewModel mReelViewModel;

    /**
     * A second slot of the same type as mReelViewModel, stored and read separately from it.
     */
    @Bindable
    protected ReelViewModel mViewModel;

    /**
     * The views are assigned by parameter position, so a subclass must pass them in this exact
     * order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ReelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageButton backButton, TabLayout tabLayout,
                            RelativeLayout rootLayout, ViewPager2 viewPager,
                            ImageView previewImage, ImageView coverImage,
                            View divider, ViewPager2 hintPager, ImageView reelPreview, FrameLayout guideContainer, TabLayout hintTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.previewImage = previewImage;
        this.coverImage = coverImage;
        this.divider = divider;
        this.hintPager = hintPager;
        this.reelPreview = reelPreview;
        this.guideContainer = guideContainer;
        this.hintTabs = hintTabs;
    }

    /**
     * Abstract so the subclass decides whether setting the value also notifies observers.
     */
    public abstract void setReelViewModel(@Nullable ReelViewModel reelViewModel);

    @Nullable
    public ReelViewModel getReelViewModel() {
        return mReelViewModel;
    }

    /**
     * getViewModel returns whatever this setter stored.
     */
    public abstract void setViewModel(@Nullable ReelViewModel viewModel);

    @Nullable
    public ReelViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static ReelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return (ReelActivityBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_reels, null, false, component);
    }

    @NonNull
    public static ReelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Has the same attach rules as the four-argument overload below, using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReelActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, so root must then be
        // non-null.
        return (ReelActivityBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.activity_reels, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated rather than inflating a new one.
     */
    public static ReelActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReelActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_reels layout.
        return (ReelActivityBinding)ViewDataBinding.bind(component, view, com.norvitix.android.R.layout.activity_reels);
    }
}
