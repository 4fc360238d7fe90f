/*
 * Binds one photo thumbnail. Four setters reached through setVariable store the index, photo,
 * listener and count and set bits 1, 2, 4 and 8. executeBindings loads the photo's icon URL into
 * the ImageView and passes the unboxed count as both sizes to setLayoutSizeDp. The click listener
 * is a ClickCallback built once in the constructor and attached only on a full rebind. A tap
 * reaches onItemClick, which forwards the current photo, index and view to the PhotoItemListener.
 * setUserList, setPhotoList and setPosition only store their values and mark nothing dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.network.models.PhotoModel;

public class ItemPremiumMenuSubPoiPhotoBindingImpl extends ItemPremiumMenuSubPoiPhotoBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ImageView photoImage;
    // listeners
    private final View.OnClickListener mCallback;

    public ItemPremiumMenuSubPoiPhotoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot is the root view itself, which is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPremiumMenuSubPoiPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.photoImage = (ImageView) bindings[0];
        this.photoImage.setTag(null);

        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // This runs after mCallback is assigned, so the full pass it schedules attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It belongs to masks 0x12 and 0x18 and alone forms
                // mask 0x10, so the first pass loads the image, sizes the view and attaches the
                // click callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlisted ids return false; a value of the wrong type for a listed id throws
        // ClassCastException at its cast.
        if (144 == variableId) {
            setIndex((Integer) variable);
        }
        else if (237 == variableId) {
            setPhoto((PhotoModel) variable);
        }
        else if (198 == variableId) {
            setListener((PhotoItemListener) variable);
        }
        else if (360 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer Index) {
        // The index is read only by onItemClick at tap time, so its bit 1 appears in no mask in
        // executeBindings.
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setPhoto(@Nullable PhotoModel Photo) {
        this.photo = Photo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable PhotoItemListener Listener) {
        // Like the index, the listener is read only when a click arrives, and its bit 4 is in no
        // mask in executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Position) {
        // The count becomes the width and height passed to setLayoutSizeDp; bit 8 falls within
        // mask 0x18.
        this.count = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = this.index;
        String mPhotoUrlsIcon = null;
        com.norvitix.android.network.models.PhotoModel photo = this.photo;
        PhotoItemListener listener = mListener;
        java.lang.Integer position = count;
        com.norvitix.android.network.models.Urls mPhotoUrls = null;
        int androidDatabindingsUnboxPosition = 0;

        // After setPhoto alone the flags are 2 and 0x12&2 is non-zero, so the icon URL is re-read
        // and reloaded while the size and click listener are left alone.
        if ((dirtyFlags & 0x12L) != 0) {

                // read photo.urls
                mPhotoUrls = ((photo != null) ? photo.getUrls() : null);


                // A null photo or null urls leaves the URL null, and that null is still passed to
                // loadImage below.
                if (mPhotoUrls != null) {
                    // read photo.urls.icon
                    mPhotoUrlsIcon = mPhotoUrls.getIcon();
                }
        }
        // safeUnbox turns a null count into 0, so a missing count gives 0 for both sides.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(position)
                androidDatabindingsUnboxPosition = ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback is final and never replaced, so attaching it only on the full-rebind bit
            // is enough.
            this.photoImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ImageBindingAdapter.loadImage(this.photoImage, mPhotoUrlsIcon, null, null, 0f, 0f, false, android.widget.ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setLayoutSizeDp(this.photoImage, androidDatabindingsUnboxPosition, androidDatabindingsUnboxPosition);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // index
        java.lang.Integer index = this.index;
        // photo
        com.norvitix.android.network.models.PhotoModel photo = this.photo;
        // listener
        PhotoItemListener listener = mListener;

        // The position argument from ClickCallback is not used; the stored index is passed
        // instead. Values are read at tap time rather than as of the last bind, and with no
        // listener set a tap does nothing.
        if (listener != null) {
            listener.onItemClicked(photo, index, view);
        }
    }
    /**
     * @return true if the field should be read (i.e. not stale).
     *         Therefore, a getter should not depend on only stale fields.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId
            , Object object
            , int fieldId
    ) {
        // The super call registers 0 observable fields, so this returns false for every call.
        return false;
    }

    @Override
    public void setUserList(SubPoiPhotoHandler userList) {
        this.userList = userList;
    }

    @Override
    public void setPhotoList(@Nullable java.util.List<PhotoModel> photoList) {
        this.mPhotoList = photoList;
    }

    @Override
    public void setPosition(@Nullable Object position) {
        this.mPosition = position;
        // This notifies by the BR id but sets no dirty bit, so no rebind pass follows from it.
        notifyPropertyChanged(com.norvitix.android.BR.position);
    }
}
