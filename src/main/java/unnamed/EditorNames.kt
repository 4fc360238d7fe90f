/*
 * Holds a single compile-time constant for the editor name.
 */
package unnamed

object EditorNames {

    const val editorName: String = "DavinciEditor"

}
