/*
 * Ties the fragment_payment_detail layout to a PaymentDetailViewModel through Android data
 * binding. An instance keeps final references to the layout's views, plus one nested binding, and
 * holds the model in a bindable field. Instances come only from the static factories: the inflate
 * overloads build a new view tree, while bindView attaches to a tree that already exists. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.profile.payment.viewmodel.PaymentDetailViewModel;

public abstract class FragmentPaymentDetailBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout contentContainer;
    public final View divider;
    public final ImageView iconView;
    public final ImageView arrowIcon;
    /**
     * Unlike the other view fields, this one is a nested binding for an included layout, so its
     * child views are reached through its own fields rather than found directly.
     */
    public final MembershipPointsLayoutBinding loadingView;
    public final ImageView closeIcon;
    public final LinearLayout bottomContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView titleText;
    public final RecyclerView itemsRecyclerView;
    public final RecyclerView historyRecyclerView;
    public final NestedScrollView scrollView;
    public final LinearLayout summaryContainer;
    public final TextView dateText;
    public final TextView amountText;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView statusText;
    public final TextView pointsText;
    public final TextView valueText;
    public final TextView valueLabel;
    public final TextView feeText;
    public final TextView feeLabel;
    public final TextView totalText;
    public final TextView totalLabel;
    public final TextView balanceText;
    public final TextView balanceLabel;
    public final TextView noteText;
    public final TextView dateLabel;
    public final TextView hintText;
    /**
     * Typed as AppCompatTextView rather than TextView, so callers can use AppCompat-specific text
     * APIs on it without casting.
     */
    public final AppCompatTextView errorText;
    public final ConstraintLayout rootLayout;

    public final FrameLayout paymentInfoLayout;

    public final FrameLayout rootContainer;

    public final ImageView paymentGatewayIcon;

    public final View promotionBanner;

    public final RecyclerView linkedOrderList;

    public final RecyclerView associatedTransactionList;








    @Bindable
    protected PaymentDetailViewModel viewModel;

    /**
     * The data binding framework calls this constructor with views located in the inflated layout.
     * Because many parameters share a type, a call site that swaps two arguments still compiles
     * but wires the wrong views. fieldCount tells ViewDataBinding how many observable fields to
     * track.
     */
    protected FragmentPaymentDetailBinding(Object component, View root, int fieldCount,
            Button primaryButton, Button secondaryButton, LinearLayout contentContainer,
            View divider, ImageView iconView, ImageView arrowIcon,
            MembershipPointsLayoutBinding loadingView, ImageView closeIcon, LinearLayout bottomContainer,
            SwipeRefreshLayout swipeRefreshLayout, TextView titleText,
            RecyclerView itemsRecyclerView, RecyclerView historyRecyclerView,
            NestedScrollView scrollView, LinearLayout summaryContainer, TextView dateText,
            TextView amountText, View topDivider, View bottomDivider, TextView statusText,
            TextView pointsText, TextView valueText, TextView valueLabel, TextView feeText,
            TextView feeLabel, TextView totalText, TextView totalLabel,
            TextView balanceText, TextView balanceLabel, TextView noteText, TextView dateLabel,
            TextView hintText, AppCompatTextView errorText, ConstraintLayout rootLayout, FrameLayout paymentInfoLayout, FrameLayout rootContainer, ImageView paymentGatewayIcon, View promotionBanner, RecyclerView linkedOrderList, RecyclerView associatedTransactionList) {
        // The base class must be set up with the component and root before any field is assigned,
        // and Java requires super to come first anyway.
        super(component, root, fieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.loadingView = loadingView;
        this.closeIcon = closeIcon;
        this.bottomContainer = bottomContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.itemsRecyclerView = itemsRecyclerView;
        this.historyRecyclerView = historyRecyclerView;
        this.scrollView = scrollView;
        this.summaryContainer = summaryContainer;
        this.dateText = dateText;
        this.amountText = amountText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.statusText = statusText;
        this.pointsText = pointsText;
        this.valueText = valueText;
        this.valueLabel = valueLabel;
        this.feeText = feeText;
        this.feeLabel = feeLabel;
        this.totalText = totalText;
        this.totalLabel = totalLabel;
        this.balanceText = balanceText;
        this.balanceLabel = balanceLabel;
        this.noteText = noteText;
        this.dateLabel = dateLabel;
        this.hintText = hintText;
        this.errorText = errorText;
        this.rootLayout = rootLayout;
        this.paymentInfoLayout = paymentInfoLayout;
        this.rootContainer = rootContainer;
        this.paymentGatewayIcon = paymentGatewayIcon;
        this.promotionBanner = promotionBanner;
        this.linkedOrderList = linkedOrderList;
        this.associatedTransactionList = associatedTransactionList;
    }

    /**
     * Subclasses decide how the model is stored and when views are refreshed. getViewModel only
     * reads the protected field, so a subclass that never assigns it leaves getViewModel returning
     * null.
     */
    public abstract void setViewModel(PaymentDetailViewModel viewModel);

    public PaymentDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Following LayoutInflater rules, when attachToRoot is false the root only supplies layout
     * parameters and the returned tree is not added to it.
     */
    public static FragmentPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast assumes this layout id maps to a FragmentPaymentDetailBinding; any other binding class
        // throws ClassCastException.
        return (FragmentPaymentDetailBinding) ViewDataBinding.inflateInternal(inflater,
                com.norvitix.android.R.layout.fragment_payment_detail, root, attachToRoot, component);
    }

    /**
     * With no parent, the tree is inflated with a null root and is not attached, so the root
     * element's layout parameters are not resolved against any container.
     */
    public static FragmentPaymentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the same layout id and the same cast as the other deprecated inflate, but always passes
     * a null parent and false for attaching.
     */
    @Deprecated
    public static FragmentPaymentDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentPaymentDetailBinding) ViewDataBinding.inflateInternal(inflater,
                com.norvitix.android.R.layout.fragment_payment_detail, null, false, component);
    }

    /**
     * For a view that was inflated elsewhere, for example by a fragment, rather than through these
     * factories. It must be the root of this layout.
     */
    public static FragmentPaymentDetailBinding bindView(View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentDetailBinding bindView(View view, Object component) {
        // bind returns the general ViewDataBinding type. The cast holds only if the view was
        // inflated from fragment_payment_detail, as in the inflate overloads.
        return (FragmentPaymentDetailBinding) bind(component, view, com.norvitix.android.R.layout.fragment_payment_detail);
    }
}
