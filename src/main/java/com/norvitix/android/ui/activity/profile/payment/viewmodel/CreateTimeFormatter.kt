/*
 * Formats a payment response's creation time as "yyyy-MM-dd HH:mm" text in the application's
 * locale. The application and its locale are resolved on every call before the time is checked, so
 * this work happens even when the result is null.
 */
package com.norvitix.android.ui.activity.profile.payment.viewmodel

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.ORPaymentResponse
import java.text.SimpleDateFormat

internal object CreateTimeFormatter : Function1<ORPaymentResponse?, String?> {
    @JvmStatic
    fun formatCreateTime(response: ORPaymentResponse?): String? {
        val application = NorviTixApplication.resolveInstance(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt())
            as NorviTixApplication
        val locale = application.getAppLocale()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", locale)
        val createTime = response?.createTime
        return when {
            // A missing creation time gives null instead of formatted text.
            createTime == null -> null
            else -> simpleDateFormat.format(createTime)
        }
    }

    override fun invoke(p1: ORPaymentResponse?): String? {
        return formatCreateTime(p1)
    }
}
