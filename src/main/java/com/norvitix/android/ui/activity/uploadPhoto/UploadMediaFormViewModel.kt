/*
 * Holds the state of a media upload form as LiveData holders that the screen reads and writes, and
 * fetches two things over Retrofit: a media token and a list of hashtag tips. Each fetch runs its
 * network call on the IO dispatcher and then posts the result on the main thread. Loaded hashtags
 * are turned into a fresh MultiTypeAdapter through a map transformation. Each item gets the click
 * listener that is set at the moment the list arrives, so the listener has to be set before the
 * tips load.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.norvitix.android.network.models.ByteMediaTokenResponse
import com.norvitix.android.network.models.HashTagModel
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.enums.MediaPublishTypeEnum

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.HashTagItem
import unnamed.MultiTypeAdapter
import unnamed.OnItemClickListener

class UploadMediaFormViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as true, so the watermark option is on until the screen changes it.
     */
    private val watermarkEnabledLiveData = MutableLiveData(true)
    private val publishTypeLiveData = MutableLiveData<MediaPublishTypeEnum>()
    private val uploadPhotoTypeLiveData = MutableLiveData<UpLoadPhotoType>()
    private val _uploadEnabled = MutableLiveData(true)
    private val _loading = MutableLiveData(false)
    private val _submitting = MutableLiveData(false)
    private val _errorMessage = MutableLiveData<String>()
    private val _caption = MutableLiveData<String>()
    private val _location = MutableLiveData<String>()
    private val _selectedType = MutableLiveData<UpLoadPhotoType>()
    private val _title = MutableLiveData<String>()
    private val _description = MutableLiveData<String>()
    private val _timestamp = MutableLiveData<String>()
    /**
     * Upload progress starts at zero.
     */
    private val _progress = MutableLiveData(0f)
    private val _token = MutableLiveData<String>()
    private val _hasError = MutableLiveData(false)
    /**
     * Set only when the token request succeeds and its payload reports status 200.
     */
    private val tokenLiveData = MutableLiveData<ByteMediaTokenResponse?>()
    /**
     * Only ever set to true in this class, so once a token request fails the flag stays raised.
     */
    private val tokenErrorLiveData = MutableLiveData(false)
    private val hashTagsLiveData = MutableLiveData<List<HashTagModel>?>()
    /**
     * Read only when the hashtag items are built, so changing it later does not affect items that
     * already exist.
     */
    private var hashTagSource: OnItemClickListener<HashTagModel>? = null

    // Wraps every loaded hash tag in a list item and hands them to a fresh adapter
    private val hashTagItemsLiveData = hashTagsLiveData.map { hashTags ->
        MultiTypeAdapter().apply {
            // A null list still yields an adapter, just an empty one.
            hashTags?.forEach { hashTag -> addItem(HashTagItem(hashTag, hashTagSource)) }
            notifyItemInserted(adapterItems.size)
        }
    }

    /**
     * Each accessor returns the mutable holder itself, so the screen can write to it as well as
     * observe it.
     */
    fun watermarkEnabled(): MutableLiveData<Boolean> = watermarkEnabledLiveData
    fun publishType(): MutableLiveData<MediaPublishTypeEnum> = publishTypeLiveData
    fun uploadPhotoType(): MutableLiveData<UpLoadPhotoType> = uploadPhotoTypeLiveData
    fun uploadEnabled(): MutableLiveData<Boolean> = _uploadEnabled
    fun loading(): MutableLiveData<Boolean> = _loading
    fun submitting(): MutableLiveData<Boolean> = _submitting
    fun errorMessage(): MutableLiveData<String> = _errorMessage
    fun caption(): MutableLiveData<String> = _caption
    fun location(): MutableLiveData<String> = _location
    fun selectedType(): MutableLiveData<UpLoadPhotoType> = _selectedType
    fun title(): MutableLiveData<String> = _title
    fun description(): MutableLiveData<String> = _description
    fun timestamp(): MutableLiveData<String> = _timestamp
    fun progress(): MutableLiveData<Float> = _progress
    fun token(): MutableLiveData<String> = _token
    fun hasError(): MutableLiveData<Boolean> = _hasError
    fun mediaToken(): MutableLiveData<ByteMediaTokenResponse?> = tokenLiveData
    fun tokenError(): MutableLiveData<Boolean> = tokenErrorLiveData
    fun hashTagItems(): LiveData<MultiTypeAdapter> = hashTagItemsLiveData

    // The photo form and restaurant header the upload edit screen binds.
    private val showLoadingFlagLiveData = MutableLiveData(false)
    private val dishNameLiveData = MutableLiveData<String?>()
    private val priceLiveData = MutableLiveData<String?>()
    private val ratingLiveData = MutableLiveData<Float>()
    private val hasRestaurantLiveData = MutableLiveData(false)
    private val needsRefreshLiveData = MutableLiveData(false)
    private val pendingScrollLiveData = MutableLiveData(false)
    private val restaurantNameLiveData = MutableLiveData<String?>()
    private val addressLiveData = MutableLiveData<String?>()
    private val doorPhotoUrlLiveData = MutableLiveData<String?>()

    fun showLoadingFlag(): MutableLiveData<Boolean> = showLoadingFlagLiveData
    fun dishName(): MutableLiveData<String?> = dishNameLiveData
    fun price(): MutableLiveData<String?> = priceLiveData
    fun rating(): MutableLiveData<Float> = ratingLiveData
    fun hasRestaurant(): MutableLiveData<Boolean> = hasRestaurantLiveData
    fun needsRefresh(): MutableLiveData<Boolean> = needsRefreshLiveData
    fun pendingScroll(): MutableLiveData<Boolean> = pendingScrollLiveData
    fun restaurantName(): MutableLiveData<String?> = restaurantNameLiveData
    fun address(): MutableLiveData<String?> = addressLiveData
    fun doorPhotoUrl(): MutableLiveData<String?> = doorPhotoUrlLiveData

    /** The screen's name for setHashTagSource. */
    fun setOnHashTagClickListener(source: OnItemClickListener<HashTagModel>?) = setHashTagSource(source)

    fun loadMediaToken() {
        // The coroutine is launched on Main because LiveData.value may only be set on the main
        // thread, and withContext moves just the network call to IO.
        viewModelScope.launch(Dispatchers.Main) {
            val response = try {
                withContext(Dispatchers.IO + CoroutineName(javaClass.name)) {
                    // A new RetrofitModule is built on every call; if createApiService returns
                    // null, the safe call makes the response null.
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        MediaService::class.java
                    )?.getByteMediaToken()
                }
            } catch (t: Exception) {
                // Any exception from building the service or making the request is reported
                // through the error flag, and the coroutine returns without touching the token.
                tokenErrorLiveData.value = true
                return@launch
            }
            // A null response, meaning the service could not be created, leaves both the token and
            // the error flag unchanged.
            if (response != null) {
                if (response.isSuccessful && response.body() != null) {
                    val payload = response.body()
                    // An HTTP success is not enough; for example, an HTTP 200 response whose body
                    // has status 500 still raises the error flag.
                    if (payload != null && payload.status == 200) {
                        tokenLiveData.value = response.body()
                    } else {
                        tokenErrorLiveData.value = true
                    }
                } else {
                    tokenErrorLiveData.value = true
                }
            }
        }
    }

    fun hashTagSource(): OnItemClickListener<HashTagModel>? = hashTagSource

    /**
     * Affects only hashtag lists loaded after this call, because items capture the listener when
     * they are built.
     */
    fun setHashTagSource(source: OnItemClickListener<HashTagModel>?) {
        hashTagSource = source
    }

    /**
     * The form's restaurant is set (null = none): the hashtag tips of the form load now. The tips
     * endpoint takes no region or POI, so these only say when.
     */
    fun setPoiId(regionId: Int, poiId: Int?) {
        // Always asks with DEFAULT_REQUEST_CONTEXT and no tip type, whatever values are passed in.
        loadHashTagTips(DEFAULT_REQUEST_CONTEXT, null)
    }

    /**
     * requestContext and tipType go straight to getHashTagTips; the third argument is always null
     * here.
     */
    fun loadHashTagTips(requestContext: Int, tipType: Int?) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = try {
                withContext(Dispatchers.IO + CoroutineName(javaClass.name)) {
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        MediaService::class.java
                    )?.getHashTagTips(requestContext, tipType, null)
                }
            } catch (ignored: Exception) {
                // Failures are swallowed: a thrown exception becomes a null response, the same as
                // having no service.
                null
            }
            // On a failed, empty or missing response the previous hashtag list and its adapter
            // stay as they were.
            if (response != null && response.isSuccessful && response.body() != null) {
                hashTagsLiveData.value = response.body()
            }
        }
    }

    companion object {
        /**
         * The request context that setPoiId sends when it loads tips.
         */
        const val DEFAULT_REQUEST_CONTEXT = 8
    }
}
