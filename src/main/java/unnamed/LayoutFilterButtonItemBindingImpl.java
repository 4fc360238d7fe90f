/*
 * Binds one filter button: it shows the state's icon and name, draws a bordered rounded
 * background, reflects the selected flag and forwards clicks to the state's `onClick`. Dirty bit
 * 0x1 tracks `uiState`, 0x2 tracks `selected`, and 0x4 means a full rebind. `executeBindings`
 * combines these into masks so each view is touched only when its input changed. The setters write
 * the inherited fields, set their bit, notify their property id and request a rebind. The next
 * frame's `executeBindings` then reads and clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterButtonUiState;

public class LayoutFilterButtonItemBindingImpl extends LayoutFilterButtonItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has no tag in the layout, so it is found by id and placed in slot 3.
        sViewsWithIds.put(com.norvitix.android.R.id.arrow_down, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public LayoutFilterButtonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the tagged second image and title, and 3
        // is the arrow from `sViewsWithIds`.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutFilterButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot order. Slot 3 (the arrow) becomes `imageFirst` and slot
        // 1 becomes `imageSecond`.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.imageSecond.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4. Both 0x5 and 0x6 include that bit, so every block in
            // `executeBindings` runs on a full rebind.
            mDirtyFlags = 0x4L;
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
        // 347 and 298 are the ids these setters also pass to `notifyPropertyChanged`. An unknown
        // id returns false and stores nothing.
        if (347 == variableId) {
            setUiState((FilterButtonUiState) variable);
        } else if (298 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiState(@Nullable FilterButtonUiState UiState) {
        this.uiState = UiState;
        synchronized (this) {
            // Bit 0x1 selects the icon and text block without touching selection or background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x2 selects only the `setViewSelected` block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterButtonUiState uiState = this.uiState;
        String uiStateIcon = null;
        Boolean selected = this.selected;
        CharSequence uiStateName = null;
        boolean selectedBoolean = false;

        // 0x5 is uiState (0x1) or full (0x4). A null `uiState` leaves the name and icon null,
        // which clears the text and passes a null URL to the image loader.
        if ((dirtyFlags & 0x5L) != 0) {


            if (uiState != null) {
                // read uiState.name
                uiStateName = uiState.getName();
                // read uiState.icon
                uiStateIcon = uiState.getIcon();
            }
        }
        // `safeUnbox` turns a null `selected` into false. For example, calling `setSelected(true)`
        // alone gives flags 0x2: `0x2 & 0x5` is 0, so the icon and text are skipped, while `0x2 &
        // 0x6` is 2, so selection updates.
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(selected)
            selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the second image is loaded from the state. The first image (the arrow) is never
            // bound here.
            ImageBindingAdapter.loadImage(this.imageSecond, uiStateIcon, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.textTitle, uiStateName);
        }
        // The click listener and the background shape depend on no variable, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
            BindingAdapters.setShape(this.rootLayout, 0, 0.0, 0.0, this.rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_1dp), this.rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp), this.rootLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.lgy), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.w), getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.y), 0, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs after `setShape` on a full rebind, so the selection state is applied to the
            // freshly built background.
            BindingAdapters.setViewSelected(this.rootLayout, selectedBoolean);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // uiState
        FilterButtonUiState uiState = this.uiState;
        // uiState != null
        boolean uiStateJavaLangObjectNull = false;
        // uiState.onClick != null
        boolean uiStateOnClickJavaLangObjectNull = false;
        // uiState.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> uiStateOnClick = null;
        // uiState.onClick.invoke()
        kotlin.Unit uiStateOnClickInvoke = null;


        // The state and its callback are read at click time. A missing state or a null `onClick`
        // makes the click do nothing, and the returned `Unit` is discarded.
        uiStateJavaLangObjectNull = (uiState) != (null);
        if (uiStateJavaLangObjectNull) {


            uiStateOnClick = uiState.getOnClick();

            uiStateOnClickJavaLangObjectNull = (uiStateOnClick) != (null);
            if (uiStateOnClickJavaLangObjectNull) {
                uiStateOnClickInvoke = uiStateOnClick.invoke();
            }
        }
    }
}
