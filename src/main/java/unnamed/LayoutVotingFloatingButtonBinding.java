/*
 * Abstract base for the voting floating button binding. It holds two non-null ImageViews,
 * iconImage and clickArea. Its static factories inflate or bind
 * R.layout.layout_voting_floating_button. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or bind and cast the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for layout_voting_floating_button, exposing its icon image and the close (click area) image.
 */
public abstract class LayoutVotingFloatingButtonBinding extends ViewDataBinding {
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final ImageView clickArea;
	/**
	 * Subclasses pass in views already found in the inflated tree; localFieldCount goes to
	 * ViewDataBinding unchanged.
	 */
	protected LayoutVotingFloatingButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ImageView clickArea) {
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		this.clickArea = clickArea;
	}

	public static LayoutVotingFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutVotingFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (LayoutVotingFloatingButtonBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_voting_floating_button, root, attachToRoot, bindingComponent);
	}

	public static LayoutVotingFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutVotingFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// With no parent, the view is inflated detached: a null root and attachToRoot false.
		return (LayoutVotingFloatingButtonBinding) ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.layout_voting_floating_button, null, false, bindingComponent);
	}

	public static LayoutVotingFloatingButtonBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutVotingFloatingButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds an already inflated view instead of inflating a new one.
		return (LayoutVotingFloatingButtonBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.layout_voting_floating_button);
	}
}
