/*
 * Connects the upload_photo_edit_fragment layout to its binding. The public constructor has
 * mapBindings collect the tagged views into an array, using the indexes in sViewsWithIds. The
 * private constructor casts each element to its view type and hands it to the
 * UploadPhotoEditFragmentBinding constructor. The only variable taken is the view model, through
 * setVariable or setViewModel. A single dirty flag tracks whether a rebind is pending:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and no view is updated
 * from any variable.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvitix.android.R;
import com.norvitix.android.ui.activity.uploadPhoto.UploadMediaFormViewModel;
import com.norvitix.android.ui.activity.widget.HashTagTextView;
import com.norvitix.android.ui.activity.widget.ORTextInputLayout;

/**
 * Binding for upload_photo_edit_fragment. Its class did not survive: this one finds the views of UploadPhotoEditFragmentBinding by their ids
 * and keeps the variables set on it; the layout's expressions are lost, so it binds none.
 */
public class UploadPhotoEditFragmentBindingImpl extends UploadPhotoEditFragmentBinding {
  /**
   * No layouts are included through an include tag, so mapBindings gets null here and has no
   * included bindings to create.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id in the layout to its slot in the bindings array. The slots run from 1 to 64,
   * one per id, and each slot must match the cast at the same index in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.norvitix.android.R.id.title_text, 1);
    sViewsWithIds.put(com.norvitix.android.R.id.frame_container, 2);
    sViewsWithIds.put(com.norvitix.android.R.id.divider, 3);
    sViewsWithIds.put(com.norvitix.android.R.id.hash_tag_text, 4);
    sViewsWithIds.put(com.norvitix.android.R.id.icon_image, 5);
    sViewsWithIds.put(com.norvitix.android.R.id.content_layout, 6);
    sViewsWithIds.put(com.norvitix.android.R.id.footer_layout, 7);
    sViewsWithIds.put(com.norvitix.android.R.id.relative_container, 8);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_view, 9);
    sViewsWithIds.put(com.norvitix.android.R.id.linear_container, 10);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_first, 11);
    sViewsWithIds.put(com.norvitix.android.R.id.recycler_tags, 12);
    sViewsWithIds.put(com.norvitix.android.R.id.input_layout_first, 13);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_second, 14);
    sViewsWithIds.put(com.norvitix.android.R.id.image_second, 15);
    sViewsWithIds.put(com.norvitix.android.R.id.layout_second, 16);
    sViewsWithIds.put(com.norvitix.android.R.id.relative_second, 17);
    sViewsWithIds.put(com.norvitix.android.R.id.input_layout_second, 18);
    sViewsWithIds.put(com.norvitix.android.R.id.input_layout_third, 19);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_third, 20);
    sViewsWithIds.put(com.norvitix.android.R.id.image_third, 21);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_fourth, 22);
    sViewsWithIds.put(com.norvitix.android.R.id.layout_third, 23);
    sViewsWithIds.put(com.norvitix.android.R.id.image_fourth, 24);
    sViewsWithIds.put(com.norvitix.android.R.id.text_second, 25);
    sViewsWithIds.put(com.norvitix.android.R.id.image_fifth, 26);
    sViewsWithIds.put(com.norvitix.android.R.id.input_layout_fourth, 27);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_fifth, 28);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_group_first, 29);
    sViewsWithIds.put(com.norvitix.android.R.id.option_radio_a, 30);
    sViewsWithIds.put(com.norvitix.android.R.id.rating_bar, 31);
    sViewsWithIds.put(com.norvitix.android.R.id.option_text_b, 32);
    sViewsWithIds.put(com.norvitix.android.R.id.relative_third, 33);
    sViewsWithIds.put(com.norvitix.android.R.id.option_icon_c, 34);
    sViewsWithIds.put(com.norvitix.android.R.id.text_third, 35);
    sViewsWithIds.put(com.norvitix.android.R.id.option_layout_d, 36);
    sViewsWithIds.put(com.norvitix.android.R.id.option_text_f, 37);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_group_second, 38);
    sViewsWithIds.put(com.norvitix.android.R.id.option_scroll_e, 39);
    sViewsWithIds.put(com.norvitix.android.R.id.option_text_j, 40);
    sViewsWithIds.put(com.norvitix.android.R.id.relative_fourth, 41);
    sViewsWithIds.put(com.norvitix.android.R.id.option_compat_i, 42);
    sViewsWithIds.put(com.norvitix.android.R.id.option_radio_g, 43);
    sViewsWithIds.put(com.norvitix.android.R.id.option_text_h, 44);
    sViewsWithIds.put(com.norvitix.android.R.id.option_group_l, 45);
    sViewsWithIds.put(com.norvitix.android.R.id.option_radio_m, 46);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_snapshot, 47);
    sViewsWithIds.put(com.norvitix.android.R.id.option_radio_k, 48);
    sViewsWithIds.put(com.norvitix.android.R.id.radio_stage, 49);
    sViewsWithIds.put(com.norvitix.android.R.id.option_radio_n, 50);
    sViewsWithIds.put(com.norvitix.android.R.id.name_input, 51);
    sViewsWithIds.put(com.norvitix.android.R.id.price_input, 52);
    sViewsWithIds.put(com.norvitix.android.R.id.menu_type_button, 53);
    sViewsWithIds.put(com.norvitix.android.R.id.caption_button, 54);
    sViewsWithIds.put(com.norvitix.android.R.id.edit_caption_button, 55);
    sViewsWithIds.put(com.norvitix.android.R.id.select_poi_button, 56);
    sViewsWithIds.put(com.norvitix.android.R.id.poi_placeholder_button, 57);
    sViewsWithIds.put(com.norvitix.android.R.id.description_input, 58);
    sViewsWithIds.put(com.norvitix.android.R.id.caption_input, 59);
    sViewsWithIds.put(com.norvitix.android.R.id.spacer, 60);
    sViewsWithIds.put(com.norvitix.android.R.id.header_view, 61);
    sViewsWithIds.put(com.norvitix.android.R.id.media_type_group, 62);
    sViewsWithIds.put(com.norvitix.android.R.id.publish_type_group, 63);
    sViewsWithIds.put(com.norvitix.android.R.id.photo_type_group, 64);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows it
   * to the single flag 0x1.
   */
  private long mDirtyFlags = -1;

