/*
 * Binds one promotion offer item layout. Each bound setter stores its value, sets its own bit in
 * mDirtyFlags, sends a property-change notice and requests a rebind. executeBindings later swaps
 * the flags for zero under the lock and copies every field to a local. For each dirty field it
 * derives a visibility of GONE, INVISIBLE or VISIBLE, then writes text, images and visibility to
 * the views. Bit 0x400, set by invalidateAll, is part of every mask, so the first pass after
 * construction writes every view. Setters that set no bit only store their value and leave the
 * views as they are.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Views come from the superclass fields filled in the private constructor, plus two views held
 * here that the superclass does not take.
 */
public class LayoutMmsPromotionOfferItemBindingImpl extends LayoutMmsPromotionOfferItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 13 are found by these view ids and passed to the superclass as its last
        // three views.
        sViewsWithIds.put(com.norvitix.android.R.id.door_image, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.original_price_text, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.container, 13);
        // title_tv_placeholder has an id but no bound value. It takes slot 10 and reaches the
        // superclass as bindings[10].
        LayoutMmsPromotionOfferItemBindingImpl.sViewsWithIds.put(com.norvitix.android.R.id.title_tv_placeholder, 10);
    }

    // Bit set of bindings that still have to be applied; 0x400 marks a full rebind
    private long mDirtyFlags;
    private final ImageView mImageView;
    private final TextView mTextView;

    /**
     * mapBindings is asked for 14 slots, and the private constructor reads indices 0 through 13
     * from the array it returns.
     */
    public LayoutMmsPromotionOfferItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 11 is the slot count, so indices 0 through 10 must all be filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, LayoutMmsPromotionOfferItemBindingImpl.sIncludes, LayoutMmsPromotionOfferItemBindingImpl.sViewsWithIds));
    }

    private LayoutMmsPromotionOfferItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot is cast to the view type the superclass expects, so a layout whose view at
        // that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[4], (ImageView) bindings[11], (TextView) bindings[12], (FrameLayout) bindings[13]);
        // Every bit is set until invalidateAll narrows this to the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find each view, so later tag use starts empty.
        this.titleText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.thumbnailImage.setTag((Object) null);
        // Slots 2 and 8 stay in this class: mImageView shows the icon resource and mTextView shows
        // the price string.
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag((Object) null);
        this.mTextView = (TextView) bindings[8];
        this.mTextView.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.setRootTag(root);
        // Narrows the all-ones flags to the full-rebind bit and schedules the first pass, which
        // fills every view from the current field values.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400. Every mask in executeBindings includes it, so the next pass rewrites
            // every view.
            this.mDirtyFlags = 1024L;
        }
        // requestRebind is called outside the lock; only the flag write needs it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true after any setter that sets a bit, or after invalidateAll, until
            // executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // An unknown id returns false. A value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        // Each id here matches the one the corresponding setter passes to notifyPropertyChanged.
        // Id 79 goes to setRank, which stores its value without scheduling a rebind.
        if (39 == variableId) {
            this.setPrice((String) variable);
        } else if (79 == variableId) {
            this.setRank((Integer) variable);
        } else if (211 == variableId) {
            this.setTitle((String) variable);
        } else if (317 == variableId) {
            this.setIconResId((Integer) variable);
        } else if (267 == variableId) {
            this.setSubtitle((String) variable);
        } else if (74 == variableId) {
            this.setStyledText((SpannableStringBuilder) variable);
        } else if (350 == variableId) {
            this.setImageUrl((String) variable);
        } else if (333 == variableId) {
            this.setLabel((String) variable);
        } else if (165 == variableId) {
            this.setMaxLines((Integer) variable);
        } else if (44 == variableId) {
            this.setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrice(@Nullable final String Name) {
        this.price = Name;
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new value.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setRank(@Nullable final Integer Count) {
        // Only stores the value: no dirty bit is set and executeBindings never reads rank, so no
        // view changes.
        this.rank = Count;
    }

    @Override
    public void setTitle(@Nullable final String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x4 reaches executeBindings through mask 0x404, which updates priceText.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setIconResId(@Nullable final Integer IconResId) {
        this.mIconResId = IconResId;
        synchronized (this) {
            // Bit 0x8 drives both the image resource and the visibility of mImageView.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            // Bit 0x10 updates the text and visibility of countText.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setStyledText(@Nullable final SpannableStringBuilder StyledText) {
        this.styledText = StyledText;
        synchronized (this) {
            // Bit 0x20 drives thumbnailImage and footerView together.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable final String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // Bit 0x40 reloads iconImage from the URL.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable final String Caption) {
        this.label = Caption;
        synchronized (this) {
            // Bit 0x80 rewrites the text of subtitleText.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setMaxLines(@Nullable final Integer MaxLines) {
        this.mMaxLines = MaxLines;
        synchronized (this) {
            // Bit 0x100 changes only the line limit of subtitleText, not its text.
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final Integer SubtitleRes) {
        // This Integer overload only stores subtitleRes. The String overload is the one that sets
        // bit 0x10 and rebinds.
        this.subtitleRes = SubtitleRes;
    }

    @Override
    public void setDescription(@Nullable final Integer DescriptionRes) {
        // Stores descriptionRes only; the views show the String description set by the overload
        // below.
        this.descriptionRes = DescriptionRes;
    }

    @Override
    public void setDescription(@Nullable final String Description) {
        this.description = Description;
        synchronized (this) {
            // Bit 0x200 rewrites titleText with the description.
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step. A setter that runs during the pass
        // then sets its bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every view in this pass is written from one set of
        // values even if a setter runs meanwhile.
        final String Name = this.price;
        final String Title = this.title;
        final Integer IconResId = this.mIconResId;
        final String Subtitle = this.subtitle;
        final SpannableStringBuilder StyledText = this.styledText;
        final String ImageUrl = this.imageUrl;
        final String Caption = this.label;
        final Integer MaxLines = this.mMaxLines;
        final String Description = this.description;
        boolean NameIsEmpty = false;
        int NameVISIBLEGONE = View.VISIBLE;
        boolean TitleIsEmpty = false;
        int TitleVISIBLEGONE = View.VISIBLE;
        boolean IconResIdNotNull = false;
        int IconResIdVISIBLEGONE = View.VISIBLE;
        int IconResIdBoxing = 0;
        boolean SubtitleIsEmpty = false;
        int SubtitleVISIBLEINVISIBLE = View.VISIBLE;
        boolean StyledTextNotNull = false;
        int StyledTextVISIBLEGONE = View.VISIBLE;
        int MaxLinesSafeUnboxed = 0;
        // Worked case: after setPrice("") the flags are 0x1. Since 0x1 & 0x401 is nonzero and
        // isEmpty is true, mTextView later gets empty text and GONE. The title block skips,
        // because 0x1 & 0x404 is 0.
        if ((dirtyFlags & 0x401L) != 0x0L) {
            NameIsEmpty = TextUtils.isEmpty(Name);
            if ((dirtyFlags & 0x401L) != 0x0L) {
                // These high bits are set on the local copy only and record which branch was
                // taken; mDirtyFlags never receives them.
                dirtyFlags |= (NameIsEmpty ? 8192L : 16384L);
            }
            // A null or empty name removes its view from the
            // layout.
            NameVISIBLEGONE = (NameIsEmpty ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x404L) != 0x0L) {
            TitleIsEmpty = TextUtils.isEmpty(Title);
            if ((dirtyFlags & 0x404L) != 0x0L) {
                dirtyFlags |= (TitleIsEmpty ? 2048L : 4096L);
            }
            // The title is shown in priceText, and a null or empty title hides it with GONE.
            TitleVISIBLEGONE = (TitleIsEmpty ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x408L) != 0x0L) {
            // A null icon id unboxes to 0, and the view is then hidden with GONE.
            IconResIdBoxing = safeUnbox(IconResId);
            IconResIdNotNull = (IconResId != null);
            if ((dirtyFlags & 0x408L) != 0x0L) {
                dirtyFlags |= (IconResIdNotNull ? 65536L : 32768L);
            }
            IconResIdVISIBLEGONE = (IconResIdNotNull ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x410L) != 0x0L) {
            SubtitleIsEmpty = TextUtils.isEmpty(Subtitle);
            if ((dirtyFlags & 0x410L) != 0x0L) {
                dirtyFlags |= (SubtitleIsEmpty ? 131072L : 262144L);
            }
            // 4 is View.INVISIBLE, so an empty subtitle still keeps its space, unlike the other
            // fields.
            SubtitleVISIBLEINVISIBLE = (SubtitleIsEmpty ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x420L) != 0x0L) {
            // Only null hides the styled text and its icon. An empty but non-null builder stays
            // visible.
            StyledTextNotNull = (StyledText != null);
            if ((dirtyFlags & 0x420L) != 0x0L) {
                dirtyFlags |= (StyledTextNotNull ? 1048576L : 524288L);
            }
            StyledTextVISIBLEGONE = (StyledTextNotNull ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x500L) != 0x0L) {
            // A null MaxLines unboxes to 0, which is passed to subtitleText.setMaxLines as it is.
            MaxLinesSafeUnboxed = safeUnbox(MaxLines);
        }
        if ((dirtyFlags & 0x600L) != 0x0L) {
            // Description has no visibility rule; null or empty text just clears the view.
            TextViewBindingAdapter.setText(this.titleText, Description);
        }
        if ((dirtyFlags & 0x440L) != 0x0L) {
            // This also runs for a null ImageUrl, with the placeholder drawable, the 4dp corner
            // dimension and CENTER_CROP.
            ImageBindingAdapter.loadImage(this.iconImage, ImageUrl, null, AppCompatResources.getDrawable(this.iconImage.getContext(), com.norvitix.android.R.drawable.placeholder_bg), this.iconImage.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0f, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        // One flag drives both views, so a null builder hides thumbnailImage as well as
        // footerView.
        if ((dirtyFlags & 0x420L) != 0x0L) {
            this.thumbnailImage.setVisibility(StyledTextVISIBLEGONE);
            TextViewBindingAdapter.setText(this.footerView, StyledText);
            this.footerView.setVisibility(StyledTextVISIBLEGONE);
        }
        if ((dirtyFlags & 0x408L) != 0x0L) {
            ImageBindingAdapter.setSrcResource(this.mImageView, IconResIdBoxing);
            this.mImageView.setVisibility(IconResIdVISIBLEGONE);
        }
        // The price string goes into mTextView, the view held by this class, not into a superclass
        // field.
        if ((dirtyFlags & 0x401L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mTextView, Name);
            this.mTextView.setVisibility(NameVISIBLEGONE);
        }
        if ((dirtyFlags & 0x404L) != 0x0L) {
            TextViewBindingAdapter.setText(this.priceText, Title);
            this.priceText.setVisibility(TitleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x410L) != 0x0L) {
            TextViewBindingAdapter.setText(this.countText, Subtitle);
            this.countText.setVisibility(SubtitleVISIBLEINVISIBLE);
        }
        // This runs before the label block below, so when both bits are set the line limit is
        // applied before the new text.
        if ((dirtyFlags & 0x500L) != 0x0L) {
            this.subtitleText.setMaxLines(MaxLinesSafeUnboxed);
        }
        // The label, not the subtitle, is written into subtitleText.
        if ((dirtyFlags & 0x480L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, Caption);
        }
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Stores the value and notifies listeners of bookmarkCount, but sets no dirty bit and requests
     * no rebind, so executeBindings never writes it to a view.
     */
    @Override
    public void setBookmarkCount(@Nullable Object bookmarkCount) {
        this.mBookmarkCount = bookmarkCount;
        notifyPropertyChanged(com.norvitix.android.BR.bookmarkCount);
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        notifyPropertyChanged(com.norvitix.android.BR.buttonText);
    }

    /**
     * These are plain stores: executeBindings does not read these fields, so setting them changes
     * no view.
     */
    @Override
    public void setDiscountPrice(@Nullable String discountPrice) {
        this.mDiscountPrice = discountPrice;
    }

    @Override
    public void setOriginalPrice(@Nullable String originalPrice) {
        this.mOriginalPrice = originalPrice;
    }

    @Override
    public void setPackageIcon(@Nullable Object packageIcon) {
        this.mPackageIcon = packageIcon;
    }

    @Override
    public void setPhotoUrl(@Nullable String photoUrl) {
        this.mPhotoUrl = photoUrl;
    }

    /**
     * Notifies listeners like setBookmarkCount but does not touch mDirtyFlags. The line limit
     * applied to subtitleText comes from setMaxLines.
     */
    @Override
    public void setTitleMaxLines(@Nullable Integer titleMaxLines) {
        this.mTitleMaxLines = titleMaxLines;
        notifyPropertyChanged(com.norvitix.android.BR.titleMaxLines);
    }
}
