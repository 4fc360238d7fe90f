/*
 * Uploads a list of photos one at a time in list order and reports the overall result through the
 * callback on the UI thread. uploadFrom skips items already marked uploaded, then moves to a
 * background executor to queue a multipart request. A successful response marks the item, records
 * its file path in the upload manager's selectedKeys set, stores the server file name and
 * continues with the next index. Reaching the end reports true; the first parse or network failure
 * reports false and stops the sequence. Every request is tagged, so cancelAll() drops any pending
 * ones.
 */
package unnamed

import com.android.volley.VolleyError
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.imagepipeline.core.DefaultExecutorSupplier
import com.norvitix.android.network.ApiConstants
import com.norvitix.android.network.ApiManager
import com.norvitix.android.network.CountryEnum
import com.norvitix.android.network.EndpointTypeEnum
import com.norvitix.android.network.manager.CountryUrlMapping
import com.norvitix.android.network.manager.UploadPhotoManager
import com.norvitix.android.network.multipart.MultiPartRequest
import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem
import com.belritec.util.Log
import org.json.JSONObject

/**
 * countryId selects the endpoint through CountryUrlMapping for each request.
 */
class UploadTempPhotoInteractor(private val countryId: Int, private val callback: ImageLoadingTimeControllerListener<Boolean>) {
    fun upload(photos: List<PhotoItem?>?, i: Int) {
        uploadFrom(photos, i)
    }

    private fun uploadFrom(photos: List<PhotoItem?>?, i: Int) {
        if (photos != null) {
            // An empty list with i = 0 reports true without sending any request.
            if (i >= photos.size) {
                (UiThreadImmediateExecutorService.getInstance()).execute { callback.onCallback(true) }
                return
            }
            val photoItem = photos[i]
            // Example: three items where items 0 and 1 are uploaded; starting at 0, the call
            // recurses to index 2 and sends only that one. A null item is not skipped and is sent
            // with a null uri.
            if (photoItem != null && photoItem.isUploaded()) {
                uploadFrom(photos, 1 + i)
                return
            }
        }
        // A null list skips all checks and is sent as well, with a null uri.
        executor.forBackgroundTasks().execute { sendRequest(this, photos, i) }
    }

    companion object {
        private val TAG: String = "UploadTempPhotoInteractor"
        const val MAX_BATCH: Int = 1 shl 3
        /**
         * One supplier is shared by all instances, so their request building uses the same
         * background pool.
         */
        private val executor: DefaultExecutorSupplier = DefaultExecutorSupplier(2)

        fun buildUrl(method: ApiConstants.ApiMethod, ce: CountryEnum?): String {
            val builder = StringBuilder()
            // For a type not listed, the base is null, and StringBuilder appends it as the text
            // "null".
            val norviTixApiEndpoint = when (method.getEndpointType()) {
                EndpointTypeEnum.OR_LEGACY -> ApiConstants.getNorviTixApiEndpoint(ce)
                EndpointTypeEnum.OR_CDN -> ApiConstants.getNorviTixApiCdnEndpoint(ce)
                EndpointTypeEnum.OR_V3 -> ApiConstants.getNorviTixApiEndpoint(ce)
                EndpointTypeEnum.OS_LEGACY -> ApiConstants.getOpenSnapDomain()
                EndpointTypeEnum.OS_LEGACY_CDN -> ApiConstants.getOpenSnapCdnEndpoint()
                EndpointTypeEnum.OS_V3 -> ApiConstants.getOpenSnapDomain()
                EndpointTypeEnum.OS_V2 -> ApiConstants.getNorviTixApiEndpoint(ce)
                else -> null
            }
            return builder.append(norviTixApiEndpoint).append(method.getPath()).toString()
        }

        fun cancelAll() {
            // This cancels every queued request carrying this tag, whichever instance added it.
            ApiManager.getRequestQueue().cancelAll(TAG)
        }

        private fun sendRequest(instance: UploadTempPhotoInteractor, photos: List<PhotoItem?>?, i: Int) {
            val requestUrl = buildUrl(UploadPhotoManager.UploadPhotoApiMethod.UploadPhotoMeta, CountryUrlMapping.mapping(instance.countryId))
            val photoItem = photos?.get(i)
            val request = MultiPartRequest(requestUrl, photoItem?.photoData?.uri, { response -> onPhotoUploaded(photos, i, instance, response) }, { error -> onUploadError(instance, error) })
            // The tag is what lets cancelAll() find this request.
            request.setTag(TAG)
            ApiManager.getRequestQueue().add(request)
        }

        private fun onPhotoUploaded(photos: List<PhotoItem?>?, i: Int, instance: UploadTempPhotoInteractor, response: String) {
            try {
                // A missing "file" throws before the item is marked uploaded; the failure is
                // logged and ends the sequence with false.
                val jSONObject = JSONObject(response).getJSONObject("file")
                val uploading = unnamed.UploadPhotoManager.getInstance().selectedKeys
                // The file path goes into the shared set before the item is marked uploaded.
                uploading.add(photos?.get(i)?.filePath)
                photos?.get(i)?.setUploaded(true)
                val photoData = photos?.get(i)?.photoData
                if (photoData != null) {
                    // The name the server assigned replaces the local filename.
                    photoData.filename = jSONObject.getString("fileName")
                }
            } catch (e: Exception) {
                Log.e("uploadPhotoError", e)
                (UiThreadImmediateExecutorService.getInstance()).execute { instance.callback.onCallback(false) }
                return
            }
            val i2 = i + 1
            // A null list counts as size 0, so it reports true here.
            if (i2 >= (if (photos != null) photos.size else 0)) {
                (UiThreadImmediateExecutorService.getInstance()).execute { instance.callback.onCallback(true) }
            } else {
                instance.uploadFrom(photos, i2)
            }
        }

        private fun onUploadError(instance: UploadTempPhotoInteractor, error: VolleyError) {
            (UiThreadImmediateExecutorService.getInstance()).execute { instance.callback.onCallback(false) }
        }
    }
}
