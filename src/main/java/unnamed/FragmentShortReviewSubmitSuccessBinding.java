/*
 * Typed view binding for the short-review submit-success layout. The inflate and bind factories
 * produce an instance whose final fields hold that layout's views, and a ShortReviewViewModel can
 * be attached for data-binding expressions. Each factory without a component argument forwards to
 * its deprecated twin, passing DataBindingUtil's default component. That twin casts the result of
 * the shared data-binding machinery to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public abstract class FragmentShortReviewSubmitSuccessBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;

    public final TextView linkTextView;

    @Bindable
    protected ShortReviewViewModel viewModel;

    /**
     * Called by the data-binding framework with views already found in the inflated layout. The
     * argument order differs from the field declaration order, so each view is assigned by name.
     */
    protected FragmentShortReviewSubmitSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleView, RecyclerView recyclerView, TextView subtitleView, TextView actionView, ImageView iconView, TextView linkTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.linkTextView = linkTextView;
    }

    public abstract void setViewModel(ShortReviewViewModel viewModel);

    public ShortReviewViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with DataBindingUtil's default component; attachToRoot decides whether the new
     * views are added to root or root only supplies layout parameters.
     */
    public static FragmentShortReviewSubmitSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewSubmitSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentShortReviewSubmitSuccessBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_short_review_submit_success, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching, so the layout root gets no parent-derived
     * layout parameters until it is added somewhere.
     */
    public static FragmentShortReviewSubmitSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewSubmitSuccessBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentShortReviewSubmitSuccessBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_short_review_submit_success, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one; the cast in
     * the deprecated overload assumes the view came from fragment_short_review_submit_success.
     */
    public static FragmentShortReviewSubmitSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewSubmitSuccessBinding bind(View view, Object component) {
        return (FragmentShortReviewSubmitSuccessBinding) bind(component, view, com.norvitix.android.R.layout.fragment_short_review_submit_success);
    }
}
