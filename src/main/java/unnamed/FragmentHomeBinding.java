/*
 * Holds typed references to the views of the fragment_home layout, including a nested binding for
 * an included layout. The static inflate and bind factories all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_home, and cast the result to this type. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NestedRecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull public final AppCompatImageView imageView;
    @NonNull public final RelativeLayout relativeLayout;
    @NonNull public final AppCompatTextView textView;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final AppCompatTextView titleView;
    @NonNull public final NestedRecyclerView recyclerView;
    @NonNull public final AppCompatImageView secondImageView;
    @NonNull public final AppCompatTextView subtitleView;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final LayoutVotingFloatingButtonBinding filterBar;
    /**
     * The fields are final and set only here, so each one keeps the same view for the life of the
     * binding; the base class receives the component, root view and local field count unchanged.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imageView, RelativeLayout relativeLayout,
        AppCompatTextView textView, ConstraintLayout constraintLayout, AppCompatTextView titleView,
        NestedRecyclerView recyclerView, AppCompatImageView secondImageView,
        AppCompatTextView subtitleView, SwipeRefreshLayout swipeRefreshLayout,
        LayoutVotingFloatingButtonBinding filterBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.secondImageView = secondImageView;
        this.subtitleView = subtitleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.filterBar = filterBar;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; with false, root is used only
     * for its layout parameters, and a null root gives neither.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the layout to map to this binding type; otherwise the cast throws
     * ClassCastException.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)inflateInternal(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }
    /**
     * Use this for a view already inflated from fragment_home; passing the layout id tells the
     * base class which layout the view came from.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
    }
}
