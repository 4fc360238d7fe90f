package unnamed

import android.content.Context

/**
 * Stand-in for the video template SDK's missing FastMediaPreparer (outside code, not served by any
 * registry): the prepare of a source nothing was prepared for yet; the same plain stand-in as
 * DefaultMediaPreparer (no template engine is shipped).
 */
class FastMediaPreparer(context: Context, prepareState: PrepareState, composer: SourceComposer) :
    DefaultMediaPreparer(context, prepareState, composer)
