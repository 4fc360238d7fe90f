/*
 * Data-binding class for the fragment_short_review layout, exposing its FrameLayout and a bindable
 * ShortReviewViewModel. The inflate and bind overloads without a component argument forward to the
 * ones that take one, passing DataBindingUtil's default component. Those overloads call
 * ViewDataBinding's inflateInternal or bind with this layout id and cast the result. setViewModel
 * is left abstract for a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewViewModel;

public abstract class FragmentShortReviewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    @Bindable
    protected ShortReviewViewModel viewModel;

    protected FragmentShortReviewBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.frameLayout = frameLayout;
    }

    public ShortReviewViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(ShortReviewViewModel shortReviewViewModel);

    public static FragmentShortReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is passed as attachToParent, so when it is true the inflated root is added to
        // viewGroup.
        return (FragmentShortReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_short_review, viewGroup, z, obj);
    }

    public static FragmentShortReviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (FragmentShortReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_short_review, null, false, obj);
    }

    public static FragmentShortReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShortReviewBinding bind(View view, Object obj) {
        // Binds an already inflated view tree for this layout id instead of inflating a new one.
        return (FragmentShortReviewBinding) bind(obj, view, R.layout.fragment_short_review);
    }
}
