/*
 * Sends editor toast text, given as a string or a resource id, through SecondFloorView.show with
 * the stored context and view; a view passed to setView is used by every later call.
 */
package unnamed

import android.content.Context
import android.widget.Toast

object EditorToastUtils {
    /**
     * Call setContext first; any show call before it throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    private var view: SecondFloorView = SelectionContainerHolder as SecondFloorView

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context
    }

    @JvmStatic
    fun setView(view: SecondFloorView) {
        this.view = view
    }

    @JvmStatic
    fun showText(resId: Int) {
        showText(appContext.getString(resId))
    }

    @JvmStatic
    fun showText(string: String) {
        // Passes a null duration, so the toast length is left to SecondFloorView.show.
        showToast(string, null)
    }

    @JvmStatic
    fun showTextLong(string: String) {
        showToast(string, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun showToast(string: String, duration: Int? = null) {
        SecondFloorView.show(view, appContext, string, duration)
    }
}
