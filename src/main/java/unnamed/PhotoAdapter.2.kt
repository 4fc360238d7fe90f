/*
 * Paged RecyclerView adapter that shows PhotoModel items in a grid. The diff treats rows as the
 * same item by photoId and as having the same content by equality. Each view holder gets a
 * data-binding layout, bound to its item, the shared photoList, its position and a width computed
 * once for three columns.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.PhotoModel

/**
 *  photo album adapter
 */
class PhotoAdapter(private val photoList: ItemList<PhotoModel>) :
    PagingDataAdapter<PhotoModel, PhotoAdapter.PhotoViewHolder>(object :
        DiffUtil.ItemCallback<PhotoModel>() {
        fun isSameId(item1: PhotoModel, item2: PhotoModel) =
            item1.photoId == item2.photoId

        fun isSameContent(item1: PhotoModel, item2: PhotoModel): Boolean {
            // Uses PhotoModel's equals, so any change that equals detects makes that item rebind.
            return item1 == item2
        }

        override fun areItemsTheSame(oldItem: PhotoModel, newItem: PhotoModel) =
            isSameId(oldItem, newItem)

        override fun areContentsTheSame(oldItem: PhotoModel, newItem: PhotoModel) =
            isSameContent(oldItem, newItem)
    }) {
    // The application context comes from the object returned by NorviTixApplication.dispatch, cast
    // to NorviTixApplication.
    private val context: Context = (NorviTixApplication.dispatch(
        arrayOf<Any>(),
        -2146534999,
        2146535001,
        System.currentTimeMillis().toInt()
    ) as NorviTixApplication).applicationContext
    // Despite its name, bind passes this value to setItemWidth as the item width.
    private val columnCount: Int

    init {
        // Computed once per adapter: the screen width minus the value returned by
        // CommonUtils.dispatch, split three ways and converted from pixels to dp.
        columnCount = DisplayUtils.pxToDp(
            context,
            (DisplayUtils.getScreenWidth(context) -
                    (CommonUtils.dispatch(
                        arrayOf<Any>(context, 6),
                        -1099337556,
                        1099337559,
                        6
                    ) as Int)) / 3
        )
    }

    // getItem can return null for a placeholder not yet loaded, and bind passes that on as a null
    // photo.
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) =
        holder.bind(getItem(position), photoList, position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(
            PhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // The parent's context becomes the binding's lifecycle owner only if it is a
                // LifecycleOwner; otherwise the owner is null.
                lifecycleOwner = parent.context as? LifecycleOwner
            }
        )

    inner class PhotoViewHolder constructor(val content: PhotoItemBinding) :
        RecyclerView.ViewHolder(content.root) {
        fun bind(model: PhotoModel?, photoList: ItemList<PhotoModel>, position: Int) {
            content.setItemWidth(columnCount)
            content.setPhoto(model)
            content.setPhotoList(photoList)
            content.setPosition(position)
        }

    }

}
