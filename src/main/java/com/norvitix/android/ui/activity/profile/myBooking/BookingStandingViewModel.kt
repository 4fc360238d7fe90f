/*
 * Backs a booking-standing screen by loading the standing for one country and exposing it as
 * LiveData. loadStanding fetches the data off the main thread and posts it into bookingStanding,
 * and every displayed value (star level, description text, photo, rewards adapter, formatted
 * counts) is derived from that by map. A click listener picks a country-specific page by the
 * view's tag and opens it in WebViewActivity.
 */
package com.norvitix.android.ui.activity.profile.myBooking

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.BookingStanding
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.services.BookingService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.webview.WebViewActivity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CountFormatter
import unnamed.BookingStandingAdapter

class BookingStandingViewModel(private val app: Application) : AndroidViewModel(app) {

    // Falls back to the current region's country when none was set; the fallback is not cached.
    var countryModel: CountryModel? = null
        get() = field ?: RegionManager.getInstance(app)
            .getCountryModel((app as NorviTixApplication).getSettingManager().getRegionId())

    val bookingStanding = MutableLiveData<BookingStanding?>()
    /**
     * A null standing or a missing star value gives level 0, so the description still has a number
     * to format.
     */
    val userStar = bookingStanding.map { it?.userStar ?: 0 }
    val levelDescription = userStar.map { app.getString(R.string.my_booking_standing_level_desc, it) }
    /**
     * Prefers the icon-sized URL and falls back to the plain photo URL.
     */
    val photoUrl = bookingStanding.map { it?.photo?.urls?.icon ?: it?.photo?.url }

    /**
     * A new adapter is built on each change; null rewards are dropped, and a null standing gives
     * an empty list.
     */
    val starRewards = bookingStanding.map { BookingStandingAdapter(it?.starRewards?.filterNotNull() ?: arrayListOf()) }
    val attendCount = bookingStanding.map { CountFormatter.formatCount(it?.attendCount ?: 0, false) }
    val noShowCount = bookingStanding.map { CountFormatter.formatCount(it?.noShowCount ?: 0, false) }
    val cancelCount = bookingStanding.map { CountFormatter.formatCount(it?.cancelCount ?: 0, false) }

    fun loadStanding(context: Context) {
        // Clears the old standing first so the derived views show their defaults while the request
        // runs.
        bookingStanding.postValue(null)
        val countryId = countryModel?.countryId
        CoroutineScope(Dispatchers.Main).launch {
            // Any exception while creating the service or making the call turns into a null
            // response.
            val response = withContext(Dispatchers.IO + CoroutineName(this.javaClass.name)) {
                try {
                    val apiService = RetrofitModule().createApiService(context, BookingService::class.java)
                    apiService?.getBookingStanding(countryId)
                } catch (e: Exception) {
                    null
                }
            }
            // A null response leaves the cleared value in place, and an unsuccessful HTTP response
            // posts null.
            response?.let {
                if (it.isSuccessful) bookingStanding.postValue(it.body()) else bookingStanding.postValue(null)
            }
        }
    }

    val clickListener = View.OnClickListener { onViewClicked(it) }

    private fun onViewClicked(v: View) {
        val c = v.context
        fun openUrl(url: String?) {
            url?.run {
                if (this.isNotEmpty()) {
                    c.startActivity(Intent(c, WebViewActivity::class.java).apply {
                        putExtra("type", WebViewActivity.WebViewType.COMMON)
                        putExtra("url", url)
                    })
                }
            }
        }

        // Tags must match the strings set on the views. Each URL comes from a per-language map
        // keyed by a localized string, and a missing or empty URL opens nothing.
        when (v.tag) {
            "upgradeButton" -> openUrl(countryModel?.bookingStandingUpgradeUrl?.get(c.getString(R.string.name_lang_dict_key)))
            "viewAllButton" -> openUrl(countryModel?.bookingStandingViewAllUrl?.get(c.getString(R.string.name_lang_dict_key)))
        }
    }
}
