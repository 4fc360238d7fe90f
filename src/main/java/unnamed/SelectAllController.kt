/*
 * Drives a select-all or clear-all toggle inside a container view, tied to an owner's lifecycle.
 * setUp finds the button and the text view, paints the select-all look, then observes loadState so
 * its LiveData can show or hide the button and flip the toggle. Clicks launch loadState's progress
 * flow or its counts flow in a MainScope that is cancelled when the owner is destroyed. Subclasses
 * supply loadItems and may override the view lookups and the text styling.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

abstract class SelectAllController<DATA, FOLDER>(
    private val owner: LifecycleOwner,
    protected val container: ViewGroup,
    protected val loadState: SelectAllSource?,
    styleUpdater: ((ButtonStyle) -> Unit)? = null
    ) : INativeTask, LifecycleObserver, CoroutineScope {
    /**
     * Holds resource ids for both toggle states. styleUpdater may change any of them in init,
     * before setUp first reads them.
     */
    open class ButtonStyle(
        var selectAllTextColorRes: Int = R.color.tools_tPrimary2_dark,
        var clearAllTextColorRes : Int = R.color.tools_white,
        var selectAllTextRes: Int = R.string.tools_media_select_all,
        var clearAllTextRes: Int = R.string.tools_media_clear_all,
        var selectAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_select,
        var clearAllBackgroundRes: Int = R.drawable.tools_media_import_bg_select_all_cancel,
        var cancelSelectAllTrigger: ()->Unit
    )

    override val pages: PageList<HttpLoggingInterceptor>
        get() = loadState?.pages ?: PageList.empty()

    protected lateinit var selectAllButton: View
    protected lateinit var selectAllText: TextView
    private var pagesJob: Job? = null
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * The trigger cancels only the progress collection. A counts collection keeps running.
     */
    protected val style = ButtonStyle(
        cancelSelectAllTrigger = {
            pagesJob?.cancel()
        })
    // true while the button offers "select all", false while it offers "clear all"
    private var isSelectAll = true
    init {
        styleUpdater?.invoke(style)
    }
    /**
     * The order matters: the observers write to selectAllButton and selectAllText, which are
     * lateinit and would throw if they were read before being assigned.
     */
    open fun setUp() {
        setupSelectAllButton()
        setupSelectAllText()
        observeLoadState()
    }

    private fun observeLoadState() {
        loadState?.let {
            it.buttonVisible.observe(owner, Observer<Boolean> { visible ->
                ViewVisibilityUtils.setVisibleOrGone(selectAllButton, visible)
            })
            it.selectAllChecked.observe(owner, Observer<Boolean> {checked ->
                isSelectAll = checked
                updateSelectAllText(checked)
            })
        }
        // Registering here lets onDestroy cancel the scope when the owner reaches ON_DESTROY.
        owner.lifecycle.addObserver(this)
    }

    private fun setupSelectAllButton() {
        val selectAllButton = findSelectAllButton(container)
        selectAllButton.setOnClickListener {
            // select everything in select-all state, otherwise clear the selection
            if(isSelectAll) {
                collectProgress()
            } else {
                collectCounts()
            }
        }
        this.selectAllButton = selectAllButton
    }

    private fun collectProgress() {
        // A second tap while progress is still being collected starts nothing new. With a null
        // loadState, pagesJob becomes null.
        if (pagesJob?.isActive == true) return
        pagesJob = loadState?.progress?.launchIn(this)
    }

    private fun collectCounts() {
        // The job is not stored or deduplicated, so each tap launches another collection of
        // counts.
        loadState?.counts?.launchIn(this)
    }


    protected abstract fun loadItems(folder: FOLDER, type: LocalMediaCategory.Type): List<DATA>

    private fun setupSelectAllText() {
        selectAllText = findSelectAllText(container)
        // Starts in the select-all look, which matches the initial true value of isSelectAll.
        updateSelectAllText(true)
    }

    protected open fun updateSelectAllText(selected: Boolean) {
        selectAllText.setBackgroundResource(if(selected) style.selectAllBackgroundRes else style.clearAllBackgroundRes)
        selectAllText.setTextColor(ContextCompat.getColor(container.context, if(selected) style.selectAllTextColorRes else style.clearAllTextColorRes))
        selectAllText.setText(if(selected) style.selectAllTextRes else style.clearAllTextRes)
    }

    protected open fun findSelectAllButton(container: ViewGroup): View {
        return container.findViewById(R.id.btn_select_all)
    }

    /**
     * Both default lookups resolve btn_select_all, so the button and the text are one view unless
     * a subclass overrides one of them.
     */
    protected open fun findSelectAllText(container: ViewGroup): TextView {
        return container.findViewById(R.id.btn_select_all)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancel()
    }

}
