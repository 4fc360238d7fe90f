/*
 * Binds a booking offer row. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later snapshots and clears those bits, computes display values and writes only
 * the views whose inputs changed. The item supplies the title, icon URL, checked state and whether
 * the row is read-only. originalPrice and price feed the root margin and the offer layout padding,
 * and available drives the footer. Two ClickCallback listeners send clicks back through
 * onItemClick to the item's current lambdas. Every read and write of the dirty flags happens under
 * the instance lock.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvitix.android.R;

import kotlin.jvm.functions.Function0;

/**
 * Binds one booking offer row. Dirty bits: 1 item, 2 originalPrice, 4 price, 8 available,
 * 16 full rebind; each block below runs when its own bit or 16 is set.
 */
public class ItemBookingOfferBindingImpl extends ItemBookingOfferBinding  implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray idIndexMap;
    private final ConstraintLayout rootLayout;
    private final View footerContainer;
    /**
     * Attached to offerLayout; a click reaches onItemClick with id 1, which runs the item's
     * offer-click lambda.
     */
    private final View.OnClickListener mListener1;
    /**
     * Attached to offerContainer; a click reaches onItemClick with id 2, which runs the item's
     * offer-selected lambda.
     */
    private final View.OnClickListener mListener2;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 16, so the first
     * pass binds everything.
     */
    private long dirtyFlags = -1L;
    

    static {
        includedLayouts = null;
        idIndexMap = new SparseIntArray();
        // The next-arrow view has no binding expression, so it is located by its id and stored in
        // slot 7 of the eight-slot array built by mapBindings.
        idIndexMap.put(R.id.payment_offer_list_next, 7);
    }

    public ItemBookingOfferBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, includedLayouts, idIndexMap));
    }
    private ItemBookingOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
            , (CheckBox) objects[3]
            , (FrameLayout) objects[2]
            , (AppCompatImageView) objects[4]
            , (RelativeLayout) objects[1]
            , (AppCompatImageView) objects[7]
            , (AppCompatTextView) objects[5]
            );
        // Clear the tags mapBindings used to find each bound view, then tag the root so this
        // binding can be found from it.
        this.offerCheckBox.setTag(null);
        this.offerContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.footerContainer = (View) objects[6];
        this.footerContainer.setTag(null);
        this.offerImage.setTag(null);
        this.offerLayout.setTag(null);
        this.offerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mListener1 = new ClickCallback(this, 1);
        mListener2 = new ClickCallback(this, 2);
        // Marks every block dirty, so the first executeBindings fills all views and attaches both
        // click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 16 alone satisfies every mask in executeBindings,
                // so any bits set earlier add nothing.
                dirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are generated variable constants; an unknown id changes nothing and returns false.
        if (34 == variableId) {
            setItem((BookingMenuItemUI.BookingOfferItemUI) variable);
        }
        else if (154 == variableId) {
            setOriginalPrice((Float) variable);
        }
        else if (212 == variableId) {
            setPrice((Float) variable);
        }
        else if (301 == variableId) {
            setAvailable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BookingMenuItemUI.BookingOfferItemUI item) {
        this.item = item;
        synchronized(this) {
            // Only bit 1 is set, so executeBindings refreshes the checkbox, image, title,
            // background and selection but leaves margins, padding and footer as they are.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
        synchronized(this) {
            // Bit 2 reaches only the margin block, whose mask 18 is 2 or 16.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setPrice(Float price) {
        this.price = price;
        synchronized(this) {
            // Bit 4 reaches only the padding block, whose mask 20 is 4 or 16.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setAvailable(java.lang.Boolean available) {
        this.available = available;
        synchronized(this) {
            // Bit 8 reaches the footer blocks, whose mask 24 is 8 or 16.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_;
        synchronized(this) {
            // Copy and clear under the lock, so a setter called during binding marks a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingMenuItemUI.BookingOfferItemUI item1 = this.item;
        Float rootMargin1 = this.originalPrice;
        Float itemPadding1 = this.price;
        java.lang.Boolean footerVisible1 = this.available;
        String title = null;
        int imageVisibility = 0;
        Drawable itemBackground = null;
        boolean selected = false;
        String imageUrl = null;
        int actionVisibility = 0;

        // Mask 17 is item (1) or full rebind (16). With a null item the defaults stand: no title
        // or image, not read-only and unchecked. The image is then hidden while the checkbox
        // container and the selector background show.
        if ((dirtyFlags_ & 17) != 0) {
            boolean readOnly = false;

                if (item1 != null) {
                    title = item1.getOfferTitle();
                    imageUrl = item1.getOfferIconUrl();
                    readOnly = item1.getHideCheckBox();
                    selected = item1.getSelected();
                }
            if((dirtyFlags_ & 17) != 0) {
                if(readOnly) {
                    dirtyFlags_ |= 256;
                    dirtyFlags_ |= 1024;
                }
                else {
                    dirtyFlags_ |= 128;
                    dirtyFlags_ |= 512; }
            }
            // A null or empty URL hides the image. For example, imageUrl "" gives GONE, and the
            // image view is still handed the empty URL below.
            boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);

            // read-only items hide the action and drop the selectable background
            actionVisibility = readOnly ? View.GONE : View.VISIBLE;
             itemBackground = readOnly ? null : AppCompatResources.getDrawable(this.offerLayout.getContext(), R.drawable.selector_booking_offer);
            if((dirtyFlags_ & 17) != 0) {
                if(imageUrlEmpty) {
                    dirtyFlags_ |= 64;
                }
                else {
                    dirtyFlags_ |= 32;
                }
            }
            imageVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
        }

        boolean footerShown = false;
        int footerVisibility = 0;
        if ((dirtyFlags_ & 24) != 0) {

                // A null available unboxes to false, so the footer stays hidden until set.
                footerShown = ViewDataBinding.safeUnbox(footerVisible1);
            if((dirtyFlags_ & 24) != 0) {
                if(footerShown) {
                    dirtyFlags_ |= 4096;
                }
                else {
                    dirtyFlags_ |= 2048;
                }
            }
            footerVisibility = footerShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags_ & 17) != 0) {

            // The checkbox and the layout's selected state both follow item.getSelected, so they
            // always change together.
            CompoundButtonBindingAdapter.setChecked(this.offerCheckBox, selected);
            this.offerContainer.setVisibility(actionVisibility);
            this.offerImage.setVisibility(imageVisibility);
            // Loads with the placeholder drawable and the 8dp corner dimension, even when the URL
            // is empty and the view is hidden.
            ImageBindingAdapter.loadImage(this.offerImage, imageUrl, null, AppCompatResources.getDrawable(this.offerImage.getContext(), R.drawable.placeholder_bg), this.offerImage.getResources().getDimension(R.dimen.image_corner_8dp), 0.0F ,false, null, 0, 0, null, null);
            ViewBindingAdapter.setBackground(this.offerLayout, itemBackground);
            BindingAdapters.setViewSelected(this.offerLayout, selected);
            TextViewBindingAdapter.setText(this.offerTitle, title);
        }
        // The listeners depend on no variable, so they are set only on full rebind; the item they
        // act on is read at click time.
        if ((dirtyFlags_ & 16) != 0) {

            this.offerContainer.setOnClickListener(mListener2);
            this.offerLayout.setOnClickListener(mListener1);
        }
        if ((dirtyFlags_ & 18) != 0) {

            // originalPrice is passed as the first of setMargins' four values, with null for the
            // other three.
            BindingAdapters.setMargins(this.rootLayout, rootMargin1, null, null, null);
        }
        if ((dirtyFlags_ & 24) != 0) {

            this.footerContainer.setVisibility(footerVisibility);
        }
        if ((dirtyFlags_ & 20) != 0) {

            // price is the third of the four padding values on offerLayout. For example,
            // setPrice(12f) sets bit 4, and in the next pass only this block writes a view.
            BindingAdapters.setPadding(this.offerLayout, null, null, itemPadding1, null);
        }
    }

    @Override
    public final void onItemClick(int _id, View view) {
        // this.item is read at click time, so a click after setItem acts on the new item; a null
        // item or a null lambda makes the click do nothing.
        switch(_id) {
            case 1:
            {
                BookingMenuItemUI.BookingOfferItemUI item1 = this.item;
                if (item1 != null) {
                    Function0 onItemClick = item1.getOnOfferClick();
                    if(onItemClick != null) {
                        onItemClick.invoke();
                    }
                }
                break;
            }
            case 2:
            {
                BookingMenuItemUI.BookingOfferItemUI item2 = this.item;
                if (item2 != null) {
                    Function0 function0 = item2.getOnOfferSelected();
                    if(function0 != null) {
                        function0.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
            // The base class is built with 0 observable fields, so no field change ever needs
            // handling.
            return false;
    }

    @Override
    public void setOfferInfo(BookingOfferModel.Offer offerInfo) {
        // Stores the value only, with no dirty bit or rebind; executeBindings does not read
        // offerInfo.
        this.offerInfo = offerInfo;
    }
}
