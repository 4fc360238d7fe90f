/*
 * Binds one payment offer row from seven layout variables. It shows the offer's title and selected
 * state, a check box background chosen by the visible flag, and an arrow image that name hides or
 * loads. A button is shown only when enabled is true. Setters store a value, mark a dirty bit and
 * request a rebind. executeBindings copies and clears the bits, then updates only the views whose
 * masks match. Two click paths exist: the superclass container routes to onItemClick, which hands
 * count to data, while the root container gets the caller's clickListener through one reused
 * ClickListenerWrapper.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.network.models.TMOfferModel;

/**
 * Binds one payment offer row. Each setter sets its own bit in mDirtyFlags: 0x1 visible, 0x2 data,
 * 0x4 name, 0x8 count, 0x10 offer, 0x20 clickListener, 0x40 enabled. 0x80 means rebind
 * everything.
 */
public class ItemPaymentOfferBindingImpl extends ItemPaymentOfferBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The root LinearLayoutCompat from slot 0. It hides the superclass field of the same name, a
     * FrameLayout from slot 1, which the code reaches as super.container.
     */
    private final LinearLayoutCompat container;
    private final CheckBox checkBox;
    /**
     * The view from slot 5. executeBindings shows it only when enabled unboxes to true.
     */
    private final View button;
    private final View.OnClickListener itemClickListener;
    /**
     * Created on the first non-null clickListener and reused afterwards. Later rebinds only swap
     * the listener it wraps.
     */
    private ClickListenerWrapper clickListenerWrapper;
    private long mDirtyFlags;

    public ItemPaymentOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Seven slots are filled: 0 is the root, 2 the check box, 5 the button, and 1, 3, 4 and 6
        // go to the superclass. Slot 6 is the one view located through VIEWS_WITH_IDS.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, ItemPaymentOfferBindingImpl.INCLUDES, ItemPaymentOfferBindingImpl.VIEWS_WITH_IDS));
    }

    private ItemPaymentOfferBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (FrameLayout) array[1], (AppCompatImageView) array[6], (AppCompatTextView) array[4], (AppCompatImageView) array[3]);
        // Every bit is set until invalidateAll narrows the flags to 0x80.
        this.mDirtyFlags = -1L;
        super.container.setTag((Object) null);
        this.container = (LinearLayoutCompat) array[0];
        this.container.setTag((Object) null);
        this.checkBox = (CheckBox) array[2];
        this.checkBox.setTag((Object) null);
        this.button = (View) array[5];
        this.button.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.setRootTag(view);
        // Clicks on container go to onItemClick. This is the only callback created here, so
        // onItemClick ignores its id.
        this.itemClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80. Every mask in executeBindings includes it, so all blocks run on the
            // next pass.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (120 == n) {
            this.setVisible((Boolean) o);
        } else if (199 == n) {
            this.setData((AbstractData) o);
        } else if (191 == n) {
            this.setName((String) o);
        } else if (144 == n) {
            this.setCount((Integer) o);
        } else if (226 == n) {
            this.setOffer((TMOfferModel) o);
        } else if (197 == n) {
            this.setClickListener((View.OnClickListener) o);
        } else {
            // Any id other than the seven handled returns false without touching state.
            if (301 != n) {
                b = false;
                return b;
            }
            this.setEnabled((Boolean) o);
        }
        return b;
    }

    @Override
    public void setVisible(final Boolean visible) {
        // Bit 0x1 re-runs the check box background block, mask 0x81.
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setData(final AbstractData data) {
        // No block in executeBindings reads data. It is read only when the item is clicked, in
        // onItemClick.
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setName(final String name) {
        // Bit 0x4 re-runs the arrow visibility and image load block, mask 0x84.
        this.name = name;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setCount(final Integer count) {
        // Like data, count updates no view. onItemClick reads its current value at click time.
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setOffer(final TMOfferModel offer) {
        // Bit 0x10 re-runs the 0x90 block: root container tag, check state and title text.
        this.offer = offer;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        // Bit 0x20 re-runs the 0xA0 block, which rewraps the listener and sets it on the root
        // container.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final Boolean enabled) {
        // Bit 0x40 re-runs the 0xC0 block, which sets the button's visibility.
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets setters that race with this pass mark bits
            // for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean visible = this.visible;
        final AbstractData data = this.data;
        final String name = this.name;
        final Integer count = this.count;
        final TMOfferModel offer = this.offer;
        final View.OnClickListener clickListener = this.clickListener;
        final Boolean enabled = this.enabled;
        Drawable drawable = null;
        int imageVisibility = View.VISIBLE;
        int buttonVisibility = View.VISIBLE;
        String title = null;
        boolean selected = false;
        View.OnClickListener wrapListener = null;
        // Runs when visible changed or on a full rebind. Example: setOffer alone sets 0x10, so
        // only the 0x90 blocks below run.
        if ((mDirtyFlags & 0x81L) != 0x0L) {
            // A null visible unboxes to false and gets the plain tick drawable.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(visible);
            if ((mDirtyFlags & 0x81L) != 0x0L) {
                if (safeUnbox) {
                    mDirtyFlags |= 0x200L;
                } else {
                    mDirtyFlags |= 0x100L;
                }
            }
            Drawable drawable2;
            if (safeUnbox) {
                drawable2 = AppCompatResources.getDrawable(this.checkBox.getContext(), com.norvitix.android.R.drawable.checkbox_circle_tick_premium);
            } else {
                drawable2 = AppCompatResources.getDrawable(this.checkBox.getContext(), com.norvitix.android.R.drawable.checkbox_circle_tick);
            }
            drawable = drawable2;
        }
        if ((mDirtyFlags & 0x84L) != 0x0L) {
            // TextUtils.isEmpty is true for null and "", so either one hides the arrow image. Any
            // non-empty name shows it.
            final boolean hasText = !TextUtils.isEmpty(name);
            if ((mDirtyFlags & 0x84L) != 0x0L) {
                if (hasText) {
                    mDirtyFlags |= 0x800L;
                } else {
                    mDirtyFlags |= 0x400L;
                }
            }
            if (hasText) {
                imageVisibility = View.VISIBLE;
            } else {
                imageVisibility = View.GONE;
            }
        }
        // With a null offer, title stays null and selected stays false, so the check box is
        // unchecked and the title text is set to null.
        if ((mDirtyFlags & 0x90L) != 0x0L && offer != null) {
            title = offer.getTitle();
            selected = offer.isSelected();
        }
        // A null clickListener leaves wrapListener null, so the 0xA0 block clears the root
        // container's listener.
        if ((mDirtyFlags & 0xA0L) != 0x0L && clickListener != null) {
            final ClickListenerWrapper clickListenerWrapper = this.clickListenerWrapper;
            ClickListenerWrapper clickListenerWrapper2 = clickListenerWrapper;
            if (clickListenerWrapper == null) {
                clickListenerWrapper2 = new ClickListenerWrapper();
                this.clickListenerWrapper = clickListenerWrapper2;
            }
            wrapListener = clickListenerWrapper2.wrapListener(clickListener);
        }
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            // A null enabled unboxes to false, so the button becomes GONE.
            final boolean safeUnbox2 = ViewDataBinding.safeUnbox(enabled);
            if ((mDirtyFlags & 0xC0L) != 0x0L) {
                if (safeUnbox2) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            if (!safeUnbox2) {
                buttonVisibility = View.GONE;
            }
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // Runs only on a full rebind, since itemClickListener never changes after
            // construction.
            super.container.setOnClickListener(this.itemClickListener);
        }
        if ((mDirtyFlags & 0xA0L) != 0x0L) {
            this.container.setOnClickListener(wrapListener);
        }
        if ((mDirtyFlags & 0x90L) != 0x0L) {
            // Tagging the root with the offer lets the caller's listener read which offer was
            // clicked from the view it receives.
            this.container.setTag((Object) offer);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0x81L & mDirtyFlags) != 0x0L) {
            ViewBindingAdapter.setBackground(this.checkBox, drawable);
        }
        if ((mDirtyFlags & 0xC0L) != 0x0L) {
            this.button.setVisibility(buttonVisibility);
        }
        if ((mDirtyFlags & 0x84L) != 0x0L) {
            this.arrowImage.setVisibility(imageVisibility);
            // The name also serves as the image source for loadImage.
            ImageBindingAdapter.loadImage(this.arrowImage, name, null, null, this.arrowImage.getResources().getDimension(com.norvitix.android.R.dimen.dp6), 0.0f, false, null, 0, 0, null, null);
        }
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // count may be null and is passed on as is. With no data set, the click is dropped.
        final Integer count = this.count;
        final AbstractData data = this.data;
        final boolean lifecycleEnabled = data != null;
        if (lifecycleEnabled) {
            data.onItemClick(count);
        }
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        INCLUDES = null;
        // Only this view is located by its resource id, into slot 6.
        ItemPaymentOfferBindingImpl.VIEWS_WITH_IDS.put(com.norvitix.android.R.id.payment_offer_list_next, 6);
    }
    
    public static class ClickListenerWrapper implements View.OnClickListener
    {
        private View.OnClickListener listener;
        
        /**
         * For a null listener this returns null, so the view ends up with no listener. Otherwise
         * it returns this same wrapper, now forwarding to the new listener.
         */
        public ClickListenerWrapper wrapListener(final View.OnClickListener listener) {
            this.listener = listener;
            ClickListenerWrapper clickListenerWrapper;
            if (listener == null) {
                clickListenerWrapper = null;
            }
            else {
                clickListenerWrapper = this;
            }
            return clickListenerWrapper;
        }
        
        @Override
        public void onClick(final View view) {
            this.listener.onClick(view);
        }
    }
}
