/*
 * Concrete binding for the inbox no-show item that records which bindable values changed in a bit
 * mask, then pushes only the affected values into the views when executeBindings runs. Each setter
 * stores its value and sets its bit under the instance lock. It then fires a property-change
 * notice with the same id that setVariable dispatches on, and requests a rebind. executeBindings
 * snapshots and clears the mask, derives the banner's title and full image URL, and then reloads
 * the image, sets max lines or sets the title according to which bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.BannerModel;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import com.norvitix.android.ui.activity.home.viewmodel.MyOrInboxNoShowViewItemViewModel;
public class LayoutMyorInboxNoShowItemBindingImpl extends LayoutMyorInboxNoShowItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedIds = null;



    /**
     * This is the layout root taken from mapped slot 0; the class uses it only to clear its tag.
     */
    @NonNull
    private final com.lihang.ShadowLayout shadowLayout;

    // Bits: 0x1 corner radius, 0x2 max lines, 0x4 banner, 0x8 invalidate all
    private long dirtyFlags = -1L;

    public LayoutMyorInboxNoShowItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the three bound views by slot: 0 is the root, 1
        // the image and 2 the text.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, includedIds)
        );
    }

    private LayoutMyorInboxNoShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[2]
        );

        // This clears the placeholder tags the layout put on the bound views; the root instead
        // gets the binding's own tag through setRootTag.
        this.imageView.setTag(null);

        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);

        this.textView.setTag(null);
        setRootTag(root);
        // The binding starts with every update pending, so the first executeBindings fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed, and 0x8 alone is enough because every mask
            // tested in executeBindings includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false without changing anything. Corner radius and max lines are unboxed, so a
        // null value for either throws NullPointerException.
        if (297 == variableId) {
            setCornerRadius((int) variable);
        } else if (165 == variableId) {
            setMaxLines((java.lang.Integer) variable);
        } else if (60 == variableId) {
            setBanner((BannerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The value is already stored and flagged before the notice fires and requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(165);
            super.requestRebind();
    }

    @Override
    public void setBanner(@Nullable BannerModel banner) {
        this.banner = banner;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cornerRadius = this.cornerRadius;
        int maxLines = this.maxLines;
        String imageUrl = null;
        BannerModel banner = this.banner;

        String title = null;
        // 0xd covers corner radius, banner and invalidate-all, which are the three inputs to the
        // image load. For example, after setCornerRadius(8) alone the mask is 0x1, so 0x1 & 0xd is
        // nonzero and the image reloads. Because 0x1 & 0xa and 0x1 & 0xc are both zero, the text
        // view is left untouched.
        long imageFlags = dirtyFlags & 0xdL;
        if (imageFlags != 0) {

            // The title depends only on the banner, so it is read only when the banner or
            // invalidate bit is set; a null banner leaves it null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (banner != null) {

                    title = banner.getTitle();
                }
            }
            // The URL is rebuilt on every image reload, even one caused only by the corner radius,
            // because the load needs it. A null banner or null urls yields a null URL.
            if (banner != null) {

                com.norvitix.android.network.models.Urls urls = banner.getUrls();
                if (urls != null) {

                    imageUrl = urls.getFull();
                }
            }

        }

        if (imageFlags != 0) {
            // The load receives the current corner radius, center-crop scaling, rounding on the
            // top corners only, and a drawable resolved through the image view's context; the
            // other arguments are fixed.
            ImageBindingAdapter.loadImage(imageView, imageUrl, null, AppCompatResources.getDrawable(imageView.getContext(), com.norvitix.android.R.drawable.w_shape_top_radius10), cornerRadius, 0.0F, false, ImageView.ScaleType.CENTER_CROP, 0, 0, RoundedCornersTransformation.CornerType.TOP, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // 0xa means max lines changed or everything was invalidated.
            this.textView.setMaxLines(maxLines);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null title is still passed to the adapter, so the text is updated when the banner
            // becomes null.
            TextViewBindingAdapter.setText(this.textView, title);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so it has no field
        // change to handle.
        return false;
    }



    @Override
    public void setViewModel(MyOrInboxNoShowViewItemViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
