/*
 * Binds the premium_sub_poi_header layout to typed fields for three LinearLayoutCompat containers,
 * a FrameLayout, a ReadMoreTextView and a title text, plus a bindable PremiumMenuSubPoiViewModel.
 * Each inflate and bind overload passes that layout id to ViewDataBinding, using DataBindingUtil's
 * default component unless a deprecated variant is given one. Assigning the view model is left to
 * a concrete subclass through the abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

public abstract class PremiumSubPoiHeaderBinding extends ViewDataBinding {

    public final LinearLayoutCompat layoutA;

    public final LinearLayoutCompat layoutB;

    public final LinearLayoutCompat layoutC;

    public final FrameLayout frameLayout;

    public final ReadMoreTextView readMoreTextView;

    public final AppCompatTextView titleText;

    @Bindable
    protected PremiumMenuSubPoiViewModel viewModel;

    protected PremiumSubPoiHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat layoutA, LinearLayoutCompat layoutB, LinearLayoutCompat layoutC, FrameLayout frameLayout, ReadMoreTextView readMoreTextView, AppCompatTextView titleText) {
        // The local field count is handed to ViewDataBinding unchanged; this class never reads it.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.frameLayout = frameLayout;
        this.readMoreTextView = readMoreTextView;
        this.titleText = titleText;
    }

    public static PremiumSubPoiHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumSubPoiHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component
    ) {
        // The type argument lets inflateInternal return this binding class directly, with the
        // given root used as parent and attached only when attachToRoot is true.
        return ViewDataBinding.<PremiumSubPoiHeaderBinding>inflateInternal(inflater, R.layout.premium_sub_poi_header, root, attachToRoot, component);
    }

    public static PremiumSubPoiHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumSubPoiHeaderBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passing a null parent with attachToRoot false leaves the inflated view detached for the
        // caller to place.
        return ViewDataBinding.<PremiumSubPoiHeaderBinding>inflateInternal(inflater, R.layout.premium_sub_poi_header, null, false, component);
    }

    public static PremiumSubPoiHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumSubPoiHeaderBinding bind(View view, Object component) {
        // The protected ViewDataBinding.bind returns the base type, so the result is cast to this
        // class.
        return (PremiumSubPoiHeaderBinding)bind(component, view, R.layout.premium_sub_poi_header);
    }

    public abstract void setViewModel(PremiumMenuSubPoiViewModel viewModel);

    public PremiumMenuSubPoiViewModel getViewModel() {
        // Returns null until something assigns the field.
        return viewModel;
    }
}
