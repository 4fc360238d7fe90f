/*
 * Binds three variables onto a row layout: an enabled flag, a background drawable and a label
 * text. The layout has a root ConstraintLayout, a label TextView and an icon ImageView. Each
 * setter stores its value, sets its dirty bit under the instance lock, announces its property id
 * and requests a rebind. executeBindings later takes and clears the bits and pushes only the
 * changed values to the views. No observable fields are tracked.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class IconRowBinding
extends BaseIconRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    // dirty bits: 1 enabled, 2 background, 4 text, 8 rebind all
    private long mDirtyFlags = -1L;

    static {
        // The icon is located by its view id and stored at index 2 of the mapped views, matching
        // the ImageView cast in the constructor.
        sViewsWithIds.put(com.lihang.R.id.icon, 2);
    }

    public IconRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps three bound views: the root at index 0, the label at 1 and the icon at 2.
        this(dataBindingComponent, view, IconRowBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private IconRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (ImageView)boundViews[2], (TextView)boundViews[1]);
        this.mboundView0 = (ConstraintLayout)boundViews[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty so the first executeBindings sets visibility, background and
        // text.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (325 == variableId) {
            this.setEnabled((java.lang.Boolean)value);
        } else if (22 == variableId) {
            this.setBackground((Drawable)value);
        } else if (267 == variableId) {
            this.setText((String)value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setEnabled(java.lang.Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(325);
        super.requestRebind();
    }

    @Override
    public void setBackground(Drawable drawable) {
        this.mBackground = drawable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.Boolean enabled = this.mEnabled;
        Drawable drawable = this.mBackground;
        String text = this.mText;
        int visibility = View.VISIBLE;
        long enabledDirty = dirtyFlags & 9L;
        if (enabledDirty != 0L) {
            // A null enabled value unboxes to false, so an unset flag hides the row.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                dirtyFlags |= isEnabled ? 32L : 16L;
            }
            // the row is hidden unless enabled
            if (!isEnabled) {
                visibility = View.GONE;
            }
        }
        // Each view updates when its own bit or the rebind-all bit 8 is set: 0xA for background, 9
        // for visibility and 0xC for text.
        if ((dirtyFlags & 0xAL) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, drawable);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
