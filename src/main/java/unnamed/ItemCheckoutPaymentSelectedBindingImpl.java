/*
 * Binds one selected payment-method row of the checkout to a CheckoutPaymentMethodsItemViewModel.
 * setViewModel, or setVariable with id 359, stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and reads every value from the model in one pass. It then writes the texts, both click
 * listeners, the container's visibility, the badge color and the gateway icon. The model's
 * secondary click listener reaches the container through a single DelegatingClickListener that is
 * reused across binds.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.ChipGroup;
import com.lihang.ShadowLayout;
import com.norvitix.android.network.models.GatewayModel;
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel;
import com.norvitix.android.ui.activity.widget.CustomEllipsizeTextView;

public class ItemCheckoutPaymentSelectedBindingImpl extends ItemCheckoutPaymentSelectedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that mapBindings finds by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a non-null secondary listener, then reused; later binds
     * only change its delegate.
     */
    private DelegatingClickListener clickDelegate;
    
    // 0x1: view model changed, 0x2: initial binding
    private long dirtyFlags = -1;
    /**
     * The root view (slot 0) and the inner container (slot 4) are kept here because the superclass
     * does not expose them; the container's click listener and visibility follow the model.
     */
    private final ShadowLayout shadowLayout;
    private final ConstraintLayout container;

    static {
        // promotionTagsContainer goes into slot 7 of the eight slots, which becomes the ChipGroup
        // passed to the superclass. It is the one view whose tag the constructor does not clear.
        sViewsWithIds.put(com.norvitix.android.R.id.promotionTagsContainer, 7);
    }

    public ItemCheckoutPaymentSelectedBindingImpl(DataBindingComponent component, View view) {
        // mapBindings fills slots 0 to 7 from the inflated view tree.
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutPaymentSelectedBindingImpl(DataBindingComponent component, View view, Object[] os) {
        super(component, view, 0, (CustomEllipsizeTextView) os[5], (TextView) os[6],
                (TextView) os[2], (ChipGroup) os[7], (TextView) os[3], (ImageView) os[1]);
        // Tags are cleared once each view is held in a field.
        ellipsizeText.setTag((Object) null);
        nameText.setTag((Object) null);
        priceText.setTag((Object) null);
        shadowLayout = (ShadowLayout) os[0];
        shadowLayout.setTag((Object) null);
        container = (ConstraintLayout) os[4];
        container.setTag((Object) null);
        badgeText.setTag((Object) null);
        iconView.setTag((Object) null);
        setRootTag(view);
        // Queues the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing them. 0x2 passes both the 0x3 and 0x2 checks
            // in executeBindings, so a pending 0x1 is still covered.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 359 is the only accepted id; any other id returns false and changes nothing.
        if (359 == variableId) {
            setViewModel((CheckoutPaymentMethodsItemViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckoutPaymentMethodsItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyBits;
        synchronized (this) {
            // Bits are read and cleared together, so a change that arrives during this pass sets
            // fresh bits and leads to another pass.
            dirtyBits = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener clickListenerValue = null;
        View.OnClickListener onClickListener = null;
        CheckoutPaymentMethodsItemViewModel model = viewModel;
        String priceText = null;
        String nameString = null;
        boolean isChecked = false;
        Object gatewayImage = null;
        int badgeColor = 0;
        SpannableStringBuilder ellipsizeString = null;
        int containerVisibility = View.VISIBLE;
        GatewayModel gatewayModel = null;
        SpannableStringBuilder priceSpannable = null;
        DelegatingClickListener delegatingClickListener = null;
        // With a null model every value keeps its default: texts null, both click listeners null,
        // container GONE, badge color 0 (fully transparent) and no icon.
        if ((dirtyBits & 0x3) != 0) {
            if (model != null) {
                onClickListener = model.getClickListener();
                priceText = model.getCardSuffix();
                clickListenerValue = model.getSecondaryClickListener();
                isChecked = model.getHasSelectedOffer();
                badgeColor = model.getColorValue();
                ellipsizeString = model.getOfferLabel();
                gatewayModel = model.getGateway();
                priceSpannable = model.getPaymentName();
                nameString = model.getOfferTag();
            }
            if ((dirtyBits & 0x3) != 0) {
                if (isChecked) {
                    dirtyBits |= 0x8;
                } else {
                    dirtyBits |= 0x4;
                }
            }
            // With no secondary listener, delegatingClickListener stays null and the container's
            // click listener is cleared.
            if (clickListenerValue != null) {
                if (this.clickDelegate == null) {
                    this.clickDelegate = new DelegatingClickListener();
                }
                delegatingClickListener = this.clickDelegate.withDelegate(clickListenerValue);
            }
            // Example: getHasSelectedOffer() true gives VISIBLE; false, or a null model, gives
            // GONE.
            containerVisibility = isChecked ? View.VISIBLE : View.GONE;
            if (model != null) {
                gatewayImage = model.resolveIcon(gatewayModel, -1, -1);
            }
        }
        if ((dirtyBits & 0x2) != 0) {
            // Max lines is set only on a full invalidate (bit 0x2), not on a model change.
            ellipsizeText.setMaxLines(0x2);
        }
        if ((dirtyBits & 0x3) != 0) {
            TextViewBindingAdapter.setText(ellipsizeText, ellipsizeString);
            TextViewBindingAdapter.setText(nameText, nameString);
            // The local priceText holds the card suffix and shadows the view field, so the view is
            // reached as this.priceText. The view, the payment name and the suffix all go to
            // TextBindingDispatcher.
            TextBindingDispatcher.dispatch(
                    new Object[]{this.priceText, priceSpannable, priceText, Integer.valueOf(2)},
                    71919486, -71919481, 2);
            shadowLayout.setOnClickListener(onClickListener);
            container.setOnClickListener(delegatingClickListener);
            container.setVisibility(containerVisibility);
            badgeText.setTextColor(badgeColor);
            ImageBindingAdapter.loadImage(iconView, gatewayImage, null, null, 0.0f, 0.0f, false, null, 0, 0, null, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field is watched and there is
        // nothing to react to.
        return false;
    }

    /**
     * Lets one listener object stay on the container while the model's listener behind it changes
     * from bind to bind.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            // Forwards to whichever listener the last withDelegate call stored.
            this.listener.onClick(view);
        }

        public DelegatingClickListener withDelegate(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null delegate lets the caller clear the view's listener instead
            // of installing a forwarder with nothing behind it.
            return listener == null?null:this;
        }
    }
}
