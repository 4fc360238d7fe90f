/*
 * Binds two strings onto a headline layout: a title that drives an image view's source and
 * visibility, and a description shown as text. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits under the lock, then
 * touches only the views whose bits were set, with bit 0x4 forcing both.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DateRangeHeadlineBinding extends HeadlineViewBinding  {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag; the value is their slot in the
        // array that mapBindings fills, which the private constructor reads back as slots 3 and 4.
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 3);
        sViewsWithIds.put(com.norvitix.android.R.id.descTag, 4);

    }
    // views
    private final FrameLayout containerLayout;
    // bit 0: Title, bit 1: Desc, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public DateRangeHeadlineBinding(DataBindingComponent bindingComponent,
                                    View root) {
        // Five slots: 0 is the root FrameLayout, 1 and 2 are the image and description views, and
        // 3 and 4 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DateRangeHeadlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.descText.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings applies both title and
        // description even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 115 and 152 are the ids that setTitle and setDesc pass to notifyPropertyChanged; any
        // other id is left unset and reported with false.
        if (115 == variableId) {
            setTitle((String) variable);
        }
        else if (152 == variableId) {
            setDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.Title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setDesc(String Desc) {
        this.Desc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.Title;
        String Desc = this.Desc;
        int isTitleVisible = 0;

        // 0x5 means title-changed or invalidate-all. For example, a null or empty Title gives
        // View.GONE, so the image view is hidden while loadImage still receives that empty value.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean hasTitle = !TextUtils.isEmpty(Title);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasTitle) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
                // the image is hidden when there is no title
                isTitleVisible = hasTitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(isTitleVisible);
            ImageBindingAdapter.loadImage(this.imageView, Title, null, null, 0f, 0f, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descText, Desc);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
