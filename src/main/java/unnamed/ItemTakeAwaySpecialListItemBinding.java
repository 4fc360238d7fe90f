/*
 * Declares the typed binding for the item_take_away_special_list_item layout. A subclass fills
 * sixteen public view fields once through the protected constructor and implements the setter for
 * the one bindable view model. The overloads of inflate and bind without a component fetch
 * DataBindingUtil's default component and pass it to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id and cast the result.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvitix.android.ui.activity.customviews.OfferBadge;
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel;
/**
 * Base binding for item_take_away_special_list_item. It holds the laid-out views as final fields
 * and the bindable viewModel, which subclasses set through setViewModel.
 */
public abstract class ItemTakeAwaySpecialListItemBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView arrowImage;
    /**
     * Every view field is final and set only in the constructor, so a binding keeps the same views
     * for its whole life.
     */
    public final android.widget.ImageView badgeImage;
    public final android.widget.TextView countText;
    public final com.norvitix.android.ui.activity.map.AnimationSwitch animationSwitch;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    /**
     * rootLayout is passed separately from _root, which only the base class receives.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView thumbnail;
    public final android.widget.TextView titleText;

    // variables
    @Bindable
    protected com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel viewModel;
    /**
     * These six fields sit after the variable but are set in the same constructor, so their
     * position has no effect.
     */
    public final android.widget.ImageView imageLeft;
    public final android.widget.ImageView imageRight;
    public final android.widget.LinearLayout container;
    /**
     * Like the other views, the badge is stored exactly as the subclass passes it.
     */
    public final com.norvitix.android.ui.activity.customviews.OfferBadge offerBadge;
    public final android.widget.TextView originalPriceText;
    public final android.widget.TextView subtitleText;

    /**
     * Parameter order differs from the field order above. Callers must pass views in this
     * parameter order, since swapping two ImageViews or two TextViews would still compile.
     */
    protected ItemTakeAwaySpecialListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView countText
        , android.widget.ImageView arrowImage
        , android.widget.ImageView badgeImage
        , android.widget.LinearLayout container
        , com.norvitix.android.ui.activity.customviews.OfferBadge offerBadge
        , android.widget.TextView descriptionText
        , com.norvitix.android.ui.activity.map.AnimationSwitch animationSwitch
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleText
        , android.widget.TextView originalPriceText
        , android.widget.ImageView imageLeft
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView subtitleText
        , android.widget.ImageView imageRight
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, so a wrong view can only come from the
        // caller's argument order.
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.animationSwitch = animationSwitch;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.container = container;
        this.offerBadge = offerBadge;
        this.originalPriceText = originalPriceText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so the subclass decides how a new view model marks dirty state and schedules a
     * rebind.
     */
    public abstract void setViewModel(com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel viewModel);

    /**
     * Null until setViewModel has run.
     */
    public com.norvitix.android.ui.activity.takeaway.themeListing.TakeAwaySpecialListItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; root also supplies its layout
     * params.
     */
    public static ItemTakeAwaySpecialListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTakeAwaySpecialListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
            Object component) {
        // inflateInternal is declared to return a ViewDataBinding, so the cast relies on this
        // layout id producing this binding class.
        return (ItemTakeAwaySpecialListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_take_away_special_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent through the overload below.
     */
    public static ItemTakeAwaySpecialListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTakeAwaySpecialListItemBinding inflate(android.view.LayoutInflater inflater,
            Object component) {
        // Passes a null root and false, so the inflated view is not attached and takes no layout
        // params from a parent.
        return (ItemTakeAwaySpecialListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvitix.android.R.layout.item_take_away_special_list_item, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ItemTakeAwaySpecialListItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTakeAwaySpecialListItemBinding bind(View view,
            Object component) {
        // The cast assumes the view was laid out from item_take_away_special_list_item.
        return (ItemTakeAwaySpecialListItemBinding)bind(component, view, com.norvitix.android.R.layout.item_take_away_special_list_item);
    }
}
