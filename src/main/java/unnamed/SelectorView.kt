/*
 * Builds a selection bar. bind inflates a layout into the parent, wires a sure view and an
 * optional action view, then observes the selection source. Selected-item updates rewrite the
 * label's count, and selection-state updates toggle the label's selected look. A debounced sure
 * click emits a Sure event and then asks the source to confirm. Subclasses swap the layout, view
 * lookups, label text and refresh step through the open hooks. bind must run before getContainer,
 * because selectorLayout is only set there.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

/**
 * A [SelectorView] is the base class to represent "sure" and some actions.
 */
open class SelectorView<DATA>(
    private val parent: ViewGroup,
    protected val owner: LifecycleOwner,
    protected val source: SelectionSource<DATA>?,
    private val showCount: Boolean,
    protected val labelRes: Int
) : MediaSelector<DATA> {

    private val events =
        EventSubject.create<SelectorEvent>()

    /**
     * Assigned in inflateContainer during bind; reading it earlier, for example through
     * getContainer, throws UninitializedPropertyAccessException.
     */
    protected lateinit var selectorLayout: ViewGroup

    protected var sureText: TextView? = null

    protected var confirmView: View? = null

    private var actionView: View? = null

    override fun observeEvents(): EventObservable<SelectorEvent> {
        return events.hide()
    }

    override fun getContainer(): ViewGroup {
        return selectorLayout
    }

    open fun bind() {
        setupViews()
        // owner is non-null, so observation always starts, and it starts after setupViews, so the
        // first updates find the views already bound.
        owner.let { observeSource(it) }
    }

    private fun setupViews() {
        // Inflation comes first because both bind steps search selectorLayout.
        inflateContainer()
        bindSureView()
        bindActionView()
    }

    private fun inflateContainer() {
        selectorLayout = inflateSelector(parent)
    }

    private fun bindSureView() {
        val sure =
            findSureView(selectorLayout)
        sure?.setOnClickListener(SureClickListener())
        confirmView = sure
        val sureText = findSureTextView(selectorLayout)
        // Shows the bare label until the first selected-items update arrives.
        sureText?.text = sureText!!.context.resources.getString(labelRes)
        this.sureText = sureText
    }

    private fun bindActionView() {
        val actionView = findActionView(selectorLayout)
        // The default findActionView returns null, so this listener is only set when a subclass
        // supplies a view.
        actionView?.setOnClickListener {
            source?.onActionClick()
        }
        this.actionView = actionView
    }

    private fun observeSource(owner: LifecycleOwner) {
        // With no source, nothing is observed and the label keeps its initial text.
        val source = source ?: return
        source.getSelectedItems().observe(
            owner, androidx.lifecycle.Observer {
            updateCount(it)
        })

        source.getSelectionState().observe(
            owner,
            androidx.lifecycle.Observer {
                // A null selection state throws here, so the source must never emit null.
                updateSelected(it!!)
            })
    }

    protected open fun onRefresh() {
        // With a null source, the default refresh does nothing.
        source?.confirm()
    }

    protected open fun updateSelected(area: Boolean) {
        sureText?.isSelected = area
    }

    protected open fun updateCount(list: List<DATA>?) {
        // When showCount is false, the label keeps the text set in bindSureView.
        if (!showCount) {
            return
        }
        val count = list?.size ?: 0
        sureText?.text = buildLabel(labelRes, count)
    }

    /**
     * Builds the label with the specified label res and the current selected media count.
     */
    protected open fun buildLabel(labelRes: Int, mediaCount: Int): String {
        var label = parent.context
            .resources
            .getString(labelRes)
        // A count of 0 or 1 shows the bare label; 3 appends "(3)" to it.
        if (mediaCount > 1) {
            label += "($mediaCount)"
        }
        return label
    }

    /**
     * Inflates the selector layout.
     */
    protected open fun inflateSelector(group: ViewGroup): ViewGroup {
        // With attachToRoot true, inflate returns the group itself, so selectorLayout is the
        // parent and later lookups search the whole parent.
        return LayoutInflater.from(group.context).inflate(
            R.layout.tools_media_import_selector_view,
            group, true
        ) as ViewGroup
    }

    /**
     * Finds the sure text view by the given container.
     */
    protected open fun findSureTextView(group: ViewGroup): TextView? {
        // This uses the same id as findSureView, so by default one view is both the click target
        // and the label.
        return group.findViewById(R.id.sure_view)
    }

    /**
     * Finds the sure view by the given container.
     */
    protected open fun findSureView(group: ViewGroup): View? {
        return group.findViewById(R.id.sure_view)
    }

    /**
     * Finds and returns the action view.
     */
    protected open fun findActionView(group: ViewGroup): View? {
        return null
    }

    private inner class SureClickListener : DebounceOnClickListener(1100) {

        override fun doClick(v: View) {
            // The event goes out before onRefresh, so observers see the click before the source
            // confirms.
            events.onNext(SelectorEvent.Sure.CLICK)
            onRefresh()
        }
    }
}
