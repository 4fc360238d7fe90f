/*
 * Data-binding class for the booking_standing_slider_item layout, which holds that layout's single
 * WebView. The static inflate methods build a new view tree from the layout, and the bind methods
 * wrap a view that already exists. The overloads that take no binding component pass
 * DataBindingUtil's default component to the deprecated overloads, and those overloads do the
 * work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BookingStandingSliderItemBinding extends ViewDataBinding {

	/**
	 * Subclasses pass in the WebView found in the layout. It is stored once and exposed through
	 * the final webView field.
	 */
	protected BookingStandingSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.webView = webView;
	}

	@NonNull
	public static BookingStandingSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static BookingStandingSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast is needed because inflateInternal returns the general ViewDataBinding type.
		return (BookingStandingSliderItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.booking_standing_slider_item, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static BookingStandingSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static BookingStandingSliderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// The view is inflated with a null parent and is never attached, so the new root gets no
		// layout parameters from a container.
		return (BookingStandingSliderItemBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.booking_standing_slider_item, null, false, bindingComponent);
	}

	@NonNull
	public static BookingStandingSliderItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static BookingStandingSliderItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (BookingStandingSliderItemBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.booking_standing_slider_item);
	}

	public final WebView webView;

}
