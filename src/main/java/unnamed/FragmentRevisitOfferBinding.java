/*
 * Binds the fragment_revisit_offer layout to typed fields for its image, indicator, text and pager
 * views, plus a bindable RevisitOfferViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is passed. The view-model setter is abstract, so a concrete subclass decides
 * how the model reaches the views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.voucher.detail.RevisitOfferViewModel;
import com.zhpan.indicator.IndicatorView;

public abstract class FragmentRevisitOfferBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final IndicatorView indicatorView;

    public final TextView textView;

    public final ViewPager2 viewPager;

    @Bindable
    protected RevisitOfferViewModel viewModel;

    protected FragmentRevisitOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, IndicatorView indicatorView, TextView textView, ViewPager2 viewPager) {
        // The superclass receives the binding component, root view and local field count before
        // the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.indicatorView = indicatorView;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    public static FragmentRevisitOfferBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRevisitOfferBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component
    ) {
        return ViewDataBinding.<FragmentRevisitOfferBinding>inflateInternal(inflater, R.layout.fragment_revisit_offer, root, attachToRoot, component);
    }

    public static FragmentRevisitOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRevisitOfferBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is given, so the inflated view is not attached and the caller must add it to a
        // container itself.
        return ViewDataBinding.<FragmentRevisitOfferBinding>inflateInternal(inflater, R.layout.fragment_revisit_offer, null, false, component);
    }

    public static FragmentRevisitOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRevisitOfferBinding bind(View view, Object component) {
        // The protected ViewDataBinding.bind returns the base type, so the result is cast to this
        // class.
        return (FragmentRevisitOfferBinding)bind(component, view, R.layout.fragment_revisit_offer);
    }

    public abstract void setViewModel(RevisitOfferViewModel viewModel);

    public RevisitOfferViewModel getViewModel() {
        // Only subclasses can assign this protected field, because this class gives the setter no
        // body.
        return viewModel;
    }
}
