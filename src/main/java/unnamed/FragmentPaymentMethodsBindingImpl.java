/*
 * Keeps the checkout payment-methods screen in step with a PaymentMethodsViewModel by observing
 * fourteen of its LiveData values and marking each change as a bit in one long. setViewModel and
 * invalidateAll add a model or full-refresh bit and request a rebind. executeBindings takes and
 * clears those bits under the object lock, reads only the affected LiveData values, works out
 * visibility, enabled state, text and padding, writes them to the views, and then runs the four
 * included layouts' bindings. Compound conditions are evaluated lazily, and extra high bits record
 * which operand path was taken.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.BillingModel;
import com.norvitix.android.network.models.LoyaltyPointEarn;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.NorviTixToolBar;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

import java.util.List;

/**
 * Built through the public constructor, where mapBindings finds all 47 views before the private
 * constructor wires them to the parent's fields.
 */
public class FragmentPaymentMethodsBindingImpl extends FragmentPaymentMethodsBinding {

    /**
     * There are 47 slots: slots 15 to 18 hold the included layouts' bindings, slots 19 to 46 come
     * from sViewsWithIds, and the rest are views tagged in the layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(47);
    /**
     * Maps resource ids to slots 19 to 46 for views that take no binding expression but are still
     * exposed as fields of the parent class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The included layouts keep their own binding objects; this binding passes the view model, the
     * lifecycle owner, invalidation and execution on to them.
     */
    private final AmlContainerBinding mboundView18;
    /**
     * Shows the promo code text.
     */
    private final TextView mboundView5;
    private final PaymentMethodsPopupContainerBinding mboundView16;
    /**
     * The progress bar whose visibility follows the combined loading condition.
     */
    private final ProgressBar mboundView8;
    private final CheckoutTipsLayoutBinding mboundView17;
    /**
     * Only its top padding is bound, and it switches together with the promotion label row.
     */
    private final LinearLayout mboundView11;
    private final RelativeLayout mboundView0;
    private final ToolbarAmlSwitchBinding mboundView15;
    // Dirty bits: one per observed LiveData (0-13), the view model (0x4000) and the initial bind (0x8000).
    private long mDirtyFlags;
    /**
     * The frame whose visibility follows the toolbar toggle flag.
     */
    private final FrameLayout mboundView1;

