/*
 * Concrete binding for a news filter highlight item that shows a ui state's title and optional
 * icon and forwards clicks on the item to the state's onClick function. Bit 1 of the dirty mask
 * marks a new ui state and bit 2 marks invalidate-all. Bit 2 also gates the one-time setup of the
 * click listener and the container's shape. executeBindings snapshots and clears the mask, reads
 * the title and icon when either bit is set, and updates the views. Clicks go through a
 * ClickCallback that has this binding as its listener, and onItemClick reads whatever ui state is
 * current when the click happens.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterHighlightListItemUiState;

import kotlin.jvm.functions.Function0;

public class LayoutNewsFilterHighlightItemBindingImpl extends LayoutNewsFilterHighlightItemBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The listener is created once in the constructor and attached to the root shadow layout
     * during the first full binding.
     */
    private final View.OnClickListener clickListener;
    private final AppCompatImageView iconView;
    /**
     * The constructor sets this to -1, and invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags;
    private final ShadowLayout shadowLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 347 is the same id that setUiState passes to notifyPropertyChanged, and any other id is
        // rejected with no side effects. A value of the wrong type throws ClassCastException.
        if (347 != variableId) {
            return false;
        }
        setUiState((NewsFilterHighlightListItemUiState) variable);
        return true;
    }

    private LayoutNewsFilterHighlightItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 1 and 3 go to the base class as container and title view, while slots 0 and 2 (the
        // root and the icon) stay in this class. The local field count is 0 because nothing is
        // observed.
        super(dataBindingComponent, view, 0, (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // The listener is created after the views are assigned and before invalidateAll, so it
        // already exists when the first binding attaches it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    public LayoutNewsFilterHighlightItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, which is enough because mask 3 covers it and mask 2 selects the
            // setup step.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setUiState(NewsFilterHighlightListItemUiState newsFilterHighlightListItemUiState) {
        this.uiState = newsFilterHighlightListItemUiState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String icon = null;
        NewsFilterHighlightListItemUiState newsFilterHighlightListItemUiState = this.uiState;
        int iconVisibility = View.VISIBLE;
        // Mask 3 covers both a new ui state and invalidate-all.
        long stateChanged = dirtyFlags & 3;
        if (stateChanged != 0) {
            if (newsFilterHighlightListItemUiState != null) {
                title = newsFilterHighlightListItemUiState.getTitle();
                icon = newsFilterHighlightListItemUiState.getIcon();
            } else {
                title = null;
            }
            boolean hasIcon = icon != null;
            if (stateChanged != 0) {
                dirtyFlags |= hasIcon ? 8 : 4;
            }
            // A null icon, which includes the case of a null ui state, hides the icon view with
            // GONE rather than leaving empty space.
            iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
        } else {
            title = null;
        }
        if ((2 & dirtyFlags) != 0) {
            // This step runs only on invalidate-all, because neither the listener nor the shape
            // depends on the ui state. The shape takes two dimension resources and three color
            // resources, with the remaining arguments fixed at zero.
            this.shadowLayout.setOnClickListener(this.clickListener);
            BindingAdapters.setShape(this.container, 0, 0.0d, 0.0d, 0.0d, this.container.getResources().getDimension(com.norvitix.android.R.dimen.divider_width_2dp), this.container.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_50dp), 0.0d, 0.0d, 0.0d, 0.0d, getColorFromResource(this.container, com.norvitix.mpsdk.R.color.w), 0, getColorFromResource(this.container, com.norvitix.mpsdk.R.color.lgy), 0, 0, getColorFromResource(this.container, com.norvitix.mpsdk.R.color.y), 0, 0);
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setVisibility(iconVisibility);
            // The image load runs even when icon is null, with every other option passed as null
            // or zero.
            ImageBindingAdapter.loadImage(this.iconView, icon, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        NewsFilterHighlightListItemUiState newsFilterHighlightListItemUiState = this.uiState;
        // The ui state is read at click time, so a click always uses the latest state; with no
        // state or no onClick, the click does nothing.
        if (newsFilterHighlightListItemUiState != null) {
            Function0<kotlin.Unit> onClick = newsFilterHighlightListItemUiState.getOnClick();
            if (onClick != null) {
                kotlin.Unit unit = onClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
}
