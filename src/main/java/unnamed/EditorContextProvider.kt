/*
 * Resolves the NLEEditorContext held for a FragmentActivity. The context and fragment entry points
 * both pass into fromActivity, which fetches it through EditorViewModels.of.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.core.NLEEditorContext

class EditorContextProvider {

    companion object {
        @JvmStatic
        fun fromContext(context: Context?): NLEEditorContext? {
            // A null context, or any context that is not a FragmentActivity, yields null.
            return if (context is FragmentActivity) {
                fromActivity(context)
            } else {
                null
            }
        }

        @JvmStatic
        fun fromFragment(value: Fragment): NLEEditorContext {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            val fragmentActivity = value.requireActivity()
            return fromActivity(fragmentActivity)
        }

        @JvmStatic
        fun fromActivity(fragmentActivity: FragmentActivity): NLEEditorContext {
            return (EditorViewModels.of(fragmentActivity).get(NLEEditorContext::class.java)) as NLEEditorContext
        }
    }
}
