/*
 * Binding type for the item_sr2_dish_with_video layout. It holds typed references to the layout's
 * video card, four photo cards, containers and three text views, plus one bindable
 * Sr2MediaViewModel. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setViewModel and the binding
 * logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr2.overview.Sr2MediaViewModel;

public abstract class DishVideoBinder extends ViewDataBinding {
    public final CardView photoCard1;
    public final CardView photoCard3;
    public final CardView videoCard;
    public final CardView photoCard4;
    public final CardView photoCard2;
    public final ConstraintLayout actionContainer;
    public final ConstraintLayout mediaContainer;
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout layoutVideo;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView primaryButton;
    /**
     * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
     * model is set.
     */
    @Bindable
    protected Sr2MediaViewModel viewModel;

    public abstract void setViewModel(Sr2MediaViewModel sr2MediaViewModel);

    public Sr2MediaViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The view arguments arrive in a different order from the fields, so each one is assigned by
     * name. i is handed to ViewDataBinding as its count of observed local fields.
     */
    protected DishVideoBinder(Object obj, View view, int i, ConstraintLayout constraintLayout, CardView videoCard, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView photoCard1, CardView photoCard2, CardView photoCard3, CardView photoCard4, ConstraintLayout mediaContainer, ConstraintLayout actionContainer, AppCompatTextView primaryButton, AppCompatTextView titleText, AppCompatTextView secondaryButton) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.videoCard = videoCard;
        this.layoutInfo = constraintLayout2;
        this.layoutVideo = constraintLayout3;
        this.photoCard1 = photoCard1;
        this.photoCard2 = photoCard2;
        this.photoCard3 = photoCard3;
        this.photoCard4 = photoCard4;
        this.mediaContainer = mediaContainer;
        this.actionContainer = actionContainer;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
    }

    /**
     * z is LayoutInflater's attach-to-root flag; with a non-null viewGroup the new root gets its
     * layout params from that parent.
     */
    public static DishVideoBinder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DishVideoBinder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DishVideoBinder) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sr2_dish_with_video, viewGroup, z, obj);
    }

    public static DishVideoBinder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DishVideoBinder inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and attach false, so the caller must add the returned root
        // to a parent itself.
        return (DishVideoBinder) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sr2_dish_with_video, null, false, obj);
    }

    public static DishVideoBinder bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DishVideoBinder bind(View view, Object obj) {
        // Binds a view that is already inflated instead of inflating one; the cast assumes the
        // view was inflated from item_sr2_dish_with_video.
        return (DishVideoBinder) bind(obj, view, R.layout.item_sr2_dish_with_video);
    }
}
