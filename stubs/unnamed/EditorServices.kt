package unnamed

import java.io.File

/**
 * Stand-in for the video editor SDK's missing EditorServices (outside code, not served by any
 * registry): the SDK's optional services, each the one registered in the ServiceManager or null.
 */
object EditorServices {
    interface AlgorithmsService {
        /** The directory of the named algorithm model, or null when there is none. */
        fun getAlgorithmsModelDir(name: String): File?
    }

    fun algorithmsService(): AlgorithmsService? = ServiceManager.getService(AlgorithmsService::class.java)
}
