/*
 * Binds one reward list row to a RewardItemViewModel, pushing its values into the row's TextViews,
 * icon, NumberPicker and containers. Each LiveData the view model exposes is observed in its own
 * numbered slot, and a change to any of them sets one bit in mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears those bits under the lock. It re-reads and re-registers only
 * the values whose own bit, or the view-model or full-rebind bit, is set, then applies them to the
 * views. Replacing the view model marks every view-model-dependent value dirty, so the next pass
 * rereads everything. The toggle label's visibility comes from one of two LiveData chosen by
 * isSpecialType, and only the chosen one is read in a pass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.emenu.viewModel.RewardItemViewModel;
import com.norvitix.android.ui.activity.widget.NumberPicker;

public class LayoutRewardListItemBindingImpl extends LayoutRewardListItemBinding {

    /**
     * No layouts are included, so sIncludes is null; sViewsWithIds lists views that have an id but
     * no binding expression, so mapBindings can still place them in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0-17 track the observed LiveData, bit 18 the view model and bit 19 a full rebind;
    // the higher bits record which branch a conditional value took.
    private long mDirtyFlags = -1L;
    /**
     * Views that carry binding expressions but have no id are held here: index 0 is the root
     * frame, 1 the container whose background is bound, 10 the text showing the edit label, and 6
     * the view that receives the select click listener.
     */
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final TextView mboundView10;
    private final View mboundView6;

    static {
        // Indices 12 and 13 are the two part containers, handed to the base constructor as fields;
        // no expression in executeBindings writes to them.
        sViewsWithIds.put(com.norvitix.android.R.id.left_part_container, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.right_part_container, 13);
    }

    public LayoutRewardListItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree and fills an array of 14 entries, one per index
        // used below, finding views by their binding tag or by the ids registered above.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    private LayoutRewardListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 18 is the number of LiveData observer slots, matching cases 0 to 17 in onFieldChange;
        // the casts must follow the order of the base constructor's parameters, so index 7 becomes
        // rewardTitle, 9 divider, 3 rewardPoints and so on.
        super(component, view, 18, (TextView) bindings[7], (View) bindings[9], (TextView) bindings[3],
                (ImageView) bindings[2], (ConstraintLayout) bindings[12], (NumberPicker) bindings[8],
                (TextView) bindings[5], (ConstraintLayout) bindings[13], (TextView) bindings[11],
                (TextView) bindings[4]);
        // The tags were binding markers needed only while mapBindings located the views, so each
        // bound view's tag is cleared afterwards.
        rewardTitle.setTag(null);
        divider.setTag(null);
        rewardPoints.setTag(null);
        rewardIcon.setTag(null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView6 = (View) bindings[6];
        mboundView6.setTag(null);
        pointsPicker.setTag(null);
        rewardDescription.setTag(null);
        rewardDate.setTag(null);
        rewardStatus.setTag(null);
        // setRootTag links this binding to the root view so it can be found from the view later.
        setRootTag(view);
        // Schedules the first full bind; before this call mDirtyFlags is -1, so hasPendingBindings
        // already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 19 alone forces a full rebind: every mask tested in executeBindings includes
            // bits 18 and 19 (0xc....), so for example 0x80000 & 0xc0004 is non-zero and the
            // toggle text is read again.
            mDirtyFlags = 524288L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from a LiveData change, a new view model or a full invalidation, counts
            // as pending work.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 359 is the binding variable id of the view model, the same id passed to
        // notifyPropertyChanged in setViewModel; any other id returns false so the caller knows it
        // was not handled here.
        if (359 == variableId) {
            setViewModel((RewardItemViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(RewardItemViewModel viewModel) {
        // The field is written before bit 18 is set, so the pass triggered by requestRebind
        // already sees the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells listeners on this binding that variable 359 changed, then asks for a rebind on the
        // UI frame.
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to updateLiveDataRegistration
        // for that LiveData; the cases here and those indices must stay in step, or a change would
        // set the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeToggleVisibility((LiveData) object, fieldId);
            case 1:
                return onChangeIncreaseDrawable((LiveData) object, fieldId);
            case 2:
                return onChangeToggleText((LiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 4:
                return onChangeIconAlpha((LiveData) object, fieldId);
            case 5:
                return onChangeDescription((LiveData) object, fieldId);
            case 6:
                return onChangeDecreaseDrawable((LiveData) object, fieldId);
            case 7:
                return onChangePickerValue((MutableLiveData) object, fieldId);
            case 8:
                return onChangeToggleTextColor((LiveData) object, fieldId);
            case 9:
                return onChangeSelectedToggleVisibility((LiveData) object, fieldId);
            case 10:
                return onChangeDescriptionTextColor((LiveData) object, fieldId);
            case 11:
                return onChangeEditLabel((LiveData) object, fieldId);
            case 12:
                return onChangeNumberPickerVisibility((LiveData) object, fieldId);
            case 13:
                return onChangeEditModeVisibility((LiveData) object, fieldId);
            case 14:
                return onChangeToggleBackground((LiveData) object, fieldId);
            case 15:
                return onChangeTitleTextColor((LiveData) object, fieldId);
            case 16:
                return onChangeReward((MutableLiveData) object, fieldId);
            case 17:
                return onChangeContainerBackground((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToggleVisibility(LiveData<Integer> data, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed; only then is the bit set and true
        // returned, which asks the base class to schedule a rebind. Other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncreaseDrawable(LiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToggleText(LiveData<CharSequence> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIconAlpha(LiveData<Float> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDescription(LiveData<StringBuilder> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDecreaseDrawable(LiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 for the picker's MutableLiveData only drives setCurrentQuantity on the NumberPicker
     * at the end of executeBindings.
     */
    private boolean onChangePickerValue(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToggleTextColor(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectedToggleVisibility(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDescriptionTextColor(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEditLabel(LiveData<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNumberPickerVisibility(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEditModeVisibility(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToggleBackground(LiveData<GradientDrawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleTextColor(LiveData<Integer> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10000 feeds the 0xd0000 block, which refreshes the reward title text, its visibility,
     * the icon URL and the picker maximum together from one RewardModel value.
     */
    private boolean onChangeReward(MutableLiveData<RewardListRewardResponse.RewardModel> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContainerBackground(LiveData<Drawable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a LiveData change that arrives
            // during this pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses a single model; a setViewModel during the
        // pass sets bit 18 again and causes a further pass.
        RewardItemViewModel viewModel = this.viewModel;
        float iconAlpha = 0.0F;
        boolean toggleSelected;
        Drawable containerBackground;
        String rewardTitle;
        int descriptionVisibility;
        Drawable valueBackground;
        int titleVisibility;
        int descriptionTextColor;
        int numberPickerVisibility;
        int editModeVisibility;
        String editLabel;
        String iconUrl;
        String subtitle;
        StringBuilder description;
        View.OnClickListener toggleClickListener;
        View.OnClickListener removeClickListener;
        Drawable increaseDrawable;
        Drawable decreaseDrawable;
        int titleTextColor;
        CharSequence toggleText;
        int toggleTextColor;
        int subtitleVisibility;
        Drawable toggleBackground;
        Integer pickerValue;
        View.OnClickListener selectClickListener;
        int quantity;
        // 0xfffff covers bits 0 to 19, every bit that onFieldChange, setViewModel or invalidateAll
        // can set; when none is set, all values fall to defaults in the else branch and no view is
        // touched.
        if ((0xfffffL & dirtyFlags) != 0L) {
            // Bits 1 and 6 plus 18/19: both button drawables and getAddIcon are read together
            // because all three go into the single setDrawables call below, and getAddIcon is not
            // observed, so it is refreshed only when one of these bits is set.
            if ((dirtyFlags & 0xc0042L) != 0L) {
                LiveData<Drawable> increaseData;
                LiveData<Drawable> decreaseData;
                if (viewModel != null) {
                    increaseData = viewModel.getMinusButtonIcon();
                    decreaseData = viewModel.getAddButtonIcon();
                    valueBackground = viewModel.getAddIcon();
                } else {
                    increaseData = null;
                    decreaseData = null;
                    valueBackground = null;
                }
                // Slot 1 observes getMinusButtonIcon and slot 6 getAddButtonIcon; registering
                // null, as when the view model is null, drops the observer previously held in that
                // slot.
                updateLiveDataRegistration(1, increaseData);
                updateLiveDataRegistration(6, decreaseData);
                increaseDrawable = increaseData != null ? increaseData.getValue() : null;
                decreaseDrawable = decreaseData != null ? decreaseData.getValue() : null;
            } else {
                increaseDrawable = null;
                decreaseDrawable = null;
                valueBackground = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getToggleText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    toggleText = data.getValue();
                } else {
                    toggleText = null;
                }
            } else {
                toggleText = null;
            }
            long subtitleDirty = dirtyFlags & 0xc0008L;
            if (subtitleDirty != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getHeaderText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    subtitle = data.getValue();
                } else {
                    subtitle = null;
                }
                // The subtitle is hidden for both null and "", so a header text of "" gives
                // View.GONE while " " stays VISIBLE.
                boolean empty = TextUtils.isEmpty(subtitle);
                if (subtitleDirty != 0L) {
                    // Branch bits 26 and 27 are written only into the local copy of the flags,
                    // recording which visibility case this pass took.
                    dirtyFlags |= empty ? 134217728L : 67108864L;
                }
                if (empty) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                subtitle = null;
                subtitleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                LiveData<Float> data;
                if (viewModel != null) {
                    data = viewModel.getAlphaValue();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                // safeUnbox turns a missing value into 0f, so with no alpha value the icon is
                // drawn fully transparent.
                iconAlpha = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            long descriptionDirty = dirtyFlags & 0xc0020L;
            if (descriptionDirty != 0L) {
                LiveData<StringBuilder> data;
                if (viewModel != null) {
                    data = viewModel.getQuantityLabel();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    description = data.getValue();
                } else {
                    description = null;
                }
                int hasDescription;
                // Visibility here depends only on null: an empty StringBuilder keeps the
                // description VISIBLE with no text, unlike the subtitle, which also hides on
                // empty.
                if (description != null) {
                    hasDescription = 1;
                } else {
                    hasDescription = 0;
                }
                if (descriptionDirty != 0L) {
                    dirtyFlags |= hasDescription != 0 ? 33554432L : 16777216L;
                }
                if (hasDescription == 0) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                description = null;
                descriptionVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc0080L) != 0L) {
                MutableLiveData<Integer> pickerValueData;
                if (viewModel != null) {
                    pickerValueData = viewModel.getQuantityData();
                } else {
                    pickerValueData = null;
                }
                updateLiveDataRegistration(7, pickerValueData);
                if (pickerValueData != null) {
                    pickerValue = pickerValueData.getValue();
                } else {
                    pickerValue = null;
                }
            } else {
                pickerValue = null;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getButtonTextColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                // A null colour unboxes to 0, so the text colour becomes fully transparent.
                toggleTextColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                toggleTextColor = 0;
            }
            // The three click listeners are plain getters, not LiveData, so they are refreshed
            // only when the view model is replaced or a full rebind runs.
            if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
                selectClickListener = viewModel.getSelectClickListener();
                toggleClickListener = viewModel.getToggleClickListener();
                removeClickListener = viewModel.getRemoveClickListener();
            } else {
                selectClickListener = null;
                toggleClickListener = null;
                removeClickListener = null;
            }
            if ((dirtyFlags & 0xc0400L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getSubTextColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                descriptionTextColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                descriptionTextColor = 0;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getSelectedText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    editLabel = data.getValue();
                } else {
                    editLabel = null;
                }
            } else {
                editLabel = null;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getMinusVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                // A missing value unboxes to 0, which equals View.VISIBLE, so the picker stays
                // shown when the LiveData is null or empty.
                numberPickerVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                numberPickerVisibility = 0;
            }
            if ((dirtyFlags & 0xc2000L) != 0L) {
                LiveData<Integer> editModeData;
                if (viewModel != null) {
                    editModeData = viewModel.getStockVisibility();
                } else {
                    editModeData = null;
                }
                updateLiveDataRegistration(13, editModeData);
                editModeVisibility = ViewDataBinding.safeUnbox(editModeData != null ? editModeData.getValue() : null);
            } else {
                editModeVisibility = 0;
            }
            if ((dirtyFlags & 0xc4000L) != 0L) {
                LiveData<Drawable> data;
                if (viewModel != null) {
                    data = viewModel.getButtonBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    toggleBackground = data.getValue();
                } else {
                    toggleBackground = null;
                }
            } else {
                toggleBackground = null;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getLabelColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                titleTextColor = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                titleTextColor = 0;
            }
            // isSpecialType is re-read whenever either toggle-visibility LiveData (bit 0 or 9) or
            // the model changes, and the result is recorded as bit 20 (false) or bit 21 (true);
            // those bits decide which visibility LiveData is read below.
            long toggleSelectedDirty = dirtyFlags & 0xc0201L;
            if (toggleSelectedDirty != 0L) {
                if (viewModel != null) {
                    toggleSelected = viewModel.isSpecialType();
                } else {
                    toggleSelected = false;
                }
                if (toggleSelectedDirty != 0L) {
                    if (toggleSelected) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                toggleSelected = false;
            }
            // Mask 0xd0000 means the reward LiveData, a new view model or a full rebind.
            long rewardDirty = dirtyFlags & 0xd0000L;
            if (rewardDirty != 0L) {
                MutableLiveData<RewardListRewardResponse.RewardModel> rewardData;
                if (viewModel != null) {
                    rewardData = viewModel.getRewardModelData();
                } else {
                    rewardData = null;
                }
                updateLiveDataRegistration(16, rewardData);
                RewardListRewardResponse.RewardModel reward;
                if (rewardData != null) {
                    reward = rewardData.getValue();
                } else {
                    reward = null;
                }
                PhotoModel doorPhoto;
                // With no reward, the picker maximum becomes 0, the title null (hidden) and the
                // icon URL null.
                if (reward != null) {
                    rewardTitle = reward.getTitle();
                    doorPhoto = reward.getDoorPhoto();
                    quantity = reward.getQuantity();
                } else {
                    quantity = 0;
                    rewardTitle = null;
                    doorPhoto = null;
                }
                boolean empty = TextUtils.isEmpty(rewardTitle);
                if (rewardDirty != 0L) {
                    // Branch bits 22 and 23 record whether the title was non-empty or empty, in
                    // the local copy only.
                    dirtyFlags |= empty ? 8388608L : 4194304L;
                }
                com.norvitix.android.network.models.Urls urls;
                if (doorPhoto != null) {
                    urls = doorPhoto.getUrls();
                } else {
                    urls = null;
                }
                // For example, a reward titled "" with quantity 5 gives titleVisibility GONE, and
                // setMax(5) below; the icon URL is the door photo's icon link, or null when the
                // photo or its urls are absent.
                titleVisibility = empty ? View.GONE : View.VISIBLE;
                iconUrl = urls != null ? urls.getIcon() : null;
            } else {
                quantity = 0;
                rewardTitle = null;
                iconUrl = null;
                titleVisibility = View.VISIBLE;
            }
            // Mask 0xe0000 means the container background LiveData, a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                LiveData<? extends Drawable> containerBackgroundData;
                if (viewModel != null) {
                    containerBackgroundData = viewModel.getCardBackground();
                } else {
                    containerBackgroundData = null;
                }
                updateLiveDataRegistration(17, containerBackgroundData);
                if (containerBackgroundData != null) {
                    containerBackground = containerBackgroundData.getValue();
                } else {
                    containerBackground = null;
                }
            } else {
                containerBackground = null;
            }
        } else {
            // These defaults are never applied: every apply block below tests bits that are either
            // in 0xfffff or set only inside the branch above.
            toggleText = null;
            editModeVisibility = 0;
            titleTextColor = 0;
            quantity = 0;
            selectClickListener = null;
            toggleTextColor = 0;
            subtitle = null;
            removeClickListener = null;
            toggleBackground = null;
            toggleClickListener = null;
            iconAlpha = 0.0F;
            subtitleVisibility = View.VISIBLE;
            descriptionTextColor = 0;
            description = null;
            pickerValue = null;
            increaseDrawable = null;
            decreaseDrawable = null;
            numberPickerVisibility = 0;
            iconUrl = null;
            toggleSelected = false;
            descriptionVisibility = View.VISIBLE;
            editLabel = null;
            containerBackground = null;
            rewardTitle = null;
            valueBackground = null;
            titleVisibility = View.VISIBLE;
        }
        Integer toggleVisibility;
        // Only the branch chosen by isSpecialType is read and registered: bit 20 reads
        // getQuantityHintVisibility into slot 0, bit 21 reads getTagVisibility into slot 9.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData<Integer> data;
            if (viewModel != null) {
                data = viewModel.getQuantityHintVisibility();
            } else {
                data = null;
            }
            updateLiveDataRegistration(0, data);
            if (data != null) {
                toggleVisibility = data.getValue();
            } else {
                toggleVisibility = null;
            }
        } else {
            toggleVisibility = null;
        }
        Integer selectedToggleVisibility;
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData<Integer> data;
            if (viewModel != null) {
                data = viewModel.getTagVisibility();
            } else {
                data = null;
            }
            updateLiveDataRegistration(9, data);
            if (data != null) {
                selectedToggleVisibility = data.getValue();
            } else {
                selectedToggleVisibility = null;
            }
        } else {
            selectedToggleVisibility = null;
        }
        long toggleVisibilityDirty = dirtyFlags & 0xc0201L;
        // For example, a tag-visibility change (bit 9) with isSpecialType true sets bit 21; a tag
        // value of View.GONE then hides the label, and a null value unboxes to 0, View.VISIBLE.
        int resolvedToggleVisibility = toggleVisibilityDirty != 0L
                ? ViewDataBinding.safeUnbox(toggleSelected ? selectedToggleVisibility : toggleVisibility) : View.VISIBLE;
        if ((dirtyFlags & 0xc4000L) != 0L) {
            // this.rewardTitle is the TextView field, which receives the toggle background, text,
            // colour and listener; the local rewardTitle string is the reward's title and goes to
            // rewardStatus further down.
            ViewBindingAdapter.setBackground(this.rewardTitle, toggleBackground);
        }
        if ((dirtyFlags & 0xc0000L) != 0L) {
            // Replacing a listener with null, as when the view model is null, leaves the view with
            // no click handler.
            this.rewardTitle.setOnClickListener(toggleClickListener);
            mboundView6.setOnClickListener(selectClickListener);
            rewardDate.setOnClickListener(removeClickListener);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            TextViewBindingAdapter.setText(this.rewardTitle, toggleText);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.rewardTitle.setTextColor(toggleTextColor);
        }
        if (toggleVisibilityDirty != 0L) {
            this.rewardTitle.setVisibility(resolvedToggleVisibility);
        }
        if ((0xc2000L & dirtyFlags) != 0L) {
            // One visibility value controls the divider, the edit label text and rewardDate
            // together.
            divider.setVisibility(editModeVisibility);
            mboundView10.setVisibility(editModeVisibility);
            rewardDate.setVisibility(editModeVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0L) {
            TextViewBindingAdapter.setText(rewardPoints, subtitle);
            rewardPoints.setVisibility(subtitleVisibility);
        }
        if ((0xc8000L & dirtyFlags) != 0L) {
            // The same colour is applied to both rewardPoints and rewardStatus.
            rewardPoints.setTextColor(titleTextColor);
            rewardStatus.setTextColor(titleTextColor);
        }
        // View.setAlpha exists only from API level 11, so older builds skip the alpha.
        if ((dirtyFlags & 0xc0010L) != 0L && getBuildSdkInt() >= 11) {
            rewardIcon.setAlpha(iconAlpha);
        }
        if ((0xd0000L & dirtyFlags) != 0L) {
            // The image is reloaded whenever the reward or the model changes, with a default
            // reward logo drawable resolved through AppCompatResources each time; a null iconUrl
            // is passed through as is.
            ImageBindingAdapter.loadImage(rewardIcon, iconUrl, null,
                    AppCompatResources.getDrawable(rewardIcon.getContext(),
                    com.norvitix.android.R.drawable.ic_icon_reward_logo_default), 0.0F, 0.0F, true, null, 0, 0, null,
                    null);
            // The maximum follows the reward's quantity, so a missing reward sets it to 0.
            pointsPicker.setMax(quantity);
            rewardStatus.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(rewardStatus, rewardTitle);
        }
        if ((0xe0000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, containerBackground);
        }
        if ((0xc0800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView10, editLabel);
        }
        if ((0xc1000L & dirtyFlags) != 0L) {
            pointsPicker.setVisibility(numberPickerVisibility);
        }
        if ((dirtyFlags & 0xc0042L) != 0L) {
            // Argument order is the getAddButtonIcon drawable, then getAddIcon, then the
            // getMinusButtonIcon drawable, all fetched together in the 0xc0042 block.
            NumberPickerBindings.setDrawables(pointsPicker, decreaseDrawable, valueBackground, increaseDrawable, null);
        }
        if ((0xc0080L & dirtyFlags) != 0L) {
            // pickerValue may be null when the view model or its value is missing; it is passed
            // through unchanged.
            NumberPickerBindings.setCurrentQuantity(pointsPicker, pickerValue, null);
        }
        if ((dirtyFlags & 0xc0020L) != 0L) {
            TextViewBindingAdapter.setText(rewardDescription, description);
            rewardDescription.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xc0400L) != 0L) {
            // Like the other colours, a missing value arrives here as 0.
            rewardDescription.setTextColor(descriptionTextColor);
        }
    }
}
