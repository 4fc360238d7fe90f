/*
 * Holds one compile-time string constant that names a compiler.
 */
package unnamed

object HardwareConfigState {
    const val COMPILER_NAME = "TalneNorCompiler"
}
