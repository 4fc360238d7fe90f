/*
 * Declares the typed binding for the fragment_popup_payment_methods layout: public final fields
 * expose the layout's views, and a protected bindable field holds the PaymentMethodsViewModel. The
 * static inflate, inflateUnattached and bindView entry points each forward to their deprecated
 * WithComponent twin, passing DataBindingUtil's default component. Those twins hand the work to
 * the data binding library, which inflates or maps the layout and returns a concrete subclass cast
 * to this type. A subclass must implement setViewModel and supply every view reference through the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

/**
 * Data binding base class for the fragment_popup_payment_methods layout.
 */
public abstract class FragmentPopupPaymentMethodsBinding extends ViewDataBinding {
    // views

    public final RelativeLayout headerLayout;

    /**
     * The subclass sets this view's text from the view model's title and hides it with GONE while
     * that title is null.
     */
    public final TextView titleText;

    public final InfiniteCirclePageIndicator pageIndicator;

    /**
     * The subclass sets only this view's visibility, from the integer the view model's status
     * visibility LiveData holds.
     */
    public final TextView subtitleText;

    public final TextView closeText;

    /**
     * The subclass shows this layout only while the view model's selected LiveData holds true.
     */
    public final RelativeLayout contentLayout;

    public final ImageView iconImage;

    /**
     * The subclass hides this list while the view model's enabled LiveData holds true.
     */
    public final RecyclerView methodsList;

    public final RecyclerView cardsList;

    public final RMSSr2HeadViewPager adViewPager;

    public final RecyclerView recyclerView;

    public final RecyclerView tagsRecyclerView;

    public final FrameLayout adContainer;

    // variables

    @Bindable
    protected PaymentMethodsViewModel mViewModel;

    /**
     * Sets the {@link PaymentMethodsViewModel} bound to the layout.
     * @param viewModel the PaymentMethodsViewModel to set
     */
    public abstract void setViewModel(PaymentMethodsViewModel viewModel);

    /**
     * Returns the bound {@link PaymentMethodsViewModel}.
     * @return the bound PaymentMethodsViewModel
     */
    public PaymentMethodsViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, or null if it has never been called,
        // because the shown subclass writes this field only in setViewModel.
        return mViewModel;
    }

    // methods

    /**
     * Use the bind or inflate methods below instead of instantiating this class directly.
     * @param bindingComponent the Data Binding Component
     * @param root the view at the root of the layout
     * @param localFieldCount the number of expression variables
     */
    protected FragmentPopupPaymentMethodsBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout headerLayout, TextView titleText, InfiniteCirclePageIndicator pageIndicator, TextView subtitleText, TextView closeText, RelativeLayout contentLayout, ImageView iconImage, RecyclerView methodsList, RecyclerView cardsList, RMSSr2HeadViewPager adViewPager, RecyclerView recyclerView, RecyclerView tagsRecyclerView, FrameLayout adContainer) {
        // localFieldCount sizes the library's table of observed fields; the subclass passes 4, one
        // per LiveData it watches, and its onFieldChange handles slots 0 to 3.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.pageIndicator = pageIndicator;
        this.subtitleText = subtitleText;
        this.closeText = closeText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.methodsList = methodsList;
        this.cardsList = cardsList;
        this.adViewPager = adViewPager;
        this.recyclerView = recyclerView;
        this.tagsRecyclerView = tagsRecyclerView;
        this.adContainer = adContainer;
    }

    /**
     * Inflates the view and binds the layout.
     */
    public static FragmentPopupPaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // parameters. The component is whatever DataBindingUtil.setDefaultComponent installed,
        // which may be null.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopupPaymentMethodsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because the library maps this layout id to the concrete subclass of this
        // binding.
        return (FragmentPopupPaymentMethodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_payment_methods, root, attachToRoot, bindingComponent);
    }
    public static FragmentPopupPaymentMethodsBinding inflateUnattached(LayoutInflater inflater) {
        return inflateUnattachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopupPaymentMethodsBinding inflateUnattachedWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root view detached, and its layout_
        // attributes are not turned into LayoutParams until it is added to a parent.
        return (FragmentPopupPaymentMethodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_payment_methods, null, false, bindingComponent);
    }
    public static FragmentPopupPaymentMethodsBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPopupPaymentMethodsBinding bindViewWithComponent(View view, Object bindingComponent) {
        // bind maps an already inflated view tree instead of inflating one, so view must be the
        // root of a fragment_popup_payment_methods layout.
        return (FragmentPopupPaymentMethodsBinding) bind(bindingComponent, view, R.layout.fragment_popup_payment_methods);
    }
}
