/*
 * A data-binding base for the related-offer item layout. It keeps each view of that layout in a
 * final field and exposes static factories that bind an existing view or inflate the layout
 * resource through ViewDataBinding. Each factory then casts the result to this type. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts. Subclasses implement the setters for the two bindable UI-state fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class LayoutOfferSr1RelatedOfferItemBinding extends ViewDataBinding {

    /**
     * The bound OfferSr1RelatedOfferItemUiState. It may be null, and getMediaPeriodHolder returns it unchanged.
     */
    @Bindable
    protected OfferSr1RelatedOfferItemUiState mediaPeriodHolder;

    /**
     * Every view field is assigned exactly once, in the constructor, and marked NonNull, so
     * callers may use these views without null checks.
     */
    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final AppCompatImageView iconCenter;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView detailView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final AppCompatTextView badgeView;

    protected LayoutOfferSr1RelatedOfferItemBinding(Object obj, View view, int i, ShadowLayout shadowLayout, AppCompatTextView titleView, AppCompatImageView iconLeft, AppCompatImageView iconRight, AppCompatImageView iconCenter, AppCompatTextView subtitleView, ConstraintLayout rootLayout, AppCompatTextView detailView, AppCompatTextView actionView, AppCompatTextView badgeView) {
        // obj, view and i go straight to ViewDataBinding; the views that follow must be passed in
        // the order of the parameters they are assigned to.
        super(obj, view, i);
        this.shadowLayout = shadowLayout;
        this.titleView = titleView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.detailView = detailView;
        this.actionView = actionView;
        this.badgeView = badgeView;
    }

    public static LayoutOfferSr1RelatedOfferItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1RelatedOfferItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was inflated from layout_offer_sr1_related_offer_item; another
        // layout would not yield this binding type.
        return (LayoutOfferSr1RelatedOfferItemBinding) bind(obj, view, com.norvitix.android.R.layout.layout_offer_sr1_related_offer_item);
    }

    /**
     * z is LayoutInflater's attach-to-parent flag, and viewGroup may be null when there is no
     * parent.
     */
    public static LayoutOfferSr1RelatedOfferItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1RelatedOfferItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LayoutOfferSr1RelatedOfferItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_offer_sr1_related_offer_item, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view
     * somewhere.
     */
    public static LayoutOfferSr1RelatedOfferItemBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutOfferSr1RelatedOfferItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false means the root view's layout parameters come from no
        // container.
        return (LayoutOfferSr1RelatedOfferItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.norvitix.android.R.layout.layout_offer_sr1_related_offer_item, null, false, obj);
    }

    /**
     * Implemented by a subclass, which stores the value in mediaPeriodHolder and refreshes the
     * bound views.
     */
    public abstract void setMediaPeriodHolder(@Nullable OfferSr1RelatedOfferItemUiState relatedOfferItem);

    @Nullable
    public OfferSr1RelatedOfferItemUiState getMediaPeriodHolder() {
        return this.mediaPeriodHolder;
    }

  /**
   * A second bindable field of the same UI-state type, kept apart from mediaPeriodHolder and
   * exposed here only through the abstract setter.
   */
  @Bindable
  protected OfferSr1RelatedOfferItemUiState viewModel;

  public abstract void setViewModel(OfferSr1RelatedOfferItemUiState viewModel);
}
