package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

/**
 * Binds one text view. uiState supplies its text and click action, and selected supplies its
 * selected state. Dirty bits: 0x1 is uiState, 0x2 is selected, 0x4 is a full rebind.
 */
public class FilterOptionListItemBinding extends DataBindingBase implements ItemClickHandler.OnItemClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FilterOptionListItemBinding(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (androidx.databinding.ViewDataBinding.IncludedLayouts) FilterOptionListItemBinding.sIncludes, (android.util.SparseIntArray) FilterOptionListItemBinding.sViewsWithIds));
    }

    private FilterOptionListItemBinding(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root,
        @NonNull java.lang.Object[] bindings
    ) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        // Clicks go through ItemClickHandler with id 1 and arrive back in onItemClick.
        this.mCallback = new ItemClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed. Every mask in executeBindings (0x4, 0x5, 0x6)
            // includes it, so every step runs.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object value) {
        boolean variableSet = true;
        if (347 == variableId) {
            setUiState((com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState) value);
        }
        else if (298 == variableId) {
            setSelected((java.lang.Boolean) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState uiState) {
        this.uiState = uiState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock. A setter called while binding
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState uiState = this.uiState;
        java.lang.Boolean selected = this.selected;
        boolean safeUnboxSelected = false;

        // read uiState.name
        String uiStateName = null;
        // 0x5 means uiState changed or a full rebind. A null uiState leaves the name null, so the
        // text is cleared.
        if ((dirtyFlags & 0x5L) != 0 && uiState != null) {
            uiStateName = uiState.getName();
        }
        // read safeUnboxSelected
        if ((dirtyFlags & 0x6L) != 0) {
            // A null selected unboxes to false.
            safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        // The listener and shape do not depend on any variable, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(mCallback);

            ViewShapeHelper.setShape(
                    this.textView,
                    0,
                    0.0,
                    0.0,
                    this.textView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp),
                    this.textView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp),
                    this.textView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp),
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w),
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.separate_line),
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.lgy),
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.separate_line),
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w),
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.y),
                    0,
                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.separate_line)
            );
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, uiStateName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindSelectedState(this.textView, safeUnboxSelected);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // uiState is read when the click happens, not when it was bound. Nothing happens if
        // uiState or its onClick is null.
        com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState uiState = this.uiState;
        if (null != uiState) {
            Function0<kotlin.Unit> onClick = uiState.getOnClick();
            if (null != onClick) {
                kotlin.Unit onClickResult = onClick.invoke();
            }
        }
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
}
