/*
 * Implements the inner item binding: setters store a value, OR in a bit, notify by property id and
 * request a rebind. executeBindings takes and clears the bits, then writes the footer text, its
 * selected state and, on a full rebind, the click listener and outlined shape. A click goes
 * through ClickCallback to onItemClick, which runs the current ui state's onClick.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState;
/**
 * Binds one text view. uiState supplies its text and click action, and enabled supplies its
 * enabled state. Dirty bits: 0x1 is uiState, 0x2 is enabled, 0x4 is a full rebind.
 */
public class LayoutFilterChildListItemInnerListItemBindingImpl extends LayoutFilterChildListItemInnerListItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFilterChildListItemInnerListItemBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root
    ) {
        // One slot and no id map, so the array holds only the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (androidx.databinding.ViewDataBinding.IncludedLayouts) LayoutFilterChildListItemInnerListItemBindingImpl.sIncludes, (android.util.SparseIntArray) LayoutFilterChildListItemInnerListItemBindingImpl.sViewsWithIds));
    }

    private LayoutFilterChildListItemInnerListItemBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root,
        @NonNull java.lang.Object[] bindings
    ) {
        // The footer view is the layout root itself, slot 0, and there are zero observable fields.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        this.footerView.setTag((Object) null);
        this.setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 347 is the ui state and 298 the enabled flag; any other id stores nothing and returns
        // false.
        if (347 == variableId) {
            setUiState((com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState) value);
        }
        else if (298 == variableId) {
            setEnabled((java.lang.Boolean) value);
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
            // ORed, so a pending bit from the other setter or from invalidateAll is kept until the
            // next pass.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean enabled) {
        this.enabled = enabled;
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
            // Taking and clearing the bits under the lock lets a setter running during this pass
            // mark the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.norvitix.android.ui.activity.search.filter.viewmodel.FilterOptionListItemUiState uiState = this.uiState;
        java.lang.Boolean enabled = this.enabled;
        boolean safeUnboxSelected = false;

        // read uiState.name
        String uiStateName = null;
        // Mask 5 is bit 1 plus the full-rebind bit 4. A null ui state leaves the name null, so the
        // text is cleared.
        if ((dirtyFlags & 0x5L) != 0 && uiState != null) {
            uiStateName = uiState.getName();
        }
        // read safeUnboxSelected
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 6 is bit 2 plus bit 4. A null enabled unboxes to false, so it yields false
            // here.
            safeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.footerView.setOnClickListener(mCallback);

            // Every argument is a dimension in pixels or a color from resources, with no variable,
            // so the shape is built only on a full rebind.
            BindingAdapters.setShape(
                    this.footerView,
                    0,
                    0.0,
                    0.0,
                    this.footerView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp),
                    this.footerView.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp),
                    this.footerView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp),
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.w),
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.separate_line),
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.lgy),
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.separate_line),
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.w),
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.y),
                    0,
                    getColorFromResource(this.footerView, com.norvitix.mpsdk.R.color.separate_line)
            );
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, uiStateName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The unboxed enabled value drives the footer's selected state through
            // bindSelectedState.
            TextViewBindingAdapters.bindSelectedState(this.footerView, safeUnboxSelected);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The ui state is read at click time. A null state or a null onClick makes the click a
        // no-op, and the Unit result is dropped.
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
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
}
