/*
 * Applies fixed shape styling to three views of a video preview layout and holds no data
 * variables. The constructor maps nineteen view slots and resets the tags of the three styled
 * views and the root. It then calls invalidateAll, which sets the dirty word to 1 and requests a
 * rebind. executeBindings reads and clears that word under the object's lock, and while bit 1 was
 * set it calls setShape on textView, imageView2 and imageView3 with dimensions and colors taken
 * from resources. hasPendingBindings reports true until that pass has run.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.widget.ReelSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
public class FragmentVideoPreviewBindingImpl extends FragmentVideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each id its slot in the bindings array. Slots 1 to 3 are absent, so mapBindings
        // fills them from tagged views, and slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norvitix.android.R.id.preview_layout, 4);
        // This id is read from a different R class than the others; slot 5 is cast to TextureView
        // in the constructor.
        sViewsWithIds.put(com.talnenor.ui.R.id.preview, 5);
        sViewsWithIds.put(com.norvitix.android.R.id.play_controller_container, 6);
        sViewsWithIds.put(com.norvitix.android.R.id.play_time, 7);
        sViewsWithIds.put(com.norvitix.android.R.id.video_capture_seek_bar, 8);
        sViewsWithIds.put(com.norvitix.android.R.id.mask, 9);
        sViewsWithIds.put(com.norvitix.android.R.id.back_button, 10);
        sViewsWithIds.put(com.norvitix.android.R.id.external_video_seek_bar, 11);
        sViewsWithIds.put(com.norvitix.android.R.id.play_icon, 12);
        sViewsWithIds.put(com.norvitix.android.R.id.close_button, 13);
        sViewsWithIds.put(com.norvitix.android.R.id.upload_button, 14);
        sViewsWithIds.put(com.norvitix.android.R.id.cancel_button, 15);
        sViewsWithIds.put(com.norvitix.android.R.id.play_pause_button, 16);
        sViewsWithIds.put(com.norvitix.android.R.id.duration_text, 17);
        sViewsWithIds.put(com.norvitix.android.R.id.overlay, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 slots cover indices 0 through 18, the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts must follow the base
        // constructor's parameter order: swapping slots of different view types throws
        // ClassCastException, and swapping slots of the same type silently binds the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.norvitix.android.ui.activity.widget.ReelSeekBar) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.TextureView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.norvitix.android.ui.activity.widget.ReelSeekBar) bindings[8]
            , (ImageView) bindings[12], (ImageView) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (TextView) bindings[17], (View) bindings[18]);
        this.textView.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        // Slot 0 is the root view; it is kept here so its tag can be cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags, though declared at the end of the class, is already all ones here because
        // field initializers run right after the super call. This call narrows it to bit 1 and
        // schedules the styling pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
        // erased by this pass and triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // textView gets the image_corner_24dp dimension with colors w and lgy, the same
                // argument pattern the capture screen uses for its feature view.
                BindingAdapters.setShape(this.textView, 0, 0.0, 0.0, 0.0, 0.0,
                                                    this.textView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_24dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.w), 0,
                                                    getColorFromResource(this.textView, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);

                    // imageView2 uses image_corner_50dp and passes black_60_transparent in two
                    // argument positions, with no lgy.
                    BindingAdapters.setShape(this.imageView2, 0, 0.0, 0.0, 0.0, 0.0,
                                                    this.imageView2.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_50dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.imageView2, com.norvitix.mpsdk.R.color.black_60_transparent), 0, 0,
                                                    0, getColorFromResource(this.imageView2, com.norvitix.mpsdk.R.color.black_60_transparent), 0, 0, 0);

                    // imageView3 uses image_corner_60dp with colors bgy and lgy.
                    BindingAdapters.setShape(this.imageView3, 0, 0.0, 0.0, 0.0, 0.0,
                                                    this.imageView3.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_60dp), 0.0, 0.0, 0.0, 0.0, getColorFromResource(this.imageView3, com.norvitix.mpsdk.R.color.bgy), 0,
                                                    getColorFromResource(this.imageView3, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
                            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
