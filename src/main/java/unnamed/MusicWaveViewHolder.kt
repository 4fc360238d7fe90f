/*
 * Wraps a RecyclerView row and looks up its MusicWavePreviewContent view once, at construction, so
 * binding code can reach it directly.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.music.widget.MusicWavePreviewContent

class MusicWaveViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    val previewContent: MusicWavePreviewContent = itemView
            .findViewById<MusicWavePreviewContent>(R.id.music_wave_preview_content)
}
