/*
 * Keeps the payment-info panel's views in step with a BookingPaymentInfoViewModel and its five
 * LiveData fields, using the data binding dirty-flag scheme. setViewModel, invalidateAll and the
 * LiveData callbacks only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits. For each group whose bits are set it re-reads
 * that group's LiveData, moves the observer registration and works out texts and visibilities, and
 * it writes only to the views of those groups. Bits 0x40 and 0x80 belong to every group, so a new
 * view model or invalidateAll refreshes every view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.ui.activity.bookingflow.bookingResult.BookingPaymentInfoViewModel;

/**
 * Binds the payment panel layout: the superclass holds the named views, and this class adds the
 * three views it needs that the superclass does not expose.
 */
public class BookingDetailMenuPaymentInfoLayerBindingImpl extends BookingDetailMenuPaymentInfoLayerBinding  {

    /**
     * Null because the layout includes no other binding layouts, so no child bindings are created
     * or rebound here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array, so
     * mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.discount_offer_container, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.separate, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.scroll_view, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_info_title, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.offer_list_separate, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_price_layout, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.totalPrice_title, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.title_view, 17);
    }
    /**
     * Root view from slot 0, kept only so its binding tag can be cleared in the constructor.
     */
    private final ConstraintLayout constraintLayout;
    private final LinearLayout linearLayout;
    private final TextView remarkView;

    public BookingDetailMenuPaymentInfoLayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 binding slots. Indices 10–16 come from sViewsWithIds; the rest are views tagged in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views mapBindings found. The array has 18 entries, indices 0–17, and each cast
     * must match the view type at that slot in the layout.
     */
    private BookingDetailMenuPaymentInfoLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 matches the five observed LiveData fields, local ids 0–4, handled in onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[10]
            , (RecyclerView) bindings[2]
            , (View) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[6]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[12]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[17]);
        // Slots 0, 1 and 5 are tagged views the superclass has no field for, so they are cast and
        // stored here.
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clearing the binding tags stops these views from being mapped again.
        this.constraintLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.remarkView = (TextView) bindings[5];
        this.remarkView.setTag(null);
        // The superclass fields for tagged views also carry binding tags, which are cleared for
        // the same reason as the three above.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.descriptionText.setTag(null);
        this.totalText.setTag(null);
        // Links this binding object to the root view so the binding can be found again from the
        // view.
        setRootTag(root);
        // Must be the last step, once every view field is set, because the first executeBindings
        // it triggers writes to all of them.
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask tested in executeBindings, so this forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x80 alone already selects every group and any earlier
        // bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next bind collapse into one pass.
        requestRebind();
    }

    /**
     * Any nonzero bit means views are out of date. With no included layouts there are no child
     * bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when variables are set by id. It returns true only for the two ids this
     * layout declares, so the caller can tell that any other id does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 178 and 359 are generated ids. 359 is also the id setViewModel reports through
        // notifyPropertyChanged.
        if (178 == variableId) {
            setDrawable((Drawable) variable);
        }
        else if (359 == variableId) {
            setViewModel((BookingPaymentInfoViewModel) variable);
        }
        else {
            // An unknown id changes nothing and requests no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(Drawable Drawable) {
        this.drawable = Drawable;
    }

    @Override
    public void setViewModel(BookingPaymentInfoViewModel ViewModel) {
        // The field is written before the lock is taken. executeBindings reads it once into a
        // local, so one pass sees a single view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is also in every mask, so a new view model refreshes every view and moves each
            // LiveData registration onto its fields.
            mDirtyFlags |= 0x40L;
        }
        // Tells anything observing this binding's own properties that the view model variable
        // changed.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number each LiveData was registered under in executeBindings: 0
     * offer adapter, 1 offer visibility, 2 payment title, 3 icon, 4 payment info. A true result
     * makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfferListData((MutableLiveData<MultiTypeAdapter>) object, fieldId);
            case 1 :
                return onChangeOfferListVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePaymentTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeIconRes((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangePaymentInfo((MutableLiveData<VoucherModel.PaymentInfoModel>) object, fieldId);
        }
        // Any other slot is ignored and causes no rebind.
        return false;
    }
    private boolean onChangeOfferListData(MutableLiveData<MultiTypeAdapter> OfferListData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True reports that a value changed, so the pending 0x1 bit gets applied on the next
            // pass.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0xc2 group, which sets only the offer header container's visibility.
     */
    private boolean onChangeOfferListVisible(LiveData<java.lang.Boolean> OfferListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0xc4 group, which sets the subtitle's text and visibility.
     */
    private boolean onChangePaymentTitle(LiveData<String> PaymentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0xc8 group, which sets only the icon image.
     */
    private boolean onChangeIconRes(LiveData<Integer> IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects the 0xd0 group, which sets the remark, both price texts and the payment
     * record view's visibility.
     */
    private boolean onChangePaymentInfo(MutableLiveData<VoucherModel.PaymentInfoModel> PaymentInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot and clear under the lock. Changes arriving during the bind set fresh bits and cause
     * another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a LiveData is null:
        // null texts, resource id 0 and visibility 0, that is View.VISIBLE, for any group that did
        // not run.
        int androidxDatabindingViewDataBindingSafeUnboxGetValue2 = 0;
        // Read once, so every group in this pass works from the same view model even if
        // setViewModel runs meanwhile.
        BookingPaymentInfoViewModel viewModel = this.viewModel;
        int viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE = 0;
        MultiTypeAdapter viewModelOfferListDataGetValue = null;
        String viewModelPaymentTitleGetValue = null;
        String paymentInfoTotalPriceTag = null;
        int viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE1 = 0;
        String paymentInfoTotalOriCcyPriceTag = null;
        int androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE1 = 0;
        View.OnClickListener viewModelViewPaymentRecordClickListener = null;
        VoucherModel.PaymentInfoModel viewModelPaymentInfoGetValue = null;
        boolean viewModelPaymentInfoPaymentTransactionIdInt0 = false;
        int isEmptyViewModelPaymentInfoRemarkViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsOfferListVisibleGetValue = null;
        String paymentInfoRemark = null;
        int viewModelIntPaymentTransactionIdViewVISIBLEViewGONE = 0;
        MutableLiveData<MultiTypeAdapter> viewModelOfferListData = null;
        int viewModelPaymentTransactionIdInt0 = 0;
        LiveData<Integer> viewModelIconRes = null;
        MutableLiveData<VoucherModel.PaymentInfoModel> viewModelPaymentInfo = null;
        LiveData<java.lang.Boolean> viewModelIsOfferListVisible = null;
        boolean booleanTrueOfferList = false;
        Integer viewModelIconResGetValue = null;
        LiveData<String> viewModelPaymentTitle = null;
        int viewModelOfferListDataGetValueItemCount = 0;
        boolean viewModelOfferListDataGetValueInt0 = false;

        // 0xdf is the five field bits plus the view-model (0x40) and full-rebind (0x80) bits.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Example: only the adapter LiveData changed, so dirtyFlags is 0x1. Then 0x1 & 0xc1 is
            // nonzero and this group runs, while 0xc2, 0xc4, 0xc8 and 0xd0 all give zero and their
            // groups are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the LiveData stays null, and the registration below
                    // drops any observer on slot 0.
                    if (viewModel != null) {
                        // read viewModel.offerListData
                        viewModelOfferListData = viewModel.getUsedOfferAdapter();
                    }
                // Moves slot 0 observation to the current LiveData. A null view model passes null
                // and drops the observation.
                updateLiveDataRegistration(0, viewModelOfferListData);


                if((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelOfferListData != null) {
                            // read viewModel.offerListData.getValue()
                            viewModelOfferListDataGetValue = viewModelOfferListData.getValue();
                        }


                        // A null LiveData, null adapter or zero item count all leave the count at
                        // 0, so the list becomes GONE.
                        if (viewModelOfferListDataGetValue != null) {
                            // read viewModel.offerListData.getValue().getItemCount()
                            viewModelOfferListDataGetValueItemCount = viewModelOfferListDataGetValue.getItemCount();
                        }
                    // read (viewModel.offerListData.getValue().getItemCount()) > (0)
                    viewModelOfferListDataGetValueInt0 = (viewModelOfferListDataGetValueItemCount) > (0);
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelOfferListDataGetValueInt0) {
                                    // Bits from 0x100 up record which branch was taken. They are
                                    // set only on the local copy and never reach mDirtyFlags.
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }


                    // read (viewModel.offerListData.getValue().getItemCount()) > (0) ? View.VISIBLE : View.GONE
                    viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE1 = ((viewModelOfferListDataGetValueInt0) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // This flag drives the offer header view only; the list itself follows its item count.
            if ((dirtyFlags & 0xc2L) != 0) {


                // The registration is always refreshed before the value is read, so a replaced
                // LiveData on a new view model is observed from this pass on.
                if (viewModel != null) {
                    // read viewModel.isOfferListVisible
                    viewModelIsOfferListVisible = viewModel.isOfferListVisible();
                }
                // Passing null here removes slot 1's observer, and the old LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(1, viewModelIsOfferListVisible);


                // safeUnbox turns a null LiveData or a null Boolean into false, which hides the
                // container.
                if (viewModelIsOfferListVisible != null) {
                    // read viewModel.isOfferListVisible.getValue()
                    viewModelIsOfferListVisibleGetValue = viewModelIsOfferListVisible.getValue();
                }
                // read safeUnbox(viewModel.isOfferListVisible.getValue())
                booleanTrueOfferList = ViewDataBinding.safeUnbox(viewModelIsOfferListVisibleGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(booleanTrueOfferList) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read safeUnbox(viewModel.isOfferListVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE = ((booleanTrueOfferList) ? (View.VISIBLE) : (View.GONE));
            }
            // Recomputed when the title LiveData fires, the view model changes or everything is
            // invalidated.
            if ((dirtyFlags & 0xc4L) != 0) {


                // The LiveData watched as the payment title comes from
                // getPaymentMethodDescription.
                if (viewModel != null) {
                    // read viewModel.paymentTitle
                    viewModelPaymentTitle = viewModel.getPaymentMethodDescription();
                }
                updateLiveDataRegistration(2, viewModelPaymentTitle);


                if (viewModelPaymentTitle != null) {
                    // read viewModel.paymentTitle.getValue()
                    viewModelPaymentTitleGetValue = viewModelPaymentTitle.getValue();
                }

                // TextUtils.isEmpty counts both null and "" as empty, so a missing title and a
                // blank title both hide the subtitle. A non-empty title shows it.
                boolean isEmptyViewModelPaymentTitleGetValue = false;
                // read TextUtils.isEmpty(viewModel.paymentTitle.getValue())
                isEmptyViewModelPaymentTitleGetValue = TextUtils.isEmpty(viewModelPaymentTitleGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(isEmptyViewModelPaymentTitleGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.paymentTitle.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE = ((isEmptyViewModelPaymentTitleGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            // safeUnbox turns a null Integer into 0, so with no icon value the image view gets
            // resource id 0.
            if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                }
                updateLiveDataRegistration(3, viewModelIconRes);


                if (viewModelIconRes != null) {
                    // read viewModel.iconRes.getValue()
                    viewModelIconResGetValue = viewModelIconRes.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.iconRes.getValue())
                androidxDatabindingViewDataBindingSafeUnboxGetValue2 = ViewDataBinding.safeUnbox(viewModelIconResGetValue);
            }
            // All four values below come from one PaymentInfoModel read, so the remark, prices and
            // record view always reflect the same snapshot.
            if ((dirtyFlags & 0xd0L) != 0) {


                // The payment info LiveData comes from getPaymentMethod and is observed under slot
                // 4.
                if (viewModel != null) {
                    // read viewModel.paymentInfo
                    viewModelPaymentInfo = viewModel.getPaymentMethod();
                }
                updateLiveDataRegistration(4, viewModelPaymentInfo);


                if (viewModelPaymentInfo != null) {
                    // read viewModel.paymentInfo.getValue()
                    viewModelPaymentInfoGetValue = viewModelPaymentInfo.getValue();
                }


                // A null payment info leaves the texts null and the transaction id 0. Remark,
                // original price and payment record then all become GONE.
                if (viewModelPaymentInfoGetValue != null) {
                    // read viewModel.paymentInfo.getValue().totalPriceTag
                    paymentInfoTotalPriceTag = viewModelPaymentInfoGetValue.totalPriceTag;
                    // read viewModel.paymentInfo.getValue().remark
                    paymentInfoRemark = viewModelPaymentInfoGetValue.remark;
                    // read viewModel.paymentInfo.getValue().paymentTransactionId
                    viewModelPaymentTransactionIdInt0 = viewModelPaymentInfoGetValue.paymentTransactionId;
                    // read viewModel.paymentInfo.getValue().totalOriCcyPriceTag
                    paymentInfoTotalOriCcyPriceTag = viewModelPaymentInfoGetValue.totalOriCcyPriceTag;
                }

                // Both flags start false but are always overwritten below from the values read,
                // including the null defaults.
                boolean isEmptyViewModelPaymentInfoRemark = false;
                boolean isEmptyViewModelPaymentInfoTotalOriCcyPriceTag = false;

                // read TextUtils.isEmpty(viewModel.paymentInfo.getValue().remark)
                isEmptyViewModelPaymentInfoRemark = TextUtils.isEmpty(paymentInfoRemark);
                // read (viewModel.paymentInfo.getValue().paymentTransactionId) > (0)
                viewModelPaymentInfoPaymentTransactionIdInt0 = (viewModelPaymentTransactionIdInt0) > (0);
                // read TextUtils.isEmpty(viewModel.paymentInfo.getValue().totalOriCcyPriceTag)
                isEmptyViewModelPaymentInfoTotalOriCcyPriceTag = TextUtils.isEmpty(paymentInfoTotalOriCcyPriceTag);
                // Example for the remark: null or "" gives GONE and sets 0x20000 locally, while
                // any text gives VISIBLE and sets 0x10000.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(isEmptyViewModelPaymentInfoRemark) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example for the transaction id: 0 or any negative id hides the payment record
                // view, while an id of 12 shows it.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelPaymentInfoPaymentTransactionIdInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.paymentInfo.getValue().remark) ? View.GONE : View.VISIBLE
                isEmptyViewModelPaymentInfoRemarkViewVISIBLEViewGONE = ((isEmptyViewModelPaymentInfoRemark) ? (View.GONE) : (View.VISIBLE));
                // read ((viewModel.paymentInfo.getValue().paymentTransactionId) > (0)) ? View.VISIBLE : View.GONE
                viewModelIntPaymentTransactionIdViewVISIBLEViewGONE = ((viewModelPaymentInfoPaymentTransactionIdInt0) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(viewModel.paymentInfo.getValue().totalOriCcyPriceTag) ? View.GONE : View.VISIBLE
                isEmptyViewModelPaymentInfoTotalOriCcyPriceTag = !isEmptyViewModelPaymentInfoTotalOriCcyPriceTag;
                // From the negation above on, this variable means the original-currency tag has
                // text.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(isEmptyViewModelPaymentInfoTotalOriCcyPriceTag) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: an original-currency tag with text shows titleText, while null or ""
                // hides it.
                androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE1 = ((isEmptyViewModelPaymentInfoTotalOriCcyPriceTag) ? (View.VISIBLE) : (View.GONE));
            }
            // The click listener is read only on a view model change or a full rebind; LiveData
            // updates leave it as it was.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // With a null view model the listener stays null, so the view gets null and
                    // loses any earlier click handler.
                    if (viewModel != null) {
                        // read viewModel.viewPaymentRecordClickListener
                        viewModelViewPaymentRecordClickListener = viewModel.getViewPaymentRecordClickListener();
                    }
            }
        }
        // From here the values worked out above are written to views, group by group. Views in
        // groups whose bits are clear are left untouched.
        if ((dirtyFlags & 0xc1L) != 0) {

            // The adapter is set even when null, which clears any previous list.
            this.recyclerView.setAdapter(viewModelOfferListDataGetValue);
            // The list's visibility follows the adapter's item count, not the isOfferListVisible
            // flag used for the container.
            this.recyclerView.setVisibility(viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE1);
        }
        // The text and its visibility are set together, so an empty title never leaves a visible
        // blank subtitle.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelPaymentTitleGetValue);
            this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE);
        }
        // Runs on an icon change, a view model change or a full rebind.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.iconImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxGetValue2);
        }
        // Applies the offer-visibility flag to the header container only.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.container.setVisibility(viewModelIsOfferListVisibleBooleanGetViewVISIBLEViewVISIBLEViewGONE);
        }
        // Every view fed by the payment info model is updated together, even if only one of its
        // fields changed.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.remarkView, paymentInfoRemark);
            this.remarkView.setVisibility(isEmptyViewModelPaymentInfoRemarkViewVISIBLEViewGONE);
            // titleText shows the original-currency price tag, and its visibility depends on
            // whether that tag has text.
            TextViewBindingAdapter.setText(this.titleText, paymentInfoTotalOriCcyPriceTag);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGetValueViewVISIBLEViewGONE1);
            // descriptionText is shown only for a positive transaction id. Its click listener is
            // set separately, below.
            this.descriptionText.setVisibility(viewModelIntPaymentTransactionIdViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.totalText, paymentInfoTotalPriceTag);
        }
        // Only a view model change or a full rebind reaches this, matching the group that read the
        // listener.
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null listener removes any handler set by an earlier view model.
            this.descriptionText.setOnClickListener(viewModelViewPaymentRecordClickListener);
        }
    }
    /**
     * Starts fully dirty. The constructor's invalidateAll replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
