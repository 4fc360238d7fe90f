package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.BillingModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.PoiHeaderViewModel;

/**
 * Binds PoiHeaderViewModel LiveData values to the checkout header views. Each observed value owns
 * one dirty bit: name 0x1, bill 0x2, icon 0x4, subtitle 0x8, quantity 0x10, deposit 0x20, detail
 * 0x40. A new view model sets 0x80 and a full invalidation sets 0x100.
 */
public class BillingSummaryPoiHeaderBindingImpl extends BillingSummaryPoiHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression. The numbers are their slots in the
        // mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.poiIcon, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.divider, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.timeIcon, 12);
    }
    private final TextView amountView;
    private final TextView detailView;
    private final ImageView icon;
    private final LinearLayout container;
    private final TextView subtitleView;

    // one bit per observed value whose bindings still have to be evaluated
    private long dirtyFlags = -1L;

    public BillingSummaryPoiHeaderBindingImpl(final DataBindingComponent component, final View root) {
        // The array has 13 slots: 0 to 9 are bound views and 10 to 12 are the id-only views from
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private BillingSummaryPoiHeaderBindingImpl(final DataBindingComponent component, final View root,
                             final Object[] internal_bindings) {
        // 7 is the number of observed LiveData fields, matching localFieldId 0 to 6 in
        // onFieldChange.
        super(
                component,
                root,
                7
                ,(TextView) internal_bindings[7]
                ,(TextView) internal_bindings[9]
                ,(View) internal_bindings[11]
                ,(TextView) internal_bindings[3]
                ,(FrameLayout) internal_bindings[10]
                ,(TextView) internal_bindings[2]
                ,(ConstraintLayout) internal_bindings[4]
                , (ImageView) internal_bindings[12]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container = (LinearLayout) internal_bindings[0];;
        this.container.setTag(null);
        this.icon = (ImageView) internal_bindings[1];;
        this.icon.setTag(null);
        this.subtitleView = (TextView) internal_bindings[5];;
        this.subtitleView.setTag(null);
        this.detailView = (TextView) internal_bindings[6];;
        this.detailView.setTag(null);
        this.amountView = (TextView) internal_bindings[8];;
        this.amountView.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x100 is included in every mask in executeBindings, so any
            // pending bits are covered anyway.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still has to be updated.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 359 is the mPoiHeaderViewModel id, the same one passed to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (359 == variableId) {
            setPoiHeaderViewModel((PoiHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPoiHeaderViewModel(PoiHeaderViewModel mPoiHeaderViewModel) {
        this.mPoiHeaderViewModel = mPoiHeaderViewModel;
        synchronized(this) {
            // 0x80 is part of every mask below, so a new view model re-reads all LiveData fields
            // and re-registers their observers.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
                // Slot numbers must match the updateLiveDataRegistration calls in executeBindings.
                // Unknown slots report false.
                switch (localFieldId) {
                        case 0 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
                        case 1 :
                return onChangeViewModelBill((MutableLiveData<BillingModel>) object, fieldId);
                        case 2 :
                return onChangeViewModelIcon((MutableLiveData<Object>) object, fieldId);
                        case 3 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
                        case 4 :
                return onChangeViewModelQuantity((MutableLiveData<Integer>) object, fieldId);
                        case 5 :
                return onChangeViewModelDeposit((MutableLiveData<java.lang.Boolean>) object, fieldId);
                        case 6 :
                return onChangeViewModelDetail((MutableLiveData<String>) object, fieldId);
                }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Other ids are ignored and report
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelBill(MutableLiveData<BillingModel> ViewModelBill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelIcon(MutableLiveData<Object> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelQuantity(MutableLiveData<Integer> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelDeposit(MutableLiveData<java.lang.Boolean> ViewModelDeposit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
        private boolean onChangeViewModelDetail(MutableLiveData<String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives during the rebind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelDetailGet = null;
        Object viewModelIconGet = null;
        String viewModelDepositAmountTitle = null;
        String viewModelDepositDetailTitle = null;
        String viewModelName = null;
        boolean viewModelNameIsEmpty = false;
        int viewModelNameIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelDepositViewVISIBLEViewGONE = 0;
        String viewModelSubtitleGet = null;
        int viewModelSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        SpannableString viewModelBillGetTotalPriceTagViewModelQuantityGet = null;
        PoiHeaderViewModel mPoiHeaderViewModel = this.mPoiHeaderViewModel;
        MutableLiveData<Object> viewModelIcon = null;
        boolean viewModelSubtitleIsEmpty = false;
        MutableLiveData<String> viewModelDetail = null;
        MutableLiveData<java.lang.Boolean> viewModelDeposit = null;
        MutableLiveData<String> viewModelSubtitle = null;
        boolean viewModelDepositGet = false;
        MutableLiveData<BillingModel> viewModelBill = null;
        BillingModel viewModelBillGet = null;
        MutableLiveData<String> viewModelName1 = null;
        MutableLiveData<Integer> viewModelQuantity = null;
        Integer viewModelQuantityGet = null;


        // 0x1ff covers the seven field bits plus 0x80 and 0x100. For example, name uses 0x181,
        // which is 0x100 | 0x80 | 0x1.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.name
                        viewModelName1 = mPoiHeaderViewModel.getPoiName();
                    }
                    // Registration runs even when the LiveData is null, so the listener held for
                    // the previous view model's field is replaced.
                    updateLiveDataRegistration(0, viewModelName1);


                    if (viewModelName1 != null) {
                        // read mPoiHeaderViewModel.name.getValue()
                        viewModelName = viewModelName1.getValue();
                    }


                    // A null name and an empty name both hide priceText.
                    viewModelNameIsEmpty = TextUtils.isEmpty(viewModelName);
                if((dirtyFlags & 0x181L) != 0) {
                    if(!viewModelNameIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read TextUtils.isEmpty(mPoiHeaderViewModel.name.getValue()) ? View.GONE : View.VISIBLE
                    viewModelNameIsEmptyViewGONEViewVISIBLE = viewModelNameIsEmpty ? View.GONE : View.VISIBLE;
            }

            // The amount depends on both bill (0x2) and quantity (0x10), so a change to either
            // recomputes it and both are re-registered. The mask is 0x100 | 0x80 | 0x10 | 0x2 =
            // 0x192.
            if ((dirtyFlags & 0x192L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.bill
                        viewModelBill = mPoiHeaderViewModel.getBilling();
                        // read mPoiHeaderViewModel.quantity
                        viewModelQuantity = mPoiHeaderViewModel.getRegionId();
                    }
                    updateLiveDataRegistration(1, viewModelBill);
                    updateLiveDataRegistration(4, viewModelQuantity);


                    if (viewModelBill != null) {
                        // read mPoiHeaderViewModel.bill.getValue()
                        viewModelBillGet = viewModelBill.getValue();
                    }
                    if (viewModelQuantity != null) {
                        // read mPoiHeaderViewModel.quantity.getValue()
                        viewModelQuantityGet = viewModelQuantity.getValue();
                    }


                    // Without a bill the amount text is set to null. A null quantity is still
                    // passed to getTotalPriceTag.
                    if (viewModelBillGet != null) {
                        // read mPoiHeaderViewModel.bill.getValue().getTotalPriceTag(mPoiHeaderViewModel.quantity.getValue())
                        viewModelBillGetTotalPriceTagViewModelQuantityGet = viewModelBillGet.getTotalPriceTag(viewModelQuantityGet);
                    }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.icon
                        viewModelIcon = mPoiHeaderViewModel.getImage();
                    }
                    updateLiveDataRegistration(2, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read mPoiHeaderViewModel.icon.getValue()
                        viewModelIconGet = viewModelIcon.getValue();
                    }
            }

            // Subtitle drives both its own text and the visibility of rootLayout. Unlike the
            // name, a null subtitle counts as not empty and keeps rootLayout visible; only an
            // empty string hides it.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.subtitle
                        viewModelSubtitle = mPoiHeaderViewModel.getPoiDistrictName();
                    }
                    updateLiveDataRegistration(3, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read mPoiHeaderViewModel.subtitle.getValue()
                        viewModelSubtitleGet = viewModelSubtitle.getValue();
                    }


                    // read mPoiHeaderViewModel.subtitle.getValue().isEmpty()
                    viewModelSubtitleIsEmpty = viewModelSubtitleGet != null ? viewModelSubtitleGet.isEmpty() : false;
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelSubtitleIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read mPoiHeaderViewModel.subtitle.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelSubtitleIsEmptyViewGONEViewVISIBLE = viewModelSubtitleIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.deposit
                        viewModelDeposit = mPoiHeaderViewModel.getFlag();
                    }
                    // safeUnbox below turns a missing deposit or a null value into false. That
                    // hides subtitleText and selects the bill-detail titles.
                    updateLiveDataRegistration(5, viewModelDeposit);


                    // read mPoiHeaderViewModel.deposit.getValue()
                    viewModelDepositGet = ViewDataBinding.safeUnbox(viewModelDeposit != null ? viewModelDeposit.getValue() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelDepositGet) {
                            dirtyFlags |= 0x1400L;
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                                dirtyFlags |= 0x20000L;
                    }
                }


                    // read mPoiHeaderViewModel.deposit.getValue() ? View.VISIBLE : View.GONE
                    viewModelDepositViewVISIBLEViewGONE = viewModelDepositGet ? View.VISIBLE : View.GONE;


                    // The deposit flag switches both titles together between the deposit strings
                    // and the original-bill strings.
                    viewModelDepositAmountTitle = titleText.getResources().getString(viewModelDepositGet
                            ? com.daltelor.R.string.payment_summary_depositamount_title
                            : com.daltelor.R.string.payment_summary_billdetail_originalamount);
                    viewModelDepositDetailTitle = detailView.getResources().getString(viewModelDepositGet
                            ? com.daltelor.R.string.payment_summary_depositdetail_title
                            : com.daltelor.R.string.payment_summary_billdetail_title);
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (mPoiHeaderViewModel != null) {
                        // read mPoiHeaderViewModel.detail
                        viewModelDetail = mPoiHeaderViewModel.getRemarkText();
                    }
                    updateLiveDataRegistration(6, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read mPoiHeaderViewModel.detail.getValue()
                        viewModelDetailGet = viewModelDetail.getValue();
                    }
            }
        }
        // A view is written only when its group's bits were dirty, using values computed under the
        // same mask above. A group that was not dirty keeps its previous content.
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDepositAmountTitle);
            this.subtitleText.setVisibility(viewModelDepositViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.detailView, viewModelDepositDetailTitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ImageBindingAdapter.loadImage(this.icon, viewModelIconGet, null, null, 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
            this.rootLayout.setVisibility(viewModelSubtitleIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x192L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, viewModelBillGetTotalPriceTagViewModelQuantityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, viewModelName);
            this.priceText.setVisibility(viewModelNameIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelDetailGet);
        }
    }
}
