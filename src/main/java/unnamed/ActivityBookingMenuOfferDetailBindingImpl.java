/*
 * Binds the booking-menu offer detail layout to a BookingMenuDetailViewModel. setViewModel stores
 * the model, sets bit 0x80 and requests a rebind. executeBindings then fetches seven
 * MutableLiveData objects from the model and registers each in local field slots 0 to 6, so value
 * changes come back through onFieldChange. It pushes their values into the text, visibility,
 * padding and click listener of the mapped views. Each LiveData owns one dirty bit (0x1 to 0x40 by
 * slot number), 0x80 marks the model and 0x100 a full invalidate; each view update runs only when
 * one of its bits is set.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;

public class ActivityBookingMenuOfferDetailBindingImpl extends ActivityBookingMenuOfferDetailBinding {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * actionLayout (slot 5), subtitleText (slot 4) and titleText (slot 3) are bound views the
     * superclass constructor does not take, so this class holds them itself.
     */
    private final LinearLayoutCompat actionLayout;

    private final TextView subtitleText;

    private final TextView titleText;

    /**
     * Starts all-ones so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x100.
     */
    private long dirtyFlags = -1L;

    static {
        // These ids fill slots 7 to 17; slots 0 to 6 are the views whose tags the constructor
        // clears, so mapBindings needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.main_content, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.appbar, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.header, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.toolbar_text, 12);
        sViewsWithIds.put(com.lihang.R.id.content, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.content_detail_layout, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.content_toolbar_layout, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.content_detail, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.shadow, 17);
    }

    public ActivityBookingMenuOfferDetailBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 18, ActivityBookingMenuOfferDetailBindingImpl.INCLUDES, ActivityBookingMenuOfferDetailBindingImpl.sViewsWithIds));
    }

    private ActivityBookingMenuOfferDetailBindingImpl(final DataBindingComponent component, final View view,
            final Object[] array) {
        // A local field count of 7 reserves one observer slot for each LiveData registered in
        // executeBindings (slots 0 to 6). Arguments follow the superclass order, so slot numbers
        // jump around; for example array[6] is the Button and array[2] a TextView.
        super(component, view, 7, (AppBarLayout) array[8], (LinearLayoutCompat) array[1],
                (Button) array[6], (CollapsingToolbarLayout) array[9], (RelativeLayout) array[0],
                (FrameLayout) array[13], (FrameLayout) array[16], (RelativeLayout) array[14],
                (NorviTixToolBar) array[15], (FrameLayout) array[10], (CoordinatorLayout) array[7],
                (TextView) array[2], (View) array[17], (NorviTixToolBar) array[11],
                (TextView) array[12]);
        // Clears the tags on the views mapBindings located by tag; setRootTag then ties the root
        // view to this binding.
        linearLayout.setTag(null);
        button.setTag(null);
        relativeLayout.setTag(null);
        titleText = (TextView) array[3];
        titleText.setTag(null);
        subtitleText = (TextView) array[4];
        subtitleText.setTag(null);
        actionLayout = (LinearLayoutCompat) array[5];
        actionLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        // This initial invalidate makes the first executeBindings evaluate every branch, even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 lies outside every per-field bit yet inside every mask executeBindings
            // tests (0x181, 0x182, 0x1A4 and so on), so a full invalidate refreshes every view.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;

        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only id 359 is accepted; it is also the id that setViewModel announces through
        // notifyPropertyChanged.
        if (359 == n) {
            setViewModel((BookingMenuDetailViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setViewModel(final BookingMenuDetailViewModel viewModel) {
        // Bit 0x80 is in every mask, so the next executeBindings fetches every LiveData from the
        // new model and re-registers each slot against it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings;
        // an unknown slot reports no change.
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                return onChangeToolbarText((MutableLiveData<SpannableStringBuilder>) o, n2);
            }
            case 5: {
                return onChangePriceVisible((MutableLiveData<java.lang.Boolean>) o, n2);
            }
            case 4: {
                return onChangeRating((MutableLiveData<Float>) o, n2);
            }
            case 3: {
                return onChangeSubtitle((MutableLiveData<String>) o, n2);
            }
            case 2: {
                return onChangeFlag((MutableLiveData<java.lang.Boolean>) o, n2);
            }
            case 1: {
                return onChangeBookingMenu((MutableLiveData<BookingMenuModel>) o, n2);
            }
            case 0: {
                return onChangeTitle((MutableLiveData<SpannableStringBuilder>) o, n2);
            }
        }
    }

    /**
     * Each handler in this group works alike: only field id 0, the LiveData's own value change,
     * sets the slot's bit and returns true, which lets the runtime schedule a rebind; any other
     * field id is ignored.
     */
    private boolean onChangeTitle(final MutableLiveData<SpannableStringBuilder> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeBookingMenu(final MutableLiveData<BookingMenuModel> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeFlag(final MutableLiveData<java.lang.Boolean> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeSubtitle(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeRating(final MutableLiveData<Float> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangePriceVisible(final MutableLiveData<java.lang.Boolean> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeToolbarText(final MutableLiveData<SpannableStringBuilder> mutableLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BookingMenuDetailViewModel viewModel = this.viewModel;
        SpannableStringBuilder title;
        int titleVisible;
        int priceVisible;
        int actionVisible;
        boolean flagged;
        String imageUrl;
        int imageUrlVisible;
        Float rating;
        View.OnClickListener clickListener;
        SpannableStringBuilder subtitle;
        int subtitleVisible;
        // 0x1FF is all nine bits. When none is set, the defaults in the else branch apply, and
        // every later mask test also fails, so no view is touched.
        if ((dirtyFlags & 0x1FFL) != 0x0L) {
            // Example: if only the price-tag LiveData changed, dirtyFlags is 0x1. 0x1 & 0x181 is
            // nonzero, so this branch runs, while 0x182, 0x1A4, 0x188, 0x190 and 0x1C0 all miss,
            // leaving the other views alone.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                MutableLiveData<SpannableStringBuilder> title2;
                if (viewModel != null) {
                    title2 = viewModel.getPriceTagLiveData();
                } else {
                    title2 = null;
                }
                // Re-registering slot 0 on each read keeps the observer on whatever LiveData the
                // current model returns; with a null model the slot is unregistered.
                this.updateLiveDataRegistration(0, title2);
                if (title2 != null) {
                    title = title2.getValue();
                } else {
                    title = null;
                }
                // TextUtils.isEmpty is true for null and for zero length, so a missing model or an
                // unset value hides titleText (GONE).
                final boolean notEmpty = !TextUtils.isEmpty(title);
                if ((dirtyFlags & 0x181L) != 0x0L) {
                    long n3;
                    if (notEmpty) {
                        n3 = 65536L;
                    } else {
                        n3 = 32768L;
                    }
                    dirtyFlags |= n3;
                }
                if (!notEmpty) {
                    titleVisible = View.GONE;
                } else {
                    titleVisible = View.VISIBLE;
                }
            } else {
                title = null;
                titleVisible = View.VISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                MutableLiveData<BookingMenuModel> bookingMenu2;
                if (viewModel != null) {
                    bookingMenu2 = viewModel.getBookingMenuLiveData();
                } else {
                    bookingMenu2 = null;
                }
                this.updateLiveDataRegistration(1, bookingMenu2);
                BookingMenuModel bookingMenu;
                if (bookingMenu2 != null) {
                    bookingMenu = bookingMenu2.getValue();
                } else {
                    bookingMenu = null;
                }
                boolean multiPrice;
                if (bookingMenu != null) {
                    // A null BookingMenuModel counts as not multi-price.
                    multiPrice = bookingMenu.isMultiPrice();
                } else {
                    multiPrice = false;
                }
                if ((dirtyFlags & 0x182L) != 0x0L) {
                    long n4;
                    if (multiPrice) {
                        n4 = 4194304L;
                    } else {
                        n4 = 2097152L;
                    }
                    dirtyFlags |= n4;
                }
                final boolean hasBookingMenu = bookingMenu != null;
                if ((dirtyFlags & 0x182L) != 0x0L) {
                    long n5;
                    if (hasBookingMenu) {
                        n5 = 4096L;
                    } else {
                        n5 = 2048L;
                    }
                    dirtyFlags |= n5;
                }
                // The actions row shows only for a multi-price menu, and the price row only when a
                // BookingMenuModel value exists. Example: a value with isMultiPrice false gives
                // priceVisible VISIBLE and actionVisible GONE.
                if (multiPrice) {
                    actionVisible = View.VISIBLE;
                } else {
                    actionVisible = View.GONE;
                }
                if (hasBookingMenu) {
                    priceVisible = View.VISIBLE;
                } else {
                    priceVisible = View.GONE;
                }
            } else {
                // These defaults are never applied, because the 0x182 setter block fails whenever
                // this branch is taken.
                priceVisible = View.VISIBLE;
                actionVisible = View.VISIBLE;
            }
            if ((dirtyFlags & 0x1A4L) != 0x0L) {
                MutableLiveData<java.lang.Boolean> flag;
                if (viewModel != null) {
                    flag = viewModel.getHideBooking();
                } else {
                    flag = null;
                }
                this.updateLiveDataRegistration(2, flag);
                // safeUnbox turns a null Boolean (no model, no LiveData or no value) into false.
                flagged = ViewDataBinding.safeUnbox(flag != null ? flag.getValue() : null);
                if ((dirtyFlags & 0x1A4L) != 0x0L) {
                    long n6;
                    // When hideBooking reads false, bit 0x2000 is added to the local copy; that
                    // bit is what enables the bookable lookup after this block.
                    if (flagged) {
                        n6 = 16384L;
                    } else {
                        n6 = 8192L;
                    }
                    dirtyFlags |= n6;
                }
            } else {
                flagged = false;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                MutableLiveData<String> imageUrl2;
                if (viewModel != null) {
                    imageUrl2 = viewModel.getQuotaTextLiveData();
                } else {
                    imageUrl2 = null;
                }
                this.updateLiveDataRegistration(3, imageUrl2);
                if (imageUrl2 != null) {
                    imageUrl = imageUrl2.getValue();
                } else {
                    imageUrl = null;
                }
                final boolean notEmpty2 = !TextUtils.isEmpty(imageUrl);
                if ((dirtyFlags & 0x188L) != 0x0L) {
                    long n8;
                    if (notEmpty2) {
                        n8 = 1048576L;
                    } else {
                        n8 = 524288L;
                    }
                    dirtyFlags |= n8;
                }
                // Empty or null quota text hides subtitleText; any non-empty string shows it.
                if (!notEmpty2) {
                    imageUrlVisible = View.GONE;
                } else {
                    imageUrlVisible = View.VISIBLE;
                }
            } else {
                imageUrl = null;
                imageUrlVisible = View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                MutableLiveData<Float> rating2;
                if (viewModel != null) {
                    rating2 = viewModel.getFontSizeLiveData();
                } else {
                    rating2 = null;
                }
                // The Float may be null; it is passed to BindingAdapters.setPadding as is, without
                // unboxing.
                this.updateLiveDataRegistration(4, rating2);
                if (rating2 != null) {
                    rating = rating2.getValue();
                } else {
                    rating = null;
                }
            } else {
                rating = null;
            }
            // The listener comes from the model itself rather than from a LiveData, so it is
            // recomputed only on a model change or full invalidate (0x180).
            clickListener = (dirtyFlags & 0x180L) != 0x0L && viewModel != null ? viewModel.getClickListener() : null;
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                MutableLiveData<SpannableStringBuilder> subtitle2;
                if (viewModel != null) {
                    subtitle2 = viewModel.getStrikeOriginalPriceLiveData();
                } else {
                    subtitle2 = null;
                }
                // Slot 6, bit 0x40, holds the strike-original-price text, which is hidden when
                // empty like the other texts.
                this.updateLiveDataRegistration(6, subtitle2);
                if (subtitle2 != null) {
                    subtitle = subtitle2.getValue();
                } else {
                    subtitle = null;
                }
                final boolean notEmpty3 = !TextUtils.isEmpty(subtitle);
                if ((dirtyFlags & 0x1C0L) != 0x0L) {
                    long n9;
                    if (notEmpty3) {
                        n9 = 262144L;
                    } else {
                        n9 = 131072L;
                    }
                    dirtyFlags |= n9;
                }
                if (!notEmpty3) {
                    subtitleVisible = View.GONE;
                } else {
                    subtitleVisible = View.VISIBLE;
                }
            } else {
                subtitle = null;
                subtitleVisible = View.VISIBLE;
            }
        } else {
            subtitle = null;
            subtitleVisible = View.VISIBLE;
            title = null;
            titleVisible = View.VISIBLE;
            priceVisible = View.VISIBLE;
            flagged = false;
            actionVisible = View.VISIBLE;
            imageUrl = null;
            imageUrlVisible = View.VISIBLE;
            rating = null;
            clickListener = null;
        }
        // Only looked up when the flag is off
        boolean notShowEmpty;
        // Bit 0x2000 is present only when a 0x1A4 bit was dirty and hideBooking read false; when
        // hideBooking is true, slot 5 is neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            MutableLiveData<java.lang.Boolean> showEmpty;
            if (viewModel != null) {
                showEmpty = viewModel.getBookableLiveData();
            } else {
                showEmpty = null;
            }
            this.updateLiveDataRegistration(5, showEmpty);
            notShowEmpty = !ViewDataBinding.safeUnbox(showEmpty != null ? showEmpty.getValue() : null);
        } else {
            notShowEmpty = false;
        }
        int contentDetailVisible;
        // The button is hidden when hideBooking is true, and otherwise when bookable is false or
        // null. Example: hideBooking false and bookable null give safeUnbox false, notShowEmpty
        // true and the button GONE; hideBooking false and bookable true give VISIBLE.
        if ((dirtyFlags & 0x1A4L) != 0x0L) {
            boolean hideContentDetail = true;
            if (!flagged) {
                hideContentDetail = notShowEmpty;
            }
            if ((dirtyFlags & 0x1A4L) != 0x0L) {
                long n10;
                if (hideContentDetail) {
                    n10 = 1024L;
                } else {
                    n10 = 512L;
                }
                dirtyFlags |= n10;
            }
            contentDetailVisible = hideContentDetail ? View.GONE : View.VISIBLE;
        } else {
            contentDetailVisible = View.VISIBLE;
        }
        // Views are written only for groups whose bits were dirty, so a change to an unrelated
        // LiveData does not overwrite them.
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.linearLayout.setVisibility(priceVisible);
            this.actionLayout.setVisibility(actionVisible);
        }
        if ((dirtyFlags & 0x1A4L) != 0x0L) {
            this.button.setVisibility(contentDetailVisible);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisible);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            // Uses the same 0x190 mask as the read, so the Float from getFontSizeLiveData reaches
            // setPadding, as its second argument, only when that LiveData, the model or a full
            // invalidate is dirty.
            BindingAdapters.setPadding(this.titleText, null, rating, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, imageUrl);
            this.subtitleText.setVisibility(imageUrlVisible);
        }
        if ((dirtyFlags & 0x180L) != 0x0L) {
            // A null model yields a null listener, which removes any earlier listener from
            // actionLayout.
            this.actionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, subtitle);
            this.textView.setVisibility(subtitleVisible);
        }
    }
}
