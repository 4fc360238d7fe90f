/*
 * Data-binding class for the fragment_aia_binding_succes_half_page layout that holds four of its
 * views and a bindable view model. Every inflate and bind factory ends in a ViewDataBinding call
 * with that layout id, and the variants without a component pass
 * DataBindingUtil.getDefaultComponent(). The abstract setViewModel is left to a subclass, which
 * assigns the protected viewModel field that getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.AIABindingSuccessViewModel;

public abstract class FragmentAiaBindingSuccesHalfPageBinding extends ViewDataBinding {
	public final ImageView image;
	public final TextView title;
	public final TextView subtitle;
	public final Button button;

	/**
	 * Read by getViewModel; the abstract setViewModel is where a subclass assigns it.
	 */
	@Bindable protected AIABindingSuccessViewModel viewModel;

	/**
	 * The view references are fixed here and never reassigned, so they stay valid for the life of
	 * this binding.
	 */
	protected FragmentAiaBindingSuccesHalfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
																 ImageView image, TextView title, TextView subtitle, Button button) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
		this.button = button;
	}

	public abstract void setViewModel(AIABindingSuccessViewModel viewModel);

	public AIABindingSuccessViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * Uses the default component and delegates to the deprecated overload below.
	 */
	public static FragmentAiaBindingSuccesHalfPageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentAiaBindingSuccesHalfPageBinding inflate(LayoutInflater inflater, Object component) {
		// The parent is null and attachToRoot is false, so the inflated root has no parent.
		return (FragmentAiaBindingSuccesHalfPageBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_aia_binding_succes_half_page, null, false, component);
	}

	/**
	 * Lets the caller pick the parent and whether the root is attached to it.
	 */
	public static FragmentAiaBindingSuccesHalfPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentAiaBindingSuccesHalfPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (FragmentAiaBindingSuccesHalfPageBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.fragment_aia_binding_succes_half_page, root, attachToRoot, component);
	}

	public static FragmentAiaBindingSuccesHalfPageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentAiaBindingSuccesHalfPageBinding bind(View view, Object component) {
		// Binds an existing view to the layout id; the cast assumes the view was inflated from
		// this layout.
		return (FragmentAiaBindingSuccesHalfPageBinding) bind(component, view, com.norvitix.android.R.layout.fragment_aia_binding_succes_half_page);
	}
}
