package unnamed

/**
 * Stand-in for the video editor SDK's missing MapSettingsProvider (outside code, not served by any
 * registry): the editor settings map, as EditorSettings registers it in the dependency container.
 */
class MapSettingsProvider(val settings: HashMap<String, Any>)
