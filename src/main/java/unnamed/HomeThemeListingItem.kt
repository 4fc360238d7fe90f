/*
 * Shows one home-screen listing entry in a recycler list and opens its link in WebViewActivity
 * when tapped. createViewHolder inflates the layout and fixes the click route once, from typeCode;
 * ListingViewHolder.bind then fills the texts and images and stores the model as the root view's
 * tag. The click handlers read only that tag, so a tap acts on whatever model was bound last. A
 * tap does nothing when the tag is not a HotModel or its url is null or blank.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.FeatureItemHotModel.HotModel
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

/**
 * typeCode is compared with the Magazine section's ordinal to pick the click route, and hotModel
 * is the only data bound.
 */
class HomeThemeListingItem(
    private val hotModel: HotModel?,
    private val typeCode: Int,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.layout_home_theme_listing_view_item

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Assumes the holder came from createViewHolder; any other NorviTixRecyclerViewHolder throws
        // ClassCastException.
        bind(holder as ListingViewHolder)
    }

    protected fun createViewHolder(view: View): ListingViewHolder {
        // The passed view supplies only the context and the parent for layout params (attachToRoot
        // is false), and the holder wraps the newly inflated root.
        val binding = ListingItemBinding.inflate(
            LayoutInflater.from(view.context),
            view as? ViewGroup,
            false
        ).apply {
            val activity = view.context
            // If the context is not a LifecycleOwner, the binding gets a null lifecycle owner.
            lifecycleOwner = activity as? LifecycleOwner
            root.setOnClickListener {
                // Only the Magazine ordinal takes the special-listing route; every other typeCode,
                // including unknown ones, opens the what's-hot page.
                if (typeCode == HomeAdapter.IndexSectionTypeEnum.Magazine.ordinal) {
                    openSpecialListingUrl(it)
                } else {
                    openWhatsHotUrl(it)
                }
            }
        }

        return ListingViewHolder(binding)
    }

    protected fun bind(holder: ListingViewHolder) {
        holder.bind(hotModel)
    }

    /**
     * Returns the url it opened, or null when the tag holds no usable url.
     */
    private fun openSpecialListingUrl(view: View) = (view.tag as? HotModel)?.url?.takeIf { it.isNotBlank() }?.let { url ->
        view.context?.let { context ->
            val intent = Intent(context, WebViewActivity::class.java)
            // Tablets and large screens get a full-screen WebView; other devices get the common
            // type.
            if (DeviceConfig.isTablet() || DeviceConfig.isLargeScreen()) {
                intent.putExtra("type", WebViewActivity.WebViewType.FULL_SCREEN)
            } else {
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            }

            intent.putExtra("url", url)

            // GA
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.SpecialListingRelated.gaTagName,
                GAActionNameEnum.ARTICLEGETLIST.gaTagName,
                "CityID:${(NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().getCityId()}; Sr:Home;url:$url"
            )

            context.startActivity(intent)
        }
        url
    }

    /**
     * Unlike the special-listing route, this always uses the common WebView type and tags the
     * launch with a "whatshot" source.
     */
    private fun openWhatsHotUrl(view: View) = view.context.let { context ->
        (view.tag as? HotModel)?.url?.takeIf { it.isNotBlank() }?.let { url ->
            // GA
            AnalyticsTracker.getInstance().trackEvent(
                context,
                GAActionGroupEnum.Home.gaTagName,
                GAActionNameEnum.INDEXWHATSHOT.gaTagName,
                "CityID:${(NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getSettings().getCityId()}; url:$url; landing:webview; Sr:whatshot"
            )

            // open WebView
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            intent.putExtra("url", url)
            intent.putExtra("GASource", "whatshot")
            context.startActivity(intent)

            url
        }
    }

    inner class ListingViewHolder(val binding: ListingItemBinding) : NorviTixRecyclerViewHolder(binding.root) {
        /**
         * mutate() gives each holder its own drawable state, so changes made to one holder's
         * placeholder do not reach other views that load the same resource.
         */
        private val placeholderDrawable: Drawable? =
            ContextCompat.getDrawable(binding.root.context, R.drawable.placeholder_bg)?.mutate()
        private val circleIconDrawable: Drawable? =
            ContextCompat.getDrawable(binding.root.context, R.drawable.bg_circle_icon)?.mutate()

        /**
         * 8 dp converted to pixels for this display, e.g. 16 px at density 2.0. Both images use it
         * as their corner radius.
         */
        private val avatarRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            binding.root.resources.displayMetrics
        )

        /**
         * A null model clears the three texts and passes null urls to the image loader.
         */
        fun bind(model: HotModel?) {
            // set tag
            binding.root.tag = model

            with(binding) {
                titleView.text = model?.title
                authorNameView.text = model?.article?.authorObj?.authorName
                publishTimeView.text = model?.article?.publishTimeDesc

                ImageBindingAdapter.loadImage(
                    doorPhotoView,
                    model?.doorPhoto?.urls?.full,
                    roundedCornerRadius = avatarRadius,
                    placeHolder = placeholderDrawable
                )
                // The avatar is also circle-cropped, and it uses the circle drawable as its
                // placeholder.
                ImageBindingAdapter.loadImage(
                    avatarView,
                    model?.article?.authorObj?.avatarAuthorPhoto?.urls?.icon,
                    roundedCornerRadius = avatarRadius,
                    placeHolder = circleIconDrawable,
                    circleCrop = true
                )
            }

        }
    }

    companion object {
        const val ITEM_SPACING = 8
    }
}
