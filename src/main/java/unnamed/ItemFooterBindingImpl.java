package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Binds the footer item layout and runs the item's click action when the container is tapped.
 */
public class ItemFooterBindingImpl extends ItemFooterBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat rootLayout;
    private final ConstraintLayout container;
    private final AppCompatTextView titleView;
    private final View divider;
    private final View.OnClickListener mCallback;
    /**
     * Dirty bits: 1 is item, 2 is showDivider, 4 is footerText, and 8 (set by invalidateAll) marks
     * everything. Bits from 16 up only record which branch a bind took; nothing here reads them.
     */
    private long mDirtyFlags = -1L;

    public ItemFooterBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The layout yields nine views, and the indices used below follow that array.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemFooterBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[7]);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        // Clears the layout tags once each view is held, so the root tag set below is the only one
        // left.
        this.rootLayout.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[1];
        this.container.setTag((Object)null);
        this.titleView = (AppCompatTextView)bindings[6];
        this.titleView.setTag((Object)null);
        this.divider = (View)bindings[8];
        this.divider.setTag((Object)null);
        this.statusView.setTag((Object)null);
        this.nameView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        this.footerView.setTag((Object)null);
        this.setRootTag(root);
        this.mCallback = new OnClickListener(this, 1);
        // Sets bit 8 so the first executeBindings applies every value and attaches the click
        // listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids must match the ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false.
        if (170 == variableId) {
            this.setItem((FooterData.Item)variable);
        } else if (301 == variableId) {
            this.setShowDivider((java.lang.Boolean)variable);
        } else {
            if (288 != variableId) {
                return false;
            }

            this.setFooterText((String)variable);
        }

        return true;
    }

    @Override
    public void setItem(FooterData.Item item) {
        this.item = item;
        // The field is assigned before its bit is set, so a pending bind always sees the new
        // value.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setShowDivider(java.lang.Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setFooterText(String footerText) {
        this.footerText = footerText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are read and cleared under the lock. A setter that runs during binding sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FooterData.Item item = this.item;
        java.lang.Boolean showDivider = this.showDivider;
        String footerText = this.footerText;
        // 9 is item (1) plus full invalidation (8). Likewise 0xa covers the divider and 0xc covers
        // the footer.
        long itemFlags = dirtyFlags & 9L;
        String name;
        int statusColor;
        int titleVisibility;
        int subtitleVisibility;
        String title;
        String status;
        String subtitle;
        String description;
        if (itemFlags != 0L) {
            boolean premium;
            // A null item blanks every text and shows the non-premium status color.
            if (item != null) {
                title = item.getTitle();
                name = item.getName();
                status = item.getStatus();
                subtitle = item.getSubtitle();
                description = item.getDescription();
                premium = item.isPremium();
            } else {
                premium = false;
                title = null;
                name = null;
                status = null;
                subtitle = null;
                description = null;
            }

            if (itemFlags != 0L) {
                dirtyFlags |= premium ? 128L : 64L;
            }

            boolean titleEmpty = TextUtils.isEmpty(title);
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            AppCompatTextView colorView;
            int colorRes;
            if (premium) {
                colorView = this.statusView;
                colorRes = com.norvitix.android.R.color.premium_bg;
            } else {
                colorView = this.statusView;
                colorRes = com.norvitix.mpsdk.R.color.dr;
            }

            statusColor = getColorFromResource(colorView, colorRes);
            boolean hasTitle = !titleEmpty;
            boolean hasSubtitle = !subtitleEmpty;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasTitle ? 32L : 16L;
            }

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasSubtitle ? 512L : 256L;
            }

            // 0 is View.VISIBLE, 8 is View.GONE
            titleVisibility = hasTitle ? 0 : 8;
            subtitleVisibility = hasSubtitle ? 0 : 8;
        } else {
            // These defaults are never applied, because the writes below check the same mask.
            statusColor = 0;
            status = null;
            name = null;
            titleVisibility = 0;
            subtitle = null;
            subtitleVisibility = 0;
            title = null;
            description = null;
        }

        long dividerFlags = dirtyFlags & 0xaL;
        int dividerVisibility;
        if (dividerFlags != 0L) {
            // A null showDivider unboxes to false, which hides the divider.
            boolean dividerShown = ViewDataBinding.safeUnbox(showDivider);
            if (dividerFlags != 0L) {
                dirtyFlags |= dividerShown ? 8192L : 4096L;
            }

            if (!dividerShown) {
                dividerVisibility = 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            dividerVisibility = 0;
        }

        long footerFlags = dirtyFlags & 0xcL;
        int footerVisibility;
        if (footerFlags != 0L) {
            boolean hasFooter = !TextUtils.isEmpty(footerText);
            if (footerFlags != 0L) {
                dirtyFlags |= hasFooter ? 2048L : 1024L;
            }

            footerVisibility = hasFooter ? 0 : 8;
        } else {
            footerVisibility = 0;
        }

        // Only a full invalidation attaches the listener. Changing the item alone does not.
        if ((dirtyFlags & 8L) != 0L) {
            this.container.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            TextBindingAdapters.bindMetaTextContent(this.titleView, title, 14, 1.0F, null, false);
            TextViewBindingAdapter.setText(this.statusView, status);
            this.statusView.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, footerText);
            this.footerView.setVisibility(footerVisibility);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FooterData.Item item = this.item;
        if (item != null) {
            Function0<kotlin.Unit> onClick = item.getOnClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is never a field
        // to react to.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
