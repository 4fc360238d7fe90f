/*
 * A screen model that loads one user's profile over Retrofit and exposes it, along with values
 * derived from it, as LiveData for data binding. It also follows or unfollows that user and
 * updates the follow button and fan count. loadUserProfile fetches on the IO dispatcher and
 * publishes the result, or an error code, on Main; the mapped LiveData then recompute from
 * userProfile. toggleFollow needs a loaded profile: it reads isFollowed, sends the opposite
 * request through FollowManager, and on success flips the flag and adjusts fanCount in place. Work
 * runs in coroutines that share one SupervisorJob, and onCleared cancels them.
 */
package com.norvitix.android.ui.activity.profile

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.FollowManager
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.UserProfileModel
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response
import unnamed.CountFormatter
import unnamed.CommonUtils
import unnamed.AnalyticsTracker
import unnamed.StringUtils
import java.util.Locale

/**
 * savedStateHandle is read for "sso_user_id" and "countryId" when the model is created.
 */
class UserVideoListViewModel(
            application: Application,
            private val savedStateHandle: SavedStateHandle
    ) : AndroidViewModel(application) {

    companion object {
        /**
         * Measured in dp; it is converted to pixels for sizeLarge.
         */
        const val LARGE_SIZE = 8
    }

    /**
     * Every launch in this class builds a new CoroutineScope over this context, so all coroutines
     * share one SupervisorJob. A failure in one child does not cancel the others, and onCleared
     * can cancel them all together.
     */
    private val viewModelContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName(this.javaClass.name)

    /**
     * These are pixel sizes converted from 3dp and LARGE_SIZE dp for the current display density.
     */
    val sizeSmall = MutableLiveData(CommonUtils.dpToPx(application, 3))
    val sizeLarge = MutableLiveData(CommonUtils.dpToPx(application, LARGE_SIZE))
    // The user name's bottom margin (px): the small one for a vlogger (the badge row follows), the large one otherwise. CHECK
    val coverAlpha: LiveData<Float> = sizeSmall.map { it.toFloat() }
    /**
     * coverAlpha and this value are Float copies of sizeSmall and sizeLarge; they change whenever
     * those sizes change.
     */
    val fallbackAlpha: LiveData<Float> = sizeLarge.map { it.toFloat() }
    /**
     * This can start as null. loadUserProfile then falls back to ProfileStore's id, while the
     * follow requests send an empty string instead.
     */
    val ssoUserId = MutableLiveData<String>(savedStateHandle["sso_user_id"])
    /**
     * The saved-state value wins. Without it, the country id comes from the application's region
     * settings. The value is read once at construction.
     */
    val countryId = savedStateHandle.get<Int>("countryId")
            ?: (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                    System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionSettings().getCountryId()
    /**
     * This holds the status code of the last failed follow or unfollow request. Successful
     * requests leave it unchanged.
     */
    val lastResponseCode = MutableLiveData<Int>()
    val userProfile = MutableLiveData<UserProfileModel>()
    /**
     * This recomputes from the username each time userProfile gets a new value.
     */
    val myVideoHeader = userProfile.map {
        StringUtils.getFormattedString(this@UserVideoListViewModel, R.string.myvideo_deeplink_header, it.username)
    }
    val isLoading = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData(false)
    val isDone = MutableLiveData<Boolean>()

    /**
     * A null value means no error. -1 means no response at all, because no service was created or
     * the call threw. Any other value is the HTTP status of a failed request.
     */
    val errorCode = MutableLiveData<Int?>()
    // Whether the shown profile is the signed-in user's own; the info fragment sets it.
    val isOwnProfile = MutableLiveData<Boolean>()
    /**
     * These three are written only by a successful toggleFollow. Until then they hold no value.
     */
    val followButtonText = MutableLiveData<String>()
    val followButtonIcon = MutableLiveData<Drawable?>()
    val followButtonBackground = MutableLiveData<Drawable?>()
    val photoUrl = userProfile.map {
        it?.photo?.url?.let { url ->
            if (url.startsWith("http")) url else "http://$url"
        }
    }
    val coverUrl = userProfile.map {
        it?.coverPhoto?.url
    }
    /**
     * This is set only by toggleFollow, unlike idolCountText, which follows userProfile.
     */
    val fanCountText = MutableLiveData<String>()
    /**
     * If the formatter returns an empty string, "0" is shown instead.
     */
    val idolCountText = userProfile.map {
        CountFormatter.format(it.idolCount).ifEmpty { "0" }
    }
    val specialistIconUrl = userProfile.map {
        it?.specialist?.specialistIconObj?.url
    }
    /**
     * The profile's country code is lowercased with the default locale before RegionManager looks
     * up the display name.
     */
    val regionName = userProfile.map {
        it?.registerCountry?.let { countryCode ->
            RegionManager.getInstance(application.applicationContext)
                    .getCountryName(countryCode.lowercase(Locale.getDefault()))
        }
    }

    var clickListener: View.OnClickListener? = null

    /**
     * This must be called on the main thread, because it sets LiveData values directly before
     * launching. Clearing errorCode first keeps a stale error from showing during a retry.
     */
    fun loadUserProfile() {
        isLoading.value = true
        errorCode.value = null
        CoroutineScope(viewModelContext).launch {
            // Any exception from building the service or from the call becomes a null response.
            // This includes the !! failing when neither ssoUserId nor ProfileStore has an id.
            val response: Response<UserProfileModel>? = try {
                val service = RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        UserPrefService::class.java,
                        countryId
                )
                if (service == null) {
                    null
                } else {
                    service.getUserInfo((ssoUserId.value ?: ProfileStore.getSsoUserId())!!)
                }
            } catch (e: Exception) {
                null
            }
            // Results are posted on Main so that observers and setValue run on the UI thread.
            withContext(Dispatchers.Main) {
                if (response != null) {
                    if (response.isSuccessful) {
                        // A successful response replaces userProfile with its body, and every
                        // mapped LiveData updates from it.
                        userProfile.value = response.body()
                    } else {
                        errorCode.value = response.code()
                    }
                } else {
                    // A null response means nothing came back, so the code is -1 rather than an
                    // HTTP status.
                    errorCode.value = -1
                }
                isLoading.value = false
            }
        }
    }

    /**
     * Does nothing if no profile has been loaded yet.
     */
    fun toggleFollow() {
        val profile = userProfile.value
        if (profile != null) {
            // Adding Main replaces the IO dispatcher but keeps the shared SupervisorJob, so
            // isLoading can be set here and onCleared still cancels this coroutine.
            CoroutineScope(viewModelContext + Dispatchers.Main).launch {
                isLoading.value = true
                // The coroutine stays suspended until one of the handler's callbacks resumes it.
                // Each callback resumes exactly once, after clearing isLoading.
                withContext(viewModelContext) {
                    // Suspends until the follow/unfollow request reports back
                    suspendCoroutine<Unit> { continuation ->
                        val followed = profile.isFollowed
                        val handler = object : IResponseHandler<FollowModel> {
                            override fun onSuccess(statusCode: Int, requestCode: Int, bytes: ByteArray?, model: FollowModel?) {
                                // The user was followed, so this success means an unfollow. For
                                // example, fanCount 5 shows "4" and stores 4, while fanCount 0
                                // stays at 0 instead of going negative.
                                if (followed) {
                                    userProfile.value?.isFollowed = false
                                    followButtonText.value = StringUtils.getString(this@UserVideoListViewModel, R.string.button_follow)
                                    followButtonIcon.value = getApplication<Application>()?.resources?.getDrawable(R.drawable.i_myor_btn_follow_wt)
                                    followButtonBackground.value = getApplication<Application>().resources.getDrawable(R.drawable.bg_enlarge_follow_btn)
                                    if ((userProfile.value?.fanCount ?: 0) > 0) {
                                        fanCountText.value = CountFormatter.format((userProfile.value?.fanCount ?: 0) - 1).ifEmpty { "0" }
                                        userProfile.value?.fanCount = (userProfile.value?.fanCount ?: 1) - 1
                                    } else {
                                        fanCountText.value = "0"
                                        userProfile.value?.fanCount = 0
                                    }
                                } else {
                                    // The user was not followed, so this success means a follow.
                                    // For example, fanCount 5 shows "6" and stores 6; a missing
                                    // count is treated as 0.
                                    userProfile.value?.isFollowed = true
                                    followButtonText.value = StringUtils.getString(this@UserVideoListViewModel, R.string.button_following)
                                    followButtonIcon.value = getApplication<Application>()?.resources?.getDrawable(R.drawable.i_myor_btn_following_wt)
                                    followButtonBackground.value = getApplication<Application>().resources.getDrawable(R.drawable.bg_enlarge_following_btn)
                                    fanCountText.value = CountFormatter.format((userProfile.value?.fanCount ?: 0) + 1).ifEmpty { "0" }
                                    userProfile.value?.fanCount = (userProfile.value?.fanCount ?: 0) + 1
                                }
                                isLoading.value = false
                                continuation.resume(Unit)
                            }

                            // On failure, the follow state, button and fan count stay as they
                            // were. Only the status is recorded.
                            override fun onFailure(statusCode: Int, requestCode: Int, exception: Exception?, model: FollowModel?) {
                                lastResponseCode.value = statusCode
                                isLoading.value = false
                                continuation.resume(Unit)
                            }
                        }
                        // The request is chosen from the state read before it was sent, which is
                        // the opposite of the current state.
                        if (!followed) {
                            FollowManager.getInstance().follow(countryId, ssoUserId.value ?: "", handler, null)
                        } else {
                            FollowManager.getInstance().unFollow(countryId, ssoUserId.value ?: "", handler, null)
                        }
                        // This is logged right after the request is sent, before its result is
                        // known. The label has the form "CityID:<city id>;Sr:Follower" for an
                        // unfollow and "Sr:Following" for a follow.
                        val relation = if (followed) "Follower" else "Following"
                        AnalyticsTracker.getInstance().trackEvent(
                                getApplication<Application>().applicationContext,
                                GAActionGroupEnum.UserRelated.gaTagName,
                                (if (!followed) GAActionNameEnum.USERFOLLOW else GAActionNameEnum.USERUNFOLLOW).gaTagName!!,
                                "CityID:" + (NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999, 2146535001,
                                        System.currentTimeMillis().toInt()) as NorviTixApplication).getRegionSettings().getCityId() +
                                        ";Sr:" + relation
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the children of the shared job are cancelled; the job itself stays active.
        viewModelContext.cancelChildren()
    }
}
