/*
 * Abstract data-binding class for the fragment_full_service_order_record layout. It holds final
 * references to that layout's views and two @Bindable variables: a FullServiceOrderRecordViewModel
 * and a SpannableStringBuilder for the summary. The static inflate and bind methods hand this
 * layout resource to ViewDataBinding and cast the result. Setting either variable goes through an
 * abstract setter that a concrete subclass implements.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.takeaway.orderhistory.viewmodel.FullServiceOrderRecordViewModel;

public abstract class FragmentFullServiceOrderRecordBinding extends ViewDataBinding {
    /**
     * The view model and summary span are read back by the getters below; both are null until a
     * setter assigns them.
     */
    @Bindable
    protected FullServiceOrderRecordViewModel viewModel;
    @Bindable
    protected SpannableStringBuilder summaryText;
    /**
     * These view references are fixed at construction and never reassigned, so code can hold on to
     * them for the lifetime of the binding.
     */
    public final LinearLayout emptyLayout;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView checkoutButton;
    public final TextView titleText;
    public final TextView summaryTextView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View recordButton;

    /**
     * Forwards the component, root view and local field count to ViewDataBinding, then stores the
     * views in parameter order; swapping two arguments of the same type would silently bind the
     * wrong view.
     */
    protected FragmentFullServiceOrderRecordBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout emptyLayout, Button actionButton, ConstraintLayout contentLayout, RecyclerView recyclerView, ProgressBar progressBar, TextView checkoutButton, TextView titleText, TextView summaryTextView, View recordButton) {
        super(bindingComponent, view, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.checkoutButton = checkoutButton;
        this.titleText = titleText;
        this.summaryTextView = summaryTextView;
        this.recordButton = recordButton;
    }

    /**
     * Returns the stored span itself, so changes a caller makes to it affect this field too.
     */
    public SpannableStringBuilder getSummaryText() {
        return this.summaryText;
    }

    public FullServiceOrderRecordViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component; attachToRoot controls whether the root
     * joins viewGroup.
     */
    public static FragmentFullServiceOrderRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFullServiceOrderRecordBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (FragmentFullServiceOrderRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_service_order_record, viewGroup, attachToRoot, component);
    }

    public static FragmentFullServiceOrderRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent, so a caller must add the root view to a hierarchy itself.
     */
    @Deprecated
    public static FragmentFullServiceOrderRecordBinding inflateWithComponent(LayoutInflater layoutInflater, Object component) {
        return (FragmentFullServiceOrderRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_full_service_order_record, null, false, component);
    }

    /**
     * Binds an existing view of this layout rather than creating new views.
     */
    public static FragmentFullServiceOrderRecordBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFullServiceOrderRecordBinding bindWithComponent(View view, Object component) {
        return (FragmentFullServiceOrderRecordBinding) bind(component, view, R.layout.fragment_full_service_order_record);
    }

    /**
     * Abstract; the concrete subclass decides how the span and view model reach the views.
     */
    public abstract void setSummaryText(SpannableStringBuilder summaryText);

    public abstract void setViewModel(FullServiceOrderRecordViewModel viewModel);
}
