/*
 * Declares the data-binding class for bottom_sheet_caption, which has thirteen final view
 * references and a bindable ImageFragmentViewModel. CaptionBottomSheetBindingImpl resolves the
 * views from mapped slots and passes them in this constructor's parameter order, together with
 * five observed fields. Its setViewModel stores into mViewModel and sets the view-model dirty bit.
 * The static inflate overloads use ViewDataBinding.inflateInternal with the layout id, and bind
 * casts the base binding of a view already inflated from that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for bottom_sheet_caption. Written from CaptionBottomSheetBindingImpl, which extends it: its views in the order
 * that class passes them, and the variables its setters store.
 */
public abstract class CaptionBottomSheetBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 0. The subclass clears its tag before calling setRootTag.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * Filled from id bottomSheetLayout at slot 9. No expression or listener targets it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sheetContainer;

  /**
   * Its background and visibility follow the view model's following and follow-visible LiveData,
   * and clicks call onFollowClick.
   */
  @NonNull
  public final android.widget.LinearLayout followButton;

  /**
   * Shows the follow or following string with a matching start drawable. A null following value
   * counts as not following.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView followText;

  /**
   * Filled from id ivCloseComment at slot 10. The subclass sets nothing on it.
   */
  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * Shows the view model's getPostTime text and becomes GONE only when that value is null.
   */
  @NonNull
  public final android.widget.TextView descriptionText;

  /**
   * Filled from id scrollComment at slot 12, and separate comes from slot 11. Neither is bound.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollComment;

  @NonNull
  public final android.view.View separate;

  /**
   * Shows the current photo's caption, or null when the photo is absent.
   */
  @NonNull
  public final com.norvitix.android.ui.activity.widget.HashTagTextView captionText;

  /**
   * Loaded from the URL of the photo owner's own photo. Clicks call onUserClick, and so do clicks
   * on containerLayout.
   */
  @NonNull
  public final android.widget.ImageView photoImage;

  /**
   * Shows the photo owner's grade name, which is null when any link in the chain is missing.
   */
  @NonNull
  public final android.widget.TextView userGradeText;

  /**
   * Shows the view model's user-name LiveData value.
   */
  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * Written only by the subclass's setViewModel. executeBindings and onItemClick each read it when
   * they run.
   */
  @Bindable
  protected com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel mViewModel;

  /**
   * The subclass passes 5 for _localFieldCount, one for each observed LiveData slot.
   */
  protected CaptionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      androidx.constraintlayout.widget.ConstraintLayout sheetContainer,
      android.widget.LinearLayout followButton,
      androidx.appcompat.widget.AppCompatTextView followText,
      android.widget.ImageView closeButton,
      android.widget.TextView descriptionText,
      androidx.core.widget.NestedScrollView scrollComment,
      android.view.View separate,
      com.norvitix.android.ui.activity.widget.HashTagTextView captionText,
      android.widget.ImageView photoImage,
      android.widget.TextView userGradeText,
      android.widget.TextView nameText,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.sheetContainer = sheetContainer;
    this.followButton = followButton;
    this.followText = followText;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.scrollComment = scrollComment;
    this.separate = separate;
    this.captionText = captionText;
    this.photoImage = photoImage;
    this.userGradeText = userGradeText;
    this.nameText = nameText;
    this.containerLayout = containerLayout;
  }

  public abstract void setViewModel(@Nullable com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel viewModel);

  @Nullable
  public com.norvitix.android.ui.activity.sr2.enlarge.ImageFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaptionBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.bottom_sheet_caption, root, attachToRoot, component);
  }

  @NonNull
  public static CaptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaptionBottomSheetBinding>inflateInternal(inflater, com.norvitix.android.R.layout.bottom_sheet_caption, null, false, component);
  }

  @NonNull
  public static CaptionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaptionBottomSheetBinding) bind(component, view, com.norvitix.android.R.layout.bottom_sheet_caption);
  }
}
