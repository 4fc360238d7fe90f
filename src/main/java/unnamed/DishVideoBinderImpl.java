/*
 * Fills the dish-with-video row from an Sr2MediaViewModel: card click listeners, four photo images
 * with captions, the video caption, section title and two buttons. It also keeps the video block
 * in step with the model's first-video LiveData. setViewModel, invalidateAll and LiveData changes
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and clears those
 * bits and updates only the views they call for. Bit 0x1 marks a LiveData change, 0x2 a new view
 * model and 0x4 a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;
import com.norvitix.android.ui.activity.sr2.overview.Sr2MediaViewModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class DishVideoBinderImpl extends DishVideoBinder {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppCompatTextView text2;
    @NonNull
    private final NetworkImageView image3;
    @NonNull
    private final AppCompatTextView text3;
    @NonNull
    private final OrMediaBlock mediaBlock;
    @NonNull
    private final AppCompatTextView text4;
    @NonNull
    private final NetworkImageView image4;
    @NonNull
    private final AppCompatTextView text5;
    /**
     * This private field hides the inherited rootLayout. Inside this class it is bindings[0], the
     * layout root, while DishVideoBinder's public rootLayout holds bindings[23].
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds the pending-work bits (0x1 LiveData, 0x2 view model, 0x4 full rebind). Every read and
     * write happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the fixed slots 21 to 23 of the
        // 24-slot bindings array; the lower slots come from the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c2, 21);
        sViewsWithIds.put(R.id.c3, 22);
        sViewsWithIds.put(R.id.buttonContainer, 23);
    }

    @NonNull
    private final NetworkImageView image1;
    @NonNull
    private final AppCompatTextView text1;
    @NonNull
    private final NetworkImageView image2;


    public DishVideoBinderImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, DishVideoBinderImpl.sIncludes, DishVideoBinderImpl.sViewsWithIds));
    }

    private DishVideoBinderImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0. Slot
        // 23 becomes the base rootLayout, and slots 21 and 22 become layoutInfo and layoutVideo.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[23], (CardView) bindings[3], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[22], (CardView) bindings[6], (CardView) bindings[9], (CardView) bindings[12], (CardView) bindings[15], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[20]);
        // This value does not last: invalidateAll below overwrites it with 4.
        this.mDirtyFlags = -1L;
        // mapBindings has already located the views by their tags, so each tag now gets its final
        // value: "video" or "photo" on the cards and title, null on the rest.
        this.videoCard.setTag("video");
        this.photoCard1.setTag("photo");
        this.photoCard2.setTag("photo");
        this.photoCard3.setTag("photo");
        this.photoCard4.setTag("photo");
        this.mediaContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image1 = (NetworkImageView) bindings[10];
        this.image1.setTag(null);
        this.text1 = (AppCompatTextView) bindings[11];
        this.text1.setTag(null);
        this.image2 = (NetworkImageView) bindings[13];
        this.image2.setTag(null);
        this.text2 = (AppCompatTextView) bindings[14];
        this.text2.setTag(null);
        this.image3 = (NetworkImageView) bindings[16];
        this.image3.setTag(null);
        this.text3 = (AppCompatTextView) bindings[17];
        this.text3.setTag(null);
        this.mediaBlock = (OrMediaBlock) bindings[4];
        this.mediaBlock.setTag(null);
        this.text4 = (AppCompatTextView) bindings[5];
        this.text4.setTag(null);
        this.image4 = (NetworkImageView) bindings[7];
        this.image4.setTag(null);
        this.text5 = (AppCompatTextView) bindings[8];
        this.text5.setTag(null);
        this.actionContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag("photo");
        this.secondaryButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // The first bind pass runs the full path even with no view model yet. It leaves listeners
        // and texts null and every visibility at 0 (View.VISIBLE).
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone passes both the 0x6 and 0x7 checks in
            // executeBindings, which covers any pending 0x1 or 0x2 work.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 359 is the only id this binding accepts, the same id setViewModel notifies. Any other id
        // leaves the binding unchanged and returns false.
        if (359 == variableId) {
            this.setViewModel((Sr2MediaViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final Sr2MediaViewModel value) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new model. notifyPropertyChanged reports the change to callbacks
        // registered on this binding.
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Slot 0 is the first-video LiveData that executeBindings registers; no other slot is
        // handled.
        switch (localFieldId) {
            case 0: {
                return this.onDataChanged((MutableLiveData<PhotoModel>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onDataChanged(final MutableLiveData<PhotoModel> mediaModelLiveData, final int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true lets ViewDataBinding request a rebind, while
        // false leaves the change ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change arriving during this
        // pass sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Sr2MediaViewModel viewModel = this.viewModel;
        int mediaContainerVisibility = 0;
        int videoLabelVisibility = 0;
        View.OnClickListener primaryButtonClickListener = null;
        String photoLabel0 = null;
        String secondaryButtonText = null;
        String title = null;
        int actionContainerVisibility = 0;
        View.OnClickListener secondaryButtonClickListener = null;
        String photoLabel1 = null;
        String primaryButtonText = null;
        String photoLabel2 = null;
        int photoLabelVisibility3 = 0;
        int photoLabelVisibility2 = 0;
        String photoLabel3 = null;
        int photoLabelVisibility1 = 0;
        String photoUrl3 = null;
        String photoUrl1 = null;
        String videoLabel = null;
        String photoUrl0 = null;
        int photoLabelVisibility0 = 0;
        String photoUrl2 = null;
        View.OnClickListener mediaClickListener = null;
        PhotoModel mediaModel = null;
        // bits 0x1 (media model live data) and 0x6 (view model / full rebind)
        boolean hasLiveData = (dirtyFlags & 0x7L) != 0L;
        if (hasLiveData) {
            // The view-model getters run only for bits 0x2 or 0x4. A LiveData-only pass (0x1)
            // leaves these locals at null and 0, but the block that applies them is skipped too.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                mediaContainerVisibility = viewModel.getEmptyVisibility();
                videoLabelVisibility = viewModel.getFirstCaptionVisibility();
                primaryButtonClickListener = viewModel.get_uploadClickListener();
                photoLabel0 = viewModel.getPhotoCaption(0);
                secondaryButtonText = viewModel.getPhotoCountText();
                title = viewModel.getPhotoSectionTitle();
                actionContainerVisibility = viewModel.getActionContainerVisibility();
                secondaryButtonClickListener = viewModel.getAllPhotosClickListener();
                photoLabel1 = viewModel.getPhotoCaption(1);
                primaryButtonText = viewModel.getUploadHint();
                photoLabel2 = viewModel.getPhotoCaption(2);
                photoLabelVisibility3 = viewModel.getPhotoCaptionVisibility(3);
                photoLabelVisibility2 = viewModel.getPhotoCaptionVisibility(2);
                photoLabel3 = viewModel.getPhotoCaption(3);
                photoLabelVisibility1 = viewModel.getPhotoCaptionVisibility(1);
                photoUrl3 = viewModel.getPhotoUrl(3);
                photoUrl1 = viewModel.getPhotoUrl(1);
                videoLabel = viewModel.getFirstVideoCaption();
                photoUrl0 = viewModel.getPhotoUrl(0);
                photoLabelVisibility0 = viewModel.getPhotoCaptionVisibility(0);
                photoUrl2 = viewModel.getPhotoUrl(2);
                mediaClickListener = viewModel.getPhotoClickListener();
            }
            // Re-registered on each pass, so a new view model moves the observer to the new
            // model's LiveData. With no model, null is registered and mediaModel stays null.
            MutableLiveData<PhotoModel> mediaModelLiveData = null;
            if (viewModel != null) {
                mediaModelLiveData = viewModel.getFirstVideo();
            }
            this.updateLiveDataRegistration(0, mediaModelLiveData);
            if (mediaModelLiveData != null) {
                mediaModel = mediaModelLiveData.getValue();
            }
        }
        // Example: setViewModel(null) sets flags to 0x2, so this block runs with every local at
        // its default. That clears all click listeners and texts and sets the containers and
        // captions to VISIBLE (0).
        if ((dirtyFlags & 6L) != 0x0L) {
            this.videoCard.setOnClickListener(mediaClickListener);
            this.photoCard1.setOnClickListener(mediaClickListener);
            this.photoCard2.setOnClickListener(mediaClickListener);
            this.photoCard3.setOnClickListener(mediaClickListener);
            this.photoCard4.setOnClickListener(mediaClickListener);
            this.mediaContainer.setVisibility(mediaContainerVisibility);
            // The photo slots are crossed on screen: image4/text5 show photo 0, image2/text2 photo
            // 1, image1/text1 photo 2 and image3/text3 photo 3, while text4 carries the video
            // caption.
            ImageBindingAdapter.loadImage(this.image1, photoUrl2, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.text1, photoLabel2);
            this.text1.setVisibility(photoLabelVisibility2);
            ImageBindingAdapter.loadImage(this.image2, photoUrl1, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.text2, photoLabel1);
            this.text2.setVisibility(photoLabelVisibility1);
            ImageBindingAdapter.loadImage(this.image3, photoUrl3, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.text3, photoLabel3);
            this.text3.setVisibility(photoLabelVisibility3);
            TextViewBindingAdapter.setText(this.text4, videoLabel);
            this.text4.setVisibility(videoLabelVisibility);
            ImageBindingAdapter.loadImage(this.image4, photoUrl0, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.text5, photoLabel0);
            this.text5.setVisibility(photoLabelVisibility0);
            this.actionContainer.setVisibility(actionContainerVisibility);
            this.primaryButton.setOnClickListener(primaryButtonClickListener);
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            // The title text shares the card click listener.
            this.titleText.setOnClickListener(mediaClickListener);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.secondaryButton.setOnClickListener(secondaryButtonClickListener);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        // This runs on any of the three bits, so a LiveData-only change refreshes just the video
        // block from the latest value.
        if (hasLiveData) {
            OrMediaBlock.setMediaModel(this.mediaBlock, mediaModel, null, null, null, null, null, null, null, OrMediaBlock.From.PoiSr2);
        }
    }
}
