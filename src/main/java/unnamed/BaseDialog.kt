package unnamed

import android.app.Dialog
import android.content.Context

/**
 * The editor's base dialog (LoadingDialog, CommonDialog, EditorDialog, BaseUndoRedoDialog extend it):
 * a plain Dialog with an optional theme.
 */
open class BaseDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId)
