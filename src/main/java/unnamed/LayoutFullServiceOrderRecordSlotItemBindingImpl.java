/*
 * Concrete binding for the row: six setters each store a value, set one dirty bit and request a
 * rebind, and executeBindings writes only the views whose bits are set. The mapping from variable
 * to view goes by the code, not the names: mSubtitle feeds summaryView's text and visibility,
 * mSummaryText feeds titleView, mTitle feeds subtitleView, mIndex becomes indexView's text,
 * mSelected strikes through all four text views, and the adapter goes to comboItemList. setItem,
 * setModifiers, setQuantity, setStrikethrough and setTotalPrice only store their value and set no
 * dirty bit, so none of them changes a view.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dirty bits: 1 mSubtitle, 2 mSummaryText, 4 adapter, 8 mIndex, 16 mSelected, 32 mTitle, 64 everything.
 */
public class LayoutFullServiceOrderRecordSlotItemBindingImpl extends LayoutFullServiceOrderRecordSlotItemBinding {
    // One bit per bound variable; 64 requests a full rebind.
    private long dirtyFlags;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * The root ConstraintLayout, index 0 in the mapBindings array; the base class has no public
     * field for it.
     */
    private final ConstraintLayout containerLayout;

    public LayoutFullServiceOrderRecordSlotItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects 6 views: index 0 is the root and 1 to 5 are the views handed to the
        // base in the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    private LayoutFullServiceOrderRecordSlotItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array order differs from parameter order: 5 is comboItemList, 4 summaryView, 2
        // titleView, 3 subtitleView and 1 indexView.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[5], (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // -1 sets every bit until invalidateAll below narrows it to the full-rebind bit 64.
        this.dirtyFlags = -1L;
        this.comboItemList.setTag(null);
        this.containerLayout = (ConstraintLayout) objArr[0];
        this.containerLayout.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.indexView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 drops any single-variable bits, which loses nothing because every mask
            // in executeBindings includes 64.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled;
        // Ids match the notifyPropertyChanged ids in the setters. Unknown ids return false; a
        // wrong mTitle type throws ClassCastException.
        if (180 == i) {
            setSubtitle((String) obj);
            handled = true;
        } else if (333 == i) {
            setSummaryText((SpannableStringBuilder) obj);
            handled = true;
        } else if (2 == i) {
            setAdapter((RecyclerView.Adapter<?>) obj);
            handled = true;
        } else if (278 == i) {
            setIndex((Integer) obj);
            handled = true;
        } else if (137 == i) {
            setSelected((java.lang.Boolean) obj);
            handled = true;
        } else if (267 != i) {
            handled = false;
        } else {
            setTitle((String) obj);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setSubtitle(String str) {
        this.mSubtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setSummaryText(SpannableStringBuilder spannableStringBuilder) {
        this.mSummaryText = spannableStringBuilder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter<?> itemListAdapter) {
        this.adapter = itemListAdapter;
        synchronized (this) {
            // Bit 4 only feeds mask 68, so a new adapter reaches comboItemList on the next pass
            // without touching the text views.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer num) {
        this.mIndex = num;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean bool) {
        this.mSelected = bool;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Read and cleared under the lock in one step; a setter that runs during the pass sets
            // a fresh bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every view in this pass is written from the same
        // snapshot.
        String textValue = this.mSubtitle;
        SpannableStringBuilder spannableStringBuilder = this.mSummaryText;
        RecyclerView.Adapter<?> itemListAdapter = this.adapter;
        Integer num = this.mIndex;
        java.lang.Boolean bool = this.mSelected;
        String valueText = this.mTitle;
        String sizeText = null;
        boolean struck = false;
        // Only applied when mask 65 matches, which is also the only case that recomputes it.
        int visibility = View.VISIBLE;
        // 65 is the mSubtitle bit 1 plus the full-rebind bit 64; the other masks pair likewise, e.g. 72
        // = 8 + 64.
        if ((65 & flags) != 0) {
            boolean isEmpty = TextUtils.isEmpty(textValue);
            if ((65 & flags) != 0) {
                flags = isEmpty ? flags | 256 : flags | 128;
            }
            if (isEmpty) {
                // 8 is View.GONE: the view bound to mSubtitle is hidden when it is null or empty,
                // otherwise 0 (VISIBLE).
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        }
        if ((72 & flags) != 0) {
            // safeUnbox turns null into 0, so mIndex 3 shows "3x" and null shows "0x".
            sizeText = ViewDataBinding.safeUnbox(num) + "x";
        }
        if ((80 & flags) != 0) {
            // A null mSelected unboxes to false, so no strikethrough is drawn.
            struck = ViewDataBinding.safeUnbox(bool);
        }
        if ((68 & flags) != 0) {
            // A null adapter detaches whatever adapter comboItemList had.
            this.comboItemList.setAdapter(itemListAdapter);
        }
        if ((flags & 65) != 0) {
            this.summaryView.setVisibility(visibility);
            // Visibility and text share one mask, so both always reflect the same mSubtitle value.
            TextViewBindingAdapter.setText(this.summaryView, textValue);
        }
        // One flag styles all four mSubtitle views together.
        if ((flags & 80) != 0) {
            TextViewBindingAdapters.bindStrikeThrough(this.summaryView, struck);
            TextViewBindingAdapters.bindStrikeThrough(this.titleView, struck);
            TextViewBindingAdapters.bindStrikeThrough(this.subtitleView, struck);
            TextViewBindingAdapters.bindStrikeThrough(this.indexView, struck);
        }
        if ((66 & flags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, spannableStringBuilder);
        }
        if ((96 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, valueText);
        }
        if ((flags & 72) != 0) {
            TextViewBindingAdapter.setText(this.indexView, sizeText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable is registered and nothing reports a
        // field change.
        return false;
    }

    @Override
    public void setItem(Object item) {
        // Stored without a dirty bit or rebind; executeBindings never reads it.
        this.mItem = item;
    }

    @Override
    public void setModifiers(@Nullable Object modifiers) {
        this.mModifiers = modifiers;
    }

    @Override
    public void setQuantity(@Nullable Object quantity) {
        this.mQuantity = quantity;
        // Notifies observers of the quantity id but sets no dirty bit, so no view in this row is
        // redrawn.
        notifyPropertyChanged(com.norvitix.android.BR.quantity);
    }

    @Override
    public void setStrikethrough(@Nullable Object strikethrough) {
        // Stored only; the strikethrough on screen comes from mSelected, not from this value.
        this.mStrikethrough = strikethrough;
    }

    @Override
    public void setTotalPrice(@Nullable Object totalPrice) {
        this.mTotalPrice = totalPrice;
    }
}