  /**
   * 65 is the length of the bindings array: the highest slot is 64, so 65 elements hold slots 0 to
   * 64. Slot 0 is never read by the constructor below.
   */
  public UploadPhotoEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
  }

  /**
   * Each cast must name the type of the view the layout has under that id; a mismatch throws
   * ClassCastException here, during inflation. The 0 passed to the base class is the count of
   * observed local fields, which is why onFieldChange is never asked about one.
   */
  private UploadPhotoEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (FrameLayout) bindings[2]
        , (View) bindings[3]
        , (HashTagTextView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (LinearLayoutCompat) bindings[7]
        , (RelativeLayout) bindings[8]
        , (RecyclerView) bindings[9]
        , (LinearLayout) bindings[10]
        , (RadioButton) bindings[11]
        , (RecyclerView) bindings[12]
        , (ORTextInputLayout) bindings[13]
        , (RadioButton) bindings[14]
        , (AppCompatImageView) bindings[15]
        , (LinearLayoutCompat) bindings[16]
        , (RelativeLayout) bindings[17]
        , (ORTextInputLayout) bindings[18]
        , (ORTextInputLayout) bindings[19]
        , (RadioButton) bindings[20]
        , (AppCompatImageView) bindings[21]
        , (RadioButton) bindings[22]
        , (LinearLayoutCompat) bindings[23]
        , (AppCompatImageView) bindings[24]
        , (AppCompatTextView) bindings[25]
        , (AppCompatImageView) bindings[26]
        , (ORTextInputLayout) bindings[27]
        , (RadioButton) bindings[28]
        , (RadioGroup) bindings[29]
        , (RadioButton) bindings[30]
        , (RatingBar) bindings[31]
        , (AppCompatTextView) bindings[32]
        , (RelativeLayout) bindings[33]
        , (AppCompatImageView) bindings[34]
        , (AppCompatTextView) bindings[35]
        , (LinearLayout) bindings[36]
        , (AppCompatTextView) bindings[37]
        , (RadioGroup) bindings[38]
        , (NestedScrollView) bindings[39]
        , (AppCompatTextView) bindings[40]
        , (RelativeLayout) bindings[41]
        , (LinearLayoutCompat) bindings[42]
        , (RadioButton) bindings[43]
        , (AppCompatTextView) bindings[44]
        , (RadioGroup) bindings[45]
        , (RadioButton) bindings[46]
        , (RadioButton) bindings[47]
        , (RadioButton) bindings[48]
        , (RadioButton) bindings[49]
        , (RadioButton) bindings[50], (ORTextInputLayout) bindings[51], (ORTextInputLayout) bindings[52], (View) bindings[53], (View) bindings[54], (View) bindings[55], (View) bindings[56], (View) bindings[57], (ORTextInputLayout) bindings[58], (ORTextInputLayout) bindings[59], (View) bindings[60], (View) bindings[61], (RadioGroup) bindings[62], (RadioGroup) bindings[63], (RadioGroup) bindings[64]);
    // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it later.
    // invalidateAll then marks the binding dirty and schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read and
    // write under the same monitor.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Runs outside the lock and schedules executeBindings for later instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings runs and sets the flags to 0.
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
    // Only BR.viewModel is accepted. A value of another type makes the cast throw
    // ClassCastException, while null passes the cast and clears the view model.
    if (com.norvitix.android.BR.viewModel == variableId) {
      setViewModel((UploadMediaFormViewModel) variable);
    } else {
      // Any other variable id is reported as not set rather than thrown on.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UploadMediaFormViewModel viewModel) {
    // Only stores the value in the field inherited from UploadPhotoEditFragmentBinding. No dirty
    // flag is set and no rebind is requested, since executeBindings reads no variable.
    this.viewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Delegates unchanged; this binding observes no fields, so the owner adds no work here.
    super.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed local fields this is never called for a change, and returning false would
    // request no rebind anyway.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the pending state. No view is written, so every view keeps what the layout or
      // the fragment's own code set on it.
      mDirtyFlags = 0;
    }
  }
}
