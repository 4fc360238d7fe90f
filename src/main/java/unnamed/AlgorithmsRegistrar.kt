/*
 * Registers a factory with ServiceRegistry so that IAlgorithmsService is served by a
 * DemoAlgorithmsService.
 */
package unnamed

import android.content.Context
import com.ss.ugc.android.editor.components.base.api.IAlgorithmsService
import com.ss.ugc.android.editor.main.init.DemoAlgorithmsService

class AlgorithmsRegistrar(val context: Context) : ServiceInitializer {
    override fun initialize() {
        // A lambda is registered rather than an instance, so construction is left to the registry.
        ServiceRegistry.register(IAlgorithmsService::class.java) { createAlgorithmsService() }
    }

    private fun createAlgorithmsService(): IAlgorithmsService {
        return DemoAlgorithmsService()
    }
}
