/*
 * Binds a ConstraintLayout row holding an image and a text to an ExploreFilterItemViewModel with
 * Android data binding. Setting the view model sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2, which covers one-off setup of the root's click listener and shape.
 * executeBindings takes the flags under the lock, reads the description text and visited state
 * from the model and pushes them into the text and image views. A click on the root goes through a
 * ClickCallback into onItemClick, which runs the model's onClick function.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public class LayoutQuickSearchRecentItemInnerListItemBindingImpl extends LayoutQuickSearchRecentItemInnerListItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1. It is attached to the root only in the 0x2
     * pass of executeBindings, so until that pass runs, clicks do not reach onItemClick.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 means the view model changed and 0x2 means the static setup is pending, while 0
     * means nothing to rebind. The -1 start value is replaced by the constructor's invalidateAll
     * call.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutQuickSearchRecentItemInnerListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the root at index 0, the text view at 1 and the image at 2, which
        // is the order the private constructor casts them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutQuickSearchRecentItemInnerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickCallback(this, 1);
        // invalidate to trigger re-binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2.
                // executeBindings still reads the current view model whenever either bit of 0x3 is
                // set, so nothing is lost.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 347 is the id of the viewModel variable, the same one setViewModel reports through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (347 == variableId) {
            setViewModel((ExploreFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExploreFilterItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitedContentDescription = null;
        int isVisitedContentVisibility = 0;
        boolean visitedContentIsVisited = false;

        ExploreFilterItemViewModel vm = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the text stays null and visited stays false, so the text is
                // cleared and the image becomes GONE.
                if (vm != null) {
                    // read vm.getVisitedContentDescription()
                    visitedContentDescription = vm.getVisitedContentDescription();
                    // read vm.isVisited()
                    visitedContentIsVisited = vm.isVisited();
                }


        // Bits 0x8 and 0x4 record only which isVisited branch was taken. They are set on the local
        // copy and no later test reads them.
        if((dirtyFlags & 0x3L) != 0) {
            if(visitedContentIsVisited) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read vm.isVisited() ? View.VISIBLE : View.GONE
                isVisitedContentVisibility = ((visitedContentIsVisited) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setViewModel, dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero, so
        // visibility and text update, while 0x1 & 0x2 is zero, so the listener and shape are not
        // reapplied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(isVisitedContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, visitedContentDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
            android.content.res.Resources resources = this.rootLayout.getResources();
            // The 1dp divider dimension and the 40dp corner dimension are passed to setShape
            // together with four resource colors. This runs only on the 0x2 pass.
            double dividerWidth = resources.getDimension(com.norvitix.android.R.dimen.divider_width_1dp);
            BindingAdapters.setShape(this.rootLayout, 0, (double) 0, (double) 0, dividerWidth, (double) 0, this.rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_40dp), (double) 0, (double) 0, (double) 0, (double) 0, getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line), 0, 0, 0, 0);
        }
    }

    @Override
    public final void onItemClick(int sourceId,  android.view.View callbackArg_0) {
        // The view model is read at click time. If it is null, or its onClick is null, the click
        // does nothing; sourceId is not consulted.
        ExploreFilterItemViewModel vm = this.viewModel;

        if (vm != null) {

            Function0<kotlin.Unit> onClick = vm.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public void setState(QuickSearchRecentItemState quickSearchRecentItemState) {
        // Only stores the state. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads this field.
        this.state = quickSearchRecentItemState;
    }
}
