/*
 * Binds a premium card row. It shows title, subtitle and description texts in a shared text
 * colour, plus a card shadow colour, a background drawable, a loaded image, a click listener, and
 * card and banner pager visibility driven by a number. Nine setters reached through setVariable
 * store a value, set one dirty bit between 0x2 and 0x400 and request a rebind; three more only
 * store. executeBindings copies and clears the bits, derives visibilities from whether a text is
 * empty or a number is positive, and writes each view only when its own bit or the full-rebind bit
 * 0x1000 is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meetsl.scardview.SCardView;
import com.norvitix.android.ui.activity.widget.autoLoopViewPager2.BannerViewPager2;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;

public class ItemPremiumSr1BindingImpl extends ItemPremiumSr1Binding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	
	@NonNull
	private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

	static {
		// These two views carry no expressions; listing them fixes them at slots 9 and 10 of the
		// eleven that mapBindings fills.
		VIEWS_WITH_IDS.put(com.norvitix.android.R.id.vpGallery, 9);
		VIEWS_WITH_IDS.put(com.norvitix.android.R.id.time_slot_list, 10);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final TextView descriptionView;
	@NonNull
	private final TextView subtitleView;
	// variable values
	private long dirtyFlags = -1L;
	
	public ItemPremiumSr1BindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
	}
	
	private ItemPremiumSr1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1, 2, 3, 6, 7, 8, 9 and 10 go to the base class; slots 0, 4 and 5 stay here as the
		// root, description and subtitle views.
		super(bindingComponent, root, 0,
			(SCardView) bindings[6],
			(TextView) bindings[3],
			(BannerViewPager2) bindings[8],
			(ConstraintLayout) bindings[1],
			(ImageView) bindings[2],
			(LinearLayout) bindings[7],
			(TmRecyclerView) bindings[10],
			(BannerViewPager2) bindings[9]);

		this.card.setTag(null);

		this.title.setTag(null);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		this.descriptionView = (TextView) bindings[4];
		this.descriptionView.setTag(null);

		this.subtitleView = (TextView) bindings[5];
		this.subtitleView.setTag(null);

		this.bannerPager.setTag(null);

		this.container.setTag(null);

		this.image.setTag(null);

		this.content.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Every mask in executeBindings includes 0x1000, so after this assignment the next
			// pass writes every bound view.
			dirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Unlisted ids return false; a value of the wrong type for a listed id throws
		// ClassCastException at its cast.
		if (213 == variableId) {
			setItemPosition((Integer) variable);
		}
		else if (251 == variableId) {
			setSeparatorState((String) variable);
		}
		else if (124 == variableId) {
			setFlag((java.lang.Boolean) variable);
		}
		else if (252 == variableId) {
			setContainerColor((String) variable);
		}
		else if (254 == variableId) {
			setBeatTrackingNum((String) variable);
		}
		else if (328 == variableId) {
			setRemovedCount((Integer) variable);
		}
		else if (174 == variableId) {
			setKeyframeIndex((Integer) variable);
		}
		else if (331 == variableId) {
			setWatermarkDrawable((Drawable) variable);
		}
		else if (256 == variableId) {
			setDuration((String) variable);
		}
		else if (250 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else if (33 == variableId) {
			setHierarchyLevel((Integer) variable);
		}
		else if (332 == variableId) {
			setDownloadPercent((Integer) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemPosition(@Nullable Integer itemPosition) {
		// Stored only: executeBindings never reads itemPosition, so setting it neither notifies
		// nor rebinds; setFlag and setDownloadPercent below behave the same way.
		this.itemPosition = itemPosition;
	}

	@Override
	public void setSeparatorState(@Nullable String separatorState) {
		this.separatorState = separatorState;
		synchronized (this) {
			// Title uses bit 0x2. The setters below use 0x8 subtitle, 0x10 description, 0x20 text
			// colour, 0x40 background, 0x80 watermarkDrawable, 0x100 image URL, 0x200 click listener and
			// 0x400 list size.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(251);
		super.requestRebind();
	}

	@Override
	public void setFlag(@Nullable java.lang.Boolean flag) {
		this.flag = flag;
	}

	@Override
	public void setContainerColor(@Nullable String containerColor) {
		this.containerColor = containerColor;
		synchronized (this) {
			// containerColor is shown as the subtitle text; an empty or null value hides the
			// subtitle.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(252);
		super.requestRebind();
	}

	@Override
	public void setBeatTrackingNum(@Nullable String beatTrackingNum) {
		this.beatTrackingNum = beatTrackingNum;
		synchronized (this) {
			// beatTrackingNum is shown as the description text; an empty or null value hides the
			// description.
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(254);
		super.requestRebind();
	}

	@Override
	public void setRemovedCount(@Nullable Integer removedCount) {
		this.removedCount = removedCount;
		synchronized (this) {
			// removedCount is used as the colour int of all three text views.
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(328);
		super.requestRebind();
	}

	@Override
	public void setKeyframeIndex(@Nullable Integer keyframeIndex) {
		this.keyframeIndex = keyframeIndex;
		synchronized (this) {
			// keyframeIndex is used as the card's shadow colour int.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(174);
		super.requestRebind();
	}

	@Override
	public void setWatermarkDrawable(@Nullable Drawable watermarkDrawable) {
		this.watermarkDrawable = watermarkDrawable;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(331);
		super.requestRebind();
	}

	@Override
	public void setDuration(@Nullable String duration) {
		this.duration = duration;
		synchronized (this) {
			// duration is the URL handed to loadImage for the image view.
			dirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(256);
		super.requestRebind();
	}

	@Override
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			dirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(250);
		super.requestRebind();
	}

	@Override
	public void setHierarchyLevel(@Nullable Integer hierarchyLevel) {
		this.hierarchyLevel = hierarchyLevel;
		synchronized (this) {
			// hierarchyLevel controls whether the card and banner pager are visible.
			dirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	public void setDownloadPercent(@Nullable Integer downloadPercent) {
		this.downloadPercent = downloadPercent;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String separatorState = this.separatorState;
		String containerColor = this.containerColor;
		String beatTrackingNum = this.beatTrackingNum;
		Integer removedCount = this.removedCount;
		Integer keyframeIndex = this.keyframeIndex;
		Drawable watermarkDrawable = this.watermarkDrawable;
		String duration = this.duration;
		View.OnClickListener clickListener = this.clickListener;
		Integer hierarchyLevel = this.hierarchyLevel;
		int textColorValue = 0;
		int titleTextVisibleVisibility = 0;
		int cardBackgroundColor = 0;
		int listSizeGtZeroVisibleGoneVisibility = 0;
		int subtitleTextVisibleVisibility = 0;
		int descriptionTextVisibleVisibility = 0;
		boolean titleTextVisible = false;
		boolean subtitleTextVisible = false;
		boolean descriptionTextVisible = false;
		boolean listSizeGtZero = false;

		// Example: after setSeparatorState with a non-empty string the flags are 0x2, so this
		// block runs, titleTextVisible is true and the title gets VISIBLE; a null or empty string
		// gives GONE.
		if ((dirtyFlags & 0x1002L) != 0) {
			titleTextVisible = !TextUtils.isEmpty(separatorState);
			if ((dirtyFlags & 0x1002L) != 0) {
				if (titleTextVisible) {
					dirtyFlags |= 0x10000L;
				}
				else {
					dirtyFlags |= 0x8000L;
				}
			}
			titleTextVisibleVisibility = (titleTextVisible) ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x1008L) != 0) {
			subtitleTextVisible = !TextUtils.isEmpty(containerColor);
			if ((dirtyFlags & 0x1008L) != 0) {
				if (subtitleTextVisible) {
					dirtyFlags |= 0x40000L;
				}
				else {
					dirtyFlags |= 0x20000L;
				}
			}
			subtitleTextVisibleVisibility = (subtitleTextVisible) ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x1010L) != 0) {
			descriptionTextVisible = !TextUtils.isEmpty(beatTrackingNum);
			if ((dirtyFlags & 0x1010L) != 0) {
				if (descriptionTextVisible) {
					dirtyFlags |= 0x4000L;
				}
				else {
					dirtyFlags |= 0x2000L;
				}
			}
			descriptionTextVisibleVisibility = (descriptionTextVisible) ? View.VISIBLE : View.GONE;
		}
		// safeUnbox turns a null Integer into 0; the shadow colour below uses the same rule.
		if ((dirtyFlags & 0x1020L) != 0)
			textColorValue = ViewDataBinding.safeUnbox(removedCount);
		if ((dirtyFlags & 0x1040L) != 0) {
			cardBackgroundColor = ViewDataBinding.safeUnbox(keyframeIndex);
		}
		if ((dirtyFlags & 0x1400L) != 0) {
			// A null level leaves listSizeGtZero false, so null hides the card and pager just as 0
			// or a negative value does; 3 shows them.
			if (hierarchyLevel != null) {
				listSizeGtZero = hierarchyLevel > 0;
			}
			if ((dirtyFlags & 0x1400L) != 0) {
				if (listSizeGtZero) {
					dirtyFlags |= 0x100000L;
				}
				else {
					dirtyFlags |= 0x80000L;
				}
			}
			listSizeGtZeroVisibleGoneVisibility = (listSizeGtZero) ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x1400L) != 0) {
			this.card.setVisibility(listSizeGtZeroVisibleGoneVisibility);
			this.bannerPager.setVisibility(listSizeGtZeroVisibleGoneVisibility);
		}
		if ((dirtyFlags & 0x1040L) != 0) {
			// The second colour comes from the transparent resource, resolved through the card's
			// context by getColorFromResource on every pass this mask selects.
			ShadowBindingAdapters.setCardShadowColor(this.card, cardBackgroundColor, getColorFromResource(this.card, com.talnenor.ui.R.color.transparent));
		}
		if ((dirtyFlags & 0x1002L) != 0) {
			TextViewBindingAdapter.setText(this.title, separatorState);
			this.title.setVisibility(titleTextVisibleVisibility);
		}
		if ((dirtyFlags & 0x1020L) != 0) {
			// All three text views share one colour, so the single bit 0x20 drives all three.
			this.title.setTextColor(textColorValue);
			this.descriptionView.setTextColor(textColorValue);
			this.subtitleView.setTextColor(textColorValue);
		}
		if ((dirtyFlags & 0x1010L) != 0) {
			TextViewBindingAdapter.setText(this.descriptionView, beatTrackingNum);
			this.descriptionView.setVisibility(descriptionTextVisibleVisibility);
		}
		if ((dirtyFlags & 0x1008L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, containerColor);
			this.subtitleView.setVisibility(subtitleTextVisibleVisibility);
		}
		if ((dirtyFlags & 0x1200L) != 0) {
			// A null listener clears any click listener set on the container earlier.
			this.container.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x1100L) != 0) {
			// The same placeholder drawable is fetched twice from the image's context and passed
			// for both drawable arguments, with FIT_XY scaling.
			ImageBindingAdapter.loadImage(this.image, duration, AppCompatResources.getDrawable(this.image.getContext(),
				com.norvitix.android.R.drawable.premium_poi_placeholder), AppCompatResources.getDrawable(this.image.getContext(), com.norvitix.android.R.drawable.premium_poi_placeholder),
				0f, 0f, true, ImageView.ScaleType.FIT_XY, 0, 0, null, null);
		}
		if ((dirtyFlags & 0x1080L) != 0) {
			// Passing a null drawable here is allowed by the nullable setter and reaches
			// setBackgroundDrawable unchanged.
			BindingAdapters.setBackgroundDrawable(this.content, watermarkDrawable);
		}
	}

}
