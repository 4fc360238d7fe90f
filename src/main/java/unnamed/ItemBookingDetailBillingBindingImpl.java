/*
 * Fills one billing-detail row from a BillingDetailModel. Five setters store their variables, OR a
 * distinct dirty bit and request a rebind. executeBindings snapshots and clears those bits,
 * derives texts, visibilities and a colour, then writes only the views whose masks intersect the
 * snapshot. Bit 32, assigned by invalidateAll, stands for a full rebind and is the only bit that
 * attaches the click callback to menuInfoLabel. A click reaches onItemClick, which forwards the
 * billing detail and count as they are at that moment to the listener if one is set.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.VoucherModel;
import unnamed.OnItemClickListener;

/**
 * onItemClick is the Listener method, and the constructor hands this binding to the ClickCallback
 * it creates.
 */
public class ItemBookingDetailBillingBindingImpl extends ItemBookingDetailBillingBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and attached to menuInfoLabel on each full rebind.
     */
    private final View.OnClickListener mCallback;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to bit 32.
     */
    private long mDirtyFlags = -1;
    /**
     * Root view of the row, from slot 0.
     */
    private final LinearLayout mboundView0;
    /**
     * Shows originalCcyPriceTag and is hidden when that tag is empty.
     */
    private final TextView mboundView3;

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.billing_item_layout, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.billing_price_tag_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_info_layout, 12);
    }

    public ItemBookingDetailBillingBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills 13 slots. The ids above place the layouts in slots 10 to 12.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemBookingDetailBillingBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The slot for each view comes from the layout: slots 0 to 9 are views with bindings and
        // slots 10 to 12 are the id-mapped layouts.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[2], (LinearLayoutCompat) bindings[11], (TextView) bindings[6], (TextView) bindings[8], (View) bindings[9], (LinearLayout) bindings[12], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[7]);
        // Tags are cleared once the views are captured.
        this.nameLabel.setTag(null);
        this.tagLabel.setTag(null);
        this.remarkLabel.setTag(null);
        this.promoCodeMsgLabel.setTag(null);
        this.separator.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.quantityLabel.setTag(null);
        this.subNameLabel.setTag(null);
        this.menuInfoLabel.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first pass attaches it to
        // menuInfoLabel.
        this.mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 32 is part of every mask in executeBindings, so it
            // triggers all updates, including attaching the click callback.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and leaves the binding untouched.
        if (24 == variableId) {
            // Each cast throws ClassCastException if the value has the wrong type.
            setBillingDetail((VoucherModel.PaymentInfoModel.BillingDetailModel) variable);
        } else if (3 == variableId) {
            setCount((Integer) variable);
        } else if (281 == variableId) {
            setQuantityText((String) variable);
        } else if (198 == variableId) {
            setListener((OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel>) variable);
        } else if (25 != variableId) {
            return false;
        } else {
            setExpectedCount((Integer) variable);
        }
        return true;
    }

    /**
     * The dirty bits are 1 for billingDetail, 2 for count, 4 for quantityText, 8 for listener and
     * 16 for expectedCount. Bit 8 is in none of the masks in executeBindings, so a new listener
     * changes no view and is simply read at click time.
     */
    @Override
    public void setBillingDetail(VoucherModel.PaymentInfoModel.BillingDetailModel billingDetail) {
        this.billingDetail = billingDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer num) {
        this.count = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setQuantityText(String str) {
        this.quantityText = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void setListener(OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> clickListener) {
        this.listener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setExpectedCount(Integer num) {
        // Shares mask 50 with count, so either change recomputes the separator.
        this.expectedCount = num;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock. A setter called while the views are being
        // updated then marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read into a local once, after the flags are cleared.
        VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel = this.billingDetail;
        Integer count2 = this.count;
        String quantityText2 = this.quantityText;
        OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> clickListener = this.listener;
        Integer expectedCount2 = this.expectedCount;
        String subName = null;
        String remark = null;
        String originalCcyPriceTag = null;
        String name = null;
        String tag = null;
        String quantityString = null;
        // Stays 0 when the model is null, which is neither 101 nor 103, so the menu info label is
        // then hidden.
        int type = 0;
        boolean isType101 = false;
        int nameVisibility = View.VISIBLE;
        int subNameVisibility = View.VISIBLE;
        int remarkVisibility = View.VISIBLE;
        int promoCodeMsgVisibility = View.VISIBLE;
        int priceTagVisibility = View.VISIBLE;
        int quantityVisibility = View.VISIBLE;
        // Left at 0 only when mask 33 is not hit, and in that case the colour is not applied.
        int menuInfoColor = 0;
        int separatorVisibility = View.VISIBLE;
        int menuInfoVisibility = View.VISIBLE;
        // Mask 37 covers billingDetail, quantityText and a full rebind. Mask 33 inside it narrows
        // to billingDetail or a full rebind, so a quantityText change alone rebuilds only the
        // quantity string.
        if ((dirtyFlags & 37) != 0) {
            if ((dirtyFlags & 33) != 0) {
                boolean isPremiumMenu = false;
                boolean showPromoCodeMsg = false;
                if (billingDetailModel != null) {
                    subName = billingDetailModel.subName;
                    originalCcyPriceTag = billingDetailModel.originalCcyPriceTag;
                    type = billingDetailModel.type;
                    name = billingDetailModel.name;
                    tag = billingDetailModel.tag;
                    isPremiumMenu = billingDetailModel.isPremiumMenu;
                    remark = billingDetailModel.remark;
                    showPromoCodeMsg = billingDetailModel.showPromoCodeMsg;
                }
                if ((dirtyFlags & 33) != 0) {
                    // These higher bits record which branch of each condition was taken. Of them,
                    // only 0x40000 is read back later in this method.
                    dirtyFlags |= isPremiumMenu ? 8192L : 4096L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= showPromoCodeMsg ? 8388608L : 4194304L;
                }
                boolean isSubNameEmpty = TextUtils.isEmpty(subName);
                boolean isPriceTagEmpty = TextUtils.isEmpty(originalCcyPriceTag);
                // Example: type 101 makes the menu info label visible without the type 103 check.
                isType101 = type == 101;
                boolean isNameEmpty = TextUtils.isEmpty(name);
                // Premium menus use the premium colour, and every other item uses the default one.
                // A null billing detail counts as not premium.
                if (isPremiumMenu) {
                    menuInfoColor = getColorFromResource(this.menuInfoLabel, com.norvitix.android.R.color.premium_bg);
                } else {
                    menuInfoColor = getColorFromResource(this.menuInfoLabel, com.norvitix.android.R.color.g);
                }
                boolean isRemarkEmpty = TextUtils.isEmpty(remark);
                // Every visibility in this method is one
                // of the two.
                promoCodeMsgVisibility = showPromoCodeMsg ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= isSubNameEmpty ? 2048L : 1024L;
                }
                if ((dirtyFlags & 33) != 0) {
                    // 262144 is 0x40000, set exactly when the type is not 101, and it gates the
                    // isType103 test below.
                    dirtyFlags |= isType101 ? 524288L : 262144L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= isRemarkEmpty ? 128L : 64L;
                }
                subNameVisibility = isSubNameEmpty ? View.GONE : View.VISIBLE;
                boolean hasPriceTag = !isPriceTagEmpty;
                boolean hasName = !isNameEmpty;
                remarkVisibility = isRemarkEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasPriceTag ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasName ? 33554432L : 16777216L;
                }
                priceTagVisibility = hasPriceTag ? View.VISIBLE : View.GONE;
                nameVisibility = hasName ? View.VISIBLE : View.GONE;
            }
            // Quantity is read outside the mask-33 block because the quantity string also depends
            // on quantityText. A null billing detail gives 0, which hides the label but still sets
            // its text.
            int quantity;
            if (billingDetailModel != null) {
                quantity = billingDetailModel.quantity;
            } else {
                quantity = 0;
            }
            if ((dirtyFlags & 33) != 0) {
                // A quantity of 0 or a negative quantity hides the label.
                boolean hasQuantity = quantity > 0;
                if ((dirtyFlags & 33) != 0) {
                    dirtyFlags |= hasQuantity ? 32768L : 16384L;
                }
                quantityVisibility = hasQuantity ? View.VISIBLE : View.GONE;
            }
            // Example: quantity 2 with quantityText "x" gives "2x".
            quantityString = quantity + quantityText2;
        }
        if ((dirtyFlags & 50) != 0) {
            // Runs when count (bit 2), expectedCount (bit 16) or a full rebind (bit 32) is
            // pending. The separator shows only when this comparison holds.
            boolean isExpectedCount = expectedCount2 == count2;
            // The == on two Integer objects compares references. Two nulls give true, and equal
            // values are guaranteed to match only within the Integer cache range of -128 to 127.
            if ((dirtyFlags & 50) != 0) {
                dirtyFlags |= isExpectedCount ? 512L : 256L;
            }
            separatorVisibility = isExpectedCount ? View.VISIBLE : View.GONE;
        }
        // 0x40000 is only set when the type is not 101
        boolean isType103 = (dirtyFlags & 0x40000L) != 0 && type == 103;
        // Example: type 103 leaves isType101 false, which sets 0x40000, so isType103 is true and
        // the label shows. Type 105 hides it.
        if ((dirtyFlags & 33) != 0) {
            boolean showMenuInfo = isType101 || isType103;
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags |= showMenuInfo ? 131072L : 65536L;
            }
            menuInfoVisibility = showMenuInfo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 33) != 0) {
            // All model-derived views are written together under mask 33, so a billingDetail
            // change refreshes all of them.
            TextViewBindingAdapter.setText(this.nameLabel, name);
            this.nameLabel.setVisibility(nameVisibility);
            TextViewBindingAdapter.setText(this.tagLabel, tag);
            TextViewBindingAdapter.setText(this.remarkLabel, remark);
            this.remarkLabel.setVisibility(remarkVisibility);
            this.promoCodeMsgLabel.setVisibility(promoCodeMsgVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, originalCcyPriceTag);
            this.mboundView3.setVisibility(priceTagVisibility);
            this.quantityLabel.setVisibility(quantityVisibility);
            TextViewBindingAdapter.setText(this.subNameLabel, subName);
            this.subNameLabel.setVisibility(subNameVisibility);
            this.menuInfoLabel.setTextColor(menuInfoColor);
            this.menuInfoLabel.setVisibility(menuInfoVisibility);
        }
        // The separator is written only when count, expectedCount or a full rebind is pending.
        if ((dirtyFlags & 50) != 0) {
            this.separator.setVisibility(separatorVisibility);
        }
        // The quantity text is rebuilt under mask 37. Because Java string concatenation turns null
        // into "null", a null quantityText appends "null" after the number.
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.quantityLabel, quantityString);
        }
        // The callback is attached only on a full rebind, after invalidateAll, and is never
        // removed here.
        if ((dirtyFlags & 32) != 0) {
            this.menuInfoLabel.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // This binding registers a single callback, so the id i is not checked.
        VoucherModel.PaymentInfoModel.BillingDetailModel billingDetailModel = this.billingDetail;
        Integer num = this.count;
        OnItemClickListener<VoucherModel.PaymentInfoModel.BillingDetailModel> clickListener = this.listener;
        // With no listener set, the click does nothing.
        if (clickListener != null) {
            clickListener.onItemClicked(billingDetailModel, num, view);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void setIndex(@Nullable Integer index) {
        // This setter and the other setters below mark no dirty bit and request no rebind.
        this.mIndex = index;
    }

    @Override
    public void setItemListener(@Nullable OnItemClickListener itemListener) {
        this.mItemListener = itemListener;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.mItemPosition = itemPosition;
        // Notifies BR.itemPosition, but no view in executeBindings depends on this value.
        notifyPropertyChanged(com.norvitix.android.BR.itemPosition);
    }

    @Override
    public void setSymbol(@Nullable String symbol) {
        this.mSymbol = symbol;
    }
}
