/*
 * Data-binding class for the merchant offer detail fragment layout, holding final references to
 * its title, price, address, expiry and terms text views, its two web views and its spacer and
 * divider views, plus the bound view model. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_menu_merchant_offer_detail layout,
 * and the overloads without a component argument supply DataBindingUtil's default component.
 * setViewModel is abstract, so a concrete subclass performs the actual binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.viewModel.MenuMerchantOfferDetailViewModel;

public abstract class FragmentMenuMerchantOfferDetailBinding extends ViewDataBinding {
	public final TextView addressText;
	public final View bottomSpacer;
	public final View divider;
	public final WebView descriptionWebView;
	public final TextView expiryText;
	public final TextView priceText;
	public final View spacer;
	public final TextView termsText;
	public final TextView titleText;
	public final WebView termsWebView;
	
	/**
	 * Starts as null; the subclass's setViewModel is expected to assign it, and getViewModel reads
	 * it back.
	 */
	@Bindable
	protected MenuMerchantOfferDetailViewModel viewModel;
	
	/**
	 * Implemented by the concrete binding subclass; this class only declares the contract.
	 */
	public abstract void setViewModel(MenuMerchantOfferDetailViewModel viewModel);
	
	public MenuMerchantOfferDetailViewModel getViewModel() {
		return this.viewModel;
	}
	
	/**
	 * The views arrive already resolved from the inflated layout and are assigned once, so the
	 * fields never change for the life of the binding; rootViewCount goes to ViewDataBinding
	 * unchanged.
	 */
	protected FragmentMenuMerchantOfferDetailBinding(Object bindingComponent, View root, int rootViewCount, TextView titleText, View divider, TextView priceText, TextView addressText,
			WebView descriptionWebView, View spacer, TextView expiryText, TextView termsText, View bottomSpacer, WebView termsWebView) {
		super(bindingComponent, root, rootViewCount);
		this.titleText = titleText;
		this.divider = divider;
		this.priceText = priceText;
		this.addressText = addressText;
		this.descriptionWebView = descriptionWebView;
		this.spacer = spacer;
		this.expiryText = expiryText;
		this.termsText = termsText;
		this.bottomSpacer = bottomSpacer;
		this.termsWebView = termsWebView;
	}
	
	/**
	 * attachToParent decides whether the inflated root is added to viewGroup or only uses it for
	 * layout parameters.
	 */
	public static FragmentMenuMerchantOfferDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static FragmentMenuMerchantOfferDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
		return (FragmentMenuMerchantOfferDetailBinding) ViewDataBinding.inflateInternal(layoutInflater,
				com.norvitix.android.R.layout.fragment_menu_merchant_offer_detail, viewGroup, attachToParent, bindingComponent);
	}
	
	/**
	 * Inflates with no parent and no attachment, so the root gets no layout parameters from a
	 * container.
	 */
	public static FragmentMenuMerchantOfferDetailBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static FragmentMenuMerchantOfferDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
		return (FragmentMenuMerchantOfferDetailBinding) ViewDataBinding.inflateInternal(layoutInflater,
				com.norvitix.android.R.layout.fragment_menu_merchant_offer_detail, null, false, bindingComponent);
	}
	
	/**
	 * Binds a view tree that was already inflated from this same layout rather than inflating a
	 * new one.
	 */
	public static FragmentMenuMerchantOfferDetailBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@Deprecated
	public static FragmentMenuMerchantOfferDetailBinding bind(View view, Object bindingComponent) {
		return (FragmentMenuMerchantOfferDetailBinding) bind(bindingComponent, view, com.norvitix.android.R.layout.fragment_menu_merchant_offer_detail);
	}
}
