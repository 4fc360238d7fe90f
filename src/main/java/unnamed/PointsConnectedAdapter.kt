/*
 * A recycler list item built from a partner view model and a partner model. It creates a
 * data-bound PointsViewHolder for layout_my_point_connected and, on bind, hands the view model to
 * it. The holder fills in info, status text, button visibility and button text, with the texts
 * chosen by whether the partner type is aia. Click helpers forward to the view model's primary or
 * secondary listener.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

class PointPartnerItem constructor(
    private val info: PartnerDetailViewModel,
    private val partner: PartnerDetailModel
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast throws ClassCastException for a holder of another type; a null holder binds
        // nothing.
        bindHolder(holder as PointsViewHolder?)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createHolder(view)

    val partnerModel get() = partner

    override fun getLayoutId() = com.norvitix.android.R.layout.layout_my_point_connected

    /**
     * Falls back to the base type id when the view model has no partner type.
     */
    override fun getTypeId(): Int = info.partnerTypeId ?: super.getTypeId()

    val membershipPointType: String?
        get() = info.partnerMetaData?.membershipPointType ?: partner.partnerModel?.membershipPointType

    fun openPartner() {
        val typeId = info.partnerTypeId
        // Aia partners go to the primary listener; all others, including a null type, go to the
        // secondary. Both listeners receive a null view.
        if (typeId != null && typeId == ThirdPartyPartnerEnum.aia.id) {
            info.primaryClickListener?.onClick(null)
        } else {
            info.secondaryClickListener?.onClick(null)
        }
    }

    fun clickPartner() {
        // Does nothing until a view holder is attached; the cast assumes it is a PointsViewHolder.
        viewHolder?.let { viewHolder ->
            info.primaryClickListener?.onClick((viewHolder as PointsViewHolder).itemView)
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

        fun bindInfo(info: PartnerDetailViewModel) {
            binding?.root?.setTag(info)
            binding?.setInfo(info)
            binding?.setStatusText(resolveText(info))
            // Uses the partner model's type, not the view model's; the button shows only for aia
            // partners that are bound but unverified.
            binding?.setShowButton(
                partnerModel.partnerTypeId == ThirdPartyPartnerEnum.aia.id &&
                        info.isUnverified &&
                        info.isBinded == true
            )

            // Obtains the application instance used to look up the button texts
            val locale = NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            binding?.setButtonText(
                if (partnerModel.partnerTypeId == ThirdPartyPartnerEnum.aia.id) {
                    locale.getString(com.daltelor.R.string.aia_points_page_link_button)
                } else {
                    locale.getString(com.daltelor.R.string.mypoint_card_aml_verifynow)
                }
            )
        }

        private fun resolveText(info: PartnerDetailViewModel): String? {
            if (info.isBinded == true) {
                // Aia partners show the description only once verified, while others show it
                // whenever bound; an unbound partner, or a description that is not a String, gives
                // a null status.
                if (partnerModel.partnerTypeId == ThirdPartyPartnerEnum.aia.id) {
                    if (!info.isUnverified) {
                        val displayName = info.description
                        if (displayName is String) {
                            return displayName
                        }
                    }
                } else {
                    val displayName = info.description
                    if (displayName is String) {
                        return displayName
                    }
                }
            }
            return null
        }
    }
}
