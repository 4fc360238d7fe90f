/*
 * Fills a photo card from a PhotoModel. setModel stores the model, sets bit 0x1 and requests a
 * rebind; executeBindings then passes the model to the media block and its caption to the title
 * view. The image view is configured only on a full invalidation, and no LiveData is observed, so
 * later changes inside the same PhotoModel reach the views only when setModel or invalidateAll
 * runs again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;

/**
 * Binds a PhotoModel to a card holding an image, a media block and a title. Bit 0x1 marks a
 * model change and bit 0x2 marks a full invalidation.
 */
public class LayoutItemHomeChartGalleryPhotoBindingImpl extends LayoutItemHomeChartGalleryPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final CardView cardView;
    private final com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock mediaBlock;
    private long mDirtyFlags = -1L;

    public LayoutItemHomeChartGalleryPhotoBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // There are 4 slots: the card at 0, the image at 1, the media block at 2 and the title at
        // 3. sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutItemHomeChartGalleryPhotoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3]);
        this.photoImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.mediaBlock = (com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock) bindings[2];
        this.mediaBlock.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set, which is the bit the image step checks; it is also part of the 0x3
            // mask used for the model-driven views, so those are rewritten too.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 60 is the variable id of the model. Other ids, including any for the view model, return
        // false, so the view model can be set only through setViewModel.
        if (60 == variableId) {
            this.setModel((PhotoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final PhotoModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final PhotoModel Model = this.mModel;
        final PhotoModel ModelPhoto;
        final String modelTitle;
        // With a null model both values stay null, so the media block receives null and the title
        // is cleared. For example, setModel(null) sets 0x1, and 0x1 & 0x3 is non-zero, so the
        // views are still written, with nulls.
        if ((dirtyFlags & 0x3L) != 0 && Model != null) {
            ModelPhoto = Model;
            modelTitle = Model.getCaption();
        } else {
            ModelPhoto = null;
            modelTitle = null;
        }

        // This runs only on the first bind and after invalidateAll, never after setModel. Every
        // argument is null or zero except the center-crop scale type.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindingAdapter.loadImage(
                    photoImage,
                    null,
                    null,
                    null,
                    0.0F,
                    0.0F,
                    false,
                    ImageView.ScaleType.CENTER_CROP,
                    0,
                    0,
                    null,
                    null
            );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OrMediaBlock.setMediaModel(
                    this.mediaBlock,
                    ModelPhoto,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public void setViewModel(ChartGalleryViewModel viewModel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = viewModel;
    }
}
