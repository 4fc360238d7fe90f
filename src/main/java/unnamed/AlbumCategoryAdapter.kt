/*
 * Feeds a list view with album folders from the gallery view model: each row shows a folder's
 * name, how many items match in that folder and a cover image loaded by Glide. Row data is read by
 * index from the parallel folderNames and folderPaths lists.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talnenor.ui.R
import com.talnenor.ui.gallery.album.model.TitleMediaType
import com.talnenor.ui.gallery.viewmodel.GalleryDataViewModel

class AlbumCategoryAdapter(private val viewModel: GalleryDataViewModel, private val context: Context) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var result: View? = convertView
        // A recycled row is reused as it is, and only a missing row is inflated.
        if (result == null) {
            result = View.inflate(context, R.layout.category_list_item, null)
            result.tag = ViewHolder()
        }
        val nameView: TextView = result!!.findViewById(R.id.categoryString)
        val countView: TextView = result.findViewById(R.id.categoryMaterialsCount)
        val coverView: ImageView = result.findViewById(R.id.categoryFirstPic)
        // For all media types in this folder path, the pair's first part is the cover source
        // handed to Glide and its second part is the match count shown as text.
        val pair = viewModel.firstMatchAndCount(
            TitleMediaType.TYPE_ALL,
            context,
            viewModel.folderPaths[position]
        )
        nameView.text = viewModel.folderNames[position]
        countView.text = pair.second.toString()
        Glide.with(context).load(pair.first).into(coverView)
        return result
    }

    fun getItemString(position: Int): String {
        return viewModel.folderNames[position]
    }

    override fun getItem(position: Int): Any {
        return getItemString(position)
    }

    /**
     * Ids are just positions, so they do not stay with a folder if the lists change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The count comes from folderNames, so folderPaths must hold at least as many entries, or
     * getView fails on the last positions.
     */
    override fun getCount(): Int {
        return viewModel.folderNames.size
    }


    class ViewHolder {

        lateinit var nameView: TextView

        lateinit var coverView: ImageView

        lateinit var countView: TextView

    }

}
