package unnamed

import android.app.Application

/**
 * The template SDK's runtime as its processors read it (SilkySpeedProcessor): the application and
 * the solution's provider, both of which TalneNorSolution holds once init2 has run (reading them
 * earlier fails there, on its lateinit appContext).
 */
class TalneNorRuntime {
    companion object {
        fun getConfig(): SolutionProvider = TalneNorSolution.solutionProvider

        fun getAppContext(): Application = TalneNorSolution.appContext
    }
}
