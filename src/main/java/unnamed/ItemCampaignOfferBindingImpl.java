/*
 * Binds one campaign offer item's views from six variables, using the Android data binding base
 * class. Each setter stores its value, sets one bit in mDirtyFlags, announces the change and
 * requests a rebind. executeBindings later applies only the view updates whose bits are set. The
 * constructor maps six views, clears their tags and calls invalidateAll so the first pass updates
 * everything. The image, the text view and a separate view are shown or set to GONE depending on
 * whether their inputs are empty, null or false.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.TMOfferModel;

public class  ItemCampaignOfferBindingImpl extends ItemCampaignOfferBinding  {

    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Plain view whose visibility follows mVisible.
     */
    @NonNull
    private final View mboundView4;
 /**
  * Created on the first pass that has a non-null click listener, then reused on later passes.
  */
 private ClickDelegate TMOfferSubItemTextImageVC2;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40; each
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    @SuppressWarnings("UnusedDeclaration")
    public ItemCampaignOfferBindingImpl(@NonNull DataBindingComponent bR, @NonNull View root) {
        // Six views are mapped. sViewsWithIds gives next_icon its index by id, while the other
        // views are found by their layout tags.
        this(bR, root, mapBindings(bR, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCampaignOfferBindingImpl(DataBindingComponent bR, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, matching onFieldChange returning false.
        // The indexes give the order image, container, title, next icon.
        super(bR, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[5]
            );
        // The layout tags used to locate views are cleared once the views are mapped.
        // offerContainer's tag is later reused for mOffer.
        this.offerImage.setTag(null);
        this.offerContainer.setTag(null);
        this.offerTitle.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every mask in executeBindings includes 0x40, so all
                // view updates run and bits from earlier setters add nothing.
                mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each known id casts the value and calls its setter, so a value of the wrong type
            // throws ClassCastException. An unknown id returns false so the caller can tell the
            // variable was not handled.
            if (193 == variableId) {
                setSpannableText((SpannableStringBuilder) variable);
            }
            else if (191 == variableId) {
                setTitle((String) variable);
            }
            else if (47 == variableId) {
                setOffer((TMOfferModel) variable);
            }
            else if (197 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (301 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (84 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSpannableText(@Nullable SpannableStringBuilder DstDuration) {
        this.mSpannableText = DstDuration;
        synchronized(this) {
            // The field is written before its bit is set under the lock, so a pass that sees the
            // bit also reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String ImageUrl) {
        this.mTitle = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setOffer(@Nullable TMOfferModel OfferModel) {
        this.mOffer = OfferModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean VisibleFlag) {
        this.mVisible = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer IntegerValue) {
        this.mPosition = IntegerValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
        @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one synchronized block. A bit set by a setter after
            // this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields into locals so the whole pass uses one consistent set of values.
        SpannableStringBuilder mSpannableText = this.mSpannableText;
        String mTitle = this.mTitle;
        TMOfferModel mOffer = this.mOffer;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        java.lang.Boolean mVisible = this.mVisible;
        java.lang.Integer mPosition = this.mPosition;

        // These defaults only matter when their block is skipped. The apply steps below use the
        // same masks, so a skipped value is never written to a view.
        int dstDurationTextViewVisibility = View.VISIBLE;
        int TMOfferSubItemTextImageVIcon = View.VISIBLE;
        ItemCampaignOfferBindingImpl.ClickDelegate clickDelegate = null;
        java.lang.Boolean visibleFlagMboundView4Boolean = false;
        int visibleFlagMboundView4BooleanViewVISIBLEViewGONE = View.VISIBLE;

        // Example: if only mSpannableText changed, the flags are 0x1. Then 0x1 & 0x41 is nonzero, so
        // this block runs, and 0x1 & 0x42 is zero, so the image is skipped.
        if((dirtyFlags & 0x41L) != 0) {

                // read TextUtils.isEmpty(mSpannableText)
                boolean dstDurationIsEmpty = TextUtils.isEmpty(mSpannableText);
            if((dirtyFlags & 0x41L) != 0) {
                if(dstDurationIsEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


                // Null or empty text hides the duration
                // view.
                dstDurationTextViewVisibility = dstDurationIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Null or empty mTitle hides the image. For example, "" makes isEmpty true, so
        // imageUrlNotEmpty is false and the icon visibility becomes GONE.
        if((dirtyFlags & 0x42L) != 0) {

                // read !TextUtils.isEmpty(mTitle)
                boolean imageUrlNotEmpty = !TextUtils.isEmpty(mTitle);
            if((dirtyFlags & 0x42L) != 0) {
                if(imageUrlNotEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
                if (!imageUrlNotEmpty) {
                    TMOfferSubItemTextImageVIcon = View.GONE;
                }
        }
        // A non-null listener reuses the same delegate and only swaps its inner listener. A null
        // listener leaves clickDelegate null, which clears the container's click listener.
        if((dirtyFlags & 0x48L) != 0) {

                    // read (mClickListener) != (null)
                    boolean clickListenerNotNUll = (mClickListener) != (null);
            if (clickListenerNotNUll) {
                if (TMOfferSubItemTextImageVC2 == null) {
                    TMOfferSubItemTextImageVC2 = new ClickDelegate();
                }
                clickDelegate = TMOfferSubItemTextImageVC2.setDelegate(mClickListener);
            }
            else {
                clickDelegate = null;
                }
        }
        if((dirtyFlags & 0x50L) != 0) {

                // read ViewDataBinding.safeUnbox(mVisible)
                visibleFlagMboundView4Boolean = ViewDataBinding.safeUnbox(mVisible);
            if((dirtyFlags & 0x50L) != 0) {
                if(visibleFlagMboundView4Boolean) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }


                visibleFlagMboundView4BooleanViewVISIBLEViewGONE = visibleFlagMboundView4Boolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.offerImage.setVisibility(TMOfferSubItemTextImageVIcon);
            // mTitle is passed as the image source, with the dp6 dimension resource converted to
            // pixels.
            ImageBindingAdapter.loadImage(this.offerImage, mTitle, null, null, this.offerImage.getResources().getDimension(com.norvitix.android.R.dimen.dp6), 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.offerContainer.setOnClickListener(clickDelegate);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The container's tag holds the offer model, so code that receives the container view
            // can read the offer back with getTag.
            this.offerContainer.setTag(mOffer);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.offerTitle, mSpannableText);
            this.offerTitle.setVisibility(dstDurationTextViewVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs when mPosition changes or on a full invalidate, passing the title view and the
            // position.
            TextBindingDispatcher.dispatch(new Object[]{this.offerTitle, mPosition, null, null}, -80551372, 80551375, (int) System.currentTimeMillis());
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView4.setVisibility(visibleFlagMboundView4BooleanViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mSpannableText
        flag 1 (0x2L): mTitle
        flag 2 (0x4L): mOffer
        flag 3 (0x8L): mClickListener
        flag 4 (0x10L): mVisible
        flag 5 (0x20L): mPosition
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !TextUtils.isEmpty(mTitle) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): TextUtils.isEmpty(mSpannableText) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(mSpannableText) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): mVisible.booleanValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): mVisible.booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
    @Override
           public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

       private static final ViewDataBinding.IncludedLayouts sIncludes;
           private static final SparseIntArray sViewsWithIds;
           static {
               sIncludes = null;
               // Only next_icon is looked up by id, and it lands at index 5, the last view passed
               // to the superclass.
               sViewsWithIds = new SparseIntArray();
                   sViewsWithIds.put(com.norvitix.android.R.id.next_icon, 5);
           }
    public static class ClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickDelegate setDelegate(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller set no click listener at all
            // instead of a delegate with nothing inside.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View param0) {
            // Forwards the click to whatever listener was set most recently.
            this.listener.onClick(param0);
        }

}

    /**
     * Only stores the field. Unlike the setters above, it sets no dirty bit and requests no
     * rebind.
     */
    @Override
    public void setDstDuration(@Nullable Object dstDuration) {
        this.mDstDuration = dstDuration;
    }

    @Override
    public void setIconRes(@Nullable Object iconRes) {
        this.mIconRes = iconRes;
    }

    @Override
    public void setImageUrl(@Nullable Object imageUrl) {
        this.mImageUrl = imageUrl;
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.mShowDivider = showDivider;
    }
}
