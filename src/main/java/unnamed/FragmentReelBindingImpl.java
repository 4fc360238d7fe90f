/*
 * Keeps a reel item's views in step with an ImageFragmentViewModel and a deleteFlag Boolean by
 * tracking changes as bits in mDirtyFlags. Setters and LiveData callbacks only set bits under the
 * instance lock and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the blocks whose masks match, re-registers the matching LiveData observers and writes the
 * results to views. Ten ClickCallback listeners report taps to onItemClick, which forwards each
 * source id to a view model handler. The constructor must finish with invalidateAll so that the
 * first pass attaches every listener and sets every value.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.GenericBadgeModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.ShareMessageModel;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelViewModel;

import java.math.BigDecimal;

import com.norvitix.android.ui.activity.customviews.NestedScrollableHost;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel;
import com.norvitix.android.ui.activity.widget.HashTagTextView;
import com.norvitix.android.ui.activity.widget.ReelSeekBar;
import com.norvitix.android.ui.activity.widget.Sr2VoteWidget;
/**
 * Binds the reel item layout to an ImageFragmentViewModel and a deleteFlag flag. Dirty bits 0–19
 * stand for the twenty observed LiveData slots, bit 21 for a new view model, bit 22 for a new
 * deleteFlag value and bit 23 for a full rebind.
 */
