/*
 * Binds a RewardListViewModel to the reward-list layout. Eight LiveData or SingleLiveEvent sources
 * from the model drive the container's visibility, the RecyclerView's adapter and visibility, the
 * retryButton's background, the emptyText's visibility and a shared imageView/titleText
 * visibility, and two model click listeners are installed through reusable wrappers. Each observed
 * source has a local field slot whose change handler ORs one input bit into dirtyFlags and asks
 * for a rebind. executeBindings takes and clears those bits under the object lock, recomputes only
 * the values their masks hit and writes each view only when its mask matches. Some inputs are read
 * only when an earlier input allows it, through derived bits kept in the pass's local copy.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.emenu.viewModel.RewardListViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.SingleLiveEvent;

/**
 * Binds RewardListViewModel state to a title, a reward list, an action area and a footer. Input
 * bits in dirtyFlags: 1 title visibility, 2 footer suppressed, 4 adapter, 8 hide footer, 16 footer
 * dismissed, 32 action background, 64 show actions, 128 show emptyText, 256 model replaced, 512
 * refresh everything.
 */
public class LayoutRewardListFragmentBindingImpl extends LayoutRewardListFragmentBinding {
    /**
     * No included layouts, so mapBindings has nothing to map beyond this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only apply_button is found by its id and put in binding slot 7; the other seven views
        // are located by binding tags, and those seven are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.apply_button, 7);
    }
    /**
     * Created on the first non-null getClickListener result and re-pointed on later rebinds, so
     * emptyText keeps receiving the same listener object.
     */
    private LayoutRewardListFragmentBindingImpl.EnabledClickListener enabledWrapper;
    /**
     * Same lazy reuse for getSecondaryClickListener, which is installed on retryButton.
     */
    private LayoutRewardListFragmentBindingImpl.DownloadClickListener downloadWrapper;
    // Bit set of bindings that still have to be executed
    private long dirtyFlags;

