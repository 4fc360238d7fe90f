/*
 * Action whose perform does nothing; it is open so subclasses can override it.
 */
package unnamed

open class NoOpAction : Action {

    override fun perform() {

    }

}
