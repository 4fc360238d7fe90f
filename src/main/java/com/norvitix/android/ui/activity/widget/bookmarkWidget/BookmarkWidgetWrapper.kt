/*
 * Handles a bookmark toggle on an AnimationSwitch for a POI. Guests are sent to login,
 * unbookmarked POIs go through a category picker, and bookmarked ones are removed through
 * BookmarkManager. Each tap stores its POI, switch and count callback in the three last* fields.
 * That lets later activity results act on them, either through handleBookmarkResult or through
 * reTriggerBookmarkEvent. Callback-style requests are turned into suspending calls with
 * suspendCoroutine on Dispatchers.IO, and both screens are started through the launchers passed in
 * Contracts.
 */
package com.norvitix.android.ui.activity.widget.bookmarkWidget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.BookmarkManager
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageLoadingTimeControllerListener

class BookmarkWidgetWrapper(private val contracts: Contracts) {

    /**
     * The last* fields hold the state of the most recent tap. toggleBookmark overwrites them, and
     * handleBookmarkResult resets all three to null.
     */
    var lastUsedPoiModel: PoiModel? = null
    var lastClickedAnimationSwitch: AnimationSwitch? = null
    var lastOnUpdateCount: ((Int, AnimationSwitch) -> Unit)? = null

    suspend fun toggleBookmark(
        animationSwitch: AnimationSwitch,
        poiModel: PoiModel,
        onUpdateCount: ((Int, AnimationSwitch) -> Unit)? = null
    ) {
        // A switch without a context ends the call before anything is stored, so no later result
        // or retrigger can refer to this tap.
        val context = animationSwitch.context ?: return
        // The references are stored before branching because the login and category screens return
        // asynchronously and need this tap's POI, switch and callback afterwards.
        updateReference(poiModel, animationSwitch, onUpdateCount)
        when {
            //Go to login act
            AuthStore.getIsGuest() -> goToLoginFlow(animationSwitch, context)
            //BookmarkPoi -> if not bookmark
            !poiModel.isBookmarked -> bookmarkPoi(context, poiModel)
            //UnBookmarkPoi -> already being bookmarked
            else -> unBookmarkPoi()
        }
    }

    private fun updateReference(
        poiModel: PoiModel?,
        animationSwitch: AnimationSwitch?,
        onUpdateCount: ((Int, AnimationSwitch) -> Unit)?
    ) {
        lastUsedPoiModel = poiModel
        lastClickedAnimationSwitch = animationSwitch
        lastOnUpdateCount = onUpdateCount
    }

    private suspend fun unBookmarkPoi() {
        // The request's success or failure is carried out of the IO block as a Boolean, and the UI
        // updates below act on it.
        val succeeded = withContext(Dispatchers.IO) {
            // un bookmark poi
            suspendCoroutine<Boolean> { cont ->
                lastUsedPoiModel?.let { model ->
                    BookmarkManager.getInstance().unBookmark(model.regionId, model.poiId,
                        object : IResponseHandler<Boolean> {
                            // Success and failure both resume; the count below is reported
                            // as one less only when the request succeeded.
                            override fun onSuccess(statusCode: Int, apiCode: Int, rawData: ByteArray?, responseModel: Boolean?) {
                                cont.resume(true)
                            }

                            override fun onFailure(statusCode: Int, apiCode: Int, e: Exception?, responseModel: Boolean?) {
                                cont.resume(false)
                            }

                        })
                }
            }
        }
        // The tap already slid the switch to unbookmarked, so a failure slides it back.
        if (!succeeded) {
            lastClickedAnimationSwitch?.setPositive(true)
            return
        }
        // The reported count comes from the model's stored value rather than from the server. For
        // example, bookmarkedUserCount 5 is reported as 4.
        lastUsedPoiModel?.let { model ->
            val count = model.bookmarkedUserCount - 1
            // report the decreased bookmark count to the widget
            lastClickedAnimationSwitch?.let { anim -> lastOnUpdateCount?.invoke(count, anim) }
        }
    }

