/*
 * Binds the related-news list row. On a full rebind it puts one click listener on the container,
 * and each click reads the current list state and runs its header click action. Setting the state
 * marks a dirty bit and asks for a rebind, but no view reads from the state. A new state therefore
 * takes effect at the next click without rebinding the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;

import kotlin.jvm.functions.Function0;

/**
 * Binding for the list layout. It holds the related-news list state and forwards clicks on the clickable
 * layout to the view model's click action.
 */
public class NewsListBindingImpl extends NewsListBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id. Slot 0 is the root, and slot 1, the container, has no id entry
     * here, so its tag is cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.list_container, 3);
        sViewsWithIds.put(R.id.list, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public NewsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (RecyclerView) bindings[4]
                , (NestedScrollableHost) bindings[3]
        );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback is built once with source id 1. onItemClick ignores the id, so every click
        // from it takes the same path.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind and is the only bit executeBindings acts on. Bit 0x1
            // marks the view model.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 347 is accepted. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (347 == variableId) {
            setViewModel((NewsSr1RelatedNewsListItemUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsSr1RelatedNewsListItemUiState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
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
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // its bit again and schedules another pass. Example: after setViewModel alone the flags
        // are 0x1, 0x1 & 0x2 is 0, and the listener is not set again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsSr1RelatedNewsListItemUiState ViewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        NewsSr1RelatedNewsListItemUiState ViewModel = this.viewModel;


        // The state is read at click time. A null state or a null header action makes the click do
        // nothing.
        viewmodelJavaLangObjectNull = (ViewModel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // viewmodel.getClickAction()
            Function0<kotlin.Unit> ViewModelGetScrollableClickEventJavaLangObjectNull = null;

            ViewModelGetScrollableClickEventJavaLangObjectNull = ViewModel.getOnHeaderClick();

            if (ViewModelGetScrollableClickEventJavaLangObjectNull != null) {
                ViewModelGetScrollableClickEventJavaLangObjectNull.invoke();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setModel(@Nullable NewsSr1RelatedNewsListItemUiState model) {
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
        // NewsListDelegate sets the list state as model; the header click reads it as the view model.
        setViewModel(model);
    }
}
