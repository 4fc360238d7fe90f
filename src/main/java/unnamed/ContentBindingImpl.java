/*
 * Binds four variables to a small layout: progress, title, gravity and subtitle. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, derives view values only for the dirty inputs, and then
 * pushes them to the title, inner layout, progress bar and subtitle. invalidateAll sets a bit that
 * every check includes, so all views are refreshed on the next pass.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContentBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final LinearLayout innerLayout;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views. Indices 0 and 1 are the two layouts, 2 is the title, 3 is
        // the subtitle and 4 is the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[3]
            );
        this.title.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // This call comes last, once every view field is assigned, so the first pass writes all
        // four values to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every test in executeBindings pairs 0x10 with a variable's bit (0x11, 0x12,
                // 0x14, 0x18), so this one bit makes all four branches run. Assigning the flags
                // rather than ORing them also drops the all-ones starting value.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id throws ClassCastException from the cast.
        if (272 == variableId) {
            setProgress((Integer) variable);
        }
        else if (74 == variableId) {
            setTitle((SpannableStringBuilder) variable);
        }
        else if (100 == variableId) {
            setGravity((Integer) variable);
        }
        else if (288 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(Integer Progress) {
        // The field is written before the dirty bit is set, so the rebind requested afterwards
        // reads the new value.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Override
    public void setTitle(SpannableStringBuilder Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setGravity(Integer Gravity) {
        this.mGravity = Gravity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs after
            // this point sets its bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progress = this.mProgress;
        SpannableStringBuilder title = this.mTitle;
        Integer gravity = this.mGravity;
        String subtitle = this.mSubtitle;
        boolean subtitleIsEmpty = false;
        boolean progressProgress100 = false;
        int innerLayoutGravity = 0;
        String subtitleText = null;
        boolean progressViewVisibility = false;
        int subtitleViewVisibility = 0;
        int progressViewVisibility2 = 0;
        int progressProgress = 0;
        String subtitlePrefix = null;

            if ((dirtyFlags & 0x11L) != 0) {
                    // safeUnbox turns a null Integer into 0, so a null progress counts as 0.
                    progressProgress = ViewDataBinding.safeUnbox(progress);

                    // Despite its name, this flag is true for any progress above 0. Bits 0x400 and
                    // 0x200 record which branch was taken.
                    progressProgress100 = ((progressProgress) > 0);
                if((dirtyFlags & 0x11L) != 0) {
                    if(progressProgress100) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                    innerLayoutGravity = ViewDataBinding.safeUnbox(gravity);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    // A subtitle such as "beta" becomes " (beta)". A null subtitle produces "
                    // (null)", but it is then marked empty, so the view is hidden.
                    subtitlePrefix = (" ("+subtitle);

                    subtitleIsEmpty = TextUtils.isEmpty(subtitle);
                if((dirtyFlags & 0x18L) != 0) {
                    if(subtitleIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    subtitleText = (subtitlePrefix+")");
                    if(subtitleIsEmpty) {
                        subtitleViewVisibility = View.GONE;
                    } else {
                        subtitleViewVisibility = View.VISIBLE;
                    }
            }
            // 0x400 is set above only when progress is above 0. For example, 50 gives true
            // (VISIBLE), while 100 gives false (GONE).
            if ((dirtyFlags & 0x400L) != 0) {

                    progressViewVisibility = (progressProgress) < (100);
            }
            if ((dirtyFlags & 0x11L) != 0) {

                    // the bar is shown only while 0 < progress < 100
                    if(!progressProgress100) {
                            progressViewVisibility = false;
                    }

                if((dirtyFlags & 0x11L) != 0) {
                    if(progressViewVisibility) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    if(progressViewVisibility) {
                        progressViewVisibility2 = View.VISIBLE;
                    } else {
                        progressViewVisibility2 = View.GONE;
                    }
            }
        // Each view is written only when its own input bit or the full-rebind bit is set.
        // Untouched inputs leave their views unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.innerLayout.setGravity(innerLayoutGravity);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The bar's value is updated even when the bar is being hidden, so it is current if
            // the bar is shown again.
            this.progress.setProgress(progressProgress);
            this.progress.setVisibility(progressViewVisibility2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setVisibility(subtitleViewVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field change means no observed field triggers a rebind;
        // updates arrive only through the setters.
        return false;
    }

    // dirty flag: bits 0-3 mark progress, title, gravity and subtitle; bit 4 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