    static {
        // Each call registers one include: the view in the first slot (1, 3, 4 or 9) hosts the
        // named layout, whose binding is stored in the slot given (15 to 18).
        sIncludes.setIncludes(1, new String[]{"toolbar_aml_switch"}, new int[]{15},
                new int[]{com.norvitix.android.R.layout.toolbar_aml_switch});
        sIncludes.setIncludes(3, new String[]{"payment_methods_popup_container"}, new int[]{16},
                new int[]{com.norvitix.android.R.layout.payment_methods_popup_container});
        sIncludes.setIncludes(4, new String[]{"checkout_tips_layout"}, new int[]{17},
                new int[]{com.norvitix.android.R.layout.checkout_tips_layout});
        sIncludes.setIncludes(9, new String[]{"aml_container"}, new int[]{18},
                new int[]{com.norvitix.android.R.layout.aml_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.toolBarContainer, 19);
        sViewsWithIds.put(com.norvitix.android.R.id.mToolbar, 20);
        sViewsWithIds.put(com.norvitix.android.R.id.scroll_view_payment_methods, 21);
        sViewsWithIds.put(com.norvitix.android.R.id.container_layout, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.banner_layout, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.view_pager_banners, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.indicator, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.billing_price_layout, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.add_promocode_label, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.add_promocode_btn, 28);
        sViewsWithIds.put(com.norvitix.android.R.id.promo_code_info_layout, 29);
        sViewsWithIds.put(com.norvitix.android.R.id.left_bg, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.promo_code_status, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.promo_code_title, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.expiry_date, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.right_bg, 34);
        sViewsWithIds.put(com.norvitix.android.R.id.payment_method_separate, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.billDetailList, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.dimView, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.dimView2, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.pay_layout, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.shadow, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.priceLayoutContainer, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.original_price, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.billing_price, 43);
        sViewsWithIds.put(com.norvitix.android.R.id.promocode_hint, 44);
        sViewsWithIds.put(com.norvitix.android.R.id.point, 45);
        sViewsWithIds.put(com.norvitix.android.R.id.constraint_layout_reward_title_and_btn_pay, 46);
    }

    /**
     * mapBindings walks the view tree once and fills an array of 47 slots from the layout tags,
     * the includes and the id table; the private constructor then picks views from that array by
     * index.
     */
    public FragmentPaymentMethodsBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view,
                mapBindings(component, view, 47, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange method follows one pattern: field id 0 means the observed value itself
     * changed, so its bit is set under the lock and true is returned to ask for a rebind, while
     * any other id is ignored. Here bit 0x80 belongs to getPromotionLabel, which is registered as
     * local field 7.
     */
    private boolean onChangeViewModelBuilder(final LiveData<SpannableStringBuilder> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x8 comes from local field 3 (getShowPromotionLabel) and reruns the label visibility and
     * padding work guarded by mask 0xc088.
     */
    private boolean onChangeViewModelCashVoucher(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x2000 comes from field 13 (getPromotionClickListener); it only reassigns the label's
     * click listener.
     */
    private boolean onChangeViewModelClick(
            final MutableLiveData<android.view.View.OnClickListener> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x800 comes from field 11 (getLoadingState) and is part of both loading masks, 0xc940
     * and 0xd940.
     */
    private boolean onChangeViewModelContainer(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x1000 comes from field 12 (getCheckoutButtonEnabled) and appears only in mask 0xd940,
     * so it re-evaluates the confirm button and footerDivider without touching the progress bar.
     */
    private boolean onChangeViewModelDeletable(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x400 comes from field 10 (getAmlToggleEnabled) and affects only the visibility of the
     * toolbar switch frame.
     */
    private boolean onChangeViewModelDiscount(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x40 comes from field 6 (getPaymentListLoading) and belongs to both loading masks.
     */
    private boolean onChangeViewModelEnabled(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x10 comes from field 4 (getLoyaltyPointEarn) and decides whether bannerContainer is
     * shown.
     */
    private boolean onChangeViewModelLoyalty(
            final MutableLiveData<com.norvitix.android.network.models.LoyaltyPointEarn> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x200 comes from field 9 (getPopupEnabled) and shares mask 0xc201 with the option list,
     * because the sheet depends on both.
     */
    private boolean onChangeViewModelPayment(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x1 comes from field 0 (getLoyaltyPointEarnOptions); the list is read again only while
     * the popup flag is true.
     */
    private boolean onChangeViewModelPeriods(
            final MutableLiveData<java.util.List<com.norvitix.android.ui.activity.emenu.fragment.PaymentMethodsViewModel.LoyaltyPointEarnOption>> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x2 comes from field 1 (getPromoCode) and rewrites only mboundView5's text.
     */
    private boolean onChangeViewModelPromoText(
            final MutableLiveData<java.lang.String> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x20 comes from field 5 (getResponse) and re-reads the billing forfeit flag that drives
     * totalText.
     */
    private boolean onChangeViewModelReward(
            final MutableLiveData<com.norvitix.android.network.models.RewardListRewardResponse> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x4 comes from field 2 (getCheckoutButtonText) and rewrites the confirm button's label.
     */
    private boolean onChangeViewModelSubtitle(
            final MutableLiveData<java.lang.String> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Bit 0x100 comes from field 8 (getPreviewLoading) and re-evaluates the loading and enable
     * state.
     */
    private boolean onChangeViewModelWithPromo(
            final MutableLiveData<java.lang.Boolean> data,
            final int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * First phase: for each set cause bit, read the matching LiveData and record how its boolean
     * turned out as a high marker bit. Second phase: use those markers to read further LiveData
     * only when earlier operands leave a condition open. Last: write each view whose mask
     * intersects the bits and run the included bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing inside one synchronized block means a change that arrives mid-pass
        // is not lost: its bit stays in mDirtyFlags and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model; a null model makes every value
        // below null or false, which hides the conditional views.
        PaymentMethodsViewModel viewModel = this.viewModel;
        boolean processing;
        long processingFlag;
        boolean initializing;
        View.OnClickListener clickListener;
        int toolbarSwitchVisibility;
        boolean showPaymentMethods;
        java.lang.Boolean processingValue;
        MutableLiveData<java.lang.Boolean> processingData;
        int loyaltyVisibility;
        boolean showPromoMessage;
        boolean notInitializing;
        String subtitle;
        String promoText;
        SpannableStringBuilder promoMessage;
        LiveData<SpannableStringBuilder> promoMessageData;
        int forfeitVisibility;
        // Every mask below includes 0xc000, so a new model or a full refresh re-reads every value;
        // with no cause bit set, the else branch gives each value its default.
        if ((0xffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc002L) != 0L) {
                MutableLiveData<String> promoTextData;
                if (viewModel != null) {
                    promoTextData = viewModel.getPromoCode();
                } else {
                    promoTextData = null;
                }
                // updateLiveDataRegistration points local field 1's observer at this LiveData and
                // drops the previous one when the model or its LiveData changed; a null argument
                // only unregisters.
                updateLiveDataRegistration(1, promoTextData);
                if (promoTextData != null) {
                    promoText = promoTextData.getValue();
                } else {
                    promoText = null;
                }
            } else {
                promoText = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                MutableLiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getCheckoutButtonText();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // showPromoMessage is the first operand of the label row condition; if it is true,
            // marker 0x2000000000 allows the promotion label to be checked for null further down.
            long showPromoMessageDirty = dirtyFlags & 0xc088L;
            if (showPromoMessageDirty != 0L) {
                MutableLiveData<java.lang.Boolean> showPromoMessageData;
                if (viewModel != null) {
                    showPromoMessageData = viewModel.getShowPromotionLabel();
                } else {
                    showPromoMessageData = null;
                }
                updateLiveDataRegistration(3, showPromoMessageData);
                showPromoMessage = ViewDataBinding.safeUnbox(
                        showPromoMessageData != null ? showPromoMessageData.getValue() : null);
                if (showPromoMessageDirty != 0L) {
                    if (showPromoMessage) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                showPromoMessage = false;
            }
            long loyaltyDirty = dirtyFlags & 0xc010L;
            if (loyaltyDirty != 0L) {
                MutableLiveData<LoyaltyPointEarn> loyaltyData;
                if (viewModel != null) {
                    loyaltyData = viewModel.getLoyaltyPointEarn();
                } else {
                    loyaltyData = null;
                }
                updateLiveDataRegistration(4, loyaltyData);
                int hasLoyalty;
                // Only presence matters here: any non-null LoyaltyPointEarn makes bannerContainer
                // VISIBLE, and null makes it GONE.
                if ((loyaltyData != null ? loyaltyData.getValue() : null) != null) {
                    hasLoyalty = 1;
                } else {
                    hasLoyalty = 0;
                }
                if (loyaltyDirty != 0L) {
                    dirtyFlags |= hasLoyalty != 0 ? 549755813888L : 274877906944L;
                }
                if (hasLoyalty == 0) {
                    loyaltyVisibility = View.GONE;
                } else {
                    loyaltyVisibility = View.VISIBLE;
                }
            } else {
                loyaltyVisibility = View.VISIBLE;
            }
            long rewardDirty = dirtyFlags & 0xc020L;
            if (rewardDirty != 0L) {
                MutableLiveData<RewardListRewardResponse> rewardData;
                if (viewModel != null) {
                    rewardData = viewModel.getResponse();
                } else {
                    rewardData = null;
                }
                updateLiveDataRegistration(5, rewardData);
                RewardListRewardResponse reward;
                if (rewardData != null) {
                    reward = rewardData.getValue();
                } else {
                    reward = null;
                }
                BillingModel billing;
                if (reward != null) {
                    billing = reward.getBilling();
                } else {
                    billing = null;
                }
                int forfeitCashVoucher;
                // safeUnbox turns a null Boolean into false, so a missing response, a missing
                // billing model or a null flag each hide totalText with GONE.
                if (ViewDataBinding.safeUnbox(billing != null ? billing.isForfeitCashVoucher() : null)) {
                    forfeitCashVoucher = 1;
                } else {
                    forfeitCashVoucher = 0;
                }
                if (rewardDirty != 0L) {
                    dirtyFlags |= forfeitCashVoucher != 0 ? 33554432L : 16777216L;
                }
                if (forfeitCashVoucher == 0) {
                    forfeitVisibility = View.GONE;
                } else {
                    forfeitVisibility = View.VISIBLE;
                }
            } else {
                forfeitVisibility = View.VISIBLE;
            }
            // Mask 0xc940 gathers payment-list loading (0x40), preview loading (0x100) and loading
            // state (0x800); a change in any of them re-reads the payment-list flag.
            long processingDirty = dirtyFlags & 0xc940L;
            if (processingDirty != 0L) {
                if (viewModel != null) {
                    processingData = viewModel.getPaymentListLoading();
                } else {
                    processingData = null;
                }
                updateLiveDataRegistration(6, processingData);
                if (processingData != null) {
                    processingValue = processingData.getValue();
                } else {
                    processingValue = null;
                }
                processing = ViewDataBinding.safeUnbox(processingValue);
                if (processingDirty != 0L) {
                    // processingFlag holds 0x80000, the marker that is OR'd in later when the
                    // payment list turns out to be loading; 0x40000 marks the case where it is
                    // not.
                    if (processing) {
                        processingFlag = 524288L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        processingFlag = 524288L;
                        dirtyFlags |= 0x40000L;
                    }
                } else {
                    processingFlag = 524288L;
                }
            } else {
                processingFlag = 524288L;
                processingData = null;
                processingValue = null;
                processing = false;
            }
            // The label value is kept so the null check and the text dispatch further down can
            // reuse it without reading it again.
            if ((dirtyFlags & 0xc080L) != 0L) {
                if (viewModel != null) {
                    promoMessageData = viewModel.getPromotionLabel();
                } else {
                    promoMessageData = null;
                }
                updateLiveDataRegistration(7, promoMessageData);
                promoMessage = promoMessageData != null ? promoMessageData.getValue() : null;
            } else {
                promoMessageData = null;
                promoMessage = null;
            }
            // Mask 0xd940 adds the checkout-enabled bit 0x1000, because the confirm button's
            // enabled state also depends on preview loading.
            long initializingDirty = dirtyFlags & 0xd940L;
            if (initializingDirty != 0L) {
                MutableLiveData<java.lang.Boolean> initializingData;
                if (viewModel != null) {
                    initializingData = viewModel.getPreviewLoading();
                } else {
                    initializingData = null;
                }
                updateLiveDataRegistration(8, initializingData);
                initializing = ViewDataBinding.safeUnbox(
                        initializingData != null ? initializingData.getValue() : null);
                notInitializing = !initializing;
                if (initializingDirty != 0L) {
                    // When the preview is not loading, marker 0x8000000 lets the payment-list flag
                    // be consulted for idle; when it is loading, idle is already false and that
                    // read is skipped.
                    if (notInitializing) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                initializing = false;
                notInitializing = false;
            }
            // The payment sheet needs the popup flag and a non-empty option list; only a true flag
            // sets marker 0x80000000000, which permits reading the list.
            long paymentDirty = dirtyFlags & 0xc201L;
            if (paymentDirty != 0L) {
                MutableLiveData<java.lang.Boolean> showPaymentMethodsData;
                if (viewModel != null) {
                    showPaymentMethodsData = viewModel.getPopupEnabled();
                } else {
                    showPaymentMethodsData = null;
                }
                updateLiveDataRegistration(9, showPaymentMethodsData);
                showPaymentMethods = ViewDataBinding.safeUnbox(
                        showPaymentMethodsData != null ? showPaymentMethodsData.getValue() : null);
                if (paymentDirty != 0L) {
                    if (showPaymentMethods) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            } else {
                showPaymentMethods = false;
            }
            long toolbarSwitchDirty = dirtyFlags & 0xc400L;
            if (toolbarSwitchDirty != 0L) {
                MutableLiveData<java.lang.Boolean> toolbarSwitchData;
                if (viewModel != null) {
                    toolbarSwitchData = viewModel.getAmlToggleEnabled();
                } else {
                    toolbarSwitchData = null;
                }
                updateLiveDataRegistration(10, toolbarSwitchData);
                boolean showToolbarSwitch = ViewDataBinding.safeUnbox(
                        toolbarSwitchData != null ? toolbarSwitchData.getValue() : null);
                if (toolbarSwitchDirty != 0L) {
                    dirtyFlags |= showToolbarSwitch ? 2199023255552L : 1099511627776L;
                }
                // A false or missing toggle hides the toolbar switch frame with GONE.
                if (!showToolbarSwitch) {
                    toolbarSwitchVisibility = View.GONE;
                } else {
                    toolbarSwitchVisibility = View.VISIBLE;
                }
            } else {
                toolbarSwitchVisibility = View.VISIBLE;
            }
            // Mask 0xe000 is the click-listener bit plus the model and refresh bits.
            if ((0xe000L & dirtyFlags) != 0L) {
                MutableLiveData<View.OnClickListener> clickListenerData;
                if (viewModel != null) {
                    clickListenerData = viewModel.getPromotionClickListener();
                } else {
                    clickListenerData = null;
                }
                updateLiveDataRegistration(13, clickListenerData);
                if (clickListenerData != null) {
                    clickListener = clickListenerData.getValue();
                } else {
                    clickListener = null;
                }
            } else {
                clickListener = null;
            }
        } else {
            // With no cause bit set, every value takes its default; all view writes are guarded by
            // masks of the low bits, so none of them fire.
            processingFlag = 524288L;
            clickListener = null;
            promoText = null;
            subtitle = null;
            promoMessageData = null;
            promoMessage = null;
            processingData = null;
            processingValue = null;
            showPaymentMethods = false;
            toolbarSwitchVisibility = View.VISIBLE;
            notInitializing = false;
            showPromoMessage = false;
            forfeitVisibility = View.VISIBLE;
            loyaltyVisibility = View.VISIBLE;
            processing = false;
            initializing = false;
        }
        int hasPaymentMethods;
        // Reached only when the popup flag is true. Example: three options give 1 and
        // sheetContainer becomes VISIBLE; an empty or null list gives 0 and it stays GONE.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            MutableLiveData<List<PaymentMethodsViewModel.LoyaltyPointEarnOption>> itemsData;
            if (viewModel != null) {
                itemsData = viewModel.getLoyaltyPointEarnOptions();
            } else {
                itemsData = null;
            }
            updateLiveDataRegistration(0, itemsData);
            List<PaymentMethodsViewModel.LoyaltyPointEarnOption> items;
            if (itemsData != null) {
                items = itemsData.getValue();
            } else {
                items = null;
            }
            if (items != null && items.size() > 0) {
                hasPaymentMethods = 1;
            } else {
                hasPaymentMethods = 0;
            }
        } else {
            hasPaymentMethods = 0;
        }
        boolean idle;
        // Computes the second half of idle = !previewLoading && !paymentListLoading;
        // re-registering field 6 with the same LiveData keeps its observer, and a null LiveData
        // falls back to the value read earlier.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (viewModel != null) {
                processingData = viewModel.getPaymentListLoading();
            }
            updateLiveDataRegistration(6, processingData);
            processing = ViewDataBinding.safeUnbox(processingData != null ? processingData.getValue() : processingValue);
            if ((dirtyFlags & 0xc940L) != 0L) {
                dirtyFlags |= !processing ? 262144L : processingFlag;
            }
            idle = !processing;
        } else {
            idle = false;
        }
        int hasPromoMessage;
        // Second operand of showPromoMessage && promotionLabel != null; it runs only when the flag
        // was true, so a label that is present but switched off is never read here.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (viewModel != null) {
                promoMessageData = viewModel.getPromotionLabel();
            }
            updateLiveDataRegistration(7, promoMessageData);
            if (promoMessageData != null) {
                promoMessage = promoMessageData.getValue();
            }
            if (promoMessage != null) {
                hasPromoMessage = 1;
            } else {
                hasPromoMessage = 0;
            }
        } else {
            hasPromoMessage = 0;
        }
        long initializingDirty = dirtyFlags & 0xd940L;
        if (initializingDirty != 0L) {
            // A loading preview forces idle to false whatever the payment list says. Example:
            // preview false and list false give idle true and marker 0x200000; preview true gives
            // false and marker 0x100000.
            if (!notInitializing) {
                idle = false;
            }
            if (initializingDirty != 0L) {
                dirtyFlags |= idle ? 2097152L : 1048576L;
            }
        } else {
            idle = false;
        }
        long showPromoMessageDirty = dirtyFlags & 0xc088L;
        float paddingTop;
        int promoMessageVisibility;
        // The label row is visible only when its flag is true and the label is non-null, and the
        // same result picks mboundView11's top padding from one of two dimension resources.
        if (showPromoMessageDirty != 0L) {
            if (!showPromoMessage) {
                hasPromoMessage = 0;
            }
            if (showPromoMessageDirty != 0L) {
                long visibilityFlags;
                long paddingFlags;
                if (hasPromoMessage != 0) {
                    visibilityFlags = dirtyFlags | 0x20000000L;
                    paddingFlags = 34359738368L;
                } else {
                    visibilityFlags = dirtyFlags | 0x10000000L;
                    paddingFlags = 17179869184L;
                }
                dirtyFlags = visibilityFlags | paddingFlags;
            }
            // getDimension returns a pixel value as a float, which setPaddingTop applies directly.
            paddingTop = this.mboundView11.getResources()
                    .getDimension(hasPromoMessage != 0 ? com.norvitix.android.R.dimen.image_corner_8dp
                    : com.talnenor.ui.R.dimen.design_bottom_navigation_margin);
            if (hasPromoMessage == 0) {
                promoMessageVisibility = View.GONE;
            } else {
                promoMessageVisibility = View.VISIBLE;
            }
        } else {
            paddingTop = 0.0F;
            promoMessageVisibility = View.VISIBLE;
        }
        long paymentDirty = dirtyFlags & 0xc201L;
        int paymentMethodsVisibility;
        if (paymentDirty != 0L) {
            // A false popup flag overrides any list contents, so the sheet ends up GONE.
            if (!showPaymentMethods) {
                hasPaymentMethods = 0;
            }
            if (paymentDirty != 0L) {
                dirtyFlags |= hasPaymentMethods != 0 ? 131072L : 65536L;
            }
            if (hasPaymentMethods == 0) {
                paymentMethodsVisibility = View.GONE;
            } else {
                paymentMethodsVisibility = View.VISIBLE;
            }
        } else {
            paymentMethodsVisibility = View.VISIBLE;
        }
        long processingDirty = dirtyFlags & 0xc940L;
        if (processingDirty != 0L) {
            // After this step initializing means previewLoading || paymentListLoading, the first
            // two operands of the overall loading condition.
            if (processing) {
                initializing = true;
            }
            if (processingDirty != 0L) {
                dirtyFlags |= initializing ? 8388608L : 4194304L;
            }
        } else {
            initializing = false;
        }
        MutableLiveData<java.lang.Boolean> containerLoadingData;
        java.lang.Boolean containerLoadingValue;
        boolean containerLoading;
        boolean notContainerLoading;
        // Reached only when idle; reads the loading state for notContainerLoading = idle &&
        // !loadingState, which gates the confirm button.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                containerLoadingData = viewModel.getLoadingState();
            } else {
                containerLoadingData = null;
            }
            updateLiveDataRegistration(11, containerLoadingData);
            if (containerLoadingData != null) {
                containerLoadingValue = containerLoadingData.getValue();
            } else {
                containerLoadingValue = null;
            }
            containerLoading = ViewDataBinding.safeUnbox(containerLoadingValue);
            notContainerLoading = !containerLoading;
        } else {
            containerLoadingData = null;
            containerLoadingValue = null;
            containerLoading = false;
            notContainerLoading = false;
        }
        long idleDirty = dirtyFlags & 0xd940L;
        if (idleDirty != 0L) {
            // If either of the other loads is running, the gate stays false and marker 0x100000000
            // is set instead of 0x200000000.
            if (!idle) {
                notContainerLoading = false;
            }
            if (idleDirty != 0L) {
                dirtyFlags |= notContainerLoading ? 8589934592L : 4294967296L;
            }
        } else {
            notContainerLoading = false;
        }
        // Reached only when neither the preview nor the payment list is loading (marker 0x400000);
        // it supplies the third operand of loading = preview || list || loadingState, and a null
        // LiveData falls back to the value read earlier.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                containerLoadingData = viewModel.getLoadingState();
            }
            updateLiveDataRegistration(11, containerLoadingData);
            containerLoading = ViewDataBinding.safeUnbox(
                    containerLoadingData != null ? containerLoadingData.getValue() : containerLoadingValue);
        }
        boolean deletable;
        // Read only when nothing is loading (marker 0x200000000); the checkout-enabled flag is the
        // last operand of the confirm button's enabled state.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            MutableLiveData<java.lang.Boolean> deletableData;
            if (viewModel != null) {
                deletableData = viewModel.getCheckoutButtonEnabled();
            } else {
                deletableData = null;
            }
            updateLiveDataRegistration(12, deletableData);
            deletable = ViewDataBinding.safeUnbox(deletableData != null ? deletableData.getValue() : null);
        } else {
            deletable = false;
        }
        long loadingDirty = dirtyFlags & 0xc940L;
        int payContentVisibility;
        int progressVisibility;
        // Example: preview false, list false and loading state true give containerLoading true, so
        // the progress bar becomes VISIBLE and totalContainer INVISIBLE.
        if (loadingDirty != 0L) {
            if (initializing) {
                containerLoading = true;
            }
            if (loadingDirty != 0L) {
                long progressFlags;
                long contentFlags;
                if (containerLoading) {
                    progressFlags = dirtyFlags | 0x200000000000L;
                    contentFlags = 140737488355328L;
                } else {
                    progressFlags = dirtyFlags | 0x100000000000L;
                    contentFlags = 70368744177664L;
                }
                dirtyFlags = progressFlags | contentFlags;
            }
            // While loading, the pay content keeps its layout space and the
            // progress bar shows. When not loading, the roles swap and neither view is GONE.
            payContentVisibility = containerLoading ? View.INVISIBLE : View.VISIBLE;
            if (!containerLoading) {
                progressVisibility = View.INVISIBLE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            payContentVisibility = View.VISIBLE;
            progressVisibility = View.VISIBLE;
        }
        long deletableDirty = dirtyFlags & 0xd940L;
        int separatorVisibility;
        if (deletableDirty != 0L) {
            // The button is enabled only when nothing is loading and the checkout flag is true,
            // and footerDivider is hidden exactly while it is enabled. Example: all loads false
            // and flag true give enabled with the divider GONE; any load true gives disabled with
            // the divider VISIBLE.
            if (!notContainerLoading) {
                deletable = false;
            }
            if (deletableDirty != 0L) {
                dirtyFlags |= deletable ? 2147483648L : 1073741824L;
            }
            separatorVisibility = deletable ? View.GONE : View.VISIBLE;
        } else {
            deletable = false;
            separatorVisibility = View.VISIBLE;
        }
        // View writes come last, each guarded by the mask of the bits it depends on, so views
        // whose inputs did not change are not touched.
        if ((dirtyFlags & 0xc010L) != 0L) {
            this.bannerContainer.setVisibility(loyaltyVisibility);
        }
        if ((dirtyFlags & 0xc088L) != 0L) {
            this.bottomDivider.setVisibility(promoMessageVisibility);
            // The padding and the label text's visibility share this guard, so they always follow
            // the label row condition together.
            ViewBindingAdapter.setPaddingTop(this.mboundView11, paddingTop);
            this.totalLabelText.setVisibility(promoMessageVisibility);
        }
        if ((dirtyFlags & 0xd940L) != 0L) {
            BindingAdapters.setViewEnabled(this.confirmButton, deletable);
            this.footerDivider.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, subtitle);
        }
        if ((0xc400L & dirtyFlags) != 0L) {
            this.mboundView1.setVisibility(toolbarSwitchVisibility);
        }
        // Included bindings 15, 17 and 18 receive the model on a refresh or a model change; their
        // own dirty bits then drive their views when they are executed at the end.
        if ((0xc000L & dirtyFlags) != 0L) {
            this.mboundView15.setViewModel(viewModel);
            this.mboundView17.setViewModel(viewModel);
            this.mboundView18.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, promoText);
        }
        if ((dirtyFlags & 0xc940L) != 0L) {
            this.mboundView8.setVisibility(progressVisibility);
            this.totalContainer.setVisibility(payContentVisibility);
        }
        // Runs only on a full refresh, since nothing observed affects it; the arrow icon gets the
        // empty-logo drawable through ImageBindingAdapter.loadImage.
        if ((0x8000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.loadImage(this.arrowIcon, null, null,
                    AppCompatResources.getDrawable(this.arrowIcon.getContext(),
                    com.norvitix.android.R.drawable.reward_logo_empty), 0.0F, 0.0F, true, null, 0, 0, null, null);
        }
        if ((0xe000L & dirtyFlags) != 0L) {
            this.totalLabelText.setOnClickListener(clickListener);
        }
        if ((0xc080L & dirtyFlags) != 0L) {
            // Whenever the label or the model changes, passes the label view, the current
            // promotion label, a string resource and the integer 2, together with two fixed
            // integer arguments, to TextBindingDispatcher.dispatch.
            TextBindingDispatcher.dispatch(new Object[]{this.totalLabelText, promoMessage,
                    this.totalLabelText.getResources()
                    .getString(com.daltelor.R.string.payment_cardblock_hangseng_earnandburnlayer_editoffer),
                    Integer.valueOf(2)}, 71919486, -71919481, 2);
        }
        if ((0xc020L & dirtyFlags) != 0L) {
            this.totalText.setVisibility(forfeitVisibility);
        }
        if ((dirtyFlags & 0xc201L) != 0L) {
            this.sheetContainer.setVisibility(paymentMethodsVisibility);
        }
        // The included bindings run after this binding's writes, so in the same pass they already
        // see the model that was handed to them above.
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
        executeBindingsOn(this.mboundView18);
    }

    /**
     * Reports pending work if any bit is set here or any included binding has work of its own;
     * only the check of this binding's own flags holds the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView15.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView16.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView17.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with the refresh bit 0x8000 instead of adding it; since every change mask
     * contains 0x8000, the next pass recomputes everything, and the included bindings are
     * invalidated before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }

        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.mboundView17.invalidateAll();
        this.mboundView18.invalidateAll();
        this.requestRebind();
    }

    /**
     * The owner is passed on to all four included bindings, so their LiveData observers follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.mboundView15.setLifecycleOwner(owner);
        this.mboundView16.setLifecycleOwner(owner);
        this.mboundView17.setLifecycleOwner(owner);
        this.mboundView18.setLifecycleOwner(owner);
    }

    /**
     * Accepts only variable id 359, the same id that setViewModel announces; any other id returns
     * false so the caller knows it was not handled, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (359 == variableId) {
            this.setViewModel((PaymentMethodsViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Stores the model before setting bit 0x4000 and requesting a rebind, so the next pass reads
     * the new model and moves every observer onto its LiveData.
     */
    @Override
    public void setViewModel(final PaymentMethodsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }

        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * Sends a change from a registered LiveData to its handler by the local field id given to
     * updateLiveDataRegistration; ids outside 0 to 13 report no change.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;

        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelPeriods((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelPromoText((MutableLiveData) object, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelSubtitle((MutableLiveData) object, fieldId);
                break;
            case 3:
                changed = this.onChangeViewModelCashVoucher((MutableLiveData) object, fieldId);
                break;
            case 4:
                changed = this.onChangeViewModelLoyalty((MutableLiveData) object, fieldId);
                break;
            case 5:
                changed = this.onChangeViewModelReward((MutableLiveData) object, fieldId);
                break;
            case 6:
                changed = this.onChangeViewModelEnabled((MutableLiveData) object, fieldId);
                break;
            case 7:
                changed = this.onChangeViewModelBuilder((LiveData) object, fieldId);
                break;
            case 8:
                changed = this.onChangeViewModelWithPromo((MutableLiveData) object, fieldId);
                break;
            case 9:
                changed = this.onChangeViewModelPayment((MutableLiveData) object, fieldId);
                break;
            case 10:
                changed = this.onChangeViewModelDiscount((MutableLiveData) object, fieldId);
                break;
            case 11:
                changed = this.onChangeViewModelContainer((MutableLiveData) object, fieldId);
                break;
            case 12:
                changed = this.onChangeViewModelDeletable((MutableLiveData) object, fieldId);
                break;
            case 13:
                changed = this.onChangeViewModelClick((MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Takes views from the mapBindings array by slot and passes them positionally to the parent;
     * 14 is the number of observed fields, ids 0 to 13.
     */
    private FragmentPaymentMethodsBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, 14, (LinearLayout) bindings[28], (TextView) bindings[27], (FrameLayout) bindings[9],
                (RelativeLayout) bindings[23], (RecyclerView) bindings[36], (TextView) bindings[43], (LinearLayout) bindings[26], (View) bindings[10],
                (Button) bindings[13], (View) bindings[14], (ConstraintLayout) bindings[46], (RelativeLayout) bindings[22], (View) bindings[37],
                (View) bindings[38], (TextView) bindings[33], (InfiniteCirclePageIndicator) bindings[25], (ImageView) bindings[30],
                (NorviTixToolBar) bindings[20], (TextView) bindings[42], (ConstraintLayout) bindings[39], (View) bindings[35],
                (TextView) bindings[45], (FrameLayout) bindings[3], (RelativeLayout) bindings[41], (ConstraintLayout) bindings[29],
                (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[44], (RelativeLayout) bindings[6], (ImageView) bindings[2],
                (FrameLayout) bindings[34], (NestedScrollView) bindings[21], (View) bindings[40], (TextView) bindings[12], (TextView) bindings[7],
                (FrameLayout) bindings[4], (LinearLayout) bindings[19], (RMSSr2HeadViewPager) bindings[24]);
        // All bits are set for the moment; the invalidateAll call at the end of the constructor
        // then leaves exactly 0x8000.
        this.mDirtyFlags = -1L;
        // Bound views carried a marker tag so that mapBindings could find them; clearing it leaves
        // each view's tag null after binding.
        this.bannerContainer.setTag((Object) null);
        this.bottomDivider.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        this.footerDivider.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView15 = (ToolbarAmlSwitchBinding) bindings[15];
        // Registers the included binding as contained in this one.
        this.setContainedBinding(this.mboundView15);
        this.mboundView16 = (PaymentMethodsPopupContainerBinding) bindings[16];
        this.setContainedBinding(this.mboundView16);
        this.mboundView17 = (CheckoutTipsLayoutBinding) bindings[17];
        this.setContainedBinding(this.mboundView17);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView18 = (AmlContainerBinding) bindings[18];
        this.setContainedBinding(this.mboundView18);
        this.progressContainer.setTag((Object) null);
        this.totalContainer.setTag((Object) null);
        this.arrowIcon.setTag((Object) null);
        this.totalLabelText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        this.sheetContainer.setTag((Object) null);
        // Associates this binding with the root view so it can be found from that view later.
        this.setRootTag(view);
        // Schedules the first full pass; the views show model data only once executeBindings has
        // run.
        this.invalidateAll();
    }
}
