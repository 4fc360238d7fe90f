/*
 * Supplies ViewPager pages from a nullable list of BannerModel, one page per element.
 * instantiateItem inflates a data-bound layout, binds it through BannerViewHolder, sizes the
 * image, adds the root to the container and returns that same root as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. Clicks on a page go
 * to the listener with the banner and its position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.norvitix.android.R
import com.norvitix.android.network.models.BannerModel

class BannerPagerAdapter : PagerAdapter {
    val banners: List<BannerModel>?
    val listener: BannerClickListener<BannerModel>
    val context: Context

    constructor(context: Context, banners: List<BannerModel>?, listener: BannerClickListener<BannerModel>) {
        this.context = context
        this.banners = banners
        this.listener = listener
    }

    override fun getCount(): Int {
        // A null list yields zero pages, so the pager never asks for an item.
        return banners?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, childView: Any) {
        if (childView is View) container.removeView(childView)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = createBannerView(position, container)
        container.addView(view)

        return view
    }

    private fun createBannerView(position: Int, container: ViewGroup): View {
        // attachToRoot is false because instantiateItem adds the root itself; the !! throws if
        // inflation returns no binding.
        val binding = DataBindingUtil.inflate<ItemMyPointSuggestionBinding>(
            LayoutInflater.from(container.context),
            R.layout.item_my_point_suggestion, container, false
        )!!
        // The holder is never attached to a RecyclerView; it only sets the model, corners and
        // click handler on the binding.
        BannerViewHolder(binding).bind(position)

        val bannerWidth: Int = CommonUtil.getScreenWidth(context) - (CommonUtils.dispatch(
            arrayOf<Any>(context, 30), -1099337556, 1099337559, 30
        ) as Int)
        // Width is the screen width minus the dispatch result, and height keeps 16:9, e.g. a 960
        // width gives 960 * 9 / 16 = 540.
        binding.bannerImage.layoutParams.width = bannerWidth
        binding.bannerImage.layoutParams.height = bannerWidth * 9 / 16

        binding.bannerImage.requestLayout()

        return binding.root
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        return arg0 === arg1
    }

    inner class BannerViewHolder(val binding: ItemMyPointSuggestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val banner: BannerModel? = banners?.get(position)
            if (banner == null) return

            binding.apply {
                setModel(banner)
                setCornerType(2)
                setCornerSize(
                    CommonUtils.dispatch(
                        arrayOf<Any>(this@BannerPagerAdapter.context, 10), -1099337556, 1099337559, 10
                    ) as Int
                )
            }
            binding.root.setOnClickListener { view: View? -> this.onBannerClick(banner, position, view) }
        }

        private fun onBannerClick(model: BannerModel, position: Int, view: View?) {
            listener.onItemClicked(model, position, null)
        }
    }
}
