/*
 * Binding for the fragment_home_eatwhere layout: thirteen final view fields, each set once from
 * the constructor's arguments, and no bound variable. Seven typed views come first in the
 * constructor and six views mapped by id follow. Four of those six are typed as plain View, so
 * callers get only View methods on them unless they cast. Each inflate or bind factory resolves to
 * ViewDataBinding's inflateInternal or bind with the layout's id. DataBindingUtil's default
 * component is filled in when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeEatWhereBinding extends ViewDataBinding {


    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;


    public final FrameLayout frameContainer;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout constraintRoot;

    public final AppCompatImageView secondIcon;

    public final AppCompatTextView actionText;

    public final View exploreButton;

    public final ImageView nearbyIcon;

    public final View categoryTab;

    public final View priceTab;

    public final View ratingTab;

    public final View popularTab;



    /**
     * The subclass fills these from its bindings array by position, so parameter order is the
     * wiring. Swapping iconImage1 and secondIcon1, both AppCompatImageView, would compile and
     * cross the two views. Assignment order inside the body does not matter, since each final
     * field is written once.
     */
    protected HomeEatWhereBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage1, AppCompatTextView titleText1, FrameLayout frameContainer1, AppCompatTextView subtitleText1, ConstraintLayout constraintRoot1, AppCompatImageView secondIcon1, AppCompatTextView actionText1, View exploreButton, ImageView nearbyIcon, View categoryTab, View priceTab, View ratingTab, View popularTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exploreButton = exploreButton;
        this.nearbyIcon = nearbyIcon;
        this.categoryTab = categoryTab;
        this.priceTab = priceTab;
        this.ratingTab = ratingTab;
        this.popularTab = popularTab;

        iconImage = iconImage1;
        titleText = titleText1;
        frameContainer = frameContainer1;
        subtitleText = subtitleText1;
        constraintRoot = constraintRoot1;
        secondIcon = secondIcon1;
        actionText = actionText1;
   }

    public static HomeEatWhereBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeEatWhereBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<HomeEatWhereBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_eatwhere, root, attachToRoot, component);
    }


    public static HomeEatWhereBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeEatWhereBinding inflate(LayoutInflater inflater,
                                                     Object component) {
        // A null parent and false leave the view unattached.
        return ViewDataBinding.<HomeEatWhereBinding>inflateInternal(inflater, com.norvitix.android.R.layout.fragment_home_eatwhere, null, false, component);
    }

    public static HomeEatWhereBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeEatWhereBinding bind(View view, Object component) {
        // Narrows the base class's general result to this type.
        return (HomeEatWhereBinding)bind(component, view, com.norvitix.android.R.layout.fragment_home_eatwhere);
    }
}
