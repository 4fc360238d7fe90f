package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * A thread factory that assigns names to threads created by the default thread factory.
 */
class NamedThreadFactory(private val namePrefix: String) : ThreadFactory {
    private companion object {
        private val defaultFactory by lazy { Executors.defaultThreadFactory() }
    }

    override fun newThread(runnable: Runnable): Thread {
        val t = defaultFactory.newThread(runnable)
        t.name = "$namePrefix, ${t.name}"
        // Daemon threads never keep the JVM alive, so pools built on this factory need no shutdown
        // to exit.
        t.isDaemon = true
        return t
    }
}
