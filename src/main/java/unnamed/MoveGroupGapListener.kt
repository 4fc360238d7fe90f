/*
 * Callback pair for gap moves; the second one passes the target MaterialTextView.
 */
package unnamed

interface MoveGroupGapListener {

    fun onGapMoved()

    fun onGapMoveTo(targetGroupView: MaterialTextView)

}
