/*
 * Handles function items whose type is one of four strings, showing a transition fragment for
 * "transaction" and an animation fragment built from the type for the others.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.core.AnimationType
import com.ss.ugc.android.editor.main.bottom.panel.anim.AnimFragment
import com.ss.ugc.android.editor.main.bottom.panel.filter.TransitionFragment

class TransitionFunctionHandler(activity: FragmentActivity, containerId: Int) :
    BaseFunctionHandler(activity, containerId) {

    /**
     * Lookup list for isNeedHandle; a type added here without its own branch below goes to the
     * animation fragment.
     */
    private val types = mutableListOf("in", "out", "combine", "transaction")

    override fun isNeedHandle(funcItem: FunctionItem): Boolean {
        return funcItem.type in types
    }

    override fun onHandleClicked(funcItem: FunctionItem) {
        if(funcItem.type == "transaction") {
            showFragment(TransitionFragment())
        } else {
            showFragment(AnimFragment.newInstance(AnimationType.fromType(funcItem.type)))
        }
    }
}
