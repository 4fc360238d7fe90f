/*
 * Shows one ImageView page per photo in a ViewPager, with each image loaded by Glide from the
 * photo's full-size URL or, failing that, its plain URL. instantiateItem builds the page through
 * bindBannerView, tags it with its position, adds it to the container and sets a click handler.
 * The handler is the listener that was passed in, or else a default that logs an analytics event
 * and opens ImageScaleActivity with the whole list. Because instantiateItem returns the view
 * itself as the page key, isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum

class BannerAdapter(private val banners: List<PhotoModel>?, private val onItemClickedListener: View.OnClickListener?, private val context: Context) : PagerAdapter() {
    inner class BannerHolder(itemView: View) {

        val imageView: ImageView = itemView.findViewById(R.id.im_photo)
    }
     override fun getCount(): Int {
         // A null list gives zero pages.
         return banners?.size ?: 0
    }

     override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The key is the view that instantiateItem returned, so the cast matches the inflated or
        // fallback ImageView.
        container.removeView(obj as ImageView)
    }

     override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view = bindBannerView(null, position)
        // This replaces the BannerHolder tag that bindBannerView just set, so the tag ends up as
        // the position.
        view?.tag = position

        container.addView(view)

        if (onItemClickedListener != null) {
            view?.setOnClickListener(onItemClickedListener)
        } else {
            view?.setOnClickListener { v ->
                try {
                    // Analytics failures are swallowed so the click still opens the image viewer.
                    AnalyticsTracker.getInstance().trackEvent(v.context,
                        GAActionGroupEnum.SR2related.getGaTagName(),
                        GAActionNameEnum.POIRMSPHOTO.getGaTagName(),
                        "CityID:" + banners?.get(position)?.regionId + ";POIID:"+ banners?.get(position)?.poiId)
                } catch (ignore: Exception) {
                }

                ImageScaleActivity.startFromActivity(v.context.hashCode(), v.context as Activity, v, banners,
                    true, false, 10, false, false, false)
            }
        }

        // The fallback ImageView is returned but never added to the container.
        return view ?: ImageView(context)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun bindBannerView(view: ImageView?, position: Int): View? {
        var view = view
        var holder: BannerHolder? = null

        if (view == null) {
            val inflater = LayoutInflater.from(context)
            // The layout is inflated with no parent, and its root must be an ImageView for the
            // cast to hold.
            view = inflater.inflate(R.layout.item_banner, null) as ImageView?
            if (view != null) {
                holder = BannerHolder(view)
            }
            view?.tag = holder

        } else {
            // instantiateItem always passes null, so this branch is not reached from the shown
            // callers.
            holder = view.tag as BannerHolder
        }

        if (holder != null) {
            val imageView = holder.imageView

            // Prefer the full-size image URL, fall back to the plain URL
            val detailImageUrl = banners?.get(position)?.urls?.full
            // For example, a full URL of "" falls through to the plain URL, and if both are null
            // or empty nothing is loaded.
            if (!detailImageUrl.isNullOrEmpty()) {
                Glide.with(context).load(detailImageUrl).into(imageView)
            } else {
                val model = banners?.get(position)?.url
                if (!model.isNullOrEmpty()) Glide.with(context).load(model).into(imageView)
            }
        }
        return view
    }


}
