/*
 * Builds the checkout rewards card from one RewardListRewardResponse: each bind derives every
 * LiveData the layout reads from that response, then hands the item itself to the binding as its
 * view model. The upper list holds the selected rewards gathered from four reward lists. The lower
 * list holds the loyalty redemptions that have a positive price. The promo, membership and
 * disabled flags come from the response's own flags. The constructor only stores its inputs, so
 * the getters return their initial values until onBindViewHolder first runs.
 */
package com.norvitix.android.ui.activity.emenu.item.checkout;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.RewardListRewardResponse;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.FormatUtils;
import unnamed.ItemCheckoutOrRewardsBinding;

/**
 * The checkout rewards card (item_checkout_or_rewards) of the payment page: the upper part lists the
 * applied rewards (or offers a promo code), the lower part the membership points redeemed. The
 * primary click opens the reward list, the secondary one the points layer. Written over
 * ItemCheckoutOrRewardsBinding and CheckoutORRewardsItemViewModel ("the card's item implements it").
 */
public class CheckoutOrRewardsItem extends NorviTixRecyclerViewItem<CheckoutOrRewardsItem.ViewHolder>
        implements CheckoutORRewardsItemViewModel {

    /**
     * The source of all card state, read anew on every bind.
     */
    private final RewardListRewardResponse response;
    /**
     * A colour resource id, turned into the colour int textColor once a context is available at
     * bind time.
     */
    private final int textColorRes;
    private final int iconResId;
    private final String currencySymbol;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * Stays 0 until the first bind resolves textColorRes.
     */
    private int textColor;

    /**
     * The initial values describe a collapsed card: membership hidden and every flag off until the
     * first bind.
     */
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    private final MutableLiveData<Boolean> containerColor = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> membershipHidden = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> promoVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> rewardDisabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> riceDollarsApplied = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> membershipRewardEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<RecyclerView.Adapter<?>> rewardsAdapter = new MutableLiveData<>();
    private final MutableLiveData<RecyclerView.Adapter<?>> benefitsAdapter = new MutableLiveData<>();

    public CheckoutOrRewardsItem(RewardListRewardResponse response, int textColorRes, int iconResId,
                                 String currencySymbol, View.OnClickListener primaryClickListener,
                                 View.OnClickListener secondaryClickListener) {
        this.response = response;
        this.textColorRes = textColorRes;
        this.iconResId = iconResId;
        this.currencySymbol = currencySymbol;
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checkout_or_rewards;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(ItemCheckoutOrRewardsBinding.bind(view));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Resolved here rather than in the constructor because the item has no context until it
        // has a view.
        textColor = ContextCompat.getColor(holder.itemView.getContext(), textColorRes);

        // Upper part: the rewards the preview has selected.
        NorviTixRecyclerViewAdapter rewards = new NorviTixRecyclerViewAdapter();
        // Each bind fills a new adapter, so entries from an earlier bind never pile up. Rewards
        // appear by title in selectedRewards' order.
        for (RewardListRewardResponse.RewardModel reward : selectedRewards()) {
            rewards.add(new PaymentOfferItem(0, reward.getTitle()));
        }
        rewardsAdapter.setValue(rewards);
        // True whenever at least one reward is selected; for example, one selected cash voucher
        // with no promo codes still sets it.
        riceDollarsApplied.setValue(rewards.getDataCount() > 0);
        // Promo entry is offered unless the response disables adding promo codes.
        promoVisible.setValue(!response.getDisableAddPromoCode());

        // Lower part: the membership points, with the ones redeemed listed.
        List<RewardListRewardResponse.LoyaltyPointRedeem> redeems = response.getLoyaltyPointRedeem();
        NorviTixRecyclerViewAdapter benefits = new NorviTixRecyclerViewAdapter();
        // A null redemption list leaves the benefits list empty. If every redemption has a zero
        // price, membership stays shown but lists no benefit lines.
        if (redeems != null) {
            for (RewardListRewardResponse.LoyaltyPointRedeem redeem : redeems) {
                // The null check must come first because the price is unboxed for the comparison.
                // A nameless entry shows only the minus sign, the currency symbol and the
                // formatted price, while a named one adds the name and one space in front.
                if (redeem.getRedeemPrice() != null && redeem.getRedeemPrice() > 0) {
                    // Shown as a deduction: "Points -$10".
                    benefits.add(new PaymentOfferItem(0, (redeem.getName() == null ? "" : redeem.getName() + " ")
                            + "-" + currencySymbol + FormatUtils.formatDecimalAuto(redeem.getRedeemPrice())));
                }
            }
        }
        benefitsAdapter.setValue(benefits);
        // Both the switch state and the container highlight follow whether any positive redemption
        // was listed.
        membershipRewardEnabled.setValue(benefits.getDataCount() > 0);
        containerColor.setValue(benefits.getDataCount() > 0);
        // Hidden when there is nothing to redeem or loyalty points are disabled;
        // Boolean.TRUE.equals treats a null flag as not disabled.
        membershipHidden.setValue(redeems == null || redeems.isEmpty()
                || Boolean.TRUE.equals(response.getDisableLoyaltyPoint()));
        // A null flag leaves the reward enabled.
        rewardDisabled.setValue(Boolean.TRUE.equals(response.getDisableLoyaltyPointForPrice()));
        title.setValue(response.getLoyaltyPointTag());
        // The subtitle names only the first redemption, whatever its price.
        subtitle.setValue(redeems == null || redeems.isEmpty() ? null : redeems.get(0).getName());

        // Setting the item itself is what lets the layout read the LiveData fields above.
        holder.binding.setViewModel(this);
        // Applies the new values at once, so a recycled row does not briefly show its previous
        // item's values.
        holder.binding.executePendingBindings();
    }

    /**
     * Gathers the selected rewards in a fixed order: promo codes, cash vouchers, extra offers,
     * then revisit offers.
     */
    private List<RewardListRewardResponse.RewardModel> selectedRewards() {
        List<RewardListRewardResponse.RewardModel> selected = new ArrayList<>();
        addSelected(selected, response.getPromoCodes());
        addSelected(selected, response.getCashVouchers());
        addSelected(selected, response.getExtraOffers());
        addSelected(selected, response.getRevisitOffers());
        return selected;
    }

    private static void addSelected(List<RewardListRewardResponse.RewardModel> out,
                                    List<RewardListRewardResponse.RewardModel> rewards) {
        // A missing list counts as having no selected rewards.
        if (rewards == null) {
            return;
        }
        for (RewardListRewardResponse.RewardModel reward : rewards) {
            if (reward.isSelected()) {
                out.add(reward);
            }
        }
    }

    @Override
    public LiveData<String> getTitle() {
        return title;
    }

    @Override
    public LiveData<String> getSubtitle() {
        return subtitle;
    }

    @Override
    public LiveData<Boolean> getContainerColor() {
        return containerColor;
    }

    @Override
    public LiveData<Boolean> isMembershipHidden() {
        return membershipHidden;
    }

    @Override
    public LiveData<Boolean> isPromoVisible() {
        return promoVisible;
    }

    @Override
    public LiveData<Boolean> isRewardDisabled() {
        return rewardDisabled;
    }

    @Override
    public MutableLiveData<Boolean> isRiceDollarsApplied() {
        return riceDollarsApplied;
    }

    @Override
    public MutableLiveData<Boolean> isMembershipRewardEnabled() {
        return membershipRewardEnabled;
    }

    @Override
    public MutableLiveData<RecyclerView.Adapter<?>> getRewardsAdapter() {
        return rewardsAdapter;
    }

    @Override
    public MutableLiveData<RecyclerView.Adapter<?>> getBenefitsAdapter() {
        return benefitsAdapter;
    }

    @Override
    public Integer getIconResId() {
        return iconResId;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    @Override
    public View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    /**
     * Keeps the binding so each bind can reach the layout's variables and lists.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        final ItemCheckoutOrRewardsBinding binding;

        ViewHolder(ItemCheckoutOrRewardsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Layout managers are set once per holder rather than per bind; without one, a
            // RecyclerView lays out no items.
            binding.rewardsRecyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.benefitsRecyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        }
    }
}
