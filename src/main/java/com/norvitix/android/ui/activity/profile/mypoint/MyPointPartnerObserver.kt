/*
 * Acts once on the end of loading for a pending membership point type. When isLoading turns false,
 * OR_POINT and RICE_DOLLAR open own points through ownPointClickListener. Any other type looks for
 * each PointPartnerItem with that type: it clicks the item when it has a view holder, and
 * otherwise starts PartnerHistoryActivity directly with the item's model. It then clears
 * pendingMembershipType and unregisters itself, so true values are ignored and the work runs only
 * once.
 */
package com.norvitix.android.ui.activity.profile.mypoint

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.norvitix.android.ui.activity.profile.mypoint.partner.PartnerHistoryActivity
import com.norvitix.android.ui.enums.MembershipPointTypeEnum
import unnamed.PointPartnerItem

class MyPointPartnerObserver(private val membershipType: String?, private val fragment: MyPointFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as Boolean
        if (!result) {
            if (membershipType == MembershipPointTypeEnum.OR_POINT.toString()
                || membershipType == MembershipPointTypeEnum.RICE_DOLLAR.toString()) {
                fragment.viewModel.ownPointClickListener.onClick(null)
            } else {
                fragment.viewModel.pointList.value?.allItems?.forEach {
                    if (it is PointPartnerItem) {
                        if (it.membershipPointType == membershipType ) {
                            if ((it.viewHolder == null)) {
                                val partnerHistoryIntent = Intent(fragment.context, PartnerHistoryActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("memberShipType", membershipType)
                                bundle.putParcelable("partnerModel", it.partnerModel as Parcelable?)
                                partnerHistoryIntent.putExtras(bundle)
                                fragment.startActivity(partnerHistoryIntent)
                            } else {
                                it.clickPartner()
                            }
                        }
                    }
                }
            }
            fragment.viewModel.pendingMembershipType.value = null
            fragment.viewModel.isLoading.removeObserver(this)
        }
    }


}
