/*
 * Applies fixed rounded-corner and shape styling to the album button and feature view of a video
 * capture layout, and binds no data variables. The constructor maps the inflated views into slots
 * and resets the tags of the views it styles. It then calls invalidateAll, which sets the dirty
 * word to 1 and schedules a pass. executeBindings takes and clears that word under the object's
 * lock, and if bit 1 was set it resolves dimensions and colors from resources and passes them to
 * the binding adapters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.ui.activity.widget.AlbumButton;
import com.norvitix.android.ui.activity.widget.CaptureTimerButton;

import com.dalrivio.verecorder.record.preview.function.FeatureView;
import com.ss.ugc.android.editor.main.ExportThumbnailView;
import com.talnenor.ui.customview.StickyHolderSurfaceView;
public class FragmentVideoCaptureBindingImpl
  extends FragmentVideoCaptureBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives each view id its slot in the array that mapBindings fills. For example, surface_view
   * lands in slot 13, which the private constructor casts to StickyHolderSurfaceView. Slots 0 to 2
   * are not listed, so mapBindings fills them from the root and tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1, the only bit
   * executeBindings tests.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  
  static
  {
    sViewsWithIds.put(com.norvitix.android.R.id.feature_overlay, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.capture_button, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.album_button, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.close_button, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.record_time, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.taking_video_hint, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.feature_list, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.album_group, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.next_button, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.clip_recycler_view, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.surface_view, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.scale_view, 14);
  }
  
  public FragmentVideoCaptureBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // 15 is the array size, one past the highest slot index 14 in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  private FragmentVideoCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The 0 tells the base class that no observable fields are tracked, which matches
    // onFieldChange. Each cast must match the view type placed in that slot, or a
    // ClassCastException is thrown during construction.
    super(bindingComponent, root, 0, (AlbumButton) bindings[5], (CaptureTimerButton) bindings[4], (android.view.SurfaceView) bindings[1],
        (AppCompatImageView) bindings[6], (RecyclerView) bindings[9], (FeatureView) bindings[3], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (FrameLayout) bindings[10], (View) bindings[11], (RecyclerView) bindings[12], (StickyHolderSurfaceView) bindings[13], (ExportThumbnailView) bindings[14]);
    // Resets the tags of the views this binding styles; setRootTag then records this binding on
    // the root view.
    this.albumButton.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.featureView.setTag(null);
    setRootTag(root);
    
    // Marks bit 1 and schedules the first pass, without which the styling is never applied.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs because bit 1 is the only flag this class uses.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Reads and clears the flags in one locked step, so an invalidateAll arriving while the
      // views are updated sets a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 1L) != 0L)
    {
      // The image_corner_16dp dimension is resolved in pixels through the button's own resources.
      BindingAdapters.setRoundCorner(this.albumButton,
          this.albumButton.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_16dp));
      
      // Only the image_corner_24dp dimension and the colors w and lgy are non-zero arguments; the
      // colors are resolved against the feature view.
      BindingAdapters.setShape(this.featureView, 0, 0.0D, 0.0D, 0.0D, 0.0D,
          this.featureView.getResources().getDimension(com.norvitix.android.R.dimen.image_corner_24dp), 0.0D, 0.0D,
          0.0D, 0.0D, getColorFromResource(this.featureView, com.norvitix.mpsdk.R.color.w), 0,
          getColorFromResource(this.featureView, com.norvitix.mpsdk.R.color.lgy), 0, 0, 0, 0, 0);
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is registered for observation, so no field change can schedule a rebind here.
    return false;
  }
}
