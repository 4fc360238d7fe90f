package unnamed

/**
 * Version constants
 *
 * @property VERSION_NAME version name
 * @property VERSION_MAJOR major version
 * @property VERSION_MINOR minor version
 * @property VERSION_PATCH patch version
 */
object VersionInfo {
    /**
     * The name must match the major, minor and patch values below.
     */
    const val VERSION_NAME = "32.0.2"
    const val VERSION_MAJOR = 32
    const val VERSION_MINOR = 0
    const val VERSION_PATCH = 2
}
