/*
 * Hashes any number of values, in order, by hashing them as a list.
 */
package unnamed

internal object ApplicablePoiBranchesFragment {

  fun hashOf(vararg args: Any?): Int {
    return args.toList().hashCode()
  }
}
