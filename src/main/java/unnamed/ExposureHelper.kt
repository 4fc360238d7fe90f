package unnamed

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which rows of a list came on screen (missing in the tree, written from its callers, the music
 * lists): after each scroll, the rows shown for the first time, keyed by adapter position.
 */
class ExposureHelper {
    private var recyclerView: RecyclerView? = null
    private var listener: ((SparseArray<View>) -> Unit)? = null
    private val shown = HashSet<Int>()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            report()
        }
    }

    fun attachRecyclerView(view: RecyclerView?) {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = view
        view?.addOnScrollListener(scrollListener)
        report()
    }

    fun setExposureListener(listener: ((SparseArray<View>) -> Unit)?) {
        this.listener = listener
        report()
    }

    private fun report() {
        val view = recyclerView ?: return
        val listener = listener ?: return
        val rows = SparseArray<View>()
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val position = view.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && shown.add(position)) {
                rows.put(position, child)
            }
        }
        if (rows.size() > 0) {
            listener(rows)
        }
    }
}
