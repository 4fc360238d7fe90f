package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Stand-in for the video editor SDK's missing SelectionContainerHolder (outside code, not served by
 * any registry): the default toast presenter of EditorToastUtils (the renamer's name), a platform
 * Toast (short unless a duration is given).
 */
object SelectionContainerHolder : SecondFloorView {
    override fun show(context: Context, text: String, duration: Int?) {
        Toast.makeText(context, text, duration ?: Toast.LENGTH_SHORT).show()
    }
}