@SuppressWarnings("unchecked")
public class FragmentReelBindingImpl extends FragmentReelBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings resolves only plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 30 to 52 here. Together with
     * the tagged slots 0 to 29 they fill the 53-entry array that the constructor casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.norvitix.android.R.id.reelPreload, 30);
        sViewsWithIds.put(com.norvitix.android.R.id.image_scale, 31);
        sViewsWithIds.put(com.norvitix.android.R.id.video_reel, 32);
        sViewsWithIds.put(com.norvitix.android.R.id.shadow, 33);
        sViewsWithIds.put(com.norvitix.android.R.id.video_seek_bar, 34);
        // This id comes from a different resource class than the others. It still lands in slot
        // 35, the ConstraintLayout passed as the base class's fourth view.
        sViewsWithIds.put(com.talnenor.ui.R.id.container, 35);
        sViewsWithIds.put(com.norvitix.android.R.id.linear_layout_image, 36);
        sViewsWithIds.put(com.norvitix.android.R.id.vote_widget_layout, 37);
        sViewsWithIds.put(com.norvitix.android.R.id.biz_service_scroll_host, 38);
        sViewsWithIds.put(com.norvitix.android.R.id.ivViewCount, 39);
        sViewsWithIds.put(com.norvitix.android.R.id.switch_bookmark, 40);
        sViewsWithIds.put(com.norvitix.android.R.id.bookmark_count_text, 41);
        sViewsWithIds.put(com.norvitix.android.R.id.info_panel, 42);
        sViewsWithIds.put(com.norvitix.android.R.id.video_layout, 43);
        sViewsWithIds.put(com.norvitix.android.R.id.bottom_panel, 44);
        sViewsWithIds.put(com.norvitix.android.R.id.seek_bar_background, 45);
        sViewsWithIds.put(com.norvitix.android.R.id.header_view, 46);
        sViewsWithIds.put(com.norvitix.android.R.id.sticker_container, 47);
        sViewsWithIds.put(com.norvitix.android.R.id.texture_view, 48);
        sViewsWithIds.put(com.norvitix.android.R.id.close_button, 49);
        sViewsWithIds.put(com.norvitix.android.R.id.touch_overlay, 50);
        sViewsWithIds.put(com.norvitix.android.R.id.like_icon, 51);
        sViewsWithIds.put(com.norvitix.android.R.id.controls_layout, 52);
    }
    // views
    private final android.widget.FrameLayout rootFrame;
    /**
     * Slot 12 view held only by this class. executeBindings sets its visibility and loads the
     * badge icon from slot 3 into it.
     */
    private final android.widget.ImageView badgeImage;
    /**
     * Slot 25 view whose visibility follows whether the POI name from slot 10 is empty.
     */
    private final android.widget.LinearLayout addressView;
    // listeners
    private final android.view.View.OnClickListener createPeriodClickListener;
    /**
     * Each listener field is a ClickCallback built once in the constructor. Its id picks the
     * onItemClick case, and the views receive these listeners only in a pass where bit 23 is set.
     */
    private final android.view.View.OnClickListener touchPositionClickListener;
    private final android.view.View.OnClickListener commentClickListener;
    private final android.view.View.OnClickListener followClickListener;
    private final android.view.View.OnClickListener fieldErrorClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener likeClickListener;
    private final android.view.View.OnClickListener enlargeClickListener;
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener moreClickListener;

    /**
     * Starts at -1, with all bits set, so a pending rebind is reported from creation.
     * invalidateAll in the constructor then narrows it to bit 23 alone.
     */
    private long mDirtyFlags = -1;
    /**
     * Second flag word. invalidateAll and executeBindings both reset it to zero, and
     * hasPendingBindings checks it alongside mDirtyFlags.
     */
    private long mDirtyFlags2 = -1;
    /**
     * Passes 53 as the slot count because the highest slot in use, 52, must fit in the array that
     * mapBindings returns.
     */
    public FragmentReelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentReelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of local observable fields. It matches LiveData slots 0 to 19,
        // which updateLiveDataRegistration fills and onFieldChange reads back.
        super(bindingComponent, root, 20
            , (com.norvitix.android.ui.activity.customviews.NestedScrollableHost) bindings[38]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[31]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (com.norvitix.android.ui.activity.widget.flowlayout.FlowLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (com.norvitix.android.ui.activity.widget.HashTagTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RatingBar) bindings[15]
            , (android.view.View) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[33]
            , (com.norvitix.android.ui.activity.map.AnimationSwitch) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.TextureView) bindings[32]
            , (com.norvitix.android.ui.activity.widget.ReelSeekBar) bindings[34]
            , (com.norvitix.android.ui.activity.widget.Sr2VoteWidget) bindings[37]
            , (TextView) bindings[41], (View) bindings[42], (FrameLayout) bindings[43], (View) bindings[44], (View) bindings[45], (View) bindings[46], (FrameLayout) bindings[47], (TextureView) bindings[48], (View) bindings[49], (ReelSeekBar) bindings[50], (ImageView) bindings[51], (ConstraintLayout) bindings[52]);
        // mapBindings needed each tagged view's tag only to place it in its slot, so the tag is
        // cleared here. Slots 30 and above are found by id and are left untouched.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.infoLayout.setTag(null);
        this.labelText.setTag(null);
        this.separatorImage.setTag(null);
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.playImage.setTag(null);
        this.tagLayout.setTag(null);
        // Slot 0 is the layout root. Like the other tagged views, its tag is cleared once it has
        // been located.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.addressView = (android.widget.LinearLayout) bindings[25];
        this.addressView.setTag(null);
        this.titleText.setTag(null);
        this.hashTagText.setTag(null);
        this.actionLayout.setTag(null);
        this.likeCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.shareText.setTag(null);
        this.ratingBar.setTag(null);
        this.photoList.setTag(null);
        this.durationText.setTag(null);
        this.progressText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.addressText.setTag(null);
        this.moreImage.setTag(null);
        this.headerLayout.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.createPeriodClickListener = new ClickCallback(this, 9);
        this.touchPositionClickListener = new ClickCallback(this, 10);
        this.commentClickListener = new ClickCallback(this, 7);
        this.followClickListener = new ClickCallback(this, 3);
        this.fieldErrorClickListener = new ClickCallback(this, 8);
        this.backClickListener = new ClickCallback(this, 1);
        this.likeClickListener = new ClickCallback(this, 5);
        this.enlargeClickListener = new ClickCallback(this, 4);
        this.shareClickListener = new ClickCallback(this, 6);
        this.moreClickListener = new ClickCallback(this, 2);
        // Runs after the listeners are created, because the full pass it schedules attaches them
        // to the views under bit 23.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with bit 23 alone. Every mask that executeBindings
                // tests includes bit 23 (0xafffff, each 0xa0000N, 0xc00000 and 0x800000), so the
                // next pass recomputes and writes every value.
                mDirtyFlags = 0x800000L;
                mDirtyFlags2 = 0x0L;
        }
        // Called after the lock is released. executeBindings takes the same lock again when it
        // reads and clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both flag words under the lock that every writer uses, so a bit set by a setter or
        // a LiveData callback is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The numeric ids are this binding's variable ids: 217 for the reel view model, 361 for
        // the image view model and 133 for deleteFlag. The cast throws ClassCastException if the
        // value has another type.
        if (217 == variableId) {
            setReelViewModel((ReelViewModel) variable);
        }
        else if (361 == variableId) {
            setImageViewModel((com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel) variable);
        }
        else if (133 == variableId) {
            setDeleteFlag((java.lang.Boolean) variable);
        }
        else {
            // Any other id leaves every field unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReelViewModel(ReelViewModel ReelViewModel) {
        this.reelViewModel = ReelViewModel;
    }
    @Override
    public void setImageViewModel(com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel ImageViewModel) {
        this.imageViewModel = ImageViewModel;
        synchronized(this) {
            // Marks bit 21, which is part of every 0xa0000N mask, so the next pass re-registers
            // all twenty LiveData slots against the new model and recomputes every value from it.
            // With a null model, each slot is registered with null and the views get their null
            // text or GONE states.
            mDirtyFlags |= 0x200000L;
        }
        // 361 is the same id that setVariable routes to this setter, so property listeners on this
        // binding hear about the new model.
        notifyPropertyChanged(361);
        super.requestRebind();
    }
    @Override
    public void setDeleteFlag(java.lang.Boolean Deleting) {
        this.deleteFlag = Deleting;
        synchronized(this) {
            // Bit 22 together with bit 23 forms the 0xc00000 mask, which only touches
            // actionLayout.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies with 133, the same id that setVariable routes to this setter.
        notifyPropertyChanged(133);
        // Bit 22 is outside the 0xafffff gate, so the pass this requests skips the whole
        // view-model section and updates only actionLayout.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot N goes to
        // onChangeFieldN, which sets bit N; for example, slot 12 sets 0x1000, and the 0xa01000
        // mask then updates only controlsLayout.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.lifecycle.LiveData<com.norvitix.android.network.models.GenericBadgeModel>) object, fieldId);
            case 4 :
                return onChangeField4((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeField6((androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 7 :
                return onChangeField7((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeField8((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 9 :
                return onChangeField9((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeField10((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeField11((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeField12((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeField13((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeField14((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeField15((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 16 :
                return onChangeField16((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeField17((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeField18((androidx.lifecycle.LiveData<com.norvitix.android.network.models.PoiModel>) object, fieldId);
            case 19 :
                return onChangeField19((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // executeBindings registers only slots 0 to 19, so any other slot reports no change.
        return false;
    }
    /**
     * Only fieldId 0 marks a change; any other fieldId returns false and leaves the flags alone.
     * Each onChangeField method below follows this pattern with its own bit.
     */
    private boolean onChangeField0(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 drives the follow background on infoLayout and the label text and
                        // start icon on labelText.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 1 covers the text and visibility of likeCountText, both from getLikeCountText.
     */
    private boolean onChangeField1(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 covers only the text of shareText, from getPriceText.
     */
    private boolean onChangeField2(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 covers badgeImage visibility and the icon and size loaded into it.
     */
    private boolean onChangeField3(androidx.lifecycle.LiveData<com.norvitix.android.network.models.GenericBadgeModel> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 covers the text and visibility of descText, from getUserGradeName.
     */
    private boolean onChangeField4(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 covers the text of countText, from getUserName.
     */
    private boolean onChangeField5(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 recomputes five views at once, because rightImage, coverImage, shareText visibility,
     * ratingBar and headerLayout all derive from the current photo.
     */
    private boolean onChangeField6(androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 covers tagLayout visibility, from getHasUserGrade.
     */
    private boolean onChangeField7(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 covers the text and visibility of nameText, from getPostTime.
     */
    private boolean onChangeField8(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 covers playImage visibility, from getHasPhoto.
     */
    private boolean onChangeField9(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 10 covers addressView visibility and the addressText text, both from getPoiName.
     */
    private boolean onChangeField10(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 11 covers hashTagText visibility, from getHasPhotoText.
     */
    private boolean onChangeField11(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 12 covers controlsLayout visibility. Its source is the MutableLiveData from isLoading,
     * so any write to that object also lands here.
     */
    private boolean onChangeField12(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 13 covers the text and visibility of durationText, from getFooterText.
     */
    private boolean onChangeField13(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 14 covers only whether infoLayout is visible, apart from the bit 0 styling of the same
     * view.
     */
    private boolean onChangeField14(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 15 covers the titleText text, from getPhotoText.
     */
    private boolean onChangeField15(androidx.lifecycle.LiveData<android.text.SpannableString> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 16 covers commentCountText visibility, from isReviewVisible.
     */
    private boolean onChangeField16(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 17 covers the avatarImage drawable, from isLiked.
     */
    private boolean onChangeField17(androidx.lifecycle.LiveData<java.lang.Boolean> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 18 covers photoList visibility, from whether getPoi holds a value.
     */
    private boolean onChangeField18(androidx.lifecycle.LiveData<com.norvitix.android.network.models.PoiModel> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 19 covers the text and visibility of progressText, from getCommentCount.
     */
    private boolean onChangeField19(androidx.lifecycle.LiveData<java.lang.String> Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the rest of the pass works on the
        // local copy without the lock. A change that arrives mid-pass therefore sets fresh bits
        // and is handled by the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;
        }
        // The variables are read into locals once, so the whole pass uses one view model and one
        // deleteFlag even if a setter runs meanwhile.
        com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
        java.lang.Boolean deleteFlag = this.deleteFlag;
        // Each value below is assigned and applied under the same mask, so a view only receives a
        // value that its own block computed in this pass. It never gets a leftover default such as
        // 0, which equals View.VISIBLE.
        Drawable followButtonBackground = null;
        Drawable followTextDrawableStart = null;
        String followTextValue = null;
        String enlargeTextValue = null;
        int enlargeTextVisibility = 0;
        String priceTextValue = null;
        String badgeIcon = null;
        int badgeWidth = 0;
        int badgeHeight = 0;
        int badgeImageVisibility = 0;
        String subtitleValue = null;
        int subtitleVisibility = 0;
        String userNameValue = null;
        int rating = 0;
        int poiFirstMediaVisibility = 0;
        int contentVisibility = 0;
        int shareVisibility = 0;
        int priceVisibility = 0;
        int ratingVisibility = 0;
        int tagsVisibility = 0;
        SpannableStringBuilder descriptionValue = null;
        int descriptionVisibility = 0;
        int indicatorVisibility = 0;
        String addressValue = null;
        int addressVisibility = 0;
        int hashTagVisibility = 0;
        int overlayVisibility = 0;
        String footerValue = null;
        int footerVisibility = 0;
        int followButtonVisibility = 0;
        SpannableString headlineValue = null;
        int secondaryTextVisibility = 0;
        Drawable likeDrawable = null;
        int poiListVisibility = 0;
        String commentCountValue = null;
        int commentCountVisibility = 0;
        int deletingLayoutVisibility = 0;

        // 0xafffff covers slots 0 to 19 plus bits 21 and 23. When only bit 22 is set, for a new
        // deleteFlag, this whole section is skipped.
        if ((dirtyFlags & 0xafffffL) != 0) {
            // Each 0xa0000N mask joins one slot bit with bits 21 and 23. A full rebind or a new
            // view model therefore recomputes every block, while a single LiveData change
            // recomputes only its own; for example, isLiked sets 0x20000 and only the liked block
            // runs.
            if ((dirtyFlags & 0xa00001L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelFollowing = null;
                if (imageViewModel != null) {
                    imageViewModelFollowing = imageViewModel.isFollowed();
                }
                // Re-registers slot 0 to whatever LiveData the model now returns, so later changes
                // reach onChangeField0. A null argument drops the old observer.
                updateLiveDataRegistration(0, imageViewModelFollowing);
                // safeUnbox turns a null LiveData or a null value into false, so a missing model
                // shows the not-following state.
                boolean following = ViewDataBinding.safeUnbox(imageViewModelFollowing != null ? imageViewModelFollowing.getValue() : null);
                if (following) {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 140737488355328L;
                } else {
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 70368744177664L;
                }
                // Following picks reel_followed_btn, the following label and icon_tick_w;
                // otherwise the block picks reel_follow_btn, the follow label and w_plus_7dp.
                followButtonBackground = AppCompatResources.getDrawable(infoLayout.getContext(),
                        following ? com.norvitix.android.R.drawable.reel_followed_btn
                        : com.norvitix.android.R.drawable.reel_follow_btn);
                followTextValue = following ? labelText.getResources().getString(com.daltelor.R.string.button_following)
                        : labelText.getResources().getString(com.daltelor.R.string.button_follow);
                followTextDrawableStart = AppCompatResources.getDrawable(labelText.getContext(),
                        following ? com.norvitix.android.R.drawable.icon_tick_w
                        : com.norvitix.android.R.drawable.w_plus_7dp);
            }
            if ((dirtyFlags & 0xa00002L) != 0) {
                LiveData<String> imageViewModelEnlargeText = null;
                if (imageViewModel != null) {
                    imageViewModelEnlargeText = imageViewModel.getLikeCountText();
                }
                updateLiveDataRegistration(1, imageViewModelEnlargeText);
                if (imageViewModelEnlargeText != null) {
                    enlargeTextValue = imageViewModelEnlargeText.getValue();
                }
                // Only null hides likeCountText. An empty string is still non-null and leaves the
                // view VISIBLE, unlike the address and footer checks below.
                boolean hasEnlargeText = enlargeTextValue != null;
                dirtyFlags |= hasEnlargeText ? 144115188075855872L : 72057594037927936L;
                enlargeTextVisibility = hasEnlargeText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00004L) != 0) {
                LiveData<String> imageViewModelPriceText = null;
                if (imageViewModel != null) {
                    imageViewModelPriceText = imageViewModel.getPriceText();
                }
                // The price text is only fetched here. Whether shareText is visible comes from the
                // photo's price in the bit 6 block, not from this string.
                updateLiveDataRegistration(2, imageViewModelPriceText);
                if (imageViewModelPriceText != null) {
                    priceTextValue = imageViewModelPriceText.getValue();
                }
            }
            if ((dirtyFlags & 0xa00008L) != 0) {
                LiveData<GenericBadgeModel> imageViewModelBadge = null;
                if (imageViewModel != null) {
                    imageViewModelBadge = imageViewModel.getPoiBadge();
                }
                updateLiveDataRegistration(3, imageViewModelBadge);
                GenericBadgeModel badge = null;
                if (imageViewModelBadge != null) {
                    badge = imageViewModelBadge.getValue();
                }
                // With no badge, the icon stays null, width and height stay 0, and the view is set
                // to GONE.
                if (badge != null) {
                    badgeIcon = badge.icon;
                    badgeHeight = badge.height;
                    badgeWidth = badge.width;
                }
                badgeImageVisibility = badge == null ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa00010L) != 0) {
                LiveData<String> imageViewModelSubtitle = null;
                if (imageViewModel != null) {
                    imageViewModelSubtitle = imageViewModel.getUserGradeName();
                }
                updateLiveDataRegistration(4, imageViewModelSubtitle);
                if (imageViewModelSubtitle != null) {
                    subtitleValue = imageViewModelSubtitle.getValue();
                }
                // A null grade name hides descText, but an empty one still shows it.
                subtitleVisibility = subtitleValue == null ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa00020L) != 0) {
                LiveData<String> imageViewModelUserName = null;
                if (imageViewModel != null) {
                    imageViewModelUserName = imageViewModel.getUserName();
                }
                // The user name only sets the text of countText; this binding never changes that
                // view's visibility.
                updateLiveDataRegistration(5, imageViewModelUserName);
                if (imageViewModelUserName != null) {
                    userNameValue = imageViewModelUserName.getValue();
                }
            }
            if ((dirtyFlags & 0xa00040L) != 0) {
                LiveData<PhotoModel> imageViewModelPhoto = null;
                if (imageViewModel != null) {
                    imageViewModelPhoto = imageViewModel.getCurrentPhoto();
                }
                updateLiveDataRegistration(6, imageViewModelPhoto);
                PhotoModel photo = null;
                if (imageViewModelPhoto != null) {
                    photo = imageViewModelPhoto.getValue();
                }
                ShareMessageModel shareMessages = null;
                BigDecimal price = null;
                boolean poiFirstMedia = false;
                // A null photo leaves the share messages and price null, rating at 0 and
                // poiFirstMedia false, so all five views this block drives end up GONE.
                if (photo != null) {
                    shareMessages = photo.getShareMessages();
                    price = photo.getPrice();
                    rating = photo.getRating();
                    poiFirstMedia = photo.isPoiFirstMedia();
                }
                dirtyFlags |= poiFirstMedia ? 576460752303423488L : 288230376151711744L;
                boolean hasPhoto = photo != null;
                dirtyFlags |= hasPhoto ? 8796093022208L : 4398046511104L;
                boolean hasShareMessages = shareMessages != null;
                boolean hasPrice = price != null;
                // Only a positive rating shows ratingBar: a rating of 3 gives VISIBLE, while 0 or
                // a negative value gives GONE. The raw value is still set on the bar in both
                // cases.
                boolean hasRating = rating > 0;
                poiFirstMediaVisibility = poiFirstMedia ? View.VISIBLE : View.GONE;
                contentVisibility = hasPhoto ? View.VISIBLE : View.GONE;
                dirtyFlags |= hasPrice ? 2251799813685248L : 1125899906842624L;
                dirtyFlags |= hasRating ? 36028797018963968L : 18014398509481984L;
                shareVisibility = hasShareMessages ? View.VISIBLE : View.GONE;
                priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
                ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00080L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelTagsVisible = null;
                if (imageViewModel != null) {
                    imageViewModelTagsVisible = imageViewModel.getHasUserGrade();
                }
                updateLiveDataRegistration(7, imageViewModelTagsVisible);
                // A null value from getHasUserGrade unboxes to false and hides tagLayout.
                boolean tagsVisible = ViewDataBinding.safeUnbox(imageViewModelTagsVisible != null ? imageViewModelTagsVisible.getValue() : null);
                dirtyFlags |= tagsVisible ? 549755813888L : 274877906944L;
                tagsVisibility = tagsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00100L) != 0) {
                LiveData<SpannableStringBuilder> imageViewModelDescription = null;
                if (imageViewModel != null) {
                    imageViewModelDescription = imageViewModel.getPostTime();
                }
                updateLiveDataRegistration(8, imageViewModelDescription);
                if (imageViewModelDescription != null) {
                    descriptionValue = imageViewModelDescription.getValue();
                }
                // The post-time text fills nameText, which is hidden only when the value is null.
                boolean hasDescription = descriptionValue != null;
                dirtyFlags |= hasDescription ? 35184372088832L : 17592186044416L;
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00200L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelIndicatorVisible = null;
                if (imageViewModel != null) {
                    imageViewModelIndicatorVisible = imageViewModel.getHasPhoto();
                }
                updateLiveDataRegistration(9, imageViewModelIndicatorVisible);
                // getHasPhoto controls playImage, and a null or false value hides it.
                boolean indicatorVisible = ViewDataBinding.safeUnbox(imageViewModelIndicatorVisible != null ? imageViewModelIndicatorVisible.getValue() : null);
                dirtyFlags |= indicatorVisible ? 562949953421312L : 281474976710656L;
                indicatorVisibility = indicatorVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00400L) != 0) {
                LiveData<String> imageViewModelAddress = null;
                if (imageViewModel != null) {
                    imageViewModelAddress = imageViewModel.getPoiName();
                }
                updateLiveDataRegistration(10, imageViewModelAddress);
                if (imageViewModelAddress != null) {
                    addressValue = imageViewModelAddress.getValue();
                }
                // TextUtils.isEmpty treats null and an empty string alike, so an empty POI name
                // hides addressView while addressText still receives the empty value.
                boolean hasAddress = !TextUtils.isEmpty(addressValue);
                dirtyFlags |= hasAddress ? 137438953472L : 68719476736L;
                addressVisibility = hasAddress ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa00800L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelHashTagVisible = null;
                if (imageViewModel != null) {
                    imageViewModelHashTagVisible = imageViewModel.getHasPhotoText();
                }
                updateLiveDataRegistration(11, imageViewModelHashTagVisible);
                // getHasPhotoText decides only whether hashTagText is visible; this binding never
                // sets its text.
                boolean hashTagVisible = ViewDataBinding.safeUnbox(imageViewModelHashTagVisible != null ? imageViewModelHashTagVisible.getValue() : null);
                dirtyFlags |= hashTagVisible ? 2147483648L : 1073741824L;
                hashTagVisibility = hashTagVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa01000L) != 0) {
                MutableLiveData<java.lang.Boolean> imageViewModelOverlayVisible = null;
                if (imageViewModel != null) {
                    imageViewModelOverlayVisible = imageViewModel.isLoading();
                }
                updateLiveDataRegistration(12, imageViewModelOverlayVisible);
                // isLoading drives controlsLayout: true shows it, and false or null hides it.
                boolean overlayVisible = ViewDataBinding.safeUnbox(imageViewModelOverlayVisible != null ? imageViewModelOverlayVisible.getValue() : null);
                dirtyFlags |= overlayVisible ? Long.MIN_VALUE : 4611686018427387904L;
                overlayVisibility = overlayVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa02000L) != 0) {
                LiveData<String> imageViewModelFooterText = null;
                if (imageViewModel != null) {
                    imageViewModelFooterText = imageViewModel.getFooterText();
                }
                updateLiveDataRegistration(13, imageViewModelFooterText);
                if (imageViewModelFooterText != null) {
                    footerValue = imageViewModelFooterText.getValue();
                }
                // Null or empty footer text hides durationText. For example, an empty string gives
                // GONE, while "1:05" gives VISIBLE.
                boolean hasFooter = !TextUtils.isEmpty(footerValue);
                dirtyFlags |= hasFooter ? 9007199254740992L : 4503599627370496L;
                footerVisibility = hasFooter ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa04000L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelFollowButtonVisible = null;
                if (imageViewModel != null) {
                    imageViewModelFollowButtonVisible = imageViewModel.isFollowVisible();
                }
                updateLiveDataRegistration(14, imageViewModelFollowButtonVisible);
                // isFollowVisible decides whether infoLayout shows at all, independent of the
                // follow styling from slot 0.
                boolean followButtonVisible = ViewDataBinding.safeUnbox(imageViewModelFollowButtonVisible != null ? imageViewModelFollowButtonVisible.getValue() : null);
                dirtyFlags |= followButtonVisible ? 33554432L : 16777216L;
                followButtonVisibility = followButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa08000L) != 0) {
                LiveData<SpannableString> imageViewModelHeadline = null;
                if (imageViewModel != null) {
                    imageViewModelHeadline = imageViewModel.getPhotoText();
                }
                // The headline has no visibility rule, so titleText always gets the latest value,
                // including null.
                updateLiveDataRegistration(15, imageViewModelHeadline);
                if (imageViewModelHeadline != null) {
                    headlineValue = imageViewModelHeadline.getValue();
                }
            }
            if ((dirtyFlags & 0xa10000L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelSecondaryTextVisible = null;
                if (imageViewModel != null) {
                    imageViewModelSecondaryTextVisible = imageViewModel.isReviewVisible();
                }
                updateLiveDataRegistration(16, imageViewModelSecondaryTextVisible);
                // isReviewVisible decides only whether commentCountText is visible; its text is
                // not set here.
                boolean secondaryTextVisible = ViewDataBinding.safeUnbox(imageViewModelSecondaryTextVisible != null ? imageViewModelSecondaryTextVisible.getValue() : null);
                dirtyFlags |= secondaryTextVisible ? 2199023255552L : 1099511627776L;
                secondaryTextVisibility = secondaryTextVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa20000L) != 0) {
                LiveData<java.lang.Boolean> imageViewModelLiked = null;
                if (imageViewModel != null) {
                    imageViewModelLiked = imageViewModel.isLiked();
                }
                updateLiveDataRegistration(17, imageViewModelLiked);
                boolean liked = ViewDataBinding.safeUnbox(imageViewModelLiked != null ? imageViewModelLiked.getValue() : null);
                dirtyFlags |= liked ? 134217728L : 67108864L;
                // Liked picks reels_icon_liked and otherwise reels_icon_like, with avatarImage's
                // own context used to load it.
                likeDrawable = AppCompatResources.getDrawable(avatarImage.getContext(),
                        liked ? com.norvitix.android.R.drawable.reels_icon_liked
                        : com.norvitix.android.R.drawable.reels_icon_like);
            }
            if ((dirtyFlags & 0xa40000L) != 0) {
                LiveData<PoiModel> imageViewModelPoi = null;
                if (imageViewModel != null) {
                    imageViewModelPoi = imageViewModel.getPoi();
                }
                updateLiveDataRegistration(18, imageViewModelPoi);
                // Only whether the POI value is null matters; none of its fields are read.
                boolean hasPoi = (imageViewModelPoi != null ? (PoiModel) imageViewModelPoi.getValue() : null) != null;
                dirtyFlags |= hasPoi ? 536870912L : 268435456L;
                poiListVisibility = hasPoi ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa80000L) != 0) {
                LiveData<String> imageViewModelCommentCount = null;
                if (imageViewModel != null) {
                    imageViewModelCommentCount = imageViewModel.getCommentCount();
                }
                updateLiveDataRegistration(19, imageViewModelCommentCount);
                if (imageViewModelCommentCount != null) {
                    commentCountValue = imageViewModelCommentCount.getValue();
                }
                // Null hides progressText, but an empty count string still shows it, the same rule
                // as for likeCountText.
                boolean hasCommentCount = commentCountValue != null;
                dirtyFlags |= hasCommentCount ? 2305843009213693952L : 1152921504606846976L;
                commentCountVisibility = hasCommentCount ? View.VISIBLE : View.GONE;
            }
        }
        // This block is separate from the view model section because deleteFlag is its own variable.
        // A null Boolean unboxes to false and hides the deleteFlag layout.
        if ((dirtyFlags & 0xc00000L) != 0) {
            boolean deletingValue = ViewDataBinding.safeUnbox(deleteFlag);
            dirtyFlags |= deletingValue ? 8589934592L : 4294967296L;
            deletingLayoutVisibility = deletingValue ? View.VISIBLE : View.GONE;
        }

        // Among the setters, only invalidateAll sets bit 23. The listeners, the fixed comment icon
        // and the moreImage load therefore run once per full rebind, not on each data change.
        if ((dirtyFlags & 0x800000L) != 0) {
            // The views are paired with ids as follows: leftImage 10, rightImage 9, infoLayout 3,
            // separatorImage 7, avatarImage 5, likeCountText 4, progressText 8, timeText 6,
            // moreImage 1 and footerLayout 2.
            this.leftImage.setOnClickListener(touchPositionClickListener);
            this.rightImage.setOnClickListener(createPeriodClickListener);
            this.infoLayout.setOnClickListener(followClickListener);
            this.separatorImage.setOnClickListener(commentClickListener);
            // separatorImage always shows reels_icon_comment, so it is set only on full rebinds
            // rather than on data changes.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.separatorImage,
                    AppCompatResources.getDrawable(this.separatorImage.getContext(),
                    com.norvitix.android.R.drawable.reels_icon_comment));
            this.avatarImage.setOnClickListener(likeClickListener);
            this.likeCountText.setOnClickListener(enlargeClickListener);
            this.progressText.setOnClickListener(fieldErrorClickListener);
            this.timeText.setOnClickListener(shareClickListener);
            this.moreImage.setOnClickListener(backClickListener);
            // This load passes only fixed nulls, zeros and true, so nothing in it depends on the
            // view model.
            ImageBindingAdapter.loadImage(this.moreImage, null, null, null, 0.0F, 0.0F, true, null, 0, 0, null, null);
            this.footerLayout.setOnClickListener(moreClickListener);
        }
        // Five views follow the single photo value, so they share the bit 6 mask and update
        // together.
        if ((dirtyFlags & 0xa00040L) != 0) {
            this.rightImage.setVisibility(shareVisibility);
            this.coverImage.setVisibility(poiFirstMediaVisibility);
            this.shareText.setVisibility(priceVisibility);
            // The rating is written even when the bar is hidden, so a value from an earlier photo
            // is replaced by 0 once the photo becomes null.
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
            this.ratingBar.setVisibility(ratingVisibility);
            this.headerLayout.setVisibility(contentVisibility);
        }
        // Background, label icon and label text all come from the same following value and always
        // change together.
        if ((dirtyFlags & 0xa00001L) != 0) {
            ViewBindingAdapter.setBackground(this.infoLayout, followButtonBackground);
            TextViewBindingAdapter.setDrawableStart(this.labelText, followTextDrawableStart);
            TextViewBindingAdapter.setText(this.labelText, followTextValue);
        }
        // infoLayout visibility is written separately from its background, so a slot 14 change
        // does not reload the follow drawables.
        if ((dirtyFlags & 0xa04000L) != 0) {
            this.infoLayout.setVisibility(followButtonVisibility);
        }
        if ((dirtyFlags & 0xa20000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, likeDrawable);
        }
        if ((dirtyFlags & 0xa00200L) != 0) {
            this.playImage.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0xa00080L) != 0) {
            this.tagLayout.setVisibility(tagsVisibility);
        }
        // Visibility is set before the load. For a null badge, the load still runs with a null
        // icon and a 0 by 0 size.
        if ((dirtyFlags & 0xa00008L) != 0) {
            this.badgeImage.setVisibility(badgeImageVisibility);
            ImageBindingAdapter.loadImage(this.badgeImage, badgeIcon, null, null, 0.0F, 0.0F, false, null, badgeWidth, badgeHeight, null, null);
        }
        if ((dirtyFlags & 0xa00400L) != 0) {
            this.addressView.setVisibility(addressVisibility);
            // The text is written even when addressView is GONE, so the view holds the current
            // name for when it shows again.
            TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
        if ((dirtyFlags & 0xa08000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headlineValue);
        }
        if ((dirtyFlags & 0xa00800L) != 0) {
            this.hashTagText.setVisibility(hashTagVisibility);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            this.actionLayout.setVisibility(deletingLayoutVisibility);
        }
        if ((dirtyFlags & 0xa00002L) != 0) {
            // Text and visibility come from the same value, so a null text always pairs with GONE.
            TextViewBindingAdapter.setText(this.likeCountText, enlargeTextValue);
            this.likeCountText.setVisibility(enlargeTextVisibility);
        }
        if ((dirtyFlags & 0xa10000L) != 0) {
            this.commentCountText.setVisibility(secondaryTextVisibility);
        }
        if ((dirtyFlags & 0xa00004L) != 0) {
            TextViewBindingAdapter.setText(this.shareText, priceTextValue);
        }
        if ((dirtyFlags & 0xa01000L) != 0) {
            this.controlsLayout.setVisibility(overlayVisibility);
        }
        // photoList is only shown or hidden here; this binding never sets its contents.
        if ((dirtyFlags & 0xa40000L) != 0) {
            this.photoList.setVisibility(poiListVisibility);
        }
        if ((dirtyFlags & 0xa02000L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, footerValue);
            this.durationText.setVisibility(footerVisibility);
        }
        // progressText shows the comment count and, through id 8, also calls onCommentClick when
        // tapped.
        if ((dirtyFlags & 0xa80000L) != 0) {
            TextViewBindingAdapter.setText(this.progressText, commentCountValue);
            this.progressText.setVisibility(commentCountVisibility);
        }
        if ((dirtyFlags & 0xa00100L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, descriptionValue);
            this.nameText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0xa00010L) != 0) {
            TextViewBindingAdapter.setText(this.descText, subtitleValue);
            this.descText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xa00020L) != 0) {
            TextViewBindingAdapter.setText(this.countText, userNameValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads imageViewModel at click time, not at bind time, so a click after the model changes
        // reaches the new model. With no model set, the click does nothing.
        switch(sourceId) {
            // Id 1, attached to moreImage, calls onUserClick.
            case 1: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onUserClick();
                }
                break;
            }
            // Id 2, attached to footerLayout, also calls onUserClick.
            case 2: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onUserClick();
                }
                break;
            }
            // Id 3, attached to infoLayout, calls onFollowClick; the look of that same view comes
            // from slot 0.
            case 3: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onFollowClick();
                }
                break;
            }
            // Id 4, attached to likeCountText, calls onEnlargeClick.
            case 4: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onEnlargeClick();
                }
                break;
            }
            // Id 5, attached to avatarImage, calls onLikeClick; the liked drawable on that view
            // comes from slot 17.
            case 5: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onLikeClick();
                }
                break;
            }
            // Id 6, attached to timeText, also calls onLikeClick.
            case 6: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onLikeClick();
                }
                break;
            }
            // Id 7, attached to separatorImage, calls onCommentClick.
            case 7: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onCommentClick();
                }
                break;
            }
            // Id 8, attached to progressText, also calls onCommentClick.
            case 8: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    imageViewModel.onCommentClick();
                }
                break;
            }
            case 9: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    // Id 9 is the listener attached to rightImage.
                    imageViewModel.onShareClick();
                }
                break;
            }
            case 10: {
                // imageViewModel
                com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel imageViewModel = this.imageViewModel;
                // imageViewModel != null
                boolean imageViewModelJavaLangObjectNull = false;
                // imageViewModel != null
                imageViewModelJavaLangObjectNull = (imageViewModel) != (null);
                if (imageViewModelJavaLangObjectNull) {



                    // Id 10 is the listener attached to leftImage.
                    imageViewModel.onMoreClick();
                }
                break;
            }
        }
    }

    @Override
    public void setIsVideo(@Nullable Boolean isVideo) {
        this.mIsVideo = isVideo;
    }
}
