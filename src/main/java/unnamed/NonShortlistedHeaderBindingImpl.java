/*
 * Binds two variables to a header row. headerText becomes titleText's text, and headerFlag chooses
 * titleText's visibility and the string shown in subtitleText. The setters OR bits 1 and 2 and
 * request a rebind, and invalidateAll sets bit 4. executeBindings takes and clears the flags under
 * the lock, then applies mask 0x5 to the text and mask 0x6 to the visibility and subtitle. Because
 * safeUnbox maps a null headerFlag to false, null behaves like false.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NonShortlistedHeaderBindingImpl extends NonShortlistedHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * dash_line is found by id at slot 3 and passed to the superclass as a plain View.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(com.norvitix.android.R.id.dash_line, 3);
    }

    // 0x1: headerText, 0x2: headerFlag, 0x4: invalidate all
    private long dirtyFlags = -1L;
    private final ConstraintLayout constraintLayout;

    public NonShortlistedHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: index 0 is the root, 1 and 2 are the two text views and 3 is the dash line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private NonShortlistedHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
        , (View) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 belongs to no variable. Both masks in executeBindings, 0x5 and 0x6,
                // include it, so every view is refreshed.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 277 and 364 are the ids the two setters notify. Any other id returns false, and a wrong
        // value type throws ClassCastException.
        if (277 == variableId) {
            setHeaderText((android.text.SpannableStringBuilder) variable);
        }
        else if (364 == variableId) {
            setHeaderFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderText(android.text.SpannableStringBuilder HeaderText) {
        this.headerText = HeaderText;
        synchronized(this) {
            // Bit 1 makes the next pass rewrite titleText's text and leaves the visibility alone
            // unless bit 2 or 4 is also set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setHeaderFlag(java.lang.Boolean headerFlag) {
        this.headerFlag = headerFlag;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs mid-pass re-marks its
            // bit and gets another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.SpannableStringBuilder headerText = this.headerText;
        java.lang.Boolean headerFlag = this.headerFlag;
        java.lang.String titleText = null;
        int headerTextVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBookmarked = false;

        // 0x6 means headerFlag changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(headerFlag)
                androidxDatabindingViewDataBindingSafeUnboxIsBookmarked = ViewDataBinding.safeUnbox(headerFlag);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsBookmarked) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // header text is shown only when bookmarked
                headerTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsBookmarked) ? (View.VISIBLE) : (View.GONE));
                // bookmark title when bookmarked, otherwise the voting-ended title
                titleText = ((ViewDataBinding.safeUnbox(headerFlag)) ? (subtitleText.getResources().getString(com.daltelor.R.string.voting_bookmark_title)) : (subtitleText.getResources().getString(com.daltelor.R.string.voting_ended_other_title)));
        }
        // 0x5 is bit 1 plus bit 4. A null headerText is handed to setText unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, headerText);
        }
        // Example: if headerFlag is TRUE, titleText is VISIBLE and subtitleText shows
        // voting_bookmark_title. If it is FALSE or null, titleText is GONE and subtitleText shows
        // voting_ended_other_title. Both strings are read through subtitleText's resources.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleText.setVisibility(headerTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, titleText);
        }
    }
}
