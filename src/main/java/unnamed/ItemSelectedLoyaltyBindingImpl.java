/*
 * Copies five bound values onto two TextViews: label sets the title text, icon sets the title
 * background, subtitle goes to bindTextColor for the title, spannedText sets the subtitle text,
 * and hint goes to bindTextColor for the subtitle. setSubtitle, setLabel, setSpannedText, setHint
 * and setIcon each store the value, set one dirty bit, notify the property id and request a
 * rebind. executeBindings takes and clears the bits under the lock. It then runs each view update
 * whose bit, or the full-invalidation bit 0x40, is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSelectedLoyaltyBindingImpl extends ItemSelectedLoyaltyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // One bit per bound variable; 0x40 forces every binding to be re-applied.
    private long mDirtyFlags;

    private ItemSelectedLoyaltyBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Binding index 1 becomes titleView and index 2 becomes subtitleView; the 0 means no
        // observable fields are tracked.
        super(dataBindingComponent, view, 0, (TextView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public ItemSelectedLoyaltyBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Three views are mapped through their binding tags; no id-only views or included layouts
        // exist.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged; an unknown id,
        // or the wrong value type, returns false or fails the cast.
        if (21 == n) {
            this.setTitle((String)o);
        }
        else if (19 == n) {
            this.setSubtitle((String)o);
        }
        else if (18 == n) {
            this.setLabel((String)o);
        }
        else if (276 == n) {
            this.setSpannedText((SpannableStringBuilder)o);
        }
        else if (328 == n) {
            this.setHint((String)o);
        }
        else if (323 == n) {
            this.setIcon((Drawable)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x2 drives only the title text colour, through mask 0x42 in executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSpannedText(final SpannableStringBuilder spannedText) {
        this.spannedText = spannedText;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    public void setHint(final String hint) {
        this.hint = hint;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    public void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(323);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        // The snapshot-and-clear happens under the setters' lock, so a value set during the pass
        // marks a new bit and schedules another rebind.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String subtitle = this.subtitle;
        final String label = this.label;
        final SpannableStringBuilder spannedText = this.spannedText;
        final String hint = this.hint;
        final Drawable icon = this.icon;
        // Example: after setLabel alone the flags are 0x4, so 0x4 & 0x44 is nonzero and the title
        // text is set. 0x4 & 0x60 is zero, so the background is left untouched.
        if ((0x44L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((0x60L & mDirtyFlags) != 0x0L) {
            // A null icon is still passed through on full invalidation; BindingAdapters decides
            // what that means.
            BindingAdapters.setBackgroundDrawable(this.titleView, icon);
        }
        if ((mDirtyFlags & 0x42L) != 0x0L) {
            // The subtitle string feeds the title's text colour, not subtitleView; subtitleView's
            // text comes from spannedText.
            TextViewBindingAdapters.bindTextColor(this.titleView, subtitle);
        }
        if ((mDirtyFlags & 0x48L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, spannedText);
        }
        if ((mDirtyFlags & 0x50L) != 0x0L) {
            TextViewBindingAdapters.bindTextColor(this.subtitleView, hint);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so field callbacks never dirty this binding.
        return false;
    }

    static {
        sIncludes = null;
        // Null arrays mean no included layouts and no views looked up by id.
        sViewsWithIds = null;
    }
}
