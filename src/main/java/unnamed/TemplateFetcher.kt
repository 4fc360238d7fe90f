/*
 * Loads template categories and paged template lists over HTTP through a Retrofit service with
 * RxJava calls, and reports results to caller callbacks. Each fetch merges common parameters with
 * caller parameters, subscribes, and keeps the subscription in a field so stop() can dispose it.
 * The companion handlers turn responses into success or error callbacks. Any ret other than the
 * success code counts as an error, and any thrown failure is reported with the fixed error code.
 */
package unnamed

import com.bytedance.ies.talnenor.cut_android.Fetcher
import com.ss.android.ugc.cut_log.LogUtil
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TemplateFetcher(val config: TemplateFetcherConfig) : Fetcher {
    companion object {
        const val SUCCESS_CODE = "0"
        const val ERROR_CODE = "2001"

        fun onCategoryListSuccess(fetcher: TemplateFetcher, category: CategoryCallback, categoryListResponse: CategoryListResponse) {
            LogUtil.d(fetcher.tag, "loadCategoryList, SUCCESS, $categoryListResponse")
            // Only an exact string match on ret counts as success. A successful response with no
            // data or no category list yields an empty list, not an error.
            if (categoryListResponse.ret == SUCCESS_CODE) {
                category.onSuccess(categoryListResponse.data?.templateCategory ?: arrayListOf())
                return
            }
            category.onError(
                categoryListResponse.ret,
                categoryListResponse.message
            )
        }

        fun onCategoryListError(fetcher: TemplateFetcher, callback: CategoryCallback, t: Throwable) {
            LogUtil.e(fetcher.tag, "loadCategoryList, ERROR $t")
            // Transport and parsing failures carry no server code, so they are reported with
            // ERROR_CODE and the throwable's text as the message.
            callback.onError(ERROR_CODE, t.toString())
        }

        fun onTemplateListSuccess(fetcher: TemplateFetcher, callback: TemplateCallback, templateListResponse: TemplateListResponse) {
            LogUtil.d(fetcher.tag, "loadTemplateList: SUCCESS, $templateListResponse")
            if (templateListResponse.ret == SUCCESS_CODE) {
                val templatePage: TemplateListData? = templateListResponse.data
                // Missing page data defaults to no more pages, cursor 0 and an empty list, so a
                // caller paging by hasMore stops.
                val hasMore: Boolean = templatePage?.hasMore ?: false
                val nextCursor: Int = templatePage?.cursor ?: 0
                val items: ArrayList<TemplateItem> = templatePage?.templates ?: arrayListOf()

                callback.onSuccess(items, hasMore, nextCursor)
                return
            }
            callback.onError(templateListResponse.ret, templateListResponse.message)
        }

        fun onTemplateListError(fetcher: TemplateFetcher, callback: TemplateCallback, t: Throwable) {
            LogUtil.e(fetcher.tag, "loadTemplateList, OnError $t")
            callback.onError(ERROR_CODE, t.toString())
        }
    }

    val tag: String = "TemplateFetcherNet"

    val baseUrl: String = config.baseUrl
    val sdkVersionKey: String = "talnenor_sdk_version"
    val platformKey: String = "device_platform"
    val categoryIdKey: String = "category_id"
    /**
     * Config extra params are added after the defaults, so a config entry for the sdk version or
     * platform key overrides them.
     */
    val commonParams: HashMap<String, Any> =
        hashMapOf<String, Any>(
            sdkVersionKey to "20",
            platformKey to "android"
        ).apply {
            config.extraParams?.let {
                this.putAll(it)
            }
        }
    val api: TemplateService =
        Retrofit.Builder().baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()).build()
            .create(TemplateService::class.java)

    var categoryDisposable: Disposable? = null
    var templateDisposable: Disposable? = null

    /**
     * Disposes whichever stored subscriptions are still live, so their callbacks are not invoked
     * afterwards. Null or already-disposed subscriptions are skipped.
     */
    override fun stop() {
        LogUtil.w(tag, "stopFetcher")
        categoryDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        templateDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun fetchCategoryList(url: String, map: Map<String, Any>?, callback: CategoryCallback) {
        val params: HashMap<String, Any> = hashMapOf()
        // Later puts win, so a non-empty caller map overrides common params. For example,
        // device_platform set to ios in the map replaces android.
        params.putAll(commonParams)
        map?.let { if (it.isNotEmpty()) params.putAll(it) }

        categoryDisposable = api.loadCategoryList(url, params).subscribe({ response -> onCategoryListSuccess(this, callback, response) },
            { error -> onCategoryListError(this, callback, error) })
    }

    override fun fetchTemplateList(url: String, category: TemplateCategory, map: Map<String, Any>?, callback: TemplateCallback) {
        // category_id goes in first, so config extra params or the caller map can replace it if
        // they carry the same key.
        val params: HashMap<String, Any> = hashMapOf(categoryIdKey to category.id)
        params.putAll(commonParams)
        map?.let { if (it.isNotEmpty()) params.putAll(it) }

        LogUtil.d(tag, "loadTemplateList, category.id=${category.id}")
        // Replaces the stored subscription with this one, which is the one stop() will dispose.
        templateDisposable = api.loadTemplateList(url, params).subscribe({ response -> onTemplateListSuccess(this, callback, response) },
            { error -> onTemplateListError(this, callback, error) })
    }
}
