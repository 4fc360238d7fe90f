/*
 * Holds the views of a booking section and restyles them from a nullable enabled flag. The public
 * constructor maps the inflated tree into a 13-slot array. The private one passes those slots to
 * the base binding, keeps the root, icon and title views itself, and then marks everything dirty.
 * setEnabled sets a dirty bit and requests a rebind. executeBindings later snapshots and clears
 * the bits under the lock, and when the 0x6 mask matches it picks colours and drawables for the
 * icon, the title and the time picker. The title and loading values are only stored.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.ui.activity.widget.TimePickerTextView;
import com.norvitix.android.ui.activity.widget.tmWidget.TmRecyclerView;

/**
 * Binds the booking section layout. Only the enabled variable drives view updates here. It
 * switches the icon, the text colours and the time picker background between enabled and standard
 * styles.
 */
public class BookingItemBindingImpl extends BookingItemBinding {
    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to array slots for views that are found by id rather than by binding tag. It
     * fills slots 4 to 12 and leaves slots 0 to 3 to the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    /**
     * Guarded by this instance's lock. Bit 0x2 marks an enabled change and bit 0x4 marks a full
     * rebind.
     */
    private long dirtyFlags;

    static {
        // The slot numbers here must match the indices that the private constructor casts, for
        // example book_now to slot 8 as a FrameLayout.
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(com.norvitix.android.R.id.booking_section_title, 4);
        sViewsWithIds2.put(com.norvitix.android.R.id.tm_widget_container, 5);
        sViewsWithIds2.put(com.norvitix.android.R.id.tm_widget, 6);
        sViewsWithIds2.put(com.norvitix.android.R.id.tm_widget_placeholder, 7);
        sViewsWithIds2.put(com.norvitix.android.R.id.book_now, 8);
        sViewsWithIds2.put(com.norvitix.android.R.id.book_now_bg, 9);
        sViewsWithIds2.put(com.norvitix.android.R.id.footerLayer, 10);
        sViewsWithIds2.put(com.norvitix.android.R.id.unavailable_hint, 11);
        sViewsWithIds2.put(com.norvitix.android.R.id.dummy_padding, 12);
    }

    /**
     * The array size is 13 because slots 0 to 12 are used.
     */
    public BookingItemBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view) {
        this(component, view, mapBindings(component, view, 13, BookingItemBindingImpl.INCLUDES, BookingItemBindingImpl.sViewsWithIds));
    }

    private BookingItemBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view, @NonNull final Object[] array) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to report.
        super(component, view, 0, (FrameLayout) array[8], (ImageView) array[9], (TextView) array[4], (View) array[12], (Barrier) array[10], (TimePickerTextView) array[1], (TmRecyclerView) array[6], (FrameLayout) array[5], (HorizontalScrollView) array[7], (TextView) array[11]);
        // Every bit is set until invalidateAll overwrites the value with 4 at the end of
        // construction.
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) array[0];
        ((View) this.rootView).setTag((Object) null);
        this.iconView = (ImageView) array[2];
        this.iconView.setTag((Object) null);
        this.titleView = (TextView) array[3];
        this.titleView.setTag((Object) null);
        this.timePickerTextView.setTag((Object) null);
        this.setRootTag(view);
        // Leaves only bit 0x4 set, so the first executeBindings applies the styling, with a null
        // enabled giving the standard look.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is dirty. executeBindings tests the 0x6 mask, so either
            // this or a enabled change (0x2) reapplies the styling.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The "|| false" has no effect, so this returns true while any bit is still pending.
            return this.dirtyFlags != 0L || false;
        }
    }

    // Variable 59 holds the title, variable 130 the enabled flag.
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // An unknown id returns false, so the caller learns that the variable does not belong to
        // this layout.
        if (59 == n) {
            this.setTitle((String) o);
        } else {
            if (130 != n) {
                return false;
            }
            // A non-Boolean value would throw ClassCastException on this cast.
            this.setEnabled((java.lang.Boolean) o);
        }
        return true;
    }

    @Override
    public void setTitle(@Nullable final String title) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, so no view
        // changes follow from it here.
        this.title = title;
    }

    @Override
    public void setEnabled(@Nullable final java.lang.Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Sets bit 0x2 before requesting the rebind, so the next executeBindings sees the
            // change. 130 is the same id that setVariable routes to enabled.
            this.dirtyFlags |= 0x2L;
        }
        // Observers of this binding's property 130 are told about the new value.
        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared inside the lock. An enabled change that arrives
        // mid-execution therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final java.lang.Boolean enabled = this.enabled;
        int n6;
        Drawable drawable;
        Drawable drawable2;
        int n5;
        // Example: after setEnabled(TRUE) the flags are 0x2. Then 0x2 & 0x6 is non-zero,
        // safe_unbox is true, and the premium resources are chosen.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // A null enabled unboxes to false, giving the standard style.
            final boolean safe_unbox = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x6L) != 0x0L) {
                long n4;
                long n;
                if (safe_unbox) {
                    // The extra bits go only into the local copy. Later code tests only the 0x6
                    // mask, so they do not change which views update.
                    n4 = (dirtyFlags | 0x150L);
                    n = 1024L;
                } else {
                    n4 = (dirtyFlags | 0xA8L);
                    n = 512L;
                }
                dirtyFlags = n4 | n;
            }
            final TimePickerTextView timePicker = this.timePickerTextView;
            // Premium uses premium_gold_text, the enabled icon and the button_dbl_radius_8
            // background. Otherwise the colour is w with sr2_tm_enable and button_dr_radius_8.
            if (safe_unbox) {
                n6 = getColorFromResource((View) timePicker, com.norvitix.android.R.color.premium_gold_text);
            } else {
                n6 = getColorFromResource((View) timePicker, com.norvitix.mpsdk.R.color.w);
            }
            // AppCompatResources resolves the drawable from the icon's own context, choosing the
            // premium or the standard icon from the same flag.
            drawable = AppCompatResources.getDrawable(this.iconView.getContext(), safe_unbox ? com.norvitix.android.R.drawable.sr2_tm_enable_premium : com.norvitix.android.R.drawable.sr2_tm_enable);
            if (safe_unbox) {
                n5 = getColorFromResource((View) this.titleView, com.norvitix.android.R.color.premium_gold_text);
            } else {
                n5 = getColorFromResource((View) this.titleView, com.norvitix.mpsdk.R.color.w);
            }
            Context context;
            int n3;
            if (safe_unbox) {
                context = this.timePickerTextView.getContext();
                n3 = com.norvitix.android.R.drawable.button_dbl_radius_8;
            } else {
                context = this.timePickerTextView.getContext();
                n3 = com.norvitix.android.R.drawable.button_dr_radius_8;
            }
            drawable2 = AppCompatResources.getDrawable(context, n3);
        } else {
            // These placeholders are never applied, because the same 0x6 mask guards the setters
            // below.
            n6 = 0;
            drawable = null;
            drawable2 = null;
            n5 = 0;
        }
        // The views are touched only when the mask matches. With flags of 0, for example, nothing
        // is set.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
            this.titleView.setTextColor(n5);
            ViewBindingAdapter.setBackground(this.timePickerTextView, drawable2);
            this.timePickerTextView.setTextColor(n6);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // No observable fields are registered with the base class, so every call reports that
        // nothing changed.
        return false;
    }

    @Override
    public void setIsLoading(@Nullable boolean isLoading) {
        // Only mIsLoading is stored. No dirty bit or rebind follows, so no view reacts to it here.
        this.mIsLoading = isLoading;
    }
}
