/*
 * Data binding adapter that lets layouts set an ExpandableListView's adapter through an "adapter"
 * attribute, passing null straight through.
 */
package unnamed

import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ExpandableListBindings {

    @JvmStatic
    @BindingAdapter(value = ["adapter"])
    fun bindAdapter(
        view: ExpandableListView,
        adapter: BaseExpandableListAdapter?,
    ) {
        view.setAdapter(adapter)
    }
}
