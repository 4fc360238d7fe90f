package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The checkout rewards card (item_checkout_or_rewards) as its binding reads it: title and subtitle,
 * the rewards and benefits lists, the rice-dollar and membership states, the icon and text colour,
 * and the two button clicks. Declared from ItemCheckoutOrRewardsBindingImpl; the card's item
 * implements it.
 */
public interface CheckoutORRewardsItemViewModel {
    LiveData<String> getTitle();

    LiveData<String> getSubtitle();

    LiveData<Boolean> getContainerColor();

    LiveData<Boolean> isMembershipHidden();

    LiveData<Boolean> isPromoVisible();

    LiveData<Boolean> isRewardDisabled();

    MutableLiveData<Boolean> isRiceDollarsApplied();

    MutableLiveData<Boolean> isMembershipRewardEnabled();

    MutableLiveData<RecyclerView.Adapter<?>> getRewardsAdapter();

    MutableLiveData<RecyclerView.Adapter<?>> getBenefitsAdapter();

    Integer getIconResId();

    int getTextColor();

    View.OnClickListener getPrimaryClickListener();

    View.OnClickListener getSecondaryClickListener();
}
