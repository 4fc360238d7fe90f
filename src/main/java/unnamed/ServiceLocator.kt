/*
 * Holds replaceable providers for state stores, schedulers and executors. viewModelFactory builds
 * a DefaultStateStore whose scheduler comes from stateProvider, which wraps a new AppExecutor from
 * mainExecutorProvider. The main provider is read-only, while the IO provider can be replaced.
 */
package unnamed

import com.bytedance.jedi.arch.JediViewModel
import java.util.concurrent.Executor

object ServiceLocator {
    var viewModelFactory: (JediViewModel<PageState>, PageState) -> StateStore<PageState> = { _, m -> DefaultStateStore(m, stateProvider.invoke()) }
    var stateProvider: () -> WorkScheduler = { SchedulerFactory.fromExecutor(mainExecutorProvider.invoke()) }
    val mainExecutorProvider: () -> Executor = { AppExecutor() }
    var ioExecutorProvider: () -> Executor = { AppExecutor.shared.ioPool() }
    var flagOne = false
    var flagTwo = false

    fun overrideIoExecutorProvider(provider: () -> Executor) {
        ioExecutorProvider = provider
    }
}
