/*
 * Holds the two text views of the item_category_top_voting_header layout and the
 * VotingUiModel.VotingCategoryTopTitleUI value bound to them. It also offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * which does the work through inflateInternal or bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryTopVotingHeaderBinding extends ViewDataBinding {

	public final AppCompatTextView firstText;

	public final AppCompatTextView secondText;

	/**
	 * Backs getViewModel; setViewModel is abstract, so the concrete subclass decides how a new
	 * value is stored and applied to the views.
	 */
	@Bindable
	protected VotingUiModel.VotingCategoryTopTitleUI viewModel;

	protected ItemCategoryTopVotingHeaderBinding(final Object _bindingComponent, final View _root,
			final int _localFieldCount, final AppCompatTextView firstText,
			final AppCompatTextView secondText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public abstract void setViewModel(VotingUiModel.VotingCategoryTopTitleUI viewModel);

	public VotingUiModel.VotingCategoryTopTitleUI getViewModel() {
		return viewModel;
	}

	public static ItemCategoryTopVotingHeaderBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCategoryTopVotingHeaderBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot,
			final Object bindingComponent) {
		// The layout id is fixed here, so the caller supplies only the parent and the attach
		// choice.
		return ViewDataBinding.<ItemCategoryTopVotingHeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_category_top_voting_header, root, attachToRoot, bindingComponent);
	}

	public static ItemCategoryTopVotingHeaderBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCategoryTopVotingHeaderBinding inflate(final LayoutInflater inflater,
			final Object bindingComponent) {
		// Passes a null parent and false for attachToRoot, so the inflated root is returned
		// without being attached anywhere.
		return ViewDataBinding.<ItemCategoryTopVotingHeaderBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_category_top_voting_header, null, false, bindingComponent);
	}

	public static ItemCategoryTopVotingHeaderBinding bind(final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ItemCategoryTopVotingHeaderBinding bind(final View view,
			final Object bindingComponent) {
		// The cast relies on the view coming from item_category_top_voting_header, the layout id
		// handed to bind.
		return (ItemCategoryTopVotingHeaderBinding)bind(bindingComponent, view, com.norvitix.android.R.layout.item_category_top_voting_header);
	}
}
