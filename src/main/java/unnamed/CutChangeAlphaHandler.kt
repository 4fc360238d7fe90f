/*
 * Claims function items whose type is type_cut_change_alpha and, when one is clicked, shows an
 * AlphaFragment in the container through the base handler.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.main.bottom.panel.alpha.AlphaFragment

/**
 * Handles the cut "change alpha" function by showing the alpha panel.
 */
class CutChangeAlphaHandler(activity: FragmentActivity, containerId: Int) :
    BaseFunctionHandler(activity, containerId) {

    private val handledTypes = mutableListOf("type_cut_change_alpha")

    override fun isNeedHandle(funcItem: FunctionItem): Boolean {
        // A type added to handledTypes makes this return true, but onHandleClicked still acts only
        // on the one literal it compares.
        return funcItem.type in handledTypes
    }

    override fun onHandleClicked(funcItem: FunctionItem) {
        if (funcItem.type == "type_cut_change_alpha")
            // A new AlphaFragment is built on each click.
            showFragment(AlphaFragment())
    }
}
