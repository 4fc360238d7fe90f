/*
 * Binds a row of three strings (note, title and subtitle) to three TextViews. Each setter stores
 * its value, ORs one dirty bit and requests a rebind. executeBindings copies and clears the flags,
 * then rewrites only the views whose bit or the full-rebind bit 0x8 is set. There are no observed
 * fields, so updates come only through the setters.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for item_booking_deposit_record (a deposit payment row): by the generated ids its variables are the payment
 * method (title), the transaction date (subtitle) and the price tag (note, shown in descriptionView, hidden when empty).
 */
public class ItemBookingDepositRecordBindingImpl extends ItemBookingDepositRecordBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView2;

    public ItemBookingDepositRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the view array for indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives 0 observed fields, which is why onFieldChange has nothing to handle.
     */
    private ItemBookingDepositRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the superclass's descriptionView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        // bindings[0] is the root, while bindings[2] and bindings[3] receive the title and
        // subtitle in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees all views assigned and writes every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending bits because 0x8 is part of every mask (0x9, 0xa, 0xc),
                // so all three views are rewritten.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 270 is note, 225 is title and 342 is subtitle, and any other id returns false. A
        // non-String value fails the cast with ClassCastException.
        if (270 == variableId) {
            setNote((String) variable);
        }
        else if (225 == variableId) {
            setTitle((String) variable);
        }
        else if (342 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNote(String Currency) {
        this.note = Currency;
        synchronized(this) {
            // Bit 0x1 belongs to note, 0x2 to title and 0x4 to subtitle. Each setter also notifies
            // observers of its id.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Cofee) {
        this.title = Cofee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Code) {
        this.subtitle = Code;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(342);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running during the pass leaves its
        // bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cofeeJavaLangStringNull = null;
        java.lang.String codeJavaLangStringNull = null;
        java.lang.String currencyJavaLangStringNull = null;
        int currencyViewVISIBLEViewGONE = 0;
        boolean currencyNotEmpty = false;

        // All three fields are read on every pass, but each reaches a view only when its own mask
        // matches.
        currencyJavaLangStringNull = note;
        cofeeJavaLangStringNull = title;
        codeJavaLangStringNull = subtitle;

        // 0x9 is note or full rebind. The visibility starts at 0 (View.VISIBLE) and becomes GONE
        // only for an empty note, so null or "" hides descriptionView and "A" shows it.
        if ((dirtyFlags & 0x9L) != 0) {
                // read !TextUtils.isEmpty(currency)
                currencyNotEmpty = !TextUtils.isEmpty(currencyJavaLangStringNull);
            if((dirtyFlags & 0x9L) != 0) {
                if(currencyNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read !TextUtils.isEmpty(currency) ? View.VISIBLE : View.GONE
                if (!currencyNotEmpty) {
                    currencyViewVISIBLEViewGONE = View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, cofeeJavaLangStringNull);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, codeJavaLangStringNull);
        }
        // descriptionView shows the note, while the subtitle goes to mboundView3.
        if ((dirtyFlags & 0x9L) != 0) {
            // The text is set even when empty, and the next line then hides the view.
            TextViewBindingAdapter.setText(this.descriptionView, currencyJavaLangStringNull);
            this.descriptionView.setVisibility(currencyViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to act on.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currency
        flag 1 (0x2L): cofee
        flag 2 (0x4L): code
        flag 3 (0x8L): null
        flag 4 (0x10L): !TextUtils.isEmpty(currency) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !TextUtils.isEmpty(currency) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
