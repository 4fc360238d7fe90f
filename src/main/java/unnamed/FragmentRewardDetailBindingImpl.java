/*
 * Binds a reward-detail screen to RewardDetailViewModel, which exposes fifteen LiveData fields
 * covering texts, HTML content, visibility flags, colors and button state. Each field owns one low
 * dirty bit (0x1 through 0x4000), a new model sets 0x8000 and a full invalidation sets 0x10000.
 * onFieldChange and setViewModel set these bits and request a rebind. executeBindings then copies
 * and clears the bits, recomputes only the values whose masks are hit, re-registers each LiveData
 * in its slot and writes only the views those masks guard. Clicks on the action text go to the
 * model's onActionClick.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.CampaignOfferModel;
import com.norvitix.android.network.models.DuringDate;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.emenu.viewModel.RewardDetailViewModel;

import java.util.List;

public class FragmentRewardDetailBindingImpl extends FragmentRewardDetailBinding
        implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 37 to 43 have ids but no bound expressions; they are still located so the parent
     * constructor receives them, and mapBindings is sized 44 to cover slots 0 to 43.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully set, but the constructor's invalidateAll replaces it with the single
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * The private view fields below are used only inside this binding; the views the parent
     * exposes are passed to its constructor instead.
     */
    private final NestedScrollView scrollView;
    private final View infoDivider;
    private final TextView validDateTitle;
    private final TextView excludeDateTitle;
    private final View optionalDivider;
    private final TextView descriptionTitle;
    private final View descriptionDivider;
    private final TextView detailsTitle;
    private final WebView detailsWebView;
    private final View detailsDivider;
    private final TextView noteTitle;
    private final TextView noteText;
    private final LinearLayout optionalLayout;
    private final View noteDivider;
    private final TextView remarkText;
    private final TextView actionText;
    private final ImageView termsIcon;
    private final TextView termsTitle;
    private final WebView termsWebView;
    private final TextView titleText;
    private final TextView tagText;
    private final LinearLayout buttonLayout;
    private final TextView buttonText;
    /**
     * Created once in the constructor and attached to actionText only on a full refresh.
     */
    private final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.ll_fake_tool_bar_reward_detail, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.btnRewardDetailBack, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.barrier_reward_detail, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.content_container, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.valid_date_list, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.exclude_date_list, 43);
    }

    public FragmentRewardDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 44, sIncludes, sViewsWithIds));
    }

    private FragmentRewardDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 15 declares observed-field slots 0 to 14, one for each LiveData handled in
        // onFieldChange. The view arguments must follow the parent constructor's parameter order,
        // slot numbers included.
        super(component, view, 15, (Barrier) bindings[40], (ImageView) bindings[39], (ConstraintLayout) bindings[37],
                (ImageView) bindings[1], (View) bindings[3], (ImageView) bindings[32], (ImageView) bindings[5],
                (LinearLayout) bindings[31], (LinearLayout) bindings[4], (LinearLayout) bindings[38],
                (RecyclerView) bindings[17], (RecyclerView) bindings[15], (View) bindings[2], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[33], (WebView) bindings[20],
                (ConstraintLayout) bindings[10], (FrameLayout) bindings[41], (RecyclerView) bindings[42], (RecyclerView) bindings[43]);
        // Each bound view has its tag reset to null once located; the id-only views in slots 37 to
        // 43 are left untouched.
        imageViewStart.setTag(null);
        divider.setTag(null);
        imageViewEnd.setTag(null);
        imageViewBottom.setTag(null);
        closeButton.setTag(null);
        editButton.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        infoDivider = (View) bindings[13];
        infoDivider.setTag(null);
        validDateTitle = (TextView) bindings[14];
        validDateTitle.setTag(null);
        excludeDateTitle = (TextView) bindings[16];
        excludeDateTitle.setTag(null);
        optionalDivider = (View) bindings[18];
        optionalDivider.setTag(null);
        descriptionTitle = (TextView) bindings[19];
        descriptionTitle.setTag(null);
        descriptionDivider = (View) bindings[21];
        descriptionDivider.setTag(null);
        detailsTitle = (TextView) bindings[22];
        detailsTitle.setTag(null);
        detailsWebView = (WebView) bindings[23];
        detailsWebView.setTag(null);
        detailsDivider = (View) bindings[24];
        detailsDivider.setTag(null);
        noteTitle = (TextView) bindings[25];
        noteTitle.setTag(null);
        noteText = (TextView) bindings[26];
        noteText.setTag(null);
        optionalLayout = (LinearLayout) bindings[27];
        optionalLayout.setTag(null);
        noteDivider = (View) bindings[28];
        noteDivider.setTag(null);
        remarkText = (TextView) bindings[29];
        remarkText.setTag(null);
        actionText = (TextView) bindings[30];
        actionText.setTag(null);
        termsIcon = (ImageView) bindings[34];
        termsIcon.setTag(null);
        termsTitle = (TextView) bindings[35];
        termsTitle.setTag(null);
        termsWebView = (WebView) bindings[36];
        termsWebView.setTag(null);
        titleText = (TextView) bindings[6];
        titleText.setTag(null);
        tagText = (TextView) bindings[7];
        tagText.setTag(null);
        buttonLayout = (LinearLayout) bindings[8];
        buttonLayout.setTag(null);
        buttonText = (TextView) bindings[9];
        buttonText.setTag(null);
        recyclerViewFirst.setTag(null);
        recyclerViewSecond.setTag(null);
        separateLine.setTag(null);
        alertDesc.setTag(null);
        seatCountTitle.setTag(null);
        bookingInfoTitle.setTag(null);
        webView.setTag(null);
        rootContainer.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the listener exists by the time a full-refresh pass
        // attaches it to actionText.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 65536 is 0x10000, which lies in every mask tested in executeBindings (0x18001,
            // 0x1c080, 0x1a000 and the rest), so the next pass rewrites every bound view.
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                // Any pending bit, whether from a field, the model or a full refresh, counts as
                // pending work.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 361 is accepted; other ids return false and change nothing.
        if (361 == variableId) {
            setViewModel((RewardDetailViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(RewardDetailViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x8000 lies in every per-field mask, so the next pass reads all fifteen LiveData
            // from the new model and moves each observation to it.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding under the same id that setVariable accepts.
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of the updateLiveDataRegistration calls
        // in executeBindings, such as slot 4 for the offer and slot 14 for the first info.
        switch (localFieldId) {
            case 0:
                return onChangeRemark((LiveData) object, fieldId);
            case 1:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 2:
                return onChangeDividerVisible((LiveData) object, fieldId);
            case 3:
                return onChangeOptionalLayoutVisible((LiveData) object, fieldId);
            case 4:
                return onChangeCampaignOffer((MutableLiveData) object, fieldId);
            case 5:
                return onChangeTerms((LiveData) object, fieldId);
            case 6:
                return onChangeStatusColor((LiveData) object, fieldId);
            case 7:
                return onChangeSecondInfo((LiveData) object, fieldId);
            case 8:
                return onChangeButtonStyle((LiveData) object, fieldId);
            case 9:
                return onChangeButtonClickListener((LiveData) object, fieldId);
            case 10:
                return onChangeNote((LiveData) object, fieldId);
            case 11:
                return onChangeActionText((LiveData) object, fieldId);
            case 12:
                return onChangeDetails((LiveData) object, fieldId);
            case 13:
                return onChangeButtonText((LiveData) object, fieldId);
            case 14:
                return onChangeFirstInfo((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRemark(LiveData<String> data, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and schedules nothing.
        // Every onChange method below follows this rule and sets just its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDividerVisible(LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 only drives optionalDivider.
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOptionalLayoutVisible(LiveData<java.lang.Boolean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCampaignOffer(MutableLiveData<CampaignOfferModel> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 drives the whole offer group: cover image, door icon, title, tag,
                // description and both date lists with their titles.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTerms(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusColor(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x40 only affects the tint of imageViewEnd.
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondInfo(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x80 also falls inside the info mask 0x1c080, because the shared info block
                // depends on both info lines.
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonStyle(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonClickListener(LiveData<View.OnClickListener> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x200 refreshes the button's background, click listener and text color together.
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNote(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeActionText(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetails(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeButtonText(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2000 controls both the button label and whether buttonLayout is visible.
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstInfo(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4000 refreshes seatCountTitle and, through 0x1c080, the shared info block
                // visibility.
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; changes that arrive while views are written set
            // fresh bits and cause another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every block below works against the same model even if setViewModel runs
        // meanwhile.
        RewardDetailViewModel mViewModel = this.mViewModel;
        Integer buttonStyle;
        int optionalDividerVisibility;
        String subtitle;
        int secondInfoVisibility;
        int excludeDateVisibility;
        int doorIconVisibility;
        String terms;
        View.OnClickListener buttonClickListener;
        String note;
        String actionLabel;
        String details;
        int firstInfoVisibility;
        String title;
        String imageUrl;
        int validDateVisibility;
        String description;
        int hasSecondInfo;
        int buttonTextColor;
        String firstInfo;
        String doorIcon;
        int optionalLayoutVisibility;
        int tagVisibility;
        int coverVisibility;
        int actionVisibility;
        int hasFirstInfo;
        String remark;
        String descTag;
        int statusColor;
        Drawable buttonBackground;
        int remarkVisibility;
        int descriptionVisibility;
        String buttonLabel;
        int buttonVisibility;
        LiveData<String> secondInfoData;
        int subtitleVisibility;
        String secondInfo;
        int detailsVisibility;
        int noteVisibility;
        int termsVisibility;
        // Bits 0x1ffff mark changed observed fields; higher bits record which branch each value took.
        if ((0x1ffffL & mDirtyFlags) != 0L) {
            // The mask is the remark bit 0x1 plus the model bit 0x8000 plus the full-refresh bit
            // 0x10000; the pattern field bit | 0x18000 repeats for each field below.
            long remarkMask = mDirtyFlags & 0x18001L;
            if (remarkMask != 0L) {
                LiveData<String> remarkData;
                if (mViewModel != null) {
                    remarkData = mViewModel.getRemark();
                } else {
                    remarkData = null;
                }
                // Slot 0 now observes this LiveData, so a later value change comes back through
                // onChangeRemark.
                updateLiveDataRegistration(0, remarkData);
                if (remarkData != null) {
                    remark = remarkData.getValue();
                } else {
                    remark = null;
                }
                int hasRemark;
                // Remark counts only when non-empty: null and "" both hide remarkText, while
                // "Thanks" shows it.
                if (remark != null && remark.length() > 0) {
                    hasRemark = 1;
                } else {
                    hasRemark = 0;
                }
                if (remarkMask != 0L) {
                    // Branch bits are set on the local copy only; they are read later in this pass
                    // and never stored back into the field.
                    mDirtyFlags |= hasRemark != 0 ? 17592186044416L : 8796093022208L;
                }
                if (hasRemark == 0) {
                    remarkVisibility = View.GONE;
                } else {
                    remarkVisibility = View.VISIBLE;
                }
            } else {
                // These defaults are never written, because remarkText is updated only under the
                // same mask; the same holds for the skipped branch of every field below.
                remark = null;
                remarkVisibility = View.VISIBLE;
            }
            long subtitleMask = mDirtyFlags & 0x18002L;
            if (subtitleMask != 0L) {
                LiveData<String> subtitleData;
                if (mViewModel != null) {
                    subtitleData = mViewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                int hasSubtitle;
                // Unlike remark, subtitle is tested only for null, so an empty string keeps
                // closeButton visible.
                if (subtitle != null) {
                    hasSubtitle = 1;
                } else {
                    hasSubtitle = 0;
                }
                if (subtitleMask != 0L) {
                    mDirtyFlags |= hasSubtitle != 0 ? 4294967296L : 2147483648L;
                }
                if (hasSubtitle == 0) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitle = null;
                subtitleVisibility = View.VISIBLE;
            }
            long dividerMask = mDirtyFlags & 0x18004L;
            if (dividerMask != 0L) {
                LiveData<java.lang.Boolean> dividerData;
                if (mViewModel != null) {
                    dividerData = mViewModel.isDividerVisible();
                } else {
                    dividerData = null;
                }
                updateLiveDataRegistration(2, dividerData);
                // safeUnbox turns a null Boolean into false, so a model with no value hides
                // optionalDivider.
                boolean dividerVisible = ViewDataBinding.safeUnbox(dividerData != null ? dividerData.getValue() : null);
                if (dividerMask != 0L) {
                    mDirtyFlags |= dividerVisible ? 4194304L : 2097152L;
                }
                if (!dividerVisible) {
                    optionalDividerVisibility = View.GONE;
                } else {
                    optionalDividerVisibility = View.VISIBLE;
                }
            } else {
                optionalDividerVisibility = View.VISIBLE;
            }
            long optionalMask = mDirtyFlags & 0x18008L;
            if (optionalMask != 0L) {
                LiveData<java.lang.Boolean> optionalData;
                if (mViewModel != null) {
                    optionalData = mViewModel.isOptionalLayoutVisible();
                } else {
                    optionalData = null;
                }
                updateLiveDataRegistration(3, optionalData);
                // The same unboxing applies here: a missing value hides optionalLayout.
                boolean optionalVisible = ViewDataBinding.safeUnbox(optionalData != null ? optionalData.getValue() : null);
                if (optionalMask != 0L) {
                    mDirtyFlags |= optionalVisible ? 16777216L : 8388608L;
                }
                if (!optionalVisible) {
                    optionalLayoutVisibility = View.GONE;
                } else {
                    optionalLayoutVisibility = View.VISIBLE;
                }
            } else {
                optionalLayoutVisibility = View.VISIBLE;
            }
            long offerMask = mDirtyFlags & 0x18010L;
            if (offerMask != 0L) {
                MutableLiveData<CampaignOfferModel> offerData;
                if (mViewModel != null) {
                    offerData = mViewModel.getOffer();
                } else {
                    offerData = null;
                }
                // Slot 4 observes the offer holder, so only a new value set on the LiveData
                // triggers a rebind, not changes made inside the CampaignOfferModel it holds.
                updateLiveDataRegistration(4, offerData);
                CampaignOfferModel offer;
                if (offerData != null) {
                    offer = offerData.getValue();
                } else {
                    offer = null;
                }
                List<DuringDate> excludeDate;
                PhotoModel coverPhoto;
                List<DuringDate> validDate;
                com.norvitix.android.network.models.DoorPhoto doorPhoto;
                // A null offer nulls every derived value, so all offer-driven views hide and the
                // title and tag texts are cleared.
                if (offer != null) {
                    excludeDate = offer.getExcludeDate();
                    coverPhoto = offer.getCoverPhoto();
                    validDate = offer.getValidDate();
                    doorPhoto = offer.getDoorPhoto();
                    description = offer.getDescription();
                    descTag = offer.getDescTag();
                    title = offer.getTitle();
                } else {
                    title = null;
                    doorPhoto = null;
                    excludeDate = null;
                    coverPhoto = null;
                    validDate = null;
                    description = null;
                    descTag = null;
                }
                // A date list counts as present only with at least one entry: null and an empty
                // list both give 0, which hides the list and its title.
                int excludeDateCount = excludeDate != null ? excludeDate.size() : 0;
                if (coverPhoto != null) {
                    imageUrl = coverPhoto.getImageUrl();
                } else {
                    imageUrl = null;
                }
                int validDateCount = validDate != null ? validDate.size() : 0;
                int hasDoorPhoto;
                if (doorPhoto != null) {
                    hasDoorPhoto = 1;
                } else {
                    hasDoorPhoto = 0;
                }
                int hasDescTag;
                if (descTag != null) {
                    hasDescTag = 1;
                } else {
                    hasDescTag = 0;
                }
                if (offerMask != 0L) {
                    mDirtyFlags |= hasDoorPhoto != 0 ? 17179869184L : 8589934592L;
                }
                if ((mDirtyFlags & 0x18010L) != 0L) {
                    mDirtyFlags |= hasDescTag != 0 ? 4503599627370496L : 2251799813685248L;
                }
                com.norvitix.android.network.models.Urls urls;
                if (doorPhoto != null) {
                    // The icon URL comes from the door photo's urls; a door photo with null urls
                    // leaves doorIcon null while imageViewBottom stays visible.
                    urls = doorPhoto.urls;
                } else {
                    urls = null;
                }
                // The description shows only when it has at least one character, so "" hides
                // descriptionTitle, its divider and the HTML view.
                int descriptionLength = description != null ? description.length() : 0;
                int hasExcludeDates;
                if (excludeDateCount > 0) {
                    hasExcludeDates = 1;
                } else {
                    hasExcludeDates = 0;
                }
                int hasImage;
                // Cover visibility depends on the URL, not the photo: a cover photo whose URL is
                // null still hides the cover image, divider and separateLine.
                if (imageUrl != null) {
                    hasImage = 1;
                } else {
                    hasImage = 0;
                }
                int hasValidDates;
                if (validDateCount > 0) {
                    hasValidDates = 1;
                } else {
                    hasValidDates = 0;
                }
                if (hasDoorPhoto != 0) {
                    doorIconVisibility = View.VISIBLE;
                } else {
                    doorIconVisibility = View.GONE;
                }
                if (hasDescTag != 0) {
                    tagVisibility = View.VISIBLE;
                } else {
                    tagVisibility = View.GONE;
                }
                int hasDescription;
                if (descriptionLength > 0) {
                    hasDescription = 1;
                } else {
                    hasDescription = 0;
                }
                if ((mDirtyFlags & 0x18010L) != 0L) {
                    mDirtyFlags |= hasExcludeDates != 0 ? 1048576L : 524288L;
                }
                if ((mDirtyFlags & 0x18010L) != 0L) {
                    mDirtyFlags |= hasImage != 0 ? 288230376151711744L : 144115188075855872L;
                }
                if ((mDirtyFlags & 0x18010L) != 0L) {
                    mDirtyFlags |= hasValidDates != 0 ? 68719476736L : 34359738368L;
                }
                if ((mDirtyFlags & 0x18010L) != 0L) {
                    mDirtyFlags |= hasDescription != 0 ? 70368744177664L : 35184372088832L;
                }
                if (urls != null) {
                    doorIcon = urls.getIcon();
                } else {
                    doorIcon = null;
                }
                if (hasExcludeDates != 0) {
                    excludeDateVisibility = View.VISIBLE;
                } else {
                    excludeDateVisibility = View.GONE;
                }
                if (hasImage != 0) {
                    coverVisibility = View.VISIBLE;
                } else {
                    coverVisibility = View.GONE;
                }
                if (hasValidDates != 0) {
                    validDateVisibility = View.VISIBLE;
                } else {
                    validDateVisibility = View.GONE;
                }
                if (hasDescription != 0) {
                    descriptionVisibility = View.VISIBLE;
                } else {
                    descriptionVisibility = View.GONE;
                }
            } else {
                // Unused defaults: the offer views are written only under the same 0x18010 mask.
                title = null;
                doorIcon = null;
                imageUrl = null;
                description = null;
                descTag = null;
                excludeDateVisibility = View.VISIBLE;
                validDateVisibility = View.VISIBLE;
                descriptionVisibility = View.VISIBLE;
                doorIconVisibility = View.VISIBLE;
                tagVisibility = View.VISIBLE;
                coverVisibility = View.VISIBLE;
            }
            long termsMask = mDirtyFlags & 0x18020L;
            if (termsMask != 0L) {
                LiveData<String> termsData;
                if (mViewModel != null) {
                    termsData = mViewModel.getTerms();
                } else {
                    termsData = null;
                }
                updateLiveDataRegistration(5, termsData);
                if (termsData != null) {
                    terms = termsData.getValue();
                } else {
                    terms = null;
                }
                int hasTerms;
                // Empty or null terms hide the terms icon, title and web view as one group.
                if (terms != null && terms.length() > 0) {
                    hasTerms = 1;
                } else {
                    hasTerms = 0;
                }
                if (termsMask != 0L) {
                    mDirtyFlags |= hasTerms != 0 ? 262144L : 131072L;
                }
                if (hasTerms == 0) {
                    termsVisibility = View.GONE;
                } else {
                    termsVisibility = View.VISIBLE;
                }
            } else {
                terms = null;
                termsVisibility = View.VISIBLE;
            }
            if ((mDirtyFlags & 0x18040L) != 0L) {
                LiveData<Integer> colorData;
                if (mViewModel != null) {
                    colorData = mViewModel.getStatusColor();
                } else {
                    colorData = null;
                }
                updateLiveDataRegistration(6, colorData);
                // A null color unboxes to 0, which is then passed on as the tint.
                statusColor = ViewDataBinding.safeUnbox(colorData != null ? colorData.getValue() : null);
            } else {
                statusColor = 0;
            }
            long secondInfoMask = mDirtyFlags & 0x18080L;
            if (secondInfoMask != 0L) {
                if (mViewModel != null) {
                    secondInfoData = mViewModel.getSecondInfo();
                } else {
                    secondInfoData = null;
                }
                updateLiveDataRegistration(7, secondInfoData);
                if (secondInfoData != null) {
                    secondInfo = secondInfoData.getValue();
                } else {
                    secondInfo = null;
                }
                // Second info is tested only for null, so "" still shows alertDesc with empty
                // text.
                if (secondInfo != null) {
                    hasSecondInfo = 1;
                } else {
                    hasSecondInfo = 0;
                }
                if (secondInfoMask != 0L) {
                    if (hasSecondInfo != 0) {
                        mDirtyFlags |= 0x40000000000000L;
                    } else {
                        mDirtyFlags |= 0x20000000000000L;
                    }
                }
                if (hasSecondInfo != 0) {
                    secondInfoVisibility = View.VISIBLE;
                } else {
                    secondInfoVisibility = View.GONE;
                }
            } else {
                secondInfoData = null;
                secondInfo = null;
                secondInfoVisibility = View.VISIBLE;
                // This default can be replaced further down when a missing first info makes the
                // pass read second info after all.
                hasSecondInfo = 0;
            }
            if ((mDirtyFlags & 0x18100L) != 0L) {
                LiveData<Integer> buttonStyleData;
                if (mViewModel != null) {
                    buttonStyleData = mViewModel.getButtonStyle();
                } else {
                    buttonStyleData = null;
                }
                updateLiveDataRegistration(8, buttonStyleData);
                if (buttonStyleData != null) {
                    buttonStyle = buttonStyleData.getValue();
                } else {
                    buttonStyle = null;
                }
            } else {
                buttonStyle = null;
            }
            long listenerMask = mDirtyFlags & 0x18200L;
            if (listenerMask != 0L) {
                LiveData<View.OnClickListener> listenerData;
                if (mViewModel != null) {
                    listenerData = mViewModel.getButtonClickListener();
                } else {
                    listenerData = null;
                }
                updateLiveDataRegistration(9, listenerData);
                if (listenerData != null) {
                    buttonClickListener = listenerData.getValue();
                } else {
                    buttonClickListener = null;
                }
                int hasListener;
                // A non-null listener picks the first color and drawable of each pair and makes
                // buttonLayout clickable; null picks the second pair and clears the listener, so
                // the look follows whether the button can be clicked.
                if (buttonClickListener != null) {
                    hasListener = 1;
                } else {
                    hasListener = 0;
                }
                if (listenerMask != 0L) {
                    long colorFlags;
                    long backgroundFlags;
                    if (hasListener != 0) {
                        colorFlags = mDirtyFlags | 0x4000000000L;
                        backgroundFlags = 72057594037927936L;
                    } else {
                        colorFlags = mDirtyFlags | 0x2000000000L;
                        backgroundFlags = 36028797018963968L;
                    }
                    // Both branch bits are merged into the local flags in a single assignment.
                    mDirtyFlags = colorFlags | backgroundFlags;
                }
                buttonTextColor = getColorFromResource(buttonText,
                        hasListener != 0 ? com.norvitix.mpsdk.R.color.br : com.norvitix.mpsdk.R.color.dgy);
                buttonBackground = AppCompatResources.getDrawable(buttonLayout.getContext(),
                        hasListener != 0 ? com.norvitix.android.R.drawable.round_corner_r8_w2_y_border
                        : com.norvitix.android.R.drawable.round_corner_r4_dgy_border);
            } else {
                buttonBackground = null;
                buttonClickListener = null;
                buttonTextColor = 0;
            }
            long noteMask = mDirtyFlags & 0x18400L;
            if (noteMask != 0L) {
                LiveData<String> noteData;
                if (mViewModel != null) {
                    noteData = mViewModel.getNote();
                } else {
                    noteData = null;
                }
                updateLiveDataRegistration(10, noteData);
                if (noteData != null) {
                    note = noteData.getValue();
                } else {
                    note = null;
                }
                int hasNote;
                // Note example: "" or null hides noteTitle, noteText and noteDivider together,
                // while "Bring ID" shows all three.
                if (note != null && note.length() > 0) {
                    hasNote = 1;
                } else {
                    hasNote = 0;
                }
                if (noteMask != 0L) {
                    mDirtyFlags |= hasNote != 0 ? 268435456L : 134217728L;
                }
                if (hasNote == 0) {
                    noteVisibility = View.GONE;
                } else {
                    noteVisibility = View.VISIBLE;
                }
            } else {
                note = null;
                noteVisibility = View.VISIBLE;
            }
            long actionMask = mDirtyFlags & 0x18800L;
            if (actionMask != 0L) {
                LiveData<String> actionData;
                if (mViewModel != null) {
                    actionData = mViewModel.getActionText();
                } else {
                    actionData = null;
                }
                updateLiveDataRegistration(11, actionData);
                if (actionData != null) {
                    actionLabel = actionData.getValue();
                } else {
                    actionLabel = null;
                }
                int hasActionLabel;
                // An action label counts only when non-empty; "" hides actionText and with it the
                // click target for onActionClick.
                if (actionLabel != null && actionLabel.length() > 0) {
                    hasActionLabel = 1;
                } else {
                    hasActionLabel = 0;
                }
                if (actionMask != 0L) {
                    mDirtyFlags |= hasActionLabel != 0 ? 67108864L : 33554432L;
                }
                if (hasActionLabel == 0) {
                    actionVisibility = View.GONE;
                } else {
                    actionVisibility = View.VISIBLE;
                }
            } else {
                actionLabel = null;
                actionVisibility = View.VISIBLE;
            }
            long detailsMask = mDirtyFlags & 0x19000L;
            if (detailsMask != 0L) {
                LiveData<String> detailsData;
                if (mViewModel != null) {
                    detailsData = mViewModel.getDetails();
                } else {
                    detailsData = null;
                }
                updateLiveDataRegistration(12, detailsData);
                if (detailsData != null) {
                    details = detailsData.getValue();
                } else {
                    details = null;
                }
                int hasDetails;
                // Details need at least one character; otherwise the title, HTML view and divider
                // are hidden.
                if (details != null && details.length() > 0) {
                    hasDetails = 1;
                } else {
                    hasDetails = 0;
                }
                if (detailsMask != 0L) {
                    mDirtyFlags |= hasDetails != 0 ? 1073741824L : 536870912L;
                }
                if (hasDetails == 0) {
                    detailsVisibility = View.GONE;
                } else {
                    detailsVisibility = View.VISIBLE;
                }
            } else {
                details = null;
                detailsVisibility = View.VISIBLE;
            }
            long buttonMask = mDirtyFlags & 0x1a000L;
            if (buttonMask != 0L) {
                LiveData<String> buttonLabelData;
                if (mViewModel != null) {
                    buttonLabelData = mViewModel.getButtonText();
                } else {
                    buttonLabelData = null;
                }
                updateLiveDataRegistration(13, buttonLabelData);
                if (buttonLabelData != null) {
                    buttonLabel = buttonLabelData.getValue();
                } else {
                    buttonLabel = null;
                }
                int hasButtonLabel;
                // Only null hides the button; "" keeps buttonLayout visible with an empty label.
                if (buttonLabel != null) {
                    hasButtonLabel = 1;
                } else {
                    hasButtonLabel = 0;
                }
                if (buttonMask != 0L) {
                    mDirtyFlags |= hasButtonLabel != 0 ? 1125899906842624L : 562949953421312L;
                }
                if (hasButtonLabel == 0) {
                    buttonVisibility = View.GONE;
                } else {
                    buttonVisibility = View.VISIBLE;
                }
            } else {
                buttonLabel = null;
                buttonVisibility = View.VISIBLE;
            }
            // Mask 0x1c080 adds the second-info bit 0x80, so first info is re-read whenever second
            // info changes, because both feed the info block below.
            if ((mDirtyFlags & 0x1c080L) != 0L) {
                LiveData<String> firstInfoData;
                if (mViewModel != null) {
                    firstInfoData = mViewModel.getFirstInfo();
                } else {
                    firstInfoData = null;
                }
                updateLiveDataRegistration(14, firstInfoData);
                if (firstInfoData != null) {
                    firstInfo = firstInfoData.getValue();
                } else {
                    firstInfo = null;
                }
                if (firstInfo != null) {
                    hasFirstInfo = 1;
                } else {
                    hasFirstInfo = 0;
                }
                // This branch bit is recorded only when first info itself, the model or a full
                // refresh is flagged.
                if ((mDirtyFlags & 0x1c000L) != 0L) {
                    mDirtyFlags |= hasFirstInfo != 0 ? 1099511627776L : 549755813888L;
                }
                // 0x20000000000 marks a missing first info, which tells the next block to consult
                // second info.
                if ((mDirtyFlags & 0x1c080L) != 0L) {
                    if (hasFirstInfo != 0) {
                        mDirtyFlags |= 0x40000000000L;
                    } else {
                        mDirtyFlags |= 0x20000000000L;
                    }
                }
                // GONE only when first info is null and its own bits are set; when only second
                // info changed the value is VISIBLE but unused, since seatCountTitle is written
                // only under 0x1c000.
                firstInfoVisibility = (mDirtyFlags & 0x1c000L) != 0L && hasFirstInfo == 0 ? View.GONE : View.VISIBLE;
            } else {
                firstInfoVisibility = View.VISIBLE;
                firstInfo = null;
                hasFirstInfo = 0;
            }
        } else {
            // With no field, model or refresh bit set, nothing is recomputed, and because every
            // view update below is guarded by a mask, nothing is written either.
            descTag = null;
            title = null;
            description = null;
            secondInfoData = null;
            firstInfo = null;
            buttonLabel = null;
            secondInfo = null;
            buttonBackground = null;
            terms = null;
            actionLabel = null;
            remark = null;
            note = null;
            buttonStyle = null;
            doorIcon = null;
            imageUrl = null;
            details = null;
            subtitle = null;
            buttonClickListener = null;
            coverVisibility = View.VISIBLE;
            statusColor = 0;
            descriptionVisibility = View.VISIBLE;
            validDateVisibility = View.VISIBLE;
            subtitleVisibility = View.VISIBLE;
            excludeDateVisibility = View.VISIBLE;
            tagVisibility = View.VISIBLE;
            hasFirstInfo = 0;
            doorIconVisibility = View.VISIBLE;
            buttonTextColor = 0;
            termsVisibility = View.VISIBLE;
            actionVisibility = View.VISIBLE;
            remarkVisibility = View.VISIBLE;
            optionalLayoutVisibility = View.VISIBLE;
            hasSecondInfo = 0;
            buttonVisibility = View.VISIBLE;
            secondInfoVisibility = View.VISIBLE;
            noteVisibility = View.VISIBLE;
            detailsVisibility = View.VISIBLE;
            optionalDividerVisibility = View.VISIBLE;
            firstInfoVisibility = View.VISIBLE;
        }
        // Without a first info value, the second info decides whether the info block is shown.
        if ((mDirtyFlags & 0x20000000000L) != 0L) {
            if (mViewModel != null) {
                // secondInfoData is still null when only first info or its bits changed, because
                // the second-info block was skipped, so it is fetched from the model again and
                // slot 7 re-registered.
                secondInfoData = mViewModel.getSecondInfo();
            }
            updateLiveDataRegistration(7, secondInfoData);
            if (secondInfoData != null) {
                secondInfo = secondInfoData.getValue();
            }
            if (secondInfo != null) {
                hasSecondInfo = 1;
            } else {
                hasSecondInfo = 0;
            }
            if ((mDirtyFlags & 0x18080L) != 0L) {
                if (hasSecondInfo != 0) {
                    mDirtyFlags |= 0x40000000000000L;
                } else {
                    mDirtyFlags |= 0x20000000000000L;
                }
            }
        }
        long infoMask = mDirtyFlags & 0x1c080L;
        int infoVisibility;
        // Example: first info "2 seats" forces hasSecondInfo to 1 and the block is VISIBLE; with
        // first info null, second info "Note" gives VISIBLE and a null second info gives GONE.
        if (infoMask != 0L) {
            if (hasFirstInfo != 0) {
                hasSecondInfo = 1;
            }
            if (infoMask != 0L) {
                mDirtyFlags |= hasSecondInfo != 0 ? 281474976710656L : 140737488355328L;
            }
            infoVisibility = hasSecondInfo != 0 ? View.VISIBLE : View.GONE;
        } else {
            infoVisibility = View.VISIBLE;
        }
        // One mask guards every view fed from the campaign offer, so within a pass they change
        // together.
        if ((mDirtyFlags & 0x18010L) != 0L) {
            imageViewStart.setVisibility(coverVisibility);
            // The cover is loaded center-cropped from imageUrl; the door icon below is loaded from
            // the door photo's icon URL.
            ImageBindingAdapter.loadImage(imageViewStart, imageUrl, null, null, 0.0F, 0.0F, false,
                    ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            divider.setVisibility(coverVisibility);
            imageViewBottom.setVisibility(doorIconVisibility);
            ImageBindingAdapter.loadImage(imageViewBottom, doorIcon, null, null, 0.0F, 0.0F, true, null, 0, 0, null,
                    null);
            validDateTitle.setVisibility(validDateVisibility);
            excludeDateTitle.setVisibility(excludeDateVisibility);
            descriptionTitle.setVisibility(descriptionVisibility);
            descriptionDivider.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(titleText, title);
            TextViewBindingAdapter.setText(tagText, descTag);
            tagText.setVisibility(tagVisibility);
            recyclerViewFirst.setVisibility(excludeDateVisibility);
            recyclerViewSecond.setVisibility(validDateVisibility);
            separateLine.setVisibility(coverVisibility);
            webView.setVisibility(descriptionVisibility);
            // The description is passed as HTML content to webView, not set as plain text.
            WebViewBindingAdapter.setHtmlContent(webView, description);
        }
        if ((mDirtyFlags & 0x18040L) != 0L) {
            // The tint is applied whenever the color bits are set, including 0 for a missing
            // value.
            ImageBindingAdapter.setTintColor(imageViewEnd, statusColor);
        }
        if ((mDirtyFlags & 0x18002L) != 0L) {
            // Subtitle visibility drives closeButton, while the subtitle text goes to
            // bookingInfoTitle.
            closeButton.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(bookingInfoTitle, subtitle);
        }
        if ((mDirtyFlags & 0x1c080L) != 0L) {
            // infoDivider and rootContainer share infoVisibility, which combines both info lines.
            infoDivider.setVisibility(infoVisibility);
            rootContainer.setVisibility(infoVisibility);
        }
        if ((mDirtyFlags & 0x18004L) != 0L) {
            optionalDivider.setVisibility(optionalDividerVisibility);
        }
        if ((0x19000L & mDirtyFlags) != 0L) {
            detailsTitle.setVisibility(detailsVisibility);
            detailsWebView.setVisibility(detailsVisibility);
            // Details HTML is loaded even when the view is hidden, so a null value clears any
            // earlier content passed to the adapter.
            WebViewBindingAdapter.setHtmlContent(detailsWebView, details);
            detailsDivider.setVisibility(detailsVisibility);
        }
        if ((0x18400L & mDirtyFlags) != 0L) {
            noteTitle.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(noteText, note);
            noteText.setVisibility(noteVisibility);
            // The note views share one visibility, so the title and divider never outlive an empty
            // note.
            noteDivider.setVisibility(noteVisibility);
        }
        if ((0x18008L & mDirtyFlags) != 0L) {
            optionalLayout.setVisibility(optionalLayoutVisibility);
        }
        if ((mDirtyFlags & 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(remarkText, remark);
            remarkText.setVisibility(remarkVisibility);
        }
        // Only a full refresh attaches the action click callback; the listener object never
        // changes, so swapping the model needs no rewiring.
        if ((0x10000L & mDirtyFlags) != 0L) {
            actionText.setOnClickListener(clickListener);
        }
        if ((0x18800L & mDirtyFlags) != 0L) {
            // Text and visibility both come from actionLabel; clicks on this view go to
            // onItemClick below.
            TextViewBindingAdapter.setText(actionText, actionLabel);
            actionText.setVisibility(actionVisibility);
        }
        if ((0x18020L & mDirtyFlags) != 0L) {
            termsIcon.setVisibility(termsVisibility);
            termsTitle.setVisibility(termsVisibility);
            termsWebView.setVisibility(termsVisibility);
            // Terms HTML goes to termsWebView under the same mask as the group's visibility.
            WebViewBindingAdapter.setHtmlContent(termsWebView, terms);
        }
        if ((0x18200L & mDirtyFlags) != 0L) {
            // Background, click listener and text color are written together from the same
            // hasListener decision.
            ViewBindingAdapter.setBackground(buttonLayout, buttonBackground);
            buttonLayout.setOnClickListener(buttonClickListener);
            buttonText.setTextColor(buttonTextColor);
        }
        if ((0x1a000L & mDirtyFlags) != 0L) {
            // The whole button's visibility follows the label, so a null label hides buttonLayout
            // even when a listener exists.
            buttonLayout.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(buttonText, buttonLabel);
        }
        if ((0x18100L & mDirtyFlags) != 0L) {
            TextBindingDispatcher.dispatch(new Object[]{buttonText, buttonStyle, null, null}, -80551372,
                    80551375, (int) System.currentTimeMillis());
        }
        if ((mDirtyFlags & 0x18080L) != 0L) {
            // alertDesc takes the second info text and its null-only visibility.
            TextViewBindingAdapter.setText(alertDesc, secondInfo);
            alertDesc.setVisibility(secondInfoVisibility);
        }
        if ((mDirtyFlags & 0x1c000L) != 0L) {
            // seatCountTitle takes the first info text; its visibility was computed under the same
            // 0x1c000 mask.
            TextViewBindingAdapter.setText(seatCountTitle, firstInfo);
            seatCountTitle.setVisibility(firstInfoVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        RewardDetailViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            // Ignores sourceId and view; does nothing when no model is set.
            mViewModel.onActionClick();
        }
    }
}
