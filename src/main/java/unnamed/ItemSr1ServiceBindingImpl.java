/*
 * Builds the sr1 service item binding by mapping fourteen ids to slots 1 to 14 of the array
 * mapBindings fills. Those views, cast to their widget types, go to the ItemSr1ServiceBinding
 * constructor in slot order. No variables are handled: setVariable rejects every id, and
 * onFieldChange reports no change. The only state is a dirty-flag word that invalidateAll sets
 * during construction and executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_sr1_service. Its class did not survive: this one finds the views of ItemSr1ServiceBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class ItemSr1ServiceBindingImpl extends ItemSr1ServiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is an index into the bindings array; the casts in the private constructor depend
    // on these exact numbers, so changing one means changing the matching cast.
    sViewsWithIds.put(com.norvitix.android.R.id.image_view, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.card_view, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_image, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.root_view, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.subtitle_text, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.description_text, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.web_view, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.title_view, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.button_view, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.action_view, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.expand_view, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_view, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.description_view, 14);
  }

  /**
   * -1 until the constructor's invalidateAll sets it to 0x1; any non-zero value counts as pending.
   */
  private long mDirtyFlags = -1;

  public ItemSr1ServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array size: slot 0 for the root plus the fourteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemSr1ServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields because nothing here is observed; the views follow in slot order 1 to 14.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (CardView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (View) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (WebView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (View) bindings[12], (ImageView) bindings[13], (TextView) bindings[14]);
    // Stores this binding on the root view so that a later lookup from that view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one bit is ever used, so invalidating simply marks the whole binding as pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Overwrites the true set above, so every id, known or not, yields false.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Only forwards to the base class; no LiveData is registered here for the owner to drive.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending state and leaves the mapped views as they were inflated.
      mDirtyFlags = 0;
    }
  }
}
