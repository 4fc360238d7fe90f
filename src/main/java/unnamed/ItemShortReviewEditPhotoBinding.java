/*
 * Abstract binding base for the item_short_review_edit_photo layout. It holds two bindable values,
 * a click listener and a RewardHeaderViewModel, whose setters the subclass implements. Its static
 * factories either inflate the layout or bind an existing view, using the default
 * DataBindingComponent or one passed by the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.emenu.adapter.RewardHeaderViewModel;
public abstract class ItemShortReviewEditPhotoBinding extends ViewDataBinding {
    @Bindable
    protected OnClickListener onClickListener;

    public abstract void setOnClickListener(OnClickListener onClickListener);

    /**
     * The int is the count of observable fields passed to ViewDataBinding.
     */
    protected ItemShortReviewEditPhotoBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * With attachToParent true the inflated root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static ItemShortReviewEditPhotoBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateLayout(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortReviewEditPhotoBinding inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // inflateInternal inflates the layout and returns its generated binding; the cast assumes
        // the layout's binding class extends this one.
        return (ItemShortReviewEditPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_short_review_edit_photo, viewGroup, attachToParent, obj);
    }

    public static ItemShortReviewEditPhotoBinding inflateLayout(LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortReviewEditPhotoBinding inflateLayout(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root is neither attached nor given parent layout parameters.
        return (ItemShortReviewEditPhotoBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.item_short_review_edit_photo, null, false, obj);
    }

    public static ItemShortReviewEditPhotoBinding bindLayout(View view) {
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortReviewEditPhotoBinding bindLayout(View view, Object obj) {
        // The view must be the root of an inflated item_short_review_edit_photo layout for bind to
        // return this type.
        return (ItemShortReviewEditPhotoBinding) bind(obj, view, com.norvitix.android.R.layout.item_short_review_edit_photo);
    }

  @Bindable
  protected RewardHeaderViewModel rewardHeaderViewModel;

  public abstract void setRewardHeaderViewModel(RewardHeaderViewModel rewardHeaderViewModel);
}
