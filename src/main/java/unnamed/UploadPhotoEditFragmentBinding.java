/*
 * Data binding for the upload_photo_edit_fragment layout. It holds final references to many of
 * that layout's views (text views, images, text inputs, radio buttons and groups, a rating bar,
 * two recycler lists and a scroll container) plus one bindable variable, an
 * UploadMediaFormViewModel. Callers get an instance either by inflating the layout or by binding a
 * view already inflated from it. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and
 * DataBindingUtil's default component is used unless one is passed. Storing the view model is left
 * to the abstract setViewModel, which a concrete subclass implements.
 */
package unnamed;

import android.view.LayoutInflater;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.uploadPhoto.UploadMediaFormViewModel;
import com.norvitix.android.ui.activity.widget.HashTagTextView;
import com.norvitix.android.ui.activity.widget.ORTextInputLayout;

public abstract class UploadPhotoEditFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned exactly once in the constructor, in the same order as the
   * constructor's parameters.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final HashTagTextView hashTagText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * A RecyclerView shows no items until code gives it both a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RadioButton radioFirst;

  /**
   * This is a second RecyclerView, separate from recyclerView, so it needs its own layout manager
   * and adapter.
   */
  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final ORTextInputLayout inputLayoutFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final LinearLayoutCompat layoutSecond;

  @NonNull
  public final RelativeLayout relativeSecond;

  @NonNull
  public final ORTextInputLayout inputLayoutSecond;

  @NonNull
  public final ORTextInputLayout inputLayoutThird;

  @NonNull
  public final RadioButton radioThird;

  @NonNull
  public final AppCompatImageView imageThird;

  @NonNull
  public final RadioButton radioFourth;

  @NonNull
  public final LinearLayoutCompat layoutThird;

  @NonNull
  public final AppCompatImageView imageFourth;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatImageView imageFifth;

  @NonNull
  public final ORTextInputLayout inputLayoutFourth;

  @NonNull
  public final RadioButton radioFifth;

  /**
   * A RadioGroup keeps at most one checked RadioButton among its direct children. Which of the
   * RadioButton fields belong to this group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroupFirst;

  @NonNull
  public final RadioButton optionRadioA;

  /**
   * getRating returns a float, so the stored value can be fractional depending on the step size
   * set in the layout.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView optionTextB;

  @NonNull
  public final RelativeLayout relativeThird;

  @NonNull
  public final AppCompatImageView optionIconC;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final LinearLayout optionLayoutD;

  @NonNull
  public final AppCompatTextView optionTextF;

  @NonNull
  public final RadioGroup radioGroupSecond;

  /**
   * A NestedScrollView accepts a single direct child, so the views that scroll must sit inside
   * that one child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView optionTextJ;

  @NonNull
  public final RelativeLayout relativeFourth;

  @NonNull
  public final LinearLayoutCompat optionCompatI;

  @NonNull
  public final RadioButton optionRadioG;

  @NonNull
  public final AppCompatTextView optionTextH;

  @NonNull
  public final RadioGroup optionGroupL;

  @NonNull
  public final RadioButton optionRadioM;

  @NonNull
  public final RadioButton radioSnapshot;

  @NonNull
  public final RadioButton optionRadioK;

  @NonNull
  public final RadioButton radioStage;

  @NonNull
  public final RadioButton optionRadioN;

  @NonNull
  public final ORTextInputLayout nameInput;

  @NonNull
  public final ORTextInputLayout priceInput;

  /**
   * Declared as plain View, so only View members such as setOnClickListener are reachable without
   * a cast.
   */
  @NonNull
  public final View menuTypeButton;

  @NonNull
  public final View captionButton;

  @NonNull
  public final View editCaptionButton;

  @NonNull
  public final View selectPoiButton;

  @NonNull
  public final View poiPlaceholderButton;

  @NonNull
  public final ORTextInputLayout descriptionInput;

  @NonNull
  public final ORTextInputLayout captionInput;

  @NonNull
  public final View spacer;

  @NonNull
  public final View headerView;

  /**
   * getCheckedRadioButtonId on a RadioGroup returns -1 when none of its buttons is checked, so
   * callers reading this group must handle that case.
   */
  @NonNull
  public final RadioGroup mediaTypeGroup;

  @NonNull
  public final RadioGroup publishTypeGroup;

  @NonNull
  public final RadioGroup photoTypeGroup;

  @Bindable
  protected UploadMediaFormViewModel viewModel;

  /**
   * A subclass must pass the views at the same positions as these parameters. Adding a view
   * therefore means adding a field, a parameter and an assignment together.
   */
  protected UploadPhotoEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, FrameLayout frameContainer, View divider,
      HashTagTextView hashTagText, AppCompatImageView iconImage, ConstraintLayout contentLayout,
      LinearLayoutCompat footerLayout, RelativeLayout relativeContainer, RecyclerView recyclerView,
      LinearLayout linearContainer, RadioButton radioFirst, RecyclerView recyclerTags,
      ORTextInputLayout inputLayoutFirst, RadioButton radioSecond, AppCompatImageView imageSecond,
      LinearLayoutCompat layoutSecond, RelativeLayout relativeSecond,
      ORTextInputLayout inputLayoutSecond, ORTextInputLayout inputLayoutThird,
      RadioButton radioThird, AppCompatImageView imageThird, RadioButton radioFourth,
      LinearLayoutCompat layoutThird, AppCompatImageView imageFourth, AppCompatTextView textSecond,
      AppCompatImageView imageFifth, ORTextInputLayout inputLayoutFourth, RadioButton radioFifth,
      RadioGroup radioGroupFirst, RadioButton optionRadioA, RatingBar ratingBar,
      AppCompatTextView optionTextB, RelativeLayout relativeThird, AppCompatImageView optionIconC,
      AppCompatTextView textThird, LinearLayout optionLayoutD, AppCompatTextView optionTextF,
      RadioGroup radioGroupSecond, NestedScrollView scrollView, AppCompatTextView optionTextJ,
      RelativeLayout relativeFourth, LinearLayoutCompat optionCompatI, RadioButton optionRadioG,
      AppCompatTextView optionTextH, RadioGroup optionGroupL, RadioButton optionRadioM,
      RadioButton radioSnapshot, RadioButton optionRadioK, RadioButton radioStage,
      RadioButton optionRadioN, ORTextInputLayout nameInput, ORTextInputLayout priceInput, View menuTypeButton, View captionButton, View editCaptionButton, View selectPoiButton, View poiPlaceholderButton, ORTextInputLayout descriptionInput, ORTextInputLayout captionInput, View spacer, View headerView, RadioGroup mediaTypeGroup, RadioGroup publishTypeGroup, RadioGroup photoTypeGroup) {
    // The binding component, root view and local field count are handed to ViewDataBinding before
    // any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.divider = divider;
    this.hashTagText = hashTagText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.relativeContainer = relativeContainer;
    this.recyclerView = recyclerView;
    this.linearContainer = linearContainer;
    this.radioFirst = radioFirst;
    this.recyclerTags = recyclerTags;
    this.inputLayoutFirst = inputLayoutFirst;
    this.radioSecond = radioSecond;
    this.imageSecond = imageSecond;
    this.layoutSecond = layoutSecond;
    this.relativeSecond = relativeSecond;
    this.inputLayoutSecond = inputLayoutSecond;
    this.inputLayoutThird = inputLayoutThird;
    this.radioThird = radioThird;
    this.imageThird = imageThird;
    this.radioFourth = radioFourth;
    this.layoutThird = layoutThird;
    this.imageFourth = imageFourth;
    this.textSecond = textSecond;
    this.imageFifth = imageFifth;
    this.inputLayoutFourth = inputLayoutFourth;
    this.radioFifth = radioFifth;
    this.radioGroupFirst = radioGroupFirst;
    this.optionRadioA = optionRadioA;
    this.ratingBar = ratingBar;
    this.optionTextB = optionTextB;
    this.relativeThird = relativeThird;
    this.optionIconC = optionIconC;
    this.textThird = textThird;
    this.optionLayoutD = optionLayoutD;
    this.optionTextF = optionTextF;
    this.radioGroupSecond = radioGroupSecond;
    this.scrollView = scrollView;
    this.optionTextJ = optionTextJ;
    this.relativeFourth = relativeFourth;
    this.optionCompatI = optionCompatI;
    this.optionRadioG = optionRadioG;
    this.optionTextH = optionTextH;
    this.optionGroupL = optionGroupL;
    this.optionRadioM = optionRadioM;
    this.radioSnapshot = radioSnapshot;
    this.optionRadioK = optionRadioK;
    this.radioStage = radioStage;
    this.optionRadioN = optionRadioN;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.menuTypeButton = menuTypeButton;
    this.captionButton = captionButton;
    this.editCaptionButton = editCaptionButton;
    this.selectPoiButton = selectPoiButton;
    this.poiPlaceholderButton = poiPlaceholderButton;
    this.descriptionInput = descriptionInput;
    this.captionInput = captionInput;
    this.spacer = spacer;
    this.headerView = headerView;
    this.mediaTypeGroup = mediaTypeGroup;
    this.publishTypeGroup = publishTypeGroup;
    this.photoTypeGroup = photoTypeGroup;
  }

  /**
   * getViewModel only reads the protected field, so what it returns depends on this abstract
   * setter actually storing the value.
   */
  public abstract void setViewModel(@Nullable UploadMediaFormViewModel viewModel);

  @Nullable
  public UploadMediaFormViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static UploadPhotoEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters and the returned root is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadPhotoEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component replaces the default one for any binding adapters that need an
    // instance to run.
    return ViewDataBinding.<UploadPhotoEditFragmentBinding>inflateInternal(inflater, R.layout.upload_photo_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UploadPhotoEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadPhotoEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the views get no parent layout
    // parameters and must be attached by the caller through getRoot().
    return ViewDataBinding.<UploadPhotoEditFragmentBinding>inflateInternal(inflater, R.layout.upload_photo_edit_fragment, null, false, component);
  }

  public static UploadPhotoEditFragmentBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadPhotoEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the general ViewDataBinding type, so the result is cast to this class for the
    // layout id given.
    return (UploadPhotoEditFragmentBinding)bind(component, view, R.layout.upload_photo_edit_fragment);
  }
}
