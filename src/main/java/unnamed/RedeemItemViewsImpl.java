/*
 * Binds a LoyaltyRedeemItemViewModel to one redeem item row, including three included tag layouts,
 * by observing nineteen LiveData values of the view model and writing their values into text,
 * visibility, alpha, an image and a click listener. When LiveData slot n changes, it sets bit 1<<n
 * in mDirtyFlags. setViewModel sets bit 19 (0x80000) and invalidateAll sets bit 20 (0x100000).
 * executeBindings takes and clears those bits, re-reads only the values whose mask has a set bit,
 * writes only the matching views, and then runs the included bindings. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lihang.ShadowLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.emenu.item.checkout.LoyaltyRedeemItemViewModel;

/**
 * Adds three things to the generated base type: the root ShadowLayout, the progress bar and the
 * name text, which the base type does not expose. It also holds the three included tag bindings
 * whose inputs are set from this binding's values.
 */
public class RedeemItemViewsImpl extends RedeemItemViews {

    /**
     * Has 26 slots, one for each index in the bindings array. It records that the three included
     * layouts sit under the view at index 4 and take indices 17, 18 and 19.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to fixed indices 20 to 25, so mapBindings can still
     * find those views by id.
     */
    private static final SparseIntArray SPARSE_ARRAY;

    /**
     * Root view of the row; executeBindings gives it the view model's click listener.
     */
    private final ShadowLayout mboundView0;
    private final ProgressBar progressBar;
    private final TextView nameTextView;

