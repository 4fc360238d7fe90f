/*
 * Holds the editor's configuration as one object of optional collaborators (context, reporter,
 * router, network worker, function source, media parser and others), built through a nested
 * Builder. A caller creates a Builder, chains with-methods that each set one field and return the
 * same Builder, then calls build(), which runs the EditorConfig constructor to read the Builder's
 * values into the new config. To change a read-only field later, toBuilder() creates a Builder
 * pre-filled from the config, which is edited and built into a new config while the old one stays
 * as it was.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.functions.FunctionItem
import com.ss.ugc.android.editor.base.functions.IFunctionManager
import com.ss.ugc.android.editor.base.network.INetWorker
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.core.api.params.EditMedia
import java.io.File

/**
 * The constructor reads each Builder property once, so later edits to that Builder do not reach
 * this config. Only object references are carried over, so providers and handlers are shared
 * between the Builder and the config.
 */
class EditorConfig(
        builder: Builder
) {
    var watcher: Watcher? = builder.watcher
    var activityListener: ActivityListener? = builder.activityListener
    var resourceProvider: IResourceProvider? = builder.resourceProvider   // resource provider
    var reporter: Reporter? = builder.reporter              // event reporter
    var appContext: Context? = builder.appContext              // Application context
    var chipState: ChipState? = builder.chipState
    var router: Router? = builder.router
    /**
     * Fields declared val, such as netWorker, mediaParser, tracker, locator, options, enabled,
     * description and file, cannot be reassigned after build(). Use toBuilder() and build again to
     * change them, while var fields can be swapped directly on a live config.
     */
    val netWorker: INetWorker? = builder.netWorker
    var pathHandler: PathHandler? = builder.pathHandler
    var intentHandlers: IntentHandlers? = builder.intentHandlers
    var functionSource: FunctionSource? = builder.functionSource   // function list provider
    val mediaParser: MediaParser? = builder.mediaParser
    val tracker: Tracker? = builder.tracker
    val locator: Locator? = builder.locator
    val options: Options? = builder.options
    /**
     * Stays false unless withEnabled(true) was called or the Builder was created from a config
     * that was already enabled.
     */
    val enabled: Boolean = builder.enabled
    var eventHandler: EventHandler? = builder.eventHandler
    val description: String? = builder.description
    var schedule: Schedule? = builder.schedule
    val file: File? = builder.file

    // called with an activity
    interface ActivityListener {
        fun onActivity(activity: Activity)
    }

    // called with a path and the current activity
    interface PathHandler {
        fun handle(path: String?, activity: Activity)
    }

    // function list provider
    interface FunctionSource {
        fun getDefaultFunction(): FunctionItem
        fun getFunctions(): ArrayList<FunctionItem>
        fun isFunctionAvailable(item: FunctionItem): Boolean
        /**
         * Track, slot and function manager all accept null, so implementations must handle a call
         * made without any of them.
         */
        fun createFunction(track: NLETrack?, slot: NLETrackSlot?, api: IFunctionManager?): FunctionItem
    }

    // maps one string to another
    interface StringTransformer {
        fun transform(origin: String): String
    }

    // send event with type & parameters
    interface Reporter {
        /**
         * Callers may omit params, and implementations then receive an empty map rather than null.
         */
        fun report(type: String, params: Map<kotlin.String?, kotlin.Any?> = emptyMap())
    }

    // parses media from an Intent
    interface MediaParser {
        /**
         * A null result and an empty list are distinct outcomes, and callers must handle both.
         */
        fun parse(uri: Intent, flag: kotlin.Int): List<EditMedia>?
    }

    /**
     * Every field starts null except enabled, so a bare Builder().build() yields a config with no
     * collaborators and enabled false.
     */
    class Builder {
        var appContext: Context? = null
        var activityListener: ActivityListener? = null
        var watcher: Watcher? = null
        var reporter: Reporter? = null
        var resourceProvider: IResourceProvider? = null
        var chipState: ChipState? = null
        var eventHandler: EventHandler? = null
        var router: Router? = null
        var netWorker:INetWorker? = null
        var schedule: Schedule? = null
        var limit: Int? = null
        var name: String? = null
        var intentHandlers: IntentHandlers? = null
        var pathHandler: PathHandler? = null
        var fallbackHandlers: IntentHandlers? = null
        var functionSource: FunctionSource? = null
        var mediaParser: MediaParser? = null
        var callback: ((View, Activity, (Boolean) -> Unit) -> Unit)? = null
        var legacyOptions: Options? = null
        var options: Options? = null
        var tracker: Tracker? = null
        var title: String? = null
        var description: String? = null
        var file: File? = null
        var from: Int? = null
        var to: Int? = null
        var locator: Locator? = null
        /**
         * Non-null default so the config's enabled flag is always defined, even when no setter
         * ran.
         */
        var enabled: Boolean = false
        var isLast: Boolean? = null

        constructor()
        /**
         * Copies all twenty fields that EditorConfig exposes, including appContext as stored, so
         * building again from this Builder reproduces those values unless a setter overrides them.
         */
        constructor(config: EditorConfig) {
            this.appContext = config.appContext
            this.reporter = config.reporter
            this.watcher = config.watcher
            this.activityListener = config.activityListener
            this.resourceProvider = config.resourceProvider
            this.chipState = config.chipState
            this.eventHandler = config.eventHandler
            this.router = config.router
            this.netWorker = config.netWorker
            this.pathHandler = config.pathHandler
            this.intentHandlers = config.intentHandlers
            this.mediaParser = config.mediaParser
            this.tracker = config.tracker
            this.locator = config.locator
            this.options = config.options
            this.schedule = config.schedule
            this.description = config.description
            this.functionSource = config.functionSource
            this.file = config.file
            this.enabled = config.enabled
        }

        /**
         * Stores the application context rather than the passed context, so handing in an Activity
         * does not keep that Activity referenced by the config.
         */
        fun withAppContext(context: Context) = apply { this.appContext = context.applicationContext }
        fun withReporter(reporter: Reporter) = apply { this.reporter = reporter }
        fun withWatcher(watcher: Watcher) = apply { this.watcher = watcher }
        fun withActivityListener(listener: ActivityListener) = apply { this.activityListener = listener }
        fun withResourceProvider(resourceProvider: IResourceProvider) = apply { this.resourceProvider = resourceProvider }
        fun withChipState(chipState: ChipState) = apply { this.chipState = chipState }
        fun withEventHandler(eventHandler: EventHandler) = apply {
            this.eventHandler = eventHandler
        }
        fun withRouter(router: Router) = apply { this.router = router }
        fun withNetWorker(netWorker: INetWorker) = apply { this.netWorker = netWorker }
        fun withSchedule(schedule: Schedule) = apply { this.schedule = schedule }
        fun withPathHandler(pathHandler: PathHandler) = apply { this.pathHandler = pathHandler }
        fun withIntentHandlers(intentHandlers: IntentHandlers) = apply { this.intentHandlers = intentHandlers }
        fun withFallbackHandlers(fallbackHandlers: IntentHandlers) = apply { this.fallbackHandlers = fallbackHandlers }
        fun withFunctionSource(functionSource: FunctionSource) = apply { this.functionSource = functionSource }
        fun withMediaParser(mediaParser: MediaParser) = apply { this.mediaParser = mediaParser }
        fun withCallback(callback: (View, Activity, (Boolean) -> Unit) -> Unit) = apply { this.callback = callback }
        fun withLegacyOptions(options: Options) = apply { this.legacyOptions = options }
        fun withTracker(tracker: Tracker) = apply { this.tracker = tracker }
        /**
         * Unlike the other setters, this one accepts null, so a title can be cleared through the
         * chain. Other fields can only be nulled by assigning the public property.
         */
        fun withTitle(title: String?) = apply { this.title = title }
        fun withDescription(description: String) = apply { this.description = description }
        fun withLocator(locator: Locator) = apply { this.locator = locator }
        fun withOptions(options: Options) = apply { this.options = options }
        fun withFile(file: File) = apply { this.file = file }
        fun withFrom(from: Int) = apply { this.from = from }
        fun withTo(to: Int) = apply { this.to = to }
        fun withEnabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun withLimit(limit: Int) = apply { this.limit = limit }
        fun withName(name: String) = apply { this.name = name }
        fun withLast(last: Boolean) = apply { this.isLast = last }

        /**
         * Can be called more than once, and each call produces a separate EditorConfig from the
         * Builder's values at that moment.
         */
        fun build() = EditorConfig(this)
    }

    // builder pre-filled with this config's values
    fun toBuilder() = Builder(this)
}
