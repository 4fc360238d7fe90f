/*
 * Rows come from items, which setData replaces, addData extends and clearData empties, each
 * followed by a full refresh. When hasMore is false, a footer row is placed after the music rows.
 * One MediaPlayer serves the whole list: playingId records which item it holds, and prepared
 * records whether its asynchronous prepare has finished. Detaching from the RecyclerView releases
 * the player, so the next tap builds a new one.
 */
package unnamed

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.network.IScrollRequest
import com.ss.ugc.android.editor.components.R
import java.util.Locale

/**
 * A music list's rows (missing in the tree, written from its callers, the music lists; they also
 * name it BaseMusicAdapter and LoadMoreAdapter): each row shows the music's icon, title, author and
 * length as the config asks, and its add button hands the music to onAdd. A tap on a row plays the
 * music (a second tap pauses it), tells the item callback and asks the list to bring the row into
 * view. Below the last page a row says there is no more.
 */
open class MusicListAdapter(
    private val config: MusicItemConfig?,
    private val itemCallback: ItemPositionCallback<MusicItem>?,
    private val scrollRequest: IScrollRequest?,
    private val onAdd: (MusicItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds music only; the footer row has no entry here and sits at index items.size.
     */
    private val items = ArrayList<MusicItem>()
    private var hasMore = true
    private var player: MediaPlayer? = null
    private var playingId: Long? = null
    /**
     * Stays false until onPrepared fires, so a second tap during preparing neither starts nor
     * pauses the player.
     */
    private var prepared = false

    fun setData(list: List<MusicItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<MusicItem>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        notifyDataSetChanged()
    }

    /**
     * Returns null for the footer position or any index outside the list.
     */
    fun getMusicItem(position: Int): MusicItem? = items.getOrNull(position)

    fun isMusicPlaying() = player?.isPlaying == true

    fun pauseMusic() {
        player?.pause()
    }

    /**
     * Tapping the held item toggles pause and start. Any other item releases the old player first,
     * so only one plays at a time.
     */
    private fun play(item: MusicItem) {
        if (playingId == item.id && player != null) {
            if (isMusicPlaying()) pauseMusic() else if (prepared) player?.start()
            return
        }
        player?.release()
        prepared = false
        playingId = item.id
        player = MediaPlayer().apply {
            // Uses the local file when one exists on the device, else streams from the item's uri.
            setDataSource(MusicPathResolver.getLocalPath(item) ?: item.uri)
            setOnPreparedListener {
                prepared = true
                it.start()
            }
            prepareAsync()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        player?.release()
        player = null
        playingId = null
        prepared = false
    }

    /**
     * With 10 items and hasMore false the count is 11. An empty list gives 0, so the footer never
     * shows alone.
     */
    override fun getItemCount() = items.size + if (!hasMore && items.isNotEmpty()) 1 else 0

    override fun getItemViewType(position: Int) = if (position < items.size) TYPE_MUSIC else TYPE_NO_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NO_MORE) {
            return object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setText(com.ss.ugc.android.editor.base.R.string.ck_current_no_more)
            }) {}
        }
        // An itemLayoutId of 0 means none was given. A custom layout must contain every id that
        // onBindViewHolder looks up.
        val layoutId = config?.itemLayoutId?.takeIf { it != 0 } ?: R.layout.adv_layout_music_list_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has no item, so binding stops here.
        val item = items.getOrNull(position) ?: return
        val row = holder.itemView
        // Without a nonzero iconRes the layout's own image stays.
        config?.iconRes?.takeIf { it != 0 }?.let { row.findViewById<ImageView>(R.id.image_music).setImageResource(it) }
        row.findViewById<TextView>(R.id.music_name).text = item.title
        row.findViewById<TextView>(R.id.music_singer).apply {
            text = item.author
            visibility = if (config?.showAuthor != false && !item.author.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        row.findViewById<TextView>(R.id.music_time).apply {
            // Duration is in milliseconds: 125000 gives 2 and 5, shown as "02:05". Minutes are not
            // wrapped, so 3725000 shows as "62:05".
            text = String.format(Locale.US, "%02d:%02d", item.duration / 60000, item.duration / 1000 % 60)
            visibility = if (config?.showDuration != false) View.VISIBLE else View.GONE
        }
        row.findViewById<View>(R.id.button_use).apply {
            visibility = if (config?.showAddIcon != false) View.VISIBLE else View.GONE
            setOnClickListener { onAdd(item) }
        }
        row.setOnClickListener {
            // Read at click time, so the position reflects moves since binding; it is
            // RecyclerView.NO_POSITION while the row is being removed.
            val at = holder.bindingAdapterPosition
            play(item)
            itemCallback?.onPosition(item, at)
            scrollRequest?.requestScroll(at)
        }
    }

    companion object {
        private const val TYPE_MUSIC = 1
        private const val TYPE_NO_MORE = 2
    }
}

typealias BaseMusicAdapter = MusicListAdapter

typealias LoadMoreAdapter = MusicListAdapter
