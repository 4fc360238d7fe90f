/*
 * Keeps the tip row's views in step with its four bound values through a bitmask of dirty flags.
 * Each setter stores its value, sets its own bit, notifies listeners and requests a rebind, and
 * executeBindings later updates only the views whose bits are set. The selected flag picks the
 * container background, count goes to the title's text style, title becomes the title text, and
 * subtitle fills the tip text, hiding it when empty. Every read and write of mDirtyFlags holds the
 * instance lock.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TipsBindingImpl extends TipsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViews;
    static {
        sIncludes = null;
        sViews = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mContainer;

    public TipsBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three views are bound: index 0 is the container, 1 is titleView and 2 is tipView.
        // sIncludes and sViews are null, so every bound view is found through its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }
    private TipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mContainer = (LinearLayout) bindings[0];
        // mapBindings found these views through their binding tags, so the tags can be cleared
        // once the views are held in fields.
        this.mContainer.setTag(null);
        this.titleView.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        // Starts with every view marked stale, so the first executeBindings fills all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bit, and every mask in executeBindings includes it, so one
                // rebind refreshes the background, style, title and tip text together.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (132 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (354 == variableId) {
            setSubtitle((String) variable);
        }
        else if (232 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (231 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@androidx.annotation.Nullable java.lang.Boolean IsSelected) {
        this.selected = IsSelected;
        synchronized(this) {
            // Bits are 0x1 selected, 0x2 subtitle, 0x4 count and 0x8 title; they are ORed in, so
            // several setter calls before a rebind collapse into one binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@androidx.annotation.Nullable String Text) {
        this.subtitle = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }
    @Override
    public void setCount(@androidx.annotation.Nullable java.lang.Integer TextStyle) {
        this.count = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable String Label) {
        this.title = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs while views
            // are being bound sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = selected;
        String text = subtitle;
        java.lang.Integer textStyle = count;
        String label = title;

        boolean isSelectedSafeUnbox = false;
        Drawable containerBackground = null;
        boolean textIsEmpty = false;
        int textVisibility = 0;
        int textStyleSafeUnbox = 0;

        // Mask 0x11 is the selected bit or the all-bit. safeUnbox turns a null selected into
        // false, so null shows the unselected background.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ViewDataBinding.safeUnbox(isSelected)
                isSelectedSafeUnbox = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x11L) != 0) {
                if(isSelectedSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isSelected ? @drawable/checkout_tips_bg_selected : @drawable/checkout_tips_bg_unselected
                containerBackground = AppCompatResources.getDrawable(mContainer.getContext(), isSelectedSafeUnbox ? com.norvitix.android.R.drawable.checkout_tips_bg_selected : com.norvitix.android.R.drawable.checkout_tips_bg_unselected);
        }
        // TextUtils.isEmpty treats both null and the empty string as empty, so either hides
        // tipView as GONE, taking no space.
        if ((dirtyFlags & 0x12L) != 0) {

                // read TextUtils.isEmpty(text)
                textIsEmpty = TextUtils.isEmpty(text);
            if((dirtyFlags & 0x12L) != 0) {
                if(textIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                textVisibility = textIsEmpty ? View.GONE : View.VISIBLE;
        }
        // A null count unboxes to 0 before it reaches the text style adapter.
        if ((dirtyFlags & 0x14L) != 0) {

                // read ViewDataBinding.safeUnbox(textStyle)
                textStyleSafeUnbox = ViewDataBinding.safeUnbox(textStyle);
        }
        // Example: after only setTitle the flags are 0x8. 0x8 & 0x18 is nonzero, so the title text
        // is set, while 0x8 & 0x11, 0x14 and 0x12 are all 0, so background, style and tip view are
        // left untouched.
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapter.setBackground(this.mContainer, containerBackground);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The unboxed count is handed to TextViewBindingAdapters.bindTextStyle for titleView.
            TextViewBindingAdapters.bindTextStyle(this.titleView, textStyleSafeUnbox);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility and text are applied together under the subtitle bit, so an empty
            // subtitle both clears and hides the tip view.
            this.tipView.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.tipView, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable local fields, so there is no field change to
        // react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): text
        flag 2 (0x4L): textStyle
        flag 3 (0x8L): label
        flag 4 (0x10L): null
        flag 5 (0x20L): isSelected ? @drawable/checkout_tips_bg_selected : @drawable/checkout_tips_bg_unselected
        flag 6 (0x40L): isSelected ? @drawable/checkout_tips_bg_selected : @drawable/checkout_tips_bg_unselected
        flag 7 (0x80L): TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
    flag mapping end*/

    @Override
    public void setAmountText(@Nullable String amountText) {
        // Only stores the value for getAmountText; it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mAmountText = amountText;
    }
}
