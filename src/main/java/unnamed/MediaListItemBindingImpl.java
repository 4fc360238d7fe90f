/*
 * Binds one media list item's views to a nullable corner radius and a view model. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * those bits under the object's lock and writes text, visibility, margins, images, height and the
 * rating into the views. Blank strings hide their views, and a rating of zero or less hides the
 * rating bar. Four click callbacks route into onItemClick by a numeric source id, which runs one
 * of two click functions taken from the view model.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Implementing ClickCallback.Listener lets every ClickCallback created in the constructor call
 * back into onItemClick on this same instance.
 */
public class MediaListItemBindingImpl extends getPressedLabelTextColor implements ClickCallback.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = null;
	}

	private final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
	private final android.widget.TextView tvTitle;
	private final androidx.constraintlayout.widget.ConstraintLayout detailContainer;
	private final android.widget.TextView tvPrice;
	private final android.view.View.OnClickListener mCallback4;
	private final android.view.View.OnClickListener mCallback1;
	private final android.view.View.OnClickListener mCallback2;
	private final android.view.View.OnClickListener mCallback3;

	/**
	 * Bit 0x1 marks a new corner radius, 0x2 a new view model and 0x4 a full invalidate. Starting
	 * at -1 leaves every bit set until invalidateAll replaces it.
	 */
	private long dirtyFlags = -1;

	/**
	 * mapBindings collects 11 views from the layout into an array. The private constructor hands
	 * seven of them to the superclass and keeps four for itself.
	 */
	public MediaListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private MediaListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[3]
			, (android.widget.FrameLayout) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (android.widget.TextView) bindings[8]
			, (android.widget.RatingBar) bindings[4]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[10]
			);
		// Clears the tag the layout put on each view. itemContainer and iconImage receive Integer
		// tags later in executeBindings.
		this.separator.setTag(null);
		this.itemContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.itemContainer.setTag(null);
		this.tvTitle = (android.widget.TextView) bindings[5];
		this.tvTitle.setTag(null);
		this.detailContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
		this.detailContainer.setTag(null);
		this.tvPrice = (android.widget.TextView) bindings[9];
		this.tvPrice.setTag(null);
		this.container.setTag(null);
		this.image1.setTag(null);
		this.tvBadge.setTag(null);
		this.tvRating.setTag(null);
		this.iconImage.setTag(null);
		this.tvDuration.setTag(null);
		setRootTag(root);
		// Each callback carries this object and a source id, and onItemClick switches on that id.
		// They are built once, so every full bind reattaches the same listener objects.
		mCallback4 = new ClickCallback(this, 4);
		mCallback1 = new ClickCallback(this, 1);
		mCallback2 = new ClickCallback(this, 2);
		mCallback3 = new ClickCallback(this, 3);
		// After this call dirtyFlags is exactly 0x4. Since 0x4 & 0x6 and 0x4 & 0x5 are both
		// nonzero, the first bind runs every branch, including the one that attaches the
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (296 == variableId) {
			setVRoundCorner((java.lang.Float) variable);
		}
		else if (167 == variableId) {
			setViewModel((getIsLoadFromCache.getPercentDownloaded) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVRoundCorner(java.lang.Float VRoundCorner) {
		this.mVRoundCorner = VRoundCorner;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(296);
		super.requestRebind();
	}
	@Override
	public void setViewModel(getIsLoadFromCache.getPercentDownloaded ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(167);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the bits inside the lock means a setter that runs during this bind
		// sets fresh bits for the next pass rather than having them wiped.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Float VRoundCorner = mVRoundCorner;
		getIsLoadFromCache.getPercentDownloaded viewModel = mViewModel;
		float roundCorner = 0;
		String titleText = null;
		String iconUrl = null;
		String imageUrl = null;
		int containerHeight = 0;
		String durationText = null;
		String priceText = null;
		int foregroundId = 0;
		String badgeText = null;
		int rating = 0;
		boolean hasRating = false;
		boolean hasTitle = false;
		int ratingVisibility = 0;
		int titleVisibility = 0;
		int imageVisibility = 0;
		int durationVisibility = 0;
		int priceVisibility = 0;
		int badgeVisibility = 0;
		int separatorVisibility = 0;
		float detailContainerMargin = 0;
		float durationMargin = 0;

		// safeUnbox turns a null corner radius into 0.
		if ((dirtyFlags & 0x5L) != 0) {
			roundCorner = ViewDataBinding.safeUnbox(VRoundCorner);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// With a null view model every string stays null and rating and height stay 0. Every
			// optional view below then becomes GONE, and the container height is set to 0.
			if (viewModel != null) {
				titleText = viewModel.getToStepIndex();
				iconUrl = viewModel.getCallingPid();
				imageUrl = viewModel.getUnsignedShort();
				containerHeight = viewModel.getForInit();
				durationText = viewModel.getDurationText();
				priceText = viewModel.getMaxSymbol();
				foregroundId = viewModel.PrepareContext();
				badgeText = viewModel.getSupportButtonTintMode();
				rating = viewModel.readMicros();
			}

			// TextUtils.isEmpty treats null and "" alike, so a view model that returns either one
			// hides the matching view.
			boolean titleEmpty = TextUtils.isEmpty(titleText);
			boolean imageEmpty = TextUtils.isEmpty(imageUrl);
			boolean durationEmpty = TextUtils.isEmpty(durationText);
			boolean priceEmpty = TextUtils.isEmpty(priceText);
			boolean badgeEmpty = TextUtils.isEmpty(badgeText);

			hasRating = rating > 0;
			if((dirtyFlags & 0x6L) != 0) {
				if(hasRating) {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x4000L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x2000L;
				}
			}

			hasTitle = !titleEmpty;
			boolean hasImage = !imageEmpty;
			boolean hasDuration = !durationEmpty;
			boolean hasPrice = !priceEmpty;
			boolean hasBadge = !badgeEmpty;
			ratingVisibility = hasRating ? View.VISIBLE : View.GONE;

			if((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= hasTitle ? 0x1000L : 0x800L;
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(hasImage) {
						dirtyFlags |= 0x100L;
						dirtyFlags |= 0x40000L;
				}
				else {
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x20000L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= hasDuration ? 0x400L : 0x200L;
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(hasPrice) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x400000L;
				}
				else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x200000L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= hasBadge ? 0x100000L : 0x80000L;
			}

			titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
			imageVisibility = hasImage ? View.VISIBLE : View.GONE;
			// The detail container's margin is dp5 when an image URL exists and dp0 otherwise, so
			// the details sit closer when the image is gone.
			Resources resources = detailContainer.getResources();
			detailContainerMargin = hasImage ? resources.getDimension(com.norvitix.android.R.dimen.dp5)
					: resources.getDimension(com.norvitix.android.R.dimen.dp0);
			durationVisibility = hasDuration ? View.VISIBLE : View.GONE;
			priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
			// The duration view's margin follows the price in the same way. Example: a price of ""
			// gives dp0, and "9.99" gives dp5.
			if (hasPrice) {
				durationMargin = tvDuration.getResources().getDimension(com.norvitix.android.R.dimen.dp5);
			}
			else {
				durationMargin = tvDuration.getResources().getDimension(com.norvitix.android.R.dimen.dp0);
			}
			badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x6L) != 0) {
			// the separator shows when there is a rating or a title
			if(hasRating) {
				// titleVisibility was already computed above, so overwriting hasTitle here changes
				// only the separator's visibility.
				hasTitle = true;
			}
			if((dirtyFlags & 0x6L) != 0) {
				dirtyFlags |= hasTitle ? 0x10000L : 0x8000L;
			}
			separatorVisibility = hasTitle ? View.VISIBLE : View.GONE;
		}

		if ((dirtyFlags & 0x6L) != 0) {
			this.separator.setVisibility(separatorVisibility);
			// The same height value is both stored as itemContainer's tag and applied to the
			// layout height of container.
			this.itemContainer.setTag(java.lang.Integer.valueOf(containerHeight));
			TextViewBindingAdapter.setText(this.tvTitle, titleText);
			this.tvTitle.setVisibility(titleVisibility);
			writeToParcelInternal.setMargins(this.detailContainer, null, null, detailContainerMargin, null);
			TextViewBindingAdapter.setText(this.tvPrice, priceText);
			this.tvPrice.setVisibility(priceVisibility);
			writeToParcelInternal.setLayoutHeight(this.container, containerHeight);
			this.image1.setVisibility(imageVisibility);
			// image1 is given a placeholder drawable and no corner dimension. iconImage below gets
			// no placeholder but passes the recycler_view_item_16dp dimension in that position.
			emsaPkcs1.loadImage(this.image1, imageUrl, null, AppCompatResources.getDrawable(this.image1.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0F, 0.0F, true, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
			TextViewBindingAdapter.setText(this.tvBadge, badgeText);
			this.tvBadge.setVisibility(badgeVisibility);
			RatingBarBindingAdapter.setRating(this.tvRating, rating);
			this.tvRating.setVisibility(ratingVisibility);
			this.iconImage.setTag(java.lang.Integer.valueOf(foregroundId));
			emsaPkcs1.loadImage(this.iconImage, iconUrl, null, null, this.iconImage.getResources().getDimension(com.norvitix.android.R.dimen.recycler_view_item_16dp), 0.0F, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
			TextViewBindingAdapter.setText(this.tvDuration, durationText);
			this.tvDuration.setVisibility(durationVisibility);
			writeToParcelInternal.setMargins(this.tvDuration, null, null, durationMargin, null);
		}
		// Listeners are attached only on a full invalidate, which the constructor triggers.
		// Setting a new view model does not reattach them, and clicks still read the current view
		// model through onItemClick.
		if ((dirtyFlags & 0x4L) != 0) {
			this.itemContainer.setOnClickListener(mCallback1);
			this.tvPrice.setOnClickListener(mCallback4);
			this.image1.setOnClickListener(mCallback2);
			this.tvBadge.setOnClickListener(mCallback3);
		}
		// Runs on a new corner radius or a full invalidate. It uses the value unboxed at the top,
		// which is 0 for null.
		if ((dirtyFlags & 0x5L) != 0) {
			writeToParcelInternal.setRoundCorner(this.container, roundCorner);
		}
	}

	@Override
	public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
		switch (sourceId) {
			// Id 1 comes from mCallback1 on itemContainer and runs registerStringToReplace's
			// function.
			case 1: {
				getIsLoadFromCache.getPercentDownloaded viewModel = mViewModel;
				if (viewModel != null) {
					Function0<kotlin.Unit> onClick = viewModel.registerStringToReplace();
					if (onClick != null) {
						onClick.invoke();
					}
				}
				break;
			}
			// Ids 2, 3 and 4 come from image1, tvBadge and tvPrice, and all three run the same
			// isLayoutRequested function.
			case 2:
			case 3:
			case 4: {
				getIsLoadFromCache.getPercentDownloaded viewModel = mViewModel;
				if (viewModel != null) {
					Function0<kotlin.Unit> onClick = viewModel.isLayoutRequested();
					if (onClick != null) {
						onClick.invoke();
					}
				}
				break;
			}
			default: {
			}
		}
	}
}
