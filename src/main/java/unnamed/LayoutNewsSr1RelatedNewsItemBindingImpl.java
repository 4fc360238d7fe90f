/*
 * Fills a related-news card from the NewsSr1RelatedNewsItemUiState held in model. The image view
 * shows what getIcon returns, with a placeholder and the top corner type, and the text view shows
 * getTitle. Static styling is applied only on a full rebind: the inner layout's background shape
 * and the click listener on the ShadowLayout root. setModel and invalidateAll set the dirty bits
 * that executeBindings snapshots and clears under the lock. onItemClick runs the model's click
 * function at click time, and setData only stores mData and triggers nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds an NewsSr1RelatedNewsItemUiState to a card with a shadow layout root, an inner constraint layout, an image and
 * a title. Dirty bit 0x1 marks a new model and bit 0x2 marks a full rebind.
 */
public class LayoutNewsSr1RelatedNewsItemBindingImpl  extends LayoutNewsSr1RelatedNewsItemBinding implements ClickCallback.Listener {

    private static final SparseIntArray SPARSE_INTS = null;

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    // views
    private final ConstraintLayout constraintLayout;

    private final View.OnClickListener clickListener;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before any pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Four views are mapped; both lookup tables are null.
     */
    public LayoutNewsSr1RelatedNewsItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        4,
                        INCLUDED_LAYOUTS,
                        SPARSE_INTS
                )
        );
    }

    private LayoutNewsSr1RelatedNewsItemBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Slot 0 is the ShadowLayout root and slots 2 and 3 are the image and title. Slot 1, the
        // inner constraint layout, is kept only in this class.
        super(
                bindingComponent,
                view,
                0,
                (ShadowLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]
        );
        shadowLayout.setTag(null);
        imageView.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        textView.setTag(null);
        setRootTag(view);
        // One listener is created and reused; it wraps this binding with source id 1 and is
        // attached on each full rebind.
        clickListener = new ClickCallback(this, 1 /* model.onClick */);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; 0x2 still passes the 0x3 tests, so the model views are
            // rebound as well.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 347 is accepted and goes to setModel; other ids return false.
        if (347 == variableId) {
            setModel((NewsSr1RelatedNewsItemUiState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(NewsSr1RelatedNewsItemUiState model) {
        // Stored before the bit is set, so the scheduled pass reads the new model. Null is allowed
        // and blanks the image source and title.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(347);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long localFields;
        // Snapshot and clear under the lock, so a setModel during the pass schedules another pass
        // instead of being lost.
        synchronized (this) {
            localFields = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NewsSr1RelatedNewsItemUiState modelModel = model;

        // model.getImageUrl
        String modelImageUrl = null;
        // model.getTitle
        String modelTitle = null;

        // After setModel alone the flags are 0x1. The title and image are refreshed, while the
        // listener and shape from the first full pass stay in place.
        if ((localFields & 0x3L) != 0) {
            if (modelModel != null) {
                // read model.title
                modelTitle = modelModel.getTitle();
                // read model.imageUrl
                modelImageUrl = modelModel.getIcon();
            }
        }

        // The shape and listener use only resources and the listener field, so they are not redone
        // for a model change.
        if ((localFields & 0x2L) != 0) {
            shadowLayout.setOnClickListener(clickListener);
            BindingAdapters.setShape(
                    this.constraintLayout,
                    0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    this.constraintLayout.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    getColorFromResource(this.constraintLayout, com.norvitix.mpsdk.R.color.w),
                    0,
                    getColorFromResource(this.constraintLayout, com.norvitix.mpsdk.R.color.lgy),
                    0,
                    0,
                    0,
                    0,
                    0);
        }
        if ((localFields & 0x3L) != 0) {
            // Runs even when the model is null, with a null source. The placeholder drawable and
            // the 8dp corner dimension are read from resources on each pass, with CornerType.TOP
            // from the Glide transformations library.
            ImageBindingAdapter.loadImage(
                    this.imageView,
                    modelImageUrl,
                    null,
                    AppCompatResources.getDrawable(this.imageView.getContext(), com.norvitix.android.R.drawable.placeholder_bg),
                    this.imageView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_8dp),
                    0.0F,
                    false,
                    null,
                    0,
                    0,
                    RoundedCornersTransformation.CornerType.TOP,
                    null);
            TextViewBindingAdapter.setText(this.textView, modelTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time; a null model or null callback makes the click a no-op.
        NewsSr1RelatedNewsItemUiState modelModel = model;

        if (modelModel != null) {
            Function0<Unit> modelOnClick = modelModel.getOnClick();

            if (modelOnClick != null) {
                modelOnClick.invoke();
            }
        }
    }


    @Override
    public boolean onFieldChange( int mLocalFieldId, Object object , int fieldId ) {
        return false;
    }

    @Override
    public void setData(NewsSr1RelatedNewsItemUiState data) {
        // Stores only: unlike setModel, it sets no dirty bit, sends no notification and requests
        // no rebind.
        this.mData = data;
    }
}
