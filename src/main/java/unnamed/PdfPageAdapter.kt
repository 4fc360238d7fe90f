/*
 * RecyclerView adapter with one row per PdfRenderer page. Each row is a zoomable
 * SubsamplingScaleImageView showing the bitmap from renderToBitmap(pageWidth) for its page.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.norvitix.android.R

class PdfPageAdapter(
    private val renderer: PdfRenderer,
    private val pageWidth: Int
) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun setBitmap(bitmap: Bitmap){
            (itemView as SubsamplingScaleImageView).setImage(ImageSource.bitmap(bitmap))
        }
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // The page is opened and rendered again on every bind, including when a position scrolls
        // back into view.
        renderer.openPage(position).let { pageToRender ->
            holder.setBitmap(pageToRender.renderToBitmap(pageWidth))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.pdf_page_item, parent, false).run(::PageViewHolder)
    }

    override fun getItemCount() = renderer.pageCount
}
