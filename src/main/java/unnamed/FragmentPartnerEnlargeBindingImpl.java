/*
 * Binds the partner detail screen using three view models (ad, hint and history) and drives three
 * included sub-bindings. Setters and LiveData change callbacks only OR bits into dirtyFlags under
 * the instance lock and request a rebind. executeBindings later snapshots and clears the flags,
 * re-reads each LiveData whose slot bit or owner bit is set, re-registers its observer, and writes
 * only the views whose mask the snapshot hits. Bit n for n from 0 to 28 matches observer slot n;
 * bits 29, 30 and 31 mark a new ad, hint or history view model; bit 32 is set by invalidateAll for
 * a full pass. Clicks come back through four ClickCallback instances and go by source id to the
 * history view model.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PartnerCardActionButton;
import com.norvitix.android.network.models.PartnerModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerAdViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHintViewModel;
import com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

import java.util.List;

/**
 * Implementing ClickCallback.Listener lets the four ClickCallback objects built in the constructor
 * call onItemClick on this binding.
 */
public class FragmentPartnerEnlargeBindingImpl extends FragmentPartnerEnlargeBinding implements ClickCallback.Listener {

    /**
     * The array has 42 slots. Slot 0 is the root, tagged views use 1 to 33, the three included
     * layouts 34 to 36, and the five views found only by id take 37 to 41.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(42);
    private static final SparseIntArray sparseViewIds;

    static {
        // The hint layout is included inside the view in slot 1, and its binding lands in slot 36.
        includedLayouts.setIncludes(1, new String[]{"hint_point_redemption"}, new int[]{36},
                new int[]{com.norvitix.android.R.layout.hint_point_redemption});
        // Both partner subsection layouts are included inside the view in slot 2 and land in slots
        // 34 and 35, in the order of the names.
        includedLayouts.setIncludes(2,
                new String[]{"or_partner_enlarge_subsection", "nonor_partner_enlarge_subsection"}, new int[]{34, 35},
                new int[]{com.norvitix.android.R.layout.or_partner_enlarge_subsection,
                com.norvitix.android.R.layout.nonor_partner_enlarge_subsection});
        // These ids carry no binding tag, so mapBindings finds them by id and places them in the
        // slots given here.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(com.norvitix.android.R.id.scrollPartner, 37);
        sparseViewIds.put(com.norvitix.android.R.id.cvPartner, 38);
        sparseViewIds.put(com.norvitix.android.R.id.clPoint, 39);
        sparseViewIds.put(com.norvitix.android.R.id.barrierPointDesc, 40);
        sparseViewIds.put(com.norvitix.android.R.id.indicator, 41);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
    /**
     * Views that only this class writes are held here rather than as parent fields. The
     * constructor fills them from slots 1, 2, 26 and 3.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    private final View divider;
    private final androidx.constraintlayout.widget.Group pointGroup;
    // listeners
    private final android.view.View.OnClickListener bookmarkClickListener;
    /**
     * Each listener is a ClickCallback built with this binding and a source id. They are attached
     * to views only when bit 32 is dirty, and the history view model is looked up when a click
     * happens.
     */
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener mapClickListener;
    private final android.view.View.OnClickListener callClickListener;

    /**
     * The field starts with all bits set, but the constructor's invalidateAll replaces it with bit
     * 32 alone. dirtyFlags2 is reset in the same places and is also checked by hasPendingBindings.
     */
    private long dirtyFlags = -1L;
    private long dirtyFlags2 = -1L;

