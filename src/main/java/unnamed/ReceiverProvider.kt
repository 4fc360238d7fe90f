/*
 * Supplies a receiver whose type is bounded by InstalledPath.
 */
package unnamed

interface ReceiverProvider<RECEIVER : InstalledPath> {
    fun getReceiver(): RECEIVER
}
