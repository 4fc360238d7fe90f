/*
 * Binds a selected prepaid-menu row of the booking form to three variables with the data binding
 * library: a BookingFormSelectedPrepaidMenuItemUI, a Boolean selected flag and a display text.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings takes and clears
 * the bits under the lock, recomputes only the groups whose own bit or the full bit is set, then
 * writes those groups to the views. Item strings fill the title and four text views, with a status
 * colour chosen by the premium flag; selected toggles the divider, and the display text fills the
 * fifth text view. Taps on the container reach onItemClick and run the item's menu-click function
 * if present.
 */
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

public class ItemBookingFormSelectedMenuBindingImpl extends ItemBookingFormSelectedMenuBinding implements ClickCallback.Listener {
    /**
     * Both are set to null in the static block at the end of the class, so mapBindings gets no
     * included layouts and no id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat rootLayout;
    private final ConstraintLayout container;
    private final AppCompatTextView titleView;
    private final View divider;
    private final View.OnClickListener mCallback;
    /**
     * Dirty bits: 1 is item, 2 is selected, 4 is displayText, and 8 (set by invalidateAll) marks
     * everything. Bits from 16 up only record which branch a bind took; nothing here reads them.
     */
    private long mDirtyFlags = -1L;

    public ItemBookingFormSelectedMenuBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The 9 slots hold the root layout at 0, the container at 1, the title view at 6 and the
        // divider at 8; slots 2, 3, 4, 5 and 7 go to the base-class text views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemBookingFormSelectedMenuBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The order of the cast slots decides which base text view each one becomes, so swapping
        // arguments would move texts to other views.
        super(dataBindingComponent, root, 0, (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[7]);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.container = (ConstraintLayout)bindings[1];
        this.container.setTag((Object)null);
        this.titleView = (AppCompatTextView)bindings[6];
        this.titleView.setTag((Object)null);
        this.divider = (View)bindings[8];
        this.divider.setTag((Object)null);
        this.textView1.setTag((Object)null);
        this.textView2.setTag((Object)null);
        this.textView3.setTag((Object)null);
        this.textView4.setTag((Object)null);
        this.textView5.setTag((Object)null);
        this.setRootTag(root);
        // The callback is created here but attached to the container only in a pass that has the
        // full bit 8 set.
        this.mCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting with 8 makes the next pass recompute and write every group and attach
            // the click listener.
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
        // Ids 170, 301 and 288 set the item, selected and displayText; any other id returns false
        // without storing anything, and a wrong type fails at the cast.
        if (170 == variableId) {
            this.setItem((BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI)variable);
        } else if (301 == variableId) {
            this.setSelected((java.lang.Boolean)variable);
        } else {
            if (288 != variableId) {
                return false;
            }

            this.setDisplayText((String)variable);
        }

        return true;
    }

    @Override
    public void setItem(BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI item) {
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI item = this.item;
        java.lang.Boolean selected = this.selected;
        String displayText = this.displayText;
        // Mask 9 is the item bit 1 or the full bit 8; the same mask guards the item write block,
        // so the two stay in step.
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
            // The locals are filled from differently named getters: title from getPromotionTag,
            // name from getSubTitle, status from getMenuTitle, subtitle from getPriceTag and
            // description from getQuantity.
            if (item != null) {
                title = item.getPromotionTag();
                name = item.getSubTitle();
                status = item.getMenuTitle();
                subtitle = item.getPriceTag();
                description = item.getQuantity();
                premium = item.isPremiumMenu();
            } else {
                // A null item counts as non-premium with all strings null, so titleView and
                // textView3 become GONE and textView1 gets the non-premium colour.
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
            // Both branches resolve the colour through textView1's context, and only the resource
            // id changes with the premium flag.
            if (premium) {
                colorView = this.textView1;
                colorRes = com.norvitix.android.R.color.premium_bg;
            } else {
                colorView = this.textView1;
                colorRes = com.norvitix.mpsdk.R.color.dr;
            }

            // getColorFromResource turns the resource id into the colour int that the write block
            // later applies to textView1.
            statusColor = getColorFromResource(colorView, colorRes);
            boolean hasTitle = !titleEmpty;
            boolean hasSubtitle = !subtitleEmpty;
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasTitle ? 32L : 16L;
            }

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasSubtitle ? 512L : 256L;
            }

            // For example, a promotion tag "" makes titleView GONE, and a null price tag makes
            // textView3 GONE.
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        } else {
            // These fallback values are never written, because the write block checks the same
            // mask 9 that led here.
            statusColor = 0;
            status = null;
            name = null;
            titleVisibility = View.VISIBLE;
            subtitle = null;
            subtitleVisibility = View.VISIBLE;
            title = null;
            description = null;
        }

        long dividerFlags = dirtyFlags & 0xaL;
        int dividerVisibility;
        if (dividerFlags != 0L) {
            // A null selected unboxes to false, which hides the divider.
            boolean dividerShown = ViewDataBinding.safeUnbox(selected);
            if (dividerFlags != 0L) {
                dirtyFlags |= dividerShown ? 8192L : 4096L;
            }

            if (!dividerShown) {
                dividerVisibility = View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
        } else {
            dividerVisibility = View.VISIBLE;
        }

        // Mask 0xc is the displayText bit 4 or the full bit 8.
        long footerFlags = dirtyFlags & 0xcL;
        int footerVisibility;
        if (footerFlags != 0L) {
            // A null or "" display text hides textView5, and any other text shows it.
            boolean hasFooter = !TextUtils.isEmpty(displayText);
            if (footerFlags != 0L) {
                dirtyFlags |= hasFooter ? 2048L : 1024L;
            }

            footerVisibility = hasFooter ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 8L) != 0L) {
            // A new item needs no new listener, because onItemClick reads this.item when the tap
            // happens.
            this.container.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            // The promotion tag goes through MetaIconHelper.bindMetaTextContent with fixed
            // arguments instead of plain setText, after the visibility has been set.
            MetaIconHelper.bindMetaTextContent(this.titleView, title, 14, 1.0F, null, false);
            TextViewBindingAdapter.setText(this.textView1, status);
            // The status colour is applied together with the status text, so a premium change
            // recolours textView1 in the same pass.
            this.textView1.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.textView2, name);
            TextViewBindingAdapter.setText(this.textView3, subtitle);
            this.textView3.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.textView4, description);
        }

        // The divider is written only when selected or the full bit changed, so a new item leaves
        // it as it was.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.textView5, displayText);
            this.textView5.setVisibility(footerVisibility);
        }

    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        BookingMenuItemUI.BookingFormSelectedPrepaidMenuItemUI item = this.item;
        // A null item or a null getOnMenuClick makes the tap do nothing.
        if (item != null) {
            Function0<kotlin.Unit> onClick = item.getOnMenuClick();
            if (onClick != null) {
                onClick.invoke();
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    static {
        // The static block runs when the class is initialised, before any constructor, so both
        // nulls are in place when mapBindings is called.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setMenuItem(BookingMenuSelection.MenuItem menuItem) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call alone
        // changes no view.
        this.menuItem = menuItem;
    }
}
