// Stand-in for the video editor SDK's missing default draft store (unnamed.DefaultDraftStore): keeps each
// draft as one JSON entry, keyed by its uuid, in the SharedPreferences file named by the session's draft context.
package unnamed

import android.content.Context
import com.ss.ugc.android.editor.core.draft.DraftItem
import org.json.JSONObject

class DefaultDraftStore(context: Context, name: String) : DraftStore {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val drafts = HashMap<String, DraftItem>()

    init {
        refresh()
    }

    override fun clear() {
        drafts.clear()
        prefs.edit().clear().apply()
    }

    override fun remove(id: String) {
        drafts.remove(id)
        prefs.edit().remove(id).apply()
    }

    override fun add(draftItem: DraftItem) {
        drafts[draftItem.uuid] = draftItem
        prefs.edit().putString(draftItem.uuid, toJson(draftItem)).apply()
    }

    override fun get(id: String?): DraftItem? = id?.let { drafts[it] }

    override fun getAll(): HashMap<String, DraftItem> = HashMap(drafts)

    override fun refresh() {
        drafts.clear()
        for ((id, value) in prefs.all) {
            if (value is String) drafts[id] = fromJson(id, JSONObject(value))
        }
    }

    /** Newest change first. */
    override fun list(): ArrayList<DraftItem> = ArrayList(drafts.values.sortedByDescending { it.updateTime })

    private fun toJson(item: DraftItem): String = JSONObject()
        .put("draftData", item.draftData)
        .put("duration", item.duration)
        .put("icon", item.icon)
        .put("createTime", item.createTime)
        .put("updateTime", item.updateTime)
        .put("draftSize", item.draftSize)
        .put("draftName", item.draftName)
        .toString()

    private fun fromJson(id: String, json: JSONObject) = DraftItem(
        json.optString("draftData").takeIf { json.has("draftData") },
        json.optLong("duration"),
        json.optString("icon").takeIf { json.has("icon") },
        json.optLong("createTime"),
        json.optLong("updateTime"),
        id,
        json.optLong("draftSize"),
        json.optString("draftName").takeIf { json.has("draftName") }
    )
}
