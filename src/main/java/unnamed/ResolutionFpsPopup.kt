/*
 * Shows a dropdown popup for choosing the export resolution and frame rate, and keeps the choice
 * in the mutable resolution and fps fields. show inflates the layout, highlights the current
 * values, attaches one shared click listener to all eight option views, then opens the popup below
 * the anchor. Each click clears its row's selection, updates a field, sends a change event to the
 * editor context and redraws the estimated file size. Dismissing the popup calls back into the
 * fragment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.core.NLEEditorContext

class ResolutionFpsPopup(val activity: FragmentActivity) {
    private var popupWindow: PopupWindowWrapper? = null
    /**
     * Starts at 720; clicks set only 540, 720, 1080 or 2160, but setResolutionFromText can store
     * any number parsed before a "P", such as 480 from "480P".
     */
    var resolution = 720
    var fps = 30
    fun show(
        activity: FragmentActivity,
        fragment: LazyLoadFragment,
        anchor: View
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_resolution_fps, null)
        // The highlight and size text are set here, before the popup is built, so the first shown
        // frame already reflects the current resolution and fps.
        bindClickListeners(activity, fragment, view)

        popupWindow = PopupWindowWrapper.Builder(activity)
            .setView(view)
            .setFocusable(true)
            .setSize(-1, -2)
            .setOutsideTouchable(true)
            .setOnDismissListener { refreshFragment(fragment) }
            .create()

        popupWindow?.showAsDropDown(anchor)
    }

    private fun refreshFragment(fragment: LazyLoadFragment) {
        fragment.onPopupDismissed()
    }

    fun setResolutionFromText(text: String) {
        // "540P" gives 540 and "4K" gives 2160. Other text with no number before the first "P" falls back to 720.
        resolution = if (text == "4K") 2160 else text.split("P")[0].toIntOrNull() ?: 720
    }

    fun setFpsFromText(text: String) {
        // Text that is not a plain integer, such as "30fps", falls back to 30.
        fps = text.toIntOrNull() ?: 30
    }

    private fun bindClickListeners(
        activity: FragmentActivity,
        fragment: LazyLoadFragment,
        view: View
    ) {
        // Only resolution labels are posted to this view model; fps changes reach the editor only
        // through the sent event.
        val viewModel = fragment.topFunctionBarViewModel()

        highlightSelected(activity, view)

        val listener = View.OnClickListener { v ->
            val id = v.id
            // The parent row's id decides whether the click is a resolution or an fps choice.
            val container = v.parent as ConstraintLayout

            when (container.id) {
                R.id.resolution_list -> {
                    // Clearing every sibling first leaves exactly one selected option in the row.
                    for (i in 0 until container.childCount) {
                        container.getChildAt(i).isSelected = false
                    }
                    when (id) {
                        R.id.resolution_540p -> {
                            resolution = 540
                            viewModel.getChangeResolutionValue().value = "540P"
                            v.isSelected = true
                        }
                        R.id.resolution_720p -> {
                            resolution = 720
                            viewModel.getChangeResolutionValue().value = "720P"
                            v.isSelected = true
                        }
                        R.id.resolution_1080p -> {
                            resolution = 1080
                            viewModel.getChangeResolutionValue().value = "1080P"
                            v.isSelected = true
                        }
                        R.id.resolution_4k -> {
                            resolution = 2160
                            viewModel.getChangeResolutionValue().value = "4K"
                            v.isSelected = true
                        }
                    }
                    // The event carries the numeric value, for example 2160 for the "4K" option,
                    // not the label posted to the view model.
                    EditorContextUtils.sendEvent(
                        EditorContextProvider.getEditorContext(
                            activity
                        ),
                        "change_resolution_event",
                        resolution,
                        false
                    )
                }
                R.id.fps_list -> {
                    for (i in 0 until container.childCount) {
                        container.getChildAt(i).isSelected = false
                    }
                    when (id) {
                        R.id.fps_25 -> {
                            fps = 25
                            v.isSelected = true
                        }
                        R.id.fps_30 -> {
                            fps = 30
                            v.isSelected = true
                        }
                        R.id.fps_50 -> {
                            fps = 50
                            v.isSelected = true
                        }
                        R.id.fps_60 -> {
                            fps = 60
                            v.isSelected = true
                        }
                    }
                    EditorContextUtils.sendEvent(
                        EditorContextProvider.getEditorContext(
                            activity
                        ),
                        "change_fps_event",
                        fps,
                        false
                    )
                }
            }

            // The size is estimated again after every click, so it follows the new resolution or
            // fps.
            val textView = view.findViewById<TextView>(R.id.file_size_tv)

            val fileSize =
                estimateFileSize(
                    EditorContextProvider.getEditorContext(
                        activity
                    )
                )
            textView.text = activity.getString(R.string.ck_export_file_size, fileSize.toFloat())
        }

        view.findViewById<View>(R.id.resolution_540p).setOnClickListener(listener)
        view.findViewById<View>(R.id.resolution_720p).setOnClickListener(listener)
        view.findViewById<View>(R.id.resolution_1080p).setOnClickListener(listener)
        view.findViewById<View>(R.id.resolution_4k).setOnClickListener(listener)
        view.findViewById<View>(R.id.fps_25).setOnClickListener(listener)
        view.findViewById<View>(R.id.fps_30).setOnClickListener(listener)
        view.findViewById<View>(R.id.fps_50).setOnClickListener(listener)
        view.findViewById<View>(R.id.fps_60).setOnClickListener(listener)
    }

    private fun highlightSelected(activity: FragmentActivity, view: View) {
        // A resolution outside the four options highlights 1080p.
        val resolutionId = when (resolution) {
            540 -> R.id.resolution_540p
            720 -> R.id.resolution_720p
            1080 -> R.id.resolution_1080p
            2160 -> R.id.resolution_4k
            else -> R.id.resolution_1080p
        }
        view.findViewById<View>(resolutionId).isSelected = true

        val fpsId = when (fps) {
            25 -> R.id.fps_25
            30 -> R.id.fps_30
            50 -> R.id.fps_50
            60 -> R.id.fps_60
            else -> R.id.fps_60
        }
        view.findViewById<View>(fpsId).isSelected = true

        val textView = view.findViewById<TextView>(R.id.file_size_tv)
        val fileSize =
            estimateFileSize(
                EditorContextProvider.getEditorContext(
                    activity
                )
            )
        textView.text = activity.getString(R.string.ck_export_file_size, fileSize.toFloat())
    }

    // Estimated export size in MB from the resolution's bitrate, the timeline length and the frame rate (30 fps as baseline)
    fun estimateFileSize(context: NLEEditorContext): Long {
        // bit is treated as bits per second, because the result is later divided by 8 to get
        // bytes.
        val bit = when (resolution) {
            540 -> ExportBitrate.bitrate540p()
            720 -> ExportBitrate.bitrate720p()
            1080 -> ExportBitrate.bitrate1080p()
            2160 -> ExportBitrate.bitrate4k()
            else -> ExportBitrate.bitrate720p()
        }
        // maxTargetEnd is divided by 1000 twice to get seconds, so 10,000,000 becomes 10.0.
        val duration =
            EditorContextUtils.getNleModel(context)
                .maxTargetEnd / 1000.0 / 1000.0
        // Despite its name, this is the total number of bits over the whole timeline.
        val bitratePerSecond = bit * duration
        // 30 fps gives 1.0, 60 fps gives 1 + 0.4 × 1 = 1.4, and 25 fps gives 1 − 0.4 × 5/30 ≈
        // 0.933.
        val fpsFactor = 1 + 0.4 * ((fps - 30).toDouble() / 30)
        val estimatedBytes = (bitratePerSecond * fpsFactor) / 8
        // Example: bit 4,000,000, 10 seconds and 30 fps give 40,000,000 bits, or 5,000,000 bytes,
        // which is about 4.77 MB and truncates to 4. Anything under 1 MB returns 0.
        return (estimatedBytes / 1024 / 1024).toLong()
    }
}
