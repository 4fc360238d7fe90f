/*
 * Binds one UserProfileModel to a find-friend list item. setUserProfile, or setVariable with id
 * 60, stores the profile, marks it dirty and requests a rebind. executeBindings later reads the
 * profile once and pushes its username, cover image and follow state into the views. Besides the
 * profile field, the only shared state is mDirtyFlags, guarded by synchronizing on this: bit 0x1
 * means the profile changed and bit 0x2 comes from invalidateAll. The constructor ends with
 * invalidateAll, so the first pass fills every view even if no profile is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.UserProfileModel;

import com.lihang.ShadowLayout;
public class ItemFindFriendBindingImpl extends ItemFindFriendBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.norvitix.android.R.id.startOfFindFriendTextView, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.ivAvaterFindFriend, 7);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, which
     * still reports pending work until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemFindFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private ItemFindFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.lihang.ShadowLayout) bindings[0]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.badgeImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.shadowLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x2 alone already matches the 0x3 test
            // in executeBindings and so rebinds every view.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared for any id other than 60, so unknown variables are reported
        // as not handled and change nothing.
        boolean variableSet = true;
        // binding variable id of the user profile
        if (60 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserProfile(UserProfileModel userProfile) {
        this.userProfile = userProfile;
        // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
        // flags, so a profile set during a pass stays marked for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String username = null;
        int followIconVisibility = 0;
        com.norvitix.android.network.models.UserProfileModel userProfile = this.userProfile;
        java.lang.String followText = null;
        int colorValue = 0;
        com.norvitix.android.network.models.PhotoModel coverPhoto = null;
        boolean followState = false;
        Drawable drawableValue = null;
        java.lang.String imageUrl = null;

        // Runs for a profile change or a full invalidate. With a null profile the defaults hold:
        // username and cover are null and followState is false, so the item shows the follow text,
        // the find_friend_bg background, a visible icon, color w and no image URL.
        if ((dirtyFlags & 0x3L) != 0) {

            if (userProfile != null) {
                // read userProfile.username
                username = userProfile.getUsername();
                // read userProfile.coverPhoto
                coverPhoto = userProfile.getCoverPhoto();
                // read userProfile.followed
                followState = userProfile.isFollowed();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A followed profile gives button_following, find_friend_bg_dgy, a GONE icon and
                // color dgy; an unfollowed one gives button_follow, find_friend_bg, a visible icon
                // and color w.
                if (followState) {
                    dirtyFlags |= 0xa8L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x54L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read userProfile.coverPhoto.urls
            com.norvitix.android.network.models.Urls coverUrls = coverPhoto != null ? coverPhoto.getUrls() : null;

            followText = this.nameText.getResources().getString(followState ? com.daltelor.R.string.button_following : com.daltelor.R.string.button_follow);

            drawableValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), followState ? com.norvitix.android.R.drawable.find_friend_bg_dgy : com.norvitix.android.R.drawable.find_friend_bg);
            followIconVisibility = followState ? android.view.View.GONE : android.view.View.VISIBLE;

            colorValue = followState ? getColorFromResource(this.nameText, com.norvitix.mpsdk.R.color.dgy) : getColorFromResource(this.nameText, com.norvitix.mpsdk.R.color.w);
            imageUrl = coverUrls != null ? coverUrls.getStandard() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // badgeImage gets the standard cover URL, or null when the cover or its urls are
            // missing, with the image_corner_10dp radius, TOP corners and CENTER_CROP.
            ImageBindingAdapter.loadImage(this.badgeImage, imageUrl, null, null, this.badgeImage.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_10dp), 0.f, false, android.widget.ImageView.ScaleType.CENTER_CROP, 0, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP, null);
            this.iconImage.setVisibility(followIconVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, drawableValue);
            // nameText shows the follow-state string and its color, while subtitleText shows the
            // username.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, followText);
            this.nameText.setTextColor(colorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, username);
        }
    }
}
