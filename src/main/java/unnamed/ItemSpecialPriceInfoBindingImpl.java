/*
 * Binds a special-price info card: a title from the item, a description with its own background,
 * an optional image and an optional button, with colors and image resource ids supplied as
 * separate variables. Each setter stores its value, sets its own dirty bit (errorId 0x1 up through
 * background 0x400), notifies the property and requests a rebind. invalidateAll sets 0x800, which
 * every mask in executeBindings includes. executeBindings takes and clears the flags under the
 * lock, computes only the values whose inputs changed, then writes only the affected views.
 * Root-layout clicks reach onItemClick, which hands the current item and position to the listener.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.SpecialPriceInfoModel;

public class ItemSpecialPriceInfoBindingImpl extends ItemSpecialPriceInfoBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts fully set, so hasPendingBindings is true at once; the constructor's invalidateAll
     * then leaves only 0x800.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mLayoutRoot;
    private final View.OnClickListener mCallback;

    public ItemSpecialPriceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSpecialPriceInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.mButton.setTag(null);
        this.mImageView.setTag(null);
        this.mLayoutRoot = (ConstraintLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mDescriptionView.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised variable id is routed to its setter; unknown ids return false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (114 == variableId) {
            setErrorId((Integer) variable);
        } else if (18 == variableId) {
            setDescription((String) variable);
        } else if (198 == variableId) {
            setListener((OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel>) variable);
        } else if (111 == variableId) {
            setImageUrl((String) variable);
        } else if (328 == variableId) {
            setTitleColor((Integer) variable);
        } else if (116 == variableId) {
            setPlaceholderId((Integer) variable);
        } else if (144 == variableId) {
            setPosition((Integer) variable);
        } else if (324 == variableId) {
            setTextColor((Integer) variable);
        } else if (310 == variableId) {
            setItem((SpecialPriceInfoModel) variable);
        } else if (45 == variableId) {
            setButtonText((String) variable);
        } else if (323 == variableId) {
            setBackground((Drawable) variable);
        } else { variableSet = false; }
        return variableSet;
    }

    @Override
    public void setErrorId(Integer ErrorId) {
        // Like every setter here, this stores the field before raising its bit, so a rebind that
        // runs afterwards reads the new value.
        this.mErrorId = ErrorId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setListener(OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> Listener) {
        // The listener bit 0x4 appears in no mask in executeBindings; the listener is read only
        // when a click arrives.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setTitleColor(Integer TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    public void setPlaceholderId(Integer PlaceholderId) {
        this.mPlaceholderId = PlaceholderId;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer Position) {
        // Position bit 0x40 also drives no view; the value is only read in onItemClick.
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setTextColor(Integer TextColor) {
        this.mTextColor = TextColor;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    @Override
    public void setItem(SpecialPriceInfoModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setBackground(Drawable Background) {
        this.mBackground = Background;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer errorId = mErrorId;
        String description = mDescription;
        OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> listener = mListener;
        String imageUrl = mImageUrl;
        Integer titleColor = mTitleColor;
        int errorIdSafeUnbox = 0;
        Integer placeholderId = mPlaceholderId;
        int placeholderIdSafeUnbox = 0;
        Integer position = mPosition;
        Integer textColor = mTextColor;
        SpecialPriceInfoModel item = mItem;
        String buttonText = mButtonText;
        Drawable background = mBackground;
        int titleColor_safeUnbox = 0;
        int androidxDatabindingViewDataBindingSafeUnboxTextColor = 0;
        String itemTitle = null;
        boolean itemShowBtn = false;
        boolean imageUrlNotEmpty = false;
        boolean buttonTextNotEmpty = false;
        boolean buttonVisible = false;
        int viewVISIBLEViewGONE = 0;
        int imageViewVISIBLEImageViewGONE = 0;

        // Mask 0x829 is errorId, imageUrl, placeholderId or a full refresh; any of them re-runs
        // the image load, and safeUnbox turns a null resource id into 0.
        if ((dirtyFlags & 0x829L) != 0) {
            errorIdSafeUnbox = ViewDataBinding.safeUnbox(errorId);
            placeholderIdSafeUnbox = ViewDataBinding.safeUnbox(placeholderId);

            if ((dirtyFlags & 0x808L) != 0) {
                // Only imageUrl or a full refresh (0x808) re-checks the URL: null or an empty
                // string hides the image view with GONE, and anything else makes it VISIBLE. Bits
                // 0x1000 and 0x2000 record that choice.
                imageUrlNotEmpty = !TextUtils.isEmpty(imageUrl);
                if ((dirtyFlags & 0x808L) != 0) {
                    if (imageUrlNotEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                imageViewVISIBLEImageViewGONE = ((imageUrlNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
            titleColor_safeUnbox = ViewDataBinding.safeUnbox(titleColor);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxTextColor = ViewDataBinding.safeUnbox(textColor);
        }
        // Mask 0xb00 is item, buttonText or a full refresh; a null item leaves showBtn false, so
        // the button ends up hidden.
        if ((dirtyFlags & 0xb00L) != 0) {
            if (item != null) {
                // read item.showBtn
                itemShowBtn = item.getShowBtn();
            }
            if ((dirtyFlags & 0xb00L) != 0) {
                // Bit 0x8000 is set only when showBtn is true, and it gates the buttonText check
                // below, so the text is tested only for items that want a button.
                if (itemShowBtn) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x900L) != 0) {
                // read item.title
                itemTitle = (item != null) ? item.getTitle() : null;
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            buttonTextNotEmpty = !TextUtils.isEmpty(buttonText);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // the button shows only when the item asks for it and there is a text
            buttonVisible = (itemShowBtn) ? (buttonTextNotEmpty) : false;
            if ((dirtyFlags & 0xb00L) != 0) {
                if (buttonVisible) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // For example, showBtn true with buttonText "Buy" gives VISIBLE; showBtn true with a
            // null or empty text, or showBtn false with any text, gives GONE.
            viewVISIBLEViewGONE = ((buttonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xa00L) != 0) {
            // The button text is written under 0xa00 (buttonText or a full refresh) even while the
            // button is hidden, so it is already in place when a later item shows the button.
            TextViewBindingAdapter.setText(this.mButton, buttonText);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // One textColor value (0x80) colors both the button and the description; a null color
            // unboxes to 0, which as a color int is fully transparent.
            this.mButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextColor);
            this.mDescriptionView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextColor);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            this.mButton.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.mImageView.setVisibility(imageViewVISIBLEImageViewGONE);
        }
        if ((dirtyFlags & 0x829L) != 0) {
            // Only the URL and the placeholder and error resource ids vary here; the remaining
            // arguments are fixed on every call.
            ImageBindingAdapter.loadImage(this.mImageView, imageUrl, null, null, 0f, 0f, false, null, placeholderIdSafeUnbox, errorIdSafeUnbox, null, null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached per full refresh rather than per setListener call, because the callback
            // reads the listener only at click time.
            this.mLayoutRoot.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.mDescriptionView, description);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Mask 0xc00 is background or a full refresh; a null drawable is passed to
            // setBackgroundDrawable unchanged.
            BindingAdapters.setBackgroundDrawable(this.mDescriptionView, background);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, itemTitle);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Title color has its own bit 0x10, so changing it leaves the title text untouched;
            // null unboxes to 0.
            this.mTitleView.setTextColor(titleColor_safeUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceIndex, View callbackArg_0) {
        // localize variables for thread safety
        Integer position = mPosition;
        SpecialPriceInfoModel item = mItem;
        OnItemClickListener<com.norvitix.android.network.models.SpecialPriceInfoModel> listener = mListener;
        // listener callback
        if (listener != null) {
            // Item and position are passed as they are and may be null if never set; with no
            // listener set, the click is dropped.
            listener.onItemClicked(item, position, callbackArg_0);
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
