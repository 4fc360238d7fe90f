/*
 * Drives a toggle button that switches between selecting all media and clearing the selection,
 * backed by an optional SelectAllDelegate. A caller must invoke bind() once: it finds the button
 * and its text view, draws the select-all style, and subscribes to the delegate's LiveData for the
 * button's visibility and the current state. The click listener reads isSelectAll, which the state
 * observer keeps current, and starts the delegate's select-all or clear-all flow in a main-thread
 * scope. That scope is cancelled when the owner's lifecycle reaches ON_DESTROY.
 */
package com.bytedance.creativex.mediaimport.view.internal.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.creativex.mediaimport.R
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import unnamed.EventStream
import unnamed.SelectAllDelegate
import unnamed.SelectAllEvent
import unnamed.SelectAllEventSource
import unnamed.setVisible

/**
 * 提供全选/取消全选的按钮和点击全选/取消全选的按钮的视图
 *
 * @param<DATA> 为通用媒体数据模型
 * @param<FOLDER> 为媒体文件夹数据模型
 */
internal abstract class BaseMediaSelectSelectAllView<DATA, FOLDER>(
    private val owner: LifecycleOwner,
    protected val container: ViewGroup,
    protected val local: SelectAllDelegate?,
    cancelSelectAllTrigger: ((SelectAllConfig.() -> Unit)?) = null
) : SelectAllEventSource, LifecycleObserver, CoroutineScope {

    protected lateinit var selectAllButton: View
    protected lateinit var selectAllText: TextView

    /**
     * All flows launched from clicks run here, so cancelling this scope in onDestroy stops any
     * select-all or clear-all still in progress.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var selectAllJob: Job? = null

    /**
     * The config's cancel lambda cancels only the running select-all job. Through the constructor
     * callback, a caller can keep hold of it.
     */
    protected val selectAllConfig = SelectAllConfig {
        selectAllJob?.cancel()
    }

    /**
     * This must stay below selectAllConfig, because initializers run in declaration order. It lets
     * the caller change colours, strings and backgrounds before bind draws anything.
     */
    init {
        cancelSelectAllTrigger?.invoke(selectAllConfig)
    }

    /**
     * Starts as true, so a click before the delegate reports any state selects all.
     */
    private var isSelectAll: Boolean = true

    /**
     * The button and text must be looked up before observeLocal, since a LiveData observer on an
     * already active owner can fire at once and touch these lateinit fields.
     */
    open fun bind() {
        setUpButtonClick()
        bindSelectAllText()
        observeLocal()
    }

    private fun observeLocal() {
        local?.run {
            selectAllVisibility().observe(owner, Observer { enable ->
                selectAllButton.setVisible(enable)
            })
            selectAllState().observe(owner, Observer { selectAll ->
                isSelectAll = selectAll
                updateSelectAllUi(selectAll)
            })
        }
        // Registering here is what makes onDestroy run. Without it the scope is never cancelled.
        owner.lifecycle.addObserver(this)
    }

    private fun setUpButtonClick() {
        selectAllButton = findSelectAllButton(container).also {
            // The button toggles between "select all" and "clear all" depending on the current state
            it.setOnClickListener {
                if (isSelectAll) {
                    launchSelectAll()
                } else {
                    launchClearAll()
                }
            }
        }
    }

    private fun launchSelectAll() {
        // A second tap while select-all is still running is ignored.
        if (selectAllJob?.isActive == true) return
        // The job is kept so the config's cancel lambda can stop it. It stays null when there is
        // no delegate.
        selectAllJob = local?.selectAll()?.launchIn(this)
    }

    private fun launchClearAll() {
        local?.clearAll()?.launchIn(this)
    }

    private fun bindSelectAllText() {
        selectAllText = findSelectAllText(container)
        // Shows the select-all style until the delegate's state observer reports otherwise.
        updateSelectAllUi(true)
    }

    /**
     * For example, selectAll = false picks clearAllBackgroundRes, the colour clearAllTextColorRes
     * and the string clearAllTextRes.
     */
    protected open fun updateSelectAllUi(selectAll: Boolean) {
        with(selectAllConfig) {
            selectAllText.setBackgroundResource(if (selectAll) selectAllBackgroundRes else clearAllBackgroundRes)
            selectAllText.setTextColor(
                    ContextCompat.getColor(
                            container.context,
                            if (selectAll) selectAllTextColorRes else clearAllTextColorRes
                    )
            )
            selectAllText.setText(if (selectAll) selectAllTextRes else clearAllTextRes)
        }
    }

    override fun getSelectAllEvents(): EventStream<SelectAllEvent> {
        // Without a delegate, listeners get an empty stream.
        return local?.selectAllEvents() ?: EventStream.empty()
    }

    protected open fun findSelectAllButton(root: ViewGroup): View =
        root.findViewById(R.id.btn_select_all)

    /**
     * It uses the same id as findSelectAllButton, so by default the button and the text are one
     * view.
     */
    protected open fun findSelectAllText(root: ViewGroup): TextView =
        root.findViewById(R.id.btn_select_all)

    protected abstract fun getFolderMedia(folder: FOLDER, type: LocalMediaCategory.Type): List<DATA>

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scope.cancel()
    }

    open class SelectAllConfig(
        @ColorRes var selectAllTextColorRes: Int = R.color.tools_tPrimary2_dark,
        @ColorRes var clearAllTextColorRes: Int = R.color.tools_white,
        @StringRes var selectAllTextRes: Int = R.string.tools_media_select_all,
        @StringRes var clearAllTextRes: Int = R.string.tools_media_clear_all,
        @DrawableRes var selectAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_select,
        @DrawableRes var clearAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_cancel,
        var cancelSelectAllTrigger: () -> Unit
    )
}