    /**
     * Included bindings are not views, so each one has its own invalidation, lifecycle owner and
     * pending state. Every override below forwards to all three.
     */
    private final DisableTagBinding disableTagBinding;
    private final MembershipReduceTagBinding reduceTagBinding;
    private final MembershipAvailableRiceDollarsTagBinding availableRiceBinding;
    // Bit mask of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        INCLUDES.setIncludes(4, new String[]{"disable_tag", "membership_reduce_tag", "membership_available_rice_dollars_tag"}, new int[]{17, 18, 19}, new int[]{R.layout.disable_tag, R.layout.membership_reduce_tag, R.layout.membership_available_rice_dollars_tag});
        SPARSE_ARRAY = new SparseIntArray();
        SPARSE_ARRAY.put(R.id.topLayer, 20);
        SPARSE_ARRAY.put(R.id.seekbar_placeholder, 21);
        SPARSE_ARRAY.put(R.id.seekbar, 22);
        SPARSE_ARRAY.put(R.id.selected_layer_separator, 23);
        SPARSE_ARRAY.put(R.id.input_click_view, 24);
        SPARSE_ARRAY.put(R.id.zero_ava_layer_separator, 25);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 26-slot array using the tags, the
     * includes and SPARSE_ARRAY. The private constructor then casts each slot to its view type.
     */
    public RedeemItemViewsImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, SPARSE_ARRAY));
    }

    private RedeemItemViewsImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed here matches the local field ids 0 through 18 handled in onFieldChange,
        // one for each observed LiveData. Each cast must agree with the view type at that index in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 19, (ConstraintLayout) bindings[5], (View) bindings[24], (ImageView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (FrameLayout) bindings[4], (AppCompatSeekBar) bindings[22], (AppCompatSeekBar) bindings[21], (TextView) bindings[10], (ConstraintLayout) bindings[9], (View) bindings[23], (EditText) bindings[11], (View) bindings[15], (ConstraintLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[20], (TextView) bindings[16], (ConstraintLayout) bindings[13], (View) bindings[25]);
        // Clears the layout tag that mapBindings used to find this view. The same is done for
        // every bound view below.
        this.availableLayer.setTag(null);
        this.disableImage.setTag(null);
        this.pointsTextView.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.nameTextView = (TextView) bindings[14];
        this.nameTextView.setTag(null);
        this.disableTagBinding = (DisableTagBinding) bindings[17];
        // Registers the included binding as a child of this one, so it is part of this binding's
        // rebind cycle.
        setContainedBinding(this.disableTagBinding);
        this.reduceTagBinding = (MembershipReduceTagBinding) bindings[18];
        setContainedBinding(this.reduceTagBinding);
        this.availableRiceBinding = (MembershipAvailableRiceDollarsTagBinding) bindings[19];
        setContainedBinding(this.availableRiceBinding);
        this.titleTextView.setTag(null);
        this.tagContainer.setTag(null);
        this.selectedAmountTextView.setTag(null);
        this.selectedLayer.setTag(null);
        this.redeemEditText.setTag(null);
        this.separatorView.setTag(null);
        this.reduceTagContainer.setTag(null);
        this.reduceTagTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.zeroAvaTextView.setTag(null);
        this.zeroAvaLayer.setTag(null);
        // Stores this binding on the root view, and invalidateAll then forces the first pass to
        // write every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 20 instead of OR-ing it is enough here, because 0x100000 is part of
            // every mask that executeBindings tests. Any bits set earlier would be covered anyway.
            mDirtyFlags = 1048576L;
        }
        // Each included binding gets a full rebind too, and requestRebind then schedules
        // executeBindings for this binding.
        this.disableTagBinding.invalidateAll();
        this.reduceTagBinding.invalidateAll();
        this.availableRiceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1L, so before the first pass this always reports pending.
            // After a pass it reports pending only if a bit was set since then.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending for this one, because
        // executeBindings is what runs them.
        if (this.disableTagBinding.hasPendingBindings()) {
            return true;
        }
        if (this.reduceTagBinding.hasPendingBindings()) {
            return true;
        }
        if (this.availableRiceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 359 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (359 == variableId) {
            setViewModel((LoyaltyRedeemItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LoyaltyRedeemItemViewModel viewModel) {
        // The field is stored before bit 19 (0x80000) is set. That way the pass started by
        // requestRebind reads the new view model for every mask that includes 0x80000.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included bindings, so any LiveData they observe follow the
        // same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        this.disableTagBinding.setLifecycleOwner(lifecycleOwner);
        this.reduceTagBinding.setLifecycleOwner(lifecycleOwner);
        this.availableRiceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Slot n sets bit 1<<n, and an unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeWatermark((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCustomHeaders((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangePercent((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeInit((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeSelected((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeContainer((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeLayout((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeRecord((LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeMaxSymbol((LiveData<String>) object, fieldId);
            case 14 :
                return onChangeSeparator((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeHint((MutableLiveData<String>) object, fieldId);
            case 16 :
                return onChangeSpan((LiveData<Drawable>) object, fieldId);
            case 17 :
                return onChangeSchedule((LiveData<String>) object, fieldId);
            case 18 :
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds vm.isBlocked(). Only fieldId 0 marks bit 0 and returns true; any other fieldId
     * is ignored. Each handler below follows the same rule with its own bit.
     */
    private boolean onChangeStatus(MediatorLiveData<java.lang.Boolean> status, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds vm.getName(). Its bit 2 is part of 0x180002 (nameTextView) and also of
     * 0x180802, so a name change also recomputes zeroAvaLayer.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> value, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds vm.getPointsPerDollarText(), and its bit 4 drives titleTextView through mask
     * 0x180004.
     */
    private boolean onChangeWatermark(MutableLiveData<String> watermark, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds vm.isSelected(). Bit 8 drives the visibility of availableLayer, disableImage
     * and reduceTagTextView together.
     */
    private boolean onChangeEnabled(MutableLiveData<java.lang.Boolean> enabled, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomHeaders(MutableLiveData<String> customHeaders, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePercent(MutableLiveData<String> percent, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(LiveData<java.lang.Boolean> visible, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInit(LiveData<String> init, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds vm.getRedeemPriceLabel(); bit 0x100 drives redeemEditText.
     */
    private boolean onChangeTitle(LiveData<String> title, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(MutableLiveData<java.lang.Boolean> selected, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainer(MutableLiveData<String> container, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds vm.isPriceZero(). Bit 0x800 drives selectedLayer and reduceTagContainer, and
     * is also part of the zeroAvaLayer mask 0x180802.
     */
    private boolean onChangeLayout(MutableLiveData<java.lang.Boolean> layout, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRecord(LiveData<java.lang.Boolean> record, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMaxSymbol(LiveData<String> maxSymbol, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 holds vm.isTracking(); bit 0x4000 drives the alpha of tagContainer.
     */
    private boolean onChangeSeparator(MutableLiveData<java.lang.Boolean> separator, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(MutableLiveData<String> hint, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds vm.getThumbDrawable(); bit 0x10000 sets the icon of the reduce tag binding.
     */
    private boolean onChangeSpan(LiveData<Drawable> span, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSchedule(LiveData<String> schedule, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 holds vm.getRemark(), the last slot. Bit 0x40000 drives subtitleTextView, which is
     * why the local field count is 19.
     */
    private boolean onChangeSubtitleText(MutableLiveData<String> subtitleText, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A change that arrives during
            // this pass then sets a new bit for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoyaltyRedeemItemViewModel vm = this.viewModel;
        float alpha = 0.0F;
        int availableVisibility;
        boolean zeroAvailable;
        String reduceTagText;
        int selectedLayerVisibility;
        int progressVisibility;
        int reduceTagContainerVisibility;
        String redeemInput;
        String subtitle;
        int disableVisibility;
        String reduceText;
        java.lang.Boolean reduceTagVisible;
        String title;
        int unavailableVisibility;
        MutableLiveData<String> nameData;
        View.OnClickListener onClickListener;
        String imageUrl;
        String selectedAmount;
        java.lang.Boolean riceDollarsEnabled;
        Drawable reduceTagIcon;
        String points;
        java.lang.Boolean disabled;
        String riceDollarsLabel;
        String availableRiceDollars;
        String name;
        // 0x1fffff covers bits 0 to 20, meaning every slot bit plus the view model and
        // invalidate-all bits. With none set, the else branch fills defaults, and no view is
        // written below.
        if ((0x1fffffL & dirtyFlags) != 0L) {
            // Each mask is 0x180000 (bits 19 and 20) plus one slot bit. For example, 0x180001
            // re-reads isBlocked when slot 0 changes, the view model is replaced or all is
            // invalidated.
            if ((dirtyFlags & 0x180001L) != 0L) {
                MediatorLiveData<java.lang.Boolean> riceDollarsEnabledData;
                if (vm != null) {
                    riceDollarsEnabledData = vm.isBlocked();
                } else {
                    riceDollarsEnabledData = null;
                }
                // Registering under slot 0 routes later changes back to onFieldChange case 0. When
                // vm is null the LiveData is null, and the slot then has no source.
                updateLiveDataRegistration(0, riceDollarsEnabledData);
                if (riceDollarsEnabledData != null) {
                    riceDollarsEnabled = riceDollarsEnabledData.getValue();
                } else {
                    riceDollarsEnabled = null;
                }
            } else {
                riceDollarsEnabled = null;
            }
            long viewModelFlags = dirtyFlags & 0x180000L;
            if (viewModelFlags != 0L) {
                RewardListRewardResponse.LoyaltyPointRedeem loyaltyPointRedeem;
                if (vm != null) {
                    onClickListener = vm.getClickListener();
                    loyaltyPointRedeem = vm.getRedeemItem();
                } else {
                    onClickListener = null;
                    loyaltyPointRedeem = null;
                }
                // safeUnbox turns a null Boolean into false. So a null view model or null redeem
                // item gives disable false and hides the separator and zeroAvaTextView.
                boolean disable = ViewDataBinding.safeUnbox(loyaltyPointRedeem != null ? loyaltyPointRedeem.isDisable() : null);
                if (viewModelFlags != 0L) {
                    // Bits above bit 20 set here exist only in this local copy. mDirtyFlags was
                    // already cleared, so they are not carried into the next pass.
                    dirtyFlags |= disable ? 16777216L : 8388608L;
                }
                if (!disable) {
                    disableVisibility = View.GONE;
                } else {
                    disableVisibility = View.VISIBLE;
                }
            } else {
                onClickListener = null;
                disableVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180002L) != 0L) {
                if (vm != null) {
                    nameData = vm.getName();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(1, nameData);
                // The name is kept as well as its LiveData, so the zeroAvaLayer check below can
                // fall back to nameData when vm is null.
                name = nameData != null ? nameData.getValue() : null;
            } else {
                nameData = null;
                name = null;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                MutableLiveData<String> titleData;
                if (vm != null) {
                    titleData = vm.getPointsPerDollarText();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(2, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long availableFlags = dirtyFlags & 0x180008L;
            if (availableFlags != 0L) {
                MutableLiveData<java.lang.Boolean> availableData;
                if (vm != null) {
                    availableData = vm.isSelected();
                } else {
                    availableData = null;
                }
                updateLiveDataRegistration(3, availableData);
                // A null selection value unboxes to false. That shows disableImage and hides
                // availableLayer and reduceTagTextView.
                boolean available = ViewDataBinding.safeUnbox(availableData != null
                        ? availableData.getValue() : null);
                if (availableFlags != 0L) {
                    long visibilityFlags;
                    long unavailableFlags;
                    if (available) {
                        visibilityFlags = dirtyFlags | 0x400000L;
                        unavailableFlags = 67108864L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x200000L;
                        unavailableFlags = 33554432L;
                    }
                    dirtyFlags = visibilityFlags | unavailableFlags;
                }
                if (available) {
                    availableVisibility = View.VISIBLE;
                } else {
                    availableVisibility = View.GONE;
                }
                // availableVisibility and unavailableVisibility are always opposite. For example,
                // isSelected true gives availableLayer VISIBLE and disableImage GONE.
                unavailableVisibility = available ? View.GONE : View.VISIBLE;
            } else {
                // These defaults are used only when bit 3 and bits 19 to 20 are all clear, and the
                // views are written only under mask 0x180008. So the defaults never reach a view.
                unavailableVisibility = View.VISIBLE;
                availableVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                MutableLiveData<String> reduceTagTextData;
                if (vm != null) {
                    reduceTagTextData = vm.getCurrencyLabel();
                } else {
                    reduceTagTextData = null;
                }
                updateLiveDataRegistration(4, reduceTagTextData);
                if (reduceTagTextData != null) {
                    reduceTagText = reduceTagTextData.getValue();
                } else {
                    reduceTagText = null;
                }
            } else {
                reduceTagText = null;
            }
            if ((dirtyFlags & 0x180020L) != 0L) {
                MutableLiveData<String> availableRiceDollarsData;
                if (vm != null) {
                    availableRiceDollarsData = vm.getAvailablePointsText();
                } else {
                    availableRiceDollarsData = null;
                }
                updateLiveDataRegistration(5, availableRiceDollarsData);
                if (availableRiceDollarsData != null) {
                    availableRiceDollars = availableRiceDollarsData.getValue();
                } else {
                    availableRiceDollars = null;
                }
            } else {
                availableRiceDollars = null;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                LiveData<java.lang.Boolean> disabledData;
                if (vm != null) {
                    disabledData = vm.isDisabledLive();
                } else {
                    disabledData = null;
                }
                updateLiveDataRegistration(6, disabledData);
                if (disabledData != null) {
                    disabled = disabledData.getValue();
                } else {
                    disabled = null;
                }
            } else {
                disabled = null;
            }
            if ((dirtyFlags & 0x180080L) != 0L) {
                LiveData<String> reduceTextData;
                if (vm != null) {
                    reduceTextData = vm.getDeductedLabel();
                } else {
                    reduceTextData = null;
                }
                updateLiveDataRegistration(7, reduceTextData);
                if (reduceTextData != null) {
                    reduceText = reduceTextData.getValue();
                } else {
                    reduceText = null;
                }
            } else {
                reduceText = null;
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                LiveData<String> redeemInputData;
                if (vm != null) {
                    redeemInputData = vm.getRedeemPriceLabel();
                } else {
                    redeemInputData = null;
                }
                updateLiveDataRegistration(8, redeemInputData);
                if (redeemInputData != null) {
                    redeemInput = redeemInputData.getValue();
                } else {
                    redeemInput = null;
                }
            } else {
                redeemInput = null;
            }
            long loadingFlags = dirtyFlags & 0x180200L;
            if (loadingFlags != 0L) {
                MutableLiveData<java.lang.Boolean> loadingData;
                if (vm != null) {
                    loadingData = vm.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(9, loadingData);
                // With loading false the bar is INVISIBLE, not GONE, so it keeps its space in the
                // row. A null value counts as false.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 17179869184L : 8589934592L;
                }
                if (!loading) {
                    progressVisibility = View.INVISIBLE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180400L) != 0L) {
                MutableLiveData<String> imageUrlData;
                if (vm != null) {
                    imageUrlData = vm.getIconUrl();
                } else {
                    imageUrlData = null;
                }
                updateLiveDataRegistration(10, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            // Mask 0x180802 includes the name bit 2, because zeroAvaLayer depends on both the
            // price-zero flag and the name. A name-only change therefore also re-reads
            // isPriceZero.
            if ((dirtyFlags & 0x180802L) != 0L) {
                MutableLiveData<java.lang.Boolean> zeroAvailableData;
                if (vm != null) {
                    zeroAvailableData = vm.isPriceZero();
                } else {
                    zeroAvailableData = null;
                }
                updateLiveDataRegistration(11, zeroAvailableData);
                // A null isPriceZero value unboxes to false.
                zeroAvailable = ViewDataBinding.safeUnbox(zeroAvailableData != null ? zeroAvailableData.getValue() : null);
                if ((dirtyFlags & 0x180800L) != 0L) {
                    dirtyFlags |= zeroAvailable ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x180802L) != 0L) {
                    if (zeroAvailable) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                long zeroAvailableFlags = dirtyFlags & 0x180800L;
                if (zeroAvailableFlags != 0L) {
                    // reduceTagContainer and selectedLayer are shown only when the price is not
                    // zero, and both are hidden when it is.
                    reduceTagContainerVisibility = zeroAvailable ? View.GONE : View.VISIBLE;
                    boolean hasAvailable = !zeroAvailable;
                    if (zeroAvailableFlags != 0L) {
                        dirtyFlags |= hasAvailable ? 1073741824L : 536870912L;
                    }
                    selectedLayerVisibility = hasAvailable ? View.VISIBLE : View.GONE;
                } else {
                    selectedLayerVisibility = View.VISIBLE;
                    reduceTagContainerVisibility = View.VISIBLE;
                }
            } else {
                zeroAvailable = false;
                selectedLayerVisibility = View.VISIBLE;
                reduceTagContainerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x181000L) != 0L) {
                LiveData<java.lang.Boolean> reduceTagVisibleData;
                if (vm != null) {
                    reduceTagVisibleData = vm.isSelectable();
                } else {
                    reduceTagVisibleData = null;
                }
                updateLiveDataRegistration(12, reduceTagVisibleData);
                if (reduceTagVisibleData != null) {
                    reduceTagVisible = reduceTagVisibleData.getValue();
                } else {
                    reduceTagVisible = null;
                }
            } else {
                reduceTagVisible = null;
            }
            if ((dirtyFlags & 0x182000L) != 0L) {
                LiveData<String> selectedAmountData;
                if (vm != null) {
                    selectedAmountData = vm.getPOINT_MODEL_KEY();
                } else {
                    selectedAmountData = null;
                }
                updateLiveDataRegistration(13, selectedAmountData);
                if (selectedAmountData != null) {
                    selectedAmount = selectedAmountData.getValue();
                } else {
                    selectedAmount = null;
                }
            } else {
                selectedAmount = null;
            }
            long dimmedFlags = dirtyFlags & 0x184000L;
            if (dimmedFlags != 0L) {
                MutableLiveData<java.lang.Boolean> dimmedData;
                if (vm != null) {
                    dimmedData = vm.isTracking();
                } else {
                    dimmedData = null;
                }
                updateLiveDataRegistration(14, dimmedData);
                boolean dimmed = ViewDataBinding.safeUnbox(dimmedData != null ? dimmedData.getValue() : null);
                if (dimmedFlags != 0L) {
                    dirtyFlags |= dimmed ? 4294967296L : 2147483648L;
                }
                alpha = dimmed ? 0.5F : 1.0F;
            }
            if ((0x188000L & dirtyFlags) != 0L) {
                MutableLiveData<String> riceDollarsLabelData;
                if (vm != null) {
                    riceDollarsLabelData = vm.getPointFormat();
                } else {
                    riceDollarsLabelData = null;
                }
                updateLiveDataRegistration(15, riceDollarsLabelData);
                if (riceDollarsLabelData != null) {
                    riceDollarsLabel = riceDollarsLabelData.getValue();
                } else {
                    riceDollarsLabel = null;
                }
            } else {
                riceDollarsLabel = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                LiveData<Drawable> reduceTagIconData;
                if (vm != null) {
                    reduceTagIconData = vm.getThumbDrawable();
                } else {
                    reduceTagIconData = null;
                }
                updateLiveDataRegistration(16, reduceTagIconData);
                if (reduceTagIconData != null) {
                    reduceTagIcon = reduceTagIconData.getValue();
                } else {
                    reduceTagIcon = null;
                }
            } else {
                reduceTagIcon = null;
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                LiveData<String> pointsData;
                if (vm != null) {
                    pointsData = vm.getMaxRedeemPriceLabel();
                } else {
                    pointsData = null;
                }
                updateLiveDataRegistration(17, pointsData);
                if (pointsData != null) {
                    points = pointsData.getValue();
                } else {
                    points = null;
                }
            } else {
                points = null;
            }
            if ((dirtyFlags & 0x1c0000L) != 0L) {
                MutableLiveData<String> subtitleData;
                if (vm != null) {
                    subtitleData = vm.getRemark();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(18, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            // No bit in 0x1fffff is set, so every value gets a default. Each write below is
            // guarded by a mask inside 0x1fffff, so none of them runs.
            disabled = null;
            points = null;
            reduceText = null;
            reduceTagVisible = null;
            riceDollarsLabel = null;
            reduceTagIcon = null;
            onClickListener = null;
            availableRiceDollars = null;
            subtitle = null;
            redeemInput = null;
            selectedAmount = null;
            title = null;
            nameData = null;
            riceDollarsEnabled = null;
            name = null;
            imageUrl = null;
            reduceTagText = null;
            progressVisibility = View.VISIBLE;
            unavailableVisibility = View.VISIBLE;
            availableVisibility = View.VISIBLE;
            disableVisibility = View.VISIBLE;
            zeroAvailable = false;
            selectedLayerVisibility = View.VISIBLE;
            alpha = 0.0F;
            reduceTagContainerVisibility = View.VISIBLE;
        }
        boolean hasName;
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            // When vm is null this reuses nameData from above, which is also null in that case, so
            // hasName ends up false.
            MutableLiveData<String> currentNameData = vm != null
                    ? vm.getName() : nameData;
            updateLiveDataRegistration(1, currentNameData);
            if (currentNameData != null) {
                name = currentNameData.getValue();
            }
            // hasName is the negation of StringUtils.isEmpty(name), so it is true only when that
            // call reports the name as not empty.
            hasName = !StringUtils.isEmpty(name);
        } else {
            hasName = false;
        }
        long zeroAvaFlags = dirtyFlags & 0x180802L;
        int zeroAvaVisibility;
        if (zeroAvaFlags != 0L) {
            // The zero-available row shows only when both conditions hold. For example, price zero
            // true with name "A" gives VISIBLE, while price zero false gives GONE whatever the
            // name.
            if (!zeroAvailable) {
                hasName = false;
            }
            if (zeroAvaFlags != 0L) {
                dirtyFlags |= hasName ? 68719476736L : 34359738368L;
            }
            zeroAvaVisibility = hasName ? View.VISIBLE : View.GONE;
        } else {
            zeroAvaVisibility = View.VISIBLE;
        }
        // Each write uses the same mask that selected its value, so a view is touched only when
        // one of its inputs or bits 19 to 20 changed.
        if ((dirtyFlags & 0x180008L) != 0L) {
            this.availableLayer.setVisibility(availableVisibility);
            this.disableImage.setVisibility(unavailableVisibility);
            this.reduceTagTextView.setVisibility(availableVisibility);
        }
        if ((dirtyFlags & 0x180400L) != 0L) {
            // Loads imageUrl into disableImage through ImageBindingAdapter.loadImage, passing
            // null, zero or false for all the other arguments. It runs only when slot 10 or bits
            // 19 to 20 are set.
            ImageBindingAdapter.loadImage(this.disableImage, imageUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            TextViewBindingAdapter.setText(this.pointsTextView, points);
        }
        if ((dirtyFlags & 0x180000L) != 0L) {
            this.mboundView0.setOnClickListener(onClickListener);
            // separatorView and zeroAvaTextView share one value: both are VISIBLE when the redeem
            // item is disabled and GONE otherwise.
            this.separatorView.setVisibility(disableVisibility);
            this.zeroAvaTextView.setVisibility(disableVisibility);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            // Values handed to the included bindings may be null. Each one only sets its own
            // variable and schedules its own pass.
            this.disableTagBinding.setDisabled(disabled);
        }
        if ((0x190000L & dirtyFlags) != 0L) {
            this.reduceTagBinding.setIcon(reduceTagIcon);
        }
        if ((0x180080L & dirtyFlags) != 0L) {
            this.reduceTagBinding.setText(reduceText);
        }
        if ((0x181000L & dirtyFlags) != 0L) {
            this.reduceTagBinding.setVisible(reduceTagVisible);
        }
        if ((0x188000L & dirtyFlags) != 0L) {
            this.availableRiceBinding.setLabel(riceDollarsLabel);
        }
        if ((0x180020L & dirtyFlags) != 0L) {
            this.availableRiceBinding.setAmount(availableRiceDollars);
        }
        if ((dirtyFlags & 0x180001L) != 0L) {
            this.availableRiceBinding.setEnabled(riceDollarsEnabled);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // Alpha is applied only when the build SDK reported by getBuildSdkInt() is 11 or higher.
        if ((0x184000L & dirtyFlags) != 0L && getBuildSdkInt() >= 11) {
            this.tagContainer.setAlpha(alpha);
        }
        if ((0x182000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.selectedAmountTextView, selectedAmount);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            this.selectedLayer.setVisibility(selectedLayerVisibility);
            this.reduceTagContainer.setVisibility(reduceTagContainerVisibility);
        }
        if ((0x180100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.redeemEditText, redeemInput);
        }
        if ((0x180010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.reduceTagTextView, reduceTagText);
        }
        if ((0x1c0000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
        }
        if ((dirtyFlags & 0x180802L) != 0L) {
            this.zeroAvaLayer.setVisibility(zeroAvaVisibility);
        }
        // The included bindings run last, after this pass has pushed their inputs, so they show
        // the new values in the same frame.
        executeBindingsOn(this.disableTagBinding);
        executeBindingsOn(this.reduceTagBinding);
        executeBindingsOn(this.availableRiceBinding);
    }
}
