/*
 * Binds one nullable Boolean, clickToPay, to a card row: it picks the row's leading icon and title
 * text, and whether two other image views show. Setting the variable, directly or through
 * setVariable, marks a dirty bit and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object lock and pushes the derived values into the views. The constructor
 * calls invalidateAll, so the first pass binds even before the variable is set, with null read as
 * false.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
public class ItemAddCreditCardBindingImpl extends ItemAddCreditCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views that have layout ids but no expressions; mapBindings puts card_detail, chip_addables
     * and add_icon at slots 5, 6 and 7 of the bindings array, after slots 0 to 4, which the layout
     * marks by tag.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.norvitix.android.R.id.card_detail, 5);
        VIEW_IDS.put(com.norvitix.android.R.id.chip_addables, 6);
        VIEW_IDS.put(com.norvitix.android.R.id.add_icon, 7);
    }

    private final com.lihang.ShadowLayout shadowLayout;
    private final android.widget.ImageView ctpIconView;
    private final android.widget.ImageView trailingIconView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long dirtyFlags = -1;

    public ItemAddCreditCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the highest index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private ItemAddCreditCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.chip.ChipGroup) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.chip.ChipGroup) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // Once the views are found, their binding tags are cleared; the root gets its own tag
        // through setRootTag.
        this.ctpIconImage.setTag(null);
        this.shadowLayout = (com.lihang.ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.ctpIconView = (android.widget.ImageView) bindings[3];
        this.ctpIconView.setTag(null);
        this.trailingIconView = (android.widget.ImageView) bindings[4];
        this.trailingIconView.setTag(null);
        this.ctpTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 means clickToPay changed;
            // executeBindings does its work when either bit of mask 0x3 is set.
            dirtyFlags = 0x2L;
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
        // 123 is the binding id of the click-to-pay variable
        if (123 == variableId) {
            // A value that is not a Boolean fails this cast with a ClassCastException instead of
            // returning false.
            setClickToPay((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickToPay(Boolean ClickToPay) {
        this.mClickToPay = ClickToPay;
        synchronized (this) {
            // The bit is set before the rebind request, so the pass that request schedules sees
            // the change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing happen in one locked step, so a setter running during the pass
            // sets fresh bits for the next pass instead of losing them.
            this.dirtyFlags = 0;
        }
        Drawable ctpDrawable = null;
        java.lang.Boolean clickToPay = mClickToPay;
        String titleText = null;
        int visibilityClickToPay = 0;
        long clickToPayViewFlag = (dirtyFlags & 0x3L);
        boolean clickToPayBoolean = false;

        if (clickToPayViewFlag != 0) {
            // safeUnbox reads null as false, so an unset variable gives the add-card look.
            clickToPayBoolean = androidx.databinding.ViewDataBinding.safeUnbox(clickToPay);
            if ((dirtyFlags & 0x3L) != 0) {
                if (clickToPayBoolean) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (clickToPayBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // For example, setClickToPay(true) leaves flags at 0x1, and 0x1 & 0x3 is nonzero,
                // so the icon becomes icon_click_to_pay, both extra icons become GONE and the
                // title is credit_card_ctp_title.
                if (clickToPayBoolean) {
                    ctpDrawable = AppCompatResources.getDrawable(ctpIconImage.getContext(), com.norvitix.android.R.drawable.icon_click_to_pay);
                } else {
                    ctpDrawable = AppCompatResources.getDrawable(ctpIconImage.getContext(), com.norvitix.android.R.drawable.ui_card_bill_payment_icon_dummy);
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // clickToPay ? View.GONE : View.VISIBLE
                visibilityClickToPay = ((clickToPayBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3L) != 0) {

                // clickToPay ? credit_card_ctp_title : credit_card_add_card
                titleText = ((clickToPayBoolean) ? (ctpTitle.getResources().getString(com.daltelor.R.string.credit_card_ctp_title)) : (ctpTitle.getResources().getString(com.daltelor.R.string.credit_card_add_card)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ctpIconImage, ctpDrawable);
            // Both icon views always share one visibility: hidden for click-to-pay, shown for the
            // add-card row.
            this.ctpIconView.setVisibility(visibilityClickToPay);
            this.trailingIconView.setVisibility(visibilityClickToPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctpTitle, titleText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
