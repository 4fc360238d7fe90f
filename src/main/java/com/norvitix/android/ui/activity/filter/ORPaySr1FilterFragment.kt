/*
 * Specializes the normal SR1 filter screen for OrPay by overriding only its analytics screen name,
 * action group, action name and filter key. All other filter behaviour comes from
 * NormalSr1FilterFragment.
 */
package com.norvitix.android.ui.activity.filter

import com.norvitix.android.ui.activity.filter.fragment.NormalSr1FilterFragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.GAScreenNameEnum

class ORPaySr1FilterFragment : NormalSr1FilterFragment() {
    override fun getScreenName(): String {
        return GAScreenNameEnum.ORPay.gaTagName
    }

    override fun getGaActionGroup(): GAActionGroupEnum {
        return GAActionGroupEnum.OrPay
    }

    override fun getGaActionName(): GAActionNameEnum {
        return GAActionNameEnum.ORPAYFILTER
    }

    override fun getFilterKey(): String {
        return "OrPay_filter"
    }
}