    public FragmentPartnerEnlargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 42 slots from view tags, the
        // included layouts and the id map, before any cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includedLayouts, sparseViewIds));
    }

    private FragmentPartnerEnlargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 29 reserves observer slots 0 to 28. These are the ids used by
        // updateLiveDataRegistration in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 29
                , (androidx.constraintlayout.widget.Barrier) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[38]
                , (HintPointRedemptionBinding) bindings[36]
                , (com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator) bindings[41]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (NonorPartnerEnlargeSubsectionBinding) bindings[35]
                , (OrPartnerEnlargeSubsectionBinding) bindings[34]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[33]
                , (androidx.core.widget.NestedScrollView) bindings[37]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[20]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager) bindings[30]
        );
        // Each setTag(null) clears the lookup tag once the view has been found.
        // setContainedBinding makes this binding the container of an included one, so rebind
        // requests from the included binding go through this one.
        this.contentLayout.setTag(null);
        setContainedBinding(this.myOrBoxLayout);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        // These slots are not among the ones taken by the parent constructor, so they are cast and
        // stored here.
        this.cardContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.divider = (android.view.View) bindings[26];
        this.divider.setTag(null);
        this.pointGroup = (androidx.constraintlayout.widget.Group) bindings[3];
        this.pointGroup.setTag(null);
        setContainedBinding(this.indexableBuilder);
        setContainedBinding(this.includedLayout);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.recyclerView1.setTag(null);
        this.recyclerView2.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.constraintLayout.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView16.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        this.bookmarkClickListener = new ClickCallback(this, 1);
        this.callClickListener = new ClickCallback(this, 4);
        this.mapClickListener = new ClickCallback(this, 2);
        this.shareClickListener = new ClickCallback(this, 3);
        // Runs last, after every view and listener exists, so the first pass can touch all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 32 alone is enough: every mask in executeBindings that guards a view write includes
        // it, so one full pass follows.
        synchronized(this) {
                dirtyFlags = 0x100000000L;
                dirtyFlags2 = 0L;
        }
        // The included bindings are invalidated too, so their views refresh along with this one's.
        includedLayout.invalidateAll();
        indexableBuilder.invalidateAll();
        myOrBoxLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are tested under the lock. The included bindings are asked after
        // the lock is released, and pending work in any of them also counts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (indexableBuilder.hasPendingBindings()) {
            return true;
        }
        if (myOrBoxLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 1, 106 and 359 are the same ids the setters pass to notifyPropertyChanged. A value of
     * the wrong type throws ClassCastException at the cast, and any other id returns false with
     * nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdViewModel((PartnerAdViewModel) variable);
        }
        else if (106 == variableId) {
            setHintViewModel((PartnerHintViewModel) variable);
        }
        else if (359 == variableId) {
            setHistoryViewModel((PartnerHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 29 appears only in the ad masks, so a new ad view model re-reads just the banner state
     * and promotions and rewrites recyclerView1, textView14 and viewPager.
     */
    @Override
    public void setAdViewModel(PartnerAdViewModel viewModel) {
        this.adViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 30 is only in mask 0x140000000. A new hint view model therefore refreshes only the hint
     * layout's visibility and the view model passed to it.
     */
    @Override
    public void setHintViewModel(PartnerHintViewModel viewModel) {
        this.hintViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Bit 31 is part of every history mask, so replacing this view model re-reads all of its
     * LiveData. It also re-registers each observer slot against the new instance.
     */
    @Override
    public void setHistoryViewModel(PartnerHistoryViewModel viewModel) {
        this.historyViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so their LiveData is observed under the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        indexableBuilder.setLifecycleOwner(lifecycleOwner);
        myOrBoxLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot id equals the bit its handler sets; for example slot 12, the banner state, sets
     * 0x1000. A true return makes the base class request a rebind. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePointsText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePointsSuffix((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeHistoryTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeCardInfo((MutableLiveData<PartnerDetailViewModel>) object, fieldId);
            case 4 :
                return onChangeDescription((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeCardInfoText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangePointsIconRes((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeLinkText((LiveData<SpannableStringBuilder>) object, fieldId);
            case 8 :
                return onChangeShowPoints((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeActionState((LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeHintLayout((HintPointRedemptionBinding) object, fieldId);
            case 11 :
                return onChangeNoticeText((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeAdVisibility((LiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeShowRemark((LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangePromotions((LiveData<List<PartnerPromotionModel>>) object, fieldId);
            case 15 :
                return onChangeIsOrPartner((LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeActionButtonText((LiveData<String>) object, fieldId);
            case 17 :
                return onChangeViewMoreVisibility((LiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeHistoryCount((LiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeOrPartnerSubsection((OrPartnerEnlargeSubsectionBinding) object, fieldId);
            case 20 :
                return onChangeActionButtonIconUrl((LiveData<String>) object, fieldId);
            case 21 :
                return onChangeRemarkAttribute((LiveData<Object>) object, fieldId);
            case 22 :
                return onChangeHistoryAdapter((MutableLiveData<MultiTypeAdapter>) object, fieldId);
            case 23 :
                return onChangeShowBottomViewMore((LiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeIsNonOrPartner((LiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeRefreshing((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeNonOrPartnerSubsection((NonorPartnerEnlargeSubsectionBinding) object, fieldId);
            case 27 :
                return onChangeCardStatusText((LiveData<String>) object, fieldId);
            case 28 :
                return onChangeShowCardDetail((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, the id a LiveData observer reports for a changed
     * value. Any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangePointsText(MutableLiveData<String> pointsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointsSuffix(MutableLiveData<String> pointsSuffix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryTitle(LiveData<String> historyTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInfo(MutableLiveData<PartnerDetailViewModel> cardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(LiveData<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardInfoText(MutableLiveData<String> cardInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointsIconRes(MutableLiveData<Integer> pointsIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkText(LiveData<SpannableStringBuilder> linkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPoints(MutableLiveData<java.lang.Boolean> showPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionState(LiveData<java.lang.Boolean> actionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included hint binding is also an observed field in slot 10. A whole-object change marks
     * bit 10 like any LiveData slot.
     */
    private boolean onChangeHintLayout(HintPointRedemptionBinding hintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoticeText(LiveData<String> noticeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdVisibility(LiveData<Integer> adVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowRemark(LiveData<java.lang.Boolean> showRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotions(LiveData<List<PartnerPromotionModel>> promotions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOrPartner(LiveData<java.lang.Boolean> isOrPartner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonText(LiveData<String> actionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMoreVisibility(LiveData<Integer> viewMoreVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryCount(LiveData<Integer> historyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 19 and 26 hold the two included subsection bindings and follow the same pattern,
     * setting bits 19 and 26.
     */
    private boolean onChangeOrPartnerSubsection(OrPartnerEnlargeSubsectionBinding orPartnerSubsection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButtonIconUrl(LiveData<String> actionButtonIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkAttribute(LiveData<Object> remarkAttribute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryAdapter(MutableLiveData<MultiTypeAdapter> historyAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBottomViewMore(LiveData<java.lang.Boolean> showBottomViewMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsNonOrPartner(LiveData<java.lang.Boolean> isNonOrPartner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(MutableLiveData<java.lang.Boolean> refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNonOrPartnerSubsection(NonorPartnerEnlargeSubsectionBinding nonOrPartnerSubsection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardStatusText(LiveData<String> cardStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCardDetail(MutableLiveData<java.lang.Boolean> showCardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in four phases. It computes values from the view models for every dirty input, settles
     * the card status rule that needs three of them, writes the views whose masks hit the
     * snapshot, and finally flushes the included bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets bits again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            this.dirtyFlags2 = 0L;
        }
        // The view models are read into locals once, so the whole pass works on one set even if a
        // setter runs at the same time.
        PartnerAdViewModel adViewModel = this.adViewModel;
        PartnerHintViewModel hintViewModel = this.hintViewModel;
        PartnerHistoryViewModel historyViewModel = this.historyViewModel;
        Integer adVisibilityValue;
        int adVisibilityMissing;
        int promotionsVisibility;
        // 0x120005000 is bits 12, 14, 29 and 32: the banner or promotions slot changed, a new ad
        // view model was set, or everything was invalidated.
        if ((0x120005000L & dirtyFlags) != 0L) {
            long adVisibilityFlags = dirtyFlags & 0x120001000L;
            if (adVisibilityFlags != 0L) {
                LiveData<Integer> adVisibilityData;
                if (adViewModel != null) {
                    adVisibilityData = adViewModel.getBannerState();
                } else {
                    adVisibilityData = null;
                }
                // Registering on each pass moves the slot-12 observer to whatever LiveData the
                // current view model returns. A null here leaves the slot without a source.
                updateLiveDataRegistration(12, adVisibilityData);
                if (adVisibilityData != null) {
                    adVisibilityValue = adVisibilityData.getValue();
                } else {
                    adVisibilityValue = null;
                }
                // A null banner state is recorded separately, so the visibility later falls back
                // to 8 (View.GONE) instead of unboxing null.
                if (adVisibilityValue == null) {
                    adVisibilityMissing = 1;
                } else {
                    adVisibilityMissing = 0;
                }
                if (adVisibilityFlags != 0L) {
                    // The chosen branch is ORed into the local copy only. The field was already
                    // cleared, so these high bits last only for this pass.
                    dirtyFlags |= adVisibilityMissing != 0 ? 1125899906842624L : 562949953421312L;
                }
            } else {
                adVisibilityValue = null;
                adVisibilityMissing = 0;
            }
            long promotionsFlags = dirtyFlags & 0x120004000L;
            if (promotionsFlags != 0L) {
                LiveData<List<PartnerPromotionModel>> promotionsData;
                if (adViewModel != null) {
                    promotionsData = adViewModel.getPromotions();
                } else {
                    promotionsData = null;
                }
                updateLiveDataRegistration(14, promotionsData);
                int hasPromotions;
                // Promotions show whenever the list value is non-null, even if the list is empty.
                // Only a null value makes recyclerView1 GONE.
                if ((promotionsData != null ? promotionsData.getValue() : null) != null) {
                    hasPromotions = 1;
                } else {
                    hasPromotions = 0;
                }
                if (promotionsFlags != 0L) {
                    dirtyFlags |= hasPromotions != 0 ? 1099511627776L : 549755813888L;
                }
                if (hasPromotions == 0) {
                    promotionsVisibility = View.GONE;
                } else {
                    promotionsVisibility = View.VISIBLE;
                }
            } else {
                promotionsVisibility = View.VISIBLE;
            }
        } else {
            adVisibilityValue = null;
            promotionsVisibility = View.VISIBLE;
            adVisibilityMissing = 0;
        }
        // The hint layout is VISIBLE exactly when a hint view model is set. When neither bit 30
        // nor bit 32 is dirty, the VISIBLE default is computed but never written, because the same
        // mask guards the write.
        int hintVisibility = (dirtyFlags & 0x140000000L) != 0L ? hintViewModel != null ? View.VISIBLE : View.GONE : View.VISIBLE;
        String cardBackgroundUrl;
        int descriptionVisibility;
        int isAmlPoint;
        java.lang.Boolean isOrPartnerValue;
        LiveData<java.lang.Boolean> isOrPartnerData;
        boolean hasCardStatus;
        boolean showCardDetail;
        Object cardLogo;
        String historyTitle;
        int linkVisibility;
        Object partnerIcon;
        String cardTextColor;
        String cardInfoText;
        int cardInfoVisibility;
        SpannableStringBuilder linkText;
        int dividerVisibility;
        int noticeDividerVisibility;
        int remarkVisibility;
        String actionButtonText;
        int actionButtonVisibility;
        int historyTitleVisibility;
        String actionButtonIconUrl;
        Object remarkAttribute;
        String partnerImageUrl;
        int bottomViewMoreVisibility;
        boolean refreshing;
        java.lang.Boolean showCardDetailValue;
        String pointsText;
        String pointsSuffix;
        Spanned remark;
        SpannableStringBuilder cardName;
        String description;
        int pointsIconRes;
        String actionButtonTextColor;
        int actionButtonIconVisibility;
        MultiTypeAdapter historyAdapter;
        int nonOrPartnerVisibility;
        int cardTitleVisibility;
        int cardDetailVisibility;
        boolean actionState;
        String cardTitle;
        String cardStatusText;
        MutableLiveData<java.lang.Boolean> showCardDetailData;
        int pointsVisibility;
        int orPartnerVisibility;
        int viewMoreVisibility;
        // 0x19bf7abff covers every history slot from 0 to 28 except 10, 19 and 26, plus bits 31
        // and 32. When none of these is set, every local below keeps its default from the final
        // else branch.
        if ((dirtyFlags & 0x19bf7abffL) != 0L) {
            // Each sub-block pairs its slot bits with bits 31 and 32. Here 0x180000003 is slots 0
            // and 1, so a change to either the points text or its suffix re-reads both.
            if ((dirtyFlags & 0x180000003L) != 0L) {
                LiveData<String> pointsTextData;
                MutableLiveData<String> pointsSuffixData;
                if (historyViewModel != null) {
                    pointsTextData = historyViewModel.getPointsText();
                    pointsSuffixData = historyViewModel.getPointsSuffix();
                } else {
                    pointsTextData = null;
                    pointsSuffixData = null;
                }
                // Both slots are registered even when the view model is null, which clears any
                // earlier observation for them.
                updateLiveDataRegistration(0, pointsTextData);
                updateLiveDataRegistration(1, pointsSuffixData);
                if (pointsTextData != null) {
                    pointsText = pointsTextData.getValue();
                } else {
                    pointsText = null;
                }
                if (pointsSuffixData != null) {
                    pointsSuffix = pointsSuffixData.getValue();
                } else {
                    pointsSuffix = null;
                }
            } else {
                pointsText = null;
                pointsSuffix = null;
            }
            // Slot 2 feeds only textView7's text. Its visibility comes from the item count in slot
            // 18, not from this title.
            if ((dirtyFlags & 0x180000004L) != 0L) {
                LiveData<String> historyTitleData;
                if (historyViewModel != null) {
                    historyTitleData = historyViewModel.getHeaderTitle();
                } else {
                    historyTitleData = null;
                }
                updateLiveDataRegistration(2, historyTitleData);
                if (historyTitleData != null) {
                    historyTitle = historyTitleData.getValue();
                } else {
                    historyTitle = null;
                }
            } else {
                historyTitle = null;
            }
            // Slot 3 holds the partner detail object. One change to it refreshes the logo, icon,
            // background, text colours, titles, remark and the action button's text colour, all
            // derived below.
            if ((dirtyFlags & 0x180000008L) != 0L) {
                MutableLiveData<PartnerDetailViewModel> cardInfoData;
                if (historyViewModel != null) {
                    cardInfoData = historyViewModel.getPartnerInfo();
                } else {
                    cardInfoData = null;
                }
                updateLiveDataRegistration(3, cardInfoData);
                PartnerDetailViewModel cardInfo;
                if (cardInfoData != null) {
                    cardInfo = cardInfoData.getValue();
                } else {
                    cardInfo = null;
                }
                PartnerModel partner;
                CountryModel.UserPointPartnerModel userPointPartner;
                // A null detail nulls every derived value, and the partner and its metadata then
                // give a point type of 0 and no button colour.
                if (cardInfo != null) {
                    userPointPartner = cardInfo.getPartnerMetaData();
                    partnerIcon = cardInfo.getLogoUrl();
                    cardTextColor = cardInfo.getTextColor();
                    cardTitle = cardInfo.getTitle();
                    remark = cardInfo.getDetailDescription();
                    partner = cardInfo.getPartnerModel();
                    cardName = cardInfo.getPointText();
                    cardLogo = cardInfo.getPointIconUrl();
                } else {
                    userPointPartner = null;
                    cardLogo = null;
                    partnerIcon = null;
                    cardTextColor = null;
                    cardTitle = null;
                    remark = null;
                    partner = null;
                    cardName = null;
                }
                int pointType;
                // The card background and point type come from the detail's metadata. Missing
                // metadata leaves the background null and the type 0.
                if (userPointPartner != null) {
                    cardBackgroundUrl = userPointPartner.cardBackgroundUrl;
                    pointType = userPointPartner.pointType;
                } else {
                    cardBackgroundUrl = null;
                    pointType = 0;
                }
                PartnerCardActionButton partnerCardActionButton;
                if (partner != null) {
                    partnerCardActionButton = partner.getPartnerCardActionButton();
                } else {
                    partnerCardActionButton = null;
                }
                // Point type 1 later swaps textView15's text for a fixed string resource. Any
                // other value, including 0 from missing metadata, keeps the detail's own title.
                if (pointType == 1) {
                    isAmlPoint = 1;
                } else {
                    isAmlPoint = 0;
                }
                // The action button colour comes from the partner model, not the detail, so it is
                // null whenever the partner or its button is null.
                if (partnerCardActionButton != null) {
                    actionButtonTextColor = partnerCardActionButton.getTextColor();
                } else {
                    actionButtonTextColor = null;
                }
            } else {
                cardBackgroundUrl = null;
                actionButtonTextColor = null;
                cardLogo = null;
                partnerIcon = null;
                cardTextColor = null;
                cardTitle = null;
                remark = null;
                cardName = null;
                isAmlPoint = 0;
            }
            // Slot 4 drives contentLayout, imageView4 and textView13 together.
            if ((dirtyFlags & 0x180000010L) != 0L) {
                LiveData<String> descriptionData;
                if (historyViewModel != null) {
                    descriptionData = historyViewModel.getDescription();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(4, descriptionData);
                if (descriptionData != null) {
                    description = descriptionData.getValue();
                } else {
                    description = null;
                }
                // Only null hides the description. An empty string still leaves contentLayout,
                // imageView4 and textView13 VISIBLE.
                if (description == null) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                description = null;
                descriptionVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                MutableLiveData<String> cardInfoTextData;
                if (historyViewModel != null) {
                    cardInfoTextData = historyViewModel.getCardTypeText();
                } else {
                    cardInfoTextData = null;
                }
                updateLiveDataRegistration(5, cardInfoTextData);
                if (cardInfoTextData != null) {
                    cardInfoText = cardInfoTextData.getValue();
                } else {
                    cardInfoText = null;
                }
                // Unlike the description, the card type text is hidden when null or empty: ""
                // gives GONE, while any non-empty text gives VISIBLE on textView4.
                if (cardInfoText == null || cardInfoText.length() <= 0) {
                    cardInfoVisibility = View.GONE;
                } else {
                    cardInfoVisibility = View.VISIBLE;
                }
            } else {
                cardInfoText = null;
                cardInfoVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                MutableLiveData<Integer> pointsIconResData;
                if (historyViewModel != null) {
                    pointsIconResData = historyViewModel.getCardType();
                } else {
                    pointsIconResData = null;
                }
                updateLiveDataRegistration(6, pointsIconResData);
                // safeUnbox turns a missing resource id into 0, which is passed to setSrcResource
                // for imageView5 as it is.
                pointsIconRes = ViewDataBinding.safeUnbox(pointsIconResData != null ? pointsIconResData.getValue() : null);
            } else {
                pointsIconRes = 0;
            }
            if ((dirtyFlags & 0x180000080L) != 0L) {
                LiveData<SpannableStringBuilder> linkTextData;
                if (historyViewModel != null) {
                    linkTextData = historyViewModel.getShowAllCardText();
                } else {
                    linkTextData = null;
                }
                updateLiveDataRegistration(7, linkTextData);
                if (linkTextData != null) {
                    linkText = linkTextData.getValue();
                } else {
                    linkText = null;
                }
                // A null link text hides textView10, which is also the view carrying source id 1.
                if (linkText == null) {
                    linkVisibility = View.GONE;
                } else {
                    linkVisibility = View.VISIBLE;
                }
            } else {
                linkText = null;
                linkVisibility = View.VISIBLE;
            }
            long showPointsFlags = dirtyFlags & 0x180000100L;
            if (showPointsFlags != 0L) {
                MutableLiveData<java.lang.Boolean> showPointsData;
                if (historyViewModel != null) {
                    showPointsData = historyViewModel.getShowPointsCard();
                } else {
                    showPointsData = null;
                }
                updateLiveDataRegistration(8, showPointsData);
                // A null value unboxes to false, so missing data hides imageView5, textView9 and
                // textView16 together.
                boolean showPoints = ViewDataBinding.safeUnbox(showPointsData != null ? showPointsData.getValue() : null);
                if (showPointsFlags != 0L) {
                    dirtyFlags |= showPoints ? 70368744177664L : 35184372088832L;
                }
                if (!showPoints) {
                    pointsVisibility = View.GONE;
                } else {
                    pointsVisibility = View.VISIBLE;
                }
            } else {
                pointsVisibility = View.VISIBLE;
            }
            long actionStateFlags = dirtyFlags & 0x180000200L;
            if (actionStateFlags != 0L) {
                LiveData<java.lang.Boolean> actionStateData;
                if (historyViewModel != null) {
                    actionStateData = historyViewModel.getCanAddCard();
                } else {
                    actionStateData = null;
                }
                updateLiveDataRegistration(9, actionStateData);
                // canAddCard drives two things in opposite directions. True enables imageView1,
                // textView3 and constraintLayout and hides the divider; false disables them and
                // shows it.
                actionState = ViewDataBinding.safeUnbox(actionStateData != null ? actionStateData.getValue() : null);
                boolean showDivider = !actionState;
                if (actionStateFlags != 0L) {
                    dirtyFlags |= showDivider ? 4398046511104L : 2199023255552L;
                }
                if (!showDivider) {
                    dividerVisibility = View.GONE;
                } else {
                    dividerVisibility = View.VISIBLE;
                }
            } else {
                actionState = false;
                dividerVisibility = View.VISIBLE;
            }
            long noticeFlags = dirtyFlags & 0x180000800L;
            if (noticeFlags != 0L) {
                LiveData<String> noticeTextData;
                if (historyViewModel != null) {
                    noticeTextData = historyViewModel.getNoticeText();
                } else {
                    noticeTextData = null;
                }
                updateLiveDataRegistration(11, noticeTextData);
                // Only presence matters here. Any non-null notice text, even an empty one, shows
                // view2, and the text itself is not written to a view in this binding.
                boolean hasNotice = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf((noticeTextData != null
                        ? noticeTextData.getValue() : null) != null));
                if (noticeFlags != 0L && !hasNotice) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                if (!hasNotice) {
                    noticeDividerVisibility = View.GONE;
                } else {
                    noticeDividerVisibility = View.VISIBLE;
                }
            } else {
                noticeDividerVisibility = View.VISIBLE;
            }
            long showRemarkFlags = dirtyFlags & 0x180002000L;
            if (showRemarkFlags != 0L) {
                LiveData<java.lang.Boolean> showRemarkData;
                if (historyViewModel != null) {
                    showRemarkData = historyViewModel.getShowRemark();
                } else {
                    showRemarkData = null;
                }
                updateLiveDataRegistration(13, showRemarkData);
                // A null show-remark value unboxes to false and hides textView12. Its link colour
                // is still bound from slot 21 on its own mask.
                boolean showRemark = ViewDataBinding.safeUnbox(showRemarkData != null ? showRemarkData.getValue() : null);
                if (showRemarkFlags != 0L) {
                    dirtyFlags |= showRemark ? 274877906944L : 137438953472L;
                }
                if (!showRemark) {
                    remarkVisibility = View.GONE;
                } else {
                    remarkVisibility = View.VISIBLE;
                }
            } else {
                remarkVisibility = View.VISIBLE;
            }
            // isOrPartnerData and isOrPartnerValue are declared outside this block so the card
            // status rule below can reuse them when it does not fetch a fresh LiveData.
            long isOrPartnerFlags = dirtyFlags & 0x180008000L;
            if (isOrPartnerFlags != 0L) {
                if (historyViewModel != null) {
                    isOrPartnerData = historyViewModel.getIsOrPartner();
                } else {
                    isOrPartnerData = null;
                }
                updateLiveDataRegistration(15, isOrPartnerData);
                if (isOrPartnerData != null) {
                    isOrPartnerValue = isOrPartnerData.getValue();
                } else {
                    isOrPartnerValue = null;
                }
                // A null partner-type value counts as false, so the or-partner group, its
                // subsection and textView1 are GONE until a true arrives.
                boolean isOrPartner = ViewDataBinding.safeUnbox(isOrPartnerValue);
                if (isOrPartnerFlags != 0L) {
                    dirtyFlags |= isOrPartner ? 17592186044416L : 8796093022208L;
                }
                if (!isOrPartner) {
                    orPartnerVisibility = View.GONE;
                } else {
                    orPartnerVisibility = View.VISIBLE;
                }
            } else {
                isOrPartnerValue = null;
                isOrPartnerData = null;
                orPartnerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                LiveData<String> actionButtonTextData;
                if (historyViewModel != null) {
                    actionButtonTextData = historyViewModel.getActionButtonText();
                } else {
                    actionButtonTextData = null;
                }
                updateLiveDataRegistration(16, actionButtonTextData);
                if (actionButtonTextData != null) {
                    actionButtonText = actionButtonTextData.getValue();
                } else {
                    actionButtonText = null;
                }
                // A null action button text makes constraintLayout GONE later. That hides the
                // source-3 click target as well as the label.
                if (actionButtonText == null) {
                    actionButtonVisibility = View.GONE;
                } else {
                    actionButtonVisibility = View.VISIBLE;
                }
            } else {
                actionButtonText = null;
                actionButtonVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                LiveData<Integer> viewMoreVisibilityData;
                if (historyViewModel != null) {
                    viewMoreVisibilityData = historyViewModel.getViewMoreVisibility();
                } else {
                    viewMoreVisibilityData = null;
                }
                updateLiveDataRegistration(17, viewMoreVisibilityData);
                // The LiveData holds a visibility constant that is applied as it is. A null value
                // unboxes to 0, which is View.VISIBLE.
                viewMoreVisibility = ViewDataBinding.safeUnbox(viewMoreVisibilityData != null ? viewMoreVisibilityData.getValue() : null);
            } else {
                viewMoreVisibility = 0;
            }
            long historyCountFlags = dirtyFlags & 0x180040000L;
            if (historyCountFlags != 0L) {
                LiveData<Integer> historyCountData;
                if (historyViewModel != null) {
                    historyCountData = historyViewModel.getItemCount();
                } else {
                    historyCountData = null;
                }
                updateLiveDataRegistration(18, historyCountData);
                int hasHistory;
                // A null count unboxes to 0, so the history title shows only for a count of at
                // least one. For example, 0 or -1 gives GONE and 3 gives VISIBLE.
                if (ViewDataBinding.safeUnbox(historyCountData != null ? historyCountData.getValue() : null) > 0) {
                    hasHistory = 1;
                } else {
                    hasHistory = 0;
                }
                if (historyCountFlags != 0L) {
                    dirtyFlags |= hasHistory != 0 ? 1152921504606846976L : 576460752303423488L;
                }
                if (hasHistory == 0) {
                    historyTitleVisibility = View.GONE;
                } else {
                    historyTitleVisibility = View.VISIBLE;
                }
            } else {
                historyTitleVisibility = View.VISIBLE;
            }
            long actionButtonIconFlags = dirtyFlags & 0x180100000L;
            if (actionButtonIconFlags != 0L) {
                LiveData<String> actionButtonIconUrlData;
                if (historyViewModel != null) {
                    actionButtonIconUrlData = historyViewModel.getActionButtonIconUrl();
                } else {
                    actionButtonIconUrlData = null;
                }
                updateLiveDataRegistration(20, actionButtonIconUrlData);
                if (actionButtonIconUrlData != null) {
                    actionButtonIconUrl = actionButtonIconUrlData.getValue();
                } else {
                    actionButtonIconUrl = null;
                }
                int hasActionButtonIcon;
                // Only a non-null icon URL shows imageView1. An empty string still counts as
                // present.
                if (actionButtonIconUrl != null) {
                    hasActionButtonIcon = 1;
                } else {
                    hasActionButtonIcon = 0;
                }
                if (actionButtonIconFlags != 0L) {
                    dirtyFlags |= hasActionButtonIcon != 0 ? 288230376151711744L : 144115188075855872L;
                }
                if (hasActionButtonIcon == 0) {
                    actionButtonIconVisibility = View.GONE;
                } else {
                    actionButtonIconVisibility = View.VISIBLE;
                }
            } else {
                actionButtonIconUrl = null;
                actionButtonIconVisibility = View.VISIBLE;
            }
            // getDollarIconUrl is read directly rather than observed, so imageView6 changes only
            // when the history view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180000000L) != 0L && historyViewModel != null) {
                partnerImageUrl = historyViewModel.getDollarIconUrl();
            } else {
                partnerImageUrl = null;
            }
            // Slot 21's value stays an Object and is handed unchanged to bindLinkTextColor for
            // textView12.
            if ((dirtyFlags & 0x180200000L) != 0L) {
                LiveData<Object> remarkAttributeData;
                if (historyViewModel != null) {
                    remarkAttributeData = historyViewModel.getHeaderColor();
                } else {
                    remarkAttributeData = null;
                }
                updateLiveDataRegistration(21, remarkAttributeData);
                if (remarkAttributeData != null) {
                    remarkAttribute = remarkAttributeData.getValue();
                } else {
                    remarkAttribute = null;
                }
            } else {
                remarkAttribute = null;
            }
            // The adapter itself comes from the LiveData, so recyclerView2 gets a new adapter only
            // when slot 22, bit 31 or bit 32 is dirty.
            if ((dirtyFlags & 0x180400000L) != 0L) {
                MutableLiveData<MultiTypeAdapter> historyAdapterData;
                if (historyViewModel != null) {
                    historyAdapterData = historyViewModel.getListState();
                } else {
                    historyAdapterData = null;
                }
                updateLiveDataRegistration(22, historyAdapterData);
                if (historyAdapterData != null) {
                    historyAdapter = historyAdapterData.getValue();
                } else {
                    historyAdapter = null;
                }
            } else {
                historyAdapter = null;
            }
            long bottomViewMoreFlags = dirtyFlags & 0x180800000L;
            if (bottomViewMoreFlags != 0L) {
                LiveData<java.lang.Boolean> showBottomViewMoreData;
                if (historyViewModel != null) {
                    showBottomViewMoreData = historyViewModel.getShowBottomViewMore();
                } else {
                    showBottomViewMoreData = null;
                }
                updateLiveDataRegistration(23, showBottomViewMoreData);
                // A null value unboxes to false and hides textView8, the view wired to source id
                // 4.
                boolean showBottomViewMore = ViewDataBinding.safeUnbox(showBottomViewMoreData != null ? showBottomViewMoreData.getValue() : null);
                if (bottomViewMoreFlags != 0L) {
                    dirtyFlags |= showBottomViewMore ? 4503599627370496L : 2251799813685248L;
                }
                if (!showBottomViewMore) {
                    bottomViewMoreVisibility = View.GONE;
                } else {
                    bottomViewMoreVisibility = View.VISIBLE;
                }
            } else {
                bottomViewMoreVisibility = View.VISIBLE;
            }
            long nonOrPartnerFlags = dirtyFlags & 0x181000000L;
            if (nonOrPartnerFlags != 0L) {
                LiveData<java.lang.Boolean> isNonOrPartnerData;
                if (historyViewModel != null) {
                    isNonOrPartnerData = historyViewModel.getIsNonOrPartner();
                } else {
                    isNonOrPartnerData = null;
                }
                updateLiveDataRegistration(24, isNonOrPartnerData);
                // A null value hides the non-or-partner subsection root. This value is read from
                // its own LiveData, apart from the or-partner value above, so both roots can be
                // hidden or shown at once.
                boolean isNonOrPartner = ViewDataBinding.safeUnbox(isNonOrPartnerData != null ? isNonOrPartnerData.getValue() : null);
                if (nonOrPartnerFlags != 0L) {
                    dirtyFlags |= isNonOrPartner ? 281474976710656L : 140737488355328L;
                }
                if (!isNonOrPartner) {
                    nonOrPartnerVisibility = View.GONE;
                } else {
                    nonOrPartnerVisibility = View.VISIBLE;
                }
            } else {
                nonOrPartnerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x182000000L) != 0L) {
                MutableLiveData<java.lang.Boolean> refreshingData;
                if (historyViewModel != null) {
                    refreshingData = historyViewModel.getLoadingState();
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(25, refreshingData);
                // A null loading state unboxes to false, so a missing value stops the refresh
                // indicator.
                refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            // The card status mask takes slots 15 and 28 as well as 27, because the status text's
            // visibility depends on all three. TextUtils.isEmpty treats null and "" alike.
            long cardStatusTextFlags = dirtyFlags & 0x198008000L;
            if (cardStatusTextFlags != 0L) {
                LiveData<String> cardStatusTextData;
                if (historyViewModel != null) {
                    cardStatusTextData = historyViewModel.getCardStatusText();
                } else {
                    cardStatusTextData = null;
                }
                updateLiveDataRegistration(27, cardStatusTextData);
                if (cardStatusTextData != null) {
                    cardStatusText = cardStatusTextData.getValue();
                } else {
                    cardStatusText = null;
                }
                hasCardStatus = !TextUtils.isEmpty(cardStatusText);
                if (cardStatusTextFlags != 0L) {
                    if (hasCardStatus) {
                        // Bit 34 records that status text exists. The section after these blocks
                        // uses it to fetch showCardDetail even when that value's own bits were
                        // clean.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                cardStatusText = null;
                hasCardStatus = false;
            }
            // 0x190000000 is slot 28 plus bits 31 and 32.
            long showCardDetailFlags = dirtyFlags & 0x190000000L;
            if (showCardDetailFlags != 0L) {
                if (historyViewModel != null) {
                    showCardDetailData = historyViewModel.getShowCardDetail();
                } else {
                    showCardDetailData = null;
                }
                updateLiveDataRegistration(28, showCardDetailData);
                if (showCardDetailData != null) {
                    showCardDetailValue = showCardDetailData.getValue();
                } else {
                    showCardDetailValue = null;
                }
                showCardDetail = ViewDataBinding.safeUnbox(showCardDetailValue);
                if (showCardDetailFlags != 0L) {
                    long updatedFlags;
                    long extraFlag;
                    if (showCardDetail) {
                        updatedFlags = dirtyFlags | 0x40000000000000L;
                        extraFlag = 72057594037927936L;
                    } else {
                        updatedFlags = dirtyFlags | 0x20000000000000L;
                        extraFlag = 36028797018963968L;
                    }
                    dirtyFlags = updatedFlags | extraFlag;
                }
                // Hidden detail uses INVISIBLE for imageView2 and textView11, so they keep their
                // space, but GONE for textView15, so the title collapses.
                cardDetailVisibility = showCardDetail ? View.VISIBLE : View.INVISIBLE;
                cardTitleVisibility = showCardDetail ? View.VISIBLE : View.GONE;
            } else {
                showCardDetailData = null;
                showCardDetail = false;
                showCardDetailValue = null;
                cardTitleVisibility = View.VISIBLE;
                cardDetailVisibility = View.VISIBLE;
            }
        } else {
            // Nothing from the history view model is dirty, so every value takes a default. Each
            // default is paired with a view write whose mask also fails this pass.
            description = null;
            cardTextColor = null;
            actionButtonTextColor = null;
            showCardDetailData = null;
            showCardDetailValue = null;
            historyAdapter = null;
            cardBackgroundUrl = null;
            pointsText = null;
            pointsSuffix = null;
            cardTitle = null;
            remark = null;
            cardName = null;
            isOrPartnerValue = null;
            actionButtonIconUrl = null;
            isOrPartnerData = null;
            actionButtonText = null;
            cardInfoText = null;
            cardStatusText = null;
            linkText = null;
            remarkAttribute = null;
            partnerImageUrl = null;
            cardLogo = null;
            historyTitle = null;
            partnerIcon = null;
            cardDetailVisibility = View.VISIBLE;
            actionButtonIconVisibility = View.VISIBLE;
            actionState = false;
            cardTitleVisibility = View.VISIBLE;
            descriptionVisibility = View.VISIBLE;
            dividerVisibility = View.VISIBLE;
            noticeDividerVisibility = View.VISIBLE;
            viewMoreVisibility = 0;
            nonOrPartnerVisibility = View.VISIBLE;
            isAmlPoint = 0;
            orPartnerVisibility = View.VISIBLE;
            pointsVisibility = View.VISIBLE;
            pointsIconRes = 0;
            hasCardStatus = false;
            showCardDetail = false;
            historyTitleVisibility = View.VISIBLE;
            bottomViewMoreVisibility = View.VISIBLE;
            remarkVisibility = View.VISIBLE;
            refreshing = false;
            actionButtonVisibility = View.VISIBLE;
            cardInfoVisibility = View.VISIBLE;
            linkVisibility = View.VISIBLE;
        }
        int adVisibility;
        // The banner visibility is resolved only under its own mask, which holds only if the
        // banner block above ran.
        if ((dirtyFlags & 0x120001000L) != 0L) {
            if (adVisibilityMissing != 0) {
                adVisibility = 8;
            } else {
                // Unboxing is reached only when adVisibilityMissing is 0, which the banner block
                // sets only for a non-null value.
                adVisibility = adVisibilityValue;
            }
        } else {
            adVisibility = 0;
        }
        String cardTitleText;
        // This uses the same mask as the detail block, so isAmlPoint and cardTitle were computed
        // in this pass.
        if ((dirtyFlags & 0x180000008L) != 0L) {
            if (isAmlPoint != 0) {
                // The fixed title is looked up through textView15's resources on every pass where
                // the detail bits are dirty.
                cardTitleText = textView15.getResources().getString(com.daltelor.R.string.mypoint_card_aml_title);
            } else {
                cardTitleText = cardTitle;
            }
        } else {
            cardTitleText = null;
        }
        // Example: only the status text changed (bit 27). The show-detail block above was skipped
        // and left showCardDetail false, but bit 34 is now set. So the value is read here, falling
        // back to the earlier cached value when there is no LiveData to read.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            if (historyViewModel != null) {
                showCardDetailData = historyViewModel.getShowCardDetail();
            }
            // Registering slot 28 again is harmless when the same LiveData is already observed,
            // and it picks up a new one after a view model change.
            updateLiveDataRegistration(28, showCardDetailData);
            showCardDetail = ViewDataBinding.safeUnbox(showCardDetailData != null ? showCardDetailData.getValue() : showCardDetailValue);
            if ((dirtyFlags & 0x190000000L) != 0L) {
                long updatedFlags;
                long extraFlag;
                if (showCardDetail) {
                    updatedFlags = dirtyFlags | 0x40000000000000L;
                    extraFlag = 72057594037927936L;
                } else {
                    updatedFlags = dirtyFlags | 0x20000000000000L;
                    extraFlag = 36028797018963968L;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
        }
        // textView5 is shown only when three things hold: the status text is non-empty,
        // showCardDetail is true, and isOrPartner is false. From here on showCardDetail stops
        // meaning the raw LiveData value. When there is no status text it is forced to false, so
        // that the isOrPartner lookup below is skipped and the status stays hidden. The mask
        // covers bits 15, 27, 28, 31 and 32, so a change to any one of the three inputs, or to the
        // view model, re-evaluates the whole rule.
        long cardStatusFlags = dirtyFlags & 0x198008000L;
        if (cardStatusFlags != 0L) {
            if (!hasCardStatus) {
                showCardDetail = false;
            }
            if (cardStatusFlags != 0L) {
                if (showCardDetail) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
        } else {
            showCardDetail = false;
        }
        boolean showCardStatus;
        if ((dirtyFlags & 0x4000000000000000L) != 0L) {
            // If only slot 27 or 28 changed, the isOrPartner block above was skipped and left
            // isOrPartnerData null, so the LiveData is fetched again here. With a null view model,
            // the earlier local is used instead.
            LiveData<java.lang.Boolean> isOrPartnerLiveData = historyViewModel != null ? historyViewModel.getIsOrPartner() : isOrPartnerData;
            updateLiveDataRegistration(15, isOrPartnerLiveData);
            boolean isOrPartner = ViewDataBinding.safeUnbox(isOrPartnerLiveData != null ? isOrPartnerLiveData.getValue() : isOrPartnerValue);
            if ((dirtyFlags & 0x180008000L) != 0L) {
                dirtyFlags |= isOrPartner ? 17592186044416L : 8796093022208L;
            }
            // A true isOrPartner hides the status even when text exists and detail is shown.
            showCardStatus = !isOrPartner;
        } else {
            showCardStatus = false;
        }
        long cardStatusVisibilityFlags = dirtyFlags & 0x198008000L;
        int cardStatusVisibility;
        if (cardStatusVisibilityFlags != 0L) {
            // Worked case: status "Active", showCardDetail true and isOrPartner false give
            // VISIBLE. Making isOrPartner true, making showCardDetail false, or emptying the
            // status each give GONE.
            if (!showCardDetail) {
                showCardStatus = false;
            }
            if (cardStatusVisibilityFlags != 0L) {
                dirtyFlags |= showCardStatus ? 68719476736L : 34359738368L;
            }
            cardStatusVisibility = showCardStatus ? View.VISIBLE : View.GONE;
        } else {
            cardStatusVisibility = View.VISIBLE;
        }
        // From here on, each view write is guarded by the same mask that produced its value, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x180000010L) != 0L) {
            this.contentLayout.setVisibility(descriptionVisibility);
            this.imageView4.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.textView13, description);
            this.textView13.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x140000000L) != 0L) {
            // The included layout's root visibility and its view model are set together, so a null
            // hint view model both hides the layout and clears its model.
            this.myOrBoxLayout.getRoot().setVisibility(hintVisibility);
            this.myOrBoxLayout.setViewModel(hintViewModel);
        }
        // The three action views share canAddCard through setViewEnabled, so they are enabled and
        // disabled as one.
        if ((0x180000200L & dirtyFlags) != 0L) {
            BindingAdapters.setViewEnabled(this.imageView1, actionState);
            this.divider.setVisibility(dividerVisibility);
            BindingAdapters.setViewEnabled(this.textView3, actionState);
            BindingAdapters.setViewEnabled(this.constraintLayout, actionState);
        }
        if ((0x180100000L & dirtyFlags) != 0L) {
            this.imageView1.setVisibility(actionButtonIconVisibility);
            // A null URL still goes to loadImage. The GONE visibility set just before already
            // hides imageView1 in that case.
            ImageBindingAdapter.loadImage(this.imageView1, actionButtonIconUrl, null, null, 0.0F, 0.0F, false, null, 0, 0, null, null);
        }
        // Both visibilities come from showCardDetail but differ in the hidden case, as set in the
        // show-detail block.
        if ((dirtyFlags & 0x190000000L) != 0L) {
            this.imageView2.setVisibility(cardDetailVisibility);
            this.textView11.setVisibility(cardDetailVisibility);
            this.textView15.setVisibility(cardTitleVisibility);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            // The corner radii are read from dimension resources in pixels each time this block
            // runs.
            ImageBindingAdapter.loadImage(this.imageView2, cardLogo, null, null,
                    this.imageView2.getResources()
                    .getDimension(com.norvitix.android.R.dimen.image_corner_4dp), 0.0F, false, null, 0, 0, null, null);
            ImageBindingAdapter.loadImage(this.imageView3, partnerIcon, null, null,
                    this.imageView3.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_20dp),
                    0.0F, false, null, 0, 0, null, null);
            // The card background is loaded into cardLayout itself, using a different loadImage
            // overload from the one used for the image views.
            ImageBindingAdapter.loadImage(this.cardLayout, cardBackgroundUrl, null, 0.0F, 0.0F, false, false, false);
            // One text colour from the detail is spread across most card texts. textView3 instead
            // takes the partner button's own colour.
            TextViewBindingAdapters.bindTextColor(this.textView1, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView2, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView3, actionButtonTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView4, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView5, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView6, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView9, cardTextColor);
            TextViewBindingAdapters.bindTextColor(this.textView10, cardTextColor);
            TextViewBindingAdapter.setText(this.textView11, cardName);
            TextViewBindingAdapters.bindTextColor(this.textView11, cardTextColor);
            TextViewBindingAdapter.setText(this.textView12, remark);
            TextViewBindingAdapters.bindTextColor(this.textView13, cardTextColor);
            TextViewBindingAdapter.setText(this.textView15, cardTitleText);
            TextViewBindingAdapters.bindTextColor(this.textView15, cardTextColor);
            // The points label always shows the raw card info title, even when textView15 shows
            // the replacement string.
            TextViewBindingAdapter.setText(this.textView16, cardTitle);
            TextViewBindingAdapters.bindTextColor(this.textView16, cardTextColor);
        }
        if ((0x180000040L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setSrcResource(this.imageView5, pointsIconRes);
        }
        if ((0x180000100L & dirtyFlags) != 0L) {
            // imageView5, textView9 and textView16 share one visibility, so the points row shows
            // or hides as a unit.
            this.imageView5.setVisibility(pointsVisibility);
            this.textView9.setVisibility(pointsVisibility);
            this.textView16.setVisibility(pointsVisibility);
        }
        if ((0x180000000L & dirtyFlags) != 0L) {
            // The resource drawable goes into the call alongside the URL. The history view model
            // is then handed to both subsection bindings, which apply it in executeBindingsOn at
            // the end.
            ImageBindingAdapter.loadImage(this.imageView6, partnerImageUrl, null,
                    AppCompatResources.getDrawable(this.imageView6.getContext(),
                    com.norvitix.mpsdk.R.drawable.common_springloading_bowlwshadow1), 0.0F, 0.0F, false, null, 0, 0,
                    null, null);
            this.indexableBuilder.setViewModel(historyViewModel);
            this.includedLayout.setViewModel(historyViewModel);
        }
        // The or-partner group, the or-partner subsection root and textView1 share one visibility,
        // so they appear and disappear together.
        if ((dirtyFlags & 0x180008000L) != 0L) {
            this.pointGroup.setVisibility(orPartnerVisibility);
            this.includedLayout.getRoot().setVisibility(orPartnerVisibility);
            this.textView1.setVisibility(orPartnerVisibility);
        }
        // The non-or-partner subsection root has its own flag and is not tied to the or-partner
        // visibility above.
        if ((0x181000000L & dirtyFlags) != 0L) {
            this.indexableBuilder.getRoot().setVisibility(nonOrPartnerVisibility);
        }
        // This is the only write under the ad mask besides the banner visibility.
        if ((0x120004000L & dirtyFlags) != 0L) {
            this.recyclerView1.setVisibility(promotionsVisibility);
        }
        if ((0x180400000L & dirtyFlags) != 0L) {
            this.recyclerView2.setAdapter(historyAdapter);
        }
        // view1 and textView6 share the view-more visibility. textView6 is also the source-2 click
        // target.
        if ((0x180020000L & dirtyFlags) != 0L) {
            this.view1.setVisibility(viewMoreVisibility);
            this.textView6.setVisibility(viewMoreVisibility);
        }
        // Only the divider view2 follows the notice. No view receives the notice text itself.
        if ((0x180000800L & dirtyFlags) != 0L) {
            this.view2.setVisibility(noticeDividerVisibility);
        }
        // Bit 32 alone guards this block, so the padding and the four listeners are set only after
        // invalidateAll. The listeners stay valid when the view model changes because onItemClick
        // reads it at click time.
        if ((0x100000000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.swipeRefreshLayout,
                    this.swipeRefreshLayout.getResources()
                    .getDimension(com.norvitix.android.R.dimen.partner_fragment_padding));
            // Source ids link views to onItemClick cases. constraintLayout uses 3, which calls
            // updatePartnerModel. textView6 uses 2 and textView8 uses 4, and both call
            // onViewMoreClick. textView10 uses 1, which calls openCreditCardList.
            this.constraintLayout.setOnClickListener(this.shareClickListener);
            this.textView6.setOnClickListener(this.mapClickListener);
            this.textView8.setOnClickListener(this.callClickListener);
            this.textView10.setOnClickListener(this.bookmarkClickListener);
        }
        // The refresh indicator follows the loading state on every change to slot 25.
        if ((0x182000000L & dirtyFlags) != 0L) {
            this.swipeRefreshLayout.setRefreshing(refreshing);
        }
        if ((0x180010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView3, actionButtonText);
            // A null action button text hides the whole constraintLayout, not just the label
            // inside it.
            this.constraintLayout.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            TextViewBindingAdapter.setText(this.textView4, cardInfoText);
            this.textView4.setVisibility(cardInfoVisibility);
        }
        // The status text is written whenever slot 27, bit 31 or bit 32 changes, while its
        // visibility uses the wider mask below.
        if ((0x188000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView5, cardStatusText);
        }
        if ((dirtyFlags & 0x198008000L) != 0L) {
            this.textView5.setVisibility(cardStatusVisibility);
        }
        // The history title's text and its visibility have separate masks, since the visibility
        // depends on the item count.
        if ((dirtyFlags & 0x180000004L) != 0L) {
            TextViewBindingAdapter.setText(this.textView7, historyTitle);
        }
        if ((0x180040000L & dirtyFlags) != 0L) {
            this.textView7.setVisibility(historyTitleVisibility);
        }
        if ((0x180800000L & dirtyFlags) != 0L) {
            this.textView8.setVisibility(bottomViewMoreVisibility);
        }
        if ((dirtyFlags & 0x180000003L) != 0L) {
            // Points text and suffix go to textView9 together in one call, so a change to either
            // slot rewrites both.
            TextBindingDispatcher.dispatch(new Object[]{this.textView9, pointsText, pointsSuffix, Integer.valueOf(1)},
                    71919486, -71919481, 1);
        }
        // The link's text and visibility come from the same slot, so textView10 is never left
        // showing old text after a null arrives.
        if ((0x180000080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textView10, linkText);
            this.textView10.setVisibility(linkVisibility);
        }
        if ((0x180002000L & dirtyFlags) != 0L) {
            this.textView12.setVisibility(remarkVisibility);
        }
        // The remark's link colour is bound apart from its text and visibility, on slot 21's own
        // mask.
        if ((0x180200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapters.bindLinkTextColor(this.textView12, remarkAttribute);
        }
        // textView14 and viewPager take the banner state's own value, or 8 when that value is
        // null.
        if ((dirtyFlags & 0x120001000L) != 0L) {
            this.textView14.setVisibility(adVisibility);
            this.viewPager.setVisibility(adVisibility);
        }
        // The included bindings are flushed last, so they see the view models set on them earlier
        // in this pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(indexableBuilder);
        executeBindingsOn(myOrBoxLayout);
    }
    // Listener Stub Implementations
        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg_17) {
        // Four switches run in turn and each matches one id. Id 1 calls openCreditCardList, ids 2
        // and 4 both call openPointsHistory, and id 3 calls updatePartnerModel. The history view
        // model is read at click time, and when it is null the click does nothing.
        switch(sourceId) {
            case 1: {
                com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel viewModel = this.historyViewModel;
                boolean viewModelCallbackNull = viewModel != null;
                if (viewModelCallbackNull) {
                    viewModel.openCreditCardList();
                }
            }
            break;
        }
        switch(sourceId) {
            case 2: {
                com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel viewModel1 = this.historyViewModel;
                boolean viewModelCallbackNull1 = viewModel1 != null;
                if (viewModelCallbackNull1) {
                    viewModel1.openPointsHistory();
                }
            }
            break;
        }
        switch(sourceId) {
            case 3: {
                com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel viewModel2 = this.historyViewModel;
                boolean viewModelCallbackNull2 = viewModel2 != null;
                if (viewModelCallbackNull2) {
                    viewModel2.updatePartnerModel();
                }
            }
            break;
        }
        switch(sourceId) {
            case 4: {
                com.norvitix.android.ui.activity.profile.mypoint.partner.viewmodel.PartnerHistoryViewModel viewModel3 = this.historyViewModel;
                boolean viewModelCallbackNull3 = viewModel3 != null;
                if (viewModelCallbackNull3) {
                    viewModel3.openPointsHistory();
                }
            }
            break;
        }
    }
}
