/*
 * Binds a caption bottom sheet layout to an ImageFragmentViewModel. It reads five LiveData values
 * (following state, follow-button visibility, user name, current photo, and the getPostTime text
 * shown as the description) and writes them into the follow button, name, grade, caption,
 * description and photo views. Its state is the bit mask mDirtyFlags, guarded by the object lock:
 * bits 0x1 to 0x10 mark each LiveData slot as changed, 0x20 a new view model and 0x40 a full
 * rebind. Setters and LiveData callbacks set bits and request a rebind. executeBindings then
 * snapshots and clears the mask and updates only the views whose masks it hits. Clicks on the
 * photo, container and follow button come back through onItemClick to the view model.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implements ClickCallback.Listener so the three ClickCallback objects built in the constructor
 * route clicks back through onItemClick with their source ids.
 */
public class CaptionBottomSheetBindingImpl extends CaptionBottomSheetBinding
        implements ClickCallback.Listener {

    /**
     * No included layouts, so mapBindings gets null here. sViewsWithIds lists the views found by
     * resource id and the index each takes in the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Created once in the constructor and attached to views only when executeBindings handles the
     * 0x40 bit.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40.
     * Bits: 0x1 following, 0x2 follow-button visible, 0x4 name, 0x8 photo, 0x10 description, 0x20
     * view model, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Indices 9 to 12 follow the tagged views 0 to 8. The 13 passed to mapBindings is the
        // array size, which covers index 12.
        sViewsWithIds.put(com.norvitix.android.R.id.bottomSheetLayout, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.ivCloseComment, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.separate, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.scrollComment, 12);
    }

    public CaptionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CaptionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] objects) {
        // The 5 is the count of observed LiveData slots, matching cases 0 to 4 in onFieldChange.
        // Each cast must match the index its view was mapped to; for example, objects[9] is the
        // ConstraintLayout that bottomSheetLayout was mapped to above.
        super(bindingComponent, root, 5,
                (androidx.coordinatorlayout.widget.CoordinatorLayout) objects[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[9]
                , (android.widget.LinearLayout) objects[6]
                , (androidx.appcompat.widget.AppCompatTextView) objects[7]
                , (android.widget.ImageView) objects[10]
                , (android.widget.TextView) objects[5]
                , (androidx.core.widget.NestedScrollView) objects[12]
                , (android.view.View) objects[11]
                , (com.norvitix.android.ui.activity.widget.HashTagTextView) objects[8]
                , (android.widget.ImageView) objects[1]
                , (android.widget.TextView) objects[4]
                , (android.widget.TextView) objects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.coordinatorLayout.setTag(null);
        this.followButton.setTag(null);
        this.followText.setTag(null);
        this.descriptionText.setTag(null);
        this.captionText.setTag(null);
        this.photoImage.setTag(null);
        this.userGradeText.setTag(null);
        this.nameText.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first bind with the 0x40 bit, which makes every branch in executeBindings
        // run and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x40 alone is enough, because every mask tested in
            // executeBindings contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; the layout includes no child bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 361 is the one setViewModel reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (361 == variableId) {
            setViewModel((com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in the masks of all five LiveData reads, so a new view model re-reads and
            // re-registers every LiveData. The 0x40-only listener step is skipped, because the
            // listeners read mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData in slot localFieldId emits; the slot numbers are those
        // passed to updateLiveDataRegistration in executeBindings. An unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFollowing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeFollowButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangePhoto((androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel>) object, fieldId);
            case 4:
                return onChangeDescription((androidx.lifecycle.LiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFollowing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFollowing, int fieldId) {
        // Field id 0 means the value itself changed; anything else is ignored. Each of these
        // handlers sets only its own slot's bit, so only the views tied to that LiveData are
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFollowButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoto(androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every branch in this pass uses the same view model even if setViewModel
        // runs in between.
        com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFollowing = null;
        android.text.SpannableStringBuilder ViewModelDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelFollowButtonVisible = null;
        int ViewModelDescriptionVisibility = 0;
        androidx.lifecycle.LiveData<android.text.SpannableStringBuilder> ViewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelName = null;
        android.graphics.drawable.Drawable followTextDrawableStart = null;
        androidx.lifecycle.LiveData<com.norvitix.android.network.models.PhotoModel> ViewModelPhoto = null;
        com.norvitix.android.network.models.PhotoModel ViewModelPhotoGetValue = null;
        com.norvitix.android.network.models.User ViewModelPhotoUser = null;
        com.norvitix.android.network.models.PhotoModel ViewModelPhotoUserPhoto = null;
        java.lang.String ViewModelPhotoCaption = null;
        java.lang.String ViewModelPhotoUserGradeName = null;
        java.lang.String ViewModelPhotoUserPhotoUrl = null;
        java.lang.String ViewModelNameGetValue = null;
        int ViewModelFollowButtonVisibility = 0;
        android.graphics.drawable.Drawable followButtonBackground = null;
        java.lang.String followTextText = null;
        boolean ViewModelFollowingGetValue = false;
        boolean ViewModelFollowButtonVisibleGetValue = false;
        boolean ViewModelDescriptionNotNull = false;

        // 0x7f covers all seven input bits, and each branch below tests its own mask. For example,
        // a following change gives 0x1, which passes 0x61 but not 0x62, 0x64, 0x68 or 0x70.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.following
                    ViewModelFollowing = ViewModel.isFollowed();
                }
                // Observes the LiveData in slot 0 and drops whatever that slot observed before.
                // With a null view model it passes null and leaves the slot unobserved.
                updateLiveDataRegistration(0, ViewModelFollowing);


                // safeUnbox turns a missing LiveData or a null value into false, so the
                // not-following drawables and text are used.
                ViewModelFollowingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFollowing != null ? ViewModelFollowing.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (ViewModelFollowingGetValue) {
                        dirtyFlags |= 0x4400L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2200L | 0x8000L;
                    }
                }
                // The background, leading icon and label all switch on the same boolean, so they
                // always show one consistent following or follow state.
                followButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followButton.getContext(), ViewModelFollowingGetValue ? com.norvitix.android.R.drawable.reel_followed_btn : com.norvitix.android.R.drawable.reel_follow_btn);
                followTextDrawableStart = ViewModelFollowingGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followText.getContext(), com.norvitix.android.R.drawable.icon_tick_w) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.followText.getContext(), com.norvitix.android.R.drawable.w_plus_7dp);
                followTextText = ViewModelFollowingGetValue ? followText.getResources().getString(com.daltelor.R.string.button_following) : followText.getResources().getString(com.daltelor.R.string.button_follow)
                ;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.followButtonVisible
                    ViewModelFollowButtonVisible = ViewModel.isFollowVisible();
                }

                updateLiveDataRegistration(1, ViewModelFollowButtonVisible);

                // A null LiveData or null value unboxes to false, which hides the follow button
                // with GONE rather than INVISIBLE, so it takes no space.
                ViewModelFollowButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFollowButtonVisible != null ? ViewModelFollowButtonVisible.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (ViewModelFollowButtonVisibleGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                ViewModelFollowButtonVisibility = (ViewModelFollowButtonVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            if ((dirtyFlags & 0x64L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.name
                    ViewModelName = ViewModel.getUserName();
                }

                updateLiveDataRegistration(2, ViewModelName);



                // With no view model or no value, the name stays null and the name text is set to
                // null.
                if (ViewModelName != null) {
                    // read ViewModel.name.getValue()
                    ViewModelNameGetValue = ViewModelName.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.description
                    ViewModelDescription = ViewModel.getPostTime();
                }

                // Slot 4 watches the LiveData returned by getPostTime, whose value fills
                // descriptionText.
                updateLiveDataRegistration(4, ViewModelDescription);


                if (ViewModelDescription != null) {
                    // read ViewModel.description.getValue()
                    ViewModelDescriptionGetValue = ViewModelDescription.getValue();
                }


                // A null value both clears the text and hides descriptionText with GONE. Any
                // non-null builder, even an empty one, shows it.
                ViewModelDescriptionNotNull = ViewModelDescriptionGetValue != null;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (ViewModelDescriptionNotNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                ViewModelDescriptionVisibility = (ViewModelDescriptionNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            if ((dirtyFlags & 0x68L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.photo
                    ViewModelPhoto = ViewModel.getCurrentPhoto();
                }

                updateLiveDataRegistration(3, ViewModelPhoto);


                if (ViewModelPhoto != null) {


                    // read ViewModel.photo.getValue()
                    ViewModelPhotoGetValue = ViewModelPhoto.getValue();
                }


                // The photo, its user and the user's photo are unwrapped step by step, and a null
                // at any step leaves every later value null. For example, a photo with no user
                // still shows its caption, while the grade and image URL are null.
                if (ViewModelPhotoGetValue != null) {
                    // read ViewModel.photo.getValue().getCaption() and getUser()
                    ViewModelPhotoCaption = ViewModelPhotoGetValue.getCaption();
                    ViewModelPhotoUser = ViewModelPhotoGetValue.getUser();
                }


                if (ViewModelPhotoUser != null) {
                    // read ViewModel.photo.getValue().getUser().getUserGradeName() and getPhoto()
                    ViewModelPhotoUserGradeName = ViewModelPhotoUser.getUserGradeName();
                    ViewModelPhotoUserPhoto = ViewModelPhotoUser.getPhoto();
                }


                if (ViewModelPhotoUserPhoto != null) {
                    // read ViewModel.photo.getValue().getUser().getPhoto().getUrl()
                    ViewModelPhotoUserPhotoUrl = ViewModelPhotoUserPhoto.getUrl();
                }
            }
        }


        // The write phase applies only what the read phase computed under the same masks, so a
        // branch skipped above never writes its default nulls or zeros over a view.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, ViewModelDescriptionGetValue);
            this.descriptionText.setVisibility(ViewModelDescriptionVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.followText, followTextDrawableStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followTextText);
        }
        // Listeners are attached only on a full rebind (0x40). They are fixed objects that read
        // mViewModel when clicked, so a view model change needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.followButton.setOnClickListener(mCallback3);
            this.photoImage.setOnClickListener(mCallback1);
            this.containerLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.followButton.setVisibility(ViewModelFollowButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, ViewModelPhotoCaption);
            // The photo view is bound to the user's photo URL, which is null when the photo, its
            // user or the user's photo is missing.
            ImageBindingAdapter.loadImage(this.photoImage, ViewModelPhotoUserPhotoUrl, null, null, 0f, 0f, true, null, 0, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userGradeText, ViewModelPhotoUserGradeName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelNameGetValue);
        }
    }

    // Listener Stub Implementations
    // callback impls: 1 = photo, 2 = container, 3 = follow button
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackorg) {
        // Uses whatever view model is set at click time; with none, clicks do nothing.
        com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel ViewModel = mViewModel;

        switch (sourceId) {
            case 1: {
                if (ViewModel != null) {

                    ViewModel.onUserClick();

                }
                break;
            }
            // The container click goes to the same onUserClick as source 1.
            case 2: {
                if (ViewModel != null) {

                    ViewModel.onUserClick();

                }
                break;
            }
            case 3: {
                if (ViewModel != null) {

                    ViewModel.onFollowClick();

                }
                break;
            }
        }
    }
}
