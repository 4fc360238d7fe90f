/*
 * Data-binding class for the upload_photo_list_row layout, exposing its image and text views. Each
 * parameterless-component factory forwards DataBindingUtil's default component to the deprecated
 * overload that takes a component. That overload calls into ViewDataBinding to inflate or bind the
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.uploadPhoto.SquareBorderImageView;

public abstract class UploadPhotoListRowBinding extends ViewDataBinding {

    public final SquareBorderImageView image;

    public final AppCompatTextView text;

    /**
     * Concrete subclasses pass in the views found in the layout, and the count of observed local
     * fields goes to ViewDataBinding.
     */
    protected UploadPhotoListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SquareBorderImageView image, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    public static UploadPhotoListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UploadPhotoListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout under root. It is attached to root only when attachToRoot is true.
        return ViewDataBinding.<UploadPhotoListRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.upload_photo_list_row, root, attachToRoot, component);
    }
    public static UploadPhotoListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UploadPhotoListRowBinding inflate(LayoutInflater inflater, Object component) {
        // Uses a null root with attachToRoot false, so the inflated row has no parent and no
        // parent layout params are applied.
        return ViewDataBinding.<UploadPhotoListRowBinding>inflateInternal(inflater, com.norvitix.android.R.layout.upload_photo_list_row, null, false, component);
    }
    public static UploadPhotoListRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UploadPhotoListRowBinding bind(View view, Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id. The result is cast to
        // this binding type.
        return (UploadPhotoListRowBinding)bind(component, view, com.norvitix.android.R.layout.upload_photo_list_row);
    }
}
