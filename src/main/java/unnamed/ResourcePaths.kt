/*
 * Builds absolute paths under the app's external files "assets" directory: the resource and
 * LocalResource folders, and bundles nested inside resource.
 */
package unnamed

import java.io.File

object ResourcePaths {
    fun assetsPath(): String {
        // getExternalFilesDir returns null when external storage is unavailable, and the !!
        // operator then throws.
        return ContextHolder.instance.getContext()
            .getExternalFilesDir(("assets"))!!
            .absolutePath
    }

    const val RESOURCE = "resource"
    const val LOCAL_RESOURCE = "LocalResource"

    fun resourcePath(): String {
        return assetsPath() + File.separator + RESOURCE
    }

    fun localResourcePath(): String {
        return assetsPath() + File.separator + LOCAL_RESOURCE
    }

    fun modelResourceBundlePath(): String {
        return File(resourcePath(), "ModelResource.bundle")
            .absolutePath
    }

    /**
     * This gives resource/ComposeMakeup.bundle/ComposeMakeup.
     */
    fun composeMakeupPath(): String {
        return File(
                File(resourcePath(), "ComposeMakeup.bundle"),
            "ComposeMakeup"
        ).absolutePath
    }

}
