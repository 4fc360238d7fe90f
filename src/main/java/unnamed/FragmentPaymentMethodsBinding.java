/*
 * Gives typed access to the views of the checkout payment-methods layout and the static entry
 * points that create or attach such a binding. Each inflate or bind overload without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin,
 * which calls into ViewDataBinding. The constructor stores one final reference per view it is
 * handed, and it looks one more view up by id on the root. The view model sits in a protected
 * @Bindable field that only the abstract setViewModel writes, so getViewModel returns null until a
 * subclass stores one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

/**
 * Abstract because setViewModel and the change tracking are supplied by a subclass; callers get an
 * instance only through inflate or bind.
 */
public abstract class FragmentPaymentMethodsBinding extends ViewDataBinding {
	@Bindable
	protected PaymentMethodsViewModel viewModel;

	/**
	 * Every public view field is final and assigned once in the constructor from the argument of
	 * the same name, so a field is only as non-null as the view that was passed for it.
	 */
	public final LinearLayout actionLayout;

	public final TextView amountText;

	public final FrameLayout bannerContainer;

	public final RelativeLayout bottomLayout;

	public final RecyclerView recyclerView;

	public final TextView cardTitleText;

	public final LinearLayout contentLayout;

	public final View bottomDivider;

	public final Button confirmButton;

	public final View footerDivider;

	public final ConstraintLayout headerLayout;

	public final RelativeLayout infoContainer;

	public final View headerDivider;

	public final View sectionDivider;

	public final TextView labelText;

	public final InfiniteCirclePageIndicator pageIndicator;

	public final ImageView iconImage;

	public final NorviTixToolBar toolbar;

	public final TextView noteText;

	public final ConstraintLayout summaryLayout;

	public final View topDivider;

	public final TextView priceText;

	public final FrameLayout progressContainer;

	public final RelativeLayout promotionContainer;

	public final ConstraintLayout rootLayout;

	public final TextView statusText;

	public final TextView subtitleText;

	public final TextView titleText;

	public final RelativeLayout totalContainer;

	public final ImageView arrowIcon;

	public final FrameLayout loadingContainer;

	public final NestedScrollView scrollView;

	public final View toolbarShadow;

	public final TextView totalLabelText;

	public final TextView totalText;

	public final FrameLayout sheetContainer;

	public final LinearLayout buttonContainer;

	public final RMSSr2HeadViewPager viewPager;

	/** The icon at the end of the promotion label's row (PaymentMethodsFragment sets its end margin). */
	public final View endIconView;

	/**
	 * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
	 * the view arguments are matched by position, so a subclass must pass them in exactly this
	 * order.
	 */
	protected FragmentPaymentMethodsBinding(Object _bindingComponent,
			View _root,
			int _localFieldCount,
			LinearLayout actionLayout,
			TextView amountText,
			FrameLayout bannerContainer,
			RelativeLayout bottomLayout,
			RecyclerView recyclerView,
			TextView cardTitleText,
			LinearLayout contentLayout,
			View bottomDivider,
			Button confirmButton,
			View footerDivider,
			ConstraintLayout headerLayout,
			RelativeLayout infoContainer,
			View headerDivider,
			View sectionDivider,
			TextView labelText,
			InfiniteCirclePageIndicator pageIndicator,
			ImageView iconImage,
			NorviTixToolBar toolbar,
			TextView noteText,
			ConstraintLayout summaryLayout,
			View topDivider,
			TextView priceText,
			FrameLayout progressContainer,
			RelativeLayout promotionContainer,
			ConstraintLayout rootLayout,
			TextView statusText,
			TextView subtitleText,
			TextView titleText,
			RelativeLayout totalContainer,
			ImageView arrowIcon,
			FrameLayout loadingContainer,
			NestedScrollView scrollView,
			View toolbarShadow,
			TextView totalLabelText,
			TextView totalText,
			FrameLayout sheetContainer,
			LinearLayout buttonContainer,
			RMSSr2HeadViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionLayout = actionLayout;
		this.amountText = amountText;
		this.bannerContainer = bannerContainer;
		this.bottomLayout = bottomLayout;
		this.recyclerView = recyclerView;
		this.cardTitleText = cardTitleText;
		this.contentLayout = contentLayout;
		this.bottomDivider = bottomDivider;
		this.confirmButton = confirmButton;
		this.footerDivider = footerDivider;
		this.headerLayout = headerLayout;
		this.infoContainer = infoContainer;
		this.headerDivider = headerDivider;
		this.sectionDivider = sectionDivider;
		this.labelText = labelText;
		this.pageIndicator = pageIndicator;
		this.iconImage = iconImage;
		this.toolbar = toolbar;
		this.noteText = noteText;
		this.summaryLayout = summaryLayout;
		this.topDivider = topDivider;
		this.priceText = priceText;
		this.progressContainer = progressContainer;
		this.promotionContainer = promotionContainer;
		this.rootLayout = rootLayout;
		this.statusText = statusText;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.totalContainer = totalContainer;
		this.arrowIcon = arrowIcon;
		this.loadingContainer = loadingContainer;
		this.scrollView = scrollView;
		this.toolbarShadow = toolbarShadow;
		this.totalLabelText = totalLabelText;
		this.totalText = totalText;
		this.sheetContainer = sheetContainer;
		this.buttonContainer = buttonContainer;
		this.viewPager = viewPager;
		// This view is not passed in but searched for by id on the root; findViewById scans the
		// whole subtree and yields null when no view carries that id, so code that uses
		// endIconView must allow for null.
		this.endIconView = _root.findViewById(com.norvitix.android.R.id.end_icon);
	}

	/**
	 * A subclass must store the model into viewModel here and schedule a rebind; getViewModel only
	 * reads that field and does no work of its own.
	 */
	public abstract void setViewModel(PaymentMethodsViewModel viewModel);

	public PaymentMethodsViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Uses the default component; the tree is inflated without a parent and is not attached to
	 * anything, so the caller must add the returned root view itself.
	 */
	public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
			Object _bindingComponent) {
		// With a null parent and attachToRoot false, LayoutInflater applies no parent layout
		// parameters to the inflated root.
		return (FragmentPaymentMethodsBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_checkout_payment_methods, null, false, _bindingComponent);
	}

	/**
	 * With attachToRoot true the inflated tree is added to root; with false, root only supplies
	 * layout parameters for the new root view.
	 */
	public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
		return (FragmentPaymentMethodsBinding)ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_checkout_payment_methods, root, attachToRoot, _bindingComponent);
	}

	/**
	 * The view must be the root of an already inflated fragment_checkout_payment_methods tree; the
	 * default component is used.
	 */
	public static FragmentPaymentMethodsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentPaymentMethodsBinding bind(View view,
			Object _bindingComponent) {
		// The cast throws ClassCastException if the returned binding is not a
		// FragmentPaymentMethodsBinding.
		return (FragmentPaymentMethodsBinding)bind(_bindingComponent, view, com.norvitix.android.R.layout.fragment_checkout_payment_methods);
	}
}
