/*
 * Binds a CheckoutORRewardsItemViewModel onto the checkout and rewards card. Ten LiveData values,
 * along with the model's listeners, icon and text color, drive visibility, text, adapters, alpha
 * and click handling, and title, subtitle and container color go to the included
 * MembershipAvailableRiceDollarsTagBinding. All of these share the dirtyFlags bit set:
 * setViewModel, invalidateAll and the onChange handlers set bits under the object lock, and
 * executeBindings takes and clears them in one synchronized step. It then re-reads and re-applies
 * only the groups whose masks match. Reading a LiveData also registers it under its local field
 * id, which is how its later changes reach onFieldChange.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.lihang.ShadowLayout;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutORRewardsItemViewModel;

public class ItemCheckoutOrRewardsBindingImpl
        extends ItemCheckoutOrRewardsBinding {

    /**
     * Says that the view at binding index 8 (promoFrame) includes the membership rice dollars tag
     * layout, whose binding is placed at index 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by tag, mapped to binding indices 15 to 20.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ShadowLayout rewardCard;
    @NonNull
    private final TextView riceDollarsHeader;
    @NonNull
    private final View secondaryButton;
    @NonNull
    private final View primaryButton;
    @NonNull
    private final FrameLayout promoFrame;
    @NonNull
    private final MembershipAvailableRiceDollarsTagBinding membershipRiceDollarsTagBinding;
    /**
     * Bits 0x1 to 0x200 stand for LiveData local fields 0 to 9 in onFieldChange order, 0x400 for a
     * new view model and 0x800 for invalidateAll. The -1 start value is overwritten when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // The 21 slots match the count given to mapBindings; slot 8 is the only one with an
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(8,
                new String[]{"membership_available_rice_dollars_tag"},
                new int[]{14},
                new int[]{com.norvitix.android.R.layout.membership_available_rice_dollars_tag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.reward_container, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.buttonHead, 16);
        sViewsWithIds.put(com.lihang.R.id.icon, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_separator, 18);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_points_group, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.membership_points_label, 20);
    }

    /**
     * mapBindings walks root and fills a 21-slot array that the private constructor unpacks by
     * index.
     */
    public ItemCheckoutOrRewardsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutOrRewardsBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // 10 is the local field count, matching the ids 0 to 9 that onFieldChange handles.
        super(bindingComponent, root, 10, (RecyclerView) bindings[4], (ConstraintLayout) bindings[16], (ImageView) bindings[17]
                , (RecyclerView) bindings[12], (ConstraintLayout) bindings[6], (TextView) bindings[9]
                , (ImageView) bindings[10], (ConstraintLayout) bindings[7], (ChipGroup) bindings[19]
                , (TextView) bindings[20], (View) bindings[18], (ConstraintLayout) bindings[15], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[11]);
        // Clears the tag each bound view carried from the layout; setRootTag then links the root
        // view to this binding.
        this.rewardsRecyclerView.setTag(null);
        this.benefitsRecyclerView.setTag(null);
        this.membershipContainer.setTag(null);
        this.rewardCard = (ShadowLayout) bindings[0];
        this.rewardCard.setTag(null);
        this.riceDollarsHeader = (TextView) bindings[1];
        this.riceDollarsHeader.setTag(null);
        this.secondaryButton = (View) bindings[13];
        this.secondaryButton.setTag(null);
        this.primaryButton = (View) bindings[5];
        this.primaryButton.setTag(null);
        this.promoFrame = (FrameLayout) bindings[8];
        this.promoFrame.setTag(null);
        this.membershipRiceDollarsTagBinding = (MembershipAvailableRiceDollarsTagBinding) bindings[14];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.membershipRiceDollarsTagBinding);
        this.promoContainer.setTag(null);
        this.promoContainerIcon.setTag(null);
        this.rewardButton.setTag(null);
        this.riceDollarsLabel.setTag(null);
        this.riceDollarsIcon.setTag(null);
        this.rewardIcon.setTag(null);
        setRootTag(root);
        // Marks every group dirty so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. 0x800 is in every mask tested in executeBindings, so
            // this one bit forces every group. The included binding is invalidated too, since its
            // values are forwarded from here.
            dirtyFlags = 0x800L;
        }
        membershipRiceDollarsTagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the included one has work queued; the lock covers only the read
        // of dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (membershipRiceDollarsTagBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 359 is accepted, the same id setViewModel notifies; any other id returns false
        // and leaves the model as it was.
        if (359 == variableId) {
            setViewModel((CheckoutORRewardsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckoutORRewardsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is in every mask, so a new model makes the next pass re-read all of its values
            // and register each local field id against the new model's LiveData.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        membershipRiceDollarsTagBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeContainerColor((LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeMembershipHidden((LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeBenefitsAdapter((MutableLiveData<RecyclerView.Adapter<?>>) object, fieldId);
            case 3:
                return onChangeRiceDollarsApplied((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 5:
                return onChangePromoVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 7:
                return onChangeRewardsAdapter((MutableLiveData<RecyclerView.Adapter<?>>) object, fieldId);
            case 8:
                return onChangeMembershipRewardEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeRewardDisabled((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the ten handlers follows this pattern. A fieldId of 0 sets that field's bit, which
     * is 0x1 here and doubles per id up to 0x200, and returns true. Any other fieldId is ignored.
     */
    private boolean onChangeContainerColor(LiveData<java.lang.Boolean> ContainerColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMembershipHidden(LiveData<java.lang.Boolean> MembershipHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBenefitsAdapter(MutableLiveData<RecyclerView.Adapter<?>> BenefitsAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRiceDollarsApplied(MutableLiveData<java.lang.Boolean> RiceDollarsApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromoVisible(LiveData<java.lang.Boolean> PromoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardsAdapter(MutableLiveData<RecyclerView.Adapter<?>> RewardsAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMembershipRewardEnabled(MutableLiveData<java.lang.Boolean> MembershipRewardEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x200 takes part only in mask 0xe00, which controls secondaryButton enabling and
     * rewardButton alpha.
     */
    private boolean onChangeRewardDisabled(LiveData<java.lang.Boolean> RewardDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a change that arrives while views
        // update sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every group in this pass works from the same model even if setViewModel
        // runs meanwhile.
        CheckoutORRewardsItemViewModel viewModel = this.viewModel;
        int viewModelMembershipHiddenViewGONEViewVISIBLE = 0;
        String viewModelRiceDollarsAppliedChangeUsePromoCode = null;
        int viewModelRiceDollarsAppliedViewGONEViewVISIBLE = 0;
        boolean viewModelRewardDisabledNot = false;
        java.lang.Boolean viewModelContainerColorGetValue = null;
        String viewModelSubtitleGetValue = null;
        int viewModelPromoVisibleViewVISIBLEViewGONE = 0;
        int viewModelMembershipRewardEnabledViewVISIBLEViewGONE = 0;
        float viewModelRewardDisabled05F10F = 0.0F;
        RecyclerView.Adapter<?> viewModelRewardsAdapterGetValue = null;
        String viewModelTitleGetValue = null;
        int viewModelMembershipRewardEnabledViewGONEViewVISIBLE = 0;
        int viewModelRiceDollarsAppliedViewVISIBLEViewGONE = 0;
        int viewModelPromoVisibleViewGONEViewVISIBLE = 0;
        RecyclerView.Adapter<?> viewModelBenefitsAdapterGetValue = null;
        View.OnClickListener viewModelSecondaryClickListener = null;
        String viewModelMembershipRewardEnabledChangeUseReward = null;
        View.OnClickListener viewModelPrimaryClickListener = null;
        int viewModelTextColor = 0;
        int viewModelIconResId = 0;
        // 0xfff is the union of all source bits, so no value is read when none is set.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each group's mask is its own bit plus 0x400 and 0x800; for example 0xc01 = 0x800 |
            // 0x400 | 0x1 for containerColor.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<java.lang.Boolean> containerColor = null;
                if (viewModel != null) {
                    // read viewModel.containerColor
                    containerColor = viewModel.getContainerColor();
                }
                // Registering even a null LiveData replaces whatever was observed under local
                // field 0, so a previous model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, containerColor);
                if (containerColor != null) {
                    // read viewModel.containerColor.getValue()
                    viewModelContainerColorGetValue = containerColor.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<java.lang.Boolean> membershipHidden = null;
                if (viewModel != null) {
                    // read viewModel.membershipHidden
                    membershipHidden = viewModel.isMembershipHidden();
                }
                updateLiveDataRegistration(1, membershipHidden);
                // safeUnbox turns a null LiveData or a null value into false, so the membership
                // container stays VISIBLE until the value is true.
                boolean membershipHiddenValue = ViewDataBinding.safeUnbox(
                        membershipHidden != null ? membershipHidden.getValue() : null);
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (membershipHiddenValue) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                viewModelMembershipHiddenViewGONEViewVISIBLE = membershipHiddenValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                // These four are plain getters, not LiveData, so they refresh only on a new model
                // or invalidateAll (mask 0xc00).
                Integer iconResId = null;
                if (viewModel != null) {
                    // read viewModel.iconResId
                    iconResId = viewModel.getIconResId();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.secondaryClickListener
                    viewModelSecondaryClickListener = viewModel.getSecondaryClickListener();
                    // read viewModel.primaryClickListener
                    viewModelPrimaryClickListener = viewModel.getPrimaryClickListener();
                }
                // A null iconResId becomes 0, which is then passed to setSrcResource for both
                // icons.
                viewModelIconResId = ViewDataBinding.safeUnbox(iconResId);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                MutableLiveData<RecyclerView.Adapter<?>> benefitsAdapter = null;
                if (viewModel != null) {
                    // read viewModel.benefitsAdapter
                    benefitsAdapter = viewModel.getBenefitsAdapter();
                }
                updateLiveDataRegistration(2, benefitsAdapter);
                if (benefitsAdapter != null) {
                    // read benefitsAdapter.getValue()
                    viewModelBenefitsAdapterGetValue = benefitsAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                MutableLiveData<java.lang.Boolean> riceDollarsApplied = null;
                if (viewModel != null) {
                    // read viewModel.riceDollarsApplied
                    riceDollarsApplied = viewModel.isRiceDollarsApplied();
                }
                updateLiveDataRegistration(3, riceDollarsApplied);
                boolean riceDollarsAppliedValue = ViewDataBinding.safeUnbox(
                        riceDollarsApplied != null ? riceDollarsApplied.getValue() : null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (riceDollarsAppliedValue) {
                        dirtyFlags |= 0x88000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x44000L | 0x1000000L;
                    }
                }
                // Example: true gives rewardsRecyclerView VISIBLE, riceDollarsHeader and
                // riceDollarsIcon GONE and the label R.string.change. False reverses those
                // visibilities and uses payment_summary_use_promo_code.
                viewModelRiceDollarsAppliedViewVISIBLEViewGONE = riceDollarsAppliedValue ? View.VISIBLE : View.GONE;
                // Resources come from riceDollarsLabel, the view the chosen string is written to.
                Resources resources = this.riceDollarsLabel.getResources();
                viewModelRiceDollarsAppliedChangeUsePromoCode = riceDollarsAppliedValue
                        ? resources.getString(com.daltelor.R.string.change)
                        : resources.getString(com.daltelor.R.string.payment_summary_use_promo_code);
                viewModelRiceDollarsAppliedViewGONEViewVISIBLE = riceDollarsAppliedValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<String> subtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(4, subtitle);
                if (subtitle != null) {
                    // read subtitle.getValue()
                    viewModelSubtitleGetValue = subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<java.lang.Boolean> promoVisible = null;
                if (viewModel != null) {
                    // read viewModel.promoVisible
                    promoVisible = viewModel.isPromoVisible();
                }
                updateLiveDataRegistration(5, promoVisible);
                boolean promoVisibleValue = ViewDataBinding.safeUnbox(
                        promoVisible != null ? promoVisible.getValue() : null);
                if ((dirtyFlags & 0xc20L) != 0) {
                    if (promoVisibleValue) {
                        dirtyFlags |= 0x800000L | 0x8000000L;
                    } else {
                        dirtyFlags |= 0x400000L | 0x4000000L;
                    }
                }
                // promoFrame and rewardIcon always get opposite visibilities, so exactly one of
                // them is shown.
                viewModelPromoVisibleViewVISIBLEViewGONE = promoVisibleValue ? View.VISIBLE : View.GONE;
                viewModelPromoVisibleViewGONEViewVISIBLE = promoVisibleValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<String> title = null;
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                updateLiveDataRegistration(6, title);
                if (title != null) {
                    // read title.getValue()
                    viewModelTitleGetValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                MutableLiveData<RecyclerView.Adapter<?>> rewardsAdapter = null;
                if (viewModel != null) {
                    // read viewModel.rewardsAdapter
                    rewardsAdapter = viewModel.getRewardsAdapter();
                }
                updateLiveDataRegistration(7, rewardsAdapter);
                if (rewardsAdapter != null) {
                    // read rewardsAdapter.getValue()
                    viewModelRewardsAdapterGetValue = rewardsAdapter.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                MutableLiveData<java.lang.Boolean> membershipRewardEnabled = null;
                if (viewModel != null) {
                    // read viewModel.membershipRewardEnabled
                    membershipRewardEnabled = viewModel.isMembershipRewardEnabled();
                }
                updateLiveDataRegistration(8, membershipRewardEnabled);
                boolean membershipRewardEnabledValue = ViewDataBinding.safeUnbox(
                        membershipRewardEnabled != null ? membershipRewardEnabled.getValue() : null);
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (membershipRewardEnabledValue) {
                        dirtyFlags |= 0x22000L | 0x200000L;
                    } else {
                        dirtyFlags |= 0x11000L | 0x100000L;
                    }
                }
                // True shows benefitsRecyclerView, hides promoContainerIcon and labels
                // promoContainer with R.string.change. False hides the list, shows the icon and
                // uses payment_summary_memberreward_use_btn.
                if (membershipRewardEnabledValue) {
                    viewModelMembershipRewardEnabledChangeUseReward = this.promoContainer.getResources()
                            .getString(com.daltelor.R.string.change);
                } else {
                    viewModelMembershipRewardEnabledChangeUseReward = this.promoContainer.getResources()
                            .getString(com.daltelor.R.string.payment_summary_memberreward_use_btn);
                }
                viewModelMembershipRewardEnabledViewVISIBLEViewGONE = membershipRewardEnabledValue ? View.VISIBLE : View.GONE;
                viewModelMembershipRewardEnabledViewGONEViewVISIBLE = membershipRewardEnabledValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<java.lang.Boolean> rewardDisabled = null;
                if (viewModel != null) {
                    // read viewModel.rewardDisabled
                    rewardDisabled = viewModel.isRewardDisabled();
                }
                updateLiveDataRegistration(9, rewardDisabled);
                boolean rewardDisabledValue = ViewDataBinding.safeUnbox(
                        rewardDisabled != null ? rewardDisabled.getValue() : null);
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (rewardDisabledValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: true gives alpha 0.5 and passes false to setViewEnabled; false or null
                // gives alpha 1.0 and passes true.
                viewModelRewardDisabled05F10F = rewardDisabledValue ? 0.5F : 1.0F;
                viewModelRewardDisabledNot = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!rewardDisabledValue));
            }
        }
        // Apply phase: each test reuses the mask that computed its values above, so a view is
        // touched only when its source bit, a new model or invalidateAll is set.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.rewardsRecyclerView.setVisibility(viewModelRiceDollarsAppliedViewVISIBLEViewGONE);
            this.riceDollarsHeader.setVisibility(viewModelRiceDollarsAppliedViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.riceDollarsLabel, viewModelRiceDollarsAppliedChangeUsePromoCode);
            this.riceDollarsIcon.setVisibility(viewModelRiceDollarsAppliedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The adapter is set as read, so null when there is no model or the LiveData holds no
            // value.
            this.rewardsRecyclerView.setAdapter(viewModelRewardsAdapterGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.benefitsRecyclerView.setVisibility(viewModelMembershipRewardEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.promoContainer, viewModelMembershipRewardEnabledChangeUseReward);
            this.promoContainerIcon.setVisibility(viewModelMembershipRewardEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.benefitsRecyclerView.setAdapter(viewModelBenefitsAdapterGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.membershipContainer.setVisibility(viewModelMembershipHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            BindingAdapters.setViewEnabled(this.secondaryButton, viewModelRewardDisabledNot);
            // View.setAlpha exists from API level 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.rewardButton.setAlpha(viewModelRewardDisabled05F10F);
            }
        }
        // Listeners, text color and icon change only with the model, so both label and icon pairs
        // share mask 0xc00.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.secondaryButton.setOnClickListener(viewModelSecondaryClickListener);
            this.primaryButton.setOnClickListener(viewModelPrimaryClickListener);
            this.promoContainer.setTextColor(viewModelTextColor);
            ImageBindingAdapter.setSrcResource(this.promoContainerIcon, viewModelIconResId);
            this.riceDollarsLabel.setTextColor(viewModelTextColor);
            ImageBindingAdapter.setSrcResource(this.riceDollarsIcon, viewModelIconResId);
        }
        if ((0xc20L & dirtyFlags) != 0) {
            this.promoFrame.setVisibility(viewModelPromoVisibleViewVISIBLEViewGONE);
            this.rewardIcon.setVisibility(viewModelPromoVisibleViewGONEViewVISIBLE);
        }
        if ((0xc40L & dirtyFlags) != 0) {
            // Title, subtitle and container color are pushed into the included binding, which
            // applies them in its own pass.
            this.membershipRiceDollarsTagBinding.setTitle(viewModelTitleGetValue);
        }
        if ((0xc10L & dirtyFlags) != 0) {
            this.membershipRiceDollarsTagBinding.setSubtitle(viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.membershipRiceDollarsTagBinding.setContainerColor(viewModelContainerColorGetValue);
        }
        // Runs the child's pending bindings now, so its views update in the same pass as this
        // binding's.
        executeBindingsOn(this.membershipRiceDollarsTagBinding);
    }
}
