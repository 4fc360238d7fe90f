/*
 * Binds a layout holding two network image views and a bindable upload Uri. The inflate overloads
 * without a component fill in the default binding component, and every inflate call resolves to
 * the same layout resource. The bind overloads attach to a view that has already been inflated.
 * Setting the Uri is left to a subclass, while getUploadUri reads the protected field.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;

public abstract class ItemShortReviewUploadPhotoBinding extends ViewDataBinding {
    public final com.norvitix.android.ui.activity.widget.NetworkImageView uploadPhoto;

    public final com.norvitix.android.ui.activity.widget.NetworkImageView photoImage;
    /**
     * Written only by a subclass's setUploadUri; getUploadUri returns it as is, so it is null
     * until that setter runs.
     */
    @Bindable
    protected android.net.Uri mUploadUri;

    protected ItemShortReviewUploadPhotoBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.norvitix.android.ui.activity.widget.NetworkImageView uploadPhoto
    , com.norvitix.android.ui.activity.widget.NetworkImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadPhoto = uploadPhoto;
        this.photoImage = photoImage;
    }

    public abstract void setUploadUri(@Nullable android.net.Uri uploadUri);

    @Nullable
    public android.net.Uri getUploadUri() {
        return mUploadUri;
    }

    @NonNull
    public static ItemShortReviewUploadPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShortReviewUploadPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The root and the attachToRoot flag are passed straight to inflateInternal along with the
        // fixed layout resource.
        return androidx.databinding.ViewDataBinding.<ItemShortReviewUploadPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_short_review_upload_photo, root, attachToRoot, component);
    }
    @NonNull
    public static ItemShortReviewUploadPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemShortReviewUploadPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with a null root and attachToRoot set to false, so the new view is not attached
        // to any parent.
        return androidx.databinding.ViewDataBinding.<ItemShortReviewUploadPhotoBinding>inflateInternal(inflater, com.norvitix.android.R.layout.item_short_review_upload_photo, null, false, component);
    }
    public static ItemShortReviewUploadPhotoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShortReviewUploadPhotoBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The generic bind result is cast back to this type; the view must come from the
        // item_short_review_upload_photo layout.
        return (ItemShortReviewUploadPhotoBinding)bind(component, view, com.norvitix.android.R.layout.item_short_review_upload_photo);
    }
}
