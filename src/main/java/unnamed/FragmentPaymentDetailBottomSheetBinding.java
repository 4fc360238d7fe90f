/*
 * Data binding class for the fragment_payment_detail_bottom_sheet layout. It holds final
 * references to the layout's views plus a bindable PaymentDetailViewModel, and leaves setViewModel
 * to a concrete subclass. The static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding, then stores each view argument in
 * its field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel;

public abstract class FragmentPaymentDetailBottomSheetBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout earnPointLayout;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ProgressBar progressBar;
    public final RecyclerView billingList;
    public final RecyclerView offerList;
    /**
     * Read by getViewModel; nothing here assigns it, so it stays null until a subclass's
     * setViewModel sets it.
     */
    @Bindable
    protected PaymentDetailViewModel viewModel;
    public final View discountSection;
    public final View view2;
    public final View view3;
    public final View view4;
    public final TextView textView;
    public final TextView textView2;
    public final TextView paymentRecordTitle;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView bookingTitle;

    public abstract void setViewModel(PaymentDetailViewModel viewModel);

    /**
     * Parameter order differs from field declaration order, and each argument maps to exactly one
     * field. For example textView9 goes to textView, view5 to discountSection and textView32 to
     * paymentRecordTitle, so callers must pass views in exactly this sequence.
     */
    protected FragmentPaymentDetailBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button3, TextView textView9, View view5, ConstraintLayout constraintLayout4, ProgressBar progressBar2, ConstraintLayout constraintLayout5, ImageView imageView3, TextView textView22, ImageView imageView22, ConstraintLayout constraintLayout6, TextView textView32, RecyclerView recyclerView4, RecyclerView recyclerView22, View view6, View view22, View view32, TextView textView42, TextView textView52, TextView textView62, TextView textView72, TextView textView82) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button3;
        this.textView = textView9;
        this.discountSection = view5;
        this.earnPointLayout = constraintLayout4;
        this.progressBar = progressBar2;
        this.container = constraintLayout5;
        this.imageView = imageView3;
        this.textView2 = textView22;
        this.imageView2 = imageView22;
        this.bottomBar = constraintLayout6;
        this.paymentRecordTitle = textView32;
        this.billingList = recyclerView4;
        this.offerList = recyclerView22;
        this.view2 = view6;
        this.view3 = view22;
        this.view4 = view32;
        this.textView4 = textView42;
        this.textView5 = textView52;
        this.textView6 = textView62;
        this.textView7 = textView72;
        this.bookingTitle = textView82;
    }

    public PaymentDetailViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; the default component is
     * supplied here.
     */
    public static FragmentPaymentDetailBottomSheetBinding inflate55(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate56(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentDetailBottomSheetBinding inflate56(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates to ViewDataBinding.inflateInternal with this layout's id and the given parent,
        // attach flag and component.
        return (FragmentPaymentDetailBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_payment_detail_bottom_sheet, root, attachToRoot, component);
    }

    public static FragmentPaymentDetailBottomSheetBinding inflate57(LayoutInflater inflater) {
        return inflate58(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentDetailBottomSheetBinding inflate58(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is not attached to any
        // view group.
        return (FragmentPaymentDetailBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_payment_detail_bottom_sheet, null, false, component);
    }

    public static FragmentPaymentDetailBottomSheetBinding bind55(View view5) {
        return bind54(view5, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentDetailBottomSheetBinding bind54(View view5, Object component) {
        // Binds an already inflated view instead of inflating one; the view must come from this
        // layout for the cast to hold.
        return (FragmentPaymentDetailBottomSheetBinding) bind(component, view5, com.norvitix.android.R.layout.fragment_payment_detail_bottom_sheet);
    }
}
