/*
 * Declares one factory call that takes a layout, position, label, search condition, checked flag
 * and Boolean ValueHolder, and returns a ValueHolder<Boolean>.
 */
package unnamed

import android.content.Context
import android.widget.LinearLayout
import com.norvitix.android.network.models.SearchConditionObject

interface FilterViewFactory {
    fun createFilterView(context: Context, linearLayout: LinearLayout, position: Int, text: String, searchConditionObject: SearchConditionObject, checked: Boolean, state: ValueHolder<Boolean>): ValueHolder<Boolean>
}