    /**
     * The 8 passed to mapBindings sizes the bindings array for the slots 0 to 7 that the private
     * constructor casts.
     */
    public LayoutRewardListFragmentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private LayoutRewardListFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order: 0 rootLayout, 1 recyclerView, 2 imageView, 3 titleText, 4 emptyText, 5
        // container, 6 retryButton, 7 applyButton. The 8 passed to super is the number of observed
        // local fields, matching cases 0 to 7 in onFieldChange.
        super(component, view, 8, (TextView) bindings[4], (Button) bindings[6], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3], (View) bindings[7]);
        // Overwritten at once by invalidateAll, which sets bit 512.
        this.dirtyFlags = -1L;
        // Clears the lookup tags that mapBindings used to find these views.
        this.emptyText.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.container.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Records this binding on the root view so that bind on the same view can find it.
        this.setRootTag(view);
        // Queues the first full pass so every view gets its initial state.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 512 rather than OR-ing is enough: bit 512 is part of every mask tested in
            // executeBindings, so the next pass recomputes and rewrites all views.
            this.dirtyFlags = 512L;
        }

        // Called after the lock is released; the pass itself takes the lock again to read the
        // flags.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the ten input bits ever reach this field; the higher bits that executeBindings
            // sets live only in its local copy.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 293 is the only variable id this binding accepts; setViewModel notifies the same id.
        if (293 == variableId) {
            this.setViewModel((RewardListViewModel) value);
        } else {
            // Unknown ids report false so the caller knows this binding has no such variable.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardListViewModel mViewModel) {
        // Stored before the flag is set and the rebind requested, so the pass reads the new model.
        // Bit 256, like 512, is in every mask, so each view is refreshed from it and each slot is
        // registered again with the new model's data.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object fieldValue, int fieldId) {
        boolean changed;
        // id is the local field slot given to updateLiveDataRegistration in executeBindings;
        // unknown slots return false, so no rebind is requested.
        switch (id) {
            case 0:
                changed = this.onChangeCompatVectorData((LiveData) fieldValue, fieldId);
                break;
            case 1:
                changed = this.onChangeFlagA((MutableLiveData) fieldValue, fieldId);
                break;
            case 2:
                changed = this.onChangeRecordTimeStamp((MutableLiveData) fieldValue, fieldId);
                break;
            case 3:
                changed = this.onChangeFlagB((MutableLiveData) fieldValue, fieldId);
                break;
            case 4:
                changed = this.onChangeMaxSymbol((SingleLiveEvent) fieldValue, fieldId);
                break;
            case 5:
                changed = this.onChangeBackground((LiveData) fieldValue, fieldId);
                break;
            case 6:
                changed = this.onChangeFlagC((SingleLiveEvent) fieldValue, fieldId);
                break;
            case 7:
                changed = this.onChangeLayoutRequested((MutableLiveData) fieldValue, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Slot 0 holds getButtonState; its change sets bit 1, which recomputes only the container's
     * visibility. fieldId 0 signals that the whole value changed; any other id leaves the flags
     * alone and returns false.
     */
    private boolean onChangeCompatVectorData(LiveData<Integer> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 1 holds isUpdatingLiveData, one test in the imageView/titleText visibility chain.
     */
    private boolean onChangeFlagA(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 2 holds the adapter data, which drives recyclerView's adapter and visibility.
     */
    private boolean onChangeRecordTimeStamp(MutableLiveData<RewardListAdapter> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 3 holds isLoadingLiveData, the first test in the imageView/titleText chain.
     */
    private boolean onChangeFlagB(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 4 holds getRefreshEvent, the last test in that chain.
     */
    private boolean onChangeMaxSymbol(SingleLiveEvent<java.lang.Boolean> event, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 5 holds getButtonBackground, which is applied to retryButton.
     */
    private boolean onChangeBackground(LiveData<GradientDrawable> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 6 holds getEmptyEvent, which feeds both the emptyText visibility and the
     * imageView/titleText chain, so its bit 64 is in both mask 0x3c0 and mask 0x35a.
     */
    private boolean onChangeFlagC(SingleLiveEvent<java.lang.Boolean> event, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    /**
     * Slot 7 holds isPaymentEnabled, which is read only when getEmptyEvent is true and affects
     * only emptyText.
     */
    private boolean onChangeLayoutRequested(MutableLiveData<java.lang.Boolean> data, int fieldId) {
        boolean bindingChanged;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;

                bindingChanged = true;
                return bindingChanged;
            }
        } else {
            bindingChanged = false;
            return bindingChanged;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // One model reference serves the whole pass; a later setViewModel sets bit 256 and
        // requests a new pass.
        RewardListViewModel mViewModel = this.mViewModel;
        // 8 equals View.GONE.
        int hiddenVisibility = 8;
        java.lang.Boolean noValue = null;
        int titleVisibility;
        LayoutRewardListFragmentBindingImpl.DownloadClickListener actionLayoutListener;
        LayoutRewardListFragmentBindingImpl.EnabledClickListener buttonListener;
        RewardListAdapter adapter;
        int recyclerVisibility;
        boolean footerShown;
        GradientDrawable background;
        SingleLiveEvent<java.lang.Boolean> showActionsEvent;
        java.lang.Boolean showActionsValue;
        boolean showActions;
        // 0x3ff covers the ten input bits. When none is set, the else-defaults below go unused,
        // because each view write is guarded by a mask within these bits.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<Integer> titleVisibilityData;
                if (mViewModel != null) {
                    titleVisibilityData = mViewModel.getButtonState();
                } else {
                    titleVisibilityData = null;
                }

                // Registers the data in slot 0 in place of whatever was observed there, so later
                // changes arrive through onFieldChange; null, as with no model, drops the
                // observation.
                this.updateLiveDataRegistration(0, titleVisibilityData);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing model
                // or an unset value shows the container.
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null);
            } else {
                titleVisibility = 0;
            }

            // The listeners are plain getters with no slot, so they are fetched again only for a
            // new model (256) or a full refresh (512).
            if ((dirtyFlags & 0x300L) != 0L) {
                View.OnClickListener actionLayoutClick;
                View.OnClickListener buttonClick;
                if (mViewModel != null) {
                    actionLayoutClick = mViewModel.getSecondaryClickListener();
                    buttonClick = mViewModel.getClickListener();
                } else {
                    actionLayoutClick = null;
                    buttonClick = null;
                }

                if (actionLayoutClick != null) {
                    DownloadClickListener downloadWrapper = this.downloadWrapper;
                    if (downloadWrapper == null) {
                        downloadWrapper = new DownloadClickListener();
                        this.downloadWrapper = downloadWrapper;
                    }

                    // wrap returns the wrapper itself here because the listener is non-null.
                    actionLayoutListener = downloadWrapper.wrap(actionLayoutClick);
                } else {
                    actionLayoutListener = null;
                }

                if (buttonClick != null) {
                    EnabledClickListener enabledWrapper = this.enabledWrapper;
                    if (enabledWrapper == null) {
                        enabledWrapper = new EnabledClickListener();
                        this.enabledWrapper = enabledWrapper;
                    }

                    buttonListener = enabledWrapper.wrap(buttonClick);
                } else {
                    buttonListener = null;
                }
            } else {
                actionLayoutListener = null;
                buttonListener = null;
            }

            long adapterFlags = dirtyFlags & 0x304L;
            if (adapterFlags != 0L) {
                MutableLiveData<RewardListAdapter> adapterData;
                if (mViewModel != null) {
                    adapterData = mViewModel.getAdapterLiveData();
                } else {
                    adapterData = null;
                }

                this.updateLiveDataRegistration(2, adapterData);
                if (adapterData != null) {
                    adapter = adapterData.getValue();
                } else {
                    adapter = null;
                }

                boolean hasAdapter = adapter != null;

                if (adapterFlags != 0L) {
                    if (hasAdapter) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                // With no model or an unset adapter value, recyclerView is hidden and its adapter
                // is cleared.
                if (!hasAdapter) {
                    recyclerVisibility = View.GONE;
                } else {
                    recyclerVisibility = View.VISIBLE;
                }
            } else {
                adapter = null;
                recyclerVisibility = View.VISIBLE;
            }

            // 0x35a is bits 2, 8, 16, 64, 256 and 512: the imageView/titleText visibility depends
            // on four observed values.
            long footerFlags = dirtyFlags & 0x35aL;
            if (footerFlags != 0L) {
                MutableLiveData<java.lang.Boolean> hideFooterData;
                if (mViewModel != null) {
                    hideFooterData = mViewModel.isLoadingLiveData();
                } else {
                    hideFooterData = null;
                }

                this.updateLiveDataRegistration(3, hideFooterData);
                // An unset loading value unboxes to false, so footerShown is true.
                footerShown = !ViewDataBinding.safeUnbox(hideFooterData != null ? hideFooterData.getValue() : null);
                if (footerFlags != 0L) {
                    if (footerShown) {
                        // Derived bit: the updating data is read only when footerShown is true, so
                        // the chain short-circuits like an AND.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                footerShown = false;
            }

            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData<GradientDrawable> backgroundData;
                if (mViewModel != null) {
                    backgroundData = mViewModel.getButtonBackground();
                } else {
                    backgroundData = null;
                }

                // Slot 5 is registered again; with no data the background becomes null.
                this.updateLiveDataRegistration(5, backgroundData);
                if (backgroundData != null) {
                    background = backgroundData.getValue();
                } else {
                    background = null;
                }
            } else {
                background = null;
            }

            // 0x3c0 covers show actions (64), show button (128), 256 and 512. The emptyText
            // visibility depends on all of them.
            long actionsFlags = dirtyFlags & 0x3c0L;
            if (actionsFlags != 0L) {
                if (mViewModel != null) {
                    showActionsEvent = mViewModel.getEmptyEvent();
                } else {
                    showActionsEvent = null;
                }

                this.updateLiveDataRegistration(6, showActionsEvent);
                if (showActionsEvent != null) {
                    showActionsValue = showActionsEvent.getValue();
                } else {
                    showActionsValue = null;
                }

                showActions = ViewDataBinding.safeUnbox(showActionsValue);
                if (actionsFlags != 0L) {
                    if (showActions) {
                        // Derived bit 0x80000 makes isPaymentEnabled be read only when showActions
                        // is true.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                showActionsValue = null;
                showActionsEvent = null;
                showActions = false;
            }
        } else {
            actionLayoutListener = null;
            background = null;
            adapter = null;
            buttonListener = null;
            titleVisibility = 0;
            footerShown = false;
            recyclerVisibility = View.VISIBLE;
            showActionsValue = null;
            showActionsEvent = null;
            showActions = false;
        }

        boolean footerAllowed;
        // Reached only through the derived bit set when footerShown is true; footerAllowed is then
        // true unless updating is true.
        if ((dirtyFlags & 0x200000L) != 0L) {
            MutableLiveData<java.lang.Boolean> suppressedData;
            if (mViewModel != null) {
                suppressedData = mViewModel.isUpdatingLiveData();
            } else {
                suppressedData = null;
            }

            this.updateLiveDataRegistration(1, suppressedData);
            footerAllowed = !ViewDataBinding.safeUnbox(suppressedData != null ? suppressedData.getValue() : null);
        } else {
            footerAllowed = false;
        }

        boolean showButton;
        // Runs only when showActions is true; otherwise showButton stays false and slot 7 keeps
        // its earlier registration.
        if ((dirtyFlags & 0x80000L) != 0L) {
            MutableLiveData<java.lang.Boolean> showButtonData;
            if (mViewModel != null) {
                showButtonData = mViewModel.isPaymentEnabled();
            } else {
                showButtonData = null;
            }

            this.updateLiveDataRegistration(7, showButtonData);
            showButton = ViewDataBinding.safeUnbox(showButtonData != null ? showButtonData.getValue() : null);
        } else {
            showButton = false;
        }

        long buttonFlags = dirtyFlags & 0x3c0L;
        int buttonVisibility;
        if (buttonFlags != 0L) {
            // The emptyText needs both flags. For example, showActions false with showButton true
            // still gives GONE (8).
            if (!showActions) {
                showButton = false;
            }

            if (buttonFlags != 0L) {
                if (showButton) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }

            if (!showButton) {
                buttonVisibility = View.GONE;
            } else {
                buttonVisibility = View.VISIBLE;
            }
        } else {
            buttonVisibility = View.VISIBLE;
        }

        long footerAllowedFlags = dirtyFlags & 0x35aL;
        if (footerAllowedFlags != 0L) {
            // footerAllowed becomes footerShown and not updating; only when both hold does derived
            // bit 0x20000 ask for the empty event.
            if (!footerShown) {
                footerAllowed = false;
            }

            if (footerAllowedFlags != 0L) {
                if (footerAllowed) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            footerAllowed = false;
        }

        boolean footerActionsShown;
        // Slot 6 is registered again with the same event; if the event is null, the earlier
        // showActionsValue is used, and null unboxes to false.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (mViewModel != null) {
                showActionsEvent = mViewModel.getEmptyEvent();
            }

            this.updateLiveDataRegistration(6, showActionsEvent);
            footerActionsShown = ViewDataBinding.safeUnbox(showActionsEvent != null ? showActionsEvent.getValue() : showActionsValue);
        } else {
            footerActionsShown = false;
        }

        long footerActionsFlags = dirtyFlags & 0x35aL;
        if (footerActionsFlags != 0L) {
            // footerActionsShown now requires not loading, not updating and an empty event of
            // true; bit 0x800 then asks for the refresh event.
            if (!footerAllowed) {
                footerActionsShown = false;
            }

            if (footerActionsFlags != 0L) {
                if (footerActionsShown) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            footerActionsShown = false;
        }

        boolean notDismissed;
        if ((dirtyFlags & 0x800L) != 0L) {
            SingleLiveEvent<java.lang.Boolean> dismissedEvent;
            if (mViewModel != null) {
                dismissedEvent = mViewModel.getRefreshEvent();
            } else {
                dismissedEvent = null;
            }

            this.updateLiveDataRegistration(4, dismissedEvent);
            // notDismissed is true when the refresh event is false or unset.
            notDismissed = !ViewDataBinding.safeUnbox(dismissedEvent != null ? dismissedEvent.getValue() : noValue);
        } else {
            notDismissed = false;
        }

        long footerVisibilityFlags = dirtyFlags & 0x35aL;
        int footerVisibility;
        if (footerVisibilityFlags != 0L) {
            // Worked case: loading false, updating unset, empty event true and refresh event unset
            // give true and VISIBLE; loading true stops the chain at the first test and gives GONE
            // (8).
            boolean showFooter = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!footerActionsShown ? false : notDismissed));
            if (footerVisibilityFlags != 0L) {
                if (showFooter) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            footerVisibility = showFooter ? View.VISIBLE : hiddenVisibility;
        } else {
            // 0 is never applied: the writes below use the same mask.
            footerVisibility = 0;
        }

        // Both listeners are fetched only for a new model or a full refresh, so they are set under
        // that mask alone; a null from the model removes any earlier listener.
        if ((0x300L & dirtyFlags) != 0L) {
            this.emptyText.setOnClickListener(buttonListener);
            this.retryButton.setOnClickListener(actionLayoutListener);
        }

        if ((dirtyFlags & 0x3c0L) != 0L) {
            this.emptyText.setVisibility(buttonVisibility);
        }

        if ((0x320L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.retryButton, background);
        }

        if ((dirtyFlags & 0x301L) != 0L) {
            // container uses the getButtonState integer directly as its visibility value.
            this.container.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 0x35aL) != 0L) {
            // imageView and titleText always share one visibility.
            this.imageView.setVisibility(footerVisibility);
            this.titleText.setVisibility(footerVisibility);
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            this.recyclerView.setVisibility(recyclerVisibility);
            this.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Forwards clicks to the model's emptyText listener. One instance is re-pointed on each rebind.
     */
    public static class EnabledClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public EnabledClickListener() {
        }

        /**
         * Stores the listener and returns null when it is null, so the caller installs no wrapper;
         * onClick relies on this to find a non-null listener.
         */
        public LayoutRewardListFragmentBindingImpl.EnabledClickListener wrap(@Nullable View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View v) {
            this.listener.onClick(v);
        }
    }

    /**
     * Same forwarding pattern for getSecondaryClickListener on retryButton; one instance is
     * re-pointed on each rebind that has a listener.
     */
    public static class DownloadClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public DownloadClickListener() {
        }

        /**
         * As in EnabledClickListener, a null listener yields null, so retryButton gets no click
         * handler.
         */
        public LayoutRewardListFragmentBindingImpl.DownloadClickListener wrap(@Nullable View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(@NonNull View data) {
            this.listener.onClick(data);
        }
    }
}
