/*
 * Base binding for the dish photo item layout. It holds the view model and the views that other
 * code reaches (three photo cards, the photo group, the count badge and the upload texts), and it
 * offers inflate and bind factories. Every factory ends in data binding's inflateInternal or bind
 * with the item_sr2_dish_photo_only layout, which creates the concrete subclass. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.overview.Sr2MediaViewModel;

public abstract class DishPhotoBinder extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and notifies the
   * bindable id.
   */
  @Bindable
  protected Sr2MediaViewModel viewModel;

  public final ConstraintLayout rootLayout;

  public final CardView photoCard1;

  public final CardView photoCard2;

  public final CardView photoCard3;

  public final ConstraintLayout photoViewGroup;

  public final ConstraintLayout tvNumPhotos;

  public final TextView tvUpload;

  public final TextView tvUploadBtnTxt;

  public final TextView tvUploadCredit;

  protected DishPhotoBinder(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView photoCard1, CardView photoCard2,
      CardView photoCard3, ConstraintLayout photoViewGroup, ConstraintLayout tvNumPhotos,
      TextView tvUpload, TextView tvUploadBtnTxt, TextView tvUploadCredit) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.photoCard1 = photoCard1;
    this.photoCard2 = photoCard2;
    this.photoCard3 = photoCard3;
    this.photoViewGroup = photoViewGroup;
    this.tvNumPhotos = tvNumPhotos;
    this.tvUpload = tvUpload;
    this.tvUploadBtnTxt = tvUploadBtnTxt;
    this.tvUploadCredit = tvUploadCredit;
  }

  public Sr2MediaViewModel getViewModel() {
    return viewModel;
  }

  public static DishPhotoBinder inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DishPhotoBinder inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to root.
    return ViewDataBinding.<DishPhotoBinder>inflateInternal(inflater, R.layout.item_sr2_dish_photo_only, root, attachToRoot, bindingComponent);
  }

  public static DishPhotoBinder inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DishPhotoBinder inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent, the inflated root's layout_* attributes have no parent to turn them into
    // layout params.
    return ViewDataBinding.<DishPhotoBinder>inflateInternal(inflater, R.layout.item_sr2_dish_photo_only, null, false, bindingComponent);
  }

  public static DishPhotoBinder bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DishPhotoBinder bind(View view, Object bindingComponent) {
    // The view must be the root of this layout; the cast takes whichever binding the library
    // creates for it.
    return (DishPhotoBinder)bind(bindingComponent, view, R.layout.item_sr2_dish_photo_only);
  }

  public abstract void setViewModel(Sr2MediaViewModel viewModel);
}