    private suspend fun bookmarkPoi(context: Context, poiModel: PoiModel) {
        withContext(Dispatchers.IO) {
            // The wait lasts until the region's categories arrive. A null result is still put into
            // the intent, so the picker may receive no categories.
            val rootModel = suspendCoroutine<PoiBookmarkCategoryRootModel?> { cont ->
                BookmarkWidgetHelper.loadPoiCategories(
                    poiModel.regionId,
                    object : ImageLoadingTimeControllerListener<PoiBookmarkCategoryRootModel?> {
                        override fun onCallback(apiRoot: PoiBookmarkCategoryRootModel?) {
                            cont.resume(apiRoot)
                        }

                    })
            }
            // Launch categorize act
            Intent(context, Sr2CategoryActivity::class.java).apply {
                // The category list goes out under the same "categories" key that
                // handleBookmarkResult reads from the returned intent.
                val bundle = Bundle()
                bundle.putInt("poiId", poiModel.poiId)
                bundle.putString("title", context.getString(R.string.bookmark_button_categorize))
                bundle.putParcelable("categories", rootModel)
                putExtras(bundle)
            }.also { contracts.bookmarkCategoryLauncher.launch(it) }
        }
    }

    /**
     * The switch icon is reset before login starts. With a null context, nothing happens at all.
     */
    private fun goToLoginFlow(animationSwitch: AnimationSwitch, context: Context?) {
        if (context != null) {
            BookmarkWidgetHelper.setBookmarkIcon(animationSwitch as View)
            Intent(context, ORLoginActivity::class.java).apply {
                putExtra("registerPhoneOnly", true)
            }.also { contracts.loginLauncher.launch(it) }
        }
    }

    /**
     * The stored tap is replayed only when all three references are non-null. Because it calls
     * toggleBookmark again, the guest check and the bookmark state decide the branch afresh.
     */
    suspend fun reTriggerBookmarkEvent() {
        lastClickedAnimationSwitch?.let {
            lastUsedPoiModel?.let { poi ->
                lastOnUpdateCount?.let { onUpdateCount ->
                    toggleBookmark(
                        it,
                        poi,
                        onUpdateCount
                    )
                }
            }
        }
    }

    /**
     * Reads the edited category list returned by the picker, bookmarks the POI into the selected
     * categories and reports the count. It then forgets the tap.
     */
    fun handleBookmarkResult(data: Intent?, isSuccessful: Boolean) {
        val categories = data?.extras?.getParcelable<PoiBookmarkCategoryRootModel>("categories")

        categories?.let { root ->
            val categorySet = hashSetOf<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel>()
            root.bookmarkCategories?.forEach { category ->
                category?.takeIf { it.isBookmarked }?.let { c -> categorySet.add(c) }
            }

            root.latestBookmarkCategories?.forEach { category ->
                category?.takeIf { it.isBookmarked }?.let { c -> categorySet.add(c) }
            }

            // When no category is selected, bookmark into the region's default category
            lastUsedPoiModel?.let { poiModel ->
                if (categorySet.isEmpty()) {
                    // When nothing was selected, a single category with the region's default
                    // bookmark category id is used. If the switch has no context or the region
                    // lookup returns null, no bookmark request is sent.
                    val category = (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel())
                    val rm = lastClickedAnimationSwitch?.context?.let { context ->
                        RegionManager.setCustomHttpHeaders(context).getCountryByRegionId(poiModel.regionId)
                    }

                    if (rm != null) {
                        category.bookmarkCategoryId = rm.defaultBookmarkPoiCategoryId
                        categorySet.add(category)

                        BookmarkWidgetHelper.bookmark(poiModel, poiModel.regionId,
                            ArrayList(categorySet),
                            root.isPrivate, lastClickedAnimationSwitch, null)
                    }
                } else {
                    BookmarkWidgetHelper.bookmark(poiModel,
                        poiModel.regionId,
                        ArrayList(categorySet),
                        root.isPrivate, lastClickedAnimationSwitch, null)
                }
            }
        }

        // This report runs even when no categories came back, and it passes the model's count
        // unchanged. For example, 5 stays 5.
        lastUsedPoiModel?.let { model ->
            val count = model.bookmarkedUserCount
            lastClickedAnimationSwitch?.let { anim -> lastOnUpdateCount?.invoke(count, anim) }
        }
        // Clearing the references makes a later reTriggerBookmarkEvent a no-op until the next
        // toggleBookmark.
        updateReference(null, null, null)
    }

    /**
     * These are the launchers for the category picker and the login screen. The host must create
     * them and pass them in before any toggle.
     */
    data class Contracts(
        val bookmarkCategoryLauncher: ActivityResultLauncher<Intent>,
        val loginLauncher: ActivityResultLauncher<Intent>,
    )
}
