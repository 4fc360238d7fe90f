/*
 * Recycler item that shows one PhotoModel as an image and opens its link on tap.
 * onCreateViewHolder builds an AdHolder whose data binding is taken from the inflated view;
 * onBindViewHolder casts back to AdHolder, and bind loads the photo's full URL with Glide and sets
 * a click listener that starts WebViewActivity with the photo's actionUrl.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.webview.WebViewActivity
import java.io.Serializable

class ThemeListAdItem(
        private val photoModel: PhotoModel
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int = R.layout.layout_or_pay_theme_list_ad_item

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // createHolder is typed to return AdHolder, so holders created by this item pass the cast.
        bind(holder as AdHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createHolder(view)

    protected open fun createHolder(view: View): AdHolder = AdHolder(view)

    protected open fun bind(headers: AdHolder) {
        // When the view has no binding, nothing is loaded and no click listener is set.
        headers.binding?.image?.let { imageView ->
            Glide.with(headers.itemView)
                    .load(photoModel?.urls?.full ?: "")
                    .into(imageView)

            imageView.setOnClickListener { v ->
                openWebPage(this, v)
            }
        }
    }

    private fun openWebPage(adapter: ThemeListAdItem, v: View) {
        val context = v.context
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON as Serializable)
        intent.putExtra("url", adapter.photoModel?.actionUrl)
        v.context.startActivity(intent)
    }

    inner class AdHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        var binding:  ThemeListAdItemBinding? = DataBindingUtil.bind(view)
    }
}
