/*
 * Builds a list item that shows a header of banner photos through data binding. Creating the
 * holder binds the header layout and gives it a view model seeded with this item's settings. It
 * also watches the view model's banner data to detach or restore the app bar. Binding then pushes
 * the non-null banners into that view model, and a nested adapter turns each photo into a bound
 * page.
 */
package com.norvitix.android.ui.activity.sr1.list.items

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.coordinatorlayout.HorizontalAppBarLayout
import unnamed.LayoutBannerBinding
import unnamed.LayoutBannerHeaderItemBinding
import unnamed.AppUtil

class BannerHeaderItemV2 @JvmOverloads constructor(
    private val banners: List<PhotoModel?>,
    private val onAdClickListener: View.OnClickListener?,
    private val paddingTop: Int = 0,
    private val paddingBottom : Int = 0,
    private val autoScrollInterval: Long = 4000,
    private val isFromOrPayThemeList: Boolean? = false
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Remembers the removed app bar so it can be added back later; it is set only when banner data
     * turns null and is shared by every holder this item creates.
     */
    var headerLayout : HorizontalAppBarLayout? = null



    override fun getLayoutId(): Int  = R.layout.layout_banner_header_item

    /**
     * The cast relies on onCreateViewHolder always returning a BannerHeaderViewHolder from
     * createHolder.
     */
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bindBanners(holder as BannerHeaderViewHolder)
    }


    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): BannerHeaderViewHolder {
        // Binding is null when the view has no data binding, so each later step goes through ?.
        // and then does nothing.
        val binding = DataBindingUtil.bind<LayoutBannerHeaderItemBinding>(view)
        binding?.lifecycleOwner = AppUtil.findActivityFromView(view) as LifecycleOwner?
        binding?.viewModel = BannerHeaderItemV2ViewModel(onAdClickListener,isFromOrPayThemeList).apply {
            // paddingTop and paddingBottom are stored in alpha and scale as floats, so 12 becomes
            // 12.0.
            durationMillis.value = autoScrollInterval
            alpha.value = paddingTop.toFloat()
            scale.value = paddingBottom.toFloat()
        }


        val holder =  BannerHeaderViewHolder(binding)

        // Uses as?, so the app bar observer is registered only when the hosting activity is a
        // LifecycleOwner.
        val owner = AppUtil.findActivityFromView(view) as? LifecycleOwner
        owner?.let {

            // Detach the app bar while no banner is shown, re-attach it once one arrives
            holder.binding?.viewModel?.bannerData?.observe(it,{
                // A null value means no banner, so the app bar is remembered and taken out of
                // headerContainer.
                if(it == null){
                    headerLayout = holder.binding.appBarLayout
                    headerLayout?.let { HorizontalAppBarLayout ->
                        holder.binding.headerContainer.removeView(HorizontalAppBarLayout)
                    }
                }
                else
                {
                    // Re-adding only a parentless layout avoids adding a view that is still
                    // attached, which addView rejects; if the first value was non-null,
                    // headerLayout stays null and nothing changes.
                    if(headerLayout?.parent == null){
                        headerLayout?.let { HorizontalAppBarLayout ->
                            holder.binding.headerContainer.addView(HorizontalAppBarLayout)
                        }
                    }
                }
            })
        }

        return holder
    }

    protected fun bindBanners(holder: BannerHeaderViewHolder) {
        holder.setBanners(banners);
    }

    class BannerHeaderViewHolder(
        val binding:  LayoutBannerHeaderItemBinding?
    ) : NorviTixRecyclerViewHolder(binding?.root) {

        /**
         * Gestures that start on the banner list are kept from parent views, and a tap on the
         * single banner image goes to openUrl.
         */
        init {
            val vp = binding?.bannerRecyclerView;
            vp?.addOnItemTouchListener(TouchInterceptor())
            binding?.bannerImage?.requestLayout()
            binding?.bannerImage?.setOnClickListener {
                openUrl(this,it)
            }
        }

        /**
         * Null entries are dropped before the view model sees them, so [a, null, b] becomes [a,
         * b].
         */
        fun setBanners(banners : List<PhotoModel?>){
            binding?.viewModel?.photos?.value =
                banners.filterNotNull()
        }

        companion object {
            /**
             * Opens the view model's single action URL as a common web view; a null URL starts
             * nothing.
             */
            private fun openUrl(baseViewHolder: BannerHeaderViewHolder, targetView: View){
                val viewModel = baseViewHolder.binding?.viewModel
                var url = viewModel?.singleActionUrl()
                url?.let {
                    val context = targetView.context
                    val intent = Intent(context, WebViewActivity::class.java )
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)

                    intent.putExtra("url",it)

                    targetView.context.startActivity(intent)

                }
            }
        }

    }

    class BannerViewHolder(private val binding: LayoutBannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPhoto(item: PhotoModel?) {
            binding.viewModel?.photo?.value = item
        }

        class BannerViewModel(private val onAdClickListener: View.OnClickListener?, isFromOrPayThemeList: Boolean? = false) : ViewModel() {

            val photo = MutableLiveData<PhotoModel>()

            /**
             * Null when the photo or its urls are missing.
             */
            val imageUrl: LiveData<String?> = photo.map {
                it?.urls?.full
            }

            /**
             * VISIBLE only for a photo whose selected flag is true; a null photo or flag gives
             * GONE.
             */
            val visibility: LiveData<Int> = photo.map {
                val value = photo.value
                if (value?.selected == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            val fromOrPayTheme: MutableLiveData<Boolean?> = MutableLiveData(isFromOrPayThemeList)


            /**
             * A null or empty searchKey opens actionUrl in the web view, doing nothing if
             * actionUrl is null; any other searchKey, such as "shoes", goes to onAdClickListener.
             */
            fun onItemClick(view: View) {
                val sKey = photo?.value?.searchKey
                if (sKey?.isNullOrEmpty() != false) {
                    val context = view.context
                    photo?.value?.actionUrl?.let {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)

                        intent.putExtra("url", it)
                        context.startActivity(intent)
                    }
                } else {
                    onAdClickListener?.onClick(view)
                }
            }


        }
    }

    class BannerAdapter(
        private val banners: List<PhotoModel?>,
        private val onAdClickListener: View.OnClickListener?,
        private val isFromOrPayThemeList: Boolean? = false
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return createBannerViewHolder(parent, viewType)
        }

        /**
         * Inflates without attaching to parent because RecyclerView adds the view itself; each
         * page gets its own view model.
         */
        fun createBannerViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_banner,
                parent,
                false
            ).apply {
                (this as LayoutBannerBinding).apply {
                    lifecycleOwner = AppUtil.findActivityFromView(parent) as LifecycleOwner?
                    viewModel = BannerViewHolder.BannerViewModel(
                        onAdClickListener,
                        isFromOrPayThemeList
                    )
                }
            }.let {
                BannerViewHolder(it as LayoutBannerBinding)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as BannerViewHolder, position)
        }

        fun bindItem(holder: BannerViewHolder, position: Int) {
            // With 3 banners, position 4 would read index 1; since getItemCount equals the list
            // size, an empty list yields no items and this is never reached.
            holder.bindPhoto(banners.getOrNull(position % banners.size))
        }

        override fun getItemCount(): Int  =  banners.size
    }

    companion object {
        const val VALUE_2 = 2

        const val VALUE_1 = 1
    }

}
