/*
 * Binds the delivery order detail screen to a DeliveryOrderDetailViewModel. The constructor
 * collects thirty-nine views: the root at slot 0, four bound views at slots 1-4 and the rest found
 * by id. Most of them go to the superclass. Three LiveData properties, a view-model change and a
 * full rebind each own one dirty bit. From those bits, executeBindings updates the max height of
 * the constraint layout at slot 1, the card's visibility and the bottom-bar text, and attaches a
 * click callback to the bottom bar. A click reaches onItemClick, which reads the view model at
 * that moment and invokes its third-party-app action with the package name.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.ui.activity.delivery.order.checkout.detail.DeliveryOrderDetailViewModel;

import kotlin.jvm.functions.Function1;

public class FragmentDeliveryOrderDetailBindingImpl extends FragmentDeliveryOrderDetailBinding implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewIdIndexMap;
    /**
     * Created once in the constructor with source id 1 and attached to the bottom bar on full
     * rebinds.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bits 1, 2 and 4 mark the three LiveData fields, bit 8 the view model and bit 16 a full
     * rebind.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final RelativeLayout bottomBarLayout;

    static {
        // Views without binding expressions are located by id, from several resource packages;
        // each value is the view's slot in the 39-element array, after the tagged views in slots
        // 0-4.
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(com.talnenor.ui.R.id.root_view, 5);
        viewIdIndexMap.put(com.norvitix.android.R.id.fragment_map_container, 6);
        viewIdIndexMap.put(com.norvitix.android.R.id.swipe_refresh_layout, 7);
        viewIdIndexMap.put(com.norvitix.android.R.id.content_layout, 8);
        viewIdIndexMap.put(com.norvitix.android.R.id.order_status_info_layout, 9);
        viewIdIndexMap.put(com.norvitix.android.R.id.order_status_icon, 10);
        viewIdIndexMap.put(com.norvitix.android.R.id.order_status, 11);
        viewIdIndexMap.put(com.facebook.R.id.cancel_action, 12);
        viewIdIndexMap.put(com.norvitix.android.R.id.order_status_dec, 13);
        viewIdIndexMap.put(com.norvitix.android.R.id.order_status_progress_image, 14);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_info_layout, 15);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_time_info, 16);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_time_icon, 17);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_time, 18);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_location_icon, 19);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_location_info, 20);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_location, 21);
        viewIdIndexMap.put(com.norvitix.android.R.id.delivery_room, 22);
        viewIdIndexMap.put(com.norvitix.android.R.id.separate, 23);
        viewIdIndexMap.put(com.talnenor.ui.R.id.fragment_container, 24);
        viewIdIndexMap.put(com.norvitix.android.R.id.shadow, 25);
        viewIdIndexMap.put(com.norvitix.android.R.id.container_layout, 26);
        viewIdIndexMap.put(com.norvitix.android.R.id.bottom_sheet_fragment, 27);
        viewIdIndexMap.put(com.norvitix.android.R.id.view_other_pois, 28);
        viewIdIndexMap.put(com.norvitix.android.R.id.header_view, 29);
        viewIdIndexMap.put(com.norvitix.android.R.id.header_image, 30);
        viewIdIndexMap.put(com.norvitix.android.R.id.status_text, 31);
        viewIdIndexMap.put(com.norvitix.android.R.id.status_description, 32);
        viewIdIndexMap.put(com.norvitix.android.R.id.pickup_container, 33);
        viewIdIndexMap.put(com.norvitix.android.R.id.pickup_divider, 34);
        viewIdIndexMap.put(com.norvitix.android.R.id.address_divider, 35);
        viewIdIndexMap.put(com.norvitix.android.R.id.address_container, 36);
        viewIdIndexMap.put(com.norvitix.android.R.id.address_detail_text, 37);
        viewIdIndexMap.put(com.norvitix.android.R.id.info_container, 38);
    }

    public FragmentDeliveryOrderDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 39, sIncludes, viewIdIndexMap));
    }

    private FragmentDeliveryOrderDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The third argument, three, is the number of LiveData fields tracked, matching local ids
        // 0-2 in onFieldChange.
        super(dataBindingComponent, view, 3, (FrameLayout) bindings[27], (ConstraintLayout) bindings[1], (Button) bindings[12], (ConstraintLayout) bindings[26], (LinearLayout) bindings[8], (ConstraintLayout) bindings[15], (TextView) bindings[21], (ImageView) bindings[19], (LinearLayout) bindings[20], (TextView) bindings[22], (TextView) bindings[18], (ImageView) bindings[17], (ConstraintLayout) bindings[16], (FrameLayout) bindings[24], (FrameLayout) bindings[6], (CardView) bindings[2], (TextView) bindings[11], (TextView) bindings[13], (ImageView) bindings[10], (ConstraintLayout) bindings[9], (ImageView) bindings[14], (CoordinatorLayout) bindings[5], (View) bindings[23], (View) bindings[25], (SwipeRefreshLayout) bindings[7], (RelativeLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[28], (View) bindings[29], (ImageView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (FrameLayout) bindings[33], (View) bindings[34], (View) bindings[35], (FrameLayout) bindings[36], (TextView) bindings[37], (FrameLayout) bindings[38]);
        this.dirtyFlags = -1;
        this.constraintLayout.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomBarLayout = (RelativeLayout) bindings[3];
        this.bottomBarLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(view);
        // Built with this binding as listener and source id 1.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough: every gate in executeBindings includes it, so the first pass
            // reads all three LiveData values and attaches the click listener.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 359 is the only variable this layout accepts; any other id returns false without
        // touching state.
        if (359 != variableId) {
            return false;
        }
        setViewModel((DeliveryOrderDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DeliveryOrderDetailViewModel deliveryOrderDetailViewModel) {
        this.mViewModel = deliveryOrderDetailViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new view model re-reads all three
            // LiveData and re-registers their observers. The click listener, gated on bit 16 only,
            // is left as it is.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the slots passed to updateLiveDataRegistration and map to dirty
        // bits 1, 2 and 4.
        if (localFieldId == 0) {
            return onChangeBottomSheetVisible((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeActionButtonMaxHeight((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeThirdPartyName((LiveData) object, fieldId);
    }

    private boolean onChangeBottomSheetVisible(LiveData<java.lang.Boolean> liveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the binding dirty; returning true
        // lets the base class schedule a rebind. The other two handlers follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionButtonMaxHeight(MutableLiveData<java.lang.Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeThirdPartyName(LiveData<java.lang.CharSequence> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int maxHeight;
        String string;
        long flags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes that arrive mid-pass set bits
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeliveryOrderDetailViewModel deliveryOrderDetailViewModel = this.mViewModel;
        // Defaults to visible; it is changed, and applied, only when the 25 group runs.
        int visibility = View.VISIBLE;
        if ((31 & flags) != 0) {
            // Mask 25 is bit 1 (getHasAppLabel) plus bits 8 and 16. Example: a label-flag change
            // sets flags to 1, 1 & 25 is nonzero, and only this block and the cardView update run.
            if ((flags & 25) != 0) {
                LiveData<java.lang.Boolean> bottomSheetVisible = deliveryOrderDetailViewModel != null ? deliveryOrderDetailViewModel.getHasAppLabel() : null;
                updateLiveDataRegistration(0, bottomSheetVisible);
                // A null view model, LiveData or value unboxes to false, which hides the card.
                boolean safeUnbox = ViewDataBinding.safeUnbox(bottomSheetVisible != null ? bottomSheetVisible.getValue() : null);
                if ((flags & 25) != 0) {
                    flags |= safeUnbox ? 64 : 32;
                }
                if (!safeUnbox) {
                    visibility = View.GONE;
                }
            }
            if ((flags & 26) != 0) {
                MutableLiveData<java.lang.Integer> actionButtonMaxHeight = deliveryOrderDetailViewModel != null ? deliveryOrderDetailViewModel.getPeekHeight() : null;
                updateLiveDataRegistration(1, actionButtonMaxHeight);
                // A missing view model, LiveData or value unboxes to 0, and 0 is then applied as
                // the max height.
                maxHeight = ViewDataBinding.safeUnbox(actionButtonMaxHeight != null ? actionButtonMaxHeight.getValue() : null);
            } else {
                maxHeight = 0;
            }
            if ((flags & 28) != 0) {
                LiveData<java.lang.CharSequence> thirdPartyName = deliveryOrderDetailViewModel != null ? deliveryOrderDetailViewModel.getAppLabel() : null;
                updateLiveDataRegistration(2, thirdPartyName);
                // The label value, which may be null, is formatted into a string resource looked
                // up through the text view's resources; the result replaces the bottom-bar text.
                string = this.timeText.getResources().getString(com.daltelor.R.string.takeaway_orderdetail_3rdparty_bottombar, new Object[]{thirdPartyName != null ? thirdPartyName.getValue() : null});
            } else {
                string = null;
            }
        } else {
            maxHeight = 0;
            string = null;
        }
        if ((26 & flags) != 0) {
            this.constraintLayout.setMaxHeight(maxHeight);
        }
        if ((flags & 25) != 0) {
            this.cardView.setVisibility(visibility);
        }
        if ((16 & flags) != 0) {
            // The listener instance never changes, so it is attached only on a full rebind.
            this.bottomBarLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 28) != 0) {
            TextViewBindingAdapter.setText(this.timeText, string);
        }
    }

    /**
     * Reads the view model at click time, not at bind time. Nothing happens if the view model, its
     * click action or its package-name LiveData is null. sourceId is not checked, since this
     * binding creates only one callback.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        Function1<String, kotlin.Unit> thirdPartyClickAction;
        DeliveryOrderDetailViewModel deliveryOrderDetailViewModel = this.mViewModel;
        if (deliveryOrderDetailViewModel != null && (thirdPartyClickAction = deliveryOrderDetailViewModel.getOnClickThirdPartyAppButton()) != null) {
            MutableLiveData<String> thirdPartyInfo = deliveryOrderDetailViewModel.getPackageName();
            if (thirdPartyInfo != null) {
                // The value passed may be null if the package-name LiveData holds none yet; the
                // action's result is discarded.
                kotlin.Unit result = thirdPartyClickAction.invoke(thirdPartyInfo.getValue());
            }
        }
    }
}
