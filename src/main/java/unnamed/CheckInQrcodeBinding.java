/*
 * Declares the data binding for the check_in_qrcode layout: it exposes the QR image, title text,
 * card and logo image views and holds a CheckInViewModel that the implementation applies to them.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads inflate or bind against check_in_qrcode and cast
 * the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.CheckInViewModel;

public abstract class CheckInQrcodeBinding extends ViewDataBinding {
	public final AppCompatImageView qrCodeImage;
	public final AppCompatTextView titleText;
	public final CardView cardView;
	public final AppCompatImageView logoImage;
	/**
	 * Bindable so that setting it can notify property observers; implementations write it in
	 * setViewModel.
	 */
	@Bindable
	protected CheckInViewModel viewModel;

	protected CheckInQrcodeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView qrCodeImage, AppCompatTextView titleText, CardView cardView, AppCompatImageView logoImage) {
		super(bindingComponent, root, localFieldCount);
		this.qrCodeImage = qrCodeImage;
		this.titleText = titleText;
		this.cardView = cardView;
		this.logoImage = logoImage;
	}

	/**
	 * Implementations store the model and schedule a rebind, so the views change on the next
	 * executeBindings and not at once.
	 */
	public abstract void setViewModel(CheckInViewModel viewModel);

	public CheckInViewModel getViewModel() {
		return this.viewModel;
	}

	public static CheckInQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CheckInQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
		return (CheckInQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.check_in_qrcode, parent, attachToParent, component);
	}

	public static CheckInQrcodeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CheckInQrcodeBinding inflate(LayoutInflater inflater, Object component) {
		// Inflates with no parent and without attaching, so the caller must add the root view
		// itself.
		return (CheckInQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.check_in_qrcode, null, false, component);
	}

	public static CheckInQrcodeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CheckInQrcodeBinding bind(View view, Object component) {
		return (CheckInQrcodeBinding) bind(component, view, R.layout.check_in_qrcode);
	}
}
