/*
 * Binds a media card layout to a MediaCardModel.Item and a corner radius, following the
 * data-binding pattern. Setters store a value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock, then updates only the
 * views whose inputs changed. Bit 1 marks the item, bit 4 marks the radius, and bit 8 marks a full
 * refresh, which also installs the click listeners and the container background. Four
 * ClickCallback listeners report clicks back to onItemClick by id, which calls lambdas held by the
 * current item.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ClickCallback.Listener so the four listeners built in the constructor can report
 * which view was clicked by passing an id.
 */
public class MediaCardBindingImpl extends MediaCardBinding implements ClickCallback.Listener {
    /**
     * Both are null because this layout has no included layouts or extra id-only views to map.
     */
    private static final SparseIntArray sIncludesViews = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private final ConstraintLayout containerView;
    private final OrMediaBlock mediaBlock;
    private final ConstraintLayout contentLayout;
    private final TextView captionText;
    private final View.OnClickListener captionClickListener;
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener labelClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8 before any binding
     * runs.
     */
    private long dirtyFlags = -1;

    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps exactly 8 views from the layout into the array that the private constructor reads
        // at indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sIncludesViews));
    }

    private MediaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views at indexes 1, 3, 5 and 7 to the superclass. The 0 is the count of
        // observable fields, so onFieldChange is never given one.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.containerView = constraintLayout;
        // Clears the tag the layout uses to mark bound views. The container's tag is set again to
        // the media height on each item rebind.
        constraintLayout.setTag(null);
        OrMediaBlock orMediaBlock = (OrMediaBlock) bindings[2];
        this.mediaBlock = orMediaBlock;
        orMediaBlock.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[4];
        this.contentLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        TextView textView = (TextView) bindings[6];
        this.captionText = textView;
        textView.setTag(null);
        this.mediaFrame.setTag(null);
        this.photoView.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // The ids given here (1 container, 2 photo, 3 label, 4 caption) are the values that
        // onItemClick switches on.
        this.captionClickListener = new ClickCallback(this, 4);
        this.containerClickListener = new ClickCallback(this, 1);
        this.imageClickListener = new ClickCallback(this, 2);
        this.labelClickListener = new ClickCallback(this, 3);
        // Forces a first full bind, and that bind is what installs the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8 alone. executeBindings tests the masks 9 and 12, so
            // 8 counts as both an item change and a radius change.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings consumes the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 355, 129 and 296 select the item, the flag and the radius. Any other id returns
        // false, and a value of the wrong type throws ClassCastException in the cast.
        if (355 == variableId) {
            setViewModel((MediaCardModel.Item) variable);
        } else if (129 == variableId) {
            setFlag((java.lang.Boolean) variable);
        } else if (296 != variableId) {
            return false;
        } else {
            setRadius((Float) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(MediaCardModel.Item viewModel) {
        // The item is stored before the lock so the next executeBindings reads it. Bit 1 limits
        // that pass to the item-driven views.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public void setFlag(java.lang.Boolean flag) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.flag = flag;
    }

    @Override
    public void setRadius(Float radius) {
        // Bit 4 makes the next pass reapply only the corner radius.
        this.radius = radius;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit again for the next pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaCardModel.Item viewModel = this.viewModel;
        Float radius = this.radius;
        // Nonzero when the item changed (1) or a full refresh is pending (8).
        long modelFlags = dirtyFlags & 9L;
        int failureImageResource;
        boolean autoPlay;
        boolean hasMediaUrl;
        String mediaTitle;
        float contentMargin;
        String label;
        String photoUrl;
        String mediaUrl;
        String viewCount;
        String thumbnailUrl;
        String caption;
        int photoVisibility;
        int viewCountVisibility;
        int mediaHeight;
        float viewCountMargin;
        int labelVisibility;
        int captionVisibility;
        if (modelFlags != 0L) {
            if (viewModel != null) {
                mediaHeight = viewModel.getMediaHeight();
                autoPlay = viewModel.isAutoPlay();
                label = viewModel.getLabel();
                photoUrl = viewModel.getPhotoUrl();
                failureImageResource = viewModel.getFailureImageResource();
                mediaUrl = viewModel.getMediaUrl();
                viewCount = viewModel.getViewCount();
                thumbnailUrl = viewModel.getThumbnailUrl();
                caption = viewModel.getCaption();
                mediaTitle = viewModel.getMediaTitle();
            } else {
                // A null item binds as empty: every text and photo view becomes GONE, the media
                // frame height is 0 and the media block gets no URL.
                mediaTitle = null;
                mediaHeight = 0;
                autoPlay = false;
                label = null;
                photoUrl = null;
                failureImageResource = 0;
                mediaUrl = null;
                viewCount = null;
                thumbnailUrl = null;
                caption = null;
            }
            boolean labelEmpty = TextUtils.isEmpty(label);
            boolean photoUrlEmpty = TextUtils.isEmpty(photoUrl);
            // Only a null URL counts as absent, so an empty string still passes true to the media
            // block. The other fields are tested with TextUtils.isEmpty instead.
            hasMediaUrl = mediaUrl != null;
            boolean viewCountEmpty = TextUtils.isEmpty(viewCount);
            boolean captionEmpty = TextUtils.isEmpty(caption);
            boolean hasLabel = !labelEmpty;
            boolean hasPhoto = !photoUrlEmpty;
            boolean hasViewCount = !viewCountEmpty;
            boolean hasCaption = !captionEmpty;
            // These bits record, in the local copy, which branch each condition took; they are
            // never written back to the field.
            if (modelFlags != 0L) {
                dirtyFlags |= hasLabel ? 32768L : 16384L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags = hasPhoto ? dirtyFlags | 512L | 8192L : dirtyFlags | 256L | 4096L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= hasViewCount ? 2048L : 1024L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags = hasCaption ? dirtyFlags | 32L | 128L : dirtyFlags | 16L | 64L;
            }
            labelVisibility = hasLabel ? View.VISIBLE : View.GONE;
            Resources resources = this.contentLayout.getResources();
            // Example: an item whose photo URL is "" has hasPhoto false, so the photo view is GONE
            // and the content layout gets the dp0 margin instead of dp5.
            contentMargin = hasPhoto ? resources.getDimension(com.norvitix.android.R.dimen.dp5)
                    : resources.getDimension(com.norvitix.android.R.dimen.dp0);
            photoVisibility = hasPhoto ? View.VISIBLE : View.GONE;
            viewCountVisibility = hasViewCount ? View.VISIBLE : View.GONE;
            // The view-count text's margin follows the caption, not the view count: it is dp5 only
            // when a caption is shown.
            viewCountMargin = hasCaption ? this.subtitleText.getResources().getDimension(com.norvitix.android.R.dimen.dp5)
                    : this.subtitleText.getResources().getDimension(com.norvitix.android.R.dimen.dp0);
            captionVisibility = hasCaption ? View.VISIBLE : View.GONE;
        } else {
            // Defaults for a pass with no item change. The item block below is skipped in that
            // case, so none of these values is applied.
            contentMargin = 0.0f;
            captionVisibility = View.VISIBLE;
            autoPlay = false;
            photoVisibility = View.VISIBLE;
            mediaHeight = 0;
            labelVisibility = View.VISIBLE;
            viewCountVisibility = View.VISIBLE;
            viewCountMargin = 0.0f;
            failureImageResource = 0;
            hasMediaUrl = false;
            mediaUrl = null;
            mediaTitle = null;
            thumbnailUrl = null;
            label = null;
            photoUrl = null;
            viewCount = null;
            caption = null;
        }
        long radiusFlags = dirtyFlags & 12L;
        // safeUnbox turns a null radius into 0, so a cleared radius binds as radius 0.
        float cornerRadius = radiusFlags != 0L ? ViewDataBinding.safeUnbox(radius) : 0.0f;
        // Only a full refresh reaches this block, so listeners and the background shape are set
        // once per invalidateAll rather than on every item change.
        if ((dirtyFlags & 8L) != 0L) {
            this.containerView.setOnClickListener(this.containerClickListener);
            int colorFromResource = getColorFromResource(this.containerView, com.norvitix.mpsdk.R.color.w);
            BindingAdapters.setShape(this.containerView, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, colorFromResource, 0, getColorFromResource(this.containerView, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
            this.captionText.setOnClickListener(this.captionClickListener);
            this.photoView.setOnClickListener(this.imageClickListener);
            this.labelText.setOnClickListener(this.labelClickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Stores the media height on the root as its tag, replacing the null set in the
            // constructor.
            this.containerView.setTag(Integer.valueOf(mediaHeight));
            OrMediaBlock.setMediaModel(this.mediaBlock, null, hasMediaUrl, autoPlay, mediaUrl, mediaTitle, thumbnailUrl, failureImageResource, null, null);
            BindingAdapters.setMargins(this.contentLayout, null, null, contentMargin, null);
            TextViewBindingAdapter.setText(this.captionText, caption);
            this.captionText.setVisibility(captionVisibility);
            BindingAdapters.setLayoutHeight(this.mediaFrame, mediaHeight);
            this.photoView.setVisibility(photoVisibility);
            // The placeholder drawable is resolved again on every item rebind and passed, with
            // CENTER_CROP, to the image loader.
            ImageBindingAdapter.loadImage(this.photoView, photoUrl, null, AppCompatResources.getDrawable(this.photoView.getContext(), com.norvitix.android.R.drawable.sr_1_placeholder_doorphoto), 0.0f, 0.0f, true, ImageView.ScaleType.CENTER_CROP, 0, 0, null, null);
            TextViewBindingAdapter.setText(this.labelText, label);
            this.labelText.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewCount);
            this.subtitleText.setVisibility(viewCountVisibility);
            BindingAdapters.setMargins(this.subtitleText, null, null, viewCountMargin, null);
        }
        // Runs for a radius change (4) or a full refresh (8); an item change alone leaves the
        // corners as they are.
        if (radiusFlags != 0L) {
            BindingAdapters.setRoundCorner(this.mediaFrame, cornerRadius);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 (container) calls the item's onContainerClick, while ids 2, 3 and 4 (photo, label,
        // caption) all call onItemClick. Any other id, a null item or a null lambda makes the
        // click do nothing.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        MediaCardModel.Item viewModel = this.viewModel;
                        if (viewModel != null) {
                            Function0<Unit> onItemClick = viewModel.getOnItemClick();
                            if (onItemClick != null) {
                                onItemClick.invoke();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                MediaCardModel.Item viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    Function0<Unit> onItemClick2 = viewModel2.getOnItemClick();
                    if (onItemClick2 != null) {
                        onItemClick2.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
            MediaCardModel.Item viewModel3 = this.viewModel;
            if (viewModel3 != null) {
                Function0<Unit> onItemClick3 = viewModel3.getOnItemClick();
                if (onItemClick3 != null) {
                    onItemClick3.invoke();
                    return;
                }
                return;
            }
            return;
        }
        MediaCardModel.Item viewModel4 = this.viewModel;
        if (viewModel4 != null) {
            Function0<Unit> onContainerClick = viewModel4.getOnContainerClick();
            if (onContainerClick != null) {
                onContainerClick.invoke();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }
}
