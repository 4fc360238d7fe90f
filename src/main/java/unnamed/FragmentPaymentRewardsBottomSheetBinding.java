/*
 * Abstract data-binding class for the fragment_payment_rewards_bottom_sheet layout. It exposes the
 * layout's views as final fields, plus a bindable view model whose setter a concrete subclass
 * supplies. Every inflate and bind overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin. That twin does the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

import com.norvitix.android.ui.activity.emenu.fragment.PaymentRewardsBottomSheetViewModel;

public abstract class FragmentPaymentRewardsBottomSheetBinding extends ViewDataBinding
{
    public final LinearLayout bottomSheetContainer;
    public final ImageView closeIcon;
    public final View divider;
    public final TextView footerView;
    public final LinearLayout rewardsLayout;
    public final RecyclerView rewardsList;
    public final TextView subtitleText;
    public final TextView titleText;
    @Bindable
    protected PaymentRewardsBottomSheetViewModel viewModel;
    
    /**
     * The third argument goes straight to ViewDataBinding; the view arguments arrive in a
     * different order from the fields, but each is stored under its matching name.
     */
    protected FragmentPaymentRewardsBottomSheetBinding(final Object o, final View view, final int n, final LinearLayout rewardsLayout, final ImageView closeIcon, final LinearLayout bottomSheetContainer, final TextView titleText, final RecyclerView rewardsList, final TextView subtitleText, final TextView footerView, final View divider) {
        super(o, view, n);
        this.rewardsLayout = rewardsLayout;
        this.closeIcon = closeIcon;
        this.bottomSheetContainer = bottomSheetContainer;
        this.titleText = titleText;
        this.rewardsList = rewardsList;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
        this.divider = divider;
    }
    
    public abstract void setViewModel(final PaymentRewardsBottomSheetViewModel p0);
    
    public PaymentRewardsBottomSheetViewModel getViewModel() {
        return this.viewModel;
    }
    
    /**
     * The boolean says whether the inflated root is attached to viewGroup, as with
     * LayoutInflater.inflate.
     */
    public static FragmentPaymentRewardsBottomSheetBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentPaymentRewardsBottomSheetBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_payment_rewards_bottom_sheet, viewGroup, b, o);
    }
    
    public static FragmentPaymentRewardsBottomSheetBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentPaymentRewardsBottomSheetBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent and no attachment, so no parent supplies layout parameters for
        // the root.
        return ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.fragment_payment_rewards_bottom_sheet, null, false, o);
    }
    
    public static FragmentPaymentRewardsBottomSheetBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FragmentPaymentRewardsBottomSheetBinding bind(final View view, final Object o) {
        // The cast relies on ViewDataBinding.bind returning the binding created for this layout
        // id.
        return (FragmentPaymentRewardsBottomSheetBinding)ViewDataBinding.bind(o, view, com.norvitix.android.R.layout.fragment_payment_rewards_bottom_sheet);
    }
}
