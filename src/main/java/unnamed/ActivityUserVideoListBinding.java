/*
 * Holds typed references to the views of the user video list layout, together with the view model
 * bound to it. A concrete subclass implements setViewModel, and getViewModel simply reads the
 * stored field. The static inflate overloads create the layout, while the bind overloads wrap a
 * view that already exists. Each overload without a component object forwards to its counterpart,
 * passing the default component from DataBindingUtil, so both paths reach the same inflateInternal
 * or bind call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.UserVideoListViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public abstract class ActivityUserVideoListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View footerView;
    public final FrameLayout emptyContainer;
    /**
     * Only setViewModel in a subclass can fill this, so getViewModel returns null until a model
     * has been stored.
     */
    @Bindable
    protected UserVideoListViewModel viewModel;
    public final RelativeLayout rootLayout;
    public final NorviTixToolBar toolbar;
    public final AppCompatTextView titleText;

    public final ImageView headerImage;

    public final View statusBarSpacer;

    public abstract void setViewModel(UserVideoListViewModel userVideoListViewModel);

    public UserVideoListViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The argument order differs from the field order. view2 becomes footerView, the first
     * FrameLayout becomes contentFrame and frameLayout2 becomes emptyContainer. Both FrameLayout
     * slots share a type, so swapping them would compile and silently mix up the content and empty
     * containers.
     */
    protected ActivityUserVideoListBinding(Object obj, View view, int i, AppBarLayout appBar, View view2, CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayout, RelativeLayout relativeLayout, NorviTixToolBar norviTixToolBar, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, ImageView headerImage, View statusBarSpacer) {
        super(obj, view, i);
        this.appBar = appBar;
        this.footerView = view2;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.contentFrame = frameLayout;
        this.rootLayout = relativeLayout;
        this.toolbar = norviTixToolBar;
        this.titleText = appCompatTextView;
        this.emptyContainer = frameLayout2;
        this.headerImage = headerImage;
        this.statusBarSpacer = statusBarSpacer;
    }

    /**
     * z is passed on as the attach flag, so true attaches the inflated root to viewGroup and false
     * only uses viewGroup for layout parameters.
     */
    public static ActivityUserVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserVideoListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only because the layout id maps to this binding type. A mismatch would
        // fail here with a ClassCastException.
        return (ActivityUserVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_video_list, viewGroup, z, obj);
    }

    public static ActivityUserVideoListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserVideoListBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent and false mean the root is never attached and gets no parent-derived
        // layout parameters. The caller must add it to a hierarchy itself.
        return (ActivityUserVideoListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_user_video_list, null, false, obj);
    }

    public static ActivityUserVideoListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserVideoListBinding bind(View view, Object obj) {
        // Unlike inflate, this creates no views: it wraps a view already built from this layout.
        return (ActivityUserVideoListBinding) bind(obj, view, R.layout.activity_user_video_list);
    }
}
