/*
 * Binds seven strings and two Integers onto the views of a payment record layout, and also stores
 * an ORPaymentResponse that no view reads. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, notifies listeners and asks for a rebind. executeBindings
 * then copies and clears the bits and writes only the views whose bit, or the full-rebind bit
 * 1024, is set. A null subtitle hides the container, and a null footer hides the icon and the
 * footer text. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.ORPaymentResponse;

/**
 * Binds the payment detail views. Each setter owns one bit of mDirtyFlags (title 1, subtitle 2,
 * span 4, description 16, duration 32, label 64, amount 128, value 256, count 512), and
 * 1024 marks every view for a full rebind.
 */
public class ItemPaymentRecordBindingImpl extends ItemPaymentRecordBinding {
    /**
     * Null, so this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings fills every slot from the views' binding tags rather than from view
     * ids.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 1024.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ItemPaymentRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of views mapBindings collects; the indices passed to super come from
        // that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemPaymentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is kept in mboundView0 rather than passed to super; the other
        // nine slots fill the base class's view fields in this order. The 0 means no observable
        // fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (LinearLayout)bindings[1], (ImageView)bindings[8], (TextView)bindings[6], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[4]);
        // Clears the tag each view carried for mapBindings, once its slot has been filled.
        this.container.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.captionView.setTag((Object)null);
        this.noteView.setTag((Object)null);
        this.labelView.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.badgeView.setTag((Object)null);
        this.setRootTag(root);
        // Runs last, so the first executeBindings writes every field assigned above.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them, because bit 1024 alone already selects
            // every view in executeBindings.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (374 == variableId) {
            this.setBadge((String)variable);
        } else if (182 == variableId) {
            this.setCaption((String)variable);
        } else if (208 == variableId) {
            this.setFooter((String)variable);
        } else if (60 == variableId) {
            this.setRecord((ORPaymentResponse)variable);
        } else if (267 == variableId) {
            this.setLabel((String)variable);
        } else if (314 == variableId) {
            this.setNote((String)variable);
        } else if (62 == variableId) {
            this.setSubtitle((String)variable);
        } else if (316 == variableId) {
            // amount and count are cast to Integer, so an int or long of another boxed type fails
            // the cast.
            this.setAmount((Integer)variable);
        } else if (181 == variableId) {
            this.setTitle((String)variable);
        } else if (84 == variableId) {
            this.setCount((Integer)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
        synchronized(this) {
            // The bits the setters actually use are: badge 1, caption 2, footer 4, label 16, note
            // 32, subtitle 64, amount 128, title 256 and count 512.
            this.mDirtyFlags |= 1L;
        }

        // Tells property listeners on this binding that id 374 changed, then schedules a pass of
        // executeBindings.
        this.notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setRecord(ORPaymentResponse record) {
        // Only stores the record: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.record = record;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setNote(String note) {
        this.note = note;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(314);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setAmount(Integer amount) {
        this.amount = amount;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(316);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter that runs during binding marks
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reads the fields after the lock is released, so each view gets whatever value its field
        // holds at this moment.
        String badge = this.badge;
        String caption = this.caption;
        String footer = this.footer;
        String label = this.label;
        String note = this.note;
        String subtitle = this.subtitle;
        Integer amount = this.amount;
        String title = this.title;
        Integer count = this.count;
        // A view is written only when its own bit or 1024 is set, e.g. 1028 = 1024 | 4 for the
        // span views.
        long spanFlags = dirtyFlags & 1028L;
        boolean spanTextViewVISIBLEspanTextViewGONE = false;
        if (spanFlags != 0L) {
            // Only a null footer hides the span views; an empty string keeps them visible.
            boolean hasSpanText = footer != null;
            if (spanFlags != 0L) {
                if (hasSpanText) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            spanTextViewVISIBLEspanTextViewGONE = hasSpanText;
        }

        int labelTextViewVISIBLELabelTextViewGONE = View.VISIBLE;
        // 1088 is 1024 | 64, which is the subtitle bit. A null subtitle makes this GONE, while an
        // empty one stays VISIBLE.
        if ((dirtyFlags & 1088L) != 0L) {
            boolean hasLabelText = subtitle != null;
            if ((dirtyFlags & 1088L) != 0L) {
                if (hasLabelText) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            labelTextViewVISIBLELabelTextViewGONE = hasLabelText ? View.VISIBLE : View.GONE;
        }

        int textColorValue = 0;
        if ((dirtyFlags & 1152L) != 0L) {
            // safeUnbox turns a null amount into 0, and 0 is then applied as the color.
            textColorValue = ViewDataBinding.safeUnbox(amount);
        }

        // Computed even when span is clean, but it is used only under the 1028 check.
        int spanTextViewVISIBLESpanTextViewGONE = spanTextViewVISIBLEspanTextViewGONE ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 1088L) != 0L) {
            // The subtitle decides both whether the container is shown and the text of
            // subtitleView.
            this.container.setVisibility(labelTextViewVISIBLELabelTextViewGONE);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        if ((dirtyFlags & 1028L) != 0L) {
            // When footer is null, iconView and footerText are hidden together, and footerText
            // also receives null as its text.
            this.iconView.setVisibility(spanTextViewVISIBLESpanTextViewGONE);
            TextViewBindingAdapter.setText(this.footerText, footer);
            this.footerText.setVisibility(spanTextViewVISIBLESpanTextViewGONE);
        }

        // 1040 is 1024 | 16, so label is written into titleView.
        if ((dirtyFlags & 1040L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }

        // 1280 is 1024 | 256, so title is written into captionView.
        if ((dirtyFlags & 1280L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, title);
        }

        // 1056 is 1024 | 32, so note is written into noteView, which is also the view that amount
        // colors and that count is dispatched to.
        if ((dirtyFlags & 1056L) != 0L) {
            TextViewBindingAdapter.setText(this.noteView, note);
        }

        if ((dirtyFlags & 1152L) != 0L) {
            // The color is applied after the text. Setting amount alone (bit 128) recolors
            // noteView without rewriting its text.
            this.noteView.setTextColor(textColorValue);
        }

        if ((dirtyFlags & 1536L) != 0L) {
            // Runs only when count changed (512) or on a full rebind (1024); count may
            // be null here.
            TextBindingDispatcher.dispatch(new Object[]{this.noteView, count, null, null}, -80551372, 80551375, (int)System.currentTimeMillis());
        }

        // 1026 is 1024 | 2, so caption is written into labelView.
        if ((dirtyFlags & 1026L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, caption);
        }

        // 1025 is 1024 | 1, so badge is written into badgeView.
        if ((dirtyFlags & 1025L) != 0L) {
            TextViewBindingAdapter.setText(this.badgeView, badge);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super constructor was given a count of
        // 0, so no field change ever triggers a rebind.
        return false;
    }
}
