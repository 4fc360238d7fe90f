/*
 * Handles clicks on the one function item type it claims, TYPE_AI_MATTING. isNeedHandle filters
 * items by that set. onHandleClicked gets a record timestamp from the view model's editor context
 * and, only when it is non-null, hands it to toggleAIMatting.
 */
package unnamed

import androidx.collection.ArraySet
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.main.bottom.panel.aigameplay.AIMattingViewModel

class AIMattingFunctionHandler(
    fragmentActivity: FragmentActivity,
    anchorRes: Int,
) : BaseFunctionHandler(fragmentActivity, anchorRes) {

    private val handledTypes = ArraySet<String>(listOf("TYPE_AI_MATTING"))

    /**
     * The view model is obtained on first click, not at construction; NONE skips locking, so
     * access must stay on one thread.
     */
    private val aiMattingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        AIMattingViewModel.getPercentDownloaded(fragmentActivity)
    }


    override fun isNeedHandle(funcItem: FunctionItem): Boolean {
        return funcItem.type in handledTypes
    }

    override fun onHandleClicked(funcItem: FunctionItem) {
        when (funcItem.type) {
            "TYPE_AI_MATTING" ->
                aiMattingViewModel.nleEditorContext.initRecordTimeStamp()
                    ?.let {
                        aiMattingViewModel.toggleAIMatting(it)
                    }
        }
    }
}
