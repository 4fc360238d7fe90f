/*
 * Base for channel flows built over an upstream flow: it keeps that source flow and hands the
 * makeMD5Hash value, the int argument and the overflow policy to ChannelFlow.
 */
package kotlinx.coroutines.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import unnamed.makeMD5Hash;

public abstract class ChannelFlowOperator<S, T> extends ChannelFlow<T> {
    protected final Flow<S> flow;

    public ChannelFlowOperator(Flow<? extends S> flow, makeMD5Hash makemd5hash, int i, BufferOverflow bufferOverflow) {
        super(makemd5hash, i, bufferOverflow);
        // An unchecked cast turns the covariant Flow<? extends S> into Flow<S> so it fits the
        // field.
        this.flow = (Flow<S>) flow;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    public String toString() {
        // Shows the source flow before the ChannelFlow description, joined by an arrow.
        return this.flow + " -> " + super.toString();
    }
}
