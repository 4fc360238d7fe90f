/*
 * Binds the item_menu_main_photo layout, exposing its ImageView and a bindable percentDownloaded
 * string. Each factory has a short form that passes DataBindingUtil.getDefaultComponent() to its
 * component-taking twin, which inflates or binds through ViewDataBinding and casts the result.
 * Inflation can go into a parent, with or without attaching, or stand alone; bindView wraps a view
 * that is already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuMainPhotoBinding extends ViewDataBinding {
    public final ImageView imageView;
    @Bindable
    protected String percentDownloaded;

    /**
     * Abstract, so a subclass decides how the new string reaches the views; the getter only reads
     * the stored field.
     */
    public abstract void setPercentDownloaded(String str);

    protected ItemMenuMainPhotoBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.imageView = imageView;
    }

    public String getPercentDownloaded() {
        return this.percentDownloaded;
    }

    /**
     * The boolean says whether the inflated root is attached to the given parent right away.
     */
    public static ItemMenuMainPhotoBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuMainPhotoBinding inflateWithParentAndComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemMenuMainPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_menu_main_photo, viewGroup, z, obj);
    }

    public static ItemMenuMainPhotoBinding inflateDefault(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuMainPhotoBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and no attaching, the root gets no layout params from a container
        // until it is added somewhere.
        return (ItemMenuMainPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_menu_main_photo, null, false, obj);
    }

    public static ItemMenuMainPhotoBinding bindView(View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuMainPhotoBinding bindViewWithComponent(View view, Object obj) {
        // Binds a view already inflated from item_menu_main_photo rather than inflating a new one.
        return (ItemMenuMainPhotoBinding) bind(obj, view, com.norvitix.android.R.layout.item_menu_main_photo);
    }
}
