/*
 * Four string constants for editor sources, each equal to its own name.
 */
package unnamed

class EditorSource {


    companion object {
        const val ORIGIN = "ORIGIN"
        const val TEXT_SPEAK = "TEXT_SPEAK"
        const val BGM = "BGM"
        const val EDITOR_MUSIC = "EDITOR_MUSIC"
    }
}
