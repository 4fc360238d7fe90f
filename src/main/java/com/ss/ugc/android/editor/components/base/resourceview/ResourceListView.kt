package com.ss.ugc.android.editor.components.base.resourceview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.resource.ResourceItem
import unnamed.ResourceItemClickListener
import unnamed.ResourceListInitListener
import unnamed.ResourceViewConfig

/**
 * Stand-in for the video editor SDK's missing ResourceListView (outside code, not served by any
 * registry): the list of a panel's downloadable resources. Its entries come from the SDK's
 * resource provider, which is not built, so it lists nothing; it keeps its config, listeners and
 * the selected path.
 */
class ResourceListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var recyclerView: RecyclerView? = null
        private set
    var config: ResourceViewConfig? = null
        private set
    var selectedPath: String = ""
        private set
    private var initListener: ResourceListInitListener? = null
    private var itemClickListener: ResourceItemClickListener? = null

    fun setResourceListInitListener(listener: ResourceListInitListener) { initListener = listener }

    fun setOnItemClickListener(listener: ResourceItemClickListener) { itemClickListener = listener }

    /** No provider: the list is empty at once. */
    fun initView(config: ResourceViewConfig, owner: LifecycleOwner) {
        this.config = config
        initListener?.onResourceListInitFinish(emptyList())
    }

    /** The entries shown (none without a provider). */
    class ResourceListAdapter(private val resources: List<ResourceItem>) {
        fun getResourceList(): List<ResourceItem> = resources
    }

    private val adapter = ResourceListAdapter(emptyList())

    fun getResourceListAdapter(): ResourceListAdapter? = adapter

    fun selectItem(path: String) { selectedPath = path }

    fun clearSelection() { selectedPath = "" }

    /** The resource config's icon key the entries' icons are read under. */
    var iconKey: String = ""
        private set

    fun applyIconKey(key: String) { iconKey = key }

    /** Lists the entries again (none without a provider). */
    fun refresh() {
        config?.let { initListener?.onResourceListInitFinish(emptyList()) }
    }
}
