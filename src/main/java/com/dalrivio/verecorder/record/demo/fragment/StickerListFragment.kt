/*
 * Shows one page of stickers in a six-column grid and, when one is tapped, downloads it through
 * the StickerHelper instance. Tapping records the item's adapter position in downloadProgress, so
 * the download callbacks can redraw the right row. On success the item's resource path is handed
 * to onFileReady together with this fragment, so an owner can tell which page produced the file.
 * setItems fills the shared list before the view exists, and destroying the fragment cancels all
 * downloads.
 */
package com.dalrivio.verecorder.record.demo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivio.verecorder.R
import com.volcengine.ck.res.bean.StickerItem
import java.io.File
import unnamed.DownloadCallback
import unnamed.StickerAdapter
import unnamed.StickerHelper
import unnamed.ToastUtils

class StickerListFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter receives this same list object, so setItems changes what the adapter shows
     * without building a new adapter.
     */
    private val items = mutableListOf<StickerItem>()
    private lateinit var adapter: StickerAdapter
    /**
     * Despite its name, this maps each tapped item to its adapter position, not to a progress
     * value. An entry lives from the tap until onSuccess removes it.
     */
    private val downloadProgress = mutableMapOf<StickerItem, Int>()

    /** 文件成功返回时，带着的monitor */
    var onFileReady: ((File, StickerListFragment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root view must itself be a RecyclerView, or this cast throws.
        return (inflater.inflate(R.layout.recorder_fragment_sticker, container, false)
                as RecyclerView).also { recyclerView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = StickerAdapter(items) { position: Int, item: StickerItem ->
            // 点击后，记录当前位置，并开始下载
            downloadProgress[item] = position
            // Each tap starts a download. Tapping the same item again overwrites its stored
            // position with the newer one.
            StickerHelper.instance.download(item, object : DownloadCallback<StickerItem> {
                override fun onSuccess(t: StickerItem) {
                    // If the item has no recorded position, row 0 is redrawn instead.
                    val pos = downloadProgress[t] ?: 0
                    if (t.tips.isNotEmpty()) {
                        ToastUtils.show(t.tips)
                    }
                    // Removing the entry makes any later onProgress call for this item return
                    // early.
                    downloadProgress.remove(t)
                    adapter.notifyItemChanged(pos)
                    notifyFileReady(t.resPath)
                }

                override fun onProgress(t: StickerItem, progress: Float) {
                    // 更新进度
                    val pos = downloadProgress[t] ?: return
                    // The progress value itself is not read here; only the item's row is redrawn.
                    adapter.notifyItemChanged(pos)
                }

                override fun onError(code: Int, desc: String) {
                    // Only these five codes show a message. Any other code, and desc, is ignored.
                    when (code) {
                        -2 -> ToastUtils.show(
                            requireContext().getString(R.string.network_needed)
                        )

                        -3 -> ToastUtils.show(
                            requireContext().getString(R.string.file_check_fail)
                        )

                        -6 -> ToastUtils.show(
                            requireContext().getString(R.string.file_not_prepared)
                        )

                        -4 -> ToastUtils.show(
                            requireContext().getString(R.string.unzip_fail)
                        )

                        -1 -> ToastUtils.show(
                            requireContext().getString(R.string.resource_download_fail)
                        )
                    }
                }
            })
        }
        val manager = GridLayoutManager(context, 6)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
    }

    fun notifyFileReady(path: String) {
        onFileReady?.invoke(File(path), this)
    }

    fun resetSelection() {
        adapter.updateSelection(-1)
    }

    /**
     * This posts no adapter notification, so it is meant for use before the view is created, as
     * TabStickerFragment.setPages does.
     */
    fun setItems(list: List<StickerItem>) {
        items.clear()
        items.addAll(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every page calls cancelAll on the same StickerHelper instance, so destroying one page
        // cancels all downloads, not just this page's.
        StickerHelper.instance.cancelAll()
    }
}
