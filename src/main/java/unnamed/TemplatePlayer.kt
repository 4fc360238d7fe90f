/*
 * Open base type that holds only a nullable name, which starts as null.
 */
package unnamed

open class TemplatePlayer {
    var name: String? = null
}
