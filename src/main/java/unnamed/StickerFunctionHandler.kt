/*
 * Handles sticker, text sticker and text template items in the editor's function panel.
 * isNeedHandle accepts only the type strings in allowedTypes, and onExpendChildren gates the
 * top-level sticker item on the current slots. onHandleClicked maps each type to opening a panel
 * fragment, a view model edit or the text editor, and logs tracking events for some panel
 * openings. The text editor service is fetched and initialised when the handler is built, while
 * the view models and editor context are fetched lazily on first use.
 */
package unnamed

import android.os.Bundle

import androidx.collection.arraySetOf
import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.functions.BaseFunctionHandler
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.base.texteditor.ICKStyleTextEditor
import com.ss.ugc.android.editor.main.bottom.panel.sticker.image.ImageStickerFragment
import com.ss.ugc.android.editor.main.bottom.panel.sticker.image.StickerAnimFragment
import com.ss.ugc.android.editor.main.bottom.panel.sticker.template.TextTemplateFragment
import com.ss.ugc.android.editor.main.bottom.panel.sticker.template.TextTemplateViewModel

class StickerFunctionHandler(activity: FragmentActivity, containerId: Int) : BaseFunctionHandler(activity, containerId) {

    /**
     * Initialised eagerly with the same activity and container so that show() can be called
     * directly; a later reset state triggers another init.
     */
    private val textEditor = ServiceManager.getService(ICKStyleTextEditor::class.java).apply {
        init(activity, containerId)
    }

    /**
     * Lookup set for isNeedHandle; a type string must match an entry exactly, including case, to
     * be handled.
     */
    private val allowedTypes = arraySetOf(
            "text_sticker", "sticker",
            "image_sticker", "add_text_sticker", "text_template",
            "sticker_split", "sticker_copy", "sticker_anim", "sticker_delete",
            "text_sticker_editor", "text_sticker_delete", "text_sticker_copy",
            "text_sticker_split", "text_template_split", "text_template_copy", "text_template_edit", "text_template_delete"
    )

    private val textTemplateViewModel by lazy {
        TextTemplateViewModel.getInstance(activity)
    }
    private val stickerViewModel by lazy {
        StickerViewModel.getInstance(activity)
    }

    /**
     * Lazy, so the context is looked up only when onExpendChildren first needs the slot lists.
     */
    private val editorContext by lazy {
        EditorContextProvider.fromActivity(activity)
    }

    override fun isNeedHandle(funcItem: FunctionItem): Boolean {
        return funcItem.type in allowedTypes
    }

    override fun onExpendChildren(funcItem: FunctionItem): Boolean {
        if (funcItem.type == "sticker") {
            // The sticker panel opens only when both slot lists are empty.
            val canHandle = SlotQueries.stickerSlots(EditorModels.modelOf(editorContext)).isEmpty() &&
                    SlotQueries.textStickerSlots(EditorModels.modelOf(editorContext)).isEmpty()
            val fragment = ImageStickerFragment()
            fragment.onDismissCallback = onCloseCallback
            if (canHandle) showFragment(fragment)
            // Returning canHandle tells the caller whether the panel was opened; for example, one
            // existing text sticker slot gives false.
            return canHandle
        }
        // Any other type falls back to the behaviour of BaseFunctionHandler.
        return super.onExpendChildren(funcItem)
    }

    override fun onHandleClicked(funcItem: FunctionItem) {
        when (funcItem.type) {
            "sticker" -> {
                val fragment = ImageStickerFragment()
                fragment.onDismissCallback = onCloseCallback
                showFragment(fragment)
                // Tracking events fire only in the sticker, image_sticker and text_template
                // branches.
                EventTracker.shared.track(
                    "edit_tools_click", mapOf("level_1_tools" to "sticker")
                )
            }
            "image_sticker" -> {
                val fragment = ImageStickerFragment()
                fragment.onDismissCallback = onCloseCallback
                showFragment(fragment)
                EventTracker.shared.track(
                    "edit_tools_click", mapOf("level_1_tools" to "sticker", "level_2_tools" to "add_stickers")
                )
            }
            "text_template" -> {
                showFragment(TextTemplateFragment())
                EventTracker.shared.track(
                    "edit_tools_click", mapOf("level_1_tools" to "text", "level_2_tools" to "text_template")
                )
            }
            "sticker_split" -> {
                stickerViewModel.splitSlot()
            }
            "sticker_copy" -> {
                stickerViewModel.copySlot()
            }
            "sticker_anim" -> {
                showFragment(StickerAnimFragment())
            }
            "sticker_delete" -> {
                // Each delete branch notifies functionItemDeleted after the view model call; it is
                // nullable, so with no listener there is no notification.
                stickerViewModel.removeSticker()
                functionItemDeleted?.invoke(funcItem)
            }
            "add_text_sticker", "text_sticker_editor" -> {
                // Re-initialises the editor against this activity and container when it reports a
                // reset state, before showing it.
                if (textEditor.isResetState) textEditor.init(activity, containerId)
                textEditor.show()
            }
            "text_sticker_copy" -> {
                // Text stickers are copied and split through stickerViewModel, with the same calls
                // as image stickers.
                stickerViewModel.copySlot()
            }
            "text_sticker_delete" -> {
                stickerViewModel.removeSticker()
                functionItemDeleted?.invoke(funcItem)
            }
            "text_sticker_split" -> {
                stickerViewModel.splitSlot()
            }
            "text_template_split" -> {
                // Text templates use their own view model rather than stickerViewModel.
                textTemplateViewModel.splitSlot()
            }
            "text_template_edit" -> {
                val fragment = TextTemplateFragment()
                val budle = Bundle()
                // Unlike the text_template branch, this one passes mode = 1 in the fragment
                // arguments.
                budle.putInt("mode", 1)
                fragment.arguments = budle
                showFragment(fragment)
            }
            "text_template_copy" -> {
                textTemplateViewModel.copySlot()
            }
            "text_template_delete" -> {
                textTemplateViewModel.removeTextTemplate()
                functionItemDeleted?.invoke(funcItem)
            }
        }
    }

}
