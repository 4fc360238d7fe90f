/*
 * Typed view holder for the raw_photo layout, holding a single AppCompatImageView and a bindable
 * MediaItemModel. The inflate and bind factories pass the default DataBindingUtil component to
 * their deprecated overloads, which inflate or wrap views with the raw_photo layout id and cast
 * the result to this type; the concrete subclass implements setMediaItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.photo.MediaItemModel;

public abstract class RawPhotoBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    @Bindable
    protected MediaItemModel mMediaItem;

    protected RawPhotoBinding(Object obj, View view, int i, AppCompatImageView imageView) {
        // i is the local field count passed through to ViewDataBinding.
        super(obj, view, i);
        this.imageView = imageView;
    }

    public abstract void setMediaItem(MediaItemModel mediaItemModel);

    public MediaItemModel getMediaItem() {
        return this.mMediaItem;
    }

    public static RawPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RawPhotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is attached to viewGroup or only takes layout
        // parameters from it.
        return (RawPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.raw_photo, viewGroup, z, obj);
    }

    public static RawPhotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RawPhotoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (RawPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.raw_photo, null, false, obj);
    }

    public static RawPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RawPhotoBinding bind(View view, Object obj) {
        return (RawPhotoBinding) bind(obj, view, R.layout.raw_photo);
    }
}
