/*
 * Named marker whose toString gives, for example, Phase('load').
 */
package unnamed

class Phase(val name: String) {
    override fun toString(): String {
        return "Phase('$name')"
    }
}
