/*
 * Binds a GiftRedemptionViewModel to a gift redemption screen with two recycler lists, a title, an
 * icon, a progress-driven margin and a swipe-refresh spinner. When a new view model is set, or an
 * observed LiveData changes, a bit is set in mDirtyFlags and a rebind is requested.
 * executeBindings later snapshots those bits and reads only the values whose bits are set. It then
 * re-registers LiveData observers in slots 0, 1, 3 and 4 and pushes the results to the views. The
 * slot numbers in onFieldChange must stay in step with those registration slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.profile.mypoint.GiftRedemptionViewModel;

public class FragmentGiftRedemptionBindingImpl extends FragmentGiftRedemptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions are mapped here to slots 10 to 13 of the
     * array that mapBindings fills; the constructor casts from those same slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final AppCompatImageView mImageView;
    private final AppCompatTextView mTextView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.nsMyPoint, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.clMyPointFragment, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.swipe_refresh_layout, 13);
    }

    public FragmentGiftRedemptionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree into a 14-slot array, indexes 0 to 13, which the private
        // constructor unpacks by position.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentGiftRedemptionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 5 passed up is the count of local observable slots, matching localFieldId 0 to 4
        // handled in onFieldChange.
        super(dataBindingComponent, view, 5, (ConstraintLayout) bindings[11], (NestedScrollView) bindings[10], (RecyclerView) bindings[6], (RecyclerView) bindings[9], (LinearLayoutCompat) bindings[2], (ConstraintLayout) bindings[1], (SwipeRefreshLayout) bindings[0], (View) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[13]);
        this.mImageView = (AppCompatImageView) bindings[3];
        // Clearing the tags that mapBindings used to find these views frees them for other use.
        this.mImageView.setTag(null);
        this.mTextView = (AppCompatTextView) bindings[4];
        this.mTextView.setTag(null);
        this.promoPickupRv.setTag(null);
        this.promoStoreRv.setTag(null);
        this.promoStoreTv.setTag(null);
        this.promoPickupView.setTag(null);
        this.srlPromoPickup.setTag(null);
        this.vBgPromo.setTag(null);
        this.vPromoFotterLeft.setTag(null);
        this.vPromoFotterMiddle.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask tested in executeBindings, so this bit alone makes
            // each block run; assigning instead of OR-ing drops earlier bits because 128 covers
            // them.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than these two returns false, so the caller knows this binding
        // does not hold that variable.
        if (80 == variableId) {
            setPercent((Float) variable);
        } else if (359 != variableId) {
            return false;
        } else {
            setViewModel((GiftRedemptionViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPercent(Float percent) {
        this.mPercent = percent;
    }

    @Override
    public void setViewModel(GiftRedemptionViewModel giftRedemptionViewModel) {
        this.mViewModel = giftRedemptionViewModel;
        synchronized (this) {
            // Bit 64 appears in every view-model-derived mask, so a new view model recomputes all
            // values and re-registers every LiveData observer.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot passed to updateLiveDataRegistration in
        // executeBindings; a change marks the matching dirty bit, and returning true tells the
        // base class a rebind is needed.
        if (localFieldId == 0) {
            return onChangeViewModelItems((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelPercent((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelFlag((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelState((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelItems(MutableLiveData<PointDiningAdapter> mutableLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, counts; any other id marks
        // nothing and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPercent(MutableLiveData<Float> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelFlag(MutableLiveData<java.lang.Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelState(MutableLiveData<MultiTypeAdapter> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive mid-bind set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftRedemptionViewModel giftRedemptionViewModel = this.mViewModel;
        PointDiningAdapter items;
        int pickupVisibility;
        Float percent;
        String title;
        boolean safeUnbox;
        MultiTypeAdapter state;
        String iconUrl;
        int storeVisibility;
        // 223 is every input bit (1, 2, 4, 8, 16, 64, 128), and each inner mask pairs one input's
        // bit with 64 and 128. Example: if only the progress LiveData fires, dirtyFlags is 2, so
        // only the 194 block reads a value and only the margin update runs.
        if ((dirtyFlags & 223) != 0) {
            if ((dirtyFlags & 193) != 0) {
                MutableLiveData<PointDiningAdapter> itemsData = giftRedemptionViewModel != null ? giftRedemptionViewModel.getInfoLiveData() : null;
                // Points slot 0's observer at the current view model's LiveData, so replacing the
                // view model stops tracking the old one.
                updateLiveDataRegistration(0, itemsData);
                items = itemsData != null ? itemsData.getValue() : null;
                boolean hasItems = items != null && items.getItemCount() > 0;
                if ((dirtyFlags & 193) != 0) {
                    dirtyFlags |= hasItems ? 2048 : 1024;
                }
                // A null view model, a null value or an empty adapter each give GONE; one or more
                // items gives VISIBLE.
                pickupVisibility = hasItems ? View.VISIBLE : View.GONE;
            } else {
                items = null;
                // These defaults are never applied, since the matching apply step tests the same
                // mask.
                pickupVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 192) != 0 && giftRedemptionViewModel != null) {
                // The icon URL is read directly, not observed, so it refreshes only on a new view
                // model or a full rebind.
                iconUrl = giftRedemptionViewModel.getPointsUrl();
            } else {
                iconUrl = null;
            }
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<Float> percentData = giftRedemptionViewModel != null ? giftRedemptionViewModel.getProgressLiveData() : null;
                updateLiveDataRegistration(1, percentData);
                percent = percentData != null ? percentData.getValue() : null;
            } else {
                percent = null;
            }
            if ((dirtyFlags & 196) != 0) {
                // The view model's title is a plain (lazy) String, not LiveData.
                title = giftRedemptionViewModel != null ? giftRedemptionViewModel.getTitle() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<java.lang.Boolean> forInit = giftRedemptionViewModel != null ? giftRedemptionViewModel.getForInit() : null;
                updateLiveDataRegistration(3, forInit);
                // safeUnbox turns a missing or null value into false, which stops the spinner.
                safeUnbox = ViewDataBinding.safeUnbox(forInit != null ? forInit.getValue() : null);
            } else {
                safeUnbox = false;
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<MultiTypeAdapter> stateData = giftRedemptionViewModel != null ? giftRedemptionViewModel.getErrorLiveData() : null;
                updateLiveDataRegistration(4, stateData);
                state = stateData != null ? stateData.getValue() : null;
                boolean hasStores = state != null && state.getItemCount() > 0;
                if ((dirtyFlags & 208) != 0) {
                    dirtyFlags |= hasStores ? 512 : 256;
                }
                // Same rule as the pickup list: a null or empty store adapter hides the store
                // section.
                storeVisibility = hasStores ? View.VISIBLE : View.GONE;
            } else {
                state = null;
                storeVisibility = View.VISIBLE;
            }
        } else {
            // No input bit is set, and every apply mask below is a subset of 223, so these values
            // go unused.
            state = null;
            items = null;
            percent = null;
            title = null;
            iconUrl = null;
            pickupVisibility = View.VISIBLE;
            safeUnbox = false;
            storeVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 192) != 0) {
            // Runs only on view model replacement or a full rebind; the same drawable is passed in
            // both drawable positions.
            ImageBindingAdapter.loadImage(this.mImageView, iconUrl, AppCompatResources.getDrawable(this.mImageView.getContext(), com.norvitix.android.R.drawable.currency_or_s), AppCompatResources.getDrawable(this.mImageView.getContext(), com.norvitix.android.R.drawable.currency_or_s), 0.0f, 0.0f, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, title);
        }
        if ((dirtyFlags & 193) != 0) {
            // The adapter and the four pickup views share one visibility value, so the whole
            // pickup section hides together when the list is empty.
            this.promoPickupRv.setAdapter(items);
            this.promoPickupRv.setVisibility(pickupVisibility);
            this.promoPickupView.setVisibility(pickupVisibility);
            this.vBgPromo.setVisibility(pickupVisibility);
            this.vPromoFotterLeft.setVisibility(pickupVisibility);
        }
        if ((dirtyFlags & 128) != 0) {
            // This setup depends only on the full-rebind bit. The nested-scrolling call is limited
            // to API 21 and above, while the fixed-size and ripple setup run on every version.
            if (getBuildSdkInt() >= 21) {
                this.promoPickupRv.setNestedScrollingEnabled(false);
                this.promoStoreRv.setNestedScrollingEnabled(false);
            }
            RecyclerViewBindingAdapters.bindHasFixedSize(this.promoPickupRv, true);
            RecyclerViewBindingAdapters.bindHasFixedSize(this.promoStoreRv, true);
            BindingAdapters.setRippleBackground(this.promoStoreTv, 0, 0, ViewDataBinding.getColorFromResource(this.promoStoreTv, com.norvitix.mpsdk.R.color.ly), null, null, 15);
        }
        if ((dirtyFlags & 208) != 0) {
            // The store list and the middle footer hide together; promoStoreTv keeps its
            // visibility.
            this.promoStoreRv.setAdapter(state);
            this.promoStoreRv.setVisibility(storeVisibility);
            this.vPromoFotterMiddle.setVisibility(storeVisibility);
        }
        if ((dirtyFlags & 200) != 0) {
            // Drives the refresh spinner from forInit: true shows it, while false or null hides
            // it.
            this.srlPromoPickup.setRefreshing(safeUnbox);
        }
        if ((dirtyFlags & 194) != 0) {
            // Passes the progress value, possibly null, to setMargins for the middle footer.
            BindingAdapters.setMargins(this.vPromoFotterMiddle, percent, null, null, null);
        }
    }
}
