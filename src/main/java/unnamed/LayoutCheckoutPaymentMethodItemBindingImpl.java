/*
 * Binds one payment-method card in a checkout list to a CheckoutPaymentMethodItemViewModel through
 * AndroidX data binding. The constructor maps the inflated views, clears their binding tags and
 * calls invalidateAll, which sets the one-time bit so the first executeBindings pass also applies
 * the list dividers. Setting the view model, or a change in any of the ten observed LiveData
 * values, only ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock, re-reads only the values whose bits are set,
 * re-registers the LiveData observers in slots 0 to 9, and writes the results to the matching
 * views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodItemViewModel;

import com.norvitix.android.ui.activity.search.quicksearch.fragment.Hilt_QuickSearchFilterOptionLayer;
public class LayoutCheckoutPaymentMethodItemBindingImpl extends LayoutCheckoutPaymentMethodItemBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to pull in from other layout
     * files.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Root view at binding index 0; the card click listener is installed on it.
     */
    @NonNull
    private final ShadowLayout mboundView0;

    // views that are only looked up by id
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // one bit per observed LiveData, 0x400 for the view model, 0x800 for the one-time bindings
    private long mDirtyFlags;

    static {
        // topLayerContainer is placed at index 8 and title_container at index 9 of the array that
        // mapBindings returns, and the private constructor passes them to the superclass as the
        // ConstraintLayout and the LinearLayout.
        sViewsWithIds.put(com.norvitix.android.R.id.topLayerContainer, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.title_container, 9);
    }

    /**
     * mapBindings walks the view tree for 10 binding slots (indices 0 to 9) and hands the filled
     * array to the private constructor.
     */
    public LayoutCheckoutPaymentMethodItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }


    private LayoutCheckoutPaymentMethodItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each slot is cast to a fixed view type (1 icon, 2 text, 3 check box, 4 image, 5 and 6
        // lists, 7 chip group), so a view whose binding index moved would fail here with a
        // ClassCastException.
        super(dataBindingComponent, view, 10, (ImageView) objArr[4], (CheckBox) objArr[3], (RecyclerView) objArr[5], (ImageView) objArr[1], (TextView) objArr[2], (RecyclerView) objArr[6], (ChipGroup) objArr[7], (LinearLayout) objArr[9], (ConstraintLayout) objArr[8]);
        // All bits are set until invalidateAll below replaces the mask with the single one-time
        // bit.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings read, so the views can carry
        // ordinary tags afterwards.
        this.imageView.setTag(null);
        this.checkBox.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (ShadowLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.iconImageView.setTag(null);
        this.textView.setTag(null);
        this.recyclerView2.setTag(null);
        this.chipGroup.setTag(null);
        // Links the root view to this binding so the data binding utilities can find the binding
        // from the view.
        setRootTag(view);
        // Schedules the first bind; without this call no value or divider would reach the views
        // until a variable or LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed because 2048 alone is enough: every update
            // mask in executeBindings contains 2048, so all blocks run, including the divider
            // block that only this bit selects.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the moment a change is flagged until executeBindings clears the
            // mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 359 is accepted; any other id returns false and nothing is stored.
        if (359 != i) {
            return false;
        }
        setViewModel((CheckoutPaymentMethodItemViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CheckoutPaymentMethodItemViewModel checkoutPaymentMethodItemViewModel) {
        // The reference is stored before the bit is set, so the pass that the bit triggers reads
        // the new view model. Every update mask includes 1024, so a swap re-reads all ten LiveData
        // values and the click listener, and moves the observers to the new LiveData objects.
        this.mViewModel = checkoutPaymentMethodItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        // Observers of this binding are told that variable 359 changed before the rebind is
        // queued.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * The first argument is the registration slot used in executeBindings (0 offers, 1 flag
     * visibility, 2 card title, 3 valid selection, 4 checkbox drawable, 5 expired drawable, 6
     * promotions, 7 gateway icon, 8 promotion visibility, 9 selectable). A true result makes the
     * binding request a rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeField0((LiveData) obj, i2);
            case 1:
                return onChangeField1((LiveData) obj, i2);
            case 2:
                return onChangeField2((LiveData) obj, i2);
            case 3:
                return onChangeField3((LiveData) obj, i2);
            case 4:
                return onChangeField4((LiveData) obj, i2);
            case 5:
                return onChangeField5((LiveData) obj, i2);
            case 6:
                return onChangeField6((LiveData) obj, i2);
            case 7:
                return onChangeField7((LiveData) obj, i2);
            case 8:
                return onChangeField8((LiveData) obj, i2);
            case 9:
                return onChangeField9((LiveData) obj, i2);
            default:
                return false;
        }
    }


    /**
     * Only field id 0, the whole-value change that LiveData reports, sets bit 1; any other id
     * returns false and leaves the mask alone. Each handler below follows the same pattern with
     * the next bit, from 2 up to 512.
     */
    private boolean onChangeField0(LiveData<CheckoutPaymentMethodDiscountAdapter> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }


    private boolean onChangeField1(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeField2(LiveData<SpannableStringBuilder> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeField3(LiveData<java.lang.Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 reruns only the checkbox background read and its setBackground (mask 3088).
     */
    private boolean onChangeField4(LiveData<Drawable> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }


    private boolean onChangeField5(LiveData<Drawable> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeField6(LiveData<CheckoutPaymentMethodPromotionAdapter> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeField7(LiveData<Object> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }


    private boolean onChangeField8(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }


    private boolean onChangeField9(LiveData<java.lang.Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Taking a snapshot of the mask and clearing it under the lock means that a change arriving
     * while the views are being written sets a fresh bit and gets its own pass instead of being
     * lost.
     */
    @Override
    public void executeBindings() {
        long j9;
        synchronized (this) {
            j9 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the snapshot. If it is null, every LiveData below is null and its
        // observer slot is cleared, so both lists and the chip group become GONE, the box is
        // unchecked, and the drawables and text become null.
        CheckoutPaymentMethodItemViewModel checkoutPaymentMethodItemViewModel = this.mViewModel;
        CheckoutPaymentMethodDiscountAdapter urlCodecRequest;
        int i9;
        int i10;
        SpannableStringBuilder spannableStringBuilder;
        boolean z2;
        Drawable checkBoxBackground;
        View.OnClickListener onClickListener;
        Drawable drawable;
        int i;
        int i7;
        Object imageSource;
        CheckoutPaymentMethodPromotionAdapter quickSearchFilterOptionLayer;
        int i6;
        // 4095 covers all twelve bits in use; with none of them set, the else branch only fills
        // defaults and no view is touched.
        if ((j9 & 4095) != 0) {
            // Example: a new offers value sets bit 1, and 1 & 3073 is non-zero, so this block
            // re-reads the adapter; a change to bit 2 alone skips it.
            long dirtyListAdapter = j9 & 3073;
            if (dirtyListAdapter != 0) {
                LiveData<CheckoutPaymentMethodDiscountAdapter> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getOffers();
                } else {
                    liveData = null;
                }
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns, and passing null drops the old observation.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    urlCodecRequest = liveData.getValue();
                } else {
                    urlCodecRequest = null;
                }
                int i4;
                if (urlCodecRequest != null) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if (dirtyListAdapter != 0) {
                    j9 |= i4 != 0 ? 32768 : 16384;
                }
                // A null adapter hides the offers list; any non-null adapter shows it, because its
                // item count is not checked.
                if (i4 == 0) {
                    i9 = View.GONE;
                } else {
                    i9 = View.VISIBLE;
                }
            } else {
                // These defaults are never written to a view, because the offers list is only
                // updated when this same mask is dirty.
                urlCodecRequest = null;
                i9 = View.VISIBLE;
            }
            if ((j9 & 3074) != 0) {
                LiveData<Integer> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getFlagVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the check box
                // stays shown while flag visibility has no value. Any other value must be a View
                // visibility constant.
                i10 = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                i10 = 0;
            }
            if ((j9 & 3076) != 0) {
                LiveData<SpannableStringBuilder> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getCardTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    spannableStringBuilder = liveData.getValue();
                } else {
                    spannableStringBuilder = null;
                }
            } else {
                spannableStringBuilder = null;
            }
            if ((j9 & 3080) != 0) {
                LiveData<java.lang.Boolean> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.isValidSelection();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A missing selection value unboxes to false and leaves the box unchecked.
                z2 = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                z2 = false;
            }
            if ((j9 & 3088) != 0) {
                LiveData<Drawable> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getCheckboxDrawable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    checkBoxBackground = liveData.getValue();
                } else {
                    checkBoxBackground = null;
                }
            } else {
                checkBoxBackground = null;
            }
            // The listener comes from a plain getter, not from LiveData, so it is refreshed only
            // when the view model is set or everything is invalidated (mask 3072).
            onClickListener = (j9 & 3072) != 0 && checkoutPaymentMethodItemViewModel != null
                    ? checkoutPaymentMethodItemViewModel.getOnCardClickListener() : null;
            if ((j9 & 3104) != 0) {
                LiveData<Drawable> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getExpiredDrawable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    drawable = liveData.getValue();
                } else {
                    drawable = null;
                }
            } else {
                drawable = null;
            }
            long dirtyOptionAdapter = j9 & 3136;
            if (dirtyOptionAdapter != 0) {
                LiveData<CheckoutPaymentMethodPromotionAdapter> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getPromotions();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    quickSearchFilterOptionLayer = liveData.getValue();
                } else {
                    quickSearchFilterOptionLayer = null;
                }
                int i8;
                if (quickSearchFilterOptionLayer != null) {
                    i8 = 1;
                } else {
                    i8 = 0;
                }
                if (dirtyOptionAdapter != 0) {
                    j9 |= i8 != 0 ? 8192 : 4096;
                }
                if (i8 == 0) {
                    i = View.GONE;
                } else {
                    i = View.VISIBLE;
                }
            } else {
                quickSearchFilterOptionLayer = null;
                i = View.VISIBLE;
            }
            if ((j9 & 3200) != 0) {
                LiveData<Object> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getGatewayIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    imageSource = liveData.getValue();
                } else {
                    imageSource = null;
                }
            } else {
                imageSource = null;
            }
            // The Integer from getPromotionVisibility goes straight to imageView.setVisibility; a
            // missing value unboxes to 0, which is VISIBLE.
            if ((j9 & 3328) != 0) {
                LiveData<Integer> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.getPromotionVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                i7 = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                i7 = 0;
            }
            long dirtyChipGroup = j9 & 3584;
            if (dirtyChipGroup != 0) {
                LiveData<java.lang.Boolean> liveData;
                if (checkoutPaymentMethodItemViewModel != null) {
                    liveData = checkoutPaymentMethodItemViewModel.isSelectable();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // A true isSelectable value shows the chip group; false or a missing value hides
                // it.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (dirtyChipGroup != 0) {
                    j9 |= safeUnbox ? 131072 : 65536;
                }
                i6 = safeUnbox ? View.VISIBLE : View.GONE;
            } else {
                i6 = View.VISIBLE;
            }
        } else {
            i6 = View.VISIBLE;
            quickSearchFilterOptionLayer = null;
            i = View.VISIBLE;
            urlCodecRequest = null;
            i9 = View.VISIBLE;
            spannableStringBuilder = null;
            z2 = false;
            checkBoxBackground = null;
            onClickListener = null;
            drawable = null;
            i10 = 0;
            i7 = 0;
            imageSource = null;
        }
        // Each view write uses the same mask as the block that produced its value, so a view is
        // written only when its input was recomputed in this pass.
        if ((j9 & 3104) != 0) {
            ViewBindingAdapter.setBackground(this.imageView, drawable);
        }
        if ((j9 & 3328) != 0) {
            this.imageView.setVisibility(i7);
        }
        if ((j9 & 3088) != 0) {
            ViewBindingAdapter.setBackground(this.checkBox, checkBoxBackground);
        }
        if ((j9 & 3080) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, z2);
        }
        if ((j9 & 3074) != 0) {
            this.checkBox.setVisibility(i10);
        }
        if ((j9 & 3073) != 0) {
            // The visibility is set before the adapter. The adapter may be null, which detaches
            // the previous one.
            this.recyclerView.setVisibility(i9);
            this.recyclerView.setAdapter(urlCodecRequest);
        }
        // Bit 2048 is set only by invalidateAll, so both dividers are applied on the first pass
        // and after any later invalidateAll, but not on a view model or LiveData change.
        if ((2048 & j9) != 0) {
            RecyclerViewBindingAdapters.bindVerticalDivider(this.recyclerView,
                    AppCompatResources.getDrawable(this.recyclerView.getContext(),
                    com.norvitix.android.R.drawable.list_divider_e5e5e5_inset_right_16dp), false);
            RecyclerViewBindingAdapters.bindVerticalDivider(this.recyclerView2,
                    AppCompatResources.getDrawable(this.recyclerView2.getContext(),
                    com.norvitix.android.R.drawable.list_divider_e5e5e5_inset_right_16dp), false);
        }
        if ((3072 & j9) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
        if ((3200 & j9) != 0) {
            // The gateway icon value is passed unchanged; all other loadImage options are null,
            // zero or false.
            ImageBindingAdapter.loadImage(this.iconImageView, imageSource, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((j9 & 3076) != 0) {
            TextViewBindingAdapter.setText(this.textView, spannableStringBuilder);
        }
        if ((3136 & j9) != 0) {
            this.recyclerView2.setVisibility(i);
            this.recyclerView2.setAdapter(quickSearchFilterOptionLayer);
        }
        if ((j9 & 3584) != 0) {
            this.chipGroup.setVisibility(i6);
        }
    }
}
