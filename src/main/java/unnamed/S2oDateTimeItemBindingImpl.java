/*
 * Binds a clickable row's title and subtitle views to its variables and passes row taps to a
 * DateAdapter.OnItemClickListener with the row's count. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the flags and updates only the
 * views whose bits are set. Bit 16, set by invalidateAll, refreshes every view and attaches the
 * click callback. Count and listener are read only when a click arrives, so changing them updates
 * no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class S2oDateTimeItemBindingImpl extends S2oDateTimeItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * A ClickCallback with id 1 that calls back onItemClick; it is attached to the root only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback;
    /**
     * Pending-change bits: 1 count, 2 title, 4 listener, 8 subtitle, 16 everything.
     */
    private long mDirtyFlags;

    public S2oDateTimeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private S2oDateTimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[2], (TextView) objects[1]);

        // Every bit is set so the row counts as unbound until invalidateAll below narrows the
        // flags to 16.
        this.mDirtyFlags = -1L;

        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // listeners
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the four variable ids to their setters and returns false for any other id.
        if (144 == variableId) {
            setCount((Integer) variable);
        } else if (63 == variableId) {
            setTitle((String) variable);
        } else if (139 == variableId) {
            setListener((DateAdapter.OnItemClickListener) variable);
        } else if (330 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }

        return true;
    }

    @Override
    public void setCount(Integer selectedIndex) {
        this.mCount = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setListener(DateAdapter.OnItemClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String label) {
        this.mSubtitle = label;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(330);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibleOrGone;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter running during this
            // pass sets its bit again for the next pass and the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer selectedIndex = this.mCount;
        String title = this.mTitle;
        DateAdapter.OnItemClickListener listener = this.mListener;
        String label = this.mSubtitle;

        // 18 is title (2) plus full rebind (16). For example, setTitle(null) leaves flags at 2,
        // and 2 & 18 is nonzero, so the title gets null text and View.GONE; a non-null title makes
        // it VISIBLE.
        long dirtyFlags2 = dirtyFlags & 18L;
        if (dirtyFlags2 != 0L) {
            boolean titleNull = null == title;
            if (dirtyFlags2 != 0L) {
                if (titleNull) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            visibleOrGone = titleNull ? View.GONE : View.VISIBLE;
        } else {
            visibleOrGone = 0;
        }

        if ((18L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(visibleOrGone);
        }
        if ((16L & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }
        // 24 is subtitle (8) plus full rebind (16); a null subtitle is set as text but, unlike the
        // title, leaves the view visible.
        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, label);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The index passed is the count last set, possibly null; with no listener the click is
        // dropped.
        Integer selectedIndex = this.mCount;
        DateAdapter.OnItemClickListener listener = this.mListener;

        if (listener != null) {
            listener.onItemClick(selectedIndex);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public void setAnimateState(ViewTransitionAnimate.AnimateState animateState) {
        this.mAnimateState = animateState;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Unlike the four bound variables, position sets no dirty bit and requests no rebind; it
        // only notifies observers.
        this.mPosition = position;
        notifyPropertyChanged(com.norvitix.android.BR.position);
    }

    @Override
    public void setSelectedDate(@Nullable String selectedDate) {
        // Animate state and selected date are only stored; executeBindings reads neither.
        this.mSelectedDate = selectedDate;
    }
}
