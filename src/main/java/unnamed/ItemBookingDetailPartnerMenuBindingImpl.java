/*
 * Binds one partner menu row. A PartnerBookingMenuModel plus count, limit, title and separator
 * text drive a divider, title and price views, and a descriptionView that also takes clicks.
 * Setters OR one bit each into dirtyFlags (0x1 presenter, 0x2 count, 0x4 limit, 0x8 title, 0x10
 * separator, 0x20 model) and request a rebind, and 0x40 is the full-rebind bit. executeBindings
 * clears the flags under the lock, derives values for the changed groups and writes views in a
 * fixed order, so later writes to titleView and priceView win. Clicks reach onItemClick through a
 * ClickCallback, which hands model and limit to the presenter.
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

import com.norvitix.android.network.models.PartnerBookingMenuModel;

public class ItemBookingDetailPartnerMenuBindingImpl extends ItemBookingDetailPartnerMenuBinding implements ClickCallback.Listener {

    /**
     * sIncludes is null because no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views without binding expressions are found by id and placed at slots 7 to 10 of
        // the view array.
        sViewsWithIds = new SparseIntArray();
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
    public ItemBookingDetailPartnerMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 covers slots 0 to 10, which include the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBookingDetailPartnerMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields mean onFieldChange always returns false.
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
        this.divider.setTag(null);
        // bindings[0] is the root LinearLayout, while bindings[2] and bindings[3] are the title
        // and price views that executeBindings writes.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickCallback(this, 1);
        // Runs last so the first pass finds every field assigned and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask (0x46, 0x48, 0x60, 0x70 and 0x40), so a full rebind
                // rewrites all views.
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
        // Id 198 is presenter, 25 count, 3 limit, 107 title, 281 separator and 218 menu model, and
        // any other id returns false. The presenter cast is unchecked for its type argument, so
        // only the raw type is verified at runtime.
        if (198 == variableId) {
            setPresenter((OnItemClickListener<PartnerBookingMenuModel>) variable);
        }
        else if (25 == variableId) {
            setCount((Integer) variable);
        }
        else if (3 == variableId) {
            setLimit((Integer) variable);
        }
        else if (107 == variableId) {
            setTitle((String) variable);
        }
        else if (281 == variableId) {
            setSeparatorText((String) variable);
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
    public void setPresenter(OnItemClickListener<PartnerBookingMenuModel> Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer SelectedIndex) {
        this.mCount = SelectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLimit(Integer DefaultIndex) {
        this.mLimit = DefaultIndex;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitle(String TitleText) {
        this.mTitle = TitleText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setSeparatorText(String UnitLabel) {
        this.mSeparatorText = UnitLabel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void setMenuModel(PartnerBookingMenuModel MenuModel) {
        this.mMenuModel = MenuModel;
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
        // This local shadows the field. Inside the block, this.dirtyFlags names the field, which
        // is copied and then cleared under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every variable is read once, so the pass uses one consistent set even if a setter runs
        // concurrently.
        OnItemClickListener<PartnerBookingMenuModel> presenter = this.presenter;
        Integer mCount = this.mCount;
        Integer mLimit = this.mLimit;
        String mTitle = this.mTitle;
        String mSeparatorText = this.mSeparatorText;
        PartnerBookingMenuModel mMenuModel = this.mMenuModel;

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

        // 0x46 covers mCount, mLimit and full rebind.
        if ((dirtyFlags & 0x46L) != 0) {

                // read mCount == mLimit
                presenterBoolean = (mCount == null ? mLimit == null : mCount.equals(mLimit));
                if (presenterBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                    // read mCount == mLimit ? VISIBLE : GONE
                presenterSelectedIndexCompareDefaultIndexBillingItemLayoutAndroidVISIBLEPresenterSelectedIndexCompareDefaultIndex081 = ((presenterBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x70 covers mSeparatorText, mMenuModel and full rebind. The quantity text depends on both
        // variables.
        if ((dirtyFlags & 0x70L) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                // Without a model these keep their defaults: price 0 and the strings null. With
                // currency "$" and price 12.5, the concatenation below gives "$12.5".
                if (mMenuModel != null) {
                    // read mMenuModel.getPrice()
                    menuModelPrice = mMenuModel.getPrice();
                    // read mMenuModel.getCurrency()
                    menuModelCurrency = mMenuModel.getCurrency();
                    // read mMenuModel.getUrlLinks()
                    menuModelUrlLinks = mMenuModel.getUrlLinks();
                    // read mMenuModel.getName()
                    menuModelName = mMenuModel.getName();
                }


                // read mMenuModel.currency + mMenuModel.price
                menuModelCurrencyMenuModelPrice = menuModelCurrency + menuModelPrice;
                // read TextUtils.isEmpty(mMenuModel.urlLinks)
                menuModelUrlLinksIsEmpty = TextUtils.isEmpty(menuModelUrlLinks);
                if (menuModelUrlLinksIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                // read mMenuModel.urlLinks.isEmpty() ? GONE : VISIBLE
                menuModelUrlLinksIsEmptyGONEVISIBLE = ((menuModelUrlLinksIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // Quantity is read even when only mSeparatorText changed, because the quantity text
                // below needs it.
                if (mMenuModel != null) {
                    // read mMenuModel.getQuantity()
                    menuModelQuantity = mMenuModel.getQuantity();
                }
            // A quantity above 0 shows priceView, while 0, a negative value or no model hides it.
            if ((dirtyFlags & 0x60L) != 0) {

                // read mMenuModel.quantity > 0
                menuModelQuantityPositive = (menuModelQuantity > 0);
                if (menuModelQuantityPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }


                // read mMenuModel.quantity > 0 ? VISIBLE : GONE
                menuModelQuantityIntValueQuantityViewVISIBLEGONE = ((menuModelQuantityPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // read (mMenuModel.quantity) + (mSeparatorText)
                menuModelQuantityIntegerToStringUnitLabel = menuModelQuantity + mSeparatorText;
        }
        // batch finished
        if ((dirtyFlags & 0x46L) != 0) {

            // VISIBLE only when count equals limit by equals, so boxed 1000 and 1000 match and
            // both null counts as equal. For example, count 3 and limit 3 show the divider, while
            // count 2 and limit 3 hide it.
            this.divider.setVisibility(presenterSelectedIndexCompareDefaultIndexBillingItemLayoutAndroidVISIBLEPresenterSelectedIndexCompareDefaultIndex081);
        }
        // 0x48 is a title change or a full rebind.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
        // On a model change or full rebind, the model's name replaces any mTitle just written to
        // titleView. The currency-price text on priceView is then replaced by the quantity text,
        // since 0x70 also matches.
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, menuModelCurrencyMenuModelPrice);
            TextViewBindingAdapter.setText(this.titleView, menuModelName);
            this.priceView.setVisibility(menuModelQuantityIntValueQuantityViewVISIBLEGONE);
            // descriptionView is hidden when urlLinks is null or empty.
            this.descriptionView.setVisibility(menuModelUrlLinksIsEmptyGONEVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs for a separator or model change. For example, quantity 2 and separator " pcs"
            // give "2 pcs".
            TextViewBindingAdapter.setText(this.priceView, menuModelQuantityIntegerToStringUnitLabel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object is fixed, so attaching it on the full rebind alone is enough.
            this.descriptionView.setOnClickListener(this.clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int i, android.view.View view0) {
        // localize variables for thread safety
            PartnerBookingMenuModel mMenuModel = this.mMenuModel;
            // Read once into locals so presenter, model and limit come from the same moment.
            Integer mLimit = this.mLimit;
            OnItemClickListener<PartnerBookingMenuModel> presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Clicks are ignored without a presenter. mMenuModel and mLimit are passed as they
        // are, possibly null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClicked(mMenuModel, mLimit, view0);
        }
    }

    /**
     * This setter and the ones below only store their argument. None sets a dirty bit or requests
     * a rebind, so the views do not change from them.
     */
    @Override
    public void setUserList(UserList userList) {
        this.mUserList = userList;
    }

    @Override
    public void setListener(@Nullable Object listener) {
        this.mListener = listener;
    }

    /**
     * Of these setters, only model and position notify observers. mModel is a separate field from
     * mMenuModel, and executeBindings reads only mMenuModel.
     */
    @Override
    public void setModel(@Nullable PartnerBookingMenuModel model) {
        this.mModel = model;
        notifyPropertyChanged(com.norvitix.android.BR.model);
    }

    @Override
    public void setPosition(@Nullable Object position) {
        this.mPosition = position;
        notifyPropertyChanged(com.norvitix.android.BR.position);
    }

    @Override
    public void setPriceText(@Nullable Object priceText) {
        this.mPriceText = priceText;
    }

    @Override
    public void setQuantitySign(@Nullable String quantitySign) {
        this.mQuantitySign = quantitySign;
    }
}
