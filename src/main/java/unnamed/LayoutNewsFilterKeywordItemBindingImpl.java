/*
 * Binds one keyword row of a news filter list: a root ConstraintLayout with a start icon, an end
 * icon loaded from a URL and a text label, all driven by a NewsFilterKeywordListItemUiState.
 * setUiState stores the state, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2 for a full rebind. executeBindings snapshots and clears those bits under the lock.
 * Either bit refreshes the state-driven views, and only bit 0x2 reattaches the root click listener
 * and redraws the root's background shape from fixed resources. The root's listener is a
 * ClickCallback wrapping this binding, and onItemClick runs the click function of the state that
 * is current at click time.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.search.filter.viewmodel.NewsFilterKeywordListItemUiState;

import kotlin.jvm.functions.Function0;

public class LayoutNewsFilterKeywordItemBindingImpl extends LayoutNewsFilterKeywordItemBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-rebind bits: 0x1 means a new uiState was set and 0x2 means a full rebind. They are
     * read and cleared only while holding this object's lock.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout rootLayout;

    /**
     * Maps the four views of the inflated layout into a bindings array. Both lookup tables are
     * null, so no included layouts or id-only views are mapped.
     */
    public LayoutNewsFilterKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutNewsFilterKeywordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the child views handed to the superclass, and slot 0 is the root layout
        // kept in this class. The 0 is the count of observed local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);

        mDirtyFlags = -1L;
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);

        // Created once and reused; executeBindings attaches it to the root on every full rebind.
        this.mCallback1 = new ClickCallback(this, 1);

        // Replaces the -1 start value with the full-rebind bit, so the first pass binds both the
        // state views and the root styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so a pending 0x1 bit is absorbed. Bit 0x2 alone still
            // passes the 0x3 test in executeBindings, so the state views are rebound too.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by invalidateAll or setUiState has not yet been consumed by
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 347 is accepted, and it is routed to setUiState; any other id returns
        // false.
        if (347 == variableId) {
            setUiState((NewsFilterKeywordListItemUiState) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setUiState(NewsFilterKeywordListItemUiState uiState) {
        // The field is written before the dirty bit, so the next executeBindings pass reads this
        // state. Null is allowed and blanks the row.
        this.uiState = uiState;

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
        long flags;
        // Copying and zeroing the bits inside the lock means a setUiState arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewsFilterKeywordListItemUiState uiState = this.uiState;

        // These defaults stay in place when uiState is null: no title, no icon, more false and
        // text style 0. That hides both icons and uses dp0 padding.
        int textStyle = 0;
        boolean more = false;
        String title = null;
        String iconUrl = null;

        if ((0x3L & flags) != 0) {
            if (uiState != null) {
                textStyle = uiState.getTextStyle();
                title = uiState.getTitle();
                iconUrl = uiState.getIcon();
                more = uiState.isMore();
            }

            if ((0x3L & flags) != 0) {
                flags |= more ? 0x20L : 0x10L;
            }

            boolean hasIcon = iconUrl != null;
            // 0x0 and 0x8 are View.VISIBLE and View.GONE. With more true and an icon URL present,
            // the start icon and the end icon are both VISIBLE, the URL is loaded and the text
            // gets dp8 start padding. With more false and no icon, both icons are GONE and the
            // padding is dp0.
            int moreVisibility = more ? 0x0 : 0x8;

            if ((0x3L & flags) != 0) {
                flags |= hasIcon ? (0x8L | 0x80L) : (0x4L | 0x40L);
            }

            // The text's start padding follows the end icon: dp8 when an icon URL is present, dp0
            // when it is null.
            float horizontalPadding = keywordText.getResources().getDimension(hasIcon ? R.dimen.dp8 : R.dimen.dp0);
            int iconVisibility = hasIcon ? 0x0 : 0x8;

            this.iconStart.setVisibility(moreVisibility);
            this.iconEnd.setVisibility(iconVisibility);
            // Called with a null URL too, when the row has no icon.
            ImageBindingAdapter.loadImage(this.iconEnd, iconUrl, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.keywordText, title);
            ViewBindingAdapter.setPaddingStart(this.keywordText, horizontalPadding);
            TextViewBindingAdapters.bindTextStyle(this.keywordText, textStyle);
        }

        // The root click listener and background shape depend only on resources. They run on a
        // full rebind (bit 0x2) and are skipped when only the state changed.
        if ((0x2L & flags) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback1);
            double front_bg_width = this.rootLayout.getResources().getDimension(R.dimen.divider_width_1dp);
            float front_bg_height = this.rootLayout.getResources().getDimension(R.dimen.divider_width_2dp);
            float back_bg_width = this.rootLayout.getResources().getDimension(R.dimen.image_corner_40dp);

            int front_bg_color = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.w);
            int stroke_color_radius = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line);
            int back_bg_color = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.lgy);
            int stroke_color_top_left = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.separate_line);
            int stroke_color_top_right = getColorFromResource(this.rootLayout, com.norvitix.mpsdk.R.color.y);

            BindingAdapters.setShape(this.rootLayout, 0,
                    0.0, 0.0,
                    front_bg_width, front_bg_height,
                    back_bg_width, 0.0, 0.0, 0.0, 0.0,
                    front_bg_color, stroke_color_radius, back_bg_color, stroke_color_top_left,
                    0, stroke_color_top_right, 0, 0);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View viewArg) {
        // Reads the state current at click time, so a row rebound to another item runs that item's
        // callback. A null state or null callback makes the click a no-op.
        NewsFilterKeywordListItemUiState uiState = this.uiState;
        if (uiState != null) {
            Function0<kotlin.Unit> onClick = uiState.getOnClick();
            if (onClick != null) {
                kotlin.Unit unit = onClick.invoke();
            }
        }
    }
}
