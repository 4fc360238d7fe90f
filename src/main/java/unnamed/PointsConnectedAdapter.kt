package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

class PointsConnectedAdapter constructor(
    private val info: PointCardInfo,
    private val partner: PointPartner
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        bindHolder(holder as PointsViewHolder?)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createHolder(view)

    fun getPartner() = partner

    override fun getLayoutId() = com.norvitix.android.R.layout.layout_my_point_connected

    /**
     * Falls back to the base type id when the info has no partner type id.
     */
    override fun getTypeId(): Int = info.getPartnerTypeId() ?: super.getTypeId()

    /**
     * The user's own partner point type wins; the partner model's type is used only when that is
     * null.
     */
    fun getMembershipPointType(): String? =
        info.getUserPointPartner()?.membershipPointType ?: partner.getPartnerModel()?.getMembershipPointType()

    /**
     * The AIA partner goes to the primary listener and all others to the secondary one. Both get a
     * null view.
     */
    fun performClick() {
        val typeId = info.getPartnerTypeId()
        if (typeId != null && typeId == ThirdPartyPartnerEnum.aia.id) {
            info.getPrimaryClickListener()?.onClick(null)
        } else {
            info.getSecondaryClickListener()?.onClick(null)
        }
    }

    /**
     * Does nothing until a holder has been created. The bound item view is passed to the listener.
     */
    fun performItemClick() {
        viewHolder?.let { viewHolder ->
            info.getPrimaryClickListener()?.onClick((viewHolder as PointsViewHolder).itemView)
        }
    }

    protected fun createHolder(view: View): PointsViewHolder =
        PointsViewHolder(DataBindingUtil.bind<LayoutMyPointConnectedBinding>(view))

    protected fun bindHolder(hierarchy: PointsViewHolder?) {
        hierarchy?.bindInfo(info)
    }

    companion object {
        const val FLAGS = 8
    }

    inner class PointsViewHolder constructor(binding: LayoutMyPointConnectedBinding?) :
        NorviTixRecyclerViewHolder(binding?.root) {

        private val binding = binding

        fun bindInfo(info: PointCardInfo) {
            binding?.root?.setTag(info)
            binding?.setInfo(info)
            binding?.setStatusText(resolveText(info))
            // The button shows only for the AIA partner (taken from the partner, not the info)
            // with status 0 and connected exactly true.
            binding?.setShowButton(
                getPartner().getPartnerTypeId() == ThirdPartyPartnerEnum.aia.id &&
                        info.getStatus() == 0 &&
                        info.getConnected() == true
            )

            // Obtains the application instance used to look up the button texts
            val locale = NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            // Either way a button text is set; it stays hidden unless showButton is true.
            binding?.setButtonText(
                if (getPartner().getPartnerTypeId() == ThirdPartyPartnerEnum.aia.id) {
                    locale.getString(com.daltelor.R.string.aia_points_page_link_button)
                } else {
                    locale.getString(com.daltelor.R.string.mypoint_card_aml_verifynow)
                }
            )
        }

        /**
         * Returns null unless connected is true and expired is exactly false, so a null expired
         * also gives null. A display text that is not a String gives null as well.
         */
        private fun resolveText(info: PointCardInfo): String? {
            if (info.getConnected() == true && info.getExpired() == false) {
                if (getPartner().getPartnerTypeId() == ThirdPartyPartnerEnum.aia.id) {
                    // For AIA the text shows only once status is non-zero, the opposite of the
                    // button condition.
                    if (info.getStatus() != 0) {
                        val displayName = info.getDisplayText()
                        if (displayName is String) {
                            return displayName
                        }
                    }
                } else {
                    val displayName = info.getDisplayText()
                    if (displayName is String) {
                        return displayName
                    }
                }
            }
            return null
        }
    }
}
