/*
 * Keeps the vote status card's views in step with three inputs and routes taps on the card to
 * callbacks held by the item model. Each setter stores its value, sets its dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears the bits in one
 * locked step. It recomputes only the groups whose own bit or the full-rebind bit is set, then
 * pushes those values into the views. Click listeners are ClickCallback instances that call back
 * into onItemClick with a fixed id.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds a VotingUiModel.VotingSr1ListingItemUi, a tips max width and a Chinese-locale flag to the vote status
 * card. Dirty bits: 0x1 max width, 0x2 locale, 0x4 voteStatus, 0x8 full rebind including the click
 * listeners.
 */
public class VoteStatusBindingImpl extends SeparatorBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final ShadowLayout shadowLayout;
    private final AppCompatTextView subtitleText;
    private final AppCompatTextView titleText;
    // listeners
    private final View.OnClickListener voteStatusClickListener;
    private final View.OnClickListener shadowClickListener;
    private final View.OnClickListener votedClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public VoteStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the layout's seven bound views in an array, which the private
        // constructor indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private VoteStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; this matches onFieldChange below, which
        // always returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            );
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.titleText = (AppCompatTextView) bindings[6];
        this.titleText.setTag(null);
        this.tipsText.setTag(null);
        this.contentLayout.setTag(null);
        this.votedImage.setTag(null);
        this.voteStatusImage.setTag(null);
        setRootTag(root);
        // listeners
        this.voteStatusClickListener = new ClickCallback(this, 3);
        this.shadowClickListener = new ClickCallback(this, 1);
        this.votedClickListener = new ClickCallback(this, 2);
        // Makes the first pass a full one, so the click listeners and all three value groups get
        // bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: partial bits can be dropped because 0x8 already covers
                // every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids as generated in the BR class
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A known id with a value of the wrong
        // type throws ClassCastException at the cast.
        if (255 == variableId) {
            setTipsMaxWidth((java.lang.Integer) variable);
        }
        else if (134 == variableId) {
            setChineseLocale((java.lang.Boolean) variable);
        }
        else if (366 == variableId) {
            setVoteStatus((VotingUiModel.VotingSr1ListingItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipsMaxWidth(java.lang.Integer VoteStatus) {
        // Stores into the field inherited from SeparatorBinding; executeBindings reads it back
        // from there.
        this.maxWidth = VoteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setChineseLocale(java.lang.Boolean VoteStatus) {
        this.isChineseLocale = VoteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setVoteStatus(VotingUiModel.VotingSr1ListingItemUi VoteStatus) {
        this.voteStatus = VoteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter racing with this pass sets a
            // fresh bit and gets a later pass of its own, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied to locals once, so a setter running mid-pass cannot mix old and new
        // values within this pass.
        java.lang.Integer maxWidth = this.maxWidth;
        java.lang.Boolean isChineseLocale = this.isChineseLocale;
        VotingUiModel.VotingSr1ListingItemUi voteStatus = this.voteStatus;
        int subtitleVisibility = 0;
        // 0x9 means the width bit or the full bit. safeUnbox turns a null Integer into 0, which
        // setMaxWidth then receives as is.
        int maxWidthValue = (dirtyFlags & 0x9L) != 0 ? ViewDataBinding.safeUnbox(maxWidth) : 0;
        java.lang.String title = null;
        Drawable votedDrawable;
        int voteStatusImageRes;
        // 0xa means the locale bit or the full bit. A null Boolean unboxes to false and selects
        // the English drawables.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean chinese = ViewDataBinding.safeUnbox(isChineseLocale);
            if (chinese) {
                // These higher bits only record the chosen branch in the local copy; the view
                // updates below test the low four bits alone.
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x4000L;
            }
            votedDrawable = AppCompatResources.getDrawable(votedImage.getContext(),
                    chinese ? com.norvitix.android.R.drawable.voted_tc : com.norvitix.android.R.drawable.voted_en);
            voteStatusImageRes = chinese ? com.norvitix.android.R.drawable.vote_status_tc
                    : com.norvitix.android.R.drawable.vote_status_en;
        }
        else {
            // Placeholders; they are applied only under the same 0xa test that would have filled
            // them.
            votedDrawable = null;
            voteStatusImageRes = 0;
        }
        int titleVisibility;
        java.lang.String subtitle;
        int contentVisibility;
        java.lang.String tips;
        int voteStatusImageVisibility;
        int votedImageVisibility;
        int tipsVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
            boolean voted;
            boolean showContent;
            // A null model hides the content, shows the vote status image and clears all three
            // texts.
            if (voteStatus != null) {
                title = voteStatus.getTagDesc();
                voted = voteStatus.getVotedStatus();
                showContent = voteStatus.getVoteEnable();
                tips = voteStatus.getPoiName();
                subtitle = voteStatus.getPoiCategories();
            }
            else {
                subtitle = null;
                tips = null;
                voted = false;
                showContent = false;
            }
            if (voted) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
            }
            dirtyFlags |= showContent ? 0x20000L : 0x10000L;
            boolean hasTitle = !TextUtils.isEmpty(title);
            // the voted image and the vote status image take turns, keeping their space
            votedImageVisibility = voted ? View.VISIBLE : View.INVISIBLE;
            voteStatusImageVisibility = voted ? View.INVISIBLE : View.VISIBLE;
            // Unlike the two images, a hidden content layout is GONE and gives up its space.
            contentVisibility = showContent ? View.VISIBLE : View.GONE;
            boolean hasTips = !TextUtils.isEmpty(tips);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching text
            // view.
            boolean hasSubtitle = !TextUtils.isEmpty(subtitle);
            dirtyFlags |= hasTitle ? 0x2000L : 0x1000L;
            dirtyFlags |= hasTips ? 0x80L : 0x40L;
            dirtyFlags |= hasSubtitle ? 0x20L : 0x10L;
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            tipsVisibility = hasTips ? View.VISIBLE : View.GONE;
            // subtitleVisibility starts at 0, which is View.VISIBLE, so only the empty case needs
            // to set it.
            if (!hasSubtitle) {
                subtitleVisibility = View.GONE;
            }
        }
        else {
            // Never applied, because the 0xc block below is skipped whenever this branch runs.
            subtitle = null;
            title = null;
            tips = null;
            tipsVisibility = 0;
            votedImageVisibility = 0;
            voteStatusImageVisibility = 0;
            titleVisibility = 0;
            contentVisibility = 0;
        }

        // Set only on a full rebind, since these listener objects are fixed for the life of the
        // binding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.shadowLayout.setOnClickListener(this.shadowClickListener);
            this.votedImage.setOnClickListener(this.votedClickListener);
            this.voteStatusImage.setOnClickListener(this.voteStatusClickListener);
        }
        // 0xc means the model bit or the full bit.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tipsText, tips);
            this.tipsText.setVisibility(tipsVisibility);
            this.contentLayout.setVisibility(contentVisibility);
            this.votedImage.setVisibility(votedImageVisibility);
            this.voteStatusImage.setVisibility(voteStatusImageVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.tipsText.setMaxWidth(maxWidthValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.votedImage, votedDrawable);
            ImageBindingAdapter.setGifResource(this.voteStatusImage, voteStatusImageRes, -1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ids 2 and 3 both fire the vote-status-changed callback, so tapping either image has the
        // same effect.
        switch(sourceId) {
            case 1: {
                VotingUiModel.VotingSr1ListingItemUi voteStatus = this.voteStatus;
                if (voteStatus != null) {
                    // Both the model and the callback are null-checked, so a tap before a model is
                    // bound, or on a model without a handler, does nothing.
                    Function0<Unit> callback = voteStatus.getOnItemClicked();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
            case 2: {
                VotingUiModel.VotingSr1ListingItemUi voteStatus = this.voteStatus;
                if (voteStatus != null) {
                    Function0<Unit> callback = voteStatus.getOnVoteStatusChangedClicked();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
            case 3: {
                VotingUiModel.VotingSr1ListingItemUi voteStatus = this.voteStatus;
                if (voteStatus != null) {
                    Function0<Unit> callback = voteStatus.getOnVoteStatusChangedClicked();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
