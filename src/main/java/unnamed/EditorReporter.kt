package unnamed

/**
 * The editor's event reporter (missing in the tree, written from its caller EffectItemFragment):
 * no analytics service is in the build, so each event goes to the log.
 */
object EditorReporter {
    fun report(event: String, params: Map<String, Any?>) {
        EditorLog.d("EditorReporter", "$event $params")
    }
}
