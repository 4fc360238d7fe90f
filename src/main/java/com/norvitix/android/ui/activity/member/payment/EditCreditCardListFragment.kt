/*
 * Shows the user's saved payment cards in a list and lets them edit, delete, bind or add cards.
 * loadCards fetches the cards through CreditCardListLoader and fills one adapter with a row per
 * card, a fixed action row and, outside bind-only mode, a new-card row. A tap is routed by
 * listType and bindOnly to the edit activity, a delete confirmation or a bind dialog. Activities
 * and dialogs report back through onActivityResult by request code, which either finishes the host
 * activity or calls refresh to reload. hasHandledCards makes the automatic zero-card or one-card
 * handling run at most once per fragment instance.
 */
package com.norvitix.android.ui.activity.member.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.UserPrefManager
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.creditcard.CreditCardListModel
import com.norvitix.android.network.models.creditcard.CreditCardModel
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment
import com.norvitix.android.ui.activity.base.SecureSuperFragment
import unnamed.CreditCardActionItem
import unnamed.MultiTypeAdapter
import unnamed.CreditCardListLoader
import unnamed.SelectionCompanion
import unnamed.SnackbarBuilder

class EditCreditCardListFragment : SecureSuperFragment(), SelectionCompanion {

    /**
     * The loader takes mRegionID at the moment this fragment object is constructed, and
     * onDestroyView cancels it.
     */
    private val creditCardLoader = CreditCardListLoader(mRegionID)

    /**
     * Assigned in initView; onLoaded and refresh call into it, so they rely on initView having run
     * first.
     */
    private lateinit var adapter: MultiTypeAdapter
    private lateinit var recyclerView: RecyclerView
    private var creditCardList: CreditCardListModel? = null
    /**
     * Once true, handleCardList returns at once, so reloads never reopen the new-card or bind
     * dialog.
     */
    private var hasHandledCards = false
    /**
     * One-shot flag: it is cleared before its dialog opens, so a later reload does not show the
     * dialog again.
     */
    private var showBindNewCard = false

    /**
     * Each argument is read once, on first access. If there are no arguments or the key is
     * missing, the result is null or false.
     */
    private val listType: String? by lazy { arguments?.getString("listType") }
    private val bindOnly: Boolean by lazy { arguments?.getBoolean("bindOnly") ?: false }
    private val finishOnBind: Boolean by lazy { arguments?.getBoolean("finishOnBind") ?: false }

    override fun getRootViewLayoutId() = R.layout.fragment_edit_payment_method

