/*
 * Binding for a layout whose single view, at index 0, is a NetworkImageView. The view is passed to
 * the base constructor for both image parameters. setVariable accepts an upload Uri under id 349
 * and stores it. executeBindings only clears the pending flags and writes nothing to the view.
 */
package unnamed;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class ItemShortReviewUploadPhotoBindingImpl extends ItemShortReviewUploadPhotoBinding
{


    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray sparseIntArray;

    static
    {
        includes = null;
        // An empty array means no views are looked up by id.
        sparseIntArray = new SparseIntArray();
    }


    public ItemShortReviewUploadPhotoBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        // One view is mapped: the root image view at index 0.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, includes, sparseIntArray));
    }

    private ItemShortReviewUploadPhotoBindingImpl(DataBindingComponent dataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        super(dataBindingComponent, paramView, 0, (NetworkImageView) paramArrayOfObject[0], (NetworkImageView) paramArrayOfObject[0]);
        this.uploadPhoto.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 is full invalidation; it only makes hasPendingBindings true until
            // executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int paramInt, Object paramObject)
    {
        boolean bool = true;
        // 349 maps to setUploadUri; any other id returns false and is not stored.
        if (349 == paramInt)
            setUploadUri((Uri) paramObject);
        else
            bool = false;
        return bool;
    }

    public void setUploadUri(Uri imageUri)
    {
        // Stores the Uri without setting a dirty bit or requesting a rebind.
        this.mUploadUri = imageUri;
    }

    public void executeBindings()
    {
        synchronized (this)
        {
            // Clearing under the lock pairs with hasPendingBindings, which then reports false.
            this.dirtyFlags = 0L;
        }
    }

    public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
    {
        // No observable fields exist, so field callbacks never request a rebind.
        return false;
    }
}
