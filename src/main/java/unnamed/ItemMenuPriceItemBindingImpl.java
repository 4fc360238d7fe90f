/*
 * Binds a price row inside a LinearLayoutCompat. priceLabel shows the title, and the slot-3
 * TextView shows the subtitle through MetaIconHelper. priceText shows the spanned price text in a
 * color picked by the available flag. A null or empty title or subtitle hides its view. Each
 * setter stores its value, sets its own bit (title 0x1, spanned text 0x2, subtitle 0x4, available
 * 0x8) and requests a rebind, while 0x10 means everything. executeBindings first derives
 * visibilities and the color from the flagged inputs, then writes only the views whose bit or the
 * full bit is set.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemMenuPriceItemBindingImpl extends ItemMenuPriceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayoutCompat mboundView0;
    private final TextView mboundView3;
    private long mDirtyFlags;

    public ItemMenuPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped. The super call takes index 2 as priceText and index 1 as
        // priceLabel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMenuPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set until invalidateAll below narrows them to the full bit 0x10.
        mDirtyFlags = -1;
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Each mapped view's binding tag is cleared once its slot is held in a field.
        mboundView0.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        priceText.setTag(null);
        priceLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the four setter bits 0x1 to 0x8, and every mask in executeBindings
            // includes it, e.g. 0x11 for the title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A value of the wrong type for a known id throws ClassCastException rather than returning
     * false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (271 == variableId) {
            setTitle((String) variable);
        } else if (270 == variableId) {
            setSpannedText((android.text.SpannableStringBuilder) variable);
        } else if (275 == variableId) {
            setSubtitle((String) variable);
        } else if (130 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setSpannedText(@Nullable android.text.SpannableStringBuilder SpannedText) {
        this.spannedText = SpannedText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void setAvailable(@Nullable java.lang.Boolean Visible) {
        this.available = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter running during this pass cannot change
        // a value between its check and its write.
        java.lang.String title = this.title;
        android.text.SpannableStringBuilder spannedText = this.spannedText;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean visible = available;

        // <editor-fold defaultstate="collapsed" desc="BindingVo0">
        boolean boolTitlejavaLangStringNull = false;
        int getTitleVOGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {


            // TextUtils.isEmpty is true for both null and "", so either one hides priceLabel.
            boolTitlejavaLangStringNull = !TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x11L) != 0) {
                if (boolTitlejavaLangStringNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            getTitleVOGONE = ((boolTitlejavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="BindingVo1">
        boolean boolSubtitlejavaLangStringNull = false;
        int getSubtitleVOGONE = 0;


        if ((dirtyFlags & 0x14L) != 0) {


            boolSubtitlejavaLangStringNull = !TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0x14L) != 0) {
                if (boolSubtitlejavaLangStringNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            getSubtitleVOGONE = ((boolSubtitlejavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="BindingVo2">
        boolean getVisibleTrue = false;
        int spannedTextViewColor = 0;


        if ((dirtyFlags & 0x18L) != 0) {


            // A null Boolean leaves getVisibleTrue false, so null picks the same color as false.
            if (visible != null) {


                getVisibleTrue = visible;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (getVisibleTrue) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // true picks premium_bg and false picks the other resource. The color is resolved
            // through priceText each time bit 0x8 or 0x10 is set.
            spannedTextViewColor = ((getVisibleTrue) ? ((getColorFromResource(priceText, com.norvitix.android.R.color.premium_bg))) : ((getColorFromResource(priceText, com.norvitix.android.R.color.g))));
        }

        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="BindingSetter subtitle">
        if ((dirtyFlags & 0x14L) != 0) {


            // Visibility and content share mask 0x14, so a subtitle change updates both in one
            // pass. An empty subtitle still reaches the helper.
            this.mboundView3.setVisibility(getSubtitleVOGONE);


            MetaIconHelper.bindMetaTextContent(mboundView3, subtitle, 14, 1.0f, null, false);
        }
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="BindingSetter spannedText">
        if ((dirtyFlags & 0x12L) != 0) {


            // Runs only on the spanned-text bit 0x2 or the full bit. Changing available alone
            // recolors priceText without resetting its text.
            TextViewBindingAdapter.setText(this.priceText, spannedText);
        }
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="BindingSetter visible">
        if ((dirtyFlags & 0x18L) != 0) {


            this.priceText.setTextColor(spannedTextViewColor);
        }
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="BindingSetter title">
        if ((dirtyFlags & 0x11L) != 0) {


            // Example: setTitle("") gives flags 0x1. priceLabel then gets empty text and GONE in
            // the same pass, while the other views are untouched.
            TextViewBindingAdapter.setText(this.priceLabel, title);
            this.priceLabel.setVisibility(getTitleVOGONE);
        }
        // </editor-fold>
    }

    /**
     * No observable fields are registered (0 is passed to the superclass), so false is returned
     * for every call.
     */
    @Override
    public boolean onFieldChange(int id, Object object, int mDirtyFlagId) {
        return false;
    }
}
