/*
 * Binds one booking menu item layout. Each setter stores a value in a field inherited from
 * BookingMenuItemBinding, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later
 * clears those bits under the lock and pushes only the affected values into the views. The menu
 * model drives the title, prices, quantity and premium styling, while the subtitle and the tag
 * model drive their own text. The full-invalidate bit set at construction makes the first pass
 * also install the one-time gravity and click wiring, and clicks on the item layout come back
 * through onItemClick.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.activity.widget.NumberPicker;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.HashMap;

public class BookingMenuItemBindingImpl extends BookingMenuItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no binding expression to slots 9 to 31 of the 32-entry bindings
     * array; slots 0 to 8 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.menu_price_layout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.surplus_of_quantity, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo_layout, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo1_layout, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo1, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo1_mask_text, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo2_layout, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo2, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo2_mask_text, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo3_layout, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo3, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_photo3_mask_text, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.price_badge_list, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.price_badge_layout, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.quantity_picker, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.quota_text, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.moq_text, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.select_button, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.sub_price_list, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.photo_one, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.photo_two, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.quota_background, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view_badges, 31);
    }
    /**
     * These three views are bound here but not passed to the superclass constructor;
     * executeBindings sets the gravity of both flow layouts and the promotion text of the text
     * view.
     */
    @NonNull
    private final com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout mboundView6;
    /**
     * Created once in the constructor and attached to itemLayout only on the full-invalidate pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1;

    public BookingMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots cover indexes 0 to 31, the highest being 31 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, sViewsWithIds));
    }

    private BookingMenuItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.norvitix.android.ui.activity.widget.NumberPicker) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (RecyclerView) bindings[21], (FrameLayout) bindings[22], (NumberPicker) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (View) bindings[26], (RecyclerView) bindings[27], (View) bindings[28], (View) bindings[29], (View) bindings[30], (RecyclerView) bindings[31]);
        this.mboundView2 = (com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.itemLayout.setTag(null);
        this.originalPriceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.minQuantityText.setTag(null);
        this.numberPicker.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // Runs last, so the rebind it schedules sees every field, including the final mCallback2,
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone reaches every block: each mask
                // executeBindings tests (0x40, 0x41, 0x42, 0x51) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due; executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id here matches the one its setter passes to notifyPropertyChanged, except 266 and
        // 32, whose setters notify nothing. A value of the wrong type throws ClassCastException
        // from the cast, and an unknown id stores nothing and returns false.
        boolean variableSet = true;
        if (29 == variableId) {
            setMenuModel((BookingMenuModel) variable);
        }
        else if (30 == variableId) {
            setSubtitle((SpannableStringBuilder) variable);
        }
        else if (266 == variableId) {
            setMinQuantity((Integer) variable);
        }
        else if (32 == variableId) {
            setItemSelected((java.lang.Boolean) variable);
        }
        else if (333 == variableId) {
            setTagModel((SpannableString) variable);
        }
        else if (169 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuModel(@Nullable BookingMenuModel MenuModel) {
        this.mMenuModel = MenuModel;
        synchronized(this) {
            // Bit 0x1 selects the menu-model work in executeBindings: title, prices, quantity
            // visibility, premium styling and the icon map.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable SpannableStringBuilder Subtitle) {
        this.Subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x2 reruns only the subtitle text and its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMinQuantity(@Nullable Integer MinQuantity) {
        // Only stores the value: no dirty bit, notification or rebind request is made, and
        // executeBindings takes the minimum quantity from the menu model.
        this.mMinQuantity = MinQuantity;
    }
    @Override
    public void setItemSelected(@Nullable java.lang.Boolean ItemSelected) {
        // Stored without marking anything dirty; executeBindings does not read this field.
        this.ItemSelected = ItemSelected;
    }
    @Override
    public void setTagModel(@Nullable SpannableString TagModel) {
        this.mTagModel = TagModel;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x51, so a new tag model rebinds the title text with the
            // model's icon map without recomputing the other menu-model values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x20 is in none of the masks executeBindings tests, so no view changes here;
            // onItemClick reads the listener field at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter running after this sets fresh bits and
        // schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once gives every block in this pass the same values.
        com.norvitix.android.network.models.BookingMenuModel menuModel = mMenuModel;
        android.text.SpannableStringBuilder Subtitle = this.Subtitle;
        android.text.SpannableString mTagModel = this.mTagModel;
        com.norvitix.android.ui.activity.widget.ItemClickListener mItemClickListener = this.mItemClickListener;
        boolean minQuantityNotNull;
        int subtitleTextColor;
        Drawable addDrawable;
        Drawable subDrawable;
        int titleVisibility;
        java.lang.String mMenuModelPromotionTag;
        java.lang.String mMenuModelOriginalPriceTag;
        java.lang.Integer minQuantity;
        int originalPriceVisibility;
        HashMap<String, MetaIcon> mMenuModelIconMap;

        // Mask 0x51 is full invalidate, menu model or tag model; the icon map for the title is
        // fetched whenever any of them changed.
        if ((dirtyFlags & 0x51L) != 0) {
            // Mask 0x41 limits this work to a full invalidate or a new menu model; with only the
            // tag model changed (0x10), the locals fall to defaults and are never applied, because
            // their apply block also tests 0x41.
            if ((dirtyFlags & 0x41L) != 0) {
                boolean mMenuModelIsPremiumMenu;
                java.lang.String mMenuModelTitle;
                // A null model behaves like a non-premium model with no title, prices or quantity,
                // so the title, original price and minimum quantity views all become GONE.
                if (menuModel != null) {
                    mMenuModelOriginalPriceTag = menuModel.getOriginalPriceTag();
                    minQuantity = menuModel.getMinQuantity();
                    mMenuModelIsPremiumMenu = menuModel.isPremiumMenu();
                    mMenuModelPromotionTag = menuModel.getPromotionTag();
                    mMenuModelTitle = menuModel.getTitle();
                } else {
                    mMenuModelOriginalPriceTag = null;
                    minQuantity = null;
                    mMenuModelIsPremiumMenu = false;
                    mMenuModelPromotionTag = null;
                    mMenuModelTitle = null;
                }
                if(mMenuModelIsPremiumMenu) {
                        dirtyFlags |= 0x40400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20200L;
                        dirtyFlags |= 0x200000L;
                }
                boolean originalPriceTagEmpty = TextUtils.isEmpty(mMenuModelOriginalPriceTag);
                minQuantityNotNull = minQuantity != null;
                // Premium items take the bgy subtitle color and number picker drawables; all
                // others take the dr color and the plain add and sub drawables.
                subtitleTextColor = mMenuModelIsPremiumMenu
                        ? getColorFromResource(this.subtitleText, com.norvitix.mpsdk.R.color.bgy)
                        : getColorFromResource(this.subtitleText, com.norvitix.mpsdk.R.color.dr);
                addDrawable = AppCompatResources.getDrawable(this.numberPicker.getContext(),
                        mMenuModelIsPremiumMenu ? com.norvitix.android.R.drawable.common_select_add_bgy
                        : com.norvitix.android.R.drawable.common_select_add_s_g);
                subDrawable = mMenuModelIsPremiumMenu
                        ? AppCompatResources.getDrawable(this.numberPicker.getContext(),
                        com.norvitix.android.R.drawable.common_select_sub_bgy)
                        : AppCompatResources.getDrawable(this.numberPicker.getContext(),
                        com.norvitix.android.R.drawable.common_select_sub);
                boolean titleEmpty = TextUtils.isEmpty(mMenuModelTitle);
                if((dirtyFlags & 0x41L) != 0) {
                    if(originalPriceTagEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    // Bit 0x4000 records a non-null minimum quantity and is read below before the
                    // value is unboxed.
                    if(minQuantityNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(titleEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // TextUtils.isEmpty treats null and zero length alike; an original price tag of ""
                // hides the view just as null does.
                originalPriceVisibility = originalPriceTagEmpty ? View.GONE : View.VISIBLE;
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                subDrawable = null;
                subtitleTextColor = 0;
                addDrawable = null;
                mMenuModelOriginalPriceTag = null;
                minQuantity = null;
                titleVisibility = 0;
                originalPriceVisibility = 0;
                mMenuModelPromotionTag = null;
                minQuantityNotNull = false;
            }
            if (menuModel != null) {
                mMenuModelIconMap = menuModel.getIconMap();
            } else {
                mMenuModelIconMap = null;
            }
        } else {
            mMenuModelOriginalPriceTag = null;
            subDrawable = null;
            subtitleTextColor = 0;
            addDrawable = null;
            mMenuModelIconMap = null;
            originalPriceVisibility = 0;
            titleVisibility = 0;
            minQuantity = null;
            minQuantityNotNull = false;
            mMenuModelPromotionTag = null;
        }
        int subtitleVisibility;
        // Runs for a full invalidate or a new subtitle (0x42); an empty SpannableStringBuilder
        // still binds its empty text but sets the view to GONE.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean subtitleEmpty = TextUtils.isEmpty(Subtitle);
            if ((dirtyFlags & 0x42L) != 0) {
                if (subtitleEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            subtitleVisibility = 0;
        }
        // the quantity is only unboxed once it is known to be non-null
        boolean minQuantityPositive = (dirtyFlags & 0x4000L) != 0
                && ViewDataBinding.safeUnbox(minQuantity) > 0;
        int minQuantityVisibility;
        // Example: a minimum quantity of 5 sets 0x4000 and passes 5 > 0, giving VISIBLE; 0 or a
        // negative value gives GONE; null leaves 0x4000 clear, skips the unbox and also gives
        // GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            if (!minQuantityNotNull) {
                minQuantityPositive = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if(minQuantityPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            minQuantityVisibility = minQuantityPositive ? View.VISIBLE : View.GONE;
        } else {
            minQuantityVisibility = 0;
        }
        // Only the full-invalidate pass sets both flow layouts' gravity to 80 and attaches the
        // click callback; later model updates leave them untouched.
        if ((dirtyFlags & 0x40L) != 0) {
            FlowLayout.setGravity(this.mboundView2, 80);
            FlowLayout.setGravity(this.mboundView6, 80);
            this.itemLayout.setOnClickListener(this.mCallback2);
        }
        // Applies every value computed under mask 0x41 in one place; outside that mask the locals
        // hold defaults and must not reach the views.
        if ((dirtyFlags & 0x41L) != 0) {
            MetaIconHelper.bindMetaTextContent(this.mboundView5, mMenuModelPromotionTag, 14, 1.0f, null, false);
            TextViewBindingAdapter.setText(this.originalPriceText, mMenuModelOriginalPriceTag);
            this.originalPriceText.setVisibility(originalPriceVisibility);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.titleText.setVisibility(titleVisibility);
            this.minQuantityText.setVisibility(minQuantityVisibility);
            NumberPickerBindings.setDrawables(this.numberPicker, addDrawable, null, subDrawable, null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, Subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The title's text comes from the tag model, while the menu title only decides the
            // title's visibility; with a null menu model the icon map passed here is null.
            MetaIconHelper.bindMetaTextContent(this.titleText, mTagModel, 17, 3.0f, mMenuModelIconMap, false);
        }
    }
    /**
     * Ignores sourceId, as only one callback is created; does nothing without a listener and may
     * pass a null menu model.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.norvitix.android.ui.activity.widget.ItemClickListener itemClickListener = mItemClickListener;
        // menuModel
        com.norvitix.android.network.models.BookingMenuModel menuModel = mMenuModel;

        if(itemClickListener != null) {
            itemClickListener.onItemClicked(menuModel, callbackArg_0);
        }
    }

    /**
     * Returns false for every field change, since the binding was built with zero observed fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This and the setters below store into base-class fields that executeBindings never reads;
     * none sets a dirty bit or requests a rebind, and only some call notifyPropertyChanged, with
     * BR ids instead of numeric literals.
     */
    @Override
    public void setClickListener(@Nullable Object clickListener) {
        this.mClickListener = clickListener;
        notifyPropertyChanged(com.norvitix.android.BR.clickListener);
    }

    @Override
    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        // Stored only, with no notification.
        this.mIconDrawable = iconDrawable;
    }

    @Override
    public void setModel(@Nullable BookingMenuModel model) {
        // Separate from mMenuModel, which executeBindings and onItemClick read and which only
        // setMenuModel sets.
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
    }

    @Override
    public void setPhotoCount(@Nullable Integer photoCount) {
        this.mPhotoCount = photoCount;
    }

    @Override
    public void setStrikeThroughWidth(@Nullable Object strikeThroughWidth) {
        this.mStrikeThroughWidth = strikeThroughWidth;
    }

    @Override
    public void setCuratedMenu(@Nullable BookingMenuModel curatedMenu) {
        // Stored only; no binding block reads it.
        this.mCuratedMenu = curatedMenu;
    }

    @Override
    public void setDescriptionText(@Nullable Object descriptionText) {
        this.mDescriptionText = descriptionText;
    }

    @Override
    public void setNormalTextColor(@Nullable Object normalTextColor) {
        this.mNormalTextColor = normalTextColor;
        // Notifies observers but changes no view, since no binding block reads this field.
        notifyPropertyChanged(com.norvitix.android.BR.normalTextColor);
    }

    @Override
    public void setPriceTagTopMargin(@Nullable Object priceTagTopMargin) {
        this.mPriceTagTopMargin = priceTagTopMargin;
    }

    @Override
    public void setPromotionTag(@Nullable Object promotionTag) {
        this.mPromotionTag = promotionTag;
        notifyPropertyChanged(com.norvitix.android.BR.promotionTag);
    }

    @Override
    public void setSelectedBackground(@Nullable Drawable selectedBackground) {
        this.mSelectedBackground = selectedBackground;
    }

    @Override
    public void setSelectedTextColor(@Nullable Object selectedTextColor) {
        this.mSelectedTextColor = selectedTextColor;
        // Notifies observers but leaves every view as it is.
        notifyPropertyChanged(com.norvitix.android.BR.selectedTextColor);
    }

    @Override
    public void setTitleSectionBackgroundColor(@Nullable Object titleSectionBackgroundColor) {
        this.mTitleSectionBackgroundColor = titleSectionBackgroundColor;
    }
}
