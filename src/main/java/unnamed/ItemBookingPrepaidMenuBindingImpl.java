/*
 * Binds a prepaid booking menu row. Setters store values, set dirty bits and request a rebind.
 * executeBindings snapshots and clears the bits, derives visibilities, colors and drawables, and
 * writes only the views whose inputs changed. Most of the row comes from the menu item's
 * BookingMenuModel: title, price tags, badges, promotion tag, minimum quantity, quota and premium
 * styling. position drives a row of quantity indicators, and enabled together with the item's
 * sub-price expansion hides the quantity picker. label, description and subtitle are image URLs
 * for three icons. Clicks on the root layout go through one ClickCallback to the item's menu-click
 * lambda.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.OfferBadgeModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;
import com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class ItemBookingPrepaidMenuBindingImpl extends ItemBookingPrepaidMenuBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These four views have no binding expressions, so they are located by id into slots 23 to
        // 26 of the 27-slot array and handed straight to the base class.
        viewsWithIds.put(com.norvitix.android.R.id.offer_badge_list, 23);
        viewsWithIds.put(com.norvitix.android.R.id.offer_badge_list_click_area, 24);
        viewsWithIds.put(com.norvitix.android.R.id.menu_price_layout, 25);
        viewsWithIds.put(com.norvitix.android.R.id.surplus_of_quantity, 26);
    }

    /**
     * These views are bound here but not exposed by the base class. mboundView0 shows the price
     * badges, mboundView1 follows the quantity picker, mboundView3 holds the promotion tag and
     * mboundView10 shows the quota.
     */
    @NonNull
    private final FlowLayout mboundView1;
    @NonNull
    private final FlowLayout mboundView10;
    @NonNull
    private final TextView mboundView3;
    /**
     * The only click listener; it is attached to rootLayout on full rebind, and onItemClick
     * ignores its id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 1 menuItem, 2 iconDrawable, 4 label, 8 description, 16 titleText, 32 enabled, 64
     * position, 128 subtitle, 1024 ratio, 2048 full rebind. Higher bits are set only inside
     * executeBindings, to record which side of a condition was taken.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemBookingPrepaidMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    private ItemBookingPrepaidMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[7], (ImageView) bindings[15], (FrameLayout) bindings[14], (TextView) bindings[16], (ImageView) bindings[18], (FrameLayout) bindings[17], (TextView) bindings[19], (ImageView) bindings[21], (FrameLayout) bindings[20], (TextView) bindings[22], (LinearLayout) bindings[13], (TextView) bindings[4], (LinearLayout) bindings[25], (TextView) bindings[1], (TextView) bindings[10], (RecyclerView) bindings[23], (View) bindings[24], (TextView) bindings[6], (TextView) bindings[5], (NumberPicker) bindings[11], (RecyclerView) bindings[12], (TextView) bindings[26]);
        // Every bit is set until invalidateAll narrows it to 2048 at the end of the constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[2];
        // Clear the tags mapBindings used to find each bound view, then tag the root so this
        // binding can be found from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FlowLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[8];
        this.mboundView3.setTag(null);
        this.mboundView10 = (FlowLayout) bindings[9];
        this.mboundView10.setTag(null);
        this.rootLayout.setTag(null);
        this.text1.setTag(null);
        this.icon1.setTag(null);
        this.container1.setTag(null);
        this.text2.setTag(null);
        this.icon2.setTag(null);
        this.container2.setTag(null);
        this.text3.setTag(null);
        this.icon3.setTag(null);
        this.container3.setTag(null);
        this.text4.setTag(null);
        this.layout1.setTag(null);
        this.text5.setTag(null);
        this.text6.setTag(null);
        this.text7.setTag(null);
        this.text8.setTag(null);
        this.quantityView.setTag(null);
        this.quantityPicker.setTag(null);
        this.recyclerView2.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each variable-driven mask in executeBindings includes 0x800, so this single bit
            // makes every block run.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; id 336 reaches setRatio through the final else.
        if (170 == variableId) {
            setMenuItem((BookingMenuItemUI.BookingPrepaidMenuItemUI) variable);
        } else if (138 == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (245 == variableId) {
            setLabel((String) variable);
        } else if (246 == variableId) {
            setDescription((String) variable);
        } else if (333 == variableId) {
            setTitleText((SpannableString) variable);
        } else if (322 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (175 == variableId) {
            setPosition((Integer) variable);
        } else if (244 == variableId) {
            setSubtitle((String) variable);
        } else if (266 == variableId) {
            setMaxCount((Integer) variable);
        } else if (32 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (336 != variableId) {
            variableSet = false;
        } else {
            setRatio((Float) variable);
        }
        return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable BookingMenuItemUI.BookingPrepaidMenuItemUI menuItem) {
        this.mMenuItem = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String cardImageUrl) {
        this.label = cardImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String thumbImageUrl) {
        this.description = thumbImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable SpannableString titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean showUp) {
        // A true value hides the quantity picker and mboundView1; null unboxes to false.
        this.enabled = showUp;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer quantity) {
        // The value becomes the quantity count for the indicator views, with null counted as 0.
        this.position = quantity;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String imageUrl) {
        this.subtitle = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setMaxCount(@Nullable Integer minQuantity) {
        this.maxCount = minQuantity;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean premiumMenu) {
        // Stores the value only, with no dirty bit or rebind.
        this.selected = premiumMenu;
    }

    @Override
    public void setRatio(@Nullable Float paddingValue) {
        this.ratio = paddingValue;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter called during binding marks a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingMenuItemUI.BookingPrepaidMenuItemUI mMenuItem = this.mMenuItem;
        Drawable iconDrawable = this.iconDrawable;
        String label = this.label;
        String description = this.description;
        SpannableString titleText = this.titleText;
        java.lang.Boolean enabled = this.enabled;
        Integer position = this.position;
        String subtitle = this.subtitle;
        Float ratio = this.ratio;
        int gone = 8;
        BookingMenuModel bookingMenu;
        int minQuantityNotNull;
        int priceBadgesNotNull;
        boolean hasQuantity;
        HashMap iconMap;
        int hasMenuExtras;
        String promotionTag;
        Drawable subDrawable;
        String priceTag;
        int titleVisibility;
        String originalPriceTag;
        int priceTextColor;
        int priceVisibility;
        List<OfferBadgeModel> menuPriceBadges;
        Drawable addDrawable;
        int showUpVisibility;
        Integer minQuantity;
        int originalPriceVisibility;
        int showUpTextColor;
        int priceUnitTextColor;
        // Mask 0x811 reads the model when menuItem, titleText or full rebind is dirty. The title
        // binding on text6 needs the model's icon map even if only titleText changed.
        if ((dirtyFlags & 0x811L) != 0L) {
            if (mMenuItem != null) {
                bookingMenu = mMenuItem.getBookingMenuModel();
            } else {
                bookingMenu = null;
            }
            // Only menuItem or full rebind (0x801) recomputes the display values. A titleText-only
            // change leaves them at defaults, which are never applied, because those view writes
            // also need 0x801.
            long menuDirty = dirtyFlags & 0x801L;
            if (menuDirty != 0L) {
                String title;
                boolean premiumMenu;
                int quantity;
                boolean showUp;
                if (bookingMenu != null) {
                    promotionTag = bookingMenu.getPromotionTag();
                    title = bookingMenu.getTitle();
                    menuPriceBadges = bookingMenu.getMenuPriceBadges();
                    priceTag = bookingMenu.getPriceTag();
                    premiumMenu = bookingMenu.isPremiumMenu();
                    quantity = bookingMenu.getQuantity();
                    originalPriceTag = bookingMenu.getOriginalPriceTag();
                    minQuantity = bookingMenu.getMinQuantity();
                    showUp = bookingMenu.isShowUp();
                } else {
                    promotionTag = null;
                    title = null;
                    menuPriceBadges = null;
                    priceTag = null;
                    premiumMenu = false;
                    quantity = 0;
                    originalPriceTag = null;
                    minQuantity = null;
                    showUp = false;
                }
                if (menuDirty != 0L) {
                    long withFlags;
                    long extraFlag;
                    // Premium status here comes from the booking menu, not from setSelected. It
                    // chooses the picker's add and subtract drawables and the price, price unit
                    // and showUp label colors (bgy for premium, dr otherwise).
                    if (premiumMenu) {
                        // The bits ORed here and below mark which branch was taken. Later tests on
                        // 0x80000, 0x1000, 0x8000000, 0x20000000000 and 0x1000800000000000 use
                        // them to decide whether a dependent value must be read.
                        withFlags = dirtyFlags | 0x2a20000L;
                        extraFlag = 35184372088832L;
                    } else {
                        withFlags = dirtyFlags | 0x1510000L;
                        extraFlag = 17592186044416L;
                    }
                    dirtyFlags = withFlags | extraFlag;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= showUp ? 8796093022208L : 4398046511104L;
                }
                boolean titleEmpty = TextUtils.isEmpty(title);
                if (menuPriceBadges != null) {
                    priceBadgesNotNull = 1;
                } else {
                    priceBadgesNotNull = 0;
                }
                boolean priceTagEmpty = TextUtils.isEmpty(priceTag);
                if (premiumMenu) {
                    addDrawable = AppCompatResources.getDrawable(quantityPicker.getContext(),
                            com.norvitix.android.R.drawable.common_select_add_bgy);
                } else {
                    addDrawable = AppCompatResources.getDrawable(quantityPicker.getContext(),
                            com.norvitix.android.R.drawable.common_select_add_s_g);
                }
                Context context = quantityPicker.getContext();
                int subDrawableRes;
                if (premiumMenu) {
                    subDrawableRes = com.norvitix.android.R.drawable.common_select_sub_bgy;
                } else {
                    subDrawableRes = com.norvitix.android.R.drawable.common_select_sub;
                }
                subDrawable = AppCompatResources.getDrawable(context, subDrawableRes);
                if (premiumMenu) {
                    priceTextColor = getColorFromResource(text5, com.norvitix.mpsdk.R.color.bgy);
                } else {
                    priceTextColor = getColorFromResource(text5, com.norvitix.mpsdk.R.color.dr);
                }
                if (premiumMenu) {
                    showUpTextColor = getColorFromResource(quantityView, com.norvitix.mpsdk.R.color.bgy);
                } else {
                    showUpTextColor = getColorFromResource(quantityView, com.norvitix.mpsdk.R.color.dr);
                }
                if (premiumMenu) {
                    priceUnitTextColor = getColorFromResource(text8, com.norvitix.mpsdk.R.color.bgy);
                } else {
                    priceUnitTextColor = getColorFromResource(text8, com.norvitix.mpsdk.R.color.dr);
                }
                // A model quantity above 0 marks rootLayout selected; quantity 0 leaves it
                // unselected.
                hasQuantity = quantity > 0;
                boolean originalPriceTagEmpty = TextUtils.isEmpty(originalPriceTag);
                if (minQuantity != null) {
                    minQuantityNotNull = 1;
                } else {
                    minQuantityNotNull = 0;
                }
                // showUp controls quantityView, whose color is bgy for a premium menu and dr
                // otherwise.
                showUpVisibility = showUp ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= titleEmpty ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    if (priceBadgesNotNull != 0) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= priceTagEmpty ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    dirtyFlags |= originalPriceTagEmpty ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x801L) != 0L) {
                    if (minQuantityNotNull != 0) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // priceVisibility is applied to both text5 (price) and text8 (price unit), so an
                // empty price tag hides both.
                priceVisibility = priceTagEmpty ? View.GONE : View.VISIBLE;
                originalPriceVisibility = originalPriceTagEmpty ? View.GONE : View.VISIBLE;
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                showUpTextColor = 0;
                priceUnitTextColor = 0;
                hasQuantity = false;
                titleVisibility = View.VISIBLE;
                promotionTag = null;
                priceBadgesNotNull = 0;
                menuPriceBadges = null;
                priceTag = null;
                originalPriceVisibility = View.VISIBLE;
                originalPriceTag = null;
                minQuantity = null;
                showUpVisibility = View.VISIBLE;
                priceVisibility = View.VISIBLE;
                minQuantityNotNull = 0;
                addDrawable = null;
                subDrawable = null;
                priceTextColor = 0;
            }
            // The icon map is taken whenever 0x811 is dirty, because text6 is rebound under the
            // same mask.
            iconMap = bookingMenu != null ? bookingMenu.getIconMap() : null;
            long extrasDirty = dirtyFlags & 0x801L;
            if (extrasDirty != 0L) {
                List<BookingMenuItemUI.BookingSubPriceItemUI> menuExtras;
                if (mMenuItem != null) {
                    menuExtras = mMenuItem.getPriceSubMenuList();
                } else {
                    menuExtras = null;
                }
                // Extras count only when the list is non-null and non-empty; even then they show
                // only if the item's sub-prices are expanded.
                if (menuExtras != null && menuExtras.size() > 0) {
                    hasMenuExtras = 1;
                } else {
                    hasMenuExtras = 0;
                }
                if (extrasDirty != 0L) {
                    dirtyFlags |= hasMenuExtras != 0 ? 140737488355328L : 70368744177664L;
                }
            } else {
                hasMenuExtras = 0;
            }
        } else {
            // Nothing about the menu changed. These are placeholders, and no view write below uses
            // them in this case.
            showUpTextColor = 0;
            priceUnitTextColor = 0;
            priceTag = null;
            priceVisibility = View.VISIBLE;
            originalPriceTag = null;
            bookingMenu = null;
            hasQuantity = false;
            titleVisibility = View.VISIBLE;
            originalPriceVisibility = View.VISIBLE;
            priceTextColor = 0;
            priceBadgesNotNull = 0;
            addDrawable = null;
            minQuantity = null;
            menuPriceBadges = null;
            minQuantityNotNull = 0;
            showUpVisibility = View.VISIBLE;
            iconMap = null;
            hasMenuExtras = 0;
            subDrawable = null;
            promotionTag = null;
        }
        long showUpDirty = dirtyFlags & 0x821L;
        boolean showUpUnboxed;
        if (showUpDirty != 0L) {
            // A null enabled unboxes to false, which keeps the picker visible unless the
            // sub-prices are expanded.
            showUpUnboxed = ViewDataBinding.safeUnbox(enabled);
            if (showUpDirty != 0L) {
                dirtyFlags |= showUpUnboxed ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            showUpUnboxed = false;
        }
        long quantityDirty = dirtyFlags & 0x840L;
        int quantityEqTwoVisibility;
        int quantityGtOneVisibility;
        int quantityEqOneVisibility;
        int quantityGtZeroVisibility;
        int quantityGtTwoVisibility;
        if (quantityDirty != 0L) {
            // The quantity count drives the indicators. For example, 2 shows container1,
            // container2, text3 and layout1 and hides text2, container3 and text4; 0 or null hides
            // them all.
            int quantityValue = ViewDataBinding.safeUnbox(position);
            int gtZero;
            if (quantityValue > 0) {
                gtZero = 1;
            } else {
                gtZero = 0;
            }
            int eqOne;
            if (quantityValue == 1) {
                eqOne = 1;
            } else {
                eqOne = 0;
            }
            int eqTwo;
            if (quantityValue == 2) {
                eqTwo = 1;
            } else {
                eqTwo = 0;
            }
            int gtOne;
            if (quantityValue > 1) {
                gtOne = 1;
            } else {
                gtOne = 0;
            }
            int gtTwo;
            if (quantityValue > 2) {
                gtTwo = 1;
            } else {
                gtTwo = 0;
            }
            if (quantityDirty != 0L) {
                dirtyFlags |= gtZero != 0 ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= eqOne != 0 ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= eqTwo != 0 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= gtOne != 0 ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= gtTwo != 0 ? 2147483648L : 1073741824L;
            }
            quantityGtZeroVisibility = gtZero != 0 ? View.VISIBLE : View.GONE;
            quantityEqOneVisibility = eqOne != 0 ? View.VISIBLE : View.GONE;
            quantityEqTwoVisibility = eqTwo != 0 ? View.VISIBLE : View.GONE;
            if (gtOne != 0) {
                quantityGtOneVisibility = View.VISIBLE;
            } else {
                quantityGtOneVisibility = View.GONE;
            }
            quantityGtTwoVisibility = gtTwo != 0 ? View.VISIBLE : View.GONE;
        } else {
            quantityGtOneVisibility = View.VISIBLE;
            quantityEqOneVisibility = View.VISIBLE;
            quantityGtZeroVisibility = View.VISIBLE;
            quantityGtTwoVisibility = View.VISIBLE;
            quantityEqTwoVisibility = View.VISIBLE;
        }
        boolean readOnly;
        // The mask combines the enabled-false bit (2^60) with the has-extras bit (2^47).
        // subPriceExpand is read only when one of them makes it matter, for hiding the picker or
        // for showing the extras.
        if ((dirtyFlags & 0x1000800000000000L) != 0L && mMenuItem != null) {
            readOnly = mMenuItem.getSubPriceExpand();
        } else {
            readOnly = false;
        }
        int hasPriceBadges;
        // Badges count only when the not-null bit was set and the list has at least one entry.
        if ((dirtyFlags & 0x80000L) != 0L && menuPriceBadges != null && menuPriceBadges.size() > 0) {
            hasPriceBadges = 1;
        } else {
            hasPriceBadges = 0;
        }
        int minQuantityPositive;
        // minQuantity is unboxed only after its not-null bit was set. A value such as 3 shows
        // text7 and the quota row.
        if ((dirtyFlags & 0x20000000000L) != 0L && ViewDataBinding.safeUnbox(minQuantity) > 0) {
            minQuantityPositive = 1;
        } else {
            minQuantityPositive = 0;
        }
        long menuChanged = dirtyFlags & 0x801L;
        int minQuantityVisibility;
        int menuExtrasVisibility;
        if (menuChanged != 0L) {
            if (priceBadgesNotNull == 0) {
                hasPriceBadges = 0;
            }
            if (minQuantityNotNull == 0) {
                minQuantityPositive = 0;
            }
            boolean showMenuExtras;
            if (hasMenuExtras != 0) {
                showMenuExtras = readOnly;
            } else {
                showMenuExtras = false;
            }
            if (menuChanged != 0L) {
                if (hasPriceBadges != 0) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                long withFlags;
                long extraFlag;
                // A non-positive or missing minQuantity sets 0x1000, which lets quotaLeft be
                // consulted below.
                if (minQuantityPositive != 0) {
                    withFlags = dirtyFlags | 0x2000L;
                    extraFlag = 34359738368L;
                } else {
                    withFlags = dirtyFlags | 0x1000L;
                    extraFlag = 17179869184L;
                }
                dirtyFlags = withFlags | extraFlag;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= showMenuExtras ? 137438953472L : 68719476736L;
            }
            minQuantityVisibility = minQuantityPositive != 0 ? View.VISIBLE : View.GONE;
            menuExtrasVisibility = showMenuExtras ? View.VISIBLE : View.GONE;
        } else {
            minQuantityVisibility = View.VISIBLE;
            menuExtrasVisibility = View.VISIBLE;
            minQuantityPositive = 0;
            hasPriceBadges = 0;
        }
        long hideQuantityChanged = dirtyFlags & 0x821L;
        int quantityPickerVisibility;
        // The picker hides when enabled is true or, failing that, when the sub-prices are
        // expanded. For example, enabled null with subPriceExpand false keeps it visible.
        if (hideQuantityChanged != 0L) {
            boolean hideQuantity;
            if (showUpUnboxed) {
                hideQuantity = true;
            } else {
                hideQuantity = readOnly;
            }
            if (hideQuantityChanged != 0L) {
                dirtyFlags |= hideQuantity ? 576460752303423488L : 288230376151711744L;
            }
            if (hideQuantity) {
                quantityPickerVisibility = View.GONE;
            } else {
                quantityPickerVisibility = View.VISIBLE;
            }
        } else {
            quantityPickerVisibility = View.VISIBLE;
        }
        int hasQuotaLeft;
        // The quota row shows when minQuantity is positive or, failing that, when the model
        // reports a non-null quotaLeft.
        if ((dirtyFlags & 0x1000L) != 0L && (bookingMenu != null ? bookingMenu.getQuotaLeft() : null) != null) {
            hasQuotaLeft = 1;
        } else {
            hasQuotaLeft = 0;
        }
        int showPriceBadges;
        // Price badges show only when the list is non-empty (bit 0x8000000) and the item's
        // sub-prices are not expanded.
        if ((dirtyFlags & 0x8000000L) != 0L
                && !(mMenuItem != null ? mMenuItem.getSubPriceExpand() : readOnly)) {
            showPriceBadges = 1;
        } else {
            showPriceBadges = 0;
        }
        long menuChangedAgain = dirtyFlags & 0x801L;
        int quotaVisibility;
        int priceBadgesVisibility;
        if (menuChangedAgain != 0L) {
            if (minQuantityPositive != 0) {
                hasQuotaLeft = 1;
            }
            if (hasPriceBadges == 0) {
                showPriceBadges = 0;
            }
            if (menuChangedAgain != 0L) {
                dirtyFlags |= hasQuotaLeft != 0 ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 0x801L) != 0L) {
                dirtyFlags |= showPriceBadges != 0 ? 562949953421312L : 281474976710656L;
            }
            quotaVisibility = hasQuotaLeft != 0 ? View.VISIBLE : View.GONE;
            priceBadgesVisibility = showPriceBadges != 0 ? View.VISIBLE : gone;
        } else {
            // These are placeholders; the views they feed are written only under 0x801.
            priceBadgesVisibility = 0;
            quotaVisibility = View.VISIBLE;
        }
        // Writes for a menu or full change. mboundView0 takes the price-badge visibility and
        // mboundView10 the quota visibility.
        if ((dirtyFlags & 0x801L) != 0L) {
            this.mboundView0.setVisibility(priceBadgesVisibility);
            // The promotion tag is rendered through MetaIconHelper without an icon map, unlike the
            // title on text6.
            MetaIconHelper.bindMetaTextContent(this.mboundView3, promotionTag, 14, 1.0F, null, false);
            this.mboundView10.setVisibility(quotaVisibility);
            BindingAdapters.setViewSelected(this.rootLayout, hasQuantity);
            TextViewBindingAdapter.setText(this.text1, originalPriceTag);
            this.text1.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.text5, priceTag);
            this.text5.setTextColor(priceTextColor);
            this.text5.setVisibility(priceVisibility);
            this.text6.setVisibility(titleVisibility);
            this.text7.setVisibility(minQuantityVisibility);
            this.text8.setVisibility(priceVisibility);
            this.text8.setTextColor(priceUnitTextColor);
            this.quantityView.setTextColor(showUpTextColor);
            this.quantityView.setVisibility(showUpVisibility);
            // The picker's add and subtract drawables switch between the premium and regular sets
            // chosen above.
            NumberPickerBindings.setDrawables(this.quantityPicker, addDrawable, null, subDrawable, null);
            this.recyclerView2.setVisibility(menuExtrasVisibility);
        }
        // Mask 0x821: the picker and mboundView1 change with menuItem, enabled or full rebind,
        // since the sub-price expansion comes from the item.
        if ((dirtyFlags & 0x821L) != 0L) {
            this.mboundView1.setVisibility(quantityPickerVisibility);
            this.quantityPicker.setVisibility(quantityPickerVisibility);
        }
        // Constant setup applied only on full rebind: gravity for both flow layouts, the root
        // click listener and strike-through on the original price in text1.
        if ((0x800L & dirtyFlags) != 0L) {
            FlowLayout.setGravity(this.mboundView1, 80);
            FlowLayout.setGravity(this.mboundView10, 80);
            this.rootLayout.setOnClickListener(this.mCallback4);
            TextViewBindingAdapters.bindStrikeThrough(this.text1, true);
        }
        if ((0x802L & dirtyFlags) != 0L) {
            // iconDrawable becomes the root layout's background.
            ViewBindingAdapter.setBackground(this.rootLayout, iconDrawable);
        }
        if ((0x880L & dirtyFlags) != 0L) {
            // subtitle is the URL for icon1, center-cropped with the 6dp corner dimension.
            ImageBindingAdapter.loadImage(this.icon1, subtitle, null, null,
                    this.icon1.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_6dp), 0.0F,
                    false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            this.container1.setVisibility(quantityGtZeroVisibility);
            this.text2.setVisibility(quantityEqOneVisibility);
            this.container2.setVisibility(quantityGtOneVisibility);
            this.text3.setVisibility(quantityEqTwoVisibility);
            this.container3.setVisibility(quantityGtTwoVisibility);
            this.text4.setVisibility(quantityGtTwoVisibility);
            this.layout1.setVisibility(quantityGtZeroVisibility);
        }
        // label is the URL for icon2, loaded the same way as icon1.
        if ((0x804L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadImage(this.icon2, label, null, null,
                    this.icon2.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_6dp), 0.0F, false,
                    ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        // description is the URL for icon3, loaded the same way as icon1.
        if ((0x808L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadImage(this.icon3, description, null, null,
                    this.icon3.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_6dp),
                    0.0F, false, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            // titleText is rendered into text6 with the model's icon map, while text6's visibility
            // still follows the model title, not titleText.
            MetaIconHelper.bindMetaTextContent(this.text6, titleText, 17, 0.0F, iconMap, false);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            BindingAdapters.setPadding(this.text6, null, ratio, null, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked because only callback id 1 is created. The lambda is read from
        // the current item at click time, and a null item or lambda does nothing.
        BookingMenuItemUI.BookingPrepaidMenuItemUI mMenuItem = this.mMenuItem;
        if (mMenuItem != null) {
            Function0<kotlin.Unit> onClick = mMenuItem.getOnMenuClicked();
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is built with 0 observable fields, so no field change ever needs
        // handling.
        return false;
    }

    @Override
    public void setMeta(PrepaidMenu.Item meta) {
        // Stores the value only, with no rebind; executeBindings does not read meta.
        this.meta = meta;
    }
}
