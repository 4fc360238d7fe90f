/*
 * A RecyclerView adapter that shows each photo from a fixed list as a data-binding item, sized so
 * the photo keeps its aspect ratio. onCreateViewHolder inflates the item layout and wraps it in a
 * PhotoViewHolder. onBindViewHolder casts the holder and binds the photo at that position, which
 * sets width, height, URL, caption, price and rating and then flushes the bindings.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel

class DishPhotoAdapter(private val dishPhotoList: List<PhotoModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on every inflation, so it holds only the most recently created item's binding;
     * each holder keeps its own binding.
     */
    private lateinit var binding: ItemShortReviewDishPhotoBinding

    inner class PhotoViewHolder(val binding: ItemShortReviewDishPhotoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ele: PhotoModel) {
            //basically we need to calculate how match height required to match the display with of photo.
            val displayWidth = ScreenUtils.getScreenWidth(binding.root.context)
            // The width is the screen width minus the Int returned by CommonUtils.dispatch for the
            // context and 60.
            val widthAvailable = displayWidth - CommonUtils.dispatch(
                arrayOf<Any>(binding.root.context, 60), -1099337556, 1099337559, 60
            ) as Int
            // Scales the width by the photo's height/width ratio, e.g. width 1000 and a 800x600
            // photo give 1000 * 0.75 = 750.
            val heightRequired = (widthAvailable * (ele.height.toDouble() / ele.width)).toInt()

            //viewHolder width
            binding.setWidth(widthAvailable)
            //viewHolder height
            binding.setHeight(heightRequired)

            binding.setUrl(
                when {
                    // Prefers the full-size URL, then the plain url, else an empty string.
                    ele.urls != null && !ele.urls?.full.isNullOrEmpty() -> ele.urls?.full
                    !ele.url.isNullOrEmpty() -> ele.url
                    else -> ""
                }
            )

            // E.g. no other caption, POI name "Cafe", caption "Soup" gives "Cafe - Soup"; with no
            // prefix the text starts with " - ".
            val sb = StringBuilder()
            // "<other caption or POI name> - <caption>"
            if (ele.otherCaption.isNullOrEmpty()){
                if (!ele.poi?.name.isNullOrEmpty()){
                    sb.append(ele.poi?.name)
                }
            }else{
                sb.append(ele.otherCaption)
            }
            if (!ele.caption.isNullOrEmpty()) {
                sb.append(" - ")
                sb.append(ele.caption)
            }
            binding.setCaption(sb.toString())

            // price
            if ((ele.price?.toFloat() ?: 0F) > 0F) {
                binding.setPrice(FormatUtils.formatDecimalWithPlaces(binding.root.context, ele.price, ele.regionId))
            } else {
                binding.setPrice(null)
            }

            binding.setRating(ele.rating)
            // Applies the bound values now rather than on the next frame, so a recycled row does
            // not briefly show the previous photo.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return dishPhotoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPhotoViewHolder(parent, viewType)
    }

    fun createPhotoViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_short_review_dish_photo, parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createPhotoViewHolder is the only way holders are created here.
        bindViewHolder(holder as PhotoViewHolder, position)
    }

    fun bindViewHolder(headers: PhotoViewHolder, position: Int) {
        headers.bind(dishPhotoList[position])
    }
}
