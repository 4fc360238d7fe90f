/*
 * Binds a filter-bar item whose LinearLayout container holds four included layouts (plain,
 * for-offer, or-pay, or-pay-for-offer) and shows one of them, chosen by two LiveData booleans of a
 * TakeawayListFilterIconViewModel: getLargeIcon() and isHighlighted(). The setter and the LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, re-registers the LiveData it reads, and sets the four visibilities and the
 * container tag. It also passes the same view model to each included binding and finally runs
 * their bindings. Lifecycle owner, invalidation and pending-binding checks are forwarded to all
 * four children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel;

public class LayoutThemeListFilterItemComplexBindingImpl extends LayoutThemeListFilterItemComplexBinding {
	/**
	 * Describes the four layouts included into the root view (slot 0) and the binding slots 1–4
	 * they fill, in the same order the constructor casts them.
	 */
	private static final IncludedLayouts sIncludes;
	/**
	 * Null because no view here is looked up by id; every bound view comes from a tag or an
	 * include.
	 */
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LayoutOrPayThemeListFilterItemBinding layoutOrPayThemeListFilterItem;
	@NonNull
	private final LayoutOrPayThemeListFilterItemForOfferBinding layoutOrPayThemeListFilterItemForOffer;
	@NonNull
	private final LayoutThemeListFilterItemBinding layoutThemeListFilterItem;
	@NonNull
	private final LayoutThemeListFilterItemForOfferBinding layoutThemeListFilterItemForOffer;
	/**
	 * Bits of what must be rebound: 0x1 largeIcon LiveData, 0x2 filterOption LiveData, 0x4
	 * highlighted LiveData, 0x8 viewModel, 0x10 full invalidation. The all-ones start value is
	 * replaced by 0x10 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = new IncludedLayouts(5);
		sIncludes.setIncludes(0, new String[]{"layout_theme_list_filter_item", "layout_theme_list_filter_item_for_offer", "layout_or_pay_theme_list_filter_item", "layout_or_pay_theme_list_filter_item_for_offer"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.layout_theme_list_filter_item, R.layout.layout_theme_list_filter_item_for_offer, R.layout.layout_or_pay_theme_list_filter_item, R.layout.layout_or_pay_theme_list_filter_item_for_offer});
		sViewsWithIds = null;
	}

	public LayoutThemeListFilterItemComplexBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// mapBindings fills a five-slot array: slot 0 is the root LinearLayout and slots 1–4 are
		// the included bindings.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private LayoutThemeListFilterItemComplexBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
		// The 3 is the number of LiveData slots this binding registers, matching cases 0–2 in
		// onFieldChange.
		super(bindingComponent, root, 3, (LinearLayout) bindings[0]);
		// Clears the tag used to locate the root, so that afterwards the tag only holds the
		// selected FilterBarOptionModel.
		this.container.setTag((Object) null);
		this.layoutThemeListFilterItem = (LayoutThemeListFilterItemBinding) bindings[1];
		// Links each included binding to this one as its container, so their rebinds are driven
		// from here.
		this.setContainedBinding(this.layoutThemeListFilterItem);
		this.layoutThemeListFilterItemForOffer = (LayoutThemeListFilterItemForOfferBinding) bindings[2];
		this.setContainedBinding(this.layoutThemeListFilterItemForOffer);
		this.layoutOrPayThemeListFilterItem = (LayoutOrPayThemeListFilterItemBinding) bindings[3];
		this.setContainedBinding(this.layoutOrPayThemeListFilterItem);
		this.layoutOrPayThemeListFilterItemForOffer = (LayoutOrPayThemeListFilterItemForOfferBinding) bindings[4];
		this.setContainedBinding(this.layoutOrPayThemeListFilterItemForOffer);
		this.setRootTag(root);
		// Marks everything dirty so the first pass binds all values, even while the view model is
		// still null.
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Plain assignment is enough because 0x10 alone matches every view-model mask tested
			// in executeBindings.
			this.mDirtyFlags = 16L;
		}
		this.layoutThemeListFilterItem.invalidateAll();
		this.layoutThemeListFilterItemForOffer.invalidateAll();
		this.layoutOrPayThemeListFilterItem.invalidateAll();
		this.layoutOrPayThemeListFilterItemForOffer.invalidateAll();
		// The children are invalidated first, so the one rebind scheduled here also refreshes them
		// through executeBindingsOn.
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Own flags are checked under the lock; the children are asked afterwards, outside it, and
		// any one of them with pending work makes the answer true.
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		if (this.layoutThemeListFilterItem.hasPendingBindings()) {
			return true;
		}
		if (this.layoutThemeListFilterItemForOffer.hasPendingBindings()) {
			return true;
		}
		if (this.layoutOrPayThemeListFilterItem.hasPendingBindings()) {
			return true;
		}
		if (this.layoutOrPayThemeListFilterItemForOffer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		boolean variableSet = true;
		// 359 is the variable id this binding maps to its view model, the same id setViewModel
		// announces; any other id leaves state untouched and returns false.
		if (359 == variableId) {
			this.setViewModel((TakeawayListFilterIconViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable final TakeawayListFilterIconViewModel viewModel) {
		// Only the flag update is synchronized, not the field write. Bit 0x8 makes executeBindings
		// re-read all three LiveData and pass the model on to the children.
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(359);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.layoutThemeListFilterItem.setLifecycleOwner(lifecycleOwner);
		this.layoutThemeListFilterItemForOffer.setLifecycleOwner(lifecycleOwner);
		this.layoutOrPayThemeListFilterItem.setLifecycleOwner(lifecycleOwner);
		this.layoutOrPayThemeListFilterItemForOffer.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration: 0 largeIcon, 1
		// filterOption, 2 highlighted. Returning true requests a rebind, and unknown slots return
		// false.
		switch (localFieldId) {
			case 0: {
				return this.onChangeViewModelIsSelected((MutableLiveData<Boolean>) object, fieldId);
			}
			case 1: {
				return this.onChangeViewModelSelectedOption((MutableLiveData<FilterBarOptionModel>) object, fieldId);
			}
			case 2: {
				return this.onChangeViewModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	private boolean onChangeViewModelIsSelected(final MutableLiveData<Boolean> viewModelIsSelected, final int fieldId) {
		// LiveData observers report fieldId 0, so any change of that LiveData sets the 0x1 bit.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelSelectedOption(final MutableLiveData<FilterBarOptionModel> viewModelSelectedOption, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModelIsEnabled(final MutableLiveData<Boolean> viewModelIsEnabled, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Flags are copied and cleared together under the lock, so a change that arrives
			// during binding sets fresh bits and causes another pass.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		
		TakeawayListFilterIconViewModel viewModel = this.viewModel;
		boolean viewModelIsSelected = false;
		boolean viewModelIsNotSelected = false;
		int viewModelIsNotSelectedViewLayoutThemeListFilterItemForOffer = 0;
		int viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItem = 0;
		FilterBarOptionModel selectedOption = null;
		boolean viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer = false;
		boolean viewModelIsNotEnabled = false;
		int viewModelIsNotSelectedViewLayoutThemeListFilterItem = 0;
		int layoutThemeListFilterItemVisibility = 0;
		// 0x1d covers largeIcon, highlighted, viewModel and full invalidation, which are the
		// inputs that decide visibility; 0x1a below covers the inputs of the container tag.
		if ((dirtyFlags & 0x1fL) != 0L) {
			if ((dirtyFlags & 0x1dL) != 0L) {
				MutableLiveData<Boolean> isSelected = null;
				if (viewModel != null) {
					// The wide (offer) icon flag, which FilterIconTarget sets once the icon has
					// loaded, picks the for-offer variants.
					isSelected = viewModel.getLargeIcon();
				}
				// Re-registering slot 0 moves the observer to the current model's LiveData, or
				// drops it when there is none, so slot 0 in onFieldChange tracks the right object.
				this.updateLiveDataRegistration(0, isSelected);
				// A null LiveData or a null value unboxes to false, so with no model the non-large
				// layouts are chosen.
				final boolean safeUnbox = ViewDataBinding.safeUnbox((Boolean) ((isSelected != null) ? isSelected.getValue() : null));
				if (dirtyFlags != 0L) {
					// Adds derived bits to the local copy only. 0x44100 (large) and 0x22080 (not
					// large) both hit the 0x54080 mask below, so highlighted is always read here,
					// and only the large case carries 0x40000, which enables the negation.
					dirtyFlags = (dirtyFlags | (safeUnbox ? 278784L : 139392L));
				}
				viewModelIsSelected = safeUnbox;
				viewModelIsNotSelected = !safeUnbox;
				if ((dirtyFlags & 0x1dL) != 0L) {
					dirtyFlags = (dirtyFlags | (viewModelIsNotSelected ? 65536L : 32768L));
				}
			}
			if ((dirtyFlags & 0x1aL) != 0L) {
				MutableLiveData<FilterBarOptionModel> selectedOption2 = null;
				if (viewModel != null) {
					selectedOption2 = viewModel.getFilterOption();
				}
				this.updateLiveDataRegistration(1, selectedOption2);
				if (selectedOption2 != null) {
					selectedOption = selectedOption2.getValue();
				}
			}
		}
		// Runs whenever the visibility block runs, because the bits added above always match this
		// mask; isHighlighted() is registered in slot 2.
		if ((dirtyFlags & 0x54080L) != 0L) {
			MutableLiveData<Boolean> isEnabled = null;
			if (viewModel != null) {
				isEnabled = viewModel.isHighlighted();
			}
			this.updateLiveDataRegistration(2, isEnabled);
			viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer = ViewDataBinding.safeUnbox((Boolean) ((isEnabled != null) ? isEnabled.getValue() : null));
			// The negated value is only computed when large is true, and it is only read in that
			// case; otherwise it stays false.
			if ((dirtyFlags & 0x40000L) != 0x0L) {
				viewModelIsNotEnabled = !viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer;
			}
		}
		if ((dirtyFlags & 0x1dL) != 0L) {
			// Truth table of these four flags: plain shows when neither large nor highlighted,
			// or-pay when only highlighted, for-offer when only large, and or-pay-for-offer when
			// both are true.
			final boolean viewModelIsSelectedViewLayoutThemeListFilterItemForOfferBooleanTrueViewLayoutOrPayThemeListFilterItemForOffer = viewModelIsSelected ? true : viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer;
			final boolean viewModelIsSelectedViewLayoutOrPayThemeListFilterItem = viewModelIsSelected ? viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer : false;
			final boolean viewModelIsSelectedViewLayoutOrPayThemeListFilterItemForOffer = viewModelIsNotSelected ? viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItemForOffer : false;
			final boolean viewModelIsSelectedViewLayoutThemeListFilterItemForOffer = viewModelIsSelected ? viewModelIsNotEnabled : false;
			if ((dirtyFlags & 0x1dL) != 0x0L) {
				dirtyFlags |= (viewModelIsSelectedViewLayoutThemeListFilterItemForOfferBooleanTrueViewLayoutOrPayThemeListFilterItemForOffer ? 1024L : 512L);
			}
			if ((dirtyFlags & 0x1dL) != 0x0L) {
				dirtyFlags |= (viewModelIsSelectedViewLayoutOrPayThemeListFilterItem ? 1048576L : 524288L);
			}
			if ((dirtyFlags & 0x1dL) != 0x0L) {
				dirtyFlags |= (viewModelIsSelectedViewLayoutOrPayThemeListFilterItemForOffer ? 64L : 32L);
			}
			if ((dirtyFlags & 0x1dL) != 0x0L) {
				dirtyFlags |= (viewModelIsSelectedViewLayoutThemeListFilterItemForOffer ? 4096L : 2048L);
			}
			// 8 and 0 are View.GONE and View.VISIBLE. Example: large=true and highlighted=false
			// give plain GONE, for-offer VISIBLE, or-pay GONE and or-pay-for-offer GONE.
			final int viewModelIsSelectedViewLayoutThemeListFilterItemViewVISIBLEViewLayoutThemeListFilterItemForOfferGONE = viewModelIsSelectedViewLayoutThemeListFilterItemForOfferBooleanTrueViewLayoutOrPayThemeListFilterItemForOffer ? 8 : 0;
			final int viewModelIsSelectedViewLayoutOrPayThemeListFilterItemForOfferGONEViewVISIBLEViewLayoutOrPayThemeListFilterItem = viewModelIsSelectedViewLayoutOrPayThemeListFilterItem ? 0 : 8;
			final int viewModelIsSelectedViewLayoutOrPayThemeListFilterItemVISIBLEViewGONEViewLayoutOrPayThemeListFilterItemForOffer = viewModelIsSelectedViewLayoutOrPayThemeListFilterItemForOffer ? 0 : 8;
			final int viewModelIsSelectedViewLayoutThemeListFilterItemForOfferVISIBLEViewGONEViewLayoutThemeListFilterItemForOffer = viewModelIsSelectedViewLayoutThemeListFilterItemForOffer ? 0 : 8;
			// These variable names do not match their targets; go by which variable each
			// setVisibility call below reads.
			viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItem = viewModelIsSelectedViewLayoutOrPayThemeListFilterItemVISIBLEViewGONEViewLayoutOrPayThemeListFilterItemForOffer;
			layoutThemeListFilterItemVisibility = viewModelIsSelectedViewLayoutThemeListFilterItemViewVISIBLEViewLayoutThemeListFilterItemForOfferGONE;
			viewModelIsNotSelectedViewLayoutThemeListFilterItemForOffer = viewModelIsSelectedViewLayoutOrPayThemeListFilterItemForOfferGONEViewVISIBLEViewLayoutOrPayThemeListFilterItem;
			viewModelIsNotSelectedViewLayoutThemeListFilterItem = viewModelIsSelectedViewLayoutThemeListFilterItemForOfferVISIBLEViewGONEViewLayoutThemeListFilterItemForOffer;
		}
		if ((dirtyFlags & 0x1aL) != 0L) {
			// Stores the selected FilterBarOptionModel, possibly null, on the container so the
			// option can be read from the view.
			this.container.setTag((Object) selectedOption);
		}
		if ((dirtyFlags & 0x1dL) != 0L) {
			this.layoutThemeListFilterItem.getRoot().setVisibility(layoutThemeListFilterItemVisibility);
			this.layoutThemeListFilterItemForOffer.getRoot().setVisibility(viewModelIsNotSelectedViewLayoutThemeListFilterItem);
			this.layoutOrPayThemeListFilterItem.getRoot().setVisibility(viewModelIsNotSelectedViewLayoutOrPayThemeListFilterItem);
			this.layoutOrPayThemeListFilterItemForOffer.getRoot().setVisibility(viewModelIsNotSelectedViewLayoutThemeListFilterItemForOffer);
		}
		// 0x18 means the viewModel changed or everything was invalidated; each child receives the
		// same model and marks its own flags.
		if ((dirtyFlags & 0x18L) != 0L) {
			this.layoutThemeListFilterItem.setViewModel(viewModel);
			this.layoutThemeListFilterItemForOffer.setViewModel(viewModel);
			this.layoutOrPayThemeListFilterItem.setViewModel(viewModel);
			this.layoutOrPayThemeListFilterItemForOffer.setViewModel(viewModel);
		}
		// Runs the children's pending bindings after their model was set, so all four are current
		// within this same pass.
		executeBindingsOn(this.layoutThemeListFilterItem);
		executeBindingsOn(this.layoutThemeListFilterItemForOffer);
		executeBindingsOn(this.layoutOrPayThemeListFilterItem);
		executeBindingsOn(this.layoutOrPayThemeListFilterItemForOffer);
	}
}
