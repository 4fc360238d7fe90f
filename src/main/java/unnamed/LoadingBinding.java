/*
 * Binds two variables, a loading flag and a background color, onto a layout made of a container, a
 * progress bar and a message text. Each setter stores the value, sets a dirty bit (1 for loading,
 * 2 for color) under the object lock, notifies the property id and requests a rebind.
 * executeBindings later takes and clears the bits and pushes only the affected view properties.
 * invalidateAll sets bit 4, which both masks in executeBindings include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding extends LoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1;


    public LoadingBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] array) {
        // mapBindings yields the three views in the order container, message text, progress bar,
        // matching the indices cast here.
        super(dataBindingComponent, view, 0, (ConstraintLayout) array[0], (ProgressBar) array[2], (TextView) array[1]);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);

        setRootTag(view);
        // Makes the first executeBindings apply both color and visibility even if neither setter
        // is ever called.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Ids 308 and 14 are the ids the setters pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (308 == i) {
            setLoading((java.lang.Boolean) obj);
        } else if (14 != i) {
            return false;
        } else {
            setColor((Integer) obj);
        }
        return true;
    }

    @Override // LoadingViewBinding
    public void setLoading(@Nullable java.lang.Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    @Override // LoadingViewBinding
    public void setColor(@Nullable Integer num) {
        this.mColor = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean z;
        int i;
        int i2;
        int i3;
        synchronized (this) {
            // Reading and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Boolean bool = this.mLoading;
        Integer num = this.mColor;
        // Mask 5 covers loading bit 1 and invalidate bit 4; example: after only setLoading, j is
        // 1, so visibility is updated while the 1 & 6 test below skips the color.
        long j2 = j & 5;
        if (j2 != 0) {
            // safeUnbox turns a null loading value into false, so null shows the message and hides
            // the progress bar.
            z = ViewDataBinding.safeUnbox(bool);
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                    j2 = 64;
                } else {
                    j |= 8;
                    j2 = 32;
                }
                j |= j2;
            }
            // With loading true, the progress bar is visible
            // and the message is gone.
            if (z) {
                i2 = View.VISIBLE;
            } else {
                i2 = View.GONE;
            }
            if (z) {
                i3 = View.GONE;
            } else {
                i3 = View.VISIBLE;
            }
        } else {
            i2 = View.VISIBLE;
            z = false;
            i3 = View.VISIBLE;
        }
        // Mask 6 covers color bit 2 and bit 4; a null color unboxes to 0, which gives a
        // transparent background.
        long j3 = j & 6;
        if (j3 != 0) {
            i = ViewDataBinding.safeUnbox(num);
        } else {
            i = 0;
        }
        if (j3 != 0) {
            this.container.setBackgroundColor(i);
        }
        if ((j & 5) != 0) {
            this.progressBar.setVisibility(i2);
            this.messageView.setVisibility(i3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
