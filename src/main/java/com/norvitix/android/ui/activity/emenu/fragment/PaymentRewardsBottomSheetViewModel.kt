/*
 * Backs a bottom sheet where the user picks one credit-card promotion for a payment. Setting
 * cardInfo yields its promotions, which rewardAdapter turns into a RewardAdapter and uses to
 * preselect a reward. Setting bank drives the terms text and its visibility. The adapter writes
 * taps back into the shared selectedReward LiveData. applySelection then stores that choice on the
 * promotion models and reports it through the listener.
 */
package com.norvitix.android.ui.activity.emenu.fragment

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BankModel
import com.norvitix.android.network.models.CreditCardPromotionModel
import com.norvitix.android.network.models.GatewayModel
import unnamed.ListItemPaymentRewardBinding

class PaymentRewardsBottomSheetViewModel(private val listener: RewardSelectionListener) : ViewModel() {

    interface RewardSelectionListener {
        fun onRewardSelected(reward: CreditCardPromotionModel?)
    }

    val selectedReward = MutableLiveData<CreditCardPromotionModel?>()
    val cardInfo = MutableLiveData<GatewayModel.CardInfoModel?>()
    val selectorBackground = MutableLiveData(R.drawable.round_corner_r8_dr_background)
    val bank = MutableLiveData<BankModel?>()

    /**
     * Null when cardInfo or its promotions are null; rewardAdapter then maps to a null adapter as
     * well.
     */
    private val promotions: LiveData<List<CreditCardPromotionModel>?> = cardInfo.map { it?.promotions }

    val rewardAdapter: LiveData<RewardAdapter?> = promotions.map { promotions ->
        promotions ?: return@map null

        // The mapping also sets selectedReward as a side effect. It takes the promotion already
        // flagged isSelected, else the first one. An empty list leaves it null.
        selectedReward.value = promotions.find { it.isSelected }
            ?: promotions.getOrNull(0)

        // selectorBackground is read only when cardInfo changes, so changing it later does not
        // restyle an adapter that already exists.
        RewardAdapter(promotions, selectedReward, when (selectorBackground.value) {
            R.drawable.dinein_selector ->  R.drawable.selector_e5e5e5_dinein_r10
            R.drawable.semi_o_selector ->  R.drawable.selector_e5e5e5_semi_o_r10
            else -> R.drawable.selector_e5e5e5_g_r10
        }, when (selectorBackground.value) {
            R.drawable.dinein_selector -> R.drawable.checkbox_dinein
            R.drawable.semi_o_selector -> R.drawable.checkbox_semi_o
            else -> R.drawable.checkbox_gr
        })
    }

    /**
     * A null bank, a null promotionTnc or a blank string all hide the terms.
     */
    val tncVisibility: LiveData<Int> = bank.map { if (it?.promotionTnc.isNullOrBlank()) View.GONE else View.VISIBLE }

    val tncHtml: LiveData<Spanned?> = bank.map { bank ->
        bank ?: return@map null
        (bank.promotionTnc ?: return@map null)
            .replace("[\n\r]+".toRegex(), "<br/>").let {
                @Suppress("DEPRECATION")
                Html.fromHtml("<span style=\"font-family:'Lato-Regular', 'PingFangTC-Regular'; font-size:12px; color:#8e8e82; line-height:1.3; word-break:normal; \">$it</span>")
            }
    }

    /** The sheet's continue button (binding_3, drawn with selectorBackground, the continue-button background). */
    fun onRewardsWalletClick() {
        applySelection()
    }

    fun applySelection() {
        val reward = selectedReward.value
        // Marks only the chosen promotion as selected, so the next mapping of the same cardInfo
        // preselects it again. If reward is null, every flag is cleared.
        promotions.value?.forEach{ it.isSelected = reward == it }
        listener.onRewardSelected(reward)
    }


    class RewardAdapter(val rewards: List<CreditCardPromotionModel>, private val selectedReward: MutableLiveData<CreditCardPromotionModel?>, private val selectorBackground: Int, private val checkboxButton: Int) : RecyclerView.Adapter<RewardAdapter.RewardViewHolder>() {

        init {
            // Requires getItemId to return ids that stay the same for each item; here the id is
            // the promotionId.
            setHasStableIds(true)
        }

        inner class RewardViewHolder(val binding: ListItemPaymentRewardBinding) :
                RecyclerView.ViewHolder(binding.root) {

            init {
                // Tapping the whole row toggles the checkbox
                binding.rewardItem.setOnClickListener {
                    binding.rewardCheckbox.performClick()
                }
                // Only a change to checked updates the selection. Rebinding all rows then unchecks
                // the others, which keeps a single choice.
                binding.rewardCheckbox.setOnCheckedChangeListener {
                    _, isChecked ->
                    if (isChecked) {
                        selectedReward.value = binding.reward
                        notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
            val binding: ListItemPaymentRewardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.list_item_payment_reward, parent, false)
            binding.setSelectorBackground(selectorBackground)
            binding.setCheckboxBackground(checkboxButton)
            return RewardViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            with (holder) {
                val reward = getItem(position)
                holder.binding.setReward(reward)
                // Selection is decided by comparing with the model's equals against
                // selectedReward, not by the isSelected flag.
                holder.binding.setSelected(reward != null && reward == selectedReward.value)
                // Makes the binding re-evaluate all of its expressions, not only the fields set
                // just above.
                holder.binding.notifyChange()
            }
        }

        override fun getItemCount(): Int {
            return rewards.size
        }

        override fun getItemId(position: Int): Long {
            val reward = getItem(position)
            // A promotion with a null promotionId gets NO_ID.
            return reward?.promotionId?.toLong() ?: RecyclerView.NO_ID
        }

        fun getItem(position: Int): CreditCardPromotionModel? {
            // Returns null for an index out of range instead of throwing.
            return rewards.getOrNull(position)
        }
    }

}
