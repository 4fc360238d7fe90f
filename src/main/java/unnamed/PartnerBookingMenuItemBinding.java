package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.PartnerBookingMenuModel;

/**
 * Binds a menu model to its item views. Each bindable variable has its own dirty bit, so a rebind
 * touches only the views that depend on changed bits.
 */
public class PartnerBookingMenuItemBinding extends NLETrackMV_setMVResolution implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are stored at indices 7 to 10 of the bindings array, which mapBindings
        // creates with size 11, indices 0 to 10.
        sViewsWithIds.put(com.norvitix.android.R.id.billing_item_layout, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.menu_price_tag, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.sub_name, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.remark, 10);
    }
    // views
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView priceView;
    // listeners
    private final View.OnClickListener clickListener;

    // flags of pending bindings
    private long dirtyFlags = -1L;
    public PartnerBookingMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PartnerBookingMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (LinearLayoutCompat) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // View tags that mapBindings used to find views are cleared once the views are held in
        // fields.
        this.isCompatVectorFromResourcesEnabled.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.dstDuration.setTag(null);
        this.delete_NLEAIMatting.setTag(null);
        this.indexOfKeyframe.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes
                // every view and attaches the click listener.
                dirtyFlags = 0x40L;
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
        // Ids must match the generated variable ids. An unknown id leaves everything unchanged and
        // returns false.
        if (198 == variableId) {
            setPresenter((MenuItemPresenter) variable);
        }
        else if (25 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (3 == variableId) {
            setDefaultIndex((Integer) variable);
        }
        else if (107 == variableId) {
            setTitleText((String) variable);
        }
        else if (281 == variableId) {
            setUnitLabel((String) variable);
        }
        else if (218 == variableId) {
            setMenuModel((PartnerBookingMenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(MenuItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setDefaultIndex(Integer DefaultIndex) {
        this.defaultIndex = DefaultIndex;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setUnitLabel(String UnitLabel) {
        this.unitLabel = UnitLabel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setMenuModel(PartnerBookingMenuModel MenuModel) {
        this.menuModel = MenuModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock. A setter running during binding sets a fresh
        // bit and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItemPresenter presenter = this.presenter;
        Integer selectedIndex = this.selectedIndex;
        Integer defaultIndex = this.defaultIndex;
        String titleText = this.titleText;
        String unitLabel = this.unitLabel;
        PartnerBookingMenuModel menuModel = this.menuModel;

        boolean presenterBoolean = false;
        int presenterSelectedIndexCompareDefaultIndexBillingItemLayoutAndroidVISIBLEPresenterSelectedIndexCompareDefaultIndex081 = 0;
        double menuModelPrice = 0;
        boolean menuModelQuantityPositive = false;
        int menuModelQuantityIntValueQuantityViewVISIBLEGONE = 0;
        String menuModelCurrency = null;
        String menuModelUrlLinks = null;
        int menuModelUrlLinksIsEmptyGONEVISIBLE = 0;
        java.lang.String menuModelQuantityIntegerToStringUnitLabel = null;
        java.lang.String menuModelName = null;
        java.lang.String menuModelCurrencyMenuModelPrice = null;
        boolean menuModelUrlLinksIsEmpty = false;
        int menuModelQuantity = 0;

        // 0x46 covers selectedIndex, defaultIndex and full rebind.
        if ((dirtyFlags & 0x46L) != 0) {

                // read selectedIndex == defaultIndex
                presenterBoolean = (selectedIndex == defaultIndex);
                if (presenterBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                    // read selectedIndex == defaultIndex ? VISIBLE : GONE
                presenterSelectedIndexCompareDefaultIndexBillingItemLayoutAndroidVISIBLEPresenterSelectedIndexCompareDefaultIndex081 = ((presenterBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x70 covers unitLabel, menuModel and full rebind. The quantity text depends on both
        // variables.
        if ((dirtyFlags & 0x70L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                if (menuModel != null) {
                    // read menuModel.getPrice()
                    menuModelPrice = menuModel.getPrice();
                    // read menuModel.getCurrency()
                    menuModelCurrency = menuModel.getCurrency();
                    // read menuModel.getUrlLinks()
                    menuModelUrlLinks = menuModel.getUrlLinks();
                    // read menuModel.getName()
                    menuModelName = menuModel.getName();
                }


                // read menuModel.currency + menuModel.price
                menuModelCurrencyMenuModelPrice = menuModelCurrency + menuModelPrice;
                // read TextUtils.isEmpty(menuModel.urlLinks)
                menuModelUrlLinksIsEmpty = TextUtils.isEmpty(menuModelUrlLinks);
                if (menuModelUrlLinksIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                // read menuModel.urlLinks.isEmpty() ? GONE : VISIBLE
                menuModelUrlLinksIsEmptyGONEVISIBLE = ((menuModelUrlLinksIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // Quantity is read even when only unitLabel changed, because the quantity text
                // below needs it.
                if (menuModel != null) {
                    // read menuModel.getQuantity()
                    menuModelQuantity = menuModel.getQuantity();
                }
            if ((dirtyFlags & 0x60L) != 0) {

                // read menuModel.quantity > 0
                menuModelQuantityPositive = (menuModelQuantity > 0);
                if (menuModelQuantityPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read menuModel.quantity > 0 ? VISIBLE : GONE
                menuModelQuantityIntValueQuantityViewVISIBLEGONE = ((menuModelQuantityPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read (menuModel.quantity) + (unitLabel)
                menuModelQuantityIntegerToStringUnitLabel = menuModelQuantity + unitLabel;
        }
        // batch finished
        if ((dirtyFlags & 0x46L) != 0) {

            this.isCompatVectorFromResourcesEnabled.setVisibility(presenterSelectedIndexCompareDefaultIndexBillingItemLayoutAndroidVISIBLEPresenterSelectedIndexCompareDefaultIndex081);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, menuModelCurrencyMenuModelPrice);
            TextViewBindingAdapter.setText(this.dstDuration, menuModelName);
            this.delete_NLEAIMatting.setVisibility(menuModelQuantityIntValueQuantityViewVISIBLEGONE);
            this.indexOfKeyframe.setVisibility(menuModelUrlLinksIsEmptyGONEVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.delete_NLEAIMatting, menuModelQuantityIntegerToStringUnitLabel);
        }
        // The listener field is final, so attaching it only on a full rebind is enough.
        if ((dirtyFlags & 0x40L) != 0) {

            this.indexOfKeyframe.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int i, android.view.View view0) {
        // localize variables for thread safety
            PartnerBookingMenuModel menuModel = this.menuModel;
            Integer defaultIndex = this.defaultIndex;
            MenuItemPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Clicks are ignored without a presenter. menuModel and defaultIndex are passed as they
        // are, possibly null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClicked(menuModel, defaultIndex, view0);
        }
    }
}
