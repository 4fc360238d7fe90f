/*
 * Declares a PopupWindow subclass whose constructor takes a context and a list of category
 * strings.
 */
package unnamed

import android.content.Context
import android.widget.PopupWindow

class CategoryPopupWindow(
    context: Context,
    categoryList: ArrayList<String>
) : PopupWindow()
