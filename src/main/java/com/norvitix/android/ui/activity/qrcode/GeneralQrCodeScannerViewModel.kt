/*
 * Holds the UI state of a QR code scanner screen as LiveData for the layout to bind. The region id
 * feeds a country lookup whose partner point icons give the HangSeng and AsiaMiles icon size and
 * url values. Login state combined with the scanner ready state picks the description text, guide
 * and panel visibility and the background colour. On init the avatar url is loaded, and on Android
 * 6.0 and older the overlay stays visible for a short delay after the preview state arrives.
 */
package com.norvitix.android.ui.activity.qrcode

import android.app.Application
import android.os.Build
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map

import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum
import com.belritec.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.combine

class GeneralQrCodeScannerViewModel(application: Application) : AndroidViewModel(application) {
    val scannedCode = MutableLiveData<String>()
    val scannerReadyState = MutableLiveData<Int>()
    val userLabel = MutableLiveData<String>()
    val avatarUrl = MutableLiveData<String?>()
    val memberCode = MutableLiveData<String?>()
    val hintVisibility = MutableLiveData(View.VISIBLE)
    /** The layout's name for the overlay shown until the camera preview is ready. */
    val progressVisibility: MutableLiveData<Int>
        get() = hintVisibility

    val regionId = MutableLiveData<Int>()
    /**
     * Rerun on each regionId change; the lookup may give null, so every partner mapping below uses
     * safe calls.
     */
    private val country = regionId.map { currentRegionId ->
        RegionManager.getInstance(getApplication<Application>().applicationContext).getCountry(currentRegionId)
    }

    val hangSengPartner: LiveData<CountryModel.UserPointPartnerModel?> =
        country.map { countryModel -> countryModel?.userPointPartnerIcon?.firstOrNull { it.pointType == ThirdPartyPartnerEnum.HANGSENG.id } }
    /**
     * A partner with height 0 or below falls back to 18 (height 0 gives 18, height 24 stays 24);
     * no matching partner gives null.
     */
    val hangSengHeight = hangSengPartner.map { if (it != null) if (it.height > 0) it.height else 18 else null }
    val hangSengWidth = hangSengPartner.map { if (it != null) if (it.width > 0) it.width else 18 else null }
    private val asiaMilesPartner =
        country.map { countryModel -> countryModel?.userPointPartnerIcon?.firstOrNull { it.pointType == ThirdPartyPartnerEnum.AsiaMiles.id } }
    val asiaMilesUrl = asiaMilesPartner.map { it?.url }
    val asiaMilesWidth = asiaMilesPartner.map { if (it != null) if (it.width > 0) it.width else 18 else null }
    val asiaMilesHeight = asiaMilesPartner.map { if (it != null) if (it.height > 0) it.height else 18 else null }

    /**
     * memberCode has no value at construction, so this starts false; later login changes must be
     * set here directly.
     */
    val isLoggedIn = MutableLiveData(memberCode.value != null)

    /**
     * Login wins: logged in gives the payment text, else the preview state gives the empty string,
     * else the my-QR text.
     */
    val descriptionRes =
        combine(isLoggedIn, scannerReadyState) { isLoggedIn, scannerReadyType ->
            when {
                isLoggedIn == true -> R.string.index_qr_scanner_desc_payment
                scannerReadyType == SCANNER_TYPE_PREVIEW -> R.string.empty_string
                else -> R.string.myor_myqr
            }
        }
    /**
     * Only an explicit false shows this guide, while the guest guide below also shows when
     * isLoggedIn is null.
     */
    val guideVisibility = combine(isLoggedIn, scannerReadyState) { isLoggedIn, scannerReadyType ->
        if (isLoggedIn == false && scannerReadyType == SCANNER_TYPE_PREVIEW) View.VISIBLE else View.GONE
    }

    val guestGuideVisibility = combine(isLoggedIn, scannerReadyState) { isLoggedIn, scannerReadyType ->
        if (isLoggedIn != true && scannerReadyType == SCANNER_TYPE_PREVIEW) View.VISIBLE else View.GONE
    }
    val loggedInVisibility = isLoggedIn.map { if (it) View.VISIBLE else View.GONE }
    /**
     * The scanner state is read but unused; only login decides this panel.
     */
    val loggedInPanelVisibility = combine(isLoggedIn, scannerReadyState) { isLoggedIn, scannerReadyType ->
        if (isLoggedIn == true) View.VISIBLE else View.GONE
    }

    /**
     * Example: logged out with the state not equal to SCANNER_TYPE_PREVIEW gives bgy; being logged
     * in or in the preview state gives w.
     */
    val backgroundColorRes = combine(isLoggedIn, scannerReadyState) { isLoggedIn, scannerReadyType ->
        if (isLoggedIn != true && scannerReadyType != SCANNER_TYPE_PREVIEW) R.color.bgy else R.color.w
    }
    val clickListener = MutableLiveData<View.OnClickListener>()

    /**
     * The page shown: the scanner (PAGE_QR_CODE) or the user's own QR code (PAGE_MY_QR_CODE).
     */
    val pageState = MutableLiveData<Int>()
    val linkedOrderId = MutableLiveData<String?>()
    val buttonText = MutableLiveData<String>()
    val allowScanOnly = MutableLiveData(false)
    val username = MutableLiveData<String?>()

    init {
        avatarUrl.value = ProfileStore.getAvatarUrl()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Log.d("<= Android 6.0. Delay camera preview to avoid snowflake screen.")
            // The observer removes itself on the first preview value, so the delayed hide runs
            // once per view model.
            scannerReadyState.observeForever(object : Observer<Int> {
                override fun onChanged(value: Int) {
                    if (value == SCANNER_TYPE_PREVIEW) {
                        scannerReadyState.removeObserver(this)
                        // postValue is needed because this runs on an IO thread; the overlay is
                        // visible for 1200 ms, then gone.
                        CoroutineScope(Dispatchers.IO).launch {
                            hintVisibility.postValue(View.VISIBLE)
                            delay(1200)
                            hintVisibility.postValue(View.GONE)
                        }
                    }
                }
            })
        } else {
            // Newer versions hide the overlay at once, without waiting for the preview state.
            hintVisibility.postValue(View.GONE)
        }

    }

    companion object {
        /**
         * Value of scannerReadyState that every visibility and text rule here tests against.
         */
        private const val SCANNER_TYPE_PREVIEW = 1
    }
}
