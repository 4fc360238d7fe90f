package unnamed

/**
 *  Builds the FileProvider authority from the app's package name.
 */
internal object FileProviderAuthority {
    /**
     * Example: package "com.example.app" gives "com.example.app.ckone.fileprovider".
     */
    fun authority() = AppContextHolder.instance.context.packageName + ".ckone.fileprovider"
}