    override fun initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view)
        adapter = MultiTypeAdapter()
        updateTitle()

        // Read again on every initView, so a recreated view restores the one-shot flag from the
        // arguments.
        showBindNewCard = arguments?.getBoolean(KEY_SHOW_BIND_NEW_CARD) ?: false

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun updateTitle() {
        // Example: listType "HSB_CASH_DOLLAR" with bindOnly true picks the first string, the same
        // type without bindOnly picks the second, and any other or null type picks the default.
        activity?.title = when {
            listType == "HSB_CASH_DOLLAR" && bindOnly -> getString(R.string.mypoints_my_connected_hase_cards)
            listType == "HSB_CASH_DOLLAR" -> getString(R.string.mypoints_my_saved_hase_cards)
            else -> getString(R.string.myor_payment_methods_card)
        }
    }

    override fun loadData() {
        loadCards()
    }

    private fun loadCards() {
        showLoadingView(View.VISIBLE)

        // Rows are appended to the adapter without clearing it, so reloads must go through
        // refresh, which clears first.
        creditCardLoader.loadCreditCards(true, bindOnly, listType, object : CreditCardListLoader.Callback {
            override fun onLoaded(resultCode: Int, model: CreditCardListModel?) {
                // Skips all UI work if the fragment is no longer active when the response arrives.
                if (isActive) {
                    showLoadingView(View.GONE)
                    if (model != null) {
                        model.userCreditCards?.let {
                            creditCardList = model
                            for (card in model.userCreditCards) {
                                adapter.addItem(CreditCardViewItem(card, ::onCardClicked))
                            }
                        }

                        // This row is always added after the cards, even when the model has no
                        // cards. Its click opens add-card type 5.
                        adapter.addItem(CreditCardActionItem(::onCardMenuClick, true, true))

                        if (!bindOnly) {
                            // The second argument is false only when listType is
                            // "HSB_CASH_DOLLAR".
                            adapter.addItem(CreditCardActionItem(::onNewCardClick, listType != "HSB_CASH_DOLLAR", false))

                            if (showBindNewCard) {
                                showBindNewCard = false
                                // With no saved cards, handleCardList() would open the same dialog again.
                                if (model.userCreditCards.isNullOrEmpty()) hasHandledCards = true
                                showNewCardDialog()
                            }
                        }

                        adapter.notifyDataSetChanged()

                        // Automatic handling runs only when a listType was passed. It runs after
                        // the rows are added and the adapter is notified.
                        val type = listType
                        if (type != null) {
                            handleCardList(model)
                        }
                    }
                }
            }

            override fun onError(errorCode: Int) {
                if (isActive) {
                    showLoadingView(View.GONE)

                    // An error code of -1 shows the network-unavailable message. Any other code is
                    // formatted into the generic API error message.
                    if (errorCode == -1) {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_network_unavailable_message), R.drawable.no_network_toast_icon)
                    } else {
                        SnackbarBuilder.showMessage(rootView, getString(R.string.empty_api_error_message, errorCode), R.drawable.no_network_toast_icon)
                    }
                }
            }
        })
    }

    private fun onCardClicked(view: View) {
        // With no listType, or in bind-only mode, a tap opens the edit or delete flow. Otherwise
        // it opens the bind dialog.
        if (listType == null || bindOnly) {
            onCardAction(view)
        } else {
            showCardMenu(view)
        }
    }

    private fun onCardMenuClick(view: View) {
        launchAddCardType5()
    }

    private fun launchAddCardType5() {
        val intent = Intent(activity, EditCreditCardActivity::class.java)
        intent.putExtra("ARG_ADD_CARD_TYPE", 5)
        // Request code 3635 matches no branch in onActivityResult, so its result goes to the
        // superclass.
        startActivityForResult(intent, 3635)
    }

    private fun onNewCardClick(view: View) {
        showNewCardDialog()
    }

    private fun showNewCardDialog() {
        val dialogFragment = EditCreditCardNewCardDialogFragment()
        // The target request code 5559 brings the dialog's choice back to onActivityResult. There,
        // ARG_ADD_CARD_TYPE 0 or 1 picks the matching add-card launcher.
        dialogFragment.setTargetFragment(this, 5559)
        dialogFragment.arguments = Bundle().apply {
            putInt("regionId", mRegionID)
            putInt("countryId", mCountryId)
        }
        dialogFragment.show(parentFragmentManager, "EditCreditCardNewCardDialogFragment")
    }

    private fun onCardAction(view: View) {
        val intent = Intent(activity, EditCreditCardActivity::class.java)

        var gateWay: Int? = null
        var cardId: String? = null
        var isUnionPayCard = false
        // The card's metadata and IDs travel as view tags. Without metadata, gateWay stays null
        // and the edit path is taken.
        if (view.tag is CreditCardModel.CreditCardMetaData) {
            val metaData = view.tag as CreditCardModel.CreditCardMetaData
            intent.putExtra("cardNumber", metaData.ccn)
            intent.putExtra("cardName", metaData.cardDisplayName)
            intent.putExtra("cardExpire", metaData.expiry)
            intent.putExtra("cardType", metaData.cardType)
            gateWay = metaData.gateway
            isUnionPayCard = metaData.cardType == PaymentCardType.UnionPay.id.toString()
        }
        if (view.getTag(R.id.tag1) is Int) {
            cardId = view.getTag(R.id.tag1).toString()
        }

        // A card whose gateway equals PaymentGateway.UnionPay gets only a delete confirmation.
        // Every other card, including one with no metadata, opens the edit activity.
        if (gateWay == null || gateWay != PaymentGateway.UnionPay.value()) {
            intent.putExtra(EditCreditCardActivity.Action::class.java.simpleName, EditCreditCardActivity.Action.Edit.ordinal)
            if (view.getTag(R.id.tag1) is Int) {
                intent.putExtra("cardId", view.getTag(R.id.tag1).toString())
            }
            if (view.getTag(R.id.tag2) is Int) {
                intent.putExtra("cardStatus", view.getTag(R.id.tag2) as Int)
            }

            // The UnionPay card type takes precedence. Example: a UnionPay-type card in bind-only
            // mode still gets DISPLAY_MODE 2, not 3.
            if (isUnionPayCard) {
                intent.putExtra("DISPLAY_MODE", 2)
            } else if (bindOnly) {
                intent.putExtra("DISPLAY_MODE", 3)
            } else {
                intent.putExtra("DISPLAY_MODE", 1)
            }

            startActivityForResult(intent, 3634)
        } else {
            val dialog = CommonConfirmDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("title", getString(R.string.credit_card_delete_title))
                putString("positiveBtnString", getString(R.string.credit_card_delete_button))
                putString("negativeBtnString", getString(R.string.cancel))
            }
            // When the tag held no Int, cardId is null and confirmDelete does nothing.
            dialog.setPositiveClickListener { clickedView -> confirmDelete(cardId, this, clickedView) }
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost of that addition possibly not being restored.
            activity?.supportFragmentManager?.beginTransaction()?.add(dialog, CommonConfirmDialogFragment::class.java.name)?.commitAllowingStateLoss()
        }
    }

    /**
     * Both callbacks check fragment.isActive before touching the UI. On success the whole list
     * reloads through refresh.
     */
    private fun confirmDelete(id: String?, fragment: EditCreditCardListFragment, view: View) {
        id?.let {
            UserPrefManager.getInstance().deleteCreditCard(fragment.mRegionID, it, object : IResponseHandler<Boolean> {
                override fun onFailure(code: Int, subCode: Int, exception: Exception?, extra: Boolean?) {
                    if (fragment.isActive) {
                        SnackbarBuilder.showMessage(fragment.rootView, fragment.getString(R.string.credit_card_delete_card_fail), R.drawable.common_toast_error)
                    }
                }

                override fun onSuccess(code: Int, subCode: Int, body: ByteArray?, extra: Boolean?) {
                    if (fragment.isActive) {
                        fragment.refresh()
                    }
                }
            }, fragment.javaClass.name)
        }
    }

    private fun showCardMenu(view: View) {
        if (view.tag is CreditCardModel.CreditCardMetaData) {
            val type = listType
            if (type != null) {
                val id = view.getTag(R.id.tag1)
                // The callback finishes the host activity with RESULT_OK only when the reported
                // code is 200.
                showCardBindDialog(this, (id as? Int).toString(), type, mRegionID, { activity: Activity?, code: Int? ->
                    if (code == 200) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }, rootView)
            }
        }
    }

    private fun handleCardList(creditCardList: CreditCardListModel?) {
        // Because the flag is never reset, refresh after a delete or an edit does not trigger this
        // handling again.
        if (hasHandledCards) {
            // handle only once
            return
        }
        val userCreditCards = creditCardList?.userCreditCards
        // A null list or null card collection counts as zero cards and, outside bind-only mode,
        // opens the new-card dialog.
        val count = userCreditCards?.size ?: 0
        // Example: zero cards opens the new-card dialog, exactly one card opens its bind dialog,
        // and two or more cards, or bind-only mode, do nothing.
        if (count == 0 && !bindOnly) {
            showNewCardDialog()

        } else if (count == 1 && !bindOnly) {
            val type = listType
            if (type != null) {
                userCreditCards?.getOrNull(0)?.let { item ->
                    // Only one card: open it directly
                    showCardBindDialog(this, item.userCreditCardId.toString(), type, mRegionID, { activity: Activity?, code: Int? ->
                        if (code == 200) {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }, rootView)
                }
            }

        }
        // Set even when no branch acted, for example with several cards, so later loads skip this
        // method.
        hasHandledCards = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            3634 -> {
                // Both the edit launch and the add-card launches use 3634. The activity finishes
                // only when the bind-success extra is true and finishOnBind is set. Any other
                // result, including a cancel, reloads the list.
                if (data?.getBooleanExtra(KEY_BIND_SUCCESS, false) == true && finishOnBind) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else {
                    refresh()
                }
            }
            5559 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra yields -1, which matches no branch, so nothing is launched.
                    when (data?.getIntExtra("ARG_ADD_CARD_TYPE", -1)) {
                        0 -> {
                            launchAddCardType0()
                        }
                        1 -> {
                            launchAddCardType1()
                        }
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun launchAddCardType1() {
        val intent = Intent(activity, EditCreditCardActivity::class.java)
        intent.putExtra(EditCreditCardActivity.Action::class.java.simpleName, EditCreditCardActivity.Action.AddFromSetting.ordinal)
        intent.putExtra("membershipType", listType)
        intent.putExtra("ARG_ADD_CARD_TYPE", 1)
        startActivityForResult(intent, 3634)
    }

    private fun launchAddCardType0() {
        val intent = Intent(activity, EditCreditCardActivity::class.java)
        intent.putExtra(EditCreditCardActivity.Action::class.java.simpleName, EditCreditCardActivity.Action.AddFromSetting.ordinal)
        intent.putExtra("membershipType", listType)
        intent.putExtra("ARG_ADD_CARD_TYPE", 0)
        startActivityForResult(intent, 3634)
    }

    override fun onDestroyView() {
        // Cancels any pending load before the view is torn down.
        creditCardLoader.cancel()
        super.onDestroyView()
    }

    private fun refresh() {
        // Clearing must come before loading because onLoaded appends to whatever the adapter
        // already holds.
        adapter.clearItems()
        showLoadingView(View.VISIBLE)
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): Fragment {
            val fragment = EditCreditCardListFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The finishOnBind and bindOnly keys below match the literal keys read by the lazy
         * properties.
         */
        const val KEY_SHOW_BIND_NEW_CARD = "isShowBindNewCard"
        const val KEY_BIND_SUCCESS = "isBindSuccess"
        const val KEY_FINISH_ON_BIND = "finishOnBind"

        /**
         * listing out all cards, but will not allow user add new card
         */
        const val KEY_BIND_ONLY = "bindOnly"
    }
}
