/*
 * Binds a delivery-address map screen to a DeliveryAddressMapViewModel: the map view with its
 * markers, a bottom-sheet card, an address RecyclerView with a divider, a description TextView and
 * an included empty-state layout. setViewModel and seven LiveData observers each set one bit in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then re-reads
 * only the view-model properties whose bit group is dirty and re-registers their observers. It
 * then writes to the views gated by the same groups. The included empty-state binding shares the
 * lifecycle owner, is invalidated together with this one and is executed at the end of each pass.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norvitix.android.network.models.GeoModel;
import com.norvitix.android.ui.activity.map.DeliveryAddressAdapter;
import com.norvitix.android.ui.activity.map.DeliveryAddressMapViewModel;
import com.norvitix.android.ui.maps.NorviTixMapView;

import java.util.List;

public class FragmentDeliveryAddressMapBindingImpl extends FragmentDeliveryAddressMapBinding {
    /**
     * The single included layout lies inside the view at slot 0 and occupies slot 7 of the
     * nine-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    /**
     * Created on the first pass that has a view model and reused afterwards; only the view model
     * it points at changes.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts at zero here; the constructor sets it to -1, and then invalidateAll narrows it to bit
     * 8 before the first pass.
     */
    private long mDirtyFlags;
    private final LayoutEmptyDeliveryAddressBinding mLayoutEmptyDeliveryAddress;
    private final CoordinatorLayout mCoordinatorLayout;

    static {
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"layout_empty_delivery_address"}, new int[]{7}, new int[]{com.norvitix.android.R.layout.layout_empty_delivery_address});
        viewIds = new SparseIntArray();
        // img_indicator is located by id and stored at slot 8, the last of the nine slots.
        viewIds.put(com.norvitix.android.R.id.img_indicator, 8);
    }

    public FragmentDeliveryAddressMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private FragmentDeliveryAddressMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, seven, is the number of LiveData fields the base class tracks,
        // matching local ids 0-6 in onFieldChange.
        super(bindingComponent, root, 7, (NorviTixMapView) bindings[1], (ImageView) bindings[8], (CardView) bindings[4], (View) bindings[2],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], (TextView) bindings[5]);
        mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views.
        this.mapView.setTag(null);
        this.cardView.setTag(null);
        this.footerView.setTag(null);
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mLayoutEmptyDeliveryAddress = (LayoutEmptyDeliveryAddressBinding) bindings[7];
        // Makes this binding the container of the included one, so the included binding belongs to
        // this binding's rebinds.
        this.setContainedBinding(this.mLayoutEmptyDeliveryAddress);
        this.mCoordinatorLayout = (CoordinatorLayout) bindings[3];
        this.mCoordinatorLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, but every gate in executeBindings includes it, so the next pass
            // re-reads every property and also applies the one-time divider. The included binding
            // keeps its own flags, so it is invalidated separately.
            this.mDirtyFlags = 256L;
        }

        this.mLayoutEmptyDeliveryAddress.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout counts too, because executeBindings runs that layout
        // at the end of this binding's pass.
        if (this.mLayoutEmptyDeliveryAddress.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 359 is the only one handled and routes to setViewModel; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (359 == variableId) {
            this.setViewModel((DeliveryAddressMapViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DeliveryAddressMapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 7 is part of every group mask in executeBindings, so a new view model re-reads
            // every LiveData and re-registers every observer on the next pass. Only the divider,
            // which is gated on bit 8 alone, is skipped.
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData in the included layout is observed under the same
        // lifecycle.
        this.mLayoutEmptyDeliveryAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slot n
        // maps to dirty bit 1<<n; for example, slot 3, the markers LiveData, sets 8L.
        switch (localFieldId) {
            case 0:
                return this.onChangeGeoModel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeSpanCount((LiveData) object, fieldId);
            case 2:
                return this.onChangeBoolean((LiveData) object, fieldId);
            case 3:
                return this.onChangeAddresses((LiveData) object, fieldId);
            case 4:
                return this.onChangeCount((LiveData) object, fieldId);
            case 5:
                return this.onChangeAdapter((LiveData) object, fieldId);
            case 6:
                return this.onChangeText((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGeoModel(MutableLiveData<GeoModel> LiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; recording the bit and returning true
        // lets the base class schedule a rebind. The six handlers below follow the same rule for
        // their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSpanCount(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeBoolean(LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAddresses(LiveData<List<MapBindingAdapter.MapMarkerModel>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeCount(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAdapter(LiveData<DeliveryAddressAdapter> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeText(LiveData<SpannableStringBuilder> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under one lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DeliveryAddressMapViewModel ViewModel = this.viewModel;
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;
        List<MapBindingAdapter.MapMarkerModel> markers;
        Integer markerCount;
        Integer spanCount;
        int mapVisibility;
        int emptyViewVisibility;
        DeliveryAddressAdapter adapter;
        int coordinatorVisibility;
        SpannableStringBuilder descriptionText;
        OnClickListenerImpl markerClickListener;
        GeoModel geoModel;
        int textVisibility;
        // Bits 0-6 mark changed LiveData fields, bit 7 the view model, bit 8 a full rebind.
        if ((dirtyFlags & 511L) != 0L) {
            // Mask 384 is bits 7 and 8, so the callback is re-read only on a view-model change or
            // a full rebind; it is not LiveData and has no observer slot.
            bottomSheetCallback = (dirtyFlags & 384L) != 0L && ViewModel != null
                    ? ViewModel.getBottomSheetCallback() : null;

            // Mask 409 combines bits 0, 3 and 4 (location, markers, marker count) with bits 7 and
            // 8, because setMarkers takes all three values in one call. Example: a location change
            // sets flags to 1, so 1 & 409 is nonzero here, while the span, empty-state, adapter
            // and text groups are skipped.
            if ((dirtyFlags & 409L) != 0L) {
                MutableLiveData<GeoModel> geoModelLiveData;
                LiveData<List<MapBindingAdapter.MapMarkerModel>> markersLiveData;
                LiveData<Integer> markerCountLiveData;
                if (ViewModel != null) {
                    geoModelLiveData = ViewModel.getCurrentLocation();
                    OnClickListenerImpl listener = this.mOnClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        this.mOnClickListener = listener;
                    }
                    // setValue returns null only for a null view model; here the view model is
                    // non-null, so the shared listener comes back pointing at the current view
                    // model.
                    markerClickListener = listener.setValue(ViewModel);
                    markersLiveData = ViewModel.getMarkers();
                    markerCountLiveData = ViewModel.getMappedDeliveryId();
                } else {
                    geoModelLiveData = null;
                    markerClickListener = null;
                    markersLiveData = null;
                    markerCountLiveData = null;
                }

                // Re-registering on each pass of this group moves the observers to the LiveData of
                // the current view model, or drops them when it is null.
                this.updateLiveDataRegistration(0, geoModelLiveData);
                this.updateLiveDataRegistration(3, markersLiveData);
                this.updateLiveDataRegistration(4, markerCountLiveData);
                geoModel = geoModelLiveData != null ? geoModelLiveData.getValue() : null;
                markers = markersLiveData != null ? markersLiveData.getValue() : null;
                markerCount = markerCountLiveData != null ? markerCountLiveData.getValue() : null;
            } else {
                geoModel = null;
                markers = null;
                markerClickListener = null;
                markerCount = null;
            }

            if ((dirtyFlags & 386L) != 0L) {
                // Mask 386 is bit 1 plus bits 7 and 8.
                LiveData<Integer> spanCountLiveData = ViewModel != null ? ViewModel.getSelectedIndex() : null;
                this.updateLiveDataRegistration(1, spanCountLiveData);
                spanCount = spanCountLiveData != null ? spanCountLiveData.getValue() : null;
            } else {
                spanCount = null;
            }

            if ((dirtyFlags & 388L) != 0L) {
                LiveData<java.lang.Boolean> showEmptyLiveData = ViewModel != null ? ViewModel.getLoadingEmptyState() : null;
                this.updateLiveDataRegistration(2, showEmptyLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so with no data the
                // map is shown and the empty-state layout is hidden.
                boolean showEmpty = ViewDataBinding.safeUnbox(showEmptyLiveData != null ? showEmptyLiveData.getValue() : null);
                if ((dirtyFlags & 388L) != 0L) {
                    if (showEmpty) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 8192L;
                    }
                }

                mapVisibility = showEmpty ? View.GONE : View.VISIBLE;
                emptyViewVisibility = showEmpty ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied: the matching setters below run only under the
                // same 388 mask that skipped this block, and the same holds for the adapter and
                // text defaults.
                emptyViewVisibility = View.VISIBLE;
                mapVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 416L) != 0L) {
                LiveData<DeliveryAddressAdapter> adapterLiveData = ViewModel != null ? ViewModel.getAdapterData() : null;
                this.updateLiveDataRegistration(5, adapterLiveData);
                adapter = adapterLiveData != null ? adapterLiveData.getValue() : null;
                boolean adapterIsNull = adapter == null;
                if ((dirtyFlags & 416L) != 0L) {
                    if (adapterIsNull) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // A null adapter hides the coordinator layout that holds the list; a non-null
                // adapter shows it.
                coordinatorVisibility = adapterIsNull ? View.GONE : View.VISIBLE;
            } else {
                adapter = null;
                coordinatorVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 448L) != 0L) {
                LiveData<SpannableStringBuilder> descriptionLiveData = ViewModel != null ? ViewModel.getRemark() : null;
                this.updateLiveDataRegistration(6, descriptionLiveData);
                descriptionText = descriptionLiveData != null ? descriptionLiveData.getValue() : null;
                // TextUtils.isEmpty is true for null or zero length, so an absent or empty remark
                // hides the text view.
                boolean hasText = !TextUtils.isEmpty(descriptionText);
                if ((dirtyFlags & 448L) != 0L) {
                    if (hasText) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                textVisibility = hasText ? View.VISIBLE : View.GONE;
            } else {
                descriptionText = null;
                textVisibility = View.VISIBLE;
            }
        } else {
            // No group bit is set, so none of the view writes below run; these assignments only
            // give the locals a value.
            markerClickListener = null;
            descriptionText = null;
            bottomSheetCallback = null;
            textVisibility = View.VISIBLE;
            markers = null;
            geoModel = null;
            spanCount = null;
            emptyViewVisibility = View.VISIBLE;
            adapter = null;
            coordinatorVisibility = View.VISIBLE;
            markerCount = null;
            mapVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 388L) != 0L) {
            // The footer follows the map's visibility, and the empty-state layout takes the
            // opposite value.
            this.mapView.setVisibility(mapVisibility);
            this.footerView.setVisibility(mapVisibility);
            this.mLayoutEmptyDeliveryAddress.getRoot().setVisibility(emptyViewVisibility);
        }

        if ((dirtyFlags & 409L) != 0L) {
            // Runs whenever the location, the markers, the marker count or the view model changes,
            // passing the values as read, nulls included.
            MapBindingAdapter.setMarkers(this.mapView, geoModel, markers, markerCount, markerClickListener);
        }

        if ((dirtyFlags & 384L) != 0L) {
            BindingAdapters.setBottomSheetCallback(this.cardView, bottomSheetCallback);
            // Pushes the view model into the included layout; that layout's own pass runs at
            // executeBindingsOn below.
            this.mLayoutEmptyDeliveryAddress.setViewModel(ViewModel);
        }

        if ((dirtyFlags & 416L) != 0L) {
            this.recyclerView.setAdapter(adapter);
            this.mCoordinatorLayout.setVisibility(coordinatorVisibility);
        }

        if ((dirtyFlags & 386L) != 0L) {
            // The value from getSelectedIndex is passed as the scroll target each time it or the
            // view model changes.
            RecyclerViewBindingAdapters.bindSmoothScrollToPosition(this.recyclerView, spanCount);
        }

        if ((dirtyFlags & 256L) != 0L) {
            // The divider drawable never varies, so it is applied only on a full rebind (bit 8),
            // not on view-model or data changes.
            RecyclerViewBindingAdapters.bindVerticalDivider(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), com.norvitix.android.R.drawable.list_divier_e5e5e5_inset_16dp), false);
        }

        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, descriptionText);
            this.textView.setVisibility(textVisibility);
        }

        // Runs the included layout's pending bindings after this pass has given it the current
        // view model.
        executeBindingsOn(this.mLayoutEmptyDeliveryAddress);
    }

    /**
     * Adapts the map's marker-click interface to the view model; the binding keeps one instance
     * and retargets it with setValue.
     */
    public static class OnClickListenerImpl implements MapBindingAdapter.MarkerClickListener {
        private DeliveryAddressMapViewModel value;

        public OnClickListenerImpl setValue(DeliveryAddressMapViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }

        @Override
        public void onMarkerClick(MapBindingAdapter.MapMarkerModel view) {
            // Forwards the clicked marker to the view model given in the last setValue call.
            this.value.onMarkerClick(view);
        }
    }
}
