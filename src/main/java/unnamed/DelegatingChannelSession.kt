/*
 * Forwards ChannelSession calls to delegate while reporting primary as its owner.
 */
package unnamed

class DelegatingChannelSession(private val primary: SessionOwner, private val delegate: ChannelSession) : OwnedChannelSession, ChannelSession by delegate {

    override fun getOwner(): SessionOwner = primary
}
