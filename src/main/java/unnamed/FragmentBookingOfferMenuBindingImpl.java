/*
 * Binds a booking offer-and-menu screen to a BookingOfferAndMenuViewModel. It watches three
 * LiveData values (the offer list, the menu root listing and the menu message) and also the view
 * model itself. Each change sets one bit in dirtyFlags: 1 for offers, 2 for the listing, 4 for the
 * message, 8 for a new view model and 16 for a full invalidation. executeBindings then applies
 * every pending change in one pass, and each view is written only when one of its source bits is
 * set. Until a view model is supplied through setViewModel or setVariable, the adapters and the
 * click listener stay null, and the header, footer and description views are hidden.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingMenuRootListingModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.ui.activity.bookingflow.offerlayer.BookingOfferAndMenuViewModel;

import java.util.ArrayList;

public class FragmentBookingOfferMenuBindingImpl extends FragmentBookingOfferMenuBinding  {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression, so mapBindings finds them by id. The values are
        // their slots in the bindings array, which the constructor reads as objects[8] (a plain
        // View) and objects[9] (the NestedScrollView).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.separate, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.nested_scrollView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // listeners
    private OnClickListenerImpl clickHandler;

    /**
     * This view is not exposed by the base class. It shows the menu message and takes its
     * visibility from whether that message is empty.
     */
    @NonNull
    private final TextView descriptionView;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 16 before the
     * first pass. Every read and write is guarded by synchronized(this), so change callbacks and
     * executeBindings see a consistent value.
     */
    private long dirtyFlags = -1L;

    public FragmentBookingOfferMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array (indices 0 to 9) with the
        // views it finds, either by their binding tags or by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, FragmentBookingOfferMenuBindingImpl.sIncludes, FragmentBookingOfferMenuBindingImpl.sViewsWithIds));
    }
    private FragmentBookingOfferMenuBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The 3 is the number of LiveData observer slots: 0 for offers, 1 for the listing and 2
        // for the message. These are the same indices that onFieldChange and
        // updateLiveDataRegistration use.
        super(component, view, 3, (RecyclerView)objects[6], (TextView)objects[7], (NestedScrollView)objects[9], (TextView)objects[5], (LinearLayout)objects[4], (LinearLayout)objects[1], (RecyclerView)objects[3], (View)objects[8]);

        // Clearing the tags removes the markers mapBindings used to locate each bound view, so the
        // views do not keep them.
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.root = (ConstraintLayout)objects[0];
        this.root.setTag(null);
        this.descriptionView = (TextView)objects[2];
        this.descriptionView.setTag(null);
        this.emptyText.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.menuRecyclerView.setTag(null);
        this.setRootTag(view);
        // Requests a first full bind, so every view gets a value even if no variable or LiveData
        // ever changes.
        this.invalidateAll();
    }

    /**
     * Sets only bit 16, which every section mask (0x18, 0x19, 0x1a, 0x1c) includes. This replaces
     * any pending bits rather than adding to them, which is enough because bit 16 alone forces the
     * next executeBindings to recompute and rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Returns true from any change until the next executeBindings, which copies the flags and
     * zeroes the field under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 359 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this variable does not belong to this layout.
        if (359 == variableId) {
            this.setViewModel((BookingOfferAndMenuViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 8 is set here. The LiveData observers are moved to the new view model's sources
     * during the next executeBindings, because bit 8 is part of every section mask there.
     */
    @Override
    public void setViewModel(BookingOfferAndMenuViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the observer slot registered in executeBindings: 0 for offers, 1 for
        // the listing, 2 for the message. Any other slot returns false and marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return this.onChangeMenuMessage((MutableLiveData) object, fieldId);
            }
            return this.onChangeMenuRootListing((MutableLiveData) object, fieldId);
        }
        return this.onChangeOffers((MutableLiveData) object, fieldId);
    }

    /**
     * Only fieldId 0, a change of the LiveData value itself, counts. It sets bit 1, which drives
     * headerLayout's visibility. Returning true tells the base binding that a rebind is needed.
     */
    private boolean onChangeOffers(MutableLiveData<ArrayList<TMOfferModel>> offers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 feeds only footerLayout's visibility, through the 0x1a mask.
     */
    private boolean onChangeMenuRootListing(MutableLiveData<BookingMenuRootListingModel> menuRootListing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 feeds descriptionView's text and visibility, through the 0x1c mask.
     */
    private boolean onChangeMenuMessage(MutableLiveData<String> menuMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BookingOfferAndMenuViewModel mViewModel = this.mViewModel;
        OnClickListenerImpl clickListener;
        String offerDescription;
        int offerVisibility;
        String menuMessage;
        int menuVisibility;
        BookingMenuState menuAdapter;
        OfferListState offerAdapter;
        int menuMessageVisibility;
        // 0x1f covers all five source bits. When none are set, the defaults below are used, and no
        // view is written because every apply block also needs one of these bits.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Bits 8 and 16 (a new view model or a full invalidation) are the only triggers for
            // the adapters, the listener and the empty-text description. Those values come from
            // plain getters, not from observed LiveData.
            long viewModelFlags = dirtyFlags & 0x18L;
            if (viewModelFlags != 0L) {
                boolean noConjunction;
                if (mViewModel != null) {
                    noConjunction = mViewModel.isNoConjunction();
                    // A single listener holder is kept per binding and re-pointed at the current
                    // view model, instead of being rebuilt on every pass.
                    OnClickListenerImpl clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new OnClickListenerImpl();
                        this.clickHandler = clickHandler;
                    }
                    clickListener = clickHandler.setValue(mViewModel);
                    menuAdapter = mViewModel.getBookingMenuState();
                    offerAdapter = mViewModel.getOfferListState();
                } else {
                    noConjunction = false;
                    clickListener = null;
                    menuAdapter = null;
                    offerAdapter = null;
                }
                boolean safeUnbox = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(noConjunction));
                if (viewModelFlags != 0L) {
                    dirtyFlags |= safeUnbox ? 256L : 128L;
                }
                Resources resources;
                int descriptionRes;
                // For example, isNoConjunction() returning true puts the no-conjunction
                // description into emptyText. A false result, or a missing view model, selects the
                // optional description.
                if (safeUnbox) {
                    resources = this.emptyText.getResources();
                    descriptionRes = com.daltelor.R.string.booking_form_offer_layer_no_conjunction_desc;
                } else {
                    resources = this.emptyText.getResources();
                    descriptionRes = com.daltelor.R.string.booking_form_offer_layer_optional_desc;
                }
                offerDescription = resources.getString(descriptionRes);
            } else {
                offerDescription = null;
                clickListener = null;
                menuAdapter = null;
                offerAdapter = null;
            }
            // 0x19 means offers changed, the view model changed, or everything was invalidated.
            // Fetching getOffersLiveData again on each such pass moves observer slot 0 to
            // whichever LiveData the current view model holds.
            long offersFlags = dirtyFlags & 0x19L;
            if (offersFlags != 0L) {
                MutableLiveData<ArrayList<TMOfferModel>> offers;
                if (mViewModel != null) {
                    offers = mViewModel.getOffersLiveData();
                } else {
                    offers = null;
                }
                updateLiveDataRegistration(0, offers);
                ArrayList<TMOfferModel> offerList;
                if (offers != null) {
                    offerList = offers.getValue();
                } else {
                    offerList = null;
                }
                int hasOffers;
                // A null list and an empty list are treated alike. For example, 0 offers gives
                // hasOffers 0 and headerLayout GONE, while 2 offers give VISIBLE.
                if (offerList != null && offerList.size() > 0) {
                    hasOffers = 1;
                } else {
                    hasOffers = 0;
                }
                if (offersFlags != 0L) {
                    dirtyFlags |= hasOffers != 0 ? 64L : 32L;
                }
                if (hasOffers == 0) {
                    offerVisibility = View.GONE;
                } else {
                    offerVisibility = View.VISIBLE;
                }
            } else {
                // This default only applies when this section is clean, and in that case
                // headerLayout is not written at all.
                offerVisibility = View.VISIBLE;
            }
            // The footer is shown only when the listing, its bookingMenuModels and at least one
            // menu all exist. A null listing, null models or an empty list all give GONE.
            long menuFlags = dirtyFlags & 0x1aL;
            if (menuFlags != 0L) {
                MutableLiveData<BookingMenuRootListingModel> menuRootListing;
                if (mViewModel != null) {
                    menuRootListing = mViewModel.getBookingMenuLiveData();
                } else {
                    menuRootListing = null;
                }
                updateLiveDataRegistration(1, menuRootListing);
                BookingMenuRootListingModel menuRootListingModel;
                if (menuRootListing != null) {
                    menuRootListingModel = menuRootListing.getValue();
                } else {
                    menuRootListingModel = null;
                }
                ArrayList<BookingMenuModel> bookingMenuModels;
                if (menuRootListingModel != null) {
                    bookingMenuModels = menuRootListingModel.bookingMenuModels;
                } else {
                    bookingMenuModels = null;
                }
                int hasMenus;
                if (bookingMenuModels != null && bookingMenuModels.size() > 0) {
                    hasMenus = 1;
                } else {
                    hasMenus = 0;
                }
                if (menuFlags != 0L) {
                    dirtyFlags |= hasMenus != 0 ? 1024L : 512L;
                }
                if (hasMenus == 0) {
                    menuVisibility = View.GONE;
                } else {
                    menuVisibility = View.VISIBLE;
                }
            } else {
                menuVisibility = View.VISIBLE;
            }
            long messageFlags = dirtyFlags & 0x1cL;
            if (messageFlags != 0L) {
                MutableLiveData<String> menuMessageData;
                if (mViewModel != null) {
                    menuMessageData = mViewModel.getDescriptionLiveData();
                } else {
                    menuMessageData = null;
                }
                // Slot 2 follows the current message LiveData, so onChangeMenuMessage fires for
                // the view model now bound.
                updateLiveDataRegistration(2, menuMessageData);
                if (menuMessageData != null) {
                    menuMessage = menuMessageData.getValue();
                } else {
                    menuMessage = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so either hides descriptionView. A
                // text such as "2 menus" shows it.
                boolean hasMessage = !TextUtils.isEmpty(menuMessage);
                if (messageFlags != 0L) {
                    dirtyFlags |= hasMessage ? 4096L : 2048L;
                }
                menuMessageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            } else {
                menuMessageVisibility = View.VISIBLE;
                menuMessage = null;
            }
        } else {
            offerDescription = null;
            clickListener = null;
            menuVisibility = View.VISIBLE;
            offerVisibility = View.VISIBLE;
            menuAdapter = null;
            offerAdapter = null;
            menuMessageVisibility = View.VISIBLE;
            menuMessage = null;
        }
        // Each apply block tests the same mask as the block that computed its values, so a view is
        // written only in a pass where its value was actually derived.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.recyclerView.setAdapter(offerAdapter);
            this.titleText.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.emptyText, offerDescription);
            this.menuRecyclerView.setAdapter(menuAdapter);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, menuMessage);
            this.descriptionView.setVisibility(menuMessageVisibility);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            this.headerLayout.setVisibility(offerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.footerLayout.setVisibility(menuVisibility);
        }
    }

    /**
     * setValue returns null for a null view model, so the setOnClickListener call that follows
     * detaches the listener instead of attaching one with nothing to call. onClick forwards the
     * clicked view to onBookClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BookingOfferAndMenuViewModel value;

        public OnClickListenerImpl setValue(BookingOfferAndMenuViewModel mViewModel) {
            this.value = mViewModel;
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBookClick(view);
        }
    }
}
