/*
 * Declares the contract for an editor panel component. It covers lifecycle hooks, binding a
 * FloatSliderView, holding an ItemState and an NLEEditorContext, and handling activity results and
 * restored state. It also covers selection and enablement updates, plus queries such as undo and
 * keyframe availability.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.ss.ugc.android.editor.base.view.FloatSliderView
import com.ss.ugc.android.editor.core.NLEEditorContext

interface TextTemplateResConfig {
    fun reset()

    fun init()

    fun show()

    fun bindSlider(floatSlider: FloatSliderView)

    fun getItemState(): ItemState

    fun setItemState(info: ItemState)

    fun getEditorContext(): NLEEditorContext

    fun setEditorContext(context: NLEEditorContext)

    fun onStart()

    fun onStop()

    fun refresh()

    fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?)

    fun onRestoreState(bundle: Bundle?)

    fun updateState(isSelected: Boolean, enable: Boolean)

    fun isEnabled(): Boolean

    fun clearSelection()

    fun getContainerColor(): String

    fun deleteMatting()
    fun release()
    fun hasKeyframe():Boolean
    fun canUndo():Boolean
    fun hideWatermark()
}
