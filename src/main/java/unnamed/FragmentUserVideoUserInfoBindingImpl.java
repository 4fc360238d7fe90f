/*
 * Binds a UserVideoListViewModel to a profile header: fourteen LiveData values drive texts,
 * visibilities, an enabled state, a background, images loaded by URL and a value passed to
 * BindingAdapters.setMargins, and the view model also supplies one click listener. Each LiveData
 * is observed under local field id 0 to 13, and a change only ORs that bit into mDirtyFlags.
 * setViewModel adds bit 14 and invalidateAll sets bit 15. executeBindings snapshots and clears the
 * flags, re-reads and re-registers a LiveData only when its bit, bit 14 or bit 15 is set, and
 * writes only the views whose masks match. The user profile's isVlogger decides whether
 * getCoverAlpha or getFallbackAlpha supplies the value given to setMargins for extraText.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.ui.activity.profile.UserVideoListViewModel;
import com.norvitix.android.ui.activity.widget.EllipsizingTextView;

public class FragmentUserVideoUserInfoBindingImpl extends FragmentUserVideoUserInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These seven views are found by id rather than by tag and sit at indexes 22 to 28 of the
        // bindings array. They are only handed to the superclass constructor; executeBindings
        // never writes to them.
        sViewsWithIds.put(com.norvitix.android.R.id.layout_user_avatar, 22);
        sViewsWithIds.put(com.norvitix.android.R.id.qr_code_container, 23);
        sViewsWithIds.put(com.norvitix.android.R.id.qr_code, 24);
        sViewsWithIds.put(com.norvitix.android.R.id.llUserNameMyOr, 25);
        sViewsWithIds.put(com.norvitix.android.R.id.space, 26);
        sViewsWithIds.put(com.norvitix.android.R.id.header_container, 27);
        sViewsWithIds.put(com.norvitix.android.R.id.contact_view, 28);
    }

    // Bits 0-13 track the view model's LiveData fields, bit 14 the view model itself, bit 15 a full rebind.
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentUserVideoUserInfoBindingImpl(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // 29 is the size of the array mapBindings fills, indexes 0 to 28.
        this(component, view, mapBindings(component, view, 29, sIncludes, sViewsWithIds));
    }

    private FragmentUserVideoUserInfoBindingImpl(final DataBindingComponent component, final View root, final Object[] bindings) {
        // 14 is the count of observed local fields and matches onFieldChange's cases 0 to 13. Each
        // cast throws ClassCastException if the layout has a different view type at that index.
        super(component,
                root,
                14,
                (EllipsizingTextView) bindings[15],
                (LinearLayout) bindings[14],

                (LinearLayout) bindings[5],
                (FrameLayout) bindings[4],
                (AppCompatTextView) bindings[7],

                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[20],

                (AppCompatTextView) bindings[21],
                (ImageSwitcher) bindings[6],
                (AppCompatImageView) bindings[9],

                (LinearLayout) bindings[10],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[19],

                (RelativeLayout) bindings[22],

                (ConstraintLayout) bindings[25],
                (AppCompatImageView) bindings[2],

                (AppCompatImageView) bindings[24],
                (FrameLayout) bindings[23],
                (AppCompatTextView) bindings[12],

                (Space) bindings[26],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[1],

                (AppCompatTextView) bindings[11],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[8], (FrameLayout) bindings[27], (View) bindings[28]);
        // Each cleared tag is the marker mapBindings used to find that view. The views taken from
        // sViewsWithIds are left alone.
        this.description.setTag(null);
        this.userInfoLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.avatarContainer.setTag(null);
        this.nameText.setTag(null);
        this.followerCount.setTag(null);
        this.followingCount.setTag(null);
        this.videoCount.setTag(null);
        this.titleText.setTag(null);
        this.avatarSwitcher.setTag(null);
        this.avatarImage.setTag(null);
        this.statsLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconFirst.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.badgeIcon.setTag(null);
        this.locationText.setTag(null);
        this.arrowImage.setTag(null);
        this.extraText.setTag(null);

        this.setRootTag(root);
        // This sets bit 15, so the first executeBindings reads every LiveData and writes every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is 0x8000, bit 15. Assigning instead of ORing is harmless because every mask
            // executeBindings tests includes this bit.
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 359, the one setViewModel notifies, is accepted. A value of another type under
        // that id fails the cast with ClassCastException.
        if (359 == variableId) {
            setViewModel((UserVideoListViewModel) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final UserVideoListViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 14 is in every mask executeBindings tests, so a new view model, or null,
            // refreshes every view and moves every LiveData registration to the new instance.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case matches the local id that executeBindings registered for that LiveData; for
        // example, case 6 is the LiveData from getUserProfile.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileUrl((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeCoverAlpha((MutableLiveData<Float>) object, fieldId);
            case 2 :
                return onChangeFollowEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeFollowBackground((MutableLiveData<Drawable>) object, fieldId);

            case 4 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeCover((MutableLiveData<Drawable>) object, fieldId);
            case 6 :
                return onChangeUser((MutableLiveData<UserProfileModel>) object, fieldId);
            case 7 :
                return onChangeNotes((LiveData<String>) object, fieldId);

            case 8 :
                return onChangeFallbackAlpha((MutableLiveData<Float>) object, fieldId);
            case 9 :
                return onChangeBackgroundUrl((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeLayoutRequested((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeStamp((MutableLiveData<String>) object, fieldId);

            case 12 :
                return onChangeAvatarUrl((LiveData<String>) object, fieldId);
            case 13 :
                return onChangeDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below has this shape: only fieldId 0, which a LiveData observer reports for a
     * new value, sets the field's bit (here 0x1). Any other id leaves the flags alone and returns
     * false.
     */
    private boolean onChangeProfileUrl(final LiveData<String> profileUrl, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is never tested alone; it sits in mask 0xc142. A new cover alpha therefore re-reads
     * the profile, and for a vlogger it re-reads getCoverAlpha.
     */
    private boolean onChangeCoverAlpha(final MutableLiveData<Float> coverAlpha, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowEnabled(final MutableLiveData<Boolean> followEnabled, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 2);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowBackground(final MutableLiveData<Drawable> followBackground, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 3);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(final LiveData<String> title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 4);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCover(final MutableLiveData<Drawable> cover, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 5);
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 is in both 0xc040, the user-detail mask, and 0xc142, the alpha mask. A new profile
     * refreshes the texts and visibilities and re-chooses the alpha source.
     */
    private boolean onChangeUser(final MutableLiveData<UserProfileModel> user, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 6);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNotes(final LiveData<String> notes, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 7);
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8, like bit 1, only reaches executeBindings through mask 0xc142, where it leads to
     * getFallbackAlpha for a non-vlogger.
     */
    private boolean onChangeFallbackAlpha(final MutableLiveData<Float> fallbackAlpha, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 8);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundUrl(final LiveData<String> backgroundUrl, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 9);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutRequested(final MutableLiveData<Boolean> layoutRequested, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 10);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStamp(final MutableLiveData<String> stamp, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 11);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarUrl(final LiveData<String> avatarUrl, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 12);
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 appears only in mask 0xe000, so this change rewrites nameText and nothing else.
     */
    private boolean onChangeDescription(final MutableLiveData<String> description, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (1L << 13);
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set by observers during this
        // pass stay for the next one. Bits from 0x10000 upward are ORed only into the local copy
        // and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model reference for the whole pass, even if setViewModel
        // runs meanwhile.
        final UserVideoListViewModel mViewModel = this.mViewModel;

        View.OnClickListener clickListener;
        String profileUrl;
        boolean followEnabled;
        Drawable followBackground;
        String title;
        Drawable cover;
        boolean isVlogger;
        int vloggerVisibility;
        String username;
        String userGradeName;
        String about;
        int vipViewVisibility;
        String followingStr;
        String followerStr;
        int aboutContainerVisibility;
        String notes;
        String backgroundUrl;
        int backgroundVisibility;
        int layoutRequestedVisibility;
        String stamp;
        String avatarUrl;
        String description;

        // 0xffff covers bits 0 to 15. With none set, every value takes the defaults in the else
        // branch.
        if ((dirtyFlags & 0xffffL) != 0) {
            // 0xc000 is bits 14 and 15, so the listener is re-read only for a new view model or a
            // full rebind. LiveData changes never touch it.
            if ((dirtyFlags & 0xc000L) != 0 && mViewModel != null) {
                clickListener = mViewModel.getClickListener();
            } else {
                clickListener = null;
            }
            // Each block below tests its own bit plus 0xc000, registers its LiveData under the
            // matching local id and then reads the current value. A null view model registers
            // null, which drops the old observer.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData<String> profileUrlData = mViewModel != null ? mViewModel.getSpecialistIconUrl() : null;
                updateLiveDataRegistration(0, profileUrlData);

                profileUrl = profileUrlData != null ? profileUrlData.getValue() : null;
            } else {
                profileUrl = null;
            }

            if ((dirtyFlags & 0xc004L) != 0) {
                MutableLiveData<Boolean> followDisabledData = mViewModel != null ? mViewModel.isSubmitting() : null;
                updateLiveDataRegistration(2, followDisabledData);

                // safeUnbox turns a null Boolean into false, so while isSubmitting holds no value,
                // followEnabled is true.
                boolean followDisabled = ViewDataBinding.safeUnbox(
                        followDisabledData != null ? followDisabledData.getValue() : null);
                if ((dirtyFlags & 0xc004L) != 0) {
                    dirtyFlags |= followDisabled ? 0x20000000L : 0x10000000L;
                }

                followEnabled = !followDisabled;
            } else {
                followEnabled = false;
            }

            if ((dirtyFlags & 0xc008L) != 0) {
                MutableLiveData<Drawable> followBackgroundData = mViewModel != null ? mViewModel.getFollowButtonBackground() : null;
                updateLiveDataRegistration(3, followBackgroundData);

                followBackground = followBackgroundData != null ? followBackgroundData.getValue() : null;
            } else {
                followBackground = null;
            }

            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<String> titleData = mViewModel != null ? mViewModel.getMyVideoHeader() : null;
                updateLiveDataRegistration(4, titleData);

                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                MutableLiveData<Drawable> coverData = mViewModel != null ? mViewModel.getFollowButtonIcon() : null;
                updateLiveDataRegistration(5, coverData);

                cover = coverData != null ? coverData.getValue() : null;
            } else {
                cover = null;
            }
            // 0xc142 joins bits 1, 6, 8, 14 and 15. The profile is re-read both when it changes
            // and when either alpha LiveData changes, because the choice between them needs
            // isVlogger.
            if ((dirtyFlags & 0xc142L) != 0) {
                MutableLiveData<UserProfileModel> userData = mViewModel != null ? mViewModel.getUserProfile() : null;
                updateLiveDataRegistration(6, userData);

                UserProfileModel user = userData != null ? userData.getValue() : null;
                isVlogger = user != null && user.isVlogger;
                if ((dirtyFlags & 0xc142L) != 0) {
                    if(isVlogger){
                        // 0x800000 makes the code after this block read getCoverAlpha, and
                        // 0x400000 makes it read getFallbackAlpha. One branch of this if/else runs
                        // per pass, so only one of the two LiveData is registered.
                        dirtyFlags |= 0x800000L;
                    }else{
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                    dirtyFlags |= isVlogger ? 0x80000000L : 0x40000000L;
                }

                // This keeps bits 6, 14 and 15. When only an alpha LiveData changed, it is 0 and
                // the values below stay at defaults, and the write block that tests 0xc040 is
                // skipped too.
                long userDetailFlags = dirtyFlags & 0xc040L;
                // With bit 6 set, a user whose isVlogger is false gives GONE for avatarImage, and
                // a vlogger gives VISIBLE.
                vloggerVisibility = userDetailFlags != 0 && !isVlogger ? View.GONE : View.VISIBLE;
                if (userDetailFlags != 0) {
                    boolean vipVisible = false;
                    int followingTextValue = 0;
                    int followersTextValue = 0;
                    // A null profile leaves both counts at 0 and vipVisible false. arrowImage
                    // becomes GONE, about is null so userInfoLayout is hidden, and the singular
                    // follower string is chosen.
                    if (user != null) {
                        username = user.getUsername();
                        userGradeName = user.getUserGradeName();
                        followingTextValue = user.getIdolCount();
                        about = user.getAbout();
                        vipVisible = user.isVIP();
                        followersTextValue = user.getFanCount();
                    } else {
                        username = null;
                        userGradeName = null;
                        about = null;
                    }

                    if (userDetailFlags != 0) {
                        dirtyFlags |= vipVisible ? 0x00200000L : 0x00100000L;
                    }
                    boolean followingVisible = followingTextValue > 1;
                    // TextUtils.isEmpty treats null like an empty string, so a missing about text
                    // hides userInfoLayout.
                    boolean aboutVisible = !TextUtils.isEmpty(about);
                    vipViewVisibility = vipVisible ? View.VISIBLE : View.GONE;
                    boolean followersVisible = followersTextValue > 1;

                    if ((dirtyFlags & 0xc040L) != 0) {
                        dirtyFlags |= followingVisible ? 0x00080000L : 0x00040000L;
                    }
                    if ((dirtyFlags & 0xc040L) != 0) {
                        dirtyFlags |= followersVisible ? 0x200000000L : 0x100000000L;
                    }

                    // The following label is always this one resource. The follower label depends
                    // on the fan count: a count of 1 gives my_follower and a count of 2 gives
                    // my_followers.
                    followingStr = this.titleText.getResources().getString(com.daltelor.R.string.my_following);
                    // Plural label once the user has more than one follower
                    followerStr = followersVisible
                            ? this.followingCount.getResources().getString(com.daltelor.R.string.my_followers)
                            : this.followingCount.getResources().getString(com.daltelor.R.string.my_follower);

                    if ((dirtyFlags & 0xc040L) != 0) {
                        dirtyFlags |= aboutVisible ? 0x08000000L : 0x04000000L;
                    }
                    aboutContainerVisibility = aboutVisible ? View.VISIBLE : View.GONE;
                } else {
                    followingStr = null;
                    vipViewVisibility = 0;
                    followerStr = null;
                    aboutContainerVisibility = 0;
                    username = null;
                    userGradeName = null;
                    about = null;
                }
            } else {
                isVlogger = false;
                vloggerVisibility = 0;
                followingStr = null;
                vipViewVisibility = 0;
                followerStr = null;
                aboutContainerVisibility = 0;
                username = null;
                userGradeName = null;
                about = null;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                // The subtitle text comes from getRegionName. The change bit is 7 (0x80) and is
                // tested with 0xc080.
                LiveData<String> notesData = mViewModel != null ? mViewModel.getRegionName() : null;
                updateLiveDataRegistration(7, notesData);

                notes = notesData != null ? notesData.getValue() : null;
            } else {
                notes = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<String> backgroundUrlData = mViewModel != null ? mViewModel.getCoverUrl() : null;
                updateLiveDataRegistration(9, backgroundUrlData);

                backgroundUrl = backgroundUrlData != null ? backgroundUrlData.getValue() : null;

                // A null or empty cover URL sets badgeImage to GONE, but the URL is still passed
                // to loadImage in the write phase.
                boolean imageShowVisible = !TextUtils.isEmpty(backgroundUrl);

                if ((dirtyFlags & 0xc200L) != 0) {
                    dirtyFlags |= imageShowVisible ? 0x00020000L : 0x00010000L;
                }

                backgroundVisibility = imageShowVisible ? View.VISIBLE : View.GONE;
            } else {
                backgroundUrl = null;
                backgroundVisibility = 0;
            }

            if ((dirtyFlags & 0xc400L) != 0) {
                MutableLiveData<Boolean> layoutRequestedData = mViewModel != null ? mViewModel.isOwnProfile() : null;
                updateLiveDataRegistration(10, layoutRequestedData);

                // A null value counts as false, so avatarContainer and avatarSwitcher stay VISIBLE
                // until isOwnProfile emits true, which hides both.
                boolean layoutRequested = ViewDataBinding.safeUnbox(
                        layoutRequestedData != null ? layoutRequestedData.getValue() : null);
                if ((dirtyFlags & 0xc400L) != 0) {
                    dirtyFlags |= layoutRequested ? 0x02000000L : 0x01000000L;
                }

                layoutRequestedVisibility = layoutRequested ? View.GONE : View.VISIBLE;
            } else {
                layoutRequestedVisibility = 0;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                // getFanCountText feeds followerCount directly, unlike the follower label above,
                // which comes from the profile.
                MutableLiveData<String> stampData = mViewModel != null ? mViewModel.getFanCountText() : null;
                updateLiveDataRegistration(11, stampData);

                stamp = stampData != null ? stampData.getValue() : null;
            } else {
                stamp = null;
            }

            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<String> avatarUrlData = mViewModel != null ? mViewModel.getPhotoUrl() : null;
                updateLiveDataRegistration(12, avatarUrlData);

                avatarUrl = avatarUrlData != null ? avatarUrlData.getValue() : null;
            } else {
                avatarUrl = null;
            }
            // Example: if only getFollowButtonText emits, the flags are 0x2000. That passes 0xffff
            // and 0xe000 but fails 0xc000, so only nameText is rewritten and the click listeners
            // stay as they are.
            if ((dirtyFlags & 0xe000L) != 0) {
                MutableLiveData<String> descriptionData = mViewModel != null ? mViewModel.getFollowButtonText() : null;
                updateLiveDataRegistration(13, descriptionData);

                description = descriptionData != null ? descriptionData.getValue() : null;
            } else {
                description = null;
            }
        } else {
            // These defaults apply only when no tracked bit is set. The write blocks below then
            // also skip, because each of their masks lies within 0xffff.
            vloggerVisibility = 0;
            vipViewVisibility = 0;
            clickListener = null;
            followEnabled = false;
            followBackground = null;
            username = null;
            isVlogger = false;
            about = null;
            followerStr = null;
            followingStr = null;
            userGradeName = null;
            aboutContainerVisibility = 0;
            backgroundVisibility = 0;
            layoutRequestedVisibility = 0;
            profileUrl = null;
            description = null;
            stamp = null;
            title = null;
            cover = null;
            avatarUrl = null;
            notes = null;
            backgroundUrl = null;
        }
        Float coverAlpha;
        // This runs only when the profile block set 0x800000 for a vlogger. Registering local id 1
        // makes later getCoverAlpha emissions set bit 1 and come back through the profile block.
        if ((dirtyFlags & 0x800000L) != 0) {
            androidx.lifecycle.LiveData<Float> coverAlphaData = mViewModel != null ? mViewModel.getCoverAlpha() : null;
            updateLiveDataRegistration(1, coverAlphaData);

            coverAlpha = coverAlphaData != null ? coverAlphaData.getValue() : null;
        } else {
            coverAlpha = null;
        }

        Float fallbackAlpha;
        // This is the non-vlogger counterpart, registered under local id 8.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.lifecycle.LiveData<Float> fallbackAlphaData = mViewModel != null ? mViewModel.getFallbackAlpha() : null;
            updateLiveDataRegistration(8, fallbackAlphaData);

            fallbackAlpha = fallbackAlphaData != null ? fallbackAlphaData.getValue() : null;
        } else {
            fallbackAlpha = null;
        }
        // This is the same mask as the profile block. When it is clear, coverAlpha is nulled and
        // setMargins is skipped.
        long marginFlags = dirtyFlags & 0xc142L;
        if (marginFlags != 0) {
            if (!isVlogger) {
                // Example: a non-vlogger whose fallback LiveData holds 0.5 ends with coverAlpha
                // 0.5 being passed to setMargins.
                coverAlpha = fallbackAlpha;
            }
        } else {
            coverAlpha = null;
        }

        // One listener goes on five views. A null view model passes null to all five.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.description.setOnClickListener(clickListener);
            this.nameLayout.setOnClickListener(clickListener);
            this.statsLayout.setOnClickListener(clickListener);
            this.actionLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
        }
        // Every value written here was computed under userDetailFlags, which uses this same mask.
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.description, about);
            this.userInfoLayout.setVisibility(aboutContainerVisibility);
            TextViewBindingAdapter.setText(this.followingCount, followerStr);
            TextViewBindingAdapter.setText(this.titleText, followingStr);
            this.avatarImage.setVisibility(vloggerVisibility);
            TextViewBindingAdapter.setText(this.locationText, userGradeName);
            this.arrowImage.setVisibility(vipViewVisibility);
            TextViewBindingAdapter.setText(this.extraText, username);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // nameLayout receives the click listener, the enabled state (the inverse of
            // isSubmitting) and, in the next block, the follow background.
            BindingAdapters.setViewEnabled(this.nameLayout, followEnabled);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            BindingAdapters.setBackgroundDrawable(this.nameLayout, followBackground);
        }

        // Both views share one visibility value from isOwnProfile.
        if ((dirtyFlags & 0xc400L) != 0) {
            this.avatarContainer.setVisibility(layoutRequestedVisibility);
            this.avatarSwitcher.setVisibility(layoutRequestedVisibility);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, description);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.followerCount, stamp);
        }

        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.videoCount, title);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            ImageBindings.bindImageDrawable(this.avatarSwitcher, cover);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // The avatar URL from getPhotoUrl goes to iconFirst with true as the seventh argument,
            // while badgeImage and badgeIcon pass false there.
            ImageBindingAdapter.loadImage(this.iconFirst, avatarUrl, null, null, 0.0f, 0.0f, true, null, 0, 0, null, null);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, notes);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.badgeImage.setVisibility(backgroundVisibility);
            ImageBindingAdapter.loadImage(this.badgeImage, backgroundUrl, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
        }

        if ((dirtyFlags & 0xc001L) != 0) {
            final Context context = this.badgeIcon.getContext();
            // AppCompatResources resolves my_coverphoto, including vector drawables on older API
            // levels. It is passed to loadImage together with the URL from getSpecialistIconUrl.
            final Drawable drawable = AppCompatResources.getDrawable(context, com.norvitix.android.R.drawable.my_coverphoto);
            ImageBindingAdapter.loadImage(this.badgeIcon, profileUrl, null, drawable, 0f, 0f, false, null, 0, 0, null, null);
        }
        if (marginFlags != 0) {
            // The other four arguments are null. The last one carries the chosen alpha value,
            // which is null when the selected LiveData holds no value.
            BindingAdapters.setMargins(this.extraText, null, null, null, coverAlpha);
        }
    }
}
